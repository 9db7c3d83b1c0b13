/*
 * Binds one order per list row using the same view ids as the lottery list, showing the name,
 * quantity, status name, a "￥"-prefixed total and a thumbnail handed to ObjectUtils.photo. The
 * numeric status id selects which of five action panels shows. Status 110 is refined further by
 * the integer is_rate and refund fields. The action buttons, including the lottery result button,
 * are then registered as child click targets, so the hosting screen handles their taps through the
 * adapter's item-child click listener.
 */
package com.android.pindaojia.adapt;

import android.widget.ImageView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.member.OrderListData;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineOrderAdapt extends BaseQuickAdapter<OrderListData.MineOrderdata.MineOrderlistdata, BaseViewHolder> {

    public listMineOrderAdapt(int layoutResId, List<OrderListData.MineOrderdata.MineOrderlistdata> data) {
        super(layoutResId, data);
    }

    /**
     * Called on each bind of a recycled row, so each status branch sets all five panels and none
     * keeps its visibility from an earlier row. Unlike the lottery list, there is no status_order
     * override here, so the panel chosen by the switch is final.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListData.MineOrderdata.MineOrderlistdata mineChoujiangdata) {
        helper.setText(R.id.item_list_mine_dingdang_title,mineChoujiangdata.getName());
        helper.setText(R.id.shuliang,"数量："+mineChoujiangdata.getBuy_num());
        helper.setText(R.id.item_list_mine_dingdang_zhuangtai,mineChoujiangdata.getStatus_name());
        helper.setText(R.id.item_list_mine_dingdang_totalmoney,"￥"+mineChoujiangdata.getOrder_amount());

        // mContext is supplied by BaseQuickAdapter; the image view is taken from the row being
        // bound.
        ObjectUtils.photo(mContext,mineChoujiangdata.getThumb(),(ImageView) helper.getView(R.id.item_list_mine_dingdang_img));
        //状态
        switch (mineChoujiangdata.getStatus_id()) {
            // Status 100 shows only daifukuang, 102 shows only daishouhuo and 111 shows only
            // cancel. Ids 101, 112 and 113, and any other unlisted value, show only daifahuo.
            case 100:
                helper.setVisible(R.id.item_list_mine_dingdang_daifukuang_ll, true);
                helper.setVisible(R.id.item_list_mine_dingdang_daifahuo_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_daishouhuo_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_daipinjia_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_cancel_ll, false);
                break;
            case 101:
                helper.setVisible(R.id.item_list_mine_dingdang_daifukuang_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_daifahuo_ll, true);
                helper.setVisible(R.id.item_list_mine_dingdang_daishouhuo_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_daipinjia_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_cancel_ll, false);
                break;
            case 102:
                helper.setVisible(R.id.item_list_mine_dingdang_daifukuang_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_daifahuo_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_daishouhuo_ll, true);
                helper.setVisible(R.id.item_list_mine_dingdang_daipinjia_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_cancel_ll, false);
                break;
            // Status 110 shows the daipinjia panel only when is_rate is 0; any other is_rate, such
            // as 1, falls back to the daifahuo panel. The wuliu button is then shown only when
            // refund equals 1. It is set on every status-110 bind, whichever panel ended up
            // visible.
            case 110:
                if (mineChoujiangdata.getIs_rate() == 0) {
                    helper.setVisible(R.id.item_list_mine_dingdang_daifukuang_ll, false);
                    helper.setVisible(R.id.item_list_mine_dingdang_daifahuo_ll, false);
                    helper.setVisible(R.id.item_list_mine_dingdang_daishouhuo_ll, false);
                    helper.setVisible(R.id.item_list_mine_dingdang_daipinjia_ll, true);
                    helper.setVisible(R.id.item_list_mine_dingdang_cancel_ll, false);
                }else{
                    helper.setVisible(R.id.item_list_mine_dingdang_daifukuang_ll, false);
                    helper.setVisible(R.id.item_list_mine_dingdang_daifahuo_ll, true);
                    helper.setVisible(R.id.item_list_mine_dingdang_daishouhuo_ll, false);
                    helper.setVisible(R.id.item_list_mine_dingdang_daipinjia_ll, false);
                    helper.setVisible(R.id.item_list_mine_dingdang_cancel_ll, false);
                }

                if (mineChoujiangdata.getRefund() == 1){
                    helper.setVisible(R.id.daipinjia_wuliu,true);
                }else{
                    helper.setVisible(R.id.daipinjia_wuliu,false);
                }
                break;
            case 111:
                helper.setVisible(R.id.item_list_mine_dingdang_daifukuang_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_daifahuo_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_daishouhuo_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_daipinjia_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_cancel_ll, true);
                break;
            case 112:
                helper.setVisible(R.id.item_list_mine_dingdang_daifukuang_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_daifahuo_ll, true);
                helper.setVisible(R.id.item_list_mine_dingdang_daishouhuo_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_daipinjia_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_cancel_ll, false);
                break;
            case 113:
                helper.setVisible(R.id.item_list_mine_dingdang_daifukuang_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_daifahuo_ll, true);
                helper.setVisible(R.id.item_list_mine_dingdang_daishouhuo_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_daipinjia_ll, false);
                helper.setVisible(R.id.item_list_mine_dingdang_cancel_ll, false);
                break;
            // Catch-all for ids outside the listed cases, such as 103, giving the same layout as
            // 101.
            default:
                helper.setVisible(R.id.item_list_mine_dingdang_daifukuang_ll,false);
                helper.setVisible(R.id.item_list_mine_dingdang_daifahuo_ll,true);
                helper.setVisible(R.id.item_list_mine_dingdang_daishouhuo_ll,false);
                helper.setVisible(R.id.item_list_mine_dingdang_daipinjia_ll,false);
                helper.setVisible(R.id.item_list_mine_dingdang_cancel_ll,false);
                break;
        }

        // Registered on every bind, whether or not the button is visible. Taps reach the listener
        // given to setOnItemChildClickListener along with the tapped view and the row position, so
        // that listener must tell the buttons apart by view id.
        helper.addOnClickListener(R.id.daipinjia_pinjia);
        helper.addOnClickListener(R.id.daipinjia_wuliu);
        helper.addOnClickListener(R.id.daishouhuo_daifahuo_detail);
        helper.addOnClickListener(R.id.daishouhuo_daifahuo_lianximaijia);
        helper.addOnClickListener(R.id.daishouhuo_wuliu);
        helper.addOnClickListener(R.id.daishouhuo_queren);
        helper.addOnClickListener(R.id.daifukuang_pay);
        helper.addOnClickListener(R.id.daifukuang_canceldingdang);
        helper.addOnClickListener(R.id.item_list_mine_dingdang_lottery_result);
        helper.addOnClickListener(R.id.daipinjia_detele);
    }
}
