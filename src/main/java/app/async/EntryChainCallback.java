/*
 * Finishes an asynchronous call: success puts the entry first in the supplied list and sends it;
 * failure sends the wrapped error instead.
 */
package app.async;

import java.util.ArrayList;

import channel.MessageChannel;

class EntryChainCallback implements Messages.Result {
    final ArrayList wrapped;

    final MessageChannel.Reply reply;

    EntryChainCallback(ArrayList arrayList, MessageChannel.Reply reply) {
        this.wrapped = arrayList;
        this.reply = reply;
    }

    @Override
    public void onFailure(Throwable th) {
        this.reply.reply(Messages.wrapError(th));
    }

    public void prependEntryAndDeliver(Messages.Entry entry) {
        // Index 0 shifts the caller's items right, so [a, b] becomes [entry, a, b].
        this.wrapped.add(0, entry);
        this.reply.reply(this.wrapped);
    }

    @Override
    public void success(Object obj) {
        prependEntryAndDeliver((Messages.Entry) obj);
    }
}
