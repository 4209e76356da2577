/*
 * Searches one session's messages through the IM message service and publishes the matches as
 * ChatMessageItem wrappers in searchResult.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.page.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.common.ui.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.chat.ChatMessageItem;

/**
 * Messages of one session that contain a keyword.
 */
public class SearchViewModel extends BaseViewModel {
    public final MutableLiveData<List<ChatMessageItem>> searchResult = new MutableLiveData<>();

    public void search(String sessionId, String keyword) {
        List<ChatMessageItem> items = new ArrayList<>();
        // The search call returns its result directly, so search runs synchronously on the
        // caller's thread.
        for (IMMessage message : NIMClient.getService(MsgService.class).searchMessage(sessionId, keyword)) {
            items.add(new ChatMessageItem(new IMMessageInfo(message)));
        }
        // setValue must run on the main thread; no matches publish an empty list, not null.
        searchResult.setValue(items);
    }
}
