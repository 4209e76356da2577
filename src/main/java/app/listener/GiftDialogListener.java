/*
 * Implementers receive one onUserClick call per tap, carrying that user's bean.
 */
package app.listener;

import com.drameto.companion.room.bean.LeaveRoomRecommendUserItemBean;

/**
 * Told which recommended user was tapped in the leave-room dialog.
 */
public interface GiftDialogListener {
    void onUserClick(LeaveRoomRecommendUserItemBean user);
}
