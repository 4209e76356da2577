/*
 * Runs the chat input bar. The constructor inflates the layout, hooks listeners to the text field
 * and record view, and fills a horizontal action row and a more panel, both reporting clicks back
 * to onActionClick. inputState records which panel the user asked for: onActionClick toggles
 * record, emoji and more, and onInputTouch returns to the keyboard. Every show or hide is posted
 * to the view's message queue. Typed text leaves through sendMessage; images, album and other
 * actions leave through actionListener.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.view.input;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.netease.yunxin.kit.common.ui.dialog.BottomChoiceDialog;

import java.util.ArrayList;
import java.util.List;

import actions.ActionClickListener;
import app.callback.DispatchCallback2;
import app.chat.ChatMessageItem;
import app.chat.ConfigHolder;
import app.chat.ui.ActionItemAdapter;
import app.chat.ui.EditorActionListener;
import app.chat.ui.EmojiInsertListener;
import app.chat.ui.EmojiSpanWatcher;
import app.chat.ui.HideInputRunnable;
import app.chat.ui.InputTextWatcher;
import app.chat.ui.LayoutFocusListener;
import app.chat.ui.LayoutTouchListener;
import app.chat.ui.MediaChoiceListener;
import app.chat.ui.MoreActionAdapter;
import app.chat.ui.VisibilityRunnable;
import app.databinding.AbstractChatInputBinding;
import app.observer.ChatFileMessageHolder;
import emoji.EmojiPickerListener;
import input.InputStateListener;
import layout.DeferredLayoutTask;

/**
 * The input bar of a chat: text input, voice, emoji and more panels (chat_message_bottom_layout).
 */
public class MessageBottomLayout extends FrameLayout implements ActionClickListener {
    /**
     * Action names matched in onActionClick; the first four fill the action row and camera sits in
     * the more panel.
     */
    public static final String ACTION_RECORD = "ACTION_TYPE_RECORD";
    public static final String ACTION_EMOJI = "ACTION_TYPE_EMOJI";
    public static final String ACTION_ALBUM = "ACTION_TYPE_ALBUM";
    public static final String ACTION_MORE = "ACTION_TYPE_MORE";
    public static final String ACTION_CAMERA = "ACTION_TYPE_CAMERA";

