/*
 * Carries a multi-gift receive record through a MultiGiftReceiveInfoData holder.
 * setMultiGiftAttachment stores a bare GiftReceiveInfo and also wraps it in a new holder, while
 * parseData rebuilds only the holder with Gson. getMultiGiftReceiveInfo reads through the holder,
 * so it works after either path. packData serialises only the holder, so uid stays off the
 * payload.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.drameto.companion.gift.bean.GiftReceiveInfo;
import com.drameto.companion.nim.custom.CustomAttachment;

public class MultiGiftAttachment extends CustomAttachment {

    private GiftReceiveInfo multiGiftReceiveInfo;
    private MultiGiftReceiveInfoData multiGiftReceiveInfoData;

    public void setMultiGiftAttachment(GiftReceiveInfo multiGiftReceiveInfo){
        this.multiGiftReceiveInfo = multiGiftReceiveInfo;
        // The holder is what packData serialises, so a message built locally needs this call
        // before it is packed.
        this.multiGiftReceiveInfoData = new MultiGiftReceiveInfoData(multiGiftReceiveInfo);
    }

    @Override
    public JSONObject packData() {
        Gson gson = new Gson();
        return JSON.parseObject(gson.toJson(multiGiftReceiveInfoData));
    }

    @Override
    public String toString() {
        return "MultiGiftAttachment{" +
                "multiGiftReceiveInfo=" + multiGiftReceiveInfo+
                ", uid='" + uid + '\'' +
                '}';
    }

    private String uid;

    public GiftReceiveInfo getMultiGiftReceiveInfo() {
        // Reads through the holder rather than the multiGiftReceiveInfo field, so it requires
        // setMultiGiftAttachment or parseData to have run first.
        return multiGiftReceiveInfoData.getMultiGiftReceiveInfo();
    }

    public String getUid() {
        return uid;
    }

    public MultiGiftAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public void parseData(JSONObject data) {
        Gson gson = new Gson();
        // Replaces only the holder; the multiGiftReceiveInfo field keeps whatever it held before.
        multiGiftReceiveInfoData = gson.fromJson(data.toJSONString(),MultiGiftReceiveInfoData.class);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
