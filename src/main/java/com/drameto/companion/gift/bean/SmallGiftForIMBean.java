/*
 * Holds one gift entry of GiftReceiveInfo.luckyBagGifts with its id, count and name. The fields
 * are public and also wrapped by getters and setters. The block comment below shows a sample
 * entry.
 */
package com.drameto.companion.gift.bean;

import java.io.Serializable;

public class SmallGiftForIMBean implements Serializable {
    /**
     * giftId : 1
     * num : 1
     * giftName : 棒棒糖
     */

    public int giftId;
    /**
     * How many of this gift the entry holds, e.g. 1 in the sample above.
     */
    public int num;
    public String giftName;

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getNum() {
        return num;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
