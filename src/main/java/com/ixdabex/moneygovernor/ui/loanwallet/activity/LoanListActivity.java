/*
 * Shows a list of loan names to pick from and returns the tapped name to the caller. The int extra
 * "bank" picks the source: 0 or a missing extra loads BankUtil.getLoanNames, and any other value
 * loads BankUtil.getLoansBank, each under its own title. initData adds to itemAdapter, which only
 * createAdapter assigns, and createAdapter runs from initView. Tapping an item sets RESULT_OK with
 * a "name" extra and finishes the activity.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.adapter.LoanNameListAdapter;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanName;
import com.ixdabex.moneygovernor.utils.BankUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LoanListActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;

    /**
     * Null until initView calls createAdapter.
     */
    private LoanNameListAdapter itemAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.ui_loan_list;
    }

    /**
     * Reassigned in initData to the list that BankUtil returns.
     */
    List<LoanName> list = new ArrayList<>();
    @Override
    protected void initData() {
        // A missing extra defaults to 0, which selects the platform list titled 贷款平台. For example,
        // bank=1 gives the bank list titled 贷款银行.
        int code = getIntent().getIntExtra("bank",0);
        if (code == 0){
            title_mid_tv.setText("贷款平台");
            list.clear();
            list = BankUtil.getLoanNames();
            itemAdapter.addData(list);
        }else {
            list.clear();
            title_mid_tv.setText("贷款银行");
            list = BankUtil.getLoansBank();
            itemAdapter.addData(list);
        }


    }

    @Override
    protected void initView() {
        // Passes the adapter from createAdapter, which also stores it in itemAdapter for the calls
        // below.
        initCommonRecyclerView(createAdapter(),null);
        itemAdapter.setHeaderAndEmpty(true);
        // Header and empty view are shown together, so an empty list shows include_no_data.
        itemAdapter.setEmptyView(R.layout.include_no_data,recyclerView);
        mRefreshLayout.setEnableLoadMore(false);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoanName data = (LoanName) adapter.getItem(position);
                // A null item, such as one for a position outside the data, leaves the screen open
                // with no result.
                if (data != null) {
                    Intent intent = new Intent();
                    // The caller reads the chosen name from the "name" extra of the result Intent.
                    intent.putExtra("name", data.getName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    /**
     * Back closes the screen without calling setResult, so the caller gets the activity default of
     * RESULT_CANCELED.
     */
    @OnClick({R.id.title_relative_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_relative_back://返回
                finish();
                break;
            default:
                break;
        }
    }
    protected BaseQuickAdapter createAdapter() {
        itemAdapter = new LoanNameListAdapter(this);
        return itemAdapter;
    }
}
