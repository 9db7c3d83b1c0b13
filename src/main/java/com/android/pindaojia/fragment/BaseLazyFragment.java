/*
 * Postpones a subclass's data load until its view exists and it is visible, using three flags.
 * onCreateView resets isFirstLoad, reads the current visibility, builds the view with initView,
 * sets isPrepared, calls initPrepare and then tries lazyLoad. Later, setUserVisibleHint and
 * onHiddenChanged both go through changeVisible. Because onDestroyView clears isPrepared and the
 * next onCreateView sets isFirstLoad again, initData runs once per created view.
 */
package com.android.pindaojia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment：界面创建后调用initPrepare()，
 * 界面已创建且对用户可见时调用一次initData()，不可见时调用onInvisible()
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context mContext;

    private boolean isPrepared;
    private boolean isVisible;
    private boolean isFirstLoad = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isFirstLoad = true;
        // The fragment counts as visible only when its hint is true and it is not hidden, so a
        // hidden page with a true hint still defers initData.
        isVisible = getUserVisibleHint() && !isHidden();
        View view = initView(inflater, container, savedInstanceState);
        isPrepared = true;
        initPrepare();
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisible(getUserVisibleHint());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(!hidden);
    }

    private void changeVisible(boolean visible) {
        isVisible = visible;
        if (visible) {
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    private void lazyLoad() {
        // All three flags must hold, and the first pass clears isFirstLoad, so later visible
        // transitions return here doing nothing.
        if (!isPrepared || !isVisible || !isFirstLoad) {
            return;
        }
        isFirstLoad = false;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    protected abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initPrepare();

    protected abstract void initData();

    protected abstract void onInvisible();
}
