/*
 * Click listener that opens whatever XKitRouter has registered under route with the captured
 * context; neither v nor kind is read.
 */
package app.chat

import android.content.Context
import android.view.View
import com.netease.yunxin.kit.corekit.route.XKitRouter

/**
 * Opens the team page registered under [route]; [kind] tells the entries apart.
 */
class TeamRouteClickListener(
    private val context: Context,
    private val kind: Int,
    private val route: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        XKitRouter.withKey(route).withContext(context).navigate()
    }
}
