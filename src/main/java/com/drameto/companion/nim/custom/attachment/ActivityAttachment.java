/*
 * Carries an activity notice as six flat values. packData writes uid, message, visible,
 * skipContent, type and skipType into a new JSON object, and parseData reads the same six keys
 * back. Because the two use the same keys, a round trip reproduces every field, and the getters
 * and setters expose the values between the two steps.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.nim.custom.CustomAttachment;

public class ActivityAttachment extends CustomAttachment {

    private String uid;
    private String message;
    /**
     * Kept as an int flag rather than a boolean; isVisible treats only the value 1 as visible, so
     * 0, 2 or a missing key all read as hidden.
     */
    private int visible;
    public String skipContent;
    // 消息类型和跳转类型
    public int type, skipType;

    public ActivityAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("uid", uid);
        object.put("message", message);
        object.put("visible", visible);
        object.put("skipContent", skipContent);
        object.put("type", type);
        object.put("skipType", skipType);
        return object;
    }

    @Override
    public void parseData(JSONObject data) {
        // No presence checks are made, so data must be non-null; missing string keys become null.
        this.uid = data.getString("uid");
        this.message = data.getString("message");
        this.skipContent = data.getString("skipContent");
        // getIntValue yields 0 when a key is absent or null, so a missing visible, type or
        // skipType falls back to 0.
        this.visible = data.getIntValue("visible");
        this.type = data.getIntValue("type");
        this.skipType = data.getIntValue("skipType");
    }

    public String getMessage() {
        return message;
    }

    public String getSkipContent() {
        return skipContent;
    }

    public int getSkipType() {
        return skipType;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public boolean isVisible() {
        return visible == 1;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
