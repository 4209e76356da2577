/*
 * Mutable holder for one person in the gift panel's recipient list. RoomGiftSender passes the uid
 * of every member in the list it is given to sendMultiGift.
 */
package com.drameto.companion.gift.dialog;

/**
 * A member the gift panel can send to: a mic seat (or -1 for the owner off the mic) and whether it
 * is selected.
 */
public class MicMemberInfo {
    /**
     * The uid is the value a multi-user send passes to GiftModel.
     */
    private String uid;
    private String nick;
    private String avatar;
    private int micPosition;
    private int gender;
    /**
     * The accessors keep the field's spelling, as isRoomOwnner and setRoomOwnner.
     */
    private boolean roomOwnner;
    /**
     * Defaults to false, like the owner flag, and the ints default to 0 until a setter runs.
     */
    private boolean select;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMicPosition() {
        return micPosition;
    }

    public void setMicPosition(int micPosition) {
        this.micPosition = micPosition;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isRoomOwnner() {
        return roomOwnner;
    }

    public void setRoomOwnner(boolean roomOwnner) {
        this.roomOwnner = roomOwnner;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
