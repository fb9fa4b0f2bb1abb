/*
 * Shows an "about us" screen with a fixed title and the installed app's version name. invoke is
 * the entry point that starts it from any Context. onCreate inflates the layout, then runs the
 * Initable steps in order: initView, initData, initListener.
 */
package com.quatavex.bz.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.Initable;
import com.dramero.commonlib.utils.AppUtils;

public class AboutUsActivity extends BaseImmerseActivity implements Initable {
    private TextView tv_app_version;
    private TextView tv_title;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // initView must run before initData because initData writes to tv_app_version, which stays
        // null until findViewById assigns it here.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initData() {
        setMiddleTitle("关于我们");
        // The label is the prefix text, then "v:", then the version name from AppUtils, for
        // example "版本号：v:1.2.0" when the version name is 1.2.0.
        tv_app_version.setText("版本号："+"v:"+ AppUtils.getAppVersionName(mContext));
    }

    @Override
    public void initView() {
        tv_app_version = findViewById(R.id.tv_app_version);
        tv_title = findViewById(R.id.tv_title);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

}
