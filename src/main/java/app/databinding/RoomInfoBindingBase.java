/*
 * Binding for the room tag bar. It passes six views to MoreMenuBinding and keeps three containers
 * in its own fields, along with a bindable click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * Base of the room tag bar binding (view_room_tag_list).
 */
public abstract class RoomInfoBindingBase extends MoreMenuBinding {
    @NonNull
    public final FrameLayout topContainer;
    @NonNull
    public final LinearLayout noticeContainer;
    @NonNull
    public final LinearLayout musicContainer;
    /**
     * Protected, and this class has no setter for it, so only a subclass can assign it.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected RoomInfoBindingBase(Object bindingComponent, View root, FrameLayout topContainer,
            ImageView rank1, ImageView rank2, ImageView rank3, LinearLayout noticeContainer,
            LinearLayout musicContainer) {
        // rank1 to rank3 go only to the superclass; no field here holds them.
        super(bindingComponent, root, topContainer, rank1, rank2, rank3, noticeContainer, musicContainer);
        this.topContainer = topContainer;
        this.noticeContainer = noticeContainer;
        this.musicContainer = musicContainer;
    }
}
