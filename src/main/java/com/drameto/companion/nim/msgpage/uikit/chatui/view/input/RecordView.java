/*
 * Hosts the hold-to-talk button. The constructor inflates the record layout into this frame and
 * hands touches on its container to a RecordTouchListener built with this view. isCancelled
 * decides from a touch's coordinates whether it ended outside the pressed view. The recorder and
 * its callback are public fields that nothing here assigns.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.view.input;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;

import app.chat.ui.RecordTouchListener;
import app.databinding.FooterBaseBinding;

/**
 * The hold-to-talk button of the chat input (chat_message_record_view).
 */
public class RecordView extends FrameLayout {
    public final FooterBaseBinding binding;
    /**
     * Carries the input bar the record button belongs to.
     */
    public Object dispatchCallback;
    public AudioRecorder recorder;
    public IAudioRecordCallback recordCallback;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chat_message_record_view, this, true);
        binding.container.setOnTouchListener(new RecordTouchListener(this, 0));
    }

    /**
     * A release outside the button cancels the recording.
     */
    public boolean isCancelled(View view, MotionEvent event) {
        // getX and getY are relative to the view the event was dispatched to, so the rectangle
        // starts at 0,0. For a 200x100 view, a release at (250, 40) is outside and counts as
        // cancelled. (199, 99) is inside, because contains excludes only the right and bottom
        // edges, and the int cast turns -0.5 into 0, which also counts as inside.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        return !rect.contains((int) event.getX(), (int) event.getY());
    }
}
