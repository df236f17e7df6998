/*
 * Runs the screen for writing a new business-opportunity post or editing an existing one. The post
 * has a title, a category, content blocks edited on another screen, a grid of up to nine picked
 * images and a visibility scope. initView reads the mode and post id from the Intent and wires the
 * listeners. initData asks the presenter for options; its callback setTypeData fills the spinners
 * and, in edit mode, asks for the post, whose callback setEditData restores the fields. Publishing
 * goes through commitBusinessOpportunity, which uploads locally picked grid images first and runs
 * again from onImgPath with their server paths before calling publish or saveEdit.
 */
package com.zenbelia.mall.function.commercial.commercialpublish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.ProductBannerImgAdapter;
import com.zenbelia.mall.adapter.SpinnerIdNameAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.entity.CommercialContentBean;
import com.zenbelia.mall.entity.CommercialEditBean;
import com.zenbelia.mall.entity.CommercialOptionBean;
import com.zenbelia.mall.entity.ProductEditBean;
import com.zenbelia.mall.entity.homelocalshop.SpinnerIdNameBean;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiConstants;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.PhoneSelectHelper;
import com.zenbelia.mall.utils.SPConfirmDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view and as listener for the scope radio group, the four level check
 * boxes and the image grid's child clicks; the two onCheckedChanged overloads are told apart by
 * their parameter types.
 */
