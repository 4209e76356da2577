// Stand-in for the webview_flutter DownloadListenerHostApiImpl: the reply callback a dispatch branch names.
package io.flutter.plugins.webviewflutter;

public class DownloadListenerHostApiImpl {
    public static class DownloadListenerImpl {
        public static void b(Void reply) {
        }
    }
}
