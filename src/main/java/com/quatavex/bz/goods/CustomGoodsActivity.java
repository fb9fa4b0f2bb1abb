/*
 * Hosts a GoodsFragment in the shared fragment container and configures it from the launching
 * URI's query parameters. "title" becomes the bar title. "type" is parsed into the fragment
 * arguments along with a fixed function_type of 4. When the intent carries no data URI, no title
 * is set and no fragment is added.
 */
package com.quatavex.bz.goods;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.goods.fragment.GoodsFragment;

/**
 * Shows a goods list whose type and title come from the launching URI.
 */

public class CustomGoodsActivity extends BaseImmerseActivity {


    /**
     * Starts the activity with a plain explicit intent that carries no data URI.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, CustomGoodsActivity.class));

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_comm_container);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String type = uri.getQueryParameter("type");
                String title = uri.getQueryParameter("title");
                // The title is set before "type" is parsed, so it still shows when parsing fails
                // and onCreate returns early.
                setMiddleTitle(title);
                GoodsFragment fragment = new GoodsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("function_type", 4);
                // The "type" query parameter must be a decimal integer. If it is missing or not
                // numeric, no fragment is added.
                int typeValue;
                try {
                    typeValue = Integer.parseInt(type);
                } catch (NumberFormatException e) {
                    return;
                }
                bundle.putInt("type_parameter", typeValue);
                fragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, fragment);
                // commitAllowingStateLoss lets the replace commit even after state has been saved.
                // The cost is that the transaction can be lost if the activity is later restored.
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
