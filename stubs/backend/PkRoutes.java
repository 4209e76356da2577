// Part of the backend stand-in (see BackendServer): the in-room team PK of a room's owner or admin. A PK's score
// is the gift value its members received in the room since it began (the gift routes' gift_receive records); it
// ends when settled or when its duration is up. Each change reaches the room as the app's server sends it: a
// custom message (first 62; second 620 begun, 622 its scores changed by a gift, 621 ended) carrying the PK as Base64
// JSON, through the IM stand-in.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class PkRoutes {
    static final int NO_PERMISSION = 1501;
    static final int PK_RUNNING = 1502;
    static final int TEAM_SIZE = 1503;
    static final int NO_PK = 1504;
    static final int STARTED = 2;
    static final int ENDED = 3;
    private static final Gson gson = new Gson();
    /** The last PK of each room, by the room owner's uid. */
    private static final Map<String, Pk> last = new HashMap<>();
    private static final Map<String, ScheduledFuture<?>> timers = new HashMap<>();
    private static final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "backend-pk");
        thread.setDaemon(true);
        return thread;
    });
    private static int count;

    /** A PK as the app's PkDataBean reads it. */
    static final class Pk {
        String pkId;
        long duration;
        String topic;
        String icon;
        int pkType;
        String setupUid;
        String roomUid;
        long createTime;
        int status;
        long beginTime;
        long endTime;
        long timestamp;
        List<Team> teams = new ArrayList<>();
        boolean drawn;
        String winScore = "";
        Set<String> winners = new LinkedHashSet<>();
        List<Member> contributors = new ArrayList<>();
    }

    static final class Team {
        String teamId;
        String pkId;
        long score;
        int isWinner;
        long lastSendTime;
        List<String> memberUids = new ArrayList<>();
        List<Member> members = new ArrayList<>();
    }

    static final class Member {
        String uid;
        String teamId;
        long erbanNo;
        String avatar;
        String nick;
        long score;

        Member(Store.User user, String teamId, long score) {
            uid = user.uid;
            this.teamId = teamId;
            erbanNo = user.erbanNo;
            avatar = user.avatar;
            nick = user.nick;
            this.score = score;
        }
    }

    private PkRoutes() {
    }

    static void reset() {
        last.clear();
        timers.values().forEach(timer -> timer.cancel(false));
        timers.clear();
    }

    static void register() {
        BackendServer.route("/room/pk/v3/beginInRoom", PkRoutes::begin);
        BackendServer.route("/room/pk/v3/settle", req -> {
            Store.User user = req.login();
            String pkId = req.need("pkId");
            for (Pk pk : last.values()) {
                if (pk.pkId.equals(pkId) && pk.status == STARTED) {
                    needAdmin(RoomRoutes.need(pk.roomUid), user);
                    settle(pk);
                    return "";
                }
            }
            throw new BackendServer.Fail(NO_PK, "连线已结束");
        });
        BackendServer.route("/room/pk/v3/lastPKRecord", req -> {
            Pk pk = last.get(RoomRoutes.need(req.need("roomUid")).uid);
            if (pk != null && pk.status == STARTED) {
                score(pk);
            }
            return pk;
        });
    }

    private static void needAdmin(Store.Room room, Store.User user) {
        if (!room.uid.equals(user.uid) && !room.admins.contains(user.uid)) {
            throw new BackendServer.Fail(NO_PERMISSION, "只有房主和管理员可以发起连线");
        }
    }

    /** Begins a team PK: two teams of one to four members each (teamParamList), for duration minutes. */
    private static Object begin(BackendServer.Req req) {
        Store.User user = req.login();
        Store.Room room = RoomRoutes.need(req.need("roomUid"));
        needAdmin(room, user);
        Pk running = last.get(room.uid);
        if (running != null && running.status == STARTED) {
            throw new BackendServer.Fail(PK_RUNNING, "房内连线正在进行中");
        }
        int duration = req.intParam("duration", 0);
        if (duration <= 0) {
            throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "参数错误: duration");
        }
        JsonElement teamList = JsonParser.parseString(req.param("teamParamList") == null ? "[]" : req.param("teamParamList"));
        JsonArray teams = teamList.isJsonArray() ? teamList.getAsJsonArray() : new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        if (teams.size() != 2) {
            throw new BackendServer.Fail(TEAM_SIZE, "每队最少1个人，最多4个人");
        }
        Pk pk = new Pk();
        String pkId = req.param("pkId");
        pk.pkId = pkId == null || pkId.isEmpty() ? room.uid + System.currentTimeMillis() + (++count) : pkId;
        for (JsonElement element : teams) {
            JsonObject param = element.getAsJsonObject();
            Team team = new Team();
            team.teamId = param.get("teamId").getAsString();
            team.pkId = pk.pkId;
            for (JsonElement uid : param.getAsJsonArray("memberUids")) {
                Store.User member = Store.needUser(uid.getAsString());
                if (seen.add(member.uid)) {
                    team.memberUids.add(member.uid);
                    team.members.add(new Member(member, team.teamId, 0));
                }
            }
            if (team.members.isEmpty() || team.members.size() > 4) {
                throw new BackendServer.Fail(TEAM_SIZE, "每队最少1个人，最多4个人");
            }
            pk.teams.add(team);
        }
        long now = System.currentTimeMillis();
        pk.duration = duration;
        pk.topic = req.param("pkTopic") == null ? "" : req.param("pkTopic");
        pk.icon = room.avatar;
        pk.pkType = req.intParam("pkType", 1);
        pk.setupUid = user.uid;
        pk.roomUid = room.uid;
        pk.createTime = now;
        pk.beginTime = now;
        pk.endTime = now + duration * 60_000L;
        pk.timestamp = now;
        pk.status = STARTED;
        last.put(room.uid, pk);
        timers.put(pk.pkId, clock.schedule(() -> {
            synchronized (Store.class) {
                if (pk.status == STARTED && last.get(pk.roomUid) == pk) {
                    settle(pk);
                }
            }
        }, pk.endTime - now, TimeUnit.MILLISECONDS));
        announce(room, pk, 620);
        return pk;
    }

    /** Ends pk with its scores: the higher team wins; on equal scores the one that reached it first, or both at 0. */
    private static void settle(Pk pk) {
        ScheduledFuture<?> timer = timers.remove(pk.pkId);
        if (timer != null) {
            timer.cancel(false);
        }
        score(pk);
        pk.status = ENDED;
        pk.endTime = pk.timestamp;
        Team red = pk.teams.get(0);
        Team blue = pk.teams.get(1);
        pk.drawn = red.score == blue.score && red.lastSendTime == blue.lastSendTime;
        for (Team team : pk.teams) {
            Team other = team == red ? blue : red;
            boolean wins = pk.drawn || team.score > other.score
                    || team.score == other.score && team.lastSendTime < other.lastSendTime;
            team.isWinner = wins ? 1 : 0;
            if (wins) {
                pk.winners.add(team.teamId);
                pk.winScore = String.valueOf(team.score);
            }
        }
        announce(RoomRoutes.need(pk.roomUid), pk, 621);
    }

    /** A gift in the room of roomUid: a running PK whose scores it changed goes to the room with them (622). */
    static void giftReceived(String roomUid) {
        Pk pk = roomUid == null ? null : last.get(roomUid);
        if (pk == null || pk.status != STARTED) {
            return;
        }
        List<Long> before = new ArrayList<>();
        pk.teams.forEach(team -> before.add(team.score));
        score(pk);
        for (int i = 0; i < pk.teams.size(); i++) {
            if (pk.teams.get(i).score != before.get(i)) {
                announce(RoomRoutes.need(pk.roomUid), pk, 622);
                return;
            }
        }
    }

    /** The scores so far: each member's gift value received in the room since the PK began, the teams' sums. */
    private static void score(Pk pk) {
        Map<String, Long> senders = new LinkedHashMap<>();
        Map<String, String> senderTeam = new HashMap<>();
        for (Team team : pk.teams) {
            team.score = 0;
            for (Member member : team.members) {
                member.score = 0;
                for (Map<String, Object> record : Store.records) {
                    long time = ((Number) record.get("recordTime")).longValue();
                    if ("gift_receive".equals(record.get("type")) && member.uid.equals(record.get("uid"))
                            && pk.roomUid.equals(record.get("roomUid")) && time >= pk.beginTime) {
                        long gold = ((Number) record.get("gold")).longValue();
                        member.score += gold;
                        team.lastSendTime = Math.max(team.lastSendTime, time);
                        String sender = String.valueOf(record.get("targetUid"));
                        senders.merge(sender, gold, Long::sum);
                        senderTeam.put(sender, team.teamId);
                    }
                }
                team.score += member.score;
            }
        }
        List<Map.Entry<String, Long>> sorted = new ArrayList<>(senders.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        pk.contributors.clear();
        for (Map.Entry<String, Long> entry : sorted.subList(0, Math.min(3, sorted.size()))) {
            pk.contributors.add(new Member(Store.needUser(entry.getKey()), senderTeam.get(entry.getKey()), entry.getValue()));
        }
        pk.timestamp = Math.min(System.currentTimeMillis(), pk.endTime);
    }

    /** The PK message into the room's chat room: first 62, second 620 (begun), 622 (scores) or 621 (ended). */
    private static void announce(Store.Room room, Pk pk, int second) {
        BackendServer.sendToRoom(room.roomId, 62, second,
                Map.of("content", Base64.getEncoder().encodeToString(gson.toJson(pk).getBytes(StandardCharsets.UTF_8))));
    }
}
