/*
 * Permission request callback for the message bar: a grant is passed on through the layout's
 * InputCallback, while a denial (including never-ask-again) and an exception only show the default
 * permission toast.
 */
package app.chat.ui;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.utils.Permission;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;

import java.util.List;

import app.observer.ChatFileMessageHolder.InputCallback;

public final class PermissionResultListener implements Permission.PermissionCallback  {
    public final MessageBottomLayout layout;

    public PermissionResultListener(MessageBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGranted(List<String> permissions) {
        ((InputCallback) layout.inputStateListener).onPermissionGranted();
    }

    @Override
    public void onDenial(List<String> permissionsDenial, List<String> permissionsNeverAskAgain) {
        // The denied lists are not inspected, so every denial shows the same message.
        ToastX.showShortToast(R.string.permission_default);
    }

    @Override
    public void onException(Exception exception) {
        ToastX.showShortToast(R.string.permission_default);
    }
}
