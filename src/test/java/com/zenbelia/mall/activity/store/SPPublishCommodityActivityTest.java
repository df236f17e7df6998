/*
 * Drives the store owner's commodity publishing form under Robolectric against the stub server.
 * Each test logs in through StoreOwner, builds the activity and then works the form through its
 * views. The first test fills the fields a few at a time and presses commit between the steps.
 * Each refusal toast names the next missing part, so the order of the type calls fixes which
 * message is expected. Once both images are picked it commits, waits for the activity to finish
 * and reads the goods list back through the app's API. The second test logs in as an account the
 * form finds no store for, and answers the dialog that closes the form.
 */
package com.zenbelia.mall.activity.store;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.net.ApiClient;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zenbelia.mall.activity.store.StoreOwner.click;
import static com.zenbelia.mall.activity.store.StoreOwner.row;
import static com.zenbelia.mall.activity.store.StoreOwner.toast;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SPPublishCommodityActivityTest {

    /**
     * One stub server serves both tests, because a ClassRule is set up once for the whole class.
     */
    @ClassRule
    public static StubServer server = new StubServer();

    private SPPublishCommodityActivity activity;

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Presses commit and compares the toast; StoreOwner.click idles the main looper after the
     * click, so the toast the click posts is already shown when it is read.
     */
    private void refused(String message) {
        click(activity, R.id.btn_commit);
        assertEquals(message, toast());
    }

    @Test
    public void ownerPublishesWithTheOlderFormOnceEveryPartIsGiven() throws Exception {
        StoreOwner.login();
        activity = Robolectric.buildActivity(SPPublishCommodityActivity.class).setup().get();
        // With nothing filled in, the name is the first part checked.
        refused("请输入商品名称");
        type(R.id.item_store_name, "真丝围巾");
        type(R.id.item_store_price, "88.00");
        type(R.id.item_store_discount, "9");
        type(R.id.item_store_level_one_price, "70.00");
        // Name, price, discount and the first level price are not enough: the refusal moves on
        // only after the second and third level prices are typed.
        refused("请输入批发价格");
        type(R.id.item_store_level_two_price, "75.00");
        type(R.id.item_store_level_three_price, "80.00");
        refused("请填写商品描述");
        type(R.id.item_store_content, "桑蚕丝");
        refused("请选择商品图片");
        // Tapping the detail image starts a picker for a result; pickImage answers that pending
        // request with a new temporary file.
        click(activity, R.id.product_detail_img);
        StoreOwner.pickImage(activity);
        refused("请选择图片轮播图");
        RecyclerView banners = (RecyclerView) activity.findViewById(R.id.banner_recycler);
        // row lets layout run before reading the first banner cell, which opens the picker for
        // carousel images; after one pick the grid holds two cells.
        row(banners, 0, R.id.fiv).performClick();
        StoreOwner.pickImage(activity);
        assertEquals(2, banners.getAdapter().getItemCount());

        click(activity, R.id.btn_commit);
        // Publishing answers asynchronously, so the test waits for the activity to finish before
        // it reads the toast.
        StubServer.waitFor(activity::isFinishing);
        assertEquals("发布成功", toast());
        // Searches the store's goods by keyword through the app's own API; fetch blocks until the
        // callback fires and fails the test on onFail.
        JsonArray goods = StoreOwner.fetch(callback -> ApiClient.apiList.getGoodsManageList("围巾", "2").enqueue(callback)).getAsJsonArray();
        assertEquals(1, goods.size());
        assertEquals("88.00", goods.get(0).getAsJsonObject().get("shop_price").getAsString());
    }

    @Test
    public void userWithoutStoreIsToldAndTheFormCloses() {
        // This account is not the default store owner, and the dialog appears only after the
        // server answers, so the test waits until it is showing.
        StoreOwner.login("13800000001", "123456");
        activity = Robolectric.buildActivity(SPPublishCommodityActivity.class).setup().get();
        StubServer.waitFor(() -> StoreOwner.dialog() != null && StoreOwner.dialog().isShowing());
        // Pressing the positive button is what makes the form finish.
        StoreOwner.answer(true);
        StubServer.waitFor(activity::isFinishing);
    }
}
