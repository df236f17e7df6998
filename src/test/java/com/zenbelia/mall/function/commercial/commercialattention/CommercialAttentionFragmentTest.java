/*
 * Tests the feed of posts from followed users, shown in a plain activity by CommercialTests.host.
 * The logged-in test waits for the first ten posts and lays out row 10 so that the next page is
 * requested. It checks that one post is appended and that the footer then reports no more data. It
 * also unlikes a post through its count view and opens the author's page from a shop name. The
 * logged-out test expects a single empty row and a toast, both asking the user to log in.
 */
package com.zenbelia.mall.function.commercial.commercialattention;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.adapter.CommercialAdapter;
import com.zenbelia.mall.function.commercial.commercialallstore.CommercialAllStoreActivity;
import com.zenbelia.mall.model.BusinessResultBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.zenbelia.mall.function.commercial.CommercialTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommercialAttentionFragmentTest {

    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void followedPostsPageLikeAndOpenTheAuthor() {
        login("13800000001", "123456");
        CommercialAttentionFragment fragment = host(CommercialAttentionFragment.newInstance());
        RecyclerView list = fragment.getView().findViewById(R.id.list_commercial);
        List<BusinessResultBean> shown = ((CommercialAdapter) list.getAdapter()).getData();
        StubServer.waitFor(() -> shown.size() == 10);

        // the second page is appended to the first, then paging ends
        row(list, 10);
        // Laying out position 10, one past the first page of ten, is what makes the list ask for
        // more.
        StubServer.waitFor(() -> shown.size() == 11);
        assertEquals("供应春季新款女装", shown.get(10).getNews_title());
        // Row 11 is the footer past the eleven posts; its text is polled through fresh layouts
        // because the end of paging is reported later.
        row(list, 11);
        StubServer.waitFor(() -> "没有更多数据了".equals(text(row(list, 11))));
        assertEquals(11, shown.size());

        // the like count is a like button too
        int likes = shown.get(10).getFabulous();
        // Post 10 starts out liked, so clicking its count unlikes it: for example 5 likes become
        // 4, is_fabulous drops to 0, and the count view shows 4 as well.
        clickIn(list, 10, R.id.item_comm_num_like);
        StubServer.waitFor(() -> shown.get(10).getFabulous() != likes);
        assertEquals(likes - 1, shown.get(10).getFabulous());
        assertEquals(0, shown.get(10).getIs_fabulous());
        assertEquals(String.valueOf(likes - 1), text(row(list, 10).findViewById(R.id.item_comm_num_like)));

        clickIn(list, 0, R.id.item_comm_shop_name);
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(CommercialAllStoreActivity.class.getName(), intent.getComponent().getClassName());
        // The userId passed on is the first post's author, 2.
        assertEquals(2, intent.getIntExtra("userId", 0));
    }

    @Test
    public void loggedOutSeesTheRefusal() {
        CommercialAttentionFragment fragment = host(CommercialAttentionFragment.newInstance());
        RecyclerView list = fragment.getView().findViewById(R.id.list_commercial);
        // Logged out, the adapter holds a single row, the empty view, and the same login request
        // appears as a toast.
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 1 && "请先登录".equals(toast()));
        assertEquals("请先登录", text(row(list, 0).findViewById(R.id.view_empty_text)));
    }
}
