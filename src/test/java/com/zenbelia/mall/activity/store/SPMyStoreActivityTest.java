/*
 * Checks that each entry on the owner's store screen starts its matching management screen. Only
 * the class of each started intent is checked, and the target screens are never built.
 */
package com.zenbelia.mall.activity.store;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.function.mystore.myagentlist.MyStoreAgentListActivity;
import com.zenbelia.mall.function.mystore.mysupplierlist.MyStoreSupplierListActivity;
import com.zenbelia.mall.function.mystore.productmanage.ProductManageListActivity;
import com.zenbelia.mall.function.mystore.publishproduct.PublishProductActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SPMyStoreActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void myStoreScreenOpensEachStoreManagementScreen() {
        StoreOwner.login();
        SPMyStoreActivity activity = Robolectric.buildActivity(SPMyStoreActivity.class).setup().get();
        // entries and screens are paired by index, so both arrays must keep the same order and
        // length. Each intent is taken off Robolectric's queue before the next entry is tapped.
        int[] entries = {R.id.my_store_info, R.id.my_store_company, R.id.my_store_job, R.id.my_store_products,
                R.id.my_store_publish, R.id.my_store_agents, R.id.my_store_suppliers};
        Class<?>[] screens = {CreateUpdateStoreActivity.class, SPCompanyAboutActivity.class, SPJobPostActivity.class,
                ProductManageListActivity.class, PublishProductActivity.class, MyStoreAgentListActivity.class,
                MyStoreSupplierListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            StoreOwner.click(activity, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
