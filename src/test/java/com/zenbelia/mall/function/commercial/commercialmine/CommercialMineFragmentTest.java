/*
 * Tests the page of the logged-in user's own posts. The owner's test waits for eleven posts and
 * checks that edit starts the publish screen in edit mode with the post's newsId. It then deletes
 * the first post through the confirm dialog and refreshes, to see that the server no longer
 * returns it. The logged-out test expects a toast asking for login and checks that the publish
 * button leads to the login screen.
 */
package com.zenbelia.mall.function.commercial.commercialmine;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.person.user.SPLoginActivity_;
import com.zenbelia.mall.adapter.CommercialMyListAdapter;
import com.zenbelia.mall.entity.CommercialMineListBean;
import com.zenbelia.mall.function.commercial.commercialpublish.PublishCommercialActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.zenbelia.mall.function.commercial.CommercialTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommercialMineFragmentTest {

    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void myPostsEditAndDelete() {
        login("13800000002", "654321");
        CommercialMineFragment fragment = host(CommercialMineFragment.newInstance());
        RecyclerView list = fragment.getView().findViewById(R.id.my_list);
        List<CommercialMineListBean> shown = ((CommercialMyListAdapter) list.getAdapter()).getData();
        StubServer.waitFor(() -> shown.size() == 11);
        assertEquals("求购冷链物流服务", shown.get(0).getNews_title());

        clickIn(list, 0, R.id.item_comm_edit_text);
        Intent edit = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(PublishCommercialActivity.class.getName(), edit.getComponent().getClassName());
        // type 1 puts the publish screen in edit mode; newsId 11 is the id of the first post in
        // the list.
        assertEquals(1, edit.getIntExtra("type", 0));
        assertEquals(11, edit.getIntExtra("newsId", 0));

        clickIn(list, 0, R.id.item_comm_delete_img);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the support-library dialog removes the row from the live list once the server
        // answers.
        StubServer.waitFor(() -> shown.size() == 10);
        // Refreshing reloads the list from the server, so ten rows afterwards mean the delete was
        // stored, and the next post moves to the top.
        fragment.onRefresh();
        // mRefresh is the fragment's refresh view; waiting until it stops refreshing makes sure
        // the reload has landed.
        StubServer.waitFor(() -> !fragment.mRefresh.isRefreshing());
        assertEquals(10, shown.size());
        assertEquals("供应手工茶具", shown.get(0).getNews_title());
    }

    @Test
    public void publishNeedsLogin() {
        CommercialMineFragment fragment = host(CommercialMineFragment.newInstance());
        // Opened without a session, the page posts the login request as a toast by itself.
        StubServer.waitFor(() -> "请先登录".equals(toast()));
        click(fragment.getView().findViewById(R.id.publish_now));
        assertEquals(SPLoginActivity_.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
