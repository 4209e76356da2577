/*
 * Draws a gold-box progress bar whose fill height tracks a fraction from 0 to 1 and runs a
 * once-a-second countdown. setProgress posts a ProgressUpdater, which sizes the fill view and
 * reports the unfilled height to the listener. startCountdown stops any running timer, draws the
 * percentage, calls onStart, then subscribes a one-second RxJava interval observed on the main
 * thread, with DispatchCallback2 handling each tick. The subscription field is the state shared
 * with cleanup, which disposes it, so starting a new countdown or tearing the view down stops the
 * old timer.
 */
package com.drameto.companion.game.forevermark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.gxqz.yeban.R;

import app.callback.DispatchCallback2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.concurrent.TimeUnit;

import java.text.DecimalFormat;

import app.databinding.ImageLinearBaseBinding;

public class GoldBoxProgress extends FrameLayout {
    /**
     * Holds the inflated view_gold_box_progress layout, giving access to backgroundView,
     * progressView and progressLayout.
     */
    public ImageLinearBaseBinding binding;
    /**
     * Not changed by setProgress; startCountdown stores the countdown seconds here.
     */
    public float         progress;
    /**
     * Written by ProgressUpdater with the container height each time the bar is drawn.
     */
    public int           boxHeight;
    /**
     * Non-null only while a countdown runs; cleanup disposes it and resets it to null.
     */
    public LambdaObserver subscription;
    /**
     * May be null; every call site shown checks before use.
     */
    public OnGoldBoxProgressListener listener;

    public GoldBoxProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_gold_box_progress, this, true);
        new DecimalFormat("0.00");
        // Starts the bar empty once the view's message queue runs.
        setProgress(0f);
    }

    public final void setProgress(float progress) {
        // Posting defers the resize to a later main-thread pass, after layout has had a chance to
        // measure progressLayout; the ratio is not clamped, so callers pass 0 to 1.
        post(new ProgressUpdater(this, progress));
    }

    /**
     * Shows percent (0 to 100) on the bar and counts the critical time down once a second:
     * progress then holds the seconds left, each tick (DispatchCallback2 kind 9) reports it through
     * onCountdown and onStop ends the count.
     */
    public void startCountdown(long time, float percent) {
        // Called first so two intervals never tick against the same view.
        cleanup();
        // Converts the percentage to the ratio setProgress expects, e.g. 45 becomes 0.45.
        setProgress(percent / 100f);
        this.progress = time;
        if (listener != null) {
            listener.onStart();
        }
        LambdaObserver<Long> observer = new LambdaObserver<>(new DispatchCallback2(this, 9),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The interval's first tick comes one second after subscribing, and observeOn moves every
        // tick onto the main thread, where views may be touched.
        Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        subscription = observer;
    }

    /** Stops a running countdown. */
    public void cleanup() {
        if (subscription != null) {
            // Setting the field to null afterwards makes repeated cleanup calls harmless.
            subscription.dispose();
            subscription = null;
        }
    }

    public void setBg(int imageResId) {

        binding.backgroundView.setImageResource(imageResId);
    }

    public void setOnGoldBoxProgressListener(OnGoldBoxProgressListener listener) {
        this.listener = listener;
    }

    public void setProgressBg(int color) {
        // Passed to setBackgroundResource, so the argument is a resource id, not a packed colour
        // value.
        binding.progressView.setBackgroundResource(color);
    }

    public interface OnGoldBoxProgressListener {
        public void onStart();

        /**
         * Gets the unfilled height in pixels from ProgressUpdater, not the fraction.
         */
        public void onProgress(float progress);

        public void onStop();

        public void onFinish();

        public void onCountdown(long countDownFinished);
    }
}
