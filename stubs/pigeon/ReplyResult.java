// Stand-in for the pigeon-generated answer of an asynchronous FlutterBoost router call: it sends the outcome back over the channel.
package pigeon;

import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import q3.i_2;

public class ReplyResult implements i_2.Result<Void> {
    private final Map<String, Object> wrapped;
    private final BasicMessageChannel.Reply<Object> reply;

    public ReplyResult(Map<String, Object> wrapped, BasicMessageChannel.Reply<Object> reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void success(Void result) {
        wrapped.put("result", null);
        reply.reply(wrapped);
    }

    @Override
    public void error(Throwable error) {
        wrapped.put("error", i_2.a(error));
        reply.reply(wrapped);
    }
}
