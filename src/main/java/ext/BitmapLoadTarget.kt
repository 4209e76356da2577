package ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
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

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
