/*
 * Shows one of three refund screens, chosen by the integer "refund_type" intent extra: 0 shows the
 * refund status, 1 handles return shipping, and 2 is an application form with photos. The
 * return-shipping screen either collects a courier name and tracking number or shows ones already
 * entered. Each screen fetches or posts over HTTP and fills the bound views in the response
 * callback. Failures and an offline device go through ObjectUtils.GetDataNet and toasts. One click
 * handler serves every button; its retry branch repeats the fetch for the current refund_type.
 * Photos picked through the TakePhoto callbacks collect in mList, which the grid adapter draws
 * with an add tile at the end.
 */
package com.android.pindaojia.activity.mine;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.model.data;
import com.android.pindaojia.model.dataCallback;
import com.android.pindaojia.model.member.RefoundDetailData;
import com.android.pindaojia.model.member.RefoundDetailDataCallback;
import com.android.pindaojia.model.member.RefoundMsgData;
import com.android.pindaojia.model.member.RefoundMsgData2;
import com.android.pindaojia.model.member.RefoundMsgData2Callback;
import com.android.pindaojia.model.member.RefoundMsgDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.MyGridView;
import com.android.pindaojia.view.dialog.MainMsg;
import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class RefundDetailActivity extends TakePhotoActivity {


    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.ll_detail_stauts_img)
    ImageView llDetailStautsImg;
    @BindView(R.id.ll_detail_stauts_tv)
    TextView llDetailStautsTv;
    @BindView(R.id.ll_detail_stauts_reason)
    TextView llDetailStautsReason;
    @BindView(R.id.ll_detail_back)
    TextView llDetailBack;
    @BindView(R.id.ll_detail_contact)
    TextView llDetailContact;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_express_store_name)
    TextView llExpressStoreName;
    @BindView(R.id.ll_express_store_phone)
    TextView llExpressStorePhone;
    @BindView(R.id.ll_express_store_address)
    TextView llExpressStoreAddress;
    @BindView(R.id.ll_express_edit_name)
    EditText llExpressEditName;
    @BindView(R.id.ll_express_edit_number)
    EditText llExpressEditNumber;
    @BindView(R.id.ll_express_edit_ll)
    LinearLayout llExpressEditLl;
    @BindView(R.id.ll_express_tv_number)
    TextView llExpressTvNumber;
    @BindView(R.id.ll_express_tv_name)
    TextView llExpressTvName;
    @BindView(R.id.ll_express_tv_ll)
    LinearLayout llExpressTvLl;
    @BindView(R.id.ll_express)
    ScrollView llExpress;
    @BindView(R.id.post)
    Button post;
    @BindView(R.id.service_apply)
    TextView serviceApply;
    @BindView(R.id.result_apply)
    TextView resultApply;
    @BindView(R.id.content_apply)
    EditText contentApply;
    @BindView(R.id.gridphoto)
    MyGridView gridphoto;
    @BindView(R.id.photo)
    Button photo;
    @BindView(R.id.ll_apply)
    ScrollView llApply;
    /**
     * Set only in initUIApply, so it is null unless refund_type is 2; configCompress and the
     * dialog callbacks depend on it.
     */
    private TakePhoto takePhoto;
    /**
     * Camera/gallery chooser for the application form, opened by the grid's add tile in mode 1.
     */
    private MainMsg mdialog;
    private RefundDetailActivity mcontext;
    private MyAdapter adapter;
    /**
     * Photos picked so far, in pick order. The grid draws one tile per entry plus an add tile, and
     * the compressed path of each entry is uploaded on submit.
     */
    private ArrayList<TImage> mList = new ArrayList<TImage>();
    /**
     * Service type id sent as "type". It starts at "1", so the "0" check in onClick accepts it
     * even before the user picks from the list.
     */
    private String id1 = "1";

    /**
     * Reason id sent as "reason_id". It starts at "0", which onClick treats as not chosen, so a
     * reason must be picked before the form can be submitted.
     */
    private String id2 = "0";
    /**
     * Rechecked at the start of every request method, so its value only reflects the most recent
     * call.
     */
    private boolean networkConnected;
    /**
     * Comes from the intent and is the id sent with every fetch and post, including as "order_id"
     * in the application.
     */
    private String refund_id;
    /**
     * Also selects which fetch the retry button repeats.
     */
    private int refund_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.bind(this);
        mcontext = this;

        // A missing extra defaults to 0, the status screen. A value outside 0 to 2 matches no
        // case, so no section is made visible and nothing is fetched.
        refund_type = getIntent().getIntExtra("refund_type", 0);
        refund_id = getIntent().getStringExtra("refund_id");
        switch (refund_type) {
            //0为查看退款状态
            case 0:
                initTitle("退款详情");
                llDetail.setVisibility(View.VISIBLE);
                GetDetail(refund_id);

                break;

            //退货信息
            case 1:
                initTitle("退货信息");
                llExpress.setVisibility(View.VISIBLE);
                // Defaults to 1 when absent. With 1 the edit fields show and only the merchant's
                // address is fetched. Any other value shows the saved courier data read-only and
                // relabels the button "返回", which onClick checks to close the screen instead of
                // submitting.
                int refund_number = getIntent().getIntExtra("refund_number", 1);
                if (refund_number == 1) {
                    llExpressEditLl.setVisibility(View.VISIBLE);
                    GetExpressAddress(refund_id);
                } else {
                    post.setText("返回");
                    llExpressTvLl.setVisibility(View.VISIBLE);
                    GetExpressMessage(refund_id);
                }
                break;
            //申请操作
            case 2:
                // The form fetches nothing, so it sets state 1 directly, the same value the fetch
                // callbacks pass on a successful response.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                initTitle("提交申请");
                llApply.setVisibility(View.VISIBLE);
                initUIApply();
                break;

        }


    }


    private void initTitle(String tv) {
        // Switches the status bar to its white-background style before setting the header text.
        ObjectUtils.StatusBarWhiteBg(mcontext, true);
        mainTopTitle.setText(tv);
    }


    //退款详情
    private void GetDetail(String id) {
        // When offline, no request is made: state 4 is set and a toast is shown. The same pattern
        // repeats in the other fetch methods.
        networkConnected = ObjectUtils.isNetworkConnected(RefundDetailActivity.this);
        String address = "https://m.shop.example/api/member/refund_detail?refund_id=" + id;
        MyLog.e("地址", "" + address);
        if (networkConnected) {
            HttpUtils.get(address, null, new RefoundDetailDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(RefoundDetailData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // A code of 0 marks success; any other code falls through to the no-data area
                    // with the server's message.
                    if (response.getCode() == 0) {
                        llDetailStautsTv.setText("" + response.getData().getMsg());
                        // A null reason is treated as approval and gets the tui_yes icon. Any
                        // reason shows the tui_no icon, the text prefixed with "拒绝原因：" and the
                        // contact button.
                        if (response.getData().getReason() == null) {
                            llDetailStautsImg.setImageResource(R.mipmap.tui_yes);
                        } else {
                            llDetailStautsImg.setImageResource(R.mipmap.tui_no);
                            llDetailStautsReason.setVisibility(View.VISIBLE);
                            llDetailStautsReason.setText("拒绝原因：" + response.getData().getReason());
                            llDetailContact.setVisibility(View.VISIBLE);
                        }

                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(RefundDetailActivity.this, "网络未连接");
        }


    }


    //退货信息-获取退货地址
    private void GetExpressAddress(String id) {


        // Fetches the address the goods should be returned to, for a user who has not shipped yet.
        networkConnected = ObjectUtils.isNetworkConnected(RefundDetailActivity.this);
        String address = "https://m.shop.example/api/member/business_address?refund_id=" + id;
        MyLog.e("地址", "" + address);
        if (networkConnected) {
            HttpUtils.get(address, null, new RefoundMsgData2Callback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(RefoundMsgData2 response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {

                        // Null data means the merchant has no address on file, so all three fields
                        // get the "商家还未填写" placeholder instead of being left blank.
                        if (response.getData() != null) {
                            llExpressStoreName.setText(response.getData().getName());
                            llExpressStorePhone.setText(response.getData().getMobile());
                            llExpressStoreAddress.setText(response.getData().getAddress());
                        } else {
                            llExpressStoreName.setText("商家还未填写");
                            llExpressStorePhone.setText("商家还未填写");
                            llExpressStoreAddress.setText("商家还未填写");
                        }


                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(RefundDetailActivity.this, "网络未连接");
        }





    }


    //退货信息-获取退货信息
    private void GetExpressMessage(String id) {
        // Fills the same store fields plus the courier name and tracking number for a return
        // already shipped. Null data leaves every field unchanged.
        networkConnected = ObjectUtils.isNetworkConnected(RefundDetailActivity.this);
        String address = "https://m.shop.example/api/member/refund_shipping?refund_id=" + id;
        MyLog.e("地址", "" + address);
        if (networkConnected) {
            HttpUtils.get(address, null, new RefoundMsgDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(RefoundMsgData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {

                        if (response.getData() != null) {
                            llExpressStoreName.setText(response.getData().getName());
                            llExpressStorePhone.setText(response.getData().getMobile());
                            llExpressStoreAddress.setText(response.getData().getAddress());
                            llExpressTvName.setText(response.getData().getExpress());
                            llExpressTvNumber.setText(response.getData().getExpress_num());
                        }


                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(RefundDetailActivity.this, "网络未连接");
        }

    }


    //退货信息-提交数据
    private void PostContent(String id, String express, String express_num) {

        // This overload takes three strings; the four-string overload below submits the
        // application, and Java picks between them by argument count. The full-screen overlay
        // stays visible until one of the callbacks hides it.
        networkConnected = ObjectUtils.isNetworkConnected(RefundDetailActivity.this);
        String address = "https://m.shop.example/api/member/shipping";
        MyLog.e("地址", "" + address);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();

            map.put("id", id);
            map.put("express", express);
            map.put("express_num", express_num);
            HttpUtils.post(address, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // An error only hides the overlay and gives no message.
                    progressLoading.setVisibility(View.GONE);

                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        // Only code 0 closes the screen; any other code keeps the typed courier
                        // data so the user can retry.
                        finish();
                    }
                    // Runs for success and failure codes alike, so the server's message is always
                    // shown.
                    ObjectUtils.toast(mcontext, response.getMsg());

                }
            });
        } else {
            ObjectUtils.toast(RefundDetailActivity.this, "网络未连接");
        }
    }

    /**
     * Must run before the add tile is tapped, because that tile shows mdialog and the dialog's
     * callbacks use takePhoto.
     */
    private void initUIApply() {
        takePhoto = getTakePhoto();
        mdialog = new MainMsg(mcontext);
        mdialog.setOnSetCameraClickListener(new MainMsg.OnTaktPhotoClickListener() {
            @Override
            public void onClickCamera() {
                // Capture needs a target file, so the Uri from configCompress is passed on;
                // compression is enabled by the same call.
                Uri uri = configCompress();
                takePhoto.onPickFromCapture(uri);
                mdialog.close();
            }

            @Override
            public void onClickGallery() {
                // The gallery limit is 5 minus what is already picked. For example, with 2 photos
                // at most 3 more can be chosen. The Uri from configCompress is not needed here; it
                // is called for its compression setup.
                int size = mList.size();
                MyLog.e("总共size", size + "");
                configCompress();
                takePhoto.onPickMultiple(5 - size);
                mdialog.close();
            }
        });
        adapter = new MyAdapter();
        gridphoto.setAdapter(adapter);

    }

    private Uri configCompress() {
        // Each call names a new file in a "pin" folder on external storage after the current
        // millisecond time, creating the folder if needed.
        final File file = new File(Environment.getExternalStorageDirectory(), "/pin/" + System.currentTimeMillis() + ".png");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        //初始化压缩管理类与开启压缩
        CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(1000).create();
        takePhoto.onEnableCompress(config, true);
        return imageUri;

    }


    @Override
    public void takeCancel() {
        // Cancel and failure only defer to the base class; mList and the grid stay as they were.
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        //拍照或选图成功
        mList.addAll(result.getImages());
        adapter.notifyDataSetChanged();

    }


    //退款申请-提交
    private void PostContent(String order_id, String type, String reason_id, String note) {
        // Builds the multipart request with OkHttpUtils directly because it carries files; the
        // text fields go into the same form as params.
        networkConnected = ObjectUtils.isNetworkConnected(RefundDetailActivity.this);
        String address = "https://m.shop.example/api/member/submit_apply_refund";
        MyLog.e("地址", "" + address);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            //文件类型
            ArrayList<File> fileList = new ArrayList<File>();
            for (int i = 0; i < mList.size(); i++) {
                // Reads the compressed path, which is set because configCompress turned
                // compression on before every pick.
                File file = new File(mList.get(i).getCompressPath());
                fileList.add(file);
            }
            MyLog.e("上传图片", "imagePathList条数" + mList.size() + mList.toString());
            map.put("order_id", order_id);
            map.put("type", type);
            map.put("reason_id", reason_id);
            map.put("note", note);
            PostFormBuilder post = OkHttpUtils.post();
            if (fileList.size() > 0) {
                for (File file : fileList) {
                    // Every image goes under the same "pic[]" field name; the part name is the
                    // current millisecond time plus ".png".
                    post.addFile("pic[]", String.valueOf(System.currentTimeMillis()) + ".png", file);
                }
            }
            post.url(address).params(map).build().execute(new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // The server message is shown before the code check, so it appears on failure
                    // as well as before the screen closes.
                    ObjectUtils.toast(mcontext, response.getMsg());
                    if (response.getCode() == 0) {
                        finish();
                    }

                }
            });
        } else {
            ObjectUtils.toast(RefundDetailActivity.this, "网络未连接");
        }
    }


    @OnClick({R.id.main_top_back, R.id.ll_detail_back, R.id.post, R.id.photo, R.id.click_resetnetwork_refresh, R.id.ll_detail_contact, R.id.service_apply, R.id.result_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();

                break;
            case R.id.ll_detail_back:
                finish();

                break;
            case R.id.post:
                // "返回" is set in onCreate only for returns that were already shipped, so there the
                // button just closes the screen.
                if (post.getText().toString().trim().equals("返回")) {
                    finish();
                    return;
                }

                String name = llExpressEditName.getText().toString().trim();
                String number = llExpressEditNumber.getText().toString().trim();
                // Both fields are compared after trimming, so input of only spaces counts as
                // empty.
                if (name.equals("") || number.equals("")) {
                    ObjectUtils.toast(RefundDetailActivity.this, "信息未填写完整");
                } else {
                    PostContent(refund_id, name, number);
                }

                break;
            case R.id.service_apply:
                // A new list dialog is made for each tap, separate from the photo-chooser field.
                // In mode 2 the chosen name fills the label and its id replaces id1.
                final MainMsg mdialog = new MainMsg(mcontext);
                mdialog.show(mcontext.getWindow().getDecorView(), 2, null);


                mdialog.setPopListDataClickListener(new MainMsg.OnPopListDataClickListener() {
                    @Override
                    public void onData(String name, String id) {
                        serviceApply.setText(name);
                        id1 = id;
                        mdialog.close();
                    }
                });
                break;
            case R.id.result_apply:
                // Mode 3 is the reason list; its id replaces id2, which the submit check requires
                // to differ from "0".
                final MainMsg mdialog_result = new MainMsg(mcontext);
                mdialog_result.show(mcontext.getWindow().getDecorView(), 3, null);


                mdialog_result.setPopListDataClickListener(new MainMsg.OnPopListDataClickListener() {
                    @Override
                    public void onData(String name, String id) {
                        resultApply.setText(name);
                        id2 = id;
                        mdialog_result.close();
                    }
                });
                break;
            case R.id.photo:
                // This button submits the application. It needs a chosen reason and a note that is
                // not blank, and it sends refund_id as the order id.
                String content = contentApply.getText().toString().trim();
                if (id1.equals("0") || id2.equals("0") || content.equals("")) {
                    ObjectUtils.toast(RefundDetailActivity.this, "信息填写完整");
                } else {
                    PostContent(refund_id, id1, id2, content);
                }


                break;
            //重新加载数据
            case R.id.click_resetnetwork_refresh:
                // Only types 0 and 1 fetch data, so type 2 has nothing to reload. refund_number is
                // read again with the same default of 1, so the branch matches the one taken in
                // onCreate.
                switch (refund_type) {
                    //退款详情
                    case 0:
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                        GetDetail(refund_id);
                        break;

                    //退货信息
                    case 1:
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                        int refund_number = getIntent().getIntExtra("refund_number", 1);
                        if (refund_number == 1) {
                            GetExpressAddress(refund_id);
                        } else {
                            GetExpressMessage(refund_id);
                        }
                        break;
                }

                break;
        }
    }


    /**
     * Adapter for the photo grid that reads mList directly; every change to the list is followed
     * by notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // One extra tile for the add button. For example, 3 photos give 4 tiles: positions 0
            // to 2 are photos and 3 is the add tile.
            return mList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a fresh view on every call and ignores convertView, so no listener or
            // visibility state carries over from a recycled tile.
            View view = getLayoutInflater().inflate(R.layout.ll_photo_item, parent, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.ic_image_pick);
            Button delete = (Button) view.findViewById(R.id.button1);

            // The last position is the add tile: it shows a placeholder icon, hides the delete
            // button and opens the photo chooser.
            if (position == mList.size()) {
                Glide.with(mcontext).load(R.mipmap.icon_addpic_unfocused).into(imageView);
                delete.setVisibility(View.INVISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mdialog.show(mcontext.getWindow().getDecorView(), 1, null);
                    }
                });
                // With 5 photos the add tile sits at position 5, and its image is hidden, so no
                // more photos can be added from the grid.
                if (position == 5) {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                if (mList.size() > 0) {
                    delete.setVisibility(View.VISIBLE);
                    Glide.with(mcontext).load(new File(mList.get(position).getCompressPath())).into(imageView);
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            // Removes by the position the tile was drawn for, then redraws, so
                            // later photos move down one slot. For example, deleting index 1 of 3
                            // leaves the old index 2 at index 1.
                            mList.remove(position);
                            notifyDataSetChanged();


                        }
                    });
                }
            }


            return view;
        }
    }
}
