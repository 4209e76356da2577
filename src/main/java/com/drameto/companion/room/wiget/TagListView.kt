/*
 * Room header strip that inflates the tag layout and registers itself as the click handler. It
 * requests the room's rank data once, at construction. Taps are routed by view id: rank and music
 * taps go to the TagListCallback the host sets, and the notice tag opens a RoomTitleDialog with
 * the room's description and introduction, dropped down under the tapped view. The context must be
 * an AppCompatActivity.
 */
package com.drameto.companion.room.wiget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.cache.UserCache
import app.callback.DispatchCallback
import app.callback.DispatchCallback2
import com.gxqz.yeban.R
import com.drameto.common.utils.setVisibleIf
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.rank.RankModel
import app.databinding.RoomInfoBindingBase
import dialog.RoomTitleDialog
import app.network.ApiFactory

class TagListView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), View.OnClickListener {
    var callback: TagListCallback? = null

    lateinit var mBinding: RoomInfoBindingBase
    private var popup: RoomTitleDialog? = null

    init {
        // This cast throws ClassCastException when the view is inflated outside an
        // AppCompatActivity.
        val activity = context as AppCompatActivity
        // Here attachToRoot is true, so the layout joins this view with no addView call.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_room_tag_list,
            this,
            true
        )
        mBinding.setClickListener(this)

        // The request runs only once, in init, with the current uid and the room uid, which is
        // null when no room is set; later room changes do not refresh it.
        ApiFactory.create(RankModel.RankApi::class.java)
            .getRoomRank(
                UserCache.getCurrentUid(),
                RoomManager.roomInfo?.uid,
                "1",
                "3"
            )
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .compose(androidx.appcompat.widget.a_2.toData())
            .subscribe(
                DispatchCallback2(this, 28),
                DispatchCallback(this, 20)
            )
    }

    /**
     * A null view or an unlisted id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_rank_tags -> {
                // With no callback set, rank and music taps are ignored.
                callback?.onRankClick()
            }

            R.id.ll_tags_music -> {
                callback?.onMusicClick()
            }

            R.id.ll_tags_notice -> {
                // Without room info, no dialog opens.
                val info = RoomManager.roomInfo ?: return
                // Each tap builds a new dialog and stores it in popup.
                popup = RoomTitleDialog(
                    context as Activity,
                    info.roomDesc,
                    info.introduction
                ).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // These lines throw if the dialog lacks header or body views or if their
                    // params are not FrameLayout.LayoutParams.
                    val headerParams = headerView!!.layoutParams as FrameLayout.LayoutParams
                    val bodyParams = bodyView!!.layoutParams as FrameLayout.LayoutParams
                    headerParams.gravity = Gravity.LEFT
                    bodyParams.gravity = Gravity.LEFT
                }
                popup?.showAsDropDown(v)
            }
        }
    }

    fun setMusicShow(isShow: Boolean) {
        mBinding.musicContainer.setVisibleIf(isShow)
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }

    /**
     * Implemented by the host to receive rank and music taps; set it through callback.
     */
    interface TagListCallback {
        fun onMusicClick()
        fun onRankClick()
    }
}
