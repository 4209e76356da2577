/*
 * Serializable data holder for one diamond withdrawal record, as listed in DiamondWithDrawInfo;
 * counts and money are kept as strings, so any formatting or parsing is left to the code that
 * reads them.
 */
package com.drameto.companion.bill;

import java.io.Serializable;

public class DiamondWdItem implements Serializable {
    /**
     * createTime stays 0 until setCreateTime is called.
     */
    private long createTime;
    private String diamondNum;
    /**
     * fail is false until setFail is called, so an unset record reads as not failed.
     */
    private boolean fail;
    private String money;
    private String remark;
    private String statusStr;
    private String wx;

    public long getCreateTime() {
        return createTime;
    }

    public String getDiamondNum() {
        return diamondNum;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getWx() {
        return wx;
    }

    public boolean isFail() {
        return fail;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDiamondNum(String diamondNum) {
        this.diamondNum = diamondNum;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
