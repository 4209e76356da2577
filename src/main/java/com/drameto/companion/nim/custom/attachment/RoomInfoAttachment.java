/*
 * Moves a RoomInfo bean in and out of the payload with Gson. packData writes the bean's fields at
 * top level, and parseData reads them either from an "info" object or from the top level.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.drameto.companion.nim.custom.CustomAttachment;
import com.drameto.companion.room.bean.RoomInfo;

/**
 * 房间信息的自定义消息
 */

public class RoomInfoAttachment extends CustomAttachment {

    public RoomInfo roomInfo;

    public RoomInfoAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public JSONObject packData() {
        Gson mGson = new Gson();
        return (JSONObject) JSON.parseObject(mGson.toJson(roomInfo));
    }

    /**
     * The top-level branch reads what packData writes. Any exception, including one from a null
     * "info" value, is swallowed silently and roomInfo keeps its earlier value.
     */
    @Override
    public void parseData(JSONObject src) {
        try {
            if (src.containsKey("info")) {
                JSON jsonArray = src.getJSONObject("info");
                Gson mGson = new Gson();
                roomInfo = mGson.fromJson(jsonArray.toJSONString(), RoomInfo.class);

            } else {
                Gson mGson = new Gson();
                roomInfo = mGson.fromJson(src.toJSONString(), RoomInfo.class);
            }
        } catch (Exception e) {

        }
    }
}
