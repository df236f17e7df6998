/*
 * Shows the logged-in user's balance and opens a titled history web page for each of four tappable
 * rows. The view fields are not bound here; SPCapitalManageActivity_ assigns them before init
 * runs, and initEvent then routes every row to onClick.
 */
package com.zenbelia.mall.activity.person.catipal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.activity.common.SPBaseActivity;
import com.zenbelia.mall.common.SPMobileConstants;
import com.zenbelia.mall.global.SPMobileApplication;

/**
 * 资金管理：余额，以及账户、积分、充值、提现记录的网页
 */
public class SPCapitalManageActivity extends SPBaseActivity implements View.OnClickListener {

    /**
     * Package-private so that SPCapitalManageActivity_ can assign them after the layout is set.
     */
    TextView balanceTxtv;
    View accountView;
    View pointView;
    View rechargeView;
    View withdrawView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "资金管理");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initSubViews() {
        // The balance is read once, when the views are set up, so a later change appears only when
        // the screen is created again.
        balanceTxtv.setText("余额：" + SPMobileApplication.getInstance().getLoginUser().getUserMoney());
    }

    @Override
    public void initEvent() {
        accountView.setOnClickListener(this);
        pointView.setOnClickListener(this);
        rechargeView.setOnClickListener(this);
        withdrawView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All four rows share this listener, and the view id selects the URL and title. Any other
        // id is ignored.
        switch (v.getId()) {
            case R.id.capital_account_txtv:
                startWebViewActivity(SPMobileConstants.URL_ACCOUNT_HOSTORY, "账户明细");
                break;
            case R.id.capital_point_txtv:
                startWebViewActivity(SPMobileConstants.URL_POINT_HISTORY, "积分明细");
                break;
            case R.id.capital_recharge_txtv:
                startWebViewActivity(SPMobileConstants.URL_RECHARGE_HISTORY, "充值记录");
                break;
            case R.id.capital_withdraw_txtv:
                startWebViewActivity(SPMobileConstants.URL_WITHDRAW_HISTORY, "提现记录");
                break;
            default:
                break;
        }
    }
}
