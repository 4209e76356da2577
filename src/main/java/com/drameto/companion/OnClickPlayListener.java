/*
 * A shared, stateless click listener that opens the Flutter page "random_play" through AppHelper
 * each time its view is tapped.
 */
package com.drameto.companion;

import android.view.View;

import app.net2.AppHelper;

/**
 * @Description 点击打开 random_play 页面
 */
public final class OnClickPlayListener implements View.OnClickListener {

    public static final OnClickPlayListener instance = new OnClickPlayListener();

    @Override
    public final void onClick(View view) {

        AppHelper.openFlutterPageDefault(null, "random_play", null, 5);

    }
}
