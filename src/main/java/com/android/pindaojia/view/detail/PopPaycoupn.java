/*
 * Shows a full-screen bottom sheet that works in one of two modes. In the first, it shows a grid
 * of group-size/price steps; tapping a step reports it, and the confirm button reports
 * confirmation. In the second, it shows a coupon picker (general or store) with a selectable
 * "usable" list and a display-only "disabled" list, and reports the chosen coupon through a
 * listener. Both modes share one inflated layout and one inner popup, and selection indices live
 * in outer fields that the inner adapters update. Store coupons not yet claimed can be claimed in
 * place with an authenticated request, which then makes them selectable.
 */
package com.android.pindaojia.view.detail;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.model.data;
import com.android.pindaojia.model.dataCallback;
import com.android.pindaojia.model.detail.CouponDis;
import com.android.pindaojia.model.detail.CouponUse;
import com.android.pindaojia.model.detail.MainDetail;
import com.android.pindaojia.model.detail.paydetail;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.MyGridView;
import com.android.pindaojia.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The class extends PopupWindow, but everything shown goes through the inner popupWindow field;
 * close and both show overloads act only on that field.
 */
public class PopPaycoupn extends PopupWindow implements View.OnClickListener {

    /**
     * Index of the checked row in the usable-coupon list. Row 0 is the "no coupon" entry, and row
     * i > 0 maps to use_coupon.get(i - 1). It is seeded by the caller, written by
     * useCouponAdapt.select, and passed back unchanged in onData.
     */
    private int pos_use;
    /**
     * Highlighted step in the step grid; starts at 0 to match the price that show initially takes
     * from the first step.
     */
    private int pos_zixuan=0;
    private PopupWindow popupWindow;
    private final View inflate;
    private Context context;
    private OnZixuanDataClickListener zixuan_listener;
    private OnPopListDataClickListener poplist_listener;
    /**
     * The selection last reported through onData; for the "no coupon" row it holds "0", "0", "-1"
     * and the fixed title.
     */
    private String coupon_id_use="";
    private String coupon_discount_use ="";
    private String coupon_need_amount_use ="";
    private String coupon_title_use ="";
    /**
     * Assigned only in ShowTypeUse, and read by getcoupon. The claim button that triggers
     * getcoupon exists only in the coupon list, so the coupon list is always shown first.
     */
    private View progress_loading;
    /**
     * Both lists are fields reused across shows; ShowTypeUse clears and refills them, and the
     * adapters hold these same list objects.
     */
    private List<CouponUse> use_coupon = new ArrayList<>();
    private List<CouponDis> dis_coupon  = new ArrayList<>();
    private paydetail.DataBean PayData;

    public void setPopListDataClickListener(OnPopListDataClickListener onDataClickListener) {
        this.poplist_listener = onDataClickListener;
        // 暴露接口
    }

