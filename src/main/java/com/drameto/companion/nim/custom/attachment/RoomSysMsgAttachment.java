/*
 * Carries one text message under the "msg" key, packed and parsed as a single string.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.nim.custom.CustomAttachment;

public class RoomSysMsgAttachment extends CustomAttachment {

    private String msg;

    public RoomSysMsgAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        return data;
    }

    /**
     * A missing "msg" key leaves msg null, and a null src throws NullPointerException.
     */
    @Override
    public void parseData(JSONObject src) {
        msg = src.getString("msg");
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
