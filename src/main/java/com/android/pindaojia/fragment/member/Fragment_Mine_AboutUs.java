/*
 * Shows an about-us screen. It writes the app's version name into a label, fetches contact text
 * and a phone number over HTTP into two text views, and offers an update-check dialog and a retry
 * button. GetData is the only fetch path, used by initData and by the retry tap. It checks
 * connectivity first, then sets the shared progress and retry views through ObjectUtils.GetDataNet
 * with a different state code for each outcome. initUI and GetData both use mcontext and the bound
 * views, so they rely on initView having run first.
 */
package com.android.pindaojia.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.member.AboutUs;
import com.android.pindaojia.model.member.AboutUsCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.utils.update.UpVersionDialog;

import okhttp3.Call;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Fragment_Mine_AboutUs#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_Mine_AboutUs extends BaseLazyFragment {
    private LayoutInflater inflater;
    private View view;
    /**
     * Set from getActivity() in initView and used for the version lookup, connectivity checks,
     * toasts and the dialog's fragment manager.
     */
    private FragmentActivity mcontext;
    /**
     * Overwritten on each GetData call and only read right after.
     */
    private boolean networkConnected;
    @BindView(R.id.aboutus_content)
    TextView aboutusContent;
    @BindView(R.id.aboutus_phone)
    TextView aboutusPhone;
    @BindView(R.id.aboutus_version)
    TextView aboutusVersion;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    public Fragment_Mine_AboutUs() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty, and onCreate reads nothing from it.
     */
    public static Fragment_Mine_AboutUs newInstance() {
        Fragment_Mine_AboutUs fragment = new Fragment_Mine_AboutUs();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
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
        GetData();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_mine_aboutus, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);


        return view;
    }

    /**
     * Needs aboutusVersion already bound, so it cannot run before initView; the version name is
     * shown after a fixed label.
     */
    private void initUI() {
        String versionCode = ObjectUtils.getVersionName(mcontext);
        aboutusVersion.setText("当前版本" + versionCode);
    }


    @OnClick({R.id.aboutus_update,R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aboutus_update:
                UpVersionDialog upVersionDialog = new UpVersionDialog();
                // The dialog goes through the activity's framework fragment manager, not a support
                // or child manager.
                upVersionDialog.show(mcontext.getFragmentManager(), "upVersionDialog");
                break;
            case R.id.click_resetnetwork_refresh:
                // Sets the retry and progress views to state 3 before fetching again.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetData();
                break;
        }
    }

    private void GetData() {
        String address = "https://m.shop.example/api/home/contactUs";
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            // Null parameters are passed; AboutUsCallback hands onResponse the body parsed as
            // AboutUs.
            HttpUtils.get(address, null,new AboutUsCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(AboutUs response, int id) {
                    // State 1 is applied to every parsed response before the code check, so the
                    // progress view is cleared even when the server reports failure.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Only code 0 fills the text views; any other code shows the no-data panel
                    // with the server's message.
                    if (response.getCode()==0){
                        aboutusContent.setText(response.getData().getContent());
                        aboutusPhone.setText(response.getData().getTel());
                    }else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // Offline: no request is sent, only state 4 and a toast.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

}
