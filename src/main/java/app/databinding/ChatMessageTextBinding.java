/*
 * Abstract data-binding holder for a chat message layout with a single TextView. inflate builds it
 * from the chat_message_text_view_holder layout using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public abstract class ChatMessageTextBinding extends ViewDataBinding {
   @NonNull
   public final TextView text;

   public ChatMessageTextBinding(Object _bindingComponent, View _root, TextView text) {
      super(_bindingComponent, _root, 0);
      this.text = text;
   }

   @NonNull
   public static ChatMessageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
      // Passing true attaches the inflated view to root when root is given. The cast holds only if
      // that layout's generated binding class extends this type.
      return (ChatMessageTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_message_text_view_holder, root, true,
              DataBindingUtil.getDefaultComponent());
   }
}
