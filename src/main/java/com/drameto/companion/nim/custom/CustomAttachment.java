/*
 * Defines the base IM message attachment that identifies each custom message by a pair of integer
 * codes, `first` and `second`, plus an optional JSON payload. Most of the class is a catalogue of
 * those code values, grouped by feature. Many second-level codes are their first-level code times
 * ten plus a digit, for example 62 becomes 620 to 623. Incoming JSON arrives through `fromJson`,
 * which hands it to the overridable `parseData` hook and logs any exception. Outgoing text comes
 * from `toJson`, which passes the two codes and the result of the overridable `packData` to
 * `CustomAttachParser.packData`.
 */
package com.drameto.companion.nim.custom;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.drameto.common.utils.LogUtil2;

/**
 * Implements the NIM SDK `MsgAttachment` interface, so the SDK can call `toJson` to turn an
 * attachment into text. This base class does no parsing or packing of its own: `parseData` is
 * empty and `packData` and `packArray` return null, so the payload logic has to come from
 * overrides.
 */
public class CustomAttachment implements MsgAttachment {
    /**
     * Top-level message category, compared against the first-level constants below. It is 0 after
     * the no-argument constructor, and it is public, so it can also be written directly without
     * `setFirst`.
     */
    public int first;
    /**
     * Sub-type within `first`. It is also 0 unless it is set through the constructor, `setSecond`
     * or a direct write.
     */
    public int second;
    /**
     * Optional payload that only `setData` or a direct write assigns. `fromJson` does not store
     * its argument here, so after parsing this stays null unless an override sets it.
     */
    public JSONObject data;
    // 所有业务的消息列表
    public static final int CUSTOM_APPOINT_BANNER_FRIST = 97;    //约会横幅一级消息
    public static final int CUSTOM_APPOINT_BANNER_SECOND = 970;  //约会横幅二级消息

    public static final int CUSTOM_APPOINT_GIFT_FRIST = 98;      //约会礼物一级消息
    public static final int CUSTOM_APPOINT_GIFT_SECOND = 980;    //约会礼物二级消息

    /**
     * The second-level value is the first-level value with a trailing zero: 310 * 10 = 3100.
     * `CUSTOM_TACIT_ANSWER` follows the same rule, with 300 becoming 3000.
     */
    public static final int CUSTON_INVITE_INROOM_FIRST = 310;        //房间邀请一级消息
    public static final int CUSTON_INVITE_INROOM_SECOND = 3100;     //房间邀请二级消息

    public static final int CUSTOM_TACIT_ANSWER_FRIST = 300;    //默契答案一级消息
    public static final int CUSTOM_TACIT_ANSWER_SECOND = 3000;  //默契答案二级消息
    public static final int CUSTOM_SAY_HELLO_FRIST = 99;        //打招呼一级消息
    public static final int CUSTOM_SAY_HELLO_SECOND = 990;      //打招呼二级消息

    /**
     * Unlike most pairs, the second code here ends in 1 rather than 0: 100 * 10 + 1 = 1001.
     */
    public static final int CUSTOM_ROOM_BEGIN_FRIST = 100;       //进度房间一级消息
    public static final int CUSTOM_ROOM_BEGIN_SECOND = 1001;     //进度房间二级消息
    /**
     * No second-level constant is declared for first code 101.
     */
    public static final int CUSTOM_P2P_NOBLE_FRIST = 101;      //单聊里别人开通或续费贵族时的透传

    public static final int MAGIC_GIFT_SEND_MESSAGE_FIRST = 110;        //魔法表情消息一级消息
    public static final int MAGIC_GIFT_SEND_MESSAGE_SECOND = 1100;      //魔法表情消息二级消息
    /**
     * Both second codes are 113 * 10 plus a digit: 1131 for the IM case and 1132 for the room
     * case.
     */
    public static final int MSG_TAKE_FIRST = 113;
    public static final int MSG_IM_TAKE_SECOND = 1131;        //发起IM的消息
    public static final int MSG_ROOM_TAKE_SECOND = 1132;        //发起房间的消息
    public static final int CUSTOM_RECHARGE_COMPLETE_FRIST = 103;       //充值完成一级消息
    public static final int CUSTOM_RECHARGE_COMPLETE_SECOND = 1030;     //充值完成二级消息

    public static final int CUSTOM_NOTIFY_MSG_VIEW_MSG = 104;       //通知消息浏览器打开某路径
    /**
     * The value 1061 (`CUSTOM_ROOM_EFFECT_DRAW`) is 106 * 10 + 1.
     */
    public static final int CUSTOM_ROOM_EFFECT = 106;       //房间特效信息
    public static final int CUSTOM_ROOM_EFFECT_DRAW = 1061;       //房间特权抽奖
    public static final int SENDGIFT_LEAVEWORD_FIRST = 107;   //送礼留言一级消息
    public static final int SENDGIFT_LEAVEWORD_SECOND = 1070;  //送礼留言二级消息

