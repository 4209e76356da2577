/*
 * Drives the dialog's VAP animations on the looper of the thread that creates this handler. A
 * messageWhat message chooses one of two loops. effectAnimD plays when isCriticalReady is true,
 * and effectAnimA plays otherwise. The prizeShowing and criticalPending flags record which loop is
 * loaded, so a repeated message only shows the view again. Message 3 carries a prize list as JSON,
 * with the total, an image URL and a name. It plays a one-shot prize animation on effectAnimB.
 * PrizeAnimCallback then applies the prizes through updatePrizes while prizeAnimating is set.
 */
package com.drameto.companion.game.forevermark

import android.os.Handler
import android.os.Message
import app.svga.callback.SvgaCallbackAdapter
import com.alibaba.fastjson.JSON
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.hideToMain
import com.drameto.common.utils.show
import com.drameto.companion.game.forevermark.bean.BoxGiftBeanV2
import com.drameto.companion.utils.anim.vap.VapManager
import com.opensource.svgaplayer.SVGAVideoEntity

class ForeverMarkHandler(val dialog: ForeverMarkDialog) : Handler() {
    /**
     * Keeps the decoded prizes and their total until the one-shot animation ends. Finishing and
     * failing both call updatePrizes, so a failed animation still shows the prizes.
     */
    class PrizeAnimCallback(
        val dialog: ForeverMarkDialog,
        val prizeItemList: List<BoxGiftBeanV2.PrizeItemListDTO>,
        val totalPrizeValue: Long
    ) : SvgaCallbackAdapter() {
        override fun onVideoReady(videoItem: SVGAVideoEntity?) {
            LogUtil2.logDebugTagged(dialog.TAG, "播放大礼物动画onLoadComplete")

            // Once the prize video is ready, hideToMain is applied to the two loop views, C and D.
            // The switch logic later calls show() on them again.
            dialog.binding.effectAnimC.hideToMain()
            dialog.binding.effectAnimD.hideToMain()
        }

        override fun onFinished(finishType: Int) {
            LogUtil2.logDebugTagged(dialog.TAG, "播放大礼物动画onFinished,isReturnEnd=${dialog.prizeAnimating}")
            // This runs on every finish while prizeAnimating stays true, so updatePrizes is called
            // repeatedly until that flag is cleared.
            if (dialog.prizeAnimating) {
                dialog.updatePrizes(prizeItemList, totalPrizeValue)
            }
        }

        override fun onError(errorType: Int, str: String?) {
            LogUtil2.logDebugTagged(dialog.TAG, "播放大礼物动画onFailure=$str,isReturnEnd=${dialog.prizeAnimating}")
            // This uses the same prizeAnimating guard as onFinished, so a load or playback error
            // still delivers the prizes.
            if (dialog.prizeAnimating) {
                dialog.updatePrizes(prizeItemList, totalPrizeValue)
            }
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == dialog.messageWhat) {//切换动画
            LogUtil2.logDebugTagged(
                dialog.TAG,
                ":isHit =${dialog.isCriticalReady()}" + ",isStartHitUI=${dialog.criticalPending}" + " --" + ",isStartUI=${dialog.prizeShowing}"
            )
            // In the critical branch, A and C are stopped so that only D plays. If criticalPending
            // is already set, D has been loaded before and is only shown again, not reloaded.
            if (dialog.isCriticalReady()) {
                if (dialog.binding.effectAnimA.isRunning) {
                    dialog.binding.effectAnimA.stopPlay()
                }
                if (dialog.binding.effectAnimC.isRunning) {
                    dialog.binding.effectAnimC.stopPlay()
                }
                if (dialog.criticalPending) {
                    dialog.binding.effectAnimD.show()
                    return
                }
                // The flags are set before loading, so another messageWhat arriving meanwhile
                // takes the early return above. Clearing prizeShowing makes a later non-critical
                // switch reload A.
                dialog.criticalPending = true
                dialog.prizeShowing = false
                VapManager.loadVap(
                    dialog.binding.effectAnimD,
                    dialog.stateHitOneVapUrl,
                    dialog.stateHitOneVapMd5,
                    -1,
                    null,
                    null,
                    HitAnimFailCallback(dialog)
                )
            } else {
                // This branch mirrors the critical one: D is stopped, and A is loaded only when
                // prizeShowing is not yet set.
                if (dialog.binding.effectAnimD.isRunning) {
                    dialog.binding.effectAnimD.stopPlay()
                }

                if (dialog.prizeShowing) {
                    dialog.binding.effectAnimC.show()

                    return
                }

                dialog.prizeShowing = true
                dialog.criticalPending = false
                VapManager.loadVap(
                    dialog.binding.effectAnimA,
                    dialog.stateOneVapUrl,
                    dialog.stateOneVapMd5,
                    -1,
                    null,
                    null,
                    BoxAnimFailCallback(dialog)
                )
            }
            // This is reached only after a fresh load, never after either early return.
            dialog.binding.prizeView.refreshReopenIcon()
        } else {//开始播放效果,获取奖励列表
            // Message 3 is built by PrizeDrawObserver, which supplies the keys "list", "total",
            // "url" and "text".
            if (msg.what == 3) {
                val list = msg.data.getString("list")
                val prizeItemList = JSON.parseArray(list, BoxGiftBeanV2.PrizeItemListDTO::class.java)
                val totalPrizeValue = msg.data.getLong("total")
                var url = msg.data.getString("url")
                val text = msg.data.getString("text")
                // A null URL stays null, and trim() only removes surrounding whitespace.
                url = url?.trim()

                // Set before loading so that PrizeAnimCallback applies the prizes when the
                // animation ends or fails.
                dialog.prizeAnimating = true

                var vapUrl = ""
                var md5 = ""
                LogUtil2.logDebugTagged(dialog.TAG,"播放大礼物动画完成handler 回调isHit->${dialog.isCriticalReady()}")
                // isHit is a Boolean, so one of the two branches always runs, and vapUrl and md5
                // are always overwritten from the dialog's second-stage fields.
                val isHit = dialog.isCriticalReady()
                if (isHit) {
                    vapUrl = dialog.stateHitTwoVapUrl
                    md5 = dialog.stateHitTwoVapMd5
                    LogUtil2.logDebugTagged(dialog.TAG,"播放大礼物动画完成handler ture vapUrl:${vapUrl},md5=${md5}")
                } else if (!isHit) {
                    vapUrl = dialog.stateTwoVapUrl
                    md5 = dialog.stateTwoVapMd5
                    LogUtil2.logDebugTagged(dialog.TAG,"播放大礼物动画完成handler false vapUrl:${vapUrl},md5=${md5}")
                }
                LogUtil2.logDebugTagged(dialog.TAG,"播放大礼物动画完成handler vapUrl:${vapUrl},md5=${md5}")

                // imageCallBack and textCallBack receive the top prize's image URL and name, which
                // PrizeDrawObserver chose.
                VapManager.loadVap(
                    dialog.binding.effectAnimB,
                    vapUrl,
                    md5,
                    1,
                    dialog.imageCallBack(url),
                    dialog.textCallBack(text),
                    PrizeAnimCallback(dialog, prizeItemList, totalPrizeValue)
                )
            }
        }
    }
}
