/*
 * Exercises the owner's supplier list screen. Ending a cooperation turns the first row's status
 * and button into the ended and delete states. Deleting the second row after confirmation leaves
 * one row, and the saved list read back through SPMyShopRequest must show that remaining row as
 * ended. Tapping a row opens the store home with its store id, and the apply button opens the
 * supplier apply screen.
 */
package com.zenbelia.mall.function.mystore.mysupplierlist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.shop.SPStoreHomeActivity_;
import com.zenbelia.mall.activity.store.StoreOwner;
import com.zenbelia.mall.function.mystore.supplierapply.MyStoreSupplierApplyActivity;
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
public class MyStoreSupplierListActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void ownerEndsCooperationAndDeletesAnApplicationAfterConfirming() {
        StoreOwner.login();
        MyStoreSupplierListActivity activity = Robolectric.buildActivity(MyStoreSupplierListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.supplier_list);
        // The list loads asynchronously, so the test waits for both rows before reading the first
        // one's name and button.
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("李氏布艺", rowText(list, 0, R.id.item_supplier_name));
        assertEquals("终止合作", rowText(list, 0, R.id.item_supplier_btn));

        row(list, 0, R.id.item_supplier_btn).performClick();
        StoreOwner.answer(true);
        // Ending a cooperation keeps the row, so the test waits on the status text changing rather
        // than on the item count.
        StubServer.waitFor(() -> "已终止合作".equals(rowText(list, 0, R.id.item_supplier_status)));
        assertEquals("删除", rowText(list, 0, R.id.item_supplier_btn));

        // Deleting row 1 is confirmed and the list shrinks from 2 rows to 1. The server copy is
        // then checked to show that the one row left is the ended one.
        row(list, 1, R.id.item_supplier_btn).performClick();
        StoreOwner.answer(true);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        JsonArray saved = StoreOwner.fetch(SPMyShopRequest::getMySaleApplyData).getAsJsonArray();
        assertEquals(1, saved.size());
        assertEquals("已终止合作", saved.get(0).getAsJsonObject().get("status").getAsString());

        row(list, 0, 0).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPStoreHomeActivity_.class.getName(), shop.getComponent().getClassName());
        // The default of 0 makes a missing storeId fail; 2 belongs to the row that remains after
        // the deletion.
        assertEquals(2, shop.getIntExtra("storeId", 0));

        StoreOwner.click(activity, R.id.supplier_apply_btn);
        assertEquals(MyStoreSupplierApplyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
