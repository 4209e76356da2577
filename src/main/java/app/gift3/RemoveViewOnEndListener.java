/*
 * Ties the lifetime of one child layout of a GiftOverlayView to an animation: the layout stays in
 * the overlay until that animation's end callback fires.
 */
package app.gift3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.LinearLayout;

/** Removes the given layout from the overlay once its animation ends. */
public final class RemoveViewOnEndListener extends AnimatorListenerAdapter {

    public final GiftOverlayView overlay;
    public final LinearLayout layout;

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Runs on a normal end and also after a cancel, since Animator calls onAnimationEnd after
        // onAnimationCancel.
        this.overlay.removeView(this.layout);
    }

    public RemoveViewOnEndListener(GiftOverlayView overlay, LinearLayout layout) {
        this.overlay = overlay;
        this.layout = layout;
    }
}
