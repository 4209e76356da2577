/*
 * Adds a fixed gap after each RecyclerView child, below it in vertical mode or to its right in
 * horizontal mode, and paints a rectangle over each gap. getItemOffsets reserves the space, and
 * onDraw fills that same band using the same spacing and orientation, so the two must change
 * together.
 */
package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gxqz.yeban.R

/**
 * 分隔线
 */
class DividerDecoration(
    context: Context,
    var orientation: Int,
    var spacing: Int
) : RecyclerView.ItemDecoration() {
    val paint: Paint

    init {
        // Any orientation other than LinearLayoutManager's VERTICAL or HORIZONTAL throws
        // IllegalArgumentException at construction.
        require(!(orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL)) { "请传入正确的参数" }
        TypedValue.applyDimension(
            spacing,
            1f,
            context.resources.displayMetrics
        )
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The paint uses the transparent color resource, so the bands take that color.
        paint.color =
            context.resources.getColor(R.color.transparent)
        paint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Rect's set operator assigns left, top, right and bottom, so vertical gives (0, 0, 0,
            // spacing) and horizontal gives (0, 0, spacing, 0); spacing 8 adds 8 px under each
            // item or to its right.
            outRect[0, 0, 0] = spacing
        } else {
            outRect[0, 0, spacing] = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The band spans the parent's width inside its padding and starts below the child's
            // bottom margin: bottom 100, margin 4 and spacing 8 draw from y 104 to 112.
            val left = 0 + parent.paddingLeft
            val right = parent.measuredWidth - parent.paddingRight - 0

            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                val params = view.layoutParams as RecyclerView.LayoutParams
                val top = view.bottom + params.bottomMargin
                val bottom = top + spacing
                c.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    paint
                )
            }
        } else {
            val top = 0 + parent.paddingTop
            val bottom = parent.measuredHeight - parent.paddingBottom - 0

            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                val params = view.layoutParams as RecyclerView.LayoutParams
                // This mirrors the vertical case: the band spans the padded height and sits right
                // of each child's right margin.
                val left = view.right + params.rightMargin
                val right = left + spacing
                c.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    paint
                )
            }
        }
    }
}