    public static final int SENDGIFT_LEAVEWORD_BANNER_SECOND = 972;  //送礼留言横幅二级消息
    /**
     * The value 491 is `CUSTOM_CRIT_ROOM_NOTICE` (49) times ten plus one, and both carry the same
     * Chinese label.
     */
    public static final int CUSTOM_CRIT_ROOM_NOTICE_FULL_NOTIFY = 491;  //爆点房间tv游戏结果信息

    public static final int CUSTOM_LOG_UPLOAD_FRIST = 105;     //开始日志上传一级分类
    public static final int CUSTOM_LOG_UPLOAD_SECOND = 1050;     //开始日志上传二级分类

    public static final int CUSTOM_ROOM_TOP_SENDER = 537;  //真爱榜

    /**
     * The value 92 also belongs to `CUSTOM_MSG_ACTIVITY_FIRST`, so the two names cannot be told
     * apart at runtime. A Java switch cannot list both as separate case labels. The second codes
     * 922 and 923 here, and 921 (`CUSTOM_LINK_MIC_PK_TARGET_MIC_LIST`), all fall in the 92x range.
     */
    public static final int CUSTOM_MSG_CHAT_HALL_BOBLE_BROADCAST_FIRST = 92;        //轰趴大厅 气泡一消息
    public static final int CUSTOM_MSG_CHAT_HALL_BOBLE_BROADCAST_SECOND = 923;      //轰趴大厅 气泡播报二消息
    public static final int CUSTOM_MSG_CHAT_HALL_BOBLE_UPDATE_SECOND = 922;      //轰趴大厅 气泡更新二消息

    /**
     * The family group values are not contiguous: 580, 581, 582, 583, 585 and 587 to 590 are
     * declared, while 584 and 586 are not declared in this class.
     */
    public static final int CUSTOM_MSG_FAMILY_NORMAL = 580;     //公会消息
    public static final int CUSTOM_MSG_SYS_NOTIFICATION = 581;  //系统公告
    public static final int CUSTOM_MSG_FAMILY_APPLY_LIST = 587;  //申请列表
    public static final int CUSTOM_MSG_FAMILY_APPROVE_LIST = 588;  //等待审批列表
    public static final int CUSTOM_MSG_FAMILY_HOME = 589;       //公会主页
    public static final int CUSTOM_FAMILY_MANAGER = 590;       //公会管理员权限设置
    public static final int CUSTOM_FAMILY_EXIT = 585;       //用户退出公会

    public static final int CUSTOM_MSG_RECOMMEND_NOTIFICATION = 583;     //榜单上榜提醒
    public static final int CUSTOM_MSG_RECOMMEND_TOPIC = 582;     // 系统消息话题推荐

    public static final int CUSTOM_MSG_RECOMMEND = 65;     // 推荐官
    public static final int CUSTOM_MSG_RECOMMEND_SUCCESS = 651;     // 推荐官成功

    /**
     * Second codes 391, 392, 393, 395 and 396 sit under 39. The value 394 is not declared here.
     */
    public static final int CUSTOM_MSG_FC_MSG = 39;     // 好友圈
    public static final int CUSTOM_MSG_SUB_FC_MSG_COUNTER = 391;     // 好友下未读消息数
    public static final int CUSTOM_MSG_SUB_CIRCLE_THUMP = 392;     // 动态点赞消息提示
    public static final int CUSTOM_MSG_MOMENT_AUDIT_PASS = 393;     // 用户的动态审核通过
    public static final int CUSTOM_MSG_MOMENT_GIFT_SEND = 395;     // 好友圈礼物弹幕消息
    public static final int CUSTOM_MSG_MOMENT_COMMENT = 396;     // 好友圈评论消息提示
    //pk邀请
    public static final int CUSTOM_MSG_INVITE_PK_INFO = 7001;     // pk匹配等待
    public static final int CUSTOM_MSG_INVITE_PK_REFUSE = 7002;     // pk邀请拒绝
    public static final int CUSTOM_MSG_INVITE_PK_ACCEPT = 7003;     // pk邀请接受
    public static final int CUSTOM_MSG_INVITE_PK_INVALID = 7004;     // pk邀请失效
    public static final int CUSTOM_MSG_INVITE_PK = 700;     // pk邀请
    public static final int CUSTOM_MSG_INVITE_PK_REMOVE = 7005;     // 移除pk邀请
    public static final int CUSTOM_MSG_INVITE_PK_CANCEL = 7006;     // 取消pk邀请

