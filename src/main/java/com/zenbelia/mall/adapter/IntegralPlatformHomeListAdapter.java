/*
 * Platform points-exchange goods rows, each with image, name, points cost and exchanged count. The
 * exchange button is reported as a child click.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.integral.IntegralPlatformExchangeListBean;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

/**
 * 平台积分商品列表：图片、名称、所需积分、已兑换数量，兑换按钮
 */
public class IntegralPlatformHomeListAdapter extends BaseQuickAdapter<IntegralPlatformExchangeListBean, BaseViewHolder> {

    public IntegralPlatformHomeListAdapter(@Nullable List<IntegralPlatformExchangeListBean> data) {
        super(R.layout.item_integral_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralPlatformExchangeListBean item) {
        GlideHelper.setNetImageView(item.getOriginal_img(), helper.getView(R.id.item_integral_img));
        // With exchange_integral 200 and sales_sum 5, the row shows "200积分" and "已兑换5件". This
        // shares item_integral_goods with the store points list, which fills item_integral_other
        // differently.
        helper.setText(R.id.item_integral_name, item.getGoods_name())
                .setText(R.id.item_integral_value, item.getExchange_integral() + "积分")
                .setText(R.id.item_integral_other, "已兑换" + item.getSales_sum() + "件")
                .addOnClickListener(R.id.item_btn_integral_buy);
    }
}
