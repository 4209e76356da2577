/*
 * Abstract binding that keeps a layout's single ChatView as a final field and registers no
 * observable local fields, since it passes 0 to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.ChatView;

public abstract class BaseChatViewBinding extends ViewDataBinding {
    @NonNull
    public final ChatView chatView;
    public BaseChatViewBinding(final Object _bindingComponent, final View _root
        , final ChatView chatView
    ) { super(_bindingComponent, _root, 0); this.chatView = chatView; }
    
    public static final int UNUSED_FLAG = 0;
}
