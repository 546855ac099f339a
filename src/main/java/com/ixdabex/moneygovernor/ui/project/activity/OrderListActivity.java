/*
 * Shows the current user's orders in a paged list with pull-to-refresh and load-more, reloading
 * the first page whenever the screen resumes. Requests go through orderPresenter.postOrderList,
 * and the presenter answers through getProductList or getProductListFail, which update the adapter
 * and stop the refresh indicators. The page counter, the isRefresh flag and the isLoadMore flag
 * are shared between the refresh listeners and those callbacks. Tapping a row's child view routes
 * by order status to the detail, repayment, reorder, main or card-binding screens.
 * findBankCardList then picks between binding a new card and listing existing cards, using the
 * order number saved at the tap.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.BankListBean;
import com.ixdabex.moneygovernor.bean.OrderListBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.comment.Params;
import com.ixdabex.moneygovernor.presenter.OrderPresenter;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.ui.project.adapter.OrderListAdapter;
import com.ixdabex.moneygovernor.ui.project.contract.IOrderContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.util.ApiException;

public class OrderListActivity extends BaseActivity implements
        IOrderContract.PlistView, HasDaggerInject<ActivityComponent> {
    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Inject
    OrderPresenter orderPresenter;
    private OrderListAdapter orderListAdapter;
    /**
     * Taken from the "order_type" extra (default 0) and sent unchanged with every list request.
     */
    private int orderType = 0;
    List<OrderListBean.records> list = new ArrayList<>();
    /**
     * Saved by the child-click handler so findBankCardList can pass it to the card screens.
     */
    private String orderNo;

    /**
     * 1-based number of the page last requested; getProductList compares it with the total page
     * count.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Set by pull-down and consumed by the next successful result.
     */
    private boolean isRefresh = false;
    /**
     * True only while the last loaded page is below the total page count; load-more does nothing
     * while it is false.
     */
    private boolean isLoadMore = false;
    private boolean isChange = false;
    /**
     * Taken from the "product_id" extra (default 0) and sent with every list request.
     */
    private long productId = 0;



    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initData() {
    }

    /**
     * Restarts from page 1 each time the screen comes back to the front, so the list reflects
     * changes made in the screens it opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        postOrderList(page);
    }

    @Override
    protected void initView() {
        // The presenter is attached here and detached in onDestroy, so it can deliver list and
        // card results back to this view.
        orderPresenter.attachView(this);
        tvTitle.setText(getString(R.string.order_list));
        orderType = getIntent().getIntExtra("order_type", 0);
        productId = getIntent().getLongExtra("product_id", 0);
        // createAdapter also assigns orderListAdapter, which the listener setup below depends on,
        // so this call must come first.
        initCommonRecyclerView(createAdapter(), null);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down resets to the first page and re-enables load-more before the new data
                // arrives.
                page = 1;
                isRefresh = true;
                postOrderList(page);
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When the last result showed no further pages, the spinner is just stopped and no
                // request is sent.
                if (isLoadMore) {
                    page++;
                    postOrderList(page);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
        // A tap on the whole row always opens the detail screen with the order number and status,
        // whatever the status is.
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                OrderListBean.records re = (OrderListBean.records) adapter.getItem(i);
                if (re != null) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_no", re.getOrderNo());
                    intent.putExtra("orderStatus", re.getOrderStatus());
                    startActivity(intent);
                }
            }
        });
        // 按订单状态分别处理
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListBean.records re = (OrderListBean.records) adapter.getItem(position);
                // A null item here means the position no longer maps to a record.
                if (re == null) {
                    Utils.showToast(mContext, "该订单已失联");
                } else {
                    // Saved before the switch because the card-binding branches finish later in
                    // findBankCardList.
                    orderNo = re.getOrderNo();
                    switch (re.getOrderStatus()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            // For statuses 1 to 4, any bindStatus other than 1 starts card
                            // binding; only bindStatus 1 opens the detail screen.
                            if (re.getBindStatus() != 1) {
                            	// 未绑卡
                                orderPresenter.startBindCard(getUid(), re.getOrderNo());
                                break;
                            } else {
                                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                                intent.putExtra("order_no", re.getOrderNo());
                                intent.putExtra("orderStatus", re.getOrderStatus());
                                startActivity(intent);
                                break;
                            }
                        // Statuses 6, 7, 9 and 907 go to repayment, with the bank name and card
                        // number the record carries.
                        case 6:
                        case 7:
                        case 9:
                        case 907:
                            Intent intent2 = new Intent(OrderListActivity.this, ImmediateRepaymentActivity.class);
                            intent2.putExtra("order_no", re.getOrderNo());
                            intent2.putExtra("bank_name", re.getBankName());
                            intent2.putExtra("bank_carNo", re.getBankCardNo());
                            startActivity(intent2);
                            break;
                        // Status 10 opens the reorder screen with the record's amount range, term,
                        // term unit and product id.
                        case 10:
                            Intent intentReorder = new Intent(OrderListActivity.this, ReorderActivity.class);
                            intentReorder.putExtra("orderNo", re.getOrderNo());
                            intentReorder.putExtra("min_amount", re.getMin_amount());
                            intentReorder.putExtra("max_amount", re.getMax_amount());
                            intentReorder.putExtra("loan_term", re.getLoan_term());
                            intentReorder.putExtra("loanDaysUnit", re.getLoanDaysUnit());
                            intentReorder.putExtra("productId", re.getProductId());
                            startActivity(intentReorder);
                            break;
                        // Statuses 901 and 903 go back to the main screen and store 0 under
                        // "show_Index".
                        case 901:
                        case 903:
                            Intent intent1 = new Intent(mContext, MainActivity.class);
                            startActivity(intent1);
                            SharedHelper.setInt(mContext, "show_Index", 0);
                            break;
                        // Status 905 starts card binding without checking bindStatus.
                        case 905:
                            orderPresenter.startBindCard(getUid(), re.getOrderNo());
                            break;
                        // Any status not listed above falls back to the detail screen.
                        default:
                            Intent intent3 = new Intent(mContext, OrderDetailsActivity.class);
                            intent3.putExtra("order_no", re.getOrderNo());
                            intent3.putExtra("orderStatus", re.getOrderStatus());
                            startActivity(intent3);
                            break;

                    }
                }
            }
        });
    }

    /**
     * Returns the stored user id, or an empty string when none is saved.
     */
    public String getUid() {
        return SharedHelper.getString(mContext, "user_id", "");
    }

    private BaseQuickAdapter createAdapter() {
        orderListAdapter = new OrderListAdapter(this);
        return orderListAdapter;
    }

    /**
     * Every request uses the stored user id, a fixed page size of 10, and the order type and
     * product id read from the intent.
     */
    private void postOrderList(int page) {
        orderPresenter.postOrderList(SharedHelper.getString(this, "user_id", ""), page, page_size, orderType, productId);
    }

    /**
     * Stops both indicators, so whichever one is spinning ends on both success and failure.
     */
    public void finishRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @OnClick(R.id.title_relative_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_relative_back:
                finish();
                break;
        }
    }

    @Override
    public void showToastMsg(String s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderPresenter.detachView();
    }

    /**
     * A null result is ignored, including the indicator stop at the end.
     */
    @Override
    public void getProductList(OrderListBean orderListBean) {
        if (orderListBean != null) {
			/*
			判断是否有下一页
			 */
            if (page < orderListBean.getPages()) {
                isLoadMore = true;
            } else {
                isLoadMore = false;
            }
            if (isRefresh) {
                isRefresh = false;
                list.clear();
            }
            if (isChange) {
                isChange = false;
                list.clear();
            }
            if (orderListBean.getRecords().size() > 0) {
                // The first page replaces the adapter data and later pages append. An empty first
                // page empties it; an empty page sets the no-data view, placed in the recycler's
                // parent.
                if (page == 1) {
                    orderListAdapter.replaceData(orderListBean.getRecords());
                } else {
                    orderListAdapter.addData(orderListBean.getRecords());
                }

            } else {
                if (page == 1) {
                    orderListAdapter.replaceData(orderListBean.getRecords());
                }
                orderListAdapter.setEmptyView(R.layout.include_no_data, (ViewGroup) recyclerView.getParent());
            }
            finishRefreshAndLoadMore();
        }
    }

    @Override
    public void getProductListFail(String message) {
        // Steps the page back after a failed load-more, so the next load-more asks for the same
        // page again; for example, a failed page 3 returns the counter to 2. The message is not
        // shown.
        if (page > 1) {
            page--;
        }
        finishRefreshAndLoadMore();
    }

    @Override
    public void findBankCardList(BankListBean data) {
        // An empty card list leads to BindBankCardActivity; otherwise BankListActivity opens with
        // the canBind value under Params.BIND_STATUS. Both receive the order number saved at the
        // tap, and a null result does nothing.
        if (data != null) {
            //银行卡列表
            if (data.getBankCardList().size() == 0) {//未绑卡
                Intent intent = new Intent(this, BindBankCardActivity.class);
                intent.putExtra("order_number", orderNo);
                startActivity(intent);
            } else {//已绑卡
                Intent intent = new Intent(this, BankListActivity.class);
                intent.putExtra("order_number", orderNo);
                intent.putExtra(Params.BIND_STATUS, data.getCanBind());
                startActivity(intent);
            }
        }
    }

    @Override
    public void findBankCardListFailed(ApiException ex) {

    }

}
