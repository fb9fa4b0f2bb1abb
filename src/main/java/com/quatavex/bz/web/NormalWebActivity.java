/*
 * Concrete web screen whose address comes from the url extra. invoke packs the address, the
 * toolbar-hidden flag and the title into an Intent. handleIntentData lets the base class read the
 * shared extras and then reads the address, which getUrl returns during the base onCreate. It
 * registers no script bridges.
 */
package com.quatavex.bz.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NormalWebActivity extends CommonWebActivity {

    public static final String KEY_URL = "url";
    public static final String KEY_TOOL_BAR_HIDDEN = "toolBarHidden";
    public static final String KEY_TITLE = "key_title";
    
    private String mUrlParam;

    /**
     * bar true hides the toolbar. The context is used as given, with no new-task flag added.
     */
    public static void invoke(Context context, String url,boolean bar,String title) {
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra(KEY_URL,url);
        intent.putExtra(KEY_TOOL_BAR_HIDDEN,bar);
        intent.putExtra(KEY_TITLE,title);
        context.startActivity(intent);
    }


    @Override
    protected void onAddJsInterface() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleIntentData() {
        super.handleIntentData();
        Intent intent = getIntent();
        if (intent!=null){
            // Stays null when the extra is absent, and then the base class loads nothing.
            mUrlParam = intent.getStringExtra(KEY_URL);
        }
    }


    @Override
    protected String getUrl() {
        return mUrlParam;
    }
}
