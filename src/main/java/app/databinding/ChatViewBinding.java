/*
 * Concrete binding for the chat page layout. mapBindings finds the title bar, body frames, message
 * list, notification text and input bar by id and fills a slot array, and the private constructor
 * hands those slots to ChatPageBinding in parameter order. No variables or expressions are bound,
 * so pendingFlags only records whether a rebind is outstanding: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.message.ChatMessageListView;

public final class ChatViewBinding extends ChatPageBinding {

   @Nullable
   public static final SparseIntArray viewIndexMap;
   /**
    * Starts at -1 (every bit set) so the binding reads as pending; the constructor replaces it
    * with 1 through invalidateAll.
    */
   public long pendingFlags = -1L;

   static {
      // Slot 0 is the root LinearLayout, so ids start at 1. The array size of 9 given to
      // mapBindings is the highest slot, 8, plus one.
      viewIndexMap = new SparseIntArray();
      viewIndexMap.put(R.id.chat_view_title, 1);
      viewIndexMap.put(R.id.chat_view_body_top, 2);
      viewIndexMap.put(R.id.chat_view_body, 3);
      viewIndexMap.put(R.id.messageView, 4);
      viewIndexMap.put(R.id.tv_notification, 5);
      viewIndexMap.put(R.id.chat_view_body_bottom, 6);
      viewIndexMap.put(R.id.chat_view_bottom, 7);
      viewIndexMap.put(R.id.inputView, 8);
   }

   public ChatViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexMap));
   }

   private ChatViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast must match the view type at that slot in the layout, or construction throws
      // ClassCastException. For example, slot 4 (messageView) must be a ChatMessageListView.
      super(bindingComponent, root, (FrameLayout) bindings[3], (FrameLayout) bindings[6], (FrameLayout) bindings[2], (FrameLayout) bindings[7], (BackTitleBar) bindings[1], (MessageBottomLayout) bindings[8], (ChatMessageListView) bindings[4], (TextView) bindings[5]);
      ((LinearLayout) bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for any id without keeping the value, so every setVariable call reports
      // success.
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.pendingFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.pendingFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.pendingFlags = 1L;
      }
      // requestRebind schedules executeBindings to run later rather than calling it here.
      this.requestRebind();
   }
}
