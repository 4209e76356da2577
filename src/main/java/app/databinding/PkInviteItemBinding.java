/*
 * Binds a PK invite list row: an avatar, refuse and invite buttons, a tips view and a name text
 * showing a PkChatRoomMember's nickname. setMember stores the member, sets bit 0x1 and schedules a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock.
 * It then reads member.getChatRoomMember().getNick() with null checks and writes the result to
 * nameText when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.drameto.companion.room.pk.bean.PkChatRoomMember;
import com.drameto.companion.room.wiget.AvatarView;

public final class PkInviteItemBinding extends ItemInroomInviteOnlineUserBinding {
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Numbering starts at 2 because slot 1, the last TextView passed to the superclass, has no
        // ID entry; mapBindings fills it from the view's binding tag, which is cleared after
        // mapping.
        viewIndexes.put(R.id.avatar_view, 2);
        viewIndexes.put(R.id.dtv_refuse, 3);
        viewIndexes.put(R.id.iv_tips_01, 4);
        viewIndexes.put(R.id.dtv_invite, 5);
    }

    public PkInviteItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private PkInviteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AvatarView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from setMember's 0x1; executeBindings
                // tests the mask 0x3, so either bit refreshes the name.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the member. A value of another type throws ClassCastException, while null is
        // accepted and later leads to setText receiving null.
        if (15 == variableId) {
            setMember((PkChatRoomMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMember(@Nullable PkChatRoomMember Member) {
        this.mMember = Member;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll; for example 0x2 | 0x1 = 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String memberChatRoomMemberNick = null;
        ChatRoomMember memberChatRoomMember = null;

        synchronized(this) {
            // The flags are copied and cleared under the lock, then bound outside it. A setMember
            // call during binding sets 0x1 again and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PkChatRoomMember member = mMember;
        if ((dirtyFlags & 0x3L) != 0) {



                if (member != null) {
                    // read member.chatRoomMember
                    memberChatRoomMember = member.getChatRoomMember();
                }


                // Example: a member whose chatRoomMember has nick "Ann" yields "Ann"; a null
                // member or a null chatRoomMember leaves the nick null.
                if (memberChatRoomMember != null) {
                    // read member.chatRoomMember.nick
                    memberChatRoomMemberNick = memberChatRoomMember.getNick();
                }
        }
        // For example, after only setMember the flags are 0x1, and 0x1 & 0x3 = 0x1, so the text is
        // written; with flags 0 nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, memberChatRoomMemberNick);
        }
    }
}
