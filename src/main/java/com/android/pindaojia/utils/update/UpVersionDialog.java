/*
 * Shows a non-cancelable update prompt that fetches version info from the server as soon as its
 * view is built, using DownloadCallback to parse the JSON into an UpVersion. If the server reports
 * success and a newer version, it fills in the name and content text; on a network failure or when
 * nothing is newer, it shows a toast and dismisses itself. Tapping yes starts DownloadService with
 * the download URL. The upVersion field is shared by the arguments, the async response and the
 * click handler. The host activity's listener is captured in onAttach and cleared in onDetach.
 */
package com.android.pindaojia.utils.update;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;

import okhttp3.Call;

public class UpVersionDialog extends DialogFragment implements View.OnClickListener{

    public interface OnUpVersionListener{
        void onUpVersion(String path);
    }

    private OnUpVersionListener mListener;
    private TextView tv_version_name,tv_version_content;

    /**
     * Bundle key under which newInstance stores the UpVersion and onCreate reads it back, so the
     * value survives fragment recreation.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Set from the arguments in onCreate, then replaced by the server response in Update; tv_yes
     * only starts a download while it is non-null.
     */
    private UpVersion upVersion;

    public static UpVersionDialog newInstance(UpVersion param1) {
        UpVersionDialog fragment = new UpVersionDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            upVersion = (UpVersion) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // No title and a transparent window background, so only the inflated layout is visible;
        // setCancelable(false) blocks back and outside taps, leaving just the two buttons to close
        // it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_fragment_up_version, container, false);
        tv_version_name = view.findViewById(R.id.tv_version_name);
        tv_version_content = view.findViewById(R.id.tv_version_content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_yes).setOnClickListener(this);
        // The version request is sent only when online; otherwise the dialog is dismissed at once,
        // though the inflated view is still returned.
        if(ObjectUtils.isNetworkConnected(getActivity())){
            Update();
        }else {
            ObjectUtils.toast(getActivity(), "网络异常~~");
            getDialog().dismiss();
        }
        return view;
    }


    public void onButtonPressed(String path) {
        if (mListener != null) {
            mListener.onUpVersion(path);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnUpVersionListener) {
            mListener = (OnUpVersionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                ObjectUtils.toast(getActivity(), "正在检测最新版本...");
                // If no arguments were given and no response has arrived yet, the tap only shows
                // the toast and the dialog stays open.
                if (upVersion != null) {
                    startDownloadApk();
                    getDialog().dismiss();
                }
                break;
            case R.id.tv_cancel:
                getDialog().dismiss();
                break;
        }
    }

    private void Update(){

        String url  = "https://shop.example/api/goods/version";
        MyLog.e("地址",url);
        HttpUtils.get(url, null, null, new DownloadCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The response can arrive after the fragment is detached or the dialog is gone,
                // and this check stops the calls below from hitting null.
                if (getActivity() == null || getDialog() == null) {
                    return;
                }
                ObjectUtils.toast(getActivity(), "网络异常~~");
                getDialog().dismiss();
            }

            @Override
            public void onResponse(UpVersion response, int id) {
                if (getActivity() == null || getDialog() == null) {
                    return;
                }
                // Stored even when the version is not newer, so a later yes tap uses the server's
                // down_url.
                upVersion = response;
                // Any code other than 0 is handled the same as "no new version".
                if (response.getCode() == 0) {
                    // The data name is parsed as an integer and compared with the installed
                    // version code. For example, installed 12 against "13" fills the views, while
                    // "12" toasts and dismisses; a non-numeric name makes parseInt throw.
                    if (ObjectUtils.getVersionCode(getActivity()) < Integer.parseInt((response.getData().getName()))) {
                        tv_version_content.setText(response.getData().getContent());
                        tv_version_name.setText("V("+response.getData().getVersion()+")");
                    } else {
                        ObjectUtils.toast(getActivity(), "未检测到最新版本");
                        getDialog().dismiss();
                    }
                } else {
                    ObjectUtils.toast(getActivity(), "未检测到最新版本");
                    getDialog().dismiss();
                }
            }
        });
    }

    private void startDownloadApk() {
        // Uses the application context so the service start is not tied to this activity; the URL
        // travels under the "update" extra.
        Intent intent = new Intent(getActivity().getApplicationContext(), DownloadService.class);
        intent.putExtra("update", upVersion.getData().getDown_url());
        Log.e("version_url", " upVersion.version_url");
        getActivity().startService(intent);
        ObjectUtils.toast(getActivity(), "正在下载，请在通知栏查看下载进度");
    }
}
