/*
 * Serializable record of one ranking entry, with plain private fields and a getter and setter for
 * each. No accessor checks or changes a value.
 */
package com.drameto.companion.room.rank.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding or removing a field changes it, and earlier serialized instances then fail to load.
 */
public class PKRankingsInfo implements Serializable {


     /**
      * Strings stay null and numbers stay 0 until set, so a missing value reads the same as zero.
      */
     private String avatar;
     /**
      * The charm, exper and wealth values each have a Url field and a Large field that are stored
      * separately. Setting one never changes the other.
      */
     private String charmUrl;
     /**
      * erbanNo and uid are long; the other numeric fields are int.
      */
     private long erbanNo;
     private String experUrl;
     private String nick;
     private String userDesc;
     private String wealthUrl;
     private int charmSeq;
     private int familyId;
     private int gender;
     /**
      * An int, not a boolean, and any value is accepted as is.
      */
     private int rankHide;
     private String roomAvatar;
     private String roomTitle;
     private long uid;
     private int wealthSeq;
     private String charmLarge;
     private String experLarge;
     private int experSeq;
     private int gameCount;
     /**
      * Its getter is isHasPrettyNo, so bean-style tools that read accessors see the property as
      * hasPrettyNo.
      */
     private boolean hasPrettyNo;
     private int reachGoldNum;
     private int score;
     /**
      * Stored as given, not worked out from score.
      */
     private int scoreGap;
     private int seqNo;
     private int totalNum;
     private String wealthLarge;


     public String getAvatar() {
          return avatar;
     }

     public String getCharmLarge() {
          return charmLarge;
     }

     public int getCharmSeq() {
          return charmSeq;
     }

     public String getCharmUrl() {
          return charmUrl;
     }

     public long getErbanNo() {
          return erbanNo;
     }

     public String getExperLarge() {
          return experLarge;
     }

     public int getExperSeq() {
          return experSeq;
     }

     public String getExperUrl() {
          return experUrl;
     }

     public int getFamilyId() {
          return familyId;
     }

     public int getGameCount() {
          return gameCount;
     }

     public int getGender() {
          return gender;
     }

     public String getNick() {
          return nick;
     }

     public int getRankHide() {
          return rankHide;
     }

     public int getReachGoldNum() {
          return reachGoldNum;
     }

     public String getRoomAvatar() {
          return roomAvatar;
     }

     public String getRoomTitle() {
          return roomTitle;
     }

     public int getScore() {
          return score;
     }

     public int getScoreGap() {
          return scoreGap;
     }

     public int getSeqNo() {
          return seqNo;
     }

     public int getTotalNum() {
          return totalNum;
     }

     public long getUid() {
          return uid;
     }

     public String getUserDesc() {
          return userDesc;
     }

     public String getWealthLarge() {
          return wealthLarge;
     }

     public int getWealthSeq() {
          return wealthSeq;
     }

     public String getWealthUrl() {
          return wealthUrl;
     }

     /**
      * Returns false when never set.
      */
     public boolean isHasPrettyNo() {
          return hasPrettyNo;
     }

     public void setAvatar(String avatar) {
          this.avatar = avatar;
     }

     public void setCharmLarge(String charmLarge) {
          this.charmLarge = charmLarge;
     }

     public void setCharmSeq(int charmSeq) {
          this.charmSeq = charmSeq;
     }

     public void setCharmUrl(String charmUrl) {
          this.charmUrl = charmUrl;
     }

     public void setErbanNo(long erbanNo) {
          this.erbanNo = erbanNo;
     }

     public void setExperLarge(String experLarge) {
          this.experLarge = experLarge;
     }

     public void setExperSeq(int experSeq) {
          this.experSeq = experSeq;
     }

     public void setExperUrl(String experUrl) {
          this.experUrl = experUrl;
     }

     public void setFamilyId(int familyId) {
          this.familyId = familyId;
     }

     public void setGameCount(int gameCount) {
          this.gameCount = gameCount;
     }

     public void setGender(int gender) {
          this.gender = gender;
     }

     /**
      * Pairs with isHasPrettyNo above to form one boolean property.
      */
     public void setHasPrettyNo(boolean hasPrettyNo) {
          this.hasPrettyNo = hasPrettyNo;
     }

     public void setNick(String nick) {
          this.nick = nick;
     }

     public void setRankHide(int rankHide) {
          this.rankHide = rankHide;
     }

     public void setReachGoldNum(int reachGoldNum) {
          this.reachGoldNum = reachGoldNum;
     }

     public void setRoomAvatar(String roomAvatar) {
          this.roomAvatar = roomAvatar;
     }

     public void setRoomTitle(String roomTitle) {
          this.roomTitle = roomTitle;
     }

     public void setScore(int score) {
          this.score = score;
     }

     public void setScoreGap(int scoreGap) {
          this.scoreGap = scoreGap;
     }

     public void setSeqNo(int seqNo) {
          this.seqNo = seqNo;
     }

     public void setTotalNum(int totalNum) {
          this.totalNum = totalNum;
     }

     public void setUid(long uid) {
          this.uid = uid;
     }

     public void setUserDesc(String userDesc) {
          this.userDesc = userDesc;
     }

     public void setWealthLarge(String wealthLarge) {
          this.wealthLarge = wealthLarge;
     }

     public void setWealthSeq(int wealthSeq) {
          this.wealthSeq = wealthSeq;
     }

     public void setWealthUrl(String wealthUrl) {
          this.wealthUrl = wealthUrl;
     }
}