    // 以下所有群puser消息列表
    public static final int CUSTOM_MSG_PUBLIC_CHAT_HALL = 28;       //公屏大厅消息

    public static final int CUSTOM_MSG_FIRST_CHARGE = 64;       // 充值通知消息
    public static final int CUSTOM_MSG_FIRST_CHARGE_SUCCESS = 641;     // 充值成功通知消息

    /**
     * Several small values here are shared with other names: 24 equals `CUSTOM_ROOM_ATTENTION` and
     * 25 equals `CUSTOM_ROOM_ATTENTION_ROOM`. Code matching only on the number cannot distinguish
     * them.
     */
    public static final int CUSTOM_MSG_BOX = 26;       // 宝箱
    public static final int CUSTOM_MSG_LEVEL_UP = 24;       //等级提升
    public static final int CUSTOM_MSG_DRAGON_BAR = 25;       //飞车比赛
    /**
     * The second code is declared before its first: 63 * 10 + 1 = 631.
     */
    public static final int CUSTOM_MSG_INVITE_SPAN_ROOM_PK = 631;       //跨房PK邀请二级
    public static final int CUSTOM_MSG_INVITE_SPAN_ROOM_PK_FIRST = 63;       //跨房PK邀请一级
    public static final int CUSTOM_ROOM_PK_V3_END_PUNISHMENT = 623;   //pk3.0惩罚时间
    /**
     * The pk 3.0 sub-codes 620 to 623 are 62 * 10 plus a digit. Their numeric order is begin,
     * finish, running, then punishment.
     */
    public static final int CUSTOM_ROOM_PK_V3 = 62;   //房主pk数据
    public static final int CUSTOM_ROOM_PK_V3_BEGIN = 620;   //pk3.0开始
    public static final int CUSTOM_ROOM_PK_V3_RUNNING = 622;   //pk3.0状态切换
    public static final int CUSTOM_ROOM_PK_V3_FINISH = 621;   //pk3.0结束

    /**
     * Both sud game sub-codes are 710 * 10 plus a digit: 7101 and 7102.
     */
    public static final int CUSTOM_MSG_SUD_GAME = 710;   //sud游戏事件
    public static final int CUSTOM_MSG_SUD_GAME_START_GAME = 7101;   //sud游戏开始
    public static final int CUSTOM_MSG_SUD_GAME_END_GAME = 7102;   //sud游戏结束

    public static final int CUSTOM_MSG_ACTIVITY_FIRST = 92;
    /**
     * Follows the trailing-zero pattern: 96 * 10 = 960.
     */
    public static final int CUSTOM_MSG_ROOM_HOUR_FRIST = 96;//整点收集礼物
    public static final int CUSTOM_MSG_ROOM_HOUR_SECOND = 960;//整点收集
    public static final int CUSTOM_MSG_MOON = 93;//炼丹炉
    public static final int CUSTOM_ROOM_ATTENTION = 24;// 房间当用户关注主播时，推送的消息（关注后+1元宝）
    public static final int CUSTOM_ROOM_ATTENTION_ROOM = 25;// 房间推送的消息（关注机器人后+1元宝）
    /**
     * The value 27 and `CUSTOM_TURNTABLE_NOTICE` (271) are numerically 27 and 27 * 10 + 1.
     */
    public static final int CUSTOM_ROOM__AIT = 27;// 房间@我的消息

    public static final int CUSTOM_TURNTABLE_JOY_TIME = 891;    // 转盘喜乐时光
    public static final int CUSTOM_TURNTABLE_NOTICE = 271;         // 房间转盘公告

    public static final int CUSTOM_PK_FULL_BANNER = 90;
    public static final int CUSTOM_CARD = 89;//名片信息
    public static final int CUSTOM_CARD_GIFT = 890;  //礼物名片

    public static final int CUSTOM_H5RUN = 88;  //h5通过房间事件跳转
    public static final int CUSTOM_H5RUN_SWITCH = 882;  //h5控制开关
    public static final int CUSTOM_RED_WORD_FRIST = 66;
    public static final int CUSTOM_RED_WORD_SECOND = 660;
    public static final int CUSTOM_CRIT_ROOM_NOTICE = 49;//爆点房间tv游戏结果信息

    public static final int CUSTOM_GUARD = 59;//守护信息

    public static final int CUSTOM_MSG_ATMOSPHERE_LAMP_FRIST = 95;
    public static final int CUSTOM_MSG_ATMOSPHERE_LAMP_SECOND = 950;

