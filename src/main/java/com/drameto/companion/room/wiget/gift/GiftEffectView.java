/*
 * Plays one gift animation at a time, choosing between an SVGA player and a VAP AnimView by gift
 * id, effect format and the URLs available. startGiftEffect sets animating, takes a GiftInfo from
 * the message, the GiftModel catalogue or a room VIP card, then dispatches to drawSvgaEffect,
 * drawVapGift or VapManager.loadVap. Each load reports to the shared animCallback. Its finish and
 * error paths, like failed setups, post message 0 to AnimHandler. The handler clears animating
 * and, through the listener cast to GiftOverlayView, either starts the first pending gift or posts
 * "gift_small_show" when none remain. release cancels queued messages and stops both players.
 */
package com.drameto.companion.room.wiget.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.utils.StringUtils;
import com.drameto.common.utils.CollectionUtils;
import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.gift.GiftModel;
import com.drameto.companion.gift.bean.GiftInfo;
import com.drameto.companion.gift.bean.GiftReceiveInfo;
import com.drameto.companion.room.manager.RoomManager;
import com.drameto.companion.utils.DocumentUtils;
import com.drameto.companion.utils.anim.vap.VapManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.util.ScaleType;

import app.animation.SvgaLoader;
import app.gift3.GiftAvatarImageLoader;
import app.gift3.GiftTag1AvatarLoader;
import app.gift3.GiftTag1AvatarLoaderB;
import app.gift3.GiftTag1AvatarLoaderC;
import app.gift3.GiftTextResolver;
import app.svga.callback.SvgaCallbackAdapter;
import app.bus.RxBus;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;

public class GiftEffectView extends RelativeLayout {

    public static final int DEFAULT_FLAG =0;

    public SVGAImageView svgaView;
    public AnimView animView;
    /**
     * AnimHandler casts this to GiftOverlayView, so any listener set must be one.
     */
    public GiftEffectListener listener;
    /**
     * Stays true from startGiftEffect until message 0 is handled or release runs. AnimHandler
     * checks it before starting another pending gift.
     */
    public boolean animating;
    /**
     * Built with the no-argument Handler constructor, so messages run on the constructing thread's
     * Looper. Message 0 means "advance the pending queue".
     */
    public AnimHandler handler;
    private static final String TAG = "GiftEffectView";

    public interface GiftEffectListener {

    }

