/*
 * Global-layout listener that shortens a TextView once its last line is ellipsized: it cuts the
 * text four characters before the ellipsis start and appends "~". The pending flag makes the
 * rewrite happen once, so later layout passes return early, including the pass the new text
 * triggers.
 */
package com.drameto.companion.utils

import android.view.ViewTreeObserver
import android.widget.TextView

class EllipsisTextListener(private val textView: TextView) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private var pending = true

    override fun onGlobalLayout() {
        if (!pending) return
        val layout = textView.layout

        println("layout2是$layout")
        if (textView == null || layout == null) return
        val lineCount = layout.lineCount
        if (lineCount < 0) return
        val lastLineIndex = lineCount - 1
        // Until an ellipsis appears, pending stays true, so every later layout pass checks again.
        if (layout.getEllipsisCount(lastLineIndex) == 0) return
        val text = textView.text.toString()
        var newText = text
        try {
            // E.g. ellipsis start 20 keeps characters 0–15 plus "~"; a start below 4 throws, and
            // the text stays unchanged.
            newText = text.substring(0, layout.getEllipsisStart(lastLineIndex) - 4) + "~"
        } catch (e: Exception) {
            newText = text
        }
        // 截断到省略起点前 4 个字符处，并以 "~" 结尾
        textView.text = newText
        pending = false
    }
}
