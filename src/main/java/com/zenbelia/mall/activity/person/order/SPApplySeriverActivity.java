/*
 * Shows the after-sales application screen. Its header, goods summary, service-type buttons,
 * quantity stepper, report images, problem text, photo grid, store contact and next button are
 * bound through @ViewById, but this class sets no data or listeners on them, so the screen only
 * displays its layout.
 */
package com.zenbelia.mall.activity.person.order;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 申请售后：只显示页面和控件，不提交售后申请
 */
@EActivity(R.layout.activity_apply)
public class SPApplySeriverActivity extends SPBaseActivity {

    /**
     * These four views show the goods the application is about.
     */
    @ViewById(R.id.goodImg)
    ImageView goodImg;
    @ViewById(R.id.goodName)
    TextView goodName;
    @ViewById(R.id.goodPrice)
    TextView goodPrice;
    @ViewById(R.id.goodNum)
    TextView goodNum;
    @ViewById(R.id.connect_btn)
    Button connectBtn;
    @ViewById(R.id.servicebtn1)
    Button servicebtn1;
    @ViewById(R.id.servicebtn2)
    Button servicebtn2;
    @ViewById(R.id.servicebtn3)
    Button servicebtn3;
    @ViewById(R.id.servicebtn4)
    Button servicebtn4;
    /**
     * Minus button, count field and plus button form the quantity stepper. No handler is attached
     * to them here.
     */
    @ViewById(R.id.cart_minus_btn)
    Button minusBtn;
    @ViewById(R.id.cart_count_dtxtv)
    EditText countEtxtv;
    @ViewById(R.id.cart_plus_btn)
    Button plusBtn;
    @ViewById(R.id.reportImg)
    ImageView reportImg;
    @ViewById(R.id.noreportImg)
    ImageView noreportImg;
    @ViewById(R.id.reasonView)
    TextView reasonView;
    @ViewById(R.id.reasonTv)
    TextView reasonTv;
    @ViewById(R.id.problemEt)
    EditText problemEt;
    @ViewById(R.id.tvt_sum)
    TextView tvtSum;
    @ViewById(R.id.picGrid)
    GridView picGrid;
    @ViewById(R.id.addImg)
    ImageView addImg;
    @ViewById(R.id.store_address)
    TextView storeAddress;
    @ViewById(R.id.service_phone)
    TextView servicePhone;
    /**
     * Nothing here submits the form when this button is tapped.
     */
    @ViewById(R.id.next_btn)
    Button nextBtn;
    @ViewById(R.id.hasgoodLL)
    LinearLayout hasgoodLL;
    @ViewById(R.id.nogoodLL)
    LinearLayout nogoodLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "申请售后");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }
}
