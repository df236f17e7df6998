/*
 * Connects the job-posting screen's views to fields of SPJobPostActivity and sends every click to
 * that activity's single onViewClicked handler, then undoes the connections on request. The
 * constructor finds each view by id under a root view and casts it to EditText or TextView before
 * storing it in the activity. Clickable views also get a DebouncingOnClickListener, and this class
 * keeps its own reference to each of them. unbind uses those references to detach every listener
 * and also nulls the activity's fields. It must follow the constructor and may run only once,
 * because a second call throws IllegalStateException.
 */
package com.zenbelia.mall.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbelia.mall.R;

public class SPJobPostActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private SPJobPostActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener. For the eight image views
   * and the commit button these fields are the only references, since the activity has no field
   * for them.
   */
  private View jobNatureView;

  private View jobEducationView;

  private View jobExperienceView;

  private View jobPayView;

  private View jobMarriageView;

  private View jobGenderView;

  private View jobIsVisibleView;

  private View jobIsUrgencyView;

  private View jobNatureImgView;

  private View jobEducationImgView;

  private View jobExperienceImgView;

  private View jobPayImgView;

  private View jobMarriageImgView;

  private View jobGenderImgView;

  private View jobIsVisibleImgView;

  private View jobIsUrgencyImgView;

  private View commitButtonView;

  @UiThread
  public SPJobPostActivity_ViewBinding(SPJobPostActivity target) {
    // Uses the window's decor view as the root, so the search covers everything set by
    // setContentView; the activity's layout must already be set, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPJobPostActivity_ViewBinding(final SPJobPostActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which needs both a typed field on the
    // activity and a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
    // quoted description only feeds the error message.
    target.mJobTitleEt = Utils.findRequiredViewAsType(source, R.id.job_title_et, "field 'mJobTitleEt'", EditText.class);
    target.mJobPositionEt = Utils.findRequiredViewAsType(source, R.id.job_position_et, "field 'mJobPositionEt'", EditText.class);
    // Finding and casting are split because the same view is then reused for the listener and for
    // jobNatureView.
    view = Utils.findRequiredView(source, R.id.job_nature, "field 'mJobNature' and method 'onViewClicked'");
    target.mJobNature = Utils.castView(view, R.id.job_nature, "field 'mJobNature'", TextView.class);
    jobNatureView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners, so
    // after one click, any further click on any bound view is ignored until a posted reset runs on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can tell views apart by id, since all
        // these listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    target.mJobNumEt = Utils.findRequiredViewAsType(source, R.id.job_num_et, "field 'mJobNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.job_education, "field 'mJobEducation' and method 'onViewClicked'");
    target.mJobEducation = Utils.castView(view, R.id.job_education, "field 'mJobEducation'", TextView.class);
    jobEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_experience, "field 'mJobExperience' and method 'onViewClicked'");
    target.mJobExperience = Utils.castView(view, R.id.job_experience, "field 'mJobExperience'", TextView.class);
    jobExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJobAgeEt = Utils.findRequiredViewAsType(source, R.id.job_age_et, "field 'mJobAgeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.job_pay, "field 'mJobPay' and method 'onViewClicked'");
    target.mJobPay = Utils.castView(view, R.id.job_pay, "field 'mJobPay'", TextView.class);
    jobPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJobContactsEt = Utils.findRequiredViewAsType(source, R.id.job_contacts_et, "field 'mJobContactsEt'", EditText.class);
    target.mJobPhoneEt = Utils.findRequiredViewAsType(source, R.id.job_phone_et, "field 'mJobPhoneEt'", EditText.class);
    target.mJobAddressEt = Utils.findRequiredViewAsType(source, R.id.job_address_et, "field 'mJobAddressEt'", EditText.class);
    target.mJobPeriodValidityEt = Utils.findRequiredViewAsType(source, R.id.job_period_validity_et, "field 'mJobPeriodValidityEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.job_marriage, "field 'mJobMarriage' and method 'onViewClicked'");
    target.mJobMarriage = Utils.castView(view, R.id.job_marriage, "field 'mJobMarriage'", TextView.class);
    jobMarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_gender, "field 'mJobGender' and method 'onViewClicked'");
    target.mJobGender = Utils.castView(view, R.id.job_gender, "field 'mJobGender'", TextView.class);
    jobGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_is_visible, "field 'mJobIsVisible' and method 'onViewClicked'");
    target.mJobIsVisible = Utils.castView(view, R.id.job_is_visible, "field 'mJobIsVisible'", TextView.class);
    jobIsVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_is_urgency, "field 'mJobIsUrgency' and method 'onViewClicked'");
    target.mJobIsUrgency = Utils.castView(view, R.id.job_is_urgency, "field 'mJobIsUrgency'", TextView.class);
    jobIsUrgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJobContentEt = Utils.findRequiredViewAsType(source, R.id.job_content_et, "field 'mJobContentEt'", EditText.class);
    // The image views are bound only for clicks; the description names just the method because no
    // activity field receives them.
    view = Utils.findRequiredView(source, R.id.job_nature_img, "method 'onViewClicked'");
    jobNatureImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_education_img, "method 'onViewClicked'");
    jobEducationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_experiencee_img, "method 'onViewClicked'");
    jobExperienceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_pay_img, "method 'onViewClicked'");
    jobPayImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_marriage_img, "method 'onViewClicked'");
    jobMarriageImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_gender_img, "method 'onViewClicked'");
    jobGenderImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_is_visible_img, "method 'onViewClicked'");
    jobIsVisibleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_is_urgency_img, "method 'onViewClicked'");
    jobIsUrgencyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button takes the same path as the other clickable views, so submitting is also
    // debounced.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SPJobPostActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer points at the activity even though the local copy is
    // still used below.
    this.target = null;

    // After this the activity no longer reaches its views through these fields, and any later use
    // of them sees null.
    target.mJobTitleEt = null;
    target.mJobPositionEt = null;
    target.mJobNature = null;
    target.mJobNumEt = null;
    target.mJobEducation = null;
    target.mJobExperience = null;
    target.mJobAgeEt = null;
    target.mJobPay = null;
    target.mJobContactsEt = null;
    target.mJobPhoneEt = null;
    target.mJobAddressEt = null;
    target.mJobPeriodValidityEt = null;
    target.mJobMarriage = null;
    target.mJobGender = null;
    target.mJobIsVisible = null;
    target.mJobIsUrgency = null;
    target.mJobContentEt = null;

    // Removing the listener breaks the view's link to the anonymous listener, which captures
    // target; the field is nulled afterwards so this binding drops the view too.
    jobNatureView.setOnClickListener(null);
    jobNatureView = null;
    jobEducationView.setOnClickListener(null);
    jobEducationView = null;
    jobExperienceView.setOnClickListener(null);
    jobExperienceView = null;
    jobPayView.setOnClickListener(null);
    jobPayView = null;
    jobMarriageView.setOnClickListener(null);
    jobMarriageView = null;
    jobGenderView.setOnClickListener(null);
    jobGenderView = null;
    jobIsVisibleView.setOnClickListener(null);
    jobIsVisibleView = null;
    jobIsUrgencyView.setOnClickListener(null);
    jobIsUrgencyView = null;
    jobNatureImgView.setOnClickListener(null);
    jobNatureImgView = null;
    jobEducationImgView.setOnClickListener(null);
    jobEducationImgView = null;
    jobExperienceImgView.setOnClickListener(null);
    jobExperienceImgView = null;
    jobPayImgView.setOnClickListener(null);
    jobPayImgView = null;
    jobMarriageImgView.setOnClickListener(null);
    jobMarriageImgView = null;
    jobGenderImgView.setOnClickListener(null);
    jobGenderImgView = null;
    jobIsVisibleImgView.setOnClickListener(null);
    jobIsVisibleImgView = null;
    jobIsUrgencyImgView.setOnClickListener(null);
    jobIsUrgencyImgView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
