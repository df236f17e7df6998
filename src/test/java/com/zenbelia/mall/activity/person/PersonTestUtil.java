package com.zenbelia.mall.activity.person;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;

import org.robolectric.shadows.ShadowToast;

/**
 * Login through the server and the text of the latest toast (plain or the custom success/fail one).
 */
public class PersonTestUtil {

    public static void login(String account, String password) {
        StubServer.login(account, password);
    }

    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        // The custom success and fail toast keeps its text in tv_warmdialog. A plain toast falls
        // back to its set text.
        TextView custom = view == null ? null : (TextView) view.findViewById(R.id.tv_warmdialog);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast says text. */
    public static void waitToast(String text) {
        // Compares with the latest toast only, so reset toasts first, or an older one with the
        // same text ends the wait.
        StubServer.waitFor(() -> text.equals(toast()));
    }
}
