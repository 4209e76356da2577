/*
 * Wraps a Callback<String>. An error is passed on with code and message merged into one text, and
 * that text also goes to DocumentUtils.checkData. Success ignores its data and calls
 * VoiceRoomModel.updateQueue with the stored mic index, room, user and outer callback.
 */
package com.drameto.companion.room.net

import app.network.api.Callback
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.DocumentUtils

class MicJoinCallback(
    private val micIndex: Int,
    private val roomId: String,
    private val callback: Callback<String>,
    private val userInfo: UserInfo
) : Callback<String> {
    override fun onError(code: Int, error: String?) {
        callback.onError(code,"code=$code,error=$error")
        DocumentUtils.checkData("code=$code,error=$error")
    }

     override fun onSuccess(data: String?)=
         VoiceRoomModel.updateQueue(micIndex,roomId,callback,userInfo)


}
