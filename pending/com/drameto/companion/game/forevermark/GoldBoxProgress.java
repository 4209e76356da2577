package com.drameto.companion.game.forevermark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.gxqz.yeban.R;

import io.reactivex.internal.observers.LambdaObserver;

import java.text.DecimalFormat;

import app.databinding.ImageLinearBaseBinding;

/**
 * Vertical fill bar. Progress is a ratio from 0 to 1 applied to the height of progressLayout.
 */
public class GoldBoxProgress extends FrameLayout {
    public ImageLinearBaseBinding binding;
    public float         progress;
    public int           boxHeight;
    public LambdaObserver subscription;
    public OnGoldBoxProgressListener listener;

    public GoldBoxProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_gold_box_progress, this, true);
        new DecimalFormat("0.00");
        setProgress(0f);
    }

    /**
     * Posted to the view's queue instead of run directly, since progressLayout has no height yet
     * while the constructor runs.
     */
    public final void setProgress(float progress) {
        post(new ProgressUpdater(this, progress));
    }

    public void setBg(int imageResId) {
        binding.backgroundView.setImageResource(imageResId);
    }

    public void setOnGoldBoxProgressListener(OnGoldBoxProgressListener listener) {
        this.listener = listener;
    }

    public void setProgressBg(int color) {
        binding.progressView.setBackgroundResource(color);
    }

    public interface OnGoldBoxProgressListener {
        public void onStart();

        /**
         * Receives the unfilled height in pixels, not the ratio passed to setProgress.
         */
        public void onProgress(float progress);

        public void onStop();

        public void onFinish();

        public void onCountdown(long countDownFinished);
    }
}
