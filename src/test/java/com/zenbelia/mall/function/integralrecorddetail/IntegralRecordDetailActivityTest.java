/*
 * Robolectric tests of the points records screen against the stub server. The first test checks
 * the refusal toast when nobody is logged in. It then logs in and checks the first page of 10
 * rows, the second page bringing the total to exactly 13, and the earn and consume tabs reloading
 * the list with only positive or only negative points. The second test makes the page-2 request
 * fail by logging out, then logs back in and taps the footer to fetch that page again. Both tests
 * hold the adapter's data list and watch it as pages are added or replaced.
 */
package com.zenbelia.mall.function.integralrecorddetail;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.entity.IntegralRecordBean;
import com.zenbelia.mall.global.SPMobileApplication;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The points records: pages of the user's records, newest first, each shown once; the filter
 * tabs; the server's refusal when nobody is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralRecordDetailActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    private static void login() {
        StubServer.login("13800000001", "123456");
    }

    /**
     * The row must already be laid out, or the holder lookup returns null.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Lays the whole list out, as scrolling to its end would: the load-more footer gets bound. */
    private static void layoutAll(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void recordsArePagedOnceAndFilteredByTab() {
        Toast[] refused = new Toast[1];
        // No user is logged in yet. The activity is not kept, because only the toast matters here.
        Robolectric.buildActivity(IntegralRecordDetailActivity.class).setup();
        StubServer.waitFor(() -> (refused[0] = ShadowToast.getLatestToast()) != null);
        assertEquals("请先登录", ((TextView) refused[0].getView().findViewById(R.id.tv_warmdialog)).getText().toString());

        login();
        IntegralRecordDetailActivity activity = Robolectric.buildActivity(IntegralRecordDetailActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.record_list);
        // The test keeps this one reference through paging and filtering. It therefore relies on
        // the screen changing this list in place rather than giving the adapter a new one.
        List<IntegralRecordBean> data = ((BaseQuickAdapter<IntegralRecordBean, ?>) list.getAdapter()).getData();
        StubServer.waitFor(() -> data.size() == 10);
        // Lays the list out before any row is read.
        layoutAll(list);
        assertEquals("积分抵扣", text(list, 0, R.id.item_record_desc));
        assertEquals("-50", text(list, 0, R.id.item_record_points));
        assertEquals("+10", text(list, 1, R.id.item_record_points));

        // The list is laid out inside each poll so the footer binds again and can ask for the next
        // page. The exact count of 13 is checked afterwards to catch a page that was loaded twice.
        StubServer.waitFor(() -> {
            layoutAll(list);
            return data.size() >= 13;
        });
        assertEquals(13, data.size());
        assertEquals(13, list.getAdapter().getItemCount());
        // Position 10 holds the first record of page 2.
        assertEquals("积分兑换保温杯", data.get(10).getDesc());

        // The earn tab reloads the list with 9 records, every one with positive points. The
        // consume tab then leaves 4, every one negative.
        activity.findViewById(R.id.record_filter_earn).performClick();
        StubServer.waitFor(() -> data.size() == 9);
        for (IntegralRecordBean record : data) {
            assertTrue(record.getPay_points() > 0);
        }
        activity.findViewById(R.id.record_filter_consume).performClick();
        StubServer.waitFor(() -> data.size() == 4);
        for (IntegralRecordBean record : data) {
            assertTrue(record.getPay_points() < 0);
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aFailedLaterPageIsAskedForAgainFromTheFooter() {
        login();
        IntegralRecordDetailActivity activity = Robolectric.buildActivity(IntegralRecordDetailActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.record_list);
        List<IntegralRecordBean> data = ((BaseQuickAdapter<IntegralRecordBean, ?>) list.getAdapter()).getData();
        StubServer.waitFor(() -> data.size() == 10);
        // Logs out after the first page so that the request for page 2 is refused.
        SPMobileApplication.getInstance().exitLogin();
        // Resetting here means the wait below can only be satisfied by this refusal's toast.
        ShadowToast.reset();
        layoutAll(list);   // page 2 asked for, and refused
        StubServer.waitFor(() -> ShadowToast.getLatestToast() != null);

        login();
        layoutAll(list);
        // With 10 records loaded, position 10 is the footer. Tapping it asks for page 2 again, now
        // that the user is logged in.
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        StubServer.waitFor(() -> data.size() >= 13);
        // The same first record of page 2 as in the other test, so the retry neither skipped nor
        // repeated a page.
        assertEquals("积分兑换保温杯", data.get(10).getDesc());
    }
}
