/*
 * Builds a bottom popup where a shopper picks one value per spec of a product, sets a quantity and
 * then opens PayActivity with the matching goods item. The constructor calls showToolsView to
 * inflate one selectable row per spec. It then collects the distinct values of each spec from the
 * goods items into lists and attaches listener classes type1 to type4 to the rows, for products
 * with one to four specs. The listeners store chosen values in the shared result fields, narrow
 * what the other rows offer, and call getResult2Show. That method finds the item and sets
 * sumstock, spec, price and picture. onClick reads those fields to bound the quantity by sumstock
 * and to fill the payment intent; callers construct the popup, optionally call setData, then
 * showAsDropDown.
 */
package com.android.pindaojia.view.detail;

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
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own dismiss listener and as the click listener of the add, reduce, close and
 * confirm buttons, so all button handling goes through onClick, keyed by view id.
 */
public class CheckInchPopWindow implements PopupWindow.OnDismissListener,
        View.OnClickListener {
    /**
     * 添加或者减少
     */
    private final int ADDORREDUCE = 1;
    private Context context;
    private PopupWindow popupWindow;
    private TextView pop_add;
    private TextView pop_reduce;
    private TextView pop_num;
    private TextView ok_tv, inventory_tv, real_price_tv,has_choose_tv;
    private ImageView iv_adapter_grid_pic;
    private TextView pop_del;
    private TextView[] toolsTextViews;
    /**
     * Total stock over all goods items, summed once in the constructor and shown whenever no full
     * combination is matched; items with stock "3" and "5" give 8.
     */
    int sum = 0;
    /**
     * Goods items of the product; spec_array.get(i) of each item is its value for spec row i, so
     * every item must carry at least as many spec values as there are rows.
     */
    private List<MainDetail.DataBean.GoodsItemBean> mSubDetailData = new ArrayList<>();
    /**
     * One single-select control per spec, with index i matching lists[i] and entry i of sp_arr.
     */
    private SingleSelectCheckBoxs[] sscb_colors;
    private View[] views;
    /**
     * mSizeResult, mColorResult, m3Result and m4Result hold the chosen value of rows 0 to 3. Null
     * means the row is still unchosen. The constructor sets rows the product lacks to an empty
     * string, so the null checks in onClick and getResult2Show pass for them.
     */
    private String mSizeResult = null;
    /**
     * Distinct values of each spec, in first-seen order over the goods items; its length is the
     * spec count that every branch on the number of rows tests.
     */
    private ArrayList[] lists;
    private ArrayList<String> mData = new ArrayList<>();
    private MainDetail mInfo;
    private String m3Result = null;
    private String m4Result = null;
    private String mColorResult = null;
    /**
     * Fixed row indexes the listeners use to address lists and sscb_colors.
     */
    int select0 = 0;
    int select1 = 1;
    int select2 = 2;
    int select3 = 3;
    /**
     * Picks the branch of the confirm handler that builds the payment intent; stays 0 unless
     * setData is called.
     */
    private int mWhich;

    private String detailid, common_id;

    /**
     * Stock of the goods item matching the full selection, 0 while none is matched; the quantity
     * buttons and confirm refuse to proceed while it is 0.
     */
    private int sumstock;
    /**
     * A check of 1 shows the item price, any other value the team price, both here and in
     * getResult2Show.
     */
    private int check;
    private String option;
    /**
     * Spec string of the matched item, copied in getResult2Show and sent as the spec extra.
     */
    private String spec;

    public CheckInchPopWindow(final Context context, MainDetail info, String common_id,
                              String detailid, int check, String option) {
        this.context = context;
        this.mInfo = info;
        this.common_id = common_id;
        this.detailid = detailid;
        this.check = check;
        this.option = option;
        // showToolsView must run before the goods loop below, because that loop fills the lists
        // arrays it allocates; it reads sp_arr from mInfo, so info has to be non-null here.
        View view = LayoutInflater.from(context).inflate(
                R.layout.popwindow_detail, null);
        showToolsView(view);
        ok_tv = (TextView) view.findViewById(R.id.ok_tv);
        pop_add = (TextView) view.findViewById(R.id.pop_add);
        pop_reduce = (TextView) view.findViewById(R.id.pop_reduce);
        pop_num = (TextView) view.findViewById(R.id.pop_num);
        // Quantity starts at 1 for every new popup.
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

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        // Colour value 0 is fully transparent, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(this);
        if (mInfo != null) {
            mSubDetailData = mInfo.getData().getGoods_item();
            if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                // One pass both totals stock and gathers spec values; the price label and picture
                // are overwritten on every iteration, so afterwards they show the last item until
                // a selection replaces them.
                for (int i = 0; i < mSubDetailData.size(); i++) {
                    MainDetail.DataBean.GoodsItemBean s = mSubDetailData.get(i);
                    // parseInt throws NumberFormatException for a non-numeric stock string, and
                    // nothing here catches it.
                    sum += Integer.parseInt(s.getStock());//保存库存的所有总对象
                    if (check == 1) {
                        real_price_tv.setText("￥" + s.getPrice());
                    } else {
                        real_price_tv.setText("￥" + s.getTeam_price());
                    }
                    ObjectUtils.photo(context, s.getThumb(), iv_adapter_grid_pic);
                    // contains keeps each value once per spec; items (S,Red), (S,Blue) and (M,Red)
                    // give lists[0] = [S, M] and lists[1] = [Red, Blue].
                    for (int j = 0; j < lists.length; j++) {//保存各规格的所有取值
                        if (!lists[j].contains(s.getSpec_array().get(j).getSpec_value())) {
                            lists[j].add(s.getSpec_array().get(j).getSpec_value());
                        }
                    }
                }
                inventory_tv.setText("库存 " + sum);//总对象数量
                // Dispatch on the spec count. Rows the product lacks get an empty result so they
                // count as chosen, and matchesChosen never compares them because it stops at
                // lists.length.
                if (lists.length == 1) {
                    m3Result = "";
                    m4Result = "";
                    mColorResult = "";
                    sscb_colors[0].setData(lists[0]);
                    // With a single item its only value is stored up front; both branches attach
                    // the same row 0 listener.
                    if (mSubDetailData.size() == 1) {
                        mSizeResult = mSubDetailData.get(0).getSpec_array().get(0).getSpec_value();//初始化mSizeResult
                        sscb_colors[select0].setOnSelectListener(new type1());
                    } else {
                        sscb_colors[select0].setOnSelectListener(new type1());
                    }
                } else if (lists.length == 2) {
                    m3Result = "";
                    m4Result = "";
                    sscb_colors[0].setData(lists[0]);
                    sscb_colors[1].setData(lists[1]);
                    // A single item fixes every spec, so all values are stored, each row is told
                    // its one value is checked, and getResult2Show fills stock, spec, price and
                    // picture right away; no listeners are attached in this case.
                    if (mSubDetailData.size() == 1) {
                        mSizeResult = mSubDetailData.get(0).getSpec_array().get(0).getSpec_value();//初始化mSizeResult
                        mColorResult = mSubDetailData.get(0).getSpec_array().get(1).getSpec_value();
                        sscb_colors[0].setOnlyOneChecked();
                        sscb_colors[1].setOnlyOneChecked();
                        getResult2Show(mSubDetailData.get(0));
                    } else {
                        // With several items, row 0 filters row 1 and row 1 filters row 0 through
                        // type1 and type2.
                        sscb_colors[select0].setOnSelectListener(new type1());
                        sscb_colors[select1].setOnSelectListener(new type2());
                    }
                } else if (lists.length == 3) {
                    m4Result = "";
                    sscb_colors[0].setData(lists[0]);
                    sscb_colors[1].setData(lists[1]);
                    sscb_colors[2].setData(lists[2]);
                    if (mSubDetailData.size() == 1) {
                        mSizeResult = mSubDetailData.get(0).getSpec_array().get(0).getSpec_value();//初始化mSizeResult
                        mColorResult = mSubDetailData.get(0).getSpec_array().get(1).getSpec_value();
                        m3Result = mSubDetailData.get(0).getSpec_array().get(2).getSpec_value();
                        sscb_colors[0].setOnlyOneChecked();
                        sscb_colors[1].setOnlyOneChecked();
                        sscb_colors[2].setOnlyOneChecked();
                        getResult2Show(mSubDetailData.get(0));
                    } else {
                        sscb_colors[select0].setOnSelectListener(new type1());
                        sscb_colors[select1].setOnSelectListener(new type2());
                        sscb_colors[select2].setOnSelectListener(new type3());
                    }
                } else if (lists.length == 4) {
                    sscb_colors[0].setData(lists[0]);
                    sscb_colors[1].setData(lists[1]);
                    sscb_colors[2].setData(lists[2]);
                    sscb_colors[3].setData(lists[3]);
                    if (mSubDetailData.size() == 1) {
                        mSizeResult = mSubDetailData.get(0).getSpec_array().get(0).getSpec_value();//初始化mSizeResult
                        mColorResult = mSubDetailData.get(0).getSpec_array().get(1).getSpec_value();
                        m3Result = mSubDetailData.get(0).getSpec_array().get(2).getSpec_value();
                        m4Result = mSubDetailData.get(0).getSpec_array().get(3).getSpec_value();
                        sscb_colors[0].setOnlyOneChecked();
                        sscb_colors[1].setOnlyOneChecked();
                        sscb_colors[2].setOnlyOneChecked();
                        sscb_colors[3].setOnlyOneChecked();
                        getResult2Show(mSubDetailData.get(0));
                    } else {
                        sscb_colors[select0].setOnSelectListener(new type1());
                        sscb_colors[select1].setOnSelectListener(new type2());
                        sscb_colors[select2].setOnSelectListener(new type3());
                        sscb_colors[select3].setOnSelectListener(new type4());
                    }
                }
            }
        }
    }

    /**
     * Stores the selector read by the confirm branch; 0, 1 and 2 each start PayActivity, and any
     * other value makes confirm do nothing.
     */
    public void setData(int which) {
        this.mWhich = which;
    }

    /**
     * Inflates one row per sp_arr entry, titles it with the spec name at text size 12, and stores
     * its text view, row view and select control at the same index, with the row view id set to
     * that index. lists, toolsTextViews, views and sscb_colors are all sized to the spec count
     * here.
     */
    private void showToolsView(View v) {
        LinearLayout toolsLayout = (LinearLayout) v.findViewById(R.id.list_spec);
        lists = new ArrayList[mInfo.getData().getSp_arr().size()];
        for (int i = 0; i < mInfo.getData().getSp_arr().size(); i++) {
            lists[i] = new ArrayList<String>();
        }
        toolsTextViews = new TextView[mInfo.getData().getSp_arr().size()];
        views = new View[mInfo.getData().getSp_arr().size()];
        sscb_colors = new SingleSelectCheckBoxs[mInfo.getData().getSp_arr().size()];
        for (int i = 0; i < mInfo.getData().getSp_arr().size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_detail_adapter_spec_detail, null);
            view.setId(i);
            TextView textView = (TextView) view.findViewById(R.id.type);
            SingleSelectCheckBoxs sscb_color = (SingleSelectCheckBoxs) view.findViewById(R.id.sscb_color);
            textView.setText(mInfo.getData().getSp_arr().get(i).getName());
            textView.setTextSize(12);
            toolsLayout.addView(view);
            sscb_colors[i] = sscb_color;
            toolsTextViews[i] = textView;
            views[i] = view;
        }
    }

    /**
     * Dismissal does no cleanup, so chosen values, sumstock and quantity stay in the fields if the
     * same instance is shown again.
     */
    @Override
    public void onDismiss() {
    }

    /**
     * Places the popup at the bottom of parent's window with zero offsets. Focusable and
     * outside-touchable are set after showing, so update() is what applies them to the visible
     * window.
     */
    public void showAsDropDown(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * Dismisses only when the window exists and is showing, so extra calls have no effect.
     */
    public void dissmiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Created on every click, but only the confirm branch fills and starts it.
        final Intent intent = new Intent(context, PayActivity.class);
        switch (v.getId()) {
            case R.id.pop_reduce:
                // All four result fields must be non-null; missing spec rows were set to empty in
                // the constructor, so only unchosen real rows stop the click here.
                if (mSizeResult == null || mColorResult == null || m3Result == null||m4Result == null) {
                    ObjectUtils.toast(context, "请选择完整属性");
                    return;
                }
                // An empty quantity field is reset to 1 before parsing.
                if (pop_num.getText().toString().equals("")) {
                    pop_num.setText("1");
                }
                // A non-numeric quantity makes Integer.valueOf throw NumberFormatException, which
                // is caught and printed, leaving the field unchanged.
                try {
                    int add = Integer.valueOf(pop_num.getText().toString().trim());
                    if (sumstock == 0) {
                        ObjectUtils.toast(context, "暂无库存");
                        return;
                    }

                    // Decrements only above 1; otherwise the field is forced to 1 with a toast, so
                    // 3 becomes 2, while 1, 0 or a negative value becomes 1.
                    if (add > 1 && sumstock != 0) {
                        add--;
                        pop_num.setText(add + "");
                    } else {
                        ObjectUtils.toast(context, "购买数量必须为正数");
                        pop_num.setText("1");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pop_add:
                if (mSizeResult == null || mColorResult == null || m3Result == null||m4Result == null) {
                    ObjectUtils.toast(context, "请选择完整属性");
                    return;
                }
                if (pop_num.getText().toString().equals("")) {
                    pop_num.setText("1");
                }
                try {
                    int add = Integer.valueOf(pop_num.getText().toString().trim());
                    if (sumstock == 0) {
                        ObjectUtils.toast(context, "暂无库存");
                        return;
                    }
                    // Increments only while below the matched item's stock, otherwise clamps to
                    // it; with sumstock 3, a value of 2 becomes 3 and a value of 5 becomes 3.
                    if (add < sumstock && sumstock != 0) {
                        add++;
                        pop_num.setText(add + "");
                    } else {
                        pop_num.setText(sumstock + "");
                        ObjectUtils.toast(context, "您最多只能购买这么多了");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ok_tv://请确认您选择的商品信息是否正确

                if (mSizeResult == null || mColorResult == null || m3Result == null||m4Result == null) {
                    ObjectUtils.toast(context, "请选择完整属性");
                    return;
                }
                if (pop_num.getText().toString().trim().equals("")) {
                    pop_num.setText("1");
                }
                try {
                    // Parsed here so that a non-numeric quantity ends in the catch block without
                    // starting PayActivity.
                    int add = Integer.valueOf(pop_num.getText().toString().trim());
                    if(sumstock>0){
                        // The three branches put the same extras except typeid: 0 and 2 take it
                        // from the product data, 1 sends the integer 0. Each starts PayActivity
                        // and then closes the popup.
                        if (mWhich == 0) {
                            intent.putExtra("id", detailid);//商品的id
                            intent.putExtra("num", add + "");
                            intent.putExtra("spec",spec);
                            intent.putExtra("common_id", common_id);//公共id
                            intent.putExtra("option", option);
                            intent.putExtra("typeid", mInfo.getData().getTypeid());
                            context.startActivity(intent);
                            dissmiss();
                        } else if (mWhich == 1) {
                            intent.putExtra("id", detailid);//商品的id
                            intent.putExtra("num", add + "");
                            intent.putExtra("spec",spec);
                            intent.putExtra("common_id", common_id);//公共id
                            intent.putExtra("option", option);
                            intent.putExtra("typeid",0);
                            context.startActivity(intent);
                            dissmiss();
                        }else if (mWhich == 2) {
                            intent.putExtra("id", detailid);//商品的id
                            intent.putExtra("num", add+"");
                            intent.putExtra("spec",spec);
                            intent.putExtra("common_id", common_id+"");//公共id
                            intent.putExtra("option", option);
                            intent.putExtra("typeid", mInfo.getData().getTypeid());
                            context.startActivity(intent);
                            dissmiss();
                        }
                    }else if(sumstock==0){
                        ObjectUtils.toast(context, "暂无库存");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pop_del:
                dissmiss();
                break;
        }
    }

    /**
     * Listener of row 0. Position -1 only logs; otherwise the value at that position of lists[0]
     * becomes mSizeResult.
     */
    private class type1 implements SingleSelectCheckBoxs.OnSelectListener {

        @Override
        public void onSelect(int position) {
            if (position != -1) {
                MyLog.e("doinfsd2", "dfsdfsdfs");
                // With one spec the chosen value alone identifies the item. It is marked in row 0,
                // the last item whose first value equals it is taken, and getResult2Show displays
                // it.
                if (lists.length == 1) {
                    mSizeResult = (String) lists[select0].get(position);
                    sscb_colors[select0].setData(mSizeResult, true);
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
                    //尺寸
                    mSizeResult = (String) lists[select0].get(position);
                    //颜色
                    ArrayList<String> temp_size = new ArrayList<>();
                    // Collects every row 1 value that occurs together with the chosen row 0 value,
                    // duplicates included.
                    if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                        for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                            if (p.getSpec_array().get(select0).getSpec_value().equals(mSizeResult)) {
                                temp_size.add(p.getSpec_array().get(select1).getSpec_value());
                            }
                        }
                    }
                    // Each row 1 value is first marked false, then true if it is in temp_size;
                    // with items (S,Red), (S,Blue) and (M,Red), choosing M leaves Red true and
                    // Blue false.
                    if (lists[select1] != null && !lists[select1].isEmpty()) {
                        ArrayList<String> list = lists[select1];
                        for (String str : list) {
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
                    // The lookup needs a non-empty row 1 value and a non-null m3Result, so with
                    // three or four specs it waits until row 2 is chosen. The loop keeps the last
                    // item matchesChosen accepts and passes null when none does.
                    if (!TextUtils.isEmpty(mColorResult) && m3Result != null) {
                        MainDetail.DataBean.GoodsItemBean result = null;
                        if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                            for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                                if (matchesChosen(p)) {
                                    result = p;
                                }
                            }
                        }
                        getResult2Show(result);
                    }
                }
            } else {
                MyLog.e("doinfsd1", "dfsdfsdfs");
            }
        }


    }

    /**
     * Listener of row 1, the mirror of type1's multi-spec part: the chosen colour limits which row
     * 0 values are marked true.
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
                    ArrayList<String> list = lists[select0];
                    for (String str : list) {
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
                if (lists.length == 2) {

                } else if (lists.length == 3) {
                }
                // The lookup runs once row 0 holds a non-empty value and m3Result is non-null,
                // just as type1 needs row 1.
                if (!TextUtils.isEmpty(mSizeResult) && m3Result != null) {
                    MainDetail.DataBean.GoodsItemBean result = null;
                    if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                        for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                            if (matchesChosen(p)) {
                                result = p;
                            }
                        }
                    }
                    getResult2Show(result);
                }
            } else {
                // Position -1 clears the colour, marks every row 0 value true again and resets the
                // stock label to the total, with the prompt in the chosen label.
                mColorResult = null;
                if (lists[select0] != null && !lists[select0].isEmpty()) {
                    ArrayList<String> list = lists[select0];
                    for (String str : list) {
                        sscb_colors[select0].setData(str, true);
                    }
                }
                inventory_tv.setText("库存" + sum);
                has_choose_tv.setText("请选择完整");

            }
        }
    }

    /**
     * Listener of row 2. The chosen value filters rows 0 and 1 at once, each from the items that
     * carry it, and position -1 clears m3Result and marks both rows fully true again.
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
                        if (p.getSpec_array().get(select2).getSpec_value().equals(m3Result)) {
                            temp_size1.add(p.getSpec_array().get(select0).getSpec_value());
                            temp_size2.add(p.getSpec_array().get(select1).getSpec_value());
                        }
                    }
                }
                // Both rows are refiltered only when both have values; duplicates in temp_size1 or
                // temp_size2 just repeat the true mark.
                if ((lists[select0] != null && !lists[select0].isEmpty())
                        && (lists[select1] != null && !lists[select1].isEmpty())
                        ) {
                    ArrayList<String> list = lists[select0];
                    for (String str : list) {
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
                // The lookup runs once rows 0 and 1 hold non-empty values. With four specs and row
                // 3 unchosen, equals against the null m4Result rejects every item, so
                // getResult2Show receives null and shows the total stock.
                if (!TextUtils.isEmpty(mSizeResult) && !TextUtils.isEmpty(mColorResult)
                        ) {
                    MainDetail.DataBean.GoodsItemBean result = null;
                    if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                        for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                            if (matchesChosen(p)) {
                                result = p;
                            }
                        }
                    }
                    getResult2Show(result);
                }
            } else {
                m3Result = null;
                if (lists[select0] != null && !lists[select0].isEmpty()) {
                    ArrayList<String> list = lists[select0];
                    for (String str : list) {
                        sscb_colors[select0].setData(str, true);
                    }
                }
                if (lists[select1] != null && !lists[select1].isEmpty()) {
                    ArrayList<String> list = lists[select1];
                    for (String str : list) {
                        sscb_colors[select1].setData(str, true);
                    }
                }
                inventory_tv.setText("库存" + sum);
                has_choose_tv.setText("请选择完整");
            }
        }
    }


    /**
     * Listener of row 3 for four-spec products. It filters rows 0 to 2 by the chosen fourth value
     * and compares all four values inline instead of through matchesChosen.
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
                if ((lists[select0] != null && !lists[select0].isEmpty())
                        && (lists[select1] != null && !lists[select1].isEmpty())
                        && (lists[select2] != null && !lists[select2].isEmpty())
                        ) {
                    ArrayList<String> list = lists[select0];
                    for (String str : list) {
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
                // The lookup needs non-empty values in rows 0 to 2; m4Result was just set, so a
                // full four-value match is possible.
                if (!TextUtils.isEmpty(mSizeResult) && !TextUtils.isEmpty(mColorResult)
                        &&!TextUtils.isEmpty(m3Result)) {
                    MainDetail.DataBean.GoodsItemBean result = null;
                    if (mSubDetailData != null && !mSubDetailData.isEmpty()) {
                        for (MainDetail.DataBean.GoodsItemBean p : mSubDetailData) {
                            if (p.getSpec_array().get(select1).getSpec_value().equals(mColorResult)
                                    && p.getSpec_array().get(select0).getSpec_value().equals(mSizeResult)
                                    && p.getSpec_array().get(select2).getSpec_value().equals(m3Result)
                                    &&p.getSpec_array().get(select3).getSpec_value().equals(m4Result)) {
                                result = p;
                            }
                        }
                    }
                    getResult2Show(result);
                }
            } else {
                // Position -1 clears m4Result and marks every value of rows 0 to 2 true again.
                m4Result = null;
                if (lists[select0] != null && !lists[select0].isEmpty()) {
                    ArrayList<String> list = lists[select0];
                    for (String str : list) {
                        sscb_colors[select0].setData(str, true);
                    }
                }
                if (lists[select1] != null && !lists[select1].isEmpty()) {
                    ArrayList<String> list = lists[select1];
                    for (String str : list) {
                        sscb_colors[select1].setData(str, true);
                    }
                }
                if (lists[select2] != null && !lists[select2].isEmpty()) {
                    ArrayList<String> list = lists[select2];
                    for (String str : list) {
                        sscb_colors[select2].setData(str, true);
                    }
                }
                inventory_tv.setText("库存" + sum);
                has_choose_tv.setText("请选择完整");
            }
        }
    }

    /**
     * Displays the item picked by a listener or by the constructor. The first guard tests only
     * rows 0 to 2, which hold empty strings for products with fewer specs, so it passes for them.
     */
    private void getResult2Show(MainDetail.DataBean.GoodsItemBean result) {
        if (mSizeResult == null || mColorResult == null || m3Result == null) {
            ObjectUtils.toast(context, "请选择完整属性");
            return;
        }
        // No item for the combination: sumstock becomes 0, which blocks the quantity buttons and
        // confirm, and the labels fall back to total stock and the prompt.
        if (result == null) {
            sumstock = 0;
            inventory_tv.setText("库存" + sum);
            has_choose_tv.setText("请选择完整");
            return;
        }
        //库存
        sumstock = Integer.parseInt(result.getStock());
        inventory_tv.setText("库存" + sumstock);

        spec = result.getSpec();

        // The chosen label joins spec values with "/", for example S/Red for two specs; with three
        // or more specs, only the first three values are shown.
        if(lists.length==1){
            has_choose_tv.setText(result.getSpec_array().get(0).getSpec_value());
        }else if(lists.length==2){
            has_choose_tv.setText(result.getSpec_array().get(0).getSpec_value() +"/"+result.getSpec_array().get(1).getSpec_value());
        }else{
            has_choose_tv.setText(result.getSpec_array().get(0).getSpec_value() +"/"+result.getSpec_array().get(1).getSpec_value()+"/"+result.getSpec_array().get(2).getSpec_value());
        }

        // Price source follows check as in the constructor; the label is just the currency sign
        // when the goods list is empty.
        if (check == 1) {
            real_price_tv.setText(mInfo.getData().getGoods_item().size() > 0 ?
                    "¥" + result.getPrice() : "¥");
        } else {
            real_price_tv.setText(mInfo.getData().getGoods_item().size() > 0 ?
                    "¥" + result.getTeam_price() : "¥");
        }
        ObjectUtils.photo(context, result.getThumb(), iv_adapter_grid_pic);
    }

    /**
     * Compares an item's first lists.length spec values, at most four, with the chosen values in
     * row order. A row still at null matches no value, so the item is rejected. Chosen S and Red
     * against item (S,Red) returns true; against (S,Blue) it returns false at index 1.
     */
    private boolean matchesChosen(MainDetail.DataBean.GoodsItemBean p) {
        String[] chosen = {mSizeResult, mColorResult, m3Result, m4Result};
        for (int i = 0; i < lists.length && i < chosen.length; i++) {
            if (!p.getSpec_array().get(i).getSpec_value().equals(chosen[i])) {
                return false;
            }
        }
        return true;
    }
}
