package com.quatavex.bz.widget.tab;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * TabLayout whose tabs expose their view (getTabView), so callers can take over tab clicks.
 * Every tab is created as TabLayoutExt.Tab, which lets listeners take that type.
 */
public class TabLayoutExt extends TabLayout {

    public TabLayoutExt(Context context) {
        super(context);
    }

    public TabLayoutExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    public static class Tab extends TabLayout.Tab {

        @Override
        public Tab setText(CharSequence text) {
            super.setText(text);
            return this;
        }

        public View getTabView() {
            return view;
        }
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
    }
}
