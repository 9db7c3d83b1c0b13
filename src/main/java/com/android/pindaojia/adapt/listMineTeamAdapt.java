/*
 * Binds one team entry per list row, showing its name, its team size followed by "人团", its status
 * name and its "￥"-prefixed sell price, plus a thumbnail handed to ObjectUtils.photo. The
 * status_common string decides which of four buttons show. All four are registered as child click
 * targets, so the hosting screen handles their taps through the adapter's item-child click
 * listener.
 */
package com.android.pindaojia.adapt;

import android.widget.ImageView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.member.TeamListData;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineTeamAdapt extends BaseQuickAdapter<TeamListData.MineTuanData.MineTuandata, BaseViewHolder> {

    public listMineTeamAdapt(int layoutResId, List<TeamListData.MineTuanData.MineTuandata> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamListData.MineTuanData.MineTuandata mineTuandata) {
        helper.setText(R.id.item_list_mine_tuan_title,mineTuandata.getName());
        helper.setText(R.id.item_list_mine_tuan_tuanshu,mineTuandata.getTeam_num()+"人团");
        helper.setText(R.id.item_list_mine_tuan_tuanzhuangtai,mineTuandata.getStatus_name());
        helper.setText(R.id.item_list_mine_tuan_totalmoney,"￥"+mineTuandata.getSell_price());

        ObjectUtils.photo(mContext,mineTuandata.getThumb(),(ImageView) helper.getView(R.id.item_list_mine_tuan_img));

        switch (mineTuandata.getStatus_common()) {
            // Status "1" always shows the invaite button and hides pintuandetail. When isIssue is
            // true it adds dingdangdetail and hides update; when false it shows update and hides
            // dingdangdetail. status_common must be non-null, because a switch on a null String
            // throws NullPointerException.
            case "1":
                if (mineTuandata.isIssue()){
                    helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                    helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, false);
                    helper.setVisible(R.id.item_list_mine_tuan_invaite,true);
                    helper.setVisible(R.id.item_list_mine_tuan_update,false);
                }else{
                    helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, false);
                    helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, false);
                    helper.setVisible(R.id.item_list_mine_tuan_invaite,true);
                    helper.setVisible(R.id.item_list_mine_tuan_update,true);
                }
                break;
            // Statuses "2" and "10", and every value not listed, give the same layout: both detail
            // buttons shown, and invaite and update hidden. Each branch sets all four buttons so
            // that a recycled row keeps none of its old state.
            case "2":
                helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_invaite,false);
                helper.setVisible(R.id.item_list_mine_tuan_update,false);
                break;
            case "10":
                helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_invaite,false);
                helper.setVisible(R.id.item_list_mine_tuan_update,false);
                break;
            default:
                helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_invaite,false);
                helper.setVisible(R.id.item_list_mine_tuan_update,false);
                break;
        }

        // Registered on every bind, even for buttons hidden by the branch above. Taps reach the
        // listener set with setOnItemChildClickListener along with the tapped view and the row
        // position.
        helper.addOnClickListener(R.id.item_list_mine_tuan_invaite);
        helper.addOnClickListener(R.id.item_list_mine_tuan_update);
        helper.addOnClickListener(R.id.item_list_mine_tuan_dingdangdetail);
        helper.addOnClickListener(R.id.item_list_mine_tuan_pintuandetail);
    }
}
