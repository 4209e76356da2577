/*
 * Holds a user's backpack: a list of GiftInfo items plus allGoldPrice, a long total stored next to
 * the list.
 */
package com.drameto.companion.gift.bean;

import java.io.Serializable;
import java.util.List;

public class UserBackpackInfo implements Serializable {

    /**
     * Set independently of userBackpackVos, since nothing here computes it from the list; callers
     * changing one must update the other themselves.
     */
    private long allGoldPrice;
    private List<GiftInfo> userBackpackVos;

    public long getAllGoldPrice() {
        return allGoldPrice;
    }

    public List<GiftInfo> getUserBackpackVos() {
        return userBackpackVos;
    }

    public void setAllGoldPrice(long allGoldPrice) {
        this.allGoldPrice = allGoldPrice;
    }

    public void setUserBackpackVos(List<GiftInfo> userBackpackVos) {
        this.userBackpackVos = userBackpackVos;
    }
}
