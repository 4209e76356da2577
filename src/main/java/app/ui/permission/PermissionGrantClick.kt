/*
 * Click listener for PermissionListActivity that calls openPrivacyRights with 1 for mode 0 and
 * with 2 for any other mode value.
 */
package app.ui.permission

import android.view.View
import com.drameto.companion.setting.PermissionListActivity

class PermissionGrantClick(val activity: PermissionListActivity, val mode: Int) : View.OnClickListener {

    companion object {
        const val BAIDU_CHECK = 0

    }

    override fun onClick(v: View?) {
        when (mode) {
            BAIDU_CHECK -> activity.openPrivacyRights(1)

            else -> activity.openPrivacyRights(2)
        }
    }
}
