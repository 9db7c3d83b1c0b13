/*
 * Renders brand-sale rows, each with a name, the days left, a starting discount and a thumbnail,
 * from a caller-chosen layout.
 */
package com.android.pindaojia.adapt;

import android.widget.ImageView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.group.SortBrandData;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainListSortBrandAdapt extends BaseQuickAdapter<SortBrandData.DataBean.ListBean, BaseViewHolder> {

    public MainListSortBrandAdapt(int layoutResId, List<SortBrandData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SortBrandData.DataBean.ListBean item) {

        // The brand block is set visible on every bind, so the row shows it whatever its state in
        // the layout.
        helper.setVisible(R.id.ll_dapai,true);
        helper.setText(R.id.item_list_sort_dapai_img_name,item.getCatname());
        // Days left are wrapped in a fixed phrase, so an end_day of 3 shows 还剩3天.
        helper.setText(R.id.item_list_sort_dapai_img_time,"还剩"+item.getEnd_day()+"天");
        // The sale value gets a discount suffix, so 5 shows 5折起.
        helper.setText(R.id.item_list_sort_dapai_img_count,item.getSale()+"折起");
        // Loads the thumbnail through the same helper the other tile adapters use.
        ObjectUtils.photo2(mContext, item.getThumb(), (ImageView) helper.getView(R.id.item_list_sort_dapai_img));
    }
}
