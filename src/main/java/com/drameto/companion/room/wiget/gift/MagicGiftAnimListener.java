/*
 * Runs when a magic gift's move animation ends. It replays the SVGA player with the gift's mike
 * URL, then schedules a task on the player's parent with the player 2400 ms later.
 */
package com.drameto.companion.room.wiget.gift;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.animation.SvgaLoader;
import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.gift.bean.GiftInfo;
import com.opensource.svgaplayer.SVGAImageView;


import java.util.ArrayList;

public final class MagicGiftAnimListener extends GiftOverlayView.HardwareLayerListener {
    public final SVGAImageView svgaView;
    public final GiftInfo giftInfo;
    public final GiftOverlayView owner;
    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The parent is taken now because the delayed task needs it after the animation ends.
        ViewGroup viewGroup = (ViewGroup) svgaView.getParent();
        GiftInfo giftInfo = this.giftInfo;
        if (giftInfo != null) {
            String giftMikeUrl = giftInfo.getGiftMikeUrl();
            LogUtil2.logDebugTagged("drawMagicGiftView", "mikeUrl=" + giftMikeUrl);
            boolean isEmpty = TextUtils.isEmpty(giftMikeUrl);
            // An empty mike URL skips the replay. The delayed task is posted in every case.
            if (!isEmpty) {
                svgaView.d();
                // The replay plays once and reports to MagicGiftCallback, which only logs.
                SvgaLoader.instance.loadFromUrl(svgaView, giftMikeUrl, 1, 0, new MagicGiftCallback());
            }
        }
        final app.gift3.GiftOverlayView giftInfosView = new app.gift3.GiftOverlayView(owner.getContext());

        ArrayList arrayList = new ArrayList<>();
        final SVGAImageView sVGAImageView = svgaView;
        // The delay is fixed at 2400 ms whatever the length of the replay.
        viewGroup.postDelayed(new androidx.window.layout.a_2(viewGroup, sVGAImageView, 4), 2400);
    }

    public MagicGiftAnimListener(final GiftOverlayView giftOverlayView, final View view, SVGAImageView sVGAImageView, GiftInfo giftInfo) {
        super(view);
        this.owner = giftOverlayView;
        this.svgaView = sVGAImageView;
        this.giftInfo = giftInfo;
    }
}
