package com.zenbelia.mall.activity.person;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.person.SPUserRequest;
import com.zenbelia.mall.model.person.SPUser;

import org.robolectric.shadows.ShadowToast;

/**
 * Login through the server and the text of the latest toast (plain or the custom success/fail one).
 */
public class PersonTestUtil {

    public static void login(String account, String password) {
        SPUser[] user = new SPUser[1];
        SPUserRequest.doLogin(account, password, new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) { user[0] = (SPUser) data; }
        }, new SPFailuredListener() {
            @Override
            public void onRespone(String msg, int errorCode) { throw new AssertionError(msg); }
        });
        StubServer.waitFor(() -> user[0] != null);
        SPMobileApplication.getInstance().setLoginUser(user[0]);
    }

    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView custom = view == null ? null : (TextView) view.findViewById(R.id.tv_warmdialog);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast says text. */
    public static void waitToast(String text) {
        StubServer.waitFor(() -> text.equals(toast()));
    }
}
