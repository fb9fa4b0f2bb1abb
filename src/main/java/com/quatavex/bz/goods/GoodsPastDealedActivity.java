/*
 * Shows a GoodsPastDealedFragment inside the shared fragment container layout and sets the page's
 * middle title. invoke is the entry point: it starts this activity with a product id extra.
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
import com.quatavex.bz.goods.fragment.GoodsPastDealedFragment;

public class GoodsPastDealedActivity extends BaseImmerseActivity {

    public static void invoke(Context context, String productId) {
        Intent intent = new Intent(context, GoodsPastDealedActivity.class);
        // The id is stored under the key product_id. onCreate does not read it and gives the
        // fragment no arguments, so the id can only be reached through the activity's intent.
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_comm_container);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // replace runs on every onCreate, including after the activity is recreated, so any
        // restored fragment in fl_content is swapped for a fresh one. commitAllowingStateLoss lets
        // the commit go through even after state has been saved.
        fragmentTransaction.replace(R.id.fl_content, new GoodsPastDealedFragment());
        fragmentTransaction.commitAllowingStateLoss();


        setMiddleTitle("往期成交");
    }
}
