/*
 * Click handler for one cell of MoreActionAdapter's grid: it always runs the item's own click
 * first, then passes the view and item to the adapter's listener if there is one.
 */
package app.chat.ui;

import android.view.View;

import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;

public final class ActionItemClickListener implements View.OnClickListener {
    public final MoreActionAdapter adapter;
    public final ActionItem item;
    public final int index;

    public ActionItemClickListener(MoreActionAdapter adapter, ActionItem item, int page) {
        this.adapter = adapter;
        this.item = item;
        this.index = page;
    }

    @Override
    public void onClick(View v) {
        item.onClick(v);
        // The cast requires the listener to be a MessageBottomLayout; any other
        // ActionClickListener throws ClassCastException.
        if(adapter.listener != null) {
            ((MessageBottomLayout) adapter.listener).onActionClick(v, item);
        }
    }
}
