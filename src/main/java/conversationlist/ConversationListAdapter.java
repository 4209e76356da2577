package conversationlist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui.ClickDispatchListener;
import app.conversation.ConversationItem;
import app.databinding.BaseConversationBinding;
import viewholder.MessageViewHolder;

/**
 * Rows of the conversation list; a tap on a row or its avatar goes to itemListener.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    public final List<ConversationItem> items = new ArrayList<>();
    public MessageViewHolder.ItemListener itemListener;
    private boolean notifyEnabled = true;

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    /**
     * A conversation already listed is replaced in place; a new one is added at the end.
     */
    public void addItem(ConversationItem item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            items.set(index, item);
            if (notifyEnabled) {
                notifyItemChanged(index);
            }
        } else {
            items.add(item);
            if (notifyEnabled) {
                notifyItemInserted(items.size() - 1);
            }
        }
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseConversationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.team_view_holder_layout, parent, false);
        return new MessageViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        ConversationItem item = items.get(position);
        BaseConversationBinding binding = DataBindingUtil.getBinding(holder.itemView);
        ConversationInfo info = item.conversationInfo;
        UserInfo user = info.getUserInfo();
        binding.conversationNameTv.setText(user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : info.getContactId());
        holder.itemListener = itemListener;
        if (itemListener != null) {
            binding.avatarView.setOnClickListener(new ClickDispatchListener(holder, item, position, 1));
            holder.itemView.setOnClickListener(new ClickDispatchListener(holder, item, position, 1));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
