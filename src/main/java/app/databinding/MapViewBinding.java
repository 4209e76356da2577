/*
 * Concrete binding for the map screen layout. mapBindings finds 23 views by id into slots 1–23,
 * and the private constructor passes 18 of them by position to MapPanelBinding. No variables or
 * expressions are bound, so pendingFlags only tracks whether a rebind is outstanding:
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

public final class MapViewBinding extends MapPanelBinding {

   @Nullable
   public static final SparseIntArray viewIdMap;
   /**
    * -1 keeps the binding pending until the first executeBindings.
    */
   public long pendingFlags = -1L;

   static {
      // Slot numbers here are what the constructor indexes with. Changing a number without
      // changing the matching cast, or the reverse, hands the wrong view to a field.
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.map_view_container, 1);
      viewIdMap.put(R.id.map_view_top, 2);
      viewIdMap.put(R.id.map_view_cancel, 3);
      viewIdMap.put(R.id.map_view_send, 4);
      viewIdMap.put(R.id.map_view_send_layer, 5);
      viewIdMap.put(R.id.location_button, 6);
      viewIdMap.put(R.id.location_search_bar, 7);
      viewIdMap.put(R.id.location_search, 8);
      viewIdMap.put(R.id.location_search_cancel, 9);
      viewIdMap.put(R.id.location_list, 10);
      viewIdMap.put(R.id.location_search_list, 11);
      viewIdMap.put(R.id.location_search_empty, 12);
      viewIdMap.put(R.id.map_detail_back, 13);
      viewIdMap.put(R.id.map_detail_bottom, 14);
      viewIdMap.put(R.id.map_detail_title, 15);
      viewIdMap.put(R.id.map_detail_address, 16);
      viewIdMap.put(R.id.map_detail_navigation, 17);
      viewIdMap.put(R.id.map_view_empty_icon, 18);
      viewIdMap.put(R.id.map_view_empty_tip, 19);
      viewIdMap.put(R.id.map_bottom_barrier, 20);
      viewIdMap.put(R.id.map_location, 21);
      viewIdMap.put(R.id.map_detail, 22);
      viewIdMap.put(R.id.map_view_empty, 23);
   }

   public MapViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The size 24 is the highest slot, 23, plus one; slot 0 is the root ConstraintLayout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, viewIdMap));
   }

   private MapViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The mapping is positional. Slot 8 (location_search) becomes mapSearchInput and slot 9
      // (location_search_cancel) mapCancel. Slot 12 (location_search_empty) becomes mapBottomPanel
      // and must be a LinearLayout. Slot 11 (location_search_list) becomes mapLocationList, and
      // slot 2 (map_view_top) becomes mapDetailDivider.
      super(bindingComponent, root, (ImageView) bindings[6], (EditText) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[12], (RecyclerView) bindings[11], (Group) bindings[23], (TextView) bindings[16], (ImageView) bindings[13], (View) bindings[14], (ImageView) bindings[17], (TextView) bindings[15], (Group) bindings[21], (TextView) bindings[3], (FrameLayout) bindings[1], (Group) bindings[22], (TextView) bindings[4], (View) bindings[5], (View) bindings[2]);
      // These casts check that slot 7 is a LinearLayout, slot 10 (location_list) a FrameLayout,
      // slot 20 a Barrier, slot 18 an ImageView and slot 19 a TextView. Any mismatch throws
      // ClassCastException during construction.
      LinearLayout mapSearchBar = (LinearLayout) bindings[7];
      FrameLayout mapBottomPanel = (FrameLayout) bindings[10];
      Barrier mapViewEmptyBarrier = (Barrier) bindings[20];
      ImageView mapViewEmptyIcon = (ImageView) bindings[18];
      TextView mapViewEmptyTip = (TextView) bindings[19];
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.pendingFlags = 0L;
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
         this.pendingFlags = 1L;
      }
      this.requestRebind();
   }
}
