package com.zenbelia.mall.activity.person.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SPConsigneeAddressListActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    private SPConsigneeAddressListActivity open(String getAddress) {
        Intent intent = new Intent().putExtra("getAddress", getAddress);
        SPConsigneeAddressListActivity activity = Robolectric.buildActivity(SPConsigneeAddressListActivity_.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.consignee_listv);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return activity;
    }

    private static View row(Activity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.consignee_listv)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickModeHandsBackTheChosenAddress() {
        login("13800000001", "123456");
        SPConsigneeAddressListActivity activity = open("1");
        assertEquals("[默认] 广东省深圳市南山区 科技园1号",
                ((TextView) row(activity, 0).findViewById(R.id.address_detail_txtv)).getText().toString());
        row(activity, 1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SPConsigneeAddress picked = (SPConsigneeAddress) shadowOf(activity).getResultIntent().getSerializableExtra("consignee");
        assertEquals("朝阳区", picked.getDistrictName());
        assertEquals("9", picked.getDistrict());
    }

    @Test
    public void managementModeStaysOpenAndNoAddressesShowTheEmptyView() {
        login("13800000001", "123456");
        SPConsigneeAddressListActivity activity = open(null);
        row(activity, 0).performClick();
        assertFalse(activity.isFinishing());

        login("13800000002", "654321");
        SPConsigneeAddressListActivity empty = Robolectric.buildActivity(SPConsigneeAddressListActivity_.class).setup().get();
        StubServer.waitFor(() -> empty.findViewById(R.id.empty_lstv).getVisibility() == View.VISIBLE);
    }
}
