/*
 * Shows a store's company profile and its list of business contacts, and lets the user edit the
 * profile and add, edit or delete contacts through server requests. initData loads the profile
 * into data, which is shown twice: in read-only TextViews and in EditTexts, with changeViewStatus
 * flipping which set is visible through isEdit. The contacts live in mBeanList, the list the
 * adapter was built over. One dialog, built lazily, serves both adding and editing, and
 * changePosition tells which. Picked images arrive in onActivityResult, whose request code decides
 * whether the path goes to logoPath (profile) or businessPath (contact) until a save uploads it as
 * a multipart part.
 */
package com.zenbelia.mall.activity.store;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;
import com.zenbelia.mall.adapter.CompanyAboutOperationAdapter;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.entity.CompanyAboutOperBean;
import com.zenbelia.mall.entity.MyCompanyAboutBean;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.http.shop.SPMyShopRequest;
import com.zenbelia.mall.net.ApiConstants;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.GsonUtil;
import com.zenbelia.mall.utils.PhoneSelectHelper;
import com.zenbelia.mall.utils.SPConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class SPCompanyAboutActivity extends SPBaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Tapping this switches into edit mode. It is hidden while editing and shown again when edit
     * mode ends.
     */
    @BindView(R.id.btn_change)
    ImageView mBtnChange;
    @BindView(R.id.store_head_img)
    ImageView mStoreHeadImg;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.store_phone_tv)
    TextView mStorePhoneTv;
    @BindView(R.id.store_phone_et)
    EditText mStorePhoneEt;
    @BindView(R.id.store_recommend_et)
    EditText mStoreRecommendEt;
    @BindView(R.id.store_recommend_tv)
    TextView mStoreRecommendTv;
    @BindView(R.id.store_address_et)
    EditText mStoreAddressEt;
    @BindView(R.id.store_address_tv)
    TextView mStoreAddressTv;
    @BindView(R.id.store_operation_recycler)
    RecyclerView mStoreOperationRecycler;
    @BindView(R.id.btn_save_change)
    Button mBtnSaveChange;

    /**
     * The last profile loaded or saved. It stays null if the first load failed and nothing has
     * been saved since.
     */
    private MyCompanyAboutBean data;

    private CompanyAboutOperationAdapter mAdapter;
    /**
     * The adapter was given this very list, so it is changed in place and then the adapter is
     * notified.
     */
    private List<CompanyAboutOperBean> mBeanList;

    /**
     * True while the EditTexts and save button are shown. Only changeViewStatus flips it.
     */
    private boolean isEdit;
    /**
     * Request codes that let onActivityResult tell a picked profile logo from a picked contact
     * image.
     */
    private final int REQUEST_LOGO = 101;
    private final int REQUEST_HEAD = 102;
    /**
     * Compressed path of a newly picked logo, sent with the next profile save. It is null when
     * none is pending.
     */
    private String logoPath;
    /**
     * Compressed path of the image picked in the contact dialog. It is null or empty when no new
     * image should be uploaded.
     */
    private String businessPath;
    /**
     * A null builder means the dialog and its inner views have not been created yet.
     */
    private AlertDialog.Builder mBuilder;
    private AlertDialog mAlertDialog;
    private View mDialogView;
    private ImageView dialogHead;
    private EditText dialogName;
    private EditText dialogPosition;
    private EditText dialogPhone;
    private Button dialogCommit;
    private Button dialogCancle;
    // -1 means the dialog adds a new entry, otherwise the index of the entry being edited
    private int changePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setCustomerTitle(true, true, "公司简介");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_about);
        // Must run after setContentView, because binding looks the annotated views up in the
        // layout just set.
        ButterKnife.bind(this);

        init();
    }

    @Override
    public void initSubViews() {
        // Shown by the adapter in place of rows while the contact list is empty.
        TextView view = new TextView(this);
        view.setText("暂无公司业务");
        mBeanList = new ArrayList<>();
        mAdapter = new CompanyAboutOperationAdapter(mBeanList);
        mAdapter.setEmptyView(view);
        mStoreOperationRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The list does not scroll on its own as a nested child, so its rows move with the
        // surrounding page.
        mStoreOperationRecycler.setNestedScrollingEnabled(false);
        mStoreOperationRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mStoreOperationRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        showLoadingSmallToast();
        // On success the result is parsed into data. The avatar path is prefixed with the API
        // host, so a path like "/a.png" becomes a full URL that Glide can load.
        SPMyShopRequest.getCompanyAbout(new BaseJsonCallback() {

            @Override
            public void onSuc(Response<BaseJson> response) {
                hideLoadingSmallToast();
                data = GsonUtil.changeGsonToBean(response.body().getResult(), MyCompanyAboutBean.class);
                data.getStore().setStore_avatar(ApiConstants.getApiHost() + data.getStore().getStore_avatar());
                setCompanyData();
                setBusinessListData();
            }

            @Override
            public void onFail(int code, String msg) {
                hideLoadingSmallToast();
                showFailedToast(msg);
            }
        });
    }

    @Override
    public void initEvent() {
        // mAdapter is created in initSubViews, so that must have run before this or the call hits
        // a null adapter.
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Fills both the read-only texts and the edit fields with the same stored values. Calling it
     * again therefore throws away any unsaved typing in the edit fields.
     */
    public void setCompanyData() {
        GlideHelper.setImageView(this, data.getStore().getStore_avatar(), mStoreHeadImg);
        mStoreName.setText(data.getStore().getStore_name());
        mStorePhoneTv.setText(data.getStore().getStore_phone());
        mStoreRecommendTv.setText(data.getStore().getProfile());
        mStoreAddressTv.setText(data.getStore().getStore_address());

        mStorePhoneEt.setText(data.getStore().getStore_phone());
        mStoreRecommendEt.setText(data.getStore().getProfile());
        mStoreAddressEt.setText(data.getStore().getStore_address());
    }

    private void setBusinessListData() {
        // A null or empty contact list from the server leaves the current rows and the empty view
        // as they are.
        if (data.getBusiness_list() != null && data.getBusiness_list().size() > 0) {
            mBeanList.clear();
            mBeanList.addAll(data.getBusiness_list());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts this screen from any context.
     */
    public static void onIntent(Context context) {
        context.startActivity(new Intent(context, SPCompanyAboutActivity.class));
    }

    @OnClick({R.id.btn_change, R.id.store_head_img, R.id.btn_operation_add, R.id.btn_save_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_head_img:
                // The logo can only be changed in edit mode; a tap in view mode does nothing.
                if (isEdit) {
                    PhoneSelectHelper.openSingleImg(this, REQUEST_LOGO);
                }
                break;
            case R.id.btn_save_change:
                saveCompanyChange();
                break;
            case R.id.btn_operation_add:
                // Resetting to -1 makes the shared dialog add a new contact instead of editing the
                // one last opened.
                changePosition = -1;
                showChangeDialog();
                break;
            case R.id.btn_change:
                changeViewStatus();
                break;
        }
    }

    private void saveCompanyChange() {
        // The three fields are checked in order, and the first empty one stops the save with a
        // toast before any request is sent.
        if (TextUtils.isEmpty(mStorePhoneEt.getText())) {
            showToast("电话不能为空");
            return;
        }
        if (TextUtils.isEmpty(mStoreRecommendEt.getText())) {
            showToast("公司介绍不能为空");
            return;
        }
        if (TextUtils.isEmpty(mStoreAddressEt.getText())) {
            showToast("公司地址不能为空");
            return;
        }
        showLoadingSmallToast();
        Map<String, String> map = new HashMap<>();
        MultipartBody.Part requestBody = null;
        // A logo part is attached only when a new logo was picked; otherwise requestBody stays
        // null and only the text fields are sent.
        if (logoPath != null) {
            File file = new File(logoPath);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            requestBody = MultipartBody.Part.createFormData("store_avatar", file.getName(), photoRequestBody);
        }
        map.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        map.put("store_phone", mStorePhoneEt.getText().toString());
        map.put("profile", mStoreRecommendEt.getText().toString());
        map.put("store_address", mStoreAddressEt.getText().toString());
        // equipment is always sent as "1".
        map.put("equipment", String.valueOf(1));

        SPMyShopRequest.changeCompanyAbout(map, requestBody, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                hideLoadingSmallToast();
                MyCompanyAboutBean.StoreBean storeBean = GsonUtil.changeGsonToBean(response.body().getResult(), MyCompanyAboutBean.StoreBean.class);
                // The returned store gets the same host prefix as in initData, so the avatar is
                // shown from a full URL.
                storeBean.setStore_avatar(ApiConstants.getApiHost() + storeBean.getStore_avatar());
                // data is still null when the first load failed.
                if (data == null) {
                    data = new MyCompanyAboutBean();
                }
                data.setStore(storeBean);
                setCompanyData();
                // A save is only reachable from edit mode, where the save button is visible, so
                // this toggle returns to view mode.
                changeViewStatus();
                // The pending logo is cleared only after a successful save. A failed save keeps it
                // for a retry.
                logoPath = null;
                PhoneSelectHelper.cleanCache(SPCompanyAboutActivity.this);
            }

            @Override
            public void onFail(int code, String msg) {
                hideLoadingSmallToast();
                showFailedToast(msg);
            }
        });
    }

    private void changeViewStatus() {
        // Example: with isEdit false, a call sets it to true. It then hides the three TextViews
        // and the change button and shows the three EditTexts and the save button; the next call
        // reverses every one.
        isEdit = !isEdit;
        mStorePhoneTv.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mStoreRecommendTv.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mStoreAddressTv.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mBtnChange.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mStorePhoneEt.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mStoreRecommendEt.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mStoreAddressEt.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mBtnSaveChange.setVisibility(!isEdit ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.item_company_about_delete:
                // The contact is deleted only after the user confirms, and delBusinessItem gets
                // both the id and the position captured now.
                showConfirmDialog("是否删除？", "提示", new SPConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void clickOk(int whichButton) {
                        delBusinessItem(mBeanList.get(position).getBusiness_id(), position);
                    }
                }, 0);
                break;
            case R.id.item_company_about_change:
                // The dialog is filled from the tapped row. businessPath is not set here, so
                // saving without picking a new image sends no image part and the server keeps the
                // old one.
                showChangeDialog();
                dialogName.setText(mBeanList.get(position).getBusiness_name());
                dialogPosition.setText(mBeanList.get(position).getBusiness_job());
                dialogPhone.setText(mBeanList.get(position).getBusiness_phone());
                GlideHelper.setImageView(this, ApiConstants.getApiHost() + mBeanList.get(position).getBusiness_image(), dialogHead, R.drawable.item_shop);
                // Set after the dialog opens but before any commit tap, so the commit sends an
                // edit of this row.
                changePosition = position;
                break;
        }
    }

    public void showChangeDialog() {
        // The dialog and its views are built on the first call and reused afterwards, so the field
        // references stay valid for hideDialog and onItemChildClick.
        if (mBuilder == null) {
            mBuilder = new AlertDialog.Builder(this);
            mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_company_about_add_msg, null);
            dialogHead = (ImageView) mDialogView.findViewById(R.id.dialog_company_head);
            dialogName = (EditText) mDialogView.findViewById(R.id.dialog_company_name);
            dialogPosition = (EditText) mDialogView.findViewById(R.id.dialog_company_position);
            dialogPhone = (EditText) mDialogView.findViewById(R.id.dialog_company_phone);
            dialogCommit = (Button) mDialogView.findViewById(R.id.dialog_company_commit_btn);
            dialogCancle = (Button) mDialogView.findViewById(R.id.dialog_company_cancle_btn);
            dialogHead.setOnClickListener(this);
            dialogCommit.setOnClickListener(this);
            dialogCancle.setOnClickListener(this);
            mAlertDialog = mBuilder.create();
            // The view is set with zero spacing on every side, so the custom layout fills the
            // dialog.
            mAlertDialog.setView(mDialogView, 0, 0, 0, 0);
        }
        mAlertDialog.show();
    }

    public void hideDialog() {
        // The inputs are reset even when the dialog is already gone, so the next open starts
        // empty, without the image picked for the last contact.
        businessPath = null;
        dialogHead.setImageResource(R.drawable.item_shop);
        dialogName.setText("");
        dialogPosition.setText("");
        dialogPhone.setText("");
        // Dismissing only while showing keeps the reset safe to call after the dialog is already
        // closed.
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_company_head:
                PhoneSelectHelper.openSingleImg(this, REQUEST_HEAD);
                break;
            case R.id.dialog_company_cancle_btn:
                hideDialog();
                break;
            case R.id.dialog_company_commit_btn:
                addAndEditBusinessList();
                break;
        }
    }

    private void addAndEditBusinessList() {
        // All three dialog fields must be non-empty. The first empty one shows a toast and stops
        // before the loading toast appears.
        if (dialogName.getText() == null || dialogName.getText().toString().equals("")) {
            showToast("姓名不能为空");
            return;
        }
        if (dialogPosition.getText() == null || dialogPosition.getText().toString().equals("")) {
            showToast("职位不能为空");
            return;
        }
        if (dialogPhone.getText() == null || dialogPhone.getText().toString().equals("")) {
            showToast("手机不能为空");
            return;
        }

        showLoadingSmallToast();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        map.put("business_name", dialogName.getText().toString());
        map.put("business_job", dialogPosition.getText().toString());
        map.put("business_phone", dialogPhone.getText().toString());
        map.put("equipment", String.valueOf(1));
        // Example: editing row 3 sends type "2" with the id of mBeanList.get(3). Adding sends type
        // "1" with an empty business_id.
        map.put("type", String.valueOf(changePosition != -1 ? 2 : 1));
        map.put("business_id", changePosition == -1 ? "" : String.valueOf(mBeanList.get(changePosition).getBusiness_id()));

        MultipartBody.Part requestBody = null;
        // The contact image is attached only when a non-empty path was picked in this dialog
        // session.
        if (businessPath != null && !businessPath.equals("")) {
            File file = new File(businessPath);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            requestBody = MultipartBody.Part.createFormData("business_image", file.getName(), photoRequestBody);
        }

        SPMyShopRequest.addAndEditBusiness(map, requestBody, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // The dialog is reset and closed first, but changePosition is untouched by that,
                // so the branch below still knows whether this was an add or an edit.
                hideDialog();
                CompanyAboutOperBean bean = GsonUtil.changeGsonToBean(response.body().getResult(), CompanyAboutOperBean.class);
                if (changePosition == -1) {
                    // A new bean is added at the end through the adapter, which announces the
                    // insertion (or the change from its empty view).
                    mAdapter.addData(Collections.singletonList(bean));
                } else {
                    // The edited row is replaced by the bean the server returned, and only that
                    // row is redrawn.
                    mBeanList.set(changePosition, bean);
                    mAdapter.notifyItemChanged(changePosition);
                }
                businessPath = null;
                PhoneSelectHelper.cleanCache(SPCompanyAboutActivity.this);
                hideLoadingSmallToast();
            }

            @Override
            public void onFail(int code, String msg) {
                hideLoadingSmallToast();
                showFailedToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled; a cancelled or failed pick changes nothing.
        switch (resultCode) {
            case RESULT_OK:
                List<LocalMedia> result = PhoneSelectHelper.onImageResult(data);
                if (result != null && result.size() != 0) {
                    // The first picked item's compressed path is used, and the request code
                    // decides which image view and pending path it goes to.
                    String photoPath = result.get(0).getCompressPath();
                    switch (requestCode) {
                        case REQUEST_HEAD:
                            businessPath = photoPath;
                            GlideHelper.setImageView(this, photoPath, dialogHead);
                            break;
                        case REQUEST_LOGO:
                            logoPath = photoPath;
                            GlideHelper.setImageView(this, photoPath, mStoreHeadImg);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode the back key leaves edit mode instead of closing the screen.
        if (isEdit) {
            // setCompanyData shows the last loaded avatar again, so the preview of a logo that was
            // never saved is replaced. With no loaded data (a failed load) there is nothing to show.
            if (data != null) {
                setCompanyData();
            }
            changeViewStatus();
            // The unsaved logo choice is dropped, so a later save will not upload it.
            logoPath = null;
        } else {
            super.onBackPressed();
        }
    }

    public void delBusinessItem(int business_id, final int position) {
        // No loading toast is shown for a delete, and a failure only shows a toast and leaves the
        // list untouched.
        SPMyShopRequest.delCompanyBusiness(business_id, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // The row is removed only after the server confirms, wherever the contact is by
                // then: an earlier delete may have moved it from the position captured at asking.
                for (int i = 0; i < mBeanList.size(); i++) {
                    // Only the first row with a matching id is removed, then the search stops.
                    if (mBeanList.get(i).getBusiness_id() == business_id) {
                        mAdapter.remove(i);
                        break;
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                showFailedToast(msg);
            }
        });
    }
}
