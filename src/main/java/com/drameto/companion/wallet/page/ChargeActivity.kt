/*
 * Shows recharge items in a three-column grid and gates payment behind an agreement checkbox whose
 * state is kept in preferences. Tapping an item stores selectedCharge through ChargeItemListener.
 * Tapping pay opens the agreement dialog until consent is stored, and after that
 * loadChargeProducts requests the payment channels. handleAliPayResult runs the Alipay SDK on an
 * order string and, for status "9000", queries the server result with mChargeRecordId and
 * mPayChannel. When mPayChannel holds "wx_native", the next onResume refetches the wallet so
 * ChargeItemListener can show a raised balance.
 */
package com.drameto.companion.wallet.page

import com.drameto.companion.NightApplication
import app.ui.action.PkActionClickListener
import app.ui.action.SwitchClickRouterExtended
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.callback.CallbackDispatcher
import app.callback.CallbackDispatcher3
import app.callback.CallbackRouter as CallbackRelay
import com.alipay.sdk.app.PayTask
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.net.ResponseThrowable
import com.drameto.common.utils.LogUtil2
import com.drameto.common.widget.TitleBar
import com.drameto.common.widget.dialog.CustomViewBinder
import com.drameto.companion.game.forevermark.ForeverMarkMultiClickListener
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.pay.bean.ChargeBean
import com.drameto.companion.room.dialog.RoomDialogDispatcher
import com.drameto.companion.room.setting.ErrorCallbackDispatcher
import com.drameto.companion.room.setting.RoomSettingCallbackDispatcher
import com.drameto.companion.utils.PrefsUtils
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.applyNavBarPadding
import com.drameto.companion.wallet.bean.alipay.AliPayApi
import com.drameto.companion.wallet.bean.alipay.AliPayResult
import com.drameto.companion.webview.CommonWebViewActivity
import app.base.BindingConfig
import consumer.Single
import app.databinding.ListScreenBindingBase
import app.net2.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.ApiFactory
import app.ui.roomtitle.CallbackRouter
import app.network.api.ApiService
import io.reactivex.functions.BiConsumer
import java.util.ArrayList

class ChargeActivity : BaseVmActivity<ListScreenBindingBase>(), View.OnClickListener {
    /**
     * Set by ChargeItemListener when a grid item is tapped. While it is null, loadChargeProducts
     * returns without any request.
     */
    var selectedCharge: ChargeBean? = null
    /**
     * Assigned in initViewModel. While it is null, both the charge list request in onCreate and
     * loadChargeProducts are skipped.
     */
    var viewModel: ChargeViewModel? = null
    var adapter: ChargeAdapter? = null
    /**
     * ChargeItemListener.accept compares the fetched gold balance against this value and updates
     * the balance text only when the fetched value is larger. It starts at 0.0.
     */
    var goldCoin: Double = 0.0
    /**
     * Filled from the Alipay response's out_trade_no and then used as the order id for the payment
     * result query.
     */
    var mChargeRecordId: String? = null
    /**
     * Holds the channel of the current payment. The value "wx_native" makes onResume refetch the
     * wallet once and then clear the field.
     */
    var mPayChannel = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configureTitleBar(
            this, "",
            isBackFinish = SwitchClickRouterExtended(this, 24)
        )
        binding.titleBar.setActionTextColor(resources.getColor(R.color.c_F474A3))
        // The title bar action opens the bill page in the in-app web view, using a URL built from
        // the configured API base URL.
        binding.titleBar.addAction(object : TitleBar.TextAction("") {
            override fun performAction() {
                CommonWebViewActivity.launcher.start(
                    this@ChargeActivity,
                    NightApplication.apiBaseUrl + "/night_companion/app/bill/"
                )
            }
        })
        applyNavBarPadding(binding.rootLayout, this)

        binding.iconView.setOnClickListener(this)
        binding.primaryText.setOnClickListener(this)
        binding.secondaryText.setOnClickListener(this)

