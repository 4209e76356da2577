/*
 * Checks how the voice room shows full-room banners and gift effects. Messages reach the room
 * either through the chat server (say) or by calling the activity's showSingleGiftNotify directly.
 * The tests then drive the main looper with await until RoomBannerView's text or visibility, or
 * GiftOverlayView's queue, reaches the expected state. banner() and gift() build attachments
 * shaped as the server sends them, and the After hook also leaves the rooms GiftDialogTest
 * entered.
 */
package com.drameto.companion.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.bus.RxBus;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.BackendCalls;
import com.drameto.companion.gift.bean.GiftInfo;
import com.drameto.companion.gift.bean.GiftReceiveInfo;
import com.drameto.companion.gift.dialog.GiftDialog;
import com.drameto.companion.gift.dialog.GiftDialogTest;
import com.drameto.companion.nim.custom.attachment.BannerGiftAttachment;
import com.drameto.companion.nim.custom.attachment.BannerGiftInfo;
import com.drameto.companion.nim.custom.attachment.GiftAttachment;
import com.drameto.companion.nim.custom.attachment.GoldV2BoxAttachment;
import com.drameto.companion.nim.custom.attachment.RoomBoxPrizeAttachment;
import com.drameto.companion.room.bean.PrizeBean;
import com.drameto.companion.room.manager.RoomManager;
import com.drameto.companion.room.wiget.RoomBannerView;
import com.drameto.companion.room.wiget.gift.GiftEffectView;
import com.drameto.companion.room.wiget.gift.GiftOverlayView;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * J20: full-room banners in their queue and their jump, the banners the server sends for gifts and prizes worth its
 * rule, gift effects through the SVGA and VAP stand-ins.
 */
@RunWith(AppTestRunner.class)
public class RoomBannerEffectTest {
    /**
     * The chat room of 10002's room, which most tests here enter and which say posts to.
     */
    static final String ROOM = "910002";

    @After
    public void leaveRoom() {
        VoiceRoomActivityTest.closeAll();
        // The gift panel test enters its room through GiftDialogTest.openPanel, so those rooms are
        // left as well.
        new GiftDialogTest().leaveRooms();
    }

