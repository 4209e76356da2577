/*
 * The instance in Holder is created on first access to Holder. send forwards key and args
 * unchanged.
 */
package bridge;

import java.util.Map;

/**
 * Sends events to the Flutter side.
 */
public final class FlutterMessenger {

    public static final class Holder {
        public static final FlutterMessenger INSTANCE = new FlutterMessenger();
    }

    public void send(String key, Map<?, ?> args) {
        q3.b_2.b_3.a.sendEventToFlutter(key, args);
    }
}
