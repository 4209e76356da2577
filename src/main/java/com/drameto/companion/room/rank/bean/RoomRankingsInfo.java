/*
 * Serializable holder for one ranking entry. It repeats RoomMeInfo's fields and adds userDesc,
 * textDesc, champion and gapAmount, but shares no base type with it. A change to one class does
 * not reach the other.
 */
package com.drameto.companion.room.rank.bean;

import com.drameto.companion.decoration.bean.HeadWearInfo;
import com.drameto.companion.user.bean.UserGuestCardInfo;
import com.drameto.companion.user.bean.UserLevelVo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing a field changes the derived one and
 * breaks loading of earlier serialized copies. The nested objects must also be Serializable when
 * set.
 */
public class RoomRankingsInfo implements Serializable {

    private long amount;
    private String avatar;
    private long erbanNo;
    private int gender;
    private String nameplatePic;
    private String nick;
    /**
     * Held as a String and stored as given; nothing here parses it or checks it against amount.
     */
    private String ranking;
    private long uid;
    private String userDesc;

    private UserLevelVo userLevelVo;
    private HeadWearInfo userHeadwear;
    private UserGuestCardInfo userGuestCard;

    /**
     * These three fields have no link to the others. gapAmount is stored as given, not worked out
     * from amount.
     */
    private String textDesc;
    /**
     * Defaults to false. Its getter is isChampion, so bean-style tools see the property as
     * champion.
     */
    private boolean champion;
    private long gapAmount;

    public long getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public long getGapAmount() {
        return gapAmount;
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

    public String getTextDesc() {
        return textDesc;
    }

    public long getUid() {
        return uid;
    }

    public String getUserDesc() {
        return userDesc;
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

    public boolean isChampion() {
        return champion;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChampion(boolean champion) {
        this.champion = champion;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setGapAmount(long gapAmount) {
        this.gapAmount = gapAmount;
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

    public void setTextDesc(String textDesc) {
        this.textDesc = textDesc;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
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
