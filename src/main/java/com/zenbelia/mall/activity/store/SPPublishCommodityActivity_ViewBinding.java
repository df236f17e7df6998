/*
 * Binds the publish-commodity activity's views and clicks. The constructor finds three spinners,
 * seven edit texts, a recycler and an image view under the source view and assigns them to the
 * activity's fields. It then puts debouncing click listeners on the image view and the commit
 * button, and both forward to the activity's onViewClicked. unbind undoes all of this: it nulls
 * the fields, detaches both listeners and drops its own view references. A second call to unbind
 * throws. The lookups are "required", so the activity's layout must already contain every id when
 * the binding is built.
 */
package com.zenbelia.mall.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class SPPublishCommodityActivity_ViewBinding implements Unbinder {

    /**
     * Doubles as the bound flag: it is non-null from construction until the first unbind and null
     * afterwards.
     */
    private SPPublishCommodityActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these views.
     */
    private View productDetailImgView;
    private View btnCommitView;

    @UiThread
    public SPPublishCommodityActivity_ViewBinding(SPPublishCommodityActivity target) {
        // Searches the whole window's decor view, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SPPublishCommodityActivity_ViewBinding(final SPPublishCommodityActivity target, View source) {
        this.target = target;

        // The quoted description is used only in the exception message when the id is missing or
        // the view has the wrong type.
        target.mItemCategoryOne = Utils.findRequiredViewAsType(source, R.id.publish_category_spinner, "field 'mItemCategoryOne'", Spinner.class);
        target.mItemCategoryTwo = Utils.findRequiredViewAsType(source, R.id.publish_category_two_spinner, "field 'mItemCategoryTwo'", Spinner.class);
        target.mItemCategoryThree = Utils.findRequiredViewAsType(source, R.id.publish_category_three_spinner, "field 'mItemCategoryThree'", Spinner.class);
        target.mItemStoreName = Utils.findRequiredViewAsType(source, R.id.item_store_name, "field 'mItemStoreName'", EditText.class);
        target.mItemStorePrice = Utils.findRequiredViewAsType(source, R.id.item_store_price, "field 'mItemStorePrice'", EditText.class);
        target.mItemStoreDiscount = Utils.findRequiredViewAsType(source, R.id.item_store_discount, "field 'mItemStoreDiscount'", EditText.class);
        target.mItemStoreLevelOnePrice = Utils.findRequiredViewAsType(source, R.id.item_store_level_one_price, "field 'mItemStoreLevelOnePrice'", EditText.class);
        target.mItemStoreLevelTwoPrice = Utils.findRequiredViewAsType(source, R.id.item_store_level_two_price, "field 'mItemStoreLevelTwoPrice'", EditText.class);
        target.mItemStoreLevelThreePrice = Utils.findRequiredViewAsType(source, R.id.item_store_level_three_price, "field 'mItemStoreLevelThreePrice'", EditText.class);
        target.mItemStoreContent = Utils.findRequiredViewAsType(source, R.id.item_store_content, "field 'mItemStoreContent'", EditText.class);
        target.mBannerRecycler = Utils.findRequiredViewAsType(source, R.id.banner_recycler, "field 'mBannerRecycler'", RecyclerView.class);

        // This view is both the mBtnLogo field and a click source, so it is looked up once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.product_detail_img, "field 'mBtnLogo' and method 'onViewClicked'");
        target.mBtnLogo = Utils.castView(view, R.id.product_detail_img, "field 'mBtnLogo'", ImageView.class);
        productDetailImgView = view;
        // The debouncing listener ignores a click that follows another before it has been handled
        // through, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The commit button gets no field, only a listener. Both clicks go to the same
        // onViewClicked, which has to tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        btnCommitView = view;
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
        SPPublishCommodityActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemCategoryOne = null;
        target.mItemCategoryTwo = null;
        target.mItemCategoryThree = null;
        target.mItemStoreName = null;
        target.mItemStorePrice = null;
        target.mItemStoreDiscount = null;
        target.mItemStoreLevelOnePrice = null;
        target.mItemStoreLevelTwoPrice = null;
        target.mItemStoreLevelThreePrice = null;
        target.mItemStoreContent = null;
        target.mBannerRecycler = null;
        target.mBtnLogo = null;

        // Removing the listeners breaks the link from the views to the anonymous classes that
        // captured the activity.
        productDetailImgView.setOnClickListener(null);
        productDetailImgView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
