/*
 * Hosts GoodsCommentFragment in the shared fragment container, with a fixed title and a single
 * argument set before it is attached.
 */
package com.quatavex.bz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.mine.fragment.GoodsCommentFragment;

public class MyCommentActivity extends BaseImmerseActivity {
    public static void invoke(Context context) {
        Intent intent = new Intent(context, MyCommentActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_comm_container);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        GoodsCommentFragment fragment = new GoodsCommentFragment();
        Bundle bundle = new Bundle();
        // The arguments are set before the transaction, so the fragment has them from creation on
        // and they are kept when it is recreated.
        bundle.putInt("bundle_ui_type", 3);
        fragment.setArguments(bundle);
        // replace swaps out any fragment already in fl_content, such as one restored after
        // recreation, instead of stacking a second.
        fragmentTransaction.replace(R.id.fl_content, fragment);
        // Allows the commit even after state has been saved, at the risk of the change not
        // surviving a restore.
        fragmentTransaction.commitAllowingStateLoss();
        setMiddleTitle("我的晒单");
    }
}
