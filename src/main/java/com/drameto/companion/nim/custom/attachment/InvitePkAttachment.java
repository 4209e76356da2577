/*
 * Carries PK invitation details in a DataInfo bean. An instance is built in one of two ways: the
 * (first, second) constructor followed by parseData, which fills dataInfo from incoming JSON, or
 * the (children, DataInfo) constructor, which fixes the first value and takes a ready bean.
 * packData serialises dataInfo with Gson into a fastjson JSONObject, and parseData runs the
 * superclass parse before Gson rebuilds the bean from the same text.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.drameto.companion.nim.custom.CustomAttachment;

import java.io.Serializable;

/**
 * 邀请PK的数据
 */
public class InvitePkAttachment extends CustomAttachment {

    public DataInfo dataInfo;

    public InvitePkAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        Gson gson = new Gson();
        // DataInfo has no no-argument constructor, so Gson creates the instance without running
        // any constructor and sets fields directly from matching keys; missing keys stay null, or
        // 0 for pkType.
        dataInfo = gson.fromJson(data.toJSONString(),DataInfo.class);
    }

    public InvitePkAttachment(int children, DataInfo dataInfo) {
        // The first value is fixed at 700 on this route, and children becomes the second value.
        super(700, children);
        this.dataInfo = dataInfo;
    }


    public DataInfo getDataInfo() {
        return dataInfo;
    }

    @Override
    public JSONObject packData() {
        Gson gson = new Gson();
        // Gson omits null fields by default, so unset strings such as invitePKNick or targetUids
        // do not appear in the packed object.
        return JSON.parseObject(gson.toJson(dataInfo));
    }

    public void setDataInfo(DataInfo dataInfo) {
        this.dataInfo = dataInfo;
    }
    /**
     * Each of the three constructors fills a different subset of fields. pkId, roomId, targetUid
     * and sendUid have no setters, so they change only through a constructor or through Gson
     * parsing.
     */
    public static class DataInfo implements Serializable {

        private String pkId;
        private String roomId;
        private String targetUid;
        private String sendUid;
        private String createPKNick;


        /**
         * This is the only constructor that sets targetUids; sendUid and the nickname, duration,
         * topic and type fields stay unset.
         */
        public DataInfo(String pkId, String roomId, String[] targetUids, String targetUid) {
            this.pkId = pkId;
            this.roomId = roomId;
            this.targetUids = targetUids;
            this.targetUid = targetUid;
        }

        //被邀请人的昵称
        private String invitePKNick;
        private String pkDuration;

        private String pkTopic;

        private int pkType;

        /**
         * Sets only the four ids; the nickname, duration, topic and targetUids fields stay null
         * and pkType stays 0.
         */
        public DataInfo(String pkId, String roomId, String targetUid,String sendUid) {
            this.roomId = roomId;
            this.targetUid = targetUid;
            this.pkId = pkId;
            this.sendUid = sendUid;
        }

        /**
         * The fullest constructor, though it still leaves targetUids and invitePKNick unset.
         */
        public DataInfo(String pkId, String roomId, String targetUid, String sendUid,String createPKNick, String pkDuration, String pkTopic, int pkType) {
            this.pkId = pkId;
            this.roomId = roomId;
            this.targetUid = targetUid;
            this.createPKNick = createPKNick;
            this.pkDuration = pkDuration;
            this.pkTopic = pkTopic;
            this.pkType = pkType;
            this.sendUid = sendUid;
        }

        /**
         * Gson writes this as a JSON array under the key "targetUids" and reads it back the same
         * way.
         */
        private String[] targetUids;//邀请列表


        public String getCreatePKNick() {
            return createPKNick;
        }

        public String getInvitePKNick() {
            return invitePKNick;
        }

        public String getPkDuration() {
            return pkDuration;
        }

        public String getPkId() {
            return pkId;
        }

        public String getPkTopic() {
            return pkTopic;
        }

        public int getPkType() {
            return pkType;
        }

        public String getRoomId() {
            return roomId;
        }


        public String getSendUid() {
            return sendUid;
        }

        public String getTargetUid() {
            return targetUid;
        }

        public String[] getTargetUids() {
            return targetUids;
        }

        public void setCreatePKNick(String createPKNick) {
            this.createPKNick = createPKNick;
        }

        public void setInvitePKNick(String invitePKNick) {
            this.invitePKNick = invitePKNick;
        }

        public void setPkDuration(String pkDuration) {
            this.pkDuration = pkDuration;
        }

        public void setPkTopic(String pkTopic) {
            this.pkTopic = pkTopic;
        }

        public void setPkType(int pkType) {
            this.pkType = pkType;
        }


        public void setTargetUids(String[] targetUids) {
            this.targetUids = targetUids;
        }

        @Override
        public String toString() {
            return "DataInfo{" +
                    "pkId='" + pkId + '\'' +
                    ", roomId=" + roomId +
                    ", targetUid='" + targetUid + '\'' +
                    ", sendUid='" + sendUid + '\'' +
                    ", sendNick='" + createPKNick + '\'' +
                    '}';
        }

    }
}
