/*
 * Abstract binding for a PK member slot that holds a position text, an avatar and a close icon.
 * Its abstract setMember is the one hook for a PkChatRoomMember, and each subclass decides what
 * setting a member does.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.room.pk.bean.PkChatRoomMember;
import com.drameto.companion.room.wiget.AvatarView;

public abstract class PkMemberBaseBinding extends ViewDataBinding {
@NonNull
public final AvatarView avatar;

@NonNull
public final ImageView close;

@NonNull
public final TextView position;

public PkMemberBaseBinding(Object _bindingComponent, View _root,
                           TextView position, AvatarView avatar, ImageView close) {
    super(_bindingComponent, _root, 0);
    this.position = position;
    this.avatar = avatar;
    this.close = close;
}

public abstract void setMember(@Nullable PkChatRoomMember member);

}
