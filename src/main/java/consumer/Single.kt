/*
 * An Rx Consumer of a pay-channel list. It shows the channel names in a dialog for
 * ChargeActivity's selected product and starts payment for the one picked. The chosen channel is
 * stored in the activity's mPayChannel before either path runs. wx_native opens WXPayEntryActivity
 * with the channel and product id as extras. Any other channel subscribes DelegatingCallback to
 * AliPayApi.applyPayOrder.
 */
package consumer

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.room.callback.DelegatingCallback
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.pay.bean.ChargeBean
import com.drameto.companion.pay.bean.PayListInfo
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.wallet.bean.alipay.AliPayApi
import com.drameto.companion.wallet.page.ChargeActivity
import com.drameto.companion.wallet.page.WXPayEntryActivity
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

/**
 * Kind 5: the pay channels of /chargechannel/list for the selected product. The user picks one:
 * "wx_native" opens WXPayEntryActivity, any other channel applies for an Alipay order, whose
 * answer goes to ChargeActivity.handleAliPayResult.
 */
class Single(list: ArrayList<ChargeBean?>, val activity: ChargeActivity, kind: Int) :
    Consumer<ServiceResult<List<PayListInfo>>> {

    override fun accept(result: ServiceResult<List<PayListInfo>>) {
        val channels = result.data
        // A failed call and a successful but empty list both end in a toast of the server message.
        if (!result.isSuccess || channels.isNullOrEmpty()) {
            ToastUtils2.showToastSafe(result.message)
            return
        }
        // With no selected product, the dialog is not shown and nothing happens.
        val product = activity.selectedCharge ?: return
        // The dialog rows keep the list's order, so which indexes straight into channels.
        val names = channels.map { it.channelName }.toTypedArray()
        AlertDialog.Builder(activity).setItems(names) { _, which ->
            val channel = channels[which].payChannel
            activity.mPayChannel = channel
            if ("wx_native" == channel) {
                activity.startActivity(
                    Intent(activity, WXPayEntryActivity::class.java)
                        .putExtra("key_channel", channel)
                        .putExtra("key_charge_product_id", product.chargeProdId)
                )
            } else {
                val onResult: BiConsumer<Any?, Any?> = DelegatingCallback(activity, activity, 0)
                AliPayApi.instance.applyPayOrder(product.chargeProdId, channel)
                    .compose(androidx.appcompat.widget.b_2.a())
                    .subscribe(onResult)
            }
        }.show()
    }
}
