/*
 * Concrete binding for a page with a tab bar, back icon, sliding tabs and a ViewPager2. The single
 * variable, id 2, is the click handler. setClickHandler stores it, raises bit 1 and requests a
 * rebind, and executeBindings then sets it as the click listener on the tab bar, back icon and
 * pager. invalidateAll raises bit 2, so the first executeBindings after construction also applies
 * the current handler, even when it is still null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.common.widget.tablayout.SlidingTabLayout;
import com.gxqz.yeban.R;

public final class SlidingTabBinding extends TabPagerBinding5 {
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means the handler changed and bit 2 means everything is invalid. -1 sets both until
     * the first executeBindings.
     */
    public long pendingFlags = -1L;

    public SlidingTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the highest mapped slot, 6, plus one. Slots 0–2 are not in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private SlidingTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root FrameLayout) and slots 1 and 2 come from the views' binding tags rather
        // than ids. Slots 4 and 6 come from tab_layout and viewpager.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[0], (SlidingTabLayout) bindings[4], (ViewPager2) bindings[6]);
        ImageView ivTitle = (ImageView) bindings[3];
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[5];
        // These three views carried the binding tags mapBindings used. Their tags are cleared once
        // mapping is done.
        this.layoutTabBar.setTag(null);
        this.ivBack.setTag(null);
        this.pager.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        // The flag is raised under the same lock executeBindings uses, so a concurrent pass either
        // sees the new bit or runs after it.
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        // 2 is the same id setVariable accepts for this handler. Observers of that property are
        // told it changed.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (2 == variableId) {
            this.setClickHandler((View.OnClickListener) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and reset together, so a handler set during this pass raises
            // bit 1 again and gets its own rebind.
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        View.OnClickListener customer = this.mClickHandler;
        // Mask 3 covers both bits. For example, after construction the flags are 2, which applies
        // the handler; after setClickHandler they are 1 or 3, which applies the new one.
        if ((flags & 3L) != 0L) {
            this.layoutTabBar.setOnClickListener(customer);
            this.ivBack.setOnClickListener(customer);
            this.pager.setOnClickListener(customer);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, dropping bit 1, but executeBindings treats either bit the same way.
            this.pendingFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        // Only slots 3–6 are found by id; slots 3 (iv_title) and 5 (refresh) are only type-checked
        // in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_title, 3);
        viewIdMap.put(R.id.tab_layout, 4);
        viewIdMap.put(R.id.refresh, 5);
        viewIdMap.put(R.id.viewpager, 6);
    }
}
