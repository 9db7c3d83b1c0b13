/*
 * Lets the user type a city name and pick a match from a list, then saves that choice on the
 * server and on the device. Each text change, or the key handled in onKey, fills two lists from
 * RecordsDao with the matching city names and ids, and the adapter shows the names. Tapping a row
 * posts the id at the same position, together with the user's UID and UPSW taken from LoginState.
 * On a zero response code with data, it stores the returned zone and city in shared preferences,
 * broadcasts "location_change" and closes the screen.
 */
package com.android.pindaojia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.app.BaseActivity;
import com.android.pindaojia.cache.search.RecordsDao;
import com.android.pindaojia.model.group.CitySetData;
import com.android.pindaojia.model.group.CitySetDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.utils.ReleaseManager;
import com.android.pindaojia.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CitySearch extends BaseActivity {
    private CitySearch mcontext;
    @BindView(R.id.canel)
    TextView canel;
    @BindView(R.id.et_search)
    EditText etSearch;
    private String record;
    private RecordsDao recordsDao;
    @BindView(R.id.listView)
    MyListView listView;
    private SearchRecordsAdapter recordsAdapter;

    /**
     * City names shown in the list; the adapter holds this same list object, so it is always
     * refilled in place with clear and addAll, never reassigned.
     */
    private List<String> tempList;

    /**
     * City ids parallel to tempList: index i here belongs to the name at index i there, because
     * both are filled from the same query text.
     */
    private List<String> tempListid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_search);
        ButterKnife.bind(this);
        mcontext = this;
        initUI();
        // Must run before the adapter is built on the next line, which needs tempList to exist;
        // the listeners set in initUI only read the lists later, when they fire.
        initSearchData();
        recordsAdapter = new SearchRecordsAdapter(this, tempList);
        listView.setAdapter(recordsAdapter);

    }

    private void initSearchData() {
        recordsDao = new RecordsDao(mcontext);
        tempList = new ArrayList<>();
        tempListid = new ArrayList<>();

    }

    private void initUI() {
        // 监听手机键盘的搜索按钮
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 3) {
                    if (etSearch.getText().toString().trim().length()>0) {
                        // The trimmed text is stored in a field and then passed on to initSearch;
                        // blank input only shows a toast and runs no query.
                        record = etSearch.getText().toString().trim(); //获取输入框文本
                        initSearch(record);
                    }
                    else{
                        ObjectUtils.toast(mcontext,"输入内容不能为空");
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it as usual.
                return false;
            }
        });
        // 输入实时监听搜索框改变
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String tempName = etSearch.getText().toString().trim(); // 获取输入框文本
                // Both lists are cleared and refilled from the same trimmed text, so their indexes
                // stay aligned for the click handler.
                tempList.clear();
                tempListid.clear();
                tempList.addAll(recordsDao.querySimlarCity(tempName));// 获取输入后的相似文本
                tempListid.addAll(recordsDao.querySimlarCityId(tempName));// 获取输入后的相似id文本
                recordsAdapter.notifyDataSetChanged();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list shows rows in tempList order, so the row position is also the right
                // index into the parallel id list.
                PostCityChoose(tempListid.get(position));
            }
        });
    }
    /**
     * Sends the chosen city id as a form field, with the stored login id and password as UID and
     * UPSW headers.
     */
    private void PostCityChoose(String id) {
        String address = "https://m.citydeals.example/api/city/setLocalCity";
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        HashMap<String, String> map = new HashMap<String, String>();
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", getid);
        header.put("UPSW", getpd);
        map.put("id", id);
        HttpUtils.post(address, header, map, new CitySetDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CitySetData response, int id) {
                ReleaseManager.printLog("PostCityChoose:", response.getCode() + " ");

                // Only code 0 with non-null data changes anything; any other response leaves the
                // screen open and nothing saved.
                if (response.getCode() == 0) {
                    CitySetData.DataBean data = response.getData();
                    if (data != null) {
                        String zone = data.getZone();
                        String returncity = data.getCity();


                        SharedPreferences sp = getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("threeploginzone", zone);//区域
                        edit.putString("threeplogincity", returncity);//城市
                        // commit writes synchronously, so the new zone and city are on disk before
                        // the broadcast below is sent.
                        edit.commit();

                        Intent intent = new Intent();
                        intent.setAction("location_change");
                        // Sent after the preferences are saved, so any receiver that reads them
                        // sees the new city.
                        mcontext.sendBroadcast(intent);
                        finish();

                    }
                }
            }
        });
    }

    /**
     * 隐藏键盘并按输入内容刷新城市列表
     *
     * @param record 输入的城市名
     */
    private void initSearch(String record) {
        // 先隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Closes the keyboard only when the input method reports that it is active.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
        // 重新加载数据
        tempList.clear();
        tempListid.clear();
        tempList.addAll(recordsDao.querySimlarCity(record));
        tempListid.addAll(recordsDao.querySimlarCityId(record));
        recordsAdapter.notifyDataSetChanged();            // 通知listview更新
    }

    /**
     * 自定义适配器，优化性能
     */
    private class SearchRecordsAdapter extends BaseAdapter {
        /**
         * The same list object as the activity's tempList, so clearing and refilling it followed
         * by notifyDataSetChanged updates the rows.
         */
        private List<String> searchRecordsList;

        private LayoutInflater inflater;

        public SearchRecordsAdapter(Context context, List<String> list) {
            this.searchRecordsList = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return searchRecordsList.size() == 0 ? 0 : searchRecordsList.size();
        }

        @Override
        public Object getItem(int position) {
            // Gives null for an empty list instead of indexing into it.
            return searchRecordsList.size() == 0 ? null : (String) searchRecordsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row is inflated only when there is no recycled view; a reused row gets its
            // holder back from the tag, which avoids calling findViewById again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.dialog_message_item, null);
                viewHolder.recordTv = (TextView) convertView.findViewById(R.id.pay_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String content = searchRecordsList.get(position);
            viewHolder.recordTv.setText(content);
            return convertView;
        }

        private class ViewHolder {
            TextView recordTv;
        }
    }

    @OnClick(R.id.canel)
    public void onClick(View view) {
        switch (view.getId()) {
            // The cancel view is the only id handled; it acts like the back button.
            case R.id.canel:
                this.onBackPressed();
                break;
        }
    }
}
