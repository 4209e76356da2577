/*
 * Runs when a lucky bag's move animation ends. It swaps the bag image to a looping frame animation
 * and builds a GiftInfo list from the bag's contents. It then adds a gift overlay at the given
 * point in the image's parent and posts a delayed task on that parent with the image and overlay.
 */
package com.drameto.companion.room.wiget.gift;

import android.animation.Animator;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gxqz.yeban.R;
import com.netease.nimlib.push.i_2;
import com.drameto.companion.gift.GiftModel;
import com.drameto.companion.gift.bean.GiftInfo;
import com.drameto.companion.gift.bean.GiftReceiveInfo;
import com.drameto.companion.gift.bean.SmallGiftForIMBean;


import java.util.ArrayList;

public final class LuckyBagAnimListener extends GiftOverlayView.HardwareLayerListener {
    public final ImageView imageView;
    public final GiftReceiveInfo receiveInfo;
    public final FrameLayout.LayoutParams layoutParams;
    public final Point position;
    public final GiftOverlayView owner;
    @Override
    public final void onAnimationEnd(Animator animation) {
        // The HardwareLayerListener base handles its own end-of-animation work before the overlay
        // is built.
        super.onAnimationEnd(animation);
        // The parent is read here and used both to host the overlay and to run the delayed task.
        ViewGroup viewGroup = (ViewGroup) this.imageView.getParent();
        AnimationDrawable animationDrawable = (AnimationDrawable) owner.getContext().getResources().getDrawable(R.drawable.anim_luck_gift_1);
        animationDrawable.start();
        // Turning off one-shot makes the frame animation loop until the image is removed or
        // replaced.
        animationDrawable.setOneShot(false);
        imageView.setImageDrawable(animationDrawable);
        int giftSize = receiveInfo.getLuckyBagGifts().size();
        // Copies the given layout params so the original object is not changed, then places the
        // overlay at the target point.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(layoutParams);
        layoutParams1.leftMargin = position.x;
        layoutParams1.topMargin = position.y;
        app.gift3.GiftOverlayView giftInfosView = new app.gift3.GiftOverlayView(owner.getContext());

        ArrayList<GiftInfo> arrayList = new ArrayList<>();
        for (final SmallGiftForIMBean smallGiftForIMBean : receiveInfo.getLuckyBagGifts()) {
            // A catalogue hit has its count set to the bag quantity. An unknown id gets a bare
            // GiftInfo with only id and count, so every bag entry appears.
            GiftInfo findGiftInAllGifts = GiftModel.getInstance().findGiftInAllGifts(smallGiftForIMBean.getGiftId());
            if (findGiftInAllGifts != null) {
                findGiftInAllGifts.setGiftNum(smallGiftForIMBean.getNum());
                arrayList.add(findGiftInAllGifts);
            } else {
                GiftInfo giftInfo = new GiftInfo();
                giftInfo.setGiftId(smallGiftForIMBean.getGiftId());
                giftInfo.setGiftNum(smallGiftForIMBean.getNum());
                arrayList.add(giftInfo);
            }
        }
        giftInfosView.setGiftInfos(arrayList);
        giftInfosView.setLayoutParams(layoutParams1);
        viewGroup.addView(giftInfosView);
        final View view = imageView;
        // Delay is (count + 1) × 1200 ms, for example 3 gifts gives 4800 ms. The long cast keeps
        // the multiplication from overflowing int.
        viewGroup.postDelayed(new i_2(viewGroup, view, giftInfosView, 1), (((long) giftSize) * 1200) + 1200);
    }

    public LuckyBagAnimListener(final GiftOverlayView giftOverlayView, final View view, ImageView imageView, GiftReceiveInfo giftReceiveInfo, FrameLayout.LayoutParams layoutParams, Point point) {
        super(view);
        this.owner = giftOverlayView;
        this.imageView = imageView;
        this.receiveInfo = giftReceiveInfo;
        this.layoutParams = layoutParams;
        this.position = point;
    }
}
