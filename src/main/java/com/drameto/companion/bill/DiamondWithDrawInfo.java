/*
 * Serializable data holder for withdrawal history: a total kept as text, the wx string and a list
 * of DiamondWdItem records; the list is stored and returned by reference without copying.
 */
package com.drameto.companion.bill;

import java.io.Serializable;
import java.util.List;

public class DiamondWithDrawInfo implements Serializable {

    private String totalWithdrawNum;
    private String wx;

    /**
     * list stays null until setList is called.
     */
    private List<DiamondWdItem> list;

    public List<DiamondWdItem> getList() {
        return list;
    }

    public String getTotalWithdrawNum() {
        return totalWithdrawNum;
    }

    public String getWx() {
        return wx;
    }

    public void setList(List<DiamondWdItem> list) {
        this.list = list;
    }

    public void setTotalWithdrawNum(String totalWithdrawNum) {
        this.totalWithdrawNum = totalWithdrawNum;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
