/*
 * Shows a one-product review screen with the product image, a star rating bar and a text box, and
 * posts the review to the order-rate endpoint when the finish button is pressed. The product data
 * comes in through the argument bundle built by newInstance and is copied into fields in onCreate.
 * initView inflates and binds the views, and initUI then loads the image and keeps the chosen star
 * count in value. The click handler and PostContent read those fields, send them with the stored
 * login credentials, and close the host activity when the server reports success.
 */
package com.android.pindaojia.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.data;
import com.android.pindaojia.model.dataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

public class Fragment_Mine_Rate extends BaseLazyFragment {
    /**
     * Bundle keys hold, in order, the thumbnail, the purchase count, the product id, the order id
     * and the spec. newInstance and onCreate must keep the same mapping.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    @BindView(R.id.activity_pinjia_img)
    ImageView activityPinjiaImg;
    @BindView(R.id.activity_pinjia_RatingBar)
    RatingBar activityPinjiaRatingBar;
    @BindView(R.id.activity_pinjia_edit)
    EditText activityPinjiaEdit;
    private String thumb;
    private String buy_num;
    private String good_id;
    private String id;
    private FragmentActivity mcontext;
    private View view;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    private boolean networkConnected;
    private String goods_spec;
    /**
     * Holds the first character of the current rating as text. It stays null until the user
     * touches the rating bar, and PostContent then sends star 0.
     */
    private String value;
    private LayoutInflater inflater;

    public Fragment_Mine_Rate() {
    }

    /**
     * The parameters map to thumb, buy_num, good_id, id and goods_spec in that order. Because they
     * travel as fragment arguments, they are still there when the system recreates the fragment.
     */
    public static Fragment_Mine_Rate newInstance(String param1, String param2, String param3, String param4, String param5) {
        Fragment_Mine_Rate fragment = new Fragment_Mine_Rate();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putString(ARG_PARAM5, param5);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            thumb = getArguments().getString(ARG_PARAM1);
            buy_num = getArguments().getString(ARG_PARAM2);
            good_id = getArguments().getString(ARG_PARAM3);
            id = getArguments().getString(ARG_PARAM4);
            goods_spec = getArguments().getString(ARG_PARAM5);
        }

    }

    @Override
    protected void initPrepare() {
        initUI();
    }


    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {

    }

    /**
     * Keeps the activity in mcontext and binds the annotated views. initUI and PostContent use
     * both, so this must run before them.
     */
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_mine_order_rate, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    private void initUI() {
        ObjectUtils.photo(mcontext, thumb, activityPinjiaImg);
        //设置初始值
        activityPinjiaRatingBar.setRating(0f);
        activityPinjiaRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                activityPinjiaRatingBar.setRating(rating);
                float currentRating = activityPinjiaRatingBar.getRating();
                // Keeps only the first character, so a rating of 3.5 becomes "3.5" and then "3",
                // dropping the half star; a rating of 0.0 gives "0".
                value = String.valueOf(currentRating).substring(0, 1);
            }

        });
        MyLog.e("评价参数", "商品id" + good_id + "订单id" + id + "购买数量" + buy_num + "规格" + goods_spec + "评价星级" + value);
    }


    @OnClick(R.id.activity_pinjia_finish)
    public void onClick() {
        //评价内容
        String content = activityPinjiaEdit.getText().toString().trim();
        // A review that is empty or only whitespace, which trims to "", is still posted, with a
        // fixed placeholder text as its content.
        if (content.equals("")) {
            PostContent("未填写评价内容");
        } else {
            PostContent(content);
        }

    }

    private void PostContent(String content) {
        // Connectivity is checked on every submit; when offline, nothing is sent and only a toast
        // appears.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://api.shop.example/api/member/orderRate";
        if (networkConnected) {
            // The loading overlay stays visible until one of the callbacks hides it.
            progressLoading.setVisibility(View.VISIBLE);
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> map = new HashMap<>();
            HashMap<String, String> header = new HashMap<>();
            // The credentials from LoginState go in the UID and UPSW headers, not in the form
            // body.
            header.put("UID", getid);
            header.put("UPSW", getpd);
            //订单id
            map.put("order_id", id);
            //商品id
            map.put("good_id", good_id);
            //评价星级
            if (value==null){
                // A review that was never rated is sent with star 0.
                map.put("star", "0");
            }else {
                map.put("star", value);
            }
            //购买数量
            map.put("buy_num", buy_num);
            //评价内容
            map.put("content", content);
            //规格
            map.put("goods_spec", goods_spec);
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request only hides the overlay and shows no message, so the user
                    // can press finish again.
                    progressLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // The server message is shown as a toast for every response, but only code 0
                    // closes the host activity; any other code leaves the form open for another
                    // try.
                    ObjectUtils.toast(mcontext,response.getMsg());
                    if (response.getCode()==0){
                        mcontext.finish();
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
}
