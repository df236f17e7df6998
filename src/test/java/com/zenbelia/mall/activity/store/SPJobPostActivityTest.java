/*
 * Checks the job posting form for a store owner and for a user without a store. fill() builds the
 * screen and checks that an empty title is refused. Once the text fields are filled, it checks
 * that the first picker is refused next. It then fills every text field, picks the second option
 * in each picker dialog, and returns the screen. Each test submits that form and expects either
 * success and closing, or a refusal that keeps the form open.
 */
package com.zenbelia.mall.activity.store;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zenbelia.mall.activity.store.StoreOwner.click;
import static com.zenbelia.mall.activity.store.StoreOwner.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SPJobPostActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    private static final int[] FIELDS = {R.id.job_title_et, R.id.job_position_et, R.id.job_num_et, R.id.job_age_et,
            R.id.job_contacts_et, R.id.job_phone_et, R.id.job_address_et, R.id.job_period_validity_et, R.id.job_content_et};
    private static final int[] PICKERS = {R.id.job_nature, R.id.job_education_img, R.id.job_experiencee_img, R.id.job_pay,
            R.id.job_marriage, R.id.job_gender, R.id.job_is_visible, R.id.job_is_urgency_img};

    private SPJobPostActivity fill() {
        SPJobPostActivity activity = Robolectric.buildActivity(SPJobPostActivity.class).setup().get();
        click(activity, R.id.btn_commit);
        assertEquals("标题不能为空", toast());
        for (int id : FIELDS) {
            ((EditText) activity.findViewById(id)).setText("8");
        }
        click(activity, R.id.btn_commit);
        assertEquals("工作性质不能为空", toast());
        // Each picker opens an AlertDialog, and item 1 is its second option. For experience, that
        // option shows as the label asserted below.
        for (int id : PICKERS) {
            click(activity, id);
            shadowOf((AlertDialog) StoreOwner.dialog()).clickOnItem(1);
        }
        assertEquals("1-2年", ((TextView) activity.findViewById(R.id.job_experience)).getText().toString());
        return activity;
    }

    @Test
    public void ownerPostsAJobOnceEveryFieldAndChoiceIsFilled() {
        StoreOwner.login();
        SPJobPostActivity activity = fill();
        click(activity, R.id.btn_commit);
        StubServer.waitFor(activity::isFinishing);
        assertEquals("发布成功", toast());
    }

    @Test
    public void userWithoutStoreIsRefusedAndKeepsTheForm() {
        // This buyer account has no store, so the server refuses the post, and the screen must
        // stay open with the filled form.
        StoreOwner.login("13800000001", "123456");
        SPJobPostActivity activity = fill();
        click(activity, R.id.btn_commit);
        StubServer.waitFor(() -> "您还没有店铺".equals(toast()));
        assertFalse(activity.isFinishing());
    }
}
