/*
 * Shows a team ranking: the signed-in member's own rank, avatar and group total, a note, the top
 * three entries in three podium blocks, and each further entry as a row in a list. initView
 * inflates the layout and binds the views, initData starts GetData, and GetData sends a GET with
 * the member's login headers and fills the views from the RankData reply. When the device is
 * offline or the request fails, the retry view is shown, and its button calls onClick to fetch
 * again. list_data is the state shared between the reply handler and showRankList.
 */
package com.android.pindaojia.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.member.RankData;
import com.android.pindaojia.model.member.RankDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 团队排行榜
 */
public class Fragment_Mine_Rank extends BaseLazyFragment {

    @BindView(R.id.item_list_mine_rank_mine_avatar)
    ImageView itemListMineRankMineAvatar;

    @BindView(R.id.item_list_mine_rank_mine_num)
    TextView itemListMineRankMineNum;

    @BindView(R.id.item_list_mine_rank_mine_team)
    TextView itemListMineRankMineTeam;

    @BindView(R.id.rank_note)
    TextView rankNote;

    @BindView(R.id.rank_one_avatar)
    ImageView rankOneAvatar;

    @BindView(R.id.rank_one_name)
    TextView rankOneName;

    @BindView(R.id.rank_one_num)
    TextView rankOneNum;

    @BindView(R.id.rank_two_avatar)
    ImageView rankTwoAvatar;

    @BindView(R.id.rank_two_name)
    TextView rankTwoName;

    @BindView(R.id.rank_two_num)
    TextView rankTwoNum;

    @BindView(R.id.rank_three_avatar)
    ImageView rankThreeAvatar;

    @BindView(R.id.rank_three_name)
    TextView rankThreeName;

    @BindView(R.id.rank_three_num)
    TextView rankThreeNum;

    @BindView(R.id.list_rank)
    LinearLayout listRank;

    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;

    @BindView(R.id.progress)
    RelativeLayout progress;

    @BindView(R.id.no_data)
    RelativeLayout noData;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    @BindView(R.id.ll_two)
    LinearLayout llTwo;

    @BindView(R.id.ll_one)
    LinearLayout llOne;

    @BindView(R.id.ll_three)
    LinearLayout llThree;

    @BindView(R.id.ll_list)
    FrameLayout llList;

    private LayoutInflater inflater;

    /**
     * Holds the entries of the last reply that had more than three. It is cleared at the start of
     * every reply, so a refresh does not stack old entries.
     */
    private ArrayList<RankData.DataBean.ListBean> list_data = new ArrayList<RankData.DataBean.ListBean>();

    /**
     * Passes an empty Bundle, so for a fragment made here the getArguments() check in onCreate
     * finds arguments but reads nothing from them.
     */
    public static Fragment_Mine_Rank newInstance() {
        Fragment_Mine_Rank fragment = new Fragment_Mine_Rank();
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


    }

    @Override
    protected void onInvisible() {

    }

    /**
     * The request's callbacks write into views bound in initView, so this has to run after that
     * binding.
     */
    @Override
    protected void initData() {
        GetData();
    }

    private View v;

    /**
     * Set in initView. GetData reads the network state and login values through it, so a fetch
     * before initView would pass null.
     */
    private FragmentActivity mcontext;

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        v = inflater.inflate(R.layout.fragment_mine_rank, container, false);
        mcontext = getActivity();

        // Binds every @BindView field and the @OnClick handler to views inside v.
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Result of the last connectivity check, taken at the start of each GetData call.
     */
    private boolean networkConnected;

