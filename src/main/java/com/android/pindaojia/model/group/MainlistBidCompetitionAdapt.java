/*
 * Binds bid-competition goods rows into a multi-type list and, at every fourth adapter position,
 * can open a section showing one thematic-activity entry as a nested list of its applied goods.
 * Only view type 0 is registered, so convert fills item_list_main rows. The insert section depends
 * on ta_insert and limitposition, which setTa_insert must set before rows bind, and on mcontext,
 * which only the FragmentActivity constructor sets. Tapping an insert's more link starts
 * BaseObject with that entry's id, and taps on four order buttons go to the base adapter's
 * child-click listener.
 */
package com.android.pindaojia.model.group;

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
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MainlistBidCompetitionAdapt extends BaseMultiItemQuickAdapter<BidCompetitionAGoodsListData.DataBean.ListBean, BaseViewHolder> {
    private FragmentActivity mcontext;
    private String type;
    /**
     * Thematic-activity entries; entry k feeds the insert shown at adapter position 4 * (k + 1).
     */
    private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert;
    /**
     * Highest adapter position that may show an insert, the entry count times four; it stays 0
     * until setTa_insert runs, which keeps every insert hidden.
     */
    private int limitposition;
    private int datasize;

    /**
     * Keeps the activity so insert rows can read the screen size and start activities.
     */
    public MainlistBidCompetitionAdapt(FragmentActivity context, ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert, List<BidCompetitionAGoodsListData.DataBean.ListBean> data, String type) {
        super(data);
        this.mcontext = context;
        this.type = type;
        this.ta_insert = ta_insert;
        addItemType(0, R.layout.item_list_main);
    }

    /**
     * Leaves mcontext and ta_insert null, so convert skips the whole insert logic for adapters
     * built this way.
     */
    public MainlistBidCompetitionAdapt(Context context, List<BidCompetitionAGoodsListData.DataBean.ListBean> data, String type) {
        super( data);
        this.type = type;
        addItemType(0, R.layout.item_list_main);
    }

    public ArrayList<MainThematicActivity_Insert.DataBean.ListBean> getTa_insert() {
        return ta_insert;
    }

    /**
     * Replaces the entries and recomputes the limit; a null list throws here. Example: 3 entries
     * give limitposition 12, so positions 4, 8 and 12 get inserts and 16 does not.
     */
    public void setTa_insert(ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert) {
        this.ta_insert = ta_insert;
        limitposition = ta_insert.size()*4;
    }

    @Override
    protected void convert(BaseViewHolder holder, BidCompetitionAGoodsListData.DataBean.ListBean mainlistdata) {
        // Only type 0 is handled; any other view type leaves the holder unbound.
        switch (holder.getItemViewType()) {
            case 0:
                ((TextView) holder.getView(R.id.item_list_sort_aa_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ObjectUtils.photo2(mContext, mainlistdata.getThumb(), (ImageView) holder.getView(R.id.main_list_item_image));

                holder.setText(R.id.main_list_item_tuannumber, mainlistdata.getTeam_num() + "人团");

                holder.setText(R.id.ll_start_soon_num, mainlistdata.getTeam_num() + "人团");
                holder.setText(R.id.ll_free_num, mainlistdata.getTeam_num() + "人团");

                holder.setText(R.id.main_list_item_alltuannumber2, "已团" + mainlistdata.getTeam_num() + "件");

                String price1 = mainlistdata.getTeam_price();

                SpannableString msp = new SpannableString("￥" + price1);
                // The first character, the currency sign, is drawn at 13 dp while the rest keeps
                // the TextView's own size.
                msp.setSpan(new AbsoluteSizeSpan(13,true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.main_list_item_money_after,msp);

                Integer.parseInt(mainlistdata.getC_time());

                holder.setText(R.id.title_type, "首页竞价");
                holder.setText(R.id.main_list_item_title, "            " + mainlistdata.getName());

                // Adapter position decides whether this row carries an insert; position 8, for
                // example, maps to ta_insert index 8 / 4 - 1 = 1.
                int taposition = holder.getAdapterPosition();
                MyLog.e("charuposition", "" + taposition);
                MyLog.e("limitposition","" + limitposition);
                // False when mcontext is null, so rows from the second constructor neither show
                // nor hide the insert section.
                if (mcontext instanceof FragmentActivity) {
                    // every fourth row shows a thematic activity insert
                    if (taposition > 0 && taposition%4 == 0 && taposition <= limitposition) {
                        holder.getView(R.id.ll_tainsert).setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the progress view's space in insert
                        // rows.
                        holder.getView(R.id.progress_hot).setVisibility(View.INVISIBLE);


                        TextView more_tv = holder.getView(R.id.more_tv);
                        NestFullListView tabrow = holder.getView(R.id.grid);


                        final DisplayMetrics metrics = new DisplayMetrics();
                        mcontext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        // Each nested item gets half the screen width and its parent's full
                        // height; this one params object is shared by every item in the row.
                        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels / 2, LinearLayout.LayoutParams.MATCH_PARENT);

                        MyLog.e("listid" , "" + ta_insert.get(taposition / 4-1).getId());
                        // Binds the apply_list of the matching entry; positions 4, 8 and 12 read
                        // indexes 0, 1 and 2.
                        tabrow.setAdapter(new NestFullListViewAdapter<MainThematicActivity_Insert.DataBean.ListBean.ApplyBean>(R.layout.list_main_hor_adapter, ta_insert.get((taposition / 4)-1).getApply_list()) {
                            @Override
                            public void onBind(int position, final MainThematicActivity_Insert.DataBean.ListBean.ApplyBean testBean, NestFullViewHolder holder) {
                                holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                                ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                                String price1 = testBean.getTeam_price();

                                SpannableString msp = new SpannableString("￥" + price1);
                                // Same currency-sign sizing as the main row, but at 10 dp.
                                msp.setSpan(new AbsoluteSizeSpan(10,true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                ((TextView) holder.getView(R.id.item_grid_detail_like_number_after)).setText(msp);
                                // The struck-through original price next to the team price above.
                                holder.setText(R.id.item_grid_detail_like_number_before, "￥" + testBean.getPrice());
                                holder.setText(R.id.item_grid_detail_like_title, testBean.getName());
                                ObjectUtils.photo2( mcontext, testBean.getImg_cover(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
                            }
                        });
                        tabrow.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                            @Override
                            public void onItemClick(NestFullListView nestFullListView, View view, int pos) {

                            }
                        });
                        more_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mcontext, BaseObject.class);
                                // taposition was captured when this row was bound, so the id sent
                                // belongs to the entry shown in it.
                                intent.putExtra("need_id", ta_insert.get(taposition / 4-1).getId());
                                intent.putExtra("title", "专题活动");
                                mcontext.startActivity(intent);
                            }
                        });
                    } else {
                        // Collapses the section in rows that are not insert positions, including
                        // recycled views that showed one earlier.
                        holder.getView(R.id.ll_tainsert).setVisibility(View.GONE);
                    }
                }

                // Registers these ids with the base adapter so taps on them reach its item-child
                // click listener instead of the row click.
                holder.addOnClickListener(R.id.main_list_item_go_kai)
                        .addOnClickListener(R.id.ll_free)
                        .addOnClickListener(R.id.ll_start_soon)
                        .addOnClickListener(R.id.ll_result);
                break;
        }
    }
}
