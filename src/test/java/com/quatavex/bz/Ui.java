/*
 * Static helpers that tests share for driving the main looper and the views. click and tap first
 * advance the looper clock, act, then run the work the action posted. tap builds a real touch
 * sequence inside a RecyclerView, and next starts the activity the app last asked for.
 */
package com.quatavex.bz;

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

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Taps and reads the screen tests share. */
public final class Ui {

    /** Clicks as a user would, after the double-tap guards (ButterKnife, DoubleClickUtil) have passed. */
    public static void click(View view) {
        // Advancing the clock 600 ms puts this click that far after any earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        // Runs the work the click posted, so callers can assert on the result right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String toast() {
        // Returns the latest toast shown anywhere in the test, so an older toast can still match.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Touches down and up at the centre of the item (or of its child view childId, when not 0). */
    public static void tap(RecyclerView list, int position, int childId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Returns null when the item is not laid out, and then the next statement throws.
        View item = list.getLayoutManager().findViewByPosition(position);
        View target = childId == 0 ? item : item.findViewById(childId);
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The event goes to the list, so coordinates are taken relative to it. Example: a 100x50
        // child at window (40,300) inside a list at (0,200) gives x=90 and y=125.
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP event is 50 ms after DOWN at the same point, so it reads as a tap, not a drag or
        // long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the app asked for last, with its intent. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the activity with the same intent, so the extras it was started with reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
