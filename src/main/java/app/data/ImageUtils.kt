/*
 * Rewrites image URLs on the img.media.example host by adding imageslim resize, webp and quality
 * parameters, then loads them with Glide using per-use transforms and placeholders. Most loaders
 * return early on an empty URL or a null or destroyed Activity context, then pass the URL through
 * buildImageUrl. loadBitmap is the one blocking call: it waits for Glide and redraws the result
 * into a new Bitmap. loadHeadWear submits a bitmap request whose AnimatedHeadListener does the
 * display, matched to the view through the head_tag_id tag.
 */
package app.data

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gxqz.yeban.R
import com.drameto.common.utils.dpToPxFloat
import com.drameto.common.utils.dpToPxRounded
import com.drameto.companion.NightApplication
import java.util.concurrent.ExecutionException
import kotlin.math.max

object ImageUtils {
    /**
     * The webp segment is skipped for URLs containing ".gif", but "/q/75" is always appended; e.g.
     * "a.png" adds "|imageView2/1/format/webp/q/75", while "a.gif" adds only "/q/75".
     */
    fun appendSlimParams(builder : StringBuilder, url: String){

        //添加webp
        if (!url.contains(".gif")) {
            builder.append("|imageView2/1/format/webp")
        }
        //质量压缩
        builder.append("/q/").append(75)
    }

    /**
     * A null context counts as destroyed; contexts that are not Activities never do.
     */
    @JvmStatic
    fun isContextDestroyed(context: Context?): Boolean {
        if (context == null) {
            return true
        }
        return if (context is Activity) {
            context.isDestroyed
        } else {
            false
        }
    }


