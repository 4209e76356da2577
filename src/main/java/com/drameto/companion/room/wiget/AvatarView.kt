/*
 * Compound avatar widget that inflates an avatar layout and gives each child view a square size.
 * The sizes come from dimension resources unless XML attributes override them. After construction,
 * chainable setters load the avatar image, add a border, show or clear a head-wear frame, and hide
 * the badge. Each setter returns the same view, so calls can be chained. loadAvatar does nothing
 * when the hosting activity is finishing or destroyed.
 */
package com.drameto.companion.room.wiget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.gxqz.yeban.R
import com.drameto.companion.decoration.bean.HeadWearInfo
import app.databinding.SvgaAvatarBinding
import app.data.ImageUtils

class AvatarView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * These resource values are defaults; init replaces them with any matching attribute values
     * before sizing the children.
     */
    private var avatarHeight = resources.getDimension(R.dimen.avatar_height)
    private var headWearHeight = resources.getDimension(R.dimen.head_wear_height)
    private var svgaHeadWearHeight = resources.getDimension(R.dimen.svga_head_wear_height)
    private var onlineBgHeight = resources.getDimension(R.dimen.online_bg_height)
    private var liveBgHeight =resources.getDimension(R.dimen.live_bg_height)
    private var defaultAvatarRes: Int = R.mipmap.default_avatar

    private lateinit var binding: SvgaAvatarBinding

    init {
        // The layout is inflated with attachToRoot false and then added by the explicit addView
        // below, so the root is attached exactly once.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_avatar,
            this,
            false
        )

        addView(binding.root)
        // With no attrs, for example when the view is created in code, array stays null and every
        // resource default is kept.
        val array = attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.UserAvatarView
            )
        }
        if (array != null) {
            // attribute indices within R.styleable.UserAvatarView
            avatarHeight = array.getDimension(1, avatarHeight)
            headWearHeight = array.getDimension(2, headWearHeight)
            svgaHeadWearHeight = array.getDimension(5, svgaHeadWearHeight)
            onlineBgHeight = array.getDimension(4, onlineBgHeight)
            liveBgHeight = array.getDimension(3, liveBgHeight)
            defaultAvatarRes = array.getResourceId(0, defaultAvatarRes)
            // Recycling must come after the last read from the array, because a recycled
            // TypedArray cannot be queried.
            array.recycle()
        }

        // Local copies take the values resolved above, so the sizing blocks below use the final
        // sizes.
        val avatarHeight = avatarHeight
        val headWearHeight = headWearHeight
        val svgaHeadWearHeight = svgaHeadWearHeight
        val onlineBgHeight = onlineBgHeight
        val liveBgHeight = liveBgHeight

        // Every child is made square, and the float dimension is truncated by toInt, so a size of
        // 52.7 px becomes 52.
        binding.avatarImage.run {
            // Assigning layoutParams back to the view requests a new layout; this needs the
            // inflated child to already have non-null params.
            layoutParams = layoutParams.apply {
                height = avatarHeight.toInt()
                width = avatarHeight.toInt()
            }
        }

        binding.iconView.run {
            layoutParams = layoutParams.apply {
                height = liveBgHeight.toInt()
                width = liveBgHeight.toInt()
            }
        }

        binding.frameView.run {
            layoutParams = layoutParams.apply {
                height = headWearHeight.toInt()
                width = headWearHeight.toInt()
            }
        }

        // The !! throws if the binding has no svgaView.
        binding.svgaView!!.run {
            layoutParams = layoutParams.apply {
                height = svgaHeadWearHeight.toInt()
                width = svgaHeadWearHeight.toInt()
            }
        }

        binding.badgeView.run {
            layoutParams = layoutParams.apply {
                height = onlineBgHeight.toInt()
                width = onlineBgHeight.toInt()
            }
        }
    }

    /**
     * When no holder is passed, the default placeholder comes from defaultAvatarRes, so an XML
     * override applies.
     */
    fun loadAvatar(avatar: String?, holder: Int = defaultAvatarRes): AvatarView {
        if (context is Activity) {
            // Loading into a finishing or destroyed activity is skipped, and the view comes back
            // unchanged.
            if ((context as Activity).isFinishing || (context as Activity).isDestroyed) {
                return this
            }
        }

        // A null or empty URL shows the placeholder resource and starts no image load.
        if (avatar.isNullOrEmpty()) {
            binding.avatarImage.setImageResource(holder)
        } else {
            ImageUtils.loadAvatar(context, avatar, binding.avatarImage)
        }
        return this
    }

    fun setBorder(color: Int, size: Int): AvatarView {
        binding.avatarImage.borderColor = color
        binding.avatarImage.borderWidth = size
        return this
    }

    /**
     * A missing info or an empty effect hides the frame as INVISIBLE, which keeps its space, and
     * clears any old drawable.
     */
    fun setHeadWear(info: HeadWearInfo?): AvatarView {
        if (info == null || info.effect.isNullOrEmpty()) {
            binding.frameView.visibility = View.INVISIBLE
            binding.frameView.setImageDrawable(null)
            return this
        }
        binding.frameView.visibility = View.VISIBLE
        // effect is known to be non-empty here because of the check above.
        ImageUtils.loadHeadWear(info.effect!!, info.timeInterval, binding.frameView)
        return this
    }

    fun hideOnlineBg(): AvatarView {
        binding.badgeView.visibility = View.INVISIBLE
        binding.badgeView.setImageDrawable(null)
        return this
    }

    /**
     * Behaves like loadAvatar with the default placeholder.
     */
    fun setAvatar(avatar: String?): AvatarView {
        loadAvatar(avatar, defaultAvatarRes)
        return this
    }
}
