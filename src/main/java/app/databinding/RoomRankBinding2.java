/*
 * Binds a layout with a swipe-refresh container, a RecyclerView, an avatar and three text views,
 * and holds no variables. The public constructor has mapBindings fill ten slots from viewIdMap.
 * The private constructor casts them into the base fields, clears the root's tag and schedules a
 * bind. With nothing to bind, executeBindings only resets dirtyFlags, and setVariable accepts any
 * id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gxqz.yeban.R;
import com.drameto.companion.room.wiget.AvatarView;
import com.drameto.companion.wiget.TagsView;

public final class RoomRankBinding2 extends ListRefreshBinding 
{
    /**
     * Starts with every bit set. invalidateAll in the constructor overwrites it with 1, and
     * executeBindings sets it to zero.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap;
    
    public RoomRankBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The count 10 is one past slot 9, the highest slot in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, (ViewDataBinding.IncludedLayouts)null, RoomRankBinding2.viewIdMap));
    }

    private RoomRankBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        // 10 slots: the root LinearLayout at 0, plus IDs 1 to 9.
        // Slots 3, 4 and 8 (rl_rank_mine_info, ll_rank_mine_info, tags_view) are cast but not
        // passed. Of the three TextViews, slot 7 comes first, then slot 6, then slot 9. They share
        // a type, so a swap compiles.
        super(bindingComponent, view, (AvatarView)mapBindings[5], (RecyclerView)mapBindings[2], (SwipeRefreshLayout)mapBindings[1], (TextView)mapBindings[7], (TextView)mapBindings[6], (TextView)mapBindings[9]);
        // These casts still throw ClassCastException during construction if the layout declares
        // those IDs with other view types.
        final LinearLayout linearLayout = (LinearLayout)mapBindings[4];
        final RelativeLayout relativeLayout = (RelativeLayout)mapBindings[3];
        final TagsView tagsView = (TagsView)mapBindings[8];
        ((LinearLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.swipe_refresh, 1);
        RoomRankBinding2.viewIdMap.put(R.id.recycler_room_rank_list, 2);
        RoomRankBinding2.viewIdMap.put(R.id.rl_rank_mine_info, 3);
        RoomRankBinding2.viewIdMap.put(R.id.ll_rank_mine_info, 4);
        RoomRankBinding2.viewIdMap.put(R.id.iv_room_rank_mine_avatar, 5);
        RoomRankBinding2.viewIdMap.put(R.id.tv_room_rank_mine_nick, 6);
        RoomRankBinding2.viewIdMap.put(R.id.tv_rank_value, 7);
        RoomRankBinding2.viewIdMap.put(R.id.tags_view, 8);
        RoomRankBinding2.viewIdMap.put(R.id.tv_room_rank_mine_ranking, 9);
    }
}