    /**
     * The room activity sub-codes 481 to 486 are 48 * 10 plus a digit.
     */
    public static final int CUSTOM_ROOM_ACT = 48;
    public static final int CUSTOM_ROOM_ACT_TURN_TABLE = 481;
    public static final int CUSTOM_ROOM_ACT_CRIT_ROOM_NOTICE = 482;
    public static final int CUSTOM_ROOM_ACT_CRIT_ROOM_OPEN = 483;
    public static final int CUSTOM_ROOM_ACT_CRIT_ROOM_EGG = 484;
    public static final int CUSTOM_ROOM_ACT_COUNT_DOWN_TURN_TABLE = 485;
    public static final int CUSTOM_ROOM_ACT_CRIT_ROOM_OVER = 486;

    /**
     * The game sub-codes start at the trailing-zero value, 112 * 10 = 1120, and continue to 1121
     * and 1122.
     */
    public static final int ROOM_GAME_NOTIFY = 112;
    public static final int ROOM_GAME_NOTIFY_GAME_START = 1120;
    public static final int ROOM_GAME_NOTIFY_GAME_END = 1121;
    public static final int ROOM_GAME_NOTIFY_INVITE_FRIEND = 1122;

    public static final int CUSTOM_MSG_ROOM_QUIT = 800;

    public static final int CUSTOM_MESS_SUB_CAR_EXPIRE = 151;           // 座驾将在12小时后过期消息
    /**
     * The value 38 is also `CUSTOM_MSG_HEADER_SYSTEM_MSG_MS_COMMUNITY`, and that group's sub-codes
     * 381 to 383 share the same 38x range.
     */
    public static final int CUSTOM_MESS_GIFT_VIPCARD = 38;              //全服承载消息
    public static final int CUSTOM_MESS_SUB_CAR_ENTER_ROOM = 159;       //座驾进入房间事件
    public static final int CUSTOM_MESS_GIFT_COMBO = 36;                 //礼物连击消息

    public static final int CUSTOM_MESS_GIFT_DRAW = 40;                 //礼物双漂

    public static final int CUSTOM_MESS_GIFT_MESSAGE = 37;              //礼物消息提示

    public static final int CUSTOM_MESS_GIFT_ALL = 34;

    public static final int CUSTOM_MESS_HEAD_CAR = 15;              //头像框消息提示


    /**
     * The value 523 is 52 * 10 + 3. This puts it beside 521 and 522 under `CUSTOM_MSG_HOME_PERSON`
     * (52), even though it is declared first.
     */
    public static final int CUSTOM_MSG_HOME_GIFT_AND_LUCKY = 523;   // 个人主页-礼物和福袋
    public static final int CUSTOM_MSG_HOME_MSG_NOTIFY = 58;   // 个人主页-消息提醒
    public static final int CUSTOM_MSG_HOME_PERSON = 52;   // 个人主页
    public static final int CUSTOM_MSG_HOME_PERSON_DIYNAMIC = 521;   // 个人主页-动态
    public static final int CUSTOM_MSG_HOME_PERSON_GANG_UP = 522;   // 个人主页-一起去打怪

    public static final int CUSTOM_ROOM_LEVEL = 53;        // 房间-房间等级更新
    /**
     * The nameplate transfer sub-codes 541 to 543 are 54 * 10 plus a digit.
     */
    public static final int CUSTOM_ROOM_NAMEPLATE = 54;   // 房间-房间爵位信息
    public static final int CUSTOM_ROOM_NAMEPLATE_GIVE_SEND = 541;   // 爵位转赠-赠送
    public static final int CUSTOM_ROOM_NAMEPLATE_GIVE_RECEIVE = 542;   // 爵位转赠-接收
    public static final int CUSTOM_ROOM_NAMEPLATE_GIVE_NEW_USER = 543;   // 房间转赠-新生用户的爵位

    /**
     * The 53x values declared here are 531, 532, 534, 535 and 536, plus 537
     * (`CUSTOM_ROOM_TOP_SENDER`) near the top of the class. The value 533 is not declared.
     */
    public static final int CUSTOM_ROOM_TOP_RECEIVER = 536;        // 房间-真爱榜（收礼）
    public static final int CUSTOM_ROOM_FAVORITES_ROOM = 28;        // 房间-收藏房间
    public static final int CUSTOM_ROOM_WEALTH_UPGRADE = 534;        // 房间-财富等级升级
    public static final int CUSTOM_ROOM_EXPER_UPGRADE = 532;        // 房间-证书经验等级升级
    public static final int CUSTOM_ROOM_CHARM_UPGRADE = 531;        // 房间-魅力等级升级
    public static final int CUSTOM_ROOM_GUEST_CARD = 535;        // 房间-嘉宾首次进房

