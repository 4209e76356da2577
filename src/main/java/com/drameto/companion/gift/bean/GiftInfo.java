/*
 * Describes one gift: its identity and price, image and effect resources, combo settings, time
 * limits, noble, room VIP card and magic headwear data, and tag and top-banner text. Gson maps
 * fields by reflection, so JSON keys match field names unless @SerializedName renames them, and
 * the accessors only pass values through. isHasEffect is the single derived value; it is computed
 * from vggUrl on each call. Field initializers give comboUrl, totalComboCount and isComboGift
 * starting values, which stay until the data or a setter replaces them.
 */
package com.drameto.companion.gift.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftInfo implements Serializable {
    /**
     * These are plain int codes, and no method in this class compares them with giftType or
     * giftProperties. GIFTPROPERTIES_MAGIC and INTERACT both equal 4, so a stored 4 matches both
     * in any equality test.
     */
    public static final int NOMARL = 1;
    public static final int LUCK = 3;
    public static final int GIFTPROPERTIES_MAGIC = 4;
    public static final int INTERACT = 4;
    public static final int QUAN = 5;
    public static final int DATING = 8;
    /**
     * The codes are 1, 3, 4, 4, 5, 8, 6 and 11, declared out of numeric order and with gaps, so
     * they can't be treated as a range or compared by size.
     */
    public static final int TURNTABLE = 6;
    // 贵族礼物
    public static final int NOBLE = 11;

    private int giftId;
    //连击个数
    private int count;
    private String giftName;
    private String picUrl;


    /**
     * This default image address stays in place until the data supplies comboUrl or setComboUrl
     * replaces it.
     */
    private String comboUrl = "https://img.gift.example/FlBytlbmuOqi6spztvA_DJIfbZJs?imageslim";
    private String gifUrl;
    private String vggUrl;
    private String effectFormat;
    /**
     * goldPrice is an int and is never combined with a quantity here; currency is a separate
     * free-form String.
     */
    private int goldPrice;
    private String currency;
    private boolean fullScreen;
    private int seqNo;
    private int days;
    /**
     * updateTime, expireTime and createTime are kept as unparsed Strings, unlike effectiveTime and
     * remainTime, which are longs.
     */
    private String updateTime;
    private String expireTime;
    private String createTime;
    /**
     * isCombo starts false and isComboGift starts true; they are two independent flags. Under
     * Gson's field mapping the JSON key is the field name isCombo, not the accessor name setCombo.
     */
    private boolean isCombo;
    private int comboCount;
    /**
     * totalComboCount starts at 66, not 0, so an instance whose data lacks this key still reports
     * 66 from getTotalComboCount.
     */
    private int totalComboCount = 66;
    private boolean isComboGift = true;
    private int giftType;
    private int giftNum;
    private int num;

    private boolean hasLatest;

    /**
     * hasVggPic and hasGifPic are stored flags only. isHasEffect reads vggUrl instead, so
     * hasVggPic = true with an empty vggUrl still gives isHasEffect() == false.
     */
    private boolean hasVggPic;

    private boolean hasGifPic;

    private int giftProperties;

    private boolean roomVipCardEffect;

    /**
     * hasTimeLimit and remainTime are independent, and nothing here decrements remainTime, so it
     * keeps the value it was given when it was set or loaded.
     */
    private boolean hasTimeLimit;
    private long remainTime;
    private String giftUrl;
    /**
     * isNobleGift is set from data or its setter, never from giftType == NOBLE, so the two can
     * disagree.
     */
    private boolean isNobleGift;
    /**
     * The annotation names the same key the field name already gives, so the JSON mapping is the
     * same with or without it.
     */
    @SerializedName("nobleName")
    private String nobleName;

    /**
     * Gson reads the JSON key nobleId into level, so that key appears only here and is reached
     * through getLevel and setLevel. level and minNobleLevel are separate ints and are not
     * compared in this class.
     */
    @SerializedName("nobleId")
    private int level;
    private int minNobleLevel;

    /**
     * The setter is setSkipRoom, but the field, and so the Gson key, is isSkipRoom. The same holds
     * for isWeeklyRanking below.
     */
    public boolean isSkipRoom() {
        return isSkipRoom;
    }

    public void setSkipRoom(boolean skipRoom) {
        isSkipRoom = skipRoom;
    }

    public boolean isWeeklyRanking() {
        return isWeeklyRanking;
    }

    public void setWeeklyRanking(boolean weeklyRanking) {
        isWeeklyRanking = weeklyRanking;
    }

    private int familyId;
    private boolean isSkipRoom;
    /**
     * customizeSign is a plain int paired with customizeLogoUrl; no method here checks one against
     * the other.
     */
    private int customizeSign;
    private String giftMikeUrl;
    private String logoSelectedUrl;
    private String customizeLogoUrl;
    private boolean isWholeServer;

    /**
     * tagDesc, tagUrl and tagSkipUrl each have a getter and a setter that only pass the value
     * through. tagSecondDesc, further down, holds the tag's second line.
     */
    private String tagDesc;
    private String tagUrl;
    private String tagSkipUrl;
    private String topPic;
    private String topJumpLink;

    private boolean isSendMsg;
    /**
     * instruction and instructionUrl are separate fields; neither is derived from the other.
     */
    private String instruction;

    private boolean isWeeklyRanking;
    public String getInstructionUrl() {
        return instructionUrl;
    }

    public void setInstructionUrl(String instructionUrl) {
        this.instructionUrl = instructionUrl;
    }

    private String instructionUrl;
    /**
     * giftDetails is null unless set or present in data, and the getter hands out the live list,
     * so changes through it change this object.
     */
    private List<GiftDetails> giftDetails;
    //礼物贡献榜 tag第二行
    private String tagSecondDesc;
    //礼物特效链接
    private String pcVapUrl;
    /**
     * The setter that pairs with this getter, setGiftMikeUrl, sits near the end of the class.
     */
    public String  getGiftMikeUrl(){
        return giftMikeUrl;
    }
    public String getTagUrl() {
        //礼物贡献榜 tag第一行图片
        return tagUrl;
    }

    public String getTagDesc() {
        return tagDesc;
    }

    public String getTagSkipUrl() {
        return tagSkipUrl;
    }

    public String getTopPic() {
        return topPic;
    }

    public String getTopJumpLink() {
        return topJumpLink;
    }

    public List<GiftDetails> getGiftDetails() {
        return giftDetails;
    }

    public void setGiftDetails(List<GiftDetails> giftDetails) {
        this.giftDetails = giftDetails;
    }

    public String getLogoSelectedUrl() {
        return logoSelectedUrl;
    }

    public String getCustomizeLogoUrl() {
        return customizeLogoUrl;
    }

    public int getCustomizeSign() {
        return customizeSign;
    }

    public boolean isActivityGift() {
        return activityGift;
    }

    public void setActivityGift(boolean activityGift) {
        this.activityGift = activityGift;
    }

    public String getGiftTrajectoryUrl() {
        return giftTrajectoryUrl;
    }

    public void setGiftTrajectoryUrl(String giftTrajectoryUrl) {
        this.giftTrajectoryUrl = giftTrajectoryUrl;
    }

    public boolean isSendMsg() {
        return isSendMsg;
    }

    public void setSendMsg(boolean sendMsg) {
        isSendMsg = sendMsg;
    }

    public boolean isWholeServer() {
        return isWholeServer;
    }

    public void setWholeServer(boolean wholeServer) {
        isWholeServer = wholeServer;
    }

    /**
     * Under Gson mapping the field position does not matter; giftTrajectoryUrl is read by its name
     * like any other field.
     */
    private String giftTrajectoryUrl;

    public boolean isRoomVipCardEffect() {
        return roomVipCardEffect;
    }

    public void setRoomVipCardEffect(boolean roomVipCardEffect) {
        this.roomVipCardEffect = roomVipCardEffect;
    }



    /**
     * gifFile and jsonFile are stored apart from gifUrl and vggUrl, and nothing here derives a
     * file from a URL.
     */
    private String gifFile;
    private String jsonFile;
    /**
     * id and giftId are two distinct ints with their own accessors, so a caller keyed on one will
     * not see the other.
     */
    private int id;

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }

    public boolean isHasGifPic() {
        return hasGifPic;
    }

    public void setHasGifPic(boolean hasGifPic) {
        this.hasGifPic = hasGifPic;
    }

    public int getGiftProperties() {
        return giftProperties;
    }

    public void setGiftProperties(int giftProperties) {
        this.giftProperties = giftProperties;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getGifFile() {
        return gifFile;
    }

    public void setGifFile(String gifFile) {
        this.gifFile = gifFile;
    }

    public String getJsonFile() {
        return jsonFile;
    }

    public void setJsonFile(String jsonFile) {
        this.jsonFile = jsonFile;
    }

    /**
     * This is the value isHasEffect tests; clearing it with null or "" turns isHasEffect false.
     */
    public String getVggUrl() {
        return vggUrl;
    }

    public boolean isHasLatest() {
        return hasLatest;
    }

    public void setHasLatest(boolean hasLatest) {
        this.hasLatest = hasLatest;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public String getEffectFormat() {
        return effectFormat;
    }

    public void setEffectFormat(String effectFormat) {
        this.effectFormat = effectFormat;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isCombo() {
        return isCombo;
    }

    public void setCombo(boolean combo) {
        isCombo = combo;
    }

    public int getComboCount() {
        return comboCount;
    }

    public void setComboCount(int comboCount) {
        this.comboCount = comboCount;
    }

    /**
     * If the data had no totalComboCount, this returns the initial 66.
     */
    public int getTotalComboCount() {
        return totalComboCount;
    }

    public void setTotalComboCount(int totalComboCount) {
        this.totalComboCount = totalComboCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }


    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }
    /**
     * activityGift is declared here but read and written through isActivityGift and
     * setActivityGift near the top; it defaults to false.
     */
    private boolean activityGift;


    public boolean isHasTimeLimit() {
        return hasTimeLimit;
    }

    public void setHasTimeLimit(boolean hasTimeLimit) {
        this.hasTimeLimit = hasTimeLimit;
    }

    /**
     * Returns true only when vggUrl is non-null and non-empty, since TextUtils.isEmpty treats null
     * as empty: null gives false, "" gives false, and " " or any other text gives true. It ignores
     * gifUrl, pcVapUrl, hasVggPic and effectFormat. Being a method, not a field, it is recomputed
     * on each call and is not a Gson key.
     */
    public boolean isHasEffect() {
        return !TextUtils.isEmpty(vggUrl);
    }

    /**
     * giftNum and num are separate quantities with separate accessors; neither is kept equal to
     * the other or to count.
     */
    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getPcVapUrl() {
        return pcVapUrl;
    }

    public void setPcVapUrl(String pcVapUrl) {
        this.pcVapUrl = pcVapUrl;
    }

    /**
     * This effectiveTime belongs to the gift itself and is separate from the effectiveTime in each
     * GiftDetails entry.
     */
    private long effectiveTime;
    private String handDrawingUrl;
    /**
     * magicHeadwearTimeInterval is an int with no unit fixed here. The magic headwear pic, effect
     * and effect Svga URLs beside it are stored independently.
     */
    private int magicHeadwearTimeInterval;
    private String magicHeadwearPic;
    private String magicHeadwearEffect;
    private String magicHeadwearEffectSvga;
    /**
     * roomVipCardEffectType is an int with no codes defined in this class. The boolean
     * roomVipCardEffect higher up is a separate flag, not derived from the type or from the effect
     * URL or video.
     */
    private int roomVipCardEffectType;
    private String roomVipCardEffectUrl;
    private String roomVipCardEffectVideo;
    private int roomVipCardId;
    private String roomVipCardName;
    private String roomVipCardUrl;

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getHandDrawingUrl() {
        return handDrawingUrl;
    }

    public void setHandDrawingUrl(String handDrawingUrl) {
        this.handDrawingUrl = handDrawingUrl;
    }

    public int getMagicHeadwearTimeInterval() {
        return magicHeadwearTimeInterval;
    }

    public void setMagicHeadwearTimeInterval(int magicHeadwearTimeInterval) {
        this.magicHeadwearTimeInterval = magicHeadwearTimeInterval;
    }

    public String getMagicHeadwearPic() {
        return magicHeadwearPic;
    }

    public void setMagicHeadwearPic(String magicHeadwearPic) {
        this.magicHeadwearPic = magicHeadwearPic;
    }

    public String getMagicHeadwearEffect() {
        return magicHeadwearEffect;
    }

    public void setMagicHeadwearEffect(String magicHeadwearEffect) {
        this.magicHeadwearEffect = magicHeadwearEffect;
    }

    public String getMagicHeadwearEffectSvga() {
        return magicHeadwearEffectSvga;
    }

    public void setMagicHeadwearEffectSvga(String magicHeadwearEffectSvga) {
        this.magicHeadwearEffectSvga = magicHeadwearEffectSvga;
    }

    public int getRoomVipCardEffectType() {
        return roomVipCardEffectType;
    }

    public void setRoomVipCardEffectType(int roomVipCardEffectType) {
        this.roomVipCardEffectType = roomVipCardEffectType;
    }

    public String getRoomVipCardEffectUrl() {
        return roomVipCardEffectUrl;
    }

    public void setRoomVipCardEffectUrl(String roomVipCardEffectUrl) {
        this.roomVipCardEffectUrl = roomVipCardEffectUrl;
    }

    public String getRoomVipCardEffectVideo() {
        return roomVipCardEffectVideo;
    }

    public void setRoomVipCardEffectVideo(String roomVipCardEffectVideo) {
        this.roomVipCardEffectVideo = roomVipCardEffectVideo;
    }

    public int getRoomVipCardId() {
        return roomVipCardId;
    }

    public void setRoomVipCardId(int roomVipCardId) {
        this.roomVipCardId = roomVipCardId;
    }

    public String getRoomVipCardName() {
        return roomVipCardName;
    }

    public void setRoomVipCardName(String roomVipCardName) {
        this.roomVipCardName = roomVipCardName;
    }

    public String getRoomVipCardUrl() {
        return roomVipCardUrl;
    }

    public void setRoomVipCardUrl(String roomVipCardUrl) {
        this.roomVipCardUrl = roomVipCardUrl;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    /**
     * roomUid is a long, while the user ids in AllSendBackPackBean are Strings, so a comparison
     * between them needs a conversion.
     */
    private long roomUid;

    public void setCustomizeLogoUrl(String customizeLogoUrl) {
        this.customizeLogoUrl = customizeLogoUrl;
    }

    public void setCustomizeSign(int customizeSign) {
        this.customizeSign = customizeSign;
    }

    public String getTagSecondDesc() {
        return tagSecondDesc;
    }

    public boolean isNobleGift() {
        return isNobleGift;
    }

    public void setNobleGift(boolean nobleGift) {
        isNobleGift = nobleGift;
    }

    public String getNobleName() {
        return nobleName;
    }

    public void setNobleName(String nobleName) {
        this.nobleName = nobleName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMinNobleLevel() {
        return minNobleLevel;
    }

    public void setMinNobleLevel(int minNobleLevel) {
        this.minNobleLevel = minNobleLevel;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setTagSecondDesc(String tagSecondDesc) {
        this.tagSecondDesc = tagSecondDesc;
    }

    /**
     * Returns true by default because of the field initializer, unless the data or setComboGift
     * sets false.
     */
    public boolean isComboGift() {
        return isComboGift;
    }

    public void setComboGift(boolean comboGift) {
        isComboGift = comboGift;
    }


    public void setGiftMikeUrl(String giftMikeUrl){
        this.giftMikeUrl = giftMikeUrl;
    }

    /**
     * Returns the initial image address until the data or setComboUrl replaces it.
     */
    public String getComboUrl() {
        return comboUrl;
    }

    public void setComboUrl(String comboUrl) {
        this.comboUrl = comboUrl;
    }

    public void setTopJumpLink(String topJumpLink){
        this.topJumpLink = topJumpLink;
    }

    public void setTopPic(String topPic){
        this.topPic = topPic;
    }

    public void setLogoSelectedUrl(String logoSelectedUrl){
        this.logoSelectedUrl = logoSelectedUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public void setTagDesc(String tagDesc) {
        this.tagDesc = tagDesc;
    }

    public void setTagSkipUrl(String tagSkipUrl) {
        this.tagSkipUrl = tagSkipUrl;
    }
}
