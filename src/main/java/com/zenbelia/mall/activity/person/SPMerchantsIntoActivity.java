/*
 * Collects a merchant's store-entry application on one scrolling form and posts it to the server.
 * onCreate binds the views and starts the embedded map. The overridden initSubViews, initData and
 * initEvent then set up the map and brand list, load the category, building, floor and scale
 * choices, and attach the listeners. The form's state is kept in fields: the region returned by
 * the city selector, the logo path from the image picker, the brand strings edited in the list,
 * the coordinate of the last map tap, and the categories grouped by parent id. commit() checks
 * these fields in order, builds a string field map and an optional logo part, and submits them. On
 * success it records the user as a store owner and closes.
 */
package com.zenbelia.mall.activity.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.person.address.SPCitySelectActivity_;
import com.zenbelia.mall.adapter.AddStoreBrandAdapter;
import com.zenbelia.mall.adapter.SpinnerCategoryAdapter;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.DialogActivity;
import com.zenbelia.mall.entity.MainCategory;
import com.zenbelia.mall.entity.MerchantIntoBasicMsg;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.global.SPSaveData;
import com.zenbelia.mall.http.person.SPUserRequest;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.net.ApiConstants;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.GsonUtil;
import com.zenbelia.mall.utils.Lg;
import com.zenbelia.mall.utils.PhoneSelectHelper;
import com.zenbelia.mall.utils.RxTextTool;
import com.zenbelia.mall.utils.SPConfirmDialog;
import com.zenbelia.mall.utils.Util;
import com.zenbelia.mall.widget.MapContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 店铺入驻
 */

