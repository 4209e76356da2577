/*
 * Serializable holder for a key purchase: a key count and a gold amount.
 */
package com.drameto.companion.game.forevermark.bean;

import java.io.Serializable;

// 购买钥匙信息
public class GoldBoxV2BuyKeyInfo implements Serializable {

    /**
     * Stored as a double, so getGoldNum returns the long from setGoldNum widened, e.g. 150 becomes
     * 150.0.
     */
    private double goldNum;
    private int keyNum;

    public double getGoldNum() {
        return goldNum;
    }

    public int getKeyNum() {
        return keyNum;
    }

    /**
     * Values beyond 2^53 can lose precision once widened to double.
     */
    public void setGoldNum(long goldNum) {
        this.goldNum = goldNum;
    }

    public void setKeyNum(int keyNum) {
        this.keyNum = keyNum;
    }
}
