// Part of the backend stand-in (see BackendServer): recharge, withdrawals, bills and ranks.
//
// Money moves are Store.records of one user each, in the shape the gift routes write: "billType" 1 income or 2
// expense, the amounts "gold" and "diamond" (unsigned), and for gifts "giftId", "giftName", "giftNum" and
// "targetUid" (the other side; a comma list on a send to several). Written here: "charge" (gold bought: "money",
// "orderId", "payChannel") and "withdraw" (diamonds cashed: "money", "status"). Bills list a user's records by
// billType; ranks add up the gold of "gift_send" (send) and "gift_receive" (receive) records.
//
// Recharge: /charge/pay/apply opens an unpaid order; only the payment stand-ins (Alipay PayTask, WeChat IWXAPI)
// report a paid order, on /charge/notify, and only then is its gold credited. /charge/payResult just tells.
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


final class MoneyRoutes {
    static final int NEED_REAL_NAME = 10111;
    static final int WRONG_PAY_PWD = 1408;
    static final int PAY_PWD_LOCKED = 1409;
    static final int MAX_PWD_TRIES = 5;

    /** A charge product: money in yuan, gold bought and gold given on top. */
    static final class Product {
        final String chargeProdId;
        final String prodName;
        final String prodDesc;
        final int money;
        final int giftGoldNum;
        final int channel = 1;
        final int seqNo;
        final transient int gold;

        Product(int seqNo, int money, int gold, int giftGoldNum) {
            this.chargeProdId = "cp" + seqNo;
            this.seqNo = seqNo;
            this.money = money;
            this.gold = gold;
            this.giftGoldNum = giftGoldNum;
            this.prodName = gold + "金币";
            this.prodDesc = giftGoldNum > 0 ? "赠送" + giftGoldNum + "金币" : "";
        }
    }

    /** An order of /charge/pay/apply; paid only once a payment stand-in reports it. */
    static final class Order {
        String orderId;
        String uid;
        Product product;
        String payChannel;
        boolean paid;
    }

    /** A withdraw package: diamonds cashed for money (yuan). */
    static final class CashProd {
        final long cashProdId;
        final double diamondNum;
        final transient double money;

        CashProd(long cashProdId, double diamondNum) {
            this.cashProdId = cashProdId;
            this.diamondNum = diamondNum;
            this.money = diamondNum / 10;
        }
    }

    static final List<Product> products = new ArrayList<>();
    static final List<Map<String, String>> channels = new ArrayList<>();
    static final List<CashProd> cashProds = new ArrayList<>();
    static final Map<String, Order> orders = new LinkedHashMap<>();
    /** uid → the Alipay account withdrawals go to (its holder name, then the account). */
    static final Map<String, String[]> accounts = new HashMap<>();
    static final Map<String, Integer> wrongPwdTries = new HashMap<>();
    static final Map<Object, String> TYPE_DESCS = Map.of("charge", "充值", "gift_send", "送礼物", "gift_receive", "收礼物",
            "crystal_buy", "购买水晶");

    private MoneyRoutes() {
    }

    static void reset() {
        products.clear();
        products.add(new Product(1, 6, 60, 0));
        products.add(new Product(2, 30, 300, 0));
        products.add(new Product(3, 68, 680, 20));
        products.add(new Product(4, 198, 1980, 100));
        products.add(new Product(5, 328, 3280, 200));
        products.add(new Product(6, 648, 6480, 500));
        channels.clear();
        channels.add(channel("支付宝", "alipay"));
        channels.add(channel("微信支付", "wx_native"));
        cashProds.clear();
        cashProds.add(new CashProd(1, 100));
        cashProds.add(new CashProd(2, 500));
        cashProds.add(new CashProd(3, 1000));
        cashProds.add(new CashProd(4, 5000));
        orders.clear();
        accounts.clear();
        accounts.put("10001", new String[]{"小白", "138****1111"});
        wrongPwdTries.clear();
        // A little history: 10001's recharge three days ago and withdrawal two days ago, and today's gifts.
        long day = 24 * 3600 * 1000L;
        long now = System.currentTimeMillis();
        Store.record("10001", "charge", "billType", 1, "gold", 300, "diamond", 0, "money", 30, "orderId", "CO100000",
                "payChannel", "alipay").put("recordTime", now - 3 * day);
        Store.record("10001", "withdraw", "billType", 2, "gold", 0, "diamond", 100.0, "money", 10.0, "status", "提现成功")
                .put("recordTime", now - 2 * day);
        pastGift("10002", "10001", 2, "告白气球", 100, 3);
        pastGift("10004", "10005", 2, "告白气球", 100, 1);
        pastGift("10001", "10002", 1, "玫瑰", 10, 5);
        pastGift("10003", "10001", 1, "玫瑰", 10, 2);
    }

