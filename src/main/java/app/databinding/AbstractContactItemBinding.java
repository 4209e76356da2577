/*
 * Keeps the four views of one search result row (avatar, message, name and time) as public final
 * fields, each stored once by the constructor. The binding registers no observable fields, so a
 * row is filled by writing to these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

/**
 * Base of the chat search result row binding (chat_search_item_layout).
 */
public abstract class AbstractContactItemBinding extends ViewDataBinding {
    @NonNull
    public final ContactAvatarView avatarView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;

    protected AbstractContactItemBinding(Object bindingComponent, View root,
            ContactAvatarView avatarView, TextView messageText, TextView nameText, TextView timeText) {
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.messageText = messageText;
        this.nameText = nameText;
        this.timeText = timeText;
    }
}
