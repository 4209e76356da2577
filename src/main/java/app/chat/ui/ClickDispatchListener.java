/*
 * One click handler shared by two kinds of rows and chosen by type. With 0, target is taken as an
 * ActionItemAdapter and data as an ActionItem. Any other value takes target as a MessageViewHolder
 * and data as a ConversationItem, and reports an avatar click at the stored position.
 */
package app.chat.ui;

import android.view.View;

import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;

import app.conversation.ConversationItem;
import viewholder.MessageViewHolder;

public final class ClickDispatchListener implements View.OnClickListener {
    public final int position;
    public final int type;
    public final Object data;
    public final Object target;

    public ClickDispatchListener(Object holder, Object data, int position, int type) {
        this.type = type;
        this.target = holder;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:   // item action case
                ActionItemAdapter actionItemAdapter = (ActionItemAdapter) target;
                ActionItem item = (ActionItem) data;
                // Unlike ActionItemClickListener, the item's own click also waits on the listener,
                // so with no listener the click does nothing.
                if(actionItemAdapter.listener != null) {
                    item.onClick(v);
                    ((MessageBottomLayout) actionItemAdapter.listener).onActionClick(v, item);
                }
                break;
            default:  // message view holder
                MessageViewHolder messageViewHolder = (MessageViewHolder) target;
                ConversationItem conversationItem = (ConversationItem) data;
                // The holder's itemListener must be set before clicks arrive, or this call throws
                // a NullPointerException.
                messageViewHolder.itemListener.onAvatarClick(conversationItem, position);
                break;
        }
    }
}
