/*
 * Holds one payload about gifts going from one user to another: sender uid, nick and avatar, the
 * matching target fields, two key counters, a long timestamp, and two lists. The first list holds
 * entries that pair a gift id and quantity with a full GiftInfo. The second holds IndexGiftValue
 * items. The class has no logic: each setter stores the value it is given and each getter returns
 * that same reference.
 */
package com.drameto.companion.gift.bean;

import com.drameto.companion.room.giftValue.bean.IndexGiftValue;

import java.io.Serializable;
import java.util.List;

public class AllSendBackPackBean implements Serializable {

    private String uid;
    private String nick;
    private String avatar;
    /**
     * keyNum and diamondKeyNum are separate counters stored as given; nothing here checks them for
     * negative values or ties one to the other.
     */
    private int keyNum;
    private int diamondKeyNum;
    private String targetUid;
    private String targetNick;
    private String targetAvatar;
    /**
     * The code that builds the payload sets currentTime; this class fixes neither its unit nor its
     * clock.
     */
    private long currentTime;
    /**
     * giftInfoVos stays null until it is set or filled from data, because no empty list is
     * created, so any loop over it needs a null check.
     */
    private List<GiftInfoVosBean> giftInfoVos;
    /**
     * Like giftInfoVos, this list starts null and the getter returns it without a copy.
     */
    private List<IndexGiftValue> giftValueVos;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(int keyNum) {
        this.keyNum = keyNum;
    }

    public int getDiamondKeyNum() {
        return diamondKeyNum;
    }

    public void setDiamondKeyNum(int diamondKeyNum) {
        this.diamondKeyNum = diamondKeyNum;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public List<GiftInfoVosBean> getGiftInfoVos() {
        return giftInfoVos;
    }

    public void setGiftInfoVos(List<GiftInfoVosBean> giftInfoVos) {
        this.giftInfoVos = giftInfoVos;
    }

    public List<IndexGiftValue> getGiftValueVos() {
        return giftValueVos;
    }

    public void setGiftValueVos(List<IndexGiftValue> giftValueVos) {
        this.giftValueVos = giftValueVos;
    }

    /**
     * An entry in giftInfoVos. giftId and giftNum are stored apart from gift, so this giftId and
     * gift.getGiftId() are not kept in step and can differ if they are set separately. The class
     * is static, so an entry can be built without an outer bean.
     */
    public static class GiftInfoVosBean implements Serializable{

        private int giftId;
        private int giftNum;
        private GiftInfo gift;

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public GiftInfo getGift() {
            return gift;
        }

        public void setGift(GiftInfo gift) {
            this.gift = gift;
        }
    }
}
