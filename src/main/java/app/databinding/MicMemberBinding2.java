/*
 * Binds one microphone member entry: a circular avatar and a text view showing the seat number.
 * setVariable stores the member info and marks bit 0x1, invalidateAll marks bit 0x2, and
 * executeBindings reads both bits before it pushes the avatar URL and the seat text onto the
 * views. The flag is read and reset under the object's lock, so one rebind consumes every change
 * made before it.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MicMemberBinding2 extends MicMemberBinding {

    public MicMemberBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // With no id table, slots 1 and 2 come only from binding tags on the views themselves,
        // which is why those tags are cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private MicMemberBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.drameto.common.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the binding tags once the views are mapped leaves them free for other use.
        this.avatarView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 records a full refresh and is kept apart from 0x1, which means only the
                // member info changed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4: id of the micMemberInfo variable
        if (4 == variableId) {
            this.mMicMemberInfo = (com.drameto.companion.gift.dialog.MicMemberInfo) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The local copy shadows the field, so changes that arrive after the reset are kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String micMemberInfoAvatar = null;
        // Defaults apply when the member info is null: the avatar stays null and the position
        // stays 0, so the text becomes "1". A position of 0 shows "1" and a position of 7 shows
        // "8".
        int micMemberInfoMicPosition = 0;
        com.drameto.companion.gift.dialog.MicMemberInfo micMemberInfo = mMicMemberInfo;
        java.lang.String javaLangStringValueOfMicMemberInfoMicPosition1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (micMemberInfo != null) {
                    // read micMemberInfo.avatar
                    micMemberInfoAvatar = micMemberInfo.getAvatar();
                    // read micMemberInfo.micPosition
                    micMemberInfoMicPosition = micMemberInfo.getMicPosition();
                }


                // read java.lang.String.valueOf(micMemberInfoMicPosition + 1)
                javaLangStringValueOfMicMemberInfoMicPosition1 = java.lang.String.valueOf(micMemberInfoMicPosition + 1);
        }
        // Either bit triggers the update, so the first pass after construction, driven by 0x2 from
        // invalidateAll, always sets both views.
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding.BindingAdapters.loadAvatar(this.avatarView, micMemberInfoAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, javaLangStringValueOfMicMemberInfoMicPosition1);
        }
    }
    // dirty flag: 0x1L micMemberInfo changed, 0x2L invalidateAll
    public long dirtyFlags = 0xffffffffffffffffL;
}
