/*
 * Completes a call with no result value: completion sends the supplied list with null first;
 * failure sends the wrapped error.
 */
package app.async;

import java.util.ArrayList;

import channel.MessageChannel;

class VoidChainCallbackOne implements Messages.VoidResult {
    final ArrayList wrapped;

    final MessageChannel.Reply reply;

    VoidChainCallbackOne(ArrayList arrayList, MessageChannel.Reply reply) {
        this.wrapped = arrayList;
        this.reply = reply;
    }

    @Override
    public void onFailure(Throwable th) {
        // The list is left untouched; only the wrapped throwable is sent.
        this.reply.reply(Messages.wrapError(th));
    }

    @Override
    public void prependNullAndDeliver() {
        this.wrapped.add(0, null);
        this.reply.reply(this.wrapped);
    }
}
