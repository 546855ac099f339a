/*
 * Shows the user's loan totals and a month-by-month line chart above a list of loan items, with
 * all data coming through the injected presenter. initData attaches the view and sends the first
 * request. It also builds the twelve x-axis labels and adds a header that holds the totals and the
 * chart to the list adapter. Pull-to-refresh repeats the same request. The presenter answers
 * through onResult or onFailed, and both end the refresh animation; onResult writes into header
 * views, so initHeader must have assigned them before a result lands.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.ui.loanwallet.adapter.LoanAnalyzeAdapter;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.InviteBean;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanAnalyzeBean;
import com.ixdabex.moneygovernor.ui.loanwallet.contract.LoanWalletContract;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanAnalyzePresenter;
import com.ixdabex.moneygovernor.utils.DoubleUtil;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import me.melrenor.quickcore.util.ApiException;

public class AnalyzeFragment extends BaseFragment implements LoanWalletContract.AnalyzeView {

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Inject
    LoanAnalyzePresenter presenter;
    @BindView(R.id.im_analyze_title)
    ImageView im_analyze_title;
    TextView tvAnalyzeLoanMoney;
    TextView tvAnalyzeCapital;
    TextView tvAnalyzeRate;
    LoanAnalyzeAdapter itemAdapter;
    LineChartView chartView;
    /**
     * Twelve labelled axis positions, index 0 to 11, filled in initData and reused for every chart
     * redraw.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    //初始化x轴的标注
    String[] xPoint = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.analyze_fragment, container, false);
    }

    @Override
    protected void initData() {
        im_analyze_title.setImageResource(R.mipmap.icon_analyze_title);
        presenter.attachView(this);
        presenter.selectLoansByUserId(getUserId_2());
        // Axis value i takes the label xPoint[i] plus the literal suffix, so position 0 shows "01"
        // with it; chart points use the same 0-based x.
        for (int i = 0; i < xPoint.length; i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(xPoint[i] + "月"));
        }
        initCommonRecyclerView(createAdapter(), null);
        // Keeps the header visible even when there are no items, so the totals and chart still
        // show beside the empty-state layout.
        itemAdapter.setHeaderAndEmpty(true);
        itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
        initHeader();
        // Only refresh is offered, since the request takes just the user id and has no page to
        // load next.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.selectLoansByUserId(getUserId_2());
            }
        });

    }

    private void initHeader() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_analyze, recyclerView, false);
        itemAdapter.addHeaderView(view);
        tvAnalyzeLoanMoney = view.findViewById(R.id.tvAnalyzeLoanMoney);
        tvAnalyzeCapital = view.findViewById(R.id.tvAnalyzeCapital);
        tvAnalyzeRate = view.findViewById(R.id.tvAnalyzeRate);
        chartView = (LineChartView) view.findViewById(R.id.chart);
    }

    private BaseQuickAdapter createAdapter() {
        itemAdapter = new LoanAnalyzeAdapter(getActivity());
        return itemAdapter;
    }


    /**
     * Read from shared preferences on each request, with an empty string passed as the default
     * when no id is stored.
     */
    @Override
    public String getUserId_2() {
        return SharedHelper.getString(getActivity(), "user_id", "");
    }


    @Override
    public void onResult(LoanAnalyzeBean data) {
        // Ends the refresh animation first, so it stops even when data is null.
        mRefreshLayout.finishRefresh();
        if (data != null) {
            // Both amounts go through DoubleUtil.round with scale 2 and half-up mode, and the
            // headline total is the sum of those two values, so all three figures come from the
            // same inputs.
            double interest = DoubleUtil.round(data.getInterest(), 2, BigDecimal.ROUND_HALF_UP);
            double principal = DoubleUtil.round(data.getPrincipal(), 2, BigDecimal.ROUND_HALF_UP);
            tvAnalyzeLoanMoney.setText(DoubleUtil.sum(principal, interest) + "");
            tvAnalyzeCapital.setText("贷款本金：" + principal + "元");
            tvAnalyzeRate.setText("应付利息：" + interest + "元");
            // A null list leaves the previous items in place rather than clearing them.
            if (data.getLists1() != null) {
                itemAdapter.replaceData(data.getLists1());
            }
            if (data.getLists() != null) {//折线图
                //图表的数据点是由这些点（PointValue）组成的
                List<PointValue> values = new ArrayList<PointValue>();
                // Builds exactly twelve points in month order. For month j, the first entry whose
                // times string equals xPoint[j] supplies the point, and later entries for that
                // month are ignored. Matching needs the two-digit form, so "3" never matches "03"
                // and that month plots as 0. Example: times "03" with money "1500" becomes point
                // (2, 1500), since 3 - 1 = 2 = j.
                for (int j = 0; j < xPoint.length; j++) {
                    boolean isAdd=false;
                    for (int i = 0; i < data.getLists().size(); i++) {
                        LoanAnalyzeBean.ListsBean item = data.getLists().get(i);
                        if (xPoint[j].equals(item.getTimes())) {
                            values.add(new PointValue(Float.valueOf(item.getTimes())-1,
                                    Float.valueOf(item.getMoney())));
                            isAdd= true;
                            break;
                        }
                    }
                    // Months absent from the response are drawn as zero, so the line always spans
                    // all twelve axis positions.
                    if (!isAdd){
                        values.add(new PointValue(j,0));
                    }
                }

                //In most cased you can call data model methods in builder-pattern-like manner.
                Line line = new Line(values).setColor(getActivity().getResources().getColor(R.color.gray)).setStrokeWidth(1).setHasLabelsOnlyForSelected(true)
                        .setPointColor(getActivity().getResources().getColor(R.color.orange)).setCubic(false);
                List<Line> lines = new ArrayList<Line>();
                lines.add(line);

                LineChartData lineChartData = new LineChartData();
                lineChartData.setLines(lines);

                //坐标轴
                lineChartData.setAxisXBottom(new Axis(mAxisXValues).setHasLines(true).setTextColor(Color.BLACK).setHasTiltedLabels(false));

                chartView.setLineChartData(lineChartData);
            }
        }
    }

    @Override
    public void onFailed(ApiException data) {
        // The refresh spinner also stops on failure, and a toast appears only when there is a
        // message.
        mRefreshLayout.finishRefresh();
        if (data.getMessage() != null) {
            Utils.showToast(getActivity(), data.getMessage());
        }
    }

    @Override
    public void onSuccess(InviteBean data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        presenter.detachView();
    }
}
