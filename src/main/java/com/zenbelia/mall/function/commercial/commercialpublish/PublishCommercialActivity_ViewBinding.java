/*
 * Connects PublishCommercialActivity's widget fields and two click handlers to the views of its
 * layout, and later disconnects them. The constructor looks up each view by id and assigns it to
 * the matching field of the target. Clicks on the publish button and on content_rl both go to the
 * activity's single onViewClicked(View) method, which must tell them apart by the view passed in.
 * unbind() reverses all of this and may run only once per binding; the two stored views exist so
 * their listeners can be removed there.
 */
package com.zenbelia.mall.function.commercial.commercialpublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class PublishCommercialActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind() sets it to null, and that is how a second
     * unbind() is detected.
     */
    private PublishCommercialActivity target;
    /**
     * Views that hold the two click listeners, kept so unbind() can detach them: view7f0900be is
     * the publish button and view7f090146 is content_rl.
     */
    private View view7f0900be;
    private View view7f090146;

    @UiThread
    public PublishCommercialActivity_ViewBinding(PublishCommercialActivity target) {
        // With no root given, the search starts at the window's decor view, so the activity's
        // content view must already be set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishCommercialActivity_ViewBinding(final PublishCommercialActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the field in the quoted text,
        // if the id is missing from source or the view is not of the given class. A layout change
        // that drops or retypes one of these views therefore fails here rather than later.
        target.mPublishTitleEt = Utils.findRequiredViewAsType(source, R.id.publish_title_et, "field 'mPublishTitleEt'", EditText.class);
        target.mPublishTitleSizeTv = Utils.findRequiredViewAsType(source, R.id.publish_title_size_tv, "field 'mPublishTitleSizeTv'", TextView.class);
        target.mPublishCategorySpinner = Utils.findRequiredViewAsType(source, R.id.publish_category_spinner, "field 'mPublishCategorySpinner'", Spinner.class);
        target.mPublishScopeAllRb = Utils.findRequiredViewAsType(source, R.id.publish_scope_all_rb, "field 'mPublishScopeAllRb'", RadioButton.class);
        target.mPublishScopeLevelRb = Utils.findRequiredViewAsType(source, R.id.publish_scope_level_rb, "field 'mPublishScopeLevelRb'", RadioButton.class);
        target.mPublishScopeIndustryRb = Utils.findRequiredViewAsType(source, R.id.publish_scope_industry_rb, "field 'mPublishScopeIndustryRb'", RadioButton.class);
        target.mPublishScopeRg = Utils.findRequiredViewAsType(source, R.id.publish_scope_rg, "field 'mPublishScopeRg'", RadioGroup.class);
        target.mIndustrySelectSpinner = Utils.findRequiredViewAsType(source, R.id.industry_select_spinner, "field 'mIndustrySelectSpinner'", Spinner.class);
        target.mLayoutIndustry = Utils.findRequiredViewAsType(source, R.id.layout_industry, "field 'mLayoutIndustry'", LinearLayout.class);
        target.mSalerLevel1Cb = Utils.findRequiredViewAsType(source, R.id.saler_level1_cb, "field 'mSalerLevel1Cb'", CheckBox.class);
        target.mSalerLevel2Cb = Utils.findRequiredViewAsType(source, R.id.saler_level2_cb, "field 'mSalerLevel2Cb'", CheckBox.class);
        target.mSalerLevel3Cb = Utils.findRequiredViewAsType(source, R.id.saler_level3_cb, "field 'mSalerLevel3Cb'", CheckBox.class);
        target.mSalerLevelAllCb = Utils.findRequiredViewAsType(source, R.id.saler_level_all_cb, "field 'mSalerLevelAllCb'", CheckBox.class);
        target.mLayoutSalerCb = Utils.findRequiredViewAsType(source, R.id.layout_saler_cb, "field 'mLayoutSalerCb'", LinearLayout.class);
        target.mSvLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'mSvLayout'", NestedScrollView.class);
        target.mPublishImgList = Utils.findRequiredViewAsType(source, R.id.publish_img_list, "field 'mPublishImgList'", RecyclerView.class);
        target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.content_edit_text, "field 'mContentEditText'", TextView.class);
        target.mContentEditImg = Utils.findRequiredViewAsType(source, R.id.content_edit_img, "field 'mContentEditImg'", ImageView.class);
        target.mContentContinueEditing = Utils.findRequiredViewAsType(source, R.id.content_continue_editing, "field 'mContentContinueEditing'", TextView.class);
        target.mPublishMerchantLl = Utils.findRequiredViewAsType(source, R.id.publish_merchant_ll, "field 'mPublishMerchantLl'", LinearLayout.class);
        // The publish button is both a field and a click source, so it is looked up once as a
        // plain view, then cast for the field and kept for its listener.
        View view = Utils.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish' and method 'onViewClicked'");
        target.mBtnPublish = Utils.castView(view, R.id.btn_publish, "field 'mBtnPublish'", Button.class);
        view7f0900be = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // content_rl has no field; it is looked up only so that its clicks reach the same
        // onViewClicked method.
        view = Utils.findRequiredView(source, R.id.content_rl, "method 'onViewClicked'");
        view7f090146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishCommercialActivity target = this.target;
        // Because target is cleared first, a second unbind() finds null and throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds these views after unbinding.
        target.mPublishTitleEt = null;
        target.mPublishTitleSizeTv = null;
        target.mPublishCategorySpinner = null;
        target.mPublishScopeAllRb = null;
        target.mPublishScopeLevelRb = null;
        target.mPublishScopeIndustryRb = null;
        target.mPublishScopeRg = null;
        target.mIndustrySelectSpinner = null;
        target.mLayoutIndustry = null;
        target.mSalerLevel1Cb = null;
        target.mSalerLevel2Cb = null;
        target.mSalerLevel3Cb = null;
        target.mSalerLevelAllCb = null;
        target.mLayoutSalerCb = null;
        target.mSvLayout = null;
        target.mPublishImgList = null;
        target.mContentEditText = null;
        target.mContentEditImg = null;
        target.mContentContinueEditing = null;
        target.mPublishMerchantLl = null;
        target.mBtnPublish = null;

        // The listeners capture target, so they are removed to stop the views from calling into an
        // unbound activity.
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f090146.setOnClickListener(null);
        view7f090146 = null;
    }
}
