/*
 * Serializable holder of eight boxed Boolean flags, seven for openings and one for showing the
 * diamond egg prize value, each with a plain getter and setter and no logic.
 */
package com.drameto.companion.room.bean;

import java.io.Serializable;

/**
 * The serial version is derived from the class shape, so adding or renaming fields makes
 * previously serialized instances unreadable.
 */
public class BoxV2Bean implements Serializable {
  /**
   * Fields are boxed, so each stays null until set; a caller that unboxes a null flag, for example
   * in an if condition, gets a NullPointerException.
   */
  private Boolean diamondEggOpening;
  private Boolean normalBoxOpening;
  private Boolean rabbitParadiseOpening;
  private Boolean showDiamondEggPrizeValue;
  private Boolean summonDragonOpening;
  private Boolean superTurntableOpening;
  private Boolean tarotOpening;
  private Boolean turntableOpening;
  
  /**
   * Getters return the stored value as is, with no default for null.
   */
  public Boolean getDiamondEggOpening() {
    return this.diamondEggOpening;
  }
  
  public Boolean getNormalBoxOpening() {
    return this.normalBoxOpening;
  }
  
  public Boolean getRabbitParadiseOpening() {
    return this.rabbitParadiseOpening;
  }
  
  public Boolean getShowDiamondEggPrizeValue() {
    return this.showDiamondEggPrizeValue;
  }
  
  public Boolean getSummonDragonOpening() {
    return this.summonDragonOpening;
  }
  
  public Boolean getSuperTurntableOpening() {
    return this.superTurntableOpening;
  }
  
  public Boolean getTarotOpening() {
    return this.tarotOpening;
  }
  
  public Boolean getTurntableOpening() {
    return this.turntableOpening;
  }
  
  public void setDiamondEggOpening(Boolean diamondEggOpening) {
    this.diamondEggOpening = diamondEggOpening;
  }
  
  public void setNormalBoxOpening(Boolean normalBoxOpening) {
    this.normalBoxOpening = normalBoxOpening;
  }
  
  public void setRabbitParadiseOpening(Boolean rabbitParadiseOpening) {
    this.rabbitParadiseOpening = rabbitParadiseOpening;
  }
  
  public void setShowDiamondEggPrizeValue(Boolean showDiamondEggPrizeValue) {
    this.showDiamondEggPrizeValue = showDiamondEggPrizeValue;
  }
  
  public void setSummonDragonOpening(Boolean summonDragonOpening) {
    this.summonDragonOpening = summonDragonOpening;
  }
  
  public void setSuperTurntableOpening(Boolean superTurntableOpening) {
    this.superTurntableOpening = superTurntableOpening;
  }
  
  public void setTarotOpening(Boolean tarotOpening) {
    this.tarotOpening = tarotOpening;
  }
  
  public void setTurntableOpening(Boolean turntableOpening) {
    this.turntableOpening = turntableOpening;
  }
}
