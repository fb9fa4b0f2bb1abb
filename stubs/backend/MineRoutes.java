/*
 * Registers the account-page routes on a ShopBackend: most handlers resolve the signed-in user
 * through b.user(req), then read or change JSON rows in the backend's tables (orders, coupons,
 * balance and invite-earning records, addresses, favourites, traces, uploads, shop orders). They
 * answer with objects built by the UserRoutes helpers. Handlers take order states from
 * CartOrderRoutes.state and move an order on by writing its "state" property: 4 on confirmed
 * receipt, 5 once reviewed. The route for "api/default/goods" is wrapped to add a trace row only
 * if that route is already registered when register runs; otherwise no traces are recorded.
 * Failures surface as a thrown ShopBackend.Fail carrying a code and a message.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.CartOrderRoutes.STATES;
import static backend.CartOrderRoutes.state;
import static backend.UserRoutes.array;
import static backend.UserRoutes.dec;
import static backend.UserRoutes.find;
import static backend.UserRoutes.i;
import static backend.UserRoutes.money;
import static backend.UserRoutes.nextId;
import static backend.UserRoutes.now;
import static backend.UserRoutes.obj;
import static backend.UserRoutes.ok;
import static backend.UserRoutes.own;
import static backend.UserRoutes.page;
import static backend.UserRoutes.rows;
import static backend.UserRoutes.s;

/**
 * Part of the shop backend stand-in: the "mine" and settings endpoints (IMineService, plus the
 * feedback and image upload the settings and review screens call). Tables: user_coupons (written
 * by the catalogue on a claim; joined with its coupons; a row's own begin_time/end_time win),
 * collections and traces {user_id, goods_id, addtime}, addresses, districts, money_logs (balance
 * records; flag 1 done, 2 unpaid recharge), performance_logs (invite earnings and withdrawals),
 * recharge_packages, shop_products, shop_orders, feedbacks, feedback_types, features, uploads
 * {url, type, base64}; users carry money, integral, the three currencies, parent_id (inviter).
 */
class MineRoutes {

