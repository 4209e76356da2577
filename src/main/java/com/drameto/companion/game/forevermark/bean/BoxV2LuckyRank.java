/*
 * Serializable holder for one entry of the lucky rank list: user nick, avatar and gender, plus a
 * prize record with ids, level, count, type, value and picture, and a boxed creation time. Setters
 * store values unchecked.
 */
package com.drameto.companion.game.forevermark.bean;

import java.io.Serializable;

// 永不落幕 2.0 幸运榜
public class BoxV2LuckyRank implements Serializable {
    /**
     * Boxed Long, so it is null until set; assigning getCreateTime to a long then throws
     * NullPointerException.
     */
    private Long   createTime;
    private String drawDesc;
    /**
     * gender is the only int field; the other numeric fields are long.
     */
    private int    gender;
    private long   id;
    private long   platformValue;
    private long   prizeId;
    private String prizeImgUrl;
    private long   prizeKeyRecordId;
    private long   prizeLevel;
    private String prizeName;
    private long   prizeNum;
    private long   prizeType;
    private String prizeTypeDesc;
    private String userAvatar;
    private String userNick;

    /**
     * May return null, unlike the primitive getters, which return 0 when unset.
     */
    public Long getCreateTime() {
        return this.createTime;
    }

    public String getDrawDesc() {
        return this.drawDesc;
    }

    public int getGender() {
        return this.gender;
    }

    /**
     * The long getters return 0 for any value never set, so 0 and missing look the same.
     */
    public long getId() {
        return this.id;
    }

    public long getPlatformValue() {
        return this.platformValue;
    }

    public long getPrizeId() {
        return this.prizeId;
    }

    public String getPrizeImgUrl() {
        return this.prizeImgUrl;
    }

    public long getPrizeKeyRecordId() {
        return this.prizeKeyRecordId;
    }

    public long getPrizeLevel() {
        return this.prizeLevel;
    }

    public String getPrizeName() {
        return this.prizeName;
    }

    public long getPrizeNum() {
        return this.prizeNum;
    }

    public long getPrizeType() {
        return this.prizeType;
    }

    public String getPrizeTypeDesc() {
        return this.prizeTypeDesc;
    }

    public String getUserAvatar() {
        return this.userAvatar;
    }

    public String getUserNick() {
        return this.userNick;
    }

    /**
     * Accepts null, which puts createTime back to unset.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDrawDesc(String drawDesc) {
        this.drawDesc = drawDesc;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPlatformValue(long platformValue) {
        this.platformValue = platformValue;
    }

    public void setPrizeId(long prizeId) {
        this.prizeId = prizeId;
    }

    public void setPrizeImgUrl(String prizeImgUrl) {
        this.prizeImgUrl = prizeImgUrl;
    }

    public void setPrizeKeyRecordId(long prizeKeyRecordId) {
        this.prizeKeyRecordId = prizeKeyRecordId;
    }

    public void setPrizeLevel(long prizeLevel) {
        this.prizeLevel = prizeLevel;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setPrizeNum(long prizeNum) {
        this.prizeNum = prizeNum;
    }

    public void setPrizeType(long prizeType) {
        this.prizeType = prizeType;
    }

    public void setPrizeTypeDesc(String prizeTypeDesc) {
        this.prizeTypeDesc = prizeTypeDesc;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    /**
     * Strings are stored as given, null included.
     */
    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
