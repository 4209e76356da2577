// Part of the backend stand-in (see BackendServer): user lookups and the web pages the app opens by URL.
package backend;

import java.util.ArrayList;
import java.util.List;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register() {
        BackendServer.route("/user/get", req -> Store.needUser(req.need("uid")));
        BackendServer.route("/user/list", req -> {
            List<Store.User> list = new ArrayList<>();
            for (String uid : req.need("uids").split(",")) {
                Store.User user = Store.user(uid.trim());
                if (user != null) {
                    list.add(user);
                }
            }
            return list;
        });
        // the explanation pages of the permission list's rows, by the index its links send
        String[] privacy = {"相机权限说明", "电话权限说明", "存储权限说明", "麦克风权限说明", "位置权限说明", "通知权限说明"};
        BackendServer.route("/app/PrivacyRights", req -> {
            int index = req.intParam("title", 0);
            if (index < 0 || index >= privacy.length) {
                throw new BackendServer.Fail(BackendServer.NOT_FOUND, "no such page");
            }
            return new BackendServer.Page(privacy[index], "夜伴 " + privacy[index]);
        });
    }
}
