/*
 * Robolectric tests of the points mall screen against the stub server. The first test logs in and
 * waits for the points header and tab titles. It then drives the platform tab through paging, two
 * sort filters, a refused exchange and an accepted one that opens product details. After that it
 * switches to the store tab and finally opens the records screen. The second test logs out and
 * expects a refusal toast and a ViewPager that was never given an adapter. The static helpers read
 * views of a fragment's list, and each one lays the list out again first.
 */
package com.zenbelia.mall.function.instegralmallmallhome;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.shop.SPProductDetailActivity;
import com.zenbelia.mall.activity.shop.SPStoreHomeActivity_;
import com.zenbelia.mall.function.integralrecorddetail.IntegralRecordDetailActivity;
import com.zenbelia.mall.global.SPMobileApplication;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points mall: the user's points and the two tabs, platform goods sorted and paged, store
 * goods paged, exchange buttons and the records entry; nothing shown past a refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralMallHomeActivityTest {

    /**
     * Started once for the whole class and shared by both tests.
     */
    @ClassRule
    public static StubServer server = new StubServer();

    private static void login() {
        StubServer.login("13800000001", "123456");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lays the whole list out, as scrolling to its end would: the load-more footer gets bound. */
    private static RecyclerView list(Fragment fragment) {
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.integral_list);
        // Measuring with zero specs and then laying out at 1000 by 5000 gives every row room to
        // bind. That way findViewHolderForAdapterPosition returns holders for the rows the test
        // reads; a smaller area could leave later positions unbound and null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private static String name(Fragment fragment, int position) {
        // Calls list() again, so every name lookup also re-lays the list out and can set off
        // load-more.
        return text(list(fragment).findViewHolderForAdapterPosition(position).itemView, R.id.item_integral_name);
    }

    private static int count(Fragment fragment) {
        // Also goes through list(), so polling count inside waitFor re-binds the footer on each
        // try. This is what lets the wait for 12 rows see page 2 arrive.
        return list(fragment).getAdapter().getItemCount();
    }

    @Test
    public void pointsTabsGoodsAndRecords() {
        login();
        IntegralMallHomeActivity activity = Robolectric.buildActivity(IntegralMallHomeActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The header fills in asynchronously. Waiting for any text avoids asserting on a view that
        // is still empty.
        StubServer.waitFor(() -> text(screen, R.id.integral_num).length() > 0);
        assertEquals("1500", text(screen, R.id.integral_num));
        assertEquals("1200", text(screen, R.id.integral_platform_num));
        assertEquals("300", text(screen, R.id.integral_shop_num));
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        // The tab titles embed the platform and store figures from the header, 1200 and 300.
        assertEquals("平台积分（1200）", tabs.getTabAt(0).getText().toString());
        assertEquals("店铺积分（300）", tabs.getTabAt(1).getText().toString());

        // Index 0 of the fragment manager is taken as the platform tab, so this relies on the
        // order in which the fragments were added.
        Fragment platform = activity.getSupportFragmentManager().getFragments().get(0);
        // Waiting for at least 10 rows means the first page has arrived. The later wait for
        // exactly 12 means the second, last page has added 2 rows.
        StubServer.waitFor(() -> count(platform) >= 10);
        assertEquals("保温杯", name(platform, 0));
        StubServer.waitFor(() -> count(platform) == 12);   // page 2 asked for at the list's end, the last page
        platform.getView().findViewById(R.id.filter_integral_value).performClick();
        // After the points-value sort, both the first row and the count change. A count of 11
        // rather than more than 12 shows the sorted result replaced the old rows instead of being
        // appended to them.
        StubServer.waitFor(() -> "数据线".equals(name(platform, 0)) && count(platform) == 11);
        platform.getView().findViewById(R.id.filter_amount_rb).performClick();
        StubServer.waitFor(() -> "帆布包".equals(name(platform, 0)));

        // Row 0 is refused with a toast and starts nothing. Row 1 starts the product detail screen
        // with goodsID "311" as a string extra.
        list(platform).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_btn_integral_buy).performClick();
        assertEquals("不可兑换", ShadowToast.getTextOfLatestToast());
        list(platform).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_btn_integral_buy).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("311", detail.getStringExtra("goodsID"));
        // The detail activity is built from the captured intent. Its title view is polled for
        // because it may appear only after the stub server answers.
        View product = Robolectric.buildActivity(SPProductDetailActivity.class, detail).setup().get().getWindow().getDecorView();
        StubServer.waitFor(() -> product.findViewById(R.id.tv_goods_title) != null);
        assertEquals("毛巾", text(product, R.id.tv_goods_title));
        assertEquals("线上销量：30", text(product, R.id.tv_sale_count_online));
        assertEquals("可用: 250积分", text(product, R.id.tv_integral_price));   // its price is what its points cover

        // the tab left behind is not reloaded
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Checked straight after the switch and before the stub server could answer, so a reload
        // set off by the switch would show here as refreshing.
        assertFalse(((SwipeRefreshLayout) platform.getView().findViewById(R.id.view_refresh)).isRefreshing());
        Fragment store = activity.getSupportFragmentManager().getFragments().get(1);
        StubServer.waitFor(() -> count(store) >= 10);
        // The store tab hides the sort filters that the platform tab uses.
        assertEquals(View.GONE, store.getView().findViewById(R.id.filter_group).getVisibility());
        StubServer.waitFor(() -> count(store) == 23);
        // In the store tab, row 1 opens the store's home page with an int storeId of 2, not a
        // product detail screen.
        list(store).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_btn_integral_buy).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPStoreHomeActivity_.class.getName(), shop.getComponent().getClassName());
        assertEquals(2, shop.getIntExtra("storeId", 0));

        // Drains the main looper so that pending work runs before the records button is tapped.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.btn_integral_detail_text).performClick();
        shadowOf(getMainLooper()).idle(); // lets ButterKnife's shared click debounce take clicks again
        assertEquals(IntegralRecordDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPointsLeaveTheTabsEmpty() {
        SPMobileApplication.getInstance().exitLogin();
        IntegralMallHomeActivity activity = Robolectric.buildActivity(IntegralMallHomeActivity.class).setup().get();
        Toast[] refused = new Toast[1];
        StubServer.waitFor(() -> (refused[0] = ShadowToast.getLatestToast()) != null);
        // The refusal toast uses a custom view, so its text is read from tv_warmdialog inside it.
        assertEquals("请先登录", text(refused[0].getView(), R.id.tv_warmdialog));
        // A null adapter shows the tabs were never built after the refusal.
        assertNull(((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter());
    }
}
