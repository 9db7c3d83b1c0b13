/*
 * Binds the home-page product list, where each row uses one of two layouts picked by its item
 * type. Type 0 rows are full list cards, and type 1 rows are compact grid cards. For a type 0
 * card, the `type` string chosen at construction decides which labels, prices and status panels
 * are shown. When the adapter is built with a FragmentActivity and a topic list, certain adapter
 * positions also show an embedded topic-activity block. That block has its own horizontal nested
 * list, and its click handlers open a goods detail page or a topic page. `setTa_insert` must be
 * called to set the topic list and the position limit that the insert check in `convert` relies
 * on.
 */
package com.android.pindaojia.adapt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.model.group.MainList;
import com.android.pindaojia.model.group.MainThematicActivity_Insert;
import com.android.pindaojia.pojo.WidthHeighGlidePojo;
import com.android.pindaojia.utils.CommonUtils;
import com.android.pindaojia.utils.DisplayUtil;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

/*
首页 和 item  适配器
 */
public class MainlistAdapt extends BaseMultiItemQuickAdapter<MainList.MainListdata.Mainlistdata, BaseViewHolder> {
    /**
     * Target image size for grid cards. It is built only by the first constructor when type is
     * "2", and stays null otherwise, in which case grid images keep their layout size.
     */
    public WidthHeighGlidePojo pojo = null;
    private String type;
    /**
     * Set only by the second constructor. It stays null after the first constructor, so the
     * topic-insert block in `convert` is skipped for that kind of adapter.
     */
    private FragmentActivity mcontext;
    private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert;//embed 插入的专题活动
    /**
     * The context is cast to Activity when type is "2", so a non-Activity context fails for that
     * type.
     */
    public MainlistAdapt(Context context, List<MainList.MainListdata.Mainlistdata> data, String type) {
        super(data);
        this.type = type;
        if ("2".equals(type)) {
            // The width is half the window width minus 10dp in pixels. For example, a 1080 px wide
            // window at density 3 gives 540 - 30 = 510 px.
            this.pojo = new WidthHeighGlidePojo(1, DisplayUtil.getWindowWidth((Activity) context) / 2 - DisplayUtil.dip2px(context, 10.0F));//获取屏幕的宽 设置 图片view的高度
        } else {
            this.pojo = null;
        }
        // Item type values map to layouts; the item model supplies the type that
        // BaseMultiItemQuickAdapter uses to pick one.
        addItemType(0, R.layout.item_list_main);
        addItemType(1, R.layout.item_grid_detail_like);
    }
    /**
     * Used when topic activities are inserted between rows. It does not set `pojo` or
     * `limitposition`, so the grid images are not resized and `setTa_insert` still has to be
     * called.
     */
    public MainlistAdapt(FragmentActivity context,ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert, List<MainList.MainListdata.Mainlistdata> data, String type) {
        super(data);
        this.mcontext=context;
        this.type = type;
        this.ta_insert=ta_insert;
        addItemType(0, R.layout.item_list_main);
        addItemType(1, R.layout.item_grid_detail_like);
    }

    public ArrayList<MainThematicActivity_Insert.DataBean.ListBean> getTa_insert() {
        return ta_insert;
    }

