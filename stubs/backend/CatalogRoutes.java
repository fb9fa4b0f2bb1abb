package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Part of the shop backend stand-in: the catalogue (home feed, categories, search, goods detail,
 * coupons, comments, deal records). Tables, from seed-catalog.json:
 * - goods: {id, cat_id (a second-level category), name, intro, unit, original_price, sales (int),
 *   marketing (1 normal, 2 flash sale, 4 limited-time buy, 5 discount), tags [str] (filter of
 *   good_sign; the first is shown), service_list, pic_url, pic_list [str], detail (HTML),
 *   attr_group_name, skus [{attr_id (unique over all goods), attr_name, price (number), num (stock)}]}.
 *   A goods' price is its first SKU's (the one the app preselects, and the one meant by attr ""),
 *   its stock the sum of its SKUs' num; the app names a SKU by the attr_id in its attr JSON.
 *   Find a row with goods(b, id).
 * - categories (flat; parent_id "0" = top level), services, sale_windows (seconds after start-up:
 *   begin_in, length, cycle), coupons (total_count = how many are left; appoint_type "0" = all
 *   goods, else goods_id_list / cat_id_list, comma-separated), comments {id, goods_id, user_id,
 *   nickname, avatar_url, score 1..5, content, pic_list, addtime, reply_content}, deals (auction
 *   periods: status 1 finished / 0 running, bids oldest first, the last one leads), home_tabs,
 *   home_sections, banners, app_list, activities, cities, hot_words, service_logo.
 * - Written here: user_coupons {user_coupon_id, user_id, coupon_id, is_use 0, addtime} on a claim,
 *   collections {user_id, goods_id, addtime} (is_favorite reads it).
 */
class CatalogRoutes {

