/*
 * Receives JPush broadcasts, logs most of them, opens the message center when a pushed
 * notification is tapped, and turns custom messages into local system notifications. A custom
 * message is a JSON string with an integer "category" and a "data" object. The "data" object is
 * mapped to SPMessageListData. processNotification then uses the category, and for category 4 the
 * change type, to choose which activity the notification opens when tapped. Two static helpers
 * stand apart from this flow: one loads a Drawable from a URL, the other formats a bundle's extras
 * as text.
 */
package com.zenbelia.mall.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.soubao.tpshop.utils.SPJsonUtil;
import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.person.catipal.SPCapitalManageActivity_;
import com.zenbelia.mall.activity.person.user.SPMessageCenterActivity_;
import com.zenbelia.mall.activity.person.user.SPMessageNoticeFragmentActivity;
import com.zenbelia.mall.activity.shop.SPProductShowListActivity;
import com.zenbelia.mall.model.SPMessageListData;
import com.zenbelia.mall.utils.SMobileLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class jPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    /**
     * Dispatches on the action string. Only the custom-message action leads to a posted
     * notification, and only the opened action starts an activity. Most branches read the extras
     * bundle, so a missing bundle throws inside the try. Any failure from the called code also
     * lands in the catch.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                SMobileLog.e(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                SMobileLog.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // processNotification reads the same MESSAGE key from this bundle and parses it
                // itself.
                processNotification(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                SMobileLog.e(TAG, "[MyReceiver] 接收到推送下来的通知");
                // A received notification is only logged; no local notification is built for it.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                SMobileLog.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                SMobileLog.e(TAG, "[MyReceiver] 用户点击打开了通知");
                // Tapping a pushed notification opens the message center, with all push extras
                // copied onto the new intent.
                Intent mIntent = new Intent(context, SPMessageCenterActivity_.class);
                mIntent.putExtras(bundle);
                // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP
                // reuses a message center already in the task and finishes the activities above
                // it.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mIntent);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

                SMobileLog.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                SMobileLog.e(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                SMobileLog.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            // Exceptions are printed and swallowed, so a failing branch does not propagate out of
            // onReceive.
            e.printStackTrace();
        }

    }

    /**
     * Builds and posts one local notification from the extras bundle; the parameter named intent
     * is that bundle. Nothing is posted in several cases: the message is empty, it is not JSON, it
     * lacks an integer category or a data object, the category is negative, or mapping the data
     * yields null or throws.
     */
    private void processNotification(Context context, Bundle intent) {
        // 首先获得NotificationManager，它是管理Notification的
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        String msg= intent.getString("cn.jpush.android.MESSAGE");
        SPMessageListData jpushMessageData = null;
        // -1 means no usable category. It stays -1 when getInt throws for a missing or non-numeric
        // key, and the null model then ends the method.
        int category = -1;
        if(!ExampleUtil.isEmpty(msg)) {
            try {
                JSONObject json = new JSONObject(msg);
                category = json.getInt("category"); // 推送消息类型
                // A negative category skips mapping and leaves the model null. For example,
                // {"category":-1,"data":{}} posts nothing.
                if(category >= 0) {
                    jpushMessageData = SPJsonUtil.fromJsonToModel(json.getJSONObject("data"),SPMessageListData.class);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Every path below can rely on a non-null model and a category of at least 0.
        if(jpushMessageData==null) {
            return;
        }
        // The title doubles as the ticker text. Auto-cancel removes the notification once it is
        // tapped, and only vibration is taken from the system defaults, not sound or lights.
        notification.setContentTitle(jpushMessageData.getMessageDataTitle())
                .setContentText(jpushMessageData.getMessageDataDiscription())
                .setTicker(jpushMessageData.getMessageDataTitle())
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.appicon);

        // 点击消息列表调用Intent
        if(category == 2 && jpushMessageData.getMessageDataGoodsId() != null){ // 商品列表
            // 消息列表调用Intent
            Intent notifIntent = new Intent(context, SPProductShowListActivity.class);
            // Category 2 opens the product list only when a goods id is present; with a null id no
            // tap target is set.
            notifIntent.putExtra("goodsId",jpushMessageData.getMessageDataGoodsId()); // 传参数商品ID
            notifIntent.setAction(Intent.ACTION_MAIN);
            notifIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            notifIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // Every PendingIntent here uses request code 0 and FLAG_UPDATE_CURRENT. An intent
            // matching an earlier one (same component, action and categories; extras are not
            // compared) therefore reuses it, with its extras replaced by these.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setContentIntent(pendingIntent);
        }
        //零钱变动
        if(category == 4){
            // For category 4 the change type string picks the target: "1" and "2" open the capital
            // screen, and "3" opens the product list. A null or any other value leaves no tap
            // target. Each case passes the goods id extra, which may be null.
            String category_value = jpushMessageData.getMessageDataChangeType();
            if(category_value != null){
                switch (category_value) {
                    case "1":{
                        // 消息列表调用Intent
                        Intent notifIntent = new Intent(context, SPCapitalManageActivity_.class);
                        notifIntent.putExtra("goodsId",jpushMessageData.getMessageDataGoodsId()); // 传参数商品ID
                        notifIntent.setAction(Intent.ACTION_MAIN);
                        notifIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        notifIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notification.setContentIntent(pendingIntent);

                        break;
                    }
                    case "2":{
                        // 消息列表调用Intent
                        Intent notifIntent = new Intent(context, SPCapitalManageActivity_.class);
                        notifIntent.putExtra("goodsId",jpushMessageData.getMessageDataGoodsId()); // 传参数商品ID
                        notifIntent.setAction(Intent.ACTION_MAIN);
                        notifIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        notifIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notification.setContentIntent(pendingIntent);

                        break;
                    }
                    case "3":{
                        // 消息列表调用Intent
                        Intent notifIntent = new Intent(context, SPProductShowListActivity.class);
                        notifIntent.putExtra("goodsId",jpushMessageData.getMessageDataGoodsId()); // 传参数商品ID
                        notifIntent.setAction(Intent.ACTION_MAIN);
                        notifIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        notifIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notification.setContentIntent(pendingIntent);
                        break;
                    }
                }
            }
        }



        // Category 0 opens the notice screen and passes the category itself, always 0 here, as the
        // fragment index. Categories other than 0, 2 and 4 get no content intent at all.
        if(category == 0){
            // 消息列表调用Intent
            Intent notifIntent = new Intent(context, SPMessageNoticeFragmentActivity.class);
            notifIntent.putExtra("fragmentIndex",category); // 传参数
            notifIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            notifIntent.setAction(Intent.ACTION_MAIN);
            notifIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // 设置PendingIntent
            notification.setContentIntent(pendingIntent);
        }

        // The cover string is decoded as a local file path. decodeFile returns null when it cannot
        // read or decode it, and then no large icon is shown.
        if(jpushMessageData.getMessageDataCover() != null){
            notification.setLargeIcon(BitmapFactory.decodeFile(jpushMessageData.getMessageDataCover()));
        }
        // 通过builder.build()方法生成Notification对象,并发送通知,id=5270
        Notification notify = notification.build();
        // Every post uses the same fixed id, so a new push replaces the one still showing instead
        // of stacking beside it.
        notificationManager.notify(5270, notify);

    }

    /**
     * Fetches the URL's content on the calling thread and decodes it into a Drawable with source
     * name "src". A malformed URL or failed connection is printed and leaves the stream null
     * before decoding. When a stream was opened, it is closed after decoding.
     */
    public static Drawable loadImageFromUrl(String url) {
        URL imageUrl = null;
        InputStream stream = null;
        try {
            imageUrl = new URL(url);
            stream = (InputStream) imageUrl.getContent();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        Drawable drawable = Drawable.createFromStream(stream, "src");
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return drawable;
    }


    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each key becomes one line of the form "key:…, value:…". The notification id is read as
        // an int, the connection flag as a boolean, and the EXTRA JSON is expanded into one line
        // per inner key. Every other key is read as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA adds no lines and is only logged.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each line repeats the outer EXTRA key and shows the inner key and its
                        // optString value. For example, {"a":1} gives "key:cn.jpush.android.EXTRA,
                        // value: [a - 1]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed EXTRA fails in the constructor, so it adds no lines and the loop
                    // moves on to the next bundle key.
                    e.printStackTrace();
                    SMobileLog.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
