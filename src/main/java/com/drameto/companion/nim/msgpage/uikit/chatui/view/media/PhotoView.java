/*
 * An ImageView for one image of the media viewer. runPosted only invalidates the given view, so
 * its next frame is drawn again with whatever image and matrix it has.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows one image of the media viewer.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Work posted to the view: the photo is drawn again with its current image and matrix.
     */
    public static void runPosted(PhotoView view) {
        view.invalidate();
    }
}
