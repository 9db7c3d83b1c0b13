/*
 * Binds thematic product items into the same tile layout as the like grid, using the library's
 * multi-type adapter. Only view type 0 is registered and bound; convert looks up each child view
 * through the holder and fills the image, name, both prices and the team count. The context passed
 * in is kept for image loading.
 */
package com.android.pindaojia.adapt;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.group.ThematicAGoodsData;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GridThematicListAdapt extends BaseMultiItemQuickAdapter<ThematicAGoodsData.DataBean.ListDataBean, BaseViewHolder> {
    private Context content;
    private LayoutInflater Inflater;

    public GridThematicListAdapt(Context content, List<ThematicAGoodsData.DataBean.ListDataBean> data, String classification) {
        super(data);
        // Maps view type 0 to the tile layout; items must report type 0 to get this layout and be
        // filled in convert.
        addItemType(0, R.layout.item_grid_detail_like);
        this.content = content;
        Inflater = LayoutInflater.from(content);
    }

    @Override
    protected void convert(BaseViewHolder holder, ThematicAGoodsData.DataBean.ListDataBean mainlistdata) {
        // Any view type other than 0 reaches no case, so nothing is bound for it.
        switch (holder.getItemViewType()) {
            // Strike-through is set without anti-aliasing here, replacing any other paint flags on
            // the original price text.
            case 0: {
                ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ObjectUtils.photo2(content, mainlistdata.getImg_src(), ((ImageView) holder.getView(R.id.item_grid_detail_like_img)));
                holder.setText(R.id.item_grid_detail_like_title, mainlistdata.getName());
                // Prices and team count are set exactly as the model returns them, with no
                // currency sign or extra wording added.
                holder.setText(R.id.item_grid_detail_like_number_after, mainlistdata.getTeam_price());
                holder.setText(R.id.item_grid_detail_like_number_before, mainlistdata.getPrice());
                holder.setText(R.id.item_grid_detail_like_tuanshu, mainlistdata.getTeam_num());
            }
            break;
        }
    }
}
