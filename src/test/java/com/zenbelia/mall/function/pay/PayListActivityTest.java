/*
 * Tests the pay screen for both order payment and account recharge. open builds an SPOrder from
 * JSON and passes it as the order extra. The Alipay click must carry the server-signed order info,
 * and only a resultStatus of 9000 set by the test finishes the screen with RESULT_OK and opens the
 * pay-completed screen. WeChat payment sends a PayReq and completes only when WXPayEntryActivity
 * delivers an error code: -2 fails and 0 succeeds. A recharge enters through
 * PayListActivity.onIntent and opens the recharge-completed screen instead.
 */
package com.zenbelia.mall.function.pay;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.soubao.tpshop.utils.SPJsonUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.common.SPPayCompletedSecActivity_;
import com.zenbelia.mall.activity.common.SPRechargeCompletedSecActivity_;
import com.zenbelia.mall.model.order.SPOrder;
import com.zenbelia.mall.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay list: an order or an account amount signed by the server, paid with Alipay or WeChat;
 * the stand-ins answer unpaid unless the test itself says paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayListActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    /**
     * Runs before each test, so every test pays as the same logged-in account.
     */
    @Before
    public void login() {
        StubServer.login("13800000001", "123456");
    }

    /**
     * The amount stays a string, so the screen shows it exactly as given; for example 128.00 is
     * shown as ¥128.00.
     */
    private static PayListActivity open(String orderSn, String amount) throws Exception {
        SPOrder order = SPJsonUtil.fromJsonToModel(new JSONObject()
                .put("order_sn", orderSn).put("order_amount", amount).put("is_virtual", 0), SPOrder.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayListActivity.class).putExtra("order", order);
        return Robolectric.buildActivity(PayListActivity.class, intent).setup().get();
    }

    /**
     * Some toasts use a custom view holding tv_warmdialog. That text is read when present, the
     * plain toast text otherwise, and null is returned when no toast has been shown.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_warmdialog);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * The toast is reset first so that a toast left from an earlier click cannot satisfy the wait.
     * The test then polls until exactly toastAfter appears.
     */
    private static void click(Activity activity, int id, String toastAfter) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        StubServer.waitFor(() -> toastAfter.equals(toast()));
    }

    @Test
    public void orderIsPaidWithAlipayOnlyWhenTheAnswerSaysSo() throws Exception {
        PayListActivity activity = open("201712120001", "128.00");
        assertEquals("¥128.00", ((TextView) activity.findViewById(R.id.pay_money_txtv)).getText().toString());

        click(activity, R.id.pay_alipay_aview, "支付失败");
        // Even an unpaid attempt must send order info naming this order number and its amount.
        assertTrue(PayTask.getLastOrderInfo().contains("\"out_trade_no\":\"201712120001\",\"total_amount\":\"128.00\""));
        assertFalse(activity.isFinishing());

        // With 9000 set, the screen finishes with RESULT_OK and starts the completion screen. That
        // screen is then built from the same intent to check that the order number and amount
        // carried over.
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        click(activity, R.id.pay_alipay_aview, "支付成功");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPPayCompletedSecActivity_.class.getName(), done.getComponent().getClassName());
        SPPayCompletedSecActivity_ completed = Robolectric.buildActivity(SPPayCompletedSecActivity_.class, done).setup().get();
        assertEquals("订单编号：201712120001", ((TextView) completed.findViewById(R.id.pay_trade_no_txtv)).getText().toString());
        assertEquals("支付金额：¥128.00", ((TextView) completed.findViewById(R.id.pay_trade_fee_txtv)).getText().toString());

        // an order already paid is refused by the server
        click(open("201712120002", "45.50"), R.id.pay_alipay_aview, "订单已支付");
    }

    @Test
    public void weChatPaysOnlyWhenItsAnswerComesBack() throws Exception {
        PayListActivity activity = open("201712120001", "128.00");
        activity.findViewById(R.id.pay_wechat_aview).performClick();
        // The request is built from the server's answer, so the test waits for one whose prepayId
        // carries this order's number.
        StubServer.waitFor(() -> WXAPIFactory.getLastRequest() != null
                && "wx201712120001".equals(WXAPIFactory.getLastRequest().prepayId));
        PayReq request = WXAPIFactory.getLastRequest();
        assertEquals("Sign=WXPay", request.packageValue);
        assertEquals("商城", request.extData);
        assertEquals("wx0000000000000000", WXAPIFactory.getLastRegisteredAppId());
        assertFalse(activity.isFinishing());

        // payAnswerForTest wraps an error code in an intent for WXPayEntryActivity. With -2 the
        // entry screen finishes with a failure toast while the pay screen stays open; with 0 the
        // pay screen then finishes and starts the completion screen.
        ActivityController<WXPayEntryActivity> cancelled = Robolectric.buildActivity(WXPayEntryActivity.class,
                WXAPIFactory.payAnswerForTest(activity, -2)).setup();
        assertTrue(cancelled.get().isFinishing());
        assertEquals("支付失败", toast());
        assertFalse(activity.isFinishing());

        Robolectric.buildActivity(WXPayEntryActivity.class, WXAPIFactory.payAnswerForTest(activity, 0)).setup();
        assertTrue(activity.isFinishing());
        assertEquals(SPPayCompletedSecActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountIsRechargedWithAlipay() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller passes only an amount, and the test replays the intent started for result to
        // build the pay screen as a recharge.
        PayListActivity.onIntent(caller, "50.00", PayListActivity.GO_PAY_RESULT);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        PayListActivity activity = Robolectric.buildActivity(PayListActivity.class, intent).setup().get();
        assertEquals("¥50.00", ((TextView) activity.findViewById(R.id.pay_money_txtv)).getText().toString());

        ShadowToast.reset();
        // The refusal toast appears at once, so it is read without a wait.
        activity.findViewById(R.id.pay_wechat_aview).performClick();
        assertEquals("微信支付暂不支持充值", toast());
        shadowOf(getMainLooper()).idle(); // lets the debounced buttons take the next click

        click(activity, R.id.pay_alipay_aview, "支付失败");
        // The recharge order info carries the amount with a recharge subject instead of an order
        // number.
        assertTrue(PayTask.getLastOrderInfo().contains("\"total_amount\":\"50.00\",\"subject\":\"账户充值\""));

        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        click(activity, R.id.pay_alipay_aview, "支付成功");
        // Success here starts the recharge completion screen, not the order one, and that screen
        // shows the 50.00 amount.
        Intent done = shadowOf(activity).getNextStartedActivity();
        SPRechargeCompletedSecActivity_ completed = Robolectric.buildActivity(SPRechargeCompletedSecActivity_.class, done).setup().get();
        assertEquals("充值金额：¥50.00", ((TextView) completed.findViewById(R.id.recharge_trade_fee_txtv)).getText().toString());
    }
}
