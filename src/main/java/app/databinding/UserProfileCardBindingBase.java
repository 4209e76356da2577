/*
 * Holds the nine views of the user tags layout for a data-binding subclass. Each constructor
 * argument goes to the field of the same name, and none is shared or checked for null. The
 * nameplate container, the level, gender, official and nameplate images and the two texts are
 * exposed as final fields, so callers set their content directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the user tags binding (view_tags).
 */
public abstract class UserProfileCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clUserNameplateContainer;
    @NonNull
    public final ImageView ivCharmLevel;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final ImageView ivGuestCardLevel;
    @NonNull
    public final ImageView ivOfficial;
    @NonNull
    public final ImageView ivUserNameplate;
    @NonNull
    public final ImageView ivWealthLevel;
    @NonNull
    public final TextView tvIvUserNameplateNick;
    @NonNull
    public final TextView nameText;

    protected UserProfileCardBindingBase(Object bindingComponent, View root,
            ConstraintLayout clUserNameplateContainer, ImageView ivCharmLevel, ImageView ivGender,
            ImageView ivGuestCardLevel, ImageView ivOfficial, ImageView ivUserNameplate,
            ImageView ivWealthLevel, TextView tvIvUserNameplateNick, TextView nameText) {
        // The 0 tells ViewDataBinding there are no observable local fields, so nothing here
        // triggers a rebind.
        super(bindingComponent, root, 0);
        this.clUserNameplateContainer = clUserNameplateContainer;
        this.ivCharmLevel = ivCharmLevel;
        this.ivGender = ivGender;
        this.ivGuestCardLevel = ivGuestCardLevel;
        this.ivOfficial = ivOfficial;
        this.ivUserNameplate = ivUserNameplate;
        this.ivWealthLevel = ivWealthLevel;
        this.tvIvUserNameplateNick = tvIvUserNameplateNick;
        this.nameText = nameText;
    }
}
