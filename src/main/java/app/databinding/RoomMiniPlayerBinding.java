/*
 * Abstract binding that holds twelve non-null views of a room layout. They include drag
 * containers, an edit text, a banner view and animation views, alongside a bindable click
 * listener. The constructor stores each view in its field and builds the base with no observable
 * fields. A concrete subclass supplies setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameto.common.widget.DispatchBackEventEditText;
import com.drameto.companion.room.pk.DragFrameLayout;
import com.drameto.companion.room.pk.DragMiniLayout;
import com.drameto.companion.room.wiget.RoomBannerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public abstract class RoomMiniPlayerBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener clickListener;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DragFrameLayout dragFrame;

  @NonNull
  public final DragMiniLayout miniLayout;

  @NonNull
  public final DispatchBackEventEditText inputEditText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RoomBannerView bannerView;

  @NonNull
  public final SVGAImageView svgaTop;

  @NonNull
  public final SVGAImageView svgaBottom;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AnimView animView;

  @NonNull
  public final View overlayView;

  public RoomMiniPlayerBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, DragFrameLayout dragFrame, DragMiniLayout miniLayout,
      DispatchBackEventEditText inputEditText, LinearLayout contentLayout, TextView titleView,
      RoomBannerView bannerView, SVGAImageView svgaTop, SVGAImageView svgaBottom,
      TextView subtitleView, AnimView animView, View overlayView) {
    // The 0 is the count of observable local fields, so the base has nothing to watch for changes.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.dragFrame = dragFrame;
    this.miniLayout = miniLayout;
    this.inputEditText = inputEditText;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.bannerView = bannerView;
    this.svgaTop = svgaTop;
    this.svgaBottom = svgaBottom;
    this.subtitleView = subtitleView;
    this.animView = animView;
    this.overlayView = overlayView;
  }

  /**
   * Left abstract. CoinChargeBinding's setOnClickListener shows one shape such a setter can take:
   * store the value, set a dirty bit, notify the property and request a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
