/*
 * Robolectric tests of the merchant sign-up screen against the stub server. Each test logs in
 * through the server, builds the activity and runs the main looper until the option lists it loads
 * arrive. Helpers then type into fields, pick spinner items, return region and logo picker
 * results, and press commit, reading the toast it gives. The tests cover a full sign-up that turns
 * the user into a store owner and is read back on the store screen, the order of the form checks,
 * a store owner being turned away, the retry offered when loading fails, and the pages leading to
 * the form.
 */
package com.zenbelia.mall.activity.person;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.activity.common.SPCommonWebActivity;
import com.zenbelia.mall.activity.person.address.SPCitySelectActivity_;
import com.zenbelia.mall.activity.store.CreateUpdateStoreActivity;
import com.zenbelia.mall.global.SPSaveData;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.person.SPUserRequest;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.model.person.SPUser;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static com.zenbelia.mall.activity.person.PersonTestUtil.login;
import static com.zenbelia.mall.activity.person.PersonTestUtil.toast;
import static com.zenbelia.mall.activity.person.PersonTestUtil.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SPMerchantsIntoActivityTest {

    /**
     * The rule resets the server's data once for the class, not per test, so whatever one test
     * changes on the server is still there for the tests after it.
     */
    @ClassRule
    public static StubServer server = new StubServer();

    /**
     * Replaced by every open(); all helpers act on the latest activity.
     */
    private SPMerchantsIntoActivity activity;

    /**
     * Loads the screen starts only arrive while the main looper is run, e.g. through waitOptions.
     */
    private void open() {
        activity = Robolectric.buildActivity(SPMerchantsIntoActivity.class).setup().get();
    }

    private void waitOptions() {
        Spinner scale = (Spinner) activity.findViewById(R.id.shop_scale);
        // The scale spinner reaching four entries is taken as the sign that the option answers
        // have been applied.
        StubServer.waitFor(() -> scale.getAdapter() != null && scale.getAdapter().getCount() == 4);
    }

    /** The text a spinner shows for its selected item. */
    private static String shown(Activity screen, int id) {
        Spinner spinner = (Spinner) screen.findViewById(id);
        // The row is built through the adapter for the selected position; it is either a TextView
        // itself or a layout holding item_spinner_text, and both are handled.
        View row = spinner.getAdapter().getView(spinner.getSelectedItemPosition(), null, spinner);
        return ((TextView) (row instanceof TextView ? row : row.findViewById(R.id.item_spinner_text))).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** ButterKnife takes one click per looper turn. */
    private void click(int id) {
        // Idling first runs the posted re-enable left by the previous click, so back-to-back
        // clicks in a test are not dropped.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private void select(int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // Running the looper lets the new selection reach the screen's listeners before the next
        // step reads the result.
        shadowOf(getMainLooper()).idle();
    }

    /** Commits and returns the toast it gives. */
    private String commit() {
        // Clearing toasts first means the text read after the click can only come from this
        // commit.
        ShadowToast.reset();
        click(R.id.shop_commit_msg);
        // The toast is read right after the click, with no waiting, so this only suits checks the
        // screen makes before any server call.
        return toast();
    }

    private void pickRegion() {
        click(R.id.shop_area);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPCitySelectActivity_.class.getName(), pick.getComponent().getClassName());
        // The lookup defaults to true, so a missing extra fails here just as a true one would; the
        // screen must pass false.
        assertEquals(false, pick.getBooleanExtra("isShowTown", true));
        // The result carries codes 1, 2 and 3 with their labels under the consignee extra; the
        // form later shows the labels joined by spaces.
        SPConsigneeAddress region = new SPConsigneeAddress();
        region.setProvince("1");
        region.setCity("2");
        region.setDistrict("3");
        region.setProvinceLabel("广东省");
        region.setCityLabel("深圳市");
        region.setDistrictLabel("南山区");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("consignee", region));
    }

    private void pickLogo() throws Exception {
        click(R.id.shop_img);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        // backing out of the gallery keeps the form as it was
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        // A small file in the cache dir is enough; the later checks show the form passes its logo
        // check with it.
        File logo = new File(activity.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));
    }

    private EditText brandRow(int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.shop_brand_list);
        // Rows exist as view holders only after layout, so the list is measured and laid out in a
        // 1000 x 1000 box before the row is fetched; a row outside that box would come back null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return (EditText) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_brand_et);
    }

    @Test
    public void userWithoutStoreSignsUpAndBecomesStoreOwner() throws Exception {
        login("13800000001", "123456");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(113.95);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is set before open(), so the screen's first location lookup finds it.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        open();
        // the own location arrives over EventBus and moves the map there
        TextureMapView map = (TextureMapView) activity.findViewById(R.id.shop_address_map);
        assertEquals(22.54, map.getMap().getCameraPosition().target.latitude, 1e-9);
        waitOptions();
        // Four buildings and six floors come from the stub data. The last of each (positions 3 and
        // 5) is the manual-entry choice used below.
        assertEquals(4, ((Spinner) activity.findViewById(R.id.shop_belong_edifice)).getAdapter().getCount());
        assertEquals(6, ((Spinner) activity.findViewById(R.id.shop_floor_select)).getAdapter().getCount());
        Spinner second = (Spinner) activity.findViewById(R.id.shop_categroy_two);
        // Picking category 1 loads its sub-categories from the server, so the test waits for the
        // second spinner to show the expected first entry.
        select(R.id.shop_categroy, 1);
        StubServer.waitFor(() -> second.getAdapter() != null && "男装".equals(shown(activity, R.id.shop_categroy_two)));
        select(R.id.shop_categroy, 0);
        select(R.id.shop_categroy_two, 1);
        // Category 0 with sub-item 1 is what the store screen must show at the end of this test.
        assertEquals("西餐", shown(activity, R.id.shop_categroy_two));

        type(R.id.shop_name, "小明餐厅");
        type(R.id.shop_phone, "13800000001");
        type(R.id.shop_age, "3");
        pickRegion();
        // The labels are joined with spaces here; the store screen shows them without spaces.
        assertEquals("广东省 深圳市 南山区", ((TextView) activity.findViewById(R.id.shop_area)).getText().toString());
        type(R.id.shop_full_address, "科技园1号");
        pickLogo();

        // Two blank rows are added and filled, then the second is removed through its own delete
        // button, leaving one brand in the activity's brands list.
        click(R.id.shop_add_brand);
        click(R.id.shop_add_brand);
        brandRow(0).setText("老字号");
        brandRow(1).setText("要删的");
        ((RecyclerView) activity.findViewById(R.id.shop_brand_list)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.item_brand_delete).performClick();
        assertEquals(1, activity.brands.size());

        map.performMapClick(new LatLng(22.55, 113.96));
        // A map tap sets the shop position, and exactly one marker must result.
        assertEquals(1, map.getMap().getMarkers().size());

        // manual building and floor: their fields appear when the last item is chosen
        select(R.id.shop_belong_edifice, 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shop_edifice_name_et).getVisibility());
        // commit() returns only the first failing check, so a manual building with an empty name
        // must stop there before the floor is looked at.
        assertEquals("请输入大厦名称", commit());
        type(R.id.shop_edifice_name_et, "科兴中心");
        // The manual floor with its field empty gives the floor message; going back to a listed
        // floor hides that field again.
        select(R.id.shop_floor_select, 5);
        assertEquals("请输入楼层", commit());
        select(R.id.shop_floor_select, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.shop_floor_et).getVisibility());
        // The sign-up ends on listed building 0, and its label is kept to compare with the store
        // screen.
        select(R.id.shop_belong_edifice, 0);
        String building = shown(activity, R.id.shop_belong_edifice);

        // the agreement opens as a web page
        TextView agreement = (TextView) activity.findViewById(R.id.shop_user_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        // The agreement link is the first ClickableSpan in the text, fired directly above; it must
        // start the common web screen with the protocol page's address.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPCommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("web_url").endsWith("index.php/api/Newjoin/protocol.html"));

        // Sign-up goes to the server, so unlike commit() this waits for the success toast, after
        // which the screen must be finishing.
        ShadowToast.reset();
        click(R.id.shop_commit_msg);
        waitToast("入驻成功");
        assertTrue(activity.isFinishing());
        // The locally saved store flag must be set, and the user record fetched back from the
        // server must agree with it.
        assertTrue(SPSaveData.getUserIsStore());
        SPUser[] user = new SPUser[1];
        SPUserRequest.getUserInfo(new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) { user[0] = (SPUser) data; }
        }, new SPFailuredListener() {
            @Override
            public void onRespone(String msg, int errorCode) { throw new AssertionError(msg); }
        });
        StubServer.waitFor(() -> user[0] != null);
        assertEquals(1, user[0].getIsStore());
        // The store id saved locally must match the one the server now holds.
        assertEquals(user[0].getStoreId(), SPSaveData.getUserStoreId());
        // the new store opens on the store-info screen
        Activity store = Robolectric.buildActivity(CreateUpdateStoreActivity.class).setup().get();
        // The store screen loads its data from the server, so its fields are awaited before being
        // compared.
        StubServer.waitFor(() -> "小明餐厅".equals(((TextView) store.findViewById(R.id.shop_name)).getText().toString()));
        assertEquals("广东省深圳市南山区", ((TextView) store.findViewById(R.id.shop_area)).getText().toString());
        // with what the sign-up picked
        StubServer.waitFor(() -> "西餐".equals(shown(store, R.id.shop_category_two)));
        // The building is compared by the label kept before sign-up.
        assertEquals(building, shown(store, R.id.shop_belong_edifice));
    }

    @Test
    public void formChecksRunInOrderAndServerRefusalsAreShown() throws Exception {
        login("13800000001", "123456");
        open();
        waitOptions();
        // Each step fills only the field the previous message named, so the sequence fixes the
        // check order: name, phone, age, region, address, logo, brand, then map position.
        assertEquals("请输入店铺名称", commit());
        type(R.id.shop_name, "小明餐厅");
        assertEquals("请输入联系方式", commit());
        type(R.id.shop_phone, "13800000001");
        assertEquals("请输入店龄", commit());
        type(R.id.shop_age, "3");
        assertEquals("请选择所在地区", commit());
        pickRegion();
        assertEquals("请输入店铺详细地址", commit());
        type(R.id.shop_full_address, "科技园1号");
        assertEquals("请选择店铺Logo", commit());
        pickLogo();
        assertEquals("请添加经营品牌", commit());
        // An observer records where the new brand row is inserted; the first add must insert at
        // position 0.
        int[] inserted = {-1};
        ((RecyclerView) activity.findViewById(R.id.shop_brand_list)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) { inserted[0] = positionStart; }
        });
        click(R.id.shop_add_brand);
        assertEquals(0, inserted[0]);
        assertEquals("请在地图上选择您的位置", commit());
        ((TextureMapView) activity.findViewById(R.id.shop_address_map)).performMapClick(new LatLng(22.54, 113.95));
        // a blank brand row passes the form; the server refuses it
        click(R.id.shop_commit_msg);
        // This refusal comes back from the server, so it is awaited instead of read at once; it
        // uses the same text as the local brand check.
        waitToast("请添加经营品牌");
        // A refused sign-up must leave the screen open.
        assertTrue(!activity.isFinishing());
    }

    private static AlertDialog waitAlert(AlertDialog previous) {
        // The previous dialog stays the latest one until another is shown, so it is excluded to
        // avoid matching it again.
        StubServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != previous);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void storeOwnerIsTurnedAwayAndFailedLoadOffersRetry() throws Exception {
        // This account already owns a store in the stub data, so opening the form brings up a
        // refusal dialog.
        login("13800000002", "654321");
        open();
        AlertDialog refused = waitAlert(null);
        assertEquals("您已开店，无需重复入驻", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands the button click to its listener through a posted message, so the
        // looper is run before checking that the screen closes.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        login("13800000001", "123456");
        // With the server stopped before open(), the option loads fail. The finally block restarts
        // it even when no dialog arrives, so the rest of the run still finds a server.
        StubServer.stop();
        AlertDialog retry;
        try {
            open();
            // Passing the refusal dialog keeps it from being mistaken for the new retry dialog.
            retry = waitAlert(refused);
        } finally {
            StubServer.start();
        }
        assertEquals("请求失败，重试？", ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
        type(R.id.shop_name, "小明餐厅");
        type(R.id.shop_phone, "13800000001");
        type(R.id.shop_age, "3");
        pickRegion();
        type(R.id.shop_full_address, "科技园1号");
        // With the building list missing, commit stops on the load-failure message before the logo
        // check is reached.
        assertEquals("大厦获取失败", commit());
        // The server is back up, so retrying reloads the options, and waitOptions returning is the
        // assertion.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitOptions();
    }

    @Test
    public void settledPageLeadsToSignUpAndShopApplicationOpens() {
        SPMerchantsSettledActivity settled = Robolectric.buildActivity(SPMerchantsSettledActivity_.class).setup().get();
        // Only that the settled page asked its WebView to load some URL is checked; no server is
        // needed.
        assertNotNull(shadowOf(settled.webView).getLastLoadedUrl());
        // The save button must start the sign-up form and close the settled page.
        settled.findViewById(R.id.btn_save).performClick();
        assertEquals(SPMerchantsIntoActivity.class.getName(),
                shadowOf(settled).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settled.isFinishing());

        SPMerchantsShopActivity shop = Robolectric.buildActivity(SPMerchantsShopActivity_.class).setup().get();
        // The shop application page only has to open and show its title.
        assertEquals("商家入驻", ((TextView) shop.findViewById(R.id.titlebar_title_txtv)).getText().toString());
    }
}
