/*
 * Concrete binding for a team-join item with an add icon and an avatar. mapBindings finds both by
 * id, and only the AvatarView goes to AvatarBinding2. setVariable recognises variable id 7,
 * executeBindings only clears the pending flag, and updateViews has an empty body.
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
import com.drameto.companion.room.pk.bean.PkInroomTeamUserInfo;
import com.drameto.companion.room.wiget.AvatarView;

public final class TeamJoinBinding extends AvatarBinding2 {
   @Nullable
   public static final SparseIntArray viewIdMap;
   /**
    * -1 keeps the binding pending until the first executeBindings; invalidateAll later sets it to
    * 2.
    */
   public long pendingFlags = -1L;

   public TeamJoinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The size 3 is the highest slot, 2, plus one; slot 0 is the root ConstraintLayout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
   }

   private TeamJoinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 2 is iv_join_team_avatar and must be an AvatarView, or construction throws
      // ClassCastException.
      super(bindingComponent, root, (AvatarView) bindings[2]);
      // Slot 1 (iv_join_team_add) is only cast here, which checks that it is an ImageView.
      ImageView ivJoinTeamAdd=(ImageView) bindings[1];
      ConstraintLayout rootLayout=(ConstraintLayout) bindings[0];
      rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * The body is empty, so a call through the parent type changes no view.
    */
   @Override
   public final void updateViews() {

   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled=true;
      // For id 7 the value is cast to PkInroomTeamUserInfo, so another type throws
      // ClassCastException. Any other id returns false.
      if(7==variableId){
         PkInroomTeamUserInfo uiTeamInfo=(PkInroomTeamUserInfo)variable;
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
         this.pendingFlags = 2L;
      }
      this.requestRebind();
   }

   static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.iv_join_team_add, 1);
      viewIdMap.put(R.id.iv_join_team_avatar, 2);
   }
}
