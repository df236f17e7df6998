package com.zenbelia.mall.activity.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.person.SPUserRequest;
import com.zenbelia.mall.model.person.SPUser;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the my-store tests: log in, read the last toast, answer the last dialog. */
public class StoreOwner {

    /** Logs in through the login request; the store owner is "13800000002". */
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

    public static void login() {
        login("13800000002", "654321");
    }

    /** Clicks a view once the main looper is idle (ButterKnife drops clicks until then). */
    public static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** The text of the last toast, plain or the app's custom success/fail toast. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.tv_warmdialog)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the last toast says text. */
    public static void waitToast(String text) {
        StubServer.waitFor(() -> text.equals(toast()));
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Presses OK (or cancel) on the last dialog. */
    public static void answer(boolean ok) {
        dialog().getButton(ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
    }
}
