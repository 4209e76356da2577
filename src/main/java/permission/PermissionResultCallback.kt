/*
 * onGranted carries nothing; the other two receive the request code and that group's permission
 * names.
 */
package permission

/**
 * The caller's side of a permission request: all granted at once, or the granted and denied lists.
 */
interface PermissionResultCallback {
    fun onGranted()

    fun onPermissionsGranted(requestCode: Int, perms: List<String>)

    fun onPermissionsDenied(requestCode: Int, perms: List<String>)
}
