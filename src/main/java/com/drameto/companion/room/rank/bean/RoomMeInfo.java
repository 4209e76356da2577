/*
 * Serializable holder for one user's ranking data: plain values plus three nested objects for
 * level, headwear and guest card, each with a plain getter and setter.
 */
package com.drameto.companion.room.rank.bean;

import com.drameto.companion.decoration.bean.HeadWearInfo;
import com.drameto.companion.user.bean.UserGuestCardInfo;
import com.drameto.companion.user.bean.UserLevelVo;

import java.io.Serializable;

/**
 * Java serialization also writes the nested objects, so their classes must be Serializable when
 * those fields are non-null, or writing fails with NotSerializableException.
 */
public class RoomMeInfo implements Serializable {

    /**
     * Numbers default to 0 and strings to null when not set.
     */
    private long amount;
    private String avatar;
    private long erbanNo;
    private int gender;
    private String nameplatePic;
    private String nick;
    /**
     * Held as a String, not a number, and stored exactly as given.
     */
    private String ranking;
    private long uid;

    /**
     * These stay null until set. The getters return the stored references, so changes to the
     * returned object show up here.
     */
    private UserLevelVo userLevelVo;
    private HeadWearInfo userHeadwear;
    private UserGuestCardInfo userGuestCard;

    public long getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public int getGender() {
        return gender;
    }

    public String getNameplatePic() {
        return nameplatePic;
    }

    public String getNick() {
        return nick;
    }

    public String getRanking() {
        return ranking;
    }

    public long getUid() {
        return uid;
    }

    public UserGuestCardInfo getUserGuestCard() {
        return userGuestCard;
    }

    public HeadWearInfo getUserHeadwear() {
        return userHeadwear;
    }

    public UserLevelVo getUserLevelVo() {
        return userLevelVo;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNameplatePic(String nameplatePic) {
        this.nameplatePic = nameplatePic;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserGuestCard(UserGuestCardInfo userGuestCard) {
        this.userGuestCard = userGuestCard;
    }

    public void setUserHeadwear(HeadWearInfo userHeadwear) {
        this.userHeadwear = userHeadwear;
    }

    public void setUserLevelVo(UserLevelVo userLevelVo) {
        this.userLevelVo = userLevelVo;
    }
}
