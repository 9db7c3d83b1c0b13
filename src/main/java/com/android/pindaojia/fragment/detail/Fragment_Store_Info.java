/*
 * Shows one store's details in a fragment. newInstance stores the store id in the arguments and
 * onCreate reads it back. onCreateView binds the views and then starts a request for the store
 * info. The response callback writes the note, zone, creation date and QR image into the bound
 * views, then lays out one logo item per brand, each a third of the screen wide.
 * ObjectUtils.GetDataNet switches between the loading and network-error views using a state code.
 * The retry view's click runs the same request again, and the QR area's click opens a dialog built
 * from the name and QR address kept from the last response.
 */
package com.android.pindaojia.fragment.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.model.detail.StoreInfo;
import com.android.pindaojia.model.detail.StoreInfoCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.dialog.MainMsg;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Fragment_Store_Info extends Fragment {
    /**
     * Argument key that newInstance writes the id under and onCreate reads it from.
     */
    private static final String ARG_PARAM1 = "param1";
    private FragmentActivity mcontext;
    private String mParam1;
    private boolean networkConnected;
    private LayoutInflater inflater;

    private View view;
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.info_img)
    LinearLayout info_img;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * qrcode and name are set only by a successful response and passed to the QR dialog in
     * onClick, so they stay null until a response arrives.
     */
    private String qrcode;
    private String name;
    /**
     * Brand logo addresses from the latest response; onResponse clears the list before refilling
     * it.
     */
    ArrayList<String> listdata = new ArrayList<>();

    /**
     * The id is passed through the arguments Bundle so it is still there when the framework
     * recreates the fragment with the no-argument constructor.
     */
    public static Fragment_Store_Info newInstance(String param1) {
        Fragment_Store_Info fragment = new Fragment_Store_Info();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_Store_Info() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mParam1 stays null, and the request URL then ends in "bid=null"
        // through string concatenation.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_store_layout_info, container, false);
        mcontext = getActivity();
        // Binding has to happen before the request starts, because the callbacks write straight
        // into these bound fields.
        ButterKnife.bind(this, view);
        GetDataListData(mParam1);
        return view;
    }

    private void GetDataListData(String id) {
        // Connectivity is checked again on every call, so a retry click sees the current network
        // state.
        networkConnected = ObjectUtils.isNetworkConnected(this.mcontext);
        // The id is appended as given, without URL encoding.
        String address = "https://m.storefront.example/api/store/info?bid=" + id;
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new StoreInfoCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //异常网络
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(StoreInfo response, int id) {
                   // Clearing first keeps a retry from adding the previous response's brands a
                   // second time.
                   listdata.clear();
                    // A code of 0 counts as success; any other code shows the server's message in
                    // the no-data view.
                    if (response.getCode() == 0) {
                        // If data is null, no field is filled, but GetDataNet with state 1 below
                        // still runs.
                        if (response.getData() != null) {
                            tvNote.setText(response.getData().getBusiness().getNote());
                            tvCity.setText(response.getData().getBusiness().getZone());
                            qrcode = response.getData().getBusiness().getQrcode();
                            name = response.getData().getBusiness().getName();
                            ObjectUtils.photo(mcontext, qrcode, imgQrcode);
                            String time = response.getData().getBusiness().getC_time();
                            // Converts the c_time value into a date string with the yyyy-MM-dd
                            // pattern.
                            String toTime = ObjectUtils.getStrTime(time, "yyyy-MM-dd");
                            tvTime.setText(toTime);
                            // Logo items are built only when a brand list is present.
                            if (response.getData().getBusiness().getBrand() != null) {
                                List<String> brand = response.getData().getBusiness().getBrand();
                                listdata.addAll(brand);
                                initTab();
                            }
                            progress.setVisibility(View.GONE);
                        }
                        //解决网络问题
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // When offline no request is sent; the state-4 network view and a toast are shown
            // instead.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络未连接");
            //网络未连接
        }

    }

    private void initTab() {
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the screen size of the default display, used for the width of each logo item.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //每个品牌项的宽度为屏幕宽度的三分之一
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(dm.widthPixels / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each item is appended to info_img in list order.
        for (int i = 0; i < listdata.size(); i++) {
            // Inflated with a null parent, so the layout's own root parameters are not applied;
            // they are set on the next line.
            LinearLayout item_home_grid = (LinearLayout) LayoutInflater.from(mcontext).inflate(R.layout.store_logo_grid, null);
            item_home_grid.setLayoutParams(ll);
            ImageView imglogo = (ImageView) item_home_grid.findViewById(R.id.imglogo);
            ObjectUtils.photo(getActivity(), listdata.get(i), imglogo);
            info_img.addView(item_home_grid);
        }
    }


    @OnClick({R.id.ll_qrcode, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        // A QR-area click opens the dialog with the kept name and QR address; a retry click sets
        // state 3 on the network views and then refetches with the same id.
        switch (view.getId()) {
            case R.id.ll_qrcode:
                MainMsg mainMsg = new MainMsg(mcontext);
                // The dialog is anchored to the activity's decor view, and type 4 is passed with
                // the name and QR address.
                mainMsg.show(mcontext.getWindow().getDecorView(), 4, name, qrcode);
                break;
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetDataListData(mParam1);
                break;
        }
    }
}
