/*
 * Opens the settings activity's image picker when permission is granted through either grant
 * callback, ignoring the request code and the permission list.
 */
package com.drameto.companion.room.setting

import permission.PermissionCallback

class VoiceRoomPermissionCallback(private val activity: VoiceRoomSettingActivity) : PermissionCallback() {
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        activity.openImagePicker()
    }

    override fun onGranted() {
        activity.openImagePicker()
    }
}
