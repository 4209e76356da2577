/*
 * One-method interface, so a lambda can serve as the input bar's click handler.
 */
package actions;

import android.view.View;

import com.netease.yunxin.kit.common.ui.action.ActionItem;

/**
 * Receives a click on an action of the chat input bar (the action row or the "more" grid).
 */
public interface ActionClickListener {
    void onActionClick(View view, ActionItem item);
}
