/*
 * Describes one use of a magic effect: who cast it, who it targets, how many times, where it was
 * used, and the path and explosion animation URLs. It extends RoomGiftValue, so it also carries
 * that type's gift-value data. Several fields use JSON keys that differ from their Java names.
 * Each such field has matching fastjson @JSONField and Gson @SerializedName annotations, so either
 * library maps the same payload onto the same fields.
 */
package com.drameto.companion.gift.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.drameto.companion.room.giftValue.bean.RoomGiftValue;

public class MagicReceivedInfo extends RoomGiftValue {

    /**
     * Fields without annotations (nick, uid, avatar and the three target fields) are matched by
     * their own names in both libraries.
     */
    private String nick;
    /**
     * The two annotations on each field must name the same key; if they differ, fastjson and Gson
     * would read different payload entries into this field.
     */
    @JSONField(name = "giftMagicNum")
    @SerializedName("giftMagicNum")
    private int number;//魔法次数
    @JSONField(name = "giftMagicId")
    @SerializedName("giftMagicId")
    private int magicId;//魔法id

    private String uid;//操作人id

    private String avatar;//操作人头像

    @JSONField(name = "magicSvgUrl")
    @SerializedName("magicSvgUrl")
    private String pathAnim;//路径魔法

    @JSONField(name = "effectSvgUrl")
    @SerializedName("effectSvgUrl")
    private String explodeAnim;//爆炸魔法

    /**
     * The payload key is playEffect. The getter is isNeedShowExplodeEffect, the boolean naming
     * form, and it returns false when the key is absent.
     */
    @JSONField(name = "playEffect")
    @SerializedName("playEffect")
    private boolean needShowExplodeEffect;//是否播放爆炸效果

    @JSONField(name = "playPosition")
    @SerializedName("playPosition")
    private int position;//用户使用魔法的位置

    private String targetAvatar;
    private String targetNick;
    private String targetUid;

    public String getAvatar() {
        return avatar;
    }

    public String getExplodeAnim() {
        return explodeAnim;
    }

    public int getMagicId() {
        return magicId;
    }

    public String getNick() {
        return nick;
    }

    public int getNumber() {
        return number;
    }

    public String getPathAnim() {
        return pathAnim;
    }

    public int getPosition() {
        return position;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public String getUid() {
        return uid;
    }

    public boolean isNeedShowExplodeEffect() {
        return needShowExplodeEffect;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExplodeAnim(String explodeAnim) {
        this.explodeAnim = explodeAnim;
    }

    public void setMagicId(int magicId) {
        this.magicId = magicId;
    }

    public void setNeedShowExplodeEffect(boolean needShowExplodeEffect) {
        this.needShowExplodeEffect = needShowExplodeEffect;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPathAnim(String pathAnim) {
        this.pathAnim = pathAnim;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
