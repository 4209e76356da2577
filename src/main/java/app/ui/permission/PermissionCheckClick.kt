/*
 * Click listener for PermissionListActivity. Mode 0 always opens the app settings, while any other
 * mode opens them only when isNotificationEnabled returns false and otherwise does nothing.
 */
package app.ui.permission

import android.view.View
import com.drameto.companion.setting.PermissionListActivity

class PermissionCheckClick(val activity: PermissionListActivity, val mode: Int) : View.OnClickListener {

    companion object {
        const val SYSTEM_SETTING = 0

    }

    override fun onClick(v: View?) {
        when (mode) {
            SYSTEM_SETTING -> activity.openAppSettings()
            // 通知未开启时才跳转设置
            else -> if (!activity.isNotificationEnabled())  activity.openAppSettings()

        }
    }
}
