/*
 * Abstract binding for a contact detail layout that keeps nine child views as final, non-null
 * fields: one avatar, three FrameLayout containers, four TextViews and one ImageView. A subclass
 * finds the views in the inflated layout and hands them to the constructor in its fixed parameter
 * order. Several neighbouring parameters share a type, so a swapped argument still compiles but
 * binds the wrong view to a field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public abstract class BaseContactDetailBinding extends ViewDataBinding {
    @NonNull
    public final ContactAvatarView avatarView;
    @NonNull
    public final FrameLayout containerOne;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final FrameLayout containerTwo;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final FrameLayout containerThree;
    /**
     * Passing 0 as the local field count means the base tracks no observable fields for this
     * binding.
     */
    public BaseContactDetailBinding(final Object _bindingComponent, final View _root
        , final ContactAvatarView avatarView
        , final FrameLayout containerOne
        , final TextView textOne
        , final ImageView imageOne
        , final TextView textTwo
        , final TextView textThree
        , final FrameLayout containerTwo
        , final TextView textFour
        , final FrameLayout containerThree
    ) { super(_bindingComponent, _root, 0); this.avatarView = avatarView;
        this.containerOne = containerOne;
        this.textOne = textOne;
        this.imageOne = imageOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.containerTwo = containerTwo;
        this.textFour = textFour;
        this.containerThree = containerThree; }
    
    public static final int UNUSED_FLAG = 0;
}
