/*
 * Runs a job-posting form with nine free-text fields and eight fixed-choice fields. Each choice
 * field is backed by a string array of options and by one slot in ids, which holds the index of
 * the chosen option and starts at -1. Tapping a choice's label or its icon opens a list dialog,
 * and picking an item fills in the label and that slot. On commit, every text field and every slot
 * is checked in turn, the values go into a map with each choice sent as its option index, and
 * SPMyShopRequest.saveJob posts it. On success the screen closes.
 */
package com.zenbelia.mall.activity.store;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenbelia.mall.R;
import com.zenbelia.mall.base.BaseJson;
import com.zenbelia.mall.base.BaseJsonCallback;
import com.zenbelia.mall.base.DialogActivity;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.http.shop.SPMyShopRequest;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class SPJobPostActivity extends DialogActivity {

    /**
     * The position of each entry in these arrays is the value sent to the server, so reordering or
     * inserting options changes what an existing index means.
     */
    String[] jobNature, jobEducation, jobExperience, jobPay, jobMarriage, jobGender, jobVisible, jobUrgency;
    int jobNatureId = -1, jobEducationId = -1, jobExperienceId = -1, jobPayId = -1, jobMarriageId = -1,
            jobGenderId = -1, jobVisibleId = -1, jobUrgencyId = -1;
    /**
     * Slot order is nature, education, experience, pay, marriage, gender, visible, urgency, which
     * matches the position argument in onViewClicked and the checks and map keys in saveJob; -1
     * means not chosen.
     */
    private int[] ids;


    @BindView(R.id.job_title_et)
    EditText mJobTitleEt;
    @BindView(R.id.job_position_et)
    EditText mJobPositionEt;
    @BindView(R.id.job_num_et)
    EditText mJobNumEt;
    @BindView(R.id.job_age_et)
    EditText mJobAgeEt;
    @BindView(R.id.job_contacts_et)
    EditText mJobContactsEt;
    @BindView(R.id.job_phone_et)
    EditText mJobPhoneEt;
    @BindView(R.id.job_address_et)
    EditText mJobAddressEt;
    @BindView(R.id.job_period_validity_et)
    EditText mJobPeriodValidityEt;
    @BindView(R.id.job_content_et)
    EditText mJobContentEt;
    @BindView(R.id.job_nature)
    TextView mJobNature;
    @BindView(R.id.job_education)
    TextView mJobEducation;
    @BindView(R.id.job_experience)
    TextView mJobExperience;
    @BindView(R.id.job_pay)
    TextView mJobPay;
    @BindView(R.id.job_marriage)
    TextView mJobMarriage;
    @BindView(R.id.job_gender)
    TextView mJobGender;
    @BindView(R.id.job_is_visible)
    TextView mJobIsVisible;
    @BindView(R.id.job_is_urgency)
    TextView mJobIsUrgency;

    public static void onIntent(Context context) {
        Intent intent = new Intent(context, SPJobPostActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // All eight slots start at -1, so saveJob refuses to submit until every dialog has had an
        // item picked.
        ids = new int[]{-1, -1, -1, -1, -1, -1, -1, -1};
        jobNature = new String[]{"全职", "兼职", "实习"};
        jobEducation = new String[]{"不限", "初中", "高中", "大专", "本科及以上"};
        jobExperience = new String[]{"不限", "1-2年", "2-3年", "3-5年", "5年以上"};
        // For example, picking the second option here stores 1 in ids[3], and saveJob sends salary
        // as "1" rather than the displayed text.
        jobPay = new String[]{"面议", "1-3K", "3-5K", "5-8K", "8-10K", "10K以上"};
        jobMarriage = new String[]{"未婚", "已婚", "不限"};
        jobGender = new String[]{"女", "男", "不限"};
        jobVisible = new String[]{"不显示", "显示"};
        jobUrgency = new String[]{"不紧急", "紧急"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "发布职位");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_post);
        // Binding has to follow setContentView, because the bound ids are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
        // init is called only after the views are bound.
        super.init();
    }

    @Override
    public void initSubViews() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Each choice has both a label id and an image id, and both fall into the same case; the
     * experience image id is spelled job_experiencee_img and must match the layout exactly.
     */
    @OnClick({R.id.job_nature_img, R.id.job_nature, R.id.job_education_img, R.id.job_education, R.id.job_experience,
            R.id.job_experiencee_img, R.id.job_pay, R.id.job_pay_img, R.id.job_marriage, R.id.job_marriage_img, R.id.job_gender_img,
            R.id.job_gender, R.id.job_is_visible_img, R.id.job_is_visible, R.id.job_is_urgency_img, R.id.job_is_urgency, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.job_nature_img:
            case R.id.job_nature:
                // The second argument is the slot in ids that the dialog writes to, and the array
                // is the option list that the picked index refers to.
                showSelectListDialog(mJobNature, 0, jobNature);
                break;
            case R.id.job_education_img:
            case R.id.job_education:
                showSelectListDialog(mJobEducation, 1, jobEducation);
                break;
            case R.id.job_experience:
            case R.id.job_experiencee_img:
                showSelectListDialog(mJobExperience, 2, jobExperience);
                break;
            case R.id.job_pay:
            case R.id.job_pay_img:
                showSelectListDialog(mJobPay, 3, jobPay);
                break;
            case R.id.job_marriage:
            case R.id.job_marriage_img:
                showSelectListDialog(mJobMarriage, 4, jobMarriage);
                break;
            case R.id.job_gender_img:
            case R.id.job_gender:
                showSelectListDialog(mJobGender, 5, jobGender);
                break;
            case R.id.job_is_visible_img:
            case R.id.job_is_visible:
                showSelectListDialog(mJobIsVisible, 6, jobVisible);
                break;
            case R.id.job_is_urgency_img:
            case R.id.job_is_urgency:
                showSelectListDialog(mJobIsUrgency, 7, jobUrgency);
                break;
            case R.id.btn_commit:
                // The commit button is the only case that sends anything; every other case only
                // opens a dialog.
                saveJob();
                break;
        }
    }

    /**
     * Checks run in a fixed order, text fields first and then choices, and the first failure shows
     * its message and returns, so at most one problem is reported per tap.
     */
    private void saveJob() {
        // isEmpty rejects only zero-length text, so input made only of spaces passes, and number,
        // age, phone and validity are sent as typed without being parsed.
        if (TextUtils.isEmpty(mJobTitleEt.getText())) {
            showToast("标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(mJobPositionEt.getText())) {
            showToast("职位不能为空");
            return;
        }

        if (TextUtils.isEmpty(mJobNumEt.getText())) {
            showToast("人数不能为空");
            return;
        }
        if (TextUtils.isEmpty(mJobAgeEt.getText())) {
            showToast("年龄不能为空");
            return;
        }
        if (TextUtils.isEmpty(mJobContactsEt.getText())) {
            showToast("联系人不能为空");
            return;
        }
        if (TextUtils.isEmpty(mJobPhoneEt.getText())) {
            showToast("联系电话不能为空");
            return;
        }
        if (TextUtils.isEmpty(mJobAddressEt.getText())) {
            showToast("工作地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(mJobPeriodValidityEt.getText())) {
            showToast("有效期不能为空");
            return;
        }
        if (TextUtils.isEmpty(mJobContentEt.getText())) {
            showToast("具体内容不能为空");
            return;
        }
        // An unchosen slot is still -1 here because showSelectListDialog is the only place that
        // changes ids.
        if (ids[0] == -1) {
            showToast("工作性质不能为空");
            return;
        }
        if (ids[1] == -1) {
            showToast("学历要求不能为空");
            return;
        }
        if (ids[2] == -1) {
            showToast("工作经验不能为空");
            return;
        }
        if (ids[3] == -1) {
            showToast("薪资待遇不能为空");
            return;
        }
        if (ids[4] == -1) {
            showToast("婚姻要求不能为空");
            return;
        }
        if (ids[5] == -1) {
            showToast("性别要求不能为空");
            return;
        }
        if (ids[6] == -1) {
            showToast("请选择是否显示");
            return;
        }
        if (ids[7] == -1) {
            showToast("请选择是否紧急");
            return;
        }

        // The keys are the request's parameter names, and each choice value is the decimal string
        // of its option index, e.g. gender option two gives sex "1".
        Map<String, String> map = new HashMap<>();
        map.put("recruit_title", mJobTitleEt.getText().toString());
        map.put("new_position", mJobPositionEt.getText().toString());
        map.put("job_type", String.valueOf(ids[0]));
        map.put("num", mJobNumEt.getText().toString());
        map.put("education", String.valueOf(ids[1]));
        map.put("experience", String.valueOf(ids[2]));
        map.put("age", mJobAgeEt.getText().toString());
        map.put("salary", String.valueOf(ids[3]));
        map.put("recruit_name", mJobContactsEt.getText().toString());
        map.put("mobile", mJobPhoneEt.getText().toString());
        map.put("address", mJobAddressEt.getText().toString());
        map.put("validity", mJobPeriodValidityEt.getText().toString());
        map.put("marriage", String.valueOf(ids[4]));
        map.put("sex", String.valueOf(ids[5]));
        map.put("is_show", String.valueOf(ids[6]));
        map.put("is_urgent", String.valueOf(ids[7]));
        map.put("recruit_info", mJobContentEt.getText().toString());
        // The logged-in user's id is attached to every request and is not taken from the form.
        map.put("user_id", SPMobileApplication.getInstance().getLoginUser().getUserID());

        SPMyShopRequest.saveJob(map, new BaseJsonCallback() {
            @Override
            public void onSuc(Response<BaseJson> response) {
                // The success toast shows the message from the response body, and finish then
                // closes the form.
                showSuccessToast(response.body().getMsg());
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the activity stays open with all its input, so the user can correct
                // it and submit again.
                showFailedToast(msg);
            }
        });
    }

    /**
     * The dialog has no title; which is the zero-based index of the tapped item, so for example
     * tapping the second gender option sets the label to that text and stores 1 in ids[5].
     */
    private void showSelectListDialog(final TextView textView, final int position, final String[] data) {
        showListDialog(null, data, new DialogClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textView.setText(data[which]);
                // Choosing again overwrites the slot, so only the last pick is submitted.
                ids[position] = which;
            }
        });
    }
}
