/*
 * Binds one cash entry per list row, writing its source, description and time as given, and its
 * total and commission each prefixed with "￥". No formatting or rounding happens here, so values
 * appear exactly as the model returns them, and a null value would show as the text null.
 */
package com.android.pindaojia.adapt;

import com.android.pindaojia.R;
import com.android.pindaojia.model.member.CashData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineMoneyAdapt extends BaseQuickAdapter<CashData.DataBean.ListBean, BaseViewHolder> {

    public listMineMoneyAdapt(int layoutResId, List<CashData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashData.DataBean.ListBean listBean) {
        helper.setText(R.id.item_list_mine_money_from,listBean.getWhereFrom());
        helper.setText(R.id.item_list_mine_money_tip,listBean.getDesc());
        helper.setText(R.id.item_list_mine_money_time,listBean.getAddtime());
        helper.setText(R.id.item_list_mine_money_price,"￥"+listBean.getTotal());
        helper.setText(R.id.item_list_mine_money_c,"￥"+listBean.getCommission());

    }
}
