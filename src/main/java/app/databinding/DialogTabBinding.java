/*
 * Concrete binding for a tabbed dialog layout. mapBindings finds nine views by id, the constructor
 * passes six of them to ImageScaleBinding, and the root's tag is cleared. setVariable only
 * recognises variable id 2, and executeBindings just clears the pending flag, so nothing is pushed
 * to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;
import com.drameto.companion.wiget.ScaleImageView;

public final class DialogTabBinding extends ImageScaleBinding {
   @Nullable
   public static final SparseIntArray viewIdMap;
   /**
    * Begins at -1, so the binding is pending until the first executeBindings, and invalidateAll in
    * the constructor sets it to 2.
    */
   public long pendingFlags = -1L;

   public DialogTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array size 10 is the highest slot in viewIdMap, 9, plus one; slot 0 holds the root
      // ConstraintLayout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
   }

   private DialogTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed by position. iv_close (3) comes first, then iv_rule (9) as a
      // ScaleImageView, followed by the tab images 5, 7, 6 and 8.
      super(bindingComponent, root,(ImageView) bindings[3], (ScaleImageView) bindings[9], (ImageView) bindings[5], (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[8]);
      // Casting slots 4, 1 and 2 checks the view types; a view of another type throws
      // ClassCastException during construction.
      ConstraintLayout ClTtTab=(ConstraintLayout) bindings[4];
      ImageView ciDialogBg=(ImageView) bindings[1];
      ImageView ivTitle=(ImageView) bindings[2];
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
      boolean handled=true;
      // For id 2 the value is cast to View.OnClickListener, so a value of another type throws
      // ClassCastException. Any other id returns false.
      if(2==variableId){
         View.OnClickListener clickListener=(View.OnClickListener)variable;
      }else{
         handled=false;
      }
      return handled;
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
         // hasPendingBindings only tests for non-zero, so 2 marks a rebind as pending just as 1
         // would.
         this.pendingFlags = 2L;
      }
      this.requestRebind();
   }

   static {
      // Maps each view id to its slot in the bindings array that mapBindings fills. It must stay
      // in step with the casts in the constructor.
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.iv_dialog_bg, 1);
      viewIdMap.put(R.id.iv_title, 2);
      viewIdMap.put(R.id.iv_close, 3);
      viewIdMap.put(R.id.cl_tt_tab, 4);
      viewIdMap.put(R.id.iv_tt_tab_normal_1, 5);
      viewIdMap.put(R.id.iv_tt_tab_select_1, 6);
      viewIdMap.put(R.id.iv_tt_tab_normal_2, 7);
      viewIdMap.put(R.id.iv_tt_tab_select_2, 8);
      viewIdMap.put(R.id.iv_rule, 9);
   }


}