    public GiftEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_effect, this, true);
        handler = new AnimHandler(this);
        animView = (AnimView) findViewById(R.id.animview);
        svgaView = (SVGAImageView) findViewById(R.id.svga_imageview);
        // The SVGA player clears its frame once stopped and plays each animation once.
        svgaView.setClearsAfterStop(true);
        svgaView.setLoops(1);
    }

    /**
     * Every load shares this callback. A finish with type 1 advances the queue after 500 ms and
     * other finish types advance at once. An error of type 1 posts nothing, while other errors
     * advance after 5000 ms.
     */
    public SvgaCallbackAdapter animCallback = new SvgaCallbackAdapter() {
        @Override
        public void onFinished(int finishType) {
            DocumentUtils.checkData("GiftAnim startAnimation onFinished type=" + finishType);
            animating = false;//设置播放动画状态为false
            LogUtil2.logInfo("svgaCallBack", "onFinished: ---=type=" + finishType);
            if (finishType == 1) {
                handler.sendEmptyMessageDelayed(0, 500);
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onError(int type, String str) {
            DocumentUtils.checkData("GiftAnim  PlayAnimCallback onError str=" + str + ",type=" + type);
            LogUtil2.logInfo("svgaCallBack", "onReceiveMoonMsg onFinished: ---=" + str + ",type=" + type);
            animating = false;
            if (type != 1) {
                handler.sendEmptyMessageDelayed(0, 5000);
            }

        }
    };

    /**
     * Full screen uses CENTER_CROP and otherwise FIT_CENTER is used. A receive type of -1 with
     * both avatars present loads with the sender and target avatars and nicks; anything else loads
     * the bare animation. Callers catch MalformedURLException and advance after 6000 ms.
     */
    public final void drawSvgaEffect(final GiftReceiveInfo giftInfo, String url, boolean scaleTypeFullScreen) throws MalformedURLException {
        androidx.activity.result.a_2.logDebug("drawSvgaEffect: url=", url, "TAG");
        if (scaleTypeFullScreen) {
            svgaView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            svgaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        if (giftInfo.getReceiveInfoType() == -1 && !TextUtils.isEmpty(giftInfo.getAvatar()) && !TextUtils.isEmpty(giftInfo.getTargetAvatar())) {
            SvgaLoader.instance.loadFromUrl(
                    svgaView,
                    url,
                    1,
                    4,
                    animCallback,
                    giftInfo.getAvatar(),
                    giftInfo.getTargetAvatar(),
                    giftInfo.getNick(),
                    giftInfo.getTargetNick());
        } else {
            SvgaLoader.instance.loadFromUrl(
                    svgaView,
                    url,
                    1,
                    0,
                    animCallback);
        }

        DocumentUtils.checkData("GiftAnim drawSvgaEffect and url == " + url);
    }

    public final void startGiftEffect(final GiftReceiveInfo giftRecieveInfo) {
        LogUtil2.logDebugTagged("tanzy", "giftEffectView startGiftEffect called");
        // 若屏蔽动画，则不开始执行
        if(!RoomManager.INSTANCE.isEnabled()){
            return;
        }

        // Set before any load so AnimHandler will not start a second gift in parallel.
        animating = true;
        GiftInfo giftInfo;
        giftInfo = giftRecieveInfo.getGift();
        // A message gift with no URL is replaced by the catalogue entry for its id, and failing
        // that by the room VIP card.
        if (giftInfo == null || TextUtils.isEmpty(giftInfo.getGiftUrl())) {
            giftInfo = GiftModel.getInstance().findGiftById(giftRecieveInfo.getGiftId());
            LogUtil2.logDebugTagged(TAG, ": giftInfo=" + new Gson().toJson(giftInfo));
        }

        if (giftInfo == null) {
            giftInfo = giftRecieveInfo.getUserRoomVipCard();
        }

        String url = "";
        boolean fullScreen = true;
        // Without a GiftInfo the choice rests on the message alone. Id -24 plays the bundled
        // noble-update mp4; ids -22 and -23 play sendGiftVggUrl. A non-svga format plays a VAP,
        // and anything else plays luckyGiftVggUrl as full-screen SVGA.
        if (giftInfo == null) {
            try {
                LogUtil2.logInfo("MoonAttachment", ":onReceiveMoonMsg giftRecieveInfo.getGiftId()=" + giftRecieveInfo.getGiftId());
                DocumentUtils.checkData("GiftAnim onReceiveMoonMsg getGiftId()=" + giftRecieveInfo.getGiftId() + ",format=" + giftRecieveInfo.getEffectFormat());
                if (giftRecieveInfo.getGiftId() == -24) {
                    animView.setScaleType(ScaleType.CENTER_CROP);
                    animView.setScaleType(ScaleType.CENTER_CROP);
                    VapManager.loadVap(animView, "vap_mp4/vap_noble_update.mp4", "27c704a5756f389336938567b36ed589", 1,
                            new com.netease.yunxin.kit.common.ui.photo.e(giftRecieveInfo, 1),
                            new com.netease.yunxin.kit.common.ui.utils.b_2(giftRecieveInfo, 1), animCallback);
                    return;
                }

                if (giftRecieveInfo.getGiftId() == -22 || giftRecieveInfo.getGiftId() == -23) {
                    animView.setScaleType(ScaleType.CENTER_CROP);
                    VapManager.loadVap(animView, giftRecieveInfo.getSendGiftVggUrl(), null, 0, new GiftTag1AvatarLoader(giftRecieveInfo), null, animCallback);
                    return;
                }

                if (!TextUtils.isEmpty(giftRecieveInfo.getEffectFormat()) && !giftRecieveInfo.getEffectFormat().equals("svga")) {
                    // The getGift() check guards the one-argument drawVapGift, which reads that
                    // gift's vgg URL.
                    if (giftRecieveInfo.getGift() != null && !TextUtils.isEmpty(giftRecieveInfo.getNick()) && !TextUtils.isEmpty(giftRecieveInfo.getTargetNick())) {
                        drawVapGift(giftRecieveInfo);
                        return;
                    }
                    animView.setScaleType(ScaleType.CENTER_CROP);
                    VapManager.loadVap(animView, giftRecieveInfo.getLuckyGiftVggUrl(), null, 0, new GiftTag1AvatarLoaderB(giftRecieveInfo), null, animCallback);
                    return;
                }

                drawSvgaEffect(giftRecieveInfo, giftRecieveInfo.getLuckyGiftVggUrl(), true);

            } catch (MalformedURLException e) {
                DocumentUtils.checkData("GiftAnim try drawSvgaEffect 1 catch e == " + e.getLocalizedMessage() + " and getLuckyGiftVggUrl == " + giftRecieveInfo.getLuckyGiftVggUrl());
                e.printStackTrace();
                // A malformed URL still advances the queue, after 6000 ms.
                handler.sendEmptyMessageDelayed(0, 6000);
            }
            return;
        }

        LogUtil2.logDebugTagged(TAG, ":giftRecieveInfo" + new Gson().toJson(giftRecieveInfo));

        LogUtil2.logDebugTagged(TAG, ":drawSvgaEffect 1，giftInfo.isHasEffect()=" + giftInfo.isHasEffect() + ",url=" + giftInfo.getVggUrl() + ",format=" + giftInfo.getEffectFormat());
        DocumentUtils.checkData("GiftAnim getGiftId()=" + giftInfo.getGiftId() + ",format=" + giftInfo.getEffectFormat());
        // A VIP card effect URL takes precedence. It is fitted and loaded with the card image
        // under the "user-img" key.
        if (!StringUtils.isEmpty(giftInfo.getRoomVipCardEffectUrl())) {
            svgaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            SvgaLoader.instance.loadFromUrl(
                    svgaView,
                    giftInfo.getRoomVipCardEffectUrl(),
                    1,
                    1,
                    animCallback,
                    giftInfo.getRoomVipCardUrl(),
                    "user-img");
        } else if (giftInfo.isHasEffect() && !StringUtils.isEmpty(giftInfo.getVggUrl())) {
            fullScreen = giftInfo.isFullScreen();
            url = giftInfo.getVggUrl();
            try {
                // This reduces to "format is non-empty and not svga". For example, "mp4" takes the
                // VAP path, while "" or "svga" fall through to drawSvgaEffect.
                if (!TextUtils.isEmpty(giftInfo.getEffectFormat()) && (TextUtils.isEmpty(giftInfo.getEffectFormat()) || !giftInfo.getEffectFormat().equals("svga"))) {
                    // Both nicks are needed for the text-resolving VAP; otherwise only avatars are
                    // supplied.
                    if (!TextUtils.isEmpty(giftRecieveInfo.getNick()) && !TextUtils.isEmpty(giftRecieveInfo.getTargetNick())) {
                        drawVapGift(giftRecieveInfo, giftInfo.getVggUrl());
                        return;
                    }
                    animView.setScaleType(ScaleType.CENTER_CROP);
                    VapManager.loadVap(animView, giftInfo.getVggUrl(), null, 0, new GiftTag1AvatarLoaderC(giftRecieveInfo), null, animCallback);
                    return;
                }

                drawSvgaEffect(giftRecieveInfo, url, fullScreen);
            } catch (Exception e) {
                DocumentUtils.checkData("GiftAnim try drawSvgaEffect 3 catch e == " + e.getLocalizedMessage() + " and giftInfo.getVggUrl() == " + giftInfo.getVggUrl());
                e.printStackTrace();
                handler.sendEmptyMessageDelayed(0, 6000);
            }
        } else {
            // A gift with no playable effect still waits 6000 ms before the queue advances, and
            // animating stays true until then.
            handler.sendEmptyMessageDelayed(0, 6000);
        }
    }


    public final void drawVapGift(final GiftReceiveInfo giftRecieveInfo) {
        drawVapGift(giftRecieveInfo, giftRecieveInfo.getGift().getVggUrl());
    }

    /**
     * The VAP is given avatar images from GiftAvatarImageLoader and text from GiftTextResolver for
     * the sender and target.
     */
    private void drawVapGift(final GiftReceiveInfo giftRecieveInfo, String url) {
        VapManager.loadVap(
                animView,
                url,
                "",
                1,
                new GiftAvatarImageLoader(giftRecieveInfo),
                new GiftTextResolver(giftRecieveInfo),
                animCallback);
    }

    /**
     * A lucky gift plays its own animation (luckyGiftVggUrl), full screen, while effects are on.
     */
    public final void startLuckyGiftEffect(final GiftReceiveInfo giftRecieveInfo) {
        if (!RoomManager.INSTANCE.isEnabled()) {
            return;
        }
        // Unlike startGiftEffect, this always plays luckyGiftVggUrl as SVGA and does not look up a
        // GiftInfo.
        animating = true;
        try {
            drawSvgaEffect(giftRecieveInfo, giftRecieveInfo.getLuckyGiftVggUrl(), true);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            handler.sendEmptyMessageDelayed(0, 6000);
        }
    }

    /** Stops what is playing and drops the pending queue messages. */
    public final void release() {
        // A null token removes every pending message and callback, so no delayed advance fires
        // after release.
        handler.removeCallbacksAndMessages(null);
        svgaView.stopAnimation(true);
        animView.stopPlay();
        animating = false;
    }

    public void setGiftEffectListener(GiftEffectListener listener){

        this.listener = listener;
    }

    /**
     * Holds the view weakly so delayed messages do not keep a detached view alive. If the view has
     * been collected, the message is ignored.
     */
    public static final class AnimHandler extends Handler {
        public final WeakReference<GiftEffectView> viewRef;

        public AnimHandler(GiftEffectView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            GiftEffectView giftEffectView = viewRef.get();
            if (giftEffectView == null) return;

            switch (msg.what) {
                case 0:
                    // Cleared first so the startGiftEffect call below is not blocked by this
                    // view's own flag.
                    giftEffectView.animating = false;

                    // 如有待播送的礼物动画，则继续开始播送；如没有则结束动画播送，触发芯片缩回
                    if(giftEffectView.listener != null){
                        GiftOverlayView giftV2View = (GiftOverlayView)giftEffectView.listener;
                        // With no pending gifts, "gift_small_show" goes out on RxBus only when the
                        // overlay's effect view is idle.
                        if(CollectionUtils.isEmpty(giftV2View.pendingGifts)){
                            if(!giftV2View.giftEffectView.animating){
                                RxBus.Holder.INSTANCE.post("gift_small_show");
                            }
                        }else{
                            LogUtil2.logDebugTagged("GiftV2View", ": isAnim==" + giftV2View.giftEffectView.animating);
                            if(!giftV2View.giftEffectView.animating) {
                                // The head is started before it is removed, so it leaves the list
                                // even if startGiftEffect returns early because effects are
                                // disabled.
                                giftV2View.giftEffectView.startGiftEffect((GiftReceiveInfo) giftV2View.pendingGifts.get(0));
                                giftV2View.pendingGifts.remove(0);
                            }
                        }
                    }

                break;
    default:
                    break;
    }
}
}
}
