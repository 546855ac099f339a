/*
 * Shows the user's credit-card browse history as a paged list with pull-to-refresh and load-more.
 * It asks BrowseLogPresenter for pages through findBankBrowseListByUserId, passing the stored user
 * id, a page size of 10 and the current page number. The presenter answers through onSuccess or
 * onError. pageNo and isLoadMore are shared between the listeners and those callbacks: refresh
 * resets to page 1, load-more advances only when the last response reported more pages, and
 * results replace the list on page 1 or are appended otherwise. Tapping a row opens its card link
 * in a web view or, when the status is 0, a dialog offering to dial the product phone.
 */
package com.ixdabex.moneygovernor.ui.me.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.BrowseCreditBean;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.presenter.BrowseLogPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.me.adapter.CreditBrowseLogAdapter;
import com.ixdabex.moneygovernor.ui.me.contract.IMyContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.AlertDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.util.ApiException;

/**
 * Implements BrowCreditLogView so the presenter can call back with results, and HasDaggerInject so
 * the activity component can fill in the presenter.
 */
public class CreditBrowseFragment extends BaseFragment implements IMyContract.BrowCreditLogView, HasDaggerInject<ActivityComponent> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Left package-private so CreditBrowseFragment_MembersInjector can assign it directly; it must
     * be set before initData runs.
     */
    @Inject
    BrowseLogPresenter presenter;
    private CreditBrowseLogAdapter adapter;

    /**
     * Fixed page size; only pageNo changes between requests.
     */
    private int pageSize = 10;
    /**
     * Page numbers start at 1, and page 1 tells onSuccess to replace the list rather than append
     * to it.
     */
    private int pageNo = 1;

    private boolean isRefresh = false;
    /**
     * False until a response shows pageNo below the total page count, so a load-more before the
     * first success only closes the indicator.
     */
    private boolean isLoadMore = false;
    AlertDialog dialog;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_browse_log, container, false);
    }

    @Override
    protected void initData() {
        // initView must run first because it attaches the view and creates the adapter that
        // initListener registers click handlers on.
        initView();

        getBrowseLogData();

        initListener();
    }

    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                // Restarting at page 1 makes onSuccess replace the whole list instead of
                // appending.
                pageNo = 1;
                getBrowseLogData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with 3 pages and page 2 loaded, isLoadMore is true, so pageNo becomes 3
                // and that page is requested; if it fails, onError steps back to 2.
                if (isLoadMore) {
                    ++pageNo;
                    getBrowseLogData();
                } else {
                    // No further page is known, so the footer indicator is closed without a
                    // request.
                    mRefreshLayout.finishLoadMore();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BrowseCreditBean.RecordsBean item = (BrowseCreditBean.RecordsBean) adapter.getItem(position);
                if (item != null) {

                    // Status 0 shows the contact dialog with the product phone instead of opening
                    // the card link.
                    if (item.getCredit_card_status() == 0) {
                        showTipDialog(item.getProduct_phone());
                    } else {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("webUrl", item.getCredit_card_link());
                        startActivity(intent);
                    }
                } else {
                    // A position with no item only shows a toast.
                    Utils.showToast(mContext, "此产品已经脱离组织");
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child view opens the credit inquiry link, not the card link used by a row
                // tap.
                BrowseCreditBean.RecordsBean item = (BrowseCreditBean.RecordsBean) adapter.getItem(position);
                if (item != null) {

                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("webUrl", item.getCredit_inquire_link());
                    startActivity(intent);
                } else {
                    Utils.showToast(mContext, "此产品已经脱离组织");
                }
            }
        });
    }


    private void getBrowseLogData() {
        // The arguments come through the view getters, so each request uses the current pageNo and
        // the user id as it is stored now.
        presenter.findBankBrowseListByUserId(getUserId(), getPageSize(), getPageNo());
    }

    protected void initView() {
        // The fragment is attached to the presenter before the first request is sent.
        presenter.attachView(this);
        initCommonRecyclerView(createAdapter(), null);
        // The no-data layout is shown while the adapter holds no records.
        adapter.setEmptyView(R.layout.include_no_data, recyclerView);
    }

    private BaseQuickAdapter createAdapter() {
        adapter = new CreditBrowseLogAdapter(getActivity());
        return adapter;
    }

    @Override
    public String getUserId() {
        // Read from shared storage on every call rather than cached.
        return SharedHelper.getString(getActivity(), "user_id", "");
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int getPageNo() {
        return pageNo;
    }

    @Override
    public void onError(ApiException data) {
        // Errors stop the indicators and step pageNo back so the same page is requested again;
        // the list stays as it is.
        if (pageNo > 1) {
            --pageNo;
        }
        finishRefreshAndLoadMore();
    }

    private void showTipDialog(final String phone) {
        // Kept in a field so the cancel listener can dismiss this same dialog.
        dialog = new AlertDialog(getActivity()).builder();
        dialog.setTitle("温馨提示");
        dialog.setMsg("该产品已下架，若有问题请联系官方客服~");
        dialog.setPositiveButton("联系客服", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onSuccess(BrowseCreditBean data) {
        if (data != null) {
            // Page 1 replaces the list, so a refresh drops old rows; later pages are appended.
            if (pageNo == 1) {
                adapter.replaceData(data.getRecords());
            } else {
                adapter.addData(data.getRecords());
            }

            // Example: with 3 pages, pageNo 2 sets isLoadMore true and enables load-more, while
            // pageNo 3 sets it false and disables the footer.
            isLoadMore = pageNo < data.getPages();
            if (pageNo >= data.getPages()) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
        }
        // The indicators are closed even when data is null, which leaves the list and isLoadMore
        // unchanged.
        finishRefreshAndLoadMore();
    }


    private void finishRefreshAndLoadMore(){
        // Both are closed because the callback does not know whether a refresh or a load-more
        // started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
