// Stand-in for Banner 1.4's Transformer: the page animations the app picks (Default is the plain slide).
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final ViewPager.PageTransformer Default = null;

    /** The page leaving to the left slides out; the one coming from the right fades in and grows from behind. */
    public static final ViewPager.PageTransformer DepthPage = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            if (position <= 0 || position >= 1) {
                page.setAlpha(1);
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);
            } else {
                float scale = 0.75f + 0.25f * (1 - position);
                page.setAlpha(1 - position);
                page.setTranslationX(page.getWidth() * -position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    };
}
