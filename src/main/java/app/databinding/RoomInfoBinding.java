/*
 * Binds a room information header and routes taps on its notice, top and music containers to one
 * View.OnClickListener. setClickListener stores the listener, marks bit 0x1 and requests a rebind,
 * and the constructor's invalidateAll marks bit 0x2. executeBindings applies the current listener
 * to all three containers when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gxqz.yeban.R;

public final class RoomInfoBinding extends RoomInfoBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits are 0x1 for a listener change and 0x2 for full invalidation; all bits are set before the
   * constructor runs invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(R.id.cl_top, 4);
    sViewsWithIds.put(R.id.ll_room_tags, 5);
    sViewsWithIds.put(R.id.iv_notice_icon, 6);
    sViewsWithIds.put(R.id.tv_sb_room_notice, 7);
    sViewsWithIds.put(R.id.iv_music_icon, 8);
    sViewsWithIds.put(R.id.tv_sb_room_music, 9);
    sViewsWithIds.put(R.id.contribute_list, 10);
    sViewsWithIds.put(R.id.iv_rank_3, 11);
    sViewsWithIds.put(R.id.iv_rank_2, 12);
    sViewsWithIds.put(R.id.iv_rank_1, 13);
  }

  public RoomInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fourteen slots: 0 to 3 are tagged layout views, and 4 to 13 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  // Java does not allow the bindings to be mapped before super(), so a second constructor takes them
  private RoomInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The rank images are passed as slots 13, 12 and 11, which sViewsWithIds maps to iv_rank_1,
    // iv_rank_2 and iv_rank_3, so they reach the base in rank order.
    super(bindingComponent, root
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.noticeContainer.setTag(null);
    this.topContainer.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.musicContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 matches the id setClickListener passes to notifyPropertyChanged; the value must be a
    // View.OnClickListener or null, or the cast throws.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // A null listener is applied as well, which leaves the three containers with no click
    // listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.noticeContainer.setOnClickListener(clickListener);
      this.topContainer.setOnClickListener(clickListener);
      this.musicContainer.setOnClickListener(clickListener);
    }
  }
}
