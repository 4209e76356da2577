package com.drameto.companion.nim.msgpage.uikit.chatui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

import app.databinding.MediaPreviewBinding;
import app.listener.PreviewListener;
import app.media.PreviewItem;
import app.media.preview.ImagePreviewFragment;
import app.ui.action.NavigateClickListener;

/**
 * Shows one image or video of a chat full screen (activity_watch_image_video); the item comes as
 * the "args_item" extra.
 */
public class WatchBaseActivity extends BaseActivity implements PreviewListener {
    public static final int DEFAULT_VALUE = 0;

    public MediaPreviewBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_watch_image_video);
        binding.closeButton.setOnClickListener(new NavigateClickListener(this, 9));
        PreviewItem item = getIntent().getParcelableExtra("args_item");
        if (item != null && savedInstanceState == null) {
            ImagePreviewFragment fragment = new ImagePreviewFragment();
            Bundle args = new Bundle();
            args.putParcelable("args_item", item);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(binding.container.getId(), fragment).commitAllowingStateLoss();
        }
    }

    public void exit() {
        finish();
    }
}
