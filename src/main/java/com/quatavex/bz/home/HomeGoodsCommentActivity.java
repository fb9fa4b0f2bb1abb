/*
 * Opens a screen that puts a GoodsCommentFragment into the shared single-fragment container layout
 * and sets a fixed middle title.
 */
package com.quatavex.bz.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.mine.fragment.GoodsCommentFragment;

public class HomeGoodsCommentActivity extends BaseImmerseActivity {
    /**
     * Starts the activity with no extras, because the fragment's arguments are fixed in onCreate.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, HomeGoodsCommentActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_comm_container);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        GoodsCommentFragment goodsCommentFragment = new GoodsCommentFragment();
        Bundle bundle = new Bundle();
        // The arguments are set before the transaction, so the fragment has them when it is
        // created; it receives the int 2 under bundle_ui_type.
        bundle.putInt("bundle_ui_type", 2);
        goodsCommentFragment.setArguments(bundle);
        // replace swaps out any fragment already in fl_content, so the container holds this one
        // fragment.
        fragmentTransaction.replace(R.id.fl_content, goodsCommentFragment);
        // commitAllowingStateLoss still commits after the activity's state has been saved. The
        // cost is that the transaction can be lost if the activity is later restored from that
        // state.
        fragmentTransaction.commitAllowingStateLoss();

        setMiddleTitle("首页晒单");
    }
}
