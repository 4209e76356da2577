/*
 * Holds the state of one animated prize image in public fields that the drawing code advances each
 * frame; only the constructor here computes anything.
 */
package h7;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

/**
 * One prize image of the prize cover. It starts at the bottom centre of the cover, small and
 * transparent, and moves to a random landing point in the upper half (offsetX/offsetY advance by
 * the velocities towards posX/posY, reaching it in about 30 frames); PrizeCover then drifts it from
 * there to the target.
 */
public class PrizeParticle {
    private static final Random RANDOM = new Random();

    public final Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final long startTime = System.currentTimeMillis();

    public float offsetX;
    public float offsetY;
    public float posX;
    public float posY;
    public float velocityX;
    public float velocityY;
    public float stepX;
    public float stepY;
    public float scale = 0.2f;
    public float scaleStep = 0.05f;
    public int alpha = 0;

    public PrizeParticle(Bitmap bitmap, int viewWidth, int viewHeight) {
        this.bitmap = bitmap;
        // Centres the start horizontally: for a view 1080 wide and a bitmap 120 wide, the start is
        // 480.
        offsetX = (viewWidth - bitmap.getWidth()) / 2f;
        offsetY = viewHeight;
        // Math.max keeps each random bound at least 1, because nextInt throws on zero or a
        // negative bound, as happens when the bitmap is as wide as the view or wider.
        posX = RANDOM.nextInt(Math.max(1, viewWidth - bitmap.getWidth()));
        posY = viewHeight / 4f + RANDOM.nextInt(Math.max(1, viewHeight / 4));
        // Dividing by 30 covers the distance in 30 steps: from 480 to a posX of 180, that is -10
        // per step.
        velocityX = (posX - offsetX) / 30f;
        velocityY = (posY - offsetY) / 30f;
    }
}
