package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the shop backend stand-in: the app-wide endpoints (start-up ad, evaluation rules, push
 * client id).
 */
class AppRoutes {

    static void register(final ShopBackend b) {
        // The ads of the request's store, by their sort order.
        b.on("api/app/advertise", req -> {
            JsonArray ads = new JsonArray();
            for (JsonElement e : b.table("advertise")) {
                if (e.getAsJsonObject().get("store_id").getAsString().equals(req.param("store_id"))) {
                    ads.add(e);
                }
            }
            return ads;
        });
        b.on("api/evaluate/rule", req -> b.db.get("evaluate_rule"));
        // Remembers the push client id of the signed-in user.
        b.on("api/user/appget", req -> {
            JsonObject user = b.user(req);
            user.addProperty("clientid", req.param("clientid", ""));
            return null;
        });
    }
}
