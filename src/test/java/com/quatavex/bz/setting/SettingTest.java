/*
 * Drives the settings screen end to end under Robolectric, with Backend started once for the
 * class. The single test signs in and seeds Glide's photo cache with a 3 KB file. It then opens
 * settings through SchemeUtil, reads the version and cache size, clears the cache, visits the
 * about and agreement screens, and logs out. Along the way it checks view texts, the cache
 * directory, the stored account preference and the activity started after logout.
 */
package com.quatavex.bz.setting;

import static com.quatavex.bz.Ui.click;
import static com.quatavex.bz.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.WPApplication;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.Ui;
import com.quatavex.bz.account.activity.LoginActivity;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.quatavex.bz.web.NormalWebActivity;
import com.dramero.commonlib.utils.SharePrefUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Presses the positive button of the most recently shown dialog. The cast throws if that
     * dialog is not a support-library AlertDialog.
     */
    private static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Version, image cache size and clearing, about, the agreement page, and logging out. */
    @Test
    public void settingsScreen() throws Exception {
        Backend.logIn("13800000001");
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // 3 * 1024 bytes is what the screen must show as "3KB" below.
        Files.write(new File(cache, "picture").toPath(), new byte[3 * 1024]);
        // A bare set-up Activity serves as the launcher. The settings screen is expected to be the
        // next started activity.
        SchemeUtil.invokeSetting(Robolectric.buildActivity(Activity.class).setup().get());
        SettingAcivity settings = Ui.next(SettingAcivity.class);
        assertEquals("1.0", text(settings, R.id.tv_version));
        assertEquals("3KB", text(settings, R.id.tv_disk_cache));
        // The storage permissions are granted only here, after the size has already been read and
        // just before the clear.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        click(settings, R.id.rl_settings_disk_cache);
        confirm();
        assertEquals("0KB", text(settings, R.id.tv_disk_cache));
        // Waits instead of asserting. Both a missing directory (list() gives null) and an empty
        // one count as cleared.
        Backend.waitFor(() -> cache.list() == null || cache.list().length == 0);

        click(settings, R.id.rl_settings_about_us);
        assertEquals("版本号：v:1.0", text(Ui.next(AboutUsActivity.class), R.id.tv_app_version));
        click(settings, R.id.rl_settings_user_agreement);
        NormalWebActivity agreement = Ui.next(NormalWebActivity.class);
        assertEquals("用户协议", text(agreement, R.id.tv_middle_title));
        assertEquals("http://api.settings-app.example/api/user/user-agreement",
                shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(settings, R.id.tv_logout);
        confirm();
        assertFalse(AccountManager.isLogin());
        // Logout leaves the "account" preference as the empty string, not absent. A missing key
        // would return the null default and fail this check.
        assertEquals("", SharePrefUtils.getString(WPApplication.getContext(), "account", null));
        // Uses shadowOf(settings), so the login screen must have been started by the settings
        // activity itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
