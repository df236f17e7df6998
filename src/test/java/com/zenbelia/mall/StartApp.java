/*
 * Finds the launcher activity through an intent query limited to this package. It grants location
 * permission and seeds a GPS fix before the activity is built, so the activity's first lookup sees
 * a location. It then runs the main looper for start.wait ms (3000 by default) before reading the
 * screen. Only visible views are walked. The PNG path comes from the stub.screenshot property, and
 * the class rule has the stub server running and reset before start runs.
 */
package com.zenbelia.mall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the stub server, then the manifest's Application and its
 * LAUNCHER activity under Robolectric, as Android starts them. Prints the texts on the screen
 * and writes a screenshot PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @ClassRule
    public static StubServer server = new StubServer();

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // A package with no launcher entry ends the run quietly instead of failing it.
        if (launchers.isEmpty()) {
            System.out.println("The manifest has no LAUNCHER activity yet.");
            return;
        }
        // A location fix near the stub server's shops, as the device would report it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5333);
        fix.setLongitude(113.9304);
        fix.setTime(System.currentTimeMillis());
        // This fix must be in place before buildActivity, because setup() runs the activity's
        // start-up code right away.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        String name = launchers.get(0).activityInfo.name;
        main.setClassName(RuntimeEnvironment.getApplication(), name);
        // setup() drives create, start, post-create, resume and visible, so the first screen's
        // views exist afterwards.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        long end = System.currentTimeMillis() + Long.getLong("start.wait", 3000);
        // The condition only turns true after the deadline, so this always waits the full time
        // while waitFor idles the looper every 20 ms. A start.wait above waitFor's 20000 ms limit
        // ends in its timeout error instead.
        StubServer.waitFor(() -> System.currentTimeMillis() > end);
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        print(decor);
        // A zero-size decor view would make createBitmap throw, hence the 1 px floor on each side.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String file = System.getProperty("stub.screenshot");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file);
    }

    private static void print(View view) {
        // An invisible view hides its whole subtree, so it is skipped together with its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
