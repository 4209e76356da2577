/*
 * Shows message search results as single lines of text. setData replaces the whole list and
 * redraws every row. Each bound row gets a click handler that reports its ChatMessageItem to
 * itemClickListener. Holders keep their data binding, so binding a row needs no view lookup.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

import java.util.ArrayList;
import java.util.List;

import app.chat.ChatMessageItem;
import app.databinding.ChatMessageTextBinding;

/**
 * Rows of a message search; a tap goes to itemClickListener.
 */
public class SearchMessageAdapter extends RecyclerView.Adapter<SearchMessageAdapter.Holder> {
    public final List<ChatMessageItem> items = new ArrayList<>();
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(ChatMessageItem item);
    }

    /**
     * The items are copied, so later changes to the caller's list are not seen here; a null list
     * leaves the adapter empty.
     */
    public void setData(List<ChatMessageItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        ChatMessageTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.chat_message_text_view_holder, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChatMessageItem item = items.get(position);
        holder.binding.text.setText(item.text());
        // itemClickListener is read at click time, so a listener set after binding still gets the
        // tap; while it is null, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ChatMessageTextBinding binding;

        Holder(ChatMessageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
