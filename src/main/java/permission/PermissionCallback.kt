/*
 * Subclasses still implement onGranted and onPermissionsGranted; denials do nothing.
 */
package permission

/**
 * A PermissionResultCallback that ignores denials.
 */
abstract class PermissionCallback : PermissionResultCallback {
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }
}
