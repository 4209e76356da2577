/*
 * A plain bean that Gson fills by reflection, so the private field names must match the JSON keys
 * position, micLock and micMute. A key missing from the JSON leaves its field at 0 or false, so a
 * missing position reads as seat 0. toString lists all three fields.
 */
package mic;

import java.io.Serializable;

/**
 * State of one mic seat: its position and whether it is locked or muted. Parsed with Gson from the
 * room notification's "micInfo".
 */
public class RoomMicInfo implements Serializable {
    private int position;
    private boolean micLock;
    private boolean micMute;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isMicLock() {
        return micLock;
    }

    public void setMicLock(boolean micLock) {
        this.micLock = micLock;
    }

    public boolean isMicMute() {
        return micMute;
    }

    public void setMicMute(boolean micMute) {
        this.micMute = micMute;
    }

    @Override
    public String toString() {
        return "RoomMicInfo{position=" + position + ", micLock=" + micLock + ", micMute=" + micMute + "}";
    }
}
