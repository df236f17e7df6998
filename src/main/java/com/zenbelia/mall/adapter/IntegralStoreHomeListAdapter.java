/*
 * Store points-exchange goods rows, each with image, name, points cost and owning store name. The
 * exchange button is reported as a child click.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.integral.IntegralStoreExchangeListBean;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

/**
 * 店铺积分商品列表：图片、名称、所需积分、所属店铺，兑换按钮
 */
public class IntegralStoreHomeListAdapter extends BaseQuickAdapter<IntegralStoreExchangeListBean, BaseViewHolder> {

    public IntegralStoreHomeListAdapter(@Nullable List<IntegralStoreExchangeListBean> data) {
        super(R.layout.item_integral_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralStoreExchangeListBean item) {
        GlideHelper.setNetImageView(item.getOriginal_img(), helper.getView(R.id.item_integral_img));
        // The third line shows the store name where the platform list shows the exchanged count; a
        // cost of 300 shows "300积分".
        helper.setText(R.id.item_integral_name, item.getGoods_name())
                .setText(R.id.item_integral_value, item.getExchange_integral() + "积分")
                .setText(R.id.item_integral_other, item.getStore_name())
                .addOnClickListener(R.id.item_btn_integral_buy);
    }
}
