/*
 * Rows of company business contacts, each with an avatar, name, job and phone. The change and
 * delete buttons are passed on as child clicks, and the avatar URL is built from the API host plus
 * the bean's image value.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.CompanyAboutOperBean;
import com.zenbelia.mall.net.ApiConstants;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

/**
 * 公司业务联系人列表：头像、姓名、职位、电话，修改和删除按钮
 */
public class CompanyAboutOperationAdapter extends BaseQuickAdapter<CompanyAboutOperBean, BaseViewHolder> {

    public CompanyAboutOperationAdapter(@Nullable List<CompanyAboutOperBean> data) {
        super(R.layout.item_company_about_operation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyAboutOperBean item) {
        // Only the change and delete buttons are registered, so a child-click handler receives one
        // of exactly these two ids.
        helper.setText(R.id.item_company_about_name, item.getBusiness_name())
                .setText(R.id.item_company_about_job, item.getBusiness_job())
                .setText(R.id.item_company_about_phone, item.getBusiness_phone())
                .addOnClickListener(R.id.item_company_about_change)
                .addOnClickListener(R.id.item_company_about_delete);
        ImageView head = helper.getView(R.id.item_company_about_img);
        // The image value is appended to ApiConstants.getApiHost() as is, so the bean must hold a
        // path relative to that host; a null value gives the host followed by "null".
        GlideHelper.setImageView(mContext, ApiConstants.getApiHost() + item.getBusiness_image(), head, R.drawable.item_shop);
    }
}
