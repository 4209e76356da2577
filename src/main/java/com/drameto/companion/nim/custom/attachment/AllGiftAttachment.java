/*
 * Carries a gift broadcast whose payload is an AllGiftInfo bean. packData serialises the bean with
 * Gson and re-parses that text into a fastjson JSONObject. parseData reverses the path by turning
 * the JSONObject back into text for Gson, so the wire keys are exactly the bean's field names.
 * toString hands off to the bean for a short readable summary.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.drameto.companion.nim.custom.CustomAttachment;

import java.io.Serializable;

public class AllGiftAttachment extends CustomAttachment {
    public AllGiftInfo allGiftInfo;

    public AllGiftAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public JSONObject packData() {
        Gson gson = new Gson();
        // Gson reads the public fields directly and by default leaves out null fields, so a null
        // giftName or msg is absent from the packed object rather than present with a null value.
        return JSON.parseObject(gson.toJson(allGiftInfo));
    }
    public AllGiftInfo getAllGiftInfo() {
        return allGiftInfo;
    }

    @Override
    public void parseData(JSONObject data){
        Gson gson = new Gson();
        // Keys with no matching field are ignored, and missing keys leave a field at its default:
        // null for strings, 0 for giftNum and the three long ids.
        allGiftInfo = gson.fromJson(data.toJSONString(),AllGiftInfo.class);
    }
    public void setAllGiftInfo(AllGiftInfo allGiftInfo) {
        this.allGiftInfo = allGiftInfo;
    }

    @Override
    public String toString() {
        // Hands off to AllGiftInfo.toString, so parseData or setAllGiftInfo must have supplied a
        // bean first.
        return allGiftInfo.toString();
    }
    /**
     * Flat bean whose field names double as the JSON keys in both directions; the fields are
     * public and also have getters and setters.
     */
    public static class AllGiftInfo implements Serializable {
        public String msg;
        public String giftName;
        public String giftUrl;
        public int giftNum;
        public String roomTitle;
        public long roomUid;
        public long sendUid;
        public String sendNick;
        public long recvUid;

        public String getMsg() {
            return msg;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftUrl() {
            return giftUrl;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public long getRoomUid() {
            return roomUid;
        }

        public long getSendUid() {
            return sendUid;
        }

        public String getSendNick() {
            return sendNick;
        }

        public long getRecvUid() {
            return recvUid;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftUrl(String giftUrl) {
            this.giftUrl = giftUrl;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public void setRoomUid(long roomUid) {
            this.roomUid = roomUid;
        }

        public void setSendUid(long sendUid) {
            this.sendUid = sendUid;
        }

        public void setSendNick(String sendNick) {
            this.sendNick = sendNick;
        }

        public void setRecvUid(long recvUid) {
            this.recvUid = recvUid;
        }

        @Override
        public String toString() {
            // Parts are joined with no separator, so giftName "Rose" with giftNum 3 gives
            // "[礼物]送你Rose3个".
            StringBuilder result = new StringBuilder();
            result.append("[礼物]送你");
            result.append(giftName);
            result.append(giftNum);
            result.append("个");
            return result.toString();
        }
    }
}
