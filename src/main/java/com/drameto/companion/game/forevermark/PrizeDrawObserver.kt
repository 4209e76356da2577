/*
 * Handles the result of a prize draw request. A repeat draw passes its prizes to onPrizesLoaded
 * and, when isAutomatic, schedules another draw after one second. A single draw with animations
 * enabled posts message 3 to the handler, or applies the prizes directly when skipAnimation is
 * set. With animations disabled it uses onPrizesLoaded. Every successful result with data then
 * updates the remaining key count.
 */
package com.drameto.companion.game.forevermark

import android.os.Bundle
import android.os.Message
import com.alibaba.fastjson.JSON
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.game.forevermark.bean.BoxGiftBeanV2
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.utils.ToastUtils2
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver
import settings.DiamondEggSettings

class PrizeDrawObserver(val dialog: ForeverMarkDialog, val isRepeat: Boolean) : SingleObserver<ServiceResult<*>> {
    override fun onSubscribe(d: Disposable) {
        // The subscription goes into countdownCancel, when that is set, so the dialog can dispose
        // of it.
        dialog.countdownCancel?.add(d)
    }

    override fun onSuccess(result: ServiceResult<*>) {
        // Results that arrive after the dialog has closed touch no UI and do not schedule the next
        // automatic draw.
        if (!dialog.isShowing) {
            return
        }

        // A result needs both isSuccess and code 200. Anything else only shows the server message
        // as a toast. Null data skips everything, including the key count update.
        if (result.isSuccess && result.code == 200) {
            result.data?.let {
                val dataBean = it as BoxGiftBeanV2
                if (isRepeat) {
                    val prizeItemList = dataBean.prizeItemList
                    dialog.onPrizesLoaded(prizeItemList)
                    if (dialog.isAutomatic) {
                        dialog.handler.postDelayed({ restartDraw(dialog) }, 1000)
                    }
                } else if (DiamondEggSettings.SettingsHolder.settings.animationEnabled) {
                    val prizeItemList = dataBean.prizeItemList
                    val totalPrizeValue = dataBean.totalPrizeValue
                    if (!dialog.skipAnimation) {
                        // Picks the prize with the highest platformValue, and a tie keeps the
                        // earlier item. For values 5, 20, 20, index 1 wins, because 20 < 20 is
                        // false.
                        var maxPrize: BoxGiftBeanV2.PrizeItemListDTO = prizeItemList[0]
                        for (index in 1 until prizeItemList.size) {
                            val item = prizeItemList[index]
                            if (maxPrize.platformValue < item.platformValue) {
                                maxPrize = item
                            }
                        }
                        val message: Message = Message()
                        message.what = 3
                        val data = Bundle()
                        // The list travels as a JSON string in the Bundle, and ForeverMarkHandler
                        // parses it back.
                        data.putString("list", JSON.toJSONString(prizeItemList))
                        data.putString("url", maxPrize.prizeImgUrl)
                        data.putString("text", maxPrize.prizeName)
                        data.putLong("total", totalPrizeValue)
                        message.setData(data)
                        dialog.handler.sendMessage(message)
                    } else {
                        LogUtil2.logDebugTagged(dialog.TAG, "显示大礼物动画完成22")
                        // With skipAnimation set, any running prize animation is stopped and the
                        // prizes are applied at once.
                        dialog.binding.effectAnimB.stopPlay()
                        dialog.updatePrizes(prizeItemList, totalPrizeValue)
                    }
                } else {
                    val prizeItemList = dataBean.prizeItemList
                    dialog.onPrizesLoaded(prizeItemList)
                }
                dialog.keyNum = (result.data as BoxGiftBeanV2).remainKeyNum
                dialog.binding.titleText.text = dialog.keyNum.toString()
                dialog.binding.prizeView.setCrystalNum((result.data as BoxGiftBeanV2).remainKeyNum)
            }
        } else {
            ToastUtils2.showToastSafe(result.message)
        }
    }

    override fun onError(e: Throwable) {
        ToastUtils2.showToastSafe(e.message)
    }

    companion object {
        /**
         * Starts another repeat draw with an empty callback. This chain continues while the dialog
         * is showing and isAutomatic holds.
         */
        fun restartDraw(dialog: ForeverMarkDialog) {
            dialog.drawPrize(true) {}
        }
    }
}
