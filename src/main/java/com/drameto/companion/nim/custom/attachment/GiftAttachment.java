/*
 * Wraps a GiftReceiveInfoData holder and moves it through Gson in both directions, so the JSON
 * keys follow the holder's fields. setGiftReceiveInfo wraps a bare GiftReceiveInfo in a new holder
 * and getGiftReceiveInfo unwraps it again, so callers can work at either level. uid lives only on
 * this object and is not part of the packed payload.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.drameto.companion.gift.bean.GiftReceiveInfo;
import com.drameto.companion.nim.custom.CustomAttachment;

public class GiftAttachment extends CustomAttachment {

    private GiftReceiveInfoData giftReceiveInfoData;
    private String uid;

    public GiftAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public JSONObject packData() {
        Gson gson = new Gson();
        return JSON.parseObject(gson.toJson(giftReceiveInfoData));
    }

    @Override
    public String toString() {
        // Falls back to the text "unknown" when the holder yields no receive info.
        if (getGiftReceiveInfo() == null) {
            return "unknown";
        }

        return getGiftReceiveInfo().toString();
    }

    public GiftReceiveInfo getGiftReceiveInfo() {
        return giftReceiveInfoData.getGiftReceiveInfo();
    }

    public GiftReceiveInfoData getGiftReceiveInfoData() {
        return giftReceiveInfoData;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public void parseData(JSONObject data) {
        Gson gson = new Gson();
        // Replaces the whole holder; keys missing from data leave the matching holder fields at
        // their defaults.
        giftReceiveInfoData = gson.fromJson(data.toJSONString(),GiftReceiveInfoData.class);
    }

    public void setGiftReceiveInfo(GiftReceiveInfo giftReceiveInfo) {
        // Builds a new holder each time rather than updating the existing one.
        this.giftReceiveInfoData = new GiftReceiveInfoData(giftReceiveInfo);
    }

    public void setGiftReceiveInfoData(GiftReceiveInfoData giftReceiveInfoData) {
        this.giftReceiveInfoData = giftReceiveInfoData;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
