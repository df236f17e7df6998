/*
 * Binds a list of stores to RecyclerView rows. Each row shows the store's logo, name, follower
 * count, three ratings, distance, an own-shop icon, a paged banner of recommended products and a
 * follow or unfollow button. updateData replaces the list and redraws. onBindViewHolder fills one
 * row from its SPStore and attaches per-row follow handlers, which call SPStoreRequest and flip
 * the store's isCollect flag on success. Taps on the logo or name go to onClick, which reads the
 * store id from the view's tag; banner taps pass a product id, and all outward events go through
 * the StoreStreetListener given to the constructor.
 */
package com.zenbelia.mall.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.soubao.tpshop.utils.SPStringUtils;
import com.zenbelia.mall.R;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.shop.SPStoreRequest;
import com.zenbelia.mall.model.SPProduct;
import com.zenbelia.mall.model.shop.SPStore;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.SPShopUtils;
import com.zenbelia.mall.utils.SPUtils;
import com.zenbelia.mall.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 店铺街适配器
 */

public class SPStoreStreetAdapter extends RecyclerView.Adapter<SPStoreStreetAdapter.StreetViewHolder> implements View.OnClickListener {

    /**
     * Stays null until updateData is first called; getItemCount then reports 0, so
     * onBindViewHolder is never reached with a null list.
     */
    private List<SPStore> mStoreLst;
    private Context mContext;
    /**
     * Receives the product, login and store-entry events raised by this adapter.
     */
    private StoreStreetListener mListener;

