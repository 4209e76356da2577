/*
 * Binds a RoomInfo to a room list item: the room avatar, title, heat count and up to ten mic-user
 * avatar slots, plus a looping hot animation and a click handler on the root layout. Each setter
 * stores its variable, ORs a bit into dirtyFlags and requests a rebind. executeBindings later
 * takes and clears the flags under the lock and updates only the views those bits cover. The
 * presenter drives no views; it is read only on a root click, which passes the room's uid and heat
 * to its listener.
 */
package app.databinding

import android.graphics.drawable.AnimationDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.BindingAdapters
import app.callback.OnClickListener
import app.presenter.RoomPresenter
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.room.bean.RoomInfo

/**
 * The bindings array is indexed by slot, and each slot must hold the view type it is cast to here,
 * or construction fails with a ClassCastException.
 */
class RoomItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RoomItemBindingBase2(
    bindingComponent,
    root,
    bindings[5] as ImageView,
    bindings[6] as ImageView,
    bindings[1] as ImageView,
    bindings[16] as ImageView,
    bindings[15] as ImageView,
    bindings[14] as ImageView,
    bindings[13] as ImageView,
    bindings[12] as ImageView,
    bindings[11] as ImageView,
    bindings[10] as ImageView,
    bindings[9] as ImageView,
    bindings[8] as ImageView,
    bindings[3] as TextView,
    bindings[4] as TextView
), OnClickListener.Listener {

    /**
     * mapBindings fills a 19-slot array from the root's tree; views listed in sViewsWithIds are
     * found by id and land in slots 17 and 18.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds)
    )

    /**
     * Starts at -1 so every bit is set before the first pass; 0x1 marks roomInfo, 0x2 the
     * presenter and 0x8 a full rebind. Read and written only under this object's lock.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val rootLayout: ConstraintLayout

    @JvmField
    val hotIcon: ImageView

    @JvmField
    val mboundView7: TextView

    /**
     * Created with source id 1 and routes clicks to _internalCallbackOnClick; it is attached to
     * rootLayout only during a full rebind.
     */
    @JvmField
    val mboundView2: OnClickListener

    init {
        // The tags only served to locate views during mapBindings, so each bound view's tag is
        // reset to null.
        slot0.tag = null
        badge.tag = null
        roomAvatar.tag = null
        slot1.tag = null
        slot2.tag = null
        slot3.tag = null
        slot4.tag = null
        slot5.tag = null
        slot6.tag = null
        slot7.tag = null
        slot8.tag = null
        slot9.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        hotIcon = bindings[2] as ImageView
        hotIcon.tag = null
        mboundView7 = bindings[7] as TextView
        mboundView7.tag = null
        heatText.tag = null
        titleText.tag = null
        // mboundView2 is built before invalidateAll, so it already exists when the scheduled full
        // rebind attaches it to the root.
        setRootTag(root)
        mboundView2 = OnClickListener(this, 1)
        invalidateAll()
    }

    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int) {
        // Both variables are read once, so the null check and the call see the same values; a
        // click before both are set does nothing.
        val presenter = mPresenter
        val roomInfo = mRoomInfo
        if (presenter != null && roomInfo != null) {
            val roomInfoUid = roomInfo.uid
            val roomInfoHeat = roomInfo.heat
            LogUtil2.logDebugTagged("devlog", "called jump heat == $roomInfoHeat")
            presenter.listener.onJump(roomInfoUid, roomInfoHeat)
        }
    }

    /**
     * Bit 0x2 is never tested by executeBindings, so a presenter change redraws nothing; the new
     * presenter is used at the next click.
     */
    override fun setPresenter(presenter: RoomPresenter?) {
        mPresenter = presenter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Bit 0x1 makes the next pass rebuild every room view; property id 11 is the same id
     * setVariable maps to roomInfo.
     */
    override fun setRoomInfo(roomInfo: RoomInfo?) {
        mRoomInfo = roomInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val roomInfo = mRoomInfo
        // 0x9 covers a roomInfo change or a full rebind. With a null roomInfo the size is 0 and
        // the avatar and title are null, so all mic slots are gone and the heat text reads "0".
        if ((dirtyFlags and 0x9L) != 0L) {
            var roomInfoMicUserAvatars: ArrayList<String>? = null
            var roomInfoAvatar: String? = null
            var roomInfoTitle: String? = null
            var roomInfoHeat = 0
            if (roomInfo != null) {
                roomInfoMicUserAvatars = roomInfo.micUserAvatars
                roomInfoAvatar = roomInfo.avatar
                roomInfoTitle = roomInfo.title
                roomInfoHeat = roomInfo.heat
            }
            val size = roomInfoMicUserAvatars?.size ?: 0
            val heatString = "" + roomInfoHeat
            // Seats beyond the number of mic users get an empty avatar and are hidden.
            val mic0 = if (size > 0) ViewDataBinding.getFromList(roomInfoMicUserAvatars, 0) else ""
            val mic1 = if (size > 1) ViewDataBinding.getFromList(roomInfoMicUserAvatars, 1) else ""
            val mic2 = if (size > 2) ViewDataBinding.getFromList(roomInfoMicUserAvatars, 2) else ""
            val mic3 = if (size > 3) ViewDataBinding.getFromList(roomInfoMicUserAvatars, 3) else ""
            val mic4 = if (size > 4) ViewDataBinding.getFromList(roomInfoMicUserAvatars, 4) else ""
            val mic5 = if (size > 5) ViewDataBinding.getFromList(roomInfoMicUserAvatars, 5) else ""
            val mic6 = if (size > 6) ViewDataBinding.getFromList(roomInfoMicUserAvatars, 6) else ""
            val mic7 = if (size > 7) ViewDataBinding.getFromList(roomInfoMicUserAvatars, 7) else ""
            val mic8 = if (size > 8) ViewDataBinding.getFromList(roomInfoMicUserAvatars, 8) else ""
            val mic9 = if (size > 9) ViewDataBinding.getFromList(roomInfoMicUserAvatars, 9) else ""
            // 0 is View.VISIBLE and 8 is View.GONE. slot0, the badge and mboundView7 share this
            // value; with size 3, slots 0 to 2 show and slots 3 to 9 are gone.
            val micVisibility = if (size > 0) 0 else 8

            slot0.visibility = micVisibility
            BindingAdapters.loadImageWithDefault(slot0, mic0, 0, true)
            badge.visibility = micVisibility
            BindingAdapters.loadImageWithDefault(roomAvatar, roomInfoAvatar, 8, false)
            slot1.visibility = if (size > 1) 0 else 8
            BindingAdapters.loadRoundImage(slot1, mic1)
            slot2.visibility = if (size > 2) 0 else 8
            BindingAdapters.loadRoundImage(slot2, mic2)
            slot3.visibility = if (size > 3) 0 else 8
            BindingAdapters.loadRoundImage(slot3, mic3)
            slot4.visibility = if (size > 4) 0 else 8
            BindingAdapters.loadRoundImage(slot4, mic4)
            slot5.visibility = if (size > 5) 0 else 8
            BindingAdapters.loadRoundImage(slot5, mic5)
            slot6.visibility = if (size > 6) 0 else 8
            BindingAdapters.loadRoundImage(slot6, mic6)
            slot7.visibility = if (size > 7) 0 else 8
            BindingAdapters.loadRoundImage(slot7, mic7)
            slot8.visibility = if (size > 8) 0 else 8
            BindingAdapters.loadRoundImage(slot8, mic8)
            slot9.visibility = if (size > 9) 0 else 8
            BindingAdapters.loadRoundImage(slot9, mic9)
            mboundView7.visibility = micVisibility
            TextViewBindingAdapter.setText(heatText, heatString)
            TextViewBindingAdapter.setText(titleText, roomInfoTitle)
        }
        // Only a full rebind (the first pass or invalidateAll) attaches the click listener and
        // starts the hot animation. The cast requires anim_tag_hot_1 to be an animation drawable,
        // and isOneShot false makes it loop.
        if ((dirtyFlags and 0x8L) != 0L) {
            rootLayout.setOnClickListener(mboundView2)
            val hotIcon = this.hotIcon
            val animDrawable = AppCompatResources.getDrawable(hotIcon.context, R.drawable.anim_tag_hot_1) as AnimationDrawable
            animDrawable.isOneShot = false
            animDrawable.start()
            hotIcon.setImageDrawable(animDrawable)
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
     * The value is assigned rather than ORed, which drops pending 0x1 or 0x2 bits. This loses
     * nothing, because 0x8 alone passes both tests in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Id 11 sets roomInfo and id 3 the presenter. Id 8 returns true without storing the value, and
     * any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            setRoomInfo(variable as RoomInfo?)
        } else if (3 == variableId) {
            setPresenter(variable as RoomPresenter?)
        } else {
            if (8 != variableId) {
                return false
            }
            variable as Int?
        }
        return true
    }

    /**
     * No observable fields are registered here, so a field change never triggers a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Maps the ids of views that have no binding expression to slots 17 and 18; it is filled once
     * when the class loads.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.iv_room_bg, 17)
            sViewsWithIds.put(R.id.ll_heat, 18)
        }
    }
}
