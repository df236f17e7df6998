/*
 * Runs the store edit screen for a logged-in owner against the shared stub server, from the loaded
 * record through refused forms to a saved one. The test changes picture, region, map point,
 * brands, category and building. It checks that each missing or invalid field is refused by a
 * toast. It then fetches the store from the server again, so the checks see what was stored rather
 * than what the form held.
 */
package com.zenbelia.mall.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.person.address.SPCitySelectActivity_;
import com.zenbelia.mall.http.shop.SPMyShopRequest;
import com.zenbelia.mall.model.person.SPConsigneeAddress;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.zenbelia.mall.activity.store.StoreOwner.click;
import static com.zenbelia.mall.activity.store.StoreOwner.row;
import static com.zenbelia.mall.activity.store.StoreOwner.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateUpdateStoreActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    private CreateUpdateStoreActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int selected(int id) {
        // Spinners are checked by position, not label, so a change in the order of their options
        // changes these expected numbers.
        return ((Spinner) activity.findViewById(id)).getSelectedItemPosition();
    }

    private void refused(String message) {
        click(activity, R.id.shop_commit_msg);
        assertEquals(message, toast());
    }

    @Test
    public void ownerSeesHerStoreAndSavesItsChangedRecord() throws Exception {
        StoreOwner.login();
        activity = Robolectric.buildActivity(CreateUpdateStoreActivity.class).setup().get();
        StoreOwner.await(() -> "张记服饰".equals(text(R.id.shop_name)));
        // The second-level category is awaited on its own after the name, since it is filled
        // separately from the first level.
        StoreOwner.await(() -> selected(R.id.shop_category_two) == 1);
        assertEquals("广东省深圳市福田区", text(R.id.shop_area));
        assertEquals(1, selected(R.id.shop_belong_edifice));
        assertEquals(3, selected(R.id.shop_floor_select));
        TextureMapView map = (TextureMapView) activity.findViewById(R.id.shop_address_map);
        assertEquals(1, map.getMap().getMarkers().size());
        RecyclerView brands = (RecyclerView) activity.findViewById(R.id.shop_brand_list);
        assertEquals(2, brands.getAdapter().getItemCount());

        // A cancelled picker result must leave the screen usable. The second tap then picks the
        // image that is later saved.
        click(activity, R.id.shop_img);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        click(activity, R.id.shop_img);
        StoreOwner.pickImage(activity);

        click(activity, R.id.shop_area);
        ShadowActivity.IntentForResult city = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SPCitySelectActivity_.class.getName(), city.intent.getComponent().getClassName());
        // The region picker is asked not to show the town level, so the pick ends at district.
        assertFalse(city.intent.getBooleanExtra("isShowTown", true));
        SPConsigneeAddress region = new SPConsigneeAddress();
        region.setProvince("1");
        region.setProvinceLabel("广东省");
        region.setCity("2");
        region.setCityLabel("深圳市");
        region.setDistrict("3");
        region.setDistrictLabel("南山区");
        shadowOf(activity).receiveResult(city.intent, Activity.RESULT_OK, new Intent().putExtra("consignee", region));
        assertEquals("广东省 深圳市 南山区", text(R.id.shop_area));
        // The map tap sets the store's point, and its latitude comes back as 22.53 in the saved
        // record.
        map.performMapClick(new LatLng(22.53, 113.93));

        // Adding gives a third, empty brand row at index 2. Deleting row 0 leaves two rows, so the
        // saved list is the old second brand followed by the new one.
        click(activity, R.id.shop_add_brand);
        ((EditText) row(brands, 2, R.id.item_brand_et)).setText("新品牌");
        row(brands, 0, R.id.item_brand_delete).performClick();
        assertEquals(2, brands.getAdapter().getItemCount());

        // a first-level category without second-level ones is refused, not sent
        Spinner first = (Spinner) activity.findViewById(R.id.shop_category);
        first.setSelection(3);
        StoreOwner.settle();
        refused("请选择分类");
        first.setSelection(1);
        StoreOwner.settle();
        ((Spinner) activity.findViewById(R.id.shop_category_two)).setSelection(1);
        StoreOwner.settle();

        ((EditText) activity.findViewById(R.id.shop_name)).setText("");
        refused("请输入店铺名称");
        ((EditText) activity.findViewById(R.id.shop_name)).setText("张记女装");
        ((Spinner) activity.findViewById(R.id.shop_belong_edifice)).setSelection(3);
        StoreOwner.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shop_edifice_name_et).getVisibility());
        refused("请输入大厦名称");
        ((EditText) activity.findViewById(R.id.shop_edifice_name_et)).setText("科兴科学园");

        // A valid form saves and closes the screen, and the success toast is read only after
        // closing.
        click(activity, R.id.shop_commit_msg);
        StubServer.waitFor(activity::isFinishing);
        assertEquals("修改成功", toast());
        JsonObject saved = StoreOwner.fetch(SPMyShopRequest::getStoreInfo).getAsJsonObject();
        assertEquals("张记女装", saved.get("store_name").getAsString());
        assertEquals(22, saved.get("sc_id").getAsInt());
        assertEquals("南山区", saved.get("district_cn").getAsString());
        assertEquals(0, saved.get("building").getAsInt());
        assertEquals("科兴科学园", saved.get("building_name").getAsString());
        assertEquals(3, saved.get("floor").getAsInt());
        assertEquals("22.53", saved.get("latitude").getAsString());
        assertEquals("[\"好衣坊\",\"新品牌\"]", saved.get("store_brand").toString());
        // The avatar path lies under the upload folder, showing that the picked image was sent
        // with the save.
        assertTrue(saved.get("store_avatar").getAsString().startsWith("public/upload/"));
    }
}
