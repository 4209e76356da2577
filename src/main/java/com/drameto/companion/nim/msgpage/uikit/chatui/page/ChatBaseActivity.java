/*
 * A base for chat screens. On create it sets the chat_activity layout as the content and then
 * calls the subclass's initViews. It stops any playing audio when the screen stops.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.page;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

import app.databinding.PlaceholderBinding2;

import audio.AudioPlayerManager;

public abstract class ChatBaseActivity extends BaseActivity {
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((PlaceholderBinding2) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.chat_activity, null, false)).getRoot());
        initViews();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stopping audio in onStop means playback does not go on after the screen is hidden or
        // left.
        AudioPlayerManager.getInstance().stopAudio();
    }

    public abstract void initViews();
}
