/*
 * Binds a prize row. mapBindings collects six views, four of them go to ItemTitleBinding, and
 * executeBindings fills the icon, the value text and the count text from a PrizeInfo2.
 * setViewModel, or setVariable with id 9, stores the model and sets bit 0x1. invalidateAll sets
 * bit 0x2. Either bit makes the next executeBindings reread the whole model. The flag is taken and
 * cleared under the lock before the model is read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gxqz.yeban.R;

public final class PrizeItemBinding extends ItemTitleBinding {

    /**
     * Only slots 4 and 5 are found by id. Slots 0 to 3 come from binding tags on the views, which
     * the constructor clears afterwards.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.iv_gold_icon, 5);
    }

    public PrizeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PrizeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the date view in slot 4 is passed
        // before the views in slots 3 and 2.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // the gold icon has no binding of its own
        android.widget.ImageView goldIconView = (android.widget.ImageView) bindings[5];
        // Clearing the binding tags after mapping leaves the tag slots of these views free.
        this.iconView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps the 0x2 bit apart from 0x1, which setViewModel sets.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9: id of the viewModel variable
        if (9 == variableId) {
            // Routed through setViewModel so the flag, the notification and the rebind request
            // match a direct call. A value of another type throws ClassCastException at the cast.
            setViewModel((app.prize.PrizeInfo2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.prize.PrizeInfo2 ViewModel) {
        // The field is written outside the lock. Only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The shadowing local takes a snapshot of the flags, so a model set during this pass
        // raises new bits for another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.prize.PrizeInfo2 viewModel = mViewModel;
        java.lang.String viewModelPrizeName1 = null;
        java.lang.String viewModelPlatformValue1 = null;
        java.lang.String viewModelPrizeNameX = null;
        java.lang.String viewModelPrizeCountText = null;
        app.prize.PrizeInfo2 viewModel1 = null;
        int viewModelPrizeNum = 0;
        java.lang.String viewModelPrizeName = null;
        // These defaults are what a null model leaves in place: a null image URL, count 0, a null
        // name and value 0.
        long viewModelPlatformValue = 0;

        // Mask 0x3 means either a new model or a full invalidation recomputes all three texts.
        if ((dirtyFlags & 0x3L) != 0) {
                viewModel1 = viewModel;

                // With a model whose platform value is 250, the subtitle text becomes "250". The
                // count text comes from passing prizeName and "x" to d.concat and then passing
                // that result and prizeNum to b_2.d.
                if (viewModel1 != null) {
                    // read viewModel.prizeImgUrl
                    viewModelPrizeName1 = viewModel1.getPrizeImgUrl();
                    // read viewModel.prizeNum
                    viewModelPrizeNum = viewModel1.getPrizeNum();
                    // read viewModel.prizeName
                    viewModelPrizeName = viewModel1.getPrizeName();
                    // read viewModel.platformValue
                    viewModelPlatformValue = viewModel1.getPlatformValue();
                }


                // read (viewModel.prizeName) + ("x")
                viewModelPrizeNameX = androidx.activity.d.concat(viewModelPrizeName, "x");
                // read java.lang.String.valueOf(viewModelPlatformValue)
                viewModelPlatformValue1 = java.lang.String.valueOf(viewModelPlatformValue);
                // append viewModel.prizeNum
                viewModelPrizeCountText = androidx.appcompat.widget.b_2.d(viewModelPrizeNameX, viewModelPrizeNum);
        }
        // All three views are updated together in one pass, using the values computed just above.
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is always loaded with the same 0 and false extra arguments, whatever the
            // model holds.
            app.binding.BindingAdapters.loadImageWithDefault(this.iconView, viewModelPrizeName1, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelPlatformValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, viewModelPrizeCountText);
        }
    }
    // dirty flag: 0x1L viewModel changed, 0x2L invalidateAll
    public long dirtyFlags = 0xffffffffffffffffL;
}
