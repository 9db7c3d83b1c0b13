/*
 * Lists the signed-in user's saved addresses and lets them set a default, delete, edit or add one.
 * An adapter set once in initUI renders the shared addressdata list, and any change to that list
 * shows only after listView.updateUI(). GetDataListData reloads the whole list on every onResume
 * and on retry, and setDefault reloads it after a successful change. A successful delete removes
 * the row locally instead. Each request sends LoginState's UID and UPSW values as headers. Edit
 * and add open TransparentActivity with extras, and the list refreshes when this fragment resumes.
 */
package com.android.pindaojia.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.mine.TransparentActivity;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.data;
import com.android.pindaojia.model.dataCallback;
import com.android.pindaojia.model.member.AddressListData;
import com.android.pindaojia.model.member.AddressListDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.dialog.MainMsg;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Fragment_Mine_Address#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_Mine_Address extends BaseLazyFragment {

    /**
     * Key under which newInstance stores param1 and onCreate reads it back into resultid.
     */
    private static final String ARG_PARAM1 = "param1";

    private LayoutInflater inflater;
    private View view;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    @BindView(R.id.listView)
    NestFullListView listView;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data_address)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    /**
     * Overlay shown during set-default and delete requests; both success and error hide it.
     */
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    /**
     * getid and getpd are read again from LoginState before each request and sent as header
     * values.
     */
    private String getid;
    private String getpd;
    private String resultid;

    /**
     * Backing list for the adapter; rows are bound by index, so the positions in
     * ClickUpdateAddress and onItemClick refer into this list.
     */
    ArrayList<AddressListData.AddressData>addressdata=new ArrayList<>();

    public Fragment_Mine_Address() {
        // Required empty public constructor
    }

    public static Fragment_Mine_Address newInstance(String param1) {
        Fragment_Mine_Address fragment = new Fragment_Mine_Address();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // resultid stays null when the fragment has no arguments.
            resultid = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Left empty because the list loads from onResume instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_mine_address, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * The adapter is given this same addressdata instance once. Reloads change its contents rather
     * than replace it, which is how the adapter sees new rows.
     */
    private void initUI() {
        listView.setAdapter(new NestFullListViewAdapter<AddressListData.AddressData>(R.layout.item_list_mine_address, addressdata) {
            @Override
            public void onBind(int pos, final AddressListData.AddressData addressData, NestFullViewHolder holder) {
                // Each row gets two listeners that carry its position: type 0 deletes and type 1
                // edits.
                holder.setOnClickListener(R.id.item_list_mine_address_delete, new ClickUpdateAddress(0,pos));
                holder.setOnClickListener(R.id.item_list_mine_address_xiugai, new ClickUpdateAddress(1,pos));
                holder.setText(R.id.item_list_mine_address_name, addressData.getName() + "(" + addressData.getMobile() + ")");
                // Area and address are joined with no separator.
                holder.setText(R.id.item_list_mine_address_address, addressData.getArea() + addressData.getAddress());
                // Only the string "1" checks the box; for example "0" or any other value leaves it
                // unchecked.
                if (addressData.getIs_default().equals("1")) {
                    holder.setChecked(R.id.item_list_mine_address_check, true);
                } else {
                    holder.setChecked(R.id.item_list_mine_address_check, false);
                }


            }
        });


        listView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Tapping a row that is already the default only shows a toast; any other row
                // sends its id to setDefault.
                if (addressdata.get(position).getIs_default().equals("1")) {
                    ObjectUtils.toast(mcontext, "已设置为默认地址");
                } else {
                    setDefault(addressdata.get(position).getId());
                }
            }
        });


    }


    @OnClick({R.id.click_resetnetwork_refresh,R.id.address_add})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.address_add:
                Intent intent=new Intent(mcontext,TransparentActivity.class);
                // show_type 0 with number 2 opens the add form; the edit path sends number 1 along
                // with the row's fields.
                intent.putExtra("show_type",0);
                intent.putExtra("number",2);
                startActivity(intent);
                break;
            case R.id.click_resetnetwork_refresh:
                // Retry sets state 3, then reloads.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetDataListData();
                break;
        }
    }

    /**
     * Reloading here means that after returning from TransparentActivity from an add or edit, the
     * list shows the server's current data.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetDataListData();

    }

    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/member/addressList";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = new HashMap<>();
            getid = LoginState.getInstance().getid(mcontext);
            getpd = LoginState.getInstance().getpd(mcontext);
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header,null, new AddressListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(AddressListData response, int id) {
                    // The list is cleared and redrawn before the code is checked, so a failure
                    // response leaves it empty under the no-data panel.
                    addressdata.clear();
                    listView.updateUI();
                    // State 1 is applied whatever code the server returns.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // Code 0 with null data counts as no addresses: the panel is shown, but
                        // noDataTv keeps whatever text it already had.
                        if (response.getData() != null) {
                            noData.setVisibility(View.GONE);
                            addressdata.addAll(response.getData());
                            listView.updateUI();
                        }else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Offline: no request is sent, only state 4 and a toast.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    private void setDefault(String id) {
        // The id is appended to the query string unencoded.
        String address = "https://m.shop.example/api/member/addressDefault?id=" + id;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            // The overlay is shown only on the online path; offline just shows a toast.
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = new HashMap<>();
            getid = LoginState.getInstance().getid(mcontext);
            getpd = LoginState.getInstance().getpd(mcontext);
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header,null, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(mcontext,"设置成功");
                        // The whole list is fetched again so the server's choice updates both
                        // rows, checking the new default and clearing the old one.
                        GetDataListData();
                    }else {
                        ObjectUtils.toast(mcontext,response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Sends mid and id in the query string and passes position through so a success can remove
     * that row locally.
     */
    private void setDetele(String id,String mid,final int position) {
        progressLoading.setVisibility(View.VISIBLE);
        String address = "https://m.shop.example/api/member/addressDelete?mid="+mid+"&id="+id;
        HashMap<String, String> header = new HashMap<>();
        getid = LoginState.getInstance().getid(mcontext);
        getpd = LoginState.getInstance().getpd(mcontext);
        header.put("UID", getid);
        header.put("UPSW", getpd);
        HttpUtils.get(address, header,null, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);

            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                // The server's message is shown on both success and failure.
                ObjectUtils.toast(mcontext,response.getMsg());
                if (response.getCode()==0){
                    // The row is removed by index instead of fetching again. For example, with
                    // three rows, deleting position 1 leaves two and redraws; deleting the last
                    // remaining row shows the no-data panel.
                    addressdata.remove(position);
                    listView.updateUI();
                    if (addressdata.size()==0){
                        noData.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }


    /**
     * Row click handler whose position is fixed at bind time; type 0 deletes and any other value
     * edits.
     */
    private class ClickUpdateAddress implements View.OnClickListener {
        private int position;
        private int type;

        public ClickUpdateAddress(int type,int position) {
            this.position = position;
            this.type=type;
        }

        @Override
        public void onClick(View view) {
            if (type==0){
                final MainMsg mainMsg = new MainMsg(mcontext);
                // Confirmation popup anchored on the activity's decor view; the delete request
                // runs only from onSure.
                mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否删除该地址？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        // Passes "1" as mid, along with the row's id and its position for the
                        // local removal.
                        setDetele(addressdata.get(position).getId(),"1",position);
                        // The dialog closes as soon as the request starts, not when it finishes.
                        mainMsg.close();
                    }
                });
            }else {
                // The edit path passes the row's name, mobile, area, city id, address and id so
                // the form can be filled in; number 1 marks edit, where add uses 2.
                Intent intent=new Intent(mcontext,TransparentActivity.class);
                intent.putExtra("show_type",0);
                intent.putExtra("number",1);
                intent.putExtra("name",addressdata.get(position).getName());
                intent.putExtra("phone",addressdata.get(position).getMobile());
                intent.putExtra("city",addressdata.get(position).getArea());
                intent.putExtra("cityid",addressdata.get(position).getCity_id());
                intent.putExtra("address",addressdata.get(position).getAddress());
                intent.putExtra("id",addressdata.get(position).getId());
                startActivity(intent);
            }


        }
    }

}
