package com.quatavex.bz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Balance and its month's records, assets with income and expense, invite earnings with withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void balanceAssetsAndWithdrawalsWithTheirRecords() throws Exception {
        Backend.logIn("13800000004");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (String row : new String[]{"{id:'401', user_id:'4', order_type:'recharge', price:'+10.00', content:'充值10.00元', addtime:'" + now + "', flag:1}",
                "{id:'402', user_id:'4', order_type:'order', price:'-5.00', content:'订单余额支付', addtime:'" + now + "', flag:1}"}) {
            Backend.server.db.getAsJsonArray("money_logs").add(new JsonParser().parse(row));
        }
        Backend.server.db.getAsJsonArray("performance_logs").add(new JsonParser().parse(
                "{user_id:'4', kind:'income', title:'邀请好友王姐注册奖励', amount:'30.00', status:'已到账', created_at:'2019-06-05 16:45:00'}"));

        MyMoneyActivity money = Ui.start(MyMoneyActivity.class, new Intent().putExtra(MyMoneyActivity.INTENT_PRICE, "35.00"));
        int month = 0;
        for (JsonObject log : Ui.rows("money_logs", "user_id", "4")) {
            month += log.get("addtime").getAsString().startsWith(now.substring(0, 7)) ? 1 : 0;
        }
        Ui.list(money.getWindow().getDecorView(), R.id.rv_money_record, month);
        assertEquals(Ui.rows("users", "id", "4").get(0).get("money").getAsString(), Ui.text(money, R.id.tv_my_money));
        Ui.click(money, R.id.iv_left);
        Ui.list(money.getWindow().getDecorView(), R.id.rv_money_record, 0);

        FragmentActivity assets = Ui.start(MyPropertyActivity.class, new Intent());
        Backend.waitFor(() -> Ui.texts(page(assets, R.id.vp_property, 0)).contains("+10.00")
                && Ui.texts(page(assets, R.id.vp_property, 1)).contains("-5.00"));
        assertTrue(!Ui.texts(page(assets, R.id.vp_property, 1)).contains("+10.00"));

        FragmentActivity getMoney = Ui.start(GetMoneyActivity.class, new Intent());
        Backend.waitFor(() -> "30.00".equals(Ui.text(getMoney, R.id.tv_withdraw_amount)));
        withdraw(getMoney, "20", "654321", "请先设置提现账户");
        setAccount(getMoney, "654321", "654320", "两次输入的密码不一致");
        setAccount(getMoney, "654321", "654321", "设置成功");
        withdraw(getMoney, "50", "654321", "提现金额超出可提现余额");
        withdraw(getMoney, "20", "123456", "提现密码错误");
        withdraw(getMoney, "20", "654321", "提现申请已提交");
        Backend.waitFor(() -> "10.00".equals(Ui.text(getMoney, R.id.tv_withdraw_amount)));
        assertEquals("20.00", Ui.text(getMoney, R.id.tv_already_withdraw));

        // The records: income rows show their title, withdrawal rows their state.
        FragmentActivity again = Ui.start(GetMoneyActivity.class, new Intent());
        Backend.waitFor(() -> Ui.texts(page(again, R.id.vp_get_money, 1)).contains("审核中")
                && Ui.texts(page(again, R.id.vp_get_money, 0)).contains("邀请好友王姐注册奖励"));
        assertTrue(!Ui.texts(page(again, R.id.vp_get_money, 1)).contains("提现到"));
        Ui.settle();
    }

    private static void withdraw(FragmentActivity a, String amount, String password, String answer) throws Exception {
        ((EditText) a.findViewById(R.id.et_withdraw_amount)).setText(amount);
        ((EditText) a.findViewById(R.id.et_withdraw_password)).setText(password);
        Ui.click(a, R.id.btn_withdraw);
        Backend.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void setAccount(FragmentActivity a, String password, String confirm, String answer) throws Exception {
        ((EditText) a.findViewById(R.id.et_account)).setText("6222020000000004");
        ((EditText) a.findViewById(R.id.et_username)).setText("陈小");
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        ((EditText) a.findViewById(R.id.et_confirm_password)).setText(confirm);
        Ui.click(a, R.id.btn_set_account);
        Backend.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The view of the pager's page at this position. */
    private static View page(FragmentActivity a, int pagerId, int position) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }
}
