/*
 * Pairs a static flag with a pass-through handler; the two share no state. filterActions and
 * prepareActions return the very list they receive, so the caller gets its own list back. refresh
 * does nothing.
 */
package okhttp3;

import com.netease.yunxin.kit.common.ui.action.ActionItem;

import java.util.List;

import app.chat.ActionsHandler;

/**
 * Whether the device shows a navigation bar, as the screens last measured it; an instance is the
 * chat page's action handler, which keeps the actions as they are.
 */
public final class u_2 implements ActionsHandler {
    public static boolean hasNavigationBar;

    @Override
    public void refresh() {
    }

    @Override
    public List<ActionItem> filterActions(List<ActionItem> actions) {
        return actions;
    }

    @Override
    public List<ActionItem> prepareActions(List<ActionItem> actions) {
        return actions;
    }
}
