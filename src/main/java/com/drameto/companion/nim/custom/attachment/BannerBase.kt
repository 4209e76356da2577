/*
 * Base for banner-style custom attachments. packData writes the banner fields to a fastjson object
 * and writes the typed body as a Gson JSON string. parseData reads the same keys back and hands
 * that string to the subclass's parseBody, so subclasses only decide how the body string becomes
 * T.
 */
package com.drameto.companion.nim.custom.attachment

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.drameto.companion.nim.custom.CustomAttachment

abstract class BannerBase<T>(main: Int, sub: Int) :
    CustomAttachment(main, sub) {
    var uid: Long? = 0L
    var type: Int? = 0 //消息类型
    var body: T? = null
    var visible: Int? = 0 //消息是否可见
    var skipType: Int? = 0 //跳转类型
    var skipContent: String? = ""

    var bannerType: Int? = 0
    var effectUrl: String? = ""
    var fileType: Int? = 0
    var localFileName: String? = ""
    var name: String? = ""
    var playCount: Int? = 0


    /**
     * The body is nested as a string, not as an object. A null body becomes the text "null", which
     * parseBody then receives when the data is read back.
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("bannerType", bannerType)
        data.put("effectUrl", effectUrl)
        data.put("fileType", fileType)
        data.put("localFileName", localFileName)
        data.put("name", name)
        data.put("skipType", skipType)
        data.put("skipContent", skipContent)
        data.put("playCount", playCount)

        data.put("type", type)
        data.put("uid", uid)
        data.put("visible", visible)
        data.put("uid", uid)
        val gson = Gson()
        data.put("body", gson.toJson(body))
        return data
    }

    override fun parseData(data: JSONObject) {
        super.parseData(data)

        // getIntValue and getLongValue give 0 for absent keys, while getString gives null, so a
        // missing body key fails the non-null parameter of parseBody.
        bannerType = data.getIntValue("bannerType")
        effectUrl = data.getString("effectUrl")
        fileType = data.getIntValue("fileType")
        localFileName = data.getString("localFileName")
        name = data.getString("name")
        skipType = data.getIntValue("skipType")
        skipContent = data.getString("skipContent")
        type = data.getIntValue("type")
        uid = data.getLongValue("uid")
        visible = data.getIntValue("visible")
        playCount = data.getIntValue("playCount")


        val bodyStr = data.getString("body")
        body = parseBody(bodyStr)
    }

    abstract fun parseBody(body: String): T
}
