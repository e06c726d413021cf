/*
 * Finishes an asynchronous call: success puts the node first in the supplied list and sends that
 * list; failure sends the wrapped error instead.
 */
package app.async;

import java.util.ArrayList;

import channel.MessageChannel;

class NodeChainCallbackThree implements Messages.Result {
    final ArrayList wrapped;

    final MessageChannel.Reply reply;

    NodeChainCallbackThree(ArrayList arrayList, MessageChannel.Reply reply) {
        this.wrapped = arrayList;
        this.reply = reply;
    }

    @Override
    public void onFailure(Throwable th) {
        // Only the wrapped throwable is sent; the supplied list stays unchanged.
        this.reply.reply(Messages.wrapError(th));
    }

    public void prependNodeAndDeliver(Messages.Node node) {
        this.wrapped.add(0, node);
        this.reply.reply(this.wrapped);
    }

    @Override
    public void success(Object obj) {
        prependNodeAndDeliver((Messages.Node) obj);
    }
}
