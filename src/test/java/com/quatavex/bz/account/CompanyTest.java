/*
 * Covers the merchant account flow against the test backend, reading and extending the backend's
 * in-memory JSON database. The first test switches the account type on the log-in screen and signs
 * in as a new user copied from a seeded one. It fills the company form, checks two validation
 * messages, picks a region in AddressDialog, and supplies two photos as the picker would return
 * them. It then submits and checks the stored enterprise record, the uploaded bytes, the review
 * screen and a preference flag. The second test signs in as a rejected merchant. logOut clears the
 * held account after each test.
 */
package com.quatavex.bz.account;

import static com.quatavex.bz.Ui.click;
import static com.quatavex.bz.Ui.text;
import static com.quatavex.bz.Ui.toast;
import static com.quatavex.bz.Ui.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;
import com.quatavex.bz.Ui;
import com.quatavex.bz.R;
import com.quatavex.bz.account.activity.ApplyCompanyActivity;
import com.quatavex.bz.account.activity.LoginActivity;
import com.quatavex.bz.account.activity.RegisterCompanyActivity;
import com.quatavex.bz.account.dialog.AddressDialog;
import com.quatavex.bz.account.dialog.Show5Dialog;
import com.quatavex.bz.account.event.AccountTypeEvent;
import com.quatavex.bz.common.SpConstants;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.widget.tab.TabLayoutExt;
import com.quatavex.bz.widget.photopick.PhotoPickActivity;
import com.quatavex.bz.widget.photopick.beans.ImgBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** The account is held in memory across tests: leave none behind. */
    @After
    public void logOut() {
        AccountManager.clearAccount();
    }

    public static class Events {
        /**
         * Keeps the account type from the most recent AccountTypeEvent received while registered.
         */
        public int type;

        @Subscribe
        public void on(AccountTypeEvent event) {
            type = event.accountType;
        }
    }

    private static void logIn(String phone) throws Exception {
        // Signs in through the real log-in screen. waitFor waits in real time because the answer
        // arrives from the network, and the screen is destroyed afterwards.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        type(controller.get(), R.id.et_phone, phone);
        type(controller.get(), R.id.et_pswd, "abc123");
        click(controller.get(), R.id.btn_login);
        Backend.waitFor(AccountManager::isLogin);
        controller.destroy();
    }

    /** Picks one photo file for the screen's pending photo request, as the picker returns it. */
    private static File pick(Activity screen, int id, String name) throws Exception {
        click(screen, id);
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), asked.getComponent().getClassName());
        // The screen must ask the picker for exactly one photo.
        assertEquals(1, asked.getIntExtra(PhotoPickActivity.MAX_COUNT, 0));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file holds its own name as bytes, so the uploaded copy can be compared byte for
        // byte.
        Files.write(file.toPath(), name.getBytes());
        ImgBean bean = new ImgBean();
        bean.imgPath = file.getPath();
        ArrayList<ImgBean> list = new ArrayList<>();
        list.add(bean);
        // Delivers RESULT_OK with a one-item photo list to the screen's onActivityResult, as the
        // picker would.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(PhotoPickActivity.EXTRA_PHOTOLIST, list));
        return file;
    }

    /** The business side: switch type, sign in unapproved, fill the merchant form with photos and region, then review. */
    @Test
    public void businessAccountAppliesAndWaitsForReview() throws Exception {
        AccountManager.clearAccount();
        // Starts from type 1; the switch click below must turn it into 2.
        AccountManager.setAccountType(1);
        // deepCopy leaves the fifth seeded user unchanged. The copy gets a new id and phone so the
        // submission creates its own record.
        JsonObject fresh = Backend.server.db.getAsJsonArray("users").get(4).getAsJsonObject().deepCopy();
        fresh.addProperty("id", "9021");
        fresh.addProperty("contact_way", "13900000021");
        Backend.server.db.getAsJsonArray("users").add(fresh);

        Events events = new Events();
        // Registered only around the switch click, so only that click's event is recorded.
        EventBus.getDefault().register(events);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        click(controller.get(), R.id.tv_change_account);
        EventBus.getDefault().unregister(events);
        assertEquals(2, events.type);
        assertEquals(2, AccountManager.getAccountType());
        assertEquals("企业登录", text(controller.get(), R.id.tv_middle_title));
        controller.destroy();

        // This new user has no approved company, so log-in leads to the company form.
        logIn("13900000021");
        RegisterCompanyActivity company = Ui.next(RegisterCompanyActivity.class);
        // With an empty form, the shop name is the first field checked.
        click(company, R.id.btn_submit);
        assertEquals("请输入店铺名称!", toast());
        type(company, R.id.et_name, "小店");
        type(company, R.id.et_contract, "张三");
        // Ten digits are rejected as a contact phone; the eleven-digit number below passes.
        type(company, R.id.et_contract_phone, "1390000002");
        click(company, R.id.btn_submit);
        assertEquals("请输入正确的联系人电话!", toast());
        type(company, R.id.et_contract_phone, "13900000022");
        type(company, R.id.et_address_detail, "一号");

        click(company, R.id.tv_address);
        AddressDialog dialog = (AddressDialog) ShadowDialog.getLatestDialog();
        RecyclerView regions = dialog.findViewById(R.id.rv_address);
        // The region list loads from the backend, so this waits until it has items.
        Backend.waitFor(() -> regions.getAdapter().getItemCount() > 0);
        // The first taps walk down the region levels. Selecting tab 0 returns to the first level,
        // and picking again there leaves the city unset, so confirming reports it missing.
        Ui.tap(regions, 1, 0);
        Ui.tap(regions, 0, 0);
        Ui.tap(regions, 0, 0);
        ((TabLayoutExt) dialog.findViewById(R.id.tl_address)).getTabAt(0).select();
        Ui.tap(regions, 0, 0);
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请选择城市!", toast());
        Ui.tap(regions, 0, 0);
        Ui.tap(regions, 1, 0);
        click(dialog.findViewById(R.id.btn_confirm));
        // Two more taps fill city and district, and the field shows the three names joined by
        // commas.
        assertEquals("北京市,北京市,西城区", text(company, R.id.tv_address));

        File licence = pick(company, R.id.iv_license, "licence.png");
        File door = pick(company, R.id.iv_door, "door.png");
        click(company, R.id.btn_submit);
        // Submitting uploads the photos and the form over the network, so this waits for the
        // success toast.
        Backend.waitFor(() -> "提交资料成功".equals(toast()));
        // Examine state 0 after submitting means the application is awaiting review.
        assertEquals(0, AccountManager.getExamine());
        assertEquals(HomeActivity.class.getName(), shadowOf(company).getNextStartedActivity().getComponent().getClassName());
        JsonObject applied = null;
        // The loop does not stop at a match, so if several records have this user id the last one
        // is used.
        for (JsonElement e : Backend.server.db.getAsJsonArray("enterprises")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals("9021")) {
                applied = e.getAsJsonObject();
            }
        }
        assertEquals("北京市,北京市,西城区,一号", applied.get("enterprise_address").getAsString());
        // Each stored photo URL must lead to an upload whose decoded bytes equal the picked file.
        assertArrayEquals(Files.readAllBytes(licence.toPath()), upload(applied.get("enterprise_license").getAsString()));
        assertArrayEquals(Files.readAllBytes(door.toPath()), upload(applied.get("enterprise_door_photos").getAsString()));

        ApplyCompanyActivity.invoke(company);
        ApplyCompanyActivity review = Ui.next(ApplyCompanyActivity.class);
        assertEquals("认证审核中", text(review, R.id.tv_tip_title));
        // While the application is in review, this button leads back to home.
        click(review, R.id.btn_login);
        assertEquals(HomeActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());

        new Show5Dialog(review).show();
        // Shared preferences default to true here, so the test fails unless showing the dialog
        // wrote false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(review).getBoolean(SpConstants.IS_SHOW_5_YUAN, true));
    }

    /**
     * Matches an upload whose URL is the last path segment of the given address. Returns null when
     * none matches.
     */
    private static byte[] upload(String url) {
        for (JsonElement e : Backend.server.db.getAsJsonArray("uploads")) {
            if (url.endsWith("/" + e.getAsJsonObject().get("url").getAsString())) {
                return Base64.getDecoder().decode(e.getAsJsonObject().get("base64").getAsString());
            }
        }
        return null;
    }

    /** A rejected merchant sees the reason, may apply again, or logs out. */
    @Test
    public void rejectedMerchantSeesTheReason() throws Exception {
        AccountManager.clearAccount();
        // Type 2 is the company account type, the one the switch click produced in the first test.
        AccountManager.setAccountType(2);
        logIn("13800000003");
        ApplyCompanyActivity review = Ui.next(ApplyCompanyActivity.class);
        // The rejection reason comes from the seeded review record of this user.
        assertEquals("营业执照照片不清晰，请重新上传", text(review, R.id.tv_tip_desc));
        click(review, R.id.btn_login);
        // For a rejected merchant, this button opens the company form again.
        assertEquals(RegisterCompanyActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
        click(review, R.id.btn_logout);
        assertFalse(AccountManager.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }
}
