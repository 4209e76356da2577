/*
 * Mutable holder for one wheel sector. TurntableDialog fills its id, name, image URL and gold from
 * a PrizeInfo2. setGiftImage later fills the bitmap through Glide and reports each finished load
 * to an OnImageLoadedListener, so a caller can tell when images are ready.
 */
package com.drameto.companion.game.turntable.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drameto.companion.game.turntable.TurntableView;

/**
 * One prize sector of the turntable: its id, name, gold value and image, and the centre angle
 * TurntableView gives it.
 */
public class TurntableGiftBean {
    private long id;
    private String giftName;
    private String giftImageUrl;
    private long gold;
    /**
     * Stays 0 until setmCenterAngle is called; nothing in this class computes it.
     */
    private float mCenterAngle;
    /**
     * Null until a load started by setGiftImage finishes, whether it succeeds or fails.
     */
    private Bitmap giftImageBitmap;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImageUrl() {
        return giftImageUrl;
    }

    public void setGiftImageUrl(String giftImageUrl) {
        this.giftImageUrl = giftImageUrl;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    /**
     * The accessor names keep the field's m prefix, as getmCenterAngle and setmCenterAngle.
     */
    public float getmCenterAngle() {
        return mCenterAngle;
    }

    public void setmCenterAngle(float mCenterAngle) {
        this.mCenterAngle = mCenterAngle;
    }

    public Bitmap getGiftImageBitmap() {
        return giftImageBitmap;
    }

    public void setGiftImageBitmap(Bitmap giftImageBitmap) {
        this.giftImageBitmap = giftImageBitmap;
    }

    /**
     * Loads url into giftImageBitmap; a failed load takes the placeholder resource instead. The
     * listener is told once either way.
     */
    public void setGiftImage(Context context, String url, int placeholderRes,
                             TurntableView.OnImageLoadedListener listener) {
        // A CustomTarget built without a size loads the image at its original size.
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is stored before the listener is called, so the listener already sees
                // it set.
                giftImageBitmap = resource;
                listener.onLoaded();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The placeholder is decoded synchronously from resources. decodeResource returns
                // null if the resource cannot be decoded as a bitmap, and the field then becomes
                // null.
                giftImageBitmap = BitmapFactory.decodeResource(context.getResources(), placeholderRes);
                listener.onLoaded();
            }

            // A cleared request neither resets giftImageBitmap nor calls the listener.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
