// Stand-in for the path_provider plugin's message handlers, under the shrunk name dispatch branches use; each answers with no result.
package io.flutter.plugins.pathprovider;

import io.flutter.plugin.common.BasicMessageChannel;

public class a_2 {
    /**
     * Each handler here replies null and never calls the api, unlike the plugin's, which reply
     * with the api's result.
     */
    public static void b(Messages.PathProviderApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        reply.reply(null);
    }

    public static void c(Messages.PathProviderApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        reply.reply(null);
    }

    public static void d(Messages.PathProviderApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        reply.reply(null);
    }

    public static void e(Messages.PathProviderApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        reply.reply(null);
    }

    public static void f(Messages.PathProviderApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        reply.reply(null);
    }

    public static void g(Messages.PathProviderApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        reply.reply(null);
    }
}
