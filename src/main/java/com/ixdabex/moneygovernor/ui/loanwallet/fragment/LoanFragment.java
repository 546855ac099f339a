/*
 * Lists the user's loan records in pages of twenty under a header, with pull-to-refresh,
 * load-more, and buttons to add a record or open one. The page field is the shared cursor. Refresh
 * resets it to 1, load-more increments it and a failed request steps it back. setLoanMainData
 * reads it to choose between replacing and appending rows. The add and detail screens are started
 * for a result, and any RESULT_OK return triggers a full refresh; both presenter callbacks stop
 * the refresh and load-more animations.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.AddLoanRecordActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanDetailsActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.adapter.LoanWalletMainAdapter;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanHomeItemBean;
import com.ixdabex.moneygovernor.ui.loanwallet.contract.LoanWalletContract;
import com.ixdabex.moneygovernor.ui.loanwallet.presenter.LoanHomePresenter;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

import me.melrenor.quickcore.util.ApiException;

public class LoanFragment extends BaseFragment implements LoanWalletContract.View {

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.im_bar_title)
    ImageView im_bar_title;
    @BindView(R.id.iv_home_menu)
    ImageView iv_home_menu;
    @Inject
    LoanHomePresenter presenter;
    private LoanWalletMainAdapter itemAdapter;
    /**
     * 1-based page being requested; getPageNo hands it to the presenter for each request.
     */
    int page = 1;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.loan_fragment, container, false);
    }

    @Override
    protected void initData() {
        im_bar_title.setImageResource(R.mipmap.icon_home_title);
        iv_home_menu.setImageResource(R.mipmap.icon_loan_add);
        presenter.attachView(this);
        presenter.getLoanMainData(getUserId(), getPageSize(), getPageNo());
        initCommonRecyclerView(createAdapter(), null);
        // The header stays visible alongside the empty-state layout when there are no records.
        itemAdapter.setHeaderAndEmpty(true);
        itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
        initHeader();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, so the response replaces the whole list.
                page = 1;
                presenter.getLoanMainData(getUserId(), getPageSize(), getPageNo());
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request is sent; onError undoes this if the page fails to
                // load.
                page++;
                presenter.getLoanMainData(getUserId(), getPageSize(), getPageNo());
            }
        });
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every row holds a RecordsBean; a null item opens nothing.
                LoanHomeItemBean.RecordsBean recordsBean= (LoanHomeItemBean.RecordsBean) adapter.getItem(position);
                if (recordsBean!=null){
                    Intent intent =new Intent(getActivity(), LoanDetailsActivity.class);
                    intent.putExtra("id",recordsBean.getId());
                    // Request code 2 is never checked on return, because onActivityResult reacts
                    // to the result code alone.
                    startActivityForResult(intent,2);
                }
            }
        });

    }

    private void initHeader() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_loan_main, recyclerView, false);
        itemAdapter.addHeaderView(view);

    }

    protected BaseQuickAdapter createAdapter() {
        itemAdapter = new LoanWalletMainAdapter(getActivity());
        return itemAdapter;
    }

    @Override
    public String getUserId() {
        return SharedHelper.getString(getActivity(), "user_id", "");
    }

    @Override
    public int getPageSize() {
        // Fixed page size sent with every request.
        return 20;
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public void setLoanMainData(LoanHomeItemBean records) {
        if (records != null) {
            // Example: refresh sets page 1 and the rows replace the list; a later load-more with
            // page 2 appends the next twenty.
            if (page == 1) {
                itemAdapter.replaceData(records.getRecords());
            } else {
                itemAdapter.addData(records.getRecords());
            }
            // Load-more stays on until the last page arrives (a refresh turns it on again). For
            // example, with pages = 3 it stops after page 3 loads.
            mRefreshLayout.setEnableLoadMore(page < records.getPages());

        }
        finishRefreshAndLoadMore();
    }

    @Override
    public void onError(ApiException data) {
        // Rolls back the load-more increment so the next pull asks for the same page again: if
        // page 3 fails, page returns to 2 and the next load-more requests 3. Page 1 is never
        // decremented.
        if (page > 1) {
            page--;
        }
        finishRefreshAndLoadMore();
        if (data != null && data.getMessage() != null) {
            Utils.showToast(getActivity(), data.getMessage());
        }
    }

    private void finishRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick(R.id.iv_home_menu)
    public void onClick(View view) {
        Intent intent =new Intent(getActivity(), AddLoanRecordActivity.class);
        // Request code 1; as with the details screen, only the result code decides what happens on
        // return.
        startActivityForResult(intent,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from either screen triggers autoRefresh, which shows the refresh animation and
        // runs the refresh listener, so the list reloads from page 1; other result codes do
        // nothing.
        switch (resultCode){
            case Activity.RESULT_OK:
                mRefreshLayout.autoRefresh();
                break;
        }
    }
}
