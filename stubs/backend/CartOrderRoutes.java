/*
 * Registers the cart, checkout, payment and cabinet handlers on a ShopBackend, working on its JSON
 * tables in place. Checkout goes in order: submit-preview resolves the lines and stores them per
 * user in checkouts, submitjs reprices those stored lines, and submit resolves the lines again
 * from its own request, takes stock, coupon and points, and deletes the checkout row; bill prices
 * all three. An unpaid order carries expire_at, and unpaid() cancels one that is overdue,
 * returning stock, coupon and points; register() gives existing unpaid orders lacking a deadline a
 * fresh one. Cabinet distances are great-circle kilometres on a 6371 km sphere.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static backend.UserRoutes.array;
import static backend.UserRoutes.dec;
import static backend.UserRoutes.find;
import static backend.UserRoutes.goods;
import static backend.UserRoutes.i;
import static backend.UserRoutes.money;
import static backend.UserRoutes.now;
import static backend.UserRoutes.obj;
import static backend.UserRoutes.ok;
import static backend.UserRoutes.own;
import static backend.UserRoutes.rows;
import static backend.UserRoutes.s;

/**
 * Part of the shop backend stand-in: the cart (IShoppingCartService) and checkout (IOrdertService)
 * endpoints. Tables: carts {cart_id, user_id, goods_id, attr_id, num}; checkouts {user_id, lines}
 * (the last previewed goods, for submitjs); orders {order_id, order_no, user_id, state
 * (0 unpaid, 1 to ship, 2 shipped, 3 to pick up, 4 to comment, 5 done, 6 cancelled),
 * self_extracting_method (1 cabinet pickup, 2 delivery), goods_list, prices...}; cabinets,
 * delivery_slots, order_rule (freight, free-freight threshold, points per yuan), pay_config.
 * Personal accounts (store 126) pick up at a cabinet, business ones (130) get a postal address.
 * Prices and stock are the SKUs' of the catalogue's goods table.
 */
class CartOrderRoutes {

    static final long PAY_LIMIT = 30 * 60 * 1000;
    static final String[] STATES = {"待付款", "待发货", "已发货", "待自提", "待评价", "已完成", "已取消"};