    static void register(final ShopBackend b) {
        final long t0 = now();
        // Home feed pieces.
        b.on("api/home-navigation/list", req -> sorted(b.table("home_tabs")));
        b.on("api/banner/list", req -> sorted(b.table("banners")));
        b.on("api/app/list", req -> sorted(b.table("app_list")));
        b.on("api/app/activelist", req -> sorted(b.table("activities")));
        b.on("api/app/tiaozhuan", req -> b.db.get("service_logo"));
        b.on("api/app/indexsort", req -> b.db.get("home_sections"));
        b.on("api/default/district-v2", req -> b.table("cities"));
        b.on("api/default/cat-list", req -> {
            JsonArray top = new JsonArray();
            for (JsonObject c : rows(b, "categories", c -> str(c, "parent_id").equals("0"))) {
                JsonObject t = c.deepCopy();
                t.add("list", toArray(rows(b, "categories", s -> str(s, "parent_id").equals(str(c, "id")))));
                top.add(t);
            }
            return obj("list", top);
        });
        b.on("api/product/type", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : rows(b, "categories", c -> str(c, "parent_id").equals("0"))) {
                out.add(obj("id", c.get("id"), "title", c.get("name")));
            }
            return out;
        });
        // Legacy home: banners and activity entries.
        b.on("api/home", req -> {
            JsonArray banner = new JsonArray(), modules = new JsonArray();
            for (JsonElement e : sorted(b.table("banners"))) {
                JsonObject o = e.getAsJsonObject();
                banner.add(obj("id", o.get("id"), "img", o.get("pic_url"), "title", o.get("title"), "client_url", o.get("link")));
            }
            for (JsonElement e : sorted(b.table("activities"))) {
                JsonObject o = e.getAsJsonObject();
                modules.add(obj("id", o.get("id"), "title", o.get("title"), "img", o.get("pic_url"), "url", o.get("link"), "client_url", o.get("link")));
            }
            return obj("banner", banner, "display_module", modules);
        });
        // Tags of the goods in a category (with its children), or of all goods for the home tag row.
        b.on("api/default/appgoods-list", req -> {
            int cat = req.intParam("cat_id", 0);
            Set<String> tags = new LinkedHashSet<>();
            for (JsonObject g : rows(b, "goods", g -> cat == 0 || inCategory(b, g, cat))) {
                tags.addAll(tags(g));
            }
            return obj("list", toJson(new ArrayList<>(tags)));
        });
        // Goods filtered by keyword, category, tag, price range and id; sorted; paged.
        b.on("api/default/goods-list", req -> {
            List<JsonObject> list = goodsList(b, req);
            int limit = req.intParam("limit", 20), page = req.intParam("page", 1);
            JsonObject user = viewer(b, req);
            JsonArray cards = new JsonArray();
            for (JsonObject g : slice(list, page, limit)) {
                cards.add(card(b, g, user, t0));
            }
            return obj("page_count", (list.size() + limit - 1) / limit, "row_count", list.size(), "list", cards);
        });
        // Flash-sale goods while the flash-sale window runs.
        b.on("api/app/appmiaoshalist", req -> {
            JsonObject user = viewer(b, req);
            JsonArray cards = new JsonArray();
            if (now() >= window(b, "miaosha", t0)[0]) {
                for (JsonObject g : rows(b, "goods", g -> g.get("marketing").getAsInt() == 2)) {
                    cards.add(card(b, g, user, t0));
                }
            }
            return obj("page_count", 1, "row_count", cards.size(), "list", cards);
        });
        // Limited-time buy goods, paged, with the window's times (unix seconds) for the countdown.
        b.on("api/app/appxianshilist", req -> {
            List<JsonObject> list = rows(b, "goods", g -> g.get("marketing").getAsInt() == 4);
            int limit = req.intParam("limit", 20), page = req.intParam("page", 1);
            long[] w = window(b, "xianshi", t0);
            JsonObject user = viewer(b, req);
            JsonArray cards = new JsonArray();
            for (JsonObject g : slice(list, page, limit)) {
                cards.add(card(b, g, user, t0));
            }
            return obj("row_count", list.size(), "page", page, "page_count", (list.size() + limit - 1) / limit,
                    "is_begin", now() >= w[0] ? 1 : 0, "begin_time", String.valueOf(w[0]), "end_time", String.valueOf(w[1]), "list", cards);
        });
        b.on("api/hot-search/list", req -> {
            List<JsonObject> words = rows(b, "hot_words", w -> true);
            words.sort(Comparator.comparingDouble((JsonObject w) -> w.get("number").getAsDouble()).reversed());
            return obj("list", toArray(words));
        });

        // Goods detail, with the signed-in user's favourite mark.
        b.on("api/default/goods", req -> card(b, goodsOf(b, req.param("id")), viewer(b, req), t0));
        b.on("api/default/goods-qrcode", req -> obj("pic_url", "img/qr/goods" + goodsOf(b, req.param("goods_id")).get("id") + ".png"));
        // Toggles the goods in the user's collection; answers the new mark.
        b.on("api/collection/collect", req -> {
            JsonObject user = b.user(req);
            JsonObject g = goodsOf(b, req.param("product_id"));
            JsonObject row = first(b, "collections", c -> str(c, "user_id").equals(str(user, "id")) && str(c, "goods_id").equals(str(g, "id")));
            if (row != null) {
                b.table("collections").remove(row);
            } else {
                b.table("collections").add(obj("user_id", user.get("id"), "goods_id", g.get("id"), "addtime", stamp()));
            }
            return obj("is_favorite", row == null ? 1 : 0);
        });

        // Coupons: all (coupon centre), those a goods can use, and claiming one.
        b.on("api/default/coupon-list", req -> coupons(b, viewer(b, req), c -> true));
        b.on("api/default/goods-coupon", req -> {
            JsonObject g = goodsOf(b, req.param("id"));
            return coupons(b, viewer(b, req), c -> str(c, "appoint_type").equals("0")
                    || ids(c, "goods_id_list").contains(str(g, "id")) || categoryIds(b, g).stream().anyMatch(ids(c, "cat_id_list")::contains));
        });
        b.on("api/coupon/receive", req -> {
            JsonObject user = b.user(req);
            JsonObject c = first(b, "coupons", x -> str(x, "id").equals(req.param("id", "")));
            if (c == null) {
                throw new ShopBackend.Fail(1, "优惠券不存在");
            }
            if (claimed(b, user, c)) {
                throw new ShopBackend.Fail(1, "您已领取过该优惠券");
            }
            int left = c.get("total_count").getAsInt();
            if (left <= 0) {
                throw new ShopBackend.Fail(1, "优惠券已领完");
            }
            c.addProperty("total_count", left - 1);
            int next = 1;
            for (JsonObject uc : rows(b, "user_coupons", x -> true)) {
                next = Math.max(next, uc.get("user_coupon_id").getAsInt() + 1);
            }
            b.table("user_coupons").add(obj("user_coupon_id", String.valueOf(next), "user_id", user.get("id"),
                    "coupon_id", c.get("id"), "is_use", 0, "addtime", stamp()));
            return new JsonObject();
        });

        // Comments of a goods (newest first, paged) with counts by score.
        b.on("api/default/comment-list", req -> {
            List<JsonObject> list = comments(b, c -> str(c, "goods_id").equals(req.param("goods_id", "")));
            int limit = req.intParam("limit", 10), page = req.intParam("page", 1);
            int good = 0, mid = 0;
            for (JsonObject c : list) {
                int s = c.get("score").getAsInt();
                good += s >= 4 ? 1 : 0;
                mid += s == 3 ? 1 : 0;
            }
            JsonObject count = obj("score_all", list.size(), "score_1", good, "score_2", mid, "score_3", list.size() - good - mid);
            return obj("page_count", (list.size() + limit - 1) / limit, "row_count", list.size(), "comment_count", count,
                    "list", toArray(slice(list, page, limit)));
        });
        // Shared reviews ("晒单": those with pictures), the user's own, a goods', and one by id.
        b.on("api/evaluate/lists", req -> shown(b, req, comments(b, c -> c.getAsJsonArray("pic_list").size() > 0)));
        b.on("api/user/evaluate", req -> {
            JsonObject user = b.user(req);
            return shown(b, req, comments(b, c -> str(c, "user_id").equals(str(user, "id"))));
        });
        b.on("api/evaluate", req -> shown(b, req, comments(b, c -> str(c, "goods_id").equals(req.param("product_id", "")))));
        b.on("api/evaluate/detail", req -> {
            JsonObject c = first(b, "comments", x -> str(x, "id").equals(req.param("id", "")));
            if (c == null) {
                throw new ShopBackend.Fail(1, "评价不存在");
            }
            return review(b, c);
        });

        // Deal records: finished deals (latest, tips), running periods (custom goods), a goods'
        // past deals and price trend, the bids of a period.
        b.on("api/home/deal-end", req -> deals(b, 1, null, req.intParam("type", 0), 1, 10));
        b.on("api/latest-deal", req -> deals(b, 1, null, 0, req.intParam("pages", 1), req.intParam("limit", 20)));
        b.on("api/home/get-period", req -> deals(b, 0, null, req.intParam("type", 0), req.intParam("pages", 1), req.intParam("limit", 20)));
        b.on("api/product/past-deals", req -> deals(b, 1, req.param("product_id", ""), 0, req.intParam("pages", 1), req.intParam("limit", 20)));
        b.on("api/bid/record", req -> {
            JsonObject d = first(b, "deals", x -> str(x, "id").equals(req.param("period_id", "")));
            List<JsonObject> out = new ArrayList<>();
            JsonArray bids = d == null ? new JsonArray() : d.getAsJsonArray("bids");
            for (int i = bids.size() - 1; i >= 0; i--) {
                JsonObject bid = bids.get(i).getAsJsonObject();
                out.add(obj("bid_type", i == bids.size() - 1 ? 1 : 2, "nickname", bid.get("nickname"), "area", bid.get("area"), "bid_price", bid.get("bid_price")));
            }
            return toArray(slice(out, req.intParam("pages", 1), req.intParam("limit", 20)));
        });
        b.on("api/product/history-trend", req -> {
            JsonObject g = goodsOf(b, req.param("product_id"));
            JsonArray deals = deals(b, 1, str(g, "id"), 0, 1, Integer.MAX_VALUE);
            JsonArray points = new JsonArray(), detail = new JsonArray();
            double sum = 0, max = 0, min = Double.MAX_VALUE, last = 0;
            for (int i = deals.size() - 1; i >= 0; i--) {
                JsonObject d = deals.get(i).getAsJsonObject();
                double p = d.get("bid_price").getAsDouble();
                sum += p;
                max = Math.max(max, p);
                min = Math.min(min, p);
                points.add(obj("price", money(p), "code", str(d, "end_time").split(" ")[0]));
                d.addProperty("flag", p > last && i < deals.size() - 1 ? "1" : "0");
                d.addProperty("diff_price", money(sum / points.size()));
                detail.add(d);
                last = p;
            }
            int n = points.size();
            return obj("img", g.get("pic_url"), "title", g.get("name"), "present_price", money(price(g)), "max_price", money(max),
                    "min_price", money(n == 0 ? 0 : min), "average_price", money(n == 0 ? 0 : sum / n), "list", points, "detail", detail);
        });
    }

    /** The goods row with this id, or null. */
    static JsonObject goods(ShopBackend b, int id) {
        return first(b, "goods", g -> g.get("id").getAsInt() == id);
    }

    private static JsonObject goodsOf(ShopBackend b, String id) throws ShopBackend.Fail {
        JsonObject g = first(b, "goods", x -> str(x, "id").equals(id));
        if (g == null) {
            throw new ShopBackend.Fail(1, "商品不存在");
        }
        return g;
    }

    private static List<JsonObject> goodsList(ShopBackend b, ShopBackend.Req req) {
        String kw = req.param("keyword", ""), sign = req.param("good_sign", ""), id = req.param("goods_id", "");
        int cat = req.intParam("cat_id", 0);
        double lo = number(req.param("mimi_price"), 0), hi = number(req.param("max_price"), Double.MAX_VALUE);
        List<JsonObject> list = rows(b, "goods", g -> (cat == 0 || inCategory(b, g, cat)) && (id.isEmpty() || str(g, "id").equals(id))
                && (sign.isEmpty() || tags(g).contains(sign)) && price(g) >= lo && price(g) <= hi && (kw.isEmpty() || matches(b, g, kw)));
        int sort = req.intParam("sort", 0);
        if (sort == 2) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(CatalogRoutes::price);
            list.sort(req.intParam("sort_type", 0) == 1 ? byPrice.reversed() : byPrice);
        } else if (sort == 3) {
            list.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        }
        return list;
    }

    /** A keyword hits the name, a tag, or the name of the goods' category or its parent. */
    private static boolean matches(ShopBackend b, JsonObject g, String kw) {
        if (str(g, "name").contains(kw) || tags(g).contains(kw)) {
            return true;
        }
        for (String c : categoryIds(b, g)) {
            JsonObject cat = first(b, "categories", x -> str(x, "id").equals(c));
            if (cat != null && str(cat, "name").contains(kw)) {
                return true;
            }
        }
        return false;
    }

    /** The goods' category id and its parent's. */
    private static List<String> categoryIds(ShopBackend b, JsonObject g) {
        JsonObject cat = first(b, "categories", x -> str(x, "id").equals(str(g, "cat_id")));
        return Arrays.asList(str(g, "cat_id"), cat == null ? "" : str(cat, "parent_id"));
    }

    private static boolean inCategory(ShopBackend b, JsonObject g, int cat) {
        return categoryIds(b, g).contains(String.valueOf(cat));
    }

    /** A goods as the app's GoodsDetailBeanV2. */
    private static JsonObject card(ShopBackend b, JsonObject g, JsonObject user, long t0) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "cat_id", "name", "intro", "unit", "pic_url", "original_price", "detail", "service_list"}) {
            o.add(k, g.get(k));
        }
        o.add("goods_id", g.get("id"));
        o.add("goods_pic", g.get("pic_url"));
        o.addProperty("sales", str(g, "sales"));
        o.addProperty("price", money(price(g)));
        double min = Double.MAX_VALUE, max = 0;
        int stock = 0;
        JsonArray attrs = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            min = Math.min(min, s.get("price").getAsDouble());
            max = Math.max(max, s.get("price").getAsDouble());
            stock += s.get("num").getAsInt();
            attrs.add(obj("attr_id", s.get("attr_id"), "attr_name", s.get("attr_name")));
        }
        o.addProperty("num", stock);
        o.addProperty("min_price", money(min));
        o.addProperty("max_price", money(max));
        JsonArray groups = new JsonArray();
        groups.add(obj("attr_group_name", g.get("attr_group_name"), "attr_group_id", g.get("id"), "attr_list", attrs));
        o.add("attr_group_list", groups);
        JsonArray pics = new JsonArray();
        for (JsonElement p : g.getAsJsonArray("pic_list")) {
            pics.add(obj("pic_url", p));
        }
        o.add("pic_list", pics);
        JsonArray services = new JsonArray();
        for (JsonElement n : g.getAsJsonArray("service_list")) {
            JsonObject s = first(b, "services", x -> str(x, "service_name").equals(n.getAsString()));
            if (s != null) {
                services.add(s);
            }
        }
        o.add("service_info", services);
        List<String> tags = tags(g);
        o.addProperty("good_sign_show", tags.isEmpty() ? "" : tags.get(0));
        o.addProperty("use_attr", 1);
        o.addProperty("is_favorite", user != null && first(b, "collections", c -> str(c, "user_id").equals(str(user, "id"))
                && str(c, "goods_id").equals(str(g, "id"))) != null ? 1 : 0);
        // Flash sale and limited-time buy run in their windows; a flash sale off its window sells as normal.
        int marketing = g.get("marketing").getAsInt();
        if (marketing == 2 || marketing == 4) {
            long[] w = window(b, marketing == 2 ? "miaosha" : "xianshi", t0);
            boolean begun = now() >= w[0];
            marketing = marketing == 2 && !begun ? 1 : marketing;
            o.addProperty("is_begin", begun ? 1 : 0);
            o.addProperty("begin_time", String.valueOf(w[0]));
            o.addProperty("start_time", String.valueOf(w[0]));
            o.addProperty("end_time", String.valueOf(w[1]));
        }
        o.addProperty("marketing", marketing);
        o.addProperty("is_ms", marketing == 2 ? 1 : 0);
        return o;
    }

    /** The current run of a sale window, or the next one: {begin, end} in unix seconds. */
    private static long[] window(ShopBackend b, String name, long t0) {
        JsonObject w = b.db.getAsJsonObject("sale_windows").getAsJsonObject(name);
        long first = t0 + w.get("begin_in").getAsLong(), length = w.get("length").getAsLong(), cycle = w.get("cycle").getAsLong();
        long now = now(), begin = now < first ? first : first + (now - first) / cycle * cycle;
        if (now >= begin + length) {
            begin += cycle;
        }
        return new long[]{begin, begin + length};
    }

    private static JsonObject coupons(ShopBackend b, JsonObject user, Predicate<JsonObject> which) {
        JsonArray list = new JsonArray();
        // Coupons none are left of show only to those who hold one.
        for (JsonObject c : rows(b, "coupons", which)) {
            boolean held = user != null && claimed(b, user, c);
            if (held || c.get("total_count").getAsInt() > 0) {
                JsonObject o = c.deepCopy();
                o.addProperty("is_receive", held ? 1 : 0);
                list.add(o);
            }
        }
        return obj("list", list);
    }

    private static boolean claimed(ShopBackend b, JsonObject user, JsonObject coupon) {
        return first(b, "user_coupons", uc -> str(uc, "user_id").equals(str(user, "id")) && str(uc, "coupon_id").equals(str(coupon, "id"))) != null;
    }

    private static List<String> ids(JsonObject o, String key) {
        return Arrays.asList(str(o, key).split(","));
    }

    private static List<JsonObject> comments(ShopBackend b, Predicate<JsonObject> which) {
        List<JsonObject> list = rows(b, "comments", which);
        list.sort(Comparator.comparing((JsonObject c) -> str(c, "addtime")).reversed());
        return list;
    }

    /** A page ("limit", "pages") of comments as the app's GoodsCommentBean. */
    private static JsonArray shown(ShopBackend b, ShopBackend.Req req, List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject c : slice(list, req.intParam("pages", 1), req.intParam("limit", 20))) {
            out.add(review(b, c));
        }
        return out;
    }

    private static JsonObject review(ShopBackend b, JsonObject c) {
        JsonObject g = goods(b, c.get("goods_id").getAsInt());
        JsonArray pics = c.getAsJsonArray("pic_list");
        return obj("id", c.get("id"), "content", c.get("content"), "img_cover", pics.size() > 0 ? pics.get(0) : g.get("pic_url"),
                "product_title", g.get("name"), "nickname", c.get("nickname"), "avatar", c.get("avatar_url"),
                "created_at", str(c, "addtime").split(" ")[0], "imgs", pics);
    }

    /** A page of deals (newest first) as the app's GoodsInfoBean; goodsId null = any, type 0 = any. */
    private static JsonArray deals(ShopBackend b, int status, String goodsId, int type, int page, int limit) {
        List<JsonObject> list = rows(b, "deals", d -> d.get("status").getAsInt() == status
                && (goodsId == null || str(d, "goods_id").equals(goodsId)) && (type == 0 || d.get("product_type").getAsInt() == type));
        list.sort(Comparator.comparing((JsonObject d) -> str(d, "end_time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject d : slice(list, page, limit)) {
            JsonObject g = goods(b, d.get("goods_id").getAsInt());
            JsonArray bids = d.getAsJsonArray("bids");
            JsonObject lead = bids.size() == 0 ? new JsonObject() : bids.get(bids.size() - 1).getAsJsonObject();
            double bid = number(str(lead, "bid_price"), 0), sell = d.get("sell_price").getAsDouble();
            out.add(obj("id", d.get("id"), "period_id", d.get("id"), "period_code", d.get("period_code"), "product_id", d.get("goods_id"),
                    "product_type", d.get("product_type"), "title", g.get("name"), "img_cover", g.get("pic_url"), "sell_price", d.get("sell_price"),
                    "bid_step", d.get("bid_step"), "bid_price", money(bid), "save_price", String.valueOf(Math.round((1 - bid / sell) * 100)),
                    "status", d.get("status"), "end_time", d.get("end_time"), "nickname", lead.get("nickname"), "avatar", lead.get("avatar")));
        }
        return out;
    }

    private static JsonObject viewer(ShopBackend b, ShopBackend.Req req) {
        try {
            return b.user(req);
        } catch (ShopBackend.Fail f) {
            return null;
        }
    }

    private static double price(JsonObject g) {
        return g.getAsJsonArray("skus").get(0).getAsJsonObject().get("price").getAsDouble();
    }

    private static List<String> tags(JsonObject g) {
        List<String> tags = new ArrayList<>();
        for (JsonElement t : g.getAsJsonArray("tags")) {
            tags.add(t.getAsString());
        }
        return tags;
    }

    private static List<JsonObject> rows(ShopBackend b, String table, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            if (which.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject first(ShopBackend b, String table, Predicate<JsonObject> which) {
        List<JsonObject> found = rows(b, table, which);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The rows ordered by their "sort" number. */
    private static JsonArray sorted(JsonArray table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparingDouble(o -> o.get("sort").getAsDouble()));
        return toArray(list);
    }

    private static <T> List<T> slice(List<T> list, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, (int) Math.min(list.size(), (long) from + limit));
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonArray toJson(List<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** An object of key, value pairs; values are JsonElements, strings or numbers. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v == null ? null : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double number(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
