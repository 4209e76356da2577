/*
 * Concrete binding for a location list item. mapBindings finds four views by id, and the
 * constructor passes the description, selection marker and title to TextImageBinding. No variables
 * are bound, so pendingFlags only tracks whether a rebind is outstanding; invalidateAll sets it to
 * 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;

public final class LocationItemBinding extends TextImageBinding {
   @Nullable
   public static final SparseIntArray viewIdMap;
   /**
    * -1 marks the binding as pending until the first executeBindings.
    */
   public long pendingFlags = -1L;
   public LocationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The size 5 is the highest slot in viewIdMap, 4, plus one; slot 0 is the root.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
   }

   private LocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 3, 4 and 2 are location_desc, location_selected and location_title. The parent
      // therefore receives description text, selection icon and title text, in that order.
      super(bindingComponent, root, (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[2]);
      // Slot 1 (location_icon) is only cast here. A view of another type throws
      // ClassCastException.
      ImageView locationIcon=(ImageView) bindings[1];
      ConstraintLayout rootLayout=(ConstraintLayout) bindings[0];
      // The root's tag is cleared after mapBindings has read it. setRootTag then stores this
      // binding on the root.
      rootLayout.setTag(null);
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

   static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.location_icon, 1);
      viewIdMap.put(R.id.location_title, 2);
      viewIdMap.put(R.id.location_desc, 3);
      viewIdMap.put(R.id.location_selected, 4);
   }
}
