/*
 * Shows chat messages in a vertical RecyclerView whose MessageAdapter keeps ChatMessageItem rows
 * in a plain list, with new ones appended at the end. updateMessage matches an incoming IMMessage
 * to a row by its uuid. It either replaces that row or appends a new one and scrolls to it.
 * refreshMessage only redraws a row that is already in the list. Voice messages get their own row
 * type, with an AudioMessageHolder that plays them on tap. Every other type is drawn as text at
 * the end side for the current user's messages and at the start side for others, and images and
 * videos open full screen.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.view.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.drameto.companion.nim.msgpage.uikit.chatui.page.WatchBaseActivity;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;

import java.util.ArrayList;
import java.util.List;

import app.cache.UserCache;
import app.chat.ChatMessageItem;
import app.ui.action.ItemClickListener;
import app.ui.action.SwitchClickRouterExtended;
import app.ui.listeners.AudioMessageHolder;
import app.databinding.AnimationTimeBinding;
import app.databinding.ChatMessageTextBinding;

/**
 * The list of messages of a chat, oldest first.
 */
public class ChatMessageListView extends RecyclerView {
    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    @NonNull
    @Override
    public MessageAdapter getAdapter() {
        // Only a MessageAdapter may be set on this view; any other adapter type makes this cast
        // throw ClassCastException.
        return (MessageAdapter) super.getAdapter();
    }

    public void refreshMessage(ChatMessageItem item) {
        // No payload is passed, so the whole row is rebound. An item that is not in the list is
        // ignored.
        getAdapter().refreshMessage(item, null);
    }

    /**
     * Replaces the row of the same message, or appends the message and scrolls to it.
     */
    public void updateMessage(IMMessage message) {
        MessageAdapter adapter = getAdapter();
        // Matching is by uuid, so another IMMessage object with the same uuid replaces its row
        // instead of adding a second one.
        ChatMessageItem old = adapter.findMessage(message.getUuid());
        // A new item is built in both cases, so a replaced row also picks up any new content of
        // the message.
        ChatMessageItem item = new ChatMessageItem(new IMMessageInfo(message));
        if (old != null) {
            // old came out of items, so indexOf finds its position here.
            int index = adapter.items.indexOf(old);
            adapter.items.set(index, item);
            adapter.notifyItemChanged(index);
        } else {
            adapter.items.add(item);
            // With 3 rows the new one is at index 2, which is the size minus one after adding.
            adapter.notifyItemInserted(adapter.items.size() - 1);
            // Every appended message scrolls the list to its last row.
            scrollToPosition(adapter.items.size() - 1);
        }
    }

    public static class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
        public final List<ChatMessageItem> items = new ArrayList<>();

        /**
         * A linear scan that returns the first match, or null when nothing matches or the list is
         * empty. A null uuid matches only a row whose message uuid is also null, since
         * TextUtils.equals treats two nulls as equal.
         */
        public ChatMessageItem findMessage(String uuid) {
            for (ChatMessageItem item : items) {
                if (TextUtils.equals(item.messageData.getMessage().getUuid(), uuid)) {
                    return item;
                }
            }
            return null;
        }

        public void refreshMessage(ChatMessageItem item, Object payload) {
            // indexOf compares with equals, so the caller must pass an item from the list; any
            // other item is ignored without a redraw.
            int index = items.indexOf(item);
            if (index >= 0) {
                notifyItemChanged(index, payload);
            }
        }

        /**
         * 1 for a voice message, which has a row of its own; 0 for the others.
         */
        @Override
        public int getItemViewType(int position) {
            return items.get(position).messageData.getMessage().getMsgType() == MsgTypeEnum.audio ? 1 : 0;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                // Inflated with attachToParent false, as RecyclerView requires, so the
                // RecyclerView adds the row itself.
                AnimationTimeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.chat_message_audio_view_holder, parent, false);
                // One AudioMessageHolder per voice row, tied to its image view and reused for
                // every message later bound to this holder.
                AudioMessageHolder audio = new AudioMessageHolder(binding.leftImage);
                // the play animation shows until the message ends or another one plays
                audio.setPlayListener(player -> binding.leftImage.setImageDrawable(null));
                return new Holder(binding, audio);
            }
            ChatMessageTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.chat_message_text_view_holder, parent, false);
            return new Holder(binding, null);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ChatMessageItem item = items.get(position);
            // A message is the user's own when its sender account equals UserCache's current uid;
            // two nulls also count as a match.
            boolean mine = TextUtils.equals(item.messageData.getMessage().getFromAccount(), UserCache.getCurrentUid());
            // Only rows of type 1 carry an audio holder, so this test picks voice rows. They
            // return early and never get the media or team click.
            if (holder.audio != null) {
                // a voice row plays its message when tapped
                ((AnimationTimeBinding) holder.binding).titleText.setText(item.text());
                ((RelativeLayout) holder.itemView).setGravity(mine ? Gravity.END : Gravity.START);
                // The holder is pointed at this row's item on every bind, because holders are
                // reused across positions.
                holder.audio.setCurrentMessage(item);
                // A new listener carrying this item replaces the one left from the message the row
                // showed before.
                holder.itemView.setOnClickListener(new ItemClickListener(holder.audio, item, 1));
                return;
            }
            ChatMessageTextBinding binding = (ChatMessageTextBinding) holder.binding;
            binding.text.setText(item.text());
            ((FrameLayout.LayoutParams) binding.text.getLayoutParams()).gravity = mine ? Gravity.END : Gravity.START;
            IMMessage message = item.messageData.getMessage();
            // Only images and videos count as media. All other non-voice types show just their
            // text.
            boolean media = message.getMsgType() == MsgTypeEnum.image || message.getMsgType() == MsgTypeEnum.video;
            // an image or a video opens full screen; an own team message its read state
            boolean ownTeam = mine && message.getSessionType() == SessionTypeEnum.Team;
            // Setting null for plain messages clears a listener left from a recycled media or team
            // row. A message that is both media and the user's own team message opens full screen,
            // because media is checked first.
            holder.itemView.setOnClickListener(media ? v -> WatchBaseActivity.launch(v.getContext(), message)
                    : ownTeam ? new SwitchClickRouterExtended(item, 12) : null);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static final class Holder extends RecyclerView.ViewHolder {
            /**
             * Stored as ViewDataBinding and cast by row type in onBindViewHolder:
             * AnimationTimeBinding for voice rows and ChatMessageTextBinding otherwise.
             */
            public final ViewDataBinding binding;
            /**
             * The player of a voice row; null for other rows.
             */
            public final AudioMessageHolder audio;

            Holder(ViewDataBinding binding, AudioMessageHolder audio) {
                super(binding.getRoot());
                this.binding = binding;
                this.audio = audio;
            }
        }
    }
}
