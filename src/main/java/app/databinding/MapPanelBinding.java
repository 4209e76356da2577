/*
 * Abstract binding for a map screen: a search field and cancel button, a location list, show/hide
 * groups for the empty, send and detail states, and dividers. Subclasses pass the views they found
 * to the constructor, which keeps the ten exposed as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MapPanelBinding extends ViewDataBinding {
   public static final int INIT_MARKER;
   @NonNull
   public final EditText mapSearchInput;
   @NonNull
   public final TextView mapCancel;
   @NonNull
   public final LinearLayout mapBottomPanel;
   @NonNull
   public final RecyclerView mapLocationList;
   @NonNull
   public final Group mapEmptyGroup;
   @NonNull
   public final View mapListTopDivider;
   @NonNull
   public final Group mapSendGroup;
   @NonNull
   public final Group mapDetailGroup;
   @NonNull
   public final View mapBottomDivider;
   @NonNull
   public final View mapDetailDivider;

   static {
      INIT_MARKER = 0;
   }

   /**
    * Only the ten views assigned below become fields. The other parameters still fix the order in
    * which subclasses must pass views, so every argument's position matters.
    */
   public MapPanelBinding(Object _bindingComponent, View _root, ImageView mapToMyLocation, EditText mapSearchInput, TextView mapCancel, LinearLayout mapBottomPanel, RecyclerView mapLocationList, Group mapEmptyGroup, TextView mapDetailAddress, ImageView mapDetailBack, View mapListTopDivider, ImageView mapDetailNavigation, TextView mapDetailTitle, Group mapSendGroup, TextView mapTopCancel, FrameLayout mapViewContainer, Group mapDetailGroup, TextView mapTopSend, View mapBottomDivider, View mapDetailDivider) {
      super(_bindingComponent, _root, 0);
      this.mapSearchInput = mapSearchInput;
      this.mapCancel = mapCancel;
      this.mapBottomPanel = mapBottomPanel;
      this.mapLocationList = mapLocationList;
      this.mapEmptyGroup = mapEmptyGroup;
      this.mapListTopDivider = mapListTopDivider;
      this.mapSendGroup = mapSendGroup;
      this.mapDetailGroup = mapDetailGroup;
      this.mapBottomDivider = mapBottomDivider;
      this.mapDetailDivider = mapDetailDivider;
   }
}
