/*
 * Splits action items into pages for a RecyclerView: each page is a GridLayout of 2 rows by 4
 * columns holding up to 8 items. Binding a page clears it and inflates one cell for each item in
 * that page's slice of the list. Each cell gets a quarter of the display width and is placed by
 * its index within the page. Clicks go through ActionItemClickListener to the item, then to the
 * public listener field, which the constructor leaves null.
 */
package app.chat.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.netease.yunxin.kit.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import actions.ActionClickListener;
import app.databinding.ImageTextBinding;

public final class MoreActionAdapter extends RecyclerView.Adapter<MoreActionAdapter.GridPageHolder> {
    private static final int ROW_COUNT = 2;
    private static final int COLUMN_COUNT = 4;
    /**
     * getItemCount divides by the literal 8, which equals this value.
     */
    private static final int ITEM_COUNT = ROW_COUNT * COLUMN_COUNT;
    public static final class GridPageHolder extends RecyclerView.ViewHolder {
        public GridPageHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public Context context;
    public ArrayList<ActionItem> items = new ArrayList<>();
    public ActionClickListener listener;
    public MoreActionAdapter(Context context, List<ActionItem> items) {
        this.context = context;
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
    }

    @NonNull
    @Override
    public GridPageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GridLayout itemView = new GridLayout(context);
        // Each page fills the RecyclerView in both directions.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        itemView.setLayoutParams(layoutParams);
        itemView.setColumnCount(COLUMN_COUNT);
        itemView.setRowCount(ROW_COUNT);
        return new GridPageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GridPageHolder holder, int position) {
        GridLayout gridLayout = (GridLayout) holder.itemView;
        // Holders are reused, so the previous page's cells are removed before the new slice is
        // added.
        gridLayout.removeAllViews();
        // Page p covers indexes 8p to 8p+7, e.g. page 1 shows items 8 to 15, stopping early at the
        // end of the list.
        for(int index = position * ITEM_COUNT; index < position * ITEM_COUNT + ITEM_COUNT; index++) {
            if(index >= items.size()) {
                break;
            }
            ActionItem item = items.get(index);
            // Position inside the page: index 13 gives 5, which lands in row 1, column 1.
            final int relativePage = index % ITEM_COUNT;
            ImageTextBinding button = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chat_meesage_more_item_view, null, false);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // Fixed at a quarter of the display width, e.g. 270 pixels on a 1080-pixel screen,
            // whatever the GridLayout's own width is.
            layoutParams.width = ScreenUtils.getDisplayWidth() / COLUMN_COUNT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.setGravity(Gravity.CENTER);
            layoutParams.columnSpec = GridLayout.spec(relativePage % COLUMN_COUNT);
            layoutParams.rowSpec = GridLayout.spec(relativePage / COLUMN_COUNT);
            button.getRoot().setLayoutParams(layoutParams);
            button.iconImage.setBackgroundResource(item.getIconResId());
            // A title id of 0 leaves the inflated layout's default text.
            if (item.getTitleResId() != 0) {
                button.titleText.setText(item.getTitleResId());
            }
            button.getRoot().setOnClickListener(new ActionItemClickListener(this, item, relativePage));
            gridLayout.addView(button.getRoot());
        }
    }

    @Override
    public int getItemCount() {
        // Full pages plus one: 5 items give 1 page, 8 give 2 and 0 give 1; when the count is an
        // exact multiple of 8, the last page binds no cells.
        return (items.size() / 8) + 1;
    }
}
