/*
 * Multi-step store application form with inputs for the seller, store, address and license dates.
 * AndroidAnnotations binds each view from the annotated layout and then calls init. This class
 * only sets the title and runs the base hooks; it reads no input and makes no request.
 */
package com.zenbelia.mall.activity.person;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 商家开店申请（分步表单）：只显示页面和控件，不提交申请
 */
@EActivity(R.layout.activity_spmerchants_shop)
public class SPMerchantsShopActivity extends SPBaseActivity {

    /**
     * Each view stays null until the layout is bound, so touch them only from init or later.
     */
    @ViewById(R.id.merchants_img2)
    ImageView merchantsImg2;
    @ViewById(R.id.merchants_img3)
    ImageView merchantsImg3;
    @ViewById(R.id.merchants_img4)
    ImageView merchantsImg4;
    @ViewById(R.id.merchants_txt2)
    TextView merchantsTxt2;
    @ViewById(R.id.merchants_txt3)
    TextView merchantsTxt3;
    @ViewById(R.id.merchants_txt4)
    TextView merchantsTxt4;
    @ViewById(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @ViewById(R.id.merchants_notice_ll)
    LinearLayout merchantsNoticeLl;
    @ViewById(R.id.close_imgv)
    ImageView closeImg;
    @ViewById(R.id.saller_name_et)
    EditText sallerNameEt;
    @ViewById(R.id.store_phone_et)
    EditText storePhoneEt;
    @ViewById(R.id.store_address_rl)
    RelativeLayout storeAddressRl;
    @ViewById(R.id.store_district_tv)
    TextView storeDistrictTv;
    @ViewById(R.id.address_detail_et)
    EditText addressDetailEt;
    @ViewById(R.id.agree_img)
    ImageView agreeImg;
    @ViewById(R.id.btn_next)
    Button btnNext;
    @ViewById(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @ViewById(R.id.store_name_et)
    EditText storeNameEt;
    @ViewById(R.id.store_name_img)
    ImageView storeNameImg;
    @ViewById(R.id.store_login_et)
    EditText storeLoginEt;
    @ViewById(R.id.store_type_rl)
    RelativeLayout storeTypeRl;
    @ViewById(R.id.store_type_tv)
    TextView storeTypeTv;
    @ViewById(R.id.saller_type_rl)
    RelativeLayout sallerTypeRl;
    @ViewById(R.id.saller_type_tv)
    TextView sallerTypeTv;
    @ViewById(R.id.btn_next2)
    Button btnNext2;
    @ViewById(R.id.scrollView3)
    ScrollView scrollView3;
    @ViewById(R.id.photo_img)
    ImageView photoImg;
    @ViewById(R.id.merchants_btn_img)
    ImageView merchantsBtnImg;
    @ViewById(R.id.time_validity_start)
    RelativeLayout timeValidityStart;
    @ViewById(R.id.time_start_txt)
    TextView timeStartTxt;
    @ViewById(R.id.time_validity_end)
    RelativeLayout timeValidityEnd;
    @ViewById(R.id.time_end_txt)
    TextView timeEndTxt;
    @ViewById(R.id.regist_et1)
    EditText registEt1;
    @ViewById(R.id.regist_et2)
    EditText registEt2;
    @ViewById(R.id.btn_submit)
    Button btnSubmit;
    @ViewById(R.id.relativeLayout4)
    RelativeLayout relativeLayout4;
    @ViewById(R.id.back_btn)
    Button backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title must be stored before the layout is set, or no title bar is built.
        setCustomerTitle(true, true, "商家入驻");
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs the base hooks only after every annotated view is bound.
     */
    @AfterViews
    @Override
    public void init() {
        super.init();
    }
}
