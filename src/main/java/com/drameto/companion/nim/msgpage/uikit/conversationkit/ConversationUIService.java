/*
 * Plugs the conversation screen into the kit's service framework. When the framework calls create,
 * the service maps a route path to ConversationActivity so that navigating by that path opens it.
 * It also reports a fixed service name and version string.
 */
package com.drameto.companion.nim.msgpage.uikit.conversationkit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.conversationkit.ConversationService;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.drameto.companion.nim.msgpage.uikit.conversationkit.page.ConversationActivity;

public class ConversationUIService extends ConversationService {
    @NonNull
    @Override
    public String getServiceName() {
        return "ConversationUIKit";
    }

    @NonNull
    @Override
    public ConversationService create(@NonNull Context context) {
        // Registration happens on each call to create, and the same instance is returned, so no
        // new service object is built.
        XKitRouter.registerRouter(
                "imkit://conversation/conversation.page", ConversationActivity.class);
        return this;
    }

    @NonNull
    @Override
    public String getVersionName() {
        return "9.4.1";
    }
}
