/*
 * Declares the two callback contracts (one whose success takes a value, one that has no value) and
 * empty marker message types, plus the helper that turns a Throwable into the error reply.
 */
package app.async;

import java.util.ArrayList;

final class Messages {
    interface Result {
        void success(Object obj);

        void onFailure(Throwable th);
    }

    interface VoidResult {
        void prependNullAndDeliver();

        void onFailure(Throwable th);
    }

    static final class Entry {
    }

    static final class Item {
    }

    static final class Node {
    }

    static final class Record {
    }

    // The failure reply: [error class simple name, message, cause text or null].
    static ArrayList<Object> wrapError(Throwable th) {
        ArrayList<Object> error = new ArrayList<>();
        error.add(th.getClass().getSimpleName());
        error.add(th.getMessage());
        // For example, IllegalStateException("boom", new IOException("disk")) gives
        // [IllegalStateException, boom, java.io.IOException: disk], and an exception with no cause
        // gives null here.
        error.add(th.getCause() == null ? null : th.getCause().toString());
        return error;
    }
}
