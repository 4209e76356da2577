/*
 * A RecyclerView adapter that keeps ConversationItems sorted newest first by their info's time and
 * binds each one into team_view_holder_layout. addItem does the sorted insert and, unless
 * notifications are off, reports an insert or a move. Binding picks the display name, formats the
 * time and the unread count, and wires clicks to itemListener through ClickDispatchListener.
 */
package conversationlist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.chat.ChatMessageItem;
import app.chat.ui.ClickDispatchListener;
import app.conversation.ConversationItem;
import app.databinding.BaseConversationBinding;
import viewholder.MessageViewHolder;

/**
 * Rows of the conversation list: name, last message, time and unread count; a tap on a row or its
 * avatar and a long press go to itemListener.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    public final List<ConversationItem> items = new ArrayList<>();
    public MessageViewHolder.ItemListener itemListener;
    /**
     * When false, addItem only changes items, and the caller must refresh the RecyclerView itself
     * once the batch is done.
     */
    private boolean notifyEnabled = true;

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    /**
     * Lists a conversation by the time of its last message, newest first; one already listed
     * moves to its new place.
     */
    public void addItem(ConversationItem item) {
        // indexOf matches through ConversationItem.equals, so a re-added item moves only if equals
        // finds the earlier entry; otherwise it appears twice.
        int old = items.indexOf(item);
        if (old >= 0) {
            items.remove(old);
        }
        int index = 0;
        // Stops at the first strictly older item, so an item whose time equals existing ones goes
        // after them; for example, times [9, 5, 3] with a new 5 give index 2 and [9, 5, 5, 3].
        while (index < items.size() && items.get(index).conversationInfo.getTime() >= item.conversationInfo.getTime()) {
            index++;
        }
        items.add(index, item);
        if (!notifyEnabled) {
            return;
        }
        if (old < 0) {
            notifyItemInserted(index);
        } else {
            // A move alone does not rebind the row, so notifyItemChanged refreshes its text as
            // well; this runs even when old equals index.
            notifyItemMoved(old, index);
            notifyItemChanged(index);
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
        // The name falls back from the user's name, to the team's name, to the contact id.
        binding.conversationNameTv.setText(user != null && !TextUtils.isEmpty(user.getName()) ? user.getName()
                : info.getTeamInfo() != null ? info.getTeamInfo().getName() : info.getContactId());
        binding.conversationMessageTv.setText(summary(info));
        // A time of 0 shows blank; any other time is shown as month-day hour:minute in the
        // device's default time zone.
        binding.conversationTime.setText(info.getTime() == 0 ? ""
                : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(info.getTime())));
        int unread = info.getUnreadCount();
        // Counts above 99 show as "99+"; for example, 150 shows "99+", and 0 hides the badge.
        binding.conversationUnreadTv.setText(unread > 99 ? "99+" : String.valueOf(unread));
        binding.conversationUnreadTv.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Copied to the holder on every bind, so a listener set later takes effect from the next
        // bind; with a null listener, no click handlers are attached.
        holder.itemListener = itemListener;
        if (itemListener != null) {
            binding.avatarView.setOnClickListener(new ClickDispatchListener(holder, item, position, 1));
            holder.itemView.setOnClickListener(new ClickDispatchListener(holder, item, position, 1));
            // The long press reads the holder's current position, while the click dispatchers keep
            // the position captured at bind time.
            holder.itemView.setOnLongClickListener(v -> itemListener.onLongClick(item, holder.getBindingAdapterPosition()));
        }
    }

    /**
     * The last message of the conversation as one line.
     */
    static String summary(ConversationInfo info) {
        if (info.getMsgType() == null) {
            return "";
        }
        // A non-null media label wins; only when there is none does the text-or-placeholder choice
        // apply.
        String media = ChatMessageItem.mediaLabel(info.getMsgType());
        if (media != null) {
            return media;
        }
        return info.getMsgType() == MsgTypeEnum.text ? info.getContent() : "[消息]";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
