/*
 * Holds one gift-sending event: the sender (uid, nick, avatar), the receivers (a single targetUid,
 * the targetUids list and per-receiver details), and the gift itself. The gift can be a GiftInfo,
 * a room VIP privilege gift, or just a name and vgg URL. Extra fields carry lucky-gift, lucky-bag
 * and gift-value data. getTargetUid resolves one receiver id from the list or the single field,
 * and toString builds a short text summary from the first gift-name source that is present.
 */
package com.drameto.companion.gift.bean;

import android.text.TextUtils;

import com.drameto.companion.room.giftValue.bean.IndexGiftValue;

import java.io.Serializable;
import java.util.List;

/**
 * Most fields are public and also have getters and setters, so callers may use either route;
 * luckyGiftUrl, luckyGiftVggUrl, effectFormat and receiveInfoType are private and reachable only
 * through their accessors.
 */
public class GiftReceiveInfo implements Serializable {
   public GiftInfo gift; //礼物
    /**
     * 房间贵族特权礼物
     */
    public GiftInfo userRoomVipCard; //房间内贵族特权礼物
   public String targetUid; //目标人ID
   public String uid; //赠送者uid
   public String nick; //用户昵称
   public String avatar; //用户头像
   public int giftNum; //礼物个数
   public String targetNick;//接收者昵称
   public String targetAvatar;//接收者头像
   public String sendGiftName;//赠送礼物名称
   public String sendGiftVggUrl;//赠送礼物vgg地址
   /**
    * When this list is non-null and non-empty, its first entry takes precedence over targetUid in
    * getTargetUid.
    */
   public List<String> targetUids;
   public int giftId; //礼物id
   //幸运礼物相关字段
   public String lotteryTypeName;
   private String luckyGiftUrl;
   private String luckyGiftVggUrl;
   public int keyNum;
   public List<IndexGiftValue> giftValueVos;
    public List<ReceiveUserInfo> receivers;
    public long currentTime;
    private String effectFormat;

    public int totalCoin;
    private int receiveInfoType;
    public int personCount;

    public List<SmallGiftForIMBean> luckyBagGifts;
    /**
     * 返回第一个接收者uid，取不到时返回targetUid
     */
    public String getTargetUid() {
        // Any exception falls back to targetUid, such as a null list (NullPointerException) or an
        // empty one (IndexOutOfBoundsException); a list whose first element is null returns null,
        // not targetUid.
        try {
            return targetUids.get(0);
        } catch (Exception e) {
            return targetUid;
        }
    }

    @Override
    public String toString() {
        // The name source is picked in order: gift, then userRoomVipCard, then sendGiftName. The
        // count follows the name with no separator, e.g. gift null, a VIP card named X and giftNum
        // 3 give "[礼物]送你X3个"; with none of the three, only the bare prefix is returned.
        if (gift != null) {
            return "[礼物]送你" + gift.getGiftName() + giftNum + "个";
        } else if (userRoomVipCard != null){
            return "[礼物]送你" + userRoomVipCard.getGiftName() + giftNum + "个";
        }else if (!TextUtils.isEmpty(sendGiftName)) {
            return "[礼物]送你" + sendGiftName + giftNum + "个";
        }else {
            return "[礼物]";
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getEffectFormat() {
        return effectFormat;
    }

    public GiftInfo getGift() {
        return gift;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public List<IndexGiftValue> getGiftValueVos() {
        return giftValueVos;
    }

    public int getKeyNum() {
        return keyNum;
    }

    public String getLotteryTypeName() {
        return lotteryTypeName;
    }

    public List<SmallGiftForIMBean> getLuckyBagGifts() {
        return luckyBagGifts;
    }

    public String getLuckyGiftUrl() {
        return luckyGiftUrl;
    }

    public String getLuckyGiftVggUrl() {
        return luckyGiftVggUrl;
    }

    public String getNick() {
        return nick;
    }

    public int getPersonCount() {
        return personCount;
    }

    public int getReceiveInfoType() {
        return receiveInfoType;
    }

    public List<ReceiveUserInfo> getReceivers() {
        return receivers;
    }

    public String getSendGiftName() {
        return sendGiftName;
    }

    public String getSendGiftVggUrl() {
        return sendGiftVggUrl;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public List<String> getTargetUids() {
        return targetUids;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public String getUid() {
        return uid;
    }

    public GiftInfo getUserRoomVipCard() {
        return userRoomVipCard;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setEffectFormat(String effectFormat) {
        this.effectFormat = effectFormat;
    }

    public void setGift(GiftInfo gift) {
        this.gift = gift;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftValueVos(List<IndexGiftValue> giftValueVos) {
        this.giftValueVos = giftValueVos;
    }

    public void setKeyNum(int keyNum) {
        this.keyNum = keyNum;
    }

    public void setLotteryTypeName(String lotteryTypeName) {
        this.lotteryTypeName = lotteryTypeName;
    }

    public void setLuckyBagGifts(List<SmallGiftForIMBean> luckyBagGifts) {
        this.luckyBagGifts = luckyBagGifts;
    }

    public void setLuckyGiftUrl(String luckyGiftUrl) {
        this.luckyGiftUrl = luckyGiftUrl;
    }

    public void setLuckyGiftVggUrl(String luckyGiftVggUrl) {
        this.luckyGiftVggUrl = luckyGiftVggUrl;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public void setReceiveInfoType(int receiveInfoType) {
        this.receiveInfoType = receiveInfoType;
    }

    public void setReceivers(List<ReceiveUserInfo> receivers) {
        this.receivers = receivers;
    }

    public void setSendGiftName(String sendGiftName) {
        this.sendGiftName = sendGiftName;
    }

    public void setSendGiftVggUrl(String sendGiftVggUrl) {
        this.sendGiftVggUrl = sendGiftVggUrl;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    /**
     * Only read back by getTargetUid when targetUids is null or empty, so setting this alone has
     * no effect on that getter while a non-empty list is present.
     */
    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    /**
     * A non-empty list set here overrides targetUid in getTargetUid, which returns element 0.
     */
    public void setTargetUids(List<String> targetUids) {
        this.targetUids = targetUids;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
