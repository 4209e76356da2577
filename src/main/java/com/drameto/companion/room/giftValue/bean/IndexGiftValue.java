/*
 * Serializable bean pairing a user id with a long gift value; the fields stay null and 0 until the
 * setters fill them.
 */
package com.drameto.companion.room.giftValue.bean;

import java.io.Serializable;

/**
 * The charm value of one user.
 */
public class IndexGiftValue implements Serializable {
    private String uid;
    /**
     * A long, so large totals do not overflow as an int would.
     */
    private long giftValue;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(long giftValue) {
        this.giftValue = giftValue;
    }
}
