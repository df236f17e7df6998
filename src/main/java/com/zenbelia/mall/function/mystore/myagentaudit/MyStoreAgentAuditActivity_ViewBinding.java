/*
 * Binds the audit screen's thirteen view fields to their views by id. It also wires clicks on the
 * phone text and the commit button to the activity's onViewClicked. Both listeners are
 * DebouncingOnClickListener instances, which suppress rapid repeat clicks. The two clicked views
 * are kept in fields so unbind can detach their listeners. unbind also clears every field, and a
 * second call throws IllegalStateException.
 */
package com.zenbelia.mall.function.mystore.myagentaudit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class MyStoreAgentAuditActivity_ViewBinding implements Unbinder {
  private MyStoreAgentAuditActivity target;

  /**
   * Kept only so unbind can detach the phone view's click listener.
   */
  private View view2131296362;

  /**
   * Kept only so unbind can detach the commit button's click listener.
   */
  private View view2131296356;

  @UiThread
  public MyStoreAgentAuditActivity_ViewBinding(MyStoreAgentAuditActivity target) {
    // Searches for views under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreAgentAuditActivity_ViewBinding(final MyStoreAgentAuditActivity target,
      View source) {
    this.target = target;

    View view;
    target.mAgentAuditImg = Utils.findRequiredViewAsType(source, R.id.agent_audit_img, "field 'mAgentAuditImg'", ImageView.class);
    target.mAgentAuditName = Utils.findRequiredViewAsType(source, R.id.agent_audit_name, "field 'mAgentAuditName'", TextView.class);
    target.mAgentAuditApplyTime = Utils.findRequiredViewAsType(source, R.id.agent_audit_apply_time, "field 'mAgentAuditApplyTime'", TextView.class);
    target.mAgentAuditStatus = Utils.findRequiredViewAsType(source, R.id.agent_audit_status, "field 'mAgentAuditStatus'", TextView.class);
    target.mAgentAuditAddress = Utils.findRequiredViewAsType(source, R.id.agent_audit_address, "field 'mAgentAuditAddress'", TextView.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the raw
    // view is also needed for its listener; the message names both the field and the method in
    // case the id is missing.
    view = Utils.findRequiredView(source, R.id.agent_audit_phone, "field 'mAgentAuditPhone' and method 'onViewClicked'");
    target.mAgentAuditPhone = Utils.castView(view, R.id.agent_audit_phone, "field 'mAgentAuditPhone'", TextView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mAgentAuditRemark = Utils.findRequiredViewAsType(source, R.id.agent_audit_remark, "field 'mAgentAuditRemark'", TextView.class);
    target.mAgentAuditLevelSp = Utils.findRequiredViewAsType(source, R.id.agent_audit_level_sp, "field 'mAgentAuditLevelSp'", Spinner.class);
    target.mAgentAuditRg = Utils.findRequiredViewAsType(source, R.id.agent_audit_rg, "field 'mAgentAuditRg'", RadioGroup.class);
    target.mAgentAuditLayout = Utils.findRequiredViewAsType(source, R.id.agent_audit_layout, "field 'mAgentAuditLayout'", LinearLayout.class);
    target.mAgentAuditOptionLayout = Utils.findRequiredViewAsType(source, R.id.agent_audit_option_layout, "field 'mAgentAuditOptionLayout'", LinearLayout.class);
    target.mAgentAuditRbCooperationTermination = Utils.findRequiredViewAsType(source, R.id.agent_audit_rb_cooperation_termination, "field 'mAgentAuditRbCooperationTermination'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agent_audit_commit_btn, "field 'mAgentAuditCommitBtn' and method 'onViewClicked'");
    target.mAgentAuditCommitBtn = Utils.castView(view, R.id.agent_audit_commit_btn, "field 'mAgentAuditCommitBtn'", Button.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreAgentAuditActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgentAuditImg = null;
    target.mAgentAuditName = null;
    target.mAgentAuditApplyTime = null;
    target.mAgentAuditStatus = null;
    target.mAgentAuditAddress = null;
    target.mAgentAuditPhone = null;
    target.mAgentAuditRemark = null;
    target.mAgentAuditLevelSp = null;
    target.mAgentAuditRg = null;
    target.mAgentAuditLayout = null;
    target.mAgentAuditOptionLayout = null;
    target.mAgentAuditRbCooperationTermination = null;
    target.mAgentAuditCommitBtn = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
