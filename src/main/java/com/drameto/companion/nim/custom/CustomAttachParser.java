/*
 * Turns the JSON payload of a custom NIM message into a typed attachment object, and builds the
 * same payload for sending. parse reads the integer keys first and second and picks an attachment
 * class in two stages: second alone for a few broadcast types, then first, with second refining
 * the choice. It finally hands the data object to that attachment's fromJson. Unknown combinations
 * yield null, which the caller receives as no attachment.
 */
package com.drameto.companion.nim.custom;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.nim.custom.attachment.ActivityAttachment;
import com.drameto.companion.nim.custom.attachment.AllGiftAttachment;
import com.drameto.companion.nim.custom.attachment.BannerGiftAttachment;
import com.drameto.companion.nim.custom.attachment.CarAttachment;
import com.drameto.companion.nim.custom.attachment.FaceAttachment;
import com.drameto.companion.nim.custom.attachment.FaceGameRollAttachment;
import com.drameto.companion.nim.custom.attachment.GiftAttachment;
import com.drameto.companion.nim.custom.attachment.GiftLeaveWordAttachment;
import com.drameto.companion.nim.custom.attachment.GiftLeaveWordBannerAttachment;
import com.drameto.companion.nim.custom.attachment.GoldV2BoxAttachment;
import com.drameto.companion.nim.custom.attachment.InvitePkAttachment;
import com.drameto.companion.nim.custom.attachment.LeaveModeAttachment;
import com.drameto.companion.nim.custom.attachment.LevelUpAttachment;
import com.drameto.companion.nim.custom.attachment.MultiGiftAttachment;
import com.drameto.companion.nim.custom.attachment.MultiLuckyGiftAttachment;
import com.drameto.companion.nim.custom.attachment.PkV3Attachment;
import com.drameto.companion.nim.custom.attachment.RoomBeginAttachment;
import com.drameto.companion.nim.custom.attachment.RoomBoxPrizeAttachment;
import com.drameto.companion.nim.custom.attachment.RoomGiftValueAttachment;
import com.drameto.companion.nim.custom.attachment.RoomInfoAttachment;
import com.drameto.companion.nim.custom.attachment.RoomQueueMsgAttachment;
import com.drameto.companion.nim.custom.attachment.RoomQuitAttachment;
import com.drameto.companion.nim.custom.attachment.RoomSysMsgAttachment;
import com.drameto.companion.nim.custom.attachment.RoomTipAttachment;
import com.drameto.companion.nim.custom.attachment.RoomTipsAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NotifyMsgViewMsgAttachment;

/**
 * 聊天室通知消息解析
 */
public class CustomAttachParser implements MsgAttachmentParser {
    private static final String TAG = "CustomAttachParser";

    /**
     * Builds the wire format parse expects: keys first and second always, and data only when
     * non-null. For example, packData(3, 31, null) yields an object with first 3, second 31 and no
     * data key, which parse maps to a GiftAttachment.
     */
    public static String packData(int first, int second, JSONObject data) {
        JSONObject json = new JSONObject();
        json.put("first", first);
        json.put("second", second);
        if (data != null) {
            json.put("data", data);
        }

        return json.toJSONString();
    }

