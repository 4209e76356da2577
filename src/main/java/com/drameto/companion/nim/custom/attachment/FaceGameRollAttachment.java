/*
 * Carries one roll result made of three strings, uid, nick and result. packData writes them and
 * parseData reads them back under the same keys, while toString lists all three for logging.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.nim.custom.CustomAttachment;

public class FaceGameRollAttachment extends CustomAttachment {
    private String nick;
    private String result;
    private String uid;

    public FaceGameRollAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("result", result);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        // Reads without presence checks, so data must be non-null and any missing key becomes
        // null; uid is kept as a string here.
        uid = data.getString("uid");
        result = data.getString("result");
        nick = data.getString("nick");
    }

    @Override
    public String toString() {
        return "FaceGameRollAttachment{" +
                "nick='" + nick + '\'' +
                ", result='" + result + '\'' +
                ", uid=" + uid +
                '}';
    }

    public String getNick() {
        return nick;
    }

    public String getResult() {
        return result;
    }

    public String getUid() {
        return uid;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
