// Stand-in for the webview_flutter JavaScriptChannel: the reply callbacks dispatch branches name.
package io.flutter.plugins.webviewflutter;

public class JavaScriptChannel {
    public static void onReply(Void reply) {
    }

    public static void c(Void reply) {
    }
}
