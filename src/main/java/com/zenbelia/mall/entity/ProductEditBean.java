/*
 * Holds the data used to prefill a product edit form: the product's current values in Goods, the
 * choices for each of the three category levels, the brand names, and images already uploaded.
 * Goods stores each chosen category as an int, while cat_id1 to cat_id3 here hold
 * SpinnerIdNameBean choices. A current selection can therefore be found by comparing each choice's
 * getId with the matching Goods value. Apart from the image URL, everything is read-only once
 * loaded.
 */
package com.zenbelia.mall.entity;

import com.zenbelia.mall.entity.homelocalshop.SpinnerIdNameBean;

import java.util.List;

/**
 * 编辑商品时的原数据
 */
public class ProductEditBean {

    /**
     * The product's saved values, used as the starting state of the form.
     */
    private Goods goods;
    /**
     * 三级分类各自的可选项：一级分类全部，二、三级为已选上级的子分类
     */
    private List<SpinnerIdNameBean> cat_id1;
    private List<SpinnerIdNameBean> cat_id2;
    private List<SpinnerIdNameBean> cat_id3;
    /**
     * Brands are plain names, and Goods.brand_name holds the current brand as text too, so
     * matching is by string, not by id.
     */
    private List<String> brandList;
    private List<GoodsImages> goods_images;

    public Goods getGoods() {
        return goods;
    }

    public List<SpinnerIdNameBean> getCat_id1() {
        return cat_id1;
    }

    public List<SpinnerIdNameBean> getCat_id2() {
        return cat_id2;
    }

    public List<SpinnerIdNameBean> getCat_id3() {
        return cat_id3;
    }

    public List<String> getBrandList() {
        return brandList;
    }

    public List<GoodsImages> getGoods_images() {
        return goods_images;
    }

    /**
     * The product as saved. The three category levels are held as ints that match the getId of the
     * outer choice lists.
     */
    public static class Goods {
        private String goods_name;
        private int cat_id1;
        private int cat_id2;
        private int cat_id3;
        /**
         * shop_price, vip_zhe and the three level prices are strings, so parse them before any
         * arithmetic or comparison.
         */
        private String shop_price;
        private String vip_zhe;
        private String brand_name;
        /**
         * give_vip and is_proxy are int flags rather than booleans, so test them against a number.
         */
        private int give_vip;
        /**
         * 是否有代理价（批发价）
         */
        private int is_proxy;
        /**
         * One price per level, all kept as text like shop_price.
         */
        private String level1_price;
        private String level2_price;
        private String level3_price;
        /**
         * Holds the product description as a single string.
         */
        private String goods_content;
        /**
         * The main image address, separate from the gallery held in goods_images.
         */
        private String original_img;

        public String getGoods_name() {
            return goods_name;
        }

        public int getCat_id1() {
            return cat_id1;
        }

        public int getCat_id2() {
            return cat_id2;
        }

        public int getCat_id3() {
            return cat_id3;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getVip_zhe() {
            return vip_zhe;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public int getGive_vip() {
            return give_vip;
        }

        public int getIs_proxy() {
            return is_proxy;
        }

        public String getLevel1_price() {
            return level1_price;
        }

        public String getLevel2_price() {
            return level2_price;
        }

        public String getLevel3_price() {
            return level3_price;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public String getOriginal_img() {
            return original_img;
        }
    }

    /**
     * 已上传的商品图片
     */
    public static class GoodsImages {
        /**
         * img_id stays fixed, while image_url has a setter, so an image's address can be replaced
         * and the image is still identified by its id.
         */
        private int img_id;
        private String image_url;

        public int getImg_id() {
            return img_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
