/*
 * Form for adding a delivery address. Tapping the region opens the city picker for a result, and
 * the returned region is kept in mRegion. save checks the fields in form order, posts them through
 * SPUserRequest and finishes with RESULT_OK on success. This class binds its own views in onCreate
 * and does not call init.
 */
package com.zenbelia.mall.activity.person.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.person.SPUserRequest;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.utils.Util;

/**
 * 新增收货地址：保存成功后以 RESULT_OK 返回地址列表
 */
public class SPConsigneeAddressEditActivity extends SPBaseActivity implements View.OnClickListener {

    EditText nameEdtv;
    EditText mobileEdtv;
    TextView regionTxtv;
    EditText addressEdtv;
    CheckBox defaultCb;
    /**
     * Null until the picker returns a region; save refuses while it is null.
     */
    private SPConsigneeAddress mRegion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "新增收货地址");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_address_edit);
        nameEdtv = (EditText) findViewById(R.id.consignee_name_edtv);
        mobileEdtv = (EditText) findViewById(R.id.consignee_mobile_edtv);
        regionTxtv = (TextView) findViewById(R.id.consignee_region_txtv);
        addressEdtv = (EditText) findViewById(R.id.consignee_address_edtv);
        defaultCb = (CheckBox) findViewById(R.id.consignee_default_cb);
        regionTxtv.setOnClickListener(this);
        findViewById(R.id.consignee_save_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the region label and save button are registered, so any other click means save.
        if (v.getId() == R.id.consignee_region_txtv) {
            Intent intent = new Intent(this, SPCitySelectActivity_.class);
            // Stops the picker at district level.
            intent.putExtra("isShowTown", false);
            startActivityForResult(intent, Util.REQUEST_CITY_SELECT);
        } else {
            save();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker returns no data, so the earlier region stays.
        if (requestCode == Util.REQUEST_CITY_SELECT && data != null && data.getSerializableExtra("consignee") != null) {
            mRegion = (SPConsigneeAddress) data.getSerializableExtra("consignee");
            // Shows labels separated by spaces, e.g. "P C D".
            regionTxtv.setText(mRegion.getProvinceLabel() + " " + mRegion.getCityLabel() + " " + mRegion.getDistrictLabel());
        }
    }

    private void save() {
        // Trimmed text is checked, so whitespace only counts as missing; the first failing field
        // shows its message and stops.
        if (TextUtils.isEmpty(nameEdtv.getText().toString().trim())) {
            showToast("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(mobileEdtv.getText().toString().trim())) {
            showToast("请输入手机号码");
            return;
        }
        if (mRegion == null) {
            showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(addressEdtv.getText().toString().trim())) {
            showToast("请输入详细地址");
            return;
        }
        // The region is sent as ids, not labels, and the default checkbox as 1 or 0.
        RequestParams params = new RequestParams();
        params.put("consignee", nameEdtv.getText().toString().trim());
        params.put("mobile", mobileEdtv.getText().toString().trim());
        params.put("province", mRegion.getProvince());
        params.put("city", mRegion.getCity());
        params.put("district", mRegion.getDistrict());
        params.put("address", addressEdtv.getText().toString().trim());
        params.put("is_default", defaultCb.isChecked() ? 1 : 0);
        // Shown before the request and hidden in both callbacks.
        showLoadingSmallToast();
        SPUserRequest.addConsigneeAddress(params, new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                hideLoadingSmallToast();
                showSuccessToast(msg);
                // The result carries no data intent.
                setResult(RESULT_OK);
                finish();
            }
        }, new SPFailuredListener(this) {
            @Override
            public void onRespone(String msg, int errorCode) {
                hideLoadingSmallToast();
                // The server message is shown and the form stays open for another try.
                showToast(msg);
            }
        });
    }
}
