/*
 * RecyclerView adapter that shows a row of action items as radio buttons, each cell taking an
 * equal share of the display width. It keeps its own copy of the items. setItemSelected changes
 * one item's selected state and rebinds only that row, and the disabled flag dims and blocks every
 * cell bound after it is set. Cell clicks go through ClickDispatchListener with type 0, which
 * forwards them to the item and the shared listener.
 */
package app.chat.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.netease.yunxin.kit.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import actions.ActionClickListener;
import app.databinding.RadioFrameBinding;

public final class ActionItemAdapter extends RecyclerView.Adapter<ActionItemAdapter.ActionItemHolder> {
    /**
     * Copy of the list passed in; a null or empty input leaves it empty, and later adds or
     * removals on the caller's list are not seen.
     */
    public final ArrayList<ActionItem> items = new ArrayList<>();
    /**
     * Read only in onBindViewHolder, so a change shows only after the rows are rebound.
     */
    public boolean disabled = false;
    public final ActionClickListener listener;

    public ActionItemAdapter(List<ActionItem> items, ActionClickListener listener) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        this.listener = listener;
    }

    /**
     * Matches by action string using TextUtils.equals, so two null actions also match; only the
     * first match is updated and notified.
     */
    public void setItemSelected(String action, boolean selected) {
        for (int index = 0; index < getItemCount(); index++) {
            ActionItem item = items.get(index);
            if (TextUtils.equals(item.getAction(), action)) {
                item.setSelected(selected);
                notifyItemChanged(index);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ActionItemHolder holder, int position) {
        ActionItem item = items.get(position);
        if (item != null) {
            holder.binding.radioButton.setBackgroundResource(item.getIconResId());
            holder.binding.radioButton.setChecked(item.isSelected());
            holder.binding.radioButton.setEnabled(!disabled);
            // Disabled cells are drawn at half opacity as well as being non-clickable.
            holder.binding.radioButton.setAlpha(disabled ? 0.5f : 1.0f);
            holder.binding.container.setEnabled(!disabled);
            // A new listener on each bind captures the current item and position; type 0 selects
            // the action-item branch.
            holder.binding.container.setOnClickListener(new ClickDispatchListener(this, item, position, 0));
        }
    }

    @NonNull
    @Override
    public ActionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RadioFrameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.chat_message_action_item, parent, false);
        // The width is split evenly by item count, e.g. a 1080-pixel display with 4 items gives
        // 270-pixel cells; RecyclerView creates no holders when the count is 0.
        int avg = ScreenUtils.getDisplayWidth() / items.size();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(avg, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.container.setLayoutParams(lp);
        return new ActionItemHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class ActionItemHolder extends RecyclerView.ViewHolder {
        public RadioFrameBinding binding;

        public ActionItemHolder(@NonNull RadioFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