    /** A gift send as the gift routes record it: the sender's expense and the receiver's income. */
    private static void pastGift(String from, String to, int giftId, String giftName, long price, int giftNum) {
        Store.record(from, "gift_send", "billType", 2, "gold", price * giftNum, "diamond", 0, "giftId", giftId,
                "giftNum", giftNum, "targetUid", to, "roomUid", null, "giftName", giftName, "fromBackpack", false);
        Store.record(to, "gift_receive", "billType", 1, "gold", price * giftNum, "diamond", 0, "giftId", giftId,
                "giftNum", giftNum, "targetUid", from, "roomUid", null, "giftName", giftName);
    }

    private static Map<String, String> channel(String name, String payChannel) {
        Map<String, String> channel = new LinkedHashMap<>();
        channel.put("channelName", name);
        channel.put("payChannel", payChannel);
        return channel;
    }

    static void register() {
        BackendServer.route("/chargeprod/list", req -> {
            req.login();
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("chargeProdVos", products);
            return list;
        });
        BackendServer.route("/chargechannel/list", req -> {
            req.login();
            return channels;
        });
        BackendServer.route("/charge/pay/apply", MoneyRoutes::applyOrder);
        BackendServer.route("/charge/notify", req -> {
            // Alipay and WeChat Pay sign their payment notifications for the merchant server to
            // check, but this route checks no signature: any request naming an existing orderId
            // marks it paid and credits its gold once.
            Order order = orders.get(req.need("orderId"));
            if (order == null) {
                throw new BackendServer.Fail(BackendServer.NOT_FOUND, "订单不存在");
            }
            if (!order.paid) {
                order.paid = true;
                int gold = order.product.gold + order.product.giftGoldNum;
                Store.needUser(order.uid).gold += gold;
                Store.record(order.uid, "charge", "billType", 1, "gold", gold, "diamond", 0,
                        "money", order.product.money, "orderId", order.orderId, "payChannel", order.payChannel);
            }
            return "success";
        });
        BackendServer.route("/charge/payResult", req -> {
            Store.User user = req.login();
            Order order = orders.get(req.need("orderId"));
            if (order == null || !order.uid.equals(user.uid)) {
                throw new BackendServer.Fail(BackendServer.NOT_FOUND, "订单不存在");
            }
            if (!order.paid) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "订单未支付");
            }
            return "支付成功";
        });
        BackendServer.route("/withdraw/exchange2", req -> {
            Store.User user = req.login();
            String[] account = accounts.get(user.uid);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("tips", "10钻石可提现1元，提现到账户：支付宝");
            info.put("withdrawalNum", user.diamonds);
            info.put("diamondNum", user.diamonds);
            info.put("bindAlipay", account != null);
            info.put("bindPaymentPwd", user.isBindPaymentPwd);
            info.put("notBoundPhone", user.phone == null);
            info.put("zxcAccountName", account == null ? null : account[0]);
            info.put("zxcAccount", account == null ? null : account[1]);
            return info;
        });
        BackendServer.route("/withdraw/findList", req -> {
            req.login();
            return cashProds;
        });
        BackendServer.route("/withdraw/withDrawCash", MoneyRoutes::withdraw);
        BackendServer.route("/withdraw/record", req -> {
            Store.User user = req.login();
            List<Map<String, Object>> mine = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> record : Store.records) {
                if (user.uid.equals(record.get("uid")) && "withdraw".equals(record.get("type"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("createTime", record.get("recordTime"));
                    item.put("diamondNum", String.valueOf(number(record, "diamond")));
                    item.put("money", String.valueOf(record.get("money")));
                    item.put("statusStr", record.get("status"));
                    item.put("fail", false);
                    mine.add(0, item);
                    total += ((Number) record.get("money")).doubleValue();
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("totalWithdrawNum", String.valueOf(total));
            info.put("list", page(mine, req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
            return info;
        });
        BackendServer.route("/billrecord/v2/get", MoneyRoutes::bills);
        BackendServer.route("/allrank/listV2", MoneyRoutes::ranks);
    }

    private static Object applyOrder(BackendServer.Req req) {
        Store.User user = req.login();
        String prodId = req.need("chargeProdId");
        String payChannel = req.need("payChannel");
        Product product = null;
        for (Product p : products) {
            if (p.chargeProdId.equals(prodId)) {
                product = p;
            }
        }
        if (product == null) {
            throw new BackendServer.Fail(BackendServer.NOT_FOUND, "充值档位不存在");
        }
        boolean known = false;
        for (Map<String, String> channel : channels) {
            known |= channel.get("payChannel").equals(payChannel);
        }
        if (!known) {
            throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "不支持的支付方式");
        }
        Order order = new Order();
        order.orderId = "CO" + (100000 + orders.size() + 1);
        order.uid = user.uid;
        order.product = product;
        order.payChannel = payChannel;
        orders.put(order.orderId, order);
        if ("wx_native".equals(payChannel)) {
            Map<String, Object> param = new LinkedHashMap<>();
            param.put("appid", "wx-yeban");
            param.put("partnerid", "yeban");
            param.put("prepayid", order.orderId);
            param.put("package", "Sign=WXPay");
            param.put("noncestr", Long.toHexString(System.nanoTime()));
            param.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay's app payment parameters carry a signature the merchant server computes
            // over the other fields; this stub always sends the fixed value "-" instead.
            param.put("sign", "-");
            return param;
        }
        // The returned Alipay order string carries only the trade number, amount and subject, with
        // no app id, method, sign type or signature, unlike a real Alipay app payment order
        // string, which is signed by the merchant server.
        return "out_trade_no=" + order.orderId + "&total_amount=" + product.money + ".00&subject=" + product.prodName;
    }

    private static Object withdraw(BackendServer.Req req) {
        Store.User user = req.login();
        CashProd prod = null;
        for (CashProd p : cashProds) {
            if (String.valueOf(p.cashProdId).equals(req.need("pid"))) {
                prod = p;
            }
        }
        if (prod == null) {
            throw new BackendServer.Fail(BackendServer.NOT_FOUND, "提现档位不存在");
        }
        if (accounts.get(user.uid) == null) {
            throw new BackendServer.Fail(NEED_REAL_NAME, "请先实名认证");
        }
        int tries = wrongPwdTries.getOrDefault(user.uid, 0);
        if (tries >= MAX_PWD_TRIES) {
            throw new BackendServer.Fail(PAY_PWD_LOCKED, "支付密码错误次数过多，已锁定");
        }
        if (user.paymentPwd == null || !RoomRoutes.encrypt(user.paymentPwd).equals(req.need("paymentPwd"))) {
            wrongPwdTries.put(user.uid, tries + 1);
            throw new BackendServer.Fail(WRONG_PAY_PWD, "支付密码错误");
        }
        wrongPwdTries.remove(user.uid);
        if (user.diamonds < prod.diamondNum) {
            throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "钻石余额不足");
        }
        user.diamonds -= prod.diamondNum;
        Store.record(user.uid, "withdraw", "billType", 2, "gold", 0, "diamond", prod.diamondNum, "money", prod.money,
                "status", "提现成功");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("diamondNum", user.diamonds);
        result.put("money", prod.money);
        return result;
    }

    /** Bill records: billType 1 income, 2 expense (withdrawals have their own list), newest first, by page. */
    private static Object bills(BackendServer.Req req) {
        Store.User user = req.login();
        int billType = req.intParam("billType", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : Store.records) {
            if (!user.uid.equals(record.get("uid")) || "withdraw".equals(record.get("type"))
                    || number(record, "billType") != billType) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("createTime", record.get("recordTime"));
            row.put("amount", amount(record));
            row.put("typeDesc", TYPE_DESCS.getOrDefault(record.get("type"), String.valueOf(record.get("type"))));
            if (record.containsKey("giftId")) {
                row.put("giftName", record.get("giftName"));
                row.put("num", record.get("giftNum"));
            }
            Store.User other = Store.user(String.valueOf(record.get("targetUid")).split(",")[0]);
            if (other != null) {
                row.put("targetUid", Long.parseLong(other.uid));
                row.put("targetErbanNo", other.erbanNo);
            }
            rows.add(0, row);
        }
        return page(rows, req.intParam("pageNum", 1), req.intParam("pageSize", 20));
    }

    /** Gift ranks: type 2 senders, 1 receivers; subType 1 today, 2 this week, 8 this month; by gift value. */
    private static Object ranks(BackendServer.Req req) {
        Store.User me = req.login();
        boolean send = req.intParam("type", 2) == 2;
        long since = periodStart(req.intParam("subType", 1));
        Map<String, Double> totals = new LinkedHashMap<>();
        for (Map<String, Object> record : Store.records) {
            if ((send ? "gift_send" : "gift_receive").equals(record.get("type"))
                    && number(record, "recordTime") >= since) {
                totals.merge(String.valueOf(record.get("uid")), amount(record), Double::sum);
            }
        }
        List<Map.Entry<String, Double>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> rankings = new ArrayList<>();
        Map<String, Object> mine = null;
        double above = 0;
        for (Map.Entry<String, Double> entry : sorted) {
            Store.User user = Store.user(entry.getKey());
            if (user == null) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", Long.parseLong(user.uid));
            row.put("erbanNo", user.erbanNo);
            row.put("nick", user.nick);
            row.put("avatar", user.avatar);
            row.put("gender", user.gender);
            row.put("amount", entry.getValue().intValue());
            row.put("gapAmount", rankings.isEmpty() ? 0 : (int) (above - entry.getValue()));
            row.put("ranking", rankings.size() + 1);
            above = entry.getValue();
            rankings.add(row);
            if (user.uid.equals(me.uid)) {
                mine = row;
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("me", mine);
        list.put("rankings", rankings.subList(0, Math.min(rankings.size(), req.intParam("pageSize", 30))));
        return list;
    }

    private static long periodStart(int subType) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if (subType == 2) {
            start.setFirstDayOfWeek(Calendar.MONDAY);
            start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if (subType == 8) {
            start.set(Calendar.DAY_OF_MONTH, 1);
        }
        return start.getTimeInMillis();
    }

    /** The record's amount: its gold, else its diamonds. */
    private static double amount(Map<String, Object> record) {
        return number(record, "gold") != 0 ? number(record, "gold") : number(record, "diamond");
    }

    private static double number(Map<String, Object> record, String field) {
        Object value = record.get(field);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
