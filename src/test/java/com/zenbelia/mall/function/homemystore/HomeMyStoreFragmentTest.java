/*
 * A single Robolectric test for a store-owner account. It opens the personal centre, taps
 * bottom-menu row 0, and checks that HomeMyStoreFragment is now shown in place rather than a new
 * screen being started. It then taps each of the seven store entries in turn, checking that each
 * one starts its matching activity. The two arrays are paired by index, so an entry added to one
 * array must be added to the other at the same position.
 */
package com.zenbelia.mall.function.homemystore;

import android.support.v7.widget.RecyclerView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.store.CreateUpdateStoreActivity;
import com.zenbelia.mall.activity.store.SPCompanyAboutActivity;
import com.zenbelia.mall.activity.store.SPJobPostActivity;
import com.zenbelia.mall.function.home.HomeActivity;
import com.zenbelia.mall.function.home.HomeScreen;
import com.zenbelia.mall.function.mystore.myagentlist.MyStoreAgentListActivity;
import com.zenbelia.mall.function.mystore.mysupplierlist.MyStoreSupplierListActivity;
import com.zenbelia.mall.function.mystore.productmanage.ProductManageListActivity;
import com.zenbelia.mall.function.mystore.publishproduct.PublishProductActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenbelia.mall.function.home.HomeScreen.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeMyStoreFragmentTest {

    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void storeOwnerReachesEachStoreScreenFromThePersonalCentre() {
        HomeScreen.login("13800000002", "654321");
        HomeActivity activity = HomeScreen.open(HomeActivity.HOME_FRAGMENT_5TH).get();
        // For this account row 0 swaps in the store fragment. For the account in the
        // personal-centre test, the same row starts the merchant-entry screen.
        HomeScreen.clickItem((RecyclerView) activity.findViewById(R.id.person_bottom_menu), 0, 0);
        assertTrue(HomeScreen.shown(activity) instanceof HomeMyStoreFragment);
        int[] entries = {R.id.my_store_info, R.id.my_store_company, R.id.my_store_job, R.id.my_store_products,
                R.id.my_store_publish, R.id.my_store_agents, R.id.my_store_suppliers};
        Class<?>[] screens = {CreateUpdateStoreActivity.class, SPCompanyAboutActivity.class, SPJobPostActivity.class,
                ProductManageListActivity.class, PublishProductActivity.class, MyStoreAgentListActivity.class,
                MyStoreSupplierListActivity.class};
        // Each tap is followed at once by reading the started intent, so the intents are checked
        // one at a time, in tap order.
        for (int i = 0; i < entries.length; i++) {
            click(activity.findViewById(entries[i]));
            assertEquals(screens[i].getName(), HomeScreen.started().getComponent().getClassName());
        }
    }
}
