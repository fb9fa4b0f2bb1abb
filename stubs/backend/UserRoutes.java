package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;

/**
 * Part of the shop backend stand-in: the user side (account, cart and order, "mine" and settings).
 * Registers AccountRoutes, CartOrderRoutes and MineRoutes and holds the helpers they share.
 */
class UserRoutes {

    static final Random RANDOM = new Random();

    static void register(ShopBackend b) {
        AccountRoutes.register(b);
        CartOrderRoutes.register(b);
        MineRoutes.register(b);
    }

    /** The first row whose key holds this value (compared as text), or null. */
    static JsonObject find(JsonArray table, String key, String value) {
        List<JsonObject> l = rows(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The rows whose key holds this value (compared as text). */
    static List<JsonObject> rows(JsonArray table, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table) {
            if (value != null && value.equals(s(e.getAsJsonObject(), key))) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    /** The signed-in user's row of a table with this id, or a Fail. */
    static JsonObject own(ShopBackend b, JsonObject user, String table, String key, String id) throws ShopBackend.Fail {
        for (JsonObject o : rows(b.table(table), "user_id", s(user, "id"))) {
            if (s(o, key).equals(id)) {
                return o;
            }
        }
        throw new ShopBackend.Fail(1, "记录不存在");
    }

    static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static int i(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    static BigDecimal dec(JsonObject o, String key) {
        return dec(s(o, key));
    }

    static BigDecimal dec(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Money as text with two decimals ("12.50"). */
    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int nextId(JsonArray table, String key) {
        int max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, i(e.getAsJsonObject(), key));
        }
        return max + 1;
    }

    static String now() {
        return time("yyyy-MM-dd HH:mm:ss", new Date());
    }

    static String time(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** One page (1-based) of the list, as a JSON array. */
    static JsonArray page(List<JsonObject> list, int page, int limit) {
        JsonArray out = new JsonArray();
        for (int k = Math.max(page - 1, 0) * limit; k < list.size() && k < Math.max(page, 1) * limit; k++) {
            out.add(list.get(k));
        }
        return out;
    }

    /** A goods row of the catalogue's goods table. */
    static JsonObject goods(ShopBackend b, String id) throws ShopBackend.Fail {
        JsonObject g = find(b.table("goods"), "id", id);
        if (g == null) {
            throw new ShopBackend.Fail(1, "商品不存在");
        }
        return g;
    }

    static JsonObject ok() {
        return new JsonObject();
    }

    /** An object of key, value pairs; values are JsonElements, numbers, booleans or text. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** A goods as the app's GoodsDetailBeanV2, rendered by the catalogue's goods-detail route for this viewer (no trace kept). */
    static JsonObject card(ShopBackend b, ShopBackend.Req req, String goodsId) throws ShopBackend.Fail {
        ShopBackend.Req r = new ShopBackend.Req("card");
        r.headers.putAll(req.headers);
        r.params.put("id", goodsId);
        return (JsonObject) b.routes.get("api/default/goods").handle(r);
    }

    /** Starts a WeChat app payment (kept unpaid in "payments"); answers the app's pay parameters. */
    static JsonObject wxPay(ShopBackend b, String tradeNo, BigDecimal amount) {
        JsonObject cfg = b.db.getAsJsonObject("pay_config");
        JsonObject p = obj("appid", s(cfg, "wx_appid"), "noncestr", md5(tradeNo + RANDOM.nextLong()).substring(0, 16),
                "package", "Sign=WXPay", "partnerid", s(cfg, "wx_partnerid"), "prepayid", "wx" + md5(tradeNo + System.nanoTime()).substring(0, 26),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (String k : new TreeSet<>(p.keySet())) {
            text.append(k).append('=').append(s(p, k)).append('&');
        }
        p.addProperty("sign", md5(text + "key=" + s(cfg, "wx_key")).toUpperCase());
        b.table("payments").add(obj("trade_no", tradeNo, "channel", "WECHAT_PAY", "amount", money(amount), "prepayid", s(p, "prepayid"),
                "paid", false, "addtime", now()));
        return p;
    }

    /** Starts an Alipay app payment (kept unpaid in "payments"); answers the signed order string. */
    static String aliPay(ShopBackend b, String tradeNo, BigDecimal amount, String subject) {
        JsonObject cfg = b.db.getAsJsonObject("pay_config");
        String text = "app_id=" + s(cfg, "ali_appid") + "&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\""
                + money(amount) + "\",\"subject\":\"" + subject + "\"}&charset=utf-8&method=alipay.trade.app.pay&sign_type=MD5&timestamp="
                + now() + "&version=1.0";
        b.table("payments").add(obj("trade_no", tradeNo, "channel", "ALIPAY", "amount", money(amount), "paid", false, "addtime", now()));
        return text + "&sign=" + md5(text + s(cfg, "ali_key"));
    }

    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
