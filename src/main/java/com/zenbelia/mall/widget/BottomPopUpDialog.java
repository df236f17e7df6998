/*
 * A bottom-sheet DialogFragment for choosing a product's specs and quantity before it goes to the
 * cart. Builder fills product, price, listener and dismiss flag on a new instance. onCreateView
 * draws one radio group per spec group and wires the minus, plus and confirm buttons. Each spec or
 * count change refreshes the labels and broadcasts the selection and count through the host
 * activity; setPrice and setCount are how the matching price and stock come back in. Confirm turns
 * the selected spec ids into an item id, calls the cart API, and reports success or failure
 * through the listener.
 */
package com.zenbelia.mall.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.shop.SPProductDetailActivity;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.entity.SerializableMap;
import com.zenbelia.mall.global.SPShopCartManager;
import com.zenbelia.mall.model.SPProduct;
import com.zenbelia.mall.model.shop.SPProductSpec;
import com.zenbelia.mall.net.ApiClient;
import com.zenbelia.mall.utils.SPShopUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 商品详情底部弹框：选择规格与数量，每次改变都发出 spec_change 广播；确定按钮加入购物车，
 * tag 为 "1"（立即购买）时加入后打开购物车。提示信息交给 BottomPopDialogOnClickListener。
 */
public class BottomPopUpDialog extends DialogFragment {

    public interface BottomPopDialogOnClickListener {
        void onDialogClick(String value);
    }

    /**
     * Set only through Builder, before the dialog is shown; activity supplies the spec price map
     * and sends the broadcasts.
     */
    private SPProductDetailActivity activity;
    private SPProduct product;
    private String price;
    /**
     * Stock of the current combination; it stays 0 until setCount is called, and while it is 0 the
     * plus button does nothing.
     */
    private int storeCount;
    /**
     * Chosen quantity; starts at 1, and the minus button never takes it below 1.
     */
    private int count = 1;
    /**
     * When true, a successful add closes the dialog.
     */
    private boolean callBackDismiss;
    private BottomPopDialogOnClickListener listener;
    /**
     * Spec group name to selected item id; only groups the user has tapped have an entry.
     */
    private final HashMap<String, String> selectSpecMap = new HashMap<>();

    private TextView priceTxtv;
    private TextView storeTxtv;
    private TextView countTxtv;

    public static class Builder {
        /**
         * Each Builder wraps exactly one dialog, so calling create twice returns the same object.
         */
        private final BottomPopUpDialog dialog = new BottomPopUpDialog();

        public Builder setDialogData(SPProductDetailActivity activity, SPProduct product, String price) {
            dialog.activity = activity;
            dialog.product = product;
            dialog.price = price;
            return this;
        }

        public Builder setCallBackDismiss(boolean callBackDismiss) {
            dialog.callBackDismiss = callBackDismiss;
            return this;
        }

        public Builder setItemOnListener(BottomPopDialogOnClickListener listener) {
            dialog.listener = listener;
            return this;
        }

