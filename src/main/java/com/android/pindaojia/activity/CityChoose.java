/*
 * Lets the user pick a city, either from a list fetched from the server or through CitySearch, and
 * then closes. GetCityList fills citydata and names in the same order, so a tapped row maps
 * straight to its city id. PostCityChoose sends that id; a successful reply stores zone and city
 * in SharedPreferences, broadcasts location_change, and returns the city name through ReturnCity.
 * A change made by CitySearch is detected in onActivityResult by comparing the stored city with
 * the one read at open.
 */
package com.android.pindaojia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.app.BaseActivity;
import com.android.pindaojia.model.group.CityChooseData;
import com.android.pindaojia.model.group.CityChooseDataCallback;
import com.android.pindaojia.model.group.CitySetData;
import com.android.pindaojia.model.group.CitySetDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 选择城市：服务器的城市列表，或搜索城市（CitySearch）；选中后设置为当前城市并返回
 */
public class CityChoose extends BaseActivity {
    /**
     * Request code for CitySearch, checked in onActivityResult.
     */
    private static final int TO_SEARCH = 1;
    private CityChoose mcontext;
    private TextView cityCurrent;
    private ListView cityList;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    /**
     * citydata and names are parallel lists: names backs the adapter and citydata holds the beans,
     * so index i in one matches index i in the other.
     */
    private List<CityChooseData.DataBean> citydata = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private List<String> names = new ArrayList<>();
    /**
     * Stored city at the time this screen opened. onActivityResult compares against it to tell
     * whether CitySearch changed anything.
     */
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose);
        mcontext = this;
        initTitle(0, "选择城市");
        cityCurrent = (TextView) findViewById(R.id.city_current);
        cityList = (ListView) findViewById(R.id.city_list);
        clickResetnetwork = (LinearLayout) findViewById(R.id.click_resetnetwork);
        progress = (RelativeLayout) findViewById(R.id.progress);
        city = LoginState.getInstance().getUserInfo(mcontext, 3);
        cityCurrent.setText(city.equals("") ? "未定位" : city);
        // The adapter wraps the names list itself, so GetCityList changes that list in place and
        // calls notifyDataSetChanged instead of building a new adapter.
        adapter = new ArrayAdapter<>(mcontext, android.R.layout.simple_list_item_1, names);
        cityList.setAdapter(adapter);
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes citydata directly; this depends on names and citydata being
                // filled in the same order.
                PostCityChoose(citydata.get(position).getId());
            }
        });
        findViewById(R.id.city_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mcontext, CitySearch.class), TO_SEARCH);
            }
        });
        findViewById(R.id.click_resetnetwork_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button updates the network panel and then fetches the list again.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetCityList();
            }
        });
        GetCityList();
    }

    //城市列表
    private void GetCityList() {
        String address = "https://m.shop.example/api/city/lists";
        MyLog.e("地址", address);
        // When offline, no request is made and only the panel changes; the retry button calls this
        // method again later.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 0);
            HttpUtils.get(address, null, new CityChooseDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(CityChooseData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // A code of 0 with data replaces both lists. Any other reply keeps the old
                    // list and shows the server message as a toast.
                    if (response.getCode() == 0 && response.getData() != null) {
                        // Both lists are cleared before the refill, so their lengths and order
                        // stay equal.
                        citydata.clear();
                        names.clear();
                        citydata.addAll(response.getData());
                        for (CityChooseData.DataBean bean : citydata) {
                            names.add(bean.getName());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    //设置当前城市
    private void PostCityChoose(String id) {
        String address = "https://m.citydeals.example/api/city/setLocalCity";
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        // Login id and password from LoginState go in the UID and UPSW headers, not in the form
        // body.
        header.put("UID", LoginState.getInstance().getid(mcontext));
        header.put("UPSW", LoginState.getInstance().getpd(mcontext));
        map.put("id", id);
        // The progress view stays up until one of the two callbacks hides it.
        progress.setVisibility(View.VISIBLE);
        HttpUtils.post(address, header, map, new CitySetDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(CitySetData response, int id) {
                progress.setVisibility(View.GONE);
                if (response.getCode() == 0 && response.getData() != null) {
                    SharedPreferences sp = getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("threeploginzone", response.getData().getZone());//区域
                    edit.putString("threeplogincity", response.getData().getCity());//城市
                    // commit writes synchronously, so zone and city are saved before the broadcast
                    // goes out and before the screen finishes.
                    edit.commit();
                    Intent intent = new Intent();
                    // Components listening for the location_change action can react to the new
                    // city.
                    intent.setAction("location_change");
                    sendBroadcast(intent);
                    ReturnCity(response.getData().getCity());
                } else {
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        });
    }

    /**
     * Hands the city name back as the city extra with RESULT_OK and closes. BaseObject rereads
     * stored user info instead of using this extra.
     */
    private void ReturnCity(String choosecity) {
        Intent data = new Intent();
        data.putExtra("city", choosecity);
        setResult(RESULT_OK, data);
        finish();
    }

    //CitySearch选好城市后自己关闭，城市已经存好
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_SEARCH) {
            String searchcity = LoginState.getInstance().getUserInfo(mcontext, 3);
            // Compares the stored value, not the intent from CitySearch, so a search that changed
            // nothing leaves this screen open.
            if (!searchcity.equals(city)) {
                ReturnCity(searchcity);
            }
        }
    }
}
