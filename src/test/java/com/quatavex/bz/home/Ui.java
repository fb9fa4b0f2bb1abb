package com.quatavex.bz.home;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatavex.bz.Backend;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.ShopBackend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Small steps the screen tests of home, category and search share. */
public final class Ui {

    /** Home as the app opens it (the splash and the log-in screens build this intent). */
    public static ActivityController<HomeActivity> home() {
        HomeActivity.invokeWithClearTast(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(HomeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /** Runs the main looper a little (layout frames, posted work). */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets answers that may still be on their way arrive (for checks that nothing more comes). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            frames();
        }
    }

    /** Taps an adapter row (or its child view with that id) the way a finger does. */
    public static void tap(RecyclerView rv, int adapterPosition, int childId) {
        rv.scrollToPosition(adapterPosition);
        frames();
        View item = rv.findViewHolderForAdapterPosition(adapterPosition).itemView;
        View target = childId == 0 ? item : item.findViewById(childId);
        Rect r = new Rect();
        target.getDrawingRect(r);
        rv.offsetDescendantRectToMyCoords(target, r);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        frames();
    }

    /** The goods ids a list shows, in order. */
    public static List<Integer> ids(RecyclerView rv) {
        List<Integer> ids = new ArrayList<>();
        for (Object g : ((BaseQuickAdapter) rv.getAdapter()).getData()) {
            ids.add(((GoodsDetailBeanV2) g).id);
        }
        return ids;
    }

    /** Runs the steps while the backend answers the route with a business error. */
    public static void failing(String route, Callable<?> steps) throws Exception {
        ShopBackend.Route real = Backend.server.on(route, req -> {
            throw new ShopBackend.Fail(500, "服务器繁忙");
        });
        try {
            steps.call();
        } finally {
            Backend.server.on(route, real);
        }
    }
}
