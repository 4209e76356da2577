package com.drameto.companion.game.forevermark;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 持有图片回调
 */
public final class BitmapCallbackHolder {

    public final Function1<Bitmap, Unit> callback;

    public BitmapCallbackHolder(Function1<Bitmap, Unit> callback) {
        this.callback = callback;
    }

    /**
     * 把图片转交给 ForeverMarkDialog 的图片回调
     */
    public final void deliverBitmap(Bitmap bitmap) {
        // Every bitmap is handed to the consumer fixed at construction.
        callback.invoke(bitmap);

    }
}