    /**
     * The pattern of first code times ten plus one repeats in this block: 43 gives 431, 45 gives
     * 451, and 42 gives 421 a few lines below.
     */
    public static final int CUSTOM_MSG_LEAVE_MODE = 43;        // 房间-离线消息
    public static final int CUSTOM_MSG_LEAVE_MODE_NOTICE = 431;        // 房间-离线-退房通知
    public static final int CUSTOM_MSG_FORTUNE_CAT = 44;        // 财运猫
    public static final int CUSTOM_MSG_BLIND_DATE = 45;        // 盲约
    public static final int CUSTOM_MSG_BLIND_DATE_END = 451;        // 盲约-服务端盲约结束时间到
    public static final int CUSTOM_MSG_ROOM_GIFT_VALUE = 42;        // 房间送礼消息，带排名和房间
    public static final int CUSTOM_MSG_DRAGON_BAR_CANCEL = 253;        // 比赛场 取消入场券

    public static final int CUSTOM_MSG_SUB_GIFT_VALUE_SYNC = 421;       // 房间内送礼消息，带连击数

    public static final int CUSTOM_MSG_SUB_LUCKY_GIFT = 33; // 幸运礼物消息类型

    public static final int CUSTOM_MSG_ALL_SERVICE_GIFT = 32; // 全服礼物消息
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_GIFT = 31; // 接收幸运礼物消息类型
    /**
     * The queue sub-codes 301 to 307 sit under 30, with 302 declared last. The unrelated first
     * code 300 (`CUSTOM_TACIT_ANSWER_FRIST`) lies next to them numerically.
     */
    public static final int CUSTOM_MSG_QUEUING_MIC = 30;        // 队管消息
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_NON_EMPTY = 301;// 队管区域由空变非空
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_MODE_OPEN = 303;// 正常担管模式打开
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_MODE_CLOSE = 304;// 正常担管模式关闭
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_FREE_MIC_OPEN = 305;// 免排麦模式打开
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_FREE_MIC_CLOSE = 306;// 免排麦模式关闭
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_UP_MIC = 307;// 上麦
    public static final int CUSTOM_MSG_SUB_QUEUING_MIC_EMPTY = 302;// 队管区域由非空变空

    public static final int CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_GIFT = 281;// 公屏大厅 接收送礼消息
    public static final int CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT = 282;// 公屏大厅 接收 指定@消息
    public static final int CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_FULL_SCREEN = 283;// 公屏大厅 全屏通知
    public static final int CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT_ME = 284;// 公屏大厅 指定@我消息


    /***********************************192-270 公屏消息*****************************************************/
    public static final int CUSTOM_MSG_CHARM_LEVEL_UP = 242;   // 魅力升级通知
    public static final int CUSTOM_MSG_WEALTH_LEVEL_UP = 243;   // 财富升级通知
    public static final int CUSTOM_MSG_MEDAL = 245;

    /**
     * These header-type values overlap with sub-type constants below: 21 equals
     * `CUSTOM_MSG_SUB_TYPE_ROOM_TIP_SHARE_ROOM`, 22 equals
     * `CUSTOM_MSG_SUB_TYPE_ROOM_TIP_ATTENTION_ROOM_OWNER`, and 23 equals both
     * `CUSTOM_MSG_SUB_TYPE_ROOM_TIP_ROBOT_WELCOME` and `CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG`.
     */
    public final static int CUSTOM_MSG_HEADER_TYPE_ROOM_TIP = 2;                  // 提示信息
    public final static int CUSTOM_MSG_HEADER_TYPE_GIFT = 3;                      // 礼物信息
    public final static int CUSTOM_MSG_HEADER_TYPE_ACCOUNT = 5;                   // 马甲显示不一样的操作
    public final static int CUSTOM_MSG_HEADER_TYPE_OPEN_ROOM_NOTI = 6;            // 开播通知
    public final static int CUSTOM_MSG_HEADER_TYPE_QUEUE = 8;                     // 队管消息
    /**
     * Both queue sub-codes are 8 * 10 plus a digit, the header value 8 being
     * `CUSTOM_MSG_HEADER_TYPE_QUEUE`.
     */
    public final static int CUSTOM_MSG_HEADER_TYPE_QUEUE_INVITE = 81;             // 队管消息-上麦邀请:子端忽略
    public final static int CUSTOM_MSG_HEADER_TYPE_QUEUE_KICK = 82;             // 队管消息-踢下麦:子端忽略
    public final static int CUSTOM_MSG_HEADER_TYPE_FACE = 9;                      // 表情消息
    public final static int CUSTOM_MSG_HEADER_TYPE_NOTICE = 10;                   // 房间公告已经和更新房间信息合并
    public final static int CUSTOM_MSG_HEADER_TYPE_PACKET = 11;                   // 红包消息
    public final static int CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT = 12;               // 多礼物消息
    public final static int CUSTOM_MSG_HEADER_TYPE_LOTTERY = 13;                  // 幸运礼物
    public final static int CUSTOM_MSG_HEADER_TYPE_SEND_MAGIC = 16;                  // 魔法表情
    public final static int CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP = 22;                  // app内推送分享链接

