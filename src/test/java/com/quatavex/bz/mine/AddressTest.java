/*
 * Drives the address flow against the backend: user 6's address rows are removed so the pay screen
 * shows its no-address panel, and that panel opens the address screen. Save is pressed before each
 * field is filled, so each refusal toast is checked in order, and the stored row is then read from
 * the addresses table. The result intent is fed back to the pay screen, and a fresh pay screen
 * must show the address as the default. An edit saved after the account is cleared must fail, keep
 * the screen open and leave one row.
 */
package com.quatavex.bz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The pay screen asks for an address, the address screen saves it as default; it is shown and edited. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Starts the backend once for the class; the test logs in against it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void addressIsCheckedSavedAsDefaultShownAndEdited() throws Exception {
        Backend.logIn("13800000006");
        // Each returned row is removed from the addresses array, so the pay screen has no address
        // to show and the later row checks count only what this test saves.
        Ui.rows("addresses", "user_id", "6").forEach(Backend.server.db.getAsJsonArray("addresses")::remove);
        Activity pay = Ui.payScreen("1");
        // Both the panel and the price are awaited, so the pay screen has finished loading before
        // it is tapped.
        Backend.waitFor(() -> pay.findViewById(R.id.rl_no_address).isShown() && !Ui.text(pay, R.id.tv_actual_price).isEmpty());
        Ui.click(pay, R.id.rl_no_address);
        // The request is kept so the address screen's result can later be delivered back against
        // that same intent.
        Intent ask = shadowOf(pay).getNextStartedActivity();
        Activity address = Ui.start(AddressActivity.class, new Intent(ask));

        // The refusals come in a fixed order: name first, then region, then postcode.
        save(address, "请填写收件人姓名");
        ((EditText) address.findViewById(R.id.et_name)).setText("王姐");
        ((EditText) address.findViewById(R.id.et_phone)).setText("13800000006");
        save(address, "请选择收件地址");
        // Opens the region picker; the three item clicks choose province, city and district in
        // turn, and positions 2, 0, 0 must give the text asserted below.
        Ui.click(address, R.id.ll_address);
        for (int item : new int[]{2, 0, 0}) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            Ui.idle();
        }
        assertEquals("广东省 广州市 天河区", Ui.text(address, R.id.tv_address));
        ((EditText) address.findViewById(R.id.et_address_detail)).setText("天河路100号");
        // With region and street set, only the postcode is left; it goes in the et_email field.
        save(address, "请填写邮编");
        ((EditText) address.findViewById(R.id.et_email)).setText("510000");
        Ui.click(address, R.id.tv_save_address);
        // Waiting for the screen to finish means the backend has answered before the stored row is
        // read.
        Backend.waitFor(address::isFinishing);
        JsonObject saved = Ui.rows("addresses", "user_id", "6").get(0);
        assertEquals("天河区", saved.get("district").getAsString());
        // An is_default of "1" shows the first address is saved as the default.
        assertEquals("1", saved.get("is_default").getAsString());

        // Hands the address screen's result to the pay screen, which swaps in the address panel
        // and joins the parts with spaces.
        shadowOf(pay).receiveResult(ask, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        assertTrue(pay.findViewById(R.id.rl_address).isShown());
        assertEquals("广东省 广州市 天河区 天河路100号", Ui.text(pay, R.id.tv_user_address));
        Activity again = Ui.payScreen("1");
        Backend.waitFor(() -> again.findViewById(R.id.rl_address).isShown() && !Ui.text(again, R.id.tv_actual_price).isEmpty());
        // A fresh pay screen shows the default address as loaded from the backend, with the parts
        // run together.
        assertEquals("广东省广州市天河区天河路100号", Ui.text(again, R.id.tv_user_address));
        assertEquals("王姐", Ui.text(again, R.id.tv_user_name));

        Ui.click(again, R.id.rl_address);
        Activity edit = Ui.start(AddressActivity.class, new Intent(shadowOf(again).getNextStartedActivity()));
        assertEquals("13800000006", Ui.text(edit, R.id.et_phone));
        // The account is cleared before the edit is saved, so the save must be refused: a failure
        // toast, an open screen and still one row.
        AccountManager.clearAccount();
        Ui.click(edit, R.id.ll_address);
        for (int item : new int[]{0, 0, 3}) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            Ui.idle();
        }
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("中关村大街1号");
        ((EditText) edit.findViewById(R.id.et_email)).setText("100080");
        Ui.click(edit, R.id.tv_save_address);
        Backend.waitFor(() -> "提交地址失败，请重新提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals(1, Ui.rows("addresses", "user_id", "6").size());
        Ui.settle();
    }

    /**
     * Presses save and checks that the latest toast is the expected refusal.
     */
    private static void save(Activity address, String refusal) {
        Ui.click(address, R.id.tv_save_address);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }
}
