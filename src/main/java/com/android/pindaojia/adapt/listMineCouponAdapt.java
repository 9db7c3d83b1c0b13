/*
 * Binds one coupon per list row, showing its title, its amount prefixed with "￥", and a validity
 * range built from the start and end times formatted as yyyy-MM-dd. When the end time is "0", a
 * fixed unlimited-validity text replaces the range. The status string given at construction
 * applies to every row, so one adapter instance styles a whole list the same way; status "1"
 * selects the normal background and the orange and dark text colours.
 */
package com.android.pindaojia.adapt;

import android.graphics.Color;

import com.android.pindaojia.R;
import com.android.pindaojia.model.member.CouponListData;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineCouponAdapt extends BaseQuickAdapter<CouponListData.Mineyouhuiquandata, BaseViewHolder> {

    /**
     * Shared by all rows and read on every bind; it must be non-null, because a switch on a null
     * String throws NullPointerException inside convert.
     */
    private String status;
    public listMineCouponAdapt(int layoutResId, List<CouponListData.Mineyouhuiquandata> data,String status) {
        super(layoutResId, data);
        this.status=status;
    }

    /**
     * BaseQuickAdapter calls this for each row it binds, and rows are recycled, so every text
     * field is set again here to keep a reused row from showing the previous coupon's values.
     */
    @Override
    protected void convert(BaseViewHolder helper, CouponListData.Mineyouhuiquandata mineyouhuiquandata) {
        String start= ObjectUtils.getStrTime(mineyouhuiquandata.getB_start_time(),"yyyy-MM-dd");
        String end= ObjectUtils.getStrTime(mineyouhuiquandata.getB_end_time(),"yyyy-MM-dd");
        // An end time of exactly "0" shows the unlimited-validity text, and the start and end
        // strings formatted above go unused; any other value shows the range in the shape
        // yyyy-MM-dd--yyyy-MM-dd. The end-time getter must return non-null, since equals is called
        // on it.
        if (mineyouhuiquandata.getB_end_time().equals("0")){
            helper.setText(R.id.item_list_mine_youhuiquan_tv3,"有效期不限");
        }else{
            helper.setText(R.id.item_list_mine_youhuiquan_tv3,start+"--"+end);
        }
        helper.setText(R.id.item_list_mine_youhuiquan_tv1,mineyouhuiquandata.getB_title());

        helper.setText(R.id.item_list_mine_youhuiquan_img,"￥"+mineyouhuiquandata.getB_amount());

        switch (status){
            case "1":
                helper.setBackgroundRes(R.id.ll_noused,R.mipmap.mine_youhuiquan_bg);
                helper.setTextColor(R.id.item_list_mine_youhuiquan_tv1, Color.parseColor("#fca242"));
                helper.setTextColor(R.id.item_list_mine_youhuiquan_tv2, Color.parseColor("#333333"));
                helper.setTextColor(R.id.item_list_mine_youhuiquan_tv3, Color.parseColor("#333333"));
                helper.setTextColor(R.id.item_list_mine_youhuiquan_img, Color.parseColor("#fca242"));
                helper.setTextColor(R.id.dianpuquan, Color.parseColor("#fca242"));
                break;
            case "2|3":
                helper.setBackgroundRes(R.id.ll_noused,R.mipmap.mine_youhuiquan_bg_used);
                helper.setTextColor(R.id.item_list_mine_youhuiquan_tv1, Color.parseColor("#5A5A5A"));
                helper.setTextColor(R.id.item_list_mine_youhuiquan_tv2, Color.parseColor("#5A5A5A"));
                helper.setTextColor(R.id.item_list_mine_youhuiquan_tv3, Color.parseColor("#5A5A5A"));
                helper.setTextColor(R.id.item_list_mine_youhuiquan_img, Color.parseColor("#5A5A5A"));
                helper.setTextColor(R.id.dianpuquan, Color.parseColor("#5A5A5A"));
                break;
        }

    }
}
