/*
 * Adapts a Glide load to a bitmap callback. A loaded bitmap is passed on as is, a failure passes a
 * copy of the error drawable, and clearing does nothing.
 */
package ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drameto.companion.game.forevermark.BitmapCallbackHolder

/**
 * Glide target that hands the loaded bitmap to [callback].
 */
class BitmapLoadTarget(private val callback: BitmapCallbackHolder, private val context: Context) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.deliverBitmap(resource)
    }

    /**
     * When no error drawable is set, a failure delivers nothing, so the callback is never called.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A copy, as the receiver may recycle the bitmap it is handed.
        errorDrawable?.let { callback.deliverBitmap(it.toBitmap().copy(Bitmap.Config.ARGB_8888, false)) }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
