/*
 * Searches either goods or group-buy squares by keyword and keeps a saved search history. The
 * starting intent passes search_type: 1 selects squares and any other value selects goods;
 * initRecycle picks the adapter and initHistory fills the history list from RecordsDao. Search
 * stores the keyword, saves it to the history, swaps the history panel for the result panel and
 * asks GetListData for page 1, while load-more asks for page+1. Each response goes through
 * ShowList or ShowMsg, and the page field advances only when ShowList receives a page, so a failed
 * request is retried with the same number.
 */
package com.android.pindaojia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.adapt.MainlistAdapt;
import com.android.pindaojia.adapt.MainlistSquareAdapt;
import com.android.pindaojia.app.BaseActivity;
import com.android.pindaojia.cache.search.RecordsDao;
import com.android.pindaojia.model.group.MainList;
import com.android.pindaojia.model.group.MainListCallback;
import com.android.pindaojia.model.group.MainSquareData;
import com.android.pindaojia.model.group.MainSquareDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索：search_type 0 商品，1 拼团广场；带搜索历史
 */
public class SearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Same object as this, kept as the Context used inside anonymous listeners.
     */
    private SearchActivity mcontext;
    private int search_type;
    private EditText searchEdit;
    private View searchHistory;
    private View searchResult;
    private CustomRecycleView mRecyclerView;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    private RelativeLayout noData;
    private TextView noDataTv;
    private RecordsDao recordsDao;
    /**
     * Backing list of recordsAdapter; it is cleared and refilled in place so the adapter keeps
     * working on the same list.
     */
    private List<String> records = new ArrayList<>();
    private ArrayAdapter<String> recordsAdapter;
    private MainlistAdapt goodsAdapter;
    private MainlistSquareAdapt squareAdapter;
    /**
     * Whichever of goodsAdapter or squareAdapter initRecycle chose. Paging and result code share
     * this field, while the typed fields give a typed getItem in the click listeners.
     */
    private BaseQuickAdapter adapter;
    /**
     * Set by Search and reused for every page, so load-more and retry keep the text of the last
     * search.
     */
    private String keyword;
    /**
     * Last page shown successfully; only ShowList writes it, apart from the resets to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mcontext = this;
        search_type = getIntent().getIntExtra("search_type", 0);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchHistory = findViewById(R.id.search_history);
        searchResult = findViewById(R.id.search_result);
        mRecyclerView = (CustomRecycleView) findViewById(R.id.listView);
        clickResetnetwork = (LinearLayout) findViewById(R.id.click_resetnetwork);
        progress = (RelativeLayout) findViewById(R.id.progress);
        noData = (RelativeLayout) findViewById(R.id.no_data);
        noDataTv = (TextView) findViewById(R.id.no_data_tv);
        searchEdit.setHint(search_type == 1 ? "搜索拼团" : "搜索商品");
        initHistory();
        initRecycle();
        findViewById(R.id.search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.search_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search(searchEdit.getText().toString().trim());
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Search(searchEdit.getText().toString().trim());
                    // Returning true consumes the search key so the editor does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.click_resetnetwork_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from page 1 with the current keyword.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetListData(page);
            }
        });
    }

    //搜索历史
    private void initHistory() {
        recordsDao = new RecordsDao(mcontext);
        // History is read once here; after that Search reloads it from RecordsDao.
        records.addAll(recordsDao.getRecordsList());
        recordsAdapter = new ArrayAdapter<>(mcontext, android.R.layout.simple_list_item_1, records);
        ListView historyList = (ListView) findViewById(R.id.search_history_list);
        historyList.setAdapter(recordsAdapter);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into records because that list backs the adapter.
                String record = records.get(position);
                searchEdit.setText(record);
                Search(record);
            }
        });
    }

    private void initRecycle() {
        if (search_type == 1) {
            squareAdapter = new MainlistSquareAdapt(R.layout.item_list_square, null);
            squareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // A tap on the row opens BaseObject with the item's common id, while a tap on
                    // the thumbnail opens the detail page with its extension id instead.
                    Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                    intent_tuan.putExtra("title", "团详情");
                    intent_tuan.putExtra("need_id", squareAdapter.getItem(i).getCommon_id());
                    startActivity(intent_tuan);
                }
            });
            squareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (view.getId() == R.id.item_list_square_thumb) {
                        ObjectUtils.ToDetailActivity(mcontext, 1, squareAdapter.getItem(i).getExtension_id(), "");
                    }
                    return false;
                }
            });
            adapter = squareAdapter;
        } else {
            goodsAdapter = new MainlistAdapt(mcontext, null, "0");
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    ObjectUtils.ToDetailActivity(mcontext, 1, goodsAdapter.getItem(i).getId(), "");
                }
            });
            goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (view.getId() == R.id.main_list_item_go_kai) {
                        ObjectUtils.ToDetailActivity(mcontext, 1, goodsAdapter.getItem(i).getId(), "");
                    }
                    return false;
                }
            });
            adapter = goodsAdapter;
        }
        // Tying load-more to mRecyclerView makes the adapter call onLoadMoreRequested as the list
        // reaches its end.
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
    }

    private void Search(String record) {
        // The caller trims the text, so input made only of spaces is rejected here too.
        if (record.length() == 0) {
            ObjectUtils.toast(mcontext, "请输入搜索内容");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard so it no longer covers the result list.
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        keyword = record;
        // The record is saved first and the list is then reloaded from RecordsDao, so the shown
        // history matches whatever order or limit the store applies.
        recordsDao.addRecords(record);
        records.clear();
        records.addAll(recordsDao.getRecordsList());
        recordsAdapter.notifyDataSetChanged();
        searchHistory.setVisibility(View.GONE);
        searchResult.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 0);
        // A new search always starts from page 1.
        page = 1;
        GetListData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one shown without changing the field. With page 3 this
        // requests 4, and page becomes 4 only if ShowList receives it, so a failed load asks for 4
        // again.
        GetListData(page + 1);
    }

    /**
     * The parameter shadows the field and the callbacks capture it, so each response knows which
     * page it answers even if the field changes in the meantime.
     */
    private void GetListData(final int page) {
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            // Only the first page switches to the network-retry view; for later pages the list
            // stays and only the load-more footer is marked failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The keyword goes in the parameter map, while the page number is appended to the address.
        map.put("keyword", keyword);
        if (search_type == 1) {
            String address = "https://m.shop.example/api/goods/square?page=" + page;
            MyLog.e("地址", address);
            HttpUtils.get(address, map, new MainSquareDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    adapter.loadMoreFail();
                }

                @Override
                public void onResponse(MainSquareData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Success needs code 0 and non-null data. Otherwise page 1 shows the server
                    // message and later pages mark the load-more footer failed.
                    if (response.getCode() == 0 && response.getData() != null) {
                        ShowList(page, response.getData().getList());
                    } else if (page == 1) {
                        ShowMsg(response.getMsg());
                    } else {
                        adapter.loadMoreFail();
                    }
                }
            });
        } else {
            String address = "https://m.shop.example/api/goods/lists?page=" + page;
            MyLog.e("地址", address);
            HttpUtils.get(address, map, new MainListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    adapter.loadMoreFail();
                }

                @Override
                public void onResponse(MainList response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0 && response.getData() != null) {
                        ShowList(page, response.getData().getList());
                    } else if (page == 1) {
                        ShowMsg(response.getMsg());
                    } else {
                        adapter.loadMoreFail();
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void ShowList(int page, List list) {
        // The field moves to the page just shown; e.g. after page 2 arrives, the next load-more
        // requests 3.
        this.page = page;
        if (list != null && list.size() > 0) {
            noData.setVisibility(View.GONE);
            if (page == 1) {
                // Page 1 replaces the data with a copy, so later addData calls grow that copy and
                // not the response list; scrolling to 0 shows a new search from its top.
                adapter.setNewData(new ArrayList(list));
                mRecyclerView.scrollToPosition(0);
            } else {
                // Appends the items and resets the footer so the next scroll to the end can ask
                // for more.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        } else if (page == 1) {
            // An empty first page clears the old results before the message shows; an empty later
            // page ends paging through loadMoreEnd.
            adapter.setNewData(new ArrayList());
            ShowMsg("没有找到相关内容");
        } else {
            adapter.loadMoreEnd();
        }
    }

    private void ShowMsg(String msg) {
        noData.setVisibility(View.VISIBLE);
        noDataTv.setVisibility(View.VISIBLE);
        noDataTv.setText(msg);
    }
}
