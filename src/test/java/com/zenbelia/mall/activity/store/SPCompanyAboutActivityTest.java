/*
 * Covers the store's company profile screen for a logged-in owner: editing phone and picture,
 * managing business contacts through one add/edit dialog, and saving after a failed first load.
 * Before each test, open() logs in, builds the screen and waits for the store name, so every test
 * starts from a loaded profile. The failed-load test then rebuilds the screen with the server
 * stopped. Results are confirmed on screen and by fetching the profile from the server again.
 */
package com.zenbelia.mall.activity.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.http.shop.SPMyShopRequest;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zenbelia.mall.activity.store.StoreOwner.click;
import static com.zenbelia.mall.activity.store.StoreOwner.row;
import static com.zenbelia.mall.activity.store.StoreOwner.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SPCompanyAboutActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    private SPCompanyAboutActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        StoreOwner.login();
        activity = Robolectric.buildActivity(SPCompanyAboutActivity.class).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.store_operation_recycler);
        StubServer.waitFor(() -> "张记服饰".equals(text(R.id.store_name)));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    @Test
    public void ownerEditsTheProfileAndItsPicture() throws Exception {
        assertEquals("13800000002", text(R.id.store_phone_tv));
        // The change button swaps the shown texts for edit fields. An empty phone is refused
        // before anything is saved.
        click(activity, R.id.btn_change);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.store_phone_et).getVisibility());
        type(activity.getWindow().getDecorView(), R.id.store_phone_et, "");
        click(activity, R.id.btn_save_change);
        assertEquals("电话不能为空", toast());
        type(activity.getWindow().getDecorView(), R.id.store_phone_et, "075512345678");
        // The head image is picked before saving, so one save sends phone and picture together.
        // Afterwards the edit field hides again, and the stored avatar is an upload path.
        click(activity, R.id.store_head_img);
        StoreOwner.pickImage(activity);
        click(activity, R.id.btn_save_change);
        StubServer.waitFor(() -> "075512345678".equals(text(R.id.store_phone_tv)));
        assertEquals(View.GONE, activity.findViewById(R.id.store_phone_et).getVisibility());
        String avatar = StoreOwner.fetch(SPMyShopRequest::getCompanyAbout).getAsJsonObject().getAsJsonObject("store").get("store_avatar").getAsString();
        assertTrue(avatar, avatar.startsWith("public/upload/"));
    }

    @Test
    public void ownerAddsEditsAndDeletesBusinessContacts() throws Exception {
        // One contact exists at the start, and the dialog refuses an empty name.
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(activity, R.id.btn_operation_add);
        View dialog = StoreOwner.dialog().getWindow().getDecorView();
        dialog.findViewById(R.id.dialog_company_commit_btn).performClick();
        assertEquals("姓名不能为空", toast());
        type(dialog, R.id.dialog_company_name, "李四");
        type(dialog, R.id.dialog_company_position, "采购");
        type(dialog, R.id.dialog_company_phone, "13711112222");
        dialog.findViewById(R.id.dialog_company_head).performClick();
        StoreOwner.pickImage(activity);
        // The observer records where a row was inserted. A full reload would not call
        // onItemRangeInserted, so the check below requires the new contact to be inserted at
        // position 1.
        int[] inserted = {-1};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) { inserted[0] = positionStart; }
        });
        dialog.findViewById(R.id.dialog_company_commit_btn).performClick();
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, inserted[0]);
        assertEquals("李四", StoreOwner.rowText(list, 1, R.id.item_company_about_name));

        // The edit opens the same dialog view, filled with the row's current values. The test
        // keeps using that one view, so the activity must show one dialog instance again.
        row(list, 1, R.id.item_company_about_change).performClick();
        assertEquals("采购", ((EditText) dialog.findViewById(R.id.dialog_company_position)).getText().toString());
        type(dialog, R.id.dialog_company_position, "采购经理");
        dialog.findViewById(R.id.dialog_company_commit_btn).performClick();
        StubServer.waitFor(() -> "采购经理".equals(StoreOwner.rowText(list, 1, R.id.item_company_about_job)));

        // Deleting asks for confirmation. Afterwards the former second contact is first, and the
        // server keeps business_id 2.
        row(list, 0, R.id.item_company_about_delete).performClick();
        StoreOwner.answer(true);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("采购经理", StoreOwner.rowText(list, 0, R.id.item_company_about_job));
        assertEquals(2, StoreOwner.fetch(SPMyShopRequest::getCompanyAbout).getAsJsonObject().getAsJsonArray("business_list").get(0)
                .getAsJsonObject().get("business_id").getAsInt());

        // an image picked in a cancelled dialog is not sent with the next contact
        click(activity, R.id.btn_operation_add);
        dialog.findViewById(R.id.dialog_company_head).performClick();
        StoreOwner.pickImage(activity);
        dialog.findViewById(R.id.dialog_company_cancle_btn).performClick();
        // This second add carries no picked image, so the stored contact gets the plain default
        // path rather than an upload path.
        click(activity, R.id.btn_operation_add);
        type(dialog, R.id.dialog_company_name, "王五");
        type(dialog, R.id.dialog_company_position, "出纳");
        type(dialog, R.id.dialog_company_phone, "13722223333");
        dialog.findViewById(R.id.dialog_company_commit_btn).performClick();
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("public/images/business_new.png", StoreOwner.fetch(SPMyShopRequest::getCompanyAbout).getAsJsonObject()
                .getAsJsonArray("business_list").get(1).getAsJsonObject().get("business_image").getAsString());
    }

    @Test
    public void afterAFailedLoadEditingCanBeLeftAndSaved() throws Exception {
        // Toasts are cleared first, so the wait below can only be met by a toast from this load.
        ShadowToast.reset();
        StubServer.stop();
        try {
            activity = Robolectric.buildActivity(SPCompanyAboutActivity.class).setup().get();
            StubServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        } finally {
            StubServer.start();
        }
        // Login is repeated after the restart, so the save goes out as the owner.
        StoreOwner.login();
        click(activity, R.id.btn_change);
        // Back while editing must bring the change button back.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_change).getVisibility());
        click(activity, R.id.btn_change);
        View page = activity.getWindow().getDecorView();
        // Phone, intro and address are typed by hand, since the failed load filled none of them.
        type(page, R.id.store_phone_et, "13800000002");
        type(page, R.id.store_recommend_et, "专注女装");
        type(page, R.id.store_address_et, "福华路88号");
        click(activity, R.id.btn_save_change);
        StubServer.waitFor(() -> "福华路88号".equals(text(R.id.store_address_tv)));
    }
}
