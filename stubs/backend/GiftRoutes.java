// Part of the backend stand-in (see BackendServer): gifts, backpacks, the seat gift values, the wallet query, and
// the room games (the crystal box "tarot" and the two turntables): crystals bought with gold, draws from a prize
// table whose prizes land in the winner's backpack, and the draw records. A gift sent or a prize drawn that meets
// the store's banner rule is announced in every open room, as the app's server does: a gift banner (97/971, with
// the banner movie this server serves) or a prize banner (26/263), through the IM stand-in.
package backend;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Keeps gifts, backpacks, per-room gift values, crystals and draw records in static maps that
 * reset() refills with fixed seed data, and answers the gift and game routes from them. Sending a
 * gift moves gold or backpack stock from the sender to each receiver, adds to the room's gift
 * values and may broadcast a banner. A game draw spends crystals, picks weighted prizes with the
 * shared Random and adds them to the winner's backpack and the draw list.
 */
final class GiftRoutes {
    /** The gift is no longer sold (GiftModel reloads its list). */
    static final int GIFT_EXPIRED = 8000;
    /** Not enough gold (ServerException.NEED_CHARGE: the app opens recharge). */
    static final int NEED_CHARGE = 2103;
    static final int FORBIDDEN = 403;

    /** giftSource of /gift/send: 1 bought with gold, 2 taken from the backpack. */
    static final int SOURCE_BACKPACK = 2;

    /** The games, by the path part the app names them with, and the boxType their records carry. */
    static final String TAROT = "tarot";
    static final String TURNTABLE = "turntable";
    static final String SUPER_TURNTABLE = "superTurntable";
    static final Map<String, Integer> BOX_TYPES = Map.of(TAROT, 4, TURNTABLE, 1, SUPER_TURNTABLE, 2);
    /** The boxType a prize banner names its game with (the app words 4 the crystal box, 2 and 3 the turntables). */
    static final Map<String, Integer> BANNER_BOX_TYPES = Map.of(TAROT, 4, TURNTABLE, 2, SUPER_TURNTABLE, 3);
    /** The movie a gift banner plays: a plain SVGA movie (a zip holding movie.spec), 120 frames at 20 a second. */
    static final byte[] BANNER_MOVIE = movie(20, 120);
    private static final Gson gson = new Gson();

    /** One game: the crystal price in gold, the headwear a purchase comes with, and the prize table. */
    static final class Game {
        final int keyPrice;
        final String headwearName;
        final int days;
        /** {giftId, weight}: a prize is a gift of the list, drawn with its weight. */
        final int[][] prizes;

        Game(int keyPrice, String headwearName, int days, int[][] prizes) {
            this.keyPrice = keyPrice;
            this.headwearName = headwearName;
            this.days = days;
            this.prizes = prizes;
        }
    }

    static final Map<Integer, Map<String, Object>> gifts = new LinkedHashMap<>();
    static final Map<Integer, Map<String, Object>> expiredGifts = new LinkedHashMap<>();
    /** uid → giftId → count. */
    static final Map<String, Map<Integer, Integer>> backpacks = new LinkedHashMap<>();
    /** room owner's uid → uid → gift value received in that room. */
    static final Map<String, Map<String, Long>> giftValues = new LinkedHashMap<>();
    static final Map<String, Game> games = new LinkedHashMap<>();
    /** game → uid → crystals. */
    static final Map<String, Map<String, Long>> crystals = new LinkedHashMap<>();
    /** Prizes won, newest last: the PrizeInfo2 fields plus uid and boxType. */
    static final List<Map<String, Object>> draws = new ArrayList<>();
    static Random random = new Random();

    private GiftRoutes() {
    }

    /**
     * needGift and the game lookups find nothing until this fills the maps, and a new Random
     * replaces any one assigned to the field.
     */
    static void reset() {
        gifts.clear();
        expiredGifts.clear();
        backpacks.clear();
        giftValues.clear();
        games.clear();
        crystals.clear();
        draws.clear();
        random = new Random();
        gift(gifts, 1, "玫瑰", 10, 1);
        gift(gifts, 2, "告白气球", 100, 1);
        gift(gifts, 3, "梦幻城堡", 1000, 1);
        gift(gifts, 4, "幸运星", 20, 3);
        gifts.get(3).put("effectFormat", "mp4");
        gifts.get(3).put("fullScreen", true);
        gift(expiredGifts, 9, "旧年花灯", 50, 1);
        Map<Integer, Integer> pack = new LinkedHashMap<>();
        pack.put(1, 5);
        pack.put(3, 1);
        backpacks.put("10001", pack);
        games.put(TAROT, new Game(20, "永恒之冠", 7, new int[][]{{1, 70}, {2, 25}, {3, 5}}));
        games.put(TURNTABLE, new Game(20, "好运头环", 7, new int[][]{{1, 60}, {4, 30}, {2, 10}}));
        games.put(SUPER_TURNTABLE, new Game(100, "超级头环", 7, new int[][]{{2, 70}, {3, 30}}));
    }

