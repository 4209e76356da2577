/*
 * Shows the available room backgrounds in a three-column grid, where tapping one either applies it
 * or cancels it. onCreate requests the backgrounds for the current room's uid and sends the data
 * to a callback object built with this activity. selectListener, passed to RoomBgAdapter, chooses
 * the request from the tapped item's isUsed flag. Both requests run on the IO scheduler and are
 * checked by ResultCheckTransformer, and every subscription is added to disposables.
 */
package com.drameto.companion.room.setting

import app.ui.action.AlertActionClickListener
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BindingConfig
import app.cache.UserCache
import app.callback.DispatchCallback2
import com.drakeet.multitype.MultiTypeAdapter
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.companion.decoration.bean.BgInfo
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.dialog.RoomDialogDispatcher
import com.drameto.companion.room.net.VoiceRoomModel
import app.callback2.BgUseCallback
import app.databinding.MediaBaseBinding
import app.room.callback.DelegatingCallback
import io.reactivex.schedulers.Schedulers

/**
 * 房间更换背景页面
 */
class VoiceRoomChangeBgActivity : BaseVmActivity<MediaBaseBinding>() {

    /** 背景选中回掉  */
    interface BgSelectCallback {
        /**
         * Called with the tapped background; selectListener toggles its use.
         */
        fun onBgSelected(info: BgInfo)
    }

    companion object {
        const val zeroValue = 0
    }

    /**
     * Backing list given to the adapter as its items.
     */
    val bgList = ArrayList<BgInfo>()
    var adapter = MultiTypeAdapter(bgList)
    /**
     * Read-only view of adapter, returning whatever instance adapter currently holds.
     */
    val bgAdapter: MultiTypeAdapter
        get() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureTitleBar(this, "更换房间背景")
        mBinding.secondImage.setOnClickListener(AlertActionClickListener(this, 16))
        // Three columns per row.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter.register(BgInfo::class.java, RoomBgAdapter(selectListener))
        // firstImage and svgaView share the one RoomBgClickListener instance.
        mBinding.firstImage.setOnClickListener(RoomBgClickListener.instance)
        mBinding.svgaView.setOnClickListener(RoomBgClickListener.instance)
        mBinding.recyclerView.adapter = adapter
        val roomInfo = RoomManager.roomInfo
        // With no roomInfo the uid falls back to an empty string, and !! throws if the API method
        // returns null instead of a stream.
        VoiceRoomModel.getApi().getAvailableBackgrounds(roomInfo?.uid ?: "")!!
            .compose(androidx.appcompat.widget.a_2.toData())
            .compose(androidx.appcompat.widget.b_2.a())
            .subscribe(DispatchCallback2(this, 27), ErrorCallbackDispatcher.SHOW_ERROR_MESSAGE)
            .also {
                disposables.add(it)
            }
    }

    val selectListener = object : BgSelectCallback {
        override fun onBgSelected(info: BgInfo) {
            // Example: tapping a background with isUsed true sends cancelBackground; one with
            // isUsed false sends useBackground.
            if (info.isUsed) {
                // Errors from cancelling are only logged, while useBackground errors go to
                // RoomDialogDispatcher.MUTE_LIST_ERROR.
                VoiceRoomModel.getApi()
                    .cancelBackground(RoomManager.roomUid, UserCache.getCurrentUid(), info.id.toString(), UserCache.getTicket())!!
                    .subscribeOn(Schedulers.io())
                    .compose(androidx.appcompat.widget.ResultCheckTransformer.create())
                    .compose(androidx.appcompat.view.IoMainTransformer.create())
                    .subscribe(BgUseCallback(this@VoiceRoomChangeBgActivity, info, 4), ErrorCallbackDispatcher.LOG_ERROR)
                    .also {
                        disposables.add(it)
                    }
            } else {
                // The item's id is sent as a string, together with the room uid, the current uid
                // and the ticket.
                VoiceRoomModel.getApi()
                    .useBackground(RoomManager.roomUid, UserCache.getCurrentUid(), info.id.toString(), UserCache.getTicket())!!
                    .subscribeOn(Schedulers.io())
                    .compose(androidx.appcompat.widget.ResultCheckTransformer.create())
                    .compose(androidx.appcompat.view.IoMainTransformer.create())
                    .subscribe(DelegatingCallback(this@VoiceRoomChangeBgActivity, info, 5), RoomDialogDispatcher.MUTE_LIST_ERROR)
                    .also {
                        disposables.add(it)
                    }
            }
        }
    }

    override fun getDataBindingConfig(): BindingConfig = BindingConfig(R.layout.activity_voice_room_change_bg, null)
}
