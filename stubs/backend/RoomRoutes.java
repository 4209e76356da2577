// Part of the backend stand-in (see BackendServer): rooms. What the chat room carries (member roles, mute and
// blacklist marks) is set through the IM stand-in as the app's server would (NimServer, null actor).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class RoomRoutes {
    static final int PASSWORD_WRONG = 1405;
    static final int IN_BLACKLIST = 1406;
    private static final Gson gson = new Gson();
    /** The users in each room (by the room owner's uid), as /userroom/in and userroom/out leave them. */
    static final Map<String, Set<String>> present = new HashMap<>();

    private RoomRoutes() {
    }

    /** Forgets who is in which room; the chat rooms of the seeded rooms start empty with their owners as creators. */
    static void reset() {
        present.clear();
        for (Store.Room room : Store.rooms.values()) {
            NimServer.closeRoom(room.roomId);
            NimServer.setMemberRole(room.roomId, room.uid, MemberType.CREATOR);
        }
    }

    /** The room of roomUid, or a NOT_FOUND answer. */
    static Store.Room need(String roomUid) {
        Store.Room room = Store.rooms.get(roomUid);
        if (room == null || !room.valid) {
            throw new BackendServer.Fail(BackendServer.NOT_FOUND, "房间不存在");
        }
        return room;
    }

    /** The room as uid sees it (isFavor: uid keeps it among the favourites). */
    static JsonObject view(Store.Room room, String uid) {
        JsonObject json = gson.toJsonTree(room).getAsJsonObject();
        json.addProperty("isFavor", uid != null && room.favoredBy.contains(uid));
        json.addProperty("onlineNum", present(room).size());
        return json;
    }

    static Set<String> present(Store.Room room) {
        return present.computeIfAbsent(room.uid, k -> new LinkedHashSet<>());
    }

    /** The room's password as the app sends it (DES, then Base64, as its crypto.DesUtil does). */
    static String encrypt(String pwd) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec("pwd#key8".getBytes(StandardCharsets.UTF_8))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(pwd.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void register() {
        BackendServer.route("/room/get", req -> {
            Store.User caller = req.caller();
            return view(need(req.need("roomUid")), caller != null ? caller.uid : req.param("uid"));
        });
        BackendServer.route("/room/open", req -> {
            Store.User owner = req.login();
            Store.Room room = Store.rooms.get(owner.uid);
            if (room == null) {
                String title = req.param("title");
                String pwd = req.param("roomPwd");
                room = Store.open(owner, title == null || title.isEmpty() ? owner.nick + "的房间" : title,
                        pwd == null || pwd.isEmpty() ? null : pwd);
                room.type = req.intParam("type", room.type);
                NimServer.setMemberRole(room.roomId, owner.uid, MemberType.CREATOR);
            }
            room.valid = true;
            return room;
        });
        BackendServer.route("/room/passwd/check", req -> {
            req.login();
            Store.Room room = need(req.need("roomUid"));
            if (room.roomPwd != null && !encrypt(room.roomPwd).equals(req.param("roomPwd"))) {
                throw new BackendServer.Fail(PASSWORD_WRONG, "密码错误");
            }
            return "";
        });
        BackendServer.route("/userroom/in", req -> {
            Store.User user = req.login();
            Store.Room room = need(req.need("roomUid"));
            if (room.blacklist.contains(user.uid)) {
                throw new BackendServer.Fail(IN_BLACKLIST, "你已被拉入黑名单");
            }
            for (Set<String> users : present.values()) {
                users.remove(user.uid);
            }
            present(room).add(user.uid);
            Map<String, Object> in = new LinkedHashMap<>();
            in.put("uid", room.uid);
            in.put("title", room.title);
            in.put("roomId", Long.parseLong(room.roomId));
            in.put("isFavor", room.favoredBy.contains(user.uid));
            in.put("gender", Store.needUser(room.uid).gender);
            return in;
        });
        BackendServer.route("/userroom/out", req -> {
            Store.User user = req.login();
            present(need(req.need("roomUid"))).remove(user.uid);
            return "";
        });
        BackendServer.route("/room/rank/list", req -> {
            List<Map<String, Object>> all = rank(need(req.need("roomUid")));
            String uid = req.need("uid");
            Map<String, Object> me = rankEntry(uid, 0, 0);
            for (Map<String, Object> entry : all) {
                if (String.valueOf(entry.get("uid")).equals(uid)) {
                    me = entry;
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("me", me);
            result.put("rankings", all.subList(0, Math.min(all.size(), req.intParam("pageSize", 20))));
            return result;
        });
        BackendServer.route("/room/queryMembersByRole", req -> {
            req.login();
            Store.Room room = need(req.need("roomUid"));
            List<Map<String, Object>> list = new ArrayList<>();
            if ("true".equals(req.param("creator"))) {
                list.add(member(room, room.uid, "CREATOR"));
            }
            if ("true".equals(req.param("manager"))) {
                room.admins.forEach(uid -> list.add(member(room, uid, "MANAGER")));
            }
            if ("true".equals(req.param("blacklist"))) {
                room.blacklist.forEach(uid -> list.add(member(room, uid, "LIMITED")));
            }
            if ("true".equals(req.param("mute"))) {
                room.muted.forEach(uid -> list.add(member(room, uid, "COMMON")));
            }
            return list;
        });
    }

    /** The senders of gifts in room, by the gold they spent there (the gift routes' gift_send records), most first. */
    static List<Map<String, Object>> rank(Store.Room room) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (Map<String, Object> record : Store.records) {
            if ("gift_send".equals(record.get("type")) && room.uid.equals(record.get("roomUid"))) {
                sums.merge((String) record.get("uid"), ((Number) record.get("gold")).doubleValue(), Double::sum);
            }
        }
        List<Map.Entry<String, Double>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Double> entry : sorted) {
            list.add(rankEntry(entry.getKey(), entry.getValue().longValue(), list.size() + 1));
        }
        return list;
    }

    private static Map<String, Object> rankEntry(String uid, long amount, int ranking) {
        Store.User user = Store.needUser(uid);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("uid", Long.parseLong(uid));
        entry.put("nick", user.nick);
        entry.put("avatar", user.avatar);
        entry.put("erbanNo", user.erbanNo);
        entry.put("gender", user.gender);
        entry.put("amount", amount);
        entry.put("ranking", ranking > 0 ? String.valueOf(ranking) : "-");
        return entry;
    }

    private static Map<String, Object> member(Store.Room room, String uid, String type) {
        Store.User user = Store.needUser(uid);
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("accid", uid);
        member.put("roomid", Long.parseLong(room.roomId));
        member.put("avator", user.avatar);
        member.put("nick", user.nick);
        member.put("type", type);
        member.put("isOnlineStat", present(room).contains(uid));
        return member;
    }
}
