/*
 * Hosts the browsing-trace list: the activity only puts a MyTraceFragment into the shared
 * single-container layout and sets the title.
 */
package com.quatavex.bz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.mine.fragment.MyTraceFragment;

/**
 * 我的足迹
 */
public class MyTraceGoodsActivity extends BaseImmerseActivity {
    /**
     * Entry point; the activity needs no extras.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, MyTraceGoodsActivity.class));
    }

    @Override
    protected int getBackgroundColor() {
        // Supplies the light gray background color that the immersive base class asks for.
        return mContext.getResources().getColor(R.color.color_F6F6F6);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_comm_container);
        // replace, not add, so a recreated activity holds one MyTraceFragment rather than a
        // stacked copy.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new MyTraceFragment())
                .commitAllowingStateLoss();
        setMiddleTitle("我的足迹");
    }
}
