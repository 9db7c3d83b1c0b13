/*
 * Hosts one page in a shared fragment container, chosen from the extras of the launching intent.
 * onCreate reads title and need_id, puts a header title from showTitle, wires the city label to
 * open CityChoose, and calls ShowFragment only on a fresh start. ShowFragment tries a web_url
 * first, then a return_type handed to JumpUtils, and finally a switch on the title string; each
 * path ends in replace into R.id.frament. A web fragment hands its WebView over through
 * SendMessageValue, so the back key walks the page history before leaving the activity.
 */
package com.android.pindaojia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.app.BaseActivity;
import com.android.pindaojia.fragment.Fragment_NewProduct;
import com.android.pindaojia.fragment.detail.Fragment_BrandGoodsList;
import com.android.pindaojia.fragment.detail.Fragment_Detail_GoodsDetail_Comment;
import com.android.pindaojia.fragment.detail.Fragment_Store_Info;
import com.android.pindaojia.fragment.group.Fragment_BrandClearance;
import com.android.pindaojia.fragment.group.Fragment_BrandDiscountMain;
import com.android.pindaojia.fragment.group.Fragment_CFundingTaste;
import com.android.pindaojia.fragment.group.Fragment_ChoiceTopic;
import com.android.pindaojia.fragment.group.Fragment_ColonelFree;
import com.android.pindaojia.fragment.group.Fragment_EveryBodyBuy;
import com.android.pindaojia.fragment.group.Fragment_Main_Type_Result;
import com.android.pindaojia.fragment.group.Fragment_Main_WebView;
import com.android.pindaojia.fragment.group.Fragment_SACountry;
import com.android.pindaojia.fragment.group.Fragment_SeaAmoyLClIST;
import com.android.pindaojia.fragment.group.Fragment_StoreStreet;
import com.android.pindaojia.fragment.group.Fragment_ThematicAList;
import com.android.pindaojia.fragment.group.Fragment_group_BrandNation_Sort;
import com.android.pindaojia.fragment.member.Fragment_Mine_AboutUs;
import com.android.pindaojia.fragment.member.Fragment_Mine_Address;
import com.android.pindaojia.fragment.member.Fragment_Mine_Detail;
import com.android.pindaojia.fragment.member.Fragment_Mine_Express;
import com.android.pindaojia.fragment.member.Fragment_Mine_Fans;
import com.android.pindaojia.fragment.member.Fragment_Mine_Lottery;
import com.android.pindaojia.fragment.member.Fragment_Mine_Message;
import com.android.pindaojia.fragment.member.Fragment_Mine_Money;
import com.android.pindaojia.fragment.member.Fragment_Mine_Money_Cash;
import com.android.pindaojia.fragment.member.Fragment_Mine_Rank;
import com.android.pindaojia.fragment.member.Fragment_Mine_Rate;
import com.android.pindaojia.fragment.member.Fragment_Mine_TeamDetail;
import com.android.pindaojia.fragment.member.Fragment_SameCity_Service;
import com.android.pindaojia.fragment.member.Fragment_SeaAmoy;
import com.android.pindaojia.pojo.BannerUintPojo;
import com.android.pindaojia.utils.JumpUtils;
import com.android.pindaojia.utils.LoginState;

/**
 * 通用的碎片容器：web_url → 网页；return_type → JumpUtils；否则按标题选碎片
 */
public class BaseObject extends BaseActivity implements Fragment_Main_WebView.CallBackValue {

    /**
     * Header city label. showCity casts it to TextView, and only the 同城商品 case in ShowFragment
     * makes it visible; otherwise it keeps the visibility set in the layout.
     */
    public View main_top_citychoose;
    private String title;
    /**
     * Id passed to most fragment factories and to JumpUtils. It is an empty string, never null,
     * when the extra is absent, because extra never returns null.
     */
    private String need_id;
    /**
     * Set only through SendMessageValue. It stays null when the hosted page is not a web fragment,
     * so onBackPressed falls through to the default behaviour.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_object);
        // Read through extra so a missing title becomes "" rather than null, which keeps the
        // string switch in ShowFragment from throwing.
        title = extra("title");
        need_id = extra("need_id");
        initTitle(0, showTitle());
        main_top_citychoose = findViewById(R.id.main_top_citychoose);
        main_top_citychoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the one onActivityResult checks before refreshing the label.
                startActivityForResult(new Intent(BaseObject.this, CityChoose.class), 1);
            }
        });
        showCity();
        // After recreation the FragmentManager restores the previous fragment by itself, so adding
        // one again here would put a second copy into the container.
        if (savedInstanceState == null) {
            ShowFragment();
        }
    }

    /**
     * Returns the first non-empty value among country_name, topicname and catname, else title. For
     * example, with country_name absent, topicname "" and catname "Shoes", it returns "Shoes".
     */
    private String showTitle() {
        String[] keys = {"country_name", "topicname", "catname"};
        for (String key : keys) {
            if (!TextUtils.isEmpty(extra(key))) {
                return extra(key);
            }
        }
        return title;
    }

