// Stand-in for FlutterBoost's EventListener: receives an event Dart sends under a key.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
