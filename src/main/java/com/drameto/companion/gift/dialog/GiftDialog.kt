/*
 * Shows a bottom-sheet panel for picking a gift, a quantity and recipients, then hands the actual
 * send to a SendListener. onCreateView builds the tab pages (interactive, normal, lucky, knapsack)
 * from GiftModel data. It also shows either a single-target header or a horizontal list of mic
 * members, and wires the quantity popup. Gift selection and knapsack usage arrive as EventBus
 * events, registered in onCreate and unregistered in onDetach. The click handlers write shared
 * state (gift, giftNumber, each member's isSelect flag, allMicSelected, targetAccount) and
 * sendGift reads it. The gold balance is refetched on every onResume and on each
 * UpdateWalletInfoEvent.
 */
package com.drameto.companion.gift.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import app.network.api.ApiService
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2 as LogUtil
import com.drameto.common.utils.hide
import com.drameto.common.utils.handleResult
import com.drameto.common.utils.isValidValue
import com.drameto.common.utils.onMain
import com.drameto.common.utils.setVisibleIf
import com.drameto.common.utils.switchThread
import com.drameto.common.utils.show
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.common.widget.dialog.CheckedCallback
import com.drameto.companion.gift.GiftModel
import com.drameto.companion.gift.bean.GiftInfo
import com.drameto.companion.gift.bean.GiftTypeListBean
import com.drameto.companion.room.bean.RoomQueueInfo
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.wallet.bean.WalletInfo
import com.drameto.companion.wallet.page.ChargeActivity
import com.drameto.companion.webview.CommonWebViewActivity

import databinding.DialogBottomGiftBinding
import giftevent.GiftSelectedEvent
import knapsackevent.KnapsackGiftUsedEvent
import app.network.ApiFactory
import t8.a_2 as CommonPopupWindow
import app.cache.UserCache
import app.callback.CallbackDispatcher2
import app.callback.DispatchCallback
import app.net2.AppHelper
import walletevent.UpdateWalletInfoEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A non-empty targetAccount switches the panel to single-recipient mode. An initialTab of 1000 or
 * more opens the last page instead of an index.
 */
