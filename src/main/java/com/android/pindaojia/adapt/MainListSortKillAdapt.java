/*
 * Renders flash-sale rows and picks one of three states by comparing the item's run_time with its
 * start and end times. Each bind sets the price texts and image first, then the branch for the
 * state decides which of the start area, time label and buy area is visible and what they say. For
 * example, with start 100 and end 200, a run time of 250 shows ended, 150 shows the live buy area
 * with its sold percentage, and 50 shows the start time as upcoming.
 */
package com.android.pindaojia.adapt;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.group.SortKillData;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainListSortKillAdapt extends BaseQuickAdapter<SortKillData.SortXianshiData.ListBean, BaseViewHolder> {

    public MainListSortKillAdapt(int layoutResId, List<SortKillData.SortXianshiData.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortKillData.SortXianshiData.ListBean listBean) {
        ((TextView) helper.getView(R.id.item_list_sort_kill_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ObjectUtils.photo2(mContext, listBean.getThumb(), (ImageView) helper.getView(R.id.item_list_sort_kill_img));
        // The team price starts with a yen sign so the span below can size just that sign.
        SpannableString msp = new SpannableString("￥" + listBean.getTeam_price());
        // Sets only the first character, the yen sign, to 13 density-independent pixels, leaving
        // the digits at the layout's size.
        msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_list_sort_kill_title, listBean.getName());
        helper.setText(R.id.item_list_sort_kill_after, msp);
        helper.setText(R.id.item_list_sort_kill_before, "￥" + listBean.getPrice());
        // Start and end times arrive as strings and must parse as int; a non-numeric value throws
        // NumberFormatException before any state is set.
        int endtime = Integer.parseInt(listBean.getEnd_time());
        int starttime = Integer.parseInt(listBean.getStart_time());
        int run_time = listBean.getRun_time();
        // 1 抢购结束
        if (run_time > endtime && run_time > starttime) {
            helper.setVisible(R.id.item_list_sort_kill_start_ll, true);
            helper.setVisible(R.id.item_list_sort_kill_time, true);
            helper.setVisible(R.id.item_list_sort_kill_kai_ll, false);
            helper.setText(R.id.item_list_sort_kill_time, "活动已结束");
            helper.setText(R.id.item_list_sort_kill_start_tv, "活动已结束");
            helper.setBackgroundRes(R.id.item_list_sort_kill_start_tv, R.drawable.corner_gray_bg);
        }
        // 2 开抢中
        else if (run_time > starttime && run_time < endtime){
            helper.setVisible(R.id.item_list_sort_kill_start_ll, false);
            helper.setVisible(R.id.item_list_sort_kill_time, false);
            helper.setVisible(R.id.item_list_sort_kill_kai_ll, true);
            helper.setText(R.id.item_list_sort_kill_progress_tv, "已售：" + listBean.getScale() + "%");
            helper.setProgress(R.id.item_list_sort_kill_progress, listBean.getScale());
            // At a scale of 100 the item is shown as sold out on gray, and no click listener is
            // added for the buy area.
            if (listBean.getScale() == 100) {
                helper.setText(R.id.item_list_sort_kill_kai, "已被抢完");
                helper.setBackgroundRes(R.id.item_list_sort_kill_kai, R.drawable.corner_gray_bg);
            } else {
                helper.setText(R.id.item_list_sort_kill_kai, "立即抢购");
                helper.setBackgroundRes(R.id.item_list_sort_kill_kai, R.drawable.corner_red_bg);
                // Registers the buy area as a clickable child only while stock remains, so the
                // adapter's child click callback can handle the purchase.
                helper.addOnClickListener(R.id.item_list_sort_kill_kai_ll);
            }

        }
//        3 即将开始
        else if (run_time < starttime) {
            helper.setVisible(R.id.item_list_sort_kill_start_ll, true);
            helper.setVisible(R.id.item_list_sort_kill_time, true);
            helper.setVisible(R.id.item_list_sort_kill_kai_ll, false);
            // Formats the start time string with a month, day, hour and minute pattern before the
            // start suffix is appended.
            String strendTime = ObjectUtils.getStrTime(listBean.getStart_time(), "MM月dd日 HH:mm");
            helper.setText(R.id.item_list_sort_kill_time, strendTime + "开抢");
            helper.setText(R.id.item_list_sort_kill_start_tv, "即将开始");
            helper.setBackgroundRes(R.id.item_list_sort_kill_start_tv, R.drawable.corner_kill_bg);
        }
    }
}
