/*
 * Serializable pair of long second counts, one for home and one for room, with plain accessors.
 */
package com.drameto.companion.room.bean;

import java.io.Serializable;

public class GiftNotifyLevel implements Serializable {
  /**
   * Primitive longs, so both read 0 until set.
   */
  private long homeStaySeconds;
  
  private long roomStaySeconds;
  
  public long getHomeStaySeconds() {
    return this.homeStaySeconds;
  }
  
  public long getRoomStaySeconds() {
    return this.roomStaySeconds;
  }
  
  public void setHomeStaySeconds(long homeStaySeconds) {
    this.homeStaySeconds = homeStaySeconds;
  }
  
  public void setRoomStaySeconds(long roomStaySeconds) {
    this.roomStaySeconds = roomStaySeconds;
  }
}
