/*
 * Binds a recommended-users panel showing up to three users, each as an avatar and a title inside
 * its own ConstraintLayout, and reports a tap on any of them to a GiftDialogListener. The callback
 * and the user list arrive through setVariable or their setters, and each sets its own dirty bit
 * and asks for a rebind. executeBindings then reads the list, fills avatars and titles, and shows
 * the second and third slots only when the list is long enough. Click handlers are wired on full
 * invalidation and route through onClick with a source id of 1 to 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.callback.OnClickListener;
import app.listener.GiftDialogListener;
import com.gxqz.yeban.R;
import com.drameto.companion.room.bean.LeaveRoomRecommendUserItemBean;

import java.util.ArrayList;

public final class RecommendUsersBinding extends BaseRecommendUsersBinding implements OnClickListener.Listener {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits are 0x1 for a callback change, 0x2 for a user list change and 0x4 for full invalidation;
   * all bits are set until the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(R.id.tv_recommend_user_title, 12);
    sViewsWithIds.put(R.id.tv_find_him_1, 13);
    sViewsWithIds.put(R.id.tv_find_him_2, 14);
    sViewsWithIds.put(R.id.tv_find_him_3, 15);
    sViewsWithIds.put(R.id.v_line, 16);
  }
  @Nullable
  public final OnClickListener mCallback1;

  @Nullable
  public final OnClickListener mCallback3;

  @Nullable
  public final OnClickListener mCallback2;

  public RecommendUsersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seventeen slots: 0 to 11 are filled from layout tags and 12 to 16 from sViewsWithIds; of the
    // latter, only slot 16 is passed to the base.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  // Java does not allow the bindings to be mapped before super(), so a second constructor takes them
  private RecommendUsersBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[16]
        );
    this.clRoot.setTag(null);
    this.clTitle.setTag(null);
    this.clOwner.setTag(null);
    this.clFindHim.setTag(null);
    this.ivTitleIcon.setTag(null);
    this.ivFindHim1.setTag(null);
    this.ivFindHim2.setTag(null);
    this.ivFindHim3.setTag(null);
    this.tvTitle.setTag(null);
    this.tvFindHim1.setTag(null);
    this.tvFindHim2.setTag(null);
    this.tvFindHim3.setTag(null);
    setRootTag(root);
    // Each listener carries its source id, and onClick maps id n to list index n - 1.
    mCallback1 = new OnClickListener(this, 1);
    mCallback3 = new OnClickListener(this, 3);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x4, which both the 0x5 and 0x6 tests in executeBindings match, so a full
        // rebind rewires the clicks and refreshes every user slot.
        mDirtyFlags = 0x4L;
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
    // Ids 3 and 14 are the ids the two setters pass to notifyPropertyChanged; any other id returns
    // false and changes nothing.
    if (3 == variableId) {
      setCallback((GiftDialogListener) variable);
    }
    else if (14 == variableId) {
      setRecommendUsers((ArrayList<LeaveRoomRecommendUserItemBean>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the listener, marks bit 0x1 and schedules a rebind; onClick also reads the listener at
   * tap time, so a new one takes effect there at once.
   */
  public final void setCallback(@Nullable GiftDialogListener callback) {
    this.mCallback = callback;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  /**
   * Marks bit 0x2 so the next executeBindings reloads all three slots. The list itself is not
   * observed, so in-place edits show only after another setter call or invalidateAll.
   */
  public final void setRecommendUsers(@Nullable ArrayList<LeaveRoomRecommendUserItemBean> recommendUsers) {
    this.mRecommendUsers = recommendUsers;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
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
      // Takes and clears the flags under the lock, so a setter called during binding sets fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GiftDialogListener callback = mCallback;
    ArrayList<LeaveRoomRecommendUserItemBean> recommendUsers = mRecommendUsers;
    if ((dirtyFlags & 0x5L) != 0 && callback != null) {
    }
    // Nonzero when the list changed (0x2) or on full invalidation (0x4).
    long usersDirtyFlags = dirtyFlags & 0x6L;
    String secondAvatar;
    String firstTitle;
    int thirdVisibility;
    String thirdTitle;
    int secondVisibility;
    String thirdAvatar;
    String secondTitle;
    String firstAvatar;
    if (usersDirtyFlags != 0) {
      boolean sizeGreaterThan2 = true;
      LeaveRoomRecommendUserItemBean thirdUser;
      LeaveRoomRecommendUserItemBean secondUser;
      LeaveRoomRecommendUserItemBean firstUser;
      int recommendUsersSize;
      // getFromList yields null for an index past the end, so a two-user list gives a null third
      // user with a blank title and avatar.
      if (recommendUsers != null) {
        thirdUser = getFromList(recommendUsers, 2);
        recommendUsersSize = recommendUsers.size();
        secondUser = getFromList(recommendUsers, 1);
        firstUser = getFromList(recommendUsers, 0);
      } else {
        // A null list behaves like an empty one: size 0 hides the second and third slots and
        // blanks every avatar and title.
        firstUser = null;
        thirdUser = null;
        secondUser = null;
        recommendUsersSize = 0;
      }
      if (thirdUser != null) {
        thirdAvatar = thirdUser.getOwnerAvatar();
        thirdTitle = thirdUser.getTitle();
      } else {
        thirdTitle = null;
        thirdAvatar = null;
      }
      boolean sizeGreaterThan1 = recommendUsersSize > 1;
      if (recommendUsersSize <= 2) {
        sizeGreaterThan2 = false;
      }
      if (usersDirtyFlags != 0) {
        // These extra bits mark which size branch was taken, in the local copy only; mDirtyFlags
        // was already cleared above.
        dirtyFlags |= sizeGreaterThan1 ? 0x40L : 0x20L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= sizeGreaterThan2 ? 0x10L : 0x8L;
      }
      if (secondUser != null) {
        secondTitle = secondUser.getTitle();
        secondAvatar = secondUser.getOwnerAvatar();
      } else {
        secondTitle = null;
        secondAvatar = null;
      }
      if (firstUser != null) {
        firstTitle = firstUser.getTitle();
        firstAvatar = firstUser.getOwnerAvatar();
      } else {
        firstTitle = null;
        firstAvatar = null;
      }
      // Worked example: one user shows only the first slot, two users also show the second, and
      // three or more show all three. Hidden slots use INVISIBLE, so they keep their layout space.
      thirdVisibility = View.INVISIBLE;
      secondVisibility = sizeGreaterThan1 ? View.VISIBLE : View.INVISIBLE;
      if (sizeGreaterThan2) {
        thirdVisibility = View.VISIBLE;
      }
    } else {
      // These defaults are never applied, because without bit 0x2 or 0x4 the block that uses them
      // is skipped.
      thirdTitle = null;
      thirdVisibility = 0;
      secondVisibility = 0;
      firstAvatar = null;
      secondAvatar = null;
      thirdAvatar = null;
      firstTitle = null;
      secondTitle = null;
    }
    // Listeners are set only on full invalidation; they need no rewiring when the callback
    // changes, since onClick reads mCallback at tap time.
    if ((dirtyFlags & 0x4L) != 0) {
        this.clTitle.setOnClickListener(mCallback1);
        this.clOwner.setOnClickListener(mCallback2);
        this.clFindHim.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.clOwner.setVisibility(secondVisibility);
        this.clFindHim.setVisibility(thirdVisibility);
        BindingAdapters.loadAvatar(this.ivFindHim1, firstAvatar);
        BindingAdapters.loadAvatar(this.ivFindHim2, secondAvatar);
        BindingAdapters.loadAvatar(this.ivFindHim3, thirdAvatar);
        // Null titles from missing users also go to setText, replacing any earlier user's title.
        TextViewBindingAdapter.setText(this.tvFindHim1, firstTitle);
        TextViewBindingAdapter.setText(this.tvFindHim2, secondTitle);
        TextViewBindingAdapter.setText(this.tvFindHim3, thirdTitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // The title icon and title text are forced visible whenever the callback changes or on
        // full invalidation.
        this.ivTitleIcon.setVisibility(View.VISIBLE);
        this.tvTitle.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onClick(int sourceId) {
    // A tap on clTitle reports list index 0, clOwner index 1 and clFindHim index 2. Nothing
    // happens while the callback or the list is null, and a short list can pass a null user.
    switch(sourceId) {
      case 3: {
        ArrayList<LeaveRoomRecommendUserItemBean> recommendUsers = mRecommendUsers;
        GiftDialogListener callback = mCallback;
        if (callback != null && recommendUsers != null) {
          callback.onUserClick(getFromList(recommendUsers, 2));
        }
        break;
      }
      case 2: {
        ArrayList<LeaveRoomRecommendUserItemBean> recommendUsers = mRecommendUsers;
        GiftDialogListener callback = mCallback;
        if (callback != null && recommendUsers != null) {
          callback.onUserClick(getFromList(recommendUsers, 1));
        }
        break;
      }
      case 1: {
        ArrayList<LeaveRoomRecommendUserItemBean> recommendUsers = mRecommendUsers;
        GiftDialogListener callback = mCallback;
        if (callback != null && recommendUsers != null) {
          callback.onUserClick(getFromList(recommendUsers, 0));
        }
        break;
      }
    }
  }
}
