/*
 * "You may also like" product cells on the product detail page, each showing name, price and
 * image.
 */
package com.zenbelia.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.ProductInfoLikeBean;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

/**
 * 商品详情中“猜你喜欢”的商品
 */
public class ProductInfoLikeListAdapter extends BaseQuickAdapter<ProductInfoLikeBean, BaseViewHolder> {

    public ProductInfoLikeListAdapter(List<ProductInfoLikeBean> data) {
        super(R.layout.item_product_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductInfoLikeBean item) {
        // The price is shown with a leading "¥" and no formatting, so 129.5 appears as "¥129.5".
        helper.setText(R.id.like_name, item.getGoods_name())
                .setText(R.id.like_price, "¥" + item.getShop_price());
        GlideHelper.setNetImageView(item.getOriginal_img(), helper.getView(R.id.like_img));
    }
}
