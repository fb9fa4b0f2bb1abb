package com.quatavex.bz.goods;

import com.dramero.commonlib.utils.DoubleClickUtil;
import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;

import java.lang.reflect.Field;
import java.util.Map;

/** The stand-in's state kept across a goods, cart or order test. */
public final class GoodsUi {

    /** A row of the stand-in's table. */
    public static JsonObject row(String table, String key, String value) {
        for (com.google.gson.JsonElement e : Backend.server.db.getAsJsonArray(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonObject saveDb() {
        return Backend.server.db.deepCopy();
    }

    /**
     * Puts the stand-in's tables back as they were for the tests that follow, and forgets the last
     * guarded click (the next test's clock starts over, so a later time would block its clicks).
     */
    public static void restoreDb(JsonObject saved) throws Exception {
        for (Map.Entry<String, com.google.gson.JsonElement> e : saved.entrySet()) {
            Backend.server.db.add(e.getKey(), e.getValue());
        }
        Field last = DoubleClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }
}
