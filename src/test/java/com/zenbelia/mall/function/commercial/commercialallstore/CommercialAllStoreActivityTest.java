/*
 * Tests the page that lists one user's business posts, opened with a userId extra. The first test
 * waits for the adapter's data list to fill from the stub server. It then likes the second post,
 * checks the bean's flag and count, and taps the header to check which store home activity it
 * starts. The second test opens the page with no userId and expects a failure dialog and toast.
 */
package com.zenbelia.mall.function.commercial.commercialallstore;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.shop.SPStoreHomeActivity_;
import com.zenbelia.mall.adapter.CommercialAdapter;
import com.zenbelia.mall.model.BusinessResultBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.zenbelia.mall.function.commercial.CommercialTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommercialAllStoreActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void storePostsLikeAndEnterTheStore() {
        login("13800000001", "123456");
        // userId 2 is the poster; the header later opens that user's store with storeId 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommercialAllStoreActivity.class).putExtra("userId", 2);
        CommercialAllStoreActivity activity = Robolectric.buildActivity(CommercialAllStoreActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.business_list);
        // shown is the adapter's live data list, so the waits below see rows as they arrive.
        List<BusinessResultBean> shown = ((CommercialAdapter) list.getAdapter()).getData();
        StubServer.waitFor(() -> shown.size() == 11);

        // clickIn lays the row out first, because a view holder exists only after layout.
        clickIn(list, 1, R.id.item_comm_num_like);
        StubServer.waitFor(() -> shown.get(1).getIs_fabulous() == 1);
        assertEquals(1, shown.get(1).getFabulous());

        click(activity.findViewById(R.id.img_header));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPStoreHomeActivity_.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("storeId", 0));
    }

    @Test
    public void unknownUserIsRefused() {
        login("13800000001", "123456");
        // Without a userId extra the store cannot be loaded; the dialog is checked at once, while
        // the toast is polled because it can come later.
        CommercialAllStoreActivity activity = Robolectric.buildActivity(CommercialAllStoreActivity.class).setup().get();
        assertTrue(dialogShows("获取店铺信息失败"));
        StubServer.waitFor(() -> "获取店铺信息失败".equals(toast()));
    }
}
