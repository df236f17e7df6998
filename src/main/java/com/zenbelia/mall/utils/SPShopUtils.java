/*
 * Helpers for the product page: splitting recommended products into pages of three, building the
 * key that names a spec combination, and looking up item id, spec name, stock and price for that
 * key in a map of SPSpecPriceModel. Every lookup treats a null map or a missing key as absent and
 * returns 0 or "" instead of throwing.
 */
package com.zenbelia.mall.utils;

import com.zenbelia.mall.model.SPProduct;
import com.zenbelia.mall.model.SPSpecPriceModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 商品规格与推荐商品的工具方法
 */
public class SPShopUtils {

    /**
     * 推荐商品每页的个数
     */
    private static final int RECOMMEND_PAGE_SIZE = 3;

    /**
     * 推荐商品按页分组，每页最多 3 个
     */
    public static List<List<SPProduct>> handleRecommendGoods(List<SPProduct> products) {
        // Returns an empty list, not null, when the input is null.
        List<List<SPProduct>> pages = new ArrayList<>();
        if (products == null) {
            return pages;
        }
        // Seven products give the pages [0,3), [3,6) and [6,7); min clamps the last page to the
        // list's end.
        for (int i = 0; i < products.size(); i += RECOMMEND_PAGE_SIZE) {
            // Each page is copied out of the subList view, so pages stay valid if the source list
            // changes later.
            pages.add(new ArrayList<>(products.subList(i, Math.min(i + RECOMMEND_PAGE_SIZE, products.size()))));
        }
        return pages;
    }

    /**
     * 所选规格项 id 从小到大以 "_" 连接，即规格价格的 key
     */
    public static String getPriceModelkey(Collection<String> specIds) {
        // The copy means sorting leaves the caller's collection untouched.
        List<String> ids = new ArrayList<>(specIds);
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Ids sort as numbers, not text: ids 12 and 3 give "3_12", where string order
                // would give "12_3". Any id that is not a decimal long makes parseLong throw
                // NumberFormatException.
                return Long.compare(Long.parseLong(a), Long.parseLong(b));
            }
        });
        StringBuilder key = new StringBuilder();
        for (String id : ids) {
            // The separator goes only between ids, so an empty collection gives "" and a single id
            // gives just that id.
            if (key.length() > 0) {
                key.append("_");
            }
            key.append(id);
        }
        return key.toString();
    }

    /**
     * 规格组合对应的商品项 id；没有该组合时为 0
     */
    public static int getItemId(String key, Map<String, SPSpecPriceModel> specPriceMap) {
        SPSpecPriceModel model = specPriceMap == null ? null : specPriceMap.get(key);
        // Also 0 when the map itself is null.
        return model == null ? 0 : model.getItemID();
    }

    /**
     * Returns the combination's readable spec name, or "" when the map, the entry or its name is
     * missing.
     */
    public static String getGoodsSpec(String key, Map<String, SPSpecPriceModel> specPriceMap) {
        SPSpecPriceModel model = specPriceMap == null ? null : specPriceMap.get(key);
        return model == null || model.getKeyName() == null ? "" : model.getKeyName();
    }

    public static int getShopStoreCount(String key, Map<String, SPSpecPriceModel> specPriceMap) {
        SPSpecPriceModel model = specPriceMap == null ? null : specPriceMap.get(key);
        // Stock for the combination, or 0 when the map or entry is missing.
        return model == null ? 0 : model.getStoreCount();
    }

    /**
     * 规格组合的价格；没有时为 ""
     */
    public static String getShopprice(String key, Map<String, SPSpecPriceModel> specPriceMap) {
        SPSpecPriceModel model = specPriceMap == null ? null : specPriceMap.get(key);
        return model == null || model.getPrice() == null ? "" : model.getPrice();
    }
}
