// Stand-in for the FlutterBoost plugin: holds the app's delegate and takes the calls Dart makes toward native.
package q3;

import com.idlefish.flutterboost.EventListener;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class g_2 implements i_2.f {
    /** The delegate the app sets. */
    public FlutterBoostDelegate c_3;

    private final b_2 boost;

    g_2(b_2 boost) {
        this.boost = boost;
    }

    /** The page stack Dart last saved, or null. */
    public i_2.StackInfo dartStack;

    /** A pop Dart asks for; the page is closed by its container, so it only answers. */
    public void popRoute(i_2.a_2 params, i_2.Result<Void> result) {
        result.success(null);
    }

    /** The native-router call the pigeon handler forwards: a push of a native page. */
    public void l(i_2.a_2 params) {
        pushNativeRoute(params);
    }

    @Override
    public void pushNativeRoute(i_2.a_2 params) {
        c_3.pushNativeRoute(options(params));
    }

    @Override
    public void pushFlutterRoute(i_2.a_2 params) {
        c_3.pushFlutterRoute(options(params));
    }

    @Override
    public void sendEventToNative(i_2.a_2 params) {
        List<EventListener> list = boost.listeners.get(params.key);
        if (list == null) {
            return;
        }
        for (EventListener listener : new ArrayList<>(list)) {
            listener.onEvent(params.key, arguments(params));
        }
    }

    private static FlutterBoostRouteOptions options(i_2.a_2 params) {
        return new FlutterBoostRouteOptions(params.pageName, arguments(params), params.uniqueId,
                params.opaque == null || params.opaque);
    }

    private static Map<String, Object> arguments(i_2.a_2 params) {
        Map<String, Object> args = new HashMap<>();
        if (params.arguments != null) {
            for (Map.Entry<Object, Object> e : params.arguments.entrySet()) {
                args.put(String.valueOf(e.getKey()), e.getValue());
            }
        }
        return args;
    }
}
