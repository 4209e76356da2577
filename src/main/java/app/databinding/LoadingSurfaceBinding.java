/*
 * Abstract holder for seven views of one layout: a cover image, a play icon, a progress indicator,
 * a Group, two text views and a SurfaceView. A subclass passes them in after mapping. The 0 given
 * to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class LoadingSurfaceBinding extends ViewDataBinding 
{
    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant and reads go to the field.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final SurfaceView surfaceView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    
    /**
     * Parameter order differs from field order. timeText and titleText are adjacent TextViews, so
     * a subclass call that swaps them still compiles.
     */
    public LoadingSurfaceBinding(final Object o, final View view, final ImageView coverImage, final LinearProgressIndicator progressBar, final ImageView playIcon, final Group contentGroup, final TextView timeText, final TextView titleText, final SurfaceView surfaceView) {
        super(o, view, 0);
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.playIcon = playIcon;
        this.contentGroup = contentGroup;
        this.timeText = timeText;
        this.titleText = titleText;
        this.surfaceView = surfaceView;
    }
    
    static {
        DEFAULT_VALUE = 0;
    }
}
