/*
 * Wraps a NotifyMsgViewMsgBean as a custom message attachment. It converts the bean to and from a
 * fastjson JSONObject by passing it through a Gson JSON string each way.
 */
package com.dratavan.xchat_android_core.im.custom.bean

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drameto.companion.nim.custom.CustomAttachment
import com.drameto.companion.room.bean.NotifyMsgViewMsgBean

class NotifyMsgViewMsgAttachment(
    type: Int,
    subType: Int
) : CustomAttachment(type, subType) {

    /**
     * 聊天数据
     */
    var msgBean: NotifyMsgViewMsgBean? = null

    override fun packData(): JSONObject {
        val json = JSON.parseObject(com.google.gson.Gson().toJson(msgBean))
        return json
    }

    override fun parseData(json: JSONObject?) {
        val gson = com.google.gson.Gson()
        // The !! throws a NullPointerException on a null json, so parseData needs a payload.
        msgBean = gson.fromJson(json!!.toJSONString(), NotifyMsgViewMsgBean::class.java)
    }
}
