/*
 * Nearby-store rows showing name, address, distance and logo. A follow button's label and selected
 * state come from whether add_time is present, and taps on it go to the owner as child clicks.
 */
package com.zenbelia.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.homelocalshop.HomeShopListBean;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

/**
 * 附近店铺列表；关注按钮选中表示已关注（add_time 不为空）
 */
public class HomeShopListAdapter extends BaseQuickAdapter<HomeShopListBean, BaseViewHolder> {

    public HomeShopListAdapter(List<HomeShopListBean> data) {
        super(R.layout.item_home_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopListBean item) {
        // Any non-null add_time, even an empty string, counts as followed.
        boolean attention = item.getAdd_time() != null;
        helper.setText(R.id.item_store_name_tv, item.getStore_name())
                .setText(R.id.item_store_address_tv, item.getStore_address())
                .setText(R.id.item_store_distance_tv, item.getDistance())
                .setText(R.id.item_store_attention_tv, attention ? "已关注" : "关注")
                .addOnClickListener(R.id.item_store_attention_tv);
        // The selected state mirrors the label, so "已关注" rows are selected and "关注" rows are not;
        // it is reset on every bind, which matters for recycled rows.
        helper.getView(R.id.item_store_attention_tv).setSelected(attention);
        GlideHelper.setNetImageView(item.getStore_logo(), helper.getView(R.id.item_store_logo_iv));
    }
}
