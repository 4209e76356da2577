/*
 * Holds one user's profile as a serializable bean: counts, flags, texts, a voice clip reference
 * and nested objects for labels, moments, headwear, homepage effects and level. Three static
 * nested beans describe hobby labels, person labels and the moment summary; the other referenced
 * types are defined outside this class. Accessors only read and store values, with no validation
 * or copying, so lists and nested objects are shared by reference with callers. The sample payload
 * lists a buddyNum key that has no field of its own; setBuddyNum writes it into friendNum.
 */
package com.drameto.companion.user.bean;

import com.drameto.companion.decoration.bean.HeadWearInfo;

import java.io.Serializable;
import java.util.List;

public class UserDetail implements Serializable {

    /**
     * avatar : avatar
     * buddyNum : 0
     * channelUrl : channel_url
     * channelUser : true
     * erbanNo : 0
     * favoriteRoomNum :
     * fansClubMemberNum :
     * fansNum : 0
     * followNum : 100000
     * gender : 1
     * hasFansClub : true
     * hobbyLabelList : []
     * isFollowInRoom : 1
     * joinFansClub : true
     * nick : nick
     * online : 0
     * patContent : pat_content
     * personLabelList : []
     * replyMessage : reply_message
     * status : 0
     * thumbsUpNum :
     * uid : 0
     * userDesc : user_info
     * userDetailMomentVo : {"momentUrls":[],"momentsCount":"0","uid":"0"}
     * userHeadwear :
     * userHomepageEffectVo : {"adornment":{"enable":"true","img":"声波","startColor":"#222222","stopColor":"#FF98BD"},"back":{"enable":"true","img":"背景","startColor":"#222222","stopColor":"#FF98BD"},"sound":{"enable":"true","img":"背景","startColor":"#222222","stopColor":"#FF98BD"},"userLabel":{"enable":"true","img":"背景","startColor":"#222222","stopColor":"#FF98BD"}}
     * userLevelVo : {"addNum":"0","charmExp":"0","charmLevel":"0","wealthExp":"0","wealthLevel":"0"}
     * userTitle :
     * userVoice : user_voice
     * voiceDura : 0
     */

    private String avatar; // 头像;
    private String channelUrl; // 频道链接地址;
    private long erbanNo; // erban号;
    /**
     * Stored as long, unlike the int fansNum and followNum; the sample leaves this and
     * favoriteRoomNum blank, and an instance where they were never set reads 0.
     */
    private long fansClubMemberNum;// 团员数量;
    private int fansNum; // 粉丝数量;
    private long favoriteRoomNum;// 频道收藏数量;
    private int followNum; // 关注数量;
    /**
     * Filled by both setFriendNum and setBuddyNum; getFriendNum is the only accessor that reads it
     * back.
     */
    private int friendNum; // 好友数量;
    private int gender; // 性别;
    private boolean hasFansClub; // 是否有团;
    /**
     * Null until set; the getter hands back this same list, so callers must handle null as well as
     * empty, and edits made through the returned list change this object.
     */
    private List<HobbyLabelListBean> hobbyLabelList;
    /**
     * [isFollowInRoom]: 在房间内的关注状态;
     **/
    private int isFollowInRoom;
    /**
     * Absent from the sample payload; stays 0 unless setIsLike is called.
     */
    private long isLike;
    private boolean joinFansClub;// 是否已加入团;
    private String nick; // 昵称;
    private long online; // 是否在线;
    private boolean channelUser; // 是否频道主;
    private String patContent;
    private List<PersonLabelListBean> personLabelList;
    /**
     * Also absent from the sample payload; reads false when never set.
     */
    private boolean privateChat;// 是否允许;
    private String replyMessage;// 自动回复内容;
    private long status;
    private long thumbsUpNum;// 获赞数量;
    private long uid;// 用户id;
    private String userDesc;// 用户信息;
    /**
     * Each nested object below is stored and returned as the same reference, so changes made
     * through a getter's result show up in this object.
     */
    private UserDetailMomentVoBean userDetailMomentVo;// 用户详细时刻信息;
    /**
     * Blank in the sample; stays null when no headwear is set, so callers must null-check it
     * before reading its fields.
     */
    private HeadWearInfo userHeadwear;// 头饰;
    private UserHomepageEffectVo userHomepageEffectVo;// 个人主页特效;
    private UserLevelVo userLevelVo;// 用户等级信息;
    private String userTitle;// 称号;
    private String userVoice;// 个人录音;
    /**
     * Kept apart from userVoice; nothing here checks that a duration is present when a recording
     * is, or the reverse.
     */
    private int voiceDura;// 个人录音时长;

