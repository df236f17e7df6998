/*
 * Covers the consignee address list in two modes, chosen by the getAddress extra. In pick mode a
 * row tap returns that address and finishes the screen; with no extra the screen stays open. The
 * second test logs in as a user with no addresses and adds one through the edit screen, checking
 * each empty field's refusal toast in order. It feeds the region picker's result back by hand,
 * then returns to the list and expects the new row. Login state set by login() is shared across
 * activities, so the user that is logged in decides what the stub server returns.
 */
package com.zenbelia.mall.activity.person.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.model.person.SPConsigneeAddress;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zenbelia.mall.activity.person.PersonTestUtil.login;
import static com.zenbelia.mall.activity.person.PersonTestUtil.toast;
import static com.zenbelia.mall.activity.person.PersonTestUtil.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SPConsigneeAddressListActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    /**
     * Builds the list and waits for exactly two rows, the count this test user has on the stub
     * server; a user with a different count would hang the wait.
     */
    private SPConsigneeAddressListActivity open(String getAddress) {
        Intent intent = new Intent().putExtra("getAddress", getAddress);
        SPConsigneeAddressListActivity activity = Robolectric.buildActivity(SPConsigneeAddressListActivity_.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.consignee_listv);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        return activity;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.consignee_listv);
        // Robolectric does not lay out views by itself, and a RecyclerView creates view holders
        // only during layout, so findViewHolderForAdapterPosition would return null without these
        // two calls.
        list.measure(0, 0);
        // A 2000-pixel tall frame leaves room for every row here, so each position gets a holder.
        list.layout(0, 0, 1000, 2000);
        return ((RecyclerView) activity.findViewById(R.id.consignee_listv)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickModeHandsBackTheChosenAddress() {
        login("13800000001", "123456");
        // Any non-null getAddress value, here "1", selects pick mode.
        SPConsigneeAddressListActivity activity = open("1");
        // The default address is listed first, with a default-marker prefix before the province,
        // city, district and street.
        assertEquals("[默认] 广东省深圳市南山区 科技园1号",
                ((TextView) row(activity, 0).findViewById(R.id.address_detail_txtv)).getText().toString());
        row(activity, 1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen address travels back as a Serializable extra under the key consignee.
        SPConsigneeAddress picked = (SPConsigneeAddress) shadowOf(activity).getResultIntent().getSerializableExtra("consignee");
        assertEquals("朝阳区", picked.getDistrictName());
        assertEquals("9", picked.getDistrict());
    }

    @Test
    public void managementModeStaysOpenAndAnAddedAddressIsListed() {
        login("13800000001", "123456");
        // A null extra means management mode: tapping a row must not finish the screen.
        SPConsigneeAddressListActivity activity = open(null);
        row(activity, 0).performClick();
        assertFalse(activity.isFinishing());

        login("13800000002", "654321");
        // Built without an intent, which leaves getAddress unset, as with open(null).
        SPConsigneeAddressListActivity empty = Robolectric.buildActivity(SPConsigneeAddressListActivity_.class).setup().get();
        StubServer.waitFor(() -> empty.findViewById(R.id.empty_lstv).getVisibility() == View.VISIBLE);

        // adding an address, each empty field refused first
        empty.findViewById(R.id.add_address_btn).performClick();
        // The add button starts the edit screen; that same intent is passed back later in
        // receiveResult so the list treats the reply as its own request.
        Intent add = shadowOf(empty).getNextStartedActivity();
        SPConsigneeAddressEditActivity edit = Robolectric.buildActivity(SPConsigneeAddressEditActivity.class, add).setup().get();
        View save = edit.findViewById(R.id.consignee_save_btn);
        save.performClick();
        assertEquals("请输入收货人", toast());
        ((EditText) edit.findViewById(R.id.consignee_name_edtv)).setText("张老板");
        save.performClick();
        assertEquals("请输入手机号码", toast());
        ((EditText) edit.findViewById(R.id.consignee_mobile_edtv)).setText("13800000002");
        save.performClick();
        assertEquals("请选择所在地区", toast());
        edit.findViewById(R.id.consignee_region_txtv).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(SPCitySelectActivity_.class.getName(), pick.getComponent().getClassName());
        // Stands in for the picker's reply: only the ids are set, and the saved address is later
        // shown with the names served for those ids.
        SPConsigneeAddress region = new SPConsigneeAddress();
        region.setProvince("7");
        region.setCity("8");
        region.setDistrict("9");
        // Delivered with the intent the edit screen started, so it is matched to the region
        // request.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("consignee", region));
        save.performClick();
        assertEquals("请输入详细地址", toast());
        ((EditText) edit.findViewById(R.id.consignee_address_edtv)).setText("望京街1号");
        ((CheckBox) edit.findViewById(R.id.consignee_default_cb)).setChecked(true);
        save.performClick();
        waitToast("添加成功");
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The list reloads when the edit screen reports RESULT_OK; the null data shows that the
        // list does not read the new address from the reply.
        shadowOf(empty).receiveResult(add, Activity.RESULT_OK, null);
        RecyclerView list = (RecyclerView) empty.findViewById(R.id.consignee_listv);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("[默认] 北京市北京市朝阳区 望京街1号",
                ((TextView) row(empty, 0).findViewById(R.id.address_detail_txtv)).getText().toString());
    }
}
