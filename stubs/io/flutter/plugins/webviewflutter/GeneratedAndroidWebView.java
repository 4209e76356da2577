// Stand-in for the webview_flutter plugin's pigeon API: host API types, Flutter API reply types and the handlers dispatch branches name.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public class GeneratedAndroidWebView {
    public interface CookieManagerHostApi {
        /**
         * Both host handlers reply null without calling the api; the generated ones call it and
         * reply with its result.
         */
        static void b(CookieManagerHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            reply.reply(null);
        }

        static void c(CookieManagerHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            reply.reply(null);
        }
    }

    public interface JavaObjectHostApi {
    }

    public interface DownloadListenerHostApi {
    }

    public interface FlutterAssetManagerHostApi {
    }

    public interface WebSettingsHostApi {
    }

    public interface WebStorageHostApi {
    }

    public static class JavaObjectFlutterApi {
        public interface Reply<T> {
            void reply(T reply);
        }

        public static void a(Reply<Void> callback, Object reply) {
            // Calls back at once with null and sends nothing to Dart.
            callback.reply(null);
        }
    }

    public static class WebViewClientFlutterApi {
        public interface Reply<T> {
            void reply(T reply);
        }

        public static void a(Reply<Void> callback, Object reply) {
            callback.reply(null);
        }

        public static void d(Reply<Void> callback, Object reply) {
            callback.reply(null);
        }

        public static void e(Reply<Void> callback, Object reply) {
            callback.reply(null);
        }

        public static void f(Reply<Void> callback, Object reply) {
            callback.reply(null);
        }
    }

    public static class WebChromeClientFlutterApi {
        public interface Reply<T> {
            void reply(T reply);
        }

        public static void a(Reply<Void> callback, Object reply) {
            callback.reply(null);
        }
    }

    public static class DownloadListenerFlutterApi {
        public interface Reply<T> {
            void reply(T reply);
        }

        public static void a(Reply<Void> callback, Object reply) {
            callback.reply(null);
        }
    }

    public static class JavaScriptChannelFlutterApi {
        public interface Reply<T> {
            void reply(T reply);
        }

        public static void a(Reply<Void> callback, Object reply) {
            callback.reply(null);
        }
    }
}
