/*
 * Holds the views of one recommended room row in the leave-room dialog, with two bindable values:
 * a RoomPresenter and the RoomInfo for the row. The concrete subclass implements both setters.
 * This base only declares them and holds the views, which are set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.room.bean.RoomInfo;

import app.presenter.RoomPresenter;

/**
 * Base of the recommended room row of the leave-room dialog (delegate_leave_room_recommend_room).
 */
public abstract class RoomItemBindingBase2 extends ViewDataBinding {
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView roomAvatar;
    /**
     * slot0 to slot9 are ten separate ImageView fields rather than an array, so code that walks
     * them must name each one.
     */
    @NonNull
    public final ImageView slot0;
    @NonNull
    public final ImageView slot1;
    @NonNull
    public final ImageView slot2;
    @NonNull
    public final ImageView slot3;
    @NonNull
    public final ImageView slot4;
    @NonNull
    public final ImageView slot5;
    @NonNull
    public final ImageView slot6;
    @NonNull
    public final ImageView slot7;
    @NonNull
    public final ImageView slot8;
    @NonNull
    public final ImageView slot9;
    @NonNull
    public final TextView heatText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected RoomPresenter mPresenter;
    @Bindable
    protected RoomInfo mRoomInfo;

    /**
     * The slots arrive in numeric order right after roomAvatar. All of them are ImageViews, so a
     * misordered argument still compiles and binds the wrong slot.
     */
    protected RoomItemBindingBase2(Object bindingComponent, View root, ImageView badge,
            ImageView roomAvatar, ImageView slot0, ImageView slot1, ImageView slot2, ImageView slot3,
            ImageView slot4, ImageView slot5, ImageView slot6, ImageView slot7, ImageView slot8,
            ImageView slot9, TextView heatText, TextView titleText) {
        super(bindingComponent, root, 0);
        this.badge = badge;
        this.roomAvatar = roomAvatar;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
        this.slot9 = slot9;
        this.heatText = heatText;
        this.titleText = titleText;
    }

    /**
     * Both setters accept null; how a null presenter or room is handled is up to the subclass.
     */
    public abstract void setPresenter(@Nullable RoomPresenter presenter);

    public abstract void setRoomInfo(@Nullable RoomInfo roomInfo);
}
