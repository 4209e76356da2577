/*
 * Pairs a user id and an amount with the user's current and next visitor-card levels, each a
 * GuestCardInfo, for serializable transfer.
 */
package com.drameto.companion.user.bean;

import java.io.Serializable;

public class UserGuestCardInfo implements Serializable {
    private long amount; // 分手礼物金额;
    /**
     * Both card fields stay null until set, so readers must handle null, for instance when no next
     * level is supplied.
     */
    private GuestCardInfo guestCard; // 当前访客卡等级;
    private GuestCardInfo nextGuestCard; // 下个访客卡等级;
    private long uid;

    public long getAmount() {
        return amount;
    }

    public GuestCardInfo getGuestCard() {
        return guestCard;
    }

    public GuestCardInfo getNextGuestCard() {
        return nextGuestCard;
    }

    public long getUid() {
        return uid;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setGuestCard(GuestCardInfo guestCard) {
        this.guestCard = guestCard;
    }

    public void setNextGuestCard(GuestCardInfo nextGuestCard) {
        this.nextGuestCard = nextGuestCard;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
