/*
 * A click listener with no fields or behaviour, kept as one shared instance for every view that
 * uses it.
 */
package com.drameto.companion.room.dialog

import android.view.View

/**
 * Single shared instance. It holds no state, so a click on the view it is set on only stops there.
 */
class DismissClickListener private constructor() : View.OnClickListener {
    /**
     * Has no body, so handling a click changes nothing.
     */
    override fun onClick(v: View) {
    }

    companion object {
        @JvmField
        val instance = DismissClickListener()
    }
}
