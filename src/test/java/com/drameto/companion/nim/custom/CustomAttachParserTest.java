/*
 * Checks that the custom attachment parser turns a JSON text into the right attachment class, and
 * that the attachment can write itself back out without losing data. The JSON holds integer first
 * and second codes and an optional data object. Nearly every case goes through roundTrip. It
 * parses the input, serializes the result with toJson(true), parses that output again, and
 * compares the second attachment's codes and data with the input through assertContains. Separate
 * tests cover the PK payload, whose data is Base64-encoded JSON, and inputs that must give no
 * attachment at all.
 */
package com.drameto.companion.nim.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The custom message codec: every first/second pair the app sends or reads comes back as its class with its data. */
@RunWith(RobolectricTestRunner.class)
public class CustomAttachParserTest {
    /**
     * JUnit builds a fresh test object for each test method, so this parser is shared only by the
     * calls within one test.
     */
    private final CustomAttachParser parser = new CustomAttachParser();

    /** Parses first/second/data, checks the class, then that packing and parsing again keeps every given value. */
    private CustomAttachment roundTrip(int first, int second, String data, Class<?> type) {
        // Builds text such as {"first":3,"second":31,"data":{...}}. When data is null, the data
        // key is left out entirely rather than written as null.
        String json = "{\"first\":" + first + ",\"second\":" + second + (data == null ? "" : ",\"data\":" + data) + "}";
        MsgAttachment parsed = parser.parse(json);
        // Compares classes instead of casting. An unknown pair or a null result then fails here
        // with the pair in the message, for example "3/31", before the dereference on the next
        // line can throw.
        assertEquals(first + "/" + second, type, parsed == null ? null : parsed.getClass());
        // Parses the attachment's own output. This proves the written form is one the parser
        // accepts and maps back to the same class.
        MsgAttachment again = parser.parse(parsed.toJson(true));
        assertEquals(first + "/" + second, type, again.getClass());
        // The second attachment is serialized once more so its codes and data can be read back as
        // plain JSON.
        JSONObject packed = JSON.parseObject(again.toJson(true));
        assertEquals(first, (int) packed.getInteger("first"));
        assertEquals(second, (int) packed.getInteger("second"));
        if (data != null) {
            // Only keys present in the input are checked, so extra fields the writer adds do not
            // fail the case.
            assertContains(first + "/" + second, JSON.parseObject(data), packed.getJSONObject("data"));
        }
        return (CustomAttachment) again;
    }

    /**
     * Recursively checks that every key and array element in expected appears in actual with the
     * same value. Objects are matched key by key. Arrays must have equal length and match index by
     * index. All other values are compared by their string form, so "10001" and 10001, or 3 and
     * "3", count as equal. The where path grows like "3/31.giftReceiveInfo.giftNum", so a failure
     * names the exact field.
     */
    private static void assertContains(String where, Object expected, Object actual) {
        if (expected instanceof JSONObject) {
            assertTrue(where + ": " + actual, actual instanceof JSONObject);
            for (String key : ((JSONObject) expected).keySet()) {
                assertContains(where + "." + key, ((JSONObject) expected).get(key), ((JSONObject) actual).get(key));
            }
        } else if (expected instanceof JSONArray) {
            assertEquals(where, ((JSONArray) expected).size(), ((JSONArray) actual).size());
            for (int i = 0; i < ((JSONArray) expected).size(); i++) {
                assertContains(where + "[" + i + "]", ((JSONArray) expected).get(i), ((JSONArray) actual).get(i));
            }
        } else {
            assertEquals(where, String.valueOf(expected), String.valueOf(actual));
        }
    }

