/*
 * Holds the views of the team PK tie result dialog and the click listener bound to it. A subclass
 * implements setClickListener, and setHandlers is a second entry point that forwards to it.
 * getClickListener and getHandlers both read the same clickListener field, so whichever pair of
 * names a caller uses, it sees the value the other pair set.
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

import databinding.DialogPkResultTieBinding;

/**
 * Base of the PK tie result dialog binding (dialog_pk_team_result_tie).
 */
public abstract class DialogPkTeamResultTieBinding extends DialogPkResultTieBinding {
    @NonNull
    public final SVGAImageView svgaView;
    @NonNull
    public final ImageView clickImage;
    @NonNull
    public final ProgressBar progressBlue;
    @NonNull
    public final ProgressBar progressRed;
    @NonNull
    public final RecyclerView rvBlueTeam;
    @NonNull
    public final RecyclerView rvRedTeam;
    @NonNull
    public final TextView tvPkContent;
    @NonNull
    public final TextView clickText;
    @NonNull
    public final TextView tvBlueScore;
    @NonNull
    public final TextView tvRedScore;
    @NonNull
    public final View vLineBottom;
    /**
     * Read by both getters; it stays null until a value is assigned.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected DialogPkTeamResultTieBinding(Object bindingComponent, View root,
            SVGAImageView svgaView, ImageView clickImage, ProgressBar progressBlue,
            ProgressBar progressRed, RecyclerView rvBlueTeam, RecyclerView rvRedTeam,
            TextView tvPkContent, TextView clickText, TextView tvBlueScore, TextView tvRedScore,
            View vLineBottom) {
        // clickText is handed to DialogPkResultTieBinding and also kept in this class's own field,
        // so both levels refer to the same TextView. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, clickText);
        this.svgaView = svgaView;
        this.clickImage = clickImage;
        this.progressBlue = progressBlue;
        this.progressRed = progressRed;
        this.rvBlueTeam = rvBlueTeam;
        this.rvRedTeam = rvRedTeam;
        this.tvPkContent = tvPkContent;
        this.clickText = clickText;
        this.tvBlueScore = tvBlueScore;
        this.tvRedScore = tvRedScore;
        this.vLineBottom = vLineBottom;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /** The dialog sets itself as the handler of both close buttons. */
    public void setHandlers(@Nullable View.OnClickListener handlers) {
        setClickListener(handlers);
    }
    
    /**
     * Returns the field directly rather than calling getClickListener, and gives the same value.
     */
    @Nullable
    public View.OnClickListener getHandlers() {
        return clickListener;
    }
}
