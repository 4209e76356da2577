/*
 * On long press, creates the shared NimManager instance if none exists yet, then logs its current
 * value at debug level under a fixed tag and consumes the event.
 */
package com.drameto.companion;

import android.view.View;

import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.nim.NimManager;

import java.util.Objects;

/**
 * @Description 长按打印日志事件监听
 */
public final class OnLongClickLogListener implements View.OnLongClickListener {

    public static final OnLongClickLogListener instance = new OnLongClickLogListener();

    @Override
    public final boolean onLongClick(View view) {

        if(null == NimManager.instance) {
            NimManager.instance = new NimManager();
        }

        NimManager nimManager = NimManager.instance;

        Objects.requireNonNull(nimManager, "not init NimManage() error!");

        LogUtil2.logDebugTagged("debugtag", String.valueOf(nimManager.getValue()));

        // Returning true consumes the long press, so the view's normal click does not also fire.
        return true;
    }
}
