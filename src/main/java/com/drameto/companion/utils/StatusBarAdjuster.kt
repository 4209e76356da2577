/*
 * Reads the system status-bar height and the first child of the activity's content frame, then
 * registers a LayoutChangeHandler on that child's global layout events.
 */
package com.drameto.companion.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import layout.LayoutChangeHandler

class StatusBarAdjuster(activity: Activity) {

    var isFirst = true
    var offsetA: Int = 0
    var offsetB: Int = 0

    val statusBarHeight = activity.resources.getDimensionPixelSize(
        activity.resources.getIdentifier("status_bar_height", "dimen", "android")
    )

    // 内容区域的第一个子 View
    val mChild: View =
        (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)

    init {
        mChild.viewTreeObserver
            .addOnGlobalLayoutListener(LayoutChangeHandler(this, 2))
    }

    /**
     * This is declared after init, so it is assigned after the listener is registered. The cast
     * requires the content child's params to be FrameLayout ones.
     */
    val mChildParams = mChild.layoutParams
            as FrameLayout.LayoutParams
}
