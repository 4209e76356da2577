// Stand-in for the NetEase IM UIKit's Permission: the callback of a permission request.
package com.netease.yunxin.kit.common.ui.utils;

import java.util.List;

public class Permission {
    public interface PermissionCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenial(List<String> permissionsDenial, List<String> permissionsNeverAskAgain);

        void onException(Exception exception);
    }
}
