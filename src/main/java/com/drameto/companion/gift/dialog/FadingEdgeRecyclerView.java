/*
 * A RecyclerView that keeps the default fading-edge strength on the top, bottom and right, but
 * reports zero for the left edge. As a result, no fade is drawn on the left side even when
 * horizontal fading edges are enabled.
 */
package com.drameto.companion.gift.dialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FadingEdgeRecyclerView extends RecyclerView {

    /**
     * Only the (Context, AttributeSet) constructor exists, so the view can be inflated from layout
     * XML but not built in code with a Context alone.
     */
    public FadingEdgeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return super.getBottomFadingEdgeStrength();
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        // A strength of 0 suppresses the left fade regardless of scroll position.
        return 0f;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return super.getRightFadingEdgeStrength();
    }
}