        public BottomPopUpDialog create() {
            return dialog;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, which happens after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_bottom_pop_up, container, false);
        priceTxtv = (TextView) view.findViewById(R.id.pop_price_txtv);
        storeTxtv = (TextView) view.findViewById(R.id.pop_store_txtv);
        countTxtv = (TextView) view.findViewById(R.id.pop_count_txtv);
        LinearLayout specLayout = (LinearLayout) view.findViewById(R.id.pop_spec_layout);
        // product must be set by the Builder first, or this line throws NullPointerException;
        // groups appear in the map's iteration order.
        Map<String, List<SPProductSpec>> specGroups = product.getSpecGroupMap();
        if (specGroups != null) {
            for (final Map.Entry<String, List<SPProductSpec>> group : specGroups.entrySet()) {
                TextView name = new TextView(getContext());
                name.setText(group.getKey());
                specLayout.addView(name);
                // A RadioGroup keeps its buttons mutually exclusive, so at most one item per group
                // is checked.
                RadioGroup radioGroup = new RadioGroup(getContext());
                radioGroup.setOrientation(RadioGroup.HORIZONTAL);
                for (final SPProductSpec spec : group.getValue()) {
                    RadioButton button = new RadioButton(getContext());
                    button.setText(spec.getItem());
                    // Checks the button whose id is already stored for this group: on first show
                    // the map is empty, so none start checked; if the view is built again, earlier
                    // picks are restored.
                    button.setChecked(spec.getItemID().equals(selectSpecMap.get(group.getKey())));
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Overwrites the group's previous pick, so the map holds at most one
                            // id per group.
                            selectSpecMap.put(group.getKey(), spec.getItemID());
                            sendSpecChange();
                        }
                    });
                    radioGroup.addView(button);
                }
                specLayout.addView(radioGroup);
            }
        }
        view.findViewById(R.id.pop_minus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count > 1) {
                    count--;
                    sendSpecChange();
                }
            }
        });
        view.findViewById(R.id.pop_plus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capped by stock: with storeCount 5 the count stops at 5.
                if (count < storeCount) {
                    count++;
                    sendSpecChange();
                }
            }
        });
        Button confirm = (Button) view.findViewById(R.id.pop_confirm_btn);
        // The tag passed to show picks the mode: "1" means buy now, and any other tag or none
        // means add to cart.
        confirm.setText("1".equals(getTag()) ? "立即购买" : "加入购物车");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCart();
            }
        });
        // Fills the labels from the Builder's price and the current stock and count now that the
        // views exist.
        refresh();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, once the dialog window exists: full width, height wrapped to its
        // content, pinned to the bottom.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPrice(String price) {
        this.price = price;
        // May be called before onCreateView; the value is then kept and appears once the view is
        // built.
        refresh();
    }

    /**
     * 当前规格的库存
     */
    public void setCount(int storeCount) {
        this.storeCount = storeCount;
        refresh();
    }

    private void refresh() {
        // The views exist only after onCreateView; until then the setters just store values.
        if (priceTxtv == null) {
            return;
        }
        priceTxtv.setText("¥" + price);
        storeTxtv.setText("库存：" + storeCount);
        countTxtv.setText(String.valueOf(count));
    }

    private void sendSpecChange() {
        refresh();
        SerializableMap map = new SerializableMap();
        // A copy is sent, so later taps do not change a map that a receiver already holds.
        map.setMap(new HashMap<>(selectSpecMap));
        // Receivers match this exact action string; the extras are spec, a SerializableMap from
        // group to item id, and count.
        Intent intent = new Intent("com.tpshop.mall.spec_change");
        intent.putExtra("spec", map);
        intent.putExtra("count", count);
        // Sent through the activity, so activity must have been set by the Builder.
        activity.sendBroadcast(intent);
    }

    private void addCart() {
        // The key comes from the picked item ids sorted as numbers, so picks 12 and 3 give "3_12";
        // when the activity's spec price map has no matching entry, itemId is 0.
        int itemId = SPShopUtils.getItemId(SPShopUtils.getPriceModelkey(selectSpecMap.values()), activity.getSpecPriceMap());
        // Declared final so the anonymous callback can read it.
        final boolean buyNow = "1".equals(getTag());
        ApiClient.apiList.shopCartGoodsOperation(product.getGoodsID(), itemId, count, 0).enqueue(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // result holds the new cart count; it is stored before the cart-change broadcast
                // so receivers read the updated number.
                SPShopCartManager.getInstance(activity).setShopCount(response.body().getResult().getAsInt());
                activity.sendBroadcast(new Intent("com.tpshop.mall.shoprcart_change"));
                // listener is called without a null check, so the Builder must set it.
                listener.onDialogClick(response.body().getMsg());
                // isAdded skips dismiss when the fragment is no longer attached, since the
                // response can arrive after the dialog was closed.
                if (callBackDismiss && isAdded()) {
                    dismiss();
                }
                // The cart opens only after a successful add; a failed add never opens it.
                if (buyNow) {
                    SPShopCartManager.goToShopCart(activity);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Failure only reports the message: the dialog stays open and the stored cart
                // count is left unchanged.
                listener.onDialogClick(msg);
            }
        });
    }
}
