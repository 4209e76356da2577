/*
 * Carries one visitor-card level: its sequence, image URLs, level group and name, flags and
 * counts, all read and written through plain accessors. toMap copies four of these fields into a
 * string-keyed map for a consumer that expects fixed key names. The other fields are left out of
 * that map.
 */
package com.drameto.companion.user.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GuestCardInfo implements Serializable {

    private long amount; // 开启房间访客卡报名的人数;
    private String backgroundImg; // 背景图;
    private String bigImg; // 大图;
    private int broadcast; // 是否广播;
    private long createTime; // 创建时间;
    private int id;
    private int interaction; // 是否有交互效果;
    private String levelGrp; // 等级组;
    private String levelName; // 等级组名称;
    /**
     * Not exported by toMap, unlike bigImg, so a consumer of that map never sees this upgrade
     * background.
     */
    private String levelupBackgroundImg; // 升级后访客卡背景;
    private int seq; // 等级seq;
    private String signBoard; // 牌子;
    private String smallImg; // 小图;
    private int status;

    /**
     * Reuses the caller's map when one is passed, so earlier entries are kept and only these four
     * keys are overwritten; a null argument gets a new HashMap. The map is returned so calls can
     * chain, e.g. card.toMap(null) gives a map holding exactly four entries, even when some image
     * values are null.
     */
    public Map<String, Object> toMap(Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        // seq is autoboxed to Integer, so readers of the map must cast this value to Integer, not
        // Long.
        map.put("guest_SEQ", seq);
        map.put("guest_URL", smallImg);
        /**
         * guest_SEQ    Int    等级序列
         * guest_URL    String    访客卡小图
         * guest_BG    String    访客卡背景图
         * guest_URL_big    String    升级访客卡大图
         * */
        map.put("guest_BG", backgroundImg);
        map.put("guest_URL_big", bigImg);
        return map;
    }

    public long getAmount() {
        return amount;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getBigImg() {
        return bigImg;
    }

    public int getBroadcast() {
        return broadcast;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getInteraction() {
        return interaction;
    }

    public String getLevelGrp() {
        return levelGrp;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelupBackgroundImg() {
        return levelupBackgroundImg;
    }

    public int getSeq() {
        return seq;
    }

    public String getSignBoard() {
        return signBoard;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setters only assign and check nothing, so a negative amount or a null image URL is kept as
     * given and, for the images, flows into toMap unchanged.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public void setBroadcast(int broadcast) {
        this.broadcast = broadcast;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInteraction(int interaction) {
        this.interaction = interaction;
    }

    public void setLevelGrp(String levelGrp) {
        this.levelGrp = levelGrp;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelupBackgroundImg(String levelupBackgroundImg) {
        this.levelupBackgroundImg = levelupBackgroundImg;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setSignBoard(String signBoard) {
        this.signBoard = signBoard;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
