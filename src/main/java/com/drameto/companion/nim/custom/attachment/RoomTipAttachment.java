/*
 * Carries a tip between a user and a target: ids, nicks, a welcome text and content. packData
 * writes the six string fields and parseData reads the same six keys. clicked is neither packed
 * nor parsed.
 */
package com.drameto.companion.nim.custom.attachment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.nim.custom.CustomAttachment;

public class RoomTipAttachment extends CustomAttachment {

    public String uid;
    public String nick;


    public String targetUid;
    public String targetNick;
    /**
     * welcome has no accessor and is reached only as a public field.
     */
    public String welcome;
    public String content;
    public boolean clicked;


    public RoomTipAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("targetUid", targetUid);
        // An empty or null targetNick is replaced in the field itself, not just in the output, so
        // after packing getTargetNick returns the placeholder nickname.
        if (TextUtils.isEmpty(targetNick))
            targetNick = "某某";
        data.put("targetNick", targetNick);
        data.put("welcome", welcome);
        data.put("content", content);

        return data;
    }

    /**
     * Every key is read unconditionally, so an absent key sets its field to null and discards any
     * earlier value.
     */
    @Override
    public void parseData(JSONObject src) {
        uid = src.getString("uid");
        nick = src.getString("nick");
        targetUid = src.getString("targetUid");
        targetNick = src.getString("targetNick");
        welcome = src.getString("welcome");
        content = src.getString("content");
    }


    public String getContent() {
        return content;
    }

    public String getNick() {
        return nick;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public String getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
