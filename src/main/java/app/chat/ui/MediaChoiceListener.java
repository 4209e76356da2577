/*
 * Handles the option picked in a bottom choice dialog for camera capture. Devices with no camera
 * get a toast and nothing else for any key. For the photo and video keys it captures through the
 * ChatFileMessageHolder reached from the layout's InputCallback, or requests the camera permission
 * with code 1 for photo and 2 for video. Other keys and cancel do nothing.
 */
package app.chat.ui;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.dialog.BottomChoiceDialog;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.common.utils.PermissionUtils;
import com.netease.yunxin.kit.common.utils.XKitUtils;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;

import app.observer.ChatFileMessageHolder;
import app.observer.ChatFileMessageHolder.InputCallback;

public final class MediaChoiceListener implements BottomChoiceDialog.OnChoiceListener {
    public final MessageBottomLayout layout;
    public MediaChoiceListener(MessageBottomLayout layout) {
        this.layout = layout;
    }
    @Override
    public void onChoice(@NonNull String key) {
        Context ctx = XKitUtils.getApplicationContext();
        // FEATURE_CAMERA_ANY covers front, back and external cameras, so only devices with none at
        // all are stopped here.
        if (!ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            ToastX.showShortToast(R.string.chat_message_camera_unavailable);
            return;
        }
        // A String switch compares with equals, so keys must match exactly, including case.
        switch (key) {
            case "ACTION_TYPE_TAKE_PHOTO": {
                // The layout's inputStateListener must be an InputCallback, or the cast throws.
                InputCallback callback = (InputCallback) layout.inputStateListener;
                if (PermissionUtils.hasPermissions(callback.holder.getContext(), "android.permission.CAMERA")) {
                    callback.holder.takePhoto();
                } else {
                    // Code 1 differs from the video branch's 2, so the two requests can be told
                    // apart.
                    ChatFileMessageHolder.requestPermission(callback.holder, "android.permission.CAMERA", 1);
                }
                break;
            }
            case "ACTION_TYPE_TAKE_VIDEO": {
                InputCallback callback = (InputCallback) layout.inputStateListener;
                if (PermissionUtils.hasPermissions(callback.holder.getContext(), "android.permission.CAMERA")) {
                    callback.holder.takeVideo();
                } else {
                    ChatFileMessageHolder.requestPermission(callback.holder, "android.permission.CAMERA", 2);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCancel() {

    }
}
