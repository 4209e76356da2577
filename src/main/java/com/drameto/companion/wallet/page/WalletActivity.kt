/*
 * Shows the wallet screen: it loads wallet info on creation, keeps the diamond count current from
 * DiamondNumEvent posts, and routes row taps to the diamond balance and recharge screens.
 * Registering with the default EventBus in onCreate is paired with unregistering in onDestroy, so
 * events reach only a live screen.
 */
package com.drameto.companion.wallet.page

import app.ui.action.ClickDispatcher
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callback.CallbackDispatcher3
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.diamond.DiamondNumEvent
import com.drameto.companion.diamond.ui.DiamondBalanceActivity
import com.drameto.companion.room.setting.RoomSettingCallbackDispatcher
import app.base.BindingConfig
import app.databinding.ClickHandlerBindingBase
import app.network.ApiFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.functions.BiConsumer
import app.network.api.ApiService

class WalletActivity : BaseVmActivity<ClickHandlerBindingBase>(), View.OnClickListener {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Forwarded to DiamondBalanceActivity as the "BALANCE" extra. It stays null until something
     * assigns it.
     */
    var diamondBalance: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        configureTitleBar(this, "", isBackFinish = ClickDispatcher(this, 13))
        intent.getStringExtra("goldCoin")
        intent.getStringExtra("diamond")
        intent.getStringExtra("goldIngot")
        // A single listener set on the binding sends taps on the clickable rows to onClick.
        binding.setOnClickListener(this)
        // The BiConsumer form of subscribe receives either the wallet info or the error, and both
        // go to CallbackDispatcher3 with this activity.
        ApiFactory.create(ApiService::class.java).getWalletInfo().compose(androidx.appcompat.widget.a_2.toData())
            .compose(androidx.appcompat.view.IoMainTransformer.create()).doOnSuccess(RoomSettingCallbackDispatcher.IGNORE_ERROR_SILENTLY)
            .subscribe(CallbackDispatcher3(this, 24) as BiConsumer<Any?, Any?>)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering is required here, because otherwise the default bus keeps a reference to
        // the destroyed activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the text view can be set directly
     * whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDiamondNum(event: DiamondNumEvent) {
        binding.firstText.text = event.diamondNum
    }




    override fun onClick(v: View) {
        when (v.id) {
            // The current diamondBalance is logged and then passed on to the diamond balance
            // screen.
            R.id.rl_diamand -> {
                val balance = diamondBalance
                val intent = Intent(this, DiamondBalanceActivity::class.java)
                LogUtil2.logDebugTagged("DiamondBalanceActivity", "balance1=$balance")
                intent.putExtra("BALANCE", balance)
                startActivity(intent)
            }
            // The gold coin row opens the recharge screen without any extras.
            R.id.rl_goldcoin -> startActivity(Intent(this, ChargeActivity::class.java))

        }
    }

    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_mywallet, null)
    }
}
