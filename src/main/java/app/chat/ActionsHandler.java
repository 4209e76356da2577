/*
 * Declares a no-argument refresh callback and two callbacks that each turn an ActionItem list into
 * another list.
 */
package app.chat;

import com.netease.yunxin.kit.common.ui.action.ActionItem;

import java.util.List;

public interface ActionsHandler {
    void refresh();

    List<ActionItem> filterActions(final List<ActionItem> actions);

    List<ActionItem> prepareActions(final List<ActionItem> actions);
}
