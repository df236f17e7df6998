/*
 * Exercises the distribution goods list: paging, sort tabs, keyword search, a filter drawer,
 * multi-select and adding goods to the user's shop. Each request answers on the stub server, so
 * every step waits for a row count or first-row name before asserting. The activity and list
 * fields are set by open() and used by every helper. The hasshop extra decides whether adding is
 * allowed, and the drawer is advanced by hand because Robolectric makes no draw passes.
 */
package com.zenbelia.mall.activity.person.distribution;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.shop.SPProductDetailActivity;
import com.zenbelia.mall.widget.SPDistributeFilterTabView;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zenbelia.mall.activity.person.PersonTestUtil.login;
import static com.zenbelia.mall.activity.person.PersonTestUtil.toast;
import static com.zenbelia.mall.activity.person.PersonTestUtil.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SPDistributeListActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    private SPDistributeListActivity activity;
    private RecyclerView list;

    /**
     * Waits only for a first non-empty page; callers assert the exact count afterwards.
     */
    private void open(boolean hasshop) {
        Intent intent = new Intent().putExtra("hasshop", hasshop);
        activity = Robolectric.buildActivity(SPDistributeListActivity_.class, intent).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.product_listv);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    private String name(int position) {
        list.measure(0, 0);
        // Layout is forced before every lookup so the holder exists; 5000 pixels leaves room for
        // all rows of a full page.
        list.layout(0, 0, 1000, 5000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.distribute_name_txtv)).getText().toString();
    }

    /**
     * Each tab view is tagged with its ProductSortType, so the tag finds it without knowing its
     * layout id.
     */
    private void tab(SPDistributeFilterTabView.ProductSortType type) {
        View tabs = activity.findViewById(R.id.filter_tabv);
        tabs.findViewWithTag(type).performClick();
    }

    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.search_edtv)).setText(keyword);
        // Search runs on the click, reading the keyword from the edit text.
        activity.findViewById(R.id.search_rl).performClick();
    }

    /** The drawer slides on draw passes, which Robolectric does not make by itself. */
    private static void settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms give one second of looper time, with a scroll computed after each
        // step to move the drawer.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void storeOwnerPagesSortsSearchesFiltersAndAddsGoodsToHerShop() {
        login("13800000002", "654321");
        open(true);
        // The first page holds 10 goods; the second load appends the remaining 2, for 12.
        assertEquals(10, list.getAdapter().getItemCount());
        activity.loadMoreData();
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 12);

        // price tab: by commission, the direction flips on each tap
        tab(SPDistributeFilterTabView.ProductSortType.price);
        StubServer.waitFor(() -> "电饭煲".equals(name(0)));
        tab(SPDistributeFilterTabView.ProductSortType.price);
        StubServer.waitFor(() -> "茶叶".equals(name(0)));
        tab(SPDistributeFilterTabView.ProductSortType.salenum);
        // Changing the sort reloads from the first page, so the count drops back to 10 from the 12
        // loaded earlier.
        StubServer.waitFor(() -> "茶叶".equals(name(0)) && list.getAdapter().getItemCount() == 10);

        search("杯");
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("保温杯", name(0));

        // a sort tab drops the keyword
        tab(SPDistributeFilterTabView.ProductSortType.composite);
        // The keyword field is cleared too, not just the rows.
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("", ((EditText) activity.findViewById(R.id.search_edtv)).getText().toString());

        // the filter drawer: a brand, then a category, each closing the drawer
        tab(SPDistributeFilterTabView.ProductSortType.filter);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerlayout);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        ListView filter = (ListView) activity.findViewById(R.id.distribute_filter_listv);
        // Five filter rows are expected, with the brand entry at index 4.
        StubServer.waitFor(() -> filter.getAdapter().getCount() == 5);
        assertEquals("品牌：良选", filter.getAdapter().getItem(4));
        filter.performItemClick(null, 4, 4);
        // The brand filter leaves 6 goods; the category picked next narrows them to 4.
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 6);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        filter.performItemClick(null, 0, 0);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("双肩包", name(1));

        // select one, then all, then add them to the shop
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.distribute_check_imgv).performClick();
        // The row tap above may leave a toast, so clearing first makes waitToast match only the
        // add result.
        ShadowToast.reset();
        activity.findViewById(R.id.check_all_btn).performClick();
        activity.findViewById(R.id.add_txt).performClick();
        // Select-all after one row was already checked still counts each of the 4 goods once.
        waitToast("已添加4件商品");
        // the list reloads after the add, and the reload clears the selection
        StubServer.waitFor(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_widget)).isRefreshing());
        // The empty-selection toast shows that the reload after adding cleared every check mark.
        activity.findViewById(R.id.add_txt).performClick();
        waitToast("您还没有选择商品");

        // Called for its layout side effect, so that position 0 has a view holder to click.
        name(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // A row tap opens product detail with the goods id as a string extra.
        assertEquals("103", next.getStringExtra("goodsID"));
    }

    @Test
    public void emptyResultNoSelectionAndNoShopAreRefused() {
        login("13800000001", "123456");
        open(false);
        // A keyword of only blanks is refused with a prompt to enter a goods name.
        search(" ");
        assertEquals("请输入商品名称", toast());

        search("没有这种商品");
        waitToast("没有搜到相关商品");
        // The empty view is shown when the search finds nothing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_lstv).getVisibility());
        // the empty (null) result must not break adding or select-all
        activity.findViewById(R.id.check_all_btn).performClick();
        activity.findViewById(R.id.add_txt).performClick();
        assertEquals("您还没有选择商品", toast());

        // With one result selected, adding is still refused because open(false) marked the user as
        // having no shop.
        search("茶");
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.check_all_btn).performClick();
        activity.findViewById(R.id.add_txt).performClick();
        assertEquals("您还未开店", toast());

        // back closes the open filter drawer first, then the screen
        tab(SPDistributeFilterTabView.ProductSortType.filter);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerlayout);
        settle(drawer);
        // The first back tap only closes the drawer; the screen finishes on the second.
        activity.findViewById(R.id.titlebar_back_btn).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.titlebar_back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
