/*
 * Serializable holder for one box-claim result: prize, appended-prize, gift and headwear ids,
 * names, picture strings and counts, a key count and price, a days count and a CriticalHitVo
 * object. Every field is private with a plain getter and setter and no checks.
 */
package com.drameto.companion.game.forevermark.bean;

import com.drameto.companion.nim.custom.attachment.GoldV2BoxAttachment;

import java.io.Serializable;

/**
 * 永不落幕2.0开宝箱礼物领取结果
 */
public class BoxUserKeyV2Bean implements Serializable {

    private int drawAppendagePrizeId;
    private String drawAppendagePrizeName;
    private int drawAppendagePrizeNum;
    private String drawAppendagePrizePic;
    private int giftId;
    private String giftName;
    private String giftPicUrl;
    private int headwearId;
    private String headwearName;
    private String headwearPicUrl;
    /**
     * keyNum is the only long field; the other numeric fields are int and overflow past
     * 2147483647.
     */
    private long keyNum;
    private int keyPrice;
    private int prizeId;
    private String prizeName;
    private int prizeNum;
    /**
     * An int field never set reads 0.
     */
    private int days;
    private String prizePic;

    /**
     * 暴击类对象
     */
    private GoldV2BoxAttachment.CriticalHitVo criticalHitVo;

    /**
     * Returns null until setCriticalHitVo has been called.
     */
    public GoldV2BoxAttachment.CriticalHitVo getCriticalHitVo() {
        return criticalHitVo;
    }

    public int getDays() {
        return days;
    }

    public int getDrawAppendagePrizeId() {
        return drawAppendagePrizeId;
    }

    public String getDrawAppendagePrizeName() {
        return drawAppendagePrizeName;
    }

    public int getDrawAppendagePrizeNum() {
        return drawAppendagePrizeNum;
    }

    public String getDrawAppendagePrizePic() {
        return drawAppendagePrizePic;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPicUrl() {
        return giftPicUrl;
    }

    public int getHeadwearId() {
        return headwearId;
    }

    public String getHeadwearName() {
        return headwearName;
    }

    public String getHeadwearPicUrl() {
        return headwearPicUrl;
    }

    public long getKeyNum() {
        return keyNum;
    }

    public int getKeyPrice() {
        return keyPrice;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getPrizeNum() {
        return prizeNum;
    }

    public String getPrizePic() {
        return prizePic;
    }

    /**
     * Keeps the caller's object by reference, so later changes to it show through this bean.
     */
    public void setCriticalHitVo(GoldV2BoxAttachment.CriticalHitVo criticalHitVo) {
        this.criticalHitVo = criticalHitVo;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDrawAppendagePrizeId(int drawAppendagePrizeId) {
        this.drawAppendagePrizeId = drawAppendagePrizeId;
    }

    public void setDrawAppendagePrizeName(String drawAppendagePrizeName) {
        this.drawAppendagePrizeName = drawAppendagePrizeName;
    }

    public void setDrawAppendagePrizeNum(int drawAppendagePrizeNum) {
        this.drawAppendagePrizeNum = drawAppendagePrizeNum;
    }

    public void setDrawAppendagePrizePic(String drawAppendagePrizePic) {
        this.drawAppendagePrizePic = drawAppendagePrizePic;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPicUrl(String giftPicUrl) {
        this.giftPicUrl = giftPicUrl;
    }

    public void setHeadwearId(int headwearId) {
        this.headwearId = headwearId;
    }

    public void setHeadwearName(String headwearName) {
        this.headwearName = headwearName;
    }

    public void setHeadwearPicUrl(String headwearPicUrl) {
        this.headwearPicUrl = headwearPicUrl;
    }

    /**
     * Takes a long, so a key count does not need narrowing here, unlike keyPrice.
     */
    public void setKeyNum(long keyNum) {
        this.keyNum = keyNum;
    }

    public void setKeyPrice(int keyPrice) {
        this.keyPrice = keyPrice;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setPrizeNum(int prizeNum) {
        this.prizeNum = prizeNum;
    }

    /**
     * Strings are stored as given; null is accepted.
     */
    public void setPrizePic(String prizePic) {
        this.prizePic = prizePic;
    }
}
