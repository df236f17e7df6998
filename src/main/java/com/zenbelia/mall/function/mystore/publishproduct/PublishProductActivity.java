/*
 * Lets a store owner publish a new product or edit an existing one. The form collects name, price,
 * discount, optional three-tier wholesale prices, description, a detail image and banner images,
 * and sends them through PublishProductPresenter. The launch intent sets the mode: PUBLISH asks
 * the presenter for first-level categories and brands, while EDIT loads the product and restores
 * the form in setEditData. The three category spinners form a cascade: a choice at level one or
 * two requests the next level, which arrives in setSpinnerData and resets every deeper spinner.
 * Banner images are tracked in three lists: bannerImg feeds the grid, localBannerImg holds picked
 * files to upload, and netBannerImg with delNetList tracks server images while editing.
 */
package com.zenbelia.mall.function.mystore.publishproduct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.ProductBannerImgAdapter;
import com.zenbelia.mall.adapter.SpinnerIdNameAdapter;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.entity.ProductEditBean;
import com.zenbelia.mall.entity.homelocalshop.SpinnerIdNameBean;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.net.ApiConstants;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.Lg;
import com.zenbelia.mall.utils.PhoneSelectHelper;
import com.zenbelia.mall.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view and as listener for the category spinners and both radio groups,
 * so callbacks from all of them come back into this one object.
 */