    /**
     * Each topic takes one slot every four positions, so the highest position allowed to show an
     * insert is size × 4. For example, 3 topics give a limit of 12.
     */
    public void setTa_insert(ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert) {
        this.ta_insert = ta_insert;
        limitposition=ta_insert.size()*4;
    }
    /**
     * Written only by `setTa_insert`, and read in `convert` to stop showing inserts past the last
     * topic.
     */
    private int limitposition;
    private int datasize;
    @Override
    protected void convert(BaseViewHolder helper, MainList.MainListdata.Mainlistdata item) {
        switch (helper.getItemViewType()) {
            case 0:
                TextView item_list_sort_aa_before = helper.getView(R.id.item_list_sort_aa_before);
                // `setFlags` replaces the whole flag set of the paint, leaving strike-through as
                // its only flag.
                item_list_sort_aa_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ImageView img = helper.getView(R.id.main_list_item_image);
                ObjectUtils.photo2(mContext, item.getThumb(), img);
                helper.setText(R.id.main_list_item_count, item.getDiscount_price() + "折");
                helper.setText(R.id.main_list_item_tuannumber, item.getTeam_num() + "人团");
                helper.setText(R.id.ll_start_soon_num, item.getTeam_num() + "人团");
                helper.setText(R.id.ll_free_num, item.getTeam_num() + "人团");
                helper.setText(R.id.main_list_item_alltuannumber2, "已团" + item.getTeam_people_num() + "件");
                String price1 = item.getTeam_price();
                SpannableString msp = new SpannableString("￥" + price1);
                // Only the first character, the currency sign, is sized to 13dip; the rest of the
                // price keeps the TextView's own size.
                msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.main_list_item_money_after, msp);

                // The times arrive as numeric strings. `parseInt` throws on a non-numeric value or
                // on one that does not fit in an int.
                int endtime = Integer.parseInt(item.getEnd_time());
                int starttime = Integer.parseInt(item.getStart_time());
                int run_time = item.getRun_time();
                helper.setText(R.id.main_list_item_title, item.getName());
                // `type` picks the card variant: "3" is a trial, "6" is a lottery, "7" is a
                // group-split (AA) price, and any other value just shows the open-group button.
                switch (type) {
                    case "3"://试用

                        helper.setText(R.id.main_list_item_count, "试用");
                        helper.setVisible(R.id.item_list_sort_lottory_time, true);
                        String strendTime = ObjectUtils.getStrTime(item.getEnd_time(), "MM月dd日 HH:mm");
                        helper.setText(R.id.item_list_sort_lottory_time, "截止时间" + strendTime);
                        helper.setVisible(R.id.main_list_item_stock, true);
                        // The branches test the order of run_time against the start and end times.
                        // If run_time equals starttime or endtime, no branch runs, so the panels
                        // keep whatever visibility the recycled view had before.
                        if (run_time > endtime && run_time > starttime) {//活动已经结束
                            helper.setText(R.id.main_list_item_stock, "活动已经结束");
                            helper.setVisible(R.id.ll_result, true);
                            helper.setVisible(R.id.ll_free, false);
                            helper.setVisible(R.id.ll_start_soon, false);
                        } else if (run_time > starttime && run_time < endtime) {//活动开始
                            helper.setText(R.id.main_list_item_stock, "限量" + item.getLuck_num() + "件");
                            helper.setVisible(R.id.ll_result, false);
                            helper.setVisible(R.id.ll_free, true);
                            helper.setVisible(R.id.ll_start_soon, false);
                        } else if (run_time < starttime) {//活动未开始
                            helper.setText(R.id.main_list_item_stock, "限量" + item.getLuck_num() + "件");
                            helper.setVisible(R.id.ll_result, false);
                            helper.setVisible(R.id.ll_free, false);
                            helper.setVisible(R.id.ll_start_soon, true);
                        }
                        // For trials, this view shows the struck-through original price in place
                        // of the "已团" count set earlier.
                        helper.setText(R.id.main_list_item_alltuannumber2, "￥" + item.getPrice());
                        TextView main_list_item_alltuannumber2 = helper.getView(R.id.main_list_item_alltuannumber2);
                        main_list_item_alltuannumber2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        break;
                    case "6"://抽奖
                        helper.setText(R.id.main_list_item_count, "抽奖");
                        helper.setVisible(R.id.item_list_sort_lottory_time, true);
                        String strendTime6 = ObjectUtils.getStrTime(item.getEnd_time(), "MM月dd日 HH:mm");
                        helper.setText(R.id.item_list_sort_lottory_time, "截止时间" + strendTime6);
                        if (run_time > endtime && run_time > starttime) {//活动已经结束
                            helper.setVisible(R.id.ll_result, true);
                            helper.setVisible(R.id.main_list_item_go_kai, false);
                            helper.setVisible(R.id.ll_start_soon, false);
                        } else if (run_time > starttime && run_time < endtime) {//活动开始
                            helper.setVisible(R.id.ll_result, false);
                            helper.setVisible(R.id.main_list_item_go_kai, true);
                            helper.setVisible(R.id.ll_start_soon, false);
                        } else if (run_time < starttime) {//活动未开始
                            helper.setVisible(R.id.ll_result, false);
                            helper.setVisible(R.id.main_list_item_go_kai, false);
                            helper.setVisible(R.id.ll_start_soon, true);
                        }
                        helper.setText(R.id.main_list_item_alltuannumber2, "￥" + item.getPrice());
                        TextView main_list_item_alltuannumber26 = helper.getView(R.id.main_list_item_alltuannumber2);
                        main_list_item_alltuannumber26.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        break;
                    case "7"://AA

                        // For AA cards, the normal price row is swapped for the split-price row.
                        helper.setVisible(R.id.ll_price_aa, true);
                        helper.setVisible(R.id.main_list_item_go_kai, true);
                        helper.setVisible(R.id.ll_price_normal, false);
                        SpannableString msp_aa = new SpannableString("￥" + item.getTeam_price());
                        msp_aa.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.item_list_sort_aa_total, msp_aa);
                        helper.setText(R.id.item_list_sort_aa_before, "￥" + item.getPrice());
                        helper.setText(R.id.item_list_sort_aa_tuanshu2, item.getTeam_num() + "人团总价:");
                        // The per-person share is the team price divided by the team size, rounded
                        // to 2 decimals by `ObjectUtils.div`. For example, a price of "60" with a
                        // team of "3" gives 20.0.
                        double v = Double.parseDouble(price1);
                        int tuan = Integer.parseInt(item.getTeam_num());
                        String price2 = ObjectUtils.div(v, tuan, 2) + "";
                        // A whole-number result such as "20.0" is cut to "20", so the text reads
                        // "每人20元".
                        String[] split = price2.split("\\.");
                        if (split[1].equals("0")) {
                            price2 = split[0];
                        }
                        helper.setText(R.id.item_list_sort_aa_after, "每人" + price2 + "元");
                        break;
                    default:
                        helper.setVisible(R.id.main_list_item_go_kai, true);
                        break;
                }

