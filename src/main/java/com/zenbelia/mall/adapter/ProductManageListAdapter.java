/*
 * Product-management rows showing name, price, stock, sale status and image. The edit and
 * shelve/unshelve buttons are reported as child clicks.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.ProductManageListBean;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

/**
 * 商品管理列表：编辑按钮，上架/下架按钮
 */
public class ProductManageListAdapter extends BaseQuickAdapter<ProductManageListBean, BaseViewHolder> {

    public ProductManageListAdapter(@Nullable List<ProductManageListBean> data) {
        super(R.layout.item_product_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductManageListBean item) {
        // Only is_on_sale equal to 1 counts as on sale; any other value, such as 0 or 2, is shown
        // as off the shelf.
        boolean onSale = item.getIs_on_sale() == 1;
        helper.setText(R.id.item_product_name, item.getGoods_name())
                .setText(R.id.item_product_price, "¥" + item.getShop_price())
                .setText(R.id.item_product_count, "库存 " + item.getStore_count())
                .setText(R.id.item_product_status, onSale ? "出售中" : "已下架")
                .setText(R.id.item_product_put_out, onSale ? "下架" : "上架")
                .addOnClickListener(R.id.item_product_edit)
                .addOnClickListener(R.id.item_product_put_out);
        ImageView img = helper.getView(R.id.item_product_img);
        GlideHelper.setNetImageView(item.getOriginal_img(), img);
    }
}
