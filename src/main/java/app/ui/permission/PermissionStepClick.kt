/*
 * Click listener for PermissionListActivity. Mode 0 opens the app settings and any other mode
 * calls openPrivacyRights(3), with the mode fixed at construction.
 */
package app.ui.permission

import android.view.View
import com.drameto.companion.setting.PermissionListActivity

class PermissionStepClick(val activity: PermissionListActivity, val mode: Int) : View.OnClickListener {

    companion object {
        const val SYSTEM_SETTING = 0

    }

    override fun onClick(v: View?) {
        when (mode) {
            //系统设置
            SYSTEM_SETTING -> activity.openAppSettings()
            else -> activity.openPrivacyRights(3)
        }
    }
}
