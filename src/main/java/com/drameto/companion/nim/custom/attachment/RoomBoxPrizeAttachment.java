/*
 * Carries a prize result: the uid, a PrizeBean list, an optional notify level, a send flag and the
 * box type. packData nests the list as a JSON array, and parseData rebuilds each part from the
 * same keys after the parent has read the source.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.nim.custom.CustomAttachment;
import com.drameto.companion.room.bean.GiftNotifyLevel;
import com.drameto.companion.room.bean.PrizeBean;

import java.util.ArrayList;

public class RoomBoxPrizeAttachment extends CustomAttachment {

    public static final int ACT_TYPE_DANDAN = 1;
    public static final int ACT_TYPE_WHEEL_SURF = 2;
    public String uid;
    //奖品列表
    public ArrayList<PrizeBean> msgList;
    public GiftNotifyLevel level;
    public boolean sendMessage;//是否发送消息
    public int boxType;//类型

    public RoomBoxPrizeAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        //第一步取出msgList，直接转换为对应的JSONArray即可。
        JSONArray msgList = JSON.parseArray(JSON.toJSONString(this.msgList));
        data.put("msgList", msgList);
        data.put("level", level);
        data.put("sendMessage", sendMessage);
        data.put("boxType", boxType);
        return data;
    }

    /**
     * Needs both "msgList" and "sendMessage" to be present. A missing list throws
     * NullPointerException on toString, and getBoolean returns a Boolean whose null value throws
     * NullPointerException when unboxed.
     */
    @Override
    public void parseData(JSONObject src) {
        super.parseData(src);
        uid = src.getString("uid");
        msgList = new ArrayList<>();
        msgList = (ArrayList<PrizeBean>) JSON.parseArray(src.getJSONArray("msgList").toString(), PrizeBean.class);
        // getIntValue turns a missing boxType into 0.
        boxType = src.getIntValue("boxType");
        sendMessage = src.getBoolean("sendMessage");
        // level is replaced only when the key holds an object, so a payload without it keeps any
        // earlier level.
        JSON levelJSON = (JSON) src.getJSONObject("level");
        if (levelJSON != null) {
            level = JSON.parseObject(levelJSON.toString(), GiftNotifyLevel.class);
        }
    }

    public int getBoxType() {
        return boxType;
    }

    public GiftNotifyLevel getLevel() {
        return level;
    }

    public ArrayList<PrizeBean> getMsgList() {
        return msgList;
    }

    public String getUid() {
        return uid;
    }

    public boolean isSendMessage() {
        return sendMessage;
    }

    public void setBoxType(int boxType) {
        this.boxType = boxType;
    }

    public void setLevel(GiftNotifyLevel level) {
        this.level = level;
    }

    public void setMsgList(ArrayList<PrizeBean> msgList) {
        this.msgList = msgList;
    }

    public void setSendMessage(boolean sendMessage) {
        this.sendMessage = sendMessage;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
