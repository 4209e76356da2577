/*
 * Serializable data holder for a prize and the record of one draw, including who won it, when, and
 * what it cost. Apart from formatXNum, it only stores and returns values with no checks, so the
 * display rate and time stay as unparsed strings.
 */
package com.drameto.companion.wiget.prizecover;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so instances can go through Java serialization, for
 * example as an Intent extra.
 */
public class PrizeInfo implements Serializable {

    // 奖品等级
    private int prizeLevel;
    // 奖品图片
    private String prizeImgUrl;
    // 奖品名称
    private String prizeName;
    // 奖品类型描述
    private String prizeTypeDesc;
    // 展示概率
    private String showRate;
    // 是否触发暴击
    private boolean triggerCrit;
    // 奖品数量
    private int prizeNum;
    // 平台价值
    private int platformValue;
    // 消耗钥匙数
    private int keyNum;
    // 中奖结果描述
    private String drawDesc;
    // 中奖用户头像
    private String userAvatar;
    // 中奖用户昵称
    private String userNick;
    // 中奖时间
    private String createTime;

    /**
     * Leaves numbers at 0, triggerCrit false and every string null until the setters fill them.
     */
    public PrizeInfo() {
    }

    /**
     * Builds the count label by prefixing a capital X. For example, prizeNum 3 gives "X3", and an
     * unset count gives "X0".
     */
    public String formatXNum() {
        return "X" + prizeNum;
    }

    /**
     * Sets only the image URL and level; every other field keeps its default of 0, false or null.
     */
    public PrizeInfo(String prizeImgUrl, int prizeLevel) {
        this.prizeImgUrl = prizeImgUrl;
        this.prizeLevel = prizeLevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDrawDesc() {
        return drawDesc;
    }

    public int getKeyNum() {
        return keyNum;
    }

    public int getPlatformValue() {
        return platformValue;
    }

    public String getPrizeImgUrl() {
        return prizeImgUrl;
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

    public String getPrizeTypeDesc() {
        return prizeTypeDesc;
    }

    /**
     * Returned exactly as stored; no percentage parsing or formatting happens here.
     */
    public String getShowRate() {
        return showRate;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserNick() {
        return userNick;
    }

    /**
     * The boolean getter uses the "is" prefix, so bean-style tools see the property as
     * triggerCrit.
     */
    public boolean isTriggerCrit() {
        return triggerCrit;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrawDesc(String drawDesc) {
        this.drawDesc = drawDesc;
    }

    public void setKeyNum(int keyNum) {
        this.keyNum = keyNum;
    }

    public void setPlatformValue(int platformValue) {
        this.platformValue = platformValue;
    }

    public void setPrizeImgUrl(String prizeImgUrl) {
        this.prizeImgUrl = prizeImgUrl;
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

    public void setPrizeTypeDesc(String prizeTypeDesc) {
        this.prizeTypeDesc = prizeTypeDesc;
    }

    public void setShowRate(String showRate) {
        this.showRate = showRate;
    }

    public void setTriggerCrit(boolean triggerCrit) {
        this.triggerCrit = triggerCrit;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

}
