/*
 * Serializable record for one charge product option. It has public fields with matching getters
 * and setters for channel, product id, money, bonus gold, texts, a selection flag and an order
 * number.
 */
package com.drameto.companion.pay.bean;

import java.io.Serializable;

/**
 * Fields are public and also exposed through accessors, so they can be changed either way.
 * Serializable lets instances travel in Intent extras or Bundles.
 */
public class ChargeBean implements Serializable {
    public int channel;
    public String chargeProdId;
    /**
     * 赠送的金币数
     */
    public int giftGoldNum;
    public int money;
    public String prodDesc;
    public String prodName;
    /**
     * A UI selection flag kept in the data object. It is not transient, so it is serialized along
     * with the product values.
     */
    public boolean isSelected;
    public int seqNo;

    public int getChannel() {
        return channel;
    }

    public String getChargeProdId() {
        return chargeProdId;
    }

    public int getGiftGoldNum() {
        return giftGoldNum;
    }

    public int getMoney() {
        return money;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public String getProdName() {
        return prodName;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChargeProdId(String chargeProdId) {
        this.chargeProdId = chargeProdId;
    }

    public void setGiftGoldNum(int giftGoldNum) {
        this.giftGoldNum = giftGoldNum;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    /**
     * The setter drops the "is" prefix, matching the bean pairing with isSelected().
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }
}
