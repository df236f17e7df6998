/*
 * Tests that call IntegralMallHomePresenter directly, with a hand-written view that records its
 * callbacks. The load helper wires a new presenter to a new view, asks for the points data and
 * waits until either a bean or an error code has been recorded. Each test then checks whichever of
 * the two arrived: the figures for a logged-in user, the -100 refusal with no login, and -2 when
 * the server is stopped.
 */
package com.zenbelia.mall.function.instegralmallmallhome;

import android.content.Context;

import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.entity.integral.IntegralHomeNumBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * A presenter's request answered by the stub server and handed to its view through
 * BaseJsonCallback; a refusal by status, and the -2 path when nothing answers.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralMallHomePresenterTest {

    @ClassRule
    public static StubServer server = new StubServer();

    /**
     * Records only what the tests assert: the header bean, the error code and message, and whether
     * the loading dialog is showing. Every other callback does nothing. The name shadows
     * android.view.View within this file.
     */
    static class View implements IntegralMallHomePresenter.IntegralView {
        IntegralHomeNumBean bean;
        Integer code;
        String msg;
        boolean loading;

        public void setHeadViewData(IntegralHomeNumBean bean) { this.bean = bean; }
        public void responseError(int code, String msg) { this.code = code; this.msg = msg; }
        public void requestFailure(Throwable throwable) { }
        public void showLoadingDialog() { loading = true; }
        public void showLoadingDialog(String msg) { loading = true; }
        public void dismissLoadingDialog() { loading = false; }
        /**
         * The application context stands in for the view's context.
         */
        public Context getActContext() { return RuntimeEnvironment.getApplication(); }
        public void showToast(int res_id) { }
        public void showToast(String str) { }
        public void showLongToast(int res_id) { }
        public void showLongToast(String str) { }
    }

    private View load() {
        View view = new View();
        IntegralMallHomePresenter presenter = new IntegralMallHomePresenter();
        presenter.setView(view);
        presenter.getIntegralNumData();
        // Either outcome ends the wait, so a success and an error both return a view for the test
        // to inspect.
        StubServer.waitFor(() -> view.bean != null || view.code != null);
        return view;
    }

    @Test
    public void loggedInUserGetsHerPointsFromTheServer() {
        StubServer.login("13800000001", "123456");
        View view = load();
        assertEquals(1500, view.bean.getMy_point());
        assertEquals(1200, view.bean.getPay_point());
        assertEquals("10", view.bean.getPoint_rate());
        // A false flag shows the loading dialog was dismissed after the answer came in, or was
        // never shown.
        assertFalse(view.loading);
    }

    @Test
    public void serverRefusalReachesTheViewWithItsStatusAndMessage() {
        // No login happens first, so the stub server's refusal is what reaches the view.
        View view = load();
        assertNull(view.bean);
        assertEquals(Integer.valueOf(-100), view.code);
        assertEquals("请先登录", view.msg);
    }

    @Test
    public void noServerGivesMinusTwo() throws Exception {
        StubServer.login("13800000001", "123456");
        // Stops the shared server so the request cannot connect. The finally block restarts it so
        // that later tests in the class still have a server to talk to.
        StubServer.stop();
        try {
            View view = load();
            assertEquals(Integer.valueOf(-2), view.code);
            assertEquals("网络连接失败", view.msg);
        } finally {
            StubServer.start();
        }
    }
}
