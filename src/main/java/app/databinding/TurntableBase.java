/*
 * Holds the turntable layout's views for a data-binding subclass, which inflates the layout and
 * passes each view in. The constructor only stores references and draws, measures or listens to
 * nothing itself. One view is reachable under two field names. The click listener is exposed as a
 * bindable property, so the layout's click expressions use whatever listener a subclass assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.game.turntable.TurntableView;

/**
 * Base of the turntable dialog binding (fragment_turntable).
 */
public abstract class TurntableBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final ImageView ivTtGold;
    @NonNull
    public final ImageView glowIcon;
    @NonNull
    public final ImageView ttBackground;
    @NonNull
    public final ImageView frameIcon;
    @NonNull
    public final ImageView pointerIcon;
    @NonNull
    public final ImageView sectorIcon;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ImageView extraIcon;
    @NonNull
    public final ImageView ivTurnTable;
    @NonNull
    public final ImageView wheelIcon;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView textGold;
    @NonNull
    public final TextView keyText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TurntableView vTurnTable;
    @Bindable
    protected View.OnClickListener clickListener;

    protected TurntableBase(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ImageView centerIcon, ImageView ivTtGold, ImageView glowIcon, ImageView ttBackground,
            ImageView frameIcon, ImageView pointerIcon, ImageView sectorIcon, ImageView actionIcon,
            ImageView extraIcon, ImageView ivTurnTable, ImageView wheelIcon,
            LinearLayout buttonLayout, TextView textGold, ImageView closeIcon,
            TurntableView vTurnTable) {
        // The 0 is ViewDataBinding's count of observable local fields, so this base watches no
        // observable variables.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.centerIcon = centerIcon;
        this.ivTtGold = ivTtGold;
        this.glowIcon = glowIcon;
        this.ttBackground = ttBackground;
        this.frameIcon = frameIcon;
        this.pointerIcon = pointerIcon;
        this.sectorIcon = sectorIcon;
        this.actionIcon = actionIcon;
        this.extraIcon = extraIcon;
        this.ivTurnTable = ivTurnTable;
        this.wheelIcon = wheelIcon;
        this.buttonLayout = buttonLayout;
        this.textGold = textGold;
        // keyText is given the textGold view, so both fields are one TextView, and text set
        // through either replaces the other.
        this.keyText = textGold;
        this.closeIcon = closeIcon;
        this.vTurnTable = vTurnTable;
    }
}
