/*
 * Loads the emoji names from the app's assets once at construction and shows them in a
 * seven-column grid above a send button. Each grid cell gets its position as view id and a click
 * listener on this picker. onItemClick turns an id back into the emoji text for the
 * EmojiPickerListener set through show. The emojis list is fixed after construction, and the
 * adapter reads it for both count and content.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.view.emoji;

import com.gxqz.yeban.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ui.action.ActionClickListener;
import app.ui.action.SwitchClickRouterExtended;
import emoji.EmojiPickerListener;
import utils.EmojiUtils;

/**
 * The emoji panel under the chat input: a grid of the app's emoji (assets "emoji/", inserted as "[name]") and a send
 * button. The view id of a grid cell is the emoji's index.
 */
public class EmojiPickerView extends FrameLayout {
    /**
     * Null until show is called; clicks before that are ignored.
     */
    public EmojiPickerListener emojiListener;
    /**
     * Emoji texts in asset listing order; the index in this list is the grid position.
     */
    public final List<String> emojis = new ArrayList<>();

    public EmojiPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // A null listing leaves the list empty.
            String[] names = context.getAssets().list("emoji");
            if (names != null) {
                for (String name : names) {
                    if (name.endsWith(".png")) {
                        // Only PNG files count; smile.png becomes [smile] by cutting the
                        // four-character extension.
                        emojis.add("[" + name.substring(0, name.length() - 4) + "]");
                    }
                }
            }
        } catch (IOException ignored) {
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        RecyclerView grid = new RecyclerView(context);
        // Seven cells per row.
        grid.setLayoutManager(new GridLayoutManager(context, 7));
        grid.setAdapter(new EmojiAdapter());
        // Height 0 with weight 1 gives the grid all the height above the send button.
        column.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView send = new TextView(context);
        send.setId(R.id.chat_emoji_send);
        send.setText("发送");
        send.setPadding(24, 12, 24, 12);
        send.setGravity(Gravity.CENTER);
        send.setOnClickListener(new SwitchClickRouterExtended(this, 9));
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligns the send button to the end of the column.
        sendParams.gravity = Gravity.END;
        column.addView(send, sendParams);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void show(EmojiPickerListener listener) {
        emojiListener = listener;
    }

    /**
     * The emoji whose index is id goes to the listener.
     */
    public void onItemClick(int id) {
        // An id outside 0 to size minus 1, such as another view's id, is ignored, as is any click
        // while no listener is set.
        if (emojiListener != null && id >= 0 && id < emojis.size()) {
            emojiListener.insertEmoji(emojis.get(id));
        }
    }

    final class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cells are bare ImageViews; all content is set in onBindViewHolder.
            return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            // Set on every bind, so a recycled cell's id always matches its current position.
            view.setId(position);
            view.setImageDrawable(EmojiUtils.getEmojiDrawable(view.getContext(), emojis.get(position)));
            // A new listener is made per bind, bound to the picker rather than to the cell.
            view.setOnClickListener(new ActionClickListener(EmojiPickerView.this, 11));
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }
    }
}
