/*
 * Finishes an asynchronous call: success puts the string first in the supplied list and sends it;
 * failure sends the wrapped error instead.
 */
package app.async;

import java.util.ArrayList;

import channel.MessageChannel;

class StringChainCallbackFive implements Messages.Result {
    final ArrayList wrapped;

    final MessageChannel.Reply reply;

    StringChainCallbackFive(ArrayList arrayList, MessageChannel.Reply reply) {
        this.wrapped = arrayList;
        this.reply = reply;
    }

    @Override
    public void onFailure(Throwable th) {
        this.reply.reply(Messages.wrapError(th));
    }

    public void prependStringAndDeliver(String str) {
        // Index 0 shifts the caller's items right, so [a, b] becomes ["s", a, b].
        this.wrapped.add(0, str);
        this.reply.reply(this.wrapped);
    }

    @Override
    public void success(Object obj) {
        prependStringAndDeliver((String) obj);
    }
}
