/*
 * Tests the product publish form in both of its modes. A new product is refused field by field
 * until every required part is present, and is then saved. An existing product is loaded, its
 * banners are replaced and its price is changed. Each test must call open first, because open logs
 * in and stores the screen in the activity field that the spinner, type, selected and refused
 * helpers read. Results are checked by reading the goods back from the server through ApiClient,
 * not from the form.
 */
package com.zenbelia.mall.function.mystore.publishproduct;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.store.StoreOwner;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishProductActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    /**
     * Set by open and read by every helper; it is null until a test opens the screen.
     */
    private PublishProductActivity activity;

    /**
     * goodsId is -1 for a new product; in EDIT mode it is the id to load, such as 902.
     */
    private PublishProductActivity open(int type, int goodsId) {
        StoreOwner.login();
        Intent intent = new Intent().putExtra("type", type).putExtra("goodsId", goodsId);
        activity = Robolectric.buildActivity(PublishProductActivity.class, intent).setup().get();
        return activity;
    }

    private Spinner spinner(int id) {
        return (Spinner) activity.findViewById(id);
    }

    /** Picks a category and waits for the next level's list to stay put (a pick may be reported twice). */
    private void choose(int id, int position, int nextId, int count) throws InterruptedException {
        spinner(id).setSelection(position);
        StoreOwner.settle();
        // The next-level spinner has no adapter until its data arrives, so both the null case and
        // the expected count are checked.
        StubServer.waitFor(() -> spinner(nextId).getAdapter() != null && spinner(nextId).getAdapter().getCount() == count);
        // After the count matches, the adapter object must stay the same for consecutive checks
        // 100 ms apart. Five such checks are needed at first. Any swap sets quiet to 0 and the
        // loop's increment raises it to 1, so four more unchanged checks are then needed, and a
        // late duplicate report cannot replace the list after the helper returns.
        for (int quiet = 0; quiet < 5; quiet++) {
            Object adapter = spinner(nextId).getAdapter();
            Thread.sleep(100);
            StoreOwner.settle();
            if (adapter != spinner(nextId).getAdapter()) {
                quiet = 0;
            }
        }
    }

    private String selected(int id) {
        // Reads the label inside the selected row's view rather than the adapter item, so it
        // checks what is actually shown.
        return ((TextView) spinner(id).getSelectedView().findViewById(R.id.item_spinner_text)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each call clicks commit and expects exactly one toast, which pins the first missing field
     * the form reports at that stage.
     */
    private void refused(String message) {
        click(activity, R.id.btn_commit);
        assertEquals(message, toast());
    }

    private static JsonArray goods() {
        // A null keyword lists every managed good, so after publishing, the new product appears as
        // the third of three.
        return StoreOwner.fetch(callback -> ApiClient.apiList.getGoodsManageList(null, "2").enqueue(callback)).getAsJsonArray();
    }

    @Test
    public void ownerPublishesAProductOnceEachRequiredPartIsGiven() throws Exception {
        open(PublishProductActivity.PUBLISH, -1);
        StubServer.waitFor(() -> spinner(R.id.publish_category_spinner).getAdapter() != null);
        refused("商品名称不能为空");
        type(R.id.item_store_name, "亚麻长裙");
        refused("请选择所有分类");

        // Top level 1 then second level 2 fills the third spinner with 3 entries. Switching the
        // top level to 2 gives a second level of 2 entries and leaves the third spinner with no
        // adapter, so the earlier path is gone and the form refuses again.
        choose(R.id.publish_category_spinner, 1, R.id.publish_category_two_spinner, 3);
        choose(R.id.publish_category_two_spinner, 2, R.id.publish_category_three_spinner, 3);
        choose(R.id.publish_category_spinner, 2, R.id.publish_category_two_spinner, 2);
        assertNull(spinner(R.id.publish_category_three_spinner).getAdapter());
        refused("请选择所有分类");
        choose(R.id.publish_category_spinner, 1, R.id.publish_category_two_spinner, 3);
        choose(R.id.publish_category_two_spinner, 2, R.id.publish_category_three_spinner, 3);
        // All three spinners now have entries but the third has no pick yet, so a different,
        // third-level message appears.
        refused("请选择3级分类信息");
        spinner(R.id.publish_category_three_spinner).setSelection(2);
        spinner(R.id.publish_brand_spinner).setSelection(1);
        StoreOwner.settle();

        refused("请输入商品价格");
        type(R.id.item_store_price, "159.00");
        type(R.id.item_store_discount, "9.5");
        type(R.id.item_store_level_one_price, "120.00");
        // The wholesale price is still required while agent pricing is on. Choosing no on the
        // agent radio hides the agent price layout and lifts that requirement, as the next refusal
        // shows.
        refused("请输入批发价格");
        click(activity, R.id.rb_have_agent_no);
        assertEquals(View.GONE, activity.findViewById(R.id.agent_price_layout).getVisibility());
        refused("请填写商品描述");
        type(R.id.item_store_content, "亚麻面料，透气");
        refused("请选择商品图片");
        // Each image is added by tapping its slot and then calling pickImage. The detail image and
        // at least one banner are both needed before commit succeeds.
        click(activity, R.id.product_detail_img);
        StoreOwner.pickImage(activity);
        refused("请选择图片轮播图");
        RecyclerView banners = (RecyclerView) activity.findViewById(R.id.banner_recycler);
        row(banners, 0, R.id.fiv).performClick();
        StoreOwner.pickImage(activity);
        // Picking a banner grows the banner adapter to 2 rows; the test waits for that before
        // committing.
        StubServer.waitFor(() -> banners.getAdapter().getItemCount() == 2);

        click(activity, R.id.btn_commit);
        // A successful commit finishes the activity with RESULT_OK, so the test waits on
        // isFinishing before checking the result.
        StubServer.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("操作成功", toast());
        JsonArray goods = goods();
        assertEquals(3, goods.size());
        assertEquals("亚麻长裙", goods.get(2).getAsJsonObject().get("goods_name").getAsString());
        JsonObject saved = StoreOwner.fetch(callback -> ApiClient.apiList
                .getProductEdit(goods.get(2).getAsJsonObject().get("goods_id").getAsInt(), "2").enqueue(callback))
                .getAsJsonObject().getAsJsonObject("goods");
        // The saved record must carry the third-level category and brand picked above, is_proxy 0
        // from the agent no choice, level2_price "0" because no agent price was entered, and an
        // uploaded original_img path.
        assertEquals(122, saved.get("cat_id3").getAsInt());
        assertEquals("好衣坊", saved.get("brand_name").getAsString());
        assertEquals(0, saved.get("is_proxy").getAsInt());
        assertEquals("0", saved.get("level2_price").getAsString());
        assertTrue(saved.get("original_img").getAsString().startsWith("public/upload/"));
    }

    @Test
    public void ownerEditsAProductWithAgentPricesAndReplacesItsBannerImage() throws Exception {
        open(PublishProductActivity.EDIT, 902);
        // The fields of product 902 load asynchronously; the name text appearing marks that the
        // load has reached the form.
        StubServer.waitFor(() -> "纯棉T恤".equals(((EditText) activity.findViewById(R.id.item_store_name)).getText().toString()));
        StoreOwner.settle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_give_vip_no)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_have_agent_yes)).isChecked());
        assertEquals("45.00", ((EditText) activity.findViewById(R.id.item_store_level_one_price)).getText().toString());
        assertEquals("T恤", selected(R.id.publish_category_three_spinner));

        RecyclerView banners = (RecyclerView) activity.findViewById(R.id.banner_recycler);
        assertEquals(2, banners.getAdapter().getItemCount());
        // Deleting the first banner and picking two images leaves 3 adapter rows, yet the server
        // ends with 2 images, both uploaded paths.
        row(banners, 0, R.id.ll_del).performClick();
        row(banners, 0, R.id.fiv).performClick();
        StoreOwner.pickImage(activity);
        row(banners, 1, R.id.fiv).performClick();
        StoreOwner.pickImage(activity);
        assertEquals(3, banners.getAdapter().getItemCount());
        type(R.id.item_store_price, "65.00");
        click(activity, R.id.btn_commit);
        StubServer.waitFor(activity::isFinishing);

        JsonObject saved = StoreOwner.fetch(callback -> ApiClient.apiList.getProductEdit(902, "2").enqueue(callback)).getAsJsonObject();
        assertEquals("65.00", saved.getAsJsonObject("goods").get("shop_price").getAsString());
        // Category 111 and is_proxy 1 come from the loaded product and survive the edit; only
        // shop_price was changed.
        assertEquals(111, saved.getAsJsonObject("goods").get("cat_id3").getAsInt());
        assertEquals(1, saved.getAsJsonObject("goods").get("is_proxy").getAsInt());
        JsonArray images = saved.getAsJsonArray("goods_images");
        assertEquals(2, images.size());
        assertTrue(images.get(0).getAsJsonObject().get("image_url").getAsString().startsWith("public/upload/"));
        assertTrue(images.get(1).getAsJsonObject().get("image_url").getAsString().startsWith("public/upload/"));
    }
}