public class SPMerchantsIntoActivity extends DialogActivity implements
        AMap.OnMapClickListener, AddStoreBrandAdapter.TextChangeListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.map_container)
    MapContainer mMapContainer;
    @BindView(R.id.shop_name)
    EditText mShopName;
    @BindView(R.id.shop_phone)
    EditText mShopPhone;
    @BindView(R.id.shop_age)
    EditText mShopAge;
    @BindView(R.id.shop_categroy)
    Spinner mShopCategroy;
    @BindView(R.id.shop_area)
    TextView mShopArea;
    @BindView(R.id.shop_full_address)
    EditText mShopFullAddress;
    @BindView(R.id.shop_belong_edifice)
    Spinner mShopBelongEdifice;
    @BindView(R.id.shop_floor_select)
    Spinner mShopFloorSelect;
    @BindView(R.id.shop_img)
    ImageView mShopImg;
    @BindView(R.id.shop_brand_list)
    RecyclerView mShopBrandList;
    @BindView(R.id.shop_user_agreement)
    TextView mShopUserAgreement;
    @BindView(R.id.shop_address_map)
    TextureMapView mShopAddressMap;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.shop_floor_et)
    EditText mShopFloorEt;
    @BindView(R.id.shop_edifice_name_et)
    EditText mShopEdificeNameEt;
    /**
     * Taken from the map view in initSubViews, so it is null before that runs.
     */
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Set only by the city-selection result; commit refuses to submit while it is null.
     */
    private SPConsigneeAddress selectRegionConsignee;
    /**
     * Replaced by the server's floor list in initData, which then gets a manual-entry item
     * appended as its last element.
     */
    private ArrayList<String> listFloor;
    /**
     * Backing list shared with mAdapter; adding, removing and editing rows all change this same
     * list, which commit sends as the brands.
     */
    List<String> brands;
    private String mLogoPath;

    private AddStoreBrandAdapter mAdapter;
    private ArrayList<String> listEdifice;
    /**
     * The last point the user tapped on the map. Location fixes only move the camera and never set
     * it, so it stays null until a tap.
     */
    private LatLng mIndexLatLng;
    @BindView(R.id.shop_scale)
    Spinner mShopScale;
    private ArrayList<String> listCatecory;
    private ArrayList<String> listScale;
    @BindView(R.id.shop_categroy_two)
    Spinner mShopCategroyTwo;
    private SpinnerCategoryAdapter mCategorySecAdapter;
    /**
     * Categories keyed by parent_id. Key 0 holds the top-level entries, and each other key holds
     * the children of the category with that sc_id.
     */
    private Map<Integer, List<MainCategory>> categoryList;
    /**
     * The same list instance is handed to mCategorySecAdapter, so it is refilled in place with
     * clear/addAll and the adapter is then notified.
     */
    private List<MainCategory> mMainCategoryTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "基本信息");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_into);
        ButterKnife.bind(this);

        // TextureMapView needs onCreate with the saved state before getMap is used in
        // initSubViews. The onResume, onPause, onDestroy and onSaveInstanceState overrides below
        // forward the rest of the lifecycle to it.
        mShopAddressMap.onCreate(savedInstanceState);

        super.init();
    }

    @Override
    public void initSubViews() {
        // The guard means a repeated call reuses the map and settings already fetched instead of
        // fetching them again.
        if (aMap == null) {
            aMap = mShopAddressMap.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        super.initLocation();

        aMap.setOnMapClickListener(this);
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setCompassEnabled(true);

        // Needed so the ClickableSpan built in initEvent receives touch events.
        mShopUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mMapContainer.setScrollView(mScrollView);

        brands = new ArrayList<>();
        mAdapter = new AddStoreBrandAdapter(brands, this);
        mShopBrandList.setLayoutManager(new LinearLayoutManager(this));
        // Turns off nested scrolling so the brand list scrolls with the outer ScrollView rather
        // than on its own.
        mShopBrandList.setNestedScrollingEnabled(false);
        mShopBrandList.setAdapter(mAdapter);

        listEdifice = new ArrayList<>();
        listCatecory = new ArrayList<>();
        categoryList = new HashMap<>();
        mMainCategoryTwo = new ArrayList<>();
        listFloor = new ArrayList<>();
        listScale = new ArrayList<>();

    }

    @Override
    public void initData() {
        showLoadingSmallToast();
        SPUserRequest.getIntoMerchantsBasicMsg(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // Parses the result payload into the basic-data bean that supplies categories,
                // buildings, floors and scales.
                MerchantIntoBasicMsg msg = GsonUtil.changeGsonToBean(response.body().getResult(), MerchantIntoBasicMsg.class);

                // 按 parent_id 对分类分组
                for (int i = 0; i < msg.getMain_category().size(); i++) {
                    // Groups each category under its parent_id. For example, {sc_id 5, parent 0}
                    // and {sc_id 9, parent 5} produce {0:[5], 5:[9]}.
                    MainCategory category = msg.getMain_category().get(i);
                    if (categoryList.containsKey(category.getParent_id())) {
                        categoryList.get(category.getParent_id()).add(category);
                    } else {
                        List<MainCategory> temp = new ArrayList<>();
                        temp.add(category);
                        categoryList.put(category.getParent_id(), temp);
                    }
                }
                // The first spinner is filled only when top-level categories exist. Setting its
                // adapter leads the Spinner to report an initial selection, which runs
                // onItemSelected below and fills the second spinner.
                if (categoryList.containsKey(0)) {
                    SpinnerCategoryAdapter adapter = new SpinnerCategoryAdapter(SPMerchantsIntoActivity.this
                            , categoryList.get(0));
                    mShopCategroy.setAdapter(adapter);

                }

                /**大厦*/
                listEdifice.addAll(msg.getBuilding());
                // A manual-entry item goes last. The building listener and commit both treat the
                // last index as manual, for example index 3 when the server sends three buildings.
                listEdifice.add("手动输入");
                Util.setSpinnerSingleAdapter(SPMerchantsIntoActivity.this, mShopBelongEdifice, listEdifice);

                // This adopts the list object from the parsed bean and appends the manual-entry
                // item to it, rather than copying it into the existing list.
                listFloor = msg.getFloor();
                listFloor.add("手动输入");
                Util.setSpinnerSingleAdapter(SPMerchantsIntoActivity.this, mShopFloorSelect, listFloor);

                // The scale list gets no manual-entry item, so every index maps directly to a
                // server value.
                listScale.addAll(msg.getScale());
                Util.setSpinnerSingleAdapter(SPMerchantsIntoActivity.this, mShopScale, listScale);

                hideLoadingSmallToast();
            }

            @Override
            public void onFail(int code, String msg) {
                hideLoadingSmallToast();
                // Code -1 shows a one-button dialog whose OK closes the screen. Any other code
                // offers a retry that runs initData again. The lists are filled only on success,
                // so a retry does not add duplicates.
                if (code == -1) {
                    showSingleBtnDialog(msg, "提示", new SPConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void clickOk(int ids) {
                            finish();
                        }
                    }, 1);
                } else {
                    showConfirmDialog("请求失败，重试？", "提示", new SPConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void clickOk(int ids) {
                            initData();
                        }
                    }, 1);
                }
            }
        });
    }


    @Override
    public void initEvent() {
        mShopCategroy.setOnItemSelectedListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built on brands, so removing the row also shrinks brands, and
                // the log prints the new size.
                mAdapter.remove(position);
                Lg.e(TAG, "size:" + brands.size());
            }
        });

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startWebViewActivity(ApiConstants.getApiHost() + "index.php/api/Newjoin/protocol.html", "商家服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };

        // Produces "同意 《商家服务协议》", where only the bracketed title carries the span that opens the
        // protocol page.
        RxTextTool.getBuilder("同意 ")
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("《商家服务协议》")
                .setClickSpan(clickableSpan)
                .into(mShopUserAgreement);

        mShopBelongEdifice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shows the building-name field only when the last, manual-entry item is picked.
                // For example, with listEdifice of size 4, position 3 shows it and positions 0 to
                // 2 hide it.
                if (position + 1 == listEdifice.size()) {
                    mShopEdificeNameEt.setVisibility(View.VISIBLE);
                } else {
                    mShopEdificeNameEt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mShopFloorSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Applies the same last-item rule as the building spinner, this time against
                // listFloor.
                if (position + 1 == listFloor.size()) {
                    mShopFloorEt.setVisibility(View.VISIBLE);
                } else {
                    mShopFloorEt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Util.REQUEST_CITY_SELECT:
                // A missing intent or missing extra is ignored, so any region picked earlier stays
                // selected.
                if (data == null || data.getSerializableExtra("consignee") == null) return;
                selectRegionConsignee = (SPConsigneeAddress) data.getSerializableExtra("consignee");

                // Only the readable labels are displayed. commit sends the separate province, city
                // and district values from the same object.
                String addr = selectRegionConsignee.getProvinceLabel() + " "
                        + selectRegionConsignee.getCityLabel() + " "
                        + selectRegionConsignee.getDistrictLabel();
                Lg.e(TAG, addr);
                mShopArea.setText(addr);
                break;
            // Request code 123 is the single-image picker; the compressed path is both shown and
            // kept as the logo to upload. A cancelled pick returns no image and keeps the old logo.
            case 123:// 单选图片
                List<LocalMedia> list = PhoneSelectHelper.onImageResult(data);
                if (resultCode != RESULT_OK || list.isEmpty()) return;
                GlideHelper.setImageView(list.get(0).getCompressPath(), mShopImg);
                mLogoPath = list.get(0).getCompressPath();

                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mShopAddressMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mShopAddressMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mShopAddressMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mShopAddressMap.onSaveInstanceState(outState);
    }

    @OnClick({R.id.shop_area_right_img, R.id.shop_area, R.id.shop_img, R.id.shop_add_brand, R.id.shop_commit_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_area_right_img:
            case R.id.shop_area:
                Intent intent = new Intent(this, SPCitySelectActivity_.class);
                intent.putExtra("isShowTown", false);
                startActivityForResult(intent, Util.REQUEST_CITY_SELECT);
                break;
            case R.id.shop_img:
                PhoneSelectHelper.openSingleImg(this, 123);
                break;
            case R.id.shop_add_brand:
                // Appends an empty row and notifies only the new last position. Text typed into
                // the row comes back through onTextChange.
                brands.add("");
                mAdapter.notifyItemInserted(brands.size() - 1);
                break;
            case R.id.shop_commit_msg:
                commit();
                break;
        }
    }

    /**
     * 入驻信息提交
     */
    private void commit() {
        // Each check shows a toast and stops at the first failure, so the user sees one problem at
        // a time, in this order.
        if (TextUtils.isEmpty(mShopName.getText())) {
            showToast("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(mShopPhone.getText())) {
            showToast("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(mShopAge.getText())) {
            showToast("请输入店龄");
            return;
        }
        if (selectRegionConsignee == null) {
            showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(mShopFullAddress.getText())) {
            showToast("请输入店铺详细地址");
            return;
        }
        // Once loading succeeds, the building and floor lists contain at least the manual-entry
        // item. These size checks therefore catch only basic data that never loaded, and the scale
        // check catches an empty server scale list.
        if (listEdifice.size() == 0) {
            showToast("大厦获取失败");
            return;
        }
        if (listFloor.size() == 0) {
            showToast("楼层获取失败");
            return;
        }
        if (listScale.size() == 0) {
            showToast("店铺规模获取失败");
            return;
        }
        if (mLogoPath == null) {
            showToast("请选择店铺Logo");
            return;
        }
        if (brands.size() == 0) {
            showToast("请添加经营品牌");
            return;
        }
        if (mIndexLatLng == null) {
            showToast("请在地图上选择您的位置");
            return;
        }
        // The adapter exists only after a top-level category was selected. An empty child list
        // means the chosen top-level category has no subcategories, so nothing valid can be sent.
        if (mCategorySecAdapter == null || mMainCategoryTwo.isEmpty()) {
            showToast("请选择分类");
            return;
        }


        Map<String, String> map = new HashMap<>();
        map.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        map.put("store_name", mShopName.getText().toString());
        map.put("store_phone", mShopPhone.getText().toString());
        map.put("store_age", mShopAge.getText().toString());
        // The second spinner's position indexes mMainCategoryTwo, and the server receives that
        // subcategory's sc_id.
        map.put("main_category", String.valueOf(mMainCategoryTwo.get(mShopCategroyTwo.getSelectedItemPosition()).getSc_id()));
        map.put("company_province", selectRegionConsignee.getProvince());
        map.put("company_city", selectRegionConsignee.getCity());
        map.put("company_district", selectRegionConsignee.getDistrict());
        map.put("company_address", mShopFullAddress.getText().toString());
        // A manual building sends the typed name as building_name. Otherwise building is sent as
        // the 1-based position, so position 0 sends "1". An empty manual name aborts here and
        // discards the partly built map.
        if (mShopBelongEdifice.getSelectedItemPosition() == listEdifice.size() - 1) {
            if (TextUtils.isEmpty(mShopEdificeNameEt.getText())) {
                showToast("请输入大厦名称");
                return;
            }
            map.put("building_name", mShopEdificeNameEt.getText().toString());
        } else {
            map.put("building", String.valueOf(mShopBelongEdifice.getSelectedItemPosition() + 1));
        }

        // A manual floor sends the typed text. Otherwise the raw 0-based position is sent, so
        // position 0 sends "0".
        if (mShopFloorSelect.getSelectedItemPosition() == listFloor.size() - 1) {
            if (TextUtils.isEmpty(mShopFloorEt.getText())) {
                showToast("请输入楼层");
                return;
            }
            map.put("floor", mShopFloorEt.getText().toString());
        } else {
            map.put("floor", String.valueOf(mShopFloorSelect.getSelectedItemPosition()));
        }
        // Scale is sent as the 1-based spinner position, so position 0 sends "1".
        map.put("scale", String.valueOf(mShopScale.getSelectedItemPosition() + 1));
        map.put("longitude", String.valueOf(mIndexLatLng.longitude));
        map.put("latitude", String.valueOf(mIndexLatLng.latitude));
        map.put("equipment", String.valueOf(1));

        MultipartBody.Part part = null;
        // An empty path leaves part null and the request carries no logo. Otherwise the file is
        // attached as the form-data field store_avatar under its own file name.
        if (mLogoPath != null && !mLogoPath.equals("")) {
            File file = new File(mLogoPath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            part = MultipartBody.Part.createFormData("store_avatar", file.getName(), requestFile);
        }

        SPUserRequest.commitIntoMerchantsMsg(map, brands, part, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {

                // The result is read as an int and saved together with the store-owner flag before
                // the screen closes.
                SPSaveData.saveUserIsStore(true, response.body().getResult().getAsInt());

                showSuccessToast(response.body().getMsg());
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed submission only shows the server's message. The form stays filled, so
                // the user can submit again.
                showToast(msg);
            }
        });
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Clearing first keeps a single red marker on the map. The camera then moves to the tap at
        // zoom 18 over 1000 ms, and the point becomes the submitted coordinate.
        aMap.clear();
        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
        );
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, 18, 0f, 0f)), 1000L, null);
        mIndexLatLng = latLng;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(AMapLocation amapLocation) {
        // A fix with a nonzero error code is dropped. A good fix only recentres the camera at zoom
        // 18 over 300 ms and does not count as a picked location.
        if (amapLocation.getErrorCode() != 0) return;
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())
                        , 18, 0f, 0f)), 300, null);
    }

    @Override
    public void onTextChange(int position, String text) {
        // Keeps brands in step with each row's text. The position must be a current index of
        // brands.
        brands.set(position, text);
    }

    /**
     * Convenience launcher that starts this screen from any Context.
     */
    public static void onIntent(Context mContext) {
        Intent intent = new Intent(mContext, SPMerchantsIntoActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mMainCategoryTwo.clear();
        // The position indexes the top-level list under key 0, and the chosen entry's sc_id
        // selects its children. For example, picking sc_id 5 loads categoryList.get(5). With no
        // children the list stays empty and commit rejects the form.
        if (categoryList.containsKey(categoryList.get(0).get(position).getSc_id())) {
            mMainCategoryTwo.addAll(categoryList.get(categoryList.get(0).get(position).getSc_id()));
        }
        // The adapter is created on the first selection. Later selections reuse it and only
        // notify, since it shares mMainCategoryTwo.
        if (mCategorySecAdapter == null) {
            mCategorySecAdapter = new SpinnerCategoryAdapter(this, mMainCategoryTwo);
            mShopCategroyTwo.setAdapter(mCategorySecAdapter);
        } else {
            mCategorySecAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
