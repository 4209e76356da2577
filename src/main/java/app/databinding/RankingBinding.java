/*
 * Binds the ranking screen layout, whose one variable is a click listener shared by the two tab
 * layouts and the three sub-tab views. The constructor casts 26 slots to their view types for
 * AbstractRankingBinding, clears the binding tags on the six tagged views and registers this
 * binding on the root. setClickListener, also reached through setVariable with id 2, stores the
 * listener, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2. executeBindings
 * attaches the current listener to all five clickable views whenever either bit is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.drameto.common.widget.TitleBar;

public final class RankingBinding extends AbstractRankingBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids use slots 6 to 29; slots 1 to 5 are absent here because mapBindings finds those
        // views by their binding tags, and slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 6);
        sparseIntArray.put(R.id.ll_tab, 7);
        sparseIntArray.put(R.id.iv_send_tab_bg, 8);
        sparseIntArray.put(R.id.iv_receive_tab_bg, 9);
        sparseIntArray.put(R.id.cl_sub_tab, 10);
        sparseIntArray.put(R.id.iv_sub_tab_select_bg, 11);
        sparseIntArray.put(R.id.fl_top_one, 12);
        sparseIntArray.put(R.id.iv_user_top_one, 13);
        sparseIntArray.put(R.id.tv_name_top_one, 14);
        sparseIntArray.put(R.id.fl_top_two, 15);
        sparseIntArray.put(R.id.iv_user_top_two, 16);
        sparseIntArray.put(R.id.tv_name_top_two, 17);
        sparseIntArray.put(R.id.fl_top_three, 18);
        sparseIntArray.put(R.id.iv_user_top_three, 19);
        sparseIntArray.put(R.id.tv_name_top_three, 20);
        sparseIntArray.put(R.id.rcy_ranking_list, 21);
        sparseIntArray.put(R.id.cl_me, 22);
        sparseIntArray.put(R.id.tv_me_no, 23);
        sparseIntArray.put(R.id.iv_me_icon, 24);
        sparseIntArray.put(R.id.tv_me_name, 25);
        sparseIntArray.put(R.id.iv_me_sex, 26);
        sparseIntArray.put(R.id.tv_me_to_last_title, 27);
        sparseIntArray.put(R.id.tv_me_to_last_count, 28);
        sparseIntArray.put(R.id.tv_me_no_rank, 29);

    }

    /**
     * Bit 1 means the listener changed and bit 2 means a full invalidation; executeBindings
     * handles both the same way.
     */
    public long mDirtyFlags;

    public RankingBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapViews(dataBindingComponent, view));
    }

    private RankingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The arguments follow the base constructor's order: slot 0 is rootLayout, slots 2 and 1
        // are the FrameLayouts, and slots 3, 5 and 4 are the three TextViews that the constructor
        // then uses as sub-tab views. For example R.id.rcy_ranking_list is slot 21 and becomes the
        // RecyclerView argument. A type mismatch with the layout throws ClassCastException.
        super(dataBindingComponent, view, (ConstraintLayout) objArr[0], (ConstraintLayout) objArr[10],
                (FrameLayout) objArr[2], (FrameLayout) objArr[1], (ImageView) objArr[24], (ImageView) objArr[26],
                (ImageView) objArr[9], (ImageView) objArr[8], (ImageView) objArr[11], (ImageView) objArr[13],
                (ImageView) objArr[19], (ImageView) objArr[16], (RecyclerView) objArr[21], (TitleBar) objArr[6],
                (TextView) objArr[25], (TextView) objArr[23], (TextView) objArr[29], (TextView) objArr[28],
                (TextView) objArr[27], (TextView) objArr[14], (TextView) objArr[20], (TextView) objArr[17],
                (TextView) objArr[3], (TextView) objArr[5], (TextView) objArr[4]);
        // Every bit starts set; invalidateAll below replaces the value with 2.
        this.mDirtyFlags = -1;
        // Clears the tags on slots 0 to 5, the views that mapBindings found by tag rather than by
        // id.
        this.rootLayout.setTag(null);
        this.secondTabLayout.setTag(null);
        this.firstTabLayout.setTag(null);
        this.firstSubTabView.setTag(null);
        this.thirdSubTabView.setTag(null);
        this.secondSubTabView.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(view);
        // Requests the first rebind after all fields are set, so the listener field is applied to
        // the five views once it runs.
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view) {
        // 30 slots cover indexes 0 to 29: the root, five tagged views and 24 id entries.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 30, null, sViewsWithIds);
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener onClickListener) {
        // Stored before the dirty bit is set, so any rebind that sees bit 1 reads this listener.
        this.clickListener = onClickListener;
        synchronized (this) {
            // OR-ing preserves a pending invalidation; for example 2 becomes 3.
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        // Schedules a rebind rather than running one, so the views change only when
        // executeBindings runs.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together under the lock means a listener set during this
        // rebind leaves bit 1 set and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Example: flags 1, 2 or 3 each give a nonzero result, so any pending change reapplies the
        // listener to all five views.
        if ((dirtyFlags & 3) != 0) {
            // One listener serves all five views, so it must use the clicked view to tell them
            // apart; null removes click handling from each.
            this.secondTabLayout.setOnClickListener(onClickListener);
            this.firstTabLayout.setOnClickListener(onClickListener);
            this.firstSubTabView.setOnClickListener(onClickListener);
            this.thirdSubTabView.setOnClickListener(onClickListener);
            this.secondSubTabView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, which is enough because either bit leads to the same
            // work.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so the listener is the only input.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 2 is refused with false.
        if (2 != variableId) {
            return false;
        }
        // Throws ClassCastException if the value for id 2 is not a View.OnClickListener.
        setClickListener((View.OnClickListener) variable);
        return true;
    }
}
