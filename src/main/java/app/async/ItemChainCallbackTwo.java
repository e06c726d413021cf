/*
 * Finishes an asynchronous call: success puts the item first in the supplied list and sends it;
 * failure sends the wrapped error instead.
 */
package app.async;

import java.util.ArrayList;

import channel.MessageChannel;

class ItemChainCallbackTwo implements Messages.Result {
    final ArrayList wrapped;

    final MessageChannel.Reply reply;

    ItemChainCallbackTwo(ArrayList arrayList, MessageChannel.Reply reply) {
        this.wrapped = arrayList;
        this.reply = reply;
    }

    @Override
    public void onFailure(Throwable th) {
        this.reply.reply(Messages.wrapError(th));
    }

    public void prependItemAndDeliver(Messages.Item item) {
        // Index 0 shifts the caller's items right, so [a, b] becomes [item, a, b].
        this.wrapped.add(0, item);
        this.reply.reply(this.wrapped);
    }

    @Override
    public void success(Object obj) {
        prependItemAndDeliver((Messages.Item) obj);
    }
}
