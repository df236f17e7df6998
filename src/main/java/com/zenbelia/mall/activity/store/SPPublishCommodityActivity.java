/*
 * Collects a product's name, price, discount, three tiered prices and description, plus one main
 * image and up to four banner images, and uploads them as a multipart request. The image picker
 * returns results to onActivityResult: request code 123 fills logoImg and 523 fills bannerImg. The
 * commit button runs checkNull, which stops at the first empty field and otherwise calls commit.
 * commit builds the text map and file parts and calls SPMyShopRequest.commitProduct; on success it
 * clears the picker cache and closes the screen. initData calls SPMyShopRequest.getIsStore, and if
 * that fails, a dialog's OK button closes the screen.
 */
package com.zenbelia.mall.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.GridAddAdapter;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.DialogActivity;
import com.zenbelia.mall.entity.StoreCategoryBean;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.http.shop.SPMyShopRequest;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.GsonUtil;
import com.zenbelia.mall.utils.PhoneSelectHelper;
import com.zenbelia.mall.utils.SPConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class SPPublishCommodityActivity extends DialogActivity implements GridAddAdapter.onAddPicClickListener, GridAddAdapter.OnItemClickListener {

      @BindView(R.id.item_store_name)
      EditText mItemStoreName;
      @BindView(R.id.item_store_price)
      EditText mItemStorePrice;
      @BindView(R.id.item_store_discount)
      EditText mItemStoreDiscount;
      @BindView(R.id.item_store_level_one_price)
      EditText mItemStoreLevelOnePrice;
      @BindView(R.id.item_store_level_two_price)
      EditText mItemStoreLevelTwoPrice;
      @BindView(R.id.item_store_level_three_price)
      EditText mItemStoreLevelThreePrice;
      @BindView(R.id.item_store_content)
      EditText mItemStoreContent;

      @BindView(R.id.product_detail_img)
      ImageView mBtnLogo;

    /**
     * 商品一级分类
     */
    @BindView(R.id.publish_category_spinner)
    Spinner mItemCategoryOne;
    /**
     * 商品二级分类
     */
    @BindView(R.id.publish_category_two_spinner)
    Spinner mItemCategoryTwo;

    /**
     * 商品三级分类
     */
    @BindView(R.id.publish_category_three_spinner)
    Spinner mItemCategoryThree;


    @BindView(R.id.banner_recycler)
    RecyclerView mBannerRecycler;

    /**
     * Local path of the chosen main image, the compressed path when the picker gives one; null
     * until a pick succeeds.
     */
    private String logoImg;
    /**
     * The adapter is handed this same list, so every reassignment must be followed by setList to
     * keep the two in sync.
     */
    private List<LocalMedia> bannerImg;

    /*
     *商品编辑  一级分类 、二级分类 、三级分类集合
     */
    private List<List<StoreCategoryBean>> mCateBeans;
    private List<Integer> mCateIds;
    /**
     * The three category spinners in level order, so index 0 is level one.
     */
    private List<Spinner> mCateViews;

    GridAddAdapter mBannerAdapter;

    public static void onIntent(Context context) {
        context.startActivity(new Intent(context, SPPublishCommodityActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "发布商品");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_commodity);
        ButterKnife.bind(this);
        super.init();
    }

    @Override
    public void initSubViews() {
        mCateBeans = new ArrayList<>();
        mCateIds = new ArrayList<>();
        mCateViews = new ArrayList<>();

        mCateViews.add(mItemCategoryOne);
        mCateViews.add(mItemCategoryTwo);
        mCateViews.add(mItemCategoryThree);


        bannerImg = new ArrayList<>();
        mBannerAdapter = new GridAddAdapter(this, this);
        // The limit of 4 matches the maximum passed to openMultipleImg and the grid's 4 columns,
        // so a full selection fills one row.
        mBannerAdapter.setSelectMax(4);
        mBannerAdapter.setList(bannerImg);
        mBannerAdapter.setOnItemClickListener(this);
        mBannerRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mBannerRecycler.setAdapter(mBannerAdapter);


    }

    @Override
    public void initData() {


        // Success parses the result but changes nothing on screen. Failure shows the server
        // message, and the dialog's OK finishes the activity.
        SPMyShopRequest.getIsStore(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                List<StoreCategoryBean> list = GsonUtil.changeGsonToList(response.body().getResult(), StoreCategoryBean.class);
            }

            @Override
            public void onFail(int code, String message) {

                showConfirmDialog(message, "提示", new SPConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void clickOk(int which) {
                        finish();
                    }
                }, 2);

            }
        });


    }

    @OnClick({R.id.btn_commit, R.id.product_detail_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_detail_img:
                // Request code 123 routes the result to the main-image branch of onActivityResult.
                PhoneSelectHelper.openSingleImg(this, 123);
                break;
            case R.id.btn_commit:
                checkNull();
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first empty one shows its toast and returns; for
     * example, with both name and price empty only the name message appears. Only emptiness is
     * tested, not numeric format.
     */
    private void checkNull() {
        if (TextUtils.isEmpty(mItemStoreName.getText())) {
            showToast("请输入商品名称");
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


        // All three tiered prices share one message, so the toast does not say which of them is
        // empty.
        if (TextUtils.isEmpty(mItemStoreLevelOnePrice.getText()) || TextUtils.isEmpty(mItemStoreLevelTwoPrice.getText()) || TextUtils.isEmpty(mItemStoreLevelThreePrice.getText())) {
            showToast("请输入批发价格");
            return;
        }
        if (TextUtils.isEmpty(mItemStoreContent.getText())) {
            showToast("请填写商品描述");
            return;
        }

        if (logoImg == null || "".equals(logoImg)) {
            showToast("请选择商品图片");
            return;
        }
        // At least one banner is required; the upper bound of four comes from the picker and the
        // adapter.
        if (bannerImg.size() < 1) {
            showToast("请选择图片轮播图");
            return;
        }
        commit();
    }

    private void commit() {
        // The loading indicator is hidden in both callbacks below.
        showLoadingSmallToast();
        Map<String, String> map = new HashMap<>();

        map.put("goods_name", mItemStoreName.getText().toString());
        map.put("shop_price", mItemStorePrice.getText().toString());
        map.put("vip_zhe", mItemStoreDiscount.getText().toString());
        map.put("level1_price", mItemStoreLevelOnePrice.getText().toString());
        map.put("level2_price", mItemStoreLevelTwoPrice.getText().toString());
        map.put("level3_price", mItemStoreLevelThreePrice.getText().toString());
        map.put("goods_content", mItemStoreContent.getText().toString());
        map.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());
        // The equipment field is always sent as "1".
        map.put("equipment", String.valueOf(1));
        File file = new File(logoImg);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part formData = MultipartBody.Part.createFormData("original_img", file.getName(), requestBody);

        List<MultipartBody.Part> list = new ArrayList<>();
        // Each banner becomes its own part under the repeated name goods_images_list[], in
        // bannerImg order, so the server receives an array. Only the compressed path is read here.
        for (int i = 0; i < bannerImg.size(); i++) {
            File image = new File(bannerImg.get(i).getCompressPath());
            RequestBody bannerImgBody = RequestBody.create(MediaType.parse("multipart/form-data"), image);
            MultipartBody.Part b = MultipartBody.Part.createFormData("goods_images_list[]", image.getName(), bannerImgBody);
            list.add(b);
        }

        SPMyShopRequest.commitProduct(map, formData,list,new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                hideLoadingSmallToast();
                // With a null body the loading indicator is hidden but no toast appears and the
                // screen stays open.
                if (response.body() != null) {
                    showSuccessToast(response.body().getMsg());
                    // The picker cache is cleared only after a successful upload, because the
                    // files it holds are the ones just sent.
                    PhoneSelectHelper.cleanCache(SPPublishCommodityActivity.this);
                    finish();
                }
            }

            @Override
            public void onFail(int code, String message) {
                hideLoadingSmallToast();
                showFailedToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the current selection.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 123://logo
                List<LocalMedia> selectList = PhoneSelectHelper.onImageResult(data);
                // An empty result keeps the previously chosen main image.
                if (selectList.size() < 1) {
                    return;
                }
                // The compressed file is preferred, and the original path is the fallback when no
                // compressed copy exists.
                if (selectList.get(0).getCompressPath() != null) {
                    logoImg = selectList.get(0).getCompressPath();
                } else {
                    logoImg = selectList.get(0).getPath();
                }
                GlideHelper.setImageView(this, logoImg, mBtnLogo);
                break;

            case 523:
                // Replaces the whole list instead of appending, because onAddPicClick gives the
                // picker the current list as its preselection and the picker returns the full
                // final selection.
                bannerImg = PhoneSelectHelper.onImageResult(data);
                mBannerAdapter.setList(bannerImg);
                mBannerAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void initEvent() {

    }

    @Override
    public void onAddPicClick() {
        // The current banners are passed in as already selected with a maximum of 4, and the
        // result comes back under request code 523.
        PhoneSelectHelper.openMultipleImg(this, 4, bannerImg,523);
    }

    @Override
    public void onItemClick(int position, View v) {
        // Guards against a click while the list is empty; the position comes from the adapter and
        // is used both to read the entry and to start the preview there.
        if (bannerImg.size() > 0) {
            LocalMedia media = bannerImg.get(position);
            String pictureType = media.getPictureType();
            PhoneSelectHelper.preViewImg(this, position, bannerImg);
        }
    }
}
