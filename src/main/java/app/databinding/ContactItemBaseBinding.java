/*
 * Abstract holder that keeps four row views (a number, an avatar, a name and a count) as final
 * fields and also passes them to the parent constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ContactItemBaseBinding extends ItemRankingUserListBinding {
    
    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView nameText;

    public ContactItemBaseBinding(Object bindingComponent, View root,
                                     ImageView avatarView, TextView numberText,
                                     TextView countText, TextView nameText) {
        // The parent receives the views in a different order than this constructor takes them:
        // number, avatar, name, count. The 0 is the count of observable fields.
        super(bindingComponent, root, 0, numberText, avatarView, nameText, countText);
        this.avatarView = avatarView;
        this.numberText = numberText;
        this.countText = countText;
        this.nameText = nameText;
    }
}