    /**
     * 联网获取数据
     */
    private void GetData() {
        // Checked before sending: when offline, no request is made and the retry view is shown at
        // once with a toast.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/member/team_sort";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = new HashMap<>();
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            // The member's id and password from LoginState go in the UID and UPSW headers of the
            // request.
            header.put("UID", getid);
            header.put("UPSW", getpd);

            HttpUtils.get(address, header, null, new RankDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request passes state 2 to GetDataNet for the retry and progress
                    // views and leaves the rank views as they were.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(RankData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Emptied before any branch runs, so list_data holds entries only when this
                    // reply reaches the default case.
                    list_data.clear();
                    // Only code 0 fills the ranking views; any other code shows the reply's
                    // message in the no-data view instead.
                    if (response.getCode() == 0) {
                        ObjectUtils.photoCircle(mcontext, response.getData().getPhoto(), itemListMineRankMineAvatar);
                        itemListMineRankMineNum.setText("我的排名：" + response.getData().getSort());
                        itemListMineRankMineTeam.setText("累计：" + response.getData().getSort_num() + "团");
                        rankNote.setText(response.getData().getNote());
                        // The entry count picks how many podium blocks are made visible and
                        // filled. 0 shows none, and 1 to 3 fill that many blocks from entries 0 to
                        // 2. 4 or more fill all three blocks and also pass the full list to
                        // showRankList.
                        switch (response.getData().getList().size()) {
                            case 0:
                                break;
                            case 1:
                                llOne.setVisibility(View.VISIBLE);

                                ObjectUtils.photoCircle(mcontext, response.getData().getList().get(0).getPhoto(), rankOneAvatar);
                                rankOneName.setText(response.getData().getList().get(0).getNickname());
                                rankOneNum.setText("累计：" + response.getData().getList().get(0).getNum() + "团");

                                break;
                            case 2:
                                llOne.setVisibility(View.VISIBLE);
                                llTwo.setVisibility(View.VISIBLE);


                                ObjectUtils.photoCircle(mcontext, response.getData().getList().get(0).getPhoto(), rankOneAvatar);
                                rankOneName.setText(response.getData().getList().get(0).getNickname());
                                rankOneNum.setText("累计：" + response.getData().getList().get(0).getNum() + "团");


                                ObjectUtils.photoCircle(mcontext, response.getData().getList().get(1).getPhoto(), rankTwoAvatar);
                                rankTwoName.setText(response.getData().getList().get(1).getNickname());
                                rankTwoNum.setText("累计：" + response.getData().getList().get(1).getNum() + "团");

                                break;
                            case 3:
                                llOne.setVisibility(View.VISIBLE);
                                llTwo.setVisibility(View.VISIBLE);
                                llThree.setVisibility(View.VISIBLE);
                                ObjectUtils.photoCircle(mcontext, response.getData().getList().get(0).getPhoto(), rankOneAvatar);
                                rankOneName.setText(response.getData().getList().get(0).getNickname());
                                rankOneNum.setText("累计：" + response.getData().getList().get(0).getNum() + "团");


                                ObjectUtils.photoCircle(mcontext, response.getData().getList().get(1).getPhoto(), rankTwoAvatar);
                                rankTwoName.setText(response.getData().getList().get(1).getNickname());
                                rankTwoNum.setText("累计：" + response.getData().getList().get(1).getNum() + "团");

                                ObjectUtils.photoCircle(mcontext, response.getData().getList().get(2).getPhoto(), rankThreeAvatar);
                                rankThreeName.setText(response.getData().getList().get(2).getNickname());
                                rankThreeNum.setText("累计：" + response.getData().getList().get(2).getNum() + "团");
                                break;
                            // More than three entries: with 5, for example, entries 0 to 2 fill
                            // the podium, and llList is shown with rows for entries 3 and 4.
                            default:
                                llOne.setVisibility(View.VISIBLE);
                                llTwo.setVisibility(View.VISIBLE);
                                llThree.setVisibility(View.VISIBLE);
                                llList.setVisibility(View.VISIBLE);

                                ObjectUtils.photoCircle(mcontext, response.getData().getList().get(0).getPhoto(), rankOneAvatar);
                                rankOneName.setText(response.getData().getList().get(0).getNickname());
                                rankOneNum.setText("累计：" + response.getData().getList().get(0).getNum() + "团");


                                ObjectUtils.photoCircle(mcontext, response.getData().getList().get(1).getPhoto(), rankTwoAvatar);
                                rankTwoName.setText(response.getData().getList().get(1).getNickname());
                                rankTwoNum.setText("累计：" + response.getData().getList().get(1).getNum() + "团");

                                ObjectUtils.photoCircle(mcontext, response.getData().getList().get(2).getPhoto(), rankThreeAvatar);
                                rankThreeName.setText(response.getData().getList().get(2).getNickname());
                                rankThreeNum.setText("累计：" + response.getData().getList().get(2).getNum() + "团");

                                // The whole list is copied, top three included; showRankList skips
                                // those three by starting at index 3.
                                list_data.addAll(response.getData().getList());

                                showRankList(list_data, listRank);
                                break;
                        }

                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // State 4 goes to GetDataNet for the offline case, unlike 2 for a failed request.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }


    /**
     * Retry button in the retry view. It sets state 3 on the retry and progress views, then
     * fetches again with the same request as the first load.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetData();
    }

    /**
     * Rebuilds addview from scratch, one inflated item_list_mine_rank row per entry after the top
     * three. Calling it again replaces the rows instead of appending. A list of three or fewer
     * leaves addview empty.
     */
    private void showRankList(ArrayList<RankData.DataBean.ListBean> list, LinearLayout addview) {
        addview.removeAllViews();

        // the first three entries are shown in the podium views
        for (int i = 3; i < list.size(); i++) {
            // Inflated with no parent, so the layout params on the row's root in the XML are not
            // applied when it is added.
            View convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_list_mine_rank, null);

            TextView item_list_mine_rank_name = (TextView) convertView.findViewById(R.id.item_list_mine_rank_name);
            TextView item_list_mine_rank_team = (TextView) convertView.findViewById(R.id.item_list_mine_rank_team);
            TextView item_list_mine_rank_num = (TextView) convertView.findViewById(R.id.item_list_mine_rank_num);
            ImageView item_list_mine_rank_avatar = (ImageView) convertView.findViewById(R.id.item_list_mine_rank_avatar);


            RankData.DataBean.ListBean teamListBean = list.get(i);

            ObjectUtils.photoCircle(mcontext, teamListBean.getPhoto(), item_list_mine_rank_avatar);
            item_list_mine_rank_name.setText(teamListBean.getNickname());
            item_list_mine_rank_team.setText("累计：" + teamListBean.getNum() + " 团");
            // The rank shown is the one-based position, so index 3 shows 4.
            item_list_mine_rank_num.setText("" + (i + 1));


            addview.addView(convertView);
        }

    }

}
