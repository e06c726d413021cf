/*
 * Finishes an asynchronous call: success puts the resulting list first in the supplied list and
 * sends it; failure sends the wrapped error.
 */
package app.async;

import java.util.ArrayList;
import java.util.List;

import channel.MessageChannel;

class ListChainCallback implements Messages.Result {
    final ArrayList wrapped;

    final MessageChannel.Reply reply;

    ListChainCallback(ArrayList arrayList, MessageChannel.Reply reply) {
        this.wrapped = arrayList;
        this.reply = reply;
    }

    @Override
    public void onFailure(Throwable th) {
        this.reply.reply(Messages.wrapError(th));
    }

    public void prependListAndDeliver(List list) {
        // The list goes in as one nested element, not spread out: [a] becomes [[x, y], a].
        this.wrapped.add(0, list);
        this.reply.reply(this.wrapped);
    }

    @Override
    public void success(Object obj) {
        prependListAndDeliver((List) obj);
    }
}
