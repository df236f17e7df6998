/*
 * Holds a fixed app ID and web page URLs. Each URL is built from ApiConstants.getApiHost() once,
 * when the class is first initialized, so a host change made afterwards is not reflected in these
 * values.
 */
package com.zenbelia.mall.common;

import com.zenbelia.mall.net.ApiConstants;

/**
 * 常量：网页地址在首次使用时按已选的服务器生成
 */
public class SPMobileConstants {

    public static final String pluginWeixinAppid = "wx0000000000000000";

    public static final String URL_GOODS_PROMOTE = ApiConstants.getApiHost() + "index.php?m=api&c=Activity&a=promote_goods&unique_id=unionid001";

    public static final String URL_RETURN_LIST = ApiConstants.getApiHost() + "index.php?m=api&c=order&a=return_goods_index";

    public static final String URL_ACCOUNT_HOSTORY = ApiConstants.getApiHost() + "index.php?m=Api&c=User&a=account_list";

    public static final String URL_POINT_HISTORY = ApiConstants.getApiHost() + "index.php?m=Api&c=User&a=points_list";

    public static final String URL_RECHARGE_HISTORY = ApiConstants.getApiHost() + "index.php?m=Api&c=User&a=recharge_list";

    public static final String URL_WITHDRAW_HISTORY = ApiConstants.getApiHost() + "index.php?m=Api&c=User&a=withdrawals_list";

    /**
     * The %s placeholder must be filled, e.g. with String.format, before this URL is loaded.
     */
    public static final String URL_GOODS_DETAIL_CONTENT = ApiConstants.getApiHost() + "index.php?m=api&c=goods&a=goodsContent&id=%s";
}
