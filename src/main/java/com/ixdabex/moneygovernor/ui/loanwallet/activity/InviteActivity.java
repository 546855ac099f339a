/*
 * Shows an invite screen whose image is a QR code requested through LoanAnalyzePresenter. The
 * activity component injects the presenter. initData attaches the presenter and asks for the code
 * straight away. The reply comes back through onSuccess, which loads the bean's URL into the image
 * with Glide. onDestroy detaches the presenter again.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.InviteBean;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanAnalyzeBean;
import com.ixdabex.moneygovernor.ui.loanwallet.contract.LoanWalletContract;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanAnalyzePresenter;

import javax.inject.Inject;

import me.melrenor.quickcore.util.ApiException;

public class InviteActivity extends BaseActivity implements LoanWalletContract.AnalyzeView {
    @Inject
    LoanAnalyzePresenter presenter;

    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.imInviteCode)
    ImageView imInviteCode;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ui_loan_invite;
    }

    @Override
    protected void initData() {
        // Attaching comes first so that the presenter holds this view before it starts the
        // request.
        presenter.attachView(this);
        presenter.selectQRCode();
    }

    @Override
    protected void initView() {
        tvTitle.setText("邀请好友");
    }

    @OnClick(R.id.title_relative_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_relative_back:
                finish();
                break;
        }
    }

    @Override
    public String getUserId_2() {
        return null;
    }

    @Override
    public void onResult(LoanAnalyzeBean data) {

    }

    @Override
    public void onFailed(ApiException data) {

    }

    @Override
    public void onSuccess(InviteBean data) {
        // Glide.with(this) ties the load to this activity's lifecycle, so a load still running
        // stops when the activity is destroyed.
        Glide.with(this).load(data.getUrl()).into(imInviteCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching happens after the base class has torn down, which pairs with the attach in
        // initData.
        presenter.detachView();
    }
}
