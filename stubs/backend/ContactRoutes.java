// Part of the backend stand-in (see BackendServer): follows, fans and friends (mutual follows, made IM friends in
// NimServer too), and the user detail with their counts, all computed from Store.follows ("a>b": a follows b).
package backend;

import com.netease.nimlib.sdk.NimServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the follow, fan and friend routes by scanning every user in Store.users against the
 * follow set, so lists keep the store's user order and counts are recomputed on each call. A
 * friend is any mutual follow: following back also makes the two IM friends, and unfollowing
 * always removes that IM friendship.
 */
final class ContactRoutes {
    private ContactRoutes() {
    }

    static void register() {
        BackendServer.route("/user/friend/list", req -> {
            req.login();
            String uid = req.need("uid");
            String key = req.param("searchKey");
            List<Store.User> friends = new ArrayList<>();
            for (Store.User user : Store.users.values()) {
                if (Store.follows(uid, user.uid) && Store.follows(user.uid, uid)
                        && (key == null || key.isEmpty() || user.nick.contains(key) || user.uid.equals(key))) {
                    friends.add(user);
                }
            }
            return page(req, friends, uid);
        });
        BackendServer.route("user/focus/list", req -> {
            req.login();
            String uid = req.need("uid");
            List<Store.User> followed = new ArrayList<>();
            for (Store.User user : Store.users.values()) {
                if (Store.follows(uid, user.uid)) {
                    followed.add(user);
                }
            }
            return page(req, followed, uid);
        });
        BackendServer.route("user/fans/list", req -> {
            req.login();
            String uid = req.need("uid");
            List<Store.User> fans = new ArrayList<>();
            for (Store.User user : Store.users.values()) {
                if (Store.follows(user.uid, uid)) {
                    fans.add(user);
                }
            }
            return page(req, fans, uid);
        });
        BackendServer.route("user/focus/add", req -> {
            Store.User me = self(req);
            Store.User liked = Store.needUser(req.need("likedUid"));
            if (liked == me) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "不能关注自己");
            }
            Store.follows.add(me.uid + ">" + liked.uid);
            if (Store.follows(liked.uid, me.uid)) {
                NimServer.addFriend(me.uid, liked.uid);
            }
            return "关注成功";
        });
        BackendServer.route("user/focus/remove", req -> {
            Store.User me = self(req);
            Store.User liked = Store.needUser(req.need("likedUid"));
            if (!Store.follows.remove(me.uid + ">" + liked.uid)) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "未关注该用户");
            }
            NimServer.removeFriend(me.uid, liked.uid);
            return "取消关注成功";
        });
        BackendServer.route("/user/detail", req -> {
            Store.User me = req.login();
            Store.User target = Store.needUser(req.need("targetUid"));
            Map<String, Object> detail = row(target, me.uid);
            int follows = 0;
            int fans = 0;
            int friends = 0;
            for (Store.User user : Store.users.values()) {
                boolean out = Store.follows(target.uid, user.uid);
                boolean in = Store.follows(user.uid, target.uid);
                follows += out ? 1 : 0;
                fans += in ? 1 : 0;
                friends += out && in ? 1 : 0;
            }
            detail.put("followNum", follows);
            detail.put("fansNum", fans);
            detail.put("friendNum", friends);
            return detail;
        });
    }

    /** The caller, who must be the uid the request names. */
    private static Store.User self(BackendServer.Req req) {
        Store.User me = req.login();
        if (!me.uid.equals(req.need("uid"))) {
            throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "参数错误: uid");
        }
        return me;
    }

    /** Page pageNum (from 1) of pageSize users as rows seen by viewer. */
    private static List<Map<String, Object>> page(BackendServer.Req req, List<Store.User> users, String viewer) {
        // Pages are cut from the full scan: pageNum 2 with pageSize 10 gives users 10 to 19,
        // values below 1 become 1, and a page past the end is empty.
        int size = Math.max(1, req.intParam("pageSize", 10));
        int from = (Math.max(1, req.intParam("pageNum", 1)) - 1) * size;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = from; i < users.size() && i < from + size; i++) {
            rows.add(row(users.get(i), viewer));
        }
        return rows;
    }

    /** A user as the lists show it; focusStatus 2 when viewer and user follow each other, else 1. */
    private static Map<String, Object> row(Store.User user, String viewer) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", user.uid);
        row.put("erbanNo", String.valueOf(user.erbanNo));
        row.put("nick", user.nick);
        row.put("avatar", user.avatar);
        row.put("gender", user.gender);
        row.put("userDesc", user.userDesc);
        row.put("focusStatus", Store.follows(viewer, user.uid) && Store.follows(user.uid, viewer) ? 2 : 1);
        return row;
    }
}
