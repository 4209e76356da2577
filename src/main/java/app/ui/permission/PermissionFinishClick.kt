/*
 * Click listener for PermissionListActivity that finishes the activity for mode 0 and calls
 * openPrivacyRights(4) for any other mode.
 */
package app.ui.permission

import android.view.View
import com.drameto.companion.setting.PermissionListActivity

class PermissionFinishClick(val activity: PermissionListActivity, val mode: Int) : View.OnClickListener {

    companion object {
        const val SYSTEM_CLOSE = 0

    }

    override fun onClick(v: View?) {
        when (mode) {
            SYSTEM_CLOSE -> activity.finish()

            else -> activity.openPrivacyRights(4)
        }
    }
}