    static void register(final ShopBackend b) {
        // Counters of the "mine" header; each order badge counts what its order tab lists.
        b.on("api/user/appindex", req -> {
            JsonObject user = b.user(req);
            int[] n = new int[7];
            for (JsonObject o : rows(b.table("orders"), "user_id", s(user, "id"))) {
                n[state(b, o)]++;
            }
            int coupons = 0;
            for (JsonObject c : coupons(b, user)) {
                coupons += c.get("status").getAsInt();
            }
            return obj("Countdfk", n[0], "Countdqr", n[1] + n[2], "Countzt", n[3], "Countwc", n[4] + n[5],
                    "CountTrace", traces(b, user).size(), "CountCoupon", coupons,
                    "CountFavorite", rows(b.table("collections"), "user_id", s(user, "id")).size(),
                    "Countshareuse", rows(b.table("users"), "parent_id", s(user, "id")).size(), "Countsh", 0);
        });
        b.on("api/user/info", req -> {
            JsonObject user = b.user(req);
            return obj("nickname", user.get("nickname"), "avatar_url", s(user, "avatar_url"), "money", money(dec(user, "money")),
                    "integral", i(user, "integral"), "contact_way", s(user, "contact_way"));
        });
        b.on("api/app/my", req -> b.table("features"));
        b.on("api/coupon/index", req -> obj("list", array(coupons(b, b.user(req)))));

        // Orders: by state, one in detail, cancel / delete, confirm receipt, logistics, review.
        b.on("api/order/applist", req -> {
            JsonObject user = b.user(req);
            List<Integer> states = Arrays.asList(new Integer[][]{{0}, {1, 2}, {2}, {3}, {4, 5}}[Math.min(Math.max(req.intParam("status", -1), 0), 4)]);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : rows(b.table("orders"), "user_id", s(user, "id"))) {
                if (req.intParam("status", -1) == -1 || states.contains(state(b, o))) {
                    list.add(0, obj("order_id", o.get("order_id"), "order_no", o.get("order_no"), "status", STATES[state(b, o)],
                            "total_price", money(dec(o, "total_price").add(dec(o, "express_price"))), "pay_price", payable(o),
                            "self_extracting_method", o.get("self_extracting_method"), "goods_list", lines(o)));
                }
            }
            return obj("page_count", 1, "row_count", list.size(), "list", array(list));
        });
        b.on("api/order/detail", req -> {
            JsonObject user = b.user(req);
            JsonObject o = own(b, user, "orders", "order_id", req.param("order_id", ""));
            JsonObject cab = find(b.table("cabinets"), "id", s(o, "cabinet_id")), addr = address(b, user, s(o, "address_id"));
            int num = 0;
            for (JsonElement l : o.getAsJsonArray("goods_list")) {
                num += l.getAsJsonObject().get("num").getAsInt();
            }
            int st = state(b, o);
            return obj("order_id", o.get("order_id"), "order_no", o.get("order_no"), "name", addr == null ? user.get("nickname") : addr.get("name"),
                    "status", STATES[st], "addtime", o.get("addtime"), "content", s(o, "content"), "put_code", s(o, "put_code"),
                    "cab_info", cab == null ? null : obj("province", cab.get("province"), "city", cab.get("city"), "address", cab.get("address")),
                    "address", s(o, "address"), "service_day", s(o, "service_day"), "service_time", s(o, "service_time"),
                    "coupon_sub_price", dec(o, "coupon_sub_price"), "integral", obj("forehead", dec(o, "forehead"), "forehead_integral", dec(o, "forehead_integral")),
                    "pay_price", dec(payable(o)), "use_ye_money", s(o, "use_ye_money"), "pay_type", i(o, "pay_type"), "pay_type_text", s(o, "pay_type_text"),
                    "total_price", dec(o, "total_price"), "express_price", dec(o, "express_price"), "num", num, "money", money(dec(user, "money")),
                    "expire_time", st == 0 ? Math.max(0, (o.get("expire_at").getAsLong() - System.currentTimeMillis()) / 1000) : 0,
                    "goods_list", lines(o));
        });
        // Cancels an unpaid order; deletes a finished or cancelled one.
        b.on("api/order/revoke", req -> {
            JsonObject o = own(b, b.user(req), "orders", "order_id", req.param("order_id", ""));
            int st = state(b, o);
            if (st == 0) {
                CartOrderRoutes.cancel(b, o);
            } else if (st == 5 || st == 6) {
                b.table("orders").remove(o);
            } else {
                throw new ShopBackend.Fail(1, "订单" + STATES[st] + "，不能取消");
            }
            return ok();
        });
        b.on("api/order/confirms", req -> receive(b, own(b, b.user(req), "orders", "order_id", req.param("order_id", "")), 2));
        b.on("api/order/confirm-receipt", req -> receive(b, order(b, b.user(req), req.param("sn", "")), 3));
        b.on("api/order/transport-detail", req -> {
            JsonObject user = b.user(req);
            JsonObject o = order(b, user, req.param("sn", ""));
            JsonObject first = o.getAsJsonArray("goods_list").get(0).getAsJsonObject(), addr = address(b, user, s(o, "address_id"));
            return obj("product_info", obj("img_cover", first.get("goods_pic"), "title", first.get("goods_name"), "sell_price", first.get("price"),
                    "pay_price", payable(o), "save_price", money(dec(o, "coupon_sub_price"))),
                    "address_info", addr == null ? obj("username", user.get("nickname"), "telephone", s(user, "contact_way"), "address", o.get("address"))
                            : addressInfo(addr),
                    "delivery_company", s(o, "delivery_company"), "delivery_number", s(o, "delivery_number"), "delivery_at", s(o, "send_time"),
                    "sn", o.get("order_no"), "amount", payable(o), "status", new int[]{10, 20, 25, 25, 50, 100, 0}[state(b, o)],
                    "begin_at", o.get("addtime"), "prepare", s(o, "pay_time"), "audit_at", s(o, "pay_time"), "signed_at", s(o, "confirm_time"));
        });
        // One review per goods line of a received order; they join the catalogue's comments.
        b.on("api/order/comment", req -> {
            JsonObject user = b.user(req);
            JsonObject o = own(b, user, "orders", "order_id", req.param("order_id", ""));
            if (state(b, o) != 4) {
                throw new ShopBackend.Fail(1, "订单" + STATES[state(b, o)] + "，不能评价");
            }
            List<JsonObject> added = new ArrayList<>();
            try {
                for (JsonElement e : new JsonParser().parse(req.param("goods_list", "")).getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    int score = i(c, "score");
                    JsonObject line = find(o.getAsJsonArray("goods_list"), "order_detail_id", s(c, "order_detail_id"));
                    if (line == null || !s(line, "goods_id").equals(s(c, "goods_id")) || score < 1 || score > 5) {
                        throw new ShopBackend.Fail(1, "评价内容有误");
                    }
                    String pics = s(c, "uploaded_pic_list");
                    added.add(obj("id", nextId(b.table("comments"), "id") + added.size(), "goods_id", c.get("goods_id").getAsInt(),
                            "user_id", s(user, "id"), "nickname", user.get("nickname"), "avatar_url", s(user, "avatar_url"), "score", score,
                            "content", s(c, "content"), "pic_list", pics.isEmpty() ? new JsonArray() : new JsonParser().parse(pics).getAsJsonArray(),
                            "addtime", now(), "reply_content", null, "order_id", o.get("order_id")));
                }
            } catch (IllegalStateException | com.google.gson.JsonParseException | NumberFormatException e) {
                throw new ShopBackend.Fail(1, "评价内容有误");
            }
            if (added.isEmpty()) {
                throw new ShopBackend.Fail(1, "请填写评价");
            }
            added.forEach(b.table("comments")::add);
            o.addProperty("state", 5);
            return ok();
        });

