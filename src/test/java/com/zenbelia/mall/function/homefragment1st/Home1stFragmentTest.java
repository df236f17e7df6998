/*
 * Exercises the home tab fragment end to end against StubServer. Most tests call open(), which
 * sets the device fix, opens HomeActivity on tab 0 and waits for ten shops; they then click
 * entries, follow buttons or the city picker, or post location events, and poll until the list or
 * labels reach the expected state. The one test that skips open() picks a city before any fix
 * exists and proves the choice holds until a fix arrives through EventBus. The presenter is also
 * driven directly to show that cancelCall drops answers still in flight.
 */
package com.zenbelia.mall.function.homefragment1st;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.common.SPCommonWebActivity;
import com.zenbelia.mall.activity.common.SPSearchCommonActivity_;
import com.zenbelia.mall.activity.shop.CategoryActivity;
import com.zenbelia.mall.activity.shop.SPProductListActivity;
import com.zenbelia.mall.activity.shop.SPStoreHomeActivity_;
import com.zenbelia.mall.function.freetake.freetakehome.FreeTakeHomeActivity;
import com.zenbelia.mall.function.home.HomeActivity;
import com.zenbelia.mall.function.home.HomeScreen;
import com.zenbelia.mall.function.homefragmentlocalshop.HomeLocalShopFragment;
import com.zenbelia.mall.function.homefragmentpersoncenter.HomePersonCenterFragment;
import com.zenbelia.mall.function.instegralmallmallhome.IntegralMallHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import static com.zenbelia.mall.function.home.HomeScreen.click;
import static com.zenbelia.mall.function.home.HomeScreen.item;
import static com.zenbelia.mall.function.home.HomeScreen.shown;
import static com.zenbelia.mall.function.home.HomeScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Home1stFragmentTest {

    @ClassRule
    public static StubServer server = new StubServer();

    /**
     * Set by open() or by the test itself and read by the helpers below within one test.
     */
    private HomeActivity activity;
    private RecyclerView shops;

    private void open() {
        HomeScreen.locate(HomeScreen.LAT, HomeScreen.LNG);
        activity = HomeScreen.open(0).get();
        shops = (RecyclerView) activity.findViewById(R.id.home_1st_store_list);
        // The first answer must have arrived before any row is clicked, or the rows would have no
        // view holders.
        StubServer.waitFor(() -> shops.getAdapter().getItemCount() == 10);
    }

    /**
     * started() takes the next started intent off the queue, so each call checks only the start
     * caused by its own click.
     */
    private void assertOpens(Class<?> screen, int id) {
        click(activity.findViewById(id));
        assertEquals(screen.getName(), HomeScreen.started().getComponent().getClassName());
    }

    /**
     * Lays out the row at the position first, then reads its shop name.
     */
    private String shop(int position) {
        return text(item(shops, position), R.id.item_store_name_tv);
    }

    @Test
    public void entriesOpenTheirScreensAndTabs() {
        open();
        assertOpens(SPSearchCommonActivity_.class, R.id.home_1st_search_btn);
        assertOpens(FreeTakeHomeActivity.class, R.id.btn_img_free_take);
        click(activity.findViewById(R.id.home_1st_product2_rl));
        Intent category = HomeScreen.started();
        assertEquals(SPProductListActivity.class.getName(), category.getComponent().getClassName());
        // The second category tile must pass category id 11 to the product list.
        assertEquals(11, category.getIntExtra("category_id", 0));
        // Clicking the fourth row (position 3) must open the store screen with storeId 4.
        HomeScreen.clickItem(shops, 3, 0);
        Intent store = HomeScreen.started();
        assertEquals(SPStoreHomeActivity_.class.getName(), store.getComponent().getClassName());
        assertEquals(4, store.getIntExtra("storeId", 0));
        // The first page inside the banner's ViewPager is clicked; its ad must open the web screen
        // with the ad's URL.
        click(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.home_1st_banner)).getChildAt(0)).getChildAt(0));
        Intent ad = HomeScreen.started();
        assertEquals(SPCommonWebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://apim.shopdemo.example/public/ad/1.html", ad.getStringExtra("web_url"));

        RecyclerView menu = (RecyclerView) activity.findViewById(R.id.home_1st_menu_rv);
        // Menu position 3 opens the category screen, position 0 switches to the local-shop tab,
        // and position 1 opens the points mall; back presses return to the home tab in between.
        HomeScreen.clickItem(menu, 3, 0);
        assertEquals(CategoryActivity.class.getName(), HomeScreen.started().getComponent().getClassName());
        HomeScreen.clickItem(menu, 0, 0);
        assertTrue(shown(activity) instanceof HomeLocalShopFragment);
        activity.onBackPressed();
        // The head image in the search bar switches to the person-center tab rather than starting
        // an activity.
        click(activity.findViewById(R.id.home_1st_search_head_iv));
        assertTrue(shown(activity) instanceof HomePersonCenterFragment);
        activity.onBackPressed();
        HomeScreen.clickItem(menu, 1, 0);
        assertEquals(IntegralMallHomeActivity.class.getName(), HomeScreen.started().getComponent().getClassName());
    }

    @Test
    public void followAndUnfollowAShopThroughTheServer() {
        open();
        HomeScreen.clickItem(shops, 1, R.id.item_store_attention_tv);
        // Logged out, following a shop only raises the login toast.
        StubServer.waitFor(() -> "请先登录".equals(HomeScreen.toast()));
        HomeScreen.login("13800000001", "123456");
        ((Home1stFragment) shown(activity)).onRefresh();
        StubServer.waitFor(() -> "已关注".equals(text(item(shops, 1), R.id.item_store_attention_tv)));
        // Each click toggles the mark through the server: here shop 1 is unfollowed, then shop 0
        // is followed.
        HomeScreen.clickItem(shops, 1, R.id.item_store_attention_tv);
        StubServer.waitFor(() -> "关注".equals(text(item(shops, 1), R.id.item_store_attention_tv)));
        HomeScreen.clickItem(shops, 0, R.id.item_store_attention_tv);
        StubServer.waitFor(() -> "已关注".equals(text(item(shops, 0), R.id.item_store_attention_tv)));
        ((Home1stFragment) shown(activity)).onRefresh();
        // The last refresh reloads from the server, proving it kept both changes: shop 0 followed,
        // shop 1 not.
        StubServer.waitFor(() -> "已关注".equals(text(item(shops, 0), R.id.item_store_attention_tv))
                && "关注".equals(text(item(shops, 1), R.id.item_store_attention_tv)));
    }

    @Test
    public void pickedCityFiltersTheShopsAndKeepsItsLabel() {
        open();
        // The city button starts the picker for a result; pickFutian answers it with district 4.
        click(activity.findViewById(R.id.home_1st_search_city));
        HomeScreen.pickFutian(activity);
        // The district filter narrows the list to four shops, and the button keeps the picked
        // district label.
        StubServer.waitFor(() -> shops.getAdapter().getItemCount() == 4);
        assertEquals("福田茶馆", shop(0));
        assertEquals("福田区", text(activity, R.id.home_1st_search_city));
    }

    @Test
    public void cityPickedBeforeAnyFixFiltersTheShopsOnceLocated() {
        // No locate() here, so the fragment has no fix when the city is picked and must hold the
        // choice until postFix delivers one.
        activity = HomeScreen.open(0).get();
        shops = (RecyclerView) activity.findViewById(R.id.home_1st_store_list);
        click(activity.findViewById(R.id.home_1st_search_city));
        HomeScreen.pickFutian(activity);
        HomeScreen.postFix(HomeScreen.LAT, HomeScreen.LNG);
        StubServer.waitFor(() -> shops.getAdapter().getItemCount() == 4);
        assertEquals("福田茶馆", shop(0));
        assertEquals("福田区", text(activity, R.id.home_1st_search_city));
    }

    @Test
    public void cancelStopsEveryPendingRequest() {
        open();
        // A fresh presenter bound to the shown fragment sends both requests and cancels them at
        // once.
        Home1stPresenter presenter = new Home1stPresenter();
        presenter.setHomeView((Home1stFragment) shown(activity));
        presenter.getHomeShopList(HomeScreen.futianBody());
        presenter.getHotAndBanner();
        presenter.cancelCall();
        // settle runs the looper for 1.5 seconds; afterwards the list must still hold the ten
        // shops of the first load, not the Futian result.
        HomeScreen.settle(1500);
        assertEquals(10, shops.getAdapter().getItemCount());
        assertEquals("张老板的店", shop(0));
    }

    @Test
    public void confirmedNewLocationReloadsTheShopsNearIt() {
        open();
        assertEquals("张老板的店", shop(0));
        // The new fix is 0.081 degrees of latitude north of the first one, and the fragment asks
        // in a dialog whether to switch to it.
        AMapLocation far = new AMapLocation("gps");
        far.setLatitude(HomeScreen.LAT + 0.081);
        far.setLongitude(HomeScreen.LNG);
        EventBus.getDefault().post(far);
        // Idling lets the posted fix be handled and the dialog shown before it is read.
        HomeScreen.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog reloads the list around the new point, whose first shop differs.
        StubServer.waitFor(() -> "会展中心文具".equals(shop(0)));
    }
}
