// Part of the backend stand-in (see BackendServer): rooms.
package backend;

final class RoomRoutes {
    private RoomRoutes() {
    }

    /** The room of roomUid, or a NOT_FOUND answer. */
    static Store.Room need(String roomUid) {
        Store.Room room = Store.rooms.get(roomUid);
        if (room == null || !room.valid) {
            throw new BackendServer.Fail(BackendServer.NOT_FOUND, "房间不存在");
        }
        return room;
    }

    static void register() {
        BackendServer.route("/room/get", req -> need(req.need("roomUid")));
        BackendServer.route("/room/open", req -> {
            Store.User owner = req.login();
            Store.Room room = Store.rooms.get(owner.uid);
            if (room == null) {
                String title = req.param("title");
                String pwd = req.param("roomPwd");
                room = Store.open(owner, title == null || title.isEmpty() ? owner.nick + "的房间" : title,
                        pwd == null || pwd.isEmpty() ? null : pwd);
                room.type = req.intParam("type", room.type);
            }
            room.valid = true;
            return room;
        });
    }
}