    public String getAvatar() {
        return avatar;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public long getFansClubMemberNum() {
        return fansClubMemberNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public long getFavoriteRoomNum() {
        return favoriteRoomNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public int getGender() {
        return gender;
    }

    public boolean isHasFansClub() {
        return hasFansClub;
    }

    public List<HobbyLabelListBean> getHobbyLabelList() {
        return hobbyLabelList;
    }

    public int getIsFollowInRoom() {
        return isFollowInRoom;
    }

    public long getIsLike() {
        return isLike;
    }

    public boolean isJoinFansClub() {
        return joinFansClub;
    }

    public String getNick() {
        return nick;
    }

    public long getOnline() {
        return online;
    }

    public boolean isChannelUser() {
        return channelUser;
    }

    public String getPatContent() {
        return patContent;
    }

    public List<PersonLabelListBean> getPersonLabelList() {
        return personLabelList;
    }

    public boolean isPrivateChat() {
        return privateChat;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public long getStatus() {
        return status;
    }

    public long getThumbsUpNum() {
        return thumbsUpNum;
    }

    public long getUid() {
        return uid;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public UserDetailMomentVoBean getUserDetailMomentVo() {
        return userDetailMomentVo;
    }

    public HeadWearInfo getUserHeadwear() {
        return userHeadwear;
    }

    public UserHomepageEffectVo getUserHomepageEffectVo() {
        return userHomepageEffectVo;
    }

    public UserLevelVo getUserLevelVo() {
        return userLevelVo;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public String getUserVoice() {
        return userVoice;
    }

    public int getVoiceDura() {
        return voiceDura;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Writes friendNum, so the buddyNum key in the sample payload and setFriendNum land in the
     * same field; whichever setter runs last wins, and there is no getBuddyNum.
     */
    public void setBuddyNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public void setChannelUser(boolean channelUser) {
        this.channelUser = channelUser;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setFansClubMemberNum(long fansClubMemberNum) {
        this.fansClubMemberNum = fansClubMemberNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFavoriteRoomNum(long favoriteRoomNum) {
        this.favoriteRoomNum = favoriteRoomNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasFansClub(boolean hasFansClub) {
        this.hasFansClub = hasFansClub;
    }

    /**
     * Stores the caller's list itself, not a copy; later changes to that list show through
     * getHobbyLabelList.
     */
    public void setHobbyLabelList(List<HobbyLabelListBean> hobbyLabelList) {
        this.hobbyLabelList = hobbyLabelList;
    }

    public void setIsFollowInRoom(int isFollowInRoom) {
        this.isFollowInRoom = isFollowInRoom;
    }

    public void setIsLike(long isLike) {
        this.isLike = isLike;
    }

    public void setJoinFansClub(boolean joinFansClub) {
        this.joinFansClub = joinFansClub;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOnline(long online) {
        this.online = online;
    }

    public void setPatContent(String patContent) {
        this.patContent = patContent;
    }

    public void setPersonLabelList(List<PersonLabelListBean> personLabelList) {
        this.personLabelList = personLabelList;
    }

    public void setPrivateChat(boolean privateChat) {
        this.privateChat = privateChat;
    }

    public void setReplyMessage(String replyMessage) {
        this.replyMessage = replyMessage;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setThumbsUpNum(long thumbsUpNum) {
        this.thumbsUpNum = thumbsUpNum;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserDetailMomentVo(UserDetailMomentVoBean userDetailMomentVo) {
        this.userDetailMomentVo = userDetailMomentVo;
    }

    public void setUserHeadwear(HeadWearInfo userHeadwear) {
        this.userHeadwear = userHeadwear;
    }

    public void setUserHomepageEffectVo(UserHomepageEffectVo userHomepageEffectVo) {
        this.userHomepageEffectVo = userHomepageEffectVo;
    }

    public void setUserLevelVo(UserLevelVo userLevelVo) {
        this.userLevelVo = userLevelVo;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public void setUserVoice(String userVoice) {
        this.userVoice = userVoice;
    }

    public void setVoiceDura(int voiceDura) {
        this.voiceDura = voiceDura;
    }


    /**
     * One hobby label entry; it has exactly the same eight fields and accessors as
     * PersonLabelListBean, but the two are distinct types, so a list of one cannot be assigned to
     * the other.
     */
    public static class HobbyLabelListBean implements Serializable {
        /**
         * name : 旅行
         * parentId : 1
         * seqNo : 1
         * status : 1
         * type : 1
         */

        private String createTime;
        /**
         * Numeric fields read 0 and the String fields null when a payload omits them; the sample
         * above gives no id, createTime or url.
         */
        private long id;
        private String name;
        private long parentId;
        private long seqNo;
        private long status;
        private long type;
        private String url;

        public String getCreateTime() {
            return createTime;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getParentId() {
            return parentId;
        }

        public long getSeqNo() {
            return seqNo;
        }

        public long getStatus() {
            return status;
        }

        public long getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public void setSeqNo(long seqNo) {
            this.seqNo = seqNo;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public void setType(long type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Same layout as HobbyLabelListBean; in its sample the name looks numeric, but it stays a
     * String and is never parsed here.
     */
    public static class PersonLabelListBean implements Serializable {
        /**
         * name : 115
         * parentId : 1
         * seqNo : 1
         * status : 1
         * type : 0
         */

        private String createTime;
        private long id;
        private String name;
        private long parentId;
        private long seqNo;
        private long status;
        private long type;
        private String url;

        public String getCreateTime() {
            return createTime;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getParentId() {
            return parentId;
        }

        public long getSeqNo() {
            return seqNo;
        }

        public long getStatus() {
            return status;
        }

        public long getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public void setSeqNo(long seqNo) {
            this.seqNo = seqNo;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public void setType(long type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Summary of a user's moments. momentsCount is stored independently of momentUrls, so it can
     * differ from momentUrls.size(), e.g. a count of 5 with only 3 URLs.
     */
    public static class UserDetailMomentVoBean implements Serializable {
        /**
         * momentUrls : []
         * momentsCount : 0
         * uid : 0
         */

        private List<String> momentUrls;
        private long momentsCount;
        /**
         * Separate from the outer UserDetail uid; nothing here keeps the two equal.
         */
        private long uid;

        public List<String> getMomentUrls() {
            return momentUrls;
        }

        public long getMomentsCount() {
            return momentsCount;
        }

        public long getUid() {
            return uid;
        }

        /**
         * Stored without copying; passing null makes getMomentUrls return null rather than an
         * empty list.
         */
        public void setMomentUrls(List<String> momentUrls) {
            this.momentUrls = momentUrls;
        }

        public void setMomentsCount(long momentsCount) {
            this.momentsCount = momentsCount;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }
    }
}