    @Test
    public void everyTypeTheAppSendsOrReadsRoundTrips() {
        // One gift receive object, reused as the nested payload of several gift types below.
        String gift = "{\"uid\":\"10001\",\"targetUid\":\"10002\",\"giftNum\":3}";
        roundTrip(3, 31, "{\"giftReceiveInfo\":" + gift + "}", GiftAttachment.class);
        roundTrip(3, 34, "{\"giftName\":\"rose\",\"giftNum\":2,\"sendUid\":10001}", AllGiftAttachment.class);
        roundTrip(3, 121, "{\"multiGiftReceiveInfo\":" + gift + "}", MultiGiftAttachment.class);
        // A different first code, 12, maps to the same class as 3/121.
        roundTrip(12, 123, "{\"multiGiftReceiveInfo\":" + gift + "}", MultiGiftAttachment.class);
        // The lucky gift list is an array, so assertContains also checks that it still has exactly
        // one element after the round trip.
        roundTrip(3, 122, "{\"luckyGiftList\":[" + gift + "]}", MultiLuckyGiftAttachment.class);
        roundTrip(2, 28, "{\"uid\":\"10001\",\"nick\":\"a\",\"targetUid\":\"10002\",\"targetNick\":\"b\",\"content\":\"hi\"}", RoomTipAttachment.class);
        roundTrip(8, 82, "{\"uid\":\"10002\",\"handleUid\":\"10001\",\"micPosition\":3}", RoomQueueMsgAttachment.class);
        // The 18/181 and 18/182 pairs map to the same class as 8/82, with slightly different
        // payloads.
        roundTrip(18, 181, "{\"uid\":\"10002\",\"handleUid\":\"10001\",\"targetNick\":\"b\",\"micPosition\":0}", RoomQueueMsgAttachment.class);
        roundTrip(18, 182, "{\"uid\":\"10002\",\"handleUid\":\"10001\",\"micPosition\":0}", RoomQueueMsgAttachment.class);
        roundTrip(9, 91, "{\"faceReceiveInfos\":[{\"uid\":10002,\"faceId\":7}]}", FaceAttachment.class);
        roundTrip(9, 92, "{\"uid\":\"10002\",\"nick\":\"b\",\"result\":\"6\"}", FaceGameRollAttachment.class);
        roundTrip(15, 159, "{\"nick\":\"b\",\"uid\":10002,\"effect\":\"car.svga\",\"carText\":\"in\"}", CarAttachment.class);
        roundTrip(20, 201, "{\"uid\":\"10002\",\"roomId\":\"910002\",\"title\":\"party\"}", RoomInfoAttachment.class);
        roundTrip(20, 203, "{\"uid\":\"10002\",\"roomId\":\"910002\",\"title\":\"party\"}", RoomInfoAttachment.class);
        // role and tipsType are given as numbers. Because assertContains compares string forms,
        // the writer may emit them as numbers or as strings.
        roundTrip(20, 204, "{\"tips\":\"t\",\"targetUid\":\"10002\",\"targetToast\":\"x\",\"role\":2,\"tipsType\":0}", RoomTipsAttachment.class);
        roundTrip(20, 207, "{\"tips\":\"intro\",\"targetUid\":\"10002\",\"role\":0,\"tipsType\":0}", RoomTipsAttachment.class);
        roundTrip(24, 242, "{\"levelSeq\":\"5\",\"levelUrl\":\"lv5.png\",\"nick\":\"a\"}", LevelUpAttachment.class);
        // 53/531 maps to the same class as 24/242, here without levelUrl.
        roundTrip(53, 531, "{\"levelSeq\":\"9\",\"nick\":\"a\"}", LevelUpAttachment.class);
        roundTrip(26, 263, "{\"uid\":\"10001\",\"msgList\":[{\"prizeId\":4,\"nick\":\"a\"}],\"boxType\":1,\"sendMessage\":true}", RoomBoxPrizeAttachment.class);
        roundTrip(26, 272, "{\"exist\":true,\"boxType\":2,\"duration\":60}", GoldV2BoxAttachment.class);
        roundTrip(42, 421, "{\"currentTime\":5}", RoomGiftValueAttachment.class);
        roundTrip(43, 431, "{\"nick\":\"a\",\"gender\":2,\"avatar\":\"a.png\"}", LeaveModeAttachment.class);
        roundTrip(46, 461, "{\"msg\":\"notice\"}", RoomSysMsgAttachment.class);
        roundTrip(92, 920, "{\"uid\":\"10001\",\"message\":\"m\",\"visible\":1,\"skipContent\":\"s\",\"type\":1,\"skipType\":2}", ActivityAttachment.class);
        roundTrip(100, 1001, "{\"uids\":[\"10001\",\"10002\"]}", RoomBeginAttachment.class);
        roundTrip(700, 7004, "{\"pkId\":\"p1\",\"roomId\":\"910002\",\"targetUid\":\"10003\",\"sendUid\":\"10002\"}", InvitePkAttachment.class);
        roundTrip(800, 8001, "{\"uid\":\"10002\"}", RoomQuitAttachment.class);
        roundTrip(97, 971, "{\"uid\":10002,\"skipType\":2,\"skipContent\":\"10002\",\"name\":\"n\"}", BannerGiftAttachment.class);
        roundTrip(97, 972, "{\"uid\":10002,\"skipType\":2,\"skipContent\":\"10002\"}", GiftLeaveWordBannerAttachment.class);
        roundTrip(107, 1070, "{\"uid\":10002,\"skipType\":1,\"type\":3}", GiftLeaveWordAttachment.class);
        // roundTrip returns the re-parsed attachment. The check below therefore shows that the
        // nested bean's skipContent survives a full write-and-read cycle.
        NotifyMsgViewMsgAttachment notify = (NotifyMsgViewMsgAttachment) roundTrip(104, 1041,
                "{\"messageTitle\":\"t\",\"messageContent\":\"c\",\"skipType\":2,\"skipContent\":\"10002\"}", NotifyMsgViewMsgAttachment.class);
        assertEquals("10002", notify.getMsgBean().getSkipContent());
    }

    @Test
    public void pkMessagesCarryTheirStateAsBase64Json() {
        // NO_WRAP keeps the encoded text free of line breaks, so it can be placed straight inside
        // the JSON string literal below.
        String state = Base64.encodeToString("{\"pkId\":\"p9\",\"duration\":300}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // Only the data's content field is given. The asserts show the parser decodes it and fills
        // pkDataBean from the decoded JSON.
        PkV3Attachment pk = (PkV3Attachment) parser.parse("{\"first\":62,\"second\":621,\"data\":{\"content\":\"" + state + "\"}}");
        assertEquals("p9", pk.pkDataBean.getPkId());
        // duration is a JSON number inside the decoded text and comes out as the int 300.
        assertEquals(300, pk.pkDataBean.getDuration());
    }

    @Test
    public void unknownOrBrokenPayloadsGiveNoAttachment() {
        // Each of these inputs gives null rather than an exception: the JSON literal null, first 3
        // with second 32, a missing first, and first 5555.
        assertNull(parser.parse("null"));
        assertNull(parser.parse("{\"first\":3,\"second\":32}"));
        assertNull(parser.parse("{\"second\":31}"));
        assertNull(parser.parse("{\"first\":5555,\"second\":1}"));
    }
}
