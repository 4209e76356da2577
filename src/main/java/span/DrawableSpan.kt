/*
 * getDrawable always returns the current drawable field. The field starts as the placeholder and
 * is replaced once, when the Glide target receives the image.
 */
package span

import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * An image in a text, width x height: the placeholder until the image at url is loaded, then the
 * image, and the text view is redrawn.
 */
class DrawableSpan(
    private var drawable: Drawable,
    private val textView: TextView,
    url: String?,
    private val width: Int,
    private val height: Int
) : DynamicDrawableSpan() {

    init {
        // Bounds are set before the first measure, so the span takes width x height from the
        // start. The loaded image gets the same bounds, so the line never changes size.
        drawable.setBounds(0, 0, width, height)
        Glide.with(textView).load(url).into(object : CustomTarget<Drawable>(width, height) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                resource.setBounds(0, 0, width, height)
                drawable = resource
                // invalidate only redraws. A failed load leaves the placeholder in place.
                textView.invalidate()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    override fun getDrawable(): Drawable {
        return drawable
    }
}
