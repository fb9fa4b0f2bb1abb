package com.quatavex.bz.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dramero.commonlib.utils.DoubleClickUtil;
import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** Taps and reads for the goods, cart and order tests, and the stand-in's state kept across a test. */
public final class GoodsUi {

    /** Clicks once the double-tap guards (ButterKnife, DoubleClickUtil) have passed. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches down and up at the centre of the list's item at this adapter position (or of its child childId). */
    public static void tap(RecyclerView list, int position, int childId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View item = list.getLayoutManager().findViewByPosition(position);
        View target = childId == 0 ? item : item.findViewById(childId);
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the activity the app asked for last, with the app's intent. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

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
