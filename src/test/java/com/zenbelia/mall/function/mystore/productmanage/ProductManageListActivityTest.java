/*
 * Covers the owner's product management list. Two products load with opposite on-sale button
 * labels, and a search narrows them to one. An off-sale product refuses to open its detail until
 * it is put on sale after confirmation. The server copy, fetched through ApiClient with the same
 * keyword, must then report is_on_sale 1. Once on sale, the row opens the product detail with
 * goodsID as a string, while the edit and publish buttons start PublishProductActivity for result
 * with the EDIT and PUBLISH types.
 */
package com.zenbelia.mall.function.mystore.productmanage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.shop.SPProductDetailActivity;
import com.zenbelia.mall.activity.store.StoreOwner;
import com.zenbelia.mall.function.mystore.publishproduct.PublishProductActivity;
import com.zenbelia.mall.net.ApiClient;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zenbelia.mall.activity.store.StoreOwner.click;
import static com.zenbelia.mall.activity.store.StoreOwner.row;
import static com.zenbelia.mall.activity.store.StoreOwner.rowText;
import static com.zenbelia.mall.activity.store.StoreOwner.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductManageListActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void ownerSearchesPutsOnSaleEditsAndOpensHerProducts() {
        StoreOwner.login();
        ProductManageListActivity activity = Robolectric.buildActivity(ProductManageListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.product_list);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("下架", rowText(list, 0, R.id.item_product_put_out));
        assertEquals("上架", rowText(list, 1, R.id.item_product_put_out));

        ((EditText) activity.findViewById(R.id.search_product)).setText("T恤");
        // The keyword is typed before the click because the click is what sends the search; the
        // list then drops from 2 rows to 1.
        click(activity, R.id.btn_search_product);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("纯棉T恤", rowText(list, 0, R.id.item_product_name));

        // While the product is off sale, tapping the row only shows this toast instead of the
        // detail screen.
        row(list, 0, 0).performClick();
        assertEquals("商品已下架，无法查看", toast());
        row(list, 0, R.id.item_product_put_out).performClick();
        StoreOwner.answer(true);
        // The button label flips to the off-sale action once the put-on-sale call returns, so the
        // test waits on that label before checking the success toast.
        StubServer.waitFor(() -> "下架".equals(rowText(list, 0, R.id.item_product_put_out)));
        assertEquals("操作成功", toast());
        assertEquals(1, StoreOwner.fetch(callback -> ApiClient.apiList.getGoodsManageList("T恤", "2").enqueue(callback))
                .getAsJsonArray().get(0).getAsJsonObject().get("is_on_sale").getAsInt());

        row(list, 0, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the id as the string goodsID, while the edit screen below
        // receives the same product 902 as the int goodsId.
        assertEquals("902", detail.getStringExtra("goodsID"));

        row(list, 0, R.id.item_product_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PublishProductActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(PublishProductActivity.EDIT, edit.getIntExtra("type", -1));
        assertEquals(902, edit.getIntExtra("goodsId", -1));
        click(activity, R.id.product_publish);
        // Publishing starts the same activity as editing; only the type extra tells the two apart.
        assertEquals(PublishProductActivity.PUBLISH, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("type", -1));
    }
}
