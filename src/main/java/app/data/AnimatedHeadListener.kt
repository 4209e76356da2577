/*
 * Builds a frame animation from a loaded bitmap and posts it to its ImageView through
 * MainThreadTask, but only while the view's tag still equals the requested URL.
 * ImageUtils.loadHeadWear sets that tag before submitting the request with this listener, so a
 * view rebound to another URL ignores results that arrive late.
 */
package app.data

import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import app.dispatch.MainThreadTask
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.gxqz.yeban.R
import com.bumptech.glide.request.target.Target

class AnimatedHeadListener(val frameDuration: Int, val imageView: ImageView, val url : String) : RequestListener<Bitmap> {

    val tagKey = R.id.head_tag_id

    override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
    ): Boolean {
        val bitmap = resource as Bitmap?
        val list = com.bumptech.glide.f.Q(bitmap)

        val animation = AnimationDrawable()
        val size = list!!.size

        for (index in 0 until size){
            // 减少帧率
            if(index % 3 == 0){
                animation.addFrame(list[index], if(frameDuration == 0)200 else frameDuration*2)
            }
        }

        if ((imageView.getTag(tagKey) as String) == url)
            imageView.post(MainThreadTask(imageView, animation, 7))

        // Returning false lets Glide continue its normal handling of the resource.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ) = false

}
