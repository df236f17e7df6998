package com.zenbelia.mall.function.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.model.person.SPConsigneeAddress;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the main-screen tests: location, login, the shown tab, clicks, toasts. */
public class HomeScreen {

    /** Next to the first stub shop (南山区). */
    public static final double LAT = 22.5333, LNG = 113.9304;

    /** The device's location fix, as the location stand-in reads it. */
    public static void locate(double lat, double lng) {
        // Grants the permission first, so the location reader is not stopped by a missing grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix is stamped with the current time, so it is never older than the test.
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Logs in through the login request: "13800000001"/"123456" or the store owner "13800000002"/"654321". */
    public static void login(String account, String password) {
        StubServer.login(account, password);
    }

    public static ActivityController<HomeActivity> open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra(HomeActivity.INDEX_POSITION, position);
        // Shown tab index, passed through the INDEX_POSITION extra.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // the runtime permission request is started as an activity too
        while (started() != null) {
        }
        // The loop drains every queued start, so later calls to started() only see starts made by
        // the test itself.
        return controller;
    }

    /** The tab fragment shown in home_fl. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(HomeActivity activity) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Null entries are skipped because a removed fragment can leave a null slot in the
            // list. The first fragment that is added and not hidden counts as shown, and if none
            // is, null is returned.
            if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
                return (T) fragment;
            }
        }
        return null;
    }

    public static void idle() {
        // Runs posted main-thread work such as fragment transactions and adapter updates before
        // the caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks once the main looper is idle (ButterKnife drops clicks until then). */
    public static void click(View view) {
        idle();
        view.performClick();
        // Idles again so whatever the click posted, such as a tab switch or a started activity,
        // has run before the caller checks it.
        idle();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row view at a position, after laying the list out tall enough to hold it. */
    public static View item(RecyclerView list, int position) {
        idle();
        // A 480×6000 layout is tall enough to hold rows past the first screen.
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, and
        // reading itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a row (childId 0) or a view in it, laid out right before the click. */
    public static void clickItem(RecyclerView list, int position, int childId) {
        idle();
        View row = item(list, position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        idle();
    }

    /** The next activity started, or null. */
    public static Intent started() {
        idle();
        // Each call removes the intent it returns, so a second call gives the next start or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A shop-list request body for Futian at the test location, as the screens build it. */
    public static HashMap<String, String> futianBody() {
        HashMap<String, String> body = new HashMap<>();
        // String.valueOf gives "113.9304" and "22.5333", and district "4" matches the district
        // that pickFutian returns.
        body.put("lng", String.valueOf(LNG));
        body.put("lat", String.valueOf(LAT));
        body.put("district_id", "4");
        return body;
    }

    /** Runs the main looper for a while, long enough for an answer that must not come. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Uses wall-clock time, so the looper keeps running, and any late answer is handled, for
        // the whole span.
        StubServer.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Answers the city picker that the screen started with 福田区 (province 1, city 2, district 4). */
    public static void pickFutian(Activity activity) {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        SPConsigneeAddress futian = new SPConsigneeAddress();
        futian.setProvince("1");
        futian.setCity("2");
        futian.setDistrict("4");
        futian.setDistrictLabel("福田区");
        // The result reaches the activity under the "consignee" extra, as the picker's own result
        // would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("consignee", futian));
    }

    /** A location fix as the location service posts it. */
    public static void postFix(double lat, double lng) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Goes through EventBus directly, skipping the system location set by locate().
        EventBus.getDefault().post(fix);
    }

    /** The text of the last toast, plain or the app's custom success/fail toast. */
    public static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        // The app's custom toast carries its own view with tv_warmdialog; otherwise the shadow's
        // toast text is used.
        if (toast != null && toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.tv_warmdialog)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
