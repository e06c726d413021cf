/*
 * Checks every chain callback against a Reply that records into replies. A successful call must
 * insert its value at the front of the very list handed to the constructor and reply that list
 * once. Void callbacks insert null instead, and every failure replies only the wrapError triple.
 * TYPED and VOIDS pair constructors with sample inputs, so each contract runs over all classes in
 * one loop.
 */
package app.async;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import channel.MessageChannel;

class CallbackTest {
    /**
     * Pairs each constructor with the value its success is expected to accept;
     * NodeChainCallbackFive is paired with a Record rather than a Node.
     */
    private static final List<Map.Entry<BiFunction<ArrayList<Object>, MessageChannel.Reply, Messages.Result>, Object>>
            TYPED = List.of(
                    Map.entry(EntryChainCallback::new, new Messages.Entry()),
                    Map.entry(ItemChainCallbackOne::new, new Messages.Item()),
                    Map.entry(ItemChainCallbackTwo::new, new Messages.Item()),
                    Map.entry(ItemChainCallbackThree::new, new Messages.Item()),
                    Map.entry(ItemChainCallbackFour::new, new Messages.Item()),
                    Map.entry(ItemChainCallbackFive::new, new Messages.Item()),
                    Map.entry(ItemChainCallbackSix::new, new Messages.Item()),
                    Map.entry(ItemChainCallbackSeven::new, new Messages.Item()),
                    Map.entry(ItemChainCallbackEight::new, new Messages.Item()),
                    Map.entry(ItemChainCallbackNine::new, new Messages.Item()),
                    Map.entry(ItemChainCallbackTen::new, new Messages.Item()),
                    Map.entry(ItemChainCallbackEleven::new, new Messages.Item()),
                    Map.entry(ItemChainCallbackTwelve::new, new Messages.Item()),
                    Map.entry(ItemChainCallbackThirteen::new, new Messages.Item()),
                    Map.entry(NodeChainCallbackOne::new, new Messages.Node()),
                    Map.entry(NodeChainCallbackTwo::new, new Messages.Node()),
                    Map.entry(NodeChainCallbackThree::new, new Messages.Node()),
                    Map.entry(NodeChainCallbackFour::new, new Messages.Node()),
                    Map.entry(NodeChainCallbackFive::new, new Messages.Record()),
                    Map.entry(NodeChainCallbackSix::new, new Messages.Node()),
                    Map.entry(StringChainCallbackOne::new, "one"),
                    Map.entry(StringChainCallbackTwo::new, "two"),
                    Map.entry(StringChainCallbackThree::new, "three"),
                    Map.entry(StringChainCallbackFour::new, "four"),
                    Map.entry(StringChainCallbackFive::new, "five"));

    /**
     * Callbacks with no result value, built from the same list and Reply arguments as the typed
     * ones.
     */
    private static final List<BiFunction<ArrayList<Object>, MessageChannel.Reply, Messages.VoidResult>> VOIDS =
            List.of(VoidChainCallbackOne::new, VoidChainCallbackTwo::new, VoidChainCallbackThree::new,
                    VoidChainCallbackFour::new, VoidChainCallbackFive::new, VoidChainCallbackSix::new,
                    VoidChainCallbackSeven::new, VoidChainCallbackEight::new, VoidNodeChainCallbackOne::new,
                    VoidNodeChainCallbackTwo::new, VoidNodeChainCallbackThree::new);

    /**
     * JUnit Jupiter makes a new test instance per test method by default, so this starts empty in
     * each test.
     */
    private final List<Object> replies = new ArrayList<>();

    private final MessageChannel.Reply reply = replies::add;

    private static ArrayList<Object> handed() {
        return new ArrayList<>(List.of("a", "b"));
    }

    /**
     * Reply must have been called exactly once, with the same list object rather than an equal
     * copy. The list's contents are compared only after that. remove(0) also empties replies for
     * the next loop turn.
     */
    private void assertRepliedOnce(ArrayList<Object> list, List<Object> expected) {
        assertEquals(1, replies.size());
        assertSame(list, replies.remove(0));
        assertEquals(expected, list);
    }

    @Test
    void typedSuccessPrependsTheValueToTheHandedList() {
        for (var typed : TYPED) {
            ArrayList<Object> list = handed();
            typed.getKey().apply(list, reply).success(typed.getValue());
            // For the handed [a, b] and the value "one", the expected list is [one, a, b].
            assertRepliedOnce(list, Arrays.asList(typed.getValue(), "a", "b"));
        }
    }

    @Test
    void listSuccessPrependsTheListAsOneElement() {
        ArrayList<Object> list = handed();
        List<Object> result = List.of(1, 2);
        new ListChainCallback(list, reply).success(result);
        // The list goes in as a single element at index 0, giving [[1, 2], a, b] with size 3, not
        // [1, 2, a, b].
        assertRepliedOnce(list, Arrays.asList(result, "a", "b"));
    }

    @Test
    void voidSuccessPrependsNull() {
        for (var create : VOIDS) {
            ArrayList<Object> list = handed();
            create.apply(list, reply).prependNullAndDeliver();
            // Arrays.asList is needed here because List.of throws on a null element.
            assertRepliedOnce(list, Arrays.asList(null, "a", "b"));
        }
    }

    @Test
    void failureRepliesTheWrappedErrorInsteadOfTheList() {
        List<Consumer<Throwable>> failures = new ArrayList<>();
        // Each method reference binds onFailure to a callback built right now, with its own handed
        // list that is never inspected.
        TYPED.forEach(typed -> failures.add(typed.getKey().apply(handed(), reply)::onFailure));
        failures.add(new ListChainCallback(handed(), reply)::onFailure);
        VOIDS.forEach(create -> failures.add(create.apply(handed(), reply)::onFailure));
        // 25 typed + 1 list + 11 void = 37, so an entry added to either table fails this count
        // until it is updated.
        assertEquals(37, failures.size());
        for (Consumer<Throwable> onFailure : failures) {
            onFailure.accept(new IllegalStateException("boom", new IOException("disk")));
            // Only the error triple is replied; the handed list never reaches replies on failure.
            assertEquals(List.of(List.of("IllegalStateException", "boom", "java.io.IOException: disk")), replies);
            replies.clear();
        }
        // Reuses the first (EntryChainCallback) callback after it has already failed once, and
        // still expects one more reply. With no cause, the third element must be null, hence
        // Arrays.asList.
        failures.get(0).accept(new IllegalArgumentException("bad"));
        assertEquals(List.of(Arrays.asList("IllegalArgumentException", "bad", null)), replies);
    }

    @Test
    void wrongTypeThrowsAndRepliesNothing() {
        ArrayList<Object> list = handed();
        // A String where an Item is expected must throw before anything is replied or inserted, as
        // the next two assertions check.
        assertThrows(ClassCastException.class, () -> new ItemChainCallbackOne(list, reply).success("not an item"));
        assertTrue(replies.isEmpty());
        assertEquals(List.of("a", "b"), list);
    }
}
