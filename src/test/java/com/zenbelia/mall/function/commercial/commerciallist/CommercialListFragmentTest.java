/*
 * Tests the business-circle feed fragment, either reached through the home screen's third tab or
 * hosted alone by open, which waits for the first rows. shown reads the adapter's live data list,
 * so each wait sees rows as the stub server's answers arrive. The tests cover paging, the category
 * tabs and keyword search, like toggling and opening a post, and a logged-out like that sends the
 * user to login.
 */
package com.zenbelia.mall.function.commercial.commerciallist;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.person.user.SPLoginActivity_;
import com.zenbelia.mall.fragment.SPShopSecFragment;
import com.zenbelia.mall.function.commercial.commercialdetail.CommercialDetailActivity;
import com.zenbelia.mall.function.home.HomeActivity;
import com.zenbelia.mall.model.BusinessResultBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.zenbelia.mall.function.commercial.CommercialTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommercialListFragmentTest {

    @ClassRule
    public static StubServer server = new StubServer();

    /**
     * Set by open, or found among the home tab's child fragments; shown reads list to reach the
     * adapter.
     */
    private CommercialListFragment fragment;
    private RecyclerView list;

    private List<BusinessResultBean> shown() {
        return ((com.zenbelia.mall.adapter.CommercialAdapter) list.getAdapter()).getData();
    }

    private void open() {
        fragment = host(CommercialListFragment.newInstance());
        list = fragment.getView().findViewById(R.id.list_commercial);
        StubServer.waitFor(() -> shown().size() > 0);
    }

    @Test
    public void feedShowsOnTheMainScreensBusinessCircleTab() {
        // The home activity is built without logging in; clicking the third radio button shows the
        // tab that holds the feed.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.home_rg_3rd_rb));
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            // Only a visible SPShopSecFragment is taken, and its first child fragment is cast to
            // the feed.
            if (tab instanceof SPShopSecFragment && tab.isVisible()) {
                fragment = (CommercialListFragment) tab.getChildFragmentManager().getFragments().get(0);
            }
        }
        list = fragment.getView().findViewById(R.id.list_commercial);
        StubServer.waitFor(() -> shown().size() == 10);
    }

    @Test
    public void feedPagesByCategoryAndKeyword() {
        login("13800000001", "123456");
        open();
        // The first page holds ten of the twelve posts that the count text reports.
        assertEquals(10, shown().size());
        assertEquals("个人闲置茶具转让", shown().get(0).getNews_title());
        assertTrue(text(fragment.getView().findViewById(R.id.commercial_count_tv)).startsWith("共 12 条商机"));
        TabLayout tabs = fragment.getView().findViewById(R.id.commercial_type_tab);
        assertEquals(4, tabs.getTabCount());

        // scrolling to the end asks for page 2, which is appended
        row(list, 9);
        row(list, 10);
        // Twelve matches the total in the count text, so the second page brings the last two
        // posts.
        StubServer.waitFor(() -> shown().size() == 12);

        // Selecting a tab reloads the list with that category only, which the loop checks on every
        // bean.
        tabs.getTabAt(2).select();      // 求购
        StubServer.waitFor(() -> shown().size() == 4);
        for (BusinessResultBean bean : shown()) {
            assertEquals("求购", bean.getCat_name());
        }

        ((EditText) fragment.getView().findViewById(R.id.commercial_search_et)).setText("办公椅");
        // The search button replaces the list with the matching posts; here exactly one post
        // matches.
        click(fragment.getView().findViewById(R.id.commercial_search_btn));
        StubServer.waitFor(() -> shown().size() == 1);
        assertEquals("求购办公椅", shown().get(0).getNews_title());

        ((EditText) fragment.getView().findViewById(R.id.commercial_search_et)).setText("没有这个");
        click(fragment.getView().findViewById(R.id.commercial_search_btn));
        // With no match the data list is empty, and the adapter's one row is the empty view
        // showing the no_data string.
        StubServer.waitFor(() -> shown().isEmpty());
        assertEquals(fragment.getString(R.string.no_data),
                text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_empty_text)));
    }

    @Test
    public void likeTogglesCountAndCardOpensDetail() {
        login("13800000001", "123456");
        open();
        int likes = shown().get(0).getFabulous();
        // Liking through the heart image raises the count by one and sets is_fabulous; for example
        // 3 likes show as 4. Clicking the count view afterwards undoes it and restores the
        // original number.
        clickIn(list, 0, R.id.item_comm_like_img);
        StubServer.waitFor(() -> shown().get(0).getIs_fabulous() == 1);
        assertEquals(String.valueOf(likes + 1), text(row(list, 0).findViewById(R.id.item_comm_num_like)));
        clickIn(list, 0, R.id.item_comm_num_like);
        StubServer.waitFor(() -> shown().get(0).getIs_fabulous() == 0);
        assertEquals(likes, shown().get(0).getFabulous());

        // Clicking the whole card opens the detail page with that post's newsId.
        click(row(list, 1));
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(CommercialDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(shown().get(1).getNews_id(), intent.getIntExtra("newsId", 0));
    }

    @Test
    public void likeWhenLoggedOutOpensLogin() {
        open();
        // Without login, the like starts the login screen and toasts a request to log in.
        clickIn(list, 0, R.id.item_comm_like_img);
        assertEquals(SPLoginActivity_.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", toast());
    }
}
