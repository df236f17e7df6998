package com.zenbelia.mall.function.commercial;

import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbelia.mall.R;
import com.zenbelia.mall.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Shared steps of the business-circle tests: login, hosting a page, rows, clicks, toasts. */
public class CommercialTests {

    public static void login(String account, String password) {
        StubServer.login(account, password);
    }

    /** Shows the page in a plain activity, as its tab host would. */
    public static <F extends Fragment> F host(F fragment) {
        // A bare activity, so the fragment runs without the app's tab host around it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's view exist when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The row view at a position, laid out first. */
    public static View row(RecyclerView list, int position) {
        // Scroll first, so the position can be given a holder.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        // Fixed width 480 and up to 4000 px of height, so many rows are bound in one pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // Null holder, and so an exception, if the position is past what fits in that height.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a view (ButterKnife's listeners ignore a second click until the looper runs). */
    public static void click(View view) {
        // Idle first, so a click handled earlier has been released and this one is not ignored.
        shadowOf(getMainLooper()).idle();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void clickIn(RecyclerView list, int position, int id) {
        click(row(list, position).findViewById(id));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The intent as another activity gets it: its extras copied through a Parcel. */
    public static Intent delivered(Intent intent) {
        // Writing and reading back through a Parcel drops any object shared with the sender.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewind before reading; otherwise the reader starts at the end of what was written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Set once the adapter reports new rows (an insert or a full change), not mere row changes. */
    public static boolean[] watchGrowth(RecyclerView.Adapter adapter) {
        // One-slot array the observer writes into, handed back to the caller to check.
        boolean[] grown = {false};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Row range changes are not overridden, so they do not count as growth.
            @Override
            public void onChanged() { grown[0] = true; }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) { grown[0] = true; }
        });
        return grown;
    }

    /** Whether a dialog with this message is showing. */
    public static boolean dialogShows(String message) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs without a standard message view are skipped.
            View view = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && view != null && message.equals(text(view))) {
                return true;
            }
        }
        return false;
    }

    /** Text of the latest toast, plain or with the app's icon view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null before any toast is shown, so a waitFor on the text just keeps polling.
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        // Unlike StoreOwner.toast, the looper is not idled here; a custom view without
        // tv_warmdialog falls back to plain text.
        return view != null && view.findViewById(R.id.tv_warmdialog) != null
                ? text(view.findViewById(R.id.tv_warmdialog)) : ShadowToast.getTextOfLatestToast();
    }
}
