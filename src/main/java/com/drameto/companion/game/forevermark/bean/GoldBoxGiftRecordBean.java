/*
 * Serializable holder for one gift record row: prize ids, level, count, type and value fields,
 * description and picture strings, a long creation time and a total value. Setters store values as
 * given, with no checks.
 */
package com.drameto.companion.game.forevermark.bean;

import java.io.Serializable;

//Gift record bean
public class GoldBoxGiftRecordBean implements Serializable {

    /**
     * createTime is the only long; every other number here is an int.
     */
    private long createTime;
    private String drawDesc;
    private int id;
    private int platformValue;
    private int prizeId;
    private String prizeImgUrl;
    private int prizeKeyRecordId;
    private int prizeLevel;
    private String prizeName;
    private int prizeNum;
    private int prizeType;
    private String prizeTypeDesc;
    /**
     * An int: totals above 2147483647 cannot be held, and any long source must be narrowed before
     * calling setTotalPlatformValue.
     */
    private int totalPlatformValue;

    /**
     * Returns 0 if never set.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getDrawDesc() {
        return drawDesc;
    }

    public int getId() {
        return id;
    }

    public int getPlatformValue() {
        return platformValue;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public String getPrizeImgUrl() {
        return prizeImgUrl;
    }

    public int getPrizeKeyRecordId() {
        return prizeKeyRecordId;
    }

    public int getPrizeLevel() {
        return prizeLevel;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getPrizeNum() {
        return prizeNum;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public String getPrizeTypeDesc() {
        return prizeTypeDesc;
    }

    public int getTotalPlatformValue() {
        return totalPlatformValue;
    }

    /**
     * Takes a long, so a full millisecond timestamp fits without narrowing.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDrawDesc(String drawDesc) {
        this.drawDesc = drawDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlatformValue(int platformValue) {
        this.platformValue = platformValue;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    public void setPrizeImgUrl(String prizeImgUrl) {
        this.prizeImgUrl = prizeImgUrl;
    }

    public void setPrizeKeyRecordId(int prizeKeyRecordId) {
        this.prizeKeyRecordId = prizeKeyRecordId;
    }

    public void setPrizeLevel(int prizeLevel) {
        this.prizeLevel = prizeLevel;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setPrizeNum(int prizeNum) {
        this.prizeNum = prizeNum;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public void setPrizeTypeDesc(String prizeTypeDesc) {
        this.prizeTypeDesc = prizeTypeDesc;
    }

    /**
     * Stores the value with no range check; negative values are accepted.
     */
    public void setTotalPlatformValue(int totalPlatformValue) {
        this.totalPlatformValue = totalPlatformValue;
    }
}
