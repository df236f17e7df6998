/*
 * Lists store membership tiers in item_top_up_vip rows, with one row meant to be selected at a
 * time. checkList holds a selected flag per bound position; convert grows it lazily, and only the
 * first flag starts true. setChecked moves the selection and getCheckedPosition reports it. The
 * type given at construction picks the row wording, and type 2 also shows a struck-through
 * original price.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;
import android.text.Layout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.TopUpStoreVipBean;
import com.zenbelia.mall.utils.RxTextTool;

import java.util.ArrayList;
import java.util.List;

public class TopUpStoreVipAdapter extends BaseQuickAdapter<TopUpStoreVipBean.VipBean, BaseViewHolder> {
    /**
     * Only as long as the highest position bound so far, so a position not yet bound has no flag.
     */
    private List<Boolean> checkList;
    /**
     * 0 and 1 label the tier as a store level with different duration text, and 2 labels it as an
     * upgrade with an original price; other values leave those texts as the layout has them.
     */
    private int type;

    public TopUpStoreVipAdapter(@Nullable List<TopUpStoreVipBean.VipBean> data, int type) {
        super(R.layout.item_top_up_vip, data);
        this.type = type;
        checkList = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, TopUpStoreVipBean.VipBean item) {
        LinearLayout layout = helper.getView(R.id.item_top_up_layout);
        // Flags are appended, not stored by position: a row bound before the rows above it (a
        // list shown scrolled) appends their flags too, so the first flag still starts selected.
        if (helper.getAdapterPosition() == 0 && checkList.size() == 0) {
            checkList.add(true);
        } else {
            // Example: binding position 2 into an empty list appends true, false, false, giving
            // [true, false, false].
            while (checkList.size() <= helper.getAdapterPosition()) {
                checkList.add(checkList.isEmpty());
            }
        }

        // Set on every bind, since a recycled row may carry the other state.
        if (checkList.get(helper.getAdapterPosition()))
            layout.setSelected(true);
        else
            layout.setSelected(false);


        if (type == 0) {
            helper.setText(R.id.item_top_up_level, "店铺等级-" + item.getSg_name())
                    .setText(R.id.item_top_up_price, item.getSg_price())
                    .setText(R.id.item_top_up_content, "12个月会员");
        } else if (type == 1) {
            helper.setText(R.id.item_top_up_level, "店铺等级-" + item.getSg_name())
                    .setText(R.id.item_top_up_price, item.getSg_price())
                    .setText(R.id.item_top_up_content, "到期日延后12个月");
        } else if (type == 2) {
            helper.setText(R.id.item_top_up_level, "店铺升级-" + item.getSg_name())
                    .setText(R.id.item_top_up_price, item.getSg_price())
                    .setText(R.id.item_top_up_content, "到期日延后12个月");
            // Visibility is only ever set to VISIBLE, which is enough because type does not change
            // after construction.
            TextView view = helper.getView(R.id.item_top_up_original_price);
            view.setVisibility(View.VISIBLE);
            RxTextTool.getBuilder("")
                    .setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("原价：" + "¥" + item.getSg_old_price())
                    .setStrikethrough()
                    .into(view);
        }
    }

    /**
     * Flips the flag at position and every flag already true, refreshing each changed row. From
     * [true, false, false], setChecked(2) gives [false, false, true], while setChecked(0) clears
     * the only flag and leaves no selection. A position beyond the flags only clears the current
     * selection.
     */
    public void setChecked(int position) {
        for (int i = 0; i < checkList.size(); i++) {
            if (i == position || checkList.get(i)) {
                checkList.set(i, !checkList.get(i));
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Returns the first selected index, or -1 when nothing is selected or no row has been bound
     * yet.
     */
    public int getCheckedPosition() {
        for (int i = 0; i < checkList.size(); i++) {
            if (checkList.get(i)) {
                return i;
            }
        }
        return -1;
    }
}