    @Override
    public MsgAttachment parse(String json) {
        // 这里对自定义消息附件进行解析
        LogUtil2.logDebugTagged(TAG, "CustomAttachParser: json=" + json);
        CustomAttachment attachment = null;
        // An empty string or the literal text null yields no attachment without any parsing
        // attempt.
        if (TextUtils.isEmpty(json) || TextUtils.equals("null",json)) {
            return attachment;
        }
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger returns a boxed value, so a missing first or second key unboxes null and
            // throws a NullPointerException, which the catch below turns into a null result.
            int first = object.getInteger("first");
            int second = object.getInteger("second");
            // 这里解析不同的定义消息，创建不同的行为Attachment

            //--- 部分消息先只按second解析 Start---
            switch (second){
                // These three second values win whatever first is, so, for example, first 3 with
                // second 971 becomes a BannerGiftAttachment rather than a GiftAttachment.
                case 971:
                    //小封面礼物消息
                    attachment = new BannerGiftAttachment(first, second);
                    break;
                case 1070:
                    //广播消息
                    attachment = new GiftLeaveWordAttachment(first, second);
                    break;
                case 972:
                    //留言礼物尺寸不同的广播消息
                    attachment = new GiftLeaveWordBannerAttachment(first, second);
                    break;
            }
            //--- 部分消息先只按second解析 End---
            if (attachment ==null){
                // Only reached when the second-only switch matched nothing.
                switch (first) {
                    case 800:
                        attachment = new RoomQuitAttachment(first, second);
                        break;
                    case 2:
                        attachment = new RoomTipAttachment(first, second);
                        break;
                    case 3:
                        // Gifts are chosen in two passes: this if picks the plain or
                        // floating-screen class, then the inner switch may replace it. With second
                        // 32 neither class is built and the result stays null.
                        if (second != 32 && second != 34 && second != 37) {
                            //大礼物
                            attachment = new GiftAttachment(first, second);
                        }else if (second == 34||second == 37){
                            //大礼物飘屏
                            attachment = new AllGiftAttachment(first,second);
                        }
    
                        // Overrides the choice above for whole-mic gifts: first 3 with second 121
                        // first builds a GiftAttachment, then replaces it with a
                        // MultiGiftAttachment.
                        switch (second) {
                            case 121:
                            case 123:
                                //全麦礼物
                                attachment = new MultiGiftAttachment(first, second);
                                break;
                            case 122:
                                //全麦幸运礼物
                                attachment = new MultiLuckyGiftAttachment(first,second);
                                break;
                        }
                        break;
                    case 8:
                        attachment = new RoomQueueMsgAttachment(first, second);
                        break;
                    case 24:
                        attachment = new LevelUpAttachment(first, second);
                        break;
                    case 26:
                        // Every second except 272 maps to the treasure box prize class.
                        if (second != 272) {
                            //百宝箱
                            attachment = new RoomBoxPrizeAttachment(first, second);
                        } else {
                            attachment = new GoldV2BoxAttachment(first, second);
                        }
                        break;
                    case 62:
                        // Unlike the other cases, only second is passed to the constructor.
                        attachment = new PkV3Attachment(second);
                        break;
                    case 700:
                        attachment = new InvitePkAttachment(first, second);
                        break;
                    case 42:
                        // Cases 42 and 43 accept one second value each; any other second leaves
                        // the attachment null and skips the unknown-message log, since that log
                        // sits only in default.
                        if (second == 421) {
                            //礼物累积值
                            attachment = new RoomGiftValueAttachment();
                        }
                        break;
                    case 43:
                        if (second == 431) {
                            attachment = new LeaveModeAttachment();
                        }
                        break;
                    case 20:
                        // Seconds 201 to 203 share RoomInfoAttachment, and 204 or 207 map to tips;
                        // 205, 206 and any other value fall through to null.
                        if (second == 201 ||
                                second == 202) {
                            //刷新头部信息  挂麦
                            attachment = new RoomInfoAttachment(first, second);
                        } else if (second == 203) {
                            // the room settings a manager saved (VoiceRoomActivityVM sends it)
                            attachment = new RoomInfoAttachment(first, second);
                        } else if (second == 204 || second == 207) {
                            //直播间tips
                            attachment = new RoomTipsAttachment(first, second);
                        }
                        break;
                    case 9:
                        if (second == 91) {
                            attachment = new FaceAttachment(first, second);
                        } else if (second == 92) {
                            //打骰子投注成功
                            attachment = new FaceGameRollAttachment(first, second);
                        }
                        break;
                    case 18:
                        if (second == 181) {
                            // The constructor receives literal values equal to the matched first
                            // and second; other seconds under 18 produce null.
                            attachment = new RoomQueueMsgAttachment(18, 181);
                        } else if (second == 182) {
                            attachment = new RoomQueueMsgAttachment(18, 182);
                        }
                        break;
                    case 15:
                        attachment = new CarAttachment(first, second);
                        break;
                    case 46:
                        attachment = new RoomSysMsgAttachment(first, second);
                        break;
                    // First 53 reuses the level-up class used for first 24.
                    case 53:
                        attachment = new LevelUpAttachment(first, second);
                        break;
                    case 92:
                        attachment = new ActivityAttachment(first, second);
                        break;
                    case 100:
                        attachment = new RoomBeginAttachment(first, second);
                        break;
                    case 104:
                        attachment = new NotifyMsgViewMsgAttachment(first, second);
                        break;
                    // First values 12 and 60 only handle the whole-mic gift seconds 121, 122 and
                    // 123; anything else returns null.
                    case 12:
                    case 60:
                        switch (second) {
                            case 121:
                            case 123:
                                //全麦礼物
                                attachment = new MultiGiftAttachment(first, second);
                                break;
                            case 122:
                                //全麦幸运礼物
                                attachment = new MultiLuckyGiftAttachment(first,second);
                                break;
                        }
                        break;
                    // Only first values without a case arrive here; the pair is logged and the
                    // result stays null.
                    default:
                        LogUtil2.logError("jdoe","未知MsgAttachment,请检查是否在CustomAttachParser中加入该消息的Parser方式!!"+
                                "first="+first+"&&second="+second);
                        break;
                }
            }
            // fastjson returns null for an absent data key, and that null is passed to fromJson as
            // it stands.
            JSONObject data = object.getJSONObject("data");
            if (attachment != null) {
                attachment.fromJson(data);
            }
            // Logged at error level for every parse that gets this far, including successful ones.
            LogUtil2.logError("jdoe","first="+first+"&&second="+second+",attachment="+attachment);
        }catch (Exception e){
            // Any exception, including one thrown inside fromJson, is swallowed here. The method
            // then returns whatever attachment held at that point, which may be an already created
            // but only partly filled object.
            e.printStackTrace();
            LogUtil2.logDebugTagged("jdoe","解析出差"+e.getMessage());
        }

        return attachment;
    }
}
