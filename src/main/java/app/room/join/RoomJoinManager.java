package app.room.join;

import android.annotation.SuppressLint;

import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.nim.msgpage.contacts.RoomUserCallbacks;
import com.drameto.companion.room.manager.RoomManager;

import app.gift2.LoginSuccessEvent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Singleton manager responsible for handling room join logic based on login state and room availability.
 */
public final class RoomJoinManager {

    /**
     * A join needs both a login event and a non-empty RoomManager.roomId. joined stops further
     * joins once one succeeds.
     */
    public boolean userLoggedIn = false;
    public boolean joined = false;
    public int attemptCount = 0;

    /**
     * Singleton instance holder class.
     */
    public static final class InstanceHolder {
        /**
         * Created on first access to InstanceHolder. Creation also registers it on the event bus.
         */
        public static final RoomJoinManager instance = new RoomJoinManager();
    }

    /**
     * Every instance registers itself, so each one receives login events.
     */
    public RoomJoinManager() {
        // Register this instance on the event bus.
        EventBus.getDefault().register(this);
    }

    /**
     * Checks if the user can join the chat room. If all conditions (room present, user logged in, and not yet joined)
     * are met, it performs the join request.
     */
    public final void checkJoinChatRoom() {
        LogUtil2.logDebugTagged("tanzy", "--------------------------------");
        // RoomManager.roomId must be non-null here.
        boolean roomIsEmpty = RoomManager.INSTANCE.getRoomId().isEmpty();
        LogUtil2.logDebugTagged("tanzy", "called checkJoinChatHall "
                + !roomIsEmpty + " "
                + userLoggedIn + " "
                + !joined);
        LogUtil2.logDebugTagged("tanzy", "--------------------------------");

        // Proceed only if there is a room, the user is logged in, and joining has not yet occurred.
        if (!roomIsEmpty && userLoggedIn && !joined) {
            // Perform the join action using the room id.
            RoomJoinManager manager = InstanceHolder.instance;
            String roomId = RoomManager.INSTANCE.getRoomId();
            Observable<EnterChatRoomResultData> observable =
                    new ObservableCreate<>(new RoomUserCallbacks(manager, roomId, 3));
            Scheduler io = Schedulers.io();
            // The request runs on the io scheduler and the result arrives on the main thread.
            // Errors are only printed and leave joined false, so a later call tries again.
            observable.subscribeOn(io)
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(io)
                    .subscribe(
                            result -> joined = true,
                            Throwable::printStackTrace,
                            Functions.EMPTY_ACTION
                    );
        }
    }

    /**
     * Called when a user login success event occurs.
     *
     * @param event the login event.
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadLoginUserInfo(LoginSuccessEvent event) {
        // Runs on the main thread. A join that was skipped because the user was not yet logged in
        // is retried here.
        userLoggedIn = true;
        checkJoinChatRoom();
    }
}
