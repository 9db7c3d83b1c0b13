/*
 * Lets a signed-in user view and change profile data: avatar, nickname and phone arrive as intent
 * extras. Tapping the avatar opens a MainMsg chooser; camera or gallery runs through TakePhoto
 * with compression turned on, takeSuccess puts the compressed path into mList, and GetDataUpdate
 * uploads it as a multipart POST with login credentials in headers, refreshing the avatar when the
 * server answers code 0. The name, phone and ll_change_pd rows open TransparentActivity with a
 * show_type and request code, and onActivityResult writes returned name or phone text back into
 * the labels.
 */
package com.android.pindaojia.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.model.member.DataEditAvatar;
import com.android.pindaojia.model.member.DataEditAvatarCallback;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.dialog.MainMsg;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * TakePhotoActivity supplies getTakePhoto and calls takeSuccess, takeFail or takeCancel when a
 * pick ends.
 */
public class DataEditActivity extends TakePhotoActivity {
    @BindView(R.id.main_top_back)
    ImageView mainTopBack;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.ll_change_avatar_img)
    ImageView llChangeAvatarImg;
    @BindView(R.id.ll_change_name_tv)
    TextView llChangeNameTv;
    @BindView(R.id.ll_change_phone_tv)
    TextView llChangePhoneTv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    private TakePhoto takePhoto;
    /**
     * Holds at most one image path: it is cleared before each gallery pick and each successful
     * result, then filled with a single compressed path.
     */
    private ArrayList<String> mList = new ArrayList<>();
    private MainMsg mdialog;
    /**
     * Same object as this, kept so anonymous listeners and callbacks below can pass the activity
     * directly.
     */
    private DataEditActivity mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_edit);
        // Must run after setContentView, since the @BindView fields and the @OnClick method are
        // resolved from the inflated layout.
        ButterKnife.bind(this);
        mcontext = this;

        ObjectUtils.StatusBarWhiteBg(mcontext, true);
        mainTopTitle.setText("个人资料");
        mainTopBack.setVisibility(View.VISIBLE);
        // An absent extra gives null, which the labels below show as empty text.
        String member_avatar = getIntent().getStringExtra("member_avatar");
        String member_nick = getIntent().getStringExtra("member_nick");
        String member_phone = getIntent().getStringExtra("member_phone");
        ObjectUtils.photoCircle(mcontext, member_avatar, llChangeAvatarImg);
        llChangeNameTv.setText(member_nick);
        llChangePhoneTv.setText(member_phone);
        // Must run before any click reaches onClick, because the avatar case uses mdialog created
        // here.
        initUI();
    }

    private void initUI() {
        takePhoto = getTakePhoto();
        mdialog = new MainMsg(mcontext);
        // Both chooser buttons call configCompress before starting a pick; takeSuccess reads
        // getCompressPath, which relies on that setting.
        mdialog.setOnSetCameraClickListener(new MainMsg.OnTaktPhotoClickListener() {
            @Override
            public void onClickCamera() {
                // Only the camera path uses the returned Uri, as the file the capture is written
                // to.
                Uri uri = configCompress();
                takePhoto.onPickFromCapture(uri);
                mdialog.close();
            }

            @Override
            public void onClickGallery() {
                configCompress();
                mList.clear();
                // The argument 1 caps the gallery selection at one image, matching the single path
                // mList holds.
                takePhoto.onPickMultiple(1);
                mdialog.close();
            }
        });
    }

    /**
     * Each call names a new file after the current millisecond and turns compression on for the
     * shared takePhoto.
     */
    private Uri configCompress() {
        File file = new File(Environment.getExternalStorageDirectory(), "/pin/" + System.currentTimeMillis() + ".png");
        // mkdirs creates the pin directory under external storage on first use; later calls find
        // it and skip.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imagrUri = Uri.fromFile(file);

        // The size limit passed is 100 * 1024 = 102400; the pixel limit is 1000.
        CompressConfig compressConfig = new CompressConfig.Builder()
                //设置最大压缩大小
                .setMaxSize(100 * 1024)
                //设置最大像素
                .setMaxPixel(1000)
                .create();
        takePhoto.onEnableCompress(compressConfig, true);//开启压缩功能

        return imagrUri;
    }


    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first image is read; both pick paths request a single image.
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        mList.clear();
        mList.add(images.get(0).getCompressPath());
        // The upload starts right away, with no confirmation step.
        GetDataUpdate();
    }

    /**
     * Uploads the first path in mList; does nothing when the list is empty and only shows a toast
     * when offline.
     */
    private void GetDataUpdate() {
        if (mList.size() > 0) {
            boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
            String address = "https://shop.example/api/member/photo";
            MyLog.e("主页列表", "主页列表" + address);
            if (networkConnected) {
                progressLoading.setVisibility(View.VISIBLE);
                // Credentials from LoginState go into the UID and UPSW headers; the params map is
                // empty, so the multipart body carries only the part named "file".
                String getid = LoginState.getInstance().getid(mcontext);
                String getpd = LoginState.getInstance().getpd(mcontext);
                HashMap<String, String> headers = new HashMap<>();
                headers.put("UID", getid);
                headers.put("UPSW", getpd);

                HashMap<String, String> imgs = new HashMap<>();
                // The uploaded part gets its own millisecond file name, independent of the local
                // name chosen in configCompress.
                OkHttpUtils.post()
                        .addFile("file", System.currentTimeMillis() + ".png", new File(mList.get(0)))
                        .url(address)
                        .headers(headers)
                        .params(imgs)//提交Map对象
                        .build()
                        .execute(new DataEditAvatarCallback() {

                            @Override
                            public void onError(Call call, Exception e, int i) {
                                // The loading overlay shown before the request is hidden in both
                                // callbacks.
                                progressLoading.setVisibility(View.GONE);
                                MyLog.e("连接错误", "" + e.toString());
                            }

                            @Override
                            public void onResponse(DataEditAvatar response, int i) {
                                progressLoading.setVisibility(View.GONE);
                                int code = response.getCode();
                                // The server message is shown for every response; only code 0
                                // replaces the avatar, using the address the response returns.
                                ObjectUtils.toast(mcontext, response.getMsg());
                                if (code == 0) {
                                    String avatar = response.getAvatar();
                                    ObjectUtils.photoCircle(mcontext, avatar, llChangeAvatarImg);
                                }
                            }

                        });
            } else {
                ObjectUtils.toast(mcontext, "网络未连接");
            }
        }
    }

    @OnClick({R.id.main_top_back, R.id.ll_change_avatar, R.id.ll_change_name, R.id.ll_change_phone, R.id.ll_change_pd})
    public void onClick(View view) {
        // Built before the switch for every id, but only the three rows that start
        // TransparentActivity use it.
        Intent intent = new Intent(mcontext, TransparentActivity.class);
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.ll_change_avatar:
                // Opens the chooser whose camera and gallery callbacks were set in initUI.
                mdialog.show(mcontext.getWindow().getDecorView(), 1, null);
                break;
            case R.id.ll_change_name:
                String member_nick = llChangeNameTv.getText().toString().trim();
                // Each row sends its own show_type (3, 4 or 5) and request code; only the name row
                // also passes the current text.
                intent.putExtra("show_type", 3);
                intent.putExtra("member_data", member_nick);
                startActivityForResult(intent, TO_REPLY_N);
                break;
            case R.id.ll_change_phone:
                intent.putExtra("show_type", 4);
                startActivityForResult(intent, TO_REPLY_P);
                break;
            case R.id.ll_change_pd:
                intent.putExtra("show_type", 5);
                startActivityForResult(intent, TO_REPLY_M);
                break;
        }
    }

    /**
     * Request codes pair with rows: M with ll_change_pd, N with the name row, P with the phone
     * row.
     */
    private static final int TO_REPLY_M = 1;
    private static final int TO_REPLY_N = 2;
    private static final int TO_REPLY_P = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the labels untouched, and a TO_REPLY_M result changes
        // nothing on this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == TO_REPLY_N) {
                String data_result = data.getStringExtra("data_result");
                llChangeNameTv.setText(data_result);
            } else if (requestCode == TO_REPLY_P) {
                String data_result = data.getStringExtra("data_result");
                llChangePhoneTv.setText(data_result);
            }
        }

    }
}
