// Stand-in for FlutterBoost's core object (FlutterBoost.instance()), under the shrunk name the app uses.
package q3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.idlefish.flutterboost.EventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class b_2 {
    public static final String ENGINE_ID = "flutter_boost_default_engine";

    /** Holder of the single instance. */
    public static class b_3 {
        public static final b_2 a = new b_2();
    }

    /** Activity lifecycle callbacks the app registers. */
    public static class a_2 implements Application.ActivityLifecycleCallbacks {
        /**
         * Every callback is empty and the argument unused, while FlutterBoost's own callbacks
         * track activities to report the app going to foreground or background.
         */
        public a_2(boolean a) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    private final g_2 plugin = new g_2(this);
    final Map<String, List<EventListener>> listeners = new HashMap<>();
    /** Events sent toward Flutter, in order. */
    public final List<i_2.a_2> sentEvents = new ArrayList<>();

    /** The cached engine, or null. */
    public FlutterEngine b() {
        return FlutterEngineCache.getInstance().get(ENGINE_ID);
    }

    /** The plugin that holds the app's delegate and answers Dart's calls. */
    public g_2 c() {
        return plugin;
    }

    /** Adds a listener for events Dart sends under key. */
    public void a(String key, EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
    }

    /**
     * Only records the event in sentEvents; FlutterBoost sends it to Dart over its channel.
     */
    public void sendEventToFlutter(String key, Map<?, ?> args) {
        i_2.a_2 params = new i_2.a_2();
        params.key = key;
        params.arguments = args == null ? null : new HashMap<Object, Object>(args);
        sentEvents.add(params);
    }
}
