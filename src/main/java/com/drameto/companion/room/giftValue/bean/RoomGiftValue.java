/*
 * Serializable bean holding a timestamp and a list of per-user IndexGiftValue entries, set and
 * read through plain accessors.
 */
package com.drameto.companion.room.giftValue.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Charm values of the users on the seats, as the server sends them; currentTime orders updates.
 */
public class RoomGiftValue implements Serializable {
    private long currentTime;
    /**
     * Stays null until setGiftValueVos is called, so readers must handle a missing list.
     */
    private List<IndexGiftValue> giftValueVos;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Hands back the stored list itself, so changes made to it show in this object.
     */
    public List<IndexGiftValue> getGiftValueVos() {
        return giftValueVos;
    }

    public void setGiftValueVos(List<IndexGiftValue> giftValueVos) {
        this.giftValueVos = giftValueVos;
    }
}
