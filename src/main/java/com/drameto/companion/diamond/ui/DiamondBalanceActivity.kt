/*
 * Shows the diamond balance passed in the BALANCE extra and gates the withdraw button behind four
 * account checks. Each onResume requests exchange user info through WithdrawServiceHolder and
 * hands the result to DispatchCallback2. The four check flags are written by nothing in this
 * class. EventBus registration in onCreate and removal in onDestroy bracket updateDiamondNum,
 * which replaces the shown balance. A withdraw click shows a WithdrawDialog for the first failing
 * check and opens WithdrawActivity only when all of them pass.
 */
package com.drameto.companion.diamond.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.base.BindingConfig
import app.callback.DispatchCallback2
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.bill.BillActivity
import com.drameto.companion.diamond.DiamondNumEvent
import com.drameto.companion.diamond.WithdrawDialog
import com.drameto.companion.diamond.WithdrawServiceHolder
import app.databinding.BalanceLayoutBinding
import org.greenrobot.eventbus.EventBus
import io.reactivex.functions.BiConsumer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.net2.AppHelper
import views.setGradientBackground

class DiamondBalanceActivity :
    BaseVmActivity<BalanceLayoutBinding>(), View.OnClickListener {
    companion object {
        const val DEFAULT_FLAG = 0x0000_000
    }
    val activity = this


    /**
     * With these defaults a withdraw click stops at the real-name check, because nameVerified
     * starts false.
     */
    var teenModeClosed = true
    var nameVerified = false
    var payPwdSet = false
    var phoneUnbound = false

    var balance: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // getStringExtra returns null when the extra is absent, and the balance text then shows
        // empty.
        val _balance = intent.getStringExtra("BALANCE")
        LogUtil2.logDebugTagged("DiamondBalanceActivity","balance2=${_balance}")
        balance = _balance
        mBinding.setClickListener(this)

        LogUtil2.logDebugTagged("DiamondBalanceActivity","balance3=${balance}")

        mBinding.balanceText.text =  balance
        mBinding.actionText.setGradientBackground(
            intArrayOf(
                Color.parseColor(""),
                Color.parseColor("")
            ),100,4)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finish()
            }
            R.id.withdraw -> {

                // Checks run in this fixed order and each one returns after showing its dialog, so
                // only the first failure is reported. For example, an unbound phone with teen mode
                // on shows only the bind-phone prompt.
                if (phoneUnbound) {
                    WithdrawDialog(activity).showOkCancelDialog(
                        "请绑定手机！",
                        confirmEvent = {
                            AppHelper.openFlutterPageDefault(
                                pageName = "bind_phone",
                                params = mapOf("autoPop" to true)
                            )
                        },
                        showTitle = false
                    )
                    return
                }
                if (!teenModeClosed) {
                    // With hideConfirm this dialog offers only cancel, so the user has no action
                    // to take from it.
                    WithdrawDialog(activity).showOkCancelDialog(
                        tips ="请关闭青少年模式后\n无法进行该操作",
                        showTitle = false,
                        hideConfirm = true
                    )

                    return
                }

                if (!nameVerified) {
                    WithdrawDialog(activity).showOkCancelDialog(
                        confirmEvent = {
                            AppHelper.openFlutterPageDefault(pageName = "")
                        },
                        showTitle = false
                    )
                    return
                }

                if (!payPwdSet) {
                    WithdrawDialog(activity).showOkCancelDialog(
                        confirmEvent = {
                            AppHelper.openFlutterPageDefault(pageName = "")
                        },
                        showTitle = false
                    )
                    return
                }

               // Reached only when the phone is bound, teen mode is closed, the name is verified
               // and a pay password is set.
               startActivity(Intent(activity, WithdrawActivity::class.java))

            }
            R.id.bill -> {
                startActivity(Intent(activity, BillActivity::class.java))
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without unregistering, EventBus keeps a reference to the destroyed activity and goes on
        // delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode lets the TextView be updated even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDiamondNum(event: DiamondNumEvent) {
        mBinding.balanceText.text = event.diamondNum
    }


    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_diamond_balance, null)
    }

    /**
     * Runs on every resume, so returning from the pages opened by the withdraw checks requests the
     * info again.
     */
    override fun onResume() {
        super.onResume()
        WithdrawServiceHolder.api.getExchangeUserInfo()
            .compose(androidx.appcompat.widget.a_2.toData())
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .subscribe(DispatchCallback2(this, 8) as BiConsumer<Any?, Any?>)
    }
}
