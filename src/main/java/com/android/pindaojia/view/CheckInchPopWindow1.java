/*
 * A bottom popup for choosing one value in each of up to four specification rows for a product,
 * setting a quantity and opening PayActivity. The constructor builds one row per sp_arr entry,
 * collects the distinct values of each row from the goods items into lists, and shows a starting
 * price, thumbnail and total stock. The listener classes type1 to type4 store the choice for rows
 * 0 to 3 in mSizeResult, mColorResult, m3Result and m4Result, and enable only the values in other
 * rows that occur together with that choice. Once the other rows are set, a listener finds the
 * matching item and passes it to getResult2Show, which sets sumstock and spec. onClick uses those
 * fields to gate the quantity buttons and checkout, and setData must be called beforehand to pick
 * which extras are sent.
 */
package com.android.pindaojia.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.PayActivity;
import com.android.pindaojia.model.detail.MainDetail;
import com.android.pindaojia.model.detail.ShareDetail;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.detail.SingleSelectCheckBoxs;

import java.util.ArrayList;
import java.util.List;

public class CheckInchPopWindow1 implements PopupWindow.OnDismissListener, View.OnClickListener {
    private PopupWindow popupWindow;
    private Context context;
    /**
     * Quantity, stock, price and chosen-spec labels; pop_num holds the quantity as text and is
     * parsed again on every click.
     */
    private TextView ok_tv, pop_add, pop_reduce, pop_num, pop_del, inventory_tv, real_price_tv, has_choose_tv;//弹框上面的控件文字
    private TextView[] toolsTextViews;
    private ImageView iv_adapter_grid_pic;
    private String spec;

    /**
     * Inflated row views, one per specification row, in the same order as sp_arr.
     */
    private View[] views;
    /**
     * One single-select box per specification row; index i belongs to lists[i] and to select index
     * i.
     */
    private SingleSelectCheckBoxs[] sscb_colors;
    /**
     * Distinct spec values per row, in first-seen order across the goods items; lists.length is
     * the row count that every branch below tests.
     */
    private ArrayList[] lists;
    private final int ADDORREDUCE = 1;
    /**
     * Total stock of all goods items, shown whenever no single item is matched.
     */
    int sum = 0;
    /**
     * Goods items from the info. Each item's spec_array is read by row index, so it needs at least
     * lists.length entries.
     */
    private List<MainDetail.DataBean.GoodsItemBean> mSubDetailData = new ArrayList<>();
    /**
     * Chosen row values: null means the row is not chosen yet, and "" marks a row that does not
     * exist for this product. Because "" is not null, the completeness checks in onClick pass for
     * missing rows.
     */
    private String mSizeResult = null;
    private String mColorResult = null;
    private ArrayList<String> mData = new ArrayList<>();
    private String m3Result = null;
    private String m4Result = null;
    /**
     * Stock of the matched item. It stays 0 until a full match is found, and 0 blocks the quantity
     * buttons and checkout.
     */
    private int sumstock;
    /**
     * Checkout mode set through setData; it selects which typeid is put on the PayActivity intent.
     */
    private int mWhich;
    private int dex;
    private ShareDetail mInfo;
    private String common_id,detailid,option;
    /**
     * Price mode: 1 shows getPrice, any other value shows getTeam_price.
     */
    private int check;
    /**
     * Fixed row indices used by the listeners: row 0 is read through mSizeResult, row 1 through
     * mColorResult, and rows 2 and 3 through m3Result and m4Result.
     */
    int select0 = 0, select1 = 1,select2 = 2,select3 = 3;

