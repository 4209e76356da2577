/*
 * A Runnable that removes two views, first view and then listView, from the ViewGroup held in
 * target; run never reads kind.
 */
package com.netease.nimlib.push

import android.view.View
import android.view.ViewGroup

/**
 * Delayed task of the lucky-bag animation; kind 1 takes the bag image and its gift list out of
 * their parent.
 */
class i_2(
    @JvmField val target: Any?,
    @JvmField val view: Any?,
    @JvmField val listView: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val parent = target as ViewGroup
        parent.removeView(view as View)
        parent.removeView(listView as View)
    }
}
