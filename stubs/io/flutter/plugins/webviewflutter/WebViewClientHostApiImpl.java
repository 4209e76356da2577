// Stand-in for the webview_flutter WebViewClientHostApiImpl: the reply callbacks dispatch branches name.
package io.flutter.plugins.webviewflutter;

public class WebViewClientHostApiImpl {
    public static class WebViewClientImpl {
        public static void onReply(Void reply) {
        }

        public static void a(Void reply) {
        }

        public static void c(Void reply) {
        }

        public static void e(Void reply) {
        }

        public static void g(Void reply) {
        }
    }

    public static class WebViewClientCompatImpl {
        public static void onReply(Void reply) {
        }

        public static void a(Void reply) {
        }

        public static void f(Void reply) {
        }

        public static void g(Void reply) {
        }
    }
}
