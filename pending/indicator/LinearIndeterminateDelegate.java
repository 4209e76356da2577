/*
 * Drives a looping indeterminate animation for a linear progress drawable. One ObjectAnimator
 * sweeps a shared fraction from 0 to 1 every 1800 ms. The fractionProperty setter turns that
 * fraction into four clamped segment positions and redraws the drawable. startAnimation must run
 * first because it builds both animators; startEndAnimation later stops the loop and plays out the
 * rest of the current cycle once.
 */
package indicator;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat;

import com.gxqz.yeban.R;

import java.util.Arrays;

import color.ColorUtils;

public final class LinearIndeterminateDelegate extends RoomMicCallback<ObjectAnimator> {
    /**
     * Per line end, in milliseconds within the 1800 ms cycle: how long its movement lasts and how
     * long after the cycle start it begins. Entries pair by index with the four interpolators.
     */
    public static final int[] lineDurations = new int[]{533, 567, 850, 750};
    public static final int[] lineDelays = new int[]{1267, 1000, 333, 0};
    public final LinearIndicatorSpec spec;
    public final Interpolator[] interpolators;
    public int colorIndex;
    public ObjectAnimator repeatAnimator;
    public ObjectAnimator endAnimator;
    public Animatable2Compat.AnimationCallback callback;
    public float fraction;
    public boolean colorsDirty;
    public static final Property<LinearIndeterminateDelegate, Float> fractionProperty =
            new Property<LinearIndeterminateDelegate, Float>(Float.class, "animationFraction") {
        @Override
        public Float get(LinearIndeterminateDelegate delegate) {
            return delegate.fraction;
        }

        @Override
        public void set(LinearIndeterminateDelegate delegate, Float value) {
            delegate.fraction = value;
            // Converts the 0..1 fraction to a time within the cycle, e.g. 0.5 gives 900 ms.
            int playTime = (int) (value * 1800.0F);

            // Each of the four line ends runs its own interpolator over the 1800 ms cycle.
            for (int i = 0; i < 4; ++i) {
                // The raw fraction can leave 0..1: at 900 ms, line end 0 gets (900 - 1267) / 533 ≈
                // -0.69 and line end 3 gets 900 / 750 = 1.2, so the interpolated value is clamped
                // afterwards.
                float lineFraction = (float) (playTime - lineDelays[i]) / lineDurations[i];
                float interpolation = delegate.interpolators[i].getInterpolation(lineFraction);
                delegate.segmentFractions[i] = Math.max(0.0F, Math.min(1.0F, interpolation));
            }

            // When flagged, every color slot is refilled once with the current palette color
            // blended with the drawable's total alpha, then the flag is cleared.
            if (delegate.colorsDirty) {
                Arrays.fill(delegate.colors,
                        ColorUtils.compositeWithAlpha(delegate.spec.colors[delegate.colorIndex], delegate.drawable.totalAlpha));
                delegate.colorsDirty = false;
            }

            delegate.drawable.invalidateSelf();
        }
    };

    public LinearIndeterminateDelegate(@NonNull Context context, @NonNull LinearIndicatorSpec spec) {
        super(2);
        this.colorIndex = 0;
        this.callback = null;
        this.spec = spec;
        this.interpolators = new Interpolator[]{AnimationUtilsCompat.loadInterpolator(context, R.animator.linear_indeterminate_line1_head_interpolator), AnimationUtilsCompat.loadInterpolator(context, R.animator.linear_indeterminate_line1_tail_interpolator), AnimationUtilsCompat.loadInterpolator(context, R.animator.linear_indeterminate_line2_head_interpolator), AnimationUtilsCompat.loadInterpolator(context, R.animator.linear_indeterminate_line2_tail_interpolator)};
    }

    @Override
    public final void cancelAnimation() {
        if (this.repeatAnimator != null) {
            this.repeatAnimator.cancel();
        }

    }

    @Override
    public final void startEndAnimation() {
        // Does nothing before startAnimation has created the end animator, or while it already
        // runs. On an invisible drawable the loop is still cancelled but no end run starts.
        if (this.endAnimator != null && !this.endAnimator.isRunning()) {
            this.cancelAnimation();
            if (this.drawable.isVisible()) {
                this.endAnimator.setFloatValues(new float[]{this.fraction, 1.0F});
                // Keeps the loop's speed for the rest of the cycle, e.g. fraction 0.25 gives 1800
                // * 0.75 = 1350 ms.
                this.endAnimator.setDuration((long)(1800.0F * (1.0F - this.fraction)));
                this.endAnimator.start();
            }
        }

    }

    @Override
    public final void startAnimation() {
        // Animators are built once and reused on later starts. A null interpolator means linear
        // timing, and a repeat count of -1 loops without end.
        if (this.repeatAnimator == null) {
            this.repeatAnimator = ObjectAnimator.ofFloat(this, fractionProperty, new float[]{0.0F, 1.0F});
            this.repeatAnimator.setDuration(1800L);
            this.repeatAnimator.setInterpolator(null);
            this.repeatAnimator.setRepeatCount(-1);
            this.repeatAnimator.addListener(new Single(this));
        }

        if (this.endAnimator == null) {
            // Only the end value is given here; startEndAnimation replaces it with the current
            // fraction and 1 before each run.
            this.endAnimator = ObjectAnimator.ofFloat(this, fractionProperty, new float[]{1.0F});
            this.endAnimator.setDuration(1800L);
            this.endAnimator.setInterpolator(null);
            this.endAnimator.addListener(new EndAnimatorListener(this));
        }

        this.resetColors();
        this.repeatAnimator.start();
    }

    @VisibleForTesting
    public final void resetColors() {
        // Restarts the palette at its first color and writes that color, blended with the
        // drawable's alpha, into the first two color slots.
        this.colorIndex = 0;
        int color = ColorUtils.compositeWithAlpha(this.spec.colors[0], this.drawable.totalAlpha);
        this.colors[0] = color;
        this.colors[1] = color;
    }

    @Override
    public final void resetPosition() {
        this.resetColors();
    }

    @Override
    public final void setAnimationCallback(@NonNull Animatable2Compat.AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void clearAnimationCallback() {
        this.callback = null;
    }
}
