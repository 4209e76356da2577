/*
 * Draws a two-part PK progress bar whose parts meet at point, a ratio of the width. Setting point
 * triggers a redraw. onDraw first paints the whole rounded bar with one paint. It then clips to
 * the left point fraction of the width and paints the same rounded shape with the second paint, so
 * the left part covers the first layer there. Width and height come from onMeasure, and
 * setFirstRed swaps the colour values held by the two paints.
 */
package com.drameto.companion.room.pk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.drameto.common.utils.dpToPxRounded

class PkProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    private val logTag = "PkLiveView"
    /**
     * Built once, on the first draw, from viewWidth and height, and not rebuilt on later size
     * changes.
     */
    private var bounds: RectF? = null
    /**
     * The screen density is truncated to an Int, so a density of 2.75 gives 2.
     */
    private val dpValue: Int = context.getResources().getDisplayMetrics().density.toInt()

    //Progress [0-1], how much of red is on screen
    var point: Float = 0.5f
        set(value) {
            // Every assignment, even of the same value, logs and invalidates.
            field = value
            Log.e(logTag, " point : $value")
            invalidate()
        }

    private val redColor = "#FF3270"
    private val blueColor = "#00D8FF"

    private val bluePaint: Paint = Paint()
        .apply {
            this.isAntiAlias = true
            this.isDither = true
            this.color = Color.parseColor(blueColor)
        }
    private val redPaint: Paint = Paint()
        .apply {
            this.isAntiAlias = true
            this.isDither = true
            this.color = Color.parseColor(redColor)
        }
    private val highlightPaint: Paint =
        Paint()
            .apply {
                this.isAntiAlias = true
                this.isDither = true
                this.color = Color.parseColor(blueColor)
            }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (bounds == null) bounds = RectF(
            0f,
            0f,
            viewWidth.toFloat(),
            height.toFloat()
        )

        canvas.save()
        run { // Blue
            val colorA = Color.parseColor("#3070FF")
            val colorB = Color.parseColor("#3070FF")
            // Both stops use one colour, so the gradient gives a flat fill. It is set on the
            // paint's shader on every draw.
            val shader: Shader = LinearGradient(
                viewWidth * point,
                0f, viewWidth.toFloat(), 0f,
                intArrayOf(colorA, colorB), null, Shader.TileMode.REPEAT
            )
            bluePaint.shader = shader


            // This layer spans the full bounds, and the clipped layer drawn next covers its left
            // part.
            canvas.drawRoundRect(
                bounds!!,
                25.dpToPxRounded.toFloat(),
                25.dpToPxRounded.toFloat(),
                bluePaint
            )
        }
        canvas.restore()

        canvas.save()
        run { // Red
            // Clipping to the left viewWidth * point pixels shows the full rounded shape only
            // there. Example: viewWidth 300 and point 0.4 gives a second layer from 0 to 120 px,
            // with a straight right edge while the outer corners stay rounded.
            canvas.clipRect(
                0f,
                0f, viewWidth * point,
                viewHeight.toFloat()
            )

            val colorA = Color.parseColor("#FF458B")
            val colorB = Color.parseColor("#FF458B")


            val shader: Shader = LinearGradient(
                0f, 0f, viewWidth * point,
                0f, intArrayOf(colorA, colorB), null, Shader.TileMode.REPEAT
            )
            redPaint.shader = shader

            canvas.drawRoundRect(
                bounds!!,
                25.dpToPxRounded.toFloat(),
                25.dpToPxRounded.toFloat(),
                redPaint
            )
        }

        // Restoring removes the clip, so later drawing is not limited to the left part.
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These fields feed onDraw. viewHeight bounds the clip, while bounds uses the View's
        // height.
        viewWidth = measuredWidth
        viewHeight = measuredHeight
    }

    fun setFirstRed(firstRed: Boolean) {
        if (firstRed) {
            // With true the paints keep their initial colour assignment; false exchanges the two.
            bluePaint.color = Color.parseColor("#00D8FF")
            redPaint.color = Color.parseColor("#FF3270")
        } else {
            bluePaint.color = Color.parseColor("#FF3270")
            redPaint.color = Color.parseColor("#00D8FF")
        }
        invalidate()
    }
}
