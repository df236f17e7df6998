/*
 * Shows the online or offline shopping cart as a list, with a total line and an empty-state line.
 * newInstance stores the cart type in the arguments. initView reads it back, finds the views and
 * sets up an adapter over mGoods. Each time the page becomes visible, refreshData requests the
 * cart for that type and converts the result into ShopCartBean with Gson. It then replaces the
 * list contents in place and updates both text lines. It relies on initView having run before the
 * first visible change, because refreshData uses the adapter and text views.
 */
package com.zenbelia.mall.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.entity.ShopCartBean;
import com.zenbelia.mall.net.ApiClient;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 购物车：isOffline 为 0 是线上购物车，1 是线下购物车；每次显示时重新获取
 */
public class SPShopCartFragment extends BaseFragment {

    /**
     * Read from the arguments in initView, and sent with every cart request.
     */
    private int isOffline;
    /**
     * Final list shared with the adapter. It is refilled but never replaced, so the adapter always
     * sees current data.
     */
    private final List<ShopCartBean.CartGoods> mGoods = new ArrayList<>();
    private BaseQuickAdapter<ShopCartBean.CartGoods, BaseViewHolder> mAdapter;
    private TextView mTotalTxtv;
    private TextView mEmptyTxtv;

    public static SPShopCartFragment newInstance(int isOffline) {
        Bundle args = new Bundle();
        // Kept in the arguments, so it survives recreation of the fragment. initView reads it back
        // under the same key.
        args.putInt("isOffline", isOffline);
        SPShopCartFragment fragment = new SPShopCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void initView(View view) {
        // getArguments must be non-null here, which holds only when the fragment was built through
        // newInstance.
        isOffline = getArguments().getInt("isOffline");
        mTotalTxtv = (TextView) view.findViewById(R.id.cart_total_txtv);
        mEmptyTxtv = (TextView) view.findViewById(R.id.cart_empty_txtv);
        RecyclerView listv = (RecyclerView) view.findViewById(R.id.cart_listv);
        listv.setLayoutManager(new LinearLayoutManager(getActContext()));
        // The adapter binds each CartGoods row to item_shop_cart, reading straight from mGoods.
        mAdapter = new BaseQuickAdapter<ShopCartBean.CartGoods, BaseViewHolder>(R.layout.item_shop_cart, mGoods) {
            @Override
            protected void convert(BaseViewHolder helper, ShopCartBean.CartGoods item) {
                helper.setText(R.id.cart_goods_name_txtv, item.getGoods_name())
                        .setText(R.id.cart_goods_price_txtv, "¥" + item.getGoods_price() + " x" + item.getGoods_num());
                GlideHelper.setNetImageView(item.getOriginal_img(), (ImageView) helper.getView(R.id.cart_goods_img));
            }
        };
        listv.setAdapter(mAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Data is fetched on every visible change, so the cart refreshes each time the user
        // returns to it. Hiding the page fetches nothing.
        if (isVisible) {
            refreshData();
        }
    }

    private void refreshData() {
        // isOffline selects which cart the server returns.
        ApiClient.apiList.getShopCartList("", isOffline).enqueue(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // The raw result is converted to ShopCartBean before any field is read.
                ShopCartBean cart = GsonUtil.changeGsonToBean(response.body().getResult(), ShopCartBean.class);
                // Cleared first, so the server's list replaces the old items instead of appending
                // to them.
                mGoods.clear();
                mGoods.addAll(cart.getCart_list());
                mAdapter.notifyDataSetChanged();
                // The total is shown exactly as the server sends it, not summed from the items
                // here.
                mTotalTxtv.setText("合计：¥" + cart.getTotal_price());
                // The empty-state text is blank whenever at least one item is present.
                mEmptyTxtv.setText(mGoods.isEmpty() ? "购物车是空的" : "");
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure, the list and total are cleared and the failure message goes into the
                // empty-state view, so no stale cart stays on screen.
                mGoods.clear();
                mAdapter.notifyDataSetChanged();
                mTotalTxtv.setText("");
                mEmptyTxtv.setText(msg);
            }
        });
    }
}
