/*
 * Groups UI and error helpers. They size a dialog to the whole window, work out the navigation-bar
 * height and add it as bottom padding, show a two-button tips dialog, toggle an empty-state view
 * on LoadingViews, and turn throwables into logged and toasted ResponseThrowables.
 * getNavigationBarHeight feeds both padding helpers, and handleThrowable builds on
 * convertThrowable. The functions keep no state of their own, and Java callers reach them through
 * the class DialogExtKt.
 */
@file:JvmName("DialogExtKt")

package com.drameto.companion.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.viewpager.widget.ViewPager
import app.base.LoadingViews
import com.gxqz.yeban.R
import com.drameto.common.net.ResponseThrowable
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.common.widget.dialog.OkClickListener
import app.net2.AppHelper

/**
 * Makes the dialog window match its parent in both directions, turns off background dimming and
 * pins the content to the bottom; nothing happens when the dialog has no window.
 */
fun AppCompatDialog.makeDialogFullWidth() {
    window?.apply {
        val windowManager = this@makeDialogFullWidth.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        var layoutParams = this.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.attributes = layoutParams
        setDimAmount(0.0f)
        setGravity(Gravity.BOTTOM)
    }
}

/**
 * Returns the navigation-bar height in pixels, or 0 when the device is judged to have none. The
 * system bool config_showNavigationBar decides, unless the qemu.hw.mainkeys property overrides it;
 * without that bool, a device lacking a permanent menu key is taken to have a bar.
 */
fun getNavigationBarHeight(context: Context): Int{
    var hasNavBar = false
    //系统配置中是否显示导航栏
    val resourceId = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
    if (resourceId != 0) {
        hasNavBar = context.resources.getBoolean(resourceId)
        // 接着判断用户是否禁止显示虚拟按键
        @SuppressLint("PrivateApi")
        var sNavBarOverride: String? = null
        // Check for the navigation override.
        try {
            // SystemProperties is hidden, so it is read by reflection; any failure leaves the
            // override null, and the config value stands.
            val c = Class.forName("android.os.SystemProperties")
            val m = c.getDeclaredMethod("get", String::class.java)
            m.isAccessible = true
            sNavBarOverride = m.invoke(null, "qemu.hw.mainkeys") as String
        } catch (e: Throwable) {
        }

        // "1" 表示没有导航栏，"0" 表示有导航栏，否则使用系统配置
        hasNavBar = if ("1" == sNavBarOverride) {
            false
        } else if ("0" == sNavBarOverride) {
            true
        } else {
            hasNavBar
        }
    } else{
        // 通过判断设备是否有菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        // check navi-bar exits or not
        hasNavBar = !ViewConfiguration.get(context).hasPermanentMenuKey()
    }

    //存在导航栏 则获取高度
    var result = 0
    if (hasNavBar){
        //获取导航栏高度
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // A missing navigation_bar_height dimen leaves the result at 0.
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
    }

    return result
}

/**
 * Adds the navigation-bar height to the bottom padding of the group's last child and keeps its
 * other padding; calling it twice adds the height twice. The cast requires the group's params to
 * be FrameLayout ones.
 */
fun applyNavBarPadding(group: ViewGroup, context: Context) {
    var params = group.layoutParams as FrameLayout.LayoutParams
    val targetChild = group.getChildAt(group.childCount - 1)
    val navigationBarHeight = getNavigationBarHeight(context)
    targetChild.setPadding(
        targetChild.paddingLeft,
        targetChild.paddingTop,
        targetChild.paddingRight,
        targetChild.paddingBottom + navigationBarHeight
    )
}

/**
 * Same as applyNavBarPadding, but for a group whose layout params are ViewPager ones; with any
 * other params the cast throws ClassCastException.
 */
