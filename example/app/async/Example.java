/*
 * Runs one callback of each kind once against a Reply that prints whatever it receives: two typed
 * successes, a list success, a void success, and a failure whose cause is set, so the printed
 * error reply carries cause text.
 */
package app.async;

import java.util.ArrayList;
import java.util.List;

import channel.MessageChannel;

// Plays the host's part: a Reply that prints each reply, and a few callbacks set going.
class Example {
    public static void main(String[] args) {
        MessageChannel.Reply printer = reply -> System.out.println("reply: " + reply);
        new ItemChainCallbackOne(entries(), printer).success(new Messages.Item());
        new StringChainCallbackOne(entries(), printer).success("text");
        new ListChainCallback(entries(), printer).success(List.of(1, 2));
        new VoidChainCallbackOne(entries(), printer).prependNullAndDeliver();
        new NodeChainCallbackOne(entries(), printer)
                .onFailure(new IllegalStateException("no node", new RuntimeException("disk full")));
    }

    /**
     * Each callback gets a fresh, mutable list, because the tests expect success to insert into
     * the handed list itself, which List.of alone would refuse.
     */
    private static ArrayList<Object> entries() {
        return new ArrayList<>(List.of("a", "b"));
    }
}
