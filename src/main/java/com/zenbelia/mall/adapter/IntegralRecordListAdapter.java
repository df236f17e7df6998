/*
 * Points-history rows showing description, time and signed change, with gains marked by a leading
 * plus.
 */
package com.zenbelia.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenbelia.mall.R;
import com.zenbelia.mall.entity.IntegralRecordBean;
import com.zenbelia.mall.utils.SPUtils;

import java.util.List;

/**
 * 积分明细列表：说明、时间、变动积分（获得的带 +）
 */
public class IntegralRecordListAdapter extends BaseQuickAdapter<IntegralRecordBean, BaseViewHolder> {

    public IntegralRecordListAdapter(@Nullable List<IntegralRecordBean> data) {
        super(R.layout.item_integral_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecordBean item) {
        int points = item.getPay_points();
        // change_time is multiplied by 1000 before formatting, so it is read as seconds. For
        // points, 20 shows "+20", -15 shows "-15" from its own sign, and 0 shows "0" with no sign.
        helper.setText(R.id.item_record_desc, item.getDesc())
                .setText(R.id.item_record_time, SPUtils.getTimeFormPhpTime(item.getChange_time() * 1000))
                .setText(R.id.item_record_points, points > 0 ? "+" + points : String.valueOf(points));
    }
}