    public SPStoreStreetAdapter(Context context, StoreStreetListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * A null argument becomes an empty list, so the adapter clears its rows rather than keeping
     * the old ones; a non-null list is kept by reference, so later changes to it show only after
     * another notify call.
     */
    public void updateData(List<SPStore> lst) {
        if (lst == null) {
            mStoreLst = new ArrayList<>();
        } else {
            mStoreLst = lst;
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up every row view once. The logo, name and both follow buttons start with the adapter
     * as click listener, and onBindViewHolder later replaces the follow buttons' listeners with
     * per-store ones.
     */
    class StreetViewHolder extends RecyclerView.ViewHolder {

        ImageView storeLogoImgv;
        Button attentionBtn;
        Button unattentionBtn;
        TextView attentionCount ;
        TextView storeNameTxtv;
        TextView ownShopTxtv;
        TextView serviceScoreTxtv;
        TextView descriptionScoreTxtv;
        TextView expressScoreTxtv;
        TextView distanceTxtv;
        TextView recommandEmptyTxtv;
        ConvenientBanner recommandCbanner;

        StreetViewHolder(View itemView) {
            super(itemView);
            storeLogoImgv = (ImageView) itemView.findViewById(R.id.store_logo_imgv);
            attentionBtn = (Button) itemView.findViewById(R.id.attention_dhbtn);
            unattentionBtn = (Button) itemView.findViewById(R.id.unattention_dhbtn);
            attentionCount = (TextView) itemView.findViewById(R.id.attention_txtv);
            storeNameTxtv = (TextView) itemView.findViewById(R.id.store_name_txtv);
            ownShopTxtv = (TextView) itemView.findViewById(R.id.own_shop_txtv);
            serviceScoreTxtv = (TextView) itemView.findViewById(R.id.service_score_txtv);
            descriptionScoreTxtv = (TextView) itemView.findViewById(R.id.description_score_txtv);
            expressScoreTxtv = (TextView) itemView.findViewById(R.id.express_score_txtv);
            distanceTxtv = (TextView) itemView.findViewById(R.id.distance_txtv);
            recommandEmptyTxtv = (TextView) itemView.findViewById(R.id.recommand_empty_txtv);
            recommandCbanner = (ConvenientBanner) itemView.findViewById(R.id.street_recommand_cbanner);
            storeLogoImgv.setOnClickListener(SPStoreStreetAdapter.this);
            storeNameTxtv.setOnClickListener(SPStoreStreetAdapter.this);
            attentionBtn.setOnClickListener(SPStoreStreetAdapter.this);
            unattentionBtn.setOnClickListener(SPStoreStreetAdapter.this);
        }
    }

    @Override
    public StreetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_street_item, parent, false);
        return new StreetViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StreetViewHolder holder, int position) {
        // The follow callbacks below capture this same SPStore, so their setIsCollect updates
        // survive the row being recycled and rebound.
        final SPStore store = mStoreLst.get(position);

        GlideHelper.setImageView(mContext, SPUtils.getImageUrl(store.getStore_avatar()), holder.storeLogoImgv);

        String storeName = SPStringUtils.isEmpty(store.getStoreName()) ? "店铺名称异常" : store.getStoreName();

        // The store id goes into the name view's plain tag and into the logo's tag under
        // R.id.tag_index; onClick reads each back from the same slot.
        holder.storeNameTxtv.setTag(store.getStoreId());
        holder.storeLogoImgv.setTag(R.id.tag_index, store.getStoreId());
        holder.storeNameTxtv.setText("卖家:" + storeName);

        holder.attentionCount.setText("已有"+store.getStoreCollect()+"人关注");

        // Each label prefix plus score goes through getSpanStr, which colors from the fifth
        // character on.
        SpannableString descriptionScore = getSpanStr("宝贝描述:" + store.getDesccredit());
        SpannableString serviceScore = getSpanStr("卖家服务:" + store.getServicecredit());
        SpannableString expressScore = getSpanStr("物流服务:" + store.getDeliverycredit());

        holder.descriptionScoreTxtv.setText(descriptionScore);
        holder.serviceScoreTxtv.setText(serviceScore);
        holder.expressScoreTxtv.setText(expressScore);

        holder.distanceTxtv.setText(store.getDistance() + "Km");

        final List<SPProduct> recommandLst = store.getStoreProducts();

        //自营店小图标
        if (store.getIsOwnShop() == 1) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size; the else branch clears the icon that a recycled row may still
            // carry from an own shop.
            Drawable drawableLeft = mContext.getResources().getDrawable(R.drawable.icon_own_shop);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            holder.storeNameTxtv.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            holder.storeNameTxtv.setCompoundDrawables(null, null, null, null);
        }

        //店铺推荐商品
        if (recommandLst == null || recommandLst.size() < 1) {
            // Both views get an explicit visibility in either branch because a recycled row may
            // come from a store with the opposite case; a null or empty product list shows the
            // empty text instead of the banner.
            holder.recommandEmptyTxtv.setVisibility(View.VISIBLE);
            holder.recommandCbanner.setVisibility(View.GONE);
        } else {
            holder.recommandEmptyTxtv.setVisibility(View.GONE);
            holder.recommandCbanner.setVisibility(View.VISIBLE);
            setRecommendGoods(holder.recommandCbanner, store.getStoreProducts());
        }

        //如果已收藏，显示取消收藏按钮
        if (store.getIsCollect() == 1) {
            // Only isCollect == 1 counts as followed; any other value shows the follow button.
            holder.attentionBtn.setVisibility(View.GONE);
            holder.unattentionBtn.setVisibility(View.VISIBLE);
        } else {
            holder.attentionBtn.setVisibility(View.VISIBLE);
            holder.unattentionBtn.setVisibility(View.GONE);
        }

        //收藏店铺
        holder.attentionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow and unfollow both send collectOrCancelStoreWithID with just the store id;
                // on success this handler switches the local flag and button visibility to the
                // followed state.
                SPStoreRequest.collectOrCancelStoreWithID(store.getStoreId(), new SPSuccessListener() {
                    @Override
                    public void onRespone(String successString, Object info) {
                        store.setIsCollect(1);
                        holder.attentionBtn.setVisibility(View.GONE);
                        holder.unattentionBtn.setVisibility(View.VISIBLE);
                        CustomToast.getToast().ToastShow(mContext, successString, R.drawable.success);
                    }
                }, new SPFailuredListener() {
                    @Override
                    public void onRespone(String failuredString, int errorCode) {
                        // An expired token sends the user to login through the listener and shows
                        // no failure toast.
                        if (SPUtils.isTokenExpire(errorCode)) {
                            mListener.onToLogin();
                            return;
                        }
                        CustomToast.getToast().ToastShow(mContext, failuredString, R.drawable.fail);
                    }
                });
            }
        });

        //取消收藏店铺
        holder.unattentionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same request the follow button sends; success here marks the store
                // as not followed.
                SPStoreRequest.collectOrCancelStoreWithID(store.getStoreId(), new SPSuccessListener() {
                    @Override
                    public void onRespone(String successString, Object info) {
                        store.setIsCollect(0);
                        holder.attentionBtn.setVisibility(View.VISIBLE);
                        holder.unattentionBtn.setVisibility(View.GONE);
                        CustomToast.getToast().ToastShow(mContext, successString, R.drawable.success);
                    }
                }, new SPFailuredListener() {
                    @Override
                    public void onRespone(String failuredString, int errorCode) {
                        if (SPUtils.isTokenExpire(errorCode)) {
                            mListener.onToLogin();
                            return;
                        }
                        CustomToast.getToast().ToastShow(mContext, failuredString, R.drawable.fail);
                    }
                });
            }
        });
    }

    /**
     * Colors from index 4 to the end with light_red. With the five-character prefixes built above,
     * "宝贝描述:4.8" has length 8, so the span covers indexes 4 to 7, that is ":4.8". A string shorter
     * than 4 characters would make setSpan throw.
     */
    private SpannableString getSpanStr(String str) {
        SpannableString spanStr = new SpannableString(str);
        spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_red)), 4, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 给推荐商品轮播设置数据
     */
    private void setRecommendGoods(ConvenientBanner convenientBanner, final List<SPProduct> datas) {
        // handleRecommendGoods groups the products into pages, one inner list per banner page; a
        // tapped page is looked up in this same list.
        final List<List<SPProduct>> goodsPageLst = SPShopUtils.handleRecommendGoods(datas);

        // With exactly one page, manual swiping and looping are turned off; any other page count
        // leaves both on.
        convenientBanner.setManualPageable(goodsPageLst.size() == 1 ? false : true);
        convenientBanner.setCanLoop(goodsPageLst.size() == 1 ? false : true);

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the page list; a tap on a page opens its first product.
                SPProduct recommendModel = goodsPageLst.get(position).get(0);
                if (mListener != null) {
                    mListener.onProductClick(recommendModel.getGoodsID());
                }
            }
        });
        // cbanner 返回的对象
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                // A fresh ItemRecommendAdapter holder is created for each banner page.
                return new ItemRecommendAdapter();
            }
        }, goodsPageLst);

    }

    @Override
    public int getItemCount() {
        if (mStoreLst == null) {
            return 0;
        }
        return mStoreLst.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        // Only the logo and name ids are handled here; clicks on the follow buttons go to the
        // listeners set in onBindViewHolder.
        switch (v.getId()) {
            //进入店铺
            case R.id.store_name_txtv:
                // The tag must hold an Integer, as set in onBindViewHolder, or the cast throws.
                mListener.onEnterStoreClick((Integer) v.getTag());
                break;
            //进入店铺
            case R.id.store_logo_imgv:
                mListener.onEnterStoreClick((Integer) v.getTag(R.id.tag_index));
                break;
        }
    }

    /**
     * Implemented by the host screen. Product clicks give a goods id string, store entry gives an
     * int store id, and onToLogin follows an expired-token error.
     */
    public interface StoreStreetListener {
        //商品跳转
        void onProductClick(String productID);

        //去登录
        void onToLogin();

        //进入店铺
        void onEnterStoreClick(int storeID);
    }

}
