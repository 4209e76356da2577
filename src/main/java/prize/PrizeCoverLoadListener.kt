/*
 * Each successful load appends one particle to the cover's partilcles list. The particle is sized
 * by the cover's viewWidth and viewHeight as they stand when the load finishes. Clearing the load
 * leaves the list alone.
 */
package prize

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drameto.companion.wiget.prizecover.PrizeCover
import h7.PrizeParticle

/**
 * Glide target of a prize image: the loaded bitmap joins [cover] as a new particle.
 */
class PrizeCoverLoadListener(private val cover: PrizeCover) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        cover.partilcles.add(PrizeParticle(resource, cover.viewWidth, cover.viewHeight))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
