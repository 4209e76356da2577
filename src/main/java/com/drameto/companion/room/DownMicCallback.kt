/*
 * Logs the outcome of a request that takes a user off the mic. Each line carries the view model's
 * tag, the user id and the kick flag.
 */
package com.drameto.companion.room

import app.network.api.Callback
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.room.bean.VoiceRoomUpdateType
import roomdata.VoiceRoomUpdate

class DownMicCallback(private val vm: VoiceRoomActivityVM, private val currentUid: String) :
    Callback<String> {
    private val isKick = true
    override fun onSuccess(data: String?) {
        val vm = vm
        LogUtil2.logDebugTagged(vm.tag,
            ": downMicroPhone 用户下麦 成功 currentUid=$currentUid isKick=$isKick")
        // A success posts KICK_DOWN_MIC_SUCCESS to the view model's updateLiveData only when
        // isKick is false; a failure is only logged.
        if (!isKick) {
            vm.updateLiveData.postValue(
                VoiceRoomUpdate(VoiceRoomUpdateType.KICK_DOWN_MIC_SUCCESS)
            )
        }
    }

    override fun onError(code: Int, error: String?) {
        val vm = vm
        LogUtil2.logDebugTagged(vm.tag,
            ": downMicroPhone 用户下麦 失败 currentUid=$currentUid ，code=$code,error=$error isKick=$isKick")
    }
}
