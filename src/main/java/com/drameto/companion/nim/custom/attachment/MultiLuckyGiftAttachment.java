/*
 * Converts a list of lucky-gift receive records to and from the message payload. packData copies
 * each GiftReceiveInfo key by key into one entry of a "luckyGiftList" array, and parseData
 * rebuilds the whole list from that array with Gson. The uid field is neither written by packData
 * nor read by parseData; it only passes through its setter, getter and toString.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.drameto.companion.gift.bean.GiftReceiveInfo;
import com.drameto.companion.nim.custom.CustomAttachment;

import java.util.List;

public class MultiLuckyGiftAttachment extends CustomAttachment {

    private List<GiftReceiveInfo> multiLuckyGiftReceiveInfos;
    private String uid;

    /**
     * Also prints the inherited first and second values, so the pair passed to the constructor
     * shows up in logs next to the payload.
     */
    @Override
    public String toString() {
        return "MultiLuckyGiftAttachment{" +
                "multiLuckyGiftReceiveInfos=" + multiLuckyGiftReceiveInfos +
                ", uid='" + uid + '\'' +
                ", first=" + first +
                ", second=" + second +
                '}';
    }

    public MultiLuckyGiftAttachment(int first, int second) {
        super(first, second);
    }

    /**
     * Throws NullPointerException when the list was never set; an empty list yields an empty
     * "luckyGiftList" array.
     */
    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (GiftReceiveInfo multiLuckyGiftReceiveInfo : multiLuckyGiftReceiveInfos) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", multiLuckyGiftReceiveInfo.getUid());
            jsonObject.put("giftId", multiLuckyGiftReceiveInfo.getGiftId());
            jsonObject.put("avatar", multiLuckyGiftReceiveInfo.getAvatar());
            jsonObject.put("nick", multiLuckyGiftReceiveInfo.getNick());
            jsonObject.put("giftNum", multiLuckyGiftReceiveInfo.getGiftNum());
            jsonObject.put("gift", multiLuckyGiftReceiveInfo.getGift());
            jsonObject.put("currentTime", multiLuckyGiftReceiveInfo.getCurrentTime());
            jsonObject.put("sendGiftName", multiLuckyGiftReceiveInfo.getSendGiftName());
            jsonObject.put("sendGiftVggUrl", multiLuckyGiftReceiveInfo.getSendGiftVggUrl());
            jsonObject.put("luckyGiftVggUrl", multiLuckyGiftReceiveInfo.getLuckyGiftVggUrl());
            jsonObject.put("targetAvatar", multiLuckyGiftReceiveInfo.getTargetAvatar());
            jsonObject.put("targetNick", multiLuckyGiftReceiveInfo.getTargetNick());
            jsonObject.put("targetUid", multiLuckyGiftReceiveInfo.getTargetUid());
            jsonObject.put("targetUids", multiLuckyGiftReceiveInfo.getTargetUids());
            // giftValueVos is left out when null, and receivers when null or empty, so a reader
            // must treat a missing key as having no values.
            if (multiLuckyGiftReceiveInfo.getGiftValueVos() != null) {
                jsonObject.put("giftValueVos", multiLuckyGiftReceiveInfo.getGiftValueVos());
            }
            if (multiLuckyGiftReceiveInfo.getReceivers() != null && multiLuckyGiftReceiveInfo.getReceivers().size() > 0) {
                jsonObject.put("receivers", multiLuckyGiftReceiveInfo.getReceivers());
            }
            //luckyBagGifts
            JSONArray luckyBagGifts = JSON.parseArray(JSON.toJSONString(multiLuckyGiftReceiveInfo.getLuckyBagGifts()));
            jsonObject.put("luckyBagGifts", luckyBagGifts);

            jsonArray.add(jsonObject);
        }
        data.put("luckyGiftList", jsonArray);
        return data;
    }

    /**
     * The GiftReceiveInfoListType token keeps the element type that erasure would drop, so Gson
     * builds GiftReceiveInfo objects instead of generic maps. Gson matches keys to GiftReceiveInfo
     * fields by name. A payload without "luckyGiftList" throws NullPointerException.
     */
    @Override
    public void parseData(JSONObject data) {
        multiLuckyGiftReceiveInfos =
                new Gson().fromJson(data.getJSONArray("luckyGiftList").toString(), new GiftReceiveInfoListType().getType());
    }

    public List<GiftReceiveInfo> getMultiLuckyGiftReceiveInfos() {
        return multiLuckyGiftReceiveInfos;
    }

    public String getUid() {
        return uid;
    }

    public void setMultiLuckyGiftReceiveInfos(List<GiftReceiveInfo> multiLuckyGiftReceiveInfos) {
        this.multiLuckyGiftReceiveInfos = multiLuckyGiftReceiveInfos;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