    private static void gift(Map<Integer, Map<String, Object>> into, int id, String name, int price, int type) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("giftId", id);
        gift.put("giftName", name);
        gift.put("goldPrice", price);
        gift.put("giftType", type);
        gift.put("seqNo", id);
        gift.put("picUrl", "https://img.media.example/gift/" + id + ".png");
        gift.put("giftUrl", "https://img.media.example/gift/" + id + ".png");
        into.put(id, gift);
    }

    /** A gift as the app gets it: one with an effect names its animation file on this server. */
    private static Map<String, Object> shown(Map<String, Object> gift) {
        Map<String, Object> copy = new LinkedHashMap<>(gift);
        if (gift.containsKey("effectFormat")) {
            copy.put("vggUrl", System.getProperty("api.base.url") + "/gift/effect/" + gift.get("giftId") + ".mp4");
        }
        return copy;
    }

    static void register() {
        BackendServer.route("/gift/list", req -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("giftVersion", "1");
            info.put("defaultSelectIndex", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            gifts.values().forEach(gift -> list.add(shown(gift)));
            info.put("gift", list);
            return info;
        });
        BackendServer.route("/gift/effect/3.mp4", req -> new BackendServer.Page("effect", "gift 3"));
        BackendServer.route("/banner/gift.svga", req -> new BackendServer.File("application/octet-stream", BANNER_MOVIE));
        BackendServer.route("/gift/invalidGifts", req -> new ArrayList<>(expiredGifts.values()));
        BackendServer.route("/gift/send", GiftRoutes::send);
        BackendServer.route("/backpack/listUserBackpackV2", req -> backpack(Store.needUser(req.need("uid")).uid));
        BackendServer.route("/gift/sendBackpackAllIn", GiftRoutes::sendBackpackAllIn);
        BackendServer.route("/purse/query", req -> {
            Store.User user = req.login();
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("uid", Long.parseLong(user.uid));
            wallet.put("goldNum", user.gold);
            wallet.put("diamondNum", user.diamonds);
            return wallet;
        });
        BackendServer.route("/room/gift/value/mic/get", req -> {
            req.login();
            Map<String, Long> values = giftValues.getOrDefault(req.need("roomUid"), Map.of());
            List<Map<String, Object>> list = new ArrayList<>();
            // targetUids is split on commas; a missing field becomes the text "null" through
            // String.valueOf and, like blank parts, is skipped, so each named uid gets its value
            // or 0.
            for (String uid : String.valueOf(req.param("targetUids")).split(",")) {
                if (!uid.trim().isEmpty() && !"null".equals(uid.trim())) {
                    list.add(value(uid.trim(), values.getOrDefault(uid.trim(), 0L)));
                }
            }
            return roomGiftValue(list);
        });
        BackendServer.route("/room/admin/giftValue/clean", req -> {
            Store.User user = req.login();
            Store.Room room = Store.rooms.get(req.need("roomUid"));
            if (room == null) {
                throw new BackendServer.Fail(BackendServer.NOT_FOUND, "房间不存在");
            }
            if (!room.uid.equals(user.uid) && !room.admins.contains(user.uid)) {
                throw new BackendServer.Fail(FORBIDDEN, "没有权限");
            }
            Map<String, Long> values = giftValues.computeIfAbsent(room.uid, k -> new LinkedHashMap<>());
            String micUid = req.param("micUid");
            if (micUid == null || micUid.isEmpty()) {
                // Without micUid every known value in the room drops to 0; with it only that uid's
                // value is set to 0, adding an entry if absent.
                values.replaceAll((uid, value) -> 0L);
            } else {
                values.put(micUid, 0L);
            }
            return roomGiftValue(values(room.uid));
        });
        BackendServer.route("/random/play/config/switch", req -> {
            Map<String, Object> open = new LinkedHashMap<>();
            open.put("normalBoxOpening", false);
            open.put("tarotOpening", true);
            open.put("turntableOpening", true);
            open.put("superTurntableOpening", true);
            return open;
        });
        BackendServer.route("/random/play/config/rule", req -> {
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("backgroundUrl", "https://img.media.example/rule/background.png");
            rule.put("ruleUrl", "https://img.media.example/rule/box.png");
            rule.put("tarotRuleUrl", "https://img.media.example/rule/tarot.png");
            rule.put("turntableRuleUrl", "https://img.media.example/rule/turntable.png");
            rule.put("superTurntableRuleUrl", "https://img.media.example/rule/superTurntable.png");
            return rule;
        });
        BackendServer.route("/random/play/record", req -> {
            Store.User user = req.login();
            int boxType = req.intParam("boxType", 0);
            boolean mine = req.intParam("recordType", 0) == 0;
            int page = Math.max(1, req.intParam("page", 1));
            int size = Math.max(1, req.intParam("pageSize", 20));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = draws.size() - 1; i >= 0; i--) {
                Map<String, Object> draw = draws.get(i);
                if ((int) draw.get("boxType") == boxType && (!mine || user.uid.equals(draw.get("uid")))) {
                    list.add(draw);
                }
            }
            // The list is built newest first; page 2 of size 20 starts at the 21st match, and a
            // start past the end gives an empty list.
            int from = Math.min(list.size(), (page - 1) * size);
            return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
        });
        for (String game : BOX_TYPES.keySet()) {
            BackendServer.route("/random/play/" + game + "/crystal/package", req -> crystalPackage(game, req.login()));
            BackendServer.route("/random/play/" + game + "/crystal/buy", req -> buyCrystals(game, req));
        }
        BackendServer.route("/random/play/tarot/divine", req -> draw(TAROT, req));
        for (String game : List.of(TURNTABLE, SUPER_TURNTABLE)) {
            BackendServer.route("/random/play/" + game + "/prizes", req -> {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int[] prize : games.get(game).prizes) {
                    list.add(prize(prize[0], 1));
                }
                return list;
            });
            BackendServer.route("/random/play/" + game + "/turn", req -> {
                Map<String, Object> result = draw(game, req);
                // The turntable routes send totalPrizeValue as text, while tarot's divine route
                // keeps it as a number.
                result.put("totalPrizeValue", String.valueOf(result.get("totalPrizeValue")));
                return result;
            });
        }
    }

    /** /gift/send: gold (or backpack stock) from the caller, the value to each receiver and their seats. */
    private static Object send(BackendServer.Req req) {
        Store.User sender = req.login();
        int giftId = req.intParam("giftId", 0);
        int giftNum = req.intParam("giftNum", 1);
        if (expiredGifts.containsKey(giftId)) {
            throw new BackendServer.Fail(GIFT_EXPIRED, "该礼物已过期");
        }
        Map<String, Object> gift = needGift(giftId);
        if (giftNum <= 0) {
            throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "参数错误: giftNum");
        }
        List<Store.User> targets = new ArrayList<>();
        for (String uid : req.need("targetUids").split(",")) {
            if (!uid.trim().isEmpty()) {
                targets.add(Store.needUser(uid.trim()));
            }
        }
        // Example: gift 2 (100 gold) with giftNum 3 to two receivers costs each 300 and total 600;
        // from the backpack it takes 6 of gift 2 instead of gold.
        long each = (long) (int) gift.get("goldPrice") * giftNum;
        long total = each * targets.size();
        boolean fromBackpack = req.intParam("giftSource", 1) == SOURCE_BACKPACK;
        if (fromBackpack) {
            take(sender.uid, giftId, giftNum * targets.size());
        } else if (sender.gold < total) {
            throw new BackendServer.Fail(NEED_CHARGE, "金币余额不足，请充值");
        } else {
            sender.gold -= total;
        }
        String roomUid = req.param("roomUid");
        Store.record(sender.uid, "gift_send", "billType", 2, "gold", fromBackpack ? 0 : total, "diamond", 0,
                "giftId", giftId, "giftNum", giftNum * targets.size(), "targetUid", join(targets), "roomUid", roomUid,
                "giftName", gift.get("giftName"), "fromBackpack", fromBackpack);
        List<Map<String, Object>> received = new ArrayList<>();
        for (Store.User target : targets) {
            receive(target, each, roomUid);
            Store.record(target.uid, "gift_receive", "billType", 1, "gold", each, "diamond", 0, "giftId", giftId,
                    "giftNum", giftNum, "targetUid", sender.uid, "roomUid", roomUid, "giftName", gift.get("giftName"));
        }
        long now = System.currentTimeMillis();
        for (Store.User target : targets) {
            Map<String, Object> info = sent(sender, target, now, roomUid);
            info.put("giftId", giftId);
            info.put("giftNum", giftNum);
            info.put("gift", shown(gift));
            info.put("targetUids", uids(targets));
            received.add(info);
            giftBanner(sender, target, gift, giftNum, each, roomUid);
        }
        PkRoutes.giftReceived(roomUid);
        return received;
    }

    /** /gift/sendBackpackAllIn: the caller's whole backpack to one receiver. */
    private static Object sendBackpackAllIn(BackendServer.Req req) {
        Store.User sender = req.login();
        Store.User target = Store.needUser(req.need("targetUid"));
        Map<Integer, Integer> pack = backpacks.getOrDefault(sender.uid, Map.of());
        if (pack.isEmpty()) {
            throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "背包里没有礼物");
        }
        String roomUid = req.param("roomUid");
        List<Map<String, Object>> sentGifts = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : pack.entrySet()) {
            Map<String, Object> gift = needGift(entry.getKey());
            long value = (long) (int) gift.get("goldPrice") * entry.getValue();
            receive(target, value, roomUid);
            Store.record(sender.uid, "gift_send", "billType", 2, "gold", 0, "diamond", 0, "giftId", entry.getKey(),
                    "giftNum", entry.getValue(), "targetUid", target.uid, "roomUid", roomUid,
                    "giftName", gift.get("giftName"), "fromBackpack", true);
            Store.record(target.uid, "gift_receive", "billType", 1, "gold", value, "diamond", 0,
                    "giftId", entry.getKey(), "giftNum", entry.getValue(), "targetUid", sender.uid, "roomUid", roomUid,
                    "giftName", gift.get("giftName"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("giftId", entry.getKey());
            item.put("giftNum", entry.getValue());
            item.put("gift", shown(gift));
            sentGifts.add(item);
            giftBanner(sender, target, gift, entry.getValue(), value, roomUid);
        }
        // Cleared only after every entry is sent, so the loop never changes the map it iterates.
        pack.clear();
        PkRoutes.giftReceived(roomUid);
        Map<String, Object> bean = sent(sender, target, System.currentTimeMillis(), roomUid);
        bean.put("giftInfoVos", sentGifts);
        return bean;
    }

    /** A gift worth the store's banner rule: its banner (BannerGiftAttachment, 97/971) to every open room. */
    private static void giftBanner(Store.User sender, Store.User target, Map<String, Object> gift, int giftNum,
                                   long value, String roomUid) {
        // With no "gift" entry in Store.bannerGold the threshold is Long.MAX_VALUE, so no banner
        // goes out.
        if (value < Store.bannerGold.getOrDefault("gift", Long.MAX_VALUE)) {
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("giftId", gift.get("giftId"));
        body.put("giftNum", giftNum);
        body.put("giftUrl", gift.get("picUrl"));
        body.put("giftName", gift.get("giftName"));
        body.put("receiverAvatar", target.avatar);
        body.put("receiverNick", target.nick);
        body.put("senderAvatar", sender.avatar);
        body.put("senderNick", sender.nick);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", Long.parseLong(sender.uid));
        data.put("effectUrl", System.getProperty("api.base.url") + "/banner/gift.svga");
        data.put("skipContent", roomUid == null ? "" : roomUid);
        data.put("body", gson.toJson(body));
        toOpenRooms(97, 971, data);
    }

    /** Prizes worth the store's banner rule: their banner (RoomBoxPrizeAttachment, 26/263) to every open room. */
    private static void prizeBanner(String game, Store.User winner, List<Map<String, Object>> items, String roomUid) {
        List<Map<String, Object>> list = new ArrayList<>();
        Store.Room room = roomUid == null ? null : Store.rooms.get(roomUid);
        for (Map<String, Object> item : items) {
            if ((long) item.get("totalPlatformValue") >= Store.bannerGold.getOrDefault("prize", Long.MAX_VALUE)) {
                Map<String, Object> prize = new LinkedHashMap<>(item);
                prize.put("actType", 1);
                prize.put("fullBannerPushMsgType", 1);
                prize.put("uid", Long.parseLong(winner.uid));
                prize.put("nick", winner.nick);
                prize.put("avatar", winner.avatar);
                if (room != null) {
                    prize.put("roomUid", Long.parseLong(room.uid));
                    prize.put("roomTitle", room.title);
                }
                list.add(prize);
            }
        }
        if (list.isEmpty()) {
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", winner.uid);
        data.put("msgList", list);
        data.put("sendMessage", true);
        data.put("boxType", BANNER_BOX_TYPES.get(game));
        toOpenRooms(26, 263, data);
    }

    /** A message of this server (first, second, data) into the chat room of every open room. */
    private static void toOpenRooms(int first, int second, Map<String, Object> data) {
        for (Store.Room room : Store.rooms.values()) {
            if (room.valid) {
                BackendServer.sendToRoom(room.roomId, first, second, data);
            }
        }
    }

    /** A plain SVGA movie: a zip holding movie.spec, frames frames at fps a second, with nothing drawn. */
    private static byte[] movie(int fps, int frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("movie.spec"));
            zip.write(("{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":750,\"height\":120},\"fps\":" + fps
                    + ",\"frames\":" + frames + "},\"images\":{},\"sprites\":[]}").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, Object> needGift(int giftId) {
        Map<String, Object> gift = gifts.get(giftId);
        if (gift == null) {
            throw new BackendServer.Fail(BackendServer.NOT_FOUND, "礼物不存在");
        }
        return gift;
    }

    private static void take(String uid, int giftId, int count) {
        Map<Integer, Integer> pack = backpacks.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        int have = pack.getOrDefault(giftId, 0);
        // Fails before touching the pack when stock is short; an exact match removes the entry, so
        // no zero count is left behind.
        if (have < count) {
            throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "礼物数量不足");
        }
        if (have == count) {
            pack.remove(giftId);
        } else {
            pack.put(giftId, have - count);
        }
    }

    /** The receiver gets the value in gold, and in the room's gift values when sent in a room. */
    private static void receive(Store.User target, long value, String roomUid) {
        target.gold += value;
        // Gold is always credited; the room's values grow only when roomUid names a room in the
        // store.
        if (roomUid != null && Store.rooms.containsKey(roomUid)) {
            giftValues.computeIfAbsent(roomUid, k -> new LinkedHashMap<>()).merge(target.uid, value, Long::sum);
        }
    }

    /** The sender, receiver, time and the room's gift values, as GiftReceiveInfo and AllSendBackPackBean carry them. */
    private static Map<String, Object> sent(Store.User sender, Store.User target, long now, String roomUid) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", sender.uid);
        info.put("nick", sender.nick);
        info.put("avatar", sender.avatar);
        info.put("targetUid", target.uid);
        info.put("targetNick", target.nick);
        info.put("targetAvatar", target.avatar);
        info.put("currentTime", now);
        info.put("giftValueVos", roomUid == null ? List.of() : values(roomUid));
        return info;
    }

    private static Map<String, Object> backpack(String uid) {
        long total = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : backpacks.getOrDefault(uid, Map.of()).entrySet()) {
            Map<String, Object> gift = shown(needGift(entry.getKey()));
            gift.put("count", entry.getValue());
            total += (long) (int) gift.get("goldPrice") * entry.getValue();
            list.add(gift);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("allGoldPrice", total);
        info.put("userBackpackVos", list);
        return info;
    }

    private static List<Map<String, Object>> values(String roomUid) {
        List<Map<String, Object>> list = new ArrayList<>();
        giftValues.getOrDefault(roomUid, Map.of()).forEach((uid, value) -> list.add(value(uid, value)));
        return list;
    }

    private static Map<String, Object> value(String uid, long value) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("uid", uid);
        item.put("giftValue", value);
        return item;
    }

    private static Map<String, Object> roomGiftValue(List<Map<String, Object>> values) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("currentTime", System.currentTimeMillis());
        result.put("giftValueVos", values);
        return result;
    }

    private static String join(List<Store.User> users) {
        return String.join(",", uids(users));
    }

    private static List<String> uids(List<Store.User> users) {
        List<String> uids = new ArrayList<>();
        for (Store.User user : users) {
            uids.add(user.uid);
        }
        return uids;
    }

    private static long crystals(String game, String uid) {
        return crystals.computeIfAbsent(game, k -> new LinkedHashMap<>()).getOrDefault(uid, 0L);
    }

    private static Map<String, Object> crystalPackage(String game, Store.User user) {
        Game g = games.get(game);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("keyNum", crystals(game, user.uid));
        info.put("keyPrice", g.keyPrice);
        info.put("headwearName", g.headwearName);
        info.put("headwearPicUrl", "https://img.media.example/headwear/" + game + ".png");
        info.put("days", g.days);
        Map<String, Object> critical = new LinkedHashMap<>();
        critical.put("exist", false);
        critical.put("boxType", BOX_TYPES.get(game));
        info.put("criticalHitVo", critical);
        return info;
    }

    /** Crystals bought with gold: keyNum of them at the game's price. */
    private static Object buyCrystals(String game, BackendServer.Req req) {
        Store.User user = req.login();
        int count = req.intParam("keyNum", 0);
        if (count <= 0) {
            throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "参数错误: keyNum");
        }
        long cost = (long) games.get(game).keyPrice * count;
        if (user.gold < cost) {
            throw new BackendServer.Fail(NEED_CHARGE, "金币余额不足，请充值");
        }
        user.gold -= cost;
        long keys = crystals(game, user.uid) + count;
        crystals.get(game).put(user.uid, keys);
        Store.record(user.uid, "crystal_buy", "billType", 2, "gold", cost, "diamond", 0, "game", game,
                "keyNum", count, "roomUid", req.param("roomUid"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("goldNum", user.gold);
        result.put("keyNum", keys);
        return result;
    }

    /** keyNum draws from the game's table; each prize (a gift) goes to the caller's backpack. */
    private static Map<String, Object> draw(String game, BackendServer.Req req) {
        Store.User user = req.login();
        Game g = games.get(game);
        int count = req.intParam("keyNum", 0);
        if (count <= 0) {
            throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "参数错误: keyNum");
        }
        long keys = crystals(game, user.uid);
        if (keys < count) {
            throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "水晶不足");
        }
        // Crystals are taken before drawing, so keyNum 3 from 5 leaves 2 in the result.
        crystals.get(game).put(user.uid, keys - count);
        int weights = 0;
        for (int[] prize : g.prizes) {
            weights += prize[1];
        }
        Map<Integer, Integer> won = new LinkedHashMap<>();
        for (int i = 0; i < count; i++) {
            // Weighted pick: for tarot the weights sum to 100; a pick of 80 passes gift 1
            // (80-70=10) and lands on gift 2 (10-25<0).
            int pick = random.nextInt(weights);
            for (int[] prize : g.prizes) {
                pick -= prize[1];
                if (pick < 0) {
                    won.merge(prize[0], 1, Integer::sum);
                    break;
                }
            }
        }
        long total = 0;
        long now = System.currentTimeMillis();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : won.entrySet()) {
            Map<String, Object> item = prize(entry.getKey(), entry.getValue());
            item.put("createTime", now);
            total += (long) item.get("totalPlatformValue");
            backpacks.computeIfAbsent(user.uid, k -> new LinkedHashMap<>()).merge(entry.getKey(), entry.getValue(),
                    Integer::sum);
            Map<String, Object> record = new LinkedHashMap<>(item);
            record.put("uid", user.uid);
            record.put("boxType", BOX_TYPES.get(game));
            draws.add(record);
            items.add(item);
        }
        prizeBanner(game, user, items, req.param("roomUid"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("spendGold", (long) g.keyPrice * count);
        result.put("remainKeyNum", keys - count);
        result.put("goldNum", user.gold);
        result.put("totalPrizeValue", total);
        result.put("prizeItemList", items);
        return result;
    }

    /** A prize of num gifts giftId, with the PrizeInfo2 / PrizeItemListDTO fields. */
    private static Map<String, Object> prize(int giftId, int num) {
        Map<String, Object> gift = needGift(giftId);
        int price = (int) gift.get("goldPrice");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("prizeId", giftId);
        item.put("prizeName", gift.get("giftName"));
        item.put("prizeImgUrl", gift.get("picUrl"));
        item.put("prizeNum", num);
        item.put("prizeType", 1);
        item.put("prizeTypeDesc", "礼物");
        // Level by unit price: 1000 and up is 3, 100 to 999 is 2, below that 1; the seeded gifts
        // at 10, 100 and 1000 give 1, 2 and 3.
        item.put("prizeLevel", price >= 1000 ? 3 : price >= 100 ? 2 : 1);
        item.put("platformValue", (long) price);
        item.put("totalPlatformValue", (long) price * num);
        item.put("referenceId", giftId);
        item.put("drawDesc", gift.get("giftName") + " x" + num);
        return item;
    }
}
