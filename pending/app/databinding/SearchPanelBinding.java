package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base holding the search panel views. A subclass supplies the listener binding through
 * setClickListener.
 */
public abstract class SearchPanelBinding extends ViewDataBinding {
   @NonNull
   public final TextView headerTitle;
   @NonNull
   public final TextView headerSubtitle;
   @NonNull
   public final ImageView headerAvatar;
   @NonNull
   public final LinearLayout headerContent;
   @NonNull
   public final ImageView headerIcon1;
   @NonNull
   public final ImageView toggleButton;
   @NonNull
   public final ImageView headerIcon2;
   @NonNull
   public final RecyclerView searchList;
   @NonNull
   public final TextView footerAction;
   @NonNull
   public final View divider;
   @Bindable
   public View.OnClickListener mClickHandler;

   public SearchPanelBinding(Object _bindingComponent, View _root, TextView headerTitle, TextView headerSubtitle, ImageView headerAvatar, LinearLayout headerContent, ImageView headerIcon1, ImageView toggleButton, ImageView headerIcon2, RecyclerView searchList, TextView footerAction, View divider) {
      // 0 local observable fields are tracked.
      super(_bindingComponent, _root, 0);
      this.headerTitle = headerTitle;
      this.headerSubtitle = headerSubtitle;
      this.headerAvatar = headerAvatar;
      this.headerContent = headerContent;
      this.headerIcon1 = headerIcon1;
      this.toggleButton = toggleButton;
      this.headerIcon2 = headerIcon2;
      this.searchList = searchList;
      this.footerAction = footerAction;
      this.divider = divider;
   }

   public abstract void setClickListener(@Nullable android.view.View.OnClickListener viewClickEvent);
}
