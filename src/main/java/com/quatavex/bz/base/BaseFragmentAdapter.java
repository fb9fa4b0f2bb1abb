/*
 * Gives a ViewPager a fixed list of fragments and labels each page from a parallel title array.
 * The page count comes from the list alone, so titles must have at least as many entries, or
 * getPageTitle throws ArrayIndexOutOfBoundsException.
 */
package com.quatavex.bz.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment adapter，titles 供 TabLayout 显示
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * Returns the list passed to the constructor itself, not a copy.
     */
    public List<Fragment> getFragmentList() {
        return mFragments;
    }
}
