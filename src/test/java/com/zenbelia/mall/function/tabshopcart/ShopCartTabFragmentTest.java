/*
 * Checks the cart tab of the home screen, opened through HomeScreen on its fourth fragment. The
 * tab has two tabs, online and offline, and each page is an SPShopCartFragment inside a ViewPager.
 * The online cart loads two goods totalling 318.00. A good added through ApiClient, followed by a
 * pause and resume of the home screen, reloads it to three goods and 357.00. The offline page,
 * once selected, shows its own total and goods.
 */
package com.zenbelia.mall.function.tabshopcart;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.store.StoreOwner;
import com.zenbelia.mall.fragment.SPShopCartFragment;
import com.zenbelia.mall.function.home.HomeActivity;
import com.zenbelia.mall.function.home.HomeScreen;
import com.zenbelia.mall.net.ApiClient;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.zenbelia.mall.function.home.HomeScreen.item;
import static com.zenbelia.mall.function.home.HomeScreen.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShopCartTabFragmentTest {

    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void onlineAndOfflineCartsListTheirGoods() {
        ActivityController<HomeActivity> screen = HomeScreen.open(HomeActivity.HOME_FRAGMENT_4TH);
        HomeActivity activity = screen.get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_cart_layout);
        assertEquals("线上购物车", tabs.getTabAt(0).getText());
        assertEquals("线下购物车", tabs.getTabAt(1).getText());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.tab_cart_viewpager);
        // instantiateItem hands back the pager's fragment for position 0, whose view is read
        // directly.
        View online = ((SPShopCartFragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        // Totals arrive asynchronously, so the test waits on the total text before counting rows.
        StubServer.waitFor(() -> "合计：¥318.00".equals(text(online, R.id.cart_total_txtv)));
        RecyclerView goods = (RecyclerView) online.findViewById(R.id.cart_listv);
        assertEquals(2, goods.getAdapter().getItemCount());
        // The price line shows unit price and quantity, so 59.50 x2 stands for 119.00 of the
        // 318.00 total.
        assertEquals("¥59.50 x2", text(item(goods, 1), R.id.cart_goods_price_txtv));

        // goods added on another screen show when the main screen comes back
        StoreOwner.fetch(callback -> ApiClient.apiList.shopCartGoodsOperation("2", 0, 1, 0).enqueue(callback));
        // The add made outside the screen shows nothing until this pause and resume, which the
        // next wait depends on.
        screen.pause().resume();
        StubServer.waitFor(() -> "合计：¥357.00".equals(text(online, R.id.cart_total_txtv)));
        assertEquals(3, goods.getAdapter().getItemCount());

        // The offline fragment's view is read only after switching to its page, and then its own
        // total is awaited.
        pager.setCurrentItem(1);
        View offline = ((SPShopCartFragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        StubServer.waitFor(() -> "合计：¥75.00".equals(text(offline, R.id.cart_total_txtv)));
        assertEquals("到店咖啡券", text(item((RecyclerView) offline.findViewById(R.id.cart_listv), 0), R.id.cart_goods_name_txtv));
    }
}
