/*
 * Mini-window view for the PK result, built by inflating view_pk_in_room_result_mini into itself.
 */
package com.drameto.companion.room.pk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.gxqz.yeban.R

class PkResultMiniView : ConstraintLayout{
    /**
     * A null context throws here. The layout is inflated in init right after the superclass is
     * built.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    init {
        LayoutInflater.from(context).inflate(R.layout.view_pk_in_room_result_mini, this)
    }
}
