/*
 * Binds the followed business-circle news rows. Each row shows the title, time and store name, a
 * like icon that is selected when good_fabulous is 1, and a cover image. Clicks on the like icon,
 * the avatar and the store name go to the item-child click listener.
 */
package com.zenbelia.mall.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.model.ResultInfoBean;
import com.zenbelia.mall.net.ApiConstants;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

public class BusinessCirclesAttentionAdapter extends BaseQuickAdapter<ResultInfoBean,BaseViewHolder>{
    /**
     * The values of getGood_fabulous that this adapter recognises.
     */
    private  final int LIKE = 1;
    private final int  NOLIKE = 0;

    public BusinessCirclesAttentionAdapter(Context context, @Nullable List<ResultInfoBean> data) {
        super(R.layout.item_recylerview_gz, data);
        // Sets the base adapter's mContext, which the image loading below uses.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResultInfoBean item) {

        helper.setText(R.id.item_recylerview_textview,item.getNews_title())//标题
                .setText(R.id.item_recylerview_shijian,item.getAdd_time())//时间
                .setText(R.id.item_tab2_recyclerview_textview,item.getStore_name())//头像后的文字
                .addOnClickListener(R.id.item_recylerview_xin)//喜欢
                .addOnClickListener(R.id.item_tab2_recylerview_imageview)//头像
                .addOnClickListener(R.id.item_tab2_recyclerview_textview);//头像后的文字


        ImageView comIv = helper.getView(R.id.item_recylerview_xin);

        // Any value other than 1 or 0 leaves the selected state from the view's previous bind
        // unchanged.
        if (item.getGood_fabulous() == LIKE) {
            comIv.setSelected(true);
        } else if (item.getGood_fabulous() == NOLIKE) {
            comIv.setSelected(false);
        }

       // getNews_pic is appended directly to the API host, so it must be a path relative to that
       // host.
       GlideHelper.setImageView(mContext,ApiConstants.getApiHost()+item.getNews_pic(),
               helper.getView(R.id.item_recylerview_imageview),R.drawable.item_shop);

    }

}
