// Stand-in for Flutter's KeyEventChannel: declarations a dispatch branch names.
package io.flutter.embedding.engine.systemchannels;

public class KeyEventChannel {
    public interface EventResponseHandler {
    }

    public static void a(EventResponseHandler handler, Object reply) {
    }
}
