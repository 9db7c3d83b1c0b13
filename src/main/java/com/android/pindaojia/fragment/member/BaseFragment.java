/*
 * Tracks the pager visibility hint in isVisible and calls setlazyLoad each time it turns true;
 * isPrepared is never set here, so subclasses maintain it.
 */
package com.android.pindaojia.fragment.member;

import android.support.v4.app.Fragment;

/**
 * 懒加载Fragment：在ViewPager中对用户可见时调用setlazyLoad()，
 * 子类在其中判断 isPrepared && isVisible 后加载数据
 */
public abstract class BaseFragment extends Fragment {

    protected boolean isPrepared;
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = getUserVisibleHint();
        if (isVisible) {
            setlazyLoad();
        }
    }

    protected void setlazyLoad() {
    }
}
