/*
 * Drives the free-take screen through Robolectric in one test. It sets up the activity, checks the
 * list fragment's countdown against main-looper time, reads and clicks the scrolling banner, then
 * switches the bottom radio tabs to show that fragments are hidden and shown rather than rebuilt.
 * The main looper is idled after each step because fragment transactions and timer ticks are
 * posted to it and would not run otherwise. Last, the activity is torn down and the countdown text
 * must stay fixed.
 */
package com.zenbelia.mall.function.freetake.freetakehome;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.function.freetake.freetakehomelist.FreeTakeHomeListFragment;
import com.zenbelia.mall.function.freetake.freetakehomemylist.FreeTakeHomeMyListFragment;
import com.zenbelia.mall.widget.RxTextViewVerticalMore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The free-take screen: its list tab counts down and runs its banner, and the bottom tabs switch
 * between the two fragments, each made once.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeTakeHomeActivityTest {

    @Test
    public void listTabCountsDownAndTabsSwitchBetweenTheFragments() {
        // setup() runs create, start, resume and visible, so the list fragment's view exists
        // before the lookups below.
        ActivityController<FreeTakeHomeActivity> controller = Robolectric.buildActivity(FreeTakeHomeActivity.class).setup();
        FreeTakeHomeActivity activity = controller.get();
        shadowOf(getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Only the list tab's fragment exists at first; the second fragment appears only after its
        // tab is clicked.
        assertEquals(1, fragments.size());
        Fragment list = fragments.get(0);
        assertTrue(list instanceof FreeTakeHomeListFragment);

        TextView countDown = list.getView().findViewById(R.id.count_down);
        assertEquals("27:46:40", countDown.getText().toString());
        // idleFor advances the main looper's clock by two seconds, so the shown time must drop by
        // exactly two seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("27:46:38", countDown.getText().toString());

        RxTextViewVerticalMore banner = list.getView().findViewById(R.id.free_take_run_text);
        // The banner holds one child view per entry, so the second entry is child index 1.
        assertEquals(11, banner.getChildCount());
        TextView second = banner.getChildAt(1).findViewById(R.id.item_banner_text);
        assertEquals("三月开始折腾成功啦！0元开走了航空母舰", second.getText().toString());
        second.performClick();
        assertEquals("点击了", ShadowToast.getTextOfLatestToast());

        ((RadioButton) activity.findViewById(R.id.rb_free_mine)).performClick();
        // The click only posts the fragment transaction; idling commits it before the fragment
        // list is read again.
        shadowOf(getMainLooper()).idle();
        fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(2, fragments.size());
        assertTrue(fragments.get(1) instanceof FreeTakeHomeMyListFragment);
        assertTrue(list.isHidden());
        assertFalse(fragments.get(1).isHidden());

        ((RadioButton) activity.findViewById(R.id.rb_free_take)).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        // assertSame proves the list fragment is reused, not recreated, when its tab is chosen
        // again.
        assertSame(list, activity.getSupportFragmentManager().getFragments().get(0));
        assertFalse(list.isHidden());
        assertTrue(fragments.get(1).isHidden());

        // the countdown stops with the screen
        controller.pause().stop().destroy();
        // The text at destroy time is the reference: two more seconds of looper time must leave it
        // unchanged.
        String left = countDown.getText().toString();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, countDown.getText().toString());
    }
}
