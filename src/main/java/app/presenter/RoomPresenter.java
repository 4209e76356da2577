/*
 * The listener is fixed at construction. onJump carries a room uid and a heat value, passed on as
 * given.
 */
package app.presenter;

/**
 * Handles a tap on a recommended room: its listener opens the room.
 */
public class RoomPresenter {
    public final Listener listener;

    public RoomPresenter(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onJump(String uid, int heat);
    }
}
