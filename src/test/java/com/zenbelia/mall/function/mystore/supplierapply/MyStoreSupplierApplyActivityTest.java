/*
 * Checks the supplier apply screen. With two stores listed and none chosen, committing is refused.
 * A keyword search narrows the list to one store, which is checked, given a remark and submitted.
 * The activity then finishes with a confirmation toast, and reading the apply list back through
 * SPMyShopRequest shows the new store appended third with a pending status.
 */
package com.zenbelia.mall.function.mystore.supplierapply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.store.StoreOwner;
import com.zenbelia.mall.http.shop.SPMyShopRequest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zenbelia.mall.activity.store.StoreOwner.click;
import static com.zenbelia.mall.activity.store.StoreOwner.row;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyStoreSupplierApplyActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void ownerSearchesAStoreAndAppliesToBecomeItsAgent() {
        StoreOwner.login();
        MyStoreSupplierApplyActivity activity = Robolectric.buildActivity(MyStoreSupplierApplyActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.supplier_apply_list);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Committing with no row checked is refused with a toast instead of sending an
        // application.
        click(activity, R.id.supplier_apply_commit_btn);
        assertEquals("请选择要申请的店铺", StoreOwner.toast());

        ((EditText) activity.findViewById(R.id.supplier_apply_search_et)).setText("灯");
        click(activity, R.id.supplier_apply_search_btn);
        // The search result replaces the list, so the test waits for the count to fall from 2 to 1
        // before reading the row.
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("孙氏灯饰", StoreOwner.rowText(list, 0, R.id.item_supplier_store_name));
        // Checking a row makes its check layout visible, and that layout holds the remark field
        // filled in next.
        row(list, 0, R.id.item_supplier_checked).performClick();
        assertEquals(View.VISIBLE, row(list, 0, R.id.item_supplier_check_layout).getVisibility());
        ((EditText) row(list, 0, R.id.item_supplier_remark_et)).setText("想代理灯饰");
        click(activity, R.id.supplier_apply_commit_btn);
        // Submission finishes the activity, which the test waits for before reading the toast.
        StubServer.waitFor(activity::isFinishing);
        assertEquals("申请已提交", StoreOwner.toast());

        JsonArray suppliers = StoreOwner.fetch(SPMyShopRequest::getMySaleApplyData).getAsJsonArray();
        // Two entries existed before, so the new application lands at index 2.
        assertEquals(3, suppliers.size());
        assertEquals("孙氏灯饰", suppliers.get(2).getAsJsonObject().get("store_name").getAsString());
        assertEquals("待审核", suppliers.get(2).getAsJsonObject().get("status").getAsString());
    }
}
