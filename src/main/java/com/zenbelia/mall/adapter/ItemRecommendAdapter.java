/*
 * One page of a recommended-products banner. createView builds an empty horizontal row and keeps
 * it in a field. UpdateUI then clears that row and inflates one cell per product in the page's
 * list. Each cell opens the product detail screen for its own product. UpdateUI must therefore be
 * called on the same instance after createView.
 */
package com.zenbelia.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.shop.SPProductDetailActivity;
import com.zenbelia.mall.model.SPProduct;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

/**
 * 推荐商品轮播的一页：一行几个商品，点击哪个商品就打开哪个商品的详情
 */
public class ItemRecommendAdapter implements Holder<List<SPProduct>> {

    /**
     * Set by createView and reused by every UpdateUI on this holder, so each holder serves exactly
     * one page view.
     */
    private LinearLayout layout;

    @Override
    public View createView(Context context) {
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }

    @Override
    public void UpdateUI(final Context context, int position, List<SPProduct> products) {
        // Clearing first keeps cells from a previous page from staying when the page is rebound;
        // an empty list leaves an empty row.
        layout.removeAllViews();
        for (final SPProduct product : products) {
            // Inflated with the row as parent but not attached, so the item's layout parameters
            // apply, then added explicitly below.
            View item = LayoutInflater.from(context).inflate(R.layout.item_recommend_goods, layout, false);
            GlideHelper.setNetImageView(product.getOriginalImg(), (ImageView) item.findViewById(R.id.recommend_img));
            ((TextView) item.findViewById(R.id.recommend_name)).setText(product.getGoodsName());
            ((TextView) item.findViewById(R.id.recommend_price)).setText("¥" + product.getShopPrice());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SPProductDetailActivity.class);
                    // The loop variable is final, so each listener keeps its own product and opens
                    // that product, not the last one in the list.
                    intent.putExtra("goodsID", product.getGoodsID());
                    context.startActivity(intent);
                }
            });
            layout.addView(item);
        }
    }
}
