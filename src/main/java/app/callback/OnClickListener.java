/*
 * Click listener that a binding creates with its own source id, so one binding can serve many
 * views: a click calls back into the Listener with that id.
 */
package app.callback;

import android.view.View;

/**
 * A click listener that reports which bound view was clicked to its binding, by the source id the
 * binding gave it (the data-binding compiler generates this per app).
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId);
    }

    /** Bindings override one of the two methods. */
    public interface Listener {
        /**
         * By default this forwards to onClick(int), so a binding may override either method; if it
         * overrides neither, a click does nothing.
         */
        default void _internalCallbackOnClick(int sourceId) {
            onClick(sourceId);
        }

        default void onClick(int sourceId) {
        }
    }
}
