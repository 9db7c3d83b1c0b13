/*
 * Binds collected-goods rows with the thumbnail, name, team price and team size. The open-group
 * area and the collect button are handed to the host's child-click callback.
 */
package com.android.pindaojia.adapt;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.member.CollectListGoodsData;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineCollectAdapt extends BaseQuickAdapter<CollectListGoodsData.MineCollectData.MineCollectdata, BaseViewHolder> {
    public listMineCollectAdapt(int layoutResId,
                                List<CollectListGoodsData.MineCollectData.MineCollectdata> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListGoodsData.MineCollectData.MineCollectdata listBean) {
        ImageView img = helper.getView(R.id.item_list_mine_collect_img);
        ObjectUtils.photo(mContext, listBean.getGoods_thumb(), img);
        SpannableString msp = new SpannableString("￥" + listBean.getGoods_team_price());
        // Only the leading currency sign is set to 10dip, so it appears smaller than the price
        // digits.
        msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_list_mine_collect_title, listBean.getGoods_name());
        helper.setText(R.id.item_list_mine_collect_money, msp);
        helper.setText(R.id.item_list_mine_collect_tuanshu, listBean.getGoods_team_num() + "人团");
        // The host tells the two taps apart by view id, one to open a group and one to toggle the
        // collection.
        helper.addOnClickListener(R.id.item_list_mine_collect_kaituan_ll);
        helper.addOnClickListener( R.id.item_list_mine_collect_collect);
    }
}
