/*
 * Binds business-circle posts. The title is prefixed with the bracketed category name, and the
 * like, comment and view counts are shown as text. Six child views report clicks to the item-child
 * click listener. Each row builds a three-column grid of the post's images, and tapping any image
 * opens CommercialDetailActivity for that post's news id. The like icon is tinted according to
 * is_fabulous, and the store badge and enter-store button appear only when is_store equals 1.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.function.commercial.commercialdetail.CommercialDetailActivity;
import com.zenbelia.mall.model.BusinessResultBean;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.List;

public class CommercialAdapter extends BaseQuickAdapter<BusinessResultBean, BaseViewHolder>{

    /**
     * The values compared with is_fabulous (LIKE, NOLIKE) and is_store (ISSTORE).
     */
    private  final int LIKE = 1;
    private final int  NOLIKE = 0;
    private final int  PERSON = 0;
    private final int  ISSTORE = 1;


    public CommercialAdapter(@Nullable List<BusinessResultBean> data) {
        super(R.layout.item_commercial_img_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BusinessResultBean item) {
        // Example: category "Food" with title "Opening" gives "【Food】 Opening".
        helper.setText(R.id.item_comm_title, "【" + item.getCat_name() + "】 " + item.getNews_title())
                .setText(R.id.item_comm_shop_name, item.getName())
                .setText(R.id.item_comm_num_like, String.valueOf(item.getFabulous()))
                .setText(R.id.item_comm_num_comment, String.valueOf(item.getMsg_count()))
                .setText(R.id.item_comm_num_page_view, String.valueOf(item.getPv()))
                .setText(R.id.item_comm_time, item.getAdd_time())
                .addOnClickListener(R.id.item_comm_shop_head_img)// 头像
                .addOnClickListener(R.id.item_comm_shop_name)//名称
                .addOnClickListener(R.id.item_comm_like_img)// 喜欢或取消
                .addOnClickListener(R.id.item_comm_num_like)// 赞
                .addOnClickListener(R.id.item_comm_img_list)//图片
                .addOnClickListener(R.id.item_comm_enter_store);//进入店铺

        ImageView comIv = helper.getView(R.id.item_comm_like_img);

        RecyclerView rv = helper.getView(R.id.item_comm_img_list);
        // Stops the inner grid from taking part in nested scrolling, so scrolling is left to the
        // outer list.
        rv.setNestedScrollingEnabled(false);// 禁止滑动
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new image adapter is built on every bind and replaces the one left in a recycled row.
        final CommercialImgAdapter commercialImgAdapter = new CommercialImgAdapter(item.getImgs_list());
        rv.setAdapter(commercialImgAdapter);
        // Uses the item captured at this bind, so a tap on any image opens the same post; the
        // image index is ignored.
        commercialImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CommercialDetailActivity.onIntent(mContext,item.getNews_id());
            }
        });

        // Red when liked and grey when not; any other value keeps the tint from the view's
        // previous bind.
        if (item.getIs_fabulous() == LIKE) {
            comIv.setColorFilter(ContextCompat.getColor(mContext, R.color.color_e13b1f));
        } else if (item.getIs_fabulous() == NOLIKE) {
            comIv.setColorFilter(ContextCompat.getColor(mContext, R.color.color_ccc));
        }

        // setGone(id, false) sets the views to GONE, so for non-store authors they take no space.
        if (item.getIs_store() == ISSTORE){
            helper.setVisible(R.id.item_comm_is_store,true);
            helper.setVisible(R.id.item_comm_enter_store,true);
        }else {
            helper.setGone(R.id.item_comm_is_store,false);
            helper.setGone(R.id.item_comm_enter_store,false);
        }
        GlideHelper.setCircleHead(mContext, item.getAvatar(), helper.getView(R.id.item_comm_shop_head_img));
    }
}
