/*
 * Hosts MyCollectFragment in the shared fragment container layout under a fixed title, on the
 * color_F6F6F6 background supplied through getBackgroundColor.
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
import com.quatavex.bz.mine.fragment.MyCollectFragment;

public class MyCollectionActivity extends BaseImmerseActivity {
    public static void invoke(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getBackgroundColor() {
        // Read from resources through mContext on each call.
        return mContext.getResources().getColor(R.color.color_F6F6F6);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_comm_container);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        MyCollectFragment fragment = new MyCollectFragment();
        // Uses replace rather than add, so a fragment restored into fl_content after recreation is
        // swapped out instead of stacked under the new one.
        fragmentTransaction.replace(R.id.fl_content, fragment);
        // commitAllowingStateLoss does not throw if the state has already been saved; the change
        // may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        setMiddleTitle("我的收藏");
    }
}
