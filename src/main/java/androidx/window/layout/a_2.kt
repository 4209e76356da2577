/*
 * run removes the view in arg from the ViewGroup in target; kind is not read, so every kind does
 * the same.
 */
package androidx.window.layout

import android.view.View
import android.view.ViewGroup

/**
 * Delayed task of the gift animations; kind 4 takes the finished effect view out of its parent.
 */
class a_2(@JvmField val target: Any?, @JvmField val arg: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (target as ViewGroup).removeView(arg as View)
    }
}
