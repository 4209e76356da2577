/*
 * Opens one chat image or video in full screen. launch reads the local file path of the message's
 * attachment, picks a MIME type from the message type and passes a PreviewItem as "args_item".
 * onCreate plays a video in a SimpleVideoPlayer added to the container, or hands an image to an
 * ImagePreviewFragment.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.page;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.media.SimpleVideoPlayer;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

import app.databinding.MediaPreviewBinding;
import app.listener.PreviewListener;
import app.media.PreviewItem;
import app.media.preview.ImagePreviewFragment;
import app.ui.action.NavigateClickListener;

import java.io.File;

/**
 * Shows one image or video of a chat full screen (activity_watch_image_video): an image in the
 * zoomable preview, a video in the player. The item comes as the "args_item" extra.
 */
public class WatchBaseActivity extends BaseActivity implements PreviewListener {
    public static final int DEFAULT_VALUE = 0;

    public MediaPreviewBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_watch_image_video);
        binding.closeButton.setOnClickListener(new NavigateClickListener(this, 9));
        // Null when the extra is missing, and then the container stays empty.
        PreviewItem item = getIntent().getParcelableExtra("args_item");
        // The player is a plain view, not a fragment, so it is rebuilt on every creation,
        // including after a configuration change.
        if (item != null && item.isVideo()) {
            SimpleVideoPlayer player = new SimpleVideoPlayer(this, null);
            // Only the path of the uri is used, which fits the file uri built in launch.
            player.setVideoPath(item.uri.getPath());
            binding.container.addView(player, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (item != null && savedInstanceState == null) {
            ImagePreviewFragment fragment = new ImagePreviewFragment();
            Bundle args = new Bundle();
            args.putParcelable("args_item", item);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(binding.container.getId(), fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Opens the image or video of a chat message full screen.
     */
    public static void launch(Context context, IMMessage message) {
        // The attachment is cast to FileAttachment and its local path is taken.
        String path = ((FileAttachment) message.getAttachment()).getPath();
        // Any type other than video is treated as an image: a video message gets video/mp4, a
        // picture gets image/jpeg.
        String mime = message.getMsgType() == MsgTypeEnum.video ? "video/mp4" : "image/jpeg";
        Intent intent = new Intent(context, WatchBaseActivity.class);
        intent.putExtra("args_item", new PreviewItem(mime, Uri.fromFile(new File(path))));
        context.startActivity(intent);
    }

    public void exit() {
        finish();
    }
}
