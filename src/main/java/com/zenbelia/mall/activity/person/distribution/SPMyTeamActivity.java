/*
 * Shows how many members the user has at distribution levels one, two and three, with a
 * pull-to-refresh list of all members. initSubViews builds a simple adapter over the shared
 * mMembers list. initData fetches the team as a JSONObject, writes the three counts, rebuilds
 * mMembers from the "list" array and notifies the adapter. Pull-to-refresh calls initData again.
 */
package com.zenbelia.mall.activity.person.distribution;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.shop.SPShopRequest;
import com.zenbelia.mall.widget.RecyclerViewEmptySupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队：一、二、三级分销的人数和成员列表
 */
@EActivity(R.layout.activity_spmy_team)
public class SPMyTeamActivity extends SPBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Index 0 is blank so that levels 1 to 3 index the array directly. Only levels 0 to 3 have an
     * entry, and a missing level reads as 0, which gives a blank label.
     */
    private static final String[] LEVELS = {"", "一级", "二级", "三级"};

    @ViewById(R.id.first_dis_txt)
    TextView firstDisTxt;
    @ViewById(R.id.second_dis_txt)
    TextView secondDisTxt;
    @ViewById(R.id.third_dis_txt)
    TextView thirdDisTxt;
    @ViewById(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewById(R.id.myteam_recyclerview)
    RecyclerViewEmptySupport myteamRecyclerview;

    /**
     * The same list instance is read by the adapter and refilled by the request callback, which is
     * why it is final and only cleared and refilled.
     */
    private final List<String> mMembers = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "我的团队");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        myteamRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each row inflates android.R.layout.simple_list_item_1, whose root is a TextView, and
        // that is why onBindViewHolder casts itemView directly.
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mMembers.get(position));
            }

            @Override
            public int getItemCount() {
                return mMembers.size();
            }
        };
        myteamRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoadingSmallToast();
        SPShopRequest.getMyTeam(new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                hideLoadingSmallToast();
                mSwipeRefreshLayout.setRefreshing(false);
                JSONObject team = (JSONObject) data;
                // optInt returns 0 when a count key is absent, so the label then reads "0人".
                firstDisTxt.setText("一级分销\n" + team.optInt("first_count") + "人");
                secondDisTxt.setText("二级分销\n" + team.optInt("second_count") + "人");
                thirdDisTxt.setText("三级分销\n" + team.optInt("third_count") + "人");
                // The list is cleared before it is refilled, so a refresh replaces the members
                // instead of appending duplicates.
                mMembers.clear();
                JSONArray list = team.optJSONArray("list");
                // The null check covers a response without a "list" array, which leaves the member
                // list empty.
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject member = list.optJSONObject(i);
                    // For example, nickname "A" with level 2 becomes "A（二级）". A missing nickname
                    // becomes an empty string.
                    mMembers.add(member.optString("nickname") + "（" + LEVELS[member.optInt("level")] + "）");
                }
                // The adapter's whole data set is redrawn because the list was replaced as a
                // whole.
                mAdapter.notifyDataSetChanged();
            }
        }, new SPFailuredListener(this) {
            @Override
            public void onRespone(String msg, int errorCode) {
                hideLoadingSmallToast();
                mSwipeRefreshLayout.setRefreshing(false);
                showFailedToast(msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