class GiftDialog(
    val mContext: Context,
    var targetAccount: String? = null,
    val initialTab: Int = DEFAULT_INDEX
) : BaseBindingDialogFragment<DialogBottomGiftBinding>(), View.OnClickListener {
    /**
     * The gift from the most recent GiftSelectedEvent, which may be null. While it is null,
     * sendGift refuses with a toast and the "all" quantity option does nothing.
     */
    var gift: GiftInfo? = null

    /**
     * An index into pageBeans, not a gift type. Which type it points at depends on whether the
     * interactive page was added.
     */
    @JvmField var currentTab: Int = 0
    /**
     * Shown in the confirmation for sending the whole knapsack. It is written through
     * allGoldPrice, not by this class.
     */
    var totalPrice: Long = 0
    var numberPopup: CommonPopupWindow? = null

    /**
     * Rebuilt by loadMicMembers. The isSelect flag on each entry is the selection state that
     * countSelectedMembers, sendGift and the send-all branch read.
     */
    var micMembers: ArrayList<MicMemberInfo>? = null
    var memberAdapter: GiftMemberAdapter? = null
    /**
     * When true, every member is flagged as selected and the toggle reads "取消". It is also passed
     * to onSendMicGift.
     */
    var allMicSelected: Boolean = false

    /**
     * Computed once in onCreate. sendGift takes the single-target path only when this is true and
     * targetAccount is valid again at send time, so a targetAccount assigned later does not by
     * itself enable that path.
     */
    var hasValidTarget: Boolean = false

    var listener: SendListener? = null

    // 当前礼物类型：1 礼物，2 背包，3 幸运礼物，4 互动礼物
    var sendMode: Int = 1

    val tabTitles = ArrayList<String>()
    /**
     * Lazy, so it is first built in onCreateView after pageBeans is filled. It keeps a reference
     * to pageBeans, so the tab pages follow that list's order.
     */
    val giftTypePagerAdapter: GiftTypePagerAdapter by lazy {
        GiftTypePagerAdapter(pageBeans)
    }
    /**
     * Each bean carries the type number from the sendMode comment above. Its giftList is replaced
     * whenever data loads, and only the knapsack loaders then notify the pager adapter.
     */
    var giftBean = GiftTypeListBean(1, ArrayList())
    var luckyGiftBean = GiftTypeListBean(3, ArrayList())
    var interactiveGiftBean = GiftTypeListBean(4, ArrayList())
    var knapsackGiftBean = GiftTypeListBean(2, ArrayList())

    /**
     * The position in this list is the tab index used by setCurrentTab and currentTab.
     */
    val pageBeans = ArrayList<GiftTypeListBean>()

    /**
     * Starts at 1 and changes only through setGiftNumber, which ignores values of zero or less.
     */
    @JvmField var giftNumber: Int = 1

    // Names the dispatch callbacks use for these members.
    val pagerAdapter: GiftTypePagerAdapter
        get() = giftTypePagerAdapter
    var allGoldPrice: Long
        get() = totalPrice
        set(value) {
            totalPrice = value
        }
    val knapsackData: GiftTypeListBean
        get() = knapsackGiftBean


    /**
     * A constructor default for initialTab, which opens the first page.
     */
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Callbacks through which the dialog hands off sends and its own dismissal, without sending
     * anything itself.
     */
    interface SendListener {
        fun onSendMicGift(gift: GiftInfo?, members: List<MicMemberInfo>, giftNumber: Int, pack: Boolean, allMic: Boolean)

        fun onSendSingleGift(gift: GiftInfo?, targetAccount: String, giftNumber: Int, pack: Boolean)

        fun onDismiss()

        fun onSendAllKnapsack(gifts: List<GiftInfo>, targetAccount: String)
    }

    /**
     * The EventBus registration here is undone in onDetach, so events keep arriving for as long as
     * the fragment stays attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ErbanBottomSheetDialog)
        EventBus.getDefault().register(this)
        val account = targetAccount
        hasValidTarget = account != null && account.isValidValue()
    }

    override val config: BindingConfig
        get() = BindingConfig(
            R.layout.dialog_bottom_gift, null
        )

    /**
     * Order matters here: the gift lists and the mic members must be loaded and pageBeans filled
     * before the pager adapter is attached and the starting tab is chosen.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        LogUtil.d("gift_dialog", "called onCreateView")
        mBinding.setClick(this)

        // 普通礼物：已有礼物列表时筛选类型为 1 且非活动礼物，否则重新请求
        val giftManager = GiftModel.getInstance()
        val giftListInfo = giftManager.giftListInfo
        val list: ArrayList<GiftInfo>
        // Only gifts with giftType 1 that are not activity gifts go on the normal page. For
        // example, a cached list of gift types [1, 3, 1-activity] yields one gift.
        if (giftListInfo != null && giftListInfo.gift != null && giftListInfo.gift.size > 0) {
            list = ArrayList()
            var i = 0
            while (i < giftListInfo.gift.size) {
                val info = giftListInfo.gift[i] as GiftInfo
                if (info.giftType == 1 && !info.isActivityGift) {
                    list.add(info)
                }
                i++
            }
        } else {
            // With no cached list, a fetch is started but its result is not used here, so the
            // normal page opens empty this time.
            giftManager.fetchGiftList().subscribe({
            }, {
            })
            list = ArrayList()
        }
        giftBean.giftList = list
        interactiveGiftBean.giftList = GiftModel.getInstance().getGiftsByType(4) as ArrayList<GiftInfo>
        luckyGiftBean.giftList = GiftModel.getInstance().getGiftsByType(3) as ArrayList<GiftInfo>
        // Loads asynchronously and replaces the knapsack list without notifying the adapter. The
        // delayed refresh in onViewCreated reloads this list anyway.
        disposables.add(
            GiftModel.getInstance().getKnapsackGift().switchThread().subscribe({ gifts ->

                knapsackGiftBean.giftList = gifts
            }, {
            })
        )

        micMembers = loadMicMembers() as ArrayList<MicMemberInfo>

        // 创建数字选择弹窗
        val popup = CommonPopupWindow(mContext)
        popup.c = null
        popup.d = R.layout.dialog_gift_number
        popup.g = true
        popup.c()
        numberPopup = popup
        // 绑定数字选项点击事件
        listOf(
            R.id.number_1,
            R.id.number_10,
            R.id.number_66,
            R.id.number_99,
            R.id.number_188,
            R.id.number_520,
            R.id.number_1314,
            R.id.tv_all
        ).forEach { id ->
            numberPopup?.e(id)?.setOnClickListener(this)
        }
        val account = targetAccount
        // Only non-empty is checked here, not isValidValue, so the single-target layout can show
        // while hasValidTarget is false.
        if (account != null && account.length > 0) {
            mBinding.rlSingleTarget.show()
            mBinding.rvMicUser.hide()
            mBinding.tvAllMic.hide()
            // The user lookup for the single target is delivered to DispatchCallback for this
            // dialog.
            disposables.add(
                UserCache.getUserInfo(targetAccount ?: "", true)
                    .compose(androidx.appcompat.view.IoMainTransformer.create()).subscribe(DispatchCallback(this, 8), {
                })
            )
        } else {
            // Multi-recipient mode: shows the mic member strip and the all-mic toggle, labelled
            // from the current allMicSelected.
            mBinding.rlSingleTarget.hide()
            mBinding.rvMicUser.show()
            mBinding.tvAllMic.show()
            updateAllMicText()
            setupMemberList()
        }

        // 按顺序添加各个礼物页
        if (RoomManager.roomInfo?.isPermitRoom == 1 && interactiveGiftBean.giftList.isNotEmpty()) {
            if (RoomManager.roomInfo?.interactivePanel == true) {
                tabTitles.add("互动礼物")
                pageBeans.add(interactiveGiftBean)
            }
        }
        tabTitles.add("礼物")
        pageBeans.add(giftBean)
        tabTitles.add("幸运礼物")
        pageBeans.add(luckyGiftBean)
        tabTitles.add("背包")
        pageBeans.add(knapsackGiftBean)

        mBinding.viewPager.adapter = giftTypePagerAdapter
        // Keeping every page offscreen means none is destroyed when switching tabs, so the
        // per-page adapters stay alive for the knapsack count updates.
        mBinding.viewPager.offscreenPageLimit = tabTitles.size
        mBinding.viewPager.currentItem = currentTab
        mBinding.tabLayout.setCurrentTab(currentTab)

        val tabs = arrayOfNulls<String>(tabTitles.size)
        tabTitles.toArray(tabs)
        mBinding.tabLayout.setViewPager2(mBinding.viewPager, tabTitles)
        mBinding.viewPager.registerOnPageChangeCallback(GiftPageChangeListener(this))
        // 大于等于 1000 时打开最后一页
        if (initialTab >= 1000) {
            setCurrentTab(pageBeans.size - 1)
        } else {
            setCurrentTab(initialTab)
        }

        mBinding.loadingLayout.fitsSystemWindows = true

        return root
    }

    /**
     * A null wallet or a null gold value is shown as 0.0.
     */
    fun updateWalletInfo(info: WalletInfo?) {
        mBinding.textGold.text = AppHelper.formatDecimal(info?.goldNum ?: 0.0)
    }

    /**
     * Half a second after the view is created, the knapsack is reloaded from the server with the
     * loading overlay shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.postDelayed(
            {
                refreshGifts(true)
            }, 500L
        )
    }

    /**
     * The window fills the screen over a 60% black background with no system dim, and a touch
     * outside the dialog cancels it.
     */
    override fun onBeforeInflate() {
        val dialog = dialog
        val window = dialog?.window
        dialog?.setCanceledOnTouchOutside(true)

        window?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(
                    R.color.black_alpha_60
                )
            )
        )
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setDimAmount(0f)
    }

    /**
     * Keeps the pager and the tab strip on the same index. The value is a position in pageBeans.
     */
    fun setCurrentTab(tabCount: Int) {
        this.currentTab = tabCount
        mBinding.viewPager.setCurrentItem(currentTab)
        mBinding.tabLayout.setCurrentTab(currentTab)
    }

    /**
     * Dispatches on the clicked view id, and each branch returns after handling its view.
     */
    override fun onClick(v: View) {
        val id = v.id

        // Tapping the backdrop closes the dialog and also reports onDismiss to the listener.
        if (id == R.id.root) {
            dismissAllowingStateLoss()
            listener?.onDismiss()
            return
        }
        // Opens the selected gift's instruction page, but only when the gift has a non-empty URL.
        if (id == R.id.tv_gift_info) {
            gift?.let {
                it.instructionUrl?.let {
                    if (!TextUtils.isEmpty(it)) {
                        CommonWebViewActivity.start(mContext, it)
                    }
                }
            }
            return
        }

        // Sending the whole knapsack needs exactly one recipient. Two or more selected members are
        // rejected, one selected member becomes targetAccount, and none leaves the existing
        // targetAccount in place. With no members, all-mic mode is rejected.
        if (id == R.id.tv_all_in) {
            val members = micMembers
            if (members != null && members.size > 0) {
                val selectedOnes: MutableList<MicMemberInfo> = ArrayList()

                for (info in members) {
                    if (info.isSelect) {
                        selectedOnes.add(info)
                    }
                }

                if (selectedOnes.size > 1) {
                    Toast.makeText(context, "只能选择一个人", Toast.LENGTH_LONG).show()
                    return
                }

                if (selectedOnes.size == 1) {
                    targetAccount = selectedOnes[0].uid
                }
            } else {
                if (allMicSelected) {
                    Toast.makeText(context, "不可选择全麦，只能选择一个人", Toast.LENGTH_LONG)
                        .show()
                    return
                }
            }

            val account = targetAccount
            if (!(account != null && account.isValidValue())) {
                Toast.makeText(context, "请选择送的人", Toast.LENGTH_LONG).show()
                return
            }
            // Reuses the dialogController from the base class after resetting it. The total shown
            // is the current totalPrice.
            val tipDialog = dialogController
            tipDialog.reset()
            tipDialog.title = "确定送出所有背包礼物?"
            tipDialog.setContent("总价值：$totalPrice" + "金豆")
            (tipDialog.setOkButton(listener = object : CheckedCallback {
                override fun onCheckedChanged(data: DialogManager.DialogData) {
                    if (null != listener) {
                        listener?.onSendAllKnapsack(knapsackGiftBean.giftList, targetAccount ?: "")
                    }
                }
            }) as DialogManager).show()
            return
        }

        // After flipping all-mic, the pager adapter receives the new number of selected members.
        if (id == R.id.tv_all_mic) {
            toggleAllMic()
            giftTypePagerAdapter.setQuantity(countSelectedMembers())
            return
        }
        if (id == R.id.text_gold) {
            ChargeActivity.start(mBinding.textGold.getContext())
            return
        }

        // Interactive mode (4) keeps the quantity fixed. Otherwise the popup opens anchored to the
        // quantity row and the arrow points down while it is open.
        if (id == R.id.gift_number_layout) {
            if (sendMode == 4) {
                return
            }
            val anchor = mBinding.giftNumberLayout
            mBinding.ivGiftNumberArrow.setImageResource(R.drawable.ic_arrow_down_pink)
            numberPopup?.f(anchor, 1, 0, 0)
            return
        }

        // The fixed options map one-to-one onto setGiftNumber, which also closes the popup.
        if (id == R.id.number_1) {
            setGiftNumber(1)
            return
        }

        if (id == R.id.number_10) {
            setGiftNumber(10)
            return
        }

        if (id == R.id.number_188) {
            setGiftNumber(188)
            return
        }

        if (id == R.id.number_520) {
            setGiftNumber(520)
            return
        }

        if (id == R.id.number_1314) {
            setGiftNumber(1314)
            return
        }

        if (id == R.id.number_66) {
            setGiftNumber(66)
            return
        }

        if (id == R.id.number_99) {
            setGiftNumber(99)
            return
        }

        if (id == R.id.tv_all) {
            // The number becomes the selected gift's full stock count; with no gift selected it
            // stays.
            gift?.let { setGiftNumber(it.count) }
            return
        }
        // Knapsack mode (2) sends with pack set to true, which enables the stock checks in
        // sendGift.
        if (id == R.id.btn_send) {
            if (sendMode == 2) {
                sendGift(true)
            } else {
                sendGift(false)
            }
        }
    }

    /**
     * Builds the recipient list from the room's mic queue. It skips seats whose member is missing
     * or has an empty account, nick or avatar, and may put an owner entry at position -1 first. If
     * nothing survives, a fallback entry is tried. An empty queue gives an empty list.
     */
    fun loadMicMembers(): List<MicMemberInfo> {
        val list: MutableList<MicMemberInfo> = ArrayList()

        // 麦上用户
        var micMap: SparseArray<RoomQueueInfo>? = RoomManager.micQueueMap
        if (micMap == null) {
            micMap = SparseArray<RoomQueueInfo>()
        }
        LogUtil.d("gift_dialog", "micMemberMap size == " + RoomManager.micQueueMap.size())

        for (i in 0..<micMap.size()) {
            val info = MicMemberInfo()
            if (micMap.size() <= 0) break
            val roomQueue = micMap.get(micMap.keyAt(i))
            // The second and third components of the queue entry are the seated member and the
            // gender.
            val (_, chatRoomMember, gender) = roomQueue
            if (chatRoomMember == null || TextUtils.isEmpty(chatRoomMember.account) || TextUtils.isEmpty(
                    chatRoomMember.nick
                ) || TextUtils.isEmpty(chatRoomMember.avatar)
            ) {
                continue
            }

            if (RoomManager.isRoomOwner(chatRoomMember.account)) {
                info.isRoomOwnner = true
            }

            info.nick = chatRoomMember.nick
            info.avatar = chatRoomMember.avatar

            if (micMap.size() <= 0) break
            // The mic position is the SparseArray key of the seat, not the loop index.
            info.micPosition = micMap.keyAt(i)
            info.uid = chatRoomMember.account
            info.gender = gender

            list.add(info)
        }

        // Inside a room, an owner entry at position -1 is prepended when that seat is empty, the
        // current user is not the owner and currentMember is set. It takes nick and avatar from
        // currentMember but uid from roomUid.
        if (RoomManager.isInRoom()) {
            if (RoomManager.getMicQueueInfo(-1)?.chatRoomMember == null &&
                !RoomManager.isSelfOwner && RoomManager.currentMember != null
            ) {
                val info = MicMemberInfo()
                info.isRoomOwnner = true
                info.nick = RoomManager.currentMember?.nick
                info.avatar = RoomManager.currentMember?.avatar
                info.micPosition = -1
                info.uid = RoomManager.roomUid

                info.gender = RoomManager.roomOwnerGender

                // 放在首位
                list.add(0, info)
            }
        }
        // 如果麦上列表为空，取第一个麦位的成员，没有则取房主
        if (list.size == 0) {
            val info = MicMemberInfo()
            if (micMap.size() <= 0) return ArrayList()
            val roomQueue = micMap.get(micMap.keyAt(0))
            val (_, chatRoomMember, gender) = roomQueue
            if (chatRoomMember != null) {
                if (RoomManager.isRoomOwner(chatRoomMember.account)) {
                    info.isRoomOwnner = true
                }

                info.nick = chatRoomMember.nick
                info.avatar = chatRoomMember.avatar

                info.micPosition = -1
                info.uid = chatRoomMember.account
                info.gender = gender

                list.add(info)
            } else if (RoomManager.currentMember != null) {
                info.isRoomOwnner = true
                info.nick = RoomManager.currentMember!!.nick
                info.avatar = RoomManager.currentMember!!.avatar
                info.micPosition = -1
                info.uid = RoomManager.roomUid

                info.gender = RoomManager.roomOwnerGender

                // 放在首位
                list.add(0, info)
            }
        }
        return list
    }

    /**
     * A null gift clears the selection by passing -1 to the adapter. The info link shows only in
     * lucky mode (3) with a lucky gift (3) selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getGiftInfoEvent(receiveGift: GiftSelectedEvent) {
        LogUtil.d(
            "gift_dialog",
            "received event id == " + if (receiveGift.giftInfo != null) receiveGift.giftInfo?.giftId.toString() else "null"
        )
        gift = receiveGift.giftInfo

        val ada = giftTypePagerAdapter
        ada.selectGift(gift?.giftId ?: -1)
        mBinding.tvGiftInfo.setVisibleIf(sendMode == 3 && gift?.giftType == 3)
    }

    /**
     * Decreases the stock of the selected gift on the knapsack page by the used amount. For
     * example, a stock of 5 with number 2 becomes 3. Only item adapters that are showing and have
     * a non-zero selectedGiftId are touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecieveGiftKnapMsg(count: KnapsackGiftUsedEvent) {
        val f1 = giftTypePagerAdapter
        val cnt = count.number

        var targetGiftBean: GiftTypeListBean? = null
        for (giftTypeListBean in f1.dataList) {
            if (giftTypeListBean.giftType == 2) {
                targetGiftBean = giftTypeListBean
                break
            }
        }

        val giftTypeListBean = targetGiftBean
        if (giftTypeListBean != null) {
            // The knapsack page's adapter is looked up by the knapsack bean's position in
            // dataList, so this relies on the pages keeping that order.
            val p = f1.dataList.indexOf(giftTypeListBean)
            val ada: GiftPagesAdapter? = f1.pageAdapters.get(p)
            if (ada != null) {
                for ((key, value) in ada.itemAdapters) {
                    val p: Int = key.toInt()

                    if (!value.isShowing || value.selectedGiftId == 0) {
                        continue
                    }
                    var itemPos = -1
                    for (i in 0..<value.gifts!!.size) {
                        if (value.gifts!!.get(i).getGiftId() == value.selectedGiftId) {
                            itemPos = i
                            break
                        }
                    }
                    // If the selected gift is not found in this item adapter's list, that adapter
                    // is left unchanged.
                    if (itemPos == -1) {
                        continue
                    }
                    val info =
                        if (value.gifts != null) value.gifts!!.get(itemPos) else null
                    if (info != null) {
                        val infoCount = value.gifts?.get(itemPos)?.count ?: cnt

                        info.count =
                            infoCount - cnt
                    }
                    value.notifyItemChanged(itemPos)
                }
            }
        }
    }

    /**
     * True clears the knapsack list and shows the loading overlay before reloading. False reloads
     * silently and only logs errors.
     */
    fun refreshGifts(loadFromServer: Boolean) {

        if (loadFromServer) {
            // The loading layout is hidden when loadGifts' request ends.
            knapsackGiftBean.giftList.clear()
            mBinding.loadingLayout.visibility = View.VISIBLE
            loadGifts()
        } else {
            disposables.add(
                GiftModel.getInstance().getKnapsackGift(CallbackDispatcher2(this, 11)).onMain().doOnError { throwable ->
                    Log.e(
                        "Package",
                        throwable.message ?: "",
                        throwable
                    )
                }.subscribe({ list ->
                    knapsackGiftBean.giftList = list
                    giftTypePagerAdapter.notifyDataSetChanged()
                }, {
                })
            )
        }
    }

    /**
     * The overlay is hidden on both success and error, so a failed request cannot leave it
     * showing.
     */
    fun loadGifts() {
        disposables.add(
            GiftModel.getInstance().getKnapsackGift(CallbackDispatcher2(this, 11)).onMain().subscribe({ list ->
                mBinding.loadingLayout.visibility = View.GONE
                knapsackGiftBean.giftList = list
                giftTypePagerAdapter.notifyDataSetChanged()
            }, {
                mBinding.loadingLayout.visibility = View.GONE
            })
        )
    }

    /**
     * Creates the horizontal adapter once, and later calls only rebind the data. The final loop
     * sets each flag from whether its uid equals targetAccount, so those flags replace what
     * setAllSelected just applied.
     */
    fun setupMemberList() {
        if (null == memberAdapter) {
            memberAdapter = GiftMemberAdapter()
            val layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL, false
            )
            mBinding.rvMicUser.layoutManager = layoutManager
            mBinding.rvMicUser.adapter = memberAdapter
            // 点击切换成员的选中状态
            memberAdapter?.setOnItemClickListener { _, _, position ->
                val info = micMembers?.get(position) ?: return@setOnItemClickListener
                info.isSelect = !info.isSelect
                memberAdapter?.notifyDataSetChanged()
                giftTypePagerAdapter.setQuantity(countSelectedMembers())
            }
        }
        // 设置数据并应用全麦状态
        memberAdapter?.setNewData(micMembers)
        setAllSelected(allMicSelected)
        val members = micMembers
        if (members != null && !members.isEmpty()) {
            for (info in members) {
                info.setSelect(targetAccount == info.uid)
            }
        }
        memberAdapter?.notifyDataSetChanged()
    }

    /**
     * Called when the mic lineup changes. It turns off all-mic first, so the rebuilt list is not
     * all selected, then rebinds, recounts and tells the user the recipients changed.
     */
    fun refreshMicMembers() {
        if (allMicSelected) {
            allMicSelected = false
            updateAllMicText()
            setAllSelected(false)
        }
        micMembers = loadMicMembers() as ArrayList<MicMemberInfo>
        setupMemberList()
        giftTypePagerAdapter.setQuantity(countSelectedMembers())
        ToastUtils2.showToastSafe("送礼对象发生变化")
    }

    /**
     * Expects micMembers to have been loaded, which onCreateView does. It returns 0 for an empty
     * list.
     */
    fun countSelectedMembers(): Int {
        var count = 0
        if (!micMembers!!.isEmpty()) {
            for (info in micMembers!!) {
                if (info.isSelect) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Nothing happens while listener is null. A valid fixed target sends to that single account.
     * Otherwise the selected mic members decide: two or more receive a mic gift, exactly one
     * receives a single gift. Knapsack sends are checked against the stock first.
     */
    fun sendGift(pack: Boolean) {
        if (null == gift) {
            ToastUtils2.showToastSafe("未选中礼物")
            return
        }

        if (null != listener) {
            val account = targetAccount
            if (account != null && account.isValidValue() && hasValidTarget) {
                if (pack) {
                    // 检查礼物是不是够
                    if (giftNumber > gift!!.getCount()) {
                        ToastUtils2.showToastSafe("礼物数量不足")
                        return
                    }
                }
                listener?.onSendSingleGift(gift, targetAccount ?: "", giftNumber, pack)
                return
            }

            // 没有选择目的用户，从麦上成员中取选中的人
            val members = micMembers
            if (members != null && !members.isEmpty()) {
                // 选择是要单个礼物送还是多个一起送
                val selectMembers: MutableList<MicMemberInfo> = ArrayList<MicMemberInfo>()
                for (info in members) {
                    if (info.isSelect) {
                        selectMembers.add(info)
                    }
                }

                // 判断选择的个数,单个则发单个礼物
                if (selectMembers.isEmpty()) {
                    ToastUtils2.showToastSafe("请选择送礼物的人")
                    return
                }

                if (pack) {
                    // 检查礼物是不是够
                    if (selectMembers.size * giftNumber > gift!!.getCount()) {
                        ToastUtils2.showToastSafe("礼物数量不足")
                        return
                    }
                }

                if (selectMembers.size > 1) {
                    listener?.onSendMicGift(gift, selectMembers, giftNumber, pack, allMicSelected)
                } else if (selectMembers.size == 1) {
                    listener?.onSendSingleGift(gift, selectMembers.get(0).uid, giftNumber, pack)
                }
                // The message box is cleared only after a send through the member list, not after
                // a single-target send.
                mBinding.etMessage.setText("")
            } else {
                // An empty member list gives the "no one on mic" toast. A null list gives the
                // "choose a recipient" toast.
                if (micMembers != null && micMembers!!.size == 0) {
                    ToastUtils2.showToastSafe("暂无成员在麦上")
                    memberAdapter?.notifyDataSetChanged()
                } else {
                    ToastUtils2.showToastSafe("请选择送礼物的人")
                }
            }
        }
    }

    /**
     * A value of zero or less leaves the quantity unchanged, yet the popup is still dismissed. For
     * example, choosing "all" for a gift with count 0 just closes it.
     */
    fun setGiftNumber(number: Int) {
        if (number > 0) {
            giftNumber = number
            mBinding.tvGiftNumber.text = "" + giftNumber
            mBinding.ivGiftNumberArrow.setImageResource(R.drawable.ic_arrow_up_pink)
        }

        if (numberPopup != null) {
            val popup = numberPopup?.popupWindow
            popup?.dismiss()
        }
    }

    /**
     * Updates the label and every member's flag together, so the text and the selection never
     * disagree.
     */
    fun toggleAllMic() {
        allMicSelected = !allMicSelected
        updateAllMicText()

        // 更新所有列表项的选中状态
        setAllSelected(allMicSelected)

        // 通知RecyclerView更新
        memberAdapter?.notifyDataSetChanged()
    }

    /**
     * Only changes the flags; callers must notify the adapter themselves.
     */
    fun setAllSelected(selected: Boolean) {
        val members = micMembers
        if (members != null && !members.isEmpty()) {
            for (info in members) {
                info.setSelect(selected)
            }
        }
    }

    fun updateAllMicText() {
        mBinding.tvAllMic.text = if (allMicSelected) "取消" else "全麦"
    }

    /**
     * The balance is refetched each time the dialog resumes, for example on returning from the
     * charge page. Errors are ignored.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.d("gift_dialog", "called")
        disposables.add(
            ApiFactory.create(ApiService::class.java)
                .getWalletInfo().handleResult().switchThread().map { it.data }.subscribe({ walletInfo ->
                    updateWalletInfo(walletInfo)
                }) { throwable -> }
        )
    }

    /**
     * Runs on the main thread and fetches a fresh balance instead of reading one from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletInfoUpdate(event: UpdateWalletInfoEvent) {
        LogUtil.d("gift_dialog", "received UpdateWalletInfoEvent")
        disposables.add(
            ApiFactory.create(
                ApiService::class.java
            ).getWalletInfo().handleResult().switchThread().map { it.data }.subscribe({ walletInfo ->
                updateWalletInfo(walletInfo)
            }) { throwable -> }
        )
    }

    /**
     * Pairs with the registration in onCreate.
     */
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    fun loadChicRoomOwnerInfo(userInfo: UserInfo) {
    }
}
