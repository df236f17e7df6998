/*
 * Holds one business post's detail reply: the header in DataBean, the follow flag, the body as
 * ordered ContentBean blocks and the comments as MsgdataBean items. Numeric flags stay raw ints,
 * so callers compare them with their own values.
 */
package com.zenbelia.mall.entity;

import java.util.List;

/**
 * 商机详情（Business/newsshow）
 */
public class CommercialDetailBean {

    private DataBean data;
    private int is_follow;  // 1 已关注
    private List<ContentBean> content;
    private List<MsgdataBean> msgdata;

    public DataBean getData() {
        return data;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public List<MsgdataBean> getMsgdata() {
        return msgdata;
    }

    /**
     * Post header: poster name and avatar, whether and which store posted it, the poster's user
     * id, the title and the add time as a string.
     */
    public static class DataBean {
        private String name;
        private int is_store;
        private int store_id;
        private int user_id;
        private String news_title;
        private String avatar;
        private String add_time;
        /**
         * Raw int flag from the reply, returned without conversion.
         */
        private int is_fabulous;

        public String getName() {
            return name;
        }

        public int getIs_store() {
            return is_store;
        }

        public int getStore_id() {
            return store_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAdd_time() {
            return add_time;
        }

        public int getIs_fabulous() {
            return is_fabulous;
        }
    }

    /**
     * 内容块：文字 + 图片
     */
    public static class ContentBean {
        /**
         * Unlike CommercialContentBean, this block has no local path field and no setters, so it
         * is only read.
         */
        private String imgs;
        private String version;

        public String getImgs() {
            return imgs;
        }

        public String getVersion() {
            return version;
        }
    }

    /**
     * 评论
     */
    public static class MsgdataBean {
        /**
         * The only nested type with setters, so code can fill a comment without a JSON reply.
         */
        private String content;
        private String store_avatar;
        private String store_name;
        private String time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public void setStore_avatar(String store_avatar) {
            this.store_avatar = store_avatar;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
