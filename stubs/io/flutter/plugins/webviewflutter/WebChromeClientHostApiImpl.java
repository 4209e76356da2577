// Stand-in for the webview_flutter WebChromeClientHostApiImpl: the reply callback a dispatch branch names.
package io.flutter.plugins.webviewflutter;

public class WebChromeClientHostApiImpl {
    public static class WebChromeClientImpl {
        public static void a(Void reply) {
        }
    }
}
