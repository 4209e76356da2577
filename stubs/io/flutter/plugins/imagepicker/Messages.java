// Stand-in for the image_picker plugin's pigeon Messages: the host API type and its handlers; each answers with no result.
package io.flutter.plugins.imagepicker;

import io.flutter.plugin.common.BasicMessageChannel;

public class Messages {
    public interface ImagePickerApi {
        static void b(ImagePickerApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            // Replies null without calling the api, unlike the plugin's handlers.
            reply.reply(null);
        }

        static void c(ImagePickerApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            reply.reply(null);
        }
    }
}
