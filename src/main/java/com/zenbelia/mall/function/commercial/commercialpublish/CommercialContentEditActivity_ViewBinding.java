/*
 * Connects the edit activity to its layout. It looks up the RecyclerView into mContentView and
 * wires the save button to onViewClicked through a debouncing listener. unbind undoes both and may
 * run only once.
 */
package com.zenbelia.mall.function.commercial.commercialpublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class CommercialContentEditActivity_ViewBinding implements Unbinder {
	private CommercialContentEditActivity target;
	private View contentSaveView;

	@UiThread
	public CommercialContentEditActivity_ViewBinding(CommercialContentEditActivity target) {
		// With no root given, the search starts from the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CommercialContentEditActivity_ViewBinding(final CommercialContentEditActivity target, View source) {
		this.target = target;

		// A missing view throws, and the message names the field, so layout and activity must both
		// keep this id.
		target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", RecyclerView.class);
		contentSaveView = Utils.findRequiredView(source, R.id.content_save, "method 'onViewClicked'");
		// Debouncing drops a second tap that arrives right after the first, so a quick double tap
		// cannot run setResult and finish twice.
		contentSaveView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CommercialContentEditActivity target = this.target;
		// A second unbind call throws, because target was set to null the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mContentView = null;

		// Removing the listener drops its reference to the activity, so the button no longer keeps
		// the activity alive.
		contentSaveView.setOnClickListener(null);
		contentSaveView = null;
	}
}