                // The position is captured at bind time, and the click listeners below use this
                // captured value to find the topic.
                final int taposition = helper.getAdapterPosition();
                // This test is false when `mcontext` is null, which is the case for the first
                // constructor.
                if (mcontext instanceof FragmentActivity) {
                    // Every fourth position up to the limit shows topic number taposition / 4 - 1.
                    // For example, with 3 topics, positions 4, 8 and 12 show topics 0, 1 and 2.
                    if (taposition%4==0&&taposition<=limitposition) {
                        helper.getView(R.id.ll_tainsert).setVisibility(View.VISIBLE);
                        helper.getView(R.id.progress_hot).setVisibility(View.INVISIBLE);
                        TextView more_tv = helper.getView(R.id.more_tv);
                        TextView hotactivity_title = helper.getView(R.id.hotactivity_title);
                        hotactivity_title.setText(ta_insert.get(taposition/4-1).getName());
                        NestFullListView tabrow = helper.getView(R.id.grid);
                        DisplayMetrics metrics = new DisplayMetrics();
                        mcontext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        // Each nested item is half the screen wide, so two items fill one screen
                        // width.
                        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels / 2, LinearLayout.LayoutParams.MATCH_PARENT);
                        // The nested list is given a new adapter on every bind, holding the apply
                        // list of the topic for this position.
                        tabrow.setAdapter(new NestFullListViewAdapter<MainThematicActivity_Insert.DataBean.ListBean.ApplyBean>(R.layout.list_main_hor_adapter, ta_insert.get(taposition/4-1).getApply_list()) {
                            @Override
                            public void onBind(int pos, MainThematicActivity_Insert.DataBean.ListBean.ApplyBean testBean, NestFullViewHolder holder) {

                                holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                                TextView item_grid_detail_like_number_before = holder.getView(R.id.item_grid_detail_like_number_before);
                                // Unlike the outer cards, this keeps anti-aliasing alongside the
                                // strike-through, because `setFlags` overwrites every flag it is
                                // not given.
                                item_grid_detail_like_number_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                String price1 = testBean.getTeam_price();
                                SpannableString msp = new SpannableString("￥" + price1);
                                msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                TextView item_grid_detail_like_number_after = holder.getView(R.id.item_grid_detail_like_number_after);
                                item_grid_detail_like_number_after.setText(msp);
                                holder.setText(R.id.item_grid_detail_like_number_before, "￥" + testBean.getPrice());
                                holder.setText(R.id.item_grid_detail_like_title, testBean.getName());
                                ImageView img = holder.getView(R.id.item_grid_detail_like_img);
                                ObjectUtils.photo2(mcontext, testBean.getImg_cover(), img);

                            }
                        });
                        tabrow.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                            @Override
                            public void onItemClick(NestFullListView nestFullListView, View view, int pos) {
                                // `pos` indexes the apply list of the same topic that was bound
                                // above, so the tapped item's goods id opens its detail page.
                                ObjectUtils.ToDetailActivity(mcontext, 1, ta_insert.get(taposition/4-1).getApply_list().get(pos).getGoods_id(), "");
                            }
                        });

                        more_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the topic page, passing the topic id as "need_id" together
                                // with a fixed title.
                                Intent intent = new Intent(mcontext, BaseObject.class);
                                intent.putExtra("need_id", ta_insert.get(taposition/4-1).getId());
                                intent.putExtra("title", "专题活动");
                                mcontext.startActivity(intent);
                            }
                        });
                    } else {
                        // Rows that are not insert positions hide the block, so a recycled view
                        // does not keep another row's topic.
                        helper.getView(R.id.ll_tainsert).setVisibility(View.GONE);
                    }
                }
                // These child views are reported through the adapter's item-child click callback,
                // so the host decides what a tap on each one does.
                helper.addOnClickListener(R.id.main_list_item_go_kai).addOnClickListener(R.id.ll_free).addOnClickListener(R.id.ll_start_soon).addOnClickListener(R.id.ll_result);


                break;
            //点赞的商品
            case 1:
                // Grid card: the team price, the struck-through original price and the join count.
                TextView item_grid_detail_like_number_before = helper.getView(R.id.item_grid_detail_like_number_before);
                item_grid_detail_like_number_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                helper.setText(R.id.item_grid_detail_like_title, item.getName());
                helper.setText(R.id.item_grid_detail_like_number_after, "￥" + item.getTeam_price());
                helper.setText(R.id.item_grid_detail_like_number_before, "￥" + item.getPrice());
                helper.setText(R.id.item_grid_detail_like_tuanshu, item.getTeam_people_num() + "人参团");
                ImageView img1 = helper.getView(R.id.item_grid_detail_like_img);
                // The image is resized only when `pojo` exists, which means the first constructor
                // with type "2".
                if (pojo != null) {
                    CommonUtils.SetViewWidthH(pojo, img1);
                }
                ObjectUtils.photo2(mContext, item.getThumb(), img1);

                break;
        }
    }

}
