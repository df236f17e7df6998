package com.zenbelia.mall.activity.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbelia.mall.R;
import com.google.gson.JsonElement;
import com.zenbelia.mall.StubServer;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import retrofit2.Response;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the my-store tests: log in, read the last toast, answer the last dialog. */
public class StoreOwner {

    /** Logs in; the store owner is "13800000002". */
    public static void login(String account, String password) {
        // Login goes through the stub server, so it holds for every request made afterwards.
        StubServer.login(account, password);
    }

    public static void login() {
        // The default account is the store owner; the other seeded account has no store.
        login("13800000002", "654321");
    }

    /** Clicks a view, first switching ButterKnife's debounce on (an earlier test may have left it off). */
    public static void click(Activity activity, int id) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null receiver.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Fail the test rather than click with the flag in an unknown state.
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
        // Runs the work the click posted, such as validation toasts and started requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last toast's text (plain or the app's custom toast). */
    public static String toast() {
        // Toasts posted by the last action only exist after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // A custom toast view has no plain text; it is expected to hold R.id.tv_warmdialog.
        if (toast != null && toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.tv_warmdialog)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets layout frames and the events they post run. */
    public static void settle() {
        // Advances the clock by 100 ms, so work posted with short delays also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for the condition while time passes on the main looper. */
    public static void await(BooleanSupplier condition) {
        // Each poll moves main-looper time on; otherwise callbacks posted to it would never
        // arrive.
        StubServer.waitFor(() -> {
            settle();
            return condition.getAsBoolean();
        });
    }

    /** The row view (or its child) at a position of a list, once laid out. */
    public static View row(RecyclerView list, int position, int childId) {
        settle();
        // The holder is null if the position is not laid out after settling, and this line then
        // throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // A childId of 0 returns the row itself.
        return childId == 0 ? row : row.findViewById(childId);
    }

    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /** Answers the image picker the activity has just opened with a new picture file. */
    public static void pickImage(Activity activity) throws IOException {
        // Must follow the click that opened the picker; otherwise there is no pending request to
        // answer.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        File file = File.createTempFile("pick", ".png");
        // Only the first bytes of a PNG signature are written; the file is not a full image.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The result of one of the app's requests, to see what the server kept. */
    public static JsonElement fetch(Consumer<BaseJsonCallback> request) {
        // One-slot array so the anonymous callback can hand back its result.
        JsonElement[] result = new JsonElement[1];
        request.accept(new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) { result[0] = response.body().getResult(); }

            @Override
            public void onFail(int code, String msg) { throw new AssertionError(msg); }
        });
        StubServer.waitFor(() -> result[0] != null);
        return result[0];
    }

    /** The last dialog shown. */
    public static Dialog dialog() {
        // Null when no dialog has been shown yet.
        return ShadowDialog.getLatestDialog();
    }

    /** Presses OK (or cancel) on the last confirm dialog. */
    public static void answer(boolean ok) {
        int which = ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
        Dialog dialog = dialog();
        // Both framework and support AlertDialogs are handled; any other dialog type fails the
        // cast.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        }
    }
}