        // The grid adapter is created here and attached to the three-column list below.
        adapter = ChargeAdapter().apply {
            setOnItemClickListener(CallbackRouter(this@ChargeActivity, 1))
        }
        binding.listView.apply {
            layoutManager = GridLayoutManager(this@ChargeActivity, 3)
            adapter = this@ChargeActivity.adapter
        }
        binding.actionButton.setOnClickListener(this)
        binding.secondaryText.setOnClickListener(this)
        // ChargeItemListener marks the tapped item as the only selected one and shows its money
        // value on the pay button.
        adapter!!.setOnItemClickListener(ChargeItemListener(this))
        // The checkbox icon mirrors the stored consent flag. Because onDestroy writes false, a
        // fresh screen normally starts unchecked.
        var agree = PrefsUtils.getValue("recharge_agreement_agree", false) as Boolean
        if (!agree) {
            binding.iconView.setImageResource(R.mipmap.iv_no_select_agreement)
        } else {
            binding.iconView.setImageResource(R.mipmap.iv_select_agreement)
        }
        // The charge list request runs only if initViewModel has already produced a view model.
        // Its result goes to CallbackRelay, built with this activity and 26.
        if (viewModel != null) {
            ApiFactory.create(ApiService::class.java).getChargeList("1")
                .compose(androidx.appcompat.widget.b_2.a())
                .subscribe(CallbackRelay(this, 26) as BiConsumer<Any?, Any?>)
        }
        // The gold balance is loaded on every creation, independent of the view model check above.
        loadGoldBalance()
    }

    /**
     * Fetches wallet info, unwraps its data through the composed transformers and hands the result
     * to CallbackDispatcher3 with this activity. Errors go to the shared charge error handler.
     */
    fun loadGoldBalance() {
        val disposable = ApiFactory.create(ApiService::class.java).getWalletInfo()
            .compose(androidx.appcompat.widget.a_2.toData())
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .doOnSuccess(RoomSettingCallbackDispatcher.IGNORE_ERROR_SILENTLY)
            .subscribe(CallbackDispatcher3(this, 23), ErrorCallbackDispatcher.SHOW_ERROR_MESSAGE_BY_CHARGE)
        // The subscription is kept in disposables with the activity's other requests.
        disposables.add(disposable)
    }

    @SuppressLint("CheckResult")
    fun loadChargeProducts() {
        // With no item selected there is nothing to pay for, so the method returns before building
        // any request.
        if (selectedCharge == null) return
        viewModel?.apply {
            // This list starts empty and is handed, together with this activity, to the Single
            // consumer that receives the channel response.
            val list: ArrayList<ChargeBean?> = ArrayList()
            ApiFactory.create(ApiService::class.java).getChargeChannels()
                .compose(androidx.appcompat.widget.b_2.a())
                .subscribe(
                    Single(list, this@ChargeActivity, 5),
                    RoomDialogDispatcher.CHARGE_ERROR_10
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing consent here means each later visit asks for the agreement again before a
        // payment can start.
        PrefsUtils.putValue("recharge_agreement_agree", false)
    }

    override fun onRestart() {
        super.onRestart()
        androidx.activity.result.a_2.logDebug("onRestart: mPayChannel=", mPayChannel, "TAG")
    }

    override fun onResume() {
        super.onResume()
        LogUtil2.logDebugTagged("TAG", "onResume: mPayChannel=$mPayChannel curGoldcoin=$goldCoin")
        // Only the "wx_native" channel triggers this refresh. Clearing the field first makes the
        // refresh run once per payment rather than on every resume.
        if ("wx_native" == mPayChannel) {
            mPayChannel = ""
            // ChargeItemListener.accept receives the wallet info. Errors go to
            // WebViewCallback.WEB_VIEW_CLIENT, whose accept casts the error to Throwable and
            // passes it to convertThrowable.
            val disposable = ApiFactory.create(ApiService::class.java).getWalletInfo()
                .compose(androidx.appcompat.widget.a_2.toData())
                .compose(androidx.appcompat.view.IoMainTransformer.create())
                .doOnSuccess(RoomSettingCallbackDispatcher.IGNORE_ERROR_SILENTLY)
                .subscribe(
                    ChargeItemListener(this),
                    WebViewCallback.WEB_VIEW_CLIENT
                )
            disposables.add(disposable)
        }
    }


    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_charge, viewModel)
    }

    override fun initViewModel() {
        viewModel = obtainViewModel(ChargeViewModel::class.java)
    }


    override fun onClick(view: View) {
        when (view.id) {
            // Paying needs stored consent. Without it the agreement dialog opens and no request is
            // made; with it loadChargeProducts runs.
            R.id.bt_pay_now -> {
                val hasAgree =
                    PrefsUtils.getValue(
                        "recharge_agreement_agree",
                        false
                    ) as Boolean
                if (!hasAgree) {
                    getDialogManager().showCustomDialog(
                        R.layout.dialog_pay_recharge_rgreement,
                        object : CustomViewBinder {
                            override fun onInflated(view: View, dialog: Dialog) {
                                dialog?.setCanceledOnTouchOutside(true)

                                val tvSure = view?.findViewById<TextView>(R.id.btn_ok)
                                val tvTip = view?.findViewById<TextView>(R.id.tv_tip)
                                val ivCancel = view?.findViewById<TextView>(R.id.btn_cancel)
                                val privacyClick: ClickableSpan = object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        CommonWebViewActivity.launcher.start(
                                            this@ChargeActivity,
                                            NightApplication.apiBaseUrl + "/night_companion/static/recharge-agreement/"
                                        )
                                    }
                                }
                                val tip = "亲爱的用户，在使用充值服务前，需要你仔细阅读并同意《用户充值协议》"
                                val privacyProtection = SpannableStringBuilder(tip)
                                // Offsets 0 to 25 cover the lead-in sentence in dark text. Offsets
                                // 25 to 33 cover the bracketed agreement title, the last eight
                                // characters of the 33-character string, shown in the accent
                                // colour.
                                privacyProtection.setSpan(
                                    ForegroundColorSpan(this@ChargeActivity.resources.getColor(R.color.color_1A1A1A)),
                                    0,
                                    25,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                privacyProtection.setSpan(
                                    ForegroundColorSpan(this@ChargeActivity.resources.getColor(R.color.c_F474A3)),
                                    25,
                                    33,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // The same 25 to 33 range also gets the clickable span, so only
                                // the title opens the recharge agreement page.
                                privacyProtection.setSpan(
                                    privacyClick,
                                    25,
                                    33,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                // Without LinkMovementMethod the TextView would not pass taps to
                                // the ClickableSpan, and the title would not open the page.
                                tvTip?.movementMethod = LinkMovementMethod.getInstance()
                                tvTip?.text = privacyProtection

                                tvSure?.setOnClickListener(ForeverMarkMultiClickListener(dialog, this@ChargeActivity, 4))
                                ivCancel?.setOnClickListener(PkActionClickListener(dialog, 16))
                            }
                        })
                } else {
                    loadChargeProducts()
                }
            }

            // Toggles the stored consent flag and swaps the checkbox icon to match. The flag
            // written here is what the pay button reads to choose between the dialog and the
            // channel request.
            R.id.iv_select_agreement -> {
                val hasAgree =
                    PrefsUtils.getValue(
                        "recharge_agreement_agree",
                        false
                    ) as Boolean
                if (hasAgree) {
                    PrefsUtils.putValue("recharge_agreement_agree", false)
                    binding.iconView.setImageResource(R.mipmap.iv_no_select_agreement)
                } else {
                    PrefsUtils.putValue("recharge_agreement_agree", true)
                    binding.iconView.setImageResource(R.mipmap.iv_select_agreement)
                }
            }

            // The agreement and minor-protection links both open CommonWebViewActivity with the
            // page address passed in the "url" extra.
            R.id.tv_agreement -> {
                val intent = Intent(this, CommonWebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    NightApplication.apiBaseUrl + "/night_companion/static/recharge-agreement/"
                )
                startActivity(intent)
            }

            R.id.tv_agreement_protect -> {
                val intent = Intent(this, CommonWebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    NightApplication.apiBaseUrl + "/night_companion/static/minor-protection-plan/"
                )
                startActivity(intent)
            }

            else -> {}
        }
    }

    companion object LAUNCHER {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChargeActivity::class.java))
        }

        // Runs the Alipay SDK with the order string off the main thread and reports the payment status
        @JvmStatic
        fun handleAliPayResult(
            activity: ChargeActivity,
            payTask: Activity,
            serviceResult: ServiceResult<String?>?,
            throwable: Throwable?
        ) {
            if (throwable == null && serviceResult != null) {
                // payV2 is a synchronous call that waits for the payment flow, so it runs on
                // Dispatchers.IO. It is launched in lifecycleScope, which cancels the coroutine
                // when the activity is destroyed.
                activity.lifecycleScope.launch(context = Dispatchers.IO) {
                    val result = PayTask(payTask).payV2(serviceResult.data, true)

                    if (result != null) {

                        val aliPayResult = AliPayResult(result)
                        val resultInfo = aliPayResult.result

                        // Nothing is shown when the SDK returns no map or when the parsed result
                        // is null.
                        if (resultInfo != null) {
                            val resultStatus = aliPayResult.resultStatus
                            // statusMsg comes from resultStatusMap and is null for any status the
                            // map does not list.
                            val statusMsg = AliPayResult.resultStatusMap[resultStatus]
                            // The order number for the later result query is read from the nested
                            // out_trade_no of the SDK response.
                            activity.mChargeRecordId =
                                aliPayResult.result.alipay_trade_app_pay_response.out_trade_no
                            androidx.activity.result.a_2.logDebug(": statusMsg=", statusMsg, "ChargeActivity")
                            androidx.activity.result.a_2.logDebug(
                                ": mChargeRecordId=",
                                activity.mChargeRecordId,
                                "ChargeActivity"
                            )
                            if (resultStatus != null) {
                                // Only "9000" leads to the server-side result query with
                                // mChargeRecordId and mPayChannel. Any other status shows its
                                // mapped message, or an empty toast when the map has none.
                                if (resultStatus == "9000") {
                                    ToastUtils2.showToastSafe(statusMsg)
                                    AliPayApi.instance.applyPayOrderOrEmpty(
                                        activity.mChargeRecordId, activity.mPayChannel
                                    ).compose(androidx.appcompat.widget.b_2.a())
                                        .subscribe(CallbackDispatcher(activity, 24) as BiConsumer<Any?, Any?>)
                                } else {
                                    if (statusMsg != null) {
                                        ToastUtils2.showToastSafe(statusMsg)
                                    } else {
                                        ToastUtils2.showToastSafe("")
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (throwable is ResponseThrowable) {
                // For respCode 10108 or 0 the server's own message is shown. Any other code is
                // converted by AppHelper.toResponseThrowable with -1000, and its toastTips text is
                // shown.
                when (throwable.respCode) {
                    10108 -> {
                        ToastUtils2.showToastSafe(throwable.respMessage)
                    }

                    0 -> {
                        ToastUtils2.showToastSafe(throwable.respMessage)
                    }

                    else -> {

                        ToastUtils2.showToastSafe(
                            AppHelper.toResponseThrowable(
                                throwable,
                                -1000
                            ).toastTips()
                        )
                    }
                }
            } else {
                // Errors that are not ResponseThrowable go through the same conversion with -1000
                // before their tip is shown.
                ToastUtils2.showToastSafe(
                    AppHelper.toResponseThrowable(
                        throwable!!,
                        -1000
                    ).toastTips()
                )
            }
        }
    }

}