    /**
     * The share sub-codes 221 to 226 are 22 * 10 plus a digit, matching
     * `CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP` (22).
     */
    public static final int CUSTOM_MSG_SHARE_ROOM = 221;
    public static final int CUSTOM_MSG_SHARE_FAMILY = 222;
    public static final int CUSTOM_MSG_SHARE_TEAM = 223;
    public static final int CUSTOM_MSG_SHARE_VOICE = 224;
    public static final int CUSTOM_MSG_SHARE_CIRCLE = 225;
    public static final int CUSTOM_MSG_SHARE_H5 = 226;

    public final static int CUSTOM_MSG_SUB_TYPE_ROOM_TIP_SHARE_ROOM = 21;         // 分享房间
    public final static int CUSTOM_MSG_SUB_TYPE_ROOM_TIP_ATTENTION_ROOM_OWNER = 22; // 关注房主
    public final static int CUSTOM_MSG_SUB_TYPE_ROOM_TIP_ROBOT_WELCOME = 23;        // 机器人专用
    /**
     * The values 181 and 182 are 18 * 10 plus a digit, alongside `CUSTOM_MSG_HEADER_TYPE_KICK_MIC`
     * (18) declared further down.
     */
    public final static int CUSTOM_MSG_SUB_TYPE_SEND_KICK_ROOM = 181;   // 送踢人

    public final static int CUSTOM_MSG_SUB_TYPE_SEND_ADD_BLACK = 182;   // 送黑名单

    /**
     * The same pattern holds here: 121 to 123 under 12, 161 and 162 under 16, and 91 and 92 under
     * 9. Note that 92 is also used as a first code elsewhere in this class.
     */
    public final static int CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT = 121;             // 发送礼物包
    public final static int CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_MULTI_GIFT = 122;       // 发送幸运礼物包
    public final static int CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT_COMBO = 123;       // 礼物连击数量
    public final static int CUSTOM_MSG_SUB_TYPE_SEND_SINGLE_MAGIC = 161;       // 发送贵族送礼成功法术，druid模式run
    public final static int CUSTOM_MSG_SUB_TYPE_SEND_MULTI_MAGIC = 162;       // 发送贵族送礼同时放多个法术，druid模式run
    public final static int CUSTOM_MSG_SUB_TYPE_FACE_SEND = 91;                   // 表情通知中
    public final static int CUSTOM_MSG_SUB_TYPE_FACE_GAME_ROLL = 92;              // 表情通知等待命中
    /**
     * The values 211 and 212 are 21 * 10 plus a digit, and `CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY`
     * (21) is declared right after them.
     */
    public final static int CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_MONEY = 211;           // 发送福袋
    public final static int CUSTOM_MSG_SUB_TYPE_RECEIVE_LUCKY_MONEY = 212;        // 领取福袋
    public static final int CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY = 21;                  // 福袋

    public static final int CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG = 23;
    /**
     * The values 231 and 232 are 23 * 10 plus a digit under `CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG`.
     */
    public final static int CUSTOM_MSG_SUB_TYPE_COMMON_SYSTEM_MSG_TEXT = 231;             // 系统消息
    public final static int CUSTOM_MSG_SUB_TYPE_COMMON_SYSTEM_MSG_APPROVAL = 232;       // 提交公会审核消息

    public static final int CUSTOM_MSG_HEADER_TYPE_KICK_MIC = 18;                   // 踢下麦位

    public final static int CUSTOM_MSG_SYSTEM_TOAST = 47;                   // 房间toast消息

    /**
     * The values 502 here and 501 (`CUSTOM_MSG_SEND_RED_PACKET`) are 50 * 10 plus a digit, with 50
     * being `CUSTOM_MSG_RED_PACKET`.
     */
    public static final int CUSTOM_MSG_RECEIVE_RED_PACKET = 502;        // 接收红包

    /**
     * The values 601 to 603 are 60 * 10 plus a digit, with 60 being `CUSTOM_MSG_EFT`.
     */
    public static final int CUSTOM_MSG_RECEIVE_EFT = 601;               // 接收全服效果
    public static final int CUSTOM_MSG_RECEIVE_GRAB_ORDERS = 602;       // 接收抢单

    public static final int CUSTOM_MSG_RECEIVE_GRAB_ORDERS_SUCCESS = 603;       // 抢单success通知

