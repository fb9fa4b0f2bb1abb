/*
 * Full-screen activity that takes a CategoryBean, a position and a popup flag as intent extras and
 * shows them in a CategoryFragment. invoke stores the values under the three keys. onCreate hides
 * the toolbar, reads the values back with defaults of 0 and false, and puts the fragment into the
 * root layout at once.
 */
package com.quatavex.bz.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.category.bean.CategoryBean;

public class CategoryActivity extends BaseImmerseActivity {

    public static String INTENT_CATEGORY = "intent_category";
    public static String INTENT_CATEGORY_POSITION = "intent_category_position";
    public static String INTENT_CATEGORY_POPUP = "intent_category_popup";

    /**
     * onCreate reads the bean back with getSerializableExtra, so it must travel as a Serializable
     * extra.
     */
    public static void invoke(Context context,CategoryBean categoryBean, int mPosition,boolean isPopup) {
        Intent intent = new Intent(context,CategoryActivity.class);
        intent.putExtra(INTENT_CATEGORY,categoryBean);
        intent.putExtra(INTENT_CATEGORY_POSITION,mPosition);
        intent.putExtra(INTENT_CATEGORY_POPUP,isPopup);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        setToolBarVisibility(false);

        Intent mIntent = getIntent();

        CategoryBean categoryBean = null;
        int position = 0;
        boolean isPopup = false;

        if (mIntent != null) {
            categoryBean = (CategoryBean) mIntent.getSerializableExtra(INTENT_CATEGORY);
            position = mIntent.getIntExtra(INTENT_CATEGORY_POSITION,0);
            isPopup = mIntent.getBooleanExtra(INTENT_CATEGORY_POPUP,false);
        } else {
            // finish does not stop the method, so the fragment is still added, with a null bean,
            // position 0 and isPopup false.
            finish();
        }

        CategoryFragment categoryFragment = new CategoryFragment();
        categoryFragment.setData(categoryBean,position,isPopup);
        // replace drops any fragment already in the root layout, including one restored after
        // recreation. The commit runs at once and does not throw if state has already been saved.
        fragmentTransaction.replace(R.id.activity_root_layout,categoryFragment).commitNowAllowingStateLoss();
    }
}
