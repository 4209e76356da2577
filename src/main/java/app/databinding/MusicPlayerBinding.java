/*
 * Concrete binding for a music player screen with 14 view slots; it forwards ten of them to its
 * parent and wires one click listener onto five views. setVariable routes id 2 to
 * setClickListener, which stores the listener, sets dirty bit 0x1, notifies observers and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags and
 * clears them under the lock, then reapplies the listener to all five views if either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

public final class MusicPlayerBinding extends SearchPanelBinding {

    /**
     * Only slots 6 to 13 come from view ids; slots 1 to 5 have no entry here and are filled from
     * the views' binding tags, which the constructor then clears.
     */
    @Nullable
    public static final SparseIntArray indexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        indexMap.put(R.id.image_bg, 6);
        indexMap.put(R.id.transparent_view, 7);
        indexMap.put(R.id.title_layout, 8);
        indexMap.put(R.id.music_box_layout, 9);
        indexMap.put(R.id.song_name, 10);
        indexMap.put(R.id.artist_name, 11);
        indexMap.put(R.id.empty_bg, 12);
        indexMap.put(R.id.recycler_view, 13);
    }

    public MusicPlayerBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // 14 slots: 0 is the root RelativeLayout, 1 to 13 are its children.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, indexMap));
    }

    private MusicPlayerBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[10]
                , (View) bindings[7]
        );
        ImageView imageBg = (ImageView) bindings[6];
        LinearLayout musicBoxLayout = (LinearLayout) bindings[9];
        RelativeLayout titleLayout = (RelativeLayout) bindings[8];
        // Clears the tags of the five views that later receive the click listener, and the root's
        // tag as well.
        titleView.setTag(null);
        avatarView.setTag(null);
        leftIcon.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        rightIcon.setTag(null);
        moreIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // A value that is not a View.OnClickListener throws ClassCastException here; null
            // passes the cast.
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable final View.OnClickListener _listener) {
        this.mClickListener = _listener;
        synchronized(this) {
            // Bit 0x1 records a new listener; it is set under the same lock that executeBindings
            // uses to read and reset the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long localizedDirtyFlags;
        synchronized (this) {
            localizedDirtyFlags = this.dirtyFlags;
            // Copying and then zeroing means a setter called during the pass marks a fresh rebind
            // instead of being lost.
            this.dirtyFlags = 0;
        }
        final View.OnClickListener clickListener = mClickListener;
        // Example: after construction the flags are 0x2, and setClickListener makes them 0x3; this
        // pass reads 0x3, and 0x3 & 0x3 is nonzero, so all five views get the listener, even a
        // null one.
        if ((localizedDirtyFlags & 0x3L) != 0x0)  {
            titleView.setOnClickListener(clickListener);
            avatarView.setOnClickListener(clickListener);
            leftIcon.setOnClickListener(clickListener);
            rightIcon.setOnClickListener(clickListener);
            moreIcon.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone still passes the 0x3 mask, so a full invalidation reapplies the
            // listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
