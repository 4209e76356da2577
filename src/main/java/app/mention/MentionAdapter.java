/*
 * Shows team members as rows inflated from the chat mention layout, each row showing the member's
 * base-info name. userList and mentionItemListener are public fields that the owner sets, and a
 * tapped row hands its member to the listener.
 */
package app.mention;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam;

import java.util.List;

import app.databinding.ContactAvatarBindingBase;

/**
 * Team members offered after "@"; a tap on a row goes to mentionItemListener.
 */
public class MentionAdapter extends RecyclerView.Adapter<MentionAdapter.Holder> {
    public List<UserInfoWithTeam> userList;
    public MentionItemListener mentionItemListener;

    public interface MentionItemListener {
        void onItemPick(UserInfoWithTeam item);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ContactAvatarBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.chat_message_ait_contact_view_holder, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // getItemCount reports 0 for a null list, so binds run only while userList is set.
        UserInfoWithTeam item = userList.get(position);
        holder.binding.nameText.setText(item.getBaseInfo().getName());
        // Each bind replaces the row's listener with one for the current item. The listener field
        // is read at tap time, so a listener set after binding still gets the pick.
        holder.itemView.setOnClickListener(v -> {
            if (mentionItemListener != null) {
                mentionItemListener.onItemPick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return userList == null ? 0 : userList.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ContactAvatarBindingBase binding;

        Holder(ContactAvatarBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
