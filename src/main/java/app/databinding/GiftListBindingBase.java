/*
 * Abstract binding holder for the gift list widgets; it stores each view passed by position to the
 * constructor and registers no observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GiftListBindingBase extends ViewDataBinding {

    @NonNull
    public final RadioButton rbOne;

    @NonNull
    public final RadioButton rbTwo;

    @NonNull
    public final RadioGroup rgTab;

    @NonNull
    public final RecyclerView rvGiftList;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final LinearLayout tipsLayout;

    /**
     * Parameters are positional and rbOne and rbTwo share a type, so swapping them at a call site
     * compiles but exposes each tab under the other's name.
     */
    public GiftListBindingBase(Object _bindingComponent, View _root,  RadioButton rbOne,  RadioButton rbTwo,  RadioGroup rgTab,  RecyclerView rvGiftList,  TextView noDataText,  LinearLayout tipsLayout) {
        super(_bindingComponent, _root, 0);
        this.rbOne = rbOne;
        this.rbTwo = rbTwo;
        this.rgTab = rgTab;
        this.rvGiftList = rvGiftList;
        this.noDataText = noDataText;
        this.tipsLayout = tipsLayout;
    }
}
