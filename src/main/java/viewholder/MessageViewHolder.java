/*
 * The holder only carries the row view and a listener slot; whoever binds it must assign
 * itemListener, which is null until then.
 */
package viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.conversation.ConversationItem;

/**
 * A row of the conversation list; avatar clicks and long presses go to itemListener.
 */
public class MessageViewHolder extends RecyclerView.ViewHolder {
    public ItemListener itemListener;

    public MessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public interface ItemListener {
        void onAvatarClick(ConversationItem item, int position);

        /**
         * A long press on the row; true when handled.
         */
        default boolean onLongClick(ConversationItem item, int position) {
            return false;
        }
    }
}
