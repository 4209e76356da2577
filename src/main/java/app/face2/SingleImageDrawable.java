/*
 * Loads one image file scaled to fit within the given width and height while keeping its aspect
 * ratio, and draws it centered. The constructor reads the file's dimensions, picks the smaller of
 * the two scale factors, and fetches the bitmap synchronously from Glide at that size. It stores
 * the bitmap together with centering offsets. draw and the paint setters do nothing when the path
 * was empty or the load failed.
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
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;

//单个图片，按比例缩放后居中显示
public final class SingleImageDrawable extends Drawable {
    public Context context;
    public String imagePath;
    public int width;
    public int height;
    public Paint paint;
    public ImageSlot slot;
    public int offsetX;
    public int offsetY;
    public float scale;

    public SingleImageDrawable(Context context, String imagePath, int width, int height) {
        this.imagePath = imagePath;
        this.width = width;
        this.height = height;
        this.context = context;

        if (!TextUtils.isEmpty(imagePath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Decodes only the image's dimensions, into outWidth and outHeight, without loading
            // pixels.
            BitmapFactory.decodeFile(this.imagePath, options);
            float widthScale = (float) this.width / (float) options.outWidth;
            float heightScale = (float) height / (float) options.outHeight;
            // The smaller factor makes both sides fit. Example: a 200x100 frame and a 400x400
            // image give factors 0.5 and 0.25, so scale is 0.25 and a 100x100 bitmap is requested.
            scale = widthScale > heightScale ? heightScale : widthScale;
            BaseRequestOptions requestOptions = (RequestBuilder) ((RequestBuilder) Glide.with(this.context).asBitmap().dontTransform()).dontAnimate();
            FutureTarget target = ((RequestBuilder) requestOptions.override((int) ((float) options.outWidth * scale), (int) ((float) options.outHeight * scale))).load(this.imagePath).submit();
            Bitmap bitmap = null;
            try {
                bitmap = (Bitmap) target.get();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // paint, slot and the offsets are only set when the load succeeds. The null checks in
            // draw and the setters depend on this.
            if (bitmap != null) {
                Rect rect = new Rect();
                rect.left = 0;
                rect.top = 0;
                rect.right = rect.left + bitmap.getWidth();
                rect.bottom = bitmap.getHeight();

                slot = new ImageSlot(bitmap, rect);
                // Offsets use the bitmap's actual size. In the example above, offsetX is (200 -
                // 100) / 2 = 50 and offsetY is 0.
                offsetX = (this.width - bitmap.getWidth()) / 2;
                offsetY = (height - bitmap.getHeight()) / 2;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (slot != null && slot.bitmap != null) {
            canvas.drawBitmap(slot.bitmap, offsetX + slot.bounds.left, offsetY + slot.bounds.top, paint);
        }
    }

    @Override
    public void setAlpha(int i) {
        if (paint != null) {
            paint.setAlpha(i);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter ColorFilter) {
        if (paint != null) {
            paint.setColorFilter(ColorFilter);
        }
    }

    @Override
    public int getOpacity() {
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

    /**
     * Pairs the loaded bitmap with its bounds. The bounds always start at 0,0, so only offsetX and
     * offsetY place the bitmap.
     */
    public final class ImageSlot {
        public Bitmap bitmap;
        public Rect bounds;

        public ImageSlot(Bitmap bitmap, Rect rect) {
            this.bitmap = bitmap;
            this.bounds = rect;
        }
    }
}
