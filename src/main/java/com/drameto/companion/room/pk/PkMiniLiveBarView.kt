/*
 * A compact PK bar that inflates a layout holding a PkProgressView and an SVGA fire view, and
 * keeps the fire icon where the two sides meet. point starts at 0.5 as a ratio of the bar width.
 * updatePosition clamps it to stay 10 dp from either end, then passes it to the progress view,
 * sets the fire view's left margin and reloads the fire animation. The first layout pass takes the
 * view width as barWidth. Calls to setPoint before then only store the ratio.
 */
package com.drameto.companion.room.pk

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.SvgaLoader
import com.gxqz.yeban.R
import com.drameto.common.utils.dpToPxRounded
import com.opensource.svgaplayer.SVGAImageView

class PkMiniLiveBarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var barWidth = 0
    private var point = 0.5f

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_pk_mini_live_view, this, true);
    }

    var pkProgressView: PkProgressView? = null
    private var fireView : SVGAImageView? = null
    init{
        pkProgressView = findViewById(R.id.v_pk_progress)
        fireView = findViewById(R.id.siv_pk_live)
    }

    fun updatePosition() {
        // Example: with barWidth 200 px and 10 dp equal to 20 px, min is 0.1, so point 0.02
        // becomes 0.1 and 0.97 becomes 0.9.
        val min: Float = 10.dpToPxRounded.toFloat() / barWidth
        point = when {
            point < min -> min
            point > 1 - min -> 1 - min
            else -> point
        }
        pkProgressView!!.point = point
        Log.d("fssaff + point",""+point)
        Log.d("fssaff + width",""+barWidth)

            ((fireView!!.layoutParams) as ConstraintLayout.LayoutParams).run {
                 // Left margin is barWidth times point minus 10 dp, e.g. 200 * 0.5 - 20 = 80 px.
                 // The cast throws if the parent's params are not ConstraintLayout ones.
                 leftMargin = ((barWidth * point) - 10.dpToPxRounded.toFloat()).toInt()
            }

        fireView!!.run {
           // Assigning layoutParams back makes the view pick up the edited margin.
           layoutParams = ((fireView!!.layoutParams) as ConstraintLayout.LayoutParams)
        }
        SvgaLoader.instance.loadWithParams(
            fireView,
            "SVGA/svga_pk_live_fire.svga",
            0,
            null,
            0
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (barWidth == 0) {
            barWidth = width
            updatePosition()
        }
    }

    // Function to set progress ratio manually
    fun setPoint(ratio: Float) {
        point = ratio
        if (barWidth != 0) {
            updatePosition()
        }
    }

    // Function to modify the bar width manually
    fun setWidth(newWidth: Int) {
        // newWidth is in dp and converted to px, and the position is recomputed immediately.
        barWidth = newWidth.dpToPxRounded
        updatePosition()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
