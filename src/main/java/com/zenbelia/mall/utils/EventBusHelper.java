/*
 * Posts app events on the default EventBus. Most events go out wrapped in an EventBusMessage built
 * from an action code and optional text, item id and position; locations go out as the raw
 * AMapLocation object.
 */
package com.zenbelia.mall.utils;

import com.amap.api.location.AMapLocation;
import com.zenbelia.mall.entity.EventBusMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Eventbus的帮助类
 */
public class EventBusHelper {
    private final static String TAG = EventBusHelper.class.getSimpleName();

    //商品详情页
    public static final int ACTION_START_PRODUCT_DETAIL = 1000;

    /**
     * Integer action codes carried by EventBusMessage; receivers tell events apart only by value,
     * so a new code must not reuse one already listed.
     */
    public static final int LOGIN_SUCCESS = 66;
    public static final int LOGIN_STATUS_ERROR = -99;
    public static final int RESPONSE_NULL = -11;//服务器Null的情况
    public static final int LOCATION_SUCCESS = 661;//定位成功
    public static final int UPDATA_MY_INFO_SUCCESS = 71;
    public static final int HAS_NEW_MESSAGE_UNREAD = 662;
    public static final int NO_MORE_DATA = 2004;// 刷新页面时没有数据的返回头

    public static final int TOP_UP_STORE_VIP_PAY = 11;

    /**
     * 发送事件消息
     */
    public static void sendEventBusMsg(int action, String message) {
        EventBusMessage eventMessage = new EventBusMessage(action, message);
        EventBus.getDefault().post(eventMessage);
    }
    /**
     * 发送事件消息
     */
    public static void sendEventBusMsg(int action, String message,long commodityId,int positionId) {
        EventBusMessage eventMessage = new EventBusMessage(action, message,commodityId,positionId);
        EventBus.getDefault().post(eventMessage);
    }

    public static void sendEventBusMsg(int messageCode){
        EventBusMessage eventMessage = new EventBusMessage(messageCode);
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * 发送事件消息
     */
    public static void sendEventBusMsg(String action) {
        EventBusMessage eventMessage = new EventBusMessage(action);
        EventBus.getDefault().post(eventMessage);
    }
    /**
     * The location is posted unwrapped, so only subscribers whose event type is AMapLocation
     * receive it, not those listening for EventBusMessage.
     */
    public static void sendEventBusLocation(AMapLocation location){
        EventBus.getDefault().post(location);
    }

}
