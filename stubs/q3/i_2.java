// Stand-in for FlutterBoost's pigeon messages (params, router API types, error wrapping), under the shrunk names the app uses.
package q3;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    /** Wraps an exception as a pigeon error map. */
    public static Map<String, Object> a(Throwable exception) {
        Map<String, Object> error = new HashMap<>();
        error.put("message", exception.toString());
        error.put("code", exception.getClass().getSimpleName());
        error.put("details", null);
        return error;
    }

    /** Parameters of a router call or an event. */
    public static class a_2 {
        public String pageName;
        public String uniqueId;
        public Map<Object, Object> arguments;
        public Boolean opaque;
        public String key;
    }

    /** The Flutter page stack the host keeps for Dart. */
    public static class StackInfo {
        public final Map<String, Object> map;

        private StackInfo(Map<String, Object> map) {
            this.map = map;
        }

        /**
         * Keeps the map as given, whereas the pigeon class reads its ids and containers fields out
         * of it.
         */
        public static StackInfo fromMap(Map<String, Object> map) {
            return new StackInfo(map);
        }
    }

    /** Answer of an asynchronous router call. */
    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    /** Router API on the Dart side. */
    public static class d {
        public interface a_2<T> {
            void reply(T reply);
        }
    }

    /** Router API on the native side: the calls Dart makes. */
    public interface f {
        void pushNativeRoute(a_2 params);

        void pushFlutterRoute(a_2 params);

        void sendEventToNative(a_2 params);
    }
}
