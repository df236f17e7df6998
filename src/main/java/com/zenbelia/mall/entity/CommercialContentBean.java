/*
 * One block of a business post, holding text, a server image path and a local file path. It is
 * Serializable so a list of blocks can travel in an Intent or Bundle between screens.
 */
package com.zenbelia.mall.entity;

import java.io.Serializable;

/**
 * 商机的一个内容块：文字、服务器图片路径，以及本地选取的图片（只在客户端用）
 */
public class CommercialContentBean implements Serializable {

    private String version; // 文字
    private String imgs;    // 服务器图片路径
    private String path;    // 本地图片

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