public class PublishProductActivity extends BaseActivity implements PublishProductPresenter.ProductView, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.item_store_name)
    EditText mItemStoreName;
    @BindView(R.id.item_store_discount)
    EditText mItemStoreDiscount;
    @BindView(R.id.item_store_level_one_price)
    EditText mItemStoreLevelOnePrice;
    @BindView(R.id.item_store_level_two_price)
    EditText mItemStoreLevelTwoPrice;
    @BindView(R.id.item_store_level_three_price)
    EditText mItemStoreLevelThreePrice;
    @BindView(R.id.item_store_price)
    EditText mItemStorePrice;
    @BindView(R.id.item_store_content)
    EditText mItemStoreContent;
    @BindView(R.id.product_example_img)
    ImageView mProductExampleImg;
    @BindView(R.id.product_detail_img)
    ImageView mProductDetailImg;
    @BindView(R.id.banner_recycler)
    RecyclerView mBannerRecycler;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;


    @BindView(R.id.publish_category_spinner)
    Spinner mPublishCategorySpinner;
    @BindView(R.id.publish_category_two_spinner)
    Spinner mPublishCategoryTwoSpinner;
    @BindView(R.id.publish_category_three_spinner)
    Spinner mPublishCategoryThreeSpinner;
    @BindView(R.id.publish_brand_spinner)
    Spinner mPublishBrandSpinner;
    @BindView(R.id.rb_give_vip_yes)
    RadioButton mRbGiveVipYes;
    @BindView(R.id.rb_give_vip_no)
    RadioButton mRbGiveVipNo;
    @BindView(R.id.rb_have_agent_yes)
    RadioButton mRbHaveAgentYes;
    @BindView(R.id.rb_have_agent_no)
    RadioButton mRbHaveAgentNo;
    @BindView(R.id.rg_give_vip)
    RadioGroup mRgGiveVip;
    @BindView(R.id.rg_is_have_agent)
    RadioGroup mRgIsHaveAgent;
    @BindView(R.id.agent_price_layout)
    LinearLayout mAgentPriceLayout;

    /**
     * Brand names in spinner order; publish reads the name at the brand spinner's selected
     * position. setBrandData replaces this list only with a non-empty one.
     */
    private List<String> brands;
    /**
     * Per level, the items shown in that spinner, with the placeholder of id -1 at index 0, so a
     * spinner position is also an index into the inner list.
     */
    private List<List<SpinnerIdNameBean>> mCateBeans;
    /**
     * Adapters for the category levels filled so far; publish uses its size to tell whether all
     * three levels have data, and setSpinnerData drops entries deeper than a reloaded level.
     */
    private List<SpinnerIdNameAdapter> mCateAdapters;
    /**
     * Fixed list of the three category spinners; indexes 0 to 2 are levels one to three, matching
     * mCateBeans and mCateAdapters.
     */
    private List<Spinner> mCateViews;
    /**
     * Ids of server banner images removed while editing, handed to update together with the form.
     */
    private List<Integer> delNetList;

    private PublishProductPresenter mPresenter;
    /**
     * Local path of the picked detail image (the compressed path when the picker made one);
     * publish passes it to the presenter as the image file.
     */
    private String logoImg;
    /**
     * Set by setEditData and cleared once a local detail image is picked; while non-null, publish
     * treats the detail image as present.
     */
    private String netDetailImg;//传入的网络图片字符串
    /**
     * PUBLISH or EDIT, taken from the intent; decides which presenter calls are made and how
     * banner picks are merged.
     */
    private int type;
    /**
     * Id of the product being edited, -1 when the intent has none; sent as goods_id on update.
     */
    private int goodsId;
    /**
     * True while setEditData fills the cascade, so onItemSelected ignores the selection events
     * this causes instead of requesting child levels over the restored data.
     */
    private boolean editFirst;
    /**
     * The list the banner grid shows; a click on the cell whose position equals its size opens the
     * picker.
     */
    private List<LocalMedia> bannerImg;
    private List<LocalMedia> localBannerImg;
    /**
     * Server images still kept while editing; setNetImgsData prefixes the API host onto their
     * image_url.
     */
    private List<ProductEditBean.GoodsImages> netBannerImg;
    private ProductBannerImgAdapter mImgAdapter;
    /**
     * 1 or 0 from the give-VIP radio group, sent as give_vip; it stays 0 until a button in that
     * group is checked.
     */
    private int isGiveVip;
    /**
     * Starts at 1, so the three wholesale prices are required and sent until the "no" button is
     * checked.
     */
    private int haveAgent = 1;
    /**
     * Marker stored in the mime type of LocalMedia entries built from server images.
     */
    private final int NET_IMG_TYPE = 111;

    public static final int PUBLISH = 0;
    public static final int EDIT = 1;


    @Override
    protected int setViewId() {
        return R.layout.activity_publish_commodity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "发布商品");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The presenter and its view are set up here, before initData triggers any request.
        mPresenter = new PublishProductPresenter();
        mPresenter.setView(this);
        type = getIntent().getIntExtra("type", PUBLISH);
        goodsId = getIntent().getIntExtra("goodsId", -1);
        brands = new ArrayList<>();//品牌
        mCateBeans = new ArrayList<>();//三层分类的数据
        mCateAdapters = new ArrayList<>();//三层分类的适配器
        mCateViews = new ArrayList<>();//三层分类的view
        delNetList = new ArrayList<>();//需要删除的网络图片id
        mCateViews.add(mPublishCategorySpinner);
        mCateViews.add(mPublishCategoryTwoSpinner);
        mCateViews.add(mPublishCategoryThreeSpinner);

        // One listener serves all three category spinners, and onItemSelected tells them apart by
        // view id; the brand spinner gets no listener.
        for (Spinner spinner : mCateViews) {
            spinner.setOnItemSelectedListener(this);
        }
        bannerImg = new ArrayList<>();
        netBannerImg = new ArrayList<>();
        localBannerImg = new ArrayList<>();
        // The adapter is given bannerImg itself, so in-place changes to that list only need
        // notifyDataSetChanged.
        mImgAdapter = new ProductBannerImgAdapter(bannerImg, 4);
        mBannerRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mBannerRecycler.setAdapter(mImgAdapter);
        mRgGiveVip.setOnCheckedChangeListener(this);
        mRgIsHaveAgent.setOnCheckedChangeListener(this);
        mImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fiv:
                        // Only the cell just past the last image opens the picker, with request
                        // code 523. In publish mode the count passed is 4 and the current list is
                        // bannerImg. In edit mode the count is 4 minus the server images kept,
                        // e.g. 4 - 3 = 1, and only localBannerImg is passed.
                        if (bannerImg.size() == position) {
                            if (type == PUBLISH) {
                                PhoneSelectHelper.openMultipleImg(PublishProductActivity.this, 4, bannerImg, 523);
                            } else {
                                PhoneSelectHelper.openMultipleImg(PublishProductActivity.this, 4 - netBannerImg.size(), localBannerImg, 523);
                            }

                        }
                        break;
                    case R.id.ll_del:
                        // In edit mode the removed cell is matched against both sources: a local
                        // pick by compressed path, a server image by the img id that
                        // setNetImgsData stored in num. A server match is queued in delNetList for
                        // update.
                        if (type == EDIT) {
                            //判断删除的图片是不是本地的
                            for (int i = 0; i < localBannerImg.size(); i++) {
                                if (localBannerImg.get(i).getCompressPath().equals(bannerImg.get(position).getCompressPath())) {
                                    localBannerImg.remove(i);
                                    break;
                                }
                            }
                            //判断删除的图片是不是网络图片
                            for (int i = 0; i < netBannerImg.size(); i++) {
                                if (netBannerImg.get(i).getImg_id() == bannerImg.get(position).getNum()) {
                                    delNetList.add(netBannerImg.get(i).getImg_id());
                                    netBannerImg.remove(i);
                                    break;
                                }
                            }

                        }
                        // The display entry is removed only after both lookups, since they read
                        // bannerImg.get(position).
                        bannerImg.remove(position);
                        mImgAdapter.notifyDataSetChanged();

                        break;
                }

            }
        });


    }

    @Override
    protected void initData() {

        // Publish starts from the first category level and the brand list. Edit loads the existing
        // product, and setEditData restores categories and brands from it.
        if (type == PUBLISH) {
            mPresenter.getCategoryAndBrand();
        } else if (type == EDIT) {
            mPresenter.getEditData(goodsId);
        }

    }

    @OnClick({R.id.product_detail_img, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_detail_img:
                // Request code 123 marks the detail image pick in onActivityResult.
                PhoneSelectHelper.openSingleImg(this, 123);
                break;
            case R.id.btn_commit:
                publish();
                break;
        }
    }


    /**
     * Checks the fields in form order and stops at the first gap with a toast. It then builds the
     * form map and gives it, with the detail image and the local banner files, to the presenter.
     * Category ids are read at each spinner's selected position, so a level left on the
     * placeholder (id -1) blocks sending, and so do fewer than three loaded levels.
     */
    private void publish() {
        if (TextUtils.isEmpty(mItemStoreName.getText())) {
            showFailedToast("商品名称不能为空");
            return;
        }
        if (mCateAdapters.size() >= 3) {
            Lg.e("AdapterSize", "Adaptersize:  " + mCateAdapters.size());
            for (int i = 0; i < mCateAdapters.size(); i++) {
                //由于三级分类中第一项为请选择 id为-1
                if (mCateBeans.get(i).get(mCateViews.get(i).getSelectedItemPosition()).getId() == -1) {
                    showFailedToast("请选择" + (i + 1) + "级分类信息");
                    return;
                }
            }
        } else {
            showFailedToast("请选择所有分类");
            return;
        }

        if (TextUtils.isEmpty(mItemStorePrice.getText())) {
            showToast("请输入商品价格");
            return;
        }
        if (TextUtils.isEmpty(mItemStoreDiscount.getText())) {
            showToast("请输入商品折扣");
            return;
        }
        // Wholesale prices are required only while haveAgent is 1; otherwise all three are sent as
        // "0" below.
        if (haveAgent == 1 && (TextUtils.isEmpty(mItemStoreLevelOnePrice.getText()) || TextUtils.isEmpty(mItemStoreLevelTwoPrice.getText()) || TextUtils.isEmpty(mItemStoreLevelThreePrice.getText()))) {
            showToast("请输入批发价格");
            return;
        }
        if (TextUtils.isEmpty(mItemStoreContent.getText())) {
            showToast("请填写商品描述");
            return;
        }
        // A detail image counts as present if a server one is still set from edit mode or a
        // non-empty local path was picked.
        if (netDetailImg == null && (logoImg == null || "".equals(logoImg))) {
            showToast("请选择商品图片");
            return;
        }
        // At least one banner entry, server or local, is needed.
        if (bannerImg.size() < 1) {
            showToast("请选择图片轮播图");
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The checks above ensured three loaded levels with real choices, so all three lists can
        // be indexed here.
        map.put("cat_id1", String.valueOf(mCateBeans.get(0).get(mCateViews.get(0).getSelectedItemPosition()).getId()));
        map.put("cat_id2", String.valueOf(mCateBeans.get(1).get(mCateViews.get(1).getSelectedItemPosition()).getId()));
        map.put("cat_id3", String.valueOf(mCateBeans.get(2).get(mCateViews.get(2).getSelectedItemPosition()).getId()));
        map.put("goods_name", mItemStoreName.getText().toString());
        map.put("shop_price", mItemStorePrice.getText().toString());
        map.put("is_proxy", String.valueOf(haveAgent));
        if (haveAgent == 1) {
            map.put("level1_price", mItemStoreLevelOnePrice.getText().toString());
            map.put("level2_price", mItemStoreLevelTwoPrice.getText().toString());
            map.put("level3_price", mItemStoreLevelThreePrice.getText().toString());
        } else {
            map.put("level1_price", "0");
            map.put("level2_price", "0");
            map.put("level3_price", "0");
        }
        map.put("vip_zhe", mItemStoreDiscount.getText().toString());
        map.put("goods_content", mItemStoreContent.getText().toString());
        map.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        map.put("equipment", String.valueOf(1));
        map.put("give_vip", String.valueOf(isGiveVip));
        // With no brand data, brand_name is sent empty; otherwise it is the name at the spinner's
        // position.
        if (brands.size() > 0) {
            map.put("brand_name", brands.get(mPublishBrandSpinner.getSelectedItemPosition()));
        } else {
            map.put("brand_name", "");
        }
        // Only local banner files are sent. In edit mode, server images stay unless their ids are
        // in delNetList, and goods_id selects the product.
        if (type == PUBLISH) {
            mPresenter.publish(map, logoImg, localBannerImg);
        } else if (type == EDIT) {
            map.put("goods_id", String.valueOf(goodsId));
            mPresenter.update(map, logoImg, localBannerImg, delNetList);
        }


    }

    /**
     * Installs the category list for level pos (0 to 2). The placeholder is inserted at index 0 of
     * the given list, the old entry at pos is replaced, and every deeper adapter is cleared and
     * detached. E.g. a new level-one choice leads to setSpinnerData(1, ...), which rebuilds level
     * two and removes level three. mCateAdapters then holds two entries, so publish asks for all
     * categories until level three loads.
     */
    @Override
    public void setSpinnerData(int pos, List<SpinnerIdNameBean> data) {
        if (mCateAdapters.size() > pos) {
            mCateAdapters.remove(pos);
        }
        if (mCateBeans.size() > pos) {
            mCateBeans.remove(pos);
        }
        SpinnerIdNameBean bean = new SpinnerIdNameBean();
        bean.setId(-1);
        bean.setName("请选择");
        data.add(0, bean);
        mCateBeans.add(pos, data);

        SpinnerIdNameAdapter adapter = new SpinnerIdNameAdapter(this, data);
        mCateAdapters.add(pos, adapter);
        mCateViews.get(pos).setAdapter(mCateAdapters.get(pos));

        for (int i = mCateAdapters.size() - 1; i > pos; i--) {
            mCateAdapters.get(i).clear();
            mCateViews.get(i).setAdapter(null);
            mCateAdapters.remove(i);
        }
    }

    @Override
    public void setBrandData(List<String> datas) {
        // A null or empty list leaves the previous brands and spinner as they were.
        if (datas == null || datas.size() == 0) {
            return;
        }
        brands = datas;
        Util.setSpinnerSingleAdapter(this, mPublishBrandSpinner, brands);
    }

    /**
     * Clears the picker cache and returns RESULT_OK to the activity that called onIntent.
     */
    @Override
    public void publishSuccess() {
        showSuccessToast("操作成功");
        PhoneSelectHelper.cleanCache(this);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Restores the form from the server product. editFirst is raised before the cascade is filled,
     * so the selection events caused here request no new levels. Each level's saved id is searched
     * for in its list to pick the matching row. Radio buttons are checked rather than fields set,
     * so onCheckedChanged updates isGiveVip, haveAgent and the wholesale layout.
     */
    @Override
    public void setEditData(ProductEditBean productEditBean) {
        mItemStoreName.setText(productEditBean.getGoods().getGoods_name());

        editFirst = true;
        setSpinnerData(0, productEditBean.getCat_id1());
        for (int i = 0; i < productEditBean.getCat_id1().size(); i++) {
            if (productEditBean.getGoods().getCat_id1() == productEditBean.getCat_id1().get(i).getId()) {
                mPublishCategorySpinner.setSelection(i, true);
                break;
            }
        }
        setSpinnerData(1, productEditBean.getCat_id2());

        for (int i = 0; i < productEditBean.getCat_id2().size(); i++) {
            if (productEditBean.getGoods().getCat_id2() == productEditBean.getCat_id2().get(i).getId()) {
                mPublishCategoryTwoSpinner.setSelection(i, true);
                break;
            }
        }
        setSpinnerData(2, productEditBean.getCat_id3());
        for (int i = 0; i < productEditBean.getCat_id3().size(); i++) {
            if (productEditBean.getGoods().getCat_id3() == productEditBean.getCat_id3().get(i).getId()) {
                mPublishCategoryThreeSpinner.setSelection(i, true);
                break;
            }
        }

        mItemStorePrice.setText(productEditBean.getGoods().getShop_price());
        mItemStoreDiscount.setText(productEditBean.getGoods().getVip_zhe());
        setBrandData(productEditBean.getBrandList());
        if (productEditBean.getBrandList() != null && productEditBean.getBrandList().size() > 0) {
            // The loop has no break, so if a name appears twice the last match is selected.
            for (int i = 0; i < productEditBean.getBrandList().size(); i++) {
                if (productEditBean.getGoods().getBrand_name().equals(productEditBean.getBrandList().get(i))) {
                    mPublishBrandSpinner.setSelection(i);
                }
            }
        }
        if (productEditBean.getGoods().getGive_vip() == 0) {
            mRbGiveVipNo.setChecked(true);
        } else {
            mRbGiveVipYes.setChecked(true);
        }
        if (productEditBean.getGoods().getIs_proxy() == 0) {
            mRbHaveAgentNo.setChecked(true);
        } else {
            mRbHaveAgentYes.setChecked(true);
            mItemStoreLevelOnePrice.setText(productEditBean.getGoods().getLevel1_price());
            mItemStoreLevelTwoPrice.setText(productEditBean.getGoods().getLevel2_price());
            mItemStoreLevelThreePrice.setText(productEditBean.getGoods().getLevel3_price());

        }
        mItemStoreContent.setText(productEditBean.getGoods().getGoods_content());
        // The server detail image stays as a URL and counts as present in publish until a local
        // pick replaces it.
        netDetailImg = productEditBean.getGoods().getOriginal_img();
        GlideHelper.setNetImageView(netDetailImg, mProductDetailImg);
        // Server banner images are appended, then turned into display entries by setNetImgsData.
        netBannerImg.addAll(productEditBean.getGoods_images());
        setNetImgsData();

    }

    /**
     * Drives the category cascade. A real choice on spinner one asks the presenter for level two,
     * and one on spinner two asks for level three, each with the chosen id. The placeholder and
     * the third spinner request nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (editFirst) {
            //回显数据时忽略选择事件，直到三级分类完成选择
            if (adapterView.getId() == R.id.publish_category_three_spinner) {
                editFirst = false;
            }
            return;
        }
        //position 0为请选择
        int level = 0;
        List<SpinnerIdNameBean> categories = null;
        switch (adapterView.getId()) {
            case R.id.publish_category_spinner:
                //一级分类
                level = 1;
                categories = mCateBeans.get(0);
                break;
            case R.id.publish_category_two_spinner:
                level = 2;
                categories = mCateBeans.get(1);
                break;
            case R.id.publish_category_three_spinner:
                return;
        }
        // categories is set only for the first two spinners; the third has already returned above.
        if (categories.get(position).getId() == -1) {
            return;
        }
        mPresenter.getCategoryData(level, categories.get(position).getId());
    }

    /**
     * Starts the screen for a result with request code 0. Pass PUBLISH or EDIT as type; only edit
     * mode uses goodsId.
     */
    public static void onIntent(Activity context, int type, int goodsId) {
        Intent intent = new Intent(context, PublishProductActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("goodsId", goodsId);
        context.startActivityForResult(intent, 0);
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Switches on the checked button's id, which differs across both groups, so the group argument
     * is not needed. Hiding the agent layout also lifts the wholesale price check in publish.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_give_vip_yes:
                isGiveVip = 1;
                break;
            case R.id.rb_give_vip_no:
                isGiveVip = 0;
                break;
            case R.id.rb_have_agent_yes:
                haveAgent = 1;
                mAgentPriceLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_have_agent_no:
                haveAgent = 0;
                mAgentPriceLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 123:
                List<LocalMedia> medias = PhoneSelectHelper.onImageResult(data);
                if (medias.size() < 1) return;

                // Prefers the compressed file when the picker made one, else the original path.
                if (medias.get(0).getCompressPath() != null) {
                    logoImg = medias.get(0).getCompressPath();
                } else {
                    logoImg = medias.get(0).getPath();
                }
                // With the server image dropped, publish now depends on logoImg.
                if (netDetailImg != null) {
                    netDetailImg = null;
                }
                GlideHelper.setImageView(this, logoImg, mProductDetailImg);
                break;
            case 523:
                List<LocalMedia> m = PhoneSelectHelper.onImageResult(data);

                if (type == PUBLISH) {
                    // The picker returns the full new selection, which replaces localBannerImg.
                    // In publish mode the display list becomes the picker result itself, so
                    // bannerImg and localBannerImg are the same list from this point.
                    localBannerImg = m;
                    bannerImg = localBannerImg;
                    mImgAdapter.setNewData(bannerImg);
                } else if (type == EDIT) {
                    //去掉已在轮播图列表中的本地图片
                    for (int i = 0; i < bannerImg.size(); i++) {
                        for (int j = 0; j < m.size(); j++) {
                            if (bannerImg.get(i).getCompressPath().equals(m.get(j).getCompressPath())) {
                                m.remove(j);
                            }
                        }
                    }
                    //新选的本地图片加入上传列表，并与网络图片合并为一个list
                    localBannerImg.addAll(m);
                    // bannerImg now lists the server entries first, then the local ones; only
                    // localBannerImg is uploaded.
                    bannerImg.addAll(m);
                    mImgAdapter.notifyDataSetChanged();

                }
                break;

        }
    }

    /**
     * Rebuilds the display list from netBannerImg. For each server image, the API host is prefixed
     * onto its image_url in netBannerImg itself. A LocalMedia is then built with that URL as
     * compressed path, NET_IMG_TYPE as mime type and the img id as num, which the delete handler
     * uses to find it again.
     */
    public void setNetImgsData() {//设置网络图片
        bannerImg.clear();
        for (int i = 0; i < netBannerImg.size(); i++) {
            String appendHost = ApiConstants.getApiHost() + netBannerImg.get(i).getImage_url();
            netBannerImg.get(i).setImage_url(appendHost);
            LocalMedia media = new LocalMedia();
            media.setCompressPath(netBannerImg.get(i).getImage_url());
            media.setMimeType(NET_IMG_TYPE);
            media.setNum(netBannerImg.get(i).getImg_id());
            bannerImg.add(media);
        }
        mImgAdapter.notifyDataSetChanged();
    }
}