    public static final int CUSTOM_MSG_RED_PACKET = 50;        // 房间红包消息

    public static final int CUSTOM_MSG_ROOM_NOTIFY = 46;        // 房间公屏通知
    /**
     * The values 461 and 462 are 46 * 10 plus a digit.
     */
    public static final int CUSTOM_MSG_ROOM_NOTIFY_MSG = 461;        // 房间公屏红包通知
    public static final int CUSTOM_MSG_ROOM_NOTIFY_ALLAPP = 462;        // 房间公屏全时空通知

    public static final int CUSTOM_MSG_SEND_RED_PACKET = 501;           // 发送红包消息

    public static final int CUSTOM_CRIT_ROOM_PK = 61;        // 爆点PK消息
    /**
     * The pk sub-codes run from 610, which is 61 * 10, through 616. There are seven values in all.
     */
    public static final int CUSTOM_CRIT_ROOM_PK_SETUP = 610;
    public static final int CUSTOM_CRIT_ROOM_PK_JOIN = 611;
    public static final int CUSTOM_CRIT_ROOM_PK_KICK_OUT = 612;
    public static final int CUSTOM_CRIT_ROOM_PK_BEGIN = 613;
    public static final int CUSTOM_CRIT_ROOM_PK_FINISH = 614;
    public static final int CUSTOM_CRIT_ROOM_PK_CANCEL = 615;
    public static final int CUSTOM_CRIT_ROOM_PK_RUNNING = 616;
    public static final int CUSTOM_MSG_EFT = 60;        //效果收集消息

    public static final int CUSTOM_MSG_BANNER_SEND_GIFT = 971;//房间礼物横幅消息


    /**
     * The values 251 to 254 are 25 * 10 plus a digit, and 25 itself is shared by
     * `CUSTOM_MSG_DRAGON_BAR` and `CUSTOM_ROOM_ATTENTION_ROOM`.
     */
    public static final int CUSTOM_MSG_DRAGON_BAR_END   = 252;          // 比赛场 全服游戏结果
    public static final int CUSTOM_MSG_DRAGON_BAR_RUNAWAY   = 254;          // 比赛场赛马逃跑
    public static final int CUSTOM_MSG_DRAGON_BAR_START = 251;          // 比赛场 赛马竞猜开始通知，带倒计时

    // 箱子相关
    public static final int CUSTOM_MSG_SUB_BOX_ALL_GIFT = 265;          // 箱子累计 %d 最后 %s 送出超级大奖 %s
    public static final int CUSTOM_MSG_SUB_BOX_ALL_ROOM_NOTIFY = 264;// %s在%s点亮箱子，%s累计%d颗红钻送出

    public static final int CUSTOM_MSG_SUB_BOX_ALL_ROOM = 263;           // %s在%s点亮箱子，%s累计%d颗红钻送出
    /**
     * Deprecated constants still compile. Any reference to them produces a deprecation warning.
     */
    @Deprecated
    public static final int CUSTOM_MSG_SUB_BOX_IN_ROOM = 262;
    public static final int CUSTOM_MSG_SUB_BOX_GET_SPECIAL_GIFT = 270;  // 普通用户旗帜礼物(无加成) 您已获取幸运礼物%s，在 X房间礼物背包中查看吧
    public static final int CUSTOM_MSG_SUB_BOX_GET_SPECIAL_GIFT_CRITICAL_HIT = 272;  // 普通用户旗帜礼物(加成) 恭喜%s获得数倍暴击

    @Deprecated
    public static final int CUSTOM_MSG_SUB_BOX_ME = 261;

    // 爆点抽奖活动消息
    public static final int CUSTOM_MSG_SUB_BOX_CAT_ACT_START = 441;       // 爆点抽奖开始 您可在三分钟内点亮箱子获得大奖
    public static final int CUSTOM_MSG_SUB_BOX_CAT_ACT_END = 442;         // 爆点抽奖结束 您已点亮x个箱子
    public static final int CUSTOM_MSG_SUB_BOX_CAT_ACT_WIN = 443;         // 爆点抽奖中奖 恭喜您中奖！送出%d元宝或%s
    public static final int CUSTOM_MSG_SUB_BOX_CAT_NOTIFY = 444;         // 爆点抽奖点亮箱子且中奖 恭喜由%s点亮x个箱子，收获%d元宝奖励！平台免费赠送您%d元宝

