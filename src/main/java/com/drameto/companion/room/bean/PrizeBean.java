/*
 * Serializable record of one prize entry: a user (uid, nick, avatar), a room (roomUid, roomTitle),
 * and the prize itself with id, name, image, count, level and an appended prize name and count,
 * plus actType, platformValue and fullBannerPushMsgType values. It holds fifteen fields with plain
 * getters and setters and no logic.
 */
package com.drameto.companion.room.bean;

import java.io.Serializable;

/**
 * The serial version is derived from the class shape, so changing fields makes earlier serialized
 * instances unreadable.
 */
public class PrizeBean implements Serializable {
  /**
   * Numeric fields are primitives and read 0 when never set, so 0 cannot be told apart from
   * absent.
   */
  private int actType;
  
  /**
   * String fields start null until set.
   */
  private String appendagePrizeName;
  
  private int appendagePrizeNum;
  
  private String avatar;
  
  private int fullBannerPushMsgType;
  
  private String nick;
  
  private int platformValue;
  
  private int prizeId;
  
  private String prizeImgUrl;
  
  private int prizeLevel;
  
  private String prizeName;
  
  private int prizeNum;
  
  private String roomTitle;
  
  /**
   * roomUid is a long here, while RoomManager.getRoomUid returns a String, so matching the two
   * needs a conversion.
   */
  private long roomUid;
  
  private long uid;
  
  public int getActType() {
    return this.actType;
  }
  
  public String getAppendagePrizeName() {
    return this.appendagePrizeName;
  }
  
  public int getAppendagePrizeNum() {
    return this.appendagePrizeNum;
  }
  
  public String getAvatar() {
    return this.avatar;
  }
  
  public int getFullBannerPushMsgType() {
    return this.fullBannerPushMsgType;
  }
  
  public String getNick() {
    return this.nick;
  }
  
  public int getPlatformValue() {
    return this.platformValue;
  }
  
  public int getPrizeId() {
    return this.prizeId;
  }
  
  public String getPrizeImgUrl() {
    return this.prizeImgUrl;
  }
  
  public int getPrizeLevel() {
    return this.prizeLevel;
  }
  
  public String getPrizeName() {
    return this.prizeName;
  }
  
  public int getPrizeNum() {
    return this.prizeNum;
  }
  
  public String getRoomTitle() {
    return this.roomTitle;
  }
  
  public long getRoomUid() {
    return this.roomUid;
  }
  
  public long getUid() {
    return this.uid;
  }
  
  public void setActType(int actType) {
    this.actType = actType;
  }
  
  public void setAppendagePrizeName(String appendagePrizeName) {
    this.appendagePrizeName = appendagePrizeName;
  }
  
  public void setAppendagePrizeNum(int appendagePrizeNum) {
    this.appendagePrizeNum = appendagePrizeNum;
  }
  
  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }
  
  public void setFullBannerPushMsgType(int fullBannerPushMsgType) {
    this.fullBannerPushMsgType = fullBannerPushMsgType;
  }
  
  public void setNick(String nick) {
    this.nick = nick;
  }
  
  public void setPlatformValue(int platformValue) {
    this.platformValue = platformValue;
  }
  
  public void setPrizeId(int prizeId) {
    this.prizeId = prizeId;
  }
  
  public void setPrizeImgUrl(String prizeImgUrl) {
    this.prizeImgUrl = prizeImgUrl;
  }
  
  public void setPrizeLevel(int prizeLevel) {
    this.prizeLevel = prizeLevel;
  }
  
  public void setPrizeName(String prizeName) {
    this.prizeName = prizeName;
  }
  
  public void setPrizeNum(int prizeNum) {
    this.prizeNum = prizeNum;
  }
  
  public void setRoomTitle(String roomTitle) {
    this.roomTitle = roomTitle;
  }
  
  /**
   * Setters store values without checks, so zero or negative ids are accepted as given.
   */
  public void setRoomUid(long roomUid) {
    this.roomUid = roomUid;
  }
  
  public void setUid(long uid) {
    this.uid = uid;
  }
}
