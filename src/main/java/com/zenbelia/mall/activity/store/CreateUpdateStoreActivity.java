/*
 * Loads a store's profile into an editable form and sends the edited profile back to the server.
 * initData first fetches the option lists (categories, buildings, floors, scales). Only after they
 * arrive does it fetch the store's current data, because setStoreUI looks up categoryList and the
 * list sizes to choose spinner positions. Picking a first-level category refills the shared
 * mMainCategoryTwo list behind the second-level spinner. Map taps, the region picker and the image
 * picker update mIndexLatLng, selectRegionConsignee and logoPath. upDateStoreInfo reads all of
 * these to build the request.
 */
package com.zenbelia.mall.activity.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import butterknife.OnClick;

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
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.entity.MainCategory;
import com.zenbelia.mall.entity.StoreInfoUpdate;
import com.zenbelia.mall.entity.StoreOption;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.http.shop.SPMyShopRequest;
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

import retrofit2.Response;

/**
 * The activity is itself the listener for confirm dialogs, map clicks, brand text edits, brand row
 * child clicks and first-level category selection, so the handlers below are called on this
 * instance.
 */
public class CreateUpdateStoreActivity extends BaseActivity implements SPConfirmDialog.ConfirmDialogListener, AMap.OnMapClickListener, AddStoreBrandAdapter.TextChangeListener, BaseQuickAdapter.OnItemChildClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.shop_img)
    ImageView mShopImg;

    @BindView(R.id.shop_name)
    EditText mShopName;

    @BindView(R.id.shop_phone)
    EditText mShopPhone;

    @BindView(R.id.shop_scale)
    Spinner mShopScale;

    @BindView(R.id.shop_age)
    EditText mShopAge;

    @BindView(R.id.shop_category)
    Spinner mShopCategroy;

    @BindView(R.id.shop_area)
    TextView mShopArea;

    @BindView(R.id.shop_full_address)
    EditText mShopFullAddress;


    @BindView(R.id.shop_belong_edifice)
    Spinner mShopBelongEdifice;

    @BindView(R.id.shop_floor_select)
    Spinner mShopFloorSelect;

    @BindView(R.id.shop_floor_et)
    EditText mShopFloorEt;

    @BindView(R.id.shop_brand_list)
    RecyclerView mShopBrandList;

    @BindView(R.id.shop_user_agreement)
    TextView mShopUserAgreement;


    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    @BindView(R.id.map_container)
    MapContainer mMapContainer;

    @BindView(R.id.shop_add_brand)
    ImageView mShopAddBrand;

    @BindView(R.id.shop_edifice_name_et)
    EditText mShopEdificeNameEt;

    @BindView(R.id.shop_area_right_img)
    ImageView mShopAreaRightImg;

    @BindView(R.id.shop_address_map)
    TextureMapView mShopAddressMap;

    @BindView(R.id.shop_category_two)
    Spinner mShopCategroyTwo;

    /**
     * Set only by addMarker, from the loaded store location or a map tap; submission is refused
     * while it is still null.
     */
    private LatLng mIndexLatLng;

    private AMap aMap;
    private UiSettings mUiSettings;

    /**
     * Holds the province, city and district ids sent on submit. It is first filled from the loaded
     * store and then replaced by the city picker's result.
     */
    private SPConsigneeAddress selectRegionConsignee;
    private AddStoreBrandAdapter mAdapter;
    /**
     * Shared with AddStoreBrandAdapter; row edits are written back through onTextChange, and the
     * list is passed whole to the update request.
     */
    List<String> brands;

    private StoreInfoUpdate mStoreInfo;
    /**
     * Categories grouped by parent id: key 0 holds the first level, and every other key is a
     * first-level sc_id that maps to its second-level entries.
     */
    private Map<Integer, List<MainCategory>> categoryList;
    /**
     * Backing list of the second-level spinner adapter, cleared and refilled in place so that the
     * one adapter instance sees each change.
     */
    private List<MainCategory> mMainCategoryTwo;

    private SpinnerCategoryAdapter mCategoryFirAdapter;
    private SpinnerCategoryAdapter mCategorySecAdapter;

    private ArrayList<String> listCatecory;
    /**
     * Building and floor lists end with a manual-entry item, and its index size()-1 is what the
     * listeners and the submit logic compare against.
     */
    private List<String> listEdifice;
    private List<String> listFloor;
    private ArrayList<String> listScale;

    /**
     * Compressed path of a newly picked logo. While it is null no avatar part is uploaded.
     */
    private String logoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "店铺信息");
        super.onCreate(savedInstanceState);
        // TextureMapView needs the activity lifecycle forwarded to it; onResume, onPause,
        // onSaveInstanceState and onDestroy below do the same.
        mShopAddressMap.onCreate(savedInstanceState);
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_create_update_store;
    }

    @Override
    public void initView() {
        // The map and its settings are fetched only once, even if initView runs again.
        if (aMap == null) {
            aMap = mShopAddressMap.getMap();
            mUiSettings = aMap.getUiSettings();
        }

        super.initLocation(null);

        aMap.setOnMapClickListener(this);

        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setCompassEnabled(true);
        // Without this movement method the ClickableSpan built in initEvent would not receive
        // taps.
        mShopUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        mMapContainer.setScrollView(mScrollView);
        selectRegionConsignee = new SPConsigneeAddress();
        brands = new ArrayList<>();

        mAdapter = new AddStoreBrandAdapter(brands, this);
        mShopBrandList.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the brand list scrolls along with the outer ScrollView
        // instead of on its own.
        mShopBrandList.setNestedScrollingEnabled(false);
        mShopBrandList.setAdapter(mAdapter);

        categoryList = new HashMap<>();
        mMainCategoryTwo = new ArrayList<>();

        listEdifice = new ArrayList<>();
        listCatecory = new ArrayList<>();
        listFloor = new ArrayList<>();
        listScale = new ArrayList<>();
        mAdapter.setOnItemChildClickListener(this);
        // Runs after the lists above exist, because the spinner listeners read listEdifice and
        // listFloor.
        initEvent();
    }

    @Override
    public void initData() {
        showLoadingDialog();
        SPMyShopRequest.getStoreOption(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // A null body or result here would throw before the loading dialog is dismissed.
                StoreOption option = GsonUtil.changeGsonToBean(response.body().getResult(), StoreOption.class);


                // group categories by parent id; parent 0 holds the top level
                for (int i = 0; i < option.getMain_category().size(); i++) {
                    MainCategory category = option.getMain_category().get(i);
                    if (categoryList.containsKey(category.getParent_id())) {
                        categoryList.get(category.getParent_id()).add(category);
                    } else {
                        List<MainCategory> list = new ArrayList<>();
                        list.add(category);
                        categoryList.put(category.getParent_id(), list);
                    }
                }
                if (categoryList.containsKey(0)) {
                    // Setting the adapter lets the spinner report its initial selection to
                    // onItemSelected, which fills the second-level list.
                    SpinnerCategoryAdapter adapter = new SpinnerCategoryAdapter(CreateUpdateStoreActivity.this, categoryList.get(0));
                    mShopCategroy.setAdapter(adapter);
                }

                listEdifice.addAll(option.getBuilding());
                // The manual-entry item is appended last, after the server's buildings.
                listEdifice.add("手动输入");
                Util.setSpinnerSingleAdapter(CreateUpdateStoreActivity.this, mShopBelongEdifice, listEdifice);
                // The server's floor list is used directly, so a spinner position equals the floor
                // value sent for non-manual choices.
                listFloor = option.getFloor();
                listFloor.add("手动输入");
                Util.setSpinnerSingleAdapter(CreateUpdateStoreActivity.this, mShopFloorSelect, listFloor);
                // Scale has no manual entry; positions map to 1-based server values.
                listScale.addAll(option.getScale());
                Util.setSpinnerSingleAdapter(CreateUpdateStoreActivity.this, mShopScale, listScale);
                // Store info is requested only now, after every list exists. The dialog is
                // dismissed right after the request starts, not when it returns.
                getStoreInfo();
                dismissLoadingDialog();
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoadingDialog();
                // Code 0 makes clickOk rerun the whole initData.
                showConfirmDialog("获取信息失败,重试？", "提示", CreateUpdateStoreActivity.this, 0);
            }
        });

    }

    private void getStoreInfo() {
        SPMyShopRequest.getStoreInfo(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                mStoreInfo = GsonUtil.changeGsonToBean(response.body().getResult(), StoreInfoUpdate.class);
                setStoreUI();
            }

            @Override
            public void onFail(int code, String message) {
                // Code 1 retries only the store-info request, because the options are already
                // loaded.
                showConfirmDialog("获取信息失败", "提示", CreateUpdateStoreActivity.this, 1);
            }
        });
    }

    private void setStoreUI() {
        mShopName.setText(mStoreInfo.getStore_name());
        mShopPhone.setText(mStoreInfo.getStore_phone());
        mShopAge.setText(String.valueOf(mStoreInfo.getStore_age()));
        // Selects the first-level position whose sc_id equals sc_id1; if none matches, the spinner
        // keeps its current selection.
        for (int i = 0; i < categoryList.get(0).size(); i++) {
            if (categoryList.get(0).get(i).getSc_id() == mStoreInfo.getSc_id1()) {
                mShopCategroy.setSelection(i);
            }
        }
        mShopArea.setText(mStoreInfo.getProvince_cn() + mStoreInfo.getCity_cn() + mStoreInfo.getDistrict_cn());
        mShopFullAddress.setText(mStoreInfo.getStore_address());

        // Building 0 means a typed name, which selects the manual-entry item. Building n selects
        // position n-1, so building 3 gives position 2.
        if(mStoreInfo.getBuilding() == 0){
            mShopEdificeNameEt.setVisibility(View.VISIBLE);
            mShopEdificeNameEt.setText(mStoreInfo.getBuilding_name());
            mShopBelongEdifice.setSelection(listEdifice.size()-1);
        }else{
            mShopBelongEdifice.setSelection(mStoreInfo.getBuilding()-1);
        }
        // With 5 server floors, listFloor has size 6. Floor 5 or more goes to the text field with
        // the manual item selected; floor 2 selects position 2.
        if(mStoreInfo.getFloor()>=listFloor.size()-1){
            mShopFloorEt.setVisibility(View.VISIBLE);
            mShopFloorEt.setText(String.valueOf(mStoreInfo.getFloor()));
            mShopFloorSelect.setSelection(listFloor.size()-1);
        }else{
            mShopFloorSelect.setSelection(mStoreInfo.getFloor());
        }
        // Scale is 1-based on the server; upDateStoreInfo adds the 1 back.
        mShopScale.setSelection(mStoreInfo.getScale()-1);

        GlideHelper.setNetImageView(mStoreInfo.getStore_avatar(), mShopImg);
        // Double.valueOf throws NumberFormatException if a coordinate is not numeric. addMarker
        // also sets mIndexLatLng, so the stored location passes the submit check with no tap.
        addMarker(new LatLng(Double.valueOf(mStoreInfo.getLatitude()), Double.valueOf(mStoreInfo.getLongitude())));
        // Stores the existing region ids so that submitting without opening the picker resends
        // them.
        selectRegionConsignee.setProvince(String.valueOf(mStoreInfo.getProvince_id()));
        selectRegionConsignee.setCity(String.valueOf(mStoreInfo.getCity_id()));
        selectRegionConsignee.setDistrict(String.valueOf(mStoreInfo.getDistrict()));
        if(mStoreInfo.getStore_brand().size()>0){
            brands.addAll(mStoreInfo.getStore_brand());
            mAdapter.notifyDataSetChanged();
        }

        // Second-level categories are looked up under the store's first-level id; a first-level
        // id with none has nothing to select here.
        List<MainCategory> list = categoryList.get(mStoreInfo.getSc_id1());
        // Looks for the second-level sc_id within the first-level group that was just loaded.
        for (int i = 0; list != null && i < list.size(); i++) {
            if(list.get(i).getSc_id() == mStoreInfo.getSc_id()){
                final int finalI = i;
                // Selects at once when the second-level adapter already holds enough items;
                // otherwise the selection is retried after 500 ms, leaving time for the first
                // spinner's selection callback to refill the list.
                if(mMainCategoryTwo.size()>=i&&mShopCategroyTwo.getAdapter().getCount()>i){
                    mShopCategroyTwo.setSelection(finalI);
                }else{
                    // second-level spinner not filled yet; select once it is
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mShopCategroyTwo.setSelection(finalI);
                        }
                    },500);

                }
            }
        }


    }

    public void initEvent() {
        mShopCategroy.setOnItemSelectedListener(this);
        // Tapping the agreement text opens the protocol page under the API host in a web view.
        ClickableSpan agreementSpan = new android.text.style.ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startWebViewActivity(ApiConstants.getApiHost() + "index.php/api/Newjoin/protocol.html", "商家服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Shows the link blue with no underline.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        RxTextTool.getBuilder("同意 ")
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("《商家服务协议》").setClickSpan(agreementSpan)
                .into(mShopUserAgreement)
        ;

        mShopBelongEdifice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the last position, the manual-entry item, shows the building-name field.
                if(position+1 == listEdifice.size()){
                    mShopEdificeNameEt.setVisibility(View.VISIBLE);
                }else{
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
                // Same rule for floors: the last position reveals the typed-floor field.
                if(position+1 == listFloor.size()){
                    mShopFloorEt.setVisibility(View.VISIBLE);
                }else{
                    mShopFloorEt.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @OnClick({R.id.shop_img, R.id.shop_commit_msg, R.id.shop_area, R.id.shop_add_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_img:
                // Request code 123 is matched in onActivityResult to take the picked image.
                PhoneSelectHelper.openSingleImg(this, 123);
                break;
            case R.id.shop_area:
                Intent intent = new Intent(this, SPCitySelectActivity_.class);
                intent.putExtra("isShowTown", false);
                // Town level is turned off, so the picker returns only province, city and
                // district.
                startActivityForResult(intent, Util.REQUEST_CITY_SELECT);
                break;
            case R.id.shop_add_brand:
                // An empty brand row is appended; its text arrives later through onTextChange.
                brands.add("");
                mAdapter.notifyItemInserted(brands.size() - 1);
                break;
            case R.id.shop_commit_msg:
                upDateStoreInfo();
                break;
            default:
                break;
        }
    }


    @Override
    public void clickOk(int which) {
        // The which value is the code passed to showConfirmDialog: 0 after the options failed, 1
        // after the store info failed.
        switch (which) {
            case 0:
                initData();
                break;
            case 1:
                getStoreInfo();
                break;
            default:
                break;
        }

    }

    public static void onIntent(Context context) {
        Intent intent = new Intent(context, CreateUpdateStoreActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onMapClick(LatLng latLng) {
        addMarker(latLng);
    }


    private void addMarker(LatLng latLng) {
        Lg.e("latlng", "asdfaf::" + latLng.latitude + "," + latLng.longitude);
        // Clearing the map first keeps a single marker on screen.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(latLng).icon(
                BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        // Moves the camera to zoom 18 with no tilt or bearing over 500 ms.
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 0, 0)), 500, null);
        mIndexLatLng = latLng;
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

    /**
     * Checks run in order; the first one that fails shows its toast and stops the submit.
     */
    private void upDateStoreInfo() {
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
        if (mIndexLatLng == null) {
            showToast("请在地图上选择您的位置");
            return;
        }
        // A first-level category without second-level entries leaves nothing to send.
        if (mMainCategoryTwo.isEmpty()) {
            showToast("请选择分类");
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        param.put("store_name", mShopName.getText().toString());
        param.put("store_phone", mShopPhone.getText().toString());
        param.put("store_age", mShopAge.getText().toString());
        // Only the second-level sc_id is sent, taken from the item at the second spinner's current
        // position.
        param.put("sc_id", String.valueOf(mMainCategoryTwo.get(mShopCategroyTwo.getSelectedItemPosition()).getSc_id()));
        param.put("province_id", selectRegionConsignee.getProvince());
        param.put("city_id", selectRegionConsignee.getCity());
        param.put("district", selectRegionConsignee.getDistrict());
        param.put("store_address", mShopFullAddress.getText().toString());

        // This mirrors setStoreUI. The manual item sends building_name only, after requiring it.
        // Any other position sends building as position+1.
        if(mShopBelongEdifice.getSelectedItemPosition() == listEdifice.size()-1){
            if(TextUtils.isEmpty(mShopEdificeNameEt.getText())){
                showToast("请输入大厦名称");
                return;
            }
            param.put("building_name", mShopEdificeNameEt.getText().toString());
        }else{
            param.put("building", String.valueOf(mShopBelongEdifice.getSelectedItemPosition()+1));
        }

        // The manual item sends the typed floor; any other position sends the position itself as
        // the floor.
        if(mShopFloorSelect.getSelectedItemPosition() == listFloor.size()-1){
            if(TextUtils.isEmpty(mShopFloorEt.getText())){
                showToast("请输入楼层");
                return;
            }
            param.put("floor", mShopFloorEt.getText().toString());
        }else{
            param.put("floor", String.valueOf(mShopFloorSelect.getSelectedItemPosition()));
        }

        param.put("scale", String.valueOf(mShopScale.getSelectedItemPosition() + 1));
        param.put("longitude", String.valueOf(mIndexLatLng.longitude));
        param.put("latitude", String.valueOf(mIndexLatLng.latitude));
        param.put("equipment", String.valueOf(1));
        param.put("type", String.valueOf(2));
        MultipartBody.Part part = null;
        // An avatar part is built only when a new image was picked; otherwise part stays null.
        if (logoPath != null && !logoPath.equals("")) {
            File file = new File(logoPath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            part = MultipartBody.Part.createFormData("store_avatar", file.getName(), requestBody);
        }
        showLoadingDialog();
        SPMyShopRequest.upDateStoreInfo(param, brands, part, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                dismissLoadingDialog();
                showSuccessToast(response.body().getMsg());
                // On success the activity closes, so the form is not reloaded.
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoadingDialog();
                showFailedToast(message);
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Util.REQUEST_CITY_SELECT:
                // A picker closed without a choice returns no consignee extra, so the previous
                // region is kept.
                if (data == null || data.getSerializableExtra("consignee") == null) {
                    return;
                }
                selectRegionConsignee = (SPConsigneeAddress) data.getSerializableExtra("consignee");
                // Joins the picked labels with spaces; the loaded store shows its names without
                // spaces.
                String loca = "";
                loca += selectRegionConsignee.getProvinceLabel();
                loca += " ";
                loca += selectRegionConsignee.getCityLabel();
                loca += " ";
                loca += selectRegionConsignee.getDistrictLabel();
                mShopArea.setText(loca);
                break;
            case 123:
                List<LocalMedia> selectedImages = PhoneSelectHelper.onImageResult(data);
                // A cancelled pick brings no image and keeps the current logo.
                if (selectedImages.size() < 1) {
                    return;
                }
                GlideHelper.setImageView(selectedImages.get(0).getCompressPath(), mShopImg);
                // The same compressed path drives both the preview and the later upload.
                logoPath = selectedImages.get(0).getCompressPath();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChange(int position, String str) {
        // The position is the brand row's index, so the edit replaces the matching entry in
        // brands.
        brands.set(position, str);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child click inside a brand row removes that row.
        mAdapter.remove(position);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The list is cleared even when the new first-level category has no second-level group,
        // which leaves the second spinner empty.
        mMainCategoryTwo.clear();
        // Example: selecting first-level category 5 loads categoryList.get(5) into the second
        // spinner.
        if (categoryList.containsKey(categoryList.get(0).get(position).getSc_id())) {
            mMainCategoryTwo.addAll(categoryList.get(categoryList.get(0).get(position).getSc_id()));
        }
        // The second-level adapter is created on the first selection and reused after that,
        // relying on the in-place refill above.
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
