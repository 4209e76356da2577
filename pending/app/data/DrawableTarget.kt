package app.data

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.gxqz.yeban.R
import com.drameto.companion.game.forevermark.BitmapCallbackHolder
import z.c

class DrawableTarget(val target: BitmapCallbackHolder, val context : Context) : c<Drawable>() {
    val width = 200
    val height = 200
    val placeholderResId = R.mipmap.ic_empty_default_gift

    override fun a(resource: Drawable) {

        // Every drawable is scaled to 200x200, whatever its own aspect ratio.
        val target = resource.toBitmap(width, height)

        this.target.deliverBitmap(target)
    }
    override fun h(errorDrawable: Drawable?) {
        // With no error drawable the placeholder resource is decoded at its own size, not 200x200.
        val bitmap = errorDrawable?.toBitmap(width,height) ?: BitmapFactory.decodeResource(context.resources, placeholderResId)
        target.deliverBitmap(bitmap)
    }
}
