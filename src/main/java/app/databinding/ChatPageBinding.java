/*
 * Abstract binding base that holds the views of a chat screen: a back title bar, a message list, a
 * bottom input layout, a hint text and four frame containers. A concrete subclass finds these
 * views and passes them into the constructor, which stores each one in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.message.ChatMessageListView;

public abstract  class ChatPageBinding extends ViewDataBinding {
    public static final int NO_OFFSET;

    @NonNull
    public final MessageBottomLayout bottomLayout;

    @NonNull
    public final FrameLayout inputContainer;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final ChatMessageListView messageList;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final FrameLayout sideContainer;

    @NonNull
    public final BackTitleBar titleBar;

    static {
        NO_OFFSET = 0;
    }

    /**
     * Subclasses must pass views in this parameter order (top, side, input, list, title bar,
     * bottom layout, message list, hint). Fields are assigned by name, so their declaration order
     * does not matter.
     */
    public ChatPageBinding(Object _bindingComponent, View _root
        , FrameLayout topContainer, FrameLayout sideContainer, FrameLayout inputContainer, FrameLayout listContainer, BackTitleBar titleBar, MessageBottomLayout bottomLayout, ChatMessageListView messageList, TextView hintText) {
        // A local field count of 0 means no observable fields are watched here.
        super(_bindingComponent, _root, 0);
        this.topContainer = topContainer;
        this.sideContainer = sideContainer;
        this.inputContainer = inputContainer;
        this.listContainer = listContainer;
        this.titleBar = titleBar;
        this.bottomLayout = bottomLayout;
        this.messageList = messageList;
        this.hintText = hintText;
    }
}
