package com.zenbelia.mall.activity.person;

import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SPMerchantsIntoActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void shopApplicationPageOpensWithItsTitle() {
        SPMerchantsShopActivity activity = Robolectric.buildActivity(SPMerchantsShopActivity_.class).setup().get();
        assertEquals("商家入驻", ((TextView) activity.findViewById(R.id.titlebar_title_txtv)).getText().toString());
    }
}
