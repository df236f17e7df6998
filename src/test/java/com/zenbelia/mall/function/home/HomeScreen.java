package com.zenbelia.mall.function.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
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

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the main-screen tests: location, login, the shown tab, clicks, toasts. */
public class HomeScreen {

    /** Next to the first stub shop (南山区). */
    public static final double LAT = 22.5333, LNG = 113.9304;

    /** The device's location fix, as the location stand-in reads it. */
    public static void locate(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Logs in through the login request: "13800000001"/"123456" or the store owner "13800000002"/"654321". */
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks once the main looper is idle (ButterKnife drops clicks until then). */
    public static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next activity started, or null. */
    public static Intent started() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the last toast, plain or the app's custom success/fail toast. */
    public static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.tv_warmdialog)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
