/*
 * Derives one visible flag from resumed, hidden and, for ViewPager pages, the user-visible hint,
 * and calls the subclass only when that flag changes.
 */
package com.dramero.commonlib.widget;

import android.support.v4.app.Fragment;

/**
 * 可见性回调：onFragmentVisiable / onFragmentInvisiable。
 * ViewPager 页面（setIsAdapterPage(true)）按 setUserVisibleHint 判断，否则按 resume/pause 与 hidden 判断。
 */
public abstract class BaseFragment extends Fragment {

    private boolean mIsAdapterPage;
    private boolean mVisible;
    /**
     * True until the first visible callback, so isFirstVisible is true at most once per instance.
     */
    private boolean mFirstVisible = true;

    public abstract void onFragmentVisiable(boolean isFirstVisible);

    public abstract void onFragmentInvisiable();

    public void setIsAdapterPage(boolean isAdapterPage) {
        mIsAdapterPage = isAdapterPage;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mIsAdapterPage) {
            updateVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    private void updateVisible() {
        // Example: a ViewPager page resumed offscreen with a false hint stays invisible; swiping
        // to it sets the hint true and fires onFragmentVisiable(true).
        boolean visible = isResumed() && !isHidden() && (!mIsAdapterPage || getUserVisibleHint());
        // Repeated calls with no change, such as onPause after the hint went false, produce no
        // second callback.
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            boolean first = mFirstVisible;
            mFirstVisible = false;
            onFragmentVisiable(first);
        } else {
            onFragmentInvisiable();
        }
    }
}
