/*
 * Walks the login screen through its field checks in order. An empty name is refused first, then
 * an empty password. A wrong password is then rejected by the stub server, and the right one logs
 * in. The application-wide login state is checked after each server reply, along with the nickname
 * the server returned for this account.
 */
package com.zenbelia.mall.activity.person.user;

import android.widget.EditText;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.function.home.HomeScreen;
import com.zenbelia.mall.global.SPMobileApplication;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SPLoginActivityTest {

    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void checksTheFieldsThenLogsInWithTheServer() {
        SPLoginActivity_ activity = Robolectric.buildActivity(SPLoginActivity_.class).setup().get();
        EditText name = (EditText) activity.findViewById(R.id.login_name_edtv);
        EditText password = (EditText) activity.findViewById(R.id.login_pwd_edtv);
        // Each click goes through HomeScreen.click, and the toast it leaves is read through
        // HomeScreen.toast.
        HomeScreen.click(activity.findViewById(R.id.login_btn));
        assertEquals("请输入手机号或账号", HomeScreen.toast());
        name.setText("13800000001");
        HomeScreen.click(activity.findViewById(R.id.login_btn));
        assertEquals("请输入密码", HomeScreen.toast());
        password.setText("wrong");
        HomeScreen.click(activity.findViewById(R.id.login_btn));
        // Waited for, not asserted at once, because the rejection only comes back after the server
        // replies.
        StubServer.waitFor(() -> "账号或密码错误".equals(HomeScreen.toast()));
        assertFalse(SPMobileApplication.getInstance().isLogined());
        password.setText("123456");
        HomeScreen.click(activity.findViewById(R.id.login_btn));
        // On success the screen finishes, and only then are the stored user and login flag
        // checked.
        StubServer.waitFor(activity::isFinishing);
        assertEquals("小明", SPMobileApplication.getInstance().getLoginUser().getNickName());
        assertTrue(SPMobileApplication.getInstance().isLogined());
    }
}