    /**
     * @param context 上下文
     * @param info    数据
     */
    public CheckInchPopWindow1(Context context, ShareDetail info, String common_id, String detailid, int check, String option) {
        // The info must be stored before showToolsView runs, because that method sizes every array
        // from mInfo's sp_arr.
        this.context = context;
        this.mInfo = info;
        this.common_id = common_id;
        this.detailid = detailid;
        this.check = check;
        this.option = option;
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_detail, null);
        // Builds the rows and allocates lists and sscb_colors. The collecting loop and the setData
        // calls below index into these arrays, so this call must come first.
        showToolsView(view);
        ok_tv = (TextView) view.findViewById(R.id.ok_tv);
        pop_add = (TextView) view.findViewById(R.id.pop_add);
        pop_reduce = (TextView) view.findViewById(R.id.pop_reduce);
        pop_num = (TextView) view.findViewById(R.id.pop_num);
        // Quantity starts at 1. The reduce button never goes below that value.
        pop_num.setText("1");
        pop_del = (TextView) view.findViewById(R.id.pop_del);
        inventory_tv = (TextView) view.findViewById(R.id.inventory_tv);
        real_price_tv = (TextView) view.findViewById(R.id.real_price_tv);
        has_choose_tv = (TextView) view.findViewById(R.id.has_choose_tv);
        iv_adapter_grid_pic = (ImageView) view.findViewById(R.id.iv_adapter_grid_pic);
        pop_add.setOnClickListener(this);
        pop_reduce.setOnClickListener(this);
        pop_del.setOnClickListener(this);
        ok_tv.setOnClickListener(this);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        // The literal 000000 is octal zero, so the background is a fully transparent
        // ColorDrawable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(000000));
        popupWindow.setOnDismissListener(this);
        if (mInfo != null) {
            mSubDetailData = mInfo.getData().getGoods_item();
            if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                for (int i = 0; i < mSubDetailData.size(); i++) {
                    MainDetail.DataBean.GoodsItemBean s = mSubDetailData.get(i);
                    // Adds up every item's stock, for example stocks "5" and "3" give sum 8.
                    // Integer.parseInt throws NumberFormatException on non-numeric stock, which
                    // the constructor does not catch.
                    sum += Integer.parseInt(s.getStock());
                    // The price and the thumbnail are overwritten on each pass, so the last item's
                    // values are shown until a match replaces them.
                    if (check == 1) {
                        real_price_tv.setText("￥" + s.getPrice());
                    } else {
                        real_price_tv.setText("￥" + s.getTeam_price());
                    }
                    ObjectUtils.photo(context, s.getThumb(), iv_adapter_grid_pic);
                    // Adds each item's j-th value to lists[j] if it is not already there. For
                    // example, items (Red,S), (Red,M), (Blue,S) give lists[0]=[Red,Blue] and
                    // lists[1]=[S,M].
                    for (int j = 0; j < lists.length; j++) {
                        if (!lists[j].contains(mSubDetailData.get(i).getSpec_array().get(j).getSpec_value())) {
                            lists[j].add(mSubDetailData.get(i).getSpec_array().get(j).getSpec_value());
                        }
                    }
                }
                inventory_tv.setText("库存 " + sum);
                // Results for rows the product lacks are set to "" so the null checks treat them
                // as chosen; the rows that exist stay null until picked.
                if (lists.length == 1) {
                    m3Result = "";
                    m4Result = "";
                    mColorResult = "";
                    sscb_colors[0].setData(lists[0]);
                    // With one row and one item, the only value is preset, but the listener is
                    // still attached so the box can be changed.
                    if (mSubDetailData.size() == 1) {
                        mSizeResult = mSubDetailData.get(0).getSpec_array().get(0).getSpec_value();
                        sscb_colors[select0].setOnSelectListener(new type1());
                    } else {
                        sscb_colors[select0].setOnSelectListener(new type1());
                    }
                } else if (lists.length == 2) {
                    m3Result = "";
                    m4Result = "";
                    sscb_colors[0].setData(lists[0]);
                    sscb_colors[1].setData(lists[1]);
                    // With a single item, every existing row is preset and fixed with
                    // setOnlyOneChecked. No listener is attached, so getResult2Show is never
                    // called, and sumstock and spec come from the block below instead.
                    if (mSubDetailData.size() == 1) {
                        mSizeResult = mSubDetailData.get(0).getSpec_array().get(0).getSpec_value();
                        mColorResult = mSubDetailData.get(0).getSpec_array().get(1).getSpec_value();
                        sscb_colors[0].setOnlyOneChecked();
                        sscb_colors[1].setOnlyOneChecked();
                    } else {
                        sscb_colors[select0].setOnSelectListener(new type1());
                        sscb_colors[select1].setOnSelectListener(new type2());
                    }
                } else if (lists.length == 3) {
                    m4Result = "";
                    sscb_colors[0].setData(lists[0]);
                    sscb_colors[1].setData(lists[1]);
                    sscb_colors[2].setData(lists[2]);
                    if (mSubDetailData.size() == 1) {
                        mSizeResult = mSubDetailData.get(0).getSpec_array().get(0).getSpec_value();
                        mColorResult = mSubDetailData.get(0).getSpec_array().get(1).getSpec_value();
                        m3Result = mSubDetailData.get(0).getSpec_array().get(2).getSpec_value();
                        sscb_colors[0].setOnlyOneChecked();
                        sscb_colors[1].setOnlyOneChecked();
                        sscb_colors[2].setOnlyOneChecked();
                    } else {
                        sscb_colors[select0].setOnSelectListener(new type1());
                        sscb_colors[select1].setOnSelectListener(new type2());
                        sscb_colors[select2].setOnSelectListener(new type3());
                    }
                }else if (lists.length == 4) {
                    sscb_colors[0].setData(lists[0]);
                    sscb_colors[1].setData(lists[1]);
                    sscb_colors[2].setData(lists[2]);
                    sscb_colors[3].setData(lists[3]);
                    if (mSubDetailData.size() == 1) {
                        mSizeResult = mSubDetailData.get(0).getSpec_array().get(0).getSpec_value();
                        mColorResult = mSubDetailData.get(0).getSpec_array().get(1).getSpec_value();
                        m3Result = mSubDetailData.get(0).getSpec_array().get(2).getSpec_value();
                        m4Result = mSubDetailData.get(0).getSpec_array().get(3).getSpec_value();
                        sscb_colors[0].setOnlyOneChecked();
                        sscb_colors[1].setOnlyOneChecked();
                        sscb_colors[2].setOnlyOneChecked();
                        sscb_colors[3].setOnlyOneChecked();
                    } else {
                        sscb_colors[select0].setOnSelectListener(new type1());
                        sscb_colors[select1].setOnSelectListener(new type2());
                        sscb_colors[select2].setOnSelectListener(new type3());
                        sscb_colors[select3].setOnSelectListener(new type4());
                    }
                }
                // A single item needs no selection, so its stock and spec are taken directly. With
                // several items, sumstock stays 0 until a listener finds a full match.
                if (mSubDetailData.size() == 1) {
                    sumstock = Integer.parseInt(mSubDetailData.get(0).getStock());
                    spec = mSubDetailData.get(0).getSpec();
                }
            }
        }
    }

    /**
     * Stores the checkout mode read by onClick: 0 and 2 send the goods typeid, 1 sends 0. Any
     * other value makes the confirm button do nothing.
     */
    public void setData(int which) {
        this.mWhich = which;
    }

    /**
     * Inflates one labelled row per sp_arr entry into list_spec and keeps its label, view and
     * select box at the same index. All four arrays get length sp_arr.size(), and later code
     * relies on lists.length matching it.
     */
    private void showToolsView(View view) {
        LinearLayout toolsLayout = (LinearLayout) view.findViewById(R.id.list_spec);
        lists = new ArrayList[mInfo.getData().getSp_arr().size()];
        for (int i = 0; i < mInfo.getData().getSp_arr().size(); i++) {
            lists[i] = new ArrayList<>();
        }
        toolsTextViews = new TextView[mInfo.getData().getSp_arr().size()];
        views = new View[mInfo.getData().getSp_arr().size()];
        sscb_colors = new SingleSelectCheckBoxs[mInfo.getData().getSp_arr().size()];
        for (int i = 0; i < mInfo.getData().getSp_arr().size(); i++) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_detail_adapter_spec_detail, null);
            // Each row view gets its index as its id, so row i has id i.
            contentView.setId(i);
            TextView type_tv = (TextView) contentView.findViewById(R.id.type);
            SingleSelectCheckBoxs sscb_color = (SingleSelectCheckBoxs) contentView.findViewById(R.id.sscb_color);
            type_tv.setText(mInfo.getData().getSp_arr().get(i).getName());
            // The label size is passed without a unit, so TextView applies it in scaled pixels.
            type_tv.setTextSize(12);
            // 将view进行展示
            toolsLayout.addView(contentView);
            sscb_colors[i] = sscb_color;
            toolsTextViews[i] = type_tv;
            views[i] = contentView;
        }
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Despite the name, the popup is placed at the bottom of the window that holds parent, using
     * showAtLocation with no offset.
     */
    public void showAsDropDown(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Focus and outside touch are set after showing, and update() applies them to the popup
        // already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    //关闭弹框
    public void dissmiss() {
        // Dismisses only while showing, so calling this twice, or before showing, has no effect.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }

    @Override
    public void onClick(View v) {
        // A new intent is built on every click, but only the confirm branch fills it and starts
        // it.
        Intent intent = new Intent(context, PayActivity.class);
        switch (v.getId()) {//操作
            case R.id.pop_reduce: //减号
                    // Any null result means an existing row has no choice yet. Rows set to "" in
                    // the constructor do not block.
                    if (mSizeResult == null || mColorResult == null || m3Result == null || m4Result == null) {
                        ObjectUtils.toast(context, "请选择完整属性");
                    } else {
                        // An empty quantity is reset to 1 before parsing, so a cleared field
                        // counts as 1.
                        if (pop_num.getText().toString().equals("")) {
                            pop_num.setText("1");
                        }
                        try {
                            // Integer.valueOf throws on non-digit text. The catch only prints the
                            // trace, so the quantity is left unchanged.
                            int add = Integer.valueOf(pop_num.getText().toString().trim());
                            // Example with sumstock 5: quantity 3 becomes 2. Quantity 1 or less
                            // shows a toast and resets to 1, and stock 0 shows "no stock".
                            if (sumstock == 0) {
                                ObjectUtils.toast(context, "暂无库存");
                            } else if (add > 1 && sumstock != 0) {
                                add--;
                                pop_num.setText("" + add);
                            } else {
                                ObjectUtils.toast(context, "购买数量必须为正数");
                                pop_num.setText("1");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                break;
            case R.id.pop_add: //增号
                    if (mSizeResult == null || mColorResult == null || m3Result == null || m4Result == null) {
                        ObjectUtils.toast(context, "请选择完整属性");
                    } else {
                        if (pop_num.getText().toString().equals("")) {
                            pop_num.setText("1");
                        }
                        try {
                            int add = Integer.valueOf(pop_num.getText().toString().trim());
                            if (sumstock == 0) {
                                ObjectUtils.toast(context, "暂无库存");
                            } else if (add < sumstock && sumstock != 0) {
                                add++;
                                pop_num.setText("" + add);
                            } else {
                                pop_num.setText("" + sumstock);
                                ObjectUtils.toast(context, "您最多只能购买这么多了");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                break;
            case R.id.ok_tv://确定按钮
                    if (mSizeResult == null || mColorResult == null || m3Result == null || m4Result == null) {
                        ObjectUtils.toast(context, "请选择完整属性");
                    } else {
                        // Unlike the buttons, this check trims the text, so whitespace alone also
                        // becomes 1.
                        if (pop_num.getText().toString().trim().equals("")) {
                            pop_num.setText("1");
                        }
                        try {
                            int add = Integer.valueOf(pop_num.getText().toString().trim());
                            // Checkout needs the matched item to have stock. A negative sumstock
                            // matches neither branch and does nothing.
                            if (sumstock > 0) {
                                if(mWhich==0){
                                    intent.putExtra("id", detailid);
                                    intent.putExtra("num", "" + add);
                                    intent.putExtra("spec", spec);
                                    intent.putExtra("common_id", common_id);
                                    intent.putExtra("option",option);
                                    // Integer.parseInt of the goods typeid can throw. The catch
                                    // prints the trace, so the activity is not started and the
                                    // popup stays open.
                                    intent.putExtra("typeid", Integer.parseInt(mInfo.getData().getGoods_typeid()));
                                    context.startActivity(intent);
                                    dissmiss();
                                }else if(mWhich==1){
                                    intent.putExtra("id", detailid);
                                    intent.putExtra("num", "" + add);
                                    intent.putExtra("spec", spec);
                                    intent.putExtra("common_id", common_id);
                                    intent.putExtra("option",option);
                                    intent.putExtra("typeid", 0);
                                    context.startActivity(intent);
                                    dissmiss();
                                }else if(mWhich==2){
                                    intent.putExtra("id", detailid);
                                    intent.putExtra("num", "" + add);
                                    intent.putExtra("spec", spec);
                                    // The string concatenation turns a null common_id into the
                                    // text "null", whereas modes 0 and 1 pass the raw value.
                                    intent.putExtra("common_id", "" + common_id);
                                    intent.putExtra("option",option);
                                    intent.putExtra("typeid", Integer.parseInt(mInfo.getData().getGoods_typeid()));
                                    MyLog.e("typeidpopwi", mInfo.getData().getGoods_typeid());
                                    context.startActivity(intent);
                                    dissmiss();
                                }

                            } else if (sumstock == 0) {
                                ObjectUtils.toast(context, "暂无库存");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                break;
            // The cancel label only closes the popup; the chosen rows and the quantity are kept
            // for the next show.
            case R.id.pop_del://取消按钮
                dissmiss();
                break;
        }


    }


    /**
     * Applies a matched item to the display. It needs the first three results to be non-null, so
     * for products with fewer rows this relies on the "" placeholders. A null item means no goods
     * item has this combination: sumstock becomes 0, which blocks checkout, and the total stock is
     * shown again.
     */
    private void getResult2Show(MainDetail.DataBean.GoodsItemBean result) {
        if (mSizeResult == null || mColorResult == null || m3Result == null) {
            ObjectUtils.toast(context, "请选择完整属性");

        } else if (result == null) {
            sumstock = 0;
            inventory_tv.setText("库存" + sum);
            has_choose_tv.setText("请选择完整");
        } else {
            // sumstock and spec now come from the matched item; these are the stock limit and the
            // spec extra that onClick uses.
            sumstock = Integer.parseInt(result.getStock());
            inventory_tv.setText("库存" + sumstock);
            spec =result.getSpec();
            // The chosen-values label joins the item's values with "/". One row shows one value,
            // two rows show two, and any other count shows the first three.
            if (lists.length == 1) {
                has_choose_tv.setText(result.getSpec_array().get(0).getSpec_value());
            } else if (lists.length == 2) {
                has_choose_tv.setText(result.getSpec_array().get(0).getSpec_value() + "/"
                        + result.getSpec_array().get(1).getSpec_value());
            } else {
                has_choose_tv.setText(result.getSpec_array().get(0).getSpec_value() + "/"
                        + result.getSpec_array().get(1).getSpec_value() + "/" + result.getSpec_array().get(2).getSpec_value());
            }
            if(check==1){
                // The goods list is non-empty whenever a match exists, so this normally shows the
                // matched item's price or team price.
                real_price_tv.setText(mInfo.getData().getGoods_item().size()>0 ? "¥" + result.getPrice() : "¥");
            }else {
                real_price_tv.setText(mInfo.getData().getGoods_item().size()>0 ? "¥" + result.getTeam_price() : "¥");
            }
            ObjectUtils.photo(context, result.getThumb(), iv_adapter_grid_pic);
        }
    }

    /**
     * Listener for row 0. A position of -1 is treated as deselection and clears mSizeResult. Any
     * other position is looked up in lists[0].
     */
    private class type1 implements SingleSelectCheckBoxs.OnSelectListener {
        @Override
        public void onSelect(int position) {
            if (position != -1) {
                MyLog.e("doinfsd2", "dfsdfsdfs");
                // With one row, the choice alone identifies the item, so the lookup runs at once.
                // If several items share the value, the last one wins.
                if (lists.length == 1) {
                    mSizeResult = (String) lists[select0].get(position);
                    // Marks the chosen value as enabled in its own box.
                    sscb_colors[select0].setData((String) lists[select0].get(position), true);
                    if (!TextUtils.isEmpty(mSizeResult)) {
                        MainDetail.DataBean.GoodsItemBean result = null;
                        if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                            for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                                if (p.getSpec_array().get(select0).getSpec_value().equals(mSizeResult)) {
                                    result = p;
                                }
                            }
                        }
                        getResult2Show(result);
                    }
                } else {
                    // With more rows, collects the row-1 values that occur with the chosen row-0
                    // value. For items (Red,S), (Red,M), (Blue,S), choosing Blue gives [S].
                    mSizeResult = (String) lists[select0].get(position);
                    ArrayList<String> temp_size = new ArrayList<>();
                    if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                        for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                            if (p.getSpec_array().get(select0).getSpec_value().equals(mSizeResult)) {
                                temp_size.add(p.getSpec_array().get(select1).getSpec_value());
                            }
                        }
                    }
                    // Disables every row-1 value, then re-enables those in temp_size. In the
                    // example, M is disabled after Blue is chosen.
                    if (lists[select1] != null && !lists[select1].isEmpty()) {
                        ArrayList<String> list1 = lists[select1];
                        for (String str : list1) {
                            sscb_colors[select1].setData(str, false);
                            if (temp_size != null && !temp_size.isEmpty()) {
                                for (String canEnable : temp_size) {
                                    if (canEnable.equals(str)) {
                                        sscb_colors[select1].setData(str, true);
                                    }
                                }
                            }
                        }
                    }
                    // The item lookup runs only once row 1 is non-empty and rows 2 and 3 are
                    // non-null. Rows the product lacks still hold "" and are never tested, because
                    // of the lists.length checks.
                    if (!TextUtils.isEmpty(mColorResult) && m3Result != null && m4Result != null) {
                        MainDetail.DataBean.GoodsItemBean result = null;
                        if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                            for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                                // Matches the item on every existing row; the lists.length guards
                                // skip index 2 or 3 when those rows are absent. The last matching
                                // item wins.
                                if (p.getSpec_array().get(select0).getSpec_value().equals(mSizeResult)
                                        && p.getSpec_array().get(select1).getSpec_value().equals(mColorResult)
                                        && (lists.length < 3 || p.getSpec_array().get(select2).getSpec_value().equals(m3Result))
                                        && (lists.length < 4 || p.getSpec_array().get(select3).getSpec_value().equals(m4Result))) {
                                    result = p;
                                }
                            }
                        }
                        getResult2Show(result);
                    }
                }

            } else {
                // Deselecting only clears the result, so the buttons ask for a full selection
                // again. The rows and the labels are not reset here.
                mSizeResult = null;
                MyLog.e("doinfsd1", "dfsdfsdfs");
            }
        }
    }

    /**
     * Listener for row 1. It mirrors type1: it records mColorResult and narrows the row-0 values
     * to those that occur with it.
     */
    private class type2 implements SingleSelectCheckBoxs.OnSelectListener {
        @Override
        public void onSelect(int position) {
            if (position != -1) {
                mColorResult = (String) lists[select1].get(position);
                ArrayList<String> temp_size = new ArrayList<>();
                if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                    for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                        if (p.getSpec_array().get(select1).getSpec_value().equals(mColorResult)) {
                            temp_size.add(p.getSpec_array().get(select0).getSpec_value());
                        }
                    }
                }
                if (lists[select0] != null && !lists[select0].isEmpty()) {
                    ArrayList<String> list1 = lists[select0];
                    for (String str : list1) {
                        // Each row-0 value is disabled first and re-enabled only if some item
                        // pairs it with the chosen row-1 value.
                        sscb_colors[select0].setData(str, false);
                        if (temp_size != null && !temp_size.isEmpty()) {
                            for (String canEnable : temp_size) {
                                if (canEnable.equals(str)) {
                                    sscb_colors[select0].setData(str, true);
                                }
                            }
                        }
                    }
                }

                if(lists.length==2){

                }else if(lists.length==3){

                }

                // The empty branch leaves the display unchanged until row 0 is chosen and rows 2
                // and 3 hold a value or "".
                if (TextUtils.isEmpty(mSizeResult) || m3Result == null || m4Result == null) {

                } else {
                    MainDetail.DataBean.GoodsItemBean result = null;
                    if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                        for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                            // Finds the item that agrees on rows 0 and 1, and on rows 2 and 3 when
                            // the product has them; the last match wins.
                            if (p.getSpec_array().get(select1).getSpec_value().equals(mColorResult) &&
                                    p.getSpec_array().get(select0).getSpec_value().equals(mSizeResult) &&
                                    (lists.length < 3 || p.getSpec_array().get(select2).getSpec_value().equals(m3Result)) &&
                                    (lists.length < 4 || p.getSpec_array().get(select3).getSpec_value().equals(m4Result))) {
                                result = p;
                            }
                        }
                    }
                    getResult2Show(result);
                }
            } else {
                // Deselection re-enables every row-0 value and restores the total stock and the
                // "select all" prompt; sumstock itself keeps its old value.
                mColorResult = null;
                if (lists[select0] != null && !lists[select0].isEmpty()) {
                    ArrayList<String> list1 = lists[select0];
                    for (String str : list1) {
                        sscb_colors[select0].setData(str, true);
                    }
                }
                inventory_tv.setText("库存" + sum);
                has_choose_tv.setText("请选择完整");
            }

        }
    }

    /**
     * Listener for row 2, used only when the product has three or four rows. It records m3Result
     * and narrows rows 0 and 1.
     */
    private class type3 implements SingleSelectCheckBoxs.OnSelectListener {
        @Override
        public void onSelect(int position) {
            if (position != -1) {
                m3Result = (String) lists[select2].get(position);
                ArrayList<String> temp_size1 = new ArrayList<>();
                ArrayList<String> temp_size2 = new ArrayList<>();
                if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                    for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                        // Each of rows 0 and 1 is narrowed on its own against the row-2 choice, so
                        // the combination of an enabled row-0 value and an enabled row-1 value can
                        // still have no item.
                        if (p.getSpec_array().get(select2).getSpec_value().equals(m3Result)) {
                            temp_size1.add(p.getSpec_array().get(select0).getSpec_value());
                            temp_size2.add(p.getSpec_array().get(select1).getSpec_value());
                        }
                    }
                }
                // Narrowing runs only when both row-0 and row-1 lists have values; otherwise
                // neither row is changed.
                if (lists[select0] != null && !lists[select0].isEmpty()&&lists[select1] != null && !lists[select1].isEmpty()) {
                    ArrayList<String> list1 = lists[select0];
                    for (String str : list1) {
                        sscb_colors[select0].setData(str, false);
                        if (temp_size1 != null && !temp_size1.isEmpty()) {
                            for (String canEnable : temp_size1) {
                                if (canEnable.equals(str)) {
                                    sscb_colors[select0].setData(str, true);
                                }
                            }
                        }
                    }
                    ArrayList<String> list2 = lists[select1];
                    for (String str : list2) {
                        sscb_colors[select1].setData(str, false);
                        if (temp_size2 != null && !temp_size2.isEmpty()) {
                            for (String canEnable : temp_size2) {
                                if (canEnable.equals(str)) {
                                    sscb_colors[select1].setData(str, true);
                                }
                            }
                        }
                    }
                }

                // The lookup waits until rows 0 and 1 are non-empty and m4Result is non-null,
                // which is "" for three-row products.
                if(TextUtils.isEmpty(mSizeResult) || TextUtils.isEmpty(mColorResult) || m4Result == null){

                }else {
                    MainDetail.DataBean.GoodsItemBean result = null;
                    if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                        for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                            // The row-3 value is compared only when four rows exist; a missing
                            // match passes null to getResult2Show.
                            if (p.getSpec_array().get(select1).getSpec_value().equals(mColorResult) &&
                                    p.getSpec_array().get(select0).getSpec_value().equals(mSizeResult)&&
                                    p.getSpec_array().get(select2).getSpec_value().equals(m3Result)&&
                                    (lists.length < 4 || p.getSpec_array().get(select3).getSpec_value().equals(m4Result))) {
                                result = p;
                            }
                        }
                    }
                    getResult2Show(result);
                }
            } else {
                // Deselection clears m3Result and re-enables every value in rows 0 and 1; sumstock
                // keeps its old value.
                m3Result = null;
                if (lists[select0] != null && !lists[select0].isEmpty()) {
                    ArrayList<String> list1 = lists[select0];
                    for (String str : list1) {
                        sscb_colors[select0].setData(str, true);
                    }
                }
                if (lists[select1] != null && !lists[select1].isEmpty()) {
                    ArrayList<String> list1 = lists[select1];
                    for (String str : list1) {
                        sscb_colors[select1].setData(str, true);
                    }
                }
                inventory_tv.setText("库存" + sum);
                has_choose_tv.setText("请选择完整");
            }
        }
    }

    /**
     * Listener for row 3, attached only for four-row products with several items. It records
     * m4Result and narrows rows 0 to 2 independently.
     */
    private class type4 implements SingleSelectCheckBoxs.OnSelectListener {
        @Override
        public void onSelect(int position) {
            if (position != -1) {
                m4Result = (String) lists[select3].get(position);
                ArrayList<String> temp_size1 = new ArrayList<>();
                ArrayList<String> temp_size2 = new ArrayList<>();
                ArrayList<String> temp_size3 = new ArrayList<>();
                if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                    for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                        if (p.getSpec_array().get(select3).getSpec_value().equals(m4Result)) {
                            temp_size1.add(p.getSpec_array().get(select0).getSpec_value());
                            temp_size2.add(p.getSpec_array().get(select1).getSpec_value());
                            temp_size3.add(p.getSpec_array().get(select2).getSpec_value());
                        }
                    }
                }
                // All three lower lists must be non-empty before any of them is narrowed.
                if (lists[select0] != null && !lists[select0].isEmpty()&&lists[select1] != null && !lists[select1].isEmpty()&&lists[select2] != null && !lists[select2].isEmpty()) {
                    ArrayList<String> list1 = lists[select0];
                    for (String str : list1) {
                        sscb_colors[select0].setData(str, false);
                        if (temp_size1 != null && !temp_size1.isEmpty()) {
                            for (String canEnable : temp_size1) {
                                if (canEnable.equals(str)) {
                                    sscb_colors[select0].setData(str, true);
                                }
                            }
                        }
                    }
                    ArrayList<String> list2 = lists[select1];
                    for (String str : list2) {
                        sscb_colors[select1].setData(str, false);
                        if (temp_size2 != null && !temp_size2.isEmpty()) {
                            for (String canEnable : temp_size2) {
                                if (canEnable.equals(str)) {
                                    sscb_colors[select1].setData(str, true);
                                }
                            }
                        }
                    }
                    ArrayList<String> list3 = lists[select2];
                    for (String str : list3) {
                        sscb_colors[select2].setData(str, false);
                        if (temp_size3 != null && !temp_size3.isEmpty()) {
                            for (String canEnable : temp_size3) {
                                if (canEnable.equals(str)) {
                                    sscb_colors[select2].setData(str, true);
                                }
                            }
                        }
                    }
                }

                // All three other rows must be chosen and non-empty before the four-way lookup
                // runs, since no row is "" in the four-row case.
                if(TextUtils.isEmpty(mSizeResult) || TextUtils.isEmpty(mColorResult)||TextUtils.isEmpty(m3Result)){

                }else {
                    MainDetail.DataBean.GoodsItemBean result = null;
                    if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                        for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                            // All four row values must agree for a match; if no item has the
                            // combination, the null result sets sumstock to 0.
                            if (p.getSpec_array().get(select1).getSpec_value().equals(mColorResult) &&
                                    p.getSpec_array().get(select0).getSpec_value().equals(mSizeResult)&&
                                    p.getSpec_array().get(select2).getSpec_value().equals(m3Result)&&
                                    p.getSpec_array().get(select3).getSpec_value().equals(m4Result)) {
                                result = p;
                            }
                        }
                    }
                    getResult2Show(result);
                }
            } else {
                // Deselection clears m4Result, re-enables every value in rows 0 to 2 and restores
                // the total-stock text.
                m4Result = null;
                if (lists[select0] != null && !lists[select0].isEmpty()) {
                    ArrayList<String> list1 = lists[select0];
                    for (String str : list1) {
                        sscb_colors[select0].setData(str, true);
                    }
                }
                if (lists[select1] != null && !lists[select1].isEmpty()) {
                    ArrayList<String> list1 = lists[select1];
                    for (String str : list1) {
                        sscb_colors[select1].setData(str, true);
                    }
                }
                if (lists[select2] != null && !lists[select2].isEmpty()) {
                    ArrayList<String> list1 = lists[select2];
                    for (String str : list1) {
                        sscb_colors[select2].setData(str, true);
                    }
                }
                inventory_tv.setText("库存" + sum);
                has_choose_tv.setText("请选择完整");
            }
        }
    }

}