    @Deprecated
    public static final int CUSTOM_MSG_SUB_BOX_CRIT_ACT_START = 267;
    @Deprecated
    public static final int CUSTOM_MSG_SUB_BOX_CRIT_ACT_END = 268;
    @Deprecated
    public static final int CUSTOM_MSG_SUB_BOX_CRIT_ACT_WIN = 269;
    @Deprecated
    public static final int CUSTOM_MSG_SUB_BOX_SEND_GIFT = 266;
    /**
     * Follows the times-ten-plus-one pattern: 55 gives 551.
     */
    public static final int CUSTOM_MSG_GIFT_PACKAGE = 55;        // 领取礼物的响应消息
    public static final int CUSTOM_MSG_GIFT_PACKAGE_MSG = 551;        // 领取礼物公屏点亮消息

    /**
     * The value 19 gives 191. Under 20, the sub-codes 201 to 204, 206 and 207 are declared, and
     * 205 is not.
     */
    public static final int CUSTOM_MSG_MY_DECORATION_NOTICE = 19;       //我的装饰信息变化
    public static final int CUSTOM_MSG_MY_DECORATION_NOTICE_MSG = 191;       //我的装饰信息变化弹框
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO = 20;       //房间更新信息
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_GIFT = 201;       //房间更新信息-礼物
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_AUDIO = 202;       //房间更新信息-音频
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_CLOSE_SCREEN = 203;       //房间更新信息-屏幕
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_NOTICE = 204;        //房间更新信息-公告
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_CLOSE_INVITE_PK = 206;       //房间更新信息-开关邀请pk
    public static final int CUSTOM_MSG_UPDATE_ROOM_INFO_INTRODUCTION = 207;        //房间更新信息-介绍


    /**
     * The values 930 to 932 are 93 * 10 plus a digit, with 93 being `CUSTOM_MSG_MOON`.
     */
    public static final int CUSTOM_MSG_MOON_STATE = 930;       //整点变身业务
    public static final int CUSTOM_MSG_MOON_PHASE_I = 931;      //整点变身业务
    public static final int CUSTOM_MSG_MOON_BANNER = 932;       //整点变身横幅业务

    public static final int CUSTOM_MSG_SUB_TYPE_SYSTEM_MSG_MS_COMMUNITY_WORKS = 381;   // 通过作品
    public static final int CUSTOM_MSG_SUB_TYPE_SYSTEM_MSG_MS_COMMUNITY_TOPIC = 382;   // 通过话题
    public static final int CUSTOM_MSG_SUB_TYPE_SYSTEM_MSG_MS_COMMUNITY_H5 = 383;   // h5 跳转
    public static final int CUSTOM_MSG_HEADER_SYSTEM_MSG_MS_COMMUNITY = 38;   // 系统消息


    //链麦版PK后，PK目标列表的EFT展示
    public static final int CUSTOM_LINK_MIC_PK_TARGET_MIC_LIST=921;

    /**
     * Leaves `first` and `second` at 0 and `data` null. Unless they are set later, `toJson` passes
     * 0 and 0 as the codes.
     */
    public CustomAttachment() {
    }

    /**
     * Sets only the two codes. The payload stays null until `setData` or a direct field write.
     */
    public CustomAttachment(int first, int second) {
        this.first = first;

        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * Returns whatever was last stored in the field. It does not return the object given to
     * `fromJson`, because that object is never stored.
     */
    public JSONObject getData() {
        return data;
    }

    /**
     * Assigns the field only. It does not call `parseData`, so fields that an override's
     * `parseData` fills are not updated by this call.
     */
    public void setData(JSONObject data) {
        this.data = data;
    }

    /**
     * Returns null in this class. `toJson` does not call it.
     */
    public JSONArray packArray() {
        return null;
    }

    /**
     * Returns null in this class. `toJson` forwards the result to `CustomAttachParser.packData`,
     * so without an override the payload argument is null.
     */
    public JSONObject packData() {
        return null;
    }

    /**
     * Entry point for incoming payloads. The argument goes to `parseData` and is not kept in the
     * `data` field.
     */
    public void fromJson(JSONObject data) {
        // A null argument is ignored: `parseData` is not called and no log line is written.
        if (data != null) {
            try {
                parseData(data);
            } catch (Exception e) {
                // Any `Exception` thrown by `parseData` ends here and does not reach the caller.
                // Fields that `parseData` set before the throw keep their values. The log line
                // includes the payload text, the exception, and the current `first` and `second`.
                LogUtil2.logInfo("fromJson", "fatal 解析消息出错" + data.toJSONString() + e + ",first=" + first + ",second=" + second);
            }
        }
    }

    /**
     * The result is the same whatever `send` is: the method always returns
     * `CustomAttachParser.packData` applied to the two codes and `packData()`.
     */
    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(first, second, packData());
    }

    /**
     * Empty hook that `fromJson` calls with a non-null object. In this class it reads nothing and
     * sets no field.
     */
    public void parseData(JSONObject data) {

    }
}
