/*
 * Shows a bottom sheet with two 0–100 sliders: one for music playback volume and one for recording
 * volume. Both start from static values on MusicPlayer. onCreate binds the views, sets the
 * starting positions and labels, then sizes the window. The dialog listens to both sliders itself,
 * and onProgressChanged writes each change straight back to MusicPlayer; for the recording slider
 * it also writes to preferences and the RTC engine.
 */
package com.drameto.companion.room.music;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gxqz.yeban.R;
import com.drameto.common.utils.CommonUtilsKt;
import com.drameto.companion.utils.PrefsUtils;

import io.agora.rtc.RtcEngine;
import app.rtc.RtcEngineManager;

public final class VoiceSeekDialog extends BottomSheetDialog implements SeekBar.OnSeekBarChangeListener {
    public Context context;
    public SeekBar musicSeekBar;
    public SeekBar voiceSeekBar;
    public TextView musicNumberText;
    public TextView voiceNumberText;

    public VoiceSeekDialog(@NonNull Context context) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_seek);
        setCanceledOnTouchOutside(true);
        musicSeekBar = (SeekBar) findViewById(R.id.music_voice_seek);
        musicSeekBar.setMax(100);
        // Progress is set before the listener is attached, so the starting values do not trigger
        // onProgressChanged or a preference write.
        musicSeekBar.setProgress(MusicPlayer.volume);
        musicSeekBar.setOnSeekBarChangeListener(this);

        voiceSeekBar = (SeekBar) findViewById(R.id.voice_seek);
        voiceSeekBar.setMax(100);
        voiceSeekBar.setProgress(MusicPlayer.recordingVolume);
        voiceSeekBar.setOnSeekBarChangeListener(this);

        musicNumberText = (TextView) findViewById(R.id.music_voice_number);
        voiceNumberText = (TextView) findViewById(R.id.voice_number);
        musicNumberText.setText(MusicPlayer.volume + "%");
        voiceNumberText.setText(MusicPlayer.recordingVolume + "%");

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int navigationHeight = CommonUtilsKt.hasNavigationBar(context) ? CommonUtilsKt.getNavigationBarHeight(context) : 0;
        // Height fills the display minus the navigation bar when one is reported, so a 2340 px
        // display with a 126 px bar gives 2214 px.
        lp.height = context.getResources().getDisplayMetrics().heightPixels - navigationHeight;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any bar other than musicSeekBar is handled as the voice bar, and fromUser is ignored, so
        // progress changes made from code are applied too.
        if (seekBar == musicSeekBar) {
            MusicPlayer.INSTANCE.setVolume(progress);
            musicNumberText.setText(progress + "%");
        } else {
            MusicPlayer.recordingVolume = progress;
            PrefsUtils.putValue("recordingVolume", MusicPlayer.recordingVolume);
            RtcEngine engine = RtcEngineManager.engine;
            // With no engine yet, the value is still stored and persisted but not applied to the
            // engine.
            if (null != engine) {
                engine.adjustRecordingSignalVolume(progress);
            }
            voiceNumberText.setText(progress + "%");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
