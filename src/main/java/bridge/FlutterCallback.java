/*
 * The default onEvent passes only args to onCall and drops the key. An implementation therefore
 * cannot tell which name it was called under.
 */
package bridge;

import com.idlefish.flutterboost.EventListener;

import java.util.Map;

/**
 * A handler of one event that the Flutter side sends under its registered name.
 */
public interface FlutterCallback extends EventListener {

    void onCall(Map args);

    @Override
    default void onEvent(String key, Map<String, Object> args) {
        onCall(args);
    }
}
