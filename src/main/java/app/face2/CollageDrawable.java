/*
 * Decodes a list of image files into downscaled bitmaps through Glide, places them on a grid of
 * one to three rows and columns, and draws them centered inside a fixed width and height. The
 * constructor does all the loading and layout, and it blocks on each image load. draw only replays
 * the stored slots, using one shared paint and the offsets computed from the first slot. setAlpha
 * and setColorFilter change that same paint, so they affect every tile.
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
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;

import com.drameto.common.utils.CommonUtilsKt;

import java.util.ArrayList;
import java.util.List;

//拼贴图片，内部存放CollageSlot
public final class CollageDrawable extends Drawable {
    public Context context;
    public List<String> imagePaths;

    /**
     * Holds CollageSlot entries in load order. An image that fails to load is skipped, so after a
     * failure an index here no longer matches the same index in imagePaths.
     */
    public ArrayList slots = new ArrayList<CollageSlot>();
    public int width;
    public int height;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Translation added to every slot's position at draw time, so the whole block is centered in
     * the frame.
     */
    public int offsetY;
    public int offsetX;

    public CollageDrawable(Context context, List<String> imagePaths, int width, int height) {
        this.imagePaths = imagePaths;
        this.width = width;
        this.height = height;
        this.context = context;

        // With an empty list, slots stays empty.
        if (imagePaths.size() > 0) {
            slots = new ArrayList<CollageSlot>();

            // line is the row count: one or two images give one row, three to five give two rows,
            // and six or more give three rows.
            int imageNum = this.imagePaths.size();
            int line;
            if (imageNum < 3) {
                line = 1;
            } else if (imageNum < 6) {
                line = 2;
            } else {
                line = 3;
            }
            // num is the column count: one image gives one column, two or three give two columns,
            // and four or more give three columns.
            int num;
            if (imageNum > 3) {
                num = 3;
            } else if (imageNum == 1) {
                num = 1;
            } else {
                num = 2;
            }
            // The tile size is derived by dividing the frame by the larger of the row and column
            // counts. For five images, line is 2 and num is 3, so maxLen is 3 and the height
            // branch below is taken.
            int maxLen = Math.max(line, num);
            BitmapFactory.Options options = new BitmapFactory.Options();
            for (int i = 0; i < imageNum; i++) {
                // Set on every pass because the same options object is reused. With this flag,
                // decodeFile fills only outWidth and outHeight and allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(this.imagePaths.get(i), options);
                float scale;
                // scale is source pixels per output pixel. Example: frame width 300, image width
                // 600 and maxLen 3 give scale 600/300*3 = 6, so scaledWidth is 100.
                if (maxLen == line) {
                    scale = (float) options.outWidth / (float) this.width * (float) maxLen;
                } else {
                    scale = (float) options.outHeight / (float) this.height * (float) maxLen;
                }
                int scaledWidth = (int) (options.outWidth / scale);
                // Cap on the tile width: 28dp converted to pixels.
                int maxSize = CommonUtilsKt.dpToPx(28);

                //超出限制大小，把宽度缩小到限制大小
                if (scaledWidth > maxSize) {
                    // Growing scale by the overshoot ratio shrinks the height in proportion.
                    // Example: scaledWidth 100 and maxSize 84 turn scale 6 into about 7.14.
                    scale = scale * (scaledWidth / (float) maxSize);
                }
                // Animation and transformations are turned off, so Glide only resizes the image to
                // the override size below.
                BaseRequestOptions requestOptions = (RequestBuilder) ((RequestBuilder) Glide.with(this.context).asBitmap().dontAnimate()).dontTransform();
                if (scaledWidth > maxSize) {
                    scaledWidth = maxSize;
                }
                // Width is the capped scaledWidth and height is outHeight divided by the possibly
                // enlarged scale. submit starts the load in the background and returns a future.
                FutureTarget target = ((RequestBuilder) requestOptions.override(scaledWidth, (int) (options.outHeight / scale)))
                        .load(this.imagePaths.get(i))
                        .submit();
                Bitmap bitmap = null;
                try {
                    // get blocks until the load finishes or fails.
                    bitmap = (Bitmap) target.get();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Restores the interrupt flag so callers can still see the interruption. The
                    // failed image is then skipped.
                    if (e instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                    continue;
                }

                Rect rect = new Rect();
                // Positions are multiples of each tile's own size, which assumes equal tiles.
                // Three images put one tile on top, shifted half a tile, with two below. Four fill
                // two rows of two. Five put two shifted tiles on top and three below. Six or more
                // fill rows of three.
                if (this.imagePaths.size() == 1) {
                    rect.left = 0;
                    rect.top = 0;
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                } else if (this.imagePaths.size() == 2) {
                    // Two images sit side by side in one row.
                    rect.left = i * bitmap.getWidth();
                    rect.top = 0;
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                } else if (this.imagePaths.size() == 3) {
                    if (i == 0) {
                        rect.left = bitmap.getWidth() / 2;
                        rect.top = 0;
                        rect.right = rect.left + bitmap.getWidth();
                        rect.bottom = rect.top + bitmap.getHeight();
                    } else {
                        rect.left = (i - 1) * bitmap.getWidth();
                        rect.top = bitmap.getHeight();
                        rect.right = rect.left + bitmap.getWidth();
                        rect.bottom = rect.top + bitmap.getHeight();
                    }
                } else if (this.imagePaths.size() == 4) {
                    if (i < 2) {
                        rect.left = i * bitmap.getWidth();
                        rect.top = 0;
                        rect.right = rect.left + bitmap.getWidth();
                        rect.bottom = rect.top + bitmap.getHeight();
                    } else {
                        rect.left = (i - 2) * bitmap.getWidth();
                        rect.top = bitmap.getHeight();
                        rect.right = rect.left + bitmap.getWidth();
                        rect.bottom = rect.top + bitmap.getHeight();
                    }
                } else if (this.imagePaths.size() == 5) {
                    if (i < 2) {
                        rect.left = bitmap.getWidth() / 2 + i * bitmap.getWidth();
                        rect.top = 0;
                        rect.right = rect.left + bitmap.getWidth();
                        rect.bottom = rect.top + bitmap.getHeight();
                    } else {
                        rect.left = (i - 2) * bitmap.getWidth();
                        rect.top = bitmap.getHeight();
                        rect.right = rect.left + bitmap.getWidth();
                        rect.bottom = rect.top + bitmap.getHeight();
                    }
                } else {
                    // Six or more images use column i % 3 and row i / 3. For example, i = 4 lands
                    // in column 1, row 1.
                    rect.left = (i % 3) * bitmap.getWidth();
                    rect.top = (i / 3) * bitmap.getHeight();
                    rect.right = rect.left + bitmap.getWidth();
                    rect.bottom = rect.top + bitmap.getHeight();
                }

                CollageSlot slot = new CollageSlot(bitmap, rect);
                slots.add(slot);
            }

            if (!slots.isEmpty()) {
                // Centers a block of num by line tiles, each the size of the first slot, within
                // the frame. Example: width 300, tile width 84 and num 3 give offsetX (300 - 252)
                // / 2 = 24. The offsets stay 0 when every load failed.
                this.offsetX = (this.width - ((CollageSlot) slots.get(0)).bitmap.getWidth() * num) / 2;
                this.offsetY = (this.height - ((CollageSlot) slots.get(0)).bitmap.getHeight() * line) / 2;
            }
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Each bitmap is drawn at its natural size at the slot's top-left plus the offsets. The
        // right and bottom of bounds are not read.
        for (int i = 0; i < slots.size(); i++) {
            canvas.drawBitmap(((CollageSlot) slots.get(i)).bitmap, this.offsetX + ((CollageSlot) slots.get(i)).bounds.left, this.offsetY + ((CollageSlot) slots.get(i)).bounds.top, paint);
        }
    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter ColorFilter) {
        paint.setColorFilter(ColorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the tiles need not cover the whole frame.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        // The intrinsic size is the requested frame size, not the extent of the tiles.
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    /**
     * Pairs a loaded bitmap with its position relative to the collage origin, before the offsets
     * are added.
     */
    public final class CollageSlot {
        public Bitmap bitmap;
        public Rect bounds;

        public CollageSlot(Bitmap bitmap, Rect rect) {
            this.bitmap = bitmap;
            this.bounds = rect;
        }
    }
}