    @Throws(ExecutionException::class, InterruptedException::class)
    fun loadBitmap(avatarUrl: String): Bitmap {
        val sb = StringBuilder(avatarUrl)
        if (avatarUrl.contains("img.media.example")) {
            if (!avatarUrl.contains("?")) {
                sb.append("?imageslim")
            }
            sb.append("|imageView2/1/w/").append(100).append("/h/").append(100)

            appendSlimParams(sb, avatarUrl)
        }
        val picture = Glide
            .with(NightApplication.application()!!.applicationContext)
            .load(sb.toString())
            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().disallowHardwareConfig()
        // 同步等待加载完成
        val futureTarget = picture.submit()
        val drawable: Drawable = futureTarget.get()
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // Opaque drawables use RGB_565, which takes half the memory of ARGB_8888; any other
        // opacity keeps the alpha channel.
        val bitmap =
            Bitmap.createBitmap(w, h, if (drawable.opacity == PixelFormat.OPAQUE) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * When the URL already carries "imageslim&" and is not a gif, format and quality are inserted
     * into that parameter, e.g. "x?imageslim&v=1" becomes
     * "x?imageslim|imageView2/1/format/webp/q/75&v=1". Otherwise only URLs on the media host get
     * parameters appended; all other URLs come back unchanged.
     */
    fun buildImageUrl(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        var newUrl = url
        if (url.contains("imageslim&")
            && !url.contains(".gif")
        ) {
            newUrl = url.replace(
                "imageslim&",
                "imageslim|imageView2/1/format/webp/q/" + 75 + "&"
            )
        } else {
            val sb = StringBuilder(url)
            if (url.contains("img.media.example")) {
                if (!url.contains("?")) {
                    sb.append("?imageslim")
                }

                appendSlimParams(sb, url)
            }
            newUrl = sb.toString()
        }
        return newUrl
    }

    /**
     * Follows the same two branches as buildImageUrl but sizes to 40x40; the replace branch adds
     * no quality segment, while the append branch gets one from appendSlimParams.
     */
    fun buildAvatarUrl(url: String?): String {
        if (url == null || TextUtils.isEmpty(url)) {
            return ""
        }
        var newUrl: String = url
        if (url.contains("imageslim&")
            && !url.contains(".gif")
        ) {
            newUrl = url.replace(
                "imageslim&",
                "imageslim|imageView2/1/w/" + 40 + "/h/" + 40 + "/format/webp&"
            )
        } else {
            val sb = StringBuilder(url)
            if (url.contains("img.media.example")) {
                if (!url.contains("?")) {
                    sb.append("?imageslim")
                }
                sb.append("|imageView2/1/w/").append(40).append("/h/").append(40)

                appendSlimParams(sb, url)
            }
            newUrl = sb.toString()
        }
        return newUrl
    }


    /**
     * Asks for a 200x200 image and falls back to default_user_head for both placeholder and error.
     */
    fun loadAvatar(context: Context?, avatarUrl: String?, view : ImageView?) {
        if (context == null || avatarUrl == null || TextUtils.isEmpty(avatarUrl) || isContextDestroyed(context)) {
            return
        }
        val sb = StringBuilder(avatarUrl)
        if (avatarUrl.contains("img.media.example")) {
            if (!avatarUrl.contains("?")) {
                sb.append("?imageslim")
            }
            sb.append("|imageView2/1/w/").append(200).append("/h/").append(200)

            appendSlimParams(sb, avatarUrl)
        }
        val newUrl = sb.toString()
        loadImageInto(context, newUrl, view, R.mipmap.default_user_head)
    }

    /**
     * Shows a circle-cropped image, with errorHolder used both while loading and on failure.
     */
    fun loadImageInto(
        context: Context?,
        url: String,
        view: ImageView?,
        errorHolder: Int
    ) {
        // A null context is caught here, since isContextDestroyed treats null as destroyed, so the
        // following context!! holds.
        if (TextUtils.isEmpty(url) || isContextDestroyed(context)) {
            return
        }
        val requestBuilder = Glide.with(context!!)
            .load(buildImageUrl(url))
            .dontAnimate()
            .transform(CircleCrop())
            .error(errorHolder)
            .placeholder(errorHolder)
        requestBuilder.into(view!!)
    }


    fun loadHeadWear(headWearUrl: String, duration : Int,  view: ImageView?){
        view?.let {
            if (isContextDestroyed(it.context))
                return

            val url = buildImageUrl(headWearUrl)
            Log.d("loadHeadWear", url)
            // The tag must be set before the request, because AnimatedHeadListener compares it
            // with this URL when the bitmap arrives; a null view makes the call do nothing.
            it.setTag(R.id.head_tag_id, url)
            Glide.with(it).asBitmap()
            .dontAnimate()
            .dontTransform()
            .load(url)
            .listener(AnimatedHeadListener(duration, it, url))
            .submit()
        }

    }

    @JvmStatic
    fun loadCover(context: Context?, cover: String?, imageView: ImageView?) {
        // Cover images are cached at every disk level and show default_cover while loading and on
        // error.
        if (TextUtils.isEmpty(cover) || isContextDestroyed(context)) {
            return
        }
        val requestBuilder = Glide.with(context!!)
            .load(buildImageUrl(cover!!))
            .error(R.mipmap.default_cover)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.default_cover)
            .error(R.mipmap.default_cover)
            .dontAnimate()
        requestBuilder.into(imageView!!)
    }


    fun loadRoundedImage(
        context: Context?,
        url: String?,
        errorDrawable: Drawable?,
        imageView: ImageView?,
        borderHexColor: String?,
        borderWidth: Float
    ) {
        if (TextUtils.isEmpty(url) || isContextDestroyed(context)) {
            return
        }
        // A negative border width is clamped to 0 before the dp-to-pixel conversion.
        val borderWidthPx = borderWidth.coerceAtLeast(0f).dpToPxFloat
        val requestOptions = Glide.with(context!!)
            .load(buildImageUrl(url!!))
            .dontAnimate()
            .placeholder(errorDrawable)
            .error(errorDrawable)
            .transform(
                CenterCrop(),
                CircleCrop(),
                BorderCircleTransformation(
                    borderWidthPx,
                    Color.parseColor(borderHexColor)
                )
            )
        requestOptions.into(imageView!!)
    }


    fun loadTransformedImage(
        context: Context?,
        imgUrl: String,
        iv: ImageView?,
        roundingPx: Int
    ) {
        if (TextUtils.isEmpty(imgUrl) || isContextDestroyed(context)) {
            return
        }
        // The radius is raised to at least 1 before conversion, e.g. 0 becomes 1 dp, because
        // Glide's RoundedCorners rejects a radius of 0.
        val roundingPxFinal = max(1, roundingPx).dpToPxRounded
        val requestOptions = Glide.with(context!!)
            .load(buildImageUrl(imgUrl))
            .dontAnimate()
            .placeholder(null)
            .error(null as Drawable?)
            .transform(
                CenterCrop() ,
                RoundedCorners(roundingPxFinal)
            )
        requestOptions.into(iv!!)
    }
}
