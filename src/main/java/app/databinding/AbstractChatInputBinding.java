/*
 * Holds the views of the chat input bar as public final fields, so callers reach each one without
 * a lookup. The constructor takes every view and stores it once, except the action panel pager,
 * which it stores under two names. It passes a local field count of 0 to ViewDataBinding, so the
 * binding watches no observable data of its own and callers update the bar by writing to these
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.emoji.EmojiPickerView;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.RecordView;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

/**
 * Base of the chat input bar binding (chat_message_bottom_layout).
 */
public abstract class AbstractChatInputBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView chatMessageActionContainer;
    @NonNull
    public final ViewPager2 chatMessageActionsPanel;
    /**
     * Not a separate view: the constructor stores the chatMessageActionsPanel pager here too. Both
     * names point to one ViewPager2, so an adapter or page change made through either name shows
     * through the other.
     */
    @NonNull
    public final ViewPager2 contentView;
    @NonNull
    public final Group chatMessageEditInput;
    @NonNull
    public final EmojiPickerView emojiPickerView;
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final RoundFrameLayout chatMessageInputLayout;
    @NonNull
    public final RecordView chatMessageRecordView;
    @NonNull
    public final TextView chatMessageVoiceInTip;
    @NonNull
    public final ImageView ivReplyClose;
    @NonNull
    public final LinearLayout llyReply;
    @NonNull
    public final TextView tvReplyContent;

    protected AbstractChatInputBinding(Object bindingComponent, View root,
            RecyclerView chatMessageActionContainer, ViewPager2 chatMessageActionsPanel,
            Group chatMessageEditInput, EmojiPickerView emojiPickerView, EditText inputEditText,
            RoundFrameLayout chatMessageInputLayout, RecordView chatMessageRecordView,
            TextView chatMessageVoiceInTip, ImageView ivReplyClose, LinearLayout llyReply,
            TextView tvReplyContent) {
        // The 0 is the number of observable local fields given to ViewDataBinding; none are
        // registered, so nothing here redraws on data changes.
        super(bindingComponent, root, 0);
        this.chatMessageActionContainer = chatMessageActionContainer;
        this.chatMessageActionsPanel = chatMessageActionsPanel;
        this.contentView = chatMessageActionsPanel;
        this.chatMessageEditInput = chatMessageEditInput;
        this.emojiPickerView = emojiPickerView;
        this.inputEditText = inputEditText;
        this.chatMessageInputLayout = chatMessageInputLayout;
        this.chatMessageRecordView = chatMessageRecordView;
        this.chatMessageVoiceInTip = chatMessageVoiceInTip;
        this.ivReplyClose = ivReplyClose;
        this.llyReply = llyReply;
        this.tvReplyContent = tvReplyContent;
    }
}
