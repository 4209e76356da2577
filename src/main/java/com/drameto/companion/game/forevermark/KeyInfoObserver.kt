/*
 * Loads key info into the buy-key dialog. On a successful result it sets the unit price, shows the
 * headwear image and a tips line naming the headwear, and then recomputes the total. Errors are
 * ignored.
 */
package com.drameto.companion.game.forevermark

import android.text.Html
import com.drameto.companion.game.forevermark.bean.BoxUserKeyV2Bean
import com.drameto.companion.network.ServiceResult
import app.data.ImageUtils
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver

class KeyInfoObserver(private val dialog: ForeverMarkBuyKeyDialog) :
    SingleObserver<ServiceResult<*>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(result: ServiceResult<*>) {
        if(result.isSuccess && result.code == 200){
            val bean = result.data as BoxUserKeyV2Bean
            // unitPrice is set before updateTotalPrice so that the total uses the fetched price.
            dialog.unitPrice = bean.keyPrice
            val binding = dialog.binding
            ImageUtils.loadHeadWear(bean.headwearPicUrl, 0, binding.iconView)
            binding.tipsText.text = Html.fromHtml("购买<font color='#EDEF78'>1</font>个${bean.headwearName},赠送<font color='#EDEF78'>1</font>个永恒水晶")
            dialog.updateTotalPrice()
        }
    }

    override fun onError(e: Throwable) {}
}