public class PublishCommercialActivity extends BaseActivity implements PublishCommercialPresenter.PublishView, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.publish_title_et)
    EditText mPublishTitleEt;
    @BindView(R.id.publish_category_spinner)
    Spinner mPublishCategorySpinner;
    @BindView(R.id.content_edit_img)
    ImageView mContentEditImg;
    @BindView(R.id.content_edit_text)
    TextView mContentEditText;
    @BindView(R.id.content_continue_editing)
    TextView mContentContinueEditing;
    @BindView(R.id.btn_publish)
    Button mBtnPublish;
    @BindView(R.id.publish_scope_all_rb)
    RadioButton mPublishScopeAllRb;
    @BindView(R.id.publish_scope_industry_rb)
    RadioButton mPublishScopeIndustryRb;
    @BindView(R.id.industry_select_spinner)
    Spinner mIndustrySelectSpinner;
    @BindView(R.id.publish_scope_level_rb)
    RadioButton mPublishScopeLevelRb;
    @BindView(R.id.saler_level1_cb)
    CheckBox mSalerLevel1Cb;
    @BindView(R.id.saler_level2_cb)
    CheckBox mSalerLevel2Cb;
    @BindView(R.id.saler_level3_cb)
    CheckBox mSalerLevel3Cb;
    @BindView(R.id.publish_img_list)
    RecyclerView mPublishImgList;
    @BindView(R.id.publish_merchant_ll)
    LinearLayout mPublishMerchantLl;
    @BindView(R.id.publish_title_size_tv)
    TextView mPublishTitleSizeTv;
    @BindView(R.id.layout_saler_cb)
    LinearLayout mLayoutSalerCb;
    @BindView(R.id.publish_scope_rg)
    RadioGroup mPublishScopeRg;
    @BindView(R.id.saler_level_all_cb)
    CheckBox mSalerLevelAllCb;
    @BindView(R.id.layout_industry)
    LinearLayout mLayoutIndustry;
    @BindView(R.id.sv_layout)
    NestedScrollView mSvLayout;

    /**
     * Seller levels chosen for scope 2, sent as the wholesale list; 0 stands for all levels, and
     * onCheckedChanged keeps 0 and the levels 1 to 3 from being held together.
     */
    private List<Integer> levelCheckId;
    /**
     * Scope code passed to the presenter: 3 for all, 1 for one industry, 2 for seller levels; it
     * starts at 3, the value the all-scope button sets.
     */
    private int showCheckId = 3;
    private Handler mHandler;
    /**
     * Starts empty and is filled by setTypeData; spinner positions index it directly, so it must
     * stay in step with mCategoryAdapter.
     */
    private List<SpinnerIdNameBean> mCategoryData;
    /**
     * Position 0 is the all-industries entry with id 0 added in initView, so server industries
     * follow from position 1.
     */
    private List<SpinnerIdNameBean> mIndustryData;
    private SpinnerIdNameAdapter mIndustryAdapter;
    private SpinnerIdNameAdapter mCategoryAdapter;
    private PublishCommercialPresenter mPresenter;
    /**
     * The list the image grid shows; a click at position bannerImg.size() opens the picker. In new
     * mode a pick replaces this list with the picker result, and in edit mode new picks are
     * appended to it.
     */
    private List<LocalMedia> bannerImg;
    private List<CommercialContentBean> contentList;
    /**
     * Role and store id from the options response, passed on unchanged to publish and saveEdit.
     */
    private int mIsStore;
    private int mStoreId;
    /**
     * Grid limit; in edit mode the picker gets max minus the server images already shown.
     */
    private int max = 9;
    private final int ROLE_PERSONAL = 0;
    private final int ROLE_MERCHANT = 1;
    /**
     * Marker stored as the mime type of grid entries that come from the server, telling them apart
     * from local picks.
     */
    private final int NET_IMG_TYPE = 111;
    /**
     * Request code for the content editor; 523 is the image picker's code, shared by
     * onItemChildClick and onActivityResult.
     */
    private final int REQUEST_CONTENT = 1110;
    private ProductBannerImgAdapter mImgAdapter;
    public final static int IS_NEW = 0;
    public final static int IS_EDIT = 1;
    private int type;//0 新增  1编辑
    /**
     * Read from the Intent; stays 0 when the screen is opened through the onIntent overload
     * without an id.
     */
    private int newsId;
    /**
     * Server images of the post being edited; setNetImgsData turns them into grid entries.
     */
    private List<ProductEditBean.GoodsImages> netBannerImg;
    /**
     * Local picks still to upload; commitBusinessOpportunity uploads them before publishing.
     */
    private List<LocalMedia> localBannerImg;
    /**
     * Ids of server images removed from the grid in edit mode.
     */
    private List<Integer> delNetList;
    /**
     * Server paths of the grid's picked images, set by their upload and used by the next publish.
     */
    private List<String> gridImgPaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "发布商机");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_publish_commercial;
    }


    @Override
    protected void initView() {
        // A missing extra falls back to new mode; edit mode only changes the title and button
        // here, and its data loads later through setTypeData.
        type = getIntent().getIntExtra("type", IS_NEW);
        newsId = getIntent().getIntExtra("newsId", 0);
        if (type == IS_EDIT) {
            setTitle("编辑商机");
            mBtnPublish.setText("保存");
        }
        mPresenter = new PublishCommercialPresenter();
        mPresenter.setView(this);
        mPublishTitleEt.addTextChangedListener(mTextWatcher);
        levelCheckId = new ArrayList<>();
        mCategoryData = new ArrayList<>();
        mIndustryData = new ArrayList<>();
        // The all-industries entry must be added before the adapter is built so it stays first
        // ahead of the server list.
        mIndustryData.add(new SpinnerIdNameBean(0, "全部行业"));
        mIndustryAdapter = new SpinnerIdNameAdapter(this, mIndustryData);
        mIndustrySelectSpinner.setAdapter(mIndustryAdapter);
        mCategoryAdapter = new SpinnerIdNameAdapter(this, mCategoryData);
        mPublishCategorySpinner.setAdapter(mCategoryAdapter);
        mPublishScopeRg.setOnCheckedChangeListener(this);
        mSalerLevel1Cb.setOnCheckedChangeListener(this);
        mSalerLevel2Cb.setOnCheckedChangeListener(this);
        mSalerLevel3Cb.setOnCheckedChangeListener(this);
        mSalerLevelAllCb.setOnCheckedChangeListener(this);
        bannerImg = new ArrayList<>();
        netBannerImg = new ArrayList<>();
        localBannerImg = new ArrayList<>();
        delNetList = new ArrayList<>();
        contentList = new ArrayList<>();

        // The adapter gets the current bannerImg list; when onActivityResult replaces the list in
        // new mode it passes it again with setNewData.
        mImgAdapter = new ProductBannerImgAdapter(bannerImg, max);
        mPublishImgList.setLayoutManager(new GridLayoutManager(this, 4));
        mPublishImgList.setAdapter(mImgAdapter);
        mImgAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        // Also called again from the retry dialog in getTypeError.
        mPresenter.getNewsOption();
    }

    @Override
    public void responseError(int errorCode, String errorMsg) {
        showFailedToast(errorMsg);
    }

    @OnClick({R.id.content_rl, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.content_rl:
                // The editor gets the current blocks and returns the full edited list, which
                // onActivityResult puts in place of the old one.
                CommercialContentEditActivity.onIntent(this, contentList, REQUEST_CONTENT);
                break;
            case R.id.btn_publish:
                commitBusinessOpportunity();
                break;
        }
    }

    /**
     * Checks title, content and category in that order; the first failure shows a toast and
     * returns. It runs twice when there are local picks: the first pass starts the upload, and the
     * second runs from onImgPath and sends the post.
     */
    private void commitBusinessOpportunity() {
        if (mPublishTitleEt.getText() == null || mPublishTitleEt.getText().toString().equals("")) {
            showFailedToast("请输入标题");
            return;
        }
        if (contentList.size() <= 0) {
            showFailedToast("写点内容再发吧");
            return;
        }
        // Only the first block is tested: blocks [{no text, no image}, {text "hi"}] are refused
        // even though the second has text.
        if (TextUtils.isEmpty(contentList.get(0).getVersion()) && TextUtils.isEmpty(contentList.get(0).getImgs())) {
            showFailedToast("写点内容再发吧");
            return;
        }
        // With the options not loaded the category spinner is empty and selects nothing (-1).
        if (mPublishCategorySpinner.getSelectedItemPosition() < 0) {
            showFailedToast("请选择分类");
            return;
        }
        Map param = new LinkedHashMap();
        if (type == IS_EDIT) {
            param.put("news_id", String.valueOf(newsId));
        }
        param.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        param.put("cat_id", String.valueOf(mCategoryData.get(mPublishCategorySpinner.getSelectedItemPosition()).getId()));
        param.put("equipment", String.valueOf(1));
        param.put("type", String.valueOf(showCheckId));
        // Stays null unless the scope is seller levels; new ArrayList copies levelCheckId, so
        // later box changes don't alter what is sent.
        List<Integer> wholesaleid = null;
        // Position 0 of the industry spinner gives id 0, the all-industries entry.
        if (showCheckId == 1) {
            param.put("sc_id", String.valueOf(mIndustryData.get(mIndustrySelectSpinner.getSelectedItemPosition()).getId()));
        } else if (showCheckId == 2) {
            wholesaleid = new ArrayList<>(levelCheckId);
        }
        List<String> imgsList = new ArrayList<>();
        List<String> versionsList = new ArrayList<>();
        // Empty image paths are skipped but null text becomes "", so versionsList has one entry
        // per block and imgsList may be shorter. Blocks [{text "a"}, {image "x.jpg"}] give imgs
        // ["x.jpg"] and versions ["a", ""].
        for (CommercialContentBean contentBean : contentList) {
            if (!TextUtils.isEmpty(contentBean.getImgs()))
                imgsList.add(contentBean.getImgs());
            if (contentBean.getVersion() != null)
                versionsList.add(contentBean.getVersion());
            else
                versionsList.add("");
        }
        // The grid's picks are uploaded first; onImgPath then publishes again with their server
        // paths, which go after the blocks' images.
        if (gridImgPaths == null && localBannerImg.size() > 0) {
            upimg();
            return;
        }
        // Two local picks: the first pass uploads; onImgPath sets ["p1","p2"], and the second pass
        // appends them after the blocks' images. Resetting to null makes the next tap upload
        // again.
        if (gridImgPaths != null)
            imgsList.addAll(gridImgPaths);
        gridImgPaths = null;
        // The industry spinner's id is passed in every scope; when the industry panel was never
        // used it stays at position 0, id 0.
        if (type == IS_NEW)
            mPresenter.publish(mIsStore, mPublishTitleEt.getText().toString(), mStoreId, mCategoryData.get(mPublishCategorySpinner.getSelectedItemPosition()).getId(), showCheckId, mIndustryData.get(mIndustrySelectSpinner.getSelectedItemPosition()).getId(), wholesaleid, imgsList, versionsList);
        else {
            mPresenter.saveEdit(mIsStore, newsId, mPublishTitleEt.getText().toString(), mStoreId, mCategoryData.get(mPublishCategorySpinner.getSelectedItemPosition()).getId(), showCheckId, mIndustryData.get(mIndustrySelectSpinner.getSelectedItemPosition()).getId(), wholesaleid, imgsList, versionsList);
        }
    }

    /**
     * Hands the local picks to the presenter, whose success path calls onImgPath with the server
     * paths.
     */
    private void upimg() {
        if (localBannerImg.size() > 0) {
            mPresenter.upImg(localBannerImg);
        } else {
            showToast("没有图片");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling the editor or the picker keeps
        // the current data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CONTENT:
                    contentList.clear();
                    contentList.addAll((List<CommercialContentBean>) data.getSerializableExtra("data"));
                    setContentData();
                    break;
                case 523:
                    // The picker is opened with the current selection and returns the whole
                    // selection, not only the new images.
                    localBannerImg = PhoneSelectHelper.onImageResult(data);
                    if (type == IS_NEW) {
                        // In new mode bannerImg and localBannerImg become the same list object, so
                        // later grid deletions also drop the image from the upload list.
                        bannerImg = localBannerImg;
                        mImgAdapter.setNewData(bannerImg);
                    } else if (type == IS_EDIT) {
                        // Edit mode: localBannerImg keeps every local pick for the next picker;
                        // picks whose compress path is already shown are dropped before appending.
                        // Otherwise images kept from an earlier pick would show twice.
                        List<LocalMedia> newImg = new ArrayList<>(localBannerImg);
                        for (int i = 0; i < bannerImg.size(); i++) {
                            for (int ii = 0; ii < newImg.size(); ii++) {
                                if (bannerImg.get(i).getCompressPath().equals(newImg.get(ii).getCompressPath())){
                                    newImg.remove(ii);
                                }
                            }
                        }
                        bannerImg.addAll(newImg);
                        mImgAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * The preview shows only the first block's text and image; an empty list clears it and hides
     * the continue-editing link.
     */
    private void setContentData() {
        if (contentList.size() == 0) {
            mContentEditText.setVisibility(View.VISIBLE);
            mContentEditText.setText("");
            mContentContinueEditing.setVisibility(View.GONE);
            mContentEditImg.setImageBitmap(null);
        } else {
            if (!TextUtils.isEmpty(contentList.get(0).getVersion())) {
                mContentEditText.setText(contentList.get(0).getVersion());
                mContentEditText.setVisibility(View.VISIBLE);
            } else {
                mContentEditText.setVisibility(View.GONE);
            }
            GlideHelper.setNetImageView(contentList.get(0).getImgs(), mContentEditImg, 0);
            mContentContinueEditing.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Levels 1 to 3 and the all-levels box exclude each other. From [1,3], ticking all unticks
     * boxes 1 and 3, whose callbacks remove 1 and 3, and leaves [0]. Ticking 2 then drops 0,
     * unticks all and gives [2]. Unticking a box that is already unchecked triggers no callback.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.saler_level1_cb:
                if (isChecked) {
                    if (levelCheckId.contains(0)) {
                        // Integer.valueOf removes by value; remove(0) with an int would remove the
                        // element at index 0.
                        levelCheckId.remove(Integer.valueOf(0));
                        mSalerLevelAllCb.setChecked(false);
                    }
                    levelCheckId.add(1);
                } else {
                    levelCheckId.remove(Integer.valueOf(1));
                }
                break;
            case R.id.saler_level2_cb:
                if (isChecked) {
                    if (levelCheckId.contains(0)) {
                        levelCheckId.remove(Integer.valueOf(0));
                        mSalerLevelAllCb.setChecked(false);
                    }
                    levelCheckId.add(2);
                } else {
                    levelCheckId.remove(Integer.valueOf(2));
                }
                break;
            case R.id.saler_level3_cb:
                if (isChecked) {
                    if (levelCheckId.contains(0)) {
                        levelCheckId.remove(Integer.valueOf(0));
                        mSalerLevelAllCb.setChecked(false);
                    }
                    levelCheckId.add(3);
                } else {
                    levelCheckId.remove(Integer.valueOf(3));
                }
                break;
            case R.id.saler_level_all_cb:
                if (isChecked) {
                    mSalerLevel1Cb.setChecked(false);
                    mSalerLevel2Cb.setChecked(false);
                    mSalerLevel3Cb.setChecked(false);
                    levelCheckId.clear();
                    levelCheckId.add(0);
                } else {
                    levelCheckId.remove(Integer.valueOf(0));
                }
                break;
        }
    }

    /**
     * Sets the scope code and shows only the panel that scope needs: industry spinner for 1, level
     * boxes for 2, neither for 3.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.publish_scope_all_rb:
                showCheckId = 3;
                mLayoutSalerCb.setVisibility(View.GONE);
                mLayoutIndustry.setVisibility(View.GONE);
                break;
            case R.id.publish_scope_industry_rb:
                mLayoutIndustry.setVisibility(View.VISIBLE);
                mLayoutSalerCb.setVisibility(View.GONE);
                showCheckId = 1;
                scroll2Bottom();
                break;
            case R.id.publish_scope_level_rb:
                mLayoutSalerCb.setVisibility(View.VISIBLE);
                mLayoutIndustry.setVisibility(View.GONE);
                showCheckId = 2;
                scroll2Bottom();
                break;
        }
    }

    /**
     * The scroll is posted rather than run at once, so it happens after the current callback
     * returns and the panel just made visible can count toward the scroll range. The Handler is
     * created lazily on the UI thread.
     */
    private void scroll2Bottom() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mSvLayout.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Storing the paths before running again makes commitBusinessOpportunity skip the upload and
     * go straight to publish or saveEdit.
     */
    @Override
    public void onImgPath(List<String> pathList) {
        gridImgPaths = pathList;
        commitBusinessOpportunity();
    }

    @Override
    public void publishSuccess() {
        if (type == IS_EDIT) {
            showSuccessToast("修改成功");
        } else {
            showSuccessToast("发布成功");
        }
        // Clears the picker's cached files before closing, since they have now been uploaded.
        PhoneSelectHelper.cleanCache(this);
        finish();
    }

    @Override
    public void setTypeData(CommercialOptionBean optionBean) {
        mIsStore = optionBean.getIs_store();
        mStoreId = optionBean.getStore_id();
        mCategoryData.addAll(optionBean.getCat());
        mIndustryData.addAll(optionBean.getMain_category());
        mIndustryAdapter.notifyDataSetChanged();
        mCategoryAdapter.notifyDataSetChanged();
        if (mIsStore == ROLE_PERSONAL) {
            mPublishMerchantLl.setVisibility(View.GONE);
        } else if (mIsStore == ROLE_MERCHANT) {
            mPublishMerchantLl.setVisibility(View.VISIBLE);
        }
        if (type == IS_EDIT) mPresenter.getEditData(newsId);
    }

    @Override
    public void getTypeError(int code, String msg) {
        // Code -1 shows one button that closes the screen; any other code offers a retry, which
        // calls initData again.
        if (code == -1) {
            showSingleBtnDialog(msg, "提示", new SPConfirmDialog.ConfirmDialogListener() {
                @Override
                public void clickOk(int type) {
                    finish();
                }
            }, 1);
        } else {
            showConfirmDialog("行业分类获取失败，重试？", "提示", new SPConfirmDialog.ConfirmDialogListener() {
                @Override
                public void clickOk(int type) {
                    initData();
                }
            }, 1);
        }
    }

    @Override
    public void setEditData(CommercialEditBean editBean) {
        mPublishTitleEt.setText(editBean.getNews().getNews_title());
        for (int i = 0; i < mCategoryData.size(); i++) {
            if (mCategoryData.get(i).getId() == editBean.getNews().getCat_id()) {
                mPublishCategorySpinner.setSelection(i);
            }
        }
        // Appended to the blocks already held; on a new screen that list is empty.
        contentList.addAll(editBean.getContent());
        setContentData();
        if (editBean.getNews().getSc_id() != null) {
            mPublishScopeIndustryRb.setChecked(true);
            for (int i = 0; i < mIndustryData.size(); i++) {
                if (mIndustryData.get(i).getId() == editBean.getNews().getSc_id()) {
                    mIndustrySelectSpinner.setSelection(i);
                }
            }
        } else if (editBean.getNews().getWholesale() != null && editBean.getNews().getWholesale().size() > 0) {
            mPublishScopeLevelRb.setChecked(true);
            for (Integer integer : editBean.getNews().getWholesale()) {
                switch (integer) {
                    case 0:
                        mSalerLevelAllCb.setChecked(true);
                        break;
                    case 1:
                        mSalerLevel1Cb.setChecked(true);
                        break;
                    case 2:
                        mSalerLevel2Cb.setChecked(true);
                        break;
                    case 3:
                        mSalerLevel3Cb.setChecked(true);
                        break;
                }
            }
        }
    }

    /**
     * Prefixes the API host to each server image path, then builds a grid entry with the full URL
     * as its compress path, NET_IMG_TYPE as its mime type and the image id in num, so a grid
     * deletion can find the server image.
     */
    private void setNetImgsData() {
        bannerImg.clear();
        for (int i = 0; i < netBannerImg.size(); i++) {
            String url = ApiConstants.getApiHost() + netBannerImg.get(i).getImage_url();
            netBannerImg.get(i).setImage_url(url);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(netBannerImg.get(i).getImage_url());
            localMedia.setMimeType(NET_IMG_TYPE);// 用于标识本地还是网络图片
            localMedia.setNum(netBannerImg.get(i).getImg_id());// 用于标识需要删除的历史图片的id
            bannerImg.add(localMedia);
        }
        mImgAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the screen for a mode; IS_EDIT needs the post id.
     */
    public static void onIntent(Context context, int type, int newsId) {
        Intent intent = new Intent(context, PublishCommercialActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen without a post id, which then reads as 0; meant for IS_NEW.
     */
    public static void onIntent(Context context, int type) {
        Intent intent = new Intent(context, PublishCommercialActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Only updates the "n/30" counter; 30 is shown here and not enforced anywhere else.
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence text, int arg1, int arg2, int arg3) {
            mPublishTitleSizeTv.setText(mPublishTitleEt.getText().length() + "/30");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.fiv:
                // Only the add cell at position bannerImg.size() responds; clicks on existing
                // images do nothing. In edit mode with 3 server images the picker allows 6 and
                // starts from localBannerImg.
                if (bannerImg.size() == position) {
                    if (type == IS_NEW) {
                        PhoneSelectHelper.openMultipleImg(this, max, bannerImg, 523);
                    } else {
                        PhoneSelectHelper.openMultipleImg(this, max - netBannerImg.size(), localBannerImg, 523);
                    }
                }
                break;
            case R.id.ll_del:
                // In edit mode the removed entry is matched against the local picks by compress
                // path and against the server images by id. A matched server image has its id
                // recorded in delNetList.
                if (type == IS_EDIT) {
                    for (int i = 0; i < localBannerImg.size(); i++) {
                        if (localBannerImg.get(i).getCompressPath().equals(bannerImg.get(position).getCompressPath())) {
                            localBannerImg.remove(i);
                            break;
                        }
                    }
                    for (int i = 0; i < netBannerImg.size(); i++) {
                        if (netBannerImg.get(i).getImg_id() == bannerImg.get(position).getNum()) {
                            delNetList.add(netBannerImg.get(i).getImg_id());
                            netBannerImg.remove(i);
                            break;
                        }
                    }
                }
                // Both modes remove the entry from the grid; in new mode this also shortens
                // localBannerImg, which is the same list.
                bannerImg.remove(position);
                mImgAdapter.notifyDataSetChanged();
                break;
        }
    }
}
