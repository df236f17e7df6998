/*
 * Tests the store VIP top-up for two accounts. A store without a grade sees no tabs and a single
 * grade list. A store with a grade sees renew and upgrade tabs, and the upgrade list shows a
 * charged price beside the original. open logs in and waits for fragments, grades forces a measure
 * and layout so that view holders exist, and pay clicks the fragment's pay button and waits for
 * the expected toast. A third test binds a fresh adapter from a scrolled position and checks that
 * the first grade stays picked.
 */
package com.zenbelia.mall.function.topupstorevip;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.common.SPRechargeCompletedSecActivity_;
import com.zenbelia.mall.adapter.TopUpStoreVipAdapter;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store VIP top-up: tabs and grades by the store's status, a grade picked and paid with Alipay
 * at the server's price; unpaid unless the test says paid.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpStoreVipActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    private static ActivityController<TopUpStoreVipActivity> open(String account, String password) {
        StubServer.login(account, password);
        ActivityController<TopUpStoreVipActivity> controller = Robolectric.buildActivity(TopUpStoreVipActivity.class).setup();
        // The test polls until the fragment manager reports a fragment list, since the grade
        // fragments are not ready right after setup.
        StubServer.waitFor(() -> controller.get().getSupportFragmentManager().getFragments() != null);
        return controller;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RecyclerView grades(Fragment fragment) {
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.top_up_store_vip_recycler);
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null. Tests call this again after a click
        // so the rows rebind.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private static void pay(Fragment fragment, String toastAfter) {
        ShadowToast.reset();
        // Toasts are reset and pending main-looper work is run before the click, so neither an
        // earlier toast nor leftover work affects this one. The wait accepts only a toast whose
        // custom or plain text equals toastAfter.
        shadowOf(getMainLooper()).idle();
        fragment.getView().findViewById(R.id.top_up_store_vip_btn).performClick();
        StubServer.waitFor(() -> {
            Toast toast = ShadowToast.getLatestToast();
            View custom = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_warmdialog);
            String shown = custom != null ? ((TextView) custom).getText().toString() : ShadowToast.getTextOfLatestToast();
            return toastAfter.equals(shown);
        });
    }

    @Test
    public void storeWithoutGradeBuysThePickedGrade() {
        ActivityController<TopUpStoreVipActivity> controller = open("13800000001", "123456");
        TopUpStoreVipActivity activity = controller.get();
        assertEquals("店铺等级-小兵", text(activity.getWindow().getDecorView(), R.id.top_up_user_vip_role_date));
        assertEquals(View.GONE, activity.findViewById(R.id.top_up_store_vip_tab).getVisibility());
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = grades(fragment);
        assertEquals(3, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("店铺等级-白银", text(second, R.id.item_top_up_level));
        // For a store without a grade, position 0 is picked by default.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_top_up_layout).isSelected());

        second.performClick();
        // A fresh layout rebinds the rows, so the moved selection is visible on position 1.
        grades(fragment);
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_top_up_layout).isSelected());
        pay(fragment, "支付失败");
        // The order info carries the full price 600.00 with the grade name as subject. With 9000
        // set next, the activity finishes and passes the same 600.00 to the recharge completion
        // screen as tradeFee.
        assertTrue(PayTask.getLastOrderInfo().contains("\"total_amount\":\"600.00\",\"subject\":\"店铺等级-白银\""));
        assertFalse(activity.isFinishing());

        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        pay(fragment, "支付成功");
        assertTrue(activity.isFinishing());
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPRechargeCompletedSecActivity_.class.getName(), done.getComponent().getClassName());
        assertEquals("600.00", done.getStringExtra("tradeFee"));
        // Each test tears down its controller so the activity does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void storeWithGradeRenewsOrUpgradesAtTheDifference() {
        ActivityController<TopUpStoreVipActivity> controller = open("13800000002", "654321");
        TopUpStoreVipActivity activity = controller.get();
        // A store that already has a grade shows its expiry date after the grade name.
        assertEquals("店铺等级-青铜  将于2027-03-31到期", text(activity.getWindow().getDecorView(), R.id.top_up_user_vip_role_date));
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.top_up_store_vip_tab);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("会员续费", tabs.getTabAt(0).getText().toString());
        assertEquals("会员升级", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        // Idling lets the tab change run before the fragment list is read, so index 1 holds the
        // upgrade fragment.
        shadowOf(getMainLooper()).idle();
        Fragment upgrade = activity.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = grades(upgrade);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("店铺升级-白银", text(first, R.id.item_top_up_level));
        // The upgrade row shows the price charged, 300.00, separately from the original 600.00.
        assertEquals("300.00", text(first, R.id.item_top_up_price));
        assertEquals("原价：¥600.00", text(first, R.id.item_top_up_original_price));

        first.performClick(); // the picked grade again: nothing picked
        // With nothing picked, paying is refused with a prompt to choose a grade.
        pay(upgrade, "请选择店铺会员后操作");
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        pay(upgrade, "支付失败");
        // The gold grade is charged 700.00 in the order info.
        assertTrue(PayTask.getLastOrderInfo().contains("\"total_amount\":\"700.00\",\"subject\":\"店铺等级-黄金\""));
        controller.pause().stop().destroy();
    }

    @Test
    public void gradesFirstBoundFromAScrolledPositionKeepTheFirstPicked() {
        ActivityController<TopUpStoreVipActivity> controller = open("13800000001", "123456");
        TopUpStoreVipActivity activity = controller.get();
        TopUpStoreVipAdapter shown = (TopUpStoreVipAdapter) grades(activity.getSupportFragmentManager().getFragments().get(0)).getAdapter();
        // A new adapter over the same grade data, built with 0 as its second argument;
        // getCheckedPosition must still report 0 after binding out of order.
        TopUpStoreVipAdapter adapter = new TopUpStoreVipAdapter(shown.getData(), 0);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.scrollToPosition(2);   // the last grade is bound first
        // EXACTLY specs give the list a real size, so the layout after scrollToPosition(2) binds
        // the last grade before the rows above it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        assertEquals("店铺等级-黄金", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.item_top_up_level));
        // Binding the last grade first must not move the pick away from position 0.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_top_up_layout).isSelected());
        assertEquals(0, adapter.getCheckedPosition());
        controller.pause().stop().destroy();
    }
}
