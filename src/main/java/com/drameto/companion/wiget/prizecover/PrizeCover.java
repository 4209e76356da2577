/*
 * Draws a "prize falls from the sky" effect as a custom View. Each particle lives for 4 seconds.
 * For the first 2 seconds it falls from its offset toward its landing point while growing and
 * fading in. For the next 2 seconds it drifts toward targetX/targetY while shrinking and fading
 * out. draw advances each particle by one step per frame and asks for the next frame. Separately,
 * a 200 ms RxJava ticker on the main thread prunes expired particles from the same list and also
 * invalidates the view.
 */
package com.drameto.companion.wiget.prizecover;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import h7.PrizeParticle;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 天降大奖特效
 */
public class PrizeCover extends View {

    // 落点位置
    public int targetX;
    /**
     * Drop-off point in this view's drawing coordinates, set by setEndView and read each frame
     * during the drift phase.
     */
    public int targetY;

    // 粒子集合
    public ArrayList<PrizeParticle> partilcles;

    public Context context;

    /**
     * While false, draw skips all particles and stops requesting frames, but the ticker still
     * prunes and invalidates every 200 ms.
     */
    public boolean running = true;

    public ArrayList<PrizeInfo> prizes;

    /**
     * 50dp converted to pixels using the system display metrics rather than this view's own
     * context.
     */
    public int particleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources
            .getSystem().getDisplayMetrics());

    public PrizeCover(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        partilcles = new ArrayList<>();
        prizes = new ArrayList<>();
        // The ticker starts as soon as the view is constructed, and onDetachedFromWindow is what
        // stops it.
        startTicker();
    }

    public LambdaObserver disposable;

    public final void startTicker() {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // 每200毫秒触发
        Observable<Long> ticker = Observable.interval(200L, unit).observeOn(AndroidSchedulers.mainThread());
        // On each tick the subscriber removes expired particles and requests a redraw.
        disposable = (LambdaObserver) ticker.doOnNext(aLong -> {
            // When not running, only this extra invalidate is skipped; the subscriber below still
            // runs for the same tick.
            if (!running) {
                return;
            }
            invalidate();
        }).subscribe(aLong -> {
            if (partilcles != null) {
                Iterator<PrizeParticle> expiredIt = partilcles.iterator();
                while (expiredIt.hasNext()) {
                    // 4000 ms is the full lifetime, 2000 ms falling plus 2000 ms drifting,
                    // matching the thresholds in draw.
                    if (System.currentTimeMillis() - expiredIt.next().startTime >= 4000) {
                        expiredIt.remove();
                    }
                }
            }
            invalidate();
        }, throwable -> {
            throwable.printStackTrace();
        }, Functions.EMPTY_ACTION);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        // Returning here also skips the trailing invalidate, so the per-frame redraw loop pauses
        // and only the ticker keeps invalidating.
        if (!running) {
            return;
        }

        Iterator<PrizeParticle> prizeParticeIt = partilcles.iterator();
        while (prizeParticeIt.hasNext()) {
            PrizeParticle prizeParticle = prizeParticeIt.next();

            long res = System.currentTimeMillis() - prizeParticle.startTime;

            if (res < 2000) {
                //绘制掉落过程
                prizeParticle.matrix.reset();

                // offsetX moves by velocityX only while it has not yet passed posX in the
                // direction of travel. For example, offsetX 0, posX 100 and velocityX 10 move for
                // ten frames and stop at 100.
                if ((prizeParticle.velocityX > 0 && prizeParticle.posX > prizeParticle.offsetX) || (prizeParticle
                        .velocityX < 0 && prizeParticle.posX < prizeParticle.offsetX)) {
                    prizeParticle.offsetX += prizeParticle.velocityX;
                }

                // Only approach from above is handled: offsetY keeps adding velocityY while it is
                // still less than posY.
                if (prizeParticle.posY < prizeParticle.offsetY) {
                    prizeParticle.offsetY += prizeParticle.velocityY;
                }

                prizeParticle.matrix.preTranslate(prizeParticle.offsetX, prizeParticle.offsetY);

                // Scale grows by scaleStep per frame, clamped to 1. Once it is 1 no preScale is
                // applied, which draws the bitmap at natural size.
                if (prizeParticle.scale < 1) {
                    prizeParticle.scale += prizeParticle.scaleStep;
                    if (prizeParticle.scale > 1) {
                        prizeParticle.scale = 1f;
                    }
                    prizeParticle.matrix.preScale(prizeParticle.scale, prizeParticle.scale);
                }

                // Alpha is applied before being raised by 10, so from 0 the paint gets 0, 10 …
                // 250. Alpha then becomes 260 and this block stops.
                if (prizeParticle.alpha < 256) {
                    prizeParticle.paint.setAlpha(prizeParticle.alpha);
                    prizeParticle.alpha += 10;
                }

                canvas.drawBitmap(prizeParticle.bitmap, prizeParticle.matrix, prizeParticle.paint);
            } else if (System.currentTimeMillis() - prizeParticle.startTime < 4000) {
                //绘制从掉落点到目标点的漂移过程
                int targetX = this.targetX;
                int targetY = this.targetY;

                // A stepX of zero means the steps are not yet computed. Dividing by 45 reaches the
                // target in about 45 frames; for example, posX 100 and targetX 550 give 10 px per
                // frame. If the target is straight above or below, stepX stays 0 and stepY is
                // recomputed each frame from the remaining distance.
                if (prizeParticle.stepX == 0) {
                    prizeParticle.stepX = (targetX - prizeParticle.posX) / 45f;
                    prizeParticle.stepY = (targetY - prizeParticle.posY) / 45f;
                }

                prizeParticle.matrix.reset();
                // Steps are added only while the target still lies ahead in that direction, so a
                // particle can pass it by at most one step and then stops.
                if ((prizeParticle.stepX > 0 && targetX > prizeParticle.posX)
                        || (prizeParticle.stepX < 0 && targetX < prizeParticle.posX)) {
                    prizeParticle.posX += prizeParticle.stepX;
                }

                if ((prizeParticle.stepY > 0 && targetY > prizeParticle.posY)
                        || (prizeParticle.stepY < 0 && targetY < prizeParticle.posY)) {
                    prizeParticle.posY += prizeParticle.stepY;
                }

                prizeParticle.matrix.preTranslate((float) prizeParticle.posX, (float) prizeParticle.posY);

                // Shrinks by the same scaleStep used while falling, clamped at 0; unlike the fall
                // phase, the scale is applied every frame.
                if (prizeParticle.scale > 0) {
                    prizeParticle.scale -= prizeParticle.scaleStep;
                    if (prizeParticle.scale < 0) {
                        prizeParticle.scale = 0f;
                    }
                }
                prizeParticle.matrix.preScale(prizeParticle.scale, prizeParticle.scale);

                // Fades by 5 per frame, half the fade-in rate, clamped at 0.
                if (prizeParticle.alpha > 0) {
                    prizeParticle.alpha -= 5;
                    if (prizeParticle.alpha < 0) {
                        prizeParticle.alpha = 0;
                    }
                    prizeParticle.paint.setAlpha(prizeParticle.alpha);
                }

                canvas.drawBitmap(prizeParticle.bitmap, prizeParticle.matrix, prizeParticle.paint);
            } else {
                // Catches particles that expire between two ticker prunes.
                prizeParticeIt.remove();
            }
        }

        // Requesting another frame from inside draw keeps the animation advancing every frame
        // rather than only every 200 ms.
        invalidate();
    }

    public void setEndView(View view) {
        // Posting delays the location read until the view's queued work, such as layout, has run.
        view.post(() -> {
            int[] sLoc = new int[2];//定义一个数组，接受坐标
            view.getLocationInWindow(sLoc);
            // The location is in window coordinates, and DEFAULT_VALUE is 0, so no offset is
            // subtracted.
            targetX = sLoc[0] - DEFAULT_VALUE;
            targetY = sLoc[1] - DEFAULT_VALUE;
        });
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing stops the interval so it no longer invalidates or touches the particle list of
        // a detached view.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public int viewWidth, viewHeight;

    // 默认偏移值
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewWidth = w;
        viewHeight = h;
    }

}
