/*
 * Binding for the video player view. It passes all seven views to LoadingSurfaceBinding and also
 * keeps five of them in fields declared here.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Base of the video player binding (chat_simple_player_view).
 */
public abstract class ProgressPageBinding extends LoadingSurfaceBinding {
    @NonNull
    public final ImageView ivNav;
    @NonNull
    public final ImageView ivReport;
    @NonNull
    public final Group group;
    @NonNull
    public final TextView tvEffectName;
    @NonNull
    public final TextView tvWaiting;

    protected ProgressPageBinding(Object bindingComponent, View root, ImageView ivNav,
            LinearProgressIndicator progressBar, ImageView ivReport, Group group,
            TextView tvEffectName, TextView tvWaiting, SurfaceView surfaceView) {
        // ivNav, ivReport, group, tvEffectName and tvWaiting are then stored again in this class's
        // fields. progressBar and surfaceView are not stored here.
        super(bindingComponent, root, ivNav, progressBar, ivReport, group, tvEffectName, tvWaiting, surfaceView);
        this.ivNav = ivNav;
        this.ivReport = ivReport;
        this.group = group;
        this.tvEffectName = tvEffectName;
        this.tvWaiting = tvWaiting;
    }
}