    /** Runs the main looper with its clock moving (delayed posts, animations) until done, for at most millis of it. */
    static void await(BooleanSupplier done, int millis) {
        // Steps 50 ms of looper time at a time, so millis 2000 allows at most 40 steps; the loop
        // stops early once done holds.
        for (int i = 0; i < millis / 50 && !done.getAsBoolean(); i++) {
            // idleFor moves the looper's clock, running delayed posts and animation frames that
            // plain idle would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep lets work on other threads, such as network replies, reach
                // the main looper between steps.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks done once more after the loop, so a condition met on the last step still passes.
        assertTrue("timed out waiting", done.getAsBoolean());
    }

    static void say(String uid, MsgAttachment attachment) {
        // Logs in with a token of the form tok-uid and enters ROOM first, so the message is sent
        // by a member of the room.
        NimServer.login(uid, "tok-" + uid);
        NimServer.enterRoom(uid, ROOM, null, null, null);
        NimServer.sendMessage(uid, ChatRoomMessageBuilder.createChatRoomCustomMessage(ROOM, attachment));
    }

    /** A full-room gift banner as the server sends it; without a gift picture it plays no animation. */
    static BannerGiftAttachment banner(String sender, String roomUid, String giftUrl) {
        BannerGiftAttachment banner = new BannerGiftAttachment(97, 971);
        // The skip content is the room uid that a click on the banner opens, as the first test
        // checks.
        banner.setSkipContent(roomUid);
        // The effect URL is a file URI to a local SVGA asset, so the banner's movie plays from
        // disk.
        banner.setEffectUrl(new File("src/main/assets/SVGA/box_notify.svga").toURI().toString());
        banner.setBody(new BannerGiftInfo(3, 1, giftUrl, "梦幻城堡", null, "星河", null, sender));
        return banner;
    }

    static String bannerText(RoomBannerView view) {
        FrameLayout container = view.findViewById(R.id.fl_banner);
        // An empty container gives an empty string, so callers can test contains or equals without
        // checking for null.
        if (container.getChildCount() == 0) {
            return "";
        }
        // Reads only the first child's content text, the banner being shown now.
        return ((TextView) container.getChildAt(0).findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void aFullRoomGiftBannerShowsAndItsClickGoesToItsRoom() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        RoomBannerView bannerView = activity.getMBinding().bannerView;
        say("10003", banner("清风", "10003", null));
        // The expected text joins the sender, the receiver from BannerGiftInfo, the gift name and
        // the count x1.
        await(() -> bannerText(bannerView).contains("清风 送给星河 梦幻城堡x1"), 2000);
        assertEquals(View.VISIBLE, bannerView.getVisibility());

        // A click on the banner opens VoiceRoomActivity for the banner's room uid and finishes the
        // current one.
        bannerView.findViewById(R.id.root).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10003", next.getStringExtra("ROOM_UID"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannersWaitTheirTurnInArrivalOrder() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        RoomBannerView bannerView = activity.getMBinding().bannerView;
        // a critical hit outside the crystal box game is passed over
        GoldV2BoxAttachment.CriticalHitVo hit = new GoldV2BoxAttachment.CriticalHitVo();
        hit.setBoxType(1);
        activity.showSingleGiftNotify(banner("一号", "10003", null));
        activity.showSingleGiftNotify(hit);
        activity.showSingleGiftNotify(banner("二号", "10003", null));
        activity.showSingleGiftNotify(banner("三号", "10003", null));
        // Only the first banner shows; the later ones wait in the view's queue.
        assertTrue(bannerText(bannerView).contains("一号"));

        // each banner's turn ends as its animation's end does
        bannerView.showBanner(true, false);
        assertTrue(bannerText(bannerView).contains("二号"));
        bannerView.showBanner(true, false);
        assertTrue(bannerText(bannerView).contains("三号"));
        // After the third banner ends the queue is empty: no text and the view is no longer busy.
        bannerView.showBanner(true, false);
        assertEquals("", bannerText(bannerView));
        assertFalse(bannerView.isBusy());
    }

    @Test
    public void aBoxPrizeNotMeantForTheBannerLetsTheNextBannerShow() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        RoomBannerView bannerView = activity.getMBinding().bannerView;
        RoomBoxPrizeAttachment prize = new RoomBoxPrizeAttachment(26, 263);
        prize.msgList = new ArrayList<>(List.of(new PrizeBean()));
        // A box prize with one default PrizeBean does not show as a banner, yet it must not hold
        // the queue: the banner after it shows at once.
        activity.showSingleGiftNotify(prize);
        activity.showSingleGiftNotify(banner("一号", "10003", null));
        assertTrue(bannerText(bannerView).contains("一号"));
    }

    @Test
    public void giftsWorthTheBannerRuleAreAnnouncedInEveryOpenRoomTheirTextComingInAtFrame20() {
        GiftDialog dialog = GiftDialogTest.openPanel("10001");
        VoiceRoomActivity activity = (VoiceRoomActivity) dialog.getActivity();
        RoomBannerView bannerView = activity.getMBinding().bannerView;
        ((RecyclerView) dialog.getMBinding().rvMicUser).getChildAt(0).performClick();
        GiftDialogTest.pick(dialog, "梦幻城堡");
        dialog.getDialog().findViewById(R.id.btn_send).performClick();
        await(() -> bannerText(bannerView).contains("夜伴小白 送给星河 梦幻城堡x1"), 3000);
        dialog.getDialog().findViewById(R.id.btn_send).performClick();
        // Two sends give two BannerGiftAttachments in room 910003's history, so the banner reaches
        // a room other than the sender's.
        await(() -> MicSeatTest.attachments("910003", BannerGiftAttachment.class).size() == 2, 2000);

        // the first banner's movie ends and hides its text; the second, in the same view, shows it again at frame 20
        View content = ((FrameLayout) bannerView.findViewById(R.id.fl_banner)).getChildAt(0).findViewById(R.id.content);
        // Allows 10 seconds for the first movie to run to its end before the text hides.
        await(() -> content.getVisibility() == View.GONE, 10000);
        await(() -> content.getVisibility() == View.VISIBLE, 3000);
        assertTrue(bannerText(bannerView).contains("夜伴小白 送给星河 梦幻城堡x1"));
    }

    @Test
    public void aPrizeWorthTheBannerRuleIsAnnouncedWithItsGame() {
        // Sets Store's banner threshold for prizes to 10, so the single draw below is announced.
        Store.bannerGold.put("prize", 10L);
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        RoomBannerView bannerView = activity.getMBinding().bannerView;
        // 10002's app draws once in the crystal box
        BackendCalls.post("10002", "/random/play/tarot/crystal/buy", "keyNum=1");
        BackendCalls.post("10002", "/random/play/tarot/divine", "keyNum=1&roomUid=10002");
        // Only the start of the text is checked; the rest names the prize won.
        await(() -> bannerText(bannerView).startsWith("恭喜 星河 通过永恒印记获得 "), 3000);
    }

    /**
     * Builds a full-screen gift from sender to 10001, with the given effect URL and format; the
     * format picks the player, SVGA or VAP.
     */
    static GiftAttachment gift(String sender, int giftId, String vggUrl, String format) {
        GiftInfo info = new GiftInfo();
        info.setGiftId(giftId);
        info.setGiftName("特效礼物" + giftId);
        info.setGiftUrl("https://img.media.example/gift/" + giftId + ".png");
        info.setVggUrl(vggUrl);
        info.setEffectFormat(format);
        info.setFullScreen(true);
        GiftReceiveInfo receive = new GiftReceiveInfo();
        receive.setUid(sender);
        receive.setNick("星河");
        receive.setTargetUid("10001");
        receive.setTargetNick("夜伴小白");
        receive.setGiftId(giftId);
        receive.setGiftNum(1);
        receive.setGift(info);
        GiftAttachment attachment = new GiftAttachment(3, 31);
        attachment.setGiftReceiveInfo(receive);
        return attachment;
    }

    @Test
    public void giftEffectsPlayOneAfterTheOtherAndFreeTheOverlay() {
        RoomManager.INSTANCE.setEnabled(true); // this phone's gift effects on (an earlier test may leave them off)
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        GiftOverlayView overlay = activity.getGiftOverlay();
        GiftEffectView effect = overlay.giftEffectView;
        List<String> bus = new ArrayList<>();
        // Collects every String event on RxBus; gift_small_show arrives once the effects have
        // played.
        RxBus.Holder.INSTANCE.observe(String.class).subscribe(bus::add);

        // Two gifts back to back, an SVGA from a local file and then an MP4 for the VAP player, so
        // the second must wait for the first.
        say("10002", gift("10002", 901, new File("src/main/assets/SVGA/box_notify.svga").toURI().toString(), "svga"));
        say("10002", gift("10002", 902, "vap_mp4/vap_noble_update.mp4", "mp4"));
        // the VAP waits while the SVGA's movie plays its three seconds; each plays through and frees the overlay for
        // the next (a failed SVGA holds it five seconds, a failed VAP for good)
        await(() -> overlay.pendingGifts.size() == 1, 1000);
        await(() -> bus.contains("gift_small_show"), 4000);
        // With both played the effect view is idle and nothing waits in the overlay.
        assertFalse(effect.animating);
        assertTrue(overlay.pendingGifts.isEmpty());
    }

    @Test
    public void giftMessagesWithoutTheirGiftObjectDoNotTakeTheRoomDown() {
        RoomManager.INSTANCE.setEnabled(true);
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        GiftOverlayView overlay = activity.getGiftOverlay();
        // 玫瑰 by its catalogue id only; then an effect whose gift neither the message nor the catalogue has, the
        // message carrying only its own URL
        GiftReceiveInfo rose = new GiftReceiveInfo();
        rose.setUid("10002");
        rose.setTargetUid("10001");
        rose.setGiftId(1);
        rose.setGiftNum(1);
        List<GiftReceiveInfo> batch = new ArrayList<>();
        batch.add(rose);
        // rose has no GiftInfo, only giftId 1, so drawing it depends on finding that id in the
        // catalogue.
        overlay.drawGifts(batch);
        GiftReceiveInfo unknown = new GiftReceiveInfo();
        unknown.setNick("星河");
        unknown.setTargetNick("夜伴小白");
        unknown.setGiftId(999);
        unknown.setEffectFormat("mp4");
        unknown.setLuckyGiftVggUrl("vap_mp4/vap_noble_update.mp4");
        // unknown has no gift object and 999 has no catalogue entry; only its format and
        // lucky-gift URL are set.
        overlay.giftEffectView.startGiftEffect(unknown);
        // The test passes if half a second of main-thread work runs without an exception; it
        // checks nothing else.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void theLuckyBagTickerShowsEachGiftOnceAndStopsWhenNoneIsLeft() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        // A bag view made alone, outside the activity's layout; the hierarchy listener sees each
        // gift view it adds.
        app.gift3.GiftOverlayView bag = new app.gift3.GiftOverlayView(activity);
        List<String> shown = new ArrayList<>();
        bag.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Records each added child's gift text, such as X1 for giftNum 1.
                shown.add(((TextView) child.findViewById(R.id.tv_gift)).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        List<GiftInfo> gifts = new ArrayList<>();
        // Two gifts, ids 1 and 2, each with giftNum equal to its id, so the ticker should show X1
        // and then X2.
        for (int id : new int[] {1, 2}) {
            GiftInfo info = new GiftInfo();
            info.setGiftId(id);
            info.setGiftNum(id);
            gifts.add(info);
        }
        bag.setGiftInfos(gifts);
        // the ticker runs on real time: one gift a second while any is left, then ticks on without showing more
        long end = System.currentTimeMillis() + 3500;
        // Loops on the wall clock, not looper time, because the ticker's timer runs in real time;
        // idle runs whatever the timer has posted.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Each gift showed once and in order, the list is drained, and the timer is still running.
        assertEquals(List.of("X1", "X2"), shown);
        assertTrue(bag.giftInfos.isEmpty());
        assertFalse(bag.timerObserver.isDisposed());
    }
}
