/*
 * Turns the selections made in a pop-up filter tab bar into display text and request parameters
 * for the local-shop list. A single-level pick maps to one "distance" entry. Multi-level picks map
 * each option group's param to the key of its chosen item. The ID and second-level methods return
 * null.
 */
package com.zenbelia.mall.function.homefragmentlocalshop;

import com.ccj.poptabview.PopsTabUtils;
import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.loader.ResultLoader;
import com.zenbelia.mall.entity.homelocalshop.HomeFilterItemBean;
import com.zenbelia.mall.entity.homelocalshop.HomeLocalShopOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocalShopResultLoaderImp implements ResultLoader<String> {

    @Override
    public String getResultParamsIds(List<BaseFilterTabBean> tabBeanList, int currentTabPosition) {
        return null;
    }

    @Override
    public String getResultShowValues(List<BaseFilterTabBean> tabBeanList, int currentTabPosition) {
        // Joins every tab name with a trailing comma, e.g. tabs A and B build "A,B," before the
        // builder is handed to PopsTabUtils.builderToString.
        StringBuilder sbFir = new StringBuilder();
        for (int i = 0; i < tabBeanList.size(); i++) {
            sbFir.append((tabBeanList.get(i)).getTab_name()+",");
        }
        return PopsTabUtils.builderToString(sbFir);
    }

    /**
     * 一级分类数据
     */
    @Override
    public Map getSingleResult2Map(List<BaseFilterTabBean> tabBeanList) {
        Map sMap=new HashMap();

        // Every item writes the same "distance" key, so with several items the last one's key is
        // the value kept; a null or empty list stores the literal string "null".
        if (null != tabBeanList && tabBeanList.size() != 0) {
            for (int i = 0; i < tabBeanList.size(); i++) {
                String pCate = ((HomeFilterItemBean) tabBeanList.get(i)).getKey();
                sMap.put("distance", pCate);
            }
        } else {
            sMap.put("distance", "null");
        }
        return sMap;
    }

    @Override
    public String getSecondResultShowValues(List<BaseFilterTabBean> tabBeanList, int currentTabPosition) {
        return null;
    }

    @Override
    public String getSecondResultParamsIds(List<BaseFilterTabBean> tabBeanList, int currentTabPosition) {
        return null;
    }


    /**
     * 将数据封装成map
     */
    @Override
    public Map getMultiResult2Map(Map<Integer, ArrayList<Integer>> mutliResult,
        List<BaseFilterTabBean> tabBeanList) {
        Map<String, String> multiMap = new HashMap<>();
        // No selection yields an empty map rather than null.
        if (mutliResult.isEmpty()) {
            return multiMap;
        }
            Iterator<Map.Entry<Integer, ArrayList<Integer>>> it = mutliResult.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, ArrayList<Integer>> entry = it.next();
                // Each entry key is an option group's index in tabBeanList, and its value lists
                // chosen item indexes in that group; empty lists are skipped and only the first
                // index is used, e.g. {1:[2]} maps group 1's param to the key of its third item.
                HomeLocalShopOption fitter_options = (HomeLocalShopOption) tabBeanList.get(entry.getKey());
                if (entry.getValue() != null && entry.getValue().size() > 0) {
                    List<HomeFilterItemBean> mItems=fitter_options.getList();
                    HomeFilterItemBean option =mItems.get(entry.getValue().get(0));
                    multiMap.put(fitter_options.getParam(), option.getKey());
                }
            }
        return multiMap;
    }


}
