/*
 * Holds the business home reply: category tabs as Cat id and name pairs, a post list, and the
 * count and pv totals as ints that read 0 when absent.
 */
package com.zenbelia.mall.entity;

import com.zenbelia.mall.model.BusinessResultBean;

import java.util.List;

/**
 * 商业圈首页：分类、商机列表、商机总数与浏览量（Business/index）
 */
public class CommercialHomeBean {

    private List<Cat> cat;
    private List<BusinessResultBean> list;
    private int count;
    private int pv;

    public List<Cat> getCat() {
        return cat;
    }

    public List<BusinessResultBean> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    public int getPv() {
        return pv;
    }

    public static class Cat {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
