/*
 * Converts a Glide drawable result into a 200x200 bitmap and passes it to a BitmapCallbackHolder.
 * On failure or clearing, the holder still gets a bitmap: the supplied drawable scaled to 200x200,
 * or, when there is none, the placeholder resource decoded at its own size.
 */
package app.data

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.gxqz.yeban.R
import com.drameto.companion.game.forevermark.BitmapCallbackHolder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DrawableTarget(val target: BitmapCallbackHolder, val context : Context) : CustomTarget<Drawable>() {
    val width = 200
    val height = 200
    val placeholderResId = R.mipmap.ic_empty_default_gift

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

        val target = resource.toBitmap(width, height)

        this.target.deliverBitmap(target)
    }
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Failure reuses the clear path, so the holder gets a bitmap here as well.
        onLoadCleared(errorDrawable)
    }
    override fun onLoadCleared(errorDrawable: Drawable?) {
        val bitmap = errorDrawable?.toBitmap(width,height) ?: BitmapFactory.decodeResource(context.resources, placeholderResId)
        target.deliverBitmap(bitmap)
    }
}
