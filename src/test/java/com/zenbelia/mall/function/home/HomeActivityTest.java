/*
 * Checks the main screen's tab host against the StubServer rule, which answers the shop, banner
 * and login requests for the whole class. Each test opens HomeActivity at a tab index through
 * HomeScreen and reads the visible fragment with shown(), which idles the looper and returns the
 * first added, unhidden, non-null fragment. The tests cover the home tab's loaded content,
 * switching tabs by radio buttons, back presses and a clean-top intent, and the fourth tab turning
 * into the store tab after a store owner logs in.
 */
package com.zenbelia.mall.function.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.fragment.SPShopSecFragment;
import com.zenbelia.mall.function.homefragment1st.Home1stFragment;
import com.zenbelia.mall.function.homefragmentlocalshop.HomeLocalShopFragment;
import com.zenbelia.mall.function.homefragmentpersoncenter.HomePersonCenterFragment;
import com.zenbelia.mall.function.homemystore.HomeMyStoreFragment;
import com.zenbelia.mall.function.tabshopcart.ShopCartTabFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.zenbelia.mall.function.home.HomeScreen.click;
import static com.zenbelia.mall.function.home.HomeScreen.shown;
import static com.zenbelia.mall.function.home.HomeScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * As a JUnit class rule the server is set up once before the first test and shared by all
     * three.
     */
    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void opensOnTheHomeTabWithBannerCategoriesAndNearbyShops() {
        // The permission and last-known fix must be set before the activity opens, so the home tab
        // asks for shops near this point.
        HomeScreen.locate(HomeScreen.LAT, HomeScreen.LNG);
        HomeActivity activity = HomeScreen.open(0).get();
        assertTrue(shown(activity) instanceof Home1stFragment);
        RecyclerView shops = (RecyclerView) activity.findViewById(R.id.home_1st_store_list);
        // waitFor keeps polling until the adapter holds ten shops; checking right after open would
        // race the request.
        StubServer.waitFor(() -> shops.getAdapter().getItemCount() == 10);
        // The banner widget wraps its ViewPager as its first child; three pages are expected.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.home_1st_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals("手机数码", text(activity, R.id.home_1st_product1_name));
        assertEquals("家居日用", text(activity, R.id.home_1st_product6_name));
        assertEquals("张老板的店", text(HomeScreen.item(shops, 0), R.id.item_store_name_tv));
        // The distance text depends on the fix set by locate above.
        assertEquals("301m", text(HomeScreen.item(shops, 0), R.id.item_store_distance_tv));
    }

    @Test
    public void tabsBackAndCleanTopSwitchTheShownTab() {
        // Index 4 opens straight on the person-center tab.
        ActivityController<HomeActivity> controller = HomeScreen.open(4);
        HomeActivity activity = controller.get();
        assertTrue(shown(activity) instanceof HomePersonCenterFragment);
        click(activity.findViewById(R.id.home_rg_2nd_rb));
        assertTrue(shown(activity) instanceof HomeLocalShopFragment);
        click(activity.findViewById(R.id.home_rg_3rd_rb));
        assertTrue(shown(activity) instanceof SPShopSecFragment);
        TabLayout circle = (TabLayout) activity.findViewById(R.id.shop_sec_tab);
        assertEquals("商机", circle.getTabAt(0).getText());
        assertEquals("我的合作", circle.getTabAt(2).getText());
        click(activity.findViewById(R.id.home_rg_4th_rb));
        assertTrue(shown(activity) instanceof ShopCartTabFragment);
        assertEquals("购物车", text(activity, R.id.home_rg_4th_rb));

        // Back from any tab but the first returns to the home tab and checks its radio button
        // instead of leaving.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof Home1stFragment);
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.home_rg_1st_rb)).isChecked());
        // On the home tab a back press only shows the exit toast; the activity keeps running.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", HomeScreen.toast());
        assertFalse(activity.isFinishing());

        // onIntentCleanTop starts HomeActivity; feeding the started intent to newIntent delivers
        // it to the same instance, whose extra selects the second tab.
        HomeActivity.onIntentCleanTop(activity, HomeActivity.HOME_FRAGMENT_2ND);
        controller.newIntent(shadowOf(activity).getNextStartedActivity());
        assertTrue(shown(activity) instanceof HomeLocalShopFragment);
        // From the second tab, the first back returns home, the second shows the exit toast, and
        // the third finishes the activity.
        activity.onBackPressed();
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fourthTabBecomesMyStoreOnceTheUserOwnsAStore() {
        // While nobody is logged in the fourth tab is the shopping cart.
        ActivityController<HomeActivity> controller = HomeScreen.open(HomeActivity.HOME_FRAGMENT_4TH);
        HomeActivity activity = controller.get();
        assertTrue(shown(activity) instanceof ShopCartTabFragment);
        HomeScreen.login("13800000002", "654321");
        // Pausing and resuming lets the activity pick up the owner's login, which relabels the
        // fourth button.
        controller.pause().resume();
        assertEquals("我的店铺", text(activity, R.id.home_rg_4th_rb));
        // Leaving the fourth tab and coming back shows the store fragment in its slot instead of
        // the cart.
        click(activity.findViewById(R.id.home_rg_1st_rb));
        click(activity.findViewById(R.id.home_rg_4th_rb));
        assertTrue(shown(activity) instanceof HomeMyStoreFragment);
        // the removed cart leaves a null slot among the fragments
        click(activity.findViewById(R.id.home_rg_5th_rb));
        // shown() skips null entries, so the slot the cart leaves does not stop it from finding
        // the person-center fragment.
        assertTrue(shown(activity) instanceof HomePersonCenterFragment);
    }
}
