/*
 * Only the granted and denied callbacks are required; the rationale and handled hooks default to
 * doing nothing.
 */
package permission;

import java.util.List;

/**
 * Receives the outcome of a runtime permission request.
 */
public interface PermissionListener {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);

    default void onPermissionsRationale() {
    }

    default void onPermissionsHandled() {
    }
}
