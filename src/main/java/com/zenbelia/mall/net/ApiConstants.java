/*
 * Holds result codes, data-source types and URL strings for the API. sChooseApi stores the host
 * fragment for a data-source type in BASE_API_HOST and returns it with an https prefix. getApiHost
 * and the methods built on it read that stored value, so they depend on sChooseApi having run. The
 * getRequestUrl overloads join relative paths.
 */
package com.zenbelia.mall.net;

/**
 * Api 类
 */

public class ApiConstants {
    private static final String TAG = "ApiConstants";


    public static final int REQUEST_SUCCESS = 1;
    public static final int REQUEST_ERROR = -1;
    public static final int REQUEST_FAIL = -2;
    /**
     * These are the cases sChooseApi matches; ApiClient.init passes the configuration's
     * data-source type.
     */
    public static final int DATA_SOURCE_TYPE_DEV = 1;
    public static final int DATA_SOURCE_TYPE_TEST = 2;
    public static final int DATA_SOURCE_TYPE_ONLINE = 3;
    /**
     * Each fragment starts with :// and ends with a slash, so adding a scheme gives a full base
     * URL ending in /.
     */
    private static final String DEV_HOST = "://apim.shopdemo.example/";
    private static final String TEST_HOST = "://192.168.16.103/";
    private static final String ONLINE_HOST = "://www.mall.example/";
    /**
     * Stays null until sChooseApi matches one of the three types. An unmatched type leaves the
     * previous value in place.
     */
    private static String BASE_API_HOST;
    /**
     * Labels the chosen environment as DEV, TEST or ONLINE. Only sChooseApi sets it.
     */
    public static String API_NAME;

    public static String getApiHost() {
        return "https" + BASE_API_HOST;
    }

    public static String getOldApiHost() {
        return getApiHost().substring(0, getApiHost().length() - 1);
    }

    /**
     * Ends with m=, so the caller supplies the module value, as the three-argument getRequestUrl
     * does.
     */
    public static String getApiHostPrefix() {
        return getApiHost() + "index.php?m=";
    }

    public static String sChooseApi(int dataSourceType) {
        switch (dataSourceType) {
            case DATA_SOURCE_TYPE_DEV:
                BASE_API_HOST = DEV_HOST;
                API_NAME = "DEV";
                break;
            case DATA_SOURCE_TYPE_TEST:
                BASE_API_HOST = TEST_HOST;
                API_NAME = "TEST";
                break;
            case DATA_SOURCE_TYPE_ONLINE:
                BASE_API_HOST = ONLINE_HOST;
                API_NAME = "ONLINE";
                break;
            default:
                break;
        }
        return getApiHost();
    }

    public static final String ApiUrl = "index.php?m=api";

    //商业圈接口
    public final static String SHOP_URL = "index.php?m=Api&c=business&a=index";
    /**
     * Paths relative to the host, like ApiUrl, resolved against the Retrofit base URL that init
     * chose: they are built when the class loads, before sChooseApi sets BASE_API_HOST.
     */
    public final static String GuanZHU_URL = "index.php?m=Api&c=business&a=guanzhu";
    public final static String NEWS_URL = "index.php?m=api&c=business&a=newsshow";
    public final static String GuanZhu_Status_URL = "index.php?m=api&c=business&a=newsshowguan";
    public final static String PingLun_URL = "index.php?m=api&c=business&a=newsshowmsg";
    public final static String TUIZAN_URL = "index.php?m=api&c=business&a=newsshowtui";
    public final static String CONTENT_URL = "index.php?m=api&c=business&a=addmsg";
    public final static String DianZan_URL = "index.php?m=api&c=business&a=yesfabulous";
    public final static String GuanZhu_URL = "index.php?m=api&c=business&a=yesfollow";

    //商家新闻
    public final static String ShopNews_URL = "index.php?m=Api&c=business&a=store_index_news";

    //添加新闻
    public final static String FaBuNews_URL = "index.php?m=Api&c=business&a=app_addnews";
    public final static String DianNews_URL = "index.php?m=Api&c=business&a=store_index_user";


    /**
     * Filled with String.format, width and height as %d integers and the goods id as %s. For
     * example, 200, 200 and "15" give width=200&height=200&goods_id=15.
     */
    public final static String FLEXIBLE_THUMBNAIL = ApiConstants.BASE_API_HOST + "/index.php?m=Api&c=Goods&a=goodsThumImages&width=%d&height=%d&goods_id=%s";

    /**
     * 物流信息url地址
     */
    public static final String SHIPPING_URL = ApiConstants.BASE_API_HOST + "/api/User/express/order_id/%s.html";

    /**
     * 关于我们
     */
    public static final String URL_ABOUT_US = ApiConstants.BASE_API_HOST + "/index.php?m=api&c=user&a=about_us";


    /**
     * 商品地址
     */
    public static final String URL_GOODS_PROMOTE = ApiConstants.BASE_API_HOST + "/index.php?m=api&c=Activity&a=promote_goods&unique_id=unionid001";

    /**
     * 退货退款单列表url
     */
    public static final String URL_RETURN_LIST = ApiConstants.BASE_API_HOST + "/index.php?m=api&c=order&a=return_goods_index";

    /**
     * 退货退款详情url
     */
    public static final String URL_RETURN_DETAIL = ApiConstants.BASE_API_HOST + "/index.php?m=api&c=order&a=return_goods_info";

    /**
     * 账户流水url
     */
    public static final String URL_ACCOUNT_HOSTORY = ApiConstants.BASE_API_HOST + "/index.php?m=Api&c=User&a=account_list";

    /**
     * 积分流水url
     */
    public static final String URL_POINT_HISTORY = ApiConstants.BASE_API_HOST + "/index.php?m=Api&c=User&a=points_list";

    /**
     * 充值记录url
     */
    public static final String URL_RECHARGE_HISTORY = ApiConstants.BASE_API_HOST + "/index.php?m=Api&c=User&a=recharge_list";

    /**
     * 提现记录url
     */
    public static final String URL_WITHDRAW_HISTORY = ApiConstants.BASE_API_HOST + "/index.php?m=Api&c=User&a=withdrawals_list";

    /**
     * 商品详情url
     */
    public static final String URL_GOODS_DETAIL_CONTENT = ApiConstants.BASE_API_HOST + "/index.php?m=api&c=goods&a=goodsContent&id=%s";

    /**
     * 新手加盟协议
     */
    public static final String URL_NEWJOIN_AGREEMENT = ApiConstants.BASE_API_HOST + "/index.php?m=Api&c=Newjoin&a=agreement";

    /**
     * 获取请求路径
     *
     * @param requestHost 请求器
     * @param action      动作
     *
     * @return 相对请求路径
     */
    public static String getRequestUrl(String requestHost, String action) {
        // Returns a path relative to the host under ApiUrl. For example, getRequestUrl("user",
        // "login") gives index.php?m=api&c=user&a=login.
        return ApiUrl + "&c=" + requestHost + "&a=" + action;
    }

    public static String getRequestUrl(String m, String c, String a) {
        return getApiHostPrefix() + m + "&c=" + c + "&a=" + a;
    }
}
