/*
 * Renders country rows with a name and a thumbnail from a caller-chosen layout, showing the nation
 * block on each bind.
 */
package com.android.pindaojia.adapt;

import android.widget.ImageView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.group.SortNationData;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainNationAdapt extends BaseQuickAdapter<SortNationData.Nationdata, BaseViewHolder> {

    public MainNationAdapt(int layoutResId, List<SortNationData.Nationdata> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SortNationData.Nationdata item) {
        // The nation block is set visible on every bind, whatever its state in the layout.
        helper.setVisible(R.id.ll_nation, true);
        helper.setText(R.id.item_list_main_haitao_city, item.getCatname());
        // The thumbnail goes into the view with id item_list_sort_dapai_img, the same image id the
        // brand adapter fills.
        ObjectUtils.photo2(mContext, item.getThumb(), (ImageView) helper.getView(R.id.item_list_sort_dapai_img));
    }
}
