/*
 * Serializable data holder for one bill entry, covering the counterpart user, the amount and time,
 * and gift or play-order details; its getters and setters store and return values without checks
 * or conversion.
 */
package com.drameto.companion.bill;

import java.io.Serializable;

public class BillV2Bean implements Serializable {
    private long createTime;
    private long targetUid;
    private String typeDesc;
    private String disguiseDesc;
    private double amount;
    private String playOrderId;
    private String giftName;
    private long num;
    private String playServeDesc;
    private long targetErbanNo;



    /**
     * int overload that widens into the long field, so setNum(3) stores 3L, the same as the long
     * overload would.
     */
    public void setNum(int num) {
        this.num = num;
    }

    /**
     * int overload; the value widens to long unchanged before it is stored.
     */
    public void setTargetErbanNo(int targetErbanNo) {
        this.targetErbanNo = targetErbanNo;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreateTime() {

        return createTime;
    }

    public String getDisguiseDesc() {
        return disguiseDesc;
    }

    public String getGiftName() {
        return giftName;
    }

    public long getNum() {
        return num;
    }

    public String getPlayOrderId() {
        return playOrderId;
    }

    public String getPlayServeDesc() {
        return playServeDesc;
    }

    public long getTargetErbanNo() {
        return targetErbanNo;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDisguiseDesc(String disguiseDesc) {
        this.disguiseDesc = disguiseDesc;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /**
     * long overload; a call with an int argument resolves to setNum(int) instead, which stores the
     * same value.
     */
    public void setNum(long num) {
        this.num = num;
    }

    public void setPlayOrderId(String playOrderId) {
        this.playOrderId = playOrderId;
    }

    public void setPlayServeDesc(String playServeDesc) {
        this.playServeDesc = playServeDesc;
    }

    /**
     * long overload; an int argument resolves to the int version, which widens to the same stored
     * value.
     */
    public void setTargetErbanNo(long targetErbanNo) {
        this.targetErbanNo = targetErbanNo;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }
}
