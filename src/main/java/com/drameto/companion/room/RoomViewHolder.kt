/*
 * Holds the voice room's root view and finds its container views from it on demand. Each
 * getter-backed container looks itself up in rootView on first read and keeps the result. So
 * rootView must be set before the first read; a read while rootView is null returns null and tries
 * again on the next read.
 */
package com.drameto.companion.room

import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.gxqz.yeban.R

class RoomViewHolder {
    var rootView: View? = null

    /**
     * Once a container is found, it is not looked up again, even if rootView is later replaced.
     * Assigning null forces a fresh lookup on the next read.
     */
    var titleBarContainer: FrameLayout? = null
        get() {
            if (null == field) {
                field = rootView?.findViewById(R.id.fl_title_bar_container)
            }
            return field
        }

    var roomTagListContainer: FrameLayout? = null
        get() {
            if (null == field) {
                field = rootView?.findViewById(R.id.fl_room_tag_list_container)
            }
            return field
        }

    var micListViewContainer: FrameLayout? = null
        get() {
            if (null == field) {
                field = rootView?.findViewById(R.id.fl_mic_list_view_container)
            }
            return field
        }

    //文本消息界面
    var messageViewContainer: FrameLayout? = null
        get() {
            if (null == field) {
                field = rootView?.findViewById(R.id.fl_message_view_container)
            }
            return field
        }

    var bottomViewContainer: FrameLayout? = null
        get() {
            if (null == field) {
                field = rootView?.findViewById(R.id.fl_bottom_view_container)
            }
            return field
        }

    /**
     * 普通礼物视图容器
     */
    var ordinaryGiftView: FrameLayout? = null
        get() {
            if (null == field) {
                field = rootView?.findViewById(R.id.fl_ordinary_gift_view)
            }
            return field
        }

    /**
     * These fields have no lookup getter and stay null until assigned elsewhere.
     */
    var vsExtra: ViewStub? = null
    var vsNotify: ViewStub? = null
    var flExtra: FrameLayout? = null

    /**
     * GiftEventConsumer also assigns this field directly when it reads null, repeating the same
     * lookup this getter does.
     */
    var singleGiftNotifyContainer: FrameLayout?=null
    get() {
        if (null == field) {
            field = rootView?.findViewById(R.id.fl_singlegift_notify)
        }
        return field
    }

    var btnTest: Button? = null
    get() {
        if (null == field) {
            field = rootView?.findViewById(R.id.btn_test)
        }
        return field
    }


    /**
     * Plain value that starts at 0; nothing in this class reads or changes it.
     */
    var viewIndex: Int = 0
    var ivIcon: ImageView? = null


}
