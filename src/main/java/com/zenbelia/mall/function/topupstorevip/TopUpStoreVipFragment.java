/*
 * Shows one tab of the membership page: a grid of plans for top-up, renewal or upgrade, plus a pay
 * button. newInstance stores the tab type and the membership bean as arguments. initView reads
 * them back, shows the sections for that type and lists either the vip plans or, for upgrade, the
 * gradeAll grades. Tapping an item marks it checked in the adapter. The pay button sends the
 * checked plan as JSON, together with payMode, on the TOP_UP_STORE_VIP_PAY event that the activity
 * handles.
 */
package com.zenbelia.mall.function.topupstorevip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbelia.mall.R;
import com.zenbelia.mall.adapter.TopUpStoreVipAdapter;
import com.zenbelia.mall.base.BaseFragment;
import com.zenbelia.mall.entity.TopUpStoreVipBean;
import com.zenbelia.mall.utils.EventBusHelper;
import com.zenbelia.mall.utils.GsonUtil;

public class TopUpStoreVipFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.top_up_store_title)
    TextView mTopUpStoreTitle;
    @BindView(R.id.top_up_store_vip_recycler)
    RecyclerView mTopUpStoreVipRecycler;
    @BindView(R.id.top_up_layout_renew)
    LinearLayout mTopUpLayoutRenew;
    @BindView(R.id.top_up_layout_upgrade)
    LinearLayout mTopUpLayoutUpgrade;
    @BindView(R.id.top_up_layout)
    LinearLayout mTopUpLayout;
    @BindView(R.id.rg_pay_select)
    RadioGroup mRgPaySelect;

    private TopUpStoreVipAdapter mAdapter;
    private TopUpStoreVipBean mBean;
    private int mType;
    /**
     * Tab types passed to newInstance; the activity creates fragments with the same numbers 0, 1
     * and 2.
     */
    private static final int TYPE_TOP_UP = 0;
    private static final int TYPE_RENEW = 1;
    private static final int TYPE_UPGRADE = 2;
    /**
     * Sent as the event type. It starts at 0, and onCheckedChanged sets it to 0 on every change.
     */
    private int payMode;
    private TopUpStoreVipActivity mVipActivity;


    @Override
    protected int setViewId() {
        return R.layout.fragment_top_up_store_vip;
    }


    /**
     * The type and bean go into the arguments Bundle so they come back when the system recreates
     * the fragment, which is why the bean is put as Serializable.
     */
    public static TopUpStoreVipFragment newInstance(int type, TopUpStoreVipBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("bean", bean);
        TopUpStoreVipFragment fragment = new TopUpStoreVipFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        Bundle bundle = getArguments();
        mType = bundle.getInt("type");
        mBean = (TopUpStoreVipBean) bundle.getSerializable("bean");
        // The fragment must be hosted by TopUpStoreVipActivity; in any other host this cast throws
        // ClassCastException.
        mVipActivity = (TopUpStoreVipActivity) getActivity();
        mTopUpStoreTitle.setVisibility(mType == TYPE_TOP_UP ? View.VISIBLE : View.GONE);
        mTopUpLayout.setVisibility(mType == TYPE_TOP_UP ? View.VISIBLE : View.GONE);
        mTopUpLayoutRenew.setVisibility(mType == TYPE_RENEW ? View.VISIBLE : View.GONE);
        mTopUpLayoutUpgrade.setVisibility(mType == TYPE_UPGRADE ? View.VISIBLE : View.GONE);

        // Top-up and renewal both fall to default and list getVip(); only upgrade lists
        // getGradeAll(). The grid has as many columns as items, up to three: 2 plans give 2
        // columns, and 5 plans give 3 columns over 2 rows.
        switch (mType) {
            default:
                mAdapter = new TopUpStoreVipAdapter(mBean.getVip(), mType);
                mTopUpStoreVipRecycler.setLayoutManager(new GridLayoutManager(getActContext(), mBean.getVip().size() <= 3 ? mBean.getVip().size() : 3));
                break;
            case TYPE_UPGRADE:
                mAdapter = new TopUpStoreVipAdapter(mBean.getGradeAll(), mType);
                mTopUpStoreVipRecycler.setLayoutManager(new GridLayoutManager(getActContext(), mBean.getGradeAll().size() <= 3 ? mBean.getGradeAll().size() : 3));
                break;
        }

        mTopUpStoreVipRecycler.setNestedScrollingEnabled(false);
        mTopUpStoreVipRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mAdapter.setOnItemClickListener(this);
        mRgPaySelect.setOnCheckedChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick(R.id.top_up_store_vip_btn)
    public void onViewClicked() {
        if (mAdapter.getCheckedPosition() == -1) {
            showToast("请选择店铺会员后操作");
            return;
        }
        if (mType != TYPE_UPGRADE) {
            EventBusHelper.sendEventBusMsg(EventBusHelper.TOP_UP_STORE_VIP_PAY, GsonUtil.createGsonString(mBean.getVip().get(mAdapter.getCheckedPosition())),
                    System.currentTimeMillis(), payMode);
        } else {
            EventBusHelper.sendEventBusMsg(EventBusHelper.TOP_UP_STORE_VIP_PAY, GsonUtil.createGsonString(mBean.getGradeAll().get(mAdapter.getCheckedPosition())),
                    System.currentTimeMillis(), payMode);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mAdapter.setChecked(position);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_alipay:
            default:
                payMode = 0;
                break;
        }
    }
}
