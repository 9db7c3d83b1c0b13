/*
 * Binds one cash record per list row, showing its add time and status name as given and its amount
 * prefixed with "￥". Nothing is computed here, so any formatting of the time or amount must
 * already be present in the model values.
 */
package com.android.pindaojia.adapt;

import com.android.pindaojia.R;
import com.android.pindaojia.model.member.CashRecordData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineMoneyRecordAdapt extends BaseQuickAdapter<CashRecordData.DataBean.ListBean, BaseViewHolder> {

    public listMineMoneyRecordAdapt(int layoutResId, List<CashRecordData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashRecordData.DataBean.ListBean listBean) {
        helper.setText(R.id.item_list_mine_money_record_time,listBean.getAddtime());
        helper.setText(R.id.item_list_mine_money_record_price,"￥"+listBean.getAmount());
        helper.setText(R.id.item_list_mine_money_record_stauts,listBean.getStatus_name());
    }
}
