/*
 * Draws a cover image fitted to the frame and lays several result images over it in one horizontal
 * row, centered vertically. The constructor works out a single tile size from the available width
 * and the first image's aspect ratio. It then loads every image and the cover synchronously
 * through Glide and records each tile's position. draw paints the cover first and then the tiles.
 * With fewer than two paths nothing is loaded, and slots and paint stay null.
 */
package app.face2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import com.drameto.common.utils.CommonUtilsKt;

import java.util.ArrayList;
import java.util.List;

//在背景图上横向排列多张图片
public final class MultiImageDrawable extends Drawable {
    public Context context;
    public List<String> imagePaths;
    public ArrayList slots;
    public int width;
    public int height;
    public Paint paint;
    public int startOffset; // 让图片水平居中的初始偏移
    public int topOffset; // 让图片上下居中所需要偏移的高度
    public int gap = 10; // 图片间距
    public Bitmap coverBitmap; // 背景图片
    public String coverPath; // 背景图片的路径

    public MultiImageDrawable(Context context, String coverPath, List<String> imagePaths, int width, int height) {
        this.imagePaths = imagePaths;
        this.width = width;
        this.height = height;
        this.context = context;
        this.coverPath = coverPath;
        // Only lists of two or more paths are laid out here. FaceAnimationLoader routes a single
        // path to SingleImageDrawable instead.
        if (imagePaths.size() > 1) {
            slots = new ArrayList<TileSlot>();
            int num = this.imagePaths.size(); // 图片个数
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(this.imagePaths.get(0), options);
            // 25dp is reserved off the frame width before tiles are sized.
            int availableWidth = width - CommonUtilsKt.dpToPx(25);
            // Subtracts num + 1 gaps and splits the rest evenly. Example: availableWidth 225, num
            // 3 and gap 10 give (225 - 40) / 3 = 61.
            int imageWidthForestimate = (availableWidth - (gap * (num + 1))) / num;
            // Centers num tiles and num - 1 gaps in the full width. Continuing the example: (300 -
            // (183 + 20)) / 2 = 48.
            startOffset = (width - (imageWidthForestimate * num + (num - 1) * gap)) / 2;
            float scale_width = (float) imageWidthForestimate / (float) options.outWidth;
            // Every tile is requested at the first image's aspect ratio. Other images are fitted
            // into the same box.
            int imageHeightForestimate = (int) ((float) options.outHeight * scale_width);

            for (int i = 0; i < num; i++) {
                FutureTarget target = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).asBitmap().dontAnimate()).dontTransform())
                        .override(imageWidthForestimate, imageHeightForestimate)).load(this.imagePaths.get(i)).submit();
                Bitmap bitmap = null;
                try {
                    bitmap = (Bitmap) target.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed load is skipped, but i still advances, so its position in the row stays
                // empty.
                if (bitmap == null) {
                    continue;
                }

                Rect rect = new Rect();
                // Positions step by the bitmap's own width. draw adds the gap once to every tile.
                rect.left = i * bitmap.getWidth() + startOffset;
                rect.top = 0;
                rect.right = rect.left + bitmap.getWidth();
                rect.bottom = rect.top + bitmap.getHeight();

                TileSlot slot = new TileSlot(bitmap, rect);
                slots.add(slot);
            }
            // 加载背景图片
            try {
                // The cover is requested at frame size. If the load fails, coverBitmap stays null
                // and draw skips it.
                this.coverBitmap = (Bitmap) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).asBitmap().dontAnimate()).dontTransform())
                        .override(width, this.height)).load(this.coverPath).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Centers the estimated tile height vertically, not each bitmap's actual height.
            this.topOffset = (this.height - imageHeightForestimate) / 2;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (coverBitmap != null) {
            canvas.drawBitmap(coverBitmap, 0, 0, paint);
        }
        for (int i = 0; i < slots.size(); i++) {
            canvas.drawBitmap(((TileSlot) slots.get(i)).bitmap, this.gap + ((TileSlot) slots.get(i)).bounds.left, this.topOffset + ((TileSlot) slots.get(i)).bounds.top, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Must be PixelFormat.UNKNOWN, TRANSLUCENT, TRANSPARENT, or OPAQUE
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    public final class TileSlot {
        public Bitmap bitmap;
        public Rect bounds;

        public TileSlot(Bitmap bitmap, Rect rect) {
            this.bitmap = bitmap;
            this.bounds = rect;
        }
    }
}
