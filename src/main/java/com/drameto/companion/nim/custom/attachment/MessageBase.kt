/*
 * Base for plain custom message attachments. packData writes type, visibility, skip type and uid,
 * plus the body as a Gson JSON string. parseData reads the same keys back and passes the body
 * string to the subclass's parseBody.
 */
package com.drameto.companion.nim.custom.attachment

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.drameto.companion.nim.custom.CustomAttachment

abstract class MessageBase<T>(main: Int, sub: Int) : CustomAttachment(main, sub) {
    var uid: Long? = 0L
    var type: Int? = 0 //消息类型
    var body: T? = null
    var visible: Int? = 0 //消息是否可见
    var skipType: Int? = 0 //跳转类型

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("skipType", skipType)
        data.put("type", type)
        data.put("visible", visible)
        data.put("uid", uid)
        val gson = Gson()
        data.put("body", gson.toJson(body))
        return data
    }

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        skipType = data.getIntValue("skipType")
        type = data.getIntValue("type")
        uid = data.getLongValue("uid")
        visible = data.getIntValue("visible")
        // A missing body key gives null here, which fails the non-null parameter check of
        // parseBody.
        val bodyStr = data.getString("body")
        body = parseBody(bodyStr)
    }

    abstract fun parseBody(body: String): T
}
