/*
 * Drives the store owner's agent list screen under Robolectric against the StubServer class rule.
 * The test logs in, waits for three rows and checks each row's button label. It then opens an
 * audit from the second row and deletes the third row only after a confirmation is accepted. The
 * last check reads the saler list back through SPMyShopRequest, so the deletion must have reached
 * the server and not just the adapter.
 */
package com.zenbelia.mall.function.mystore.myagentlist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.store.StoreOwner;
import com.zenbelia.mall.function.mystore.myagentaudit.MyStoreAgentAuditActivity;
import com.zenbelia.mall.http.shop.SPMyShopRequest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zenbelia.mall.activity.store.StoreOwner.row;
import static com.zenbelia.mall.activity.store.StoreOwner.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyStoreAgentListActivityTest {

    /**
     * As a ClassRule it is applied once around the whole class, not once per test.
     */
    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void ownerOpensPendingAgentsAndDeletesRefusedOnesAfterConfirming() {
        StoreOwner.login();
        MyStoreAgentListActivity activity = Robolectric.buildActivity(MyStoreAgentListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.agent_list);
        // Rows arrive asynchronously, so the test polls until the adapter holds all three before
        // reading any label.
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("王家鞋城", rowText(list, 0, R.id.item_agent_name));
        assertEquals("审核", rowText(list, 0, R.id.item_agent_btn));
        assertEquals("查看", rowText(list, 1, R.id.item_agent_btn));
        assertEquals("删除", rowText(list, 2, R.id.item_agent_btn));

        row(list, 1, R.id.item_agent_btn).performClick();
        Intent audit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MyStoreAgentAuditActivity.class.getName(), audit.getComponent().getClassName());
        // The audit screen is started for result and given the row's id as auditId; the default of
        // 0 makes a missing extra fail.
        assertEquals(2, audit.getIntExtra("auditId", 0));

        // The first click is declined with answer(false), so the row stays. Only the second click,
        // once confirmed, deletes it, and the count drops from 3 to 2.
        row(list, 2, R.id.item_agent_btn).performClick();
        StoreOwner.answer(false);
        row(list, 2, R.id.item_agent_btn).performClick();
        StoreOwner.answer(true);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, StoreOwner.fetch(SPMyShopRequest::getSalerList).getAsJsonArray().size());
    }
}
