/*
 * Carries a tip text with a target uid, a target toast, a role and a tips type. packData always
 * writes all five keys. parseData lets the parent read src first, then overwrites only the fields
 * whose keys exist, so absent keys keep earlier values.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.nim.custom.CustomAttachment;

public class RoomTipsAttachment extends CustomAttachment {
    private String tips;
    private String targetUid;
    private String targetToast;
    private int role;
    private int tipsType;


    public RoomTipsAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("tips", tips);
        data.put("targetUid", targetUid);
        data.put("targetToast", targetToast);
        // role and tipsType are written as ints, 0 when never set.
        data.put("role", role);
        data.put("tipsType", tipsType);
        return data;
    }

    /**
     * role and tipsType come back through getInteger as Integer, so a key that is present with a
     * null value throws NullPointerException on unboxing. An absent key leaves the int at its
     * earlier value, 0 by default.
     */
    @Override
    public void parseData(JSONObject src) {
        super.parseData(src);
        if (src.containsKey("tips"))
            tips = src.getString("tips");
        if (src.containsKey("targetUid"))
            targetUid = src.getString("targetUid");
        if (src.containsKey("role"))
            role = src.getInteger("role");
        if (src.containsKey("tipsType"))
            tipsType = src.getInteger("tipsType");
        if (src.containsKey("targetToast"))
            targetToast = src.getString("targetToast");
    }

    public int getRole() {
        return role;
    }

    public String getTargetToast() {
        return targetToast;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public String getTips() {
        return tips;
    }

    public int getTipsType() {
        return tipsType;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setTargetToast(String targetToast) {
        this.targetToast = targetToast;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }
}
