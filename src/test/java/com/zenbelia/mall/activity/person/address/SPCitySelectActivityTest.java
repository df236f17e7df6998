/*
 * Checks the address region picker by tapping province, city and district in one list, with the
 * region data served by the stub server from the class rule. It then reads the result intent
 * through the same helper a caller would use. The one ListView is refilled for each level, so
 * every tap first waits until the wanted name appears among the current rows.
 */
package com.zenbelia.mall.activity.person.address;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.model.person.SPConsigneeAddress;
import com.zenbelia.mall.utils.Util;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SPCitySelectActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    private static void pick(ListView list, String name) {
        // The name check matters because the same list is reused, so a non-empty adapter alone
        // could still be showing the level that was just tapped.
        StubServer.waitFor(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) != null
                && indexOf(list, name) >= 0);
        int index = indexOf(list, name);
        // With a null view, the index is passed as both position and row id.
        list.performItemClick(null, index, index);
    }

    /**
     * Linear scan using equals on each adapter item, so items must be the plain label strings; -1
     * for an absent name keeps the wait in pick polling.
     */
    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void picksProvinceCityAndDistrictAndHandsBackTheConsignee() {
        // With isShowTown false, three picks are expected to end the flow: no town level is tapped
        // before the result is read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SPCitySelectActivity_.class).putExtra("isShowTown", false);
        SPCitySelectActivity_ activity = Robolectric.buildActivity(SPCitySelectActivity_.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.city_select_listv);
        pick(list, "广东省");
        pick(list, "深圳市");
        pick(list, "福田区");
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The request code decides whether the intent is parsed at all; the final assertion passes
        // 7 and gets null back.
        SPConsigneeAddress address = Util.getCitySelectedResult(Util.REQUEST_CITY_SELECT, shadow.getResultIntent());
        // Province, city and district come back as the served region ids, while the labels carry
        // the tapped names.
        assertEquals("1", address.getProvince());
        assertEquals("2", address.getCity());
        assertEquals("4", address.getDistrict());
        assertEquals("福田区", address.getDistrictLabel());
        assertEquals("深圳市", address.getCityLabel());
        // another request's result is not a city pick
        assertNull(Util.getCitySelectedResult(7, shadow.getResultIntent()));
    }
}
