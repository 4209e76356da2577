/*
 * Carries a single uid for a quit message, written and read under the "uid" key.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.nim.custom.CustomAttachment;

public class RoomQuitAttachment extends CustomAttachment {
    private String uid;

    public RoomQuitAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        return data;
    }

    /**
     * A payload without "uid" sets uid to null rather than keeping the earlier value.
     */
    @Override
    public void parseData(JSONObject src) {
        uid = src.getString("uid");
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
