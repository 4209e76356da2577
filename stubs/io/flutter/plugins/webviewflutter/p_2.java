// Stand-in for a webview_flutter WebSettingsHostApi message handler, under the shrunk name dispatch branches use; it answers with no result.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;

public class p_2 {
    public static void h(GeneratedAndroidWebView.WebSettingsHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        // Replies null without calling the api.
        reply.reply(null);
    }
}