    /**
     * Inflated in the constructor, before any listener needs it.
     */
    public final AbstractChatInputBinding binding;
    /**
     * The message the next text replies to, or null.
     */
    public ChatMessageItem messageData;
    public InputStateListener inputStateListener;
    /**
     * Null until setInputStateListener builds it.
     */
    public TextWatcher textWatcher;
    public EmojiPickerListener emojiListener;
    /**
     * Starts at none; in this class only onInputTouch and a toggle that opens a panel change it.
     */
    public InputState inputState = InputState.none;
    /**
     * The chat page's listener: actions this bar does not handle itself, and the messages it sends.
     */
    public ActionClickListener actionListener;

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chat_message_bottom_layout, this, true);
        emojiListener = new EmojiInsertListener(this);
        binding.inputEditText.addTextChangedListener(new EmojiSpanWatcher(this));
        binding.inputEditText.setOnFocusChangeListener(new LayoutFocusListener(this));
        binding.inputEditText.setOnTouchListener(new LayoutTouchListener(this));
        binding.inputEditText.setOnEditorActionListener(new EditorActionListener(this));
        // Record view events come back to this bar through DispatchCallback2.
        binding.chatMessageRecordView.dispatchCallback = new DispatchCallback2(this, 0);
        List<ActionItem> actions = new ArrayList<>();
        // Row order is record, emoji, album, more; only the camera item below has a label
        // resource.
        actions.add(new ActionItem(ACTION_RECORD, android.R.drawable.ic_btn_speak_now, 0));
        actions.add(new ActionItem(ACTION_EMOJI, android.R.drawable.btn_star, 0));
        actions.add(new ActionItem(ACTION_ALBUM, android.R.drawable.ic_menu_gallery, 0));
        actions.add(new ActionItem(ACTION_MORE, android.R.drawable.ic_menu_add, 0));
        List<ActionItem> more = new ArrayList<>();
        more.add(new ActionItem(ACTION_CAMERA, android.R.drawable.ic_menu_camera, R.string.chat_message_action_camera));
        // With a config that has actions, its prepareActions and filterActions results replace
        // both lists; without one the defaults stay.
        if (ConfigHolder.config != null && ConfigHolder.config.actions != null) {
            actions = ConfigHolder.config.actions.prepareActions(actions);
            more = ConfigHolder.config.actions.filterActions(more);
        }
        binding.chatMessageActionContainer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.chatMessageActionContainer.setAdapter(new ActionItemAdapter(actions, this));
        MoreActionAdapter moreAdapter = new MoreActionAdapter(context, more);
        // Set so taps in the more panel also reach onActionClick, where the camera choice is
        // handled.
        moreAdapter.listener = this;
        binding.chatMessageActionsPanel.setAdapter(moreAdapter);
    }

    /**
     * Set by the chat page; input state changes go to it from now on.
     */
    public void setInputStateListener(InputStateListener listener) {
        inputStateListener = listener;
        // textWatcher is only built here, so it stays null until a listener is set.
        textWatcher = new InputTextWatcher(this);
    }

    /**
     * Sends the typed text (replying to replyTo when set) and clears the input.
     */
    public void sendMessage(ChatMessageItem replyTo) {
        // Trimmed, so "  hi " is sent as "hi". Text of only spaces sends nothing and leaves the
        // input as it is.
        String text = binding.inputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Text goes out through the chat page's listener together with the reply target.
        if (actionListener != null) {
            ((ChatFileMessageHolder.ActionListener) actionListener).sendText(text, replyTo);
        }
        // Clearing the reply target and hiding the reply bar ends the reply after one message.
        binding.inputEditText.setText("");
        messageData = null;
        binding.llyReply.setVisibility(View.GONE);
    }

    public void showEmojiPanel(boolean show, long delay) {
        // Posted, so even with delay 0 it runs after the current message on the view's queue.
        postDelayed(new VisibilityRunnable(this, show), delay);
    }

    public void showMorePanel(boolean show, long delay) {
        // Follows the same posting rule as showEmojiPanel.
        postDelayed(new DeferredLayoutTask(this, show, 1), delay);
    }

    public void showRecordPanel(boolean show, long delay) {
        // The record view and its tip are shown or hidden together.
        postDelayed(() -> {
            binding.chatMessageRecordView.setVisibility(show ? View.VISIBLE : View.GONE);
            binding.chatMessageVoiceInTip.setVisibility(show ? View.VISIBLE : View.GONE);
        }, delay);
    }

    /**
     * A touch on the text field brings the keyboard back and closes the panels.
     */
    public void onInputTouch() {
        // The state becomes input before the panels close, and each close is posted with no delay.
        inputState = InputState.input;
        showEmojiPanel(false, 0);
        showMorePanel(false, 0);
        showRecordPanel(false, 0);
    }

    public void hideCurrentInput() {
        // Posted, unlike the direct run in onActionClick.
        post(new HideInputRunnable(this));
    }

    /**
     * Record, emoji and more toggle their panels; the camera action asks photo or video; other
     * actions go to the chat page.
     */
    @Override
    public void onActionClick(View view, ActionItem item) {
        String action = item.getAction();
        if (ACTION_RECORD.equals(action) || ACTION_EMOJI.equals(action) || ACTION_MORE.equals(action)) {
            InputState target = ACTION_RECORD.equals(action) ? InputState.voice
                    : ACTION_EMOJI.equals(action) ? InputState.emoji : InputState.more;
            // Read before the hide runs. It is true when another panel, the keyboard or nothing
            // was the state, and false when this panel already was.
            boolean show = inputState != target;
            // Run at once, not posted, so the current input is hidden before any panel change is
            // posted.
            new HideInputRunnable(this).run();
            if (show) {
                // Example: in state emoji, tapping more sets state more, then posts hiding record
                // and emoji and showing more; tapping emoji again only runs the hide.
                inputState = target;
                showRecordPanel(target == InputState.voice, 0);
                showEmojiPanel(target == InputState.emoji, 0);
                showMorePanel(target == InputState.more, 0);
            }
        } else if (ACTION_CAMERA.equals(action)) {
            // The camera action opens a bottom choice of photo or video; MediaChoiceListener
            // receives the pick.
            List<ActionItem> choices = new ArrayList<>();
            choices.add(new ActionItem("ACTION_TYPE_TAKE_PHOTO", 0, R.string.chat_message_take_photo));
            choices.add(new ActionItem("ACTION_TYPE_TAKE_VIDEO", 0, R.string.chat_message_take_video));
            BottomChoiceDialog dialog = new BottomChoiceDialog(getContext(), choices);
            dialog.setOnChoiceListener(new MediaChoiceListener(this));
            dialog.show();
        } else if (actionListener != null) {
            actionListener.onActionClick(view, item);
        }
    }
}
