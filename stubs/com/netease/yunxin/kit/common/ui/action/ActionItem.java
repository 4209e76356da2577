// Stand-in for the NetEase IM UIKit's ActionItem: an entry of an action panel.
package com.netease.yunxin.kit.common.ui.action;

import android.view.View;

import java.io.Serializable;

public class ActionItem implements Serializable {
    private final String action;
    private final int iconResId;
    private final int titleResId;
    private boolean selected;

    public ActionItem(String action, int iconResId, int titleResId) {
        this.action = action;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
    }

    public String getAction() {
        return action;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void onClick(View view) {
    }
}
