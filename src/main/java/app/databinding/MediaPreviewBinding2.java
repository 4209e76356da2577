/*
 * Abstract holder for a circular loading indicator, an image view and a photo view from one
 * layout, passed in by a subclass. The base tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.media.PhotoView;

public abstract class MediaPreviewBinding2 extends ViewDataBinding 
{
    /**
     * Set to 0 in the static block, not at declaration, so it is read from the field rather than
     * inlined as a constant.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final CircularProgressIndicator loadingIndicator;
    @NonNull
    public final PhotoView photoView;
    
    public MediaPreviewBinding2(final Object o, final View view, final CircularProgressIndicator loadingIndicator, final AppCompatImageView imageView, final PhotoView photoView) {
        super(o, view, 0);
        this.loadingIndicator = loadingIndicator;
        this.imageView = imageView;
        this.photoView = photoView;
    }
    
    static {
        DEFAULT_VALUE = 0;
    }
}
