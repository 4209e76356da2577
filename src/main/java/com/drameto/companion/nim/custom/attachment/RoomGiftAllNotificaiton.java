/*
 * Serializable bean holding a gift notice: gift icon, id and count, sender and receiver nick and
 * avatar, a banner image, the room uid and a level number. It has no parse or pack logic; values
 * go in and out only through its getters and setters.
 */
package com.drameto.companion.nim.custom.attachment;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it and stops earlier serialized instances from being read back.
 */
public class RoomGiftAllNotificaiton implements Serializable {

    private String giftUrl;//礼物图标

    private String recvUserAvatar;

    private String recvUserNick;

    private String sendUserAvatar;

    private String sendUserNick;

    private String userUseBannerUrl;

    /**
     * roomUid is the only long field; giftId, giftNum and levelNum are int, so values above
     * 2147483647 do not fit them.
     */
    private long roomUid;

    private int giftId;

    private int giftNum;

    private int levelNum;

    public int getGiftId() {
        return giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public String getRecvUserAvatar() {
        return recvUserAvatar;
    }

    public String getRecvUserNick() {
        return recvUserNick;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public String getSendUserAvatar() {
        return sendUserAvatar;
    }

    public String getSendUserNick() {
        return sendUserNick;
    }

    public String getUserUseBannerUrl() {
        return userUseBannerUrl;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public void setRecvUserAvatar(String recvUserAvatar) {
        this.recvUserAvatar = recvUserAvatar;
    }

    public void setRecvUserNick(String recvUserNick) {
        this.recvUserNick = recvUserNick;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setSendUserAvatar(String sendUserAvatar) {
        this.sendUserAvatar = sendUserAvatar;
    }

    public void setSendUserNick(String sendUserNick) {
        this.sendUserNick = sendUserNick;
    }

    public void setUserUseBannerUrl(String userUseBannerUrl) {
        this.userUseBannerUrl = userUseBannerUrl;
    }
}
