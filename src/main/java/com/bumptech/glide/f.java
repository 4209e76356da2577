/*
 * Static helpers that cut a sprite sheet into frame drawables, build rounded solid backgrounds,
 * decode UTF-8 text and save a serialized gift list in shared preferences. Resources and
 * preferences all come from NightApplication.accessor's instance. An instance serves as a dialog
 * callback whose handler does nothing.
 */
package com.bumptech.glide;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.drameto.common.widget.dialog.CheckedCallback;
import com.drameto.common.widget.dialog.DialogManager;
import com.drameto.companion.NightApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.data.ShareDataStore;

/**
 * App helpers: the cached version name, sprite-sheet frames, rounded backgrounds, text from bytes,
 * the saved gift list; an instance is the OK action of the up-mic confirmation.
 */
public final class f implements CheckedCallback {

    /** The app's version name once read. */
    public static String b;

    @Override
    public void onCheckedChanged(DialogManager.DialogData data) {
    }

    /** Cuts a sprite sheet into square frames along its longer side. */
    public static List<Drawable> Q(Bitmap bitmap) {
        List<Drawable> frames = new ArrayList<>();
        // Frames are squares with the length of the shorter side, e.g. a 300x100 sheet gives size
        // 100, counts as horizontal and is cut at x 0, 100 and 200.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        boolean horizontal = bitmap.getWidth() >= bitmap.getHeight();
        // Integer division drops a trailing partial frame, so a 350x100 sheet still gives 3 frames
        // and its last 50 px are skipped. A square sheet gives one frame.
        int count = (horizontal ? bitmap.getWidth() : bitmap.getHeight()) / size;
        for (int i = 0; i < count; i++) {
            Bitmap frame = horizontal
                    ? Bitmap.createBitmap(bitmap, i * size, 0, size, size)
                    : Bitmap.createBitmap(bitmap, 0, i * size, size, size);
            frames.add(new BitmapDrawable(NightApplication.accessor.getInstance().getResources(), frame));
        }
        return frames;
    }

    /** A solid background of the colour given as hex digits, with corners of radiusDp. */
    public static Drawable w(float radiusDp, String colorHex) {
        GradientDrawable drawable = new GradientDrawable();
        // applyDimension turns dp into pixels with the display density, e.g. 8 dp at density 2 is
        // 16 px.
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp,
                NightApplication.accessor.getInstance().getResources().getDisplayMetrics()));
        // colorHex carries no leading #. It must be RRGGBB or AARRGGBB, or parseColor throws
        // IllegalArgumentException.
        drawable.setColor(Color.parseColor("#" + colorHex));
        return drawable;
    }

    /** UTF-8 text of the bytes. */
    public static String Y(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Saves the gift list in share_data under "GiftListInfo", serialized as hex. */
    public static void O(Object giftListInfo) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // writeObject needs giftListInfo and all it holds to be Serializable. Otherwise the
            // IOException is only printed and nothing is stored.
            out.writeObject(giftListInfo);
            out.close();
            StringBuilder hex = new StringBuilder();
            for (byte x : bytes.toByteArray()) {
                // Each byte becomes two uppercase unsigned hex digits, e.g. -1 gives FF, so the
                // text is twice the byte count.
                hex.append(String.format("%02X", x));
            }
            SharedPreferences prefs = ShareDataStore.getInstance(NightApplication.accessor.getInstance()).prefs;
            prefs.edit().putString("GiftListInfo", hex.toString()).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
