/*
 * Accumulates styled text for one message row in a SpannableStringBuilder. Null or empty pieces
 * are skipped, so calls can be chained freely.
 */
package app.chat.room

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView
import span.DrawableSpan

/**
 * Utility to build spannable text for message rows.
 */
class SpannableTextBuilder(private val textView: TextView) {
    val builder = SpannableStringBuilder()

    fun append(text: CharSequence?): SpannableTextBuilder {
        if (TextUtils.isEmpty(text)) return this
        builder.append(text)
        return this
    }

    fun appendWithSpans(text: CharSequence?, vararg spans: Any?): SpannableTextBuilder {
        if (TextUtils.isEmpty(text)) return this
        val start = builder.length
        builder.append(text)
        for (span in spans) {
            // Each span covers only the text just appended, and null spans are skipped.
            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span's start join it, while text
            // at its end does not.
            if (span != null) builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun appendBadge(url: String?, width: Int, height: Int): SpannableTextBuilder {
        if (TextUtils.isEmpty(url)) return this
        val start = builder.length
        // A single placeholder character carries the DrawableSpan built from the url and size.
        builder.append("-")
        builder.setSpan(DrawableSpan(ColorDrawable(Color.TRANSPARENT), textView, url, width, height), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }


}
