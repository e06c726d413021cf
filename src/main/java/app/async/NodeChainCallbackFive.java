/*
 * Finishes an asynchronous call: success puts the record first in the supplied list and sends that
 * list; failure sends the wrapped error instead.
 */
package app.async;

import java.util.ArrayList;

import channel.MessageChannel;

class NodeChainCallbackFive implements Messages.Result {
    final ArrayList wrapped;

    final MessageChannel.Reply reply;

    NodeChainCallbackFive(ArrayList arrayList, MessageChannel.Reply reply) {
        this.wrapped = arrayList;
        this.reply = reply;
    }

    @Override
    public void onFailure(Throwable th) {
        this.reply.reply(Messages.wrapError(th));
    }

    public void prependNodeAndDeliver(Messages.Record record) {
        this.wrapped.add(0, record);
        this.reply.reply(this.wrapped);
    }

    @Override
    public void success(Object obj) {
        // A value that is not a Messages.Record fails this cast before the list changes; null is
        // inserted.
        prependNodeAndDeliver((Messages.Record) obj);
    }
}