    /**
     * Reads any extra type from the Bundle and converts it with String.valueOf, so an int extra 5
     * becomes "5". A missing key or a missing Bundle gives "".
     */
    private String extra(String key) {
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Label text comes from stored user info index 3, the same value CityChoose shows as the
     * current city. It runs at creation and again after the picker returns.
     */
    private void showCity() {
        ((TextView) main_top_citychoose).setText(LoginState.getInstance().getUserInfo(this, 3));
    }

    private void ShowFragment() {
        String web_url = getIntent().getStringExtra("web_url");
        // Only null is tested, so any web_url extra, even an empty one, takes this path and skips
        // both return_type and the title switch.
        if (web_url != null) {
            replace(Fragment_Main_WebView.newInstance(web_url, ""));
            return;
        }
        String return_type = getIntent().getStringExtra("return_type");
        if (!TextUtils.isEmpty(return_type)) {
            BannerUintPojo pojo = new BannerUintPojo();
            pojo.return_type = return_type;
            pojo.title = title;
            pojo.id = need_id;
            // When JumpUtils reports it handled the pojo, this container stays empty. A false
            // return falls through to the title switch.
            if (JumpUtils.jumpToEveryWhere(this, pojo, null)) {
                return;
            }
        }
        Fragment fragment = null;
        // A title that matches no case leaves fragment null and the container empty. Some titles
        // share one fragment, and 品牌团/海淘团 and 我的佣金/提现记录 choose the mode through the int argument,
        // 0 or 1.
        switch (title) {
            case "团详情":
                fragment = Fragment_Mine_TeamDetail.newInstance(need_id);
                break;
            case "订单详情":
                fragment = Fragment_Mine_Detail.newInstance(need_id);
                break;
            case "物流详情":
                fragment = Fragment_Mine_Express.newInstance(need_id);
                break;
            case "评价":
                // This page takes five separate extras instead of need_id, each "" when absent.
                fragment = Fragment_Mine_Rate.newInstance(extra("thumb"), extra("buy_num"), extra("good_id"), extra("id"), extra("goods_spec"));
                break;
            case "试用结果":
                fragment = Fragment_Main_Type_Result.newInstance(need_id);
                break;
            case "用户评价":
                fragment = Fragment_Detail_GoodsDetail_Comment.newInstance(need_id);
                break;
            case "店铺详情":
                fragment = Fragment_Store_Info.newInstance(need_id);
                break;
            case "专题活动":
                fragment = Fragment_ThematicAList.newInstance(need_id);
                break;
            case "国家馆":
                fragment = Fragment_SACountry.newInstance(need_id);
                break;
            case "海淘商品列表":
                // differ is read as an int extra with a default of 0; nid goes through extra as a
                // string.
                fragment = Fragment_SeaAmoyLClIST.newInstance(getIntent().getIntExtra("differ", 0), extra("nid"));
                break;
            case "地区列表":
            case "品牌商品列表":
                fragment = Fragment_BrandGoodsList.newInstance(extra("top"));
                break;
            case "团长免单":
                fragment = Fragment_ColonelFree.newInstance(need_id);
                break;
            case "新品预售":
                fragment = Fragment_CFundingTaste.newInstance(need_id);
                break;
            case "品牌清仓":
                fragment = Fragment_BrandClearance.newInstance(need_id);
                break;
            case "同城商品":
                main_top_citychoose.setVisibility(View.VISIBLE);
                fragment = Fragment_SameCity_Service.newInstance();
                break;
            case "地道中国":
            case "品牌折扣":
                fragment = Fragment_BrandDiscountMain.newInstance();
                break;
            case "热销榜":
            case "热搜":
                fragment = Fragment_EveryBodyBuy.newInstance();
                break;
            case "精选新品":
                fragment = Fragment_ChoiceTopic.newInstance();
                break;
            case "店铺街":
                fragment = Fragment_StoreStreet.newInstance();
                break;
            case "全球购":
                fragment = new Fragment_SeaAmoy();
                findViewById(R.id.main_top_bg).setVisibility(View.GONE);//它自带标题栏
                break;
            case "新品热拼":
                fragment = new Fragment_NewProduct();
                findViewById(R.id.main_top_bg).setVisibility(View.GONE);//它自带标题栏
                break;
            case "品牌团":
                fragment = Fragment_group_BrandNation_Sort.newInstance(0);
                break;
            case "海淘团":
                fragment = Fragment_group_BrandNation_Sort.newInstance(1);
                break;
            case "我的消息":
                fragment = Fragment_Mine_Message.newInstance();
                break;
            case "我的佣金":
                fragment = Fragment_Mine_Money.newInstance(0);
                break;
            case "提现记录":
                fragment = Fragment_Mine_Money.newInstance(1);
                break;
            case "提现":
                fragment = Fragment_Mine_Money_Cash.newInstance(need_id);
                break;
            case "我的抽奖":
                fragment = Fragment_Mine_Lottery.newInstance();
                break;
            case "收货地址":
                fragment = Fragment_Mine_Address.newInstance("");
                break;
            case "拼团王":
                fragment = Fragment_Mine_Rank.newInstance();
                break;
            case "我的粉丝":
                fragment = Fragment_Mine_Fans.newInstance();
                break;
            case "关于我们":
                fragment = Fragment_Mine_AboutUs.newInstance();
                break;
        }
        if (fragment != null) {
            replace(fragment);
        }
    }

    /**
     * Replaces whatever fragment is in R.id.frament, so jumptoStair and JumptoCoutry swap the page
     * in place. The transaction is not added to the back stack, so back never returns to the
     * previous fragment.
     */
    private void replace(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frament, fragment).commit();
    }

    //会员专属 阶梯价格：专题活动列表
    public void jumptoStair() {
        // Reuses the need_id this activity was opened with.
        replace(Fragment_ThematicAList.newInstance(need_id));
    }

    //国家馆
    public void JumptoCoutry() {
        replace(Fragment_SACountry.newInstance(need_id));
    }

    //网页碎片把它的WebView交过来，返回键先在网页里后退
    @Override
    public void SendMessageValue(WebView webview) {
        this.webView = webview;
    }

    @Override
    public void onBackPressed() {
        // Back is consumed while the web page has history; otherwise the activity handles it
        // normally.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label refreshes on any result code, because it is read back from stored user info
        // rather than from the returned intent.
        if (requestCode == 1) {
            showCity();
        }
    }
}
