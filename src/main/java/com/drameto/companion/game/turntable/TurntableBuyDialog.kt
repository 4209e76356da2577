/*
 * Shows a bottom-sheet dialog for buying turntable crystals: mode 1 selects the ordinary star
 * package and every other value the super one. onViewCreated loads the star package, sets the
 * images, name and amount buttons, and attaches click handling. onResume fetches wallet info each
 * time the dialog resumes. The buy click sends the current quantity and room uid to the matching
 * endpoint, and the charge click opens ChargeActivity. Each result goes to a dispatcher built with
 * this dialog and a code, and every subscription is kept in disposables.
 */
package com.drameto.companion.game.turntable

import app.ui.action.SwitchClickRouter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.api.ApiService
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import app.callback.DispatchCallback2
import app.callback.CallbackDispatcher2
import app.callback.CallbackDispatcher3
import com.gxqz.yeban.R
import com.drameto.common.utils.dpToPxRounded
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.setting.RoomSettingCallbackDispatcher
import com.drameto.companion.wallet.page.ChargeActivity
import app.databinding.BaseGiftDialogBinding
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.click.BillClickListener
import app.network.ApiFactory
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.drameto.companion.utils.applyNavBarPadding
import java.util.Objects

/**
 * A mode of 1 selects the ordinary package, buy endpoint, images and name; any other value selects
 * the super variants, and crystalType returns that number unchanged.
 */
class TurntableBuyDialog(private val mode: Int) : BaseBindingDialogFragment<BaseGiftDialogBinding>(), View.OnClickListener {

    companion object {
        private const val DEFAULT_STATE = 0
    }


    var selectedTab = DEFAULT_STATE

    var onIdSelectedListener: OnIdSelectedListener? = null

    var selectedCount = 0

    /**
     * Starts at 1 to match tvNum1, which onViewCreated marks selected; the buy click sends this
     * value as the quantity.
     */
    var quantity: Int = 1

    /**
     * Empty until onViewCreated fills it with tvNum1, tvNum50, tvNum100 and tvNum500 in that
     * order, so countViews is empty before the view exists.
     */
    var amountViews: ArrayList<TextView> = ArrayList()

    var label: String = ""

    // Star package values the dispatch callbacks fill in.
    var keyPrice = 0
    var days = 0
    var headwearName = ""

    // Names the dispatch callbacks use for these members.
    var buyCount: Int
        get() = quantity
        set(value) {
            quantity = value
        }
    val countViews: ArrayList<TextView>
        get() = amountViews
    val unitPrice: Int
        get() = keyPrice
    val goodsName: String
        get() = headwearName
    val crystalType: Int
        get() = mode

    fun getBinding(): BaseGiftDialogBinding = mBinding

    override val config: BindingConfig
        get() = BindingConfig(R.layout.fragment_tt_buy_dialog, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies when the dialog is built afterwards.
        setStyle(STYLE_NORMAL, R.style.ErbanBottomSheetDialog)
    }
    
    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        context?.let { applyNavBarPadding(mBinding.clRoot, it) }
        // Runs on every resume, so wallet info is fetched again whenever the dialog returns to the
        // foreground; the result goes to DispatchCallback2 with code 10.
        val disposable = ApiFactory.create(ApiService::class.java).getWalletInfo()
                .compose(androidx.appcompat.widget.a_2.toData())
                .compose(androidx.appcompat.view.IoMainTransformer.create())
                .doOnSuccess(RoomSettingCallbackDispatcher.IGNORE_ERROR_SILENTLY)
                .subscribe(DispatchCallback2(this, 10), androidx.constraintlayout.core.state.g_2.o)
        disposables.add(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val api = if (mode == 1) {
            ApiFactory.create(ApiService::class.java).getTurntableStarPackage()
        } else {
            ApiFactory.create(ApiService::class.java).getSuperTurntableStarPackage()
        }
        val mapped = api.flatMap(androidx.constraintlayout.core.state.b_2.v)
        // Throws NullPointerException with the message "source is null" if flatMap gave null,
        // before anything is subscribed.
        Objects.requireNonNull(mapped, "source is null")
        // Star info loads on the background scheduler and reaches the views on the main thread; its
        // observer is kept in disposables like the other requests.
        val single = androidx.activity.result.a_2.requireNonNull(mapped.subscribeOn(Schedulers.io()), "source is null")
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<Any?>(CallbackDispatcher2(this, 10), androidx.constraintlayout.core.state.e.u)
        single.subscribe(observer)
        disposables.add(observer)


        mBinding.ivStar.setImageResource(if (mode == 1) R.drawable.ic_money_tt_star_1 else R.drawable.ic_money_tt_star_2)
        mBinding.ivTitle.setImageResource(if (mode == 1) R.drawable.ic_buy_tt_star_title_one else R.drawable.ic_buy_tt_star_title_two)
        mBinding.ivMoneyStar.setImageResource(if (mode == 1) R.drawable.ic_money_tt_star_1 else R.drawable.ic_money_tt_star_2)
        mBinding.tvStarName.text = if (mode == 1) "好运水晶" else "超级水晶"
        mBinding.ivBill.setOnClickListener(BillClickListener(this, 5))
        amountViews = arrayListOf(mBinding.tvNum1, mBinding.tvNum50, mBinding.tvNum100, mBinding.tvNum500)
        // Only the first amount starts selected, which keeps the view in step with the initial
        // quantity of 1.
        mBinding.tvNum1.isSelected = true
        // All four amount views share the one amountClickListener built with code 3.
        mBinding.tvNum1.setOnClickListener(amountClickListener)
        mBinding.tvNum50.setOnClickListener(amountClickListener)
        mBinding.tvNum100.setOnClickListener(amountClickListener)
        mBinding.tvNum500.setOnClickListener(amountClickListener)
        mBinding.llBuy.setOnClickListener(this)
        mBinding.tvChargeGold.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_buy -> {
                val single = if (mode == 1) {
                    // roomUid is read from RoomManager at the moment of the click, and quantity is
                    // sent as it stands then.
                    ApiFactory.create(ApiService::class.java).buyTurntableStar(quantity, RoomManager.instance.roomUid)
                } else {
                    ApiFactory.create(ApiService::class.java).buySuperTurntableStar(quantity, RoomManager.instance.roomUid)
                }

                // The result goes to CallbackDispatcher3 with code 10, and the disposable joins
                // the others in disposables.
                val disposable = single
                        .compose(androidx.appcompat.view.IoMainTransformer.create())
                        .compose(androidx.appcompat.widget.a_2.toData())
                        .subscribe(CallbackDispatcher3(this, 10), androidx.constraintlayout.core.state.b_2.s)
                disposables.add(disposable)
            }
            R.id.tv_charge_gold -> {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                ChargeActivity.start(this.requireContext())
            }
        }
    }


    /**
     * Callback for a selected id; onIdSelectedListener holds the instance and is null by default.
     */
    interface OnIdSelectedListener {
        fun onIdSelected(selectedId: Long)
    }

    /**
     * A property initializer, so it is built during construction and already exists when
     * onViewCreated attaches it.
     */
    private val amountClickListener = SwitchClickRouter(this, 3)

    override fun onBeforeInflate() {
        // dialog!! and window!! throw if this runs while the dialog or its window does not exist
        // yet.
        val window = dialog!!.window
        dialog!!.setCanceledOnTouchOutside(true)
        window!!.setGravity(Gravity.BOTTOM)
        // Height is 380dp plus the value from app.reflect.p_2.s(context). The window is full
        // width and anchored to the bottom.
        val windowHeight = 380.dpToPxRounded + app.reflect.p_2.s(context)

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight)
    }
}
