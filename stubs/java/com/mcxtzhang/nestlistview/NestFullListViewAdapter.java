// Stand-in for mcxtzhang NestFullListView (NestFullListViewAdapter), written from the app's calls:
// item layout + the caller's data list (kept by reference); onBind fills one item.
package com.mcxtzhang.nestlistview;

import java.util.List;

public abstract class NestFullListViewAdapter<T> {
    private int mItemLayoutId;
    private List<T> mDatas;

    public NestFullListViewAdapter(int itemLayoutId, List<T> datas) {
        this.mItemLayoutId = itemLayoutId;
        this.mDatas = datas;
    }

    public abstract void onBind(int pos, T bean, NestFullViewHolder holder);

    public void onBind(int pos, NestFullViewHolder holder) {
        onBind(pos, mDatas.get(pos), holder);
    }

    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    public List<T> getDatas() {
        return mDatas;
    }
}
