/*
 * Checks how push broadcasts become notifications and screens, reading the results through
 * Robolectric shadows. broadcast() sends an intent with the push action, the package category and
 * the message extra to the application, then idles the main looper so the receiver has run before
 * any assert. notified() cancels all notifications, sends a MESSAGE_RECEIVED broadcast and returns
 * the tap intent of notification 5270, or null if none was posted. Because of the cancel, each
 * call sees only the notification from its own message. The JSON's category and data fields pick
 * the target screen and its extras.
 */
package com.zenbelia.mall.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.common.SPCommonWebActivity;
import com.zenbelia.mall.activity.person.catipal.SPCapitalManageActivity_;
import com.zenbelia.mall.activity.person.user.SPMessageCenterActivity_;
import com.zenbelia.mall.activity.person.user.SPMessageNoticeFragmentActivity;
import com.zenbelia.mall.activity.shop.SPProductShowListActivity;
import com.zenbelia.mall.function.home.HomeScreen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class jPushReceiverTest {

    @ClassRule
    public static StubServer server = new StubServer();

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void broadcast(String action, String message) {
        // The action is the push prefix plus the given name, such as MESSAGE_RECEIVED. The message
        // extra may be null, as the last case below sends.
        Intent intent = new Intent("cn.jpush.android.intent." + action).addCategory("com.zenbelia.mall")
                .putExtra("cn.jpush.android.MESSAGE", message);
        app.sendBroadcast(intent);
        // Runs queued main-looper work, so the receiver has handled the broadcast before the
        // caller looks for results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The posted notification's tap target, after a custom message. */
    private Intent notified(String message) {
        // Cleared so a notification left by an earlier message cannot pass for this one's.
        manager.cancelAll();
        broadcast("MESSAGE_RECEIVED", message);
        // Every message category checked here is read from this same id.
        Notification notification = shadowOf(manager).getNotification(5270);
        // The saved intent is the one the PendingIntent was built from, so it names the screen a
        // tap would open.
        return notification == null ? null : shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void customMessagesPostANotificationOpeningTheirScreen() {
        Intent goods = notified("{\"category\":2,\"data\":{\"title\":\"新品上架\",\"description\":\"蓝牙耳机\",\"goods_id\":\"88\"}}");
        assertEquals(SPProductShowListActivity.class.getName(), goods.getComponent().getClassName());
        // The data's goods_id "88" must arrive as the goodsId extra.
        assertEquals("88", goods.getStringExtra("goodsId"));
        Notification notification = shadowOf(manager).getNotification(5270);
        assertEquals("新品上架", shadowOf(notification).getContentTitle().toString());
        assertEquals("蓝牙耳机", shadowOf(notification).getContentText().toString());

        // Category 4 branches on change_type: "2" opens the capital screen, while "3" on the next
        // line opens the product list.
        assertEquals(SPCapitalManageActivity_.class.getName(), notified("{\"category\":4,\"data\":{\"title\":\"余额变动\",\"change_type\":\"2\"}}").getComponent().getClassName());
        assertEquals(SPProductShowListActivity.class.getName(), notified("{\"category\":4,\"data\":{\"title\":\"返利\",\"change_type\":\"3\",\"goods_id\":\"9\"}}").getComponent().getClassName());
        Intent notice = notified("{\"category\":0,\"data\":{\"title\":\"系统通知\"}}");
        assertEquals(SPMessageNoticeFragmentActivity.class.getName(), notice.getComponent().getClassName());
        // The -1 default makes the check fail if the fragmentIndex extra is missing.
        assertEquals(0, notice.getIntExtra("fragmentIndex", -1));

        // no data, bad JSON or no message: nothing is posted
        assertNull(notified("{\"category\":2}"));
        assertNull(notified("not json"));
        assertNull(notified(null));
        // Nothing is active after the rejected messages, which also shows that notified() removed
        // the earlier posts.
        assertEquals(0, manager.getActiveNotifications().length);
    }

    @Test
    public void openedNotificationStartsTheMessageCentre() {
        // An opened notification needs no message body, and the message centre is started on the
        // application.
        broadcast("NOTIFICATION_OPENED", null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SPMessageCenterActivity_.class.getName(), started.getComponent().getClassName());
        // Building an activity from the started intent checks that the screen actually opens and
        // shows its title.
        assertEquals("消息中心", HomeScreen.text(Robolectric.buildActivity(SPMessageCenterActivity_.class, started).setup().get(), R.id.titlebar_title_txtv));
    }

    @Test
    public void balanceChangeOpensTheCapitalScreenAndItsHistoryPages() {
        // Logs in first so the capital screen can show this account's balance.
        HomeScreen.login("13800000001", "123456");
        Intent capital = notified("{\"category\":4,\"data\":{\"title\":\"余额变动\",\"change_type\":\"1\"}}");
        SPCapitalManageActivity_ activity = Robolectric.buildActivity(SPCapitalManageActivity_.class, capital).setup().get();
        assertEquals("余额：88.50", HomeScreen.text(activity, R.id.capital_balance_txtv));
        // The withdraw link opens the common web screen, passing its title and the withdrawals
        // list URL as extras.
        HomeScreen.click(activity.findViewById(R.id.capital_withdraw_txtv));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPCommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("提现记录", web.getStringExtra("web_title"));
        assertEquals("https://apim.shopdemo.example/index.php?m=Api&c=User&a=withdrawals_list", web.getStringExtra("web_url"));
    }
}
