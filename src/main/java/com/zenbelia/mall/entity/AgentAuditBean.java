/*
 * Holds the agent audit reply: the applicant's info and a list of level strings. Fields are named
 * after the reply's keys, so anything the reply omits reads as null or 0.
 */
package com.zenbelia.mall.entity;

import java.util.List;

/**
 * 代理商审核详情（api/mystore/examine）：申请信息和可选的代理等级
 */
public class AgentAuditBean {

    private InfoBean info;
    private List<String> level;

    public InfoBean getInfo() {
        return info;
    }

    public List<String> getLevel() {
        return level;
    }

    public static class InfoBean {
        /**
         * 0 待审核，1 审核通过
         */
        private int status;
        /**
         * Text and the add time stay as strings as sent; nothing is parsed here.
         */
        private String store_avatar;
        private String saler_store_name;
        private String add_time;
        private String mobile;
        private String apply_mark;
        /**
         * An int, unlike the string list in the outer level field; it is returned without
         * conversion.
         */
        private int level;

        public int getStatus() {
            return status;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getSaler_store_name() {
            return saler_store_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getMobile() {
            return mobile;
        }

        public String getApply_mark() {
            return apply_mark;
        }

        public int getLevel() {
            return level;
        }
    }
}
