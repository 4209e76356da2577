/*
 * Exposes the views of the PK win result dialog, plus a click listener slot, on top of
 * DialogPkResultBinding. The constructor passes confirmButton and a zero local field count to the
 * superclass, then stores every view, keeping confirmButton under a second name. The listener
 * field is @Bindable: the concrete binding implements setClickListener, and getClickListener reads
 * the protected field back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

import databinding.DialogPkResultBinding;

/**
 * Base of the PK win result dialog binding (dialog_pk_team_result_win).
 */
public abstract class AbstractPkResultBinding extends DialogPkResultBinding {
    @NonNull
    public final SVGAImageView svgaView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView ivResultIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvContributors;
    @NonNull
    public final RecyclerView rvMembers;
    @NonNull
    public final TextView tvPkContent;
    @NonNull
    public final TextView confirmButton;
    /**
     * The same TextView as confirmButton, because the constructor assigns one argument to both
     * fields; a text or listener set through either name applies to the one view.
     */
    @NonNull
    public final TextView tvCloseButton;
    @NonNull
    public final TextView tvWinScore;
    @NonNull
    public final TextView tvResultLabel;
    @NonNull
    public final TextView tvResultTitle;
    @NonNull
    public final View vLineBottom;
    /**
     * Java leaves this null until a setter stores a listener; getClickListener returns whatever it
     * holds at that moment.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected AbstractPkResultBinding(Object bindingComponent, View root, SVGAImageView svgaView,
            ImageView closeButton, ImageView ivResultIcon, ProgressBar progressBar,
            RecyclerView rvContributors, RecyclerView rvMembers, TextView tvPkContent,
            TextView confirmButton, TextView tvWinScore, TextView tvResultLabel,
            TextView tvResultTitle, View vLineBottom) {
        // confirmButton is given to the DialogPkResultBinding constructor as well as kept in this
        // class's own confirmButton and tvCloseButton fields.
        super(bindingComponent, root, 0, confirmButton);
        this.svgaView = svgaView;
        this.closeButton = closeButton;
        this.ivResultIcon = ivResultIcon;
        this.progressBar = progressBar;
        this.rvContributors = rvContributors;
        this.rvMembers = rvMembers;
        this.tvPkContent = tvPkContent;
        this.confirmButton = confirmButton;
        this.tvCloseButton = confirmButton;
        this.tvWinScore = tvWinScore;
        this.tvResultLabel = tvResultLabel;
        this.tvResultTitle = tvResultTitle;
        this.vLineBottom = vLineBottom;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