        // Multipart image upload: keeps the bytes (table uploads, base64) and answers their path.
        b.on("api/default/upload-image", req -> {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(req.headers.getOrDefault("content-type", ""));
            String url = null;
            if (m.find()) {
                String body = new String(req.body, StandardCharsets.ISO_8859_1);
                for (String part : body.split("--" + Pattern.quote(m.group(1)))) {
                    int head = part.indexOf("\r\n\r\n");
                    Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                    if (f.find()) {
                        Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(part.substring(0, head));
                        String ext = f.group(1).contains(".") ? f.group(1).substring(f.group(1).lastIndexOf('.')) : ".png";
                        url = "upload/" + (b.table("uploads").size() + 1) + ext;
                        byte[] data = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                        b.table("uploads").add(obj("url", url, "type", t.find() ? t.group(1) : "image/png", "base64", Base64.getEncoder().encodeToString(data)));
                    }
                }
            }
            if (url == null) {
                throw new ShopBackend.Fail(1, "请选择图片");
            }
            return obj("url", url);
        });

        // Balance: recharge packages, the month's records, a recharge (stays unpaid: the payment stand-in never pays).
        b.on("api/recharge/list", req -> {
            JsonArray list = new JsonArray();
            rows(b.table("recharge_packages"), "is_delete", "0").forEach(list::add);
            return obj("balance", b.db.get("recharge_setting"), "list", list);
        });
        b.on("api/recharge/index", req -> {
            JsonObject user = b.user(req);
            String date = req.param("date", UserRoutes.time("yyyy-MM", new Date()));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : rows(b.table("money_logs"), "user_id", s(user, "id"))) {
                if (s(l, "addtime").startsWith(date)) {
                    JsonObject o = l.deepCopy();
                    o.addProperty("date", s(l, "addtime").substring(0, 10));
                    list.add(0, o);
                }
            }
            return obj("money", money(dec(user, "money")), "date", date, "setting", b.db.get("recharge_setting"), "list", array(list));
        });
        b.on("api/recharge/submit", req -> {
            JsonObject user = b.user(req);
            BigDecimal pay = dec(req.param("pay_price", ""));
            if (pay.signum() <= 0) {
                throw new ShopBackend.Fail(1, "请输入充值金额");
            }
            BigDecimal send = BigDecimal.ZERO;
            for (JsonObject p : rows(b.table("recharge_packages"), "is_delete", "0")) {
                send = dec(p, "pay_price").compareTo(pay) == 0 ? dec(p, "send_price") : send;
            }
            String type = req.param("pay_type", "");
            if (!type.equals("APPWECHAT_PAY") && !type.equals("APPALI_PAY")) {
                throw new ShopBackend.Fail(1, "不支持的支付方式");
            }
            JsonObject log = moneyLog(b, user, "recharge", "+" + money(pay.add(send)), "充值" + money(pay) + "元" + (send.signum() > 0 ? "送" + money(send) + "元" : ""), 2);
            log.addProperty("pay_price", money(pay));
            log.addProperty("send_price", money(send));
            String tradeNo = "R" + UserRoutes.time("yyyyMMddHHmmss", new Date()) + s(log, "id");
            log.addProperty("trade_no", tradeNo);
            return type.equals("APPWECHAT_PAY") ? UserRoutes.wxPay(b, tradeNo, pay) : new com.google.gson.JsonPrimitive(UserRoutes.aliPay(b, tradeNo, pay, "余额充值"));
        });

        // Favourites (the catalogue's collections) and the browsing trace, as goods cards.
        b.on("api/user/favorite-list", req -> {
            JsonObject user = b.user(req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : rows(b.table("collections"), "user_id", s(user, "id"))) {
                list.add(0, UserRoutes.card(b, req, s(c, "goods_id")));
            }
            return obj("page_count", 1, "row_count", String.valueOf(list.size()), "list", array(list));
        });
        b.on("api/user/favorite-add", req -> {
            JsonObject user = b.user(req);
            String id = s(UserRoutes.goods(b, req.param("goods_id", "")), "id");
            if (favorite(b, user, id) == null) {
                b.table("collections").add(obj("user_id", s(user, "id"), "goods_id", Integer.parseInt(id), "addtime", String.valueOf(System.currentTimeMillis() / 1000)));
            }
            return ok();
        });
        b.on("api/user/favorite-remove", req -> {
            JsonObject user = b.user(req);
            b.table("collections").remove(favorite(b, user, req.param("goods_id", "")));
            return ok();
        });
        b.on("api/user/goods-trace", req -> {
            JsonObject user = b.user(req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : traces(b, user)) {
                list.add(UserRoutes.card(b, req, s(t, "goods_id")));
            }
            int limit = Math.max(req.intParam("limit", 20), 1);
            return obj("page_count", (list.size() + limit - 1) / limit, "row_count", String.valueOf(list.size()),
                    "list", page(list, req.intParam("page", 1), limit));
        });
        // The catalogue's goods detail also records the signed-in viewer's trace.
        final ShopBackend.Route detail = b.routes.get("api/default/goods");
        if (detail != null) {
            b.on("api/default/goods", req -> {
                Object card = detail.handle(req);
                if ("api/default/goods".equals(req.route)) {
                    try {
                        b.table("traces").add(obj("user_id", s(b.user(req), "id"), "goods_id", req.param("id"), "addtime", now()));
                    } catch (ShopBackend.Fail visitor) {
                        // no trace for a visitor
                    }
                }
                return card;
            });
        }

        b.on("api/feedback/feedback-type-list", req -> obj("list", b.table("feedback_types")));
        b.on("api/feedback/submit", req -> {
            JsonObject user = b.user(req);
            if (req.param("content", "").trim().isEmpty() || find(b.table("feedback_types"), "id", req.param("type_id", "")) == null) {
                throw new ShopBackend.Fail(1, "请选择反馈类型并填写内容");
            }
            JsonArray pics = new JsonArray();
            try {
                new JsonParser().parse(req.param("pic_list", "[]")).getAsJsonArray().forEach(p -> pics.add(p.getAsJsonObject().get("pic")));
            } catch (RuntimeException e) {
                throw new ShopBackend.Fail(1, "图片参数错误");
            }
            b.table("feedbacks").add(obj("id", nextId(b.table("feedbacks"), "id"), "user_id", s(user, "id"), "type_id", req.param("type_id"),
                    "content", req.param("content"), "information", req.param("information", ""), "pics", pics, "addtime", now()));
            return ok();
        });

        // Assets and their records.
        b.on("api/user/property", req -> {
            JsonObject user = b.user(req);
            BigDecimal[] p = performance(b, user);
            return obj("bid_currency", money(dec(user, "bid_currency")), "shopping_currency", money(dec(user, "shopping_currency")),
                    "gift_currency", money(dec(user, "gift_currency")), "make_money", money(p[0].subtract(p[1])),
                    "balance_desc", b.db.get("property_desc"));
        });
        b.on("api/user/property-income", req -> propertyLogs(b, req, "+"));
        b.on("api/user/property-expend", req -> propertyLogs(b, req, "-"));
        b.on("api/user/performance", req -> {
            BigDecimal[] p = performance(b, b.user(req));
            return obj("total_amount", money(p[0]), "withdraw", money(p[0].subtract(p[1])), "already_withdraw", money(p[1]));
        });
        b.on("api/user/performance-income", req -> performanceLogs(b, req, "income"));
        b.on("api/user/performance-withdraw", req -> performanceLogs(b, req, "withdraw"));
        b.on("api/user/set-withdraw-account", req -> {
            JsonObject user = b.user(req);
            if (req.param("account", "").isEmpty() || req.param("username", "").isEmpty() || req.param("password", "").isEmpty()) {
                throw new ShopBackend.Fail(1, "请填写完整的提现账户信息");
            }
            if (!req.param("password").equals(req.param("confirm_password"))) {
                throw new ShopBackend.Fail(1, "两次输入的密码不一致");
            }
            user.add("withdraw_account", obj("account", req.param("account"), "username", req.param("username")));
            user.addProperty("withdraw_password", req.param("password"));
            return ok();
        });
        // Withdraws from the available invite earnings, never more than they are.
        b.on("api/user/withdraw", req -> {
            JsonObject user = b.user(req);
            if (!user.has("withdraw_account")) {
                throw new ShopBackend.Fail(1, "请先设置提现账户");
            }
            if (!req.param("password", "").equals(s(user, "withdraw_password"))) {
                throw new ShopBackend.Fail(1, "提现密码错误");
            }
            BigDecimal amount = dec(req.param("amount", ""));
            BigDecimal[] p = performance(b, user);
            if (amount.signum() <= 0 || amount.compareTo(p[0].subtract(p[1])) > 0) {
                throw new ShopBackend.Fail(1, "提现金额超出可提现余额");
            }
            b.table("performance_logs").add(obj("user_id", s(user, "id"), "kind", "withdraw",
                    "title", "提现到" + s(user.getAsJsonObject("withdraw_account"), "account"), "amount", money(amount), "status", "审核中", "created_at", now()));
            return ok();
        });

        // Invites: totals, description, invitees of the first or second level.
        b.on("api/invite/index", req -> {
            JsonObject user = b.user(req);
            int first = invitees(b, user, 1).size(), second = invitees(b, user, 2).size();
            return obj("make_money", money(performance(b, user)[0]), "first_level", String.valueOf(first), "second_level", String.valueOf(second),
                    "total_users", String.valueOf(first + second), "invite_code", s(user, "invite_code"));
        });
        b.on("api/invite/detail", req -> obj("get_invite_currency", b.db.get("invite_banner")));
        b.on("api/invite/invite-list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : invitees(b, b.user(req), req.intParam("type", 1))) {
                list.add(obj("nickname", u.get("nickname"), "created_at", s(u, "addtime").split(" ")[0]));
            }
            return page(list, req.intParam("pages", 1), Math.max(req.intParam("limit", 20), 1));
        });

        // Shop zone: products, one product, its price with shop coin, and paying for it.
        b.on("api/product/shop-list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.table("shop_products")) {
                JsonObject p = e.getAsJsonObject();
                list.add(obj("product_id", p.get("product_id"), "sell_price", p.get("sell_price"), "img_cover", p.get("img_cover"), "title", p.get("title")));
            }
            return page(list, req.intParam("pages", 1), Math.max(req.intParam("limit", 20), 1));
        });
        b.on("api/product/shop-detail", req -> product(b, req.param("product_id", "")));
        b.on("api/pay/confirm", req -> {
            JsonObject user = b.user(req), p = product(b, req.param("product_id", ""));
            BigDecimal sell = dec(p, "sell_price"), discount = dec(user, "shopping_currency").min(sell);
            return obj("sn", req.param("sn", ""), "img_cover", p.get("img_cover"), "sell_price", money(sell), "product_id", p.get("product_id"),
                    "period_id", p.get("id"), "discount_amount", money(discount), "pay_amount", money(sell.subtract(discount)));
        });
        b.on("api/pay/client-pay", req -> {
            JsonObject user = b.user(req), p = product(b, req.param("product_id", ""));
            for (JsonObject o : rows(b.table("shop_orders"), "user_id", s(user, "id"))) {
                if (s(o, "product_id").equals(s(p, "product_id")) && o.get("paid").getAsBoolean()) {
                    throw new ShopBackend.Fail(4, "您已经成功购买");
                }
            }
            BigDecimal sell = dec(p, "sell_price"), discount = "1".equals(req.param("used_shopping")) ? dec(user, "shopping_currency").min(sell) : BigDecimal.ZERO;
            String sn = req.param("sn", "");
            JsonObject o = sn.isEmpty() ? null : find(b.table("shop_orders"), "sn", sn);
            if (o == null) {
                sn = "S" + UserRoutes.time("yyyyMMddHHmmss", new Date()) + (b.table("shop_orders").size() + 1);
                o = obj("sn", sn, "user_id", s(user, "id"), "product_id", p.get("product_id"), "period_id", p.get("id"), "paid", false, "addtime", now());
                b.table("shop_orders").add(o);
            }
            o.addProperty("discount_amount", money(discount));
            o.addProperty("pay_amount", money(sell.subtract(discount)));
            o.addProperty("message", req.param("message", ""));
            return UserRoutes.wxPay(b, sn, sell.subtract(discount));
        });

        // Addresses: the default one, saved from the postal form (names) or the company form (ids).
        b.on("api/user/default-address", req -> {
            JsonObject a = defaultAddress(b, b.user(req));
            return a == null ? null : addressInfo(a);
        });
        b.on("api/user/address", req -> {
            JsonObject p = district(b.table("districts"), "name", req.param("province", ""));
            JsonObject c = district(p == null ? null : p.getAsJsonArray("list"), "name", req.param("city", ""));
            JsonObject d = district(c == null ? null : c.getAsJsonArray("list"), "name", req.param("area", ""));
            return saveAddress(b, b.user(req), req.param("user_name", ""), req.param("telephone", ""), p, c, d, req.param("detail_address", ""), req.param("postal", ""));
        });
        b.on("api/user/address-save", req -> {
            JsonObject p = district(b.table("districts"), "id", req.param("province_id", ""));
            JsonObject c = district(p == null ? null : p.getAsJsonArray("list"), "id", req.param("city_id", ""));
            JsonObject d = district(c == null ? null : c.getAsJsonArray("list"), "id", req.param("district_id", ""));
            return saveAddress(b, b.user(req), req.param("name", ""), req.param("mobile", ""), p, c, d, req.param("detail", ""), "");
        });
    }

    /** The user's coupons as the app's CouponBean items (status 1 = can be used now). */
    static List<JsonObject> coupons(ShopBackend b, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        String today = UserRoutes.time("yyyy-MM-dd", new Date());
        for (JsonObject uc : rows(b.table("user_coupons"), "user_id", s(user, "id"))) {
            JsonObject c = find(b.table("coupons"), "id", s(uc, "coupon_id"));
            if (c == null) {
                continue;
            }
            String begin = uc.has("begin_time") ? s(uc, "begin_time") : s(c, "begin_time"), end = uc.has("end_time") ? s(uc, "end_time") : s(c, "end_time");
            int expired = end.compareTo(today) < 0 ? 1 : 0, used = i(uc, "is_use");
            list.add(obj("user_coupon_id", s(uc, "user_coupon_id"), "status", expired == 0 && used == 0 && begin.compareTo(today) <= 0 ? 1 : 0,
                    "min_price", dec(c, "min_price"), "sub_price", dec(c, "sub_price"), "begin_time", begin.replace('-', '.'),
                    "end_time", end.replace('-', '.'), "event_desc", s(c, "name") + "：" + s(c, "content"), "type", "1",
                    "appoint_type", s(c, "appoint_type"), "goods_id_list", s(c, "goods_id_list"), "cat_id_list", s(c, "cat_id_list"),
                    "is_expire", expired, "is_use", used, "event", 0));
        }
        return list;
    }

    /** Whether the coupon applies to the goods: all goods, or its id or (parent) category is listed. */
    static boolean covers(ShopBackend b, JsonObject coupon, JsonObject g) {
        if (!"1".equals(s(coupon, "appoint_type"))) {
            return true;
        }
        JsonObject cat = find(b.table("categories"), "id", s(g, "cat_id"));
        List<String> cats = Arrays.asList(s(coupon, "cat_id_list").split(","));
        return Arrays.asList(s(coupon, "goods_id_list").split(",")).contains(s(g, "id"))
                || cats.contains(s(g, "cat_id")) || cat != null && cats.contains(s(cat, "parent_id"));
    }

    /** Adds a balance record (flag 1 done, 2 unpaid recharge). */
    static JsonObject moneyLog(ShopBackend b, JsonObject user, String type, String price, String content, int flag) {
        JsonObject log = obj("id", String.valueOf(nextId(b.table("money_logs"), "id")), "user_id", s(user, "id"), "order_type", type,
                "price", price, "content", content, "addtime", now(), "flag", flag);
        b.table("money_logs").add(log);
        return log;
    }

    static JsonObject address(ShopBackend b, JsonObject user, String id) {
        for (JsonObject a : rows(b.table("addresses"), "user_id", s(user, "id"))) {
            if (s(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    static JsonObject defaultAddress(ShopBackend b, JsonObject user) {
        for (JsonObject a : rows(b.table("addresses"), "user_id", s(user, "id"))) {
            if ("1".equals(s(a, "is_default"))) {
                return a;
            }
        }
        return null;
    }

    static String addressText(JsonObject a) {
        return s(a, "province") + s(a, "city") + s(a, "district") + s(a, "detail");
    }

    static JsonObject addressInfo(JsonObject a) {
        return obj("username", a.get("name"), "telephone", a.get("mobile"), "address", addressText(a), "address_id", a.get("id"));
    }

    /** Saves a new address as the user's default one. */
    static JsonObject saveAddress(ShopBackend b, JsonObject user, String name, String mobile, JsonObject p, JsonObject c, JsonObject d,
                                  String detail, String postal) throws ShopBackend.Fail {
        if (name.isEmpty() || mobile.isEmpty() || detail.isEmpty() || d == null) {
            throw new ShopBackend.Fail(1, "请填写完整的收货地址");
        }
        rows(b.table("addresses"), "user_id", s(user, "id")).forEach(a -> a.addProperty("is_default", "0"));
        b.table("addresses").add(obj("id", String.valueOf(nextId(b.table("addresses"), "id")), "user_id", s(user, "id"), "name", name,
                "mobile", mobile, "province_id", s(p, "id"), "city_id", s(c, "id"), "district_id", s(d, "id"), "province", p.get("name"),
                "city", c.get("name"), "district", d.get("name"), "detail", detail, "postal", postal, "is_default", "1"));
        return ok();
    }

    static JsonObject district(JsonArray level, String key, String value) {
        return level == null ? null : find(level, key, value);
    }

    /** The user's order by its number (the logistics routes' sn). */
    static JsonObject order(ShopBackend b, JsonObject user, String sn) throws ShopBackend.Fail {
        return own(b, user, "orders", "order_no", sn);
    }

    /** Confirms receipt of a shipped (or, with maxState 3, a picked-up) order: it waits for a review. */
    static JsonObject receive(ShopBackend b, JsonObject o, int maxState) throws ShopBackend.Fail {
        int st = state(b, o);
        if (st < 2 || st > maxState) {
            throw new ShopBackend.Fail(1, "订单" + STATES[st] + "，不能确认收货");
        }
        o.addProperty("state", 4);
        o.addProperty("confirm_time", now());
        return ok();
    }

    /** What the order costs beyond the balance used. */
    static String payable(JsonObject o) {
        return money(dec(o, "pay_price").subtract(dec(o, "use_ye_money")));
    }

    /** The order's goods as the app's GoodsListBean (after-sale possible once paid). */
    static JsonArray lines(JsonObject o) {
        JsonArray out = new JsonArray();
        int st = i(o, "state");
        for (JsonElement e : o.getAsJsonArray("goods_list")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("total_price", money(dec(l, "price").multiply(dec(l, "num"))));
            l.addProperty("is_order_refund", 0);
            l.addProperty("order_refund_enable", st >= 1 && st <= 5 ? 1 : 0);
            out.add(l);
        }
        return out;
    }

    static JsonObject favorite(ShopBackend b, JsonObject user, String goodsId) {
        for (JsonObject c : rows(b.table("collections"), "user_id", s(user, "id"))) {
            if (s(c, "goods_id").equals(goodsId)) {
                return c;
            }
        }
        return null;
    }

    /** The user's trace, latest first, one row per goods. */
    static List<JsonObject> traces(ShopBackend b, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        List<JsonObject> all = rows(b.table("traces"), "user_id", s(user, "id"));
        Collections.reverse(all);
        for (JsonObject t : all) {
            if (!seen.contains(s(t, "goods_id"))) {
                seen.add(s(t, "goods_id"));
                list.add(t);
            }
        }
        return list;
    }

    /** Invite earnings: {total earned, withdrawn (not refused)}. */
    static BigDecimal[] performance(ShopBackend b, JsonObject user) {
        BigDecimal[] p = {BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject l : rows(b.table("performance_logs"), "user_id", s(user, "id"))) {
            int k = "income".equals(s(l, "kind")) ? 0 : 1;
            p[k] = "已拒绝".equals(s(l, "status")) ? p[k] : p[k].add(dec(l, "amount"));
        }
        return p;
    }

    /** Done balance records of one sign ("+" income, "-" expense), latest first, one page. */
    static JsonArray propertyLogs(ShopBackend b, ShopBackend.Req req, String sign) throws ShopBackend.Fail {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : rows(b.table("money_logs"), "user_id", s(b.user(req), "id"))) {
            if (i(l, "flag") == 1 && s(l, "price").startsWith(sign)) {
                list.add(0, obj("title", l.get("content"), "amount", l.get("price"), "created_at", l.get("addtime"), "status", sign));
            }
        }
        return page(list, req.intParam("pages", 1), Math.max(req.intParam("limit", 20), 1));
    }

    static JsonArray performanceLogs(ShopBackend b, ShopBackend.Req req, String kind) throws ShopBackend.Fail {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : rows(b.table("performance_logs"), "user_id", s(b.user(req), "id"))) {
            if (kind.equals(s(l, "kind"))) {
                list.add(0, obj("title", l.get("title"), "amount", l.get("amount"), "created_at", l.get("created_at"), "status", l.get("status")));
            }
        }
        return page(list, req.intParam("pages", 1), Math.max(req.intParam("limit", 20), 1));
    }

    /** Users the user invited (level 1) or whom those invited (level 2). */
    static List<JsonObject> invitees(ShopBackend b, JsonObject user, int level) {
        List<JsonObject> list = rows(b.table("users"), "parent_id", s(user, "id"));
        if (level == 2) {
            List<JsonObject> second = new ArrayList<>();
            list.forEach(u -> second.addAll(rows(b.table("users"), "parent_id", s(u, "id"))));
            return second;
        }
        return list;
    }

    static JsonObject product(ShopBackend b, String productId) throws ShopBackend.Fail {
        JsonObject p = find(b.table("shop_products"), "product_id", productId);
        if (p == null) {
            throw new ShopBackend.Fail(1, "商品不存在");
        }
        return p;
    }
}
