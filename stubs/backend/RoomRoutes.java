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
    static final int NO_PERMISSION = 403;
    static final int KICKED = 1407;
    static final long MUTE_SECONDS = 30L * 24 * 3600;
    /** The users in each room (by the room owner's uid), as /userroom/in and userroom/out leave them. */
    static final Map<String, Set<String>> present = new HashMap<>();
    /** Per room: the seat states (position → micLock, micMute) the admins set. */
    static final Map<String, Map<Integer, Map<String, Object>>> seats = new HashMap<>();
    /** Per room: who the server holds on which seat (the /room/mic/* bookkeeping). */
    static final Map<String, Map<Integer, String>> onMic = new HashMap<>();
    /** Per room: users kicked out, until when (ms). */
    static final Map<String, Map<String, Long>> kicked = new HashMap<>();
    /** Per room: when its public screen was last cleared (ms). */
    static final Map<String, Long> cleanScreenTimes = new HashMap<>();
    /** Per room: the background in use. */
    static final Map<String, Integer> backgrounds = new HashMap<>();
    /** The room backgrounds anyone may use. */
    static final List<Map<String, Object>> backgroundList = new ArrayList<>();
    /** The feedback the app posted, newest last. */
    static final List<Map<String, Object>> feedback = new ArrayList<>();

    private RoomRoutes() {
    }

    /** Forgets who is in which room; the chat rooms of the seeded rooms start empty with their owners as creators. */
    static void reset() {
        present.clear();
        seats.clear();
        onMic.clear();
        kicked.clear();
        backgrounds.clear();
        cleanScreenTimes.clear();
        feedback.clear();
        backgroundList.clear();
        String[][] bgs = {{"1", "星空"}, {"2", "森林"}, {"3", "海岸"}};
        for (String[] bg : bgs) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", Integer.parseInt(bg[0]));
            info.put("name", bg[1]);
            info.put("icon", "https://img.media.example/bg/" + bg[0] + "_icon.png");
            info.put("pic", "https://img.media.example/bg/" + bg[0] + ".png");
            info.put("isFree", true);
            backgroundList.add(info);
        }
        for (Store.User user : Store.users.values()) {
            NimServer.closeRoom("9" + user.uid);
        }
        for (Store.Room room : Store.rooms.values()) {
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

    /** The room as uid sees it (isFavor: uid keeps it among the favourites), with its background. */
    static JsonObject view(Store.Room room, String uid) {
        JsonObject json = gson.toJsonTree(room).getAsJsonObject();
        json.addProperty("isFavor", uid != null && room.favoredBy.contains(uid));
        json.addProperty("onlineNum", present(room).size());
        json.addProperty("cleanScreenTime", cleanScreenTimes.getOrDefault(room.uid, 0L));
        Map<String, Object> bg = background(backgrounds.get(room.uid));
        if (bg != null) {
            json.add("background", gson.toJsonTree(bg));
        }
        return json;
    }

    static Map<String, Object> background(Integer id) {
        for (Map<String, Object> bg : backgroundList) {
            if (id != null && id.equals(bg.get("id"))) {
                return bg;
            }
        }
        return null;
    }

    /** Tells the room's chat room that the room changed (type 1, the room as JSON), as the app's server does. */
    static JsonObject push(Store.Room room) {
        JsonObject json = view(room, null);
        Map<String, Object> extension = new HashMap<>();
        extension.put("type", 1);
        extension.put("roomInfo", json.toString());
        NimServer.updateRoomInfo(room.roomId, extension);
        return json;
    }

    /** The room of the roomUid field, which the caller must own or manage. */
    static Store.Room managed(BackendServer.Req req) {
        Store.User user = req.login();
        Store.Room room = need(req.need("roomUid"));
        if (!room.uid.equals(user.uid) && !room.admins.contains(user.uid)) {
            throw new BackendServer.Fail(NO_PERMISSION, "没有权限");
        }
        return room;
    }

    /** The room of the roomUid field, which the caller must own. */
    static Store.Room owned(BackendServer.Req req) {
        Store.User user = req.login();
        Store.Room room = need(req.need("roomUid"));
        if (!room.uid.equals(user.uid)) {
            throw new BackendServer.Fail(NO_PERMISSION, "没有权限");
        }
        return room;
    }

    static boolean flag(BackendServer.Req req, String name) {
        String value = req.need(name);
        return "true".equals(value) || "1".equals(value);
    }

    /** The room a user is in now, or null. */
    static Store.Room roomOf(String uid) {
        for (Map.Entry<String, Set<String>> entry : present.entrySet()) {
            if (entry.getValue().contains(uid)) {
                return Store.rooms.get(entry.getKey());
            }
        }
        return null;
    }

    /** Sets a seat's lock or mute mark and tells the chat room (type 2, the seat as JSON). */
    static void seat(Store.Room room, int position, String mark, boolean on) {
        Map<String, Object> seat = seats.computeIfAbsent(room.uid, k -> new HashMap<>())
                .computeIfAbsent(position, k -> new LinkedHashMap<>(Map.of("position", position, "micLock", false,
                        "micMute", false)));
        seat.put(mark, on);
        Map<String, Object> extension = new HashMap<>();
        extension.put("type", 2);
        extension.put("micInfo", gson.toJson(seat));
        NimServer.updateRoomInfo(room.roomId, extension);
    }

    /** Tells the chat room of roomId every seat state kept for it (type 3, position → the seat as JSON), as a user enters. */
    static void pushSeats(String roomId) {
        for (Store.Room room : Store.rooms.values()) {
            Map<Integer, Map<String, Object>> kept = seats.get(room.uid);
            if (room.roomId.equals(roomId) && kept != null) {
                Map<String, String> micInfo = new LinkedHashMap<>();
                kept.forEach((position, seat) -> micInfo.put(String.valueOf(position), gson.toJson(seat)));
                Map<String, Object> extension = new HashMap<>();
                extension.put("type", 3);
                extension.put("micInfo", gson.toJson(micInfo));
                NimServer.updateRoomInfo(roomId, extension);
            }
        }
    }

    static Set<String> present(Store.Room room) {
        return present.computeIfAbsent(room.uid, k -> new LinkedHashSet<>());
    }

    /** A room or pay password as the app sends it (DES, then Base64, as its crypto.DesUtil does). */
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
        NimServer.setEnterListener((roomId, account) -> pushSeats(roomId));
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
            Long until = kicked.getOrDefault(room.uid, Map.of()).get(user.uid);
            if (until != null && until > System.currentTimeMillis()) {
                throw new BackendServer.Fail(KICKED, "你已被踢出房间，请稍后再试");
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
        BackendServer.route("/room/exit/recommend", req -> {
            String roomUid = req.param("roomUid");
            Store.User caller = req.caller();
            List<JsonObject> list = new ArrayList<>();
            for (Store.Room room : Store.rooms.values()) {
                if (room.valid && !room.uid.equals(roomUid)) {
                    list.add(view(room, caller == null ? null : caller.uid));
                }
            }
            return list;
        });
        BackendServer.route("/user/favorite/room/add", req -> {
            Store.User user = req.login();
            need(req.need("roomUid")).favoredBy.add(user.uid);
            return "";
        });
        BackendServer.route("/user/favorite/room/remove", req -> {
            Store.User user = req.login();
            need(req.need("roomUid")).favoredBy.remove(user.uid);
            return "";
        });
        BackendServer.route("/room/user/get", req -> {
            Store.User viewer = Store.needUser(req.need("uid"));
            Store.User target = Store.needUser(req.need("targetUid"));
            Store.Room room = need(req.need("roomUid"));
            JsonObject json = gson.toJsonTree(target).getAsJsonObject();
            json.addProperty("erbanNo", String.valueOf(target.erbanNo));
            json.addProperty("focusStatus", Store.follows(viewer.uid, target.uid) ? 1 : 0);
            json.addProperty("role", room.admins.contains(target.uid) ? 3 : room.admins.contains(viewer.uid) ? 1 : 0);
            return json;
        });
        BackendServer.route("/user/isMute", req -> {
            Store.User user = Store.needUser(req.need("uid"));
            Store.Room room = roomOf(user.uid);
            return room != null && room.muted.contains(user.uid);
        });
        BackendServer.route("/room/admin/setMute", req -> {
            Store.Room room = managed(req);
            String target = Store.needUser(req.need("targetUid")).uid;
            boolean mute = flag(req, "mute");
            if (mute) {
                room.muted.add(target);
            } else {
                room.muted.remove(target);
            }
            NimServer.tempMute(null, room.roomId, target, mute ? MUTE_SECONDS : 0);
            return "";
        });
        BackendServer.route("/room/admin/setBlacklist", req -> {
            Store.Room room = managed(req);
            String target = Store.needUser(req.need("targetUid")).uid;
            if (target.equals(room.uid)) {
                throw new BackendServer.Fail(NO_PERMISSION, "没有权限");
            }
            boolean add = flag(req, "blacklist");
            if (add) {
                room.blacklist.add(target);
                present(room).remove(target);
            } else {
                room.blacklist.remove(target);
            }
            NimServer.markBlackList(null, add, room.roomId, target);
            return "";
        });
        BackendServer.route("/room/admin/kick", req -> {
            Store.Room room = managed(req);
            String target = Store.needUser(req.need("micUid")).uid;
            long seconds = Long.parseLong(req.params.getOrDefault("duration", "0"));
            kicked.computeIfAbsent(room.uid, k -> new HashMap<>())
                    .put(target, System.currentTimeMillis() + seconds * 1000L);
            present(room).remove(target);
            return "";
        });
        BackendServer.route("/room/admin/set", req -> {
            Store.Room room = owned(req);
            String target = Store.needUser(req.need("targetUid")).uid;
            room.admins.add(target);
            NimServer.setMemberRole(room.roomId, target, MemberType.ADMIN);
            return "";
        });
        BackendServer.route("/room/admin/release", req -> {
            Store.Room room = owned(req);
            String target = Store.needUser(req.need("targetUid")).uid;
            if (room.admins.remove(target)) {
                NimServer.setMemberRole(room.roomId, target, MemberType.GUEST);
            }
            return "";
        });
        BackendServer.route("/room/admin", req -> {
            Store.Room room = need(req.need("roomUid"));
            int size = req.intParam("pageSize", 20);
            int from = (req.intParam("pageNum", 1) - 1) * size;
            List<Map<String, Object>> list = new ArrayList<>();
            for (String uid : new ArrayList<>(room.admins)) {
                Store.User user = Store.needUser(uid);
                list.add(new LinkedHashMap<>(Map.of("uid", Long.parseLong(uid), "role", 2, "nick", user.nick,
                        "avatar", user.avatar)));
            }
            return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
        });
        BackendServer.route("/room/admin/mic/lock", req -> {
            Store.Room room = managed(req);
            seat(room, req.intParam("position", 0), "micMute", req.intParam("state", 0) == 1);
            return "";
        });
        BackendServer.route("/room/admin/pos/lock", req -> {
            Store.Room room = managed(req);
            seat(room, req.intParam("position", 0), "micLock", req.intParam("state", 0) == 1);
            return "";
        });
        BackendServer.route("/room/mic/up", req -> {
            Store.Room room = need(req.need("roomUid"));
            onMic.computeIfAbsent(room.uid, k -> new HashMap<>()).put(req.intParam("position", 0), req.need("micUid"));
            return "";
        });
        BackendServer.route("/room/mic/down", req -> {
            Store.Room room = need(req.need("roomUid"));
            onMic.computeIfAbsent(room.uid, k -> new HashMap<>()).remove(req.intParam("position", 0));
            return "";
        });
        BackendServer.route("/room/mic/jump", req -> {
            Store.Room room = need(req.need("roomUid"));
            Map<Integer, String> mics = onMic.computeIfAbsent(room.uid, k -> new HashMap<>());
            mics.remove(req.intParam("oldPosition", 0));
            mics.put(req.intParam("newPosition", 0), req.need("micUid"));
            return "";
        });
        BackendServer.route("/room/set/title", req -> {
            Store.Room room = managed(req);
            room.title = req.need("title");
            return push(room);
        });
        BackendServer.route("/room/set/introduction", req -> {
            Store.Room room = managed(req);
            room.introduction = req.params.getOrDefault("introduction", "");
            return push(room);
        });
        BackendServer.route("/room/set/avatar", req -> {
            Store.Room room = managed(req);
            room.avatar = req.need("avatar");
            return push(room);
        });
        BackendServer.route("/room/set/lock", req -> {
            Store.Room room = managed(req);
            String pwd = req.param("pwd");
            room.roomPwd = pwd == null || pwd.isEmpty() ? null : pwd;
            return push(room);
        });
        BackendServer.route("/room/set/screen", req -> {
            Store.Room room = managed(req);
            room.isCloseScreen = flag(req, "enable");
            return push(room);
        });
        BackendServer.route("/room/set/screen/clean", req -> {
            Store.Room room = managed(req);
            cleanScreenTimes.put(room.uid, System.currentTimeMillis());
            return push(room);
        });
        BackendServer.route("/room/set/prize/msg", req -> {
            Store.Room room = managed(req);
            room.closeRoomPrizeMsgSwich = flag(req, "enable");
            return push(room);
        });
        BackendServer.route("/room/set/leave/mode", req -> {
            Store.Room room = managed(req);
            room.leaveMode = flag(req, "enable");
            push(room);
            return "";
        });
        BackendServer.route("/room/set/interactive/panel", req -> {
            Store.Room room = managed(req);
            room.interactivePanel = flag(req, "enable");
            push(room);
            return "";
        });
        BackendServer.route("/room/set/gift/value", req -> {
            Store.Room room = managed(req);
            room.showGiftValue = flag(req, "enable");
            push(room);
            return "";
        });
        BackendServer.route("/background/listByAvailable", req -> {
            Store.User user = Store.needUser(req.need("uid"));
            Integer inUse = backgrounds.get(user.uid);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> bg : backgroundList) {
                Map<String, Object> copy = new LinkedHashMap<>(bg);
                copy.put("isUsed", bg.get("id").equals(inUse));
                list.add(copy);
            }
            return list;
        });
        BackendServer.route("/background/doUse", req -> {
            Store.Room room = managed(req);
            int id = req.intParam("backgroundId", 0);
            if (background(id) == null) {
                throw new BackendServer.Fail(BackendServer.NOT_FOUND, "背景不存在");
            }
            backgrounds.put(room.uid, id);
            push(room);
            return "";
        });
        BackendServer.route("/background/cancel", req -> {
            Store.Room room = managed(req);
            backgrounds.remove(room.uid);
            push(room);
            return "";
        });
        BackendServer.route("/feedback", req -> {
            Store.User user = req.login();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("uid", user.uid);
            item.put("feedbackDesc", req.need("feedbackDesc"));
            item.put("contact", req.params.getOrDefault("contact", ""));
            feedback.add(item);
            return "";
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
