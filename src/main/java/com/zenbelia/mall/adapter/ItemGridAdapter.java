/*
 * Home menu grid, where each cell shows the item's text and its drawable resource.
 */
package com.zenbelia.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.ItemMenuBean;

import java.util.List;

/**
 * 首页菜单格子
 */
public class ItemGridAdapter extends BaseQuickAdapter<ItemMenuBean, BaseViewHolder> {

    public ItemGridAdapter(List<ItemMenuBean> data) {
        super(R.layout.item_menu_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMenuBean item) {
        // getImg() is applied as a drawable resource id, so each menu item must carry a valid one.
        helper.setText(R.id.item_menu_txtv, item.getContent());
        ((ImageView) helper.getView(R.id.item_menu_img)).setImageResource(item.getImg());
    }
}
