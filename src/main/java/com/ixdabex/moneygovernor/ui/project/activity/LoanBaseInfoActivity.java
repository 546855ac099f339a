/*
 * Collects a borrower's basic profile on one screen and submits it through the injected presenter.
 * Name and ID number come from shared preferences. Most other fields are filled by a list picker
 * dialog, whose selection goes to the field chosen by the shared type value, or by results from
 * the address and company screens. Each picker choice stores a display label in a TextView and, in
 * a private field, a matching code taken by position from a parallel code array. The next button
 * sends all these codes at once, and the presenter answers through onSuccess or onFailed, which
 * either close the screen or show a toast.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.LoanPrsenter;
import com.ixdabex.moneygovernor.ui.me.activity.AddressActivity;
import com.ixdabex.moneygovernor.ui.project.contract.ILoanContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.PriceEditText;
import com.newzqxq.mypicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.util.ApiException;

/**
 * Implements the view side of the loan contract; the presenter is attached in initView before any
 * click can submit.
 */
public class LoanBaseInfoActivity extends BaseActivity implements ILoanContract.LoanBaseInfoView {


    @BindView(R.id.title_mid_tv)
    TextView tvTitle;

    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvIdCard)
    TextView tvIdCard;
    @BindView(R.id.locationCity)
    TextView locationCity;
    @BindView(R.id.marriageStatus)
    TextView marriageStatus;
    @BindView(R.id.socialIdentity)
    TextView socialIdentity;
    @BindView(R.id.educationDegree)
    TextView educationDegree;
    @BindView(R.id.workYear)
    TextView workYear;
    @BindView(R.id.vocationInfo)
    TextView vocationInfo;
    @BindView(R.id.socialSecurity)
    TextView socialSecurity;
    @BindView(R.id.carStatus)
    TextView carStatus;
    @BindView(R.id.houseStatus)
    TextView houseStatus;
    @BindView(R.id.locationCompany)
    TextView locationCompany;

    @BindView(R.id.llSocialIdentityInOut)
    LinearLayout llSocialIdentityInOut;
    @BindView(R.id.tvYearName)
    TextView tvYearName;

    @BindView(R.id.etInCome)
    PriceEditText etInCome;
    @BindView(R.id.inComeName)
    TextView inComeName;
    @BindView(R.id.viewInCome)
    View viewInCome;
    @BindView(R.id.viewWork)
    View viewWork;
    @BindView(R.id.llWorkYear)
    LinearLayout llWorkYear;

    /**
     * Values returned by the address screen; name and details are joined into one string when
     * submitted.
     */
    private String locationCityName;
    private String locationCityDetails;
    private String locationCityCode;
    private String educationDegreeCode;
    private String marriageStatusCode;
    /**
     * Stays null until an identity is picked, and the work-year row ignores taps while it is null
     * or empty.
     */
    private String socialIdentityCode=null;
    /**
     * Reset to null whenever the identity changes, since the year lists and their codes depend on
     * the identity.
     */
    private String socialIdentityYearCode;
    /**
     * Holds the trimmed text typed into etInCome, read only when next is pressed.
     */
    private String socialIdentityInOutCode;
    private String vocationInfoCode;
    private String socialSecurityCode;
    private String carStatusCode;
    private String houseStatusCode;
    /**
     * Values returned by the company screen; address and its detail are joined when submitted.
     */
    private String corporateName;
    private String corporateAddress;
    private String corporateAddressDetail;
    private String corporateCode;

    @Inject
    LoanPrsenter loanPrsenter;

    private Dialog chooseDialog;
    private static final int CHOICE_ADDRESS_CODE = 1;
    private static final int EDIT_COMPANY_CODE = 2;

    /**
     * Set just before showChooseDialog and read inside the selection callback to decide which
     * field receives the choice: 1 to 7 cover education through house status, 8 to 10 the
     * work-year lists.
     */
    private int type;//选择框类型

    /**
     * Never changed here, so every picker opens on its first entry.
     */
    private int index = 0;
    /**
     * Shared backing list for the picker, refilled on each showChooseDialog call.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_loan;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Both calls run before any click can reach the presenter, so its later callbacks find
        // this view.
        loanPrsenter.attachView(this);
        loanPrsenter.setView(this);
        tvTitle.setText("基本信息认证");
        // Filled from stored preferences; getName and getIdNo later read these same TextViews
        // back, so the submitted values are whatever is shown here, an empty string if nothing was
        // stored.
        tvRealName.setText(getName(this));
        tvIdCard.setText(getIDCard(this));
    }


    @OnClick({R.id.btnNext, R.id.locationCity, R.id.educationDegree,
            R.id.marriageStatus, R.id.socialIdentity, R.id.vocationInfo,
            R.id.socialSecurity, R.id.carStatus, R.id.houseStatus,
            R.id.llCompany, R.id.title_relative_back, R.id.llWorkYear})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnNext:

                // Captured only at submit time, so any edit to the income box is picked up without
                // a text listener.
                socialIdentityInOutCode = etInCome.getText().toString().trim();

                // Fields the user never set are passed as they stand, so a picker never opened
                // sends a null code; the presenter also receives this activity's context and the
                // stored user ID.
                loanPrsenter.postUserBasicInfo(mContext,getUserId_2(),getName(),getIdNo(),locationCityName+locationCityDetails,
                        locationCityCode,educationDegreeCode,marriageStatusCode,socialSecurityCode,carStatusCode,
                        socialIdentityCode,socialIdentityYearCode,socialIdentityInOutCode,vocationInfoCode,houseStatusCode,
                        corporateName,corporateAddress+corporateAddressDetail,corporateCode);


                break;

            case R.id.title_relative_back:
                finish();
                break;
            case R.id.locationCity:

                // Opens the address picker with empty address and position and the position
                // display turned off; the reply arrives in onActivityResult under
                // CHOICE_ADDRESS_CODE.
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("address", "");
                intent.putExtra("position", "");
                intent.putExtra("isShowPosition", false);
                startActivityForResult(intent, CHOICE_ADDRESS_CODE);


                break;

            case R.id.educationDegree:

                type = 1;
                showChooseDialog(getResources().getStringArray(R.array.educationDegree));

                break;
            case R.id.marriageStatus:

                type = 2;
                showChooseDialog(getResources().getStringArray(R.array.marriageStatus));

                break;
            case R.id.socialIdentity:

                type = 3;
                showChooseDialog(getResources().getStringArray(R.array.socialIdentity));


                break;
            case R.id.llWorkYear:


                // The year list depends on the chosen identity code: SI02 and SI04 both show the
                // long list, as types 8 and 10, SI03 shows the short list as type 9, and any other
                // code opens nothing.
                if (socialIdentityCode != null &&!socialIdentityCode.equals("")){
                    if (socialIdentityCode.equals("SI02")) {
                        type = 8;
                        showChooseDialog(getResources().getStringArray(R.array.socialIdentityYearLong));

                    } else if (socialIdentityCode.equals("SI03")) {
                        type = 9;
                        showChooseDialog(getResources().getStringArray(R.array.socialIdentityYearShort));

                    } else if (socialIdentityCode.equals("SI04")) {
                        type = 10;
                        showChooseDialog(getResources().getStringArray(R.array.socialIdentityYearLong));

                    }
                }

                break;
            case R.id.vocationInfo:

                type = 4;
                showChooseDialog(getResources().getStringArray(R.array.vocationInfo));

                break;
            case R.id.socialSecurity:

                type = 5;
                showChooseDialog(getResources().getStringArray(R.array.socialSecurity));

                break;
            case R.id.carStatus:

                type = 6;
                showChooseDialog(getResources().getStringArray(R.array.carStatus));

                break;
            case R.id.houseStatus:

                type = 7;
                showChooseDialog(getResources().getStringArray(R.array.houseStatus));

                break;
            case R.id.llCompany:

                // The company screen replies under EDIT_COMPANY_CODE.
                Intent intent1 = new Intent(this, CompanyInfoActivity.class);
                startActivityForResult(intent1, EDIT_COMPANY_CODE);

                break;

        }
    }

    /**
     * Copies the labels into mList, then builds and shows a new picker whose callback maps the
     * chosen position onto the code array for the current type. Each code array must line up with
     * its label array by index: picking the third education label gives position 2 and stores
     * educationDegreeCode[2].
     */
    private void showChooseDialog(String[] data) {
        if (mList != null) {
            mList.clear();
        }

        // A null or empty array leaves the list empty, so the picker has nothing to choose.
        if (data != null && data.length > 0) {
            for (String aData : data) {
                mList.add(aData);
            }
        }
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(this);
        chooseDialog = builder.setData(mList).setSelection(index).setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String itemValue, int position) {

                if (type == 1) {
                    educationDegreeCode = getResources().getStringArray(R.array.educationDegreeCode)[position];
                    educationDegree.setText(itemValue);

                } else if (type == 2) {

                    marriageStatusCode = getResources().getStringArray(R.array.marriageStatusCode)[position];
                    marriageStatus.setText(itemValue);

                } else if (type == 3) {

                    socialIdentityCode = getResources().getStringArray(R.array.socialIdentityCode)[position];
                    socialIdentity.setText(itemValue);

                    // A new identity clears the year and income answers, since they were picked
                    // against the previous identity's lists.
                    workYear.setText("");
                    socialIdentityYearCode=null;
                    etInCome.setText("");


                    // Positions 0 to 2 show both the year and income rows, with position 0 using
                    // the salary labels and positions 1 and 2 the business labels; position 3
                    // hides the year row and keeps only the income row.
                    if (position == 0) {
                        llWorkYear.setVisibility(View.VISIBLE);
                        viewWork.setVisibility(View.VISIBLE);
                        llSocialIdentityInOut.setVisibility(View.VISIBLE);
                        viewInCome.setVisibility(View.VISIBLE);
                        tvYearName.setText("工作年限");
                        inComeName.setText("月工资收入");
                        etInCome.setHint("月工资收入");

                    } else if (position == 1) {
                        llWorkYear.setVisibility(View.VISIBLE);
                        viewWork.setVisibility(View.VISIBLE);
                        llSocialIdentityInOut.setVisibility(View.VISIBLE);
                        viewInCome.setVisibility(View.VISIBLE);
                        tvYearName.setText("经营年限");
                        inComeName.setText("营业流水");
                        etInCome.setHint("营业流水");

                    } else if (position == 2) {
                        llWorkYear.setVisibility(View.VISIBLE);
                        viewWork.setVisibility(View.VISIBLE);
                        llSocialIdentityInOut.setVisibility(View.VISIBLE);
                        viewInCome.setVisibility(View.VISIBLE);
                        tvYearName.setText("经营年限");
                        inComeName.setText("营业流水");
                        etInCome.setHint("营业流水");

                    } else if (position == 3) {
                        llWorkYear.setVisibility(View.GONE);
                        viewWork.setVisibility(View.GONE);
                        llSocialIdentityInOut.setVisibility(View.VISIBLE);
                        viewInCome.setVisibility(View.VISIBLE);
                        inComeName.setText("平均月收入");
                        etInCome.setHint("平均月收入");

                    }

                } else if (type == 4) {
                    vocationInfoCode = getResources().getStringArray(R.array.vocationInfoCode)[position];
                    vocationInfo.setText(itemValue);

                } else if (type == 5) {
                    socialSecurityCode = getResources().getStringArray(R.array.socialSecurityCode)[position];
                    socialSecurity.setText(itemValue);

                } else if (type == 6) {
                    carStatusCode = getResources().getStringArray(R.array.carStatusCode)[position];
                    carStatus.setText(itemValue);

                } else if (type == 7) {
                    houseStatusCode = getResources().getStringArray(R.array.houseStatusCode)[position];
                    houseStatus.setText(itemValue);

                }else if (type == 8) {
                    socialIdentityYearCode = getResources().getStringArray(R.array.socialIdentityYearLongCode)[position];
                    workYear.setText(itemValue);

                }else if (type == 9) {
                    socialIdentityYearCode = getResources().getStringArray(R.array.socialIdentityYearShortCode)[position];
                    workYear.setText(itemValue);

                }else if (type == 10) {
                    // Type 10 reuses the long code array, matching the long label list shown for
                    // SI04.
                    socialIdentityYearCode = getResources().getStringArray(R.array.socialIdentityYearLongCode)[position];
                    workYear.setText(itemValue);

                }

            }

            // Cancelling keeps the previous label and code unchanged.
            @Override
            public void onCancel() {

            }
        }).create();
        chooseDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, are ignored, so earlier address or company
        // values remain.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == CHOICE_ADDRESS_CODE) {
                // Only the address name is shown; code and details are kept for submission.
                locationCityName = data.getStringExtra("address");
                locationCityCode = data.getStringExtra("adCode");
                locationCityDetails = data.getStringExtra("addressDetails");
                locationCity.setText(locationCityName);

            } else if (requestCode == EDIT_COMPANY_CODE) {
                // companyCity and companyCityD are stored separately and joined into one address
                // when submitting.
                corporateName = data.getStringExtra("name");
                corporateAddressDetail = data.getStringExtra("companyCityD");
                corporateAddress = data.getStringExtra("companyCity");
                corporateCode = data.getStringExtra("companyCode");
                locationCompany.setText(corporateName);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        loanPrsenter.detachView();
    }

    @Override
    public String getUserId_2() {
        // Reads the stored user ID, an empty string if none; getUid reads the same key.
        return SharedHelper.getString(mContext, "user_id", "");
    }

    @Override
    public String getIdNo() {
        return tvIdCard.getText().toString().trim();
    }

    @Override
    public String getName() {
        return tvRealName.getText().toString().trim();
    }

    /**
     * Closes the screen once the presenter reports the save succeeded.
     */
    @Override
    public void onSuccess(UserInfoBean data) {
        dismissProgress();
        finish();
    }

    /**
     * Leaves the form filled so the user can correct it and press next again.
     */
    @Override
    public void onFailed(ApiException data) {
        dismissProgress();
        Utils.showToast(mContext, data.getMessage());
    }

    /**
     * Called by the presenter; shows the base class progress dialog that onSuccess and onFailed
     * dismiss.
     */
    @Override
    public void showProgress() {
        showProgressDialog();
    }

    /**
     * Preference readers keyed by fixed names, each returning an empty string when the key is
     * missing.
     */
    private String getIDCard(Activity context) {
        return SharedHelper.getString(context, "IdCard", "");
    }

    private String getName(Activity context) {
        return SharedHelper.getString(context, "name", "");
    }

    private String getMobile(Activity context) {
        return SharedHelper.getString(context, "phone", "");
    }

    private String getUid(Activity context) {
        return SharedHelper.getString(context, "user_id", "");
    }

}
