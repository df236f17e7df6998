/*
 * Exercises the local-shop tab against StubServer: paging, the two tabs of the PopTabView filter
 * bar, keyword search, city choice, late location fixes, cancelled requests, login-gated follow
 * and banner actions, and cached filter options. open(located) sets the device fix only when
 * asked, so tests can post the first fix later through EventBus. waitShops polls the adapter until
 * it holds a given count and is no longer loading, which is how each step waits for the server's
 * answer before asserting.
 */
package com.zenbelia.mall.function.homefragmentlocalshop;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.ccj.poptabview.PopTabView;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.person.SPMerchantsIntoActivity;
import com.zenbelia.mall.activity.person.user.SPLoginActivity;
import com.zenbelia.mall.activity.person.user.SPLoginActivity_;
import com.zenbelia.mall.activity.shop.SPStoreHomeActivity_;
import com.zenbelia.mall.adapter.HomeShopListAdapter;
import com.zenbelia.mall.function.home.HomeActivity;
import com.zenbelia.mall.function.home.HomeScreen;
import com.zenbelia.mall.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static com.zenbelia.mall.function.home.HomeScreen.click;
import static com.zenbelia.mall.function.home.HomeScreen.item;
import static com.zenbelia.mall.function.home.HomeScreen.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeLocalShopFragmentTest {

    @ClassRule
    public static StubServer server = new StubServer();

    private HomeActivity activity;
    private RecyclerView shops;
    /**
     * The filter bar; it shows two tabs once the filter options have loaded.
     */
    private PopTabView filters;

    /**
     * Each call opens a fresh activity and replaces the fields; without located the fragment
     * starts with no fix.
     */
    private void open(boolean located) {
        if (located) {
            HomeScreen.locate(HomeScreen.LAT, HomeScreen.LNG);
        }
        activity = HomeScreen.open(HomeActivity.HOME_FRAGMENT_2ND).get();
        shops = (RecyclerView) activity.findViewById(R.id.local_shop_list);
        filters = (PopTabView) activity.findViewById(R.id.tab_filtrate);
    }

    private void waitShops(int count) {
        // Both conditions matter: a count alone could match the old data while the next page is
        // still loading.
        StubServer.waitFor(() -> ((HomeShopListAdapter) shops.getAdapter()).getData().size() == count
                && !((HomeShopListAdapter) shops.getAdapter()).isLoading());
    }

    /**
     * Asserts that the next started activity targets the given screen and returns its intent for
     * extra checks.
     */
    private Intent started(Class<?> screen) {
        Intent intent = HomeScreen.started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void pagingFiltersAndSearchAskTheServerFromPageOne() {
        open(true);
        waitShops(10);
        StubServer.waitFor(() -> filters.getTabCount() == 2);
        // Laying out row 10, just past the first ten, brings the list to its end and loads the
        // next page, for 12 shops in all.
        item(shops, 10);
        waitShops(12);
        // Each filter change asks from page one again: option 1 of tab 0 gives 3 shops, clearing
        // it gives 10, sub-item 1 under item 0 of tab 1 gives 4, and an empty map clears it.
        filters.selectItems(0, 1);
        waitShops(3);
        assertEquals("海岸城餐厅", text(item(shops, 2), R.id.item_store_name_tv));
        filters.selectItems(0);
        waitShops(10);
        filters.selectSubItems(1, Collections.singletonMap(0, Collections.singletonList(1)));
        waitShops(4);
        filters.selectSubItems(1, new HashMap<Integer, List<Integer>>());
        waitShops(10);
        EditText search = (EditText) activity.findViewById(R.id.home_1st_search_et);
        search.setText("咖啡");
        // The keyboard's search action sends the keyword, which matches one shop.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShops(1);
        assertEquals("后海咖啡", text(item(shops, 0), R.id.item_store_name_tv));
    }

    @Test
    public void firstLocationArrivingLaterLoadsTheShopsAndKeepsThem() {
        open(false);
        // The first fix arrives as an event after the screen opened.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(HomeScreen.LAT);
        fix.setLongitude(HomeScreen.LNG);
        EventBus.getDefault().post(fix);
        waitShops(10);
        filters.selectItems(0, 2);
        waitShops(3);
        assertEquals("科技园花店", text(item(shops, 0), R.id.item_store_name_tv));
        // a confirmed new fix reloads the shops near it
        filters.selectItems(0);
        waitShops(10);
        HomeScreen.postFix(HomeScreen.LAT + 0.081, HomeScreen.LNG);
        // The confirm dialog appears only after idling lets the posted fix be handled.
        HomeScreen.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.waitFor(() -> "会展中心文具".equals(text(item(shops, 0), R.id.item_store_name_tv)));
    }

    @Test
    public void searchAndCityChosenBeforeAnyFixApplyOnceLocated() {
        open(false);
        EditText search = (EditText) activity.findViewById(R.id.home_1st_search_et);
        // Search text and picked city are set before any fix exists; both must apply to the first
        // request once postFix delivers a fix, giving one shop.
        search.setText("茶");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(activity.findViewById(R.id.title_location_tv));
        HomeScreen.pickFutian(activity);
        assertEquals("福田区", text(activity, R.id.title_location_tv));
        HomeScreen.postFix(HomeScreen.LAT, HomeScreen.LNG);
        waitShops(1);
        assertEquals("福田茶馆", text(item(shops, 0), R.id.item_store_name_tv));
    }

    @Test
    public void cancelStopsTheStoreListEvenBeforeTheFilterRequest() {
        open(true);
        waitShops(10);
        HomeLocalShopFragment local = HomeScreen.shown(activity);
        // A presenter that never sent a request is cancelled first; the test passes only if that
        // call returns normally.
        HomeLocalShopPresenter idle = new HomeLocalShopPresenter();
        idle.setLocalShopView(local);
        idle.cancelCall();
        HomeLocalShopPresenter presenter = new HomeLocalShopPresenter();
        presenter.setLocalShopView(local);
        presenter.getFiltrateData();
        // The store list is asked for after the filter options, and both are cancelled together;
        // 1.5 seconds later the list must keep its first ten shops.
        presenter.getStoreList(HomeScreen.futianBody());
        presenter.cancelCall();
        HomeScreen.settle(1500);
        assertEquals(10, ((HomeShopListAdapter) shops.getAdapter()).getData().size());
        assertEquals("张老板的店", text(item(shops, 0), R.id.item_store_name_tv));
    }

    @Test
    public void followAndBannerAskForLoginFirst() {
        open(true);
        waitShops(10);
        HomeScreen.clickItem(shops, 0, R.id.item_store_attention_tv);
        // Logged out, following opens the login screen tagged with this fragment's name and shows
        // the login toast.
        assertEquals("HomeLocalShopFragment", started(SPLoginActivity_.class).getStringExtra(SPLoginActivity.KEY_FROM));
        assertEquals("请先登录", HomeScreen.toast());
        // The banner also needs a login first.
        click(activity.findViewById(R.id.shop_banner_iv));
        started(SPLoginActivity_.class);

        // For the store owner the banner opens store 1, following works, and row 5 opens store 6.
        HomeScreen.login("13800000002", "654321");
        click(activity.findViewById(R.id.shop_banner_iv));
        assertEquals(1, started(SPStoreHomeActivity_.class).getIntExtra("storeId", 0));
        HomeScreen.clickItem(shops, 0, R.id.item_store_attention_tv);
        StubServer.waitFor(() -> "已关注".equals(text(item(shops, 0), R.id.item_store_attention_tv)));
        HomeScreen.clickItem(shops, 5, 0);
        assertEquals(6, started(SPStoreHomeActivity_.class).getIntExtra("storeId", 0));

        // For the user without a store the banner opens SPMerchantsIntoActivity instead.
        HomeScreen.login("13800000001", "123456");
        click(activity.findViewById(R.id.shop_banner_iv));
        started(SPMerchantsIntoActivity.class);

        // a refresh shows the follow marks of the user logged in now
        HomeLocalShopFragment local = HomeScreen.shown(activity);
        // Shop 0, followed by the owner, shows unfollowed for this user after a refresh and
        // followed again once the owner logs back in.
        local.onRefresh();
        StubServer.waitFor(() -> "关注".equals(text(item(shops, 0), R.id.item_store_attention_tv)));
        HomeScreen.login("13800000002", "654321");
        local.onRefresh();
        StubServer.waitFor(() -> "已关注".equals(text(item(shops, 0), R.id.item_store_attention_tv)));
    }

    @Test
    public void filterOptionsFallBackToTheDaysCacheThenAskToRetry() throws Exception {
        open(true);
        StubServer.waitFor(() -> filters.getTabCount() == 2);
        // After one load from the server, stopping it makes the next open fall back to the cached
        // options, still with two tabs.
        StubServer.stop();
        try {
            open(true);
            StubServer.waitFor(() -> filters.getTabCount() == 2);
            // Overwriting the cached options this way leaves the next open without usable options,
            // so it shows a retry dialog and one tab.
            CacheUtils.getInstance().put("local_options", "expired", -1);
            open(true);
            StubServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals(1, filters.getTabCount());
        } finally {
            // Restarted in finally so a failure here does not leave the server down for the other
            // tests in the class.
            StubServer.start();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button retries; with the server back, both tabs return.
        StubServer.waitFor(() -> filters.getTabCount() == 2);
    }
}
