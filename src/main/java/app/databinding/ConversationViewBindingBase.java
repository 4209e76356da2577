/*
 * Abstract binding holder exposing a single ConversationLayout; it passes defaultFlag (zero) to
 * ViewDataBinding, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.nim.msgpage.uikit.conversationkit.view.ConversationLayout;

public abstract class ConversationViewBindingBase extends ViewDataBinding {

    public static final int defaultFlag = 0;

    /**
     * Non-null reference, set once in the constructor from the mapped view the subclass passes in.
     */
    @NonNull
    public final ConversationLayout conversationView;

    public ConversationViewBindingBase(Object _bindingComponent, View _root,  ConversationLayout conversationView) {
        super(_bindingComponent, _root, defaultFlag);
        this.conversationView = conversationView;
    }
}
