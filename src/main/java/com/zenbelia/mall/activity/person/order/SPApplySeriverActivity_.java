package com.zenbelia.mall.activity.person.order;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbelia.mall.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SPApplySeriverActivity_
    extends SPApplySeriverActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the single listener (this activity) that init_ registers, and is fired by each
     * setContentView overload below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SPApplySeriverActivity_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // Without this swap, the registration in init_ would go to whatever notifier was current
        // and onViewChanged would never run for this activity; the old one is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because this call comes after super.onCreate, the parent's onCreate body runs before any
        // field below is assigned, so it must not touch those views.
        setContentView(R.layout.activity_apply);
    }

    public <T extends View> T internalFindViewById(int id) {
        // T is inferred from the field that receives the value, and the cast is unchecked. A wrong
        // layout type therefore fails with ClassCastException at the assignment in onViewChanged,
        // and an id absent from the layout leaves the field null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Whichever overload is used, the view lookup and init() run again afterwards. A second call
     * replaces every bound field with views from the new layout.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SPApplySeriverActivity_ .IntentBuilder_ intent(Context context) {
        return new SPApplySeriverActivity_ .IntentBuilder_(context);
    }

    public static SPApplySeriverActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SPApplySeriverActivity_ .IntentBuilder_(supportFragment);
    }

    public static SPApplySeriverActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new SPApplySeriverActivity_ .IntentBuilder_(fragment);
    }

    /**
     * Looks up all the views of the layout, including goodImg, the four service buttons, the count
     * stepper (minus, edit text, plus), the report images, the reason and problem fields, picGrid,
     * addImg, the store and phone texts, nextBtn and the two LinearLayouts, before init().
     */
    public void onViewChanged(HasViews hasViews) {
        goodImg = ((ImageView) hasViews.internalFindViewById(R.id.goodImg));
        goodName = ((TextView) hasViews.internalFindViewById(R.id.goodName));
        goodPrice = ((TextView) hasViews.internalFindViewById(R.id.goodPrice));
        goodNum = ((TextView) hasViews.internalFindViewById(R.id.goodNum));
        connectBtn = ((Button) hasViews.internalFindViewById(R.id.connect_btn));
        servicebtn1 = ((Button) hasViews.internalFindViewById(R.id.servicebtn1));
        servicebtn2 = ((Button) hasViews.internalFindViewById(R.id.servicebtn2));
        servicebtn3 = ((Button) hasViews.internalFindViewById(R.id.servicebtn3));
        servicebtn4 = ((Button) hasViews.internalFindViewById(R.id.servicebtn4));
        minusBtn = ((Button) hasViews.internalFindViewById(R.id.cart_minus_btn));
        countEtxtv = ((EditText) hasViews.internalFindViewById(R.id.cart_count_dtxtv));
        plusBtn = ((Button) hasViews.internalFindViewById(R.id.cart_plus_btn));
        reportImg = ((ImageView) hasViews.internalFindViewById(R.id.reportImg));
        noreportImg = ((ImageView) hasViews.internalFindViewById(R.id.noreportImg));
        reasonView = ((TextView) hasViews.internalFindViewById(R.id.reasonView));
        reasonTv = ((TextView) hasViews.internalFindViewById(R.id.reasonTv));
        problemEt = ((EditText) hasViews.internalFindViewById(R.id.problemEt));
        tvtSum = ((TextView) hasViews.internalFindViewById(R.id.tvt_sum));
        picGrid = ((GridView) hasViews.internalFindViewById(R.id.picGrid));
        addImg = ((ImageView) hasViews.internalFindViewById(R.id.addImg));
        storeAddress = ((TextView) hasViews.internalFindViewById(R.id.store_address));
        servicePhone = ((TextView) hasViews.internalFindViewById(R.id.service_phone));
        nextBtn = ((Button) hasViews.internalFindViewById(R.id.next_btn));
        hasgoodLL = ((LinearLayout) hasViews.internalFindViewById(R.id.hasgoodLL));
        nogoodLL = ((LinearLayout) hasViews.internalFindViewById(R.id.nogoodLL));
        // Runs last, so init() can rely on every field above having been looked up.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SPApplySeriverActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SPApplySeriverActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's getActivity() becomes the builder's Context; it is null if the
            // fragment is not attached, which leaves the builder without a Context.
            super(fragment.getActivity(), SPApplySeriverActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SPApplySeriverActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch order: the support fragment first, which gets requestCode but not lastOptions;
         * then the framework fragment, with both; then an Activity context through ActivityCompat.
         * A plain Context falls back to startActivity, which drops requestCode, so no result is
         * delivered.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the builder's Context, which for fragment builders is the
            // fragment's activity.
            return new PostActivityStarter(context);
        }

    }

}
