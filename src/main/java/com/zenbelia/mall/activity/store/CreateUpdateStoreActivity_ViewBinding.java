/*
 * Binds the views of the store create/update screen to the fields of a CreateUpdateStoreActivity,
 * sends clicks on four of them to its onViewClicked, and undoes both in unbind. The constructor
 * looks up each view under a root view and stores it in the target's field. It also keeps the four
 * clickable views in its own fields, so unbind can detach their listeners later. unbind works
 * once: it clears the target reference first, so a second call throws.
 */
package com.zenbelia.mall.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.zenbelia.mall.R;
import com.zenbelia.mall.widget.MapContainer;

public class CreateUpdateStoreActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind and is the only marker that the
     * bindings were already cleared.
     */
    private CreateUpdateStoreActivity target;

    /**
     * These keep the views that got click listeners, so unbind can remove them. The
     * shop_commit_msg view has no field in the target, so its field here is the only reference to
     * it.
     */
    private View view2131297647;
    private View view2131297667;
    private View view2131297644;
    private View view2131297660;

    @UiThread
    public CreateUpdateStoreActivity_ViewBinding(CreateUpdateStoreActivity target) {
        // Uses the window's decor view as the root, so views are searched across the whole
        // activity content. The content view must already be set when this runs, or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateUpdateStoreActivity_ViewBinding(final CreateUpdateStoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if no view with that id exists under source or it has
        // another type. The quoted text only names the field in that error message.
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", EditText.class);
        target.mShopPhone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'mShopPhone'", EditText.class);
        target.mShopAge = Utils.findRequiredViewAsType(source, R.id.shop_age, "field 'mShopAge'", EditText.class);
        target.mShopCategroy = Utils.findRequiredViewAsType(source, R.id.shop_category, "field 'mShopCategroy'", Spinner.class);
        target.mShopCategroyTwo = Utils.findRequiredViewAsType(source, R.id.shop_category_two, "field 'mShopCategroyTwo'", Spinner.class);
        // Views that are both stored and clickable are found once, cast for the field, and the
        // same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.shop_area, "field 'mShopArea' and method 'onViewClicked'");
        target.mShopArea = Utils.castView(view, R.id.shop_area, "field 'mShopArea'", TextView.class);
        view2131297647 = view;
        // A DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // such listener is still waiting to be re-enabled. A quick double tap therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same target method with the clicked view, so
                // the target tells them apart by that view.
                target.onViewClicked(p0);
            }
        });
        target.mShopAreaRightImg = Utils.findRequiredViewAsType(source, R.id.shop_area_right_img, "field 'mShopAreaRightImg'", ImageView.class);
        target.mShopFullAddress = Utils.findRequiredViewAsType(source, R.id.shop_full_address, "field 'mShopFullAddress'", EditText.class);
        target.mShopBelongEdifice = Utils.findRequiredViewAsType(source, R.id.shop_belong_edifice, "field 'mShopBelongEdifice'", Spinner.class);
        target.mShopFloorSelect = Utils.findRequiredViewAsType(source, R.id.shop_floor_select, "field 'mShopFloorSelect'", Spinner.class);
        target.mShopScale = Utils.findRequiredViewAsType(source, R.id.shop_scale, "field 'mShopScale'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.shop_img, "field 'mShopImg' and method 'onViewClicked'");
        target.mShopImg = Utils.castView(view, R.id.shop_img, "field 'mShopImg'", ImageView.class);
        view2131297667 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_add_brand, "field 'mShopAddBrand' and method 'onViewClicked'");
        target.mShopAddBrand = Utils.castView(view, R.id.shop_add_brand, "field 'mShopAddBrand'", ImageView.class);
        view2131297644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mShopAddressMap = Utils.findRequiredViewAsType(source, R.id.shop_address_map, "field 'mShopAddressMap'", TextureMapView.class);
        target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", MapContainer.class);
        target.mShopUserAgreement = Utils.findRequiredViewAsType(source, R.id.shop_user_agreement, "field 'mShopUserAgreement'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mShopBrandList = Utils.findRequiredViewAsType(source, R.id.shop_brand_list, "field 'mShopBrandList'", RecyclerView.class);
        target.mShopEdificeNameEt = Utils.findRequiredViewAsType(source, R.id.shop_edifice_name_et, "field 'mShopEdificeNameEt'", EditText.class);
        target.mShopFloorEt = Utils.findRequiredViewAsType(source, R.id.shop_floor_et, "field 'mShopFloorEt'", EditText.class);
        // shop_commit_msg is bound only for its click; no target field receives it.
        view = Utils.findRequiredView(source, R.id.shop_commit_msg, "method 'onViewClicked'");
        view2131297660 = view;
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
        // The target is read and then nulled before any other cleanup, so a repeated unbind fails
        // at the check instead of touching fields twice.
        CreateUpdateStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field of the activity is cleared so the activity no longer holds views after
        // unbinding.
        target.mShopName = null;
        target.mShopPhone = null;
        target.mShopAge = null;
        target.mShopCategroy = null;
        target.mShopCategroyTwo = null;
        target.mShopArea = null;
        target.mShopAreaRightImg = null;
        target.mShopFullAddress = null;
        target.mShopBelongEdifice = null;
        target.mShopFloorSelect = null;
        target.mShopScale = null;
        target.mShopImg = null;
        target.mShopAddBrand = null;
        target.mShopAddressMap = null;
        target.mMapContainer = null;
        target.mShopUserAgreement = null;
        target.mScrollView = null;
        target.mShopBrandList = null;
        target.mShopEdificeNameEt = null;
        target.mShopFloorEt = null;

        // Listeners are removed because each anonymous listener holds the target. Without this,
        // the views would keep the activity reachable after unbind.
        view2131297647.setOnClickListener(null);
        view2131297647 = null;
        view2131297667.setOnClickListener(null);
        view2131297667 = null;
        view2131297644.setOnClickListener(null);
        view2131297644 = null;
        view2131297660.setOnClickListener(null);
        view2131297660 = null;
    }
}
