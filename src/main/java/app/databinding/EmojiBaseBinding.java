/*
 * Abstract binding holding a single emoji ImageView. The 0 passed to ViewDataBinding means it
 * tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmojiBaseBinding extends ViewDataBinding {
public static final int DEFAULT_ID;

static {
    DEFAULT_ID = 0;
}

@NonNull
public final ImageView emoji;

public EmojiBaseBinding(Object _bindingComponent, View _root,
                        ImageView emoji) {
    super(_bindingComponent, _root, 0);
    this.emoji = emoji;
}

}
