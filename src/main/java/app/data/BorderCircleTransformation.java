/*
 * Glide bitmap transformation that copies the source into a pooled ARGB_8888 bitmap of the same
 * size and strokes a circle outline over it. The border color and stroke width set both the
 * drawing and the identity. equals, hashCode and updateDiskCacheKey are all derived from them, so
 * Glide's memory and disk caches keep results with different borders apart.
 */
package app.data;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class BorderCircleTransformation extends BitmapTransformation {
   public int color;
   public Paint paint;
   public float strokeWidth;
   /**
    * The class name, mixed into hashCode and the disk cache key so that this transformation's keys
    * differ from those of other classes.
    */
   public final String tag = BorderCircleTransformation.class.getName();

   public BorderCircleTransformation(float strokeWidth, int color) {
      this.strokeWidth = strokeWidth;
      this.color = color;
      Paint borderPaint = new Paint();
      this.paint = borderPaint;
      borderPaint.setColor(color);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setAntiAlias(true);
      this.paint.setStrokeWidth(strokeWidth);
      this.paint.setDither(true);
   }

   @Override
   public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
      // Sized from the source, not from outWidth and outHeight, so the result always has the
      // source's dimensions; the pool may hand back a reused bitmap.
      Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
      result.setHasAlpha(true);
      Canvas canvas = new Canvas(result);
      Paint borderPaint = new Paint();
      borderPaint.setAntiAlias(true);
      borderPaint.setStrokeWidth(this.strokeWidth);
      borderPaint.setColor(this.color);
      borderPaint.setDither(true);
      borderPaint.setStyle(Paint.Style.STROKE);
      canvas.drawBitmap(source, 0.0F, 0.0F, borderPaint);
      // Integer division on the width only, so the circle is centred on (radius, radius) whatever
      // the height; a width of 101 gives 50.
      float radius = (float)(result.getWidth() / 2);
      // Insetting by half the stroke keeps the outer edge of the border inside the bitmap: width
      // 100 and stroke 4 give a radius of 48, and the stroke spans 46 to 50 from the centre.
      canvas.drawCircle(radius, radius, radius - this.strokeWidth / 2.0F, borderPaint);
      // Detaches the canvas so it no longer refers to the bitmap handed back to Glide.
      canvas.setBitmap((Bitmap)null);
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which matches
      // the floatToIntBits value used in hashCode.
      return other instanceof BorderCircleTransformation
            && ((BorderCircleTransformation) other).color == this.color
            && Float.compare(((BorderCircleTransformation) other).strokeWidth, this.strokeWidth) == 0;
   }

   @Override
   public final int hashCode() {
      return 31 * (31 * this.tag.hashCode() + this.color) + Float.floatToIntBits(this.strokeWidth);
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      digest.update(this.tag.getBytes(Key.CHARSET));
      // Eight bytes: four for the int color, then four for the float width, in ByteBuffer's
      // default big-endian order.
      digest.update(ByteBuffer.allocate(8).putInt(this.color).putFloat(this.strokeWidth).array());
   }
}
