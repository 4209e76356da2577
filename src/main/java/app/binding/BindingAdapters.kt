/*
 * Data-binding adapters that load remote images into ImageViews from layout attributes, delegating
 * to ImageUtils and, for the plain case, calling Glide directly.
 */
package app.binding

import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.data.ImageUtils
import com.bumptech.glide.Glide
import android.graphics.drawable.Drawable

object BindingAdapters {
    @JvmStatic
    @BindingAdapter(value = ["avatarUrl"], requireAll = false)
    fun loadAvatar(imageView: ImageView, url: String?) {
        if (imageView.context == null) return
        ImageUtils.loadAvatar(imageView.context, url, imageView)
    }

    @JvmStatic
    @BindingAdapter(value = ["imgUrl", "defaultImage", "isRound"], requireAll = false)
    fun loadImageWithDefault(
        imageView: ImageView,
        imgUrl: String?,
        defaultDrawable: Int,
        isRound: Boolean
    ) {
        // A non-zero defaultDrawable wins over isRound; because requireAll is false, an unset
        // defaultImage arrives as 0 and an unset isRound as false, which sends the call to the
        // plain Glide branch.
        if (defaultDrawable != 0) {
            ImageUtils.loadTransformedImage(imageView.context, imgUrl ?: "", imageView, defaultDrawable)
        } else if (isRound) {
            ImageUtils.loadImageInto(imageView.context, imgUrl ?: "", imageView, 0)
        }else{
            val context = imageView.context
            val url = imgUrl ?: ""

            // A null or empty URL, or a destroyed context, skips the load entirely, so the view
            // keeps whatever image it already had.
            if (!TextUtils.isEmpty(url) && !ImageUtils.isContextDestroyed(context)) {
                // With a null placeholder and a null error drawable and no animation, the view is
                // cleared while loading and left empty if the load fails.
                Glide.with(context)
                    .load(ImageUtils.buildImageUrl(url))
                    .dontAnimate()
                    .placeholder(null)
                    .error(null as Drawable?)
                    .into(imageView)
            }
        }
    }

    // Round image with a light border
    @JvmStatic
    @BindingAdapter(value = [
        "imgUrlRound"
    ], requireAll = false)
    /**
     * Border colour and width are fixed here. This adapter takes no defaultImage, borderColor
     * or borderWidth attribute.
     */
    fun loadRoundImage(imageView: ImageView, imgUrlRound: String?) {
        ImageUtils.loadRoundedImage(imageView.context, imgUrlRound,null,imageView,"#F1EDFF",0.5f)
    }

}
