/*
 * Shows a list of brand strings as editable rows, each with a delete button whose clicks go to the
 * base adapter's item-child click listener. Every text change in a row reports the row's adapter
 * position and its full text to the TextChangeListener given to the constructor. The adapter never
 * writes edits back into its own list, so the listener has to keep the data in step.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.utils.Lg;

import java.util.List;

public class AddStoreBrandAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Called on every change without a null check, so the constructor must receive a non-null
     * listener.
     */
    TextChangeListener mListener;

    public AddStoreBrandAdapter(@Nullable List<String> data, TextChangeListener listener) {
        super(R.layout.item_add_store_brand, data);
        mListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, String s) {
        // Only registers the delete button; deciding what a click removes is left to the
        // item-child click listener.
        baseViewHolder.addOnClickListener(R.id.item_brand_delete);

        EditText et = baseViewHolder.getView(R.id.item_brand_et);
        // The watcher of the row's last bind is removed first (it is kept as the view's tag), so a
        // recycled row reports through one watcher and the setText below fires none.
        if (et.getTag() instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
        et.setText(s);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The position is read when the change happens, not when the row is bound, so it
                // stays right after rows above are added or removed. It can be -1 while the row is
                // being removed.
                mListener.onTextChange(baseViewHolder.getAdapterPosition(), charSequence.toString());
                Lg.e("editable", "charsequence: " + charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Lg.e("editable", "text:" + editable.toString());
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(watcher);
    }

    public interface TextChangeListener {
        void onTextChange(int position, String newText);
    }
}
