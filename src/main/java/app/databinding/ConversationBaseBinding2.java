/*
 * Abstract holder for a conversation screen's views: a title bar and its container, a list
 * container, the conversation view, an empty-state panel, a separator line, and a network-error
 * text with its layout. Subclasses resolve the views and pass them in. The static inflate inflates
 * the conversation layout through the library's default component and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;
import com.drameto.companion.nim.msgpage.uikit.conversationkit.view.ConversationView;

public abstract class ConversationBaseBinding2 extends ViewDataBinding {
    
    public static final int DEFAULT_FLAGS;

    @NonNull
    public final ConversationView conversationView;

    @NonNull
    public final LinearLayout conversationEmptyView;

    @NonNull
    public final TextView networkErrorText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View conversationLine;

    @NonNull
    public final LinearLayout networkErrorLayout;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final FrameLayout titleContainer;

    @NonNull
    public final FrameLayout listContainer;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ConversationBaseBinding2(Object bindingComponent, View root,
                                LinearLayout networkErrorLayout, FrameLayout titleContainer,
                                FrameLayout listContainer, LinearLayout conversationEmptyView,
                                View conversationLine, TextView networkErrorText,
                                TitleBarView titleBar, LinearLayout rootLayout,
                                ConversationView conversationView) {
        // The 0 tells the base class that this binding observes no fields.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleContainer = titleContainer;
        this.listContainer = listContainer;
        this.conversationEmptyView = conversationEmptyView;
        this.conversationLine = conversationLine;
        this.networkErrorText = networkErrorText;
        this.titleBar = titleBar;
        this.networkErrorLayout = networkErrorLayout;
        this.conversationView = conversationView;
    }

    /**
     * The inflater, parent and attachToRoot act as in LayoutInflater.inflate. When root is
     * non-null and attachToRoot is true, the new views are added to root.
     */
    @NonNull
    public static ConversationBaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Throws ClassCastException if the binding the library creates for this layout is not a
        // subclass of this type.
        return (ConversationBaseBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.conversation_view_layout, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
