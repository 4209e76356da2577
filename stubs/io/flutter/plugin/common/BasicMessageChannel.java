// Stand-in for Flutter's BasicMessageChannel: the handler and reply types the app's dispatch classes implement.
package io.flutter.plugin.common;

public class BasicMessageChannel {
    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
