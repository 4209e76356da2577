// Part of the backend stand-in (see BackendServer): the client init data, user lookups and the web pages the app
// opens by URL.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register() {
        // the caller's init data: its certification type is 1 once the user is certified, else 0
        BackendServer.route("/client/init", req -> {
            Map<String, Object> init = new LinkedHashMap<>();
            init.put("certificationType", req.login().isCertified ? 1 : 0);
            return init;
        });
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
