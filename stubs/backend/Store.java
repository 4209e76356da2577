// Stand-in for the app's backend data (part of the BackendServer stand-in): users with their tickets, IM tokens
// and wallets, rooms with their admins, muted users and blacklists, follows, and the records the other routes
// write, and the rules for full-room banners. Seeded afresh by reset(): five users (10001 the app's own, 10002 to
// 10005), 10002's open room and 10003's room with the password 1234, banners for gifts and prizes of 1000 gold.
// The IM stand-in learns the same accounts, tokens and names, and the mutual follows as friends; its messages,
// sessions, blacklists, teams and chat rooms start afresh with them.
package backend;

import com.netease.nimlib.sdk.NimServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    /** A user; transient fields stay on the server. */
    public static final class User {
        public String uid;
        public long erbanNo;
        public String nick;
        public String avatar;
        public int gender;
        public String userDesc;
        public String phone;
        public String netEaseToken;
        public boolean isBindPaymentPwd;
        public boolean isCertified;
        public transient String ticket;
        public transient String paymentPwd;
        public transient double gold;
        public transient double diamonds;

        User(String uid, String nick, int gender, double gold, double diamonds) {
            this.uid = uid;
            this.erbanNo = 8000000L + Long.parseLong(uid);
            this.nick = nick;
            this.gender = gender;
            this.avatar = "https://img.media.example/avatar/" + uid + ".png";
            this.userDesc = nick + " 的签名";
            this.ticket = "t-" + uid;
            this.netEaseToken = "tok-" + uid;
            this.gold = gold;
            this.diamonds = diamonds;
        }
    }

    /** A room, keyed by its owner's uid; roomId is its IM chat room. */
    public static final class Room {
        public String uid;
        public String roomId;
        public String title;
        public String introduction;
        public String avatar;
        public String backPic;
        public String nick;
        public long erbanNo;
        public String roomPwd;
        public int type;
        public int onlineNum;
        public boolean valid = true;
        public boolean leaveMode;
        public boolean showGiftValue;
        public boolean isCloseScreen;
        public boolean interactivePanel;
        public boolean closeRoomPrizeMsgSwich;
        public transient final Set<String> admins = new LinkedHashSet<>();
        public transient final Set<String> muted = new LinkedHashSet<>();
        public transient final Set<String> blacklist = new LinkedHashSet<>();
        public transient final Set<String> favoredBy = new LinkedHashSet<>();

        Room(User owner, String title, String pwd) {
            uid = owner.uid;
            roomId = "9" + owner.uid;
            this.title = title;
            introduction = owner.nick + " 的房间";
            avatar = owner.avatar;
            nick = owner.nick;
            erbanNo = owner.erbanNo;
            roomPwd = pwd;
        }
    }

    public static final Map<String, User> users = new LinkedHashMap<>();
    public static final Map<String, Room> rooms = new LinkedHashMap<>();
    /** "a>b": a follows b. */
    public static final Set<String> follows = new LinkedHashSet<>();
    /** Money moves the routes record (bills, gifts, charges), newest last. */
    public static final List<Map<String, Object>> records = new ArrayList<>();
    /**
     * The banner rules, by what is announced ("gift" sent, "prize" drawn): one worth at least this much gold shows
     * its banner in every open room.
     */
    public static final Map<String, Long> bannerGold = new LinkedHashMap<>();

    private Store() {
    }

    /** Seeds the data afresh, and the IM stand-in's accounts with it. */
    public static synchronized void reset() {
        users.clear();
        rooms.clear();
        follows.clear();
        records.clear();
        NimServer.clearData();
        add(new User("10001", "夜伴小白", 1, 5000, 800));
        add(new User("10002", "星河", 2, 20000, 0));
        add(new User("10003", "清风", 1, 300, 0));
        add(new User("10004", "月影", 2, 1000, 0));
        add(new User("10005", "晚风", 1, 1000, 0));
        users.get("10001").phone = "13800001111";
        users.get("10001").paymentPwd = "123456";
        users.get("10001").isBindPaymentPwd = true;
        users.get("10001").isCertified = true;
        open(users.get("10002"), "星河的派对", null);
        open(users.get("10003"), "清风茶室", "1234");
        follows.add("10002>10001");
        follows.add("10001>10002");
        follows.add("10003>10001");
        for (String follow : follows) {
            String[] pair = follow.split(">");
            if (follows(pair[1], pair[0])) {
                NimServer.addFriend(pair[0], pair[1]);
            }
        }
        bannerGold.clear();
        bannerGold.put("gift", 1000L);
        bannerGold.put("prize", 1000L);
        GiftRoutes.reset();
        MoneyRoutes.reset();
        RoomRoutes.reset();
        PkRoutes.reset();
    }

    private static void add(User user) {
        users.put(user.uid, user);
        NimServer.addAccount(user.uid, user.netEaseToken, user.nick);
    }

    /** Opens owner's room (the IM chat room comes with it); owner becomes its creator. */
    public static Room open(User owner, String title, String pwd) {
        Room room = new Room(owner, title, pwd);
        rooms.put(owner.uid, room);
        return room;
    }

    public static User user(String uid) {
        return uid == null ? null : users.get(uid);
    }

    /** The user uid names, or a NOT_FOUND answer. */
    public static User needUser(String uid) {
        User user = user(uid);
        if (user == null) {
            throw new BackendServer.Fail(BackendServer.NOT_FOUND, "用户不存在");
        }
        return user;
    }

    public static User userByTicket(String ticket) {
        if (ticket == null || ticket.trim().isEmpty()) {
            return null;
        }
        for (User user : users.values()) {
            if (ticket.equals(user.ticket)) {
                return user;
            }
        }
        return null;
    }

    public static boolean follows(String from, String to) {
        return follows.contains(from + ">" + to);
    }

    /** Records a money move of uid (type names the bill kind), with the fields given as name, value pairs. */
    public static Map<String, Object> record(String uid, String type, Object... fields) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("uid", uid);
        record.put("type", type);
        record.put("recordTime", System.currentTimeMillis());
        for (int i = 0; i + 1 < fields.length; i += 2) {
            record.put(String.valueOf(fields[i]), fields[i + 1]);
        }
        records.add(record);
        return record;
    }
}
