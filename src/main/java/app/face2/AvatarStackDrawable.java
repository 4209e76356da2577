/*
 * Draws several avatar images side by side as one drawable, each shifted right by a fraction of a
 * tile width so that neighbours overlap. The constructor does all the work. It sizes the tiles
 * from the first image's bounds, picks the overlap, loads every bitmap synchronously through Glide
 * and stores each one with its position. draw then only paints the stored tiles, shifted by a
 * centring offset.
 */
package app.face2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestFutureTarget;
import com.drameto.common.utils.CommonUtilsKt;

import java.util.ArrayList;
import java.util.List;

public final class AvatarStackDrawable extends Drawable {
    public int height;
    public int offsetX;
    public int offsetY;
    public Paint paint;
    /**
     * Holds Tile entries in paint order; it stays empty with fewer than two paths, so draw paints
     * nothing.
     */
    public ArrayList tiles;
    public int width;
    public Context context;
    public List<String> imagePaths;
    /**
     * Step between the left edges of neighbouring tiles, as a fraction of a tile width; 0.5 unless
     * the stack is too wide.
     */
    public float overlap;

    public AvatarStackDrawable(Context context, List<String> imagePaths, int width, int height) {
        this.imagePaths = imagePaths;
        this.width = width;
        this.height = height;
        this.context = context;
        this.tiles = new ArrayList();
        this.paint = new Paint(1);
        // Tiles are only filled and offsets only computed when two or more paths are given.
        if (imagePaths.size() > 1) {
            this.tiles = new ArrayList();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the size of the first image is read and no pixels are decoded; that size sets
            // the aspect ratio used for every tile.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePaths.get(0), options);
            int outWidth = options.outWidth;
            int outHeight1 = options.outHeight;
            // Tile height is 35dp, lowered to the first image's own height when that is smaller.
            int outHeight = CommonUtilsKt.dpToPx(35);
            if (outHeight > outHeight1) {
                outHeight = options.outHeight;
            }

            // Keeps the first image's aspect ratio, e.g. a 400x200 source at tile height 100 gives
            // 100 / 200 * 400 = 200.
            int outWidth1 = (int) (outHeight / (outHeight1 + 0.0F) * outWidth);
            this.overlap = 0.5F;
            float s = imagePaths.size();
            // shrink the step between avatars so the whole stack fits the width
            if ((int) (0.5F + s / 2.0F) * outWidth1 > width) {
                // Example: width 300, tile 100, seven paths: (int)(0.5 + 3.5) = 4, and 400 > 300,
                // so overlap becomes (200 / 6, which is integer 33) / 100 = 0.33.
                this.overlap = ((width - outWidth1) / (imagePaths.size() - 1) + 0.0F) / outWidth1;
            }

            for (int i = 0; i < imagePaths.size(); i++) {
                FutureTarget futureTarget = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).asBitmap().dontAnimate()).dontTransform())
                        .override(outWidth1, outHeight)).load(imagePaths.get(i)).submit();
                Bitmap bitmap = null;
                try {
                    // get blocks until Glide finishes the load; any failure is printed and that
                    // path is skipped.
                    bitmap = (Bitmap) ((RequestFutureTarget) futureTarget).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    continue;
                }
                Rect rect = new Rect();
                // The left edge uses the path index, so a skipped path still leaves its gap.
                rect.left = (int) (i * this.overlap * bitmap.getWidth());
                rect.top = 0;
                rect.right = rect.left + bitmap.getWidth();
                rect.bottom = bitmap.getHeight();
                AvatarStackDrawable.Tile tile = new AvatarStackDrawable.Tile(bitmap, rect);
                this.tiles.add(tile);
            }

            // Span of the stack is one full tile plus one step per extra tile, e.g. three tiles of
            // 100 at 0.5 give 200, so a width of 300 yields offsetX 50.
            float f = ((1.0F + this.overlap * (imagePaths.size() - 1)) * outWidth1);
            this.offsetX = (int) ((this.width - f) / 2.0F);
            this.offsetY = (this.height - outHeight) / 2;
            this.paint = new Paint(1);
        }
    }

    /**
     * Tiles are painted in list order, so each later avatar covers the right part of the one
     * before it.
     */
    public void draw(@NonNull Canvas canvas) {
        for (int i = 0; i < this.tiles.size(); i++) {
            canvas.drawBitmap(((Tile) this.tiles.get(i)).bitmap, (float)(this.offsetX + ((Tile) this.tiles.get(i)).bounds.left), (float)(this.offsetY + ((Tile) this.tiles.get(i)).bounds.top), this.paint);
        }
    }

    public int getIntrinsicHeight() {
        return this.height;
    }

    public int getIntrinsicWidth() {
        return this.width;
    }

    /**
     * -3 is PixelFormat.TRANSLUCENT.
     */
    public int getOpacity() {
        return -3;
    }

    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    public void setColorFilter(@Nullable ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    public final class Tile {
        public Bitmap bitmap;
        public Rect bounds;

        public Tile(Bitmap bitmap, Rect bounds) {
            this.bitmap = bitmap;
            this.bounds = bounds;
        }
    }
}
