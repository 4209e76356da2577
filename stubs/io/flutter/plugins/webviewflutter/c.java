// Stand-in for a webview_flutter DownloadListenerHostApi message handler, under the shrunk name dispatch branches use; it answers with no result.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public class c {
    public static void b(GeneratedAndroidWebView.DownloadListenerHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        // Replies null without calling the api.
        reply.reply(null);
    }
}
