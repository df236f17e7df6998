/*
 * Right-hand drawer that lists filter choices for distribution products and reports a tap to a
 * Handler. getInstance stores the Handler, and onCreateView builds the list and starts the
 * request. On success, the response's category and brand arrays are turned into two parallel
 * lists: display labels and the message strings to send. A tap sends the string at the same
 * position as a message to that Handler.
 */
package com.zenbelia.mall.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.shop.SPShopRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销商品的筛选（右侧抽屉）：选分类发出 "全部分类,分类id"，选品牌发出 "品牌名,品牌id"，消息 what 为 12
 */
public class SPDistributeListFilterFragment extends Fragment {

    /**
     * Static, so every instance shares it, and the most recent getInstance call decides where
     * messages go.
     */
    private static Handler mHandler;

    /**
     * mLabels and mMessages are parallel: row i shows mLabels[i], and tapping it sends
     * mMessages[i]. They are always cleared and filled together, so their indexes stay matched.
     */
    private final List<String> mLabels = new ArrayList<>();
    private final List<String> mMessages = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static SPDistributeListFilterFragment getInstance(Handler handler) {
        mHandler = handler;
        return new SPDistributeListFilterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distribute_filter, container, false);
        ListView listView = (ListView) view.findViewById(R.id.distribute_filter_listv);
        // The adapter wraps mLabels directly, so list changes appear after notifyDataSetChanged.
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mLabels);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // With no Handler set, a tap does nothing.
                if (mHandler != null) {
                    // The chosen string travels as msg.obj.
                    Message msg = mHandler.obtainMessage(12, mMessages.get(position));
                    mHandler.sendMessage(msg);
                }
            }
        });
        // Started after mAdapter exists, because the success callback calls notifyDataSetChanged
        // on it.
        loadFilter();
        return view;
    }

    private void loadFilter() {
        SPShopRequest.getDistributeFilter(new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                // Cast without a check, so the request must deliver a JSONObject, or this throws
                // ClassCastException.
                JSONObject filter = (JSONObject) data;
                // Both lists are cleared before refilling, so a repeated load replaces rows
                // instead of appending duplicates.
                mLabels.clear();
                mMessages.clear();
                // Categories are added before brands, so category rows sit above brand rows. A
                // missing array adds nothing.
                add(filter.optJSONArray("category"), true);
                add(filter.optJSONArray("brand"), false);
                mAdapter.notifyDataSetChanged();
            }
        }, new SPFailuredListener(getActivity()) {
            @Override
            public void onRespone(String msg, int errorCode) {
            }
        });
    }

    private void add(JSONArray items, boolean category) {
        // The null test sits in the loop condition, so a null array skips the loop entirely.
        for (int i = 0; items != null && i < items.length(); i++) {
            // Each element is expected to be a JSON object with name and id.
            JSONObject item = items.optJSONObject(i);
            String name = item.optString("name");
            mLabels.add(category ? "分类：" + name : "品牌：" + name);
            // A missing id becomes 0. For example, category {"name":"X","id":5} sends "全部分类,5",
            // and brand {"name":"Y","id":3} sends "Y,3".
            mMessages.add((category ? "全部分类" : name) + "," + item.optInt("id"));
        }
    }
}
