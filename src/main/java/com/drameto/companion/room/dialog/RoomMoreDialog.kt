/*
 * Builds a tabbed "more" menu for a room. The data binding is inflated in init, so it exists
 * before onCreate sets it as content. onCreate fills primaryItems: room managers and owners get
 * settings, lock, gift value, prize message, public screen and clear screen entries, and every
 * user gets the gift effect toggle and feedback. Managers and owners also get a second "其他" tab
 * holding the PK entry. allItems, one list per page, feeds OptPagerAdapter, and the tab strip is
 * bound to the pager with the titles from tabTitleList. onStop disposes the CompositeDisposable.
 */
package com.drameto.companion.room.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.callback.CallbackDispatcher
import app.callback.CallbackDispatcher2
import app.callback.CallbackDispatcher3
import app.callback.CallbackHub
import app.callback.CallbackRouter
import app.callback.DispatchCallback2
import app.databinding.TabPagerBinding3
import app.ui.action.SwitchClickRouter
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.room.adapter.OptPagerAdapter
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.makeDialogFullWidth
import dialogs.DialogCallbacks
import io.reactivex.disposables.CompositeDisposable

class RoomMoreDialog(context: Context) : AppCompatDialog(context, R.style.ErbanBottomSheetDialog){
    /**
     * Holds one title per page. It must stay the same length as allItems, because the tab strip
     * builds its tabs from this array.
     */
    val tabTitleList =  ArrayList<String>()
    private var binding: TabPagerBinding3
    private var disposables: CompositeDisposable? = CompositeDisposable()
    //基础功能
    private val primaryItems = ArrayList<DialogCallbacks>()
    private val prizeItems = ArrayList<DialogCallbacks>()

    /**
     * Page index to item list: index 0 is primaryItems, and index 1 is prizeItems when the user
     * manages the room.
     */
    private val allItems=ArrayList<List<DialogCallbacks>>()

    public interface RoomMoreListener{
        fun onRoomSettings()
        fun onRoomLock()
        fun onGiftValueToggle()
        fun onPrizeInfoToggle()
        fun onPublicScreenToggle()
        fun onClearPublicScreen()
        fun onEffectToggle()
        fun onOpinionFeedback()
    }

    var listener: RoomMoreListener? = null


    init {
        // Inflated with no parent. It is attached later by setContentView in onCreate.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_room_more,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rootLayout.fitsSystemWindows = true
        makeDialogFullWidth()
        //弹窗点击
        binding.contentLayout.setOnClickListener(SwitchClickRouter(this, 14))
        //边空白点击
        binding.rootLayout.setOnClickListener (DismissClickListener.instance )

        tabTitleList.add("房间")
        //基础功能
        RoomManager.instance.apply {
            if (isManagerOrOwner()) {
                val roomInfo = RoomManager.roomInfo
                primaryItems.add(DialogCallbacks(R.mipmap.icon_room_setting, "房间设置", CallbackHub(this@RoomMoreDialog, 13)))
                val isLock = hasRoomPwd()
                // Icon and label follow the current lock state: with a room password set, the
                // entry shows the locked icon and "已上锁".
                primaryItems.add(DialogCallbacks(if (isLock) R.mipmap.room_ic_more_locked else R.mipmap.room_ic_more_lock, if (isLock) "已上锁" else "房间上锁", CallbackDispatcher(this@RoomMoreDialog, 14)))
                val isShowGiftValue = isShowGiftValue
                primaryItems.add(DialogCallbacks(if (isShowGiftValue) R.mipmap.icon_close_gift_value else R.mipmap.icon_open_gift_value, if (isShowGiftValue) "关闭心动值" else "开启心动值", DispatchCallback2(this@RoomMoreDialog, 21)))
                // A missing room info counts as not closed. The entry then offers "关闭中奖信息",
                // because each toggle's label names the action a tap will perform, not the current
                // state.
                val isClosePrize = RoomManager.roomInfo?.closeRoomPrizeMsgSwich ?: false
                primaryItems.add(DialogCallbacks(if (isClosePrize) R.mipmap.room_ic_more_prize_close else R.mipmap.room_ic_more_prize_open, if (isClosePrize) "开启中奖信息" else "关闭中奖信息", ListUpdateHandler(this@RoomMoreDialog, 2)))
                val isCloseScreen = RoomManager.roomInfo?.isCloseScreen ?: false
                primaryItems.add(DialogCallbacks(if (isCloseScreen) R.mipmap.icon_close_public_screen else R.mipmap.icon_open_public_screen, if (isCloseScreen) "开启公屏禁言" else "关闭公屏禁言", CallbackDispatcher3(this@RoomMoreDialog, 18)))
                primaryItems.add(DialogCallbacks(R.mipmap.icon_clear_public_screen, "清除公屏", androidx.core.view.inputmethod.a_2(this@RoomMoreDialog, 17)))
            }

        }
        // The effect toggle is added for every user, whatever their room role. Enabled effects
        // show "关闭礼物特效".
        val isEnabled =  RoomManager.isEnabled
        primaryItems.add(DialogCallbacks(if (isEnabled) R.mipmap.icon_open_my_effect else R.mipmap.icon_close_my_effect, if (isEnabled) "关闭礼物特效" else "开启礼物特效", CallbackRouter(this@RoomMoreDialog, 16)))
        primaryItems.add(DialogCallbacks(R.mipmap.room_ic_more_opinion, "意见反馈", CallbackDispatcher2(this@RoomMoreDialog, 19)))
        allItems.add(primaryItems)
        // Only managers and owners get the second tab, so other users see a single page.
        if(RoomManager.instance.isManagerOrOwner()){
            tabTitleList.add("其他")
            RoomManager.instance.apply {
                if (isManagerOrOwner()) {
                    // The PK entry is created with a null callback.
                    prizeItems.add(DialogCallbacks(R.drawable.ic_room_more_opt_pk, "PK", null))
                }

            }
            allItems.add(prizeItems)
        }

        // The adapter receives prizeItems as well as allItems, which already contains prizeItems
        // for managers.
        binding.viewPager.adapter =OptPagerAdapter(allItems,prizeItems,context)

        binding.viewPager.addOnPageChangeListener(RoomUserInfoPageListener(this));
        // Logs the tab title count next to the pager count, so any mismatch between them can be
        // seen.
        LogUtil2.logDebugTagged("TAG", ": tabTitleList="+tabTitleList.size+"---count=="+binding.viewPager.adapter?.count)
        binding.tabLayout.setViewPager(binding.viewPager, tabTitleList.toTypedArray())
        binding.tabLayout.setOnTabSelectListener(RoomUserInfoCallback(this))
        binding.tabLayout.currentTab = 0
    }
    override fun onStop() {
        super.onStop()
        // After disposal the field is set to null, so a later onStop skips this block and the
        // container is not recreated.
        if (disposables != null) {
            disposables?.dispose()
            disposables = null
        }
    }

    companion object {
        const val FLAG = 0
    }

}
