/*
 * Robolectric tests of the personal-centre tab, which HomeActivity opens as its fifth fragment.
 * With no user logged in, the header shows the login prompt and a zero balance, and the entries
 * lead to the login screen. With a user logged in against the stub server, the header shows the
 * name, balance and phone, the order counts appear as badges, and each header entry, order
 * shortcut and bottom-menu row starts its own screen with the expected extras. The third test
 * covers the returns entry, which starts a web screen only after an asynchronous check, and shows
 * a stale token ending in logout. The helpers opens and opensMenu tap a view or a menu row, take
 * the intent HomeScreen reports as started, and assert its target class.
 */
package com.zenbelia.mall.function.homefragmentpersoncenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.common.SPCommonWebActivity;
import com.zenbelia.mall.activity.person.SPBrowsingHistoryActivity_;
import com.zenbelia.mall.activity.person.SPCollectListActivity_;
import com.zenbelia.mall.activity.person.SPMerchantsIntoActivity;
import com.zenbelia.mall.activity.person.SPSettingListActivity_;
import com.zenbelia.mall.activity.person.catipal.SPCapitalManageActivity_;
import com.zenbelia.mall.activity.person.order.SPCommentCenterActivity_;
import com.zenbelia.mall.activity.person.order.SPOrderListActivity_;
import com.zenbelia.mall.activity.person.user.SPLoginActivity_;
import com.zenbelia.mall.activity.person.user.SPUserDetailsActivity_;
import com.zenbelia.mall.common.SPMobileConstants;
import com.zenbelia.mall.function.home.HomeActivity;
import com.zenbelia.mall.function.home.HomeScreen;
import com.zenbelia.mall.function.topupuservip.TopUpUserVipActivity;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.model.person.SPUser;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenbelia.mall.function.home.HomeScreen.click;
import static com.zenbelia.mall.function.home.HomeScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HomePersonCenterFragmentTest {

    /**
     * A single stub server is shared by every test in the class, because it is held in a static
     * ClassRule.
     */
    @ClassRule
    public static StubServer server = new StubServer();

    /**
     * Each test assigns this field before anything else. The helpers opens(Class,int), opensMenu
     * and badge all look up views through it, so they must not be called before the assignment.
     */
    private HomeActivity activity;

    /**
     * Taps the view, takes the next started intent and checks its component class against screen.
     * The intent is returned so callers can check its extras. If nothing was started, reading the
     * component fails the test.
     */
    private Intent opens(Class<?> screen, View view) {
        click(view);
        Intent intent = HomeScreen.started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent opens(Class<?> screen, int id) {
        return opens(screen, activity.findViewById(id));
    }

    /**
     * Works like opens, but taps a row of the person_bottom_menu list instead of a view by id.
     */
    private Intent opensMenu(Class<?> screen, int position) {
        HomeScreen.clickItem((RecyclerView) activity.findViewById(R.id.person_bottom_menu), position, 0);
        Intent intent = HomeScreen.started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The badge BadgeView put next to a count's view, or null when hidden. */
    private String badge(int id) {
        // Takes the badge as the second child of the count view's parent, so the layout must keep
        // the count view and its badge as siblings in that order. A visible badge returns its
        // text; a badge in any other visibility returns null.
        View badge = ((ViewGroup) activity.findViewById(id).getParent()).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? ((TextView) badge).getText().toString() : null;
    }

    @Test
    public void loggedOutEveryEntryAsksForLogin() {
        // No login happens first, so the screen opens with no user in the application.
        activity = HomeScreen.open(HomeActivity.HOME_FRAGMENT_5TH).get();
        assertEquals("点击登录", text(activity, R.id.home_person_head_name));
        assertEquals("余额：0.00", text(activity, R.id.home_person_balance_text));
        // Only the order entry is tapped here. The toast is read afterwards because the tap is
        // what raises it.
        opens(SPLoginActivity_.class, R.id.home_person_my_order_ll);
        assertEquals("请先登录", HomeScreen.toast());
        // While logged out, menu row 1 also leads to login. The same row opens the browsing
        // history once a user is logged in.
        opensMenu(SPLoginActivity_.class, 1);
    }

    @Test
    public void loggedInShowsTheUserAndOpensEachEntry() {
        HomeScreen.login("13800000001", "123456");
        activity = HomeScreen.open(HomeActivity.HOME_FRAGMENT_5TH).get();
        // The header and badges fill in only after the stub server answers. The test therefore
        // waits for the wait-pay badge to read 1 before asserting the rest.
        StubServer.waitFor(() -> "1".equals(badge(R.id.home_person_wait_pay)));
        assertEquals("小明", text(activity, R.id.home_person_head_name));
        assertEquals("余额：88.50", text(activity, R.id.home_person_balance_text));
        assertEquals("13800000001", text(activity, R.id.home_person_head_phone));
        // Null means the wait-send badge is hidden, not shown with empty text.
        assertNull(badge(R.id.home_person_wait_send));
        assertEquals("2", badge(R.id.home_person_wait_receive));
        assertEquals("2", badge(R.id.home_person_wait_comment));
        assertEquals("1", badge(R.id.home_person_wait_returned));

        // The orderStatus extra tells the entries apart: 0 for all orders, 1 for waiting to pay, 3
        // for waiting to receive. The default of -1 would expose a missing extra.
        assertEquals(0, opens(SPOrderListActivity_.class, R.id.home_person_my_order_ll).getIntExtra("orderStatus", -1));
        assertEquals(1, opens(SPOrderListActivity_.class, R.id.home_person_wait_pay).getIntExtra("orderStatus", -1));
        assertEquals(3, opens(SPOrderListActivity_.class, R.id.home_person_wait_receive).getIntExtra("orderStatus", -1));
        opens(SPCapitalManageActivity_.class, R.id.home_person_head_balance_ll);
        opens(SPUserDetailsActivity_.class, R.id.home_person_head_img);
        opens(SPSettingListActivity_.class, R.id.home_person_head_more);
        opensMenu(SPBrowsingHistoryActivity_.class, 1);
        // Menu row 5 must carry an index extra of 1. The default is 0, so a missing extra fails
        // this check.
        assertEquals(1, opensMenu(SPCollectListActivity_.class, 5).getIntExtra("index", 0));
        Intent comments = opens(SPCommentCenterActivity_.class, R.id.home_person_wait_comment);
        // The "no" extra is checked at 2, the same figure the wait-comment badge shows above.
        assertEquals(2, comments.getIntExtra("no", 0));
        opens(TopUpUserVipActivity.class, R.id.home_person_head_pay_user_vip);
        // For this account, menu row 0 opens the merchant-entry screen. The store-owner test sees
        // the same row show the store fragment instead.
        opensMenu(SPMerchantsIntoActivity.class, 0);
    }

    @Test
    public void returnsPageOpensAfterTheTokenCheckAndAnExpiredTokenLogsOut() {
        HomeScreen.login("13800000001", "123456");
        activity = HomeScreen.open(HomeActivity.HOME_FRAGMENT_5TH).get();
        // Waiting for the name confirms the user data has arrived before the returns entry is
        // tapped.
        StubServer.waitFor(() -> "小明".equals(text(activity, R.id.home_person_head_name)));
        click(activity.findViewById(R.id.home_person_wait_returned));
        // The one-element array lets the lambda store the intent, since a local captured by a
        // lambda must be effectively final.
        Intent[] web = new Intent[1];
        // The web screen starts only after the token check answers, so the started intent is
        // polled rather than read right after the tap.
        StubServer.waitFor(() -> (web[0] = HomeScreen.started()) != null);
        assertEquals(SPCommonWebActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals(SPMobileConstants.URL_RETURN_LIST, web[0].getStringExtra("web_url"));

        // Replaces the logged-in user with one whose token is "stale". Reopening the screen sends
        // requests with that token, and the test expects the application to log out in response.
        SPMobileApplication.getInstance().setLoginUser(new Gson().fromJson("{\"userID\":\"1\",\"token\":\"stale\"}", SPUser.class));
        activity = HomeScreen.open(HomeActivity.HOME_FRAGMENT_5TH).get();
        StubServer.waitFor(() -> !SPMobileApplication.getInstance().isLogined());
        assertEquals("点击登录", text(activity, R.id.home_person_head_name));
        // After the logout, even the wait-pay shortcut leads to the login screen.
        opens(SPLoginActivity_.class, R.id.home_person_wait_pay);
    }
}
