/*
 * Rows of the user's suppliers showing name, time, status and avatar. One action button is
 * labelled from whether the status matches the approved text, and its taps go to the owner as
 * child clicks.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.MySupplierListBean;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

/**
 * 我的供货商列表：合作中的可终止合作，其余的可删除
 */
public class MySupplierListAdapter extends BaseQuickAdapter<MySupplierListBean, BaseViewHolder> {

    public MySupplierListAdapter(@Nullable List<MySupplierListBean> data) {
        super(R.layout.item_my_supplier, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySupplierListBean item) {
        // The status must equal the text of R.string.audit_pass exactly and must be non-null; any
        // other value counts as not approved.
        boolean pass = item.getStatus().equals(mContext.getString(R.string.audit_pass));
        helper.setText(R.id.item_supplier_name, item.getStore_name())
                .setText(R.id.item_supplier_time, item.getAdd_time())
                .setText(R.id.item_supplier_status, item.getStatus())
                .setText(R.id.item_supplier_btn, pass ? "终止合作" : "删除")
                .addOnClickListener(R.id.item_supplier_btn);
        ImageView img = helper.getView(R.id.item_supplier_avatar);
        GlideHelper.setNetImageView(item.getStore_avatar(), img);
    }
}
