/*
 * Binds the chat input layout, which has no bindable variables. The constructor gets a slot array
 * from mapBindings, casts twelve slots to their view types for AbstractChatInputBinding, clears
 * the root's tag and registers this binding on the root view. invalidateAll then sets the dirty
 * flag and schedules a rebind, and executeBindings only clears that flag again. hasPendingBindings
 * reports true between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.emoji.EmojiPickerView;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.RecordView;

public final class ChatInputBinding extends AbstractChatInputBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to an array slot; slot 0 is the root, so the twelve ids use slots 1
        // to 12, and each number here must match the index cast in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llyReply, 1);
        sparseIntArray.put(R.id.iv_reply_close, 2);
        sparseIntArray.put(R.id.tvReplyContent, 3);
        sparseIntArray.put(R.id.chat_message_input_layout, 4);
        sparseIntArray.put(R.id.chat_message_input_et, 5);
        sparseIntArray.put(R.id.chat_message_action_container, 6);
        sparseIntArray.put(R.id.chat_message_voice_in_tip, 7);
        sparseIntArray.put(R.id.chat_message_input_container, 8);
        sparseIntArray.put(R.id.chat_message_record_view, 9);
        sparseIntArray.put(R.id.chat_message_emoji_view, 10);
        sparseIntArray.put(R.id.chat_message_actions_panel, 11);
        sparseIntArray.put(R.id.chat_message_edit_input, 12);
    }

    /**
     * Holds 1 after invalidateAll and 0 after executeBindings, and is read and written only while
     * holding this binding's monitor.
     */
    public long mDirtyFlags;

    public ChatInputBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapViews(dataBindingComponent, view));
    }

    private ChatInputBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The arguments follow the base constructor's order, not slot order; for example
        // R.id.chat_message_action_container is slot 6 and becomes the RecyclerView argument, and
        // R.id.llyReply is slot 1 and becomes the LinearLayout argument. If a view in the layout
        // has a different type, this throws ClassCastException.
        super(dataBindingComponent, view, (RecyclerView) objArr[6], (ViewPager2) objArr[11], (Group) objArr[12],
                (EmojiPickerView) objArr[10], (EditText) objArr[5], (RoundFrameLayout) objArr[4],
                (RecordView) objArr[9], (TextView) objArr[7], (ImageView) objArr[2], (LinearLayout) objArr[1],
                (TextView) objArr[3]);
        // -1 sets every bit so the binding counts as dirty until invalidateAll below sets the flag
        // to 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view) {
        // 13 slots: slot 0 for the root plus the twelve mapped ids; null means there are no
        // included layouts to bind.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view property depends on a variable, so a rebind only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the lock, because requestRebind schedules work and must not run while
        // this monitor is held.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the base constructor, so no field ever triggers
        // a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing the value, so setting a variable
        // never changes the views.
        return true;
    }
}
