package com.zenbelia.mall.entity;

/**
 * 编辑商品时的原数据
 */
public class ProductEditBean {

    /**
     * 已上传的商品图片
     */
    public static class GoodsImages {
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