    static void register(final ShopBackend b) {
        for (JsonObject o : rows(b.table("orders"), "state", "0")) {
            if (!o.has("expire_at")) {
                o.addProperty("expire_at", System.currentTimeMillis() + PAY_LIMIT);
            }
        }
        b.on("api/cart/list", req -> {
            JsonObject user = b.user(req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : rows(b.table("carts"), "user_id", s(user, "id"))) {
                JsonObject g = goods(b, s(c, "goods_id")), sku = sku(g, i(c, "attr_id"));
                BigDecimal unit = dec(sku, "price");
                list.add(obj("cart_id", c.get("cart_id"), "goods_id", g.get("id"), "goods_name", s(g, "name") + " " + s(sku, "attr_name"),
                        "good_sign_show", g.getAsJsonArray("tags").size() > 0 ? g.getAsJsonArray("tags").get(0) : "", "num", c.get("num"),
                        "price", unit.multiply(dec(c, "num")), "unitPrice", unit, "max_num", sku.get("num"), "is_ms", 0,
                        "disabled", sku.get("num").getAsInt() == 0, "goods_pic", g.get("pic_url")));
            }
            return obj("row_count", list.size(), "page_count", 1, "low_price", s(b.db.getAsJsonObject("order_rule"), "low_price"), "list", array(list));
        });
        // Adds goods + SKU; the same SKU already in the cart gets the count added, within stock.
        b.on("api/cart/add-cart", req -> {
            JsonObject user = b.user(req);
            JsonObject g = goods(b, req.param("goods_id", "")), sku = sku(g, attrId(req.param("attr", "")));
            int num = req.intParam("num", 1);
            if (num < 1) {
                throw new ShopBackend.Fail(1, "数量不能小于1");
            }
            JsonObject row = null;
            for (JsonObject c : rows(b.table("carts"), "user_id", s(user, "id"))) {
                if (s(c, "goods_id").equals(s(g, "id")) && s(c, "attr_id").equals(s(sku, "attr_id"))) {
                    row = c;
                }
            }
            int total = num + (row == null ? 0 : row.get("num").getAsInt());
            if (total > sku.get("num").getAsInt()) {
                throw new ShopBackend.Fail(1, "库存不足");
            }
            if (row == null) {
                row = obj("cart_id", UserRoutes.nextId(b.table("carts"), "cart_id"), "user_id", s(user, "id"), "goods_id", g.get("id"),
                        "attr_id", sku.get("attr_id"), "addtime", now());
                b.table("carts").add(row);
            }
            row.addProperty("num", total);
            return row.get("cart_id");
        });
        b.on("api/cart/cart-edit", req -> {
            JsonObject c = own(b, b.user(req), "carts", "cart_id", req.param("cart_id", ""));
            int num = req.intParam("num", 0);
            if (num < 1) {
                throw new ShopBackend.Fail(1, "数量不能小于1");
            }
            if (num > sku(goods(b, s(c, "goods_id")), i(c, "attr_id")).get("num").getAsInt()) {
                throw new ShopBackend.Fail(1, "库存不足");
            }
            c.addProperty("num", num);
            return ok();
        });
        b.on("api/cart/delete", req -> {
            JsonObject user = b.user(req);
            for (JsonElement id : ids(req.param("cart_id_list"))) {
                b.table("carts").remove(own(b, user, "carts", "cart_id", id.getAsString()));
            }
            return ok();
        });
        // The goods of a direct buy (goods_info) or of cart rows (cart_list), with prices, coupons, points,
        // and the postal address or (pickup) the last used cabinet, whose freight applies.
        b.on("api/order/submit-preview", req -> {
            JsonObject user = b.user(req);
            List<JsonObject> lines = lines(b, user, req.param("goods_info"), req.param("cart_list"));
            b.table("checkouts").remove(find(b.table("checkouts"), "user_id", s(user, "id")));
            b.table("checkouts").add(obj("user_id", s(user, "id"), "lines", array(lines)));
            JsonArray list = new JsonArray();
            for (JsonObject l : lines) {
                list.add(obj("goods_name", s(l, "goods_name") + " " + s(l, "attr_name"), "single_price", money(dec(l, "price")),
                        "price", money(dec(l, "price").multiply(dec(l, "num"))), "num", l.get("num"), "cart_id", l.get("cart_id"),
                        "goods_id", l.get("goods_id"), "goods_pic", l.get("goods_pic")));
            }
            JsonObject address = MineRoutes.defaultAddress(b, user);
            boolean pickup = !"130".equals(req.param("store_id"));
            JsonObject last = null;
            for (JsonObject o : rows(b.table("orders"), "user_id", s(user, "id"))) {
                JsonObject cab = find(b.table("cabinets"), "id", s(o, "cabinet_id"));
                last = cab == null || !pickup ? last : cabinet(cab, null);
            }
            JsonObject bill = bill(b, user, lines, s(last, "id"), "", false);
            JsonArray coupons = new JsonArray();
            for (JsonObject c : MineRoutes.coupons(b, user)) {
                if (usable(b, c, lines)) {
                    coupons.add(c);
                }
            }
            return obj("address", address, "is_have_address", (pickup ? last : address) == null ? 0 : 1, "old_address", last, "list", list,
                    "money", dec(user, "money"), "low_price", bill.get("low_price"), "freight", bill.get("freight"),
                    "total_price", bill.get("total_price"), "express_price", bill.get("express_price"), "coupon_list", coupons,
                    "integral", obj("forehead", bill.get("forehead"), "forehead_integral", bill.get("forehead_integral")));
        });
        // Delivery slots of the next three days.
        b.on("api/delivery-time/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("delivery_slots")) {
                JsonObject slot = e.getAsJsonObject().deepCopy();
                JsonArray days = new JsonArray();
                for (int day = 1; day <= 3; day++) {
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_MONTH, day);
                    String date = UserRoutes.time("yyyy-MM-dd", c.getTime());
                    days.add(obj("id", slot.get("id"), "day", day, "next_day", UserRoutes.time("MM-dd", c.getTime()), "next_day_date", date,
                            "week", "周" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1),
                            "start_time", date + " " + s(slot, "start_time"), "end_time", date + " " + s(slot, "end_time"),
                            "start_time_date", s(slot, "start_time").substring(0, 5), "end_time_date", s(slot, "end_time").substring(0, 5)));
                }
                slot.addProperty("service_time", days.toString());
                slot.add("service_time_app", obj("list", days));
                list.add(slot);
            }
            return obj("list", list);
        });
        // Amount to pay for the previewed goods with the chosen cabinet, coupon, points and balance.
        b.on("api/order/submitjs", req -> {
            JsonObject user = b.user(req);
            JsonObject checkout = find(b.table("checkouts"), "user_id", s(user, "id"));
            if (checkout == null) {
                throw new ShopBackend.Fail(1, "请重新确认订单");
            }
            List<JsonObject> lines = new ArrayList<>();
            checkout.getAsJsonArray("lines").forEach(e -> lines.add(e.getAsJsonObject()));
            JsonObject bill = bill(b, user, lines, req.param("cabinet_id", ""), req.param("user_coupon_id", ""), "1".equals(req.param("use_integral")));
            boolean useMoney = "1".equals(req.param("use_money"));
            BigDecimal pay = dec(bill, "pay_price"), balance = useMoney ? dec(user, "money").min(pay) : BigDecimal.ZERO;
            return obj("pay_ment", balance.signum() > 0 ? 4 : 2, "total_price", money(pay.subtract(balance)),
                    "use_integral", req.param("use_integral", "2"), "use_money", useMoney ? "1" : "2", "yedk_money", money(balance));
        });
        // Creates the unpaid order, takes the coupon, points and stock, removes those cart rows.
        b.on("api/order/submit", req -> {
            JsonObject user = b.user(req);
            List<JsonObject> lines = lines(b, user, req.param("goods_info"), req.param("cart_id_list"));
            boolean pickup = !"130".equals(req.param("store_id"));
            JsonObject cab = find(b.table("cabinets"), "id", req.param("cabinet_id", ""));
            JsonObject addr = MineRoutes.address(b, user, req.param("address_id", ""));
            if (pickup ? cab == null : addr == null) {
                throw new ShopBackend.Fail(1, pickup ? "请选择自提柜" : "请选择收货地址");
            }
            JsonObject slot = find(b.table("delivery_slots"), "id", req.param("service_time", ""));
            if (slot == null || req.param("service_day", "").isEmpty()) {
                throw new ShopBackend.Fail(1, "请选择配送时间");
            }
            String couponId = req.param("user_coupon_id", "");
            JsonObject bill = bill(b, user, lines, pickup ? s(cab, "id") : "", couponId, "1".equals(req.param("use_integral")));
            BigDecimal pay = dec(bill, "pay_price");
            boolean useMoney = "1".equals(req.param("use_money"));
            int id = UserRoutes.nextId(b.table("orders"), "order_id");
            JsonArray goodsList = new JsonArray();
            for (JsonObject l : lines) {
                JsonObject sku = sku(goods(b, s(l, "goods_id")), i(l, "attr_id"));
                sku.addProperty("num", sku.get("num").getAsInt() - l.get("num").getAsInt());
                goodsList.add(obj("order_detail_id", id * 100 + goodsList.size() + 1, "goods_id", l.get("goods_id"), "attr_id", l.get("attr_id"),
                        "goods_name", l.get("goods_name"), "name", l.get("attr_name"), "goods_pic", l.get("goods_pic"), "num", l.get("num"),
                        "price", l.get("price")));
                if (l.has("cart_id")) {
                    b.table("carts").remove(find(b.table("carts"), "cart_id", s(l, "cart_id")));
                }
            }
            if (!couponId.isEmpty()) {
                own(b, user, "user_coupons", "user_coupon_id", couponId).addProperty("is_use", 1);
            }
            if (bill.get("integral_used").getAsBoolean()) {
                user.addProperty("integral", String.valueOf(i(user, "integral") - dec(bill, "forehead_integral").intValue()));
            }
            JsonObject order = obj("order_id", String.valueOf(id), "order_no", UserRoutes.time("yyyyMMddHHmmss", new java.util.Date()) + id,
                    "user_id", s(user, "id"), "state", 0, "self_extracting_method", pickup ? 1 : 2, "cabinet_id", pickup ? s(cab, "id") : "",
                    "address_id", pickup ? "" : s(addr, "id"), "address", pickup ? s(cab, "address") : MineRoutes.addressText(addr),
                    "service_day", req.param("service_day", ""), "service_time", s(slot, "start_time").substring(0, 5), "content", req.param("content", ""),
                    "goods_list", goodsList, "total_price", bill.get("total_price"), "express_price", bill.get("express_price"),
                    "user_coupon_id", couponId, "coupon_sub_price", bill.get("coupon_sub_price"),
                    "forehead", bill.get("integral_used").getAsBoolean() ? bill.get("forehead") : "0", "forehead_integral",
                    bill.get("integral_used").getAsBoolean() ? bill.get("forehead_integral") : "0",
                    "use_ye_money", money(useMoney ? dec(user, "money").min(pay) : BigDecimal.ZERO), "pay_price", money(pay),
                    "pay_type", 0, "pay_type_text", "", "put_code", pickup ? String.valueOf(100000 + UserRoutes.RANDOM.nextInt(900000)) : "",
                    "addtime", now(), "expire_at", System.currentTimeMillis() + PAY_LIMIT);
            b.table("orders").add(order);
            b.table("checkouts").remove(find(b.table("checkouts"), "user_id", s(user, "id")));
            return obj("order_id", order.get("order_id"));
        });
        // Balance pay (BALANCE_PAY, needs the balance to cover the order) or WeChat pay parameters.
        b.on("api/order/wx-pay-data", req -> {
            JsonObject user = b.user(req);
            JsonObject order = unpaid(b, user, req.param("order_id", ""));
            if (!"BALANCE_PAY".equals(req.param("pay_type"))) {
                return UserRoutes.wxPay(b, s(order, "order_no"), dec(order, "pay_price").subtract(dec(order, "use_ye_money")));
            }
            BigDecimal pay = dec(order, "pay_price");
            if (dec(user, "money").compareTo(pay) < 0) {
                throw new ShopBackend.Fail(1, "余额不足");
            }
            user.addProperty("money", money(dec(user, "money").subtract(pay)));
            MineRoutes.moneyLog(b, user, "order", "-" + money(pay), "订单" + s(order, "order_no") + "余额支付", 1);
            order.addProperty("state", 1);
            order.addProperty("use_ye_money", money(pay));
            order.addProperty("pay_type", 3);
            order.addProperty("pay_type_text", "余额支付");
            order.addProperty("pay_time", now());
            return ok();
        });
        b.on("api/order/ali-pay-data", req -> {
            JsonObject order = unpaid(b, b.user(req), req.param("order_id", ""));
            return UserRoutes.aliPay(b, s(order, "order_no"), dec(order, "pay_price").subtract(dec(order, "use_ye_money")), "订单" + s(order, "order_no"));
        });
        // Cabinets nearest first from "lng,lat", filtered by keyword.
        b.on("api/cabinet/list", req -> {
            String kw = req.param("keyword", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.table("cabinets")) {
                JsonObject c = e.getAsJsonObject();
                if ((s(c, "province") + s(c, "city") + s(c, "address")).contains(kw)) {
                    list.add(cabinet(c, req.param("locations", ",").split(",", -1)));
                }
            }
            list.sort(Comparator.comparingDouble(c -> dec(c, "distance").doubleValue()));
            return obj("list", array(list));
        });
        // The cabinets of the user's orders, latest first, with the distance from "lng,lat".
        b.on("api/cabinet/common-use-list", req -> {
            JsonObject user = b.user(req);
            String[] lngLat = req.param("locations", ",").split(",", -1);
            List<JsonObject> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            List<JsonObject> orders = rows(b.table("orders"), "user_id", s(user, "id"));
            for (int k = orders.size() - 1; k >= 0; k--) {
                JsonObject c = find(b.table("cabinets"), "id", s(orders.get(k), "cabinet_id"));
                if (c != null && !seen.contains(s(c, "id"))) {
                    seen.add(s(c, "id"));
                    list.add(cabinet(c, lngLat));
                }
            }
            return obj("list", array(list));
        });
    }

    /** The SKU of a goods by attr_id; 0 means the first (preselected) one. */
    static JsonObject sku(JsonObject g, int attrId) throws ShopBackend.Fail {
        for (JsonElement e : g.getAsJsonArray("skus")) {
            if (attrId == 0 || e.getAsJsonObject().get("attr_id").getAsInt() == attrId) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopBackend.Fail(1, "商品规格不存在");
    }

    /** The attr_id in the app's attr text (JSON of the chosen attribute, or an array of them), or 0 when none. */
    static int attrId(String attr) {
        try {
            JsonElement e = new JsonParser().parse(attr);
            return (e.isJsonArray() ? e.getAsJsonArray().get(0) : e).getAsJsonObject().get("attr_id").getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonArray ids(String json) throws ShopBackend.Fail {
        try {
            return new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ShopBackend.Fail(1, "参数错误");
        }
    }

    /** The lines to buy: {goods_id, attr_id, attr_name, goods_name, goods_pic, num, price (unit), cart_id}, stock checked. */
    static List<JsonObject> lines(ShopBackend b, JsonObject user, String goodsInfo, String cartIds) throws ShopBackend.Fail {
        List<JsonObject> wanted = new ArrayList<>();
        if (goodsInfo != null && !goodsInfo.isEmpty()) {
            try {
                JsonObject o = new JsonParser().parse(goodsInfo).getAsJsonObject();
                wanted.add(obj("goods_id", s(o, "goods_id"), "attr_id", attrId(String.valueOf(o.get("attr"))), "num", o.get("num").getAsInt()));
            } catch (RuntimeException e) {
                throw new ShopBackend.Fail(1, "参数错误");
            }
        } else if (cartIds != null) {
            for (JsonElement id : ids(cartIds)) {
                JsonObject c = own(b, user, "carts", "cart_id", id.getAsString());
                wanted.add(obj("goods_id", s(c, "goods_id"), "attr_id", c.get("attr_id"), "num", c.get("num"), "cart_id", c.get("cart_id")));
            }
        }
        if (wanted.isEmpty()) {
            throw new ShopBackend.Fail(1, "请选择商品");
        }
        for (JsonObject l : wanted) {
            JsonObject g = goods(b, s(l, "goods_id")), sku = sku(g, i(l, "attr_id"));
            if (l.get("num").getAsInt() < 1) {
                throw new ShopBackend.Fail(1, "数量不能小于1");
            }
            if (l.get("num").getAsInt() > sku.get("num").getAsInt()) {
                throw new ShopBackend.Fail(1, s(g, "name") + " " + s(sku, "attr_name") + " 库存不足");
            }
            l.add("goods_id", g.get("id"));
            l.add("attr_id", sku.get("attr_id"));
            l.add("attr_name", sku.get("attr_name"));
            l.add("goods_name", g.get("name"));
            l.add("goods_pic", g.get("pic_url"));
            l.addProperty("price", money(dec(sku, "price")));
        }
        return wanted;
    }

    /**
     * Prices of the lines: total, freight (the cabinet's or the store's; none above the threshold),
     * the coupon (a coupon worth the whole amount leaves 0.01), and points: they cover the order
     * only when their worth reaches the goods total (as the app computes it). pay_price is before balance.
     */
    static JsonObject bill(ShopBackend b, JsonObject user, List<JsonObject> lines, String cabinetId, String couponId, boolean useIntegral)
            throws ShopBackend.Fail {
        JsonObject rule = b.db.getAsJsonObject("order_rule");
        JsonObject cab = find(b.table("cabinets"), "id", cabinetId);
        BigDecimal total = BigDecimal.ZERO, low = dec(cab == null ? rule : cab, "low_price"), freight = dec(cab == null ? rule : cab, "freight");
        for (JsonObject l : lines) {
            total = total.add(dec(l, "price").multiply(dec(l, "num")));
        }
        BigDecimal express = total.compareTo(low) > 0 ? BigDecimal.ZERO : freight, pay = total.add(express), sub = BigDecimal.ZERO;
        if (!couponId.isEmpty()) {
            JsonObject c = null;
            for (JsonObject x : MineRoutes.coupons(b, user)) {
                c = s(x, "user_coupon_id").equals(couponId) && usable(b, x, lines) ? x : c;
            }
            if (c == null) {
                throw new ShopBackend.Fail(1, "该优惠券不可用");
            }
            sub = dec(c, "sub_price");
            pay = sub.compareTo(pay) < 0 ? pay.subtract(sub) : new BigDecimal("0.01");
        }
        int perYuan = rule.get("points_per_yuan").getAsInt();
        BigDecimal forehead = new BigDecimal(i(user, "integral") / perYuan).min(total.setScale(0, java.math.RoundingMode.UP));
        boolean integralUsed = useIntegral && forehead.signum() > 0 && forehead.compareTo(total) >= 0;
        return obj("total_price", money(total), "low_price", money(low), "freight", money(freight), "express_price", money(express),
                "coupon_sub_price", money(sub), "forehead", money(forehead), "forehead_integral", forehead.intValue() * perYuan,
                "integral_used", integralUsed, "pay_price", money(integralUsed ? BigDecimal.ZERO : pay));
    }

    /** Whether a coupon (as MineRoutes.coupons lists it) can be used for these lines. */
    static boolean usable(ShopBackend b, JsonObject coupon, List<JsonObject> lines) throws ShopBackend.Fail {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject l : lines) {
            if (MineRoutes.covers(b, coupon, goods(b, s(l, "goods_id")))) {
                sum = sum.add(dec(l, "price").multiply(dec(l, "num")));
            }
        }
        return coupon.get("status").getAsInt() == 1 && sum.signum() > 0 && sum.compareTo(dec(coupon, "min_price")) >= 0;
    }

    /** The user's order by id, still unpaid (an unpaid order past its time is cancelled first). */
    static JsonObject unpaid(ShopBackend b, JsonObject user, String id) throws ShopBackend.Fail {
        JsonObject order = own(b, user, "orders", "order_id", id);
        if (state(b, order) != 0) {
            throw new ShopBackend.Fail(1, "订单" + STATES[state(b, order)] + "，不能支付");
        }
        return order;
    }

    /** The order's state; an unpaid order whose pay time ran out becomes cancelled here. */
    static int state(ShopBackend b, JsonObject order) throws ShopBackend.Fail {
        if (i(order, "state") == 0 && order.get("expire_at").getAsLong() < System.currentTimeMillis()) {
            cancel(b, order);
        }
        return i(order, "state");
    }

    /** Cancels an unpaid order: gives back the stock, the coupon and the points. */
    static void cancel(ShopBackend b, JsonObject order) throws ShopBackend.Fail {
        for (JsonElement e : order.getAsJsonArray("goods_list")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject sku = sku(goods(b, s(l, "goods_id")), i(l, "attr_id"));
            sku.addProperty("num", sku.get("num").getAsInt() + l.get("num").getAsInt());
        }
        JsonObject uc = find(b.table("user_coupons"), "user_coupon_id", s(order, "user_coupon_id"));
        if (uc != null) {
            uc.addProperty("is_use", 0);
        }
        JsonObject user = find(b.table("users"), "id", s(order, "user_id"));
        user.addProperty("integral", String.valueOf(i(user, "integral") + i(order, "forehead_integral")));
        order.addProperty("state", 6);
    }

    /** A cabinet as the app's CabinetBean item, with its distance in km from {lng, lat} when given. */
    static JsonObject cabinet(JsonObject c, String[] lngLat) {
        JsonObject o = c.deepCopy();
        o.remove("lng");
        o.remove("lat");
        String distance = "";
        try {
            double lng1 = Math.toRadians(Double.parseDouble(lngLat[0])), lat1 = Math.toRadians(Double.parseDouble(lngLat[1]));
            double lng2 = Math.toRadians(c.get("lng").getAsDouble()), lat2 = Math.toRadians(c.get("lat").getAsDouble());
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            distance = String.format(java.util.Locale.ROOT, "%.1f", 2 * 6371 * Math.asin(Math.sqrt(h)));
        } catch (RuntimeException e) {
            // no location: no distance
        }
        o.addProperty("distance", distance);
        return o;
    }
}
