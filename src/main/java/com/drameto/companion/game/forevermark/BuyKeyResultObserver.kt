/*
 * Handles the result of the buy-key request for the dialog. On success it passes the selected
 * count back through the dialog's callback and refreshes the balance text. On error it shows a
 * toast built from the throwable.
 */
package com.drameto.companion.game.forevermark

import app.net2.AppHelper
import com.drameto.companion.game.forevermark.bean.GoldBoxV2BuyKeyInfo
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.utils.ToastUtils2
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver

class BuyKeyResultObserver(private val dialog: ForeverMarkBuyKeyDialog) :
    SingleObserver<ServiceResult<*>?> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(result: ServiceResult<*>) {
        if (result.isSuccess && result.code == 200) {


            ToastUtils2.showToastSafe("")
            // The count reported is the one held by the dialog when the result arrives.
            dialog.onCountSelected.invoke(dialog.selectedCount)
            // The success payload is read as a GoldBoxV2BuyKeyInfo, and its goldNum is shortened
            // for display as the new balance.
            dialog.binding.diamondText.text= AppHelper.formatCountShort((result.data!! as GoldBoxV2BuyKeyInfo).goldNum)
        }
    }

    override fun onError(e: Throwable) {
        ToastUtils2.showToastSafe(
            AppHelper.toResponseThrowable(
                e,-1000).toastTips())
    }
}
