/*
 * Hosts a GoodsDealRecordFragment in the shared fragment container under a fixed title. invoke
 * stores the period id as the extra "intent_period_id". onCreate does not read that extra and
 * creates the fragment with no arguments.
 */
package com.quatavex.bz.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.goods.fragment.GoodsDealRecordFragment;

public class GoodsDealRecordActivity extends BaseImmerseActivity {

    public static void invoke(Context context,String periodId) {
        Intent intent = new Intent(context,GoodsDealRecordActivity.class);
        intent.putExtra("intent_period_id",periodId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_comm_container);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        GoodsDealRecordFragment fragment = new GoodsDealRecordFragment();
        transaction.replace(R.id.fl_content, fragment);
        // commitAllowingStateLoss lets the replace go through even after state has been saved.
        transaction.commitAllowingStateLoss();
        setMiddleTitle("出价记录");
    }
}
