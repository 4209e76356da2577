/*
 * Static helpers only. hasPermissions checks permissions, and requestPermissions asks with the
 * fixed PermissionCode.LAUNCHER request code. The system's answer is passed to
 * onRequestPermissionsResult, which splits it into granted and denied lists for the listener.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.drameto.common.base.PermissionCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests runtime permissions and sorts the results for a PermissionListener.
 */
public final class PermissionUtils2 {

    /**
     * Stops at the first permission that is not granted; with no permissions given it returns
     * true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String rationale, String... perms) {
        ActivityCompat.requestPermissions(activity, perms, PermissionCode.LAUNCHER);
    }

    /**
     * permissions and grantResults are read by the same index, so grantResults must be at least as
     * long. Any result other than PERMISSION_GRANTED counts as denied.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Each list callback fires only when its list is non-empty, granted before denied. Empty
        // arrays reach only onPermissionsHandled.
        if (!granted.isEmpty()) {
            listener.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            listener.onPermissionsDenied(requestCode, denied);
        }
        listener.onPermissionsHandled();
    }
}
