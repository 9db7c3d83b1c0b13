/*
 * Binds followed-store rows with each store's logo, name and follower count, with no click
 * handling registered here.
 */
package com.android.pindaojia.adapt;

import android.widget.ImageView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.detail.CollectStore;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineCollectStoreAdapt extends BaseQuickAdapter<CollectStore.DataBean.ListBean, BaseViewHolder> {
    public listMineCollectStoreAdapt(int layoutResId, List<CollectStore.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectStore.DataBean.ListBean listBean) {
        ImageView img = helper.getView(R.id.item_list_mine_collect_img);
        ObjectUtils.photo(mContext, listBean.getStore_logo(), img);

        helper.setText(R.id.item_list_mine_collect_title, listBean.getStore_name());
        // The follower count is shown with a "人关注" suffix.
        helper.setText(R.id.item_list_mine_collect_number, listBean.getStore_fav_num() + "人关注");
    }
}
