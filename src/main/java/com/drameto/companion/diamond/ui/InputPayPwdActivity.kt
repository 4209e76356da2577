/*
 * Collects a six-character pay password and submits a cash withdrawal for the product id given in
 * the cashProdId extra. The text watcher fires the request as soon as the input holds six
 * characters. showWitdrawCash encodes the password with PasswordCodec, builds the Single from
 * ApiService through several compose steps, and subscribes with separate success and error
 * dispatchers. onRequestError handles ResponseThrowable codes: 10111 prompts real-name
 * verification, and 1408 shows a toast and clears the input.
 */
package com.drameto.companion.diamond.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.network.api.ApiService
import app.base.BindingConfig
import app.callback.CallbackDispatcher3
import app.callback.DispatchCallback
import com.bumptech.glide.f
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.net.ResponseThrowable
import com.drameto.companion.diamond.WithdrawDialog
import com.drameto.companion.utils.ToastUtils2
import app.databinding.PinEntryDialogBinding
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.util.Objects
import app.network.ApiFactory.Companion.create
import operators.SingleOperators
import app.net2.AppHelper
import io.reactivex.schedulers.Schedulers
import security.PasswordCodec

class InputPayPwdActivity : BaseVmActivity<PinEntryDialogBinding>(), View.OnClickListener {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    var cashProdId: String = ""
    @JvmField
    val activity: InputPayPwdActivity = this

    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_input_pay_pwd, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes the literal string "null" through toString(), not an empty id.
        cashProdId = intent.getStringExtra("cashProdId").toString()
        mBinding.setClickListener(this)
        mBinding.rootLayout.setBackground(f.w(15f, "FFFFFF") )
        mBinding.pinInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every change that leaves six characters, so replacing one character in
                // a full input submits again.
                if (s?.length == 6) {
                    activity.showWitdrawCash(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onClick(v: View) {
        val id = v.id
        // Both the close button and the root view end the screen without submitting.
        if (id == R.id.close || id == R.id.root) {
            finish()
        }
    }
    // 提交支付密码
    private fun showWitdrawCash(payPwd: String?) {
        val apiService = create(ApiService::class.java)
        // The request carries only PasswordCodec's encoding of the pin, never the raw text.
        val upstream = apiService.withdrawCash(cashProdId, PasswordCodec.encode(payPwd))
        // The upstream is subscribed on the IO scheduler before the further compose steps are
        // applied.
        val composed = androidx.activity.result.a_2.requireNonNull(upstream.subscribeOn(Schedulers.io()), "source is null")
            .compose(androidx.appcompat.widget.ResultCheckTransformer.create())
            .compose(androidx.appcompat.view.IoMainTransformer.create())
        Objects.requireNonNull(composed, "source is null")
        val transformed = composed.compose(SingleOperators.defaultOperator)
        Objects.requireNonNull(transformed, "source is null")
        // ConsumerSingleObserver routes success to the first consumer and errors to the second.
        transformed.subscribe(ConsumerSingleObserver(DispatchCallback(activity, 6), CallbackDispatcher3(activity, 8)))
    }

    fun onRequestError(e: Throwable) {
        if (e is ResponseThrowable) {
            // Other codes, and errors that are not ResponseThrowable, get no handling here.
            if (e.respCode == 10111) {
                WithdrawDialog(activity).showOkCancelDialog(
                    "请进行实名认证",
                    confirmEvent = {
                        AppHelper.openFlutterPageDefault(pageName = "vertify_page")
                    },
                    showTitle = false
                )
            }else if (e.respCode == 1408){
                ToastUtils2.showToastSafe("")
                // Clearing the input resets its length to zero, so the next six characters trigger
                // a fresh submit.
                mBinding.pinInput.setText("")
            }
        }
    }
}
