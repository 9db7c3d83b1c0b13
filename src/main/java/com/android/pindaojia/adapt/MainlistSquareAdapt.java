/*
 * Binds a list of open group-buy posts from the square. Each row shows the poster's avatar and
 * name, the first goods thumbnail, both prices, the description, and how many members the group
 * still needs. The title is padded with leading spaces, and the amount of padding depends on the
 * goods type label. Taps on the thumbnail are passed to the adapter's child-click callback.
 */
package com.android.pindaojia.adapt;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.group.MainSquareData;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainlistSquareAdapt extends BaseQuickAdapter<MainSquareData.DataBean.ListBean, BaseViewHolder> {

    public MainlistSquareAdapt(int layoutResId, List<MainSquareData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSquareData.DataBean.ListBean listBean) {

        TextView item_list_square_price_brfore = helper.getView(R.id.item_list_square_price_brfore);
        item_list_square_price_brfore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The avatar is loaded through a circular image helper, and the thumbnail through the
        // plain one.
        ObjectUtils.photoCircle(mContext, listBean.getPhoto(), (ImageView) helper.getView(R.id.item_list_square_avatar));
        // Only the first thumbnail is shown; the list must hold at least one element, or `get(0)`
        // throws.
        ObjectUtils.photo(mContext, (String) listBean.getThumb().get(0), (ImageView) helper.getView(R.id.item_list_square_thumb));
        helper.setText(R.id.item_list_square_name, listBean.getUsername());
        helper.setText(R.id.item_list_square_time, listBean.getSquare_time());
        helper.setText(R.id.item_list_square_price_after, "￥" + listBean.getTeam_price());
        helper.setText(R.id.item_list_square_price_brfore, "￥" + listBean.getPrice());
        helper.setText(R.id.item_list_square_title_type, listBean.getGoods_typename());
        helper.setText(R.id.item_list_square_content, listBean.getSquare_desc());
        // Places still open equal the team size minus the members already joined. For example, "5"
        // and "3" give 2. Both strings must parse as integers.
        int need_num = Integer.parseInt(listBean.getTeam_num()) - Integer.parseInt(listBean.getTeam_num_yes());
        helper.setText(R.id.item_list_square_num_need, need_num + "");

        // The title's padding follows the type label written into `item_list_square_title_type`.
        // The two four-character labels get the widest padding, the three three-character labels a
        // narrower one, and any other label the narrowest.
        switch (listBean.getGoods_typename()) {
            case "新人专享":
                helper.setText(R.id.item_list_square_title, "                  " + listBean.getGoods_name());
                break;
            case "阶梯团":
                helper.setText(R.id.item_list_square_title, "               " + listBean.getGoods_name());
                break;
            case "自选团":
                helper.setText(R.id.item_list_square_title, "               " + listBean.getGoods_name());
                break;
            case "推广团":
                helper.setText(R.id.item_list_square_title, "               " + listBean.getGoods_name());
                break;
            case "免费试用":
                helper.setText(R.id.item_list_square_title, "                  " + listBean.getGoods_name());
                break;
            default:

                helper.setText(R.id.item_list_square_title, "            " + listBean.getGoods_name());
                break;
        }
        // Only the thumbnail is registered, so taps elsewhere on the row are not sent to the
        // child-click callback.
        helper.addOnClickListener(R.id.item_list_square_thumb);

    }
}
