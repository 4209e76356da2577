/*
 * Drives the crystal turntable dialog. The mode field is the state that every listener shares: the
 * tab flips it, and each request reads it at the moment it is sent. showMode sets the label and
 * starts two ApiService requests for the current mode, one for the crystal count and one for the
 * wheel's prizes. A turn request updates the count, gives TurntableView the prize to stop on, and
 * opens TurnTableResultDialogFragment from the view's animation-end listener. Every subscription
 * is added to disposables.
 */
package com.drameto.companion.game.turntable

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import app.cache.UserCache
import app.callback.CallbackDispatcher3
import app.databinding.TurntableBase
import app.network.ApiFactory
import app.network.api.ApiService
import app.prize.PrizeInfo2
import com.drameto.companion.game.turntable.bean.TurntableGiftBean
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.ToastUtils2
import com.gxqz.yeban.R

/**
 * The wheel: mode 1 is the turntable (好运水晶), any other mode the super turntable (超级水晶).
 * It shows the crystal count and the prizes; the turn button spends one crystal, spins to the
 * first prize won and then shows the result. The tab switches between the two wheels when both
 * are open ([switchable]); the icons open the rules and the prize records.
 */
class TurntableDialog(private var mode: Int = 1, private val switchable: Boolean = false) :
    BaseBindingDialogFragment<TurntableBase>() {

    /**
     * Public getter over mBinding, the binding held by the base class.
     */
    val binding: TurntableBase
        get() = mBinding

    override val config: BindingConfig
        get() = BindingConfig(R.layout.fragment_turntable, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ErbanBottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's click variable is what its eleven tagged views take their listener from.
        mBinding.setVariable(2, View.OnClickListener { v ->
            when (v) {
                // The three icons share one listener. A view not named here falls through the
                // when, so its click does nothing.
                mBinding.closeIcon -> dismissAllowingStateLoss()
                mBinding.extraIcon -> TurntableMoreDialog(mode).show(childFragmentManager, null)
                // Mode 1 gives 1 and any other mode gives 2, so an unexpected mode such as 3 still
                // opens record type 2.
                mBinding.actionIcon -> TurnTableRecordDialogFragment(if (mode == 1) 1 else 2).show(childFragmentManager, null)
            }
        })
        mBinding.ivTtGold.setOnClickListener {
            val buy = TurntableBuyDialog(mode)
            buy.onIdSelectedListener = object : TurntableBuyDialog.OnIdSelectedListener {
                override fun onIdSelected(selectedId: Long) {
                    // The id reported by the buy dialog is written straight into keyText as the
                    // shown count, without a new loadKeys request.
                    mBinding.keyText.text = selectedId.toString()
                }
            }
            buy.show(childFragmentManager, null)
        }
        mBinding.ivTurnTable.setOnClickListener { turn() }
        // The tab view may be missing from the layout, so the lookup uses a safe call. When
        // switchable is false, a click leaves mode unchanged.
        view.findViewById<View>(R.id.cl_tt_tab)?.setOnClickListener {
            if (switchable) {
                // Toggles 1 and 2, and any other value becomes 1. For example, 2 gives 1, 1 gives
                // 2 and 3 gives 1.
                mode = if (mode == 1) 2 else 1
                showMode(view)
            }
        }
        // First load for the initial mode. showMode runs again on each tab switch, so both
        // requests repeat for the new wheel.
        showMode(view)
    }

    /**
     * The count and prize requests run side by side and can finish in either order, which is fine
     * because each writes only its own views.
     */
    fun showMode(view: View) {
        view.findViewById<TextView>(R.id.tv_tt_mode)
            ?.setText(if (mode == 1) R.string.turntable_one else R.string.turntable_two)
        loadKeys()
        loadPrizes()
    }

    fun loadKeys() {
        val api = ApiFactory.create(ApiService::class.java)
        // Mode 1 calls the turntable package endpoint and any other mode calls the super one.
        val single = if (mode == 1) api.getTurntableStarPackage() else api.getSuperTurntableStarPackage()
        disposables.add(
            single.compose(androidx.appcompat.widget.a_2.toData())
                .compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribe(CallbackDispatcher3(this, 11), androidx.constraintlayout.core.state.e.u)
        )
    }

    fun loadPrizes() {
        val api = ApiFactory.create(ApiService::class.java)
        // Both endpoints also receive mode itself, so the super endpoint gets whatever non-1 value
        // mode holds.
        val single = if (mode == 1) api.getTurntablePrizes(mode) else api.getSuperTurntablePrizes(mode)
        disposables.add(
            single.compose(androidx.appcompat.widget.a_2.toData<MutableList<PrizeInfo2>?>())
                .compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribe({ prizes ->
                    val beans = ArrayList<TurntableGiftBean>()
                    // A null list still reaches loadGifts, with an empty beans list.
                    prizes?.forEach { prize ->
                        val bean = TurntableGiftBean()
                        // Each bean id carries prizeId, the same value that turn() later passes to
                        // setLuckyPositionId.
                        bean.id = prize.prizeId
                        bean.giftName = prize.prizeName
                        bean.giftImageUrl = prize.prizeImgUrl
                        bean.gold = prize.platformValue
                        beans.add(bean)
                    }
                    // The wheel type follows mode: ONE for 1 and TWO for anything else.
                    mBinding.vTurnTable.loadGifts(beans, if (mode == 1) TurntableView.TYPE.ONE else TurntableView.TYPE.TWO)
                }, { })
        )
    }

    fun turn() {
        val api = ApiFactory.create(ApiService::class.java)
        val uid = UserCache.getCurrentUid()
        val single = if (mode == 1) api.turnTurntable(1, RoomManager.roomUid, uid)
        else api.turnSuperTurntable(1, RoomManager.roomUid, uid)
        disposables.add(
            single.compose(androidx.appcompat.widget.a_2.toData())
                .compose(androidx.appcompat.view.IoMainTransformer.create())
                .subscribe({ result ->
                    if (result == null) return@subscribe
                    // The count updates as soon as the reply arrives, before any spin.
                    mBinding.keyText.text = result.remainKeyNum.toString()
                    // An empty prize list stops here: the count has already changed, but nothing
                    // spins and no result dialog opens.
                    val first = result.prizeItemList.firstOrNull() ?: return@subscribe
                    // Only the first prize chooses where the wheel stops. The result dialog still
                    // lists every prize in result.
                    mBinding.vTurnTable.setLuckyPositionId(first.prizeId)
                    // The listener is replaced on each turn, so only the latest result is wired to
                    // the dialog.
                    mBinding.vTurnTable.mOnAnimalEndListener = TurntableView.OnAnimalEndListener {
                        TurnTableResultDialogFragment(result).show(childFragmentManager, null)
                    }
                    // spin runs only when mLuckyPerson is set. When it is null, the animation-end
                    // listener never fires and the result dialog does not appear.
                    if (mBinding.vTurnTable.mLuckyPerson != null) {
                        mBinding.vTurnTable.spin()
                    }

                }, { ToastUtils2.showToastSafe(it.message) })
        )
    }
}
