/*
 * Serializable wallet record with a user id, diamond and gold balances, and a display string that
 * shortens large diamond counts with a "w" suffix.
 */
package com.drameto.companion.wallet.bean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Locale;

public class WalletInfo implements Serializable {
    public double diamondNum;
    public double goldNum;
    public long uid;


    /**
     * From 10000 up, the count is divided by 10000, formatted to four decimals and cut by three
     * characters, so 123456 gives "12.3456" and then "12.3w"; the kept digit is truncated, not
     * rounded. Below 10000 it prints with no decimals, and any formatting exception falls back to
     * that plain form.
     */
    public String getDiamond() {
        try {
            double diamond = diamondNum;
            String valueStr;
            if (diamond >= 10000) {
                valueStr = new DecimalFormat("#0.0000").format(diamond / 10000);
                return valueStr.substring(0, valueStr.length() - 3) + "w";
            } else {
                return String.format(Locale.getDefault(), "%.0f", diamond);
            }
        } catch (Exception e) {
            return String.format(Locale.getDefault(), "%.0f", diamondNum);
        }
    }

    public double getDiamondNum() {
        return diamondNum;
    }

    public double getGoldNum() {
        return goldNum;
    }

    public long getUid() {
        return uid;
    }

    public void setDiamondNum(double diamondNum) {
        this.diamondNum = diamondNum;
    }

    public void setGoldNum(double goldNum) {
        this.goldNum = goldNum;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
