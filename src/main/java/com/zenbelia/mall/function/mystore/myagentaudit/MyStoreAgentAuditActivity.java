/*
 * Shows one agent application, chosen by the auditId extra, and submits a decision on it. initData
 * asks the presenter for the record, and setAuditData fills the views. From the record's status,
 * setAuditData shows the decision layout for a pending application or the option layout otherwise.
 * The commit button sends id, level and status through the presenter, and saveAuditSuccess returns
 * RESULT_OK to the caller before closing. The fields type and checkId carry the loaded status and
 * the chosen decision between these callbacks.
 */
package com.zenbelia.mall.function.mystore.myagentaudit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbelia.mall.R;
import com.zenbelia.mall.base.BaseActivity;
import com.zenbelia.mall.entity.AgentAuditBean;
import com.zenbelia.mall.utils.GlideHelper;
import com.zenbelia.mall.utils.SPConfirmDialog;
import com.zenbelia.mall.utils.Util;

public class MyStoreAgentAuditActivity extends BaseActivity implements MyStoreAgentAuditPresenter.AuditView,
        RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.agent_audit_img)
    ImageView mAgentAuditImg;
    @BindView(R.id.agent_audit_name)
    TextView mAgentAuditName;
    @BindView(R.id.agent_audit_apply_time)
    TextView mAgentAuditApplyTime;
    @BindView(R.id.agent_audit_status)
    TextView mAgentAuditStatus;
    @BindView(R.id.agent_audit_address)
    TextView mAgentAuditAddress;
    @BindView(R.id.agent_audit_phone)
    TextView mAgentAuditPhone;
    @BindView(R.id.agent_audit_remark)
    TextView mAgentAuditRemark;
    @BindView(R.id.agent_audit_level_sp)
    Spinner mAgentAuditLevelSp;
    @BindView(R.id.agent_audit_rg)
    RadioGroup mAgentAuditRg;
    @BindView(R.id.agent_audit_layout)
    LinearLayout mAgentAuditLayout;
    @BindView(R.id.agent_audit_option_layout)
    LinearLayout mAgentAuditOptionLayout;
    @BindView(R.id.agent_audit_commit_btn)
    Button mAgentAuditCommitBtn;
    @BindView(R.id.agent_audit_rb_cooperation_termination)
    CheckBox mAgentAuditRbCooperationTermination;

    /**
     * Application id from the auditId extra; 0 when the extra is absent.
     */
    private int auditId;
    private MyStoreAgentAuditPresenter mPresenter;
    /**
     * Loaded status: 0 (AUDIT) counts as pending and any other value is shown as approved, but the
     * termination branch on submit needs exactly 1 (EDIT).
     */
    private int type;
    private final int AUDIT = 0, EDIT = 1;
    /**
     * Status sent on submit: 1 pass, 2 reject; it starts as pass. 3 (end cooperation) is sent
     * only from the confirm dialog.
     */
    private int checkId = 1;

    @Override
    protected int setViewId() {
        return R.layout.activity_my_store_agent_audit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "代理商审核");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mPresenter = new MyStoreAgentAuditPresenter();
        mPresenter.setView(this);
        auditId = getIntent().getIntExtra("auditId", 0);
        mAgentAuditRg.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.getAuditData(auditId);
    }

    /**
     * Opens with request code 0, so the caller sees RESULT_OK in onActivityResult after a
     * successful save.
     */
    public static void onIntent(Activity context, int auditId) {
        Intent intent = new Intent(context, MyStoreAgentAuditActivity.class);
        intent.putExtra("auditId", auditId);
        context.startActivityForResult(intent, 0);
    }

    @Override
    public void setAuditData(AgentAuditBean auditBean) {
        type = auditBean.getInfo().getStatus();
        GlideHelper.setNetImageView(auditBean.getInfo().getStore_avatar(), mAgentAuditImg);
        mAgentAuditName.setText(auditBean.getInfo().getSaler_store_name());
        // Status 0 gets the pending label and one color; every other status gets the approved
        // label and the other color.
        mAgentAuditStatus.setText(type == AUDIT ? "等待审核" : "审核通过");
        mAgentAuditStatus.setTextColor(type == AUDIT ?
                ContextCompat.getColor(this, R.color.color_e13b1f) : ContextCompat.getColor(this, R.color.color_4bac4c));
        mAgentAuditApplyTime.setText(auditBean.getInfo().getAdd_time());
        mAgentAuditPhone.setText(auditBean.getInfo().getMobile());
        mAgentAuditRemark.setText(auditBean.getInfo().getApply_mark());
        Util.setSpinnerSingleAdapter(this, mAgentAuditLevelSp, auditBean.getLevel());
        // Server levels count from 1 and spinner positions from 0: a level of 2 selects position
        // 1, and the commit adds 1 back to send 2.
        mAgentAuditLevelSp.setSelection(auditBean.getInfo().getLevel() - 1);

        // Pending records show the decision layout; others hide it, show the option layout and
        // relabel the commit button.
        if (type == AUDIT) {
            mAgentAuditLayout.setVisibility(View.VISIBLE);
            mAgentAuditOptionLayout.setVisibility(View.GONE);
        } else {
            mAgentAuditCommitBtn.setText("确认提交");

            mAgentAuditLayout.setVisibility(View.GONE);
            mAgentAuditOptionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void saveAuditSuccess() {
        setResult(RESULT_OK);
        this.showSuccessToast("操作成功");
        this.finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.agent_audit_rb_pass:
                checkId = 1;
                break;
            case R.id.agent_audit_rb_reject:
                checkId = 2;
                break;
        }
    }

    @OnClick({R.id.agent_audit_commit_btn, R.id.agent_audit_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agent_audit_commit_btn:
                // Ending the cooperation (status 3) is confirmed in a dialog first; a cancel leaves
                // checkId as it was.
                if (type == EDIT && mAgentAuditRbCooperationTermination.isChecked()) {
                    showConfirmDialog("确认终止合作？", "提示", new SPConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void clickOk(int which) {
                            // The level is read when OK is tapped, not when the button was
                            // pressed.
                            mPresenter.saveAudit(auditId, mAgentAuditLevelSp.getSelectedItemPosition() + 1, 3);
                        }
                    }, 0);

                } else {
                    // Otherwise the decision held in checkId is sent with the selected level.
                    mPresenter.saveAudit(auditId, mAgentAuditLevelSp.getSelectedItemPosition() + 1, checkId);
                }
                break;
            case R.id.agent_audit_phone:
                break;
        }
    }
}
