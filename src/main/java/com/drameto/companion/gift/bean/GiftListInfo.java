/*
 * Wraps a gift list with a String version and a default selection index. The index is stored as
 * given and never checked against the list: it can be negative or past the end, and gift can be
 * null, so code that indexes gift with it must check bounds first.
 */
package com.drameto.companion.gift.bean;

import java.io.Serializable;
import java.util.List;

public class GiftListInfo implements Serializable {

    private String giftVersion;
    private int defaultSelectIndex;
    private List<GiftInfo> gift;

    public String getGiftVersion() {
        return giftVersion;
    }

    public void setGiftVersion(String giftVersion) {
        this.giftVersion = giftVersion;
    }

    public int getDefaultSelectIndex() {
        return defaultSelectIndex;
    }

    public void setDefaultSelectIndex(int defaultSelectIndex) {
        this.defaultSelectIndex = defaultSelectIndex;
    }

    public List<GiftInfo> getGift() {
        return gift;
    }

    public void setGift(List<GiftInfo> gift) {
        this.gift = gift;
    }

}
