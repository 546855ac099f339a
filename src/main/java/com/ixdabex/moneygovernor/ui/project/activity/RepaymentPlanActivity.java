/*
 * Shows the repayment plan of one order. initialization reads order_no from the Intent, sets up
 * the list with pull-to-refresh and auto load-more turned off, and requests the plan for the
 * stored user_id. Results come back through onRepaymentPlanSuccess, which appends rows to the
 * adapter, or onRepaymentPlanFail, which does nothing. Layout and setup reach BaseActivity through
 * the getContentViewId and initData overrides, and presenter must already be set when initData
 * runs.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.RepaymentPlanBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.RepaymentPlanPresenter;
import com.ixdabex.moneygovernor.ui.project.adapter.RepaymentPlanAdapter;
import com.ixdabex.moneygovernor.ui.project.contract.IRepaymentPlanContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

public class RepaymentPlanActivity extends BaseActivity implements HasDaggerInject<ActivityComponent>, IRepaymentPlanContract.RepaymentPlanView {
    @Inject
    RepaymentPlanPresenter presenter;
    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private RepaymentPlanAdapter adapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_repayment_plan;
    }

    @Override
    protected void initData() {
        initialization();
    }

    @Override
    protected void initView() {

    }

    private void initialization() {
        title_mid_tv.setText("还款计划");
        // Attached before the request is made, and released again in onDestroy.
        presenter.attachView(this);
        String order_no = getIntent().getStringExtra("order_no");
        adapter = new RepaymentPlanAdapter(this);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        initCommonRecyclerView(adapter,null);
        // Sends an empty string as the user id when none is stored.
        presenter.postRepaymentPlan(SharedHelper.getString(this, "user_id", ""),order_no);
    }

    @OnClick({R.id.title_relative_back})
    void onRepaymentPlanClicks(View view) {
        switch (view.getId()) {
            case R.id.title_relative_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRepaymentPlanSuccess(List<RepaymentPlanBean> dataList) {
        // An empty list leaves the adapter untouched; addData appends, so any further success adds
        // rows after the existing ones.
        if(dataList.size() > 0) {
            adapter.addData(dataList);
        }
    }

    @Override
    public void onRepaymentPlanFail(String msg) {

    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
