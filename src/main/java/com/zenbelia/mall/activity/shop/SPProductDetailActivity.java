/*
 * Shows one product in three tabs: goods, detail and reviews. onIntent starts the screen with a
 * goodsID extra. initData parses that id and asks ProductDetailPresenter for the product. The
 * presenter answers through setProductData, which stores the product, store, address, gallery URLs
 * and spec prices, and only then builds the pages and tabs. The goods page, ProductInfoFragment,
 * and anything else holding this activity read that state through the public getters, so those
 * getters return null or empty values before the callback arrives.
 */
package com.zenbelia.mall.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.common.SPMobileConstants;
import com.zenbelia.mall.function.productdetail.ProductDetailPresenter;
import com.zenbelia.mall.function.productinfo.ProductInfoFragment;
import com.zenbelia.mall.model.SPProduct;
import com.zenbelia.mall.model.SPSpecPriceModel;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.model.shop.SPStore;
import com.zenbelia.mall.widget.NoScrollViewPager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情：按 goodsID 读取商品，读到后显示 商品 / 详情 / 评价 三页，商品页为 ProductInfoFragment
 */
public class SPProductDetailActivity extends BaseActivity implements ProductDetailPresenter.ProductView {

    public NoScrollViewPager vp_content;
    public TextView tv_title;
    public TabLayout psts_tabs;

    private String goodsID;
    private SPProduct product;
    private SPStore store;
    private SPConsigneeAddress consigneeAddress;
    /**
     * The gallery URLs and the spec-price map are added to on each setProductData call and are
     * never cleared here.
     */
    private final List<String> imgUrls = new ArrayList<>();
    private final Map<String, SPSpecPriceModel> specPriceMap = new HashMap<>();
    /**
     * Filled nowhere in this class; it is shared with the pages through getSelectSpecMap.
     */
    private final Map<String, String> selectSpecMap = new HashMap<>();

    public static void onIntent(Context context, String goodsId) {
        Intent intent = new Intent(context, SPProductDetailActivity.class);
        intent.putExtra("goodsID", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "商品详情");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initView() {
        vp_content = (NoScrollViewPager) findViewById(R.id.vp_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        psts_tabs = (TabLayout) findViewById(R.id.psts_tabs);
    }

    @Override
    protected void initData() {
        goodsID = getIntent().getStringExtra("goodsID");
        ProductDetailPresenter presenter = new ProductDetailPresenter();
        presenter.setView(this);
        // goodsID has to be a decimal integer string. A missing extra or a non-numeric value makes
        // parseInt throw.
        presenter.getProductById(Integer.parseInt(goodsID));
    }

    /**
     * 商品读到后才建立各页，因为商品页一创建就读取商品
     */
    @Override
    public void setProductData(JSONObject json) {
        // opt returns the stored objects as they are, so these casts rely on the presenter putting
        // model objects, not JSON, under these keys.
        product = (SPProduct) json.opt("product");
        store = (SPStore) json.opt("store");
        consigneeAddress = (SPConsigneeAddress) json.opt("address");
        JSONArray gallery = json.optJSONArray("gallery");
        for (int i = 0; gallery != null && i < gallery.length(); i++) {
            // Each gallery entry supplies its "image_url"; a missing key adds an empty string.
            imgUrls.add(gallery.optJSONObject(i).optString("image_url"));
        }
        List<SPSpecPriceModel> prices = (List<SPSpecPriceModel>) json.opt("price");
        for (int i = 0; prices != null && i < prices.size(); i++) {
            // The prices are keyed by getKey(), so two prices with the same key keep the later
            // one.
            specPriceMap.put(prices.get(i).getKey(), prices.get(i));
        }
        // The detail page loads URL_GOODS_DETAIL_CONTENT formatted with goodsID. The review page
        // shows the comment count, so 12 becomes "12条评价". product must be non-null at this point.
        final Fragment[] pages = {ProductInfoFragment.newInstance(),
                PageFragment.newInstance(String.format(SPMobileConstants.URL_GOODS_DETAIL_CONTENT, goodsID), null),
                PageFragment.newInstance(null, product.getCommentTitleModel().getAll() + "条评价")};
        final String[] titles = {"商品", "详情", "评价"};
        // A limit equal to the page count keeps all three pages alive, so the web page is not
        // reloaded when the user switches tabs.
        vp_content.setOffscreenPageLimit(pages.length);
        vp_content.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tabs take their labels from getPageTitle and stay in step with the pager.
        psts_tabs.setupWithViewPager(vp_content);
    }

    public void scrollPosition(int position) {
        vp_content.setCurrentItem(position);
    }

    /**
     * 打开另一个商品的详情
     */
    public void startSelf(String goodsId) {
        // This starts a new detail screen on top of this one; the current product stays as it is.
        onIntent(this, goodsId);
    }

    public SPProduct getProduct() {
        return product;
    }

    public SPStore getStore() {
        return store;
    }

    public SPConsigneeAddress getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getProductId() {
        return goodsID;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public Map<String, SPSpecPriceModel> getSpecPriceMap() {
        return specPriceMap;
    }

    public Map<String, String> getSelectSpecMap() {
        return selectSpecMap;
    }

    public List<SPProduct> getRecommenProducts() {
        // This throws until setProductData has stored a product.
        return product.getRecommends();
    }

    /**
     * 详情页（网页）或评价页（文字）
     */
    public static class PageFragment extends Fragment {

        /**
         * Either url or text is set. Storing them as arguments lets the fragment rebuild its
         * content after it is recreated.
         */
        static PageFragment newInstance(String url, String text) {
            Bundle args = new Bundle();
            args.putString("url", url);
            args.putString("text", text);
            PageFragment fragment = new PageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            String url = getArguments().getString("url");
            // A non-null url selects the web page; otherwise the fragment shows the text, which
            // may be null.
            if (url != null) {
                WebView webView = new WebView(getContext());
                webView.loadUrl(url);
                return webView;
            }
            TextView textView = new TextView(getContext());
            textView.setText(getArguments().getString("text"));
            return textView;
        }
    }
}
