/*
 * Drives the VIP top-up screen under Robolectric. Each test logs in a stub account, builds the
 * activity, waits until the price label is filled, then reads labels by view id. pay() clears the
 * toast shadow, drains the main looper, clicks the top-up button and waits for a toast with the
 * expected text. The PayTask here answers with a cancel unless setNextResultForTest primes one
 * answer, which a single payV2 call uses up. So the yearly test pays twice: first unprimed,
 * expecting failure and the screen still open, then primed with 9000, expecting RESULT_OK and the
 * completion screen carrying the fee.
 */
package com.zenbelia.mall.function.topupuservip;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.common.SPRechargeCompletedSecActivity_;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user VIP top-up: the offer from the server for an ordinary user and for a VIP, paid with
 * Alipay at the server's price; unpaid unless the test says paid.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpUserVipActivityTest {

    /**
     * A JUnit class rule, so it is set up once before the first test of the class and torn down
     * after the last.
     */
    @ClassRule
    public static StubServer server = new StubServer();

    private static TopUpUserVipActivity open(String account, String password) {
        StubServer.login(account, password);
        TopUpUserVipActivity activity = Robolectric.buildActivity(TopUpUserVipActivity.class).setup().get();
        // The labels are only usable once the price text is non-empty, so the assertions never
        // read a half-filled screen.
        StubServer.waitFor(() -> text(activity, R.id.top_up_user_vip_price).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void pay(Activity activity, String toastAfter) {
        // Cleared first so a toast from an earlier pay call cannot satisfy this wait.
        ShadowToast.reset();
        // Runs queued main-thread work before the click, so pending UI updates land first.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.btn_top_up).performClick();
        StubServer.waitFor(() -> {
            Toast toast = ShadowToast.getLatestToast();
            // The text is read from the tv_warmdialog view inside the toast's own view, not from a
            // plain toast message.
            return toast != null && toastAfter.equals(((TextView) toast.getView().findViewById(R.id.tv_warmdialog)).getText().toString());
        });
    }

    @Test
    public void ordinaryUserBuysTheYearlyVip() {
        TopUpUserVipActivity activity = open("13800000001", "123456");
        assertEquals("小明", text(activity, R.id.top_up_user_vip_user_name));
        assertEquals("普通用户", text(activity, R.id.top_up_user_vip_role_date));
        assertEquals("年度用户VIP", text(activity, R.id.top_up_user_vip_role_operation));
        assertEquals("199.00", text(activity, R.id.top_up_user_vip_price));
        assertEquals("12个月会员", text(activity, R.id.top_up_user_vip_role_operation_content));

        pay(activity, "支付失败");
        // The order string recorded by PayTask must carry the server's 199.00 price and the offer
        // title as JSON fields.
        assertTrue(PayTask.getLastOrderInfo().contains("\"total_amount\":\"199.00\",\"subject\":\"年度用户VIP\""));
        assertFalse(activity.isFinishing());

        // PayTask clears this answer on its next payV2 call, so only the following pay sees status
        // 9000.
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        pay(activity, "支付成功");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPRechargeCompletedSecActivity_.class.getName(), done.getComponent().getClassName());
        assertEquals("199.00", done.getStringExtra("tradeFee"));
    }

    @Test
    public void vipSeesTheRenewal() {
        TopUpUserVipActivity activity = open("13800000002", "654321");
        // For a VIP the role line shows the expiry date, and the offer becomes the renewal.
        assertEquals("用户VIP  将于2027-06-30到期", text(activity, R.id.top_up_user_vip_role_date));
        assertEquals("年度用户VIP-续费", text(activity, R.id.top_up_user_vip_role_operation));
        assertEquals("续费后会员到期日延后12个月", text(activity, R.id.top_up_user_vip_role_operation_content));
    }
}
