// Stand-in for the host's message channel, which this project does not hold: only its Reply,
// through which the channel carries each call's answer back to the sender.
package channel;

public interface MessageChannel {
    interface Reply {
        void reply(Object reply);
    }
}
