/*
 * Top-level helpers, exposed to Java as CommonUtilsKt: dp-to-pixel conversion using the system
 * display metrics, visibility shortcuts for views, a per-view-id double-click guard, a JSON
 * shortcut, and screen and navigation bar measurements. The click guard keeps its state in the
 * process-wide clickTimes map.
 */
@file:JvmName("CommonUtilsKt")

package com.drameto.common.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.WindowManager
import com.google.gson.Gson
import java.util.HashMap

private var lastTime: Long = 0

val Int.dpToPx: Int
    /**
     * Uses Resources.getSystem(), so the app's own resource configuration is not consulted. The
     * result is truncated: 3 dp at density 2.625 gives 7.875, which becomes 7.
     */
    @JvmName("dpToPx") get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

val Float.dpToPxFloat: Float
    @JvmName("dpToPxFloat") get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this, Resources.getSystem().displayMetrics
    )

// 如果不需要小数部分，可以这样写
val Int.dpToPxRounded: Int
    get() =  TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
/**
 * Maps a view id to the time in milliseconds of its last accepted click. isFastClick adds entries
 * but never removes them.
 */
@JvmField
val clickTimes = HashMap<Int, Long>()

/**
 * Builds a new Gson instance on every call.
 */
fun Any.toJson2(): String {
    return Gson().toJson(this)
}

fun View.setVisibleIf(visible: Boolean) {
    if (visible) {
        this.show()
    } else {
        this.hide()
    }
}

/**
 * Same as setVisibleIf with the flag inverted: true hides the view with GONE.
 */
fun View.setGoneIf(gone: Boolean) {
    if (gone) {
        this.hide()
    } else {
        this.show()
    }
}

fun String.isValidValue(): Boolean {
    // Treats "", "0" and the literal text "null" as missing. Values such as "00" or " " still
    // count as valid.
    return this.isNotEmpty() && this != "0" && this != "null"
}

// 是否是快速点击
fun isFastClick(viewId: Int): Boolean {
    // Example: clicks at t=1000 and t=1300. The second is fast (300 ≤ 500) and does not refresh
    // the stored time, so a third click at 1600 passes (600 > 500).
    val lastClickTime = clickTimes[viewId] ?: 0L
    return if (System.currentTimeMillis() - lastClickTime > 500) {
        clickTimes[viewId] = System.currentTimeMillis()
        false
    } else {
        true
    }
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.hideToMain(toMain: () -> Unit = {}) {
    // post queues the change on the view's UI-thread message queue, so toMain runs only after the
    // view is hidden.
    post {
        hide()
        toMain()
    }
}

fun View.showToMain(toMain: () -> Unit = {}) {
    post {
        show()
        toMain()
    }
}

/**
 * 获取导航栏高度
 */
val Context.navigationBarHeight: Int
    get(){
        // getIdentifier returns 0 when no resource with that name exists, and in that case the
        // height reported is 0.
        val hasNavBar = resources.getIdentifier("config_showNavigationBar", "bool", "android") != 0
        return if (hasNavBar) {
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

/**
 * 判断是否已经有导航栏
 */
fun Context.hasNavigationBar(): Boolean {
    val windowManager: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = windowManager.defaultDisplay
    val realDisplayMetrics = DisplayMetrics()
    display.getRealMetrics(realDisplayMetrics)
    val realHeight: Int = realDisplayMetrics.heightPixels
    val realWidth: Int = realDisplayMetrics.widthPixels
    val displayMetrics = DisplayMetrics()
    display.getMetrics(displayMetrics)
    val displayHeight: Int = displayMetrics.heightPixels
    val displayWidth: Int = displayMetrics.widthPixels
    // Real metrics cover the whole display, while getMetrics reports the app's usable area, so any
    // shortfall in width or height is taken as a navigation bar.
    return realWidth - displayWidth > 0 || realHeight - displayHeight > 0
}

/**
 * 获取手机屏幕高度
 * @return int
 */
fun getScreenHeight(context: Context): Int {
    // Uses the app's resource metrics, which can be smaller than the real display size that
    // hasNavigationBar measures.
    return context.resources.displayMetrics.heightPixels
}

/**
 * 获取手机屏幕宽度
 * @return int
 */
fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}
