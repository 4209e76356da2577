/*
 * Pairs a count, kept as a String rather than a number, with a long effectiveTime; it is the
 * element type of GiftInfo's giftDetails list.
 */
package com.drameto.companion.gift.bean;

import java.io.Serializable;

public class GiftDetails implements Serializable {
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    private long effectiveTime;
}
