package com.drameto.companion.game.forevermark;

import android.graphics.Bitmap;

import callback.BitmapConsumer;

/**
 * 持有图片回调
 */
public final class BitmapCallbackHolder {

    public final BitmapConsumer callback;

    public BitmapCallbackHolder(BitmapConsumer callback) {
        this.callback = callback;
    }

    /**
     * 把图片转交给 ForeverMarkDialog 的图片回调
     */
    public final void deliverBitmap(Bitmap bitmap) {
        // Every bitmap is handed over with the consumer fixed at construction, and a null consumer
        // is passed on unchanged.
        ForeverMarkDialog$imageCallBack$1.onImageLoaded(callback, bitmap);
    }
}
