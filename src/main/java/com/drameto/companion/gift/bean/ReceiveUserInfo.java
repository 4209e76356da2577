/*
 * Holds one entry of GiftReceiveInfo.receivers: a receiver's uid, nickname and avatar, exposed
 * through getters with no setters.
 */
package com.drameto.companion.gift.bean;

import java.io.Serializable;

public class ReceiveUserInfo implements Serializable {

    private String uid;
    private String nick;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public String getUid() {
        return uid;
    }
}