    /**
     * Inflates the layout once and wraps it in a focusable, match-parent popup. Three close views
     * share this click handler; the confirm view is wired later, only in the step-grid show.
     */
    public PopPaycoupn(Context context, paydetail.DataBean payData, int pos_use_general) {
        pos_use=pos_use_general;
        this.context=context;
        this.PayData=payData;
        inflate = LayoutInflater.from(context).inflate(R.layout.pop_youhuiquan, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        inflate.findViewById(R.id.close).setOnClickListener(this);
        inflate.findViewById(R.id.coupon_close).setOnClickListener(this);
        inflate.findViewById(R.id.pop_del).setOnClickListener(this);
    }
    /**
     * Dismisses only when the popup exists and is showing, so calling it when hidden does nothing.
     */
    public void close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
            case R.id.coupon_close:
            case R.id.pop_del:
                close();
                break;
            // Confirm in step mode; the step listener must have been set before this tap because
            // it is called without a check.
            case R.id.ok_tv:
                zixuan_listener.onDataSure();

                break;
        }
    }
    /**
     * onZixuanData receives "key-value" built from the tapped step, e.g. key 3 and value 29.9 give
     * "3-29.9"; onDataSure fires on confirm.
     */
    public interface OnZixuanDataClickListener {
        public void onZixuanData( String s);
        public void onDataSure( );
    }
    /**
     * type is the value passed to show: 0 for general coupons, 1 for store coupons. pos_use is the
     * tapped row, where 0 means no coupon.
     */
    public interface OnPopListDataClickListener {
        public void onData( String coupon_id_use, String coupon_discount_use, String coupon_need_amount_use,String coupon_title_use,int pos_use,int type);
    }

    public void setZixuanDataClickListener(OnZixuanDataClickListener onDataClickListener) {
        this.zixuan_listener = onDataClickListener;
        // 暴露接口
    }

    /**
     * Step mode. The popup opens only when the list is non-empty and img is non-null; otherwise
     * the call does nothing. It loads the image, binds the grid and shows the first step's price.
     */
    public void show(View parent, String img, List<MainDetail.DataBean.StepArrayBean> ListZixuan) {
        if (ListZixuan!=null&&ListZixuan.size()>0){
            if (img!=null){
                inflate.findViewById(R.id.ll_zixuanteam).setVisibility(View.VISIBLE);
                inflate.findViewById(R.id.ok_tv).setOnClickListener(this);
                ImageView iv_adapter_grid_pic = inflate.findViewById(R.id.iv_adapter_grid_pic);
                TextView real_price_tv = inflate.findViewById(R.id.real_price_tv);
                ObjectUtils.photo(context,img,iv_adapter_grid_pic);
                MyGridView lv_property = inflate.findViewById(R.id.lv_property);
                ZixuanAdapt zixuanAdapt= new ZixuanAdapt(ListZixuan);
                lv_property.setAdapter(zixuanAdapt);
                real_price_tv.setText("￥"+ListZixuan.get(0).getStep_value() );
                lv_property.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Updates the highlight, then the price label, then notifies the listener;
                        // the listener must be set before any tap.
                        zixuanAdapt.select(i);
                        real_price_tv.setText("￥"+ListZixuan.get(i).getStep_value() );
                        zixuan_listener.onZixuanData(ListZixuan.get(i).getStep_key()+"-"+ListZixuan.get(i).getStep_value());
                    }
                });
                // Focus and outside-touch flags are changed after showing, and update() applies
                // them to the already visible window.
                popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.update();
            }
        }

    }
    /**
     * Coupon mode. Nothing is shown if the pay data passed to the constructor is null.
     */
    public void show(View parent, int type) {
        if (PayData!=null){
            ShowTypeUse(type);
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        }
    }


    /**
     * Fills the two coupon lists from the pay data for the given type, then attaches fresh
     * adapters and the click handler that reports selections.
     */
    private void ShowTypeUse(int type) {
        inflate.findViewById(R.id.ll_coupon).setVisibility(View.VISIBLE);
        TextView coupon_title = inflate.findViewById(R.id.coupon_title);//优惠券标题

        progress_loading = ((View) inflate.findViewById(R.id.progress_loading));
        MyListView use_list = inflate.findViewById(R.id.use_list);//可使用优惠券
        MyListView dis_list = inflate.findViewById(R.id.dis_list);//不可使用优惠券
        switch (type) {
            case 0:
                coupon_title.setText("通用优惠券");
                // Without clearing, each reopen would append the same coupons again, because the
                // lists are fields.
                use_coupon.clear();
                dis_coupon.clear();
                //可使用
                if (PayData.getUseable()!=null){
                    for (int i = 0; i < PayData.getUseable().size(); i++) {
                        // The id is turned into a String. The coupon_id is carried over, and a
                        // non-null coupon_id marks the coupon as claimed and selectable.
                        CouponUse couponUse = new CouponUse(PayData.getUseable().get(i).getId()+"",PayData.getUseable().get(i).getAmount(),PayData.getUseable().get(i).getNeed_amount(),PayData.getUseable().get(i).getTitle(),PayData.getUseable().get(i).getExpire_time(),PayData.getUseable().get(i).getCoupon_id());
                        use_coupon.add(couponUse);
                    }
                }
                //不可使用
                if (PayData.getDisable()!=null){
                    for (int i = 0; i < PayData.getDisable().size(); i++) {
                        CouponDis couponDis = new CouponDis(PayData.getDisable().get(i).getAmount(),PayData.getDisable().get(i).getTitle(),PayData.getDisable().get(i).getExpire_time());
                        dis_coupon.add(couponDis);
                    }
                }
                break;
            case 1:
                coupon_title.setText("店铺优惠券");
                use_coupon.clear();
                dis_coupon.clear();
                //可使用
                if (PayData.getSeller_useable()!=null){
                    for (int i = 0; i < PayData.getSeller_useable().size(); i++) {
                        CouponUse couponUse = new CouponUse(PayData.getSeller_useable().get(i).getId()+"",PayData.getSeller_useable().get(i).getAmount(),PayData.getSeller_useable().get(i).getNeed_amount(),PayData.getSeller_useable().get(i).getTitle(),PayData.getSeller_useable().get(i).getExpire_time(),PayData.getSeller_useable().get(i).getCoupon_id());
                        use_coupon.add(couponUse);
                    }
                }
                //未领取
                if (PayData.getSeller_unreceive()!=null){
                    for (int i = 0; i < PayData.getSeller_unreceive().size(); i++) {
                        // Unclaimed coupons go into the same list. Their coupon_id may be null,
                        // and the adapter then shows a claim button instead of a radio button.
                        CouponUse couponUse = new CouponUse(PayData.getSeller_unreceive().get(i).getId()+"",PayData.getSeller_unreceive().get(i).getAmount(),PayData.getSeller_unreceive().get(i).getNeed_amount(),PayData.getSeller_unreceive().get(i).getTitle(),(String) PayData.getSeller_unreceive().get(i).getExpire_time(),(String) PayData.getSeller_unreceive().get(i).getCoupon_id());
                        use_coupon.add(couponUse);
                    }
                }
                //不可使用
                if (PayData.getSeller_disable()!=null){
                    for (int i = 0; i < PayData.getSeller_disable().size(); i++) {
                        CouponDis couponDis = new CouponDis(PayData.getSeller_disable().get(i).getAmount(),PayData.getSeller_disable().get(i).getTitle(),PayData.getSeller_disable().get(i).getExpire_time());
                        dis_coupon.add(couponDis);
                    }
                }


                break;
        }
        // A new adapter is built on each show, bound to the shared use_coupon list and reading the
        // shared pos_use.
        useCouponAdapt adapt_use = new useCouponAdapt(use_coupon);
        use_list.setAdapter(adapt_use);
        use_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Rows above 0 are offset by one because row 0 is "no coupon". A tap on an
                // unclaimed coupon (null coupon_id) is ignored until it has been claimed.
                if (position>0&&use_coupon.get(position-1).getCoupon_id()==null){
                    return;
                }
                adapt_use.select(position);
                // For "no coupon" the reported values are id "0", discount "0" and need amount
                // "-1". For a coupon, e.g. row 2, the fields come from use_coupon.get(1).
                if (position==0){
                    coupon_id_use="0";
                    coupon_discount_use ="0";
                    coupon_need_amount_use ="-1";
                    coupon_title_use ="不使用优惠券";
                }else {
                    coupon_need_amount_use =use_coupon.get(position-1).getNeed_amount();
                    coupon_discount_use =use_coupon.get(position-1).getDiscount();
                    coupon_title_use =use_coupon.get(position-1).getTitle();
                    coupon_id_use =use_coupon.get(position-1).getId();
                }
                // Fires on every accepted tap, including a re-tap of the current row; the list
                // listener must be set before the user taps.
                poplist_listener.onData(coupon_id_use,coupon_discount_use,coupon_need_amount_use,coupon_title_use,pos_use,type);
            }
        });
        // The disabled list gets no click handler, so it is display only.
        disCouponAdapt adapt_dis = new disCouponAdapt(dis_coupon);
        dis_list.setAdapter(adapt_dis);


    }
   //不可使用优惠券
    class disCouponAdapt extends BaseAdapter {
        List<CouponDis> dis_list;
        public disCouponAdapt(List<CouponDis> nouseyouhuiquan) {
            this.dis_list=nouseyouhuiquan;
        }
        /**
         * Swaps the backing list and redraws.
         */
        public void refresh(List<CouponDis> nouseyouhuiquan) {
            this.dis_list=nouseyouhuiquan;
            this.notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return dis_list.size();
        }

        @Override
        public BaseObject getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_noyouhuiquan, null);
            TextView price =(TextView) inflate.findViewById(R.id.price);
            TextView price1 =(TextView) inflate.findViewById(R.id.price1);
            TextView price2 =(TextView) inflate.findViewById(R.id.price2);
            CouponDis disableBean = dis_list.get(position);
            price.setText(disableBean.getAmount());
            price1.setText(disableBean.getTitle());

            //时间工具类

            if (disableBean.getTime()!=null&&!disableBean.getTime().equals("0")){
                String strTime =  ObjectUtils.getStrTime(disableBean.getTime(), "yyyy-MM-dd");
                price2.setText("有效期至"+strTime);
            }else {
                price2.setText("有效期不限");
            }
            return inflate;
        }
    }
    //可使用优惠券
    class useCouponAdapt extends BaseAdapter {
        List<CouponUse> use_list;
        public useCouponAdapt(List<CouponUse> use_list) {
              this.use_list=use_list;

        }
        public void refresh(List<CouponUse> use_list) {
            this.use_list=use_list;
            notifyDataSetChanged();
        }
        /**
         * Writes the outer pos_use rather than adapter state, so the check mark and the index
         * reported in onData stay the same value.
         */
        public void select(int i) {
            pos_use = i;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            // One extra row for "no coupon": with 2 coupons there are 3 rows, and row 2 shows
            // use_coupon.get(1).
            return use_list.size()+1;
        }

        @Override
        public BaseObject getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_pay_coupon, null);
            View nouse_ll = inflate.findViewById(R.id.nouse_ll);
            View use_ll = inflate.findViewById(R.id.use_ll);
            TextView price =(TextView) inflate.findViewById(R.id.price);
            TextView price1 =(TextView) inflate.findViewById(R.id.price1);
            TextView price2 =(TextView) inflate.findViewById(R.id.price2);
            RadioButton address_check = (RadioButton) inflate.findViewById(R.id.item_list_mine_address_check);
            TextView coupon_get = (TextView) inflate.findViewById(R.id.item_list_mine_address_get);
            // The check state is recomputed on every bind from pos_use, so exactly the selected
            // row shows checked.
            if (pos_use==position){
                address_check.setChecked(true);
            }else {
                address_check.setChecked(false);
            }
            // Row 0 hides the coupon block and shows the "no coupon" block instead.
            if (position==0){
                use_ll.setVisibility(View.GONE);
                nouse_ll.setVisibility(View.VISIBLE);
            }else {
                price.setText(use_list.get( position-1).getDiscount());
                price1.setText(use_list.get( position-1).getTitle());
                //时间工具类
                if (use_list!=null&&use_list.size()>0){
                    // Expiry text follows the same rule as the disabled list: null or "0" means
                    // unlimited.
                    if (use_list.get( position-1).getTime()==null||use_list.get( position-1).getTime().equals("0")){
                        price2.setText("有效期不限");
                    }else {
                        String strTime =  ObjectUtils.getStrTime(use_list.get(position-1).getTime(), "yyyy-MM-dd");
                        price2.setText("有效期至"+strTime);
                    }
                    // 是否已领取
                    if (use_list.get( position-1).getCoupon_id()!=null){
                        address_check.setVisibility(View.VISIBLE);
                        coupon_get.setVisibility(View.GONE);
                    }else {
                        coupon_get.setVisibility(View.VISIBLE);
                        address_check.setVisibility(View.GONE);
                        coupon_get.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes this row's radio and claim views so a successful claim
                                // can swap them directly, without rebinding.
                                getcoupon(use_list.get( position-1),address_check,coupon_get);
                            }
                        });
                    }
                }

            }
            return inflate;
        }
    }
    /**
     * Claims one store coupon. It needs a network connection, otherwise it only shows a toast. It
     * sends the login id and password from LoginState as UID/UPSW headers and shows the spinner
     * until a reply or an error arrives.
     */
    private void getcoupon(final CouponUse coupon, RadioButton address_check, TextView coupon_get) {
        String address = "https://m.coupon-shop.example/api/store/coupon_get?id="+coupon.getId();
        boolean networkConnected = ObjectUtils.isNetworkConnected(context);
        if (networkConnected) {
            progress_loading.setVisibility(View.VISIBLE);
            final String getid = LoginState.getInstance().getid(context);
            final String getpd = LoginState.getInstance().getpd(context);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progress_loading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(data response, int id) {
                    progress_loading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        // On code 0 the coupon's id is copied into coupon_id. This lets the
                        // item-click guard accept the row and makes later binds show the radio
                        // button. The server message is shown as a toast whether or not the claim
                        // succeeded.
                        coupon.setCoupon_id(coupon.getId());
                        address_check.setVisibility(View.VISIBLE);
                        coupon_get.setVisibility(View.GONE);
                    }
                    ObjectUtils.toast(context, response.getMsg());
                }
            });
        } else {
            ObjectUtils.toast(context, "网络未连接");
        }
    }
    /**
     * Binds the step grid. Each cell reads "key人/￥value", e.g. "3人/￥29.9", and the highlight
     * follows the outer pos_zixuan.
     */
    class ZixuanAdapt extends BaseAdapter {
        List<MainDetail.DataBean.StepArrayBean> use_list;
        public ZixuanAdapt(List<MainDetail.DataBean.StepArrayBean> use_list) {
            this.use_list=use_list;

        }
        public void refresh(List<MainDetail.DataBean.StepArrayBean> use_list) {
            this.use_list=use_list;
            notifyDataSetChanged();
        }
        /**
         * Stores the index in the outer field and redraws so that only that cell is highlighted.
         */
        public void select(int i) {
            pos_zixuan = i;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return use_list.size();
        }

        @Override
        public BaseObject getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_gird_detail_zixuan, null);
            TextView tv =(TextView) inflate.findViewById(R.id.tv);
            tv.setText(use_list.get(position).getStep_key()+"人/￥"+use_list.get(position).getStep_value());
            // The selected cell gets white text on the red rounded background; the others get dark
            // gray text on the gray background.
            if (pos_zixuan==position){
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setBackgroundResource(R.drawable.corner_red_bg);
            }else {
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setBackgroundResource(R.drawable.corner_gray_bg);
            }

            return inflate;
        }
    }


}
