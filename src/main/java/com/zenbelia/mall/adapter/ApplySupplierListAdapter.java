/*
 * Lists supplier stores with name, district, avatar, an editable remark and a radio button for
 * single selection. A parallel Boolean list holds one entry per item and tracks which store is
 * selected. The constructor and setNewData fill that list with false, changeChecked toggles one
 * entry and clears the others, and getCheckPosition reports the selected index. Remark edits are
 * written straight into the bound item bean.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.ApplyAgentInfoBean;
import com.zenbelia.mall.utils.GlideHelper;

import java.util.ArrayList;
import java.util.List;

public class ApplySupplierListAdapter extends BaseQuickAdapter<ApplyAgentInfoBean.StoreListBean, BaseViewHolder> {

    /**
     * Indexed by adapter position. Its length is set only by the constructor and by setNewData.
     */
    private List<Boolean> checked;

    /**
     * The list's size is read to seed one false per item, so callers must pass a non-null list.
     */
    public ApplySupplierListAdapter(@Nullable List<ApplyAgentInfoBean.StoreListBean> data) {
        super(R.layout.item_apply_supplier, data);
        checked = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            checked.add(false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApplyAgentInfoBean.StoreListBean item) {
        helper.setText(R.id.item_supplier_store_name, item.getStore_name())
                .setText(R.id.item_supplier_store_address, item.getDistrict())
                .addOnClickListener(R.id.item_supplier_checked);

        ImageView imageView = helper.getView(R.id.item_supplier_img);
        GlideHelper.setNetImageView(item.getStore_avatar(), imageView);

        EditText editText = helper.getView(R.id.item_supplier_remark_et);
        // Without this, the setText below would fire the watcher of this view's previous bind.
        // That would write this row's remark into whichever bean that view last showed.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(item.getRemark());
        RadioButton radioButton = helper.getView(R.id.item_supplier_checked);
        // A selected row also shows its check layout: setGone(id, true) makes the view visible and
        // setGone(id, false) hides it.
        if (checked.get(helper.getAdapterPosition())) {
            radioButton.setChecked(true);
            helper.setGone(R.id.item_supplier_check_layout, true);
        } else {
            radioButton.setChecked(false);
            helper.setGone(R.id.item_supplier_check_layout, false);
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The remark is stored in the bean, so it survives scrolling and recycling and can
                // be read back from the data list.
                item.setRemark(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
    }

    /**
     * Example: with checked [F, T, F], changeChecked(0) gives [T, F, F] and refreshes rows 0 and
     * 1. Calling it with 0 again gives all false. A position outside the list only clears the
     * current selection.
     */
    public void changeChecked(int position) {
        for (int i = 0; i < checked.size(); i++) {
            if (i == position) {
                checked.set(i, !checked.get(i));
                notifyItemChanged(position);
            } else {
                if (checked.get(i)) {
                    checked.set(i, false);
                    notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void setNewData(@Nullable List<ApplyAgentInfoBean.StoreListBean> data) {
        // New data always starts with nothing selected, one false per new item.
        checked.clear();
        for (int i = 0; i < data.size(); i++) {
            checked.add(false);
        }
        super.setNewData(data);
    }

    /**
     * Returns the first selected index, or -1 when none is selected; changeChecked keeps at most
     * one entry true.
     */
    public int getCheckPosition() {
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i)) {
                return i;
            }
        }
        return -1;
    }
}
