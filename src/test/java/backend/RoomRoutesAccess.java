/*
 * Gives the room tests two direct hooks into RoomRoutes: reading who is present in a stored room,
 * and recording a kick with its expiry.
 */
package backend;

import java.util.HashMap;
import java.util.Set;

/** The backend stand-in's room presence and kicks, for the room tests. */
public final class RoomRoutesAccess {
    private RoomRoutesAccess() {
    }

    public static Set<String> present(String roomUid) {
        return RoomRoutes.present(Store.rooms.get(roomUid));
    }

    /** uid is kicked out of roomUid's room for 30 minutes, as /room/admin/kick keeps it. */
    public static void kick(String roomUid, String uid) {
        // The expiry is an absolute time in epoch milliseconds, now plus 1,800,000 ms.
        RoomRoutes.kicked.computeIfAbsent(roomUid, k -> new HashMap<>()).put(uid, System.currentTimeMillis() + 1800_000L);
    }
}
