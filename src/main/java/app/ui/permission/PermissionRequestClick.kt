/*
 * Click listener for PermissionListActivity that calls openPrivacyRights with 5 for mode 0 and
 * with 6 for any other mode value.
 */
package app.ui.permission

import android.view.View
import com.drameto.companion.setting.PermissionListActivity

class PermissionRequestClick(val activity: PermissionListActivity, val mode: Int) : View.OnClickListener {

    companion object {
        const val SYSTEM_NOTITY = 0

    }

    override fun onClick(v: View?) {
        when (mode) {
            SYSTEM_NOTITY -> activity.openPrivacyRights(5)

            else -> activity.openPrivacyRights(6)

        }
    }
}
