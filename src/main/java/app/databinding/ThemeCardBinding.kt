/*
 * Binds a BgInfo theme to a card: a rounded, center-cropped cover loaded with Glide, a play icon
 * shown only when the theme has an effect, the name and a type label. setBgInfo stores the value,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings clears the
 * flags under the lock and redraws the whole card when either bit is set. Cover URLs that match
 * the CDN check get size, format and quality parameters appended before loading.
 */
package app.databinding

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.utils.ContextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gxqz.yeban.R
import com.drameto.companion.decoration.bean.BgInfo

/**
 * Each bindings slot must hold the type it is cast to, or construction throws a
 * ClassCastException.
 */
class ThemeCardBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : BgInfoBaseBinding(
    bindingComponent,
    root,
    bindings[5] as FrameLayout,
    bindings[8] as View,
    bindings[6] as TextView,
    bindings[4] as TextView
) {

    /**
     * Builds a 9-slot array. Slots 5 to 8 come from the ids in sViewsWithIds, and slot 4 is the
     * label view passed to the base class.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    /**
     * -1 sets every bit before the first pass; 0x1 marks bgInfo and 0x2 a full rebind. Read and
     * written only under this object's lock.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val coverImage: ImageView

    @JvmField
    val playIcon: ImageView

    @JvmField
    val nameText: TextView

    init {
        (bindings[0] as LinearLayout).tag = null
        coverImage = bindings[1] as ImageView
        coverImage.tag = null
        playIcon = bindings[2] as ImageView
        playIcon.tag = null
        nameText = bindings[3] as TextView
        nameText.tag = null
        labelText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Property id 1 is the same id setVariable maps to bgInfo.
     */
    override fun setBgInfo(bgInfo: BgInfo?) {
        mBgInfo = bgInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        // The locals keep their null, 0 and visible defaults unless a relevant bit is set; both
        // tests below use the same mask, so the second always runs when the first did.
        val bgInfo = mBgInfo
        var bgInfoPic: String? = null
        var bgInfoName: String? = null
        var bgInfoLabelType = 0
        var playIconVisibility = 0
        // 4 is View.INVISIBLE, so a card without an effect keeps the icon's space; a null bgInfo
        // hides the icon too.
        if ((dirtyFlags and 0x3L) != 0L) {
            var bgInfoEffect: String? = null
            if (bgInfo != null) {
                bgInfoPic = bgInfo.pic
                bgInfoName = bgInfo.name
                bgInfoLabelType = bgInfo.labelType
                bgInfoEffect = bgInfo.effect
            }
            // the play icon only shows for themes that have an effect
            playIconVisibility = if (!TextUtils.isEmpty(bgInfoEffect)) 0 else 4
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            val coverImage = this.coverImage
            // No load starts for a null or empty pic, or when ContextUtils reports the context
            // destroyed; the cover then keeps its previous image.
            if (coverImage.context != null) {
                val context = coverImage.context
                val url = bgInfoPic
                if (url != null && !TextUtils.isEmpty(url) && !ContextUtils.isDestroyed(context)) {
                    val builder = StringBuilder(url)
                    // images on the own CDN are resized and compressed on the server side
                    if (url.contains("img.cdn.example")) {
                        // Example: a.png becomes
                        // a.png?imageslim|imageView2/1/w/220/h/220|imageView2/1/format/webp/q/75.
                        // A .gif skips the webp part, and a URL that already has a query gets no
                        // ?imageslim.
                        if (!url.contains("?")) {
                            builder.append("?imageslim")
                        }
                        builder.append("|imageView2/1/w/220/h/220")
                        if (!url.contains(".gif")) {
                            builder.append("|imageView2/1/format/webp")
                        }
                        builder.append("/q/75")
                    }
                    // DiskCacheStrategy.ALL keeps both the fetched data and the transformed result
                    // on disk.
                    val request = Glide.with(context)
                        .load(builder.toString())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    // CenterCrop runs before RoundedCorners, so the corners are rounded on the
                    // cropped bitmap; the radius is common_cover_round_size in pixels.
                    val transformation = MultiTransformation<Bitmap>(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.common_cover_round_size))
                    )
                    // default_cover shows while loading and again if the load fails.
                    request.transform(transformation)
                        .placeholder(R.mipmap.default_cover)
                        .error(R.mipmap.default_cover)
                        .into(coverImage)
                }
            }
            playIcon.visibility = playIconVisibility
            TextViewBindingAdapter.setText(nameText, bgInfoName)
            val labelText = this.labelText
            // Types 1, 3 and 4 each set a background shape and a fixed one-character label. Any
            // other type leaves the label's background and text as they were.
            if (bgInfoLabelType != 1) {
                if (bgInfoLabelType != 3) {
                    if (bgInfoLabelType == 4) {
                        labelText.setBackgroundResource(R.drawable.shape_circle_blue)
                        labelText.text = "\u4e13"
                    }
                } else {
                    labelText.setBackgroundResource(R.drawable.shape_circle_red_f72732)
                    labelText.text = "\u9650"
                }
            } else {
                labelText.setBackgroundResource(R.drawable.shape_circle_2eb68df0)
                labelText.text = "\u65b0"
            }
        }
    }

    /**
     * True while any dirty bit is set, including the initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * The value is assigned, which drops a pending 0x1, but the 0x3 test still redraws the whole
     * card.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 1 is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setBgInfo(variable as BgInfo?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Maps the ids of views that have no binding expression to slots 5 through 8; it is filled
     * once when the class loads.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.cv_theme_card, 5)
            sViewsWithIds.put(R.id.tv_name, 6)
            sViewsWithIds.put(R.id.theme_play_btn, 7)
            sViewsWithIds.put(R.id.frame, 8)
        }
    }
}
