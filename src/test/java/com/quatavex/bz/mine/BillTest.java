/*
 * Walks the invoice menu. The help row must start nothing, and the third-party row starts the
 * check screen. The own-orders row leads through a check list holding an order priced ¥45.32 to
 * the apply screen. The history row opens a list whose row at position 3 leads to the detail
 * screen.
 */
package com.quatavex.bz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quatavex.bz.Backend;
import com.quatavex.bz.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The invoice screens (they call no endpoint; the rows are the screens' own). */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void invoiceMenuOpensCheckApplyHistoryAndDetail() throws Exception {
        Activity bill = Ui.start(BillActivity.class, new Intent());
        Ui.click(bill, R.id.rl_bill_help);
        // A null next intent shows that tapping help opened no new screen.
        assertNull(shadowOf(bill).getNextStartedActivity());
        Ui.click(bill, R.id.rl_bill_third);
        // Only the started intent's class is checked here; that screen is not built.
        assertEquals(BillCheckActivity.class.getName(), shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
        Ui.click(bill, R.id.rl_bill_mine);
        Activity check = Ui.next(bill);
        RecyclerView orders = Ui.list(check.getWindow().getDecorView(), R.id.rv_bill_check, 20);
        assertTrue(Ui.texts(orders).contains("¥45.32"));
        Ui.click(check, R.id.btn_next);
        // Next on the check screen must lead to the apply screen, found by its heading text.
        assertTrue(Ui.texts(Ui.next(check).getWindow().getDecorView()).contains("开具电子发票"));

        Ui.click(bill, R.id.rl_bill_history);
        Activity history = Ui.next(bill);
        Ui.tap(Ui.list(history.getWindow().getDecorView(), R.id.swipe_target, 20), 3, 0);
        // The screen opened from the history row is recognised by its heading text.
        assertTrue(Ui.texts(Ui.next(history).getWindow().getDecorView()).contains("发票详情"));
        Ui.settle();
    }
}