fun applyNavBarPaddingPager(group: ViewGroup, context: Context) {
    var params = group.layoutParams as ViewPager.LayoutParams
    val targetChild = group.getChildAt(group.childCount - 1)
    val navigationBarHeight = getNavigationBarHeight(context)
    targetChild.setPadding(
        targetChild.paddingLeft,
        targetChild.paddingTop,
        targetChild.paddingRight,
        targetChild.paddingBottom + navigationBarHeight
    )
}

 /**
  * Shows a tips dialog that can't be cancelled, with cancel and confirm buttons, and runs okAction
  * through OkClickListener on confirm. It only logs and returns when DialogManager reports the
  * activity invalid.
  */
 fun Context.showCommonTips(
     titleStr: String,
     messageStr: String,
     okAction: () -> Unit = {}
 ) {
    val cancelAction: () -> Unit = {}
    val dialogManager = DialogManager(this@showCommonTips)
    if (!dialogManager.isActivityValid()) {
        LogUtil2.logError("showCommonTipsDialog", "showOkCancelDialog ActivityInvalid....")
        return
    }
    // A dialog already on screen is hidden and replaced by a fresh one from the manager's builder,
    // so only the new dialog carries these views.
    if (dialogManager.dialog.isShowing) {
        dialogManager.dialog.hide()
    }
    dialogManager.dialog = dialogManager.builder.create()
    with(dialogManager) {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The content view is set after show(), and the !! lookups throw if dialog_common_tips
        // lacks any of the four ids.
        dialog.show()
        dialog.window?.apply {
            setContentView(R.layout.dialog_common_tips)
            val btnCancel: TextView = findViewById<TextView>(R.id.btn_cancel)!!
            btnCancel.setBackgroundResource(R.drawable.shape_dialog_btn_cancel)
            btnCancel.setOnClickListener { cancelClickListener(cancelAction) }
            btnCancel.text = "取消"
            btnCancel.show()
            val btnOk: TextView = findViewById<TextView>(R.id.btn_ok)!!
            btnOk.setBackgroundResource(R.drawable.bg_pink_btn_f474a3_to_ef90ed_r100)
            btnOk.setOnClickListener(OkClickListener(dialogManager, okAction))
            btnOk.text = "确认"
            val tvTitle: TextView = findViewById<TextView>(R.id.title)!!
            val tvMessage: TextView = findViewById<TextView>(R.id.message)!!
            // An empty title hides the title view; the message is always set, even when it is
            // empty.
            if (TextUtils.isEmpty(titleStr)) {
                tvTitle.hide()
            } else {
                tvTitle.show()
                tvTitle.text = titleStr
            }
            tvMessage.text = messageStr
        }
    }
}

/**
 * Shows or hides the empty-state view. The stub is inflated on the first show and only made
 * visible on later ones, and nothing happens without emptyViewResource. Non-empty tips go to the
 * first tips line; the second line and the refresh button are hidden.
 */
fun LoadingViews.showEmptyView(isShow: Boolean, tips: String? = ""){
    if (isShow){
        if (emptyViewResource == null) return
        if (errorStubView == null){
            errorStubView = emptyViewResource?.inflate()
        } else{
            errorStubView?.visibility = View.VISIBLE
        }
        errorStubView?.run {
            val noContentImage: ImageView? = findViewById(R.id.noContentImage)
            val tvShowTips01: TextView? = findViewById(R.id.tv_show_tips01)
            val tvShowTips02: TextView? = findViewById(R.id.tv_show_tips02)
            val btnEmptyRefresh: TextView? = findViewById(R.id.btn_refresh)
            noContentImage?.apply {
                setImageResource(R.mipmap.ic_empty_default)
            }
            when {
                !TextUtils.isEmpty(tips) -> {
                    tvShowTips01?.visibility = View.VISIBLE
                    tvShowTips01?.text = tips
                }
                else -> { tvShowTips01?.visibility = View.GONE }
            }

            val tips02 = null
            when {
                !TextUtils.isEmpty(tips02) -> {
                    tvShowTips02?.visibility = View.VISIBLE
                    tvShowTips02?.text = tips02
                }
                else -> {
                    tvShowTips02?.visibility = View.GONE
                }
            }
            btnEmptyRefresh?.visibility = View.GONE
        }
    } else{
        errorStubView?.visibility = View.GONE
    }
}

/**
 * Wraps any throwable through AppHelper with default code -1000, prints its stack trace and logs
 * its toast tips, prefixed with msg and " -- " when msg is not empty.
 */
fun convertThrowable(it: Throwable, msg: String): ResponseThrowable {
    val throwable = AppHelper.toResponseThrowable(it, -1000)
    throwable.printStackTrace()
    LogUtil2.logErrorWithThrowable("ResponseThrowable", (if (msg.isEmpty()) { throwable.toastTips() } else { "$msg -- ${throwable.toastTips()}" }), throwable.cause)
    return throwable
}

/**
 * Converts and logs the throwable, then toasts its message, with the code in parentheses when
 * withCode is true and msg joined directly in front. E.g. msg "Load failed:", message "timeout"
 * and code 504 give "Load failed:timeout(504)".
 */
fun handleThrowable(it: Throwable, msg: String = "", withCode: Boolean = true): ResponseThrowable{
    val throwable = convertThrowable(it, msg)
    val tipMsg = if (withCode){ "${throwable.respMessage}(${throwable.respCode})" } else { "${throwable.respMessage}" }
    val lastMsg = when {
        msg.isEmpty() -> { tipMsg }
        else -> { "$msg$tipMsg" }
    }
    ToastUtils2.showToastSafe(lastMsg)
    return throwable
}
