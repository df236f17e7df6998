/*
 * Region picker that walks from province to city to district, and to street when isShowTown is
 * true. SPCityUtil loads each level's regions and posts them to mHandler, with the level in what
 * and the list in obj. The handler swaps in the list and level, and each tap records the choice
 * before loading the next level. After the last level, the address is returned as the extra
 * consignee with RESULT_OK.
 */
package com.zenbelia.mall.activity.person.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbelia.mall.activity.common.SPBaseActivity;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.model.person.SPRegionModel;
import com.zenbelia.mall.utils.SPCityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省、市、区（isShowTown 为 true 时再选街道），选好后以 consignee 返回 SPConsigneeAddress
 */
public class SPCitySelectActivity extends SPBaseActivity implements AdapterView.OnItemClickListener {

    TextView pathTxtv;
    ListView regionListv;

    private final List<SPRegionModel> mRegions = new ArrayList<>();
    /**
     * Kept parallel to mRegions, so a list position indexes both.
     */
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Province, city and district ids and labels are stored; a street tap only ends the walk.
     */
    private final SPConsigneeAddress mAddress = new SPConsigneeAddress();
    private SPCityUtil mCityUtil;
    /**
     * 当前显示的级别：1 省，2 市，3 区，4 街道
     */
    private int mLevel = 1;

    /**
     * The level changes only when new data arrives, so taps made before that still use the old
     * level.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mLevel = msg.what;
            mRegions.clear();
            mRegions.addAll((List<SPRegionModel>) msg.obj);
            mNames.clear();
            for (SPRegionModel region : mRegions) {
                mNames.add(region.getName());
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "选择城市");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initSubViews() {
        // Created before initData starts loading, so the handler always has an adapter to refresh.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        regionListv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mCityUtil = new SPCityUtil(this, mHandler);
        mCityUtil.initProvince();
    }

    @Override
    public void initEvent() {
        regionListv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SPRegionModel region = mRegions.get(position);
        if (mLevel == 1) {
            mAddress.setProvince(region.getRegionID());
            mAddress.setProvinceLabel(region.getName());
        } else if (mLevel == 2) {
            mAddress.setCity(region.getRegionID());
            mAddress.setCityLabel(region.getName());
        } else if (mLevel == 3) {
            mAddress.setDistrict(region.getRegionID());
            mAddress.setDistrictLabel(region.getName());
        }
        // The path text accumulates names, e.g. "A " then "A B ".
        pathTxtv.setText(pathTxtv.getText() + region.getName() + " ");
        // With isShowTown false, a district tap at level 3 returns at once; with it true, that tap
        // loads level 4 first.
        int lastLevel = getIntent().getBooleanExtra("isShowTown", false) ? 4 : 3;
        if (mLevel < lastLevel) {
            mCityUtil.initChildrenRegion(region.getRegionID(), mLevel + 1);
        } else {
            Intent data = new Intent();
            data.putExtra("consignee", mAddress);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
