/*
 * Binds refund-order rows: goods title, quantity, status name, amount paid and thumbnail. Three
 * action buttons are registered for the host's child-click callback. The apply button's visibility
 * and label come from the order's status, shipping state and type.
 */
package com.android.pindaojia.adapt;

import android.widget.ImageView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.member.OrderRefoundData;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMinOrderRefundAdapt extends BaseQuickAdapter<OrderRefoundData.DataBean.ListBean, BaseViewHolder> {
    public listMinOrderRefundAdapt(int layoutResId, List<OrderRefoundData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefoundData.DataBean.ListBean listBean) {

        helper.setText(R.id.item_list_mine_dingdang_title, listBean.getGoods_name());//商品的标题
        helper.setText(R.id.shuliang, "数量：" + listBean.getBuy_num());//商品的数量
        helper.setText(R.id.item_list_mine_dingdang_zhuangtai, listBean.getStatus_name());//商品的状态
        helper.setText(R.id.item_list_mine_dingdang_totalmoney, "￥" + listBean.getOrder_amount());//商品的实付总价
        ImageView img = helper.getView(R.id.item_list_mine_dingdang_img);
        ObjectUtils.photo(mContext, listBean.getGoods_thumb(), img);
        // The refund action row is made visible on every bind.
        helper.setVisible(R.id.item_list_mine_dingdang_refound_ll, true);
        //点击申请退货、联系商家、查看详情
        helper.addOnClickListener(R.id.item_list_mine_dingdang_refound_apply);
        // Apply, contact and detail taps all go to the host through the adapter's child-click
        // callback.
        helper.addOnClickListener(R.id.item_list_mine_dingdang_refound_contact);
        helper.addOnClickListener(R.id.item_list_mine_dingdang_refound_detail);
        //申请退货按钮的显示与文字

        if (listBean.getStatus() == 10 && listBean.getStatus_shipping() == 0 && listBean.getType() == 2) {//未发货
            helper.setVisible(R.id.item_list_mine_dingdang_refound_apply, true);
            helper.setText(R.id.item_list_mine_dingdang_refound_apply, "退货");

        }
        else if (listBean.getStatus() == 10 && listBean.getStatus_shipping()==1 && listBean.getType() == 2) {
            // The same status and type as the branch above, but with shipping state 1, show the
            // return information instead of a fresh return.
            helper.setVisible(R.id.item_list_mine_dingdang_refound_apply, true);
            helper.setText(R.id.item_list_mine_dingdang_refound_apply, "退货信息");

        }
        else if (listBean.getStatus() == 2) {//申请
            // Status 2 offers a new application. This check comes after the status-10 checks, so
            // it applies only when those do not match.
            helper.setVisible(R.id.item_list_mine_dingdang_refound_apply, true);
            helper.setText(R.id.item_list_mine_dingdang_refound_apply, "再次申请");
        }
        else {
            // Every other combination hides the button. Because each bind sets it again, a
            // recycled row never keeps a stale label.
            helper.setVisible(R.id.item_list_mine_dingdang_refound_apply, false);
        }
    }
}
