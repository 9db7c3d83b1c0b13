/*
 * Supplies BaseQuickAdapter's load-more row: the view_load_more layout plus the IDs of its three
 * child views, which LoadMoreView switches between for the loading, failed and end states.
 */
package com.android.pindaojia.view.recycleview;

import com.android.pindaojia.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表底部的加载更多：正在加载 / 点击重试 / 没有更多了
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
