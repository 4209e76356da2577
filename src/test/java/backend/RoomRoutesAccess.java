package backend;

import java.util.Set;

/** The backend stand-in's room presence, for the room tests. */
public final class RoomRoutesAccess {
    private RoomRoutesAccess() {
    }

    public static Set<String> present(String roomUid) {
        return RoomRoutes.present(Store.rooms.get(roomUid));
    }
}
