/*
 * Holds direct references to the six views of an avatar card, one image, two circular avatars and
 * three text views, so code that inflates the layout reaches them through fields instead of
 * looking each one up by id. A subclass supplies every view through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drameto.common.widget.CircleImageView;

public abstract class AvatarCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CircleImageView leftAvatar;
    @NonNull
    public final CircleImageView rightAvatar;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final TextView tagView;

    public AvatarCardBinding(Object _bindingComponent, View _root
        , ImageView imageView
        , CircleImageView leftAvatar
        , CircleImageView rightAvatar
        , TextView nameView
        , TextView infoView
        , TextView tagView
    ) {
        // Passing 0 as the local field count tells ViewDataBinding that no observable fields are
        // tracked, so no change listeners are set up.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.nameView = nameView;
        this.infoView = infoView;
        this.tagView = tagView;
    }
}
