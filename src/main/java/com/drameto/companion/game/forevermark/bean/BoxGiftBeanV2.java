/*
 * Serializable holder for one box-opening result: four long totals and a list of prize entries,
 * each a PrizeItemListDTO. Setters store values as given and getters return them unchanged, with
 * no validation.
 */
package com.drameto.companion.game.forevermark.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape and adding or removing
 * a field stops older serialized copies from being read back.
 */
public class BoxGiftBeanV2 implements Serializable {

    /**
     * A long field never set reads 0, so 0 cannot be told apart from a missing value.
     */
    private long goldNum;
    private long remainKeyNum;
    private long spendGold;
    private long totalPrizeValue;
    /**
     * Stays null until setPrizeItemList is called; to serialize the bean, the list object and each
     * element must be Serializable.
     */
    private List<PrizeItemListDTO> prizeItemList;

    public long getGoldNum() {
        return goldNum;
    }

    public long getRemainKeyNum() {
        return remainKeyNum;
    }

    public long getSpendGold() {
        return spendGold;
    }

    public long getTotalPrizeValue() {
        return totalPrizeValue;
    }

    /**
     * Returns the stored list itself, so a caller changing it changes this bean's contents.
     */
    public List<PrizeItemListDTO> getPrizeItemList() {
        return prizeItemList;
    }

    public void setGoldNum(long goldNum) {
        this.goldNum = goldNum;
    }

    public void setRemainKeyNum(long remainKeyNum) {
        this.remainKeyNum = remainKeyNum;
    }

    public void setSpendGold(long spendGold) {
        this.spendGold = spendGold;
    }

    public void setTotalPrizeValue(long totalPrizeValue) {
        this.totalPrizeValue = totalPrizeValue;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setPrizeItemList(List<PrizeItemListDTO> prizeItemList) {
        this.prizeItemList = prizeItemList;
    }

    /**
     * Static nested class, so it is serialized on its own without pulling in a BoxGiftBeanV2.
     */
    public static class PrizeItemListDTO implements Serializable {

        private String appendagePrizeName;
        private long appendagePrizeNum;
        private long createTime;
        private String drawDesc;
        private long platformValue;
        private long poolType;
        private long prizeId;
        private String prizeImgUrl;
        private long prizeLevel;
        private String prizeName;
        private long prizeNum;
        private long prizeType;
        private String prizeTypeDesc;
        private long referenceId;
        private long referenceValue;
        /**
         * The field is named isPopUp while its accessors are isPopUp and setPopUp, so by bean
         * naming the property is popUp; tools that map by field name and those that map by
         * accessor see different names.
         */
        private boolean isPopUp;

        /**
         * A boolean field never set reads false.
         */
        private boolean skillPrizeFlag;

        public String getAppendagePrizeName() {
            return appendagePrizeName;
        }

        public long getAppendagePrizeNum() {
            return appendagePrizeNum;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDrawDesc() {
            return drawDesc;
        }

        public long getPlatformValue() {
            return platformValue;
        }

        public long getPoolType() {
            return poolType;
        }

        public long getPrizeId() {
            return prizeId;
        }

        public String getPrizeImgUrl() {
            return prizeImgUrl;
        }

        public long getPrizeLevel() {
            return prizeLevel;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public long getPrizeNum() {
            return prizeNum;
        }

        public long getPrizeType() {
            return prizeType;
        }

        public String getPrizeTypeDesc() {
            return prizeTypeDesc;
        }

        public long getReferenceId() {
            return referenceId;
        }

        public long getReferenceValue() {
            return referenceValue;
        }

        public void setAppendagePrizeName(String appendagePrizeName) {
            this.appendagePrizeName = appendagePrizeName;
        }

        public void setAppendagePrizeNum(long appendagePrizeNum) {
            this.appendagePrizeNum = appendagePrizeNum;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDrawDesc(String drawDesc) {
            this.drawDesc = drawDesc;
        }

        public void setPlatformValue(long platformValue) {
            this.platformValue = platformValue;
        }

        public void setPoolType(long poolType) {
            this.poolType = poolType;
        }

        public void setPrizeId(long prizeId) {
            this.prizeId = prizeId;
        }

        public void setPrizeImgUrl(String prizeImgUrl) {
            this.prizeImgUrl = prizeImgUrl;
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

        public void setReferenceId(long referenceId) {
            this.referenceId = referenceId;
        }

        /**
         * Stores the given value as is; negative numbers are accepted.
         */
        public void setReferenceValue(long referenceValue) {
            this.referenceValue = referenceValue;
        }

        public boolean isPopUp() {
            return isPopUp;
        }

        public void setPopUp(boolean popUp) {
            // Writes the isPopUp field.
            isPopUp = popUp;
        }

        public boolean isSkillPrizeFlag() {
            return skillPrizeFlag;
        }

        public void setSkillPrizeFlag(boolean skillPrizeFlag) {
            this.skillPrizeFlag = skillPrizeFlag;
        }
    }
}
