/*
 * Opens the review center with counts passed as extras and checks that each tab shows the right
 * one, and that tapping a tab moves the pager. The other test only checks the after-sale screen's
 * title. Neither needs the stub server.
 */
package com.zenbelia.mall.activity.person.order;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbelia.mall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SPCommentCenterActivityTest {

    @Test
    public void tabsCarryTheCountsHandedInAndSwitchPages() {
        // The extras are deliberately distinct numbers, so the assertions show each tab reads its
        // own extra and not its position.
        Intent intent = new Intent().putExtra("had", 1).putExtra("no", 2).putExtra("serve", 0);
        SPCommentCenterActivity activity = Robolectric.buildActivity(SPCommentCenterActivity_.class, intent).setup().get();
        // The tabs are read as the first child of the indicator's first child, so the indicator's
        // layout must keep this nesting.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.magic_indicator)).getChildAt(0);
        // The first tab is pending reviews and shows no (2), the second shows had (1), and the
        // third, service reviews, shows serve (0).
        assertEquals("待评价(2)", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("已评价(1)", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("服务评价(0)", ((TextView) tabs.getChildAt(2)).getText().toString());
        // Tapping the third tab moves the pager to index 2.
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.order_view_pager)).getCurrentItem());
        assertEquals("评价中心", ((TextView) activity.findViewById(R.id.titlebar_title_txtv)).getText().toString());
    }

    @Test
    public void afterSaleRequestOpensWithItsTitle() {
        SPApplySeriverActivity activity = Robolectric.buildActivity(SPApplySeriverActivity_.class).setup().get();
        assertEquals("申请售后", ((TextView) activity.findViewById(R.id.titlebar_title_txtv)).getText().toString());
    }
}
