/*
 * Checks the team screen for a logged-in user: four members load into the list, and three header
 * labels show the count at each distribution level. A second test opens the screen with no login
 * and expects the login prompt.
 */
package com.zenbelia.mall.activity.person.distribution;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zenbelia.mall.activity.person.PersonTestUtil.login;
import static com.zenbelia.mall.activity.person.PersonTestUtil.waitToast;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SPMyTeamActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void teamCountsByLevelAndMembers() {
        login("13800000001", "123456");
        SPMyTeamActivity activity = Robolectric.buildActivity(SPMyTeamActivity_.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.myteam_recyclerview);
        // Four members in total, matching the 2 + 1 + 1 shown across the three levels.
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Each label puts the level name and the count on two lines, joined by a newline.
        assertEquals("一级分销\n2人", ((TextView) activity.findViewById(R.id.first_dis_txt)).getText().toString());
        assertEquals("二级分销\n1人", ((TextView) activity.findViewById(R.id.second_dis_txt)).getText().toString());
        assertEquals("三级分销\n1人", ((TextView) activity.findViewById(R.id.third_dis_txt)).getText().toString());
    }

    @Test
    public void loggedOutUserIsRefused() {
        // No login() call here, so the screen starts without a user and is expected to answer with
        // the prompt to log in first.
        Robolectric.buildActivity(SPMyTeamActivity_.class).setup();
        waitToast("请先登录");
    }
}
