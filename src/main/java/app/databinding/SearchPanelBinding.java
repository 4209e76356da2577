/*
 * Abstract binding for a panel with a header (title, subtitle, avatar, side icons), a RecyclerView
 * list, a footer action and a divider. The constructor stores the views subclasses pass in, and
 * the click listener is set through the abstract setClickListener.
 */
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

public abstract class SearchPanelBinding extends ViewDataBinding {
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TextView headerSubtitle;
   @NonNull
   public final ImageView avatarView;
   @NonNull
   public final LinearLayout headerContent;
   @NonNull
   public final ImageView leftIcon;
   @NonNull
   public final ImageView moreIcon;
   @NonNull
   public final ImageView rightIcon;
   @NonNull
   public final RecyclerView searchList;
   @NonNull
   public final TextView footerAction;
   @NonNull
   public final View divider;
   @Bindable
   public View.OnClickListener mClickListener;

   public SearchPanelBinding(Object _bindingComponent, View _root, TextView titleView, TextView headerSubtitle, ImageView avatarView, LinearLayout headerContent, ImageView leftIcon, ImageView moreIcon, ImageView rightIcon, RecyclerView searchList, TextView footerAction, View divider) {
      // 0 observed local fields: only the click listener is meant to feed bindings.
      super(_bindingComponent, _root, 0);
      this.titleView = titleView;
      this.headerSubtitle = headerSubtitle;
      this.avatarView = avatarView;
      this.headerContent = headerContent;
      this.leftIcon = leftIcon;
      this.moreIcon = moreIcon;
      this.rightIcon = rightIcon;
      this.searchList = searchList;
      this.footerAction = footerAction;
      this.divider = divider;
   }

   /**
    * Abstract, so each subclass decides how the listener is stored and when a rebind is requested.
    */
   public abstract void setClickListener(@Nullable android.view.View.OnClickListener viewClickEvent);
}
