// Stand-in for the NetEase IM UIKit's ConversationService: the base of a conversation UI service.
package com.netease.yunxin.kit.conversationkit;

import android.content.Context;

public abstract class ConversationService {
    public abstract String getServiceName();

    public abstract String getVersionName();

    public abstract ConversationService create(Context context);
}
