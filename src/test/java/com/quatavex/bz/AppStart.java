/*
 * Runs under Robolectric with native graphics on a fixed 360x640dp xhdpi screen. The class-level
 * setup starts the test backend once and prints its base URL. The single test builds the splash,
 * polls the main looper until the splash starts another activity, builds that activity from the
 * captured intent, and waits for network results. show() renders each screen to a bitmap and a PNG
 * file, and collect() walks the view tree for its visible texts.
 */
package com.quatavex.bz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, not a test (it asserts nothing): starts the backend stand-in, then the app from its
 * launcher activity through its real manifest and Application; the splash hands over to home. It saves
 * a PNG of each screen it shows under target/screens and prints the texts on screen.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        System.out.println("backend stand-in: " + System.getProperty("shop.base.url"));
    }

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("splash", splash);
        Intent next = null;
        // Each round advances the looper's clock by 100 ms, for at most 100 rounds (10 seconds of
        // looper time). If no activity is started in that time, next stays null and the next
        // statement throws a NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // An intent without an explicit component builds a plain Activity. Otherwise the named
        // class is loaded and started with the same intent, so its extras arrive.
        Activity home = Robolectric.buildActivity(next.getComponent() == null ? Activity.class
                : Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        show("home", home);
    }

    /** Lets the network answers arrive and the main looper run them. */
    static void settle() throws InterruptedException {
        // Uses real sleeps, 30 rounds of 100 ms or about 3 seconds, because answers come back on
        // worker threads. idle() then runs whatever they posted to the main looper.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 720x1280 pixels is the configured 360x640dp at xhdpi density 2, so the bitmap matches
        // the screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ") target/screens/" + name
                + ".png\n" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their non-empty texts are listed
        // too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
