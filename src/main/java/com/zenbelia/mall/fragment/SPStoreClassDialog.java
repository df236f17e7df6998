/*
 * Shows a dialog with no title bar that holds a three-column grid of store classes. newInstance
 * stores the list and the click listener in fields. onCreateView later hands both to the grid
 * adapter, so the factory must be used before the dialog is shown. onResume sizes and centres the
 * window each time the dialog comes to the front.
 */
package com.zenbelia.mall.fragment;

import android.app.DialogFragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.DividerGridItemDecoration;
import com.zenbelia.mall.adapter.SPStoreClassListAdapter;
import com.zenbelia.mall.model.shop.SPStoreClass;
import com.zenbelia.mall.widget.RecyclerViewEmptySupport;

import java.util.List;

public class SPStoreClassDialog extends DialogFragment {

	SPStoreClassListAdapter.OnItemClickListener mListener;
	RecyclerViewEmptySupport mRecyclerView;
	GridLayoutManager mLayoutManager;
	List<SPStoreClass> mStoreClsLst;
	SPStoreClassListAdapter mAdapter;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

		// The title feature is requested here, before the inflated view is returned and set as the
		// dialog's content.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		View rootView = inflater.inflate(R.layout.store_class, container);

		mRecyclerView = (RecyclerViewEmptySupport) rootView.findViewById(R.id.class_listv);
        mRecyclerView.setHasFixedSize(true);

		// The second argument gives three columns per row.
		mLayoutManager = new GridLayoutManager(getActivity(), 3);
    	mRecyclerView.setLayoutManager(mLayoutManager);
    	mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    	
    	Drawable mDivider = this.getResources().getDrawable(R.drawable.divider_grid_large_activity);
		mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity(), mDivider));

		// The adapter gets the listener and list that newInstance set. If the dialog was built
		// without newInstance, both are null.
		mAdapter = new SPStoreClassListAdapter(mListener, mStoreClsLst);
		mRecyclerView.setAdapter(mAdapter);
		
		return rootView;
	}


	@Override
	public void onResume() {
		super.onResume();
		
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Gravity CENTER with x and y offsets of 0 keeps the window exactly centred.
		window.setGravity(Gravity.CENTER);
		params.x = 0;
		params.y = 0;
		params.width = LinearLayout.LayoutParams.MATCH_PARENT;
		// Width fills the screen and height is fixed at 500 pixels. These are set in onResume
		// because the dialog window already exists at that point.
		params.height = 500;
		window.setAttributes(params);
	}
	
	/**
	 * The fields are assigned directly rather than through an arguments bundle.
	 */
	public static SPStoreClassDialog newInstance(SPStoreClassListAdapter.OnItemClickListener listener, List<SPStoreClass> clsLst) {
		SPStoreClassDialog dialogFragment = new SPStoreClassDialog();
		dialogFragment.mStoreClsLst = clsLst;
		dialogFragment.mListener = listener;
		return dialogFragment;
	}
	
}
