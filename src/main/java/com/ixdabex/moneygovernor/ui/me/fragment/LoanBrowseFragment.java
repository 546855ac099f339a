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
import com.ixdabex.moneygovernor.bean.BrowseLogBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.presenter.BrowseLogPresenter;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity;
import com.ixdabex.moneygovernor.ui.me.adapter.BrowseLogAdapter;
import com.ixdabex.moneygovernor.ui.me.contract.IMyContract;
import com.ixdabex.moneygovernor.ui.product.activity.ProductDetailsActivity;
import com.ixdabex.moneygovernor.ui.project.activity.LoanResultsActivity;
import com.ixdabex.moneygovernor.ui.project.activity.OrderListActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ProductInfoActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.AlertDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.util.ApiException;

/**
 * 我的借款-借款浏览记录
 */
public class LoanBrowseFragment extends BaseFragment implements IMyContract.BrowseLogView, HasDaggerInject<ActivityComponent> {
    @Inject
    BrowseLogPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    AlertDialog dialog;
    BrowseLogAdapter adapter;
    /**
     * The adapter is built on this same list, so results are added to it in place and then the
     * adapter is notified.
     */
    private List<BrowseLogBean.Records> browseRecords = new ArrayList<BrowseLogBean.Records>();
    private int pageSize = 10;
    private int pageNo = 1;
    /**
     * Set by pull-to-refresh so that the next result clears the list before page 1 is added, and
     * replaces the list instead of appending to it.
     */
    private boolean isRefresh = false;
    /**
     * True only while the last loaded page is below the total page count; it decides whether
     * load-more fetches another page.
     */
    private boolean isLoadMore = false;
    private boolean isChange = false;
    /**
     * Kept from the item click so that findUserBeanSuccess can pass it to ProductInfoActivity
     * after the user-info request returns.
     */
    private long productId = 0;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_browse_log, container, false);
    }

    @Override
    protected void initData() {
        // initView must run before initListener: it creates the adapter that initListener
        // registers click listeners on.
        initView();
        initListener();
        getBrowseLogData();
    }

    private void getBrowseLogData() {
        // Uses the stored user_id, or an empty string if none is stored, and requests page pageNo
        // of pageSize rows.
        presenter.findBrowsingHistoryByUserId(SharedHelper.getString(getActivity(), "user_id", ""), pageSize, pageNo);
    }

    protected void initView() {
        presenter.attachView(this);
        initCommonRecyclerView(createAdapter(), null);

    }


    protected void initListener() {
        /**
         * 我的借款-借款浏览记录
         */
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                // Go back to the first page. isRefresh makes the result handler drop the old rows.
                pageNo = 1;
                getBrowseLogData();
            }
        });


        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Only move to the next page when more pages exist. Otherwise just stop the footer
                // spinner so it does not keep spinning.
                if (isLoadMore) {
                    ++pageNo;
                    getBrowseLogData();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BrowseLogBean.Records bean = (BrowseLogBean.Records) adapter.getItem(position);

                if (bean != null) {
                    // upStatus 1 shows the delisted-product dialog, which offers to dial the
                    // product's phone, and does not open the product.
                    if (bean.getUpStatus() == 1) {
                        showTipDialog(bean.getProduct_phone());
                        return;
                    }
                    // Stored before the asynchronous user-info request, which later reads it.
                    productId = bean.getId();
                    // For products whose is_full is not 1, fetch the user's archive info first;
                    // findUserBeanSuccess then picks the next screen. Otherwise open the details
                    // page directly with type 0.
                    if (bean.getIs_full() != 1) {
                        presenter.findAppUserArchivesInfo(getUid());
                    } else {
                        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("type", 0);
                        mContext.startActivity(intent);
                    }
                } else {
                    Utils.showToast(mContext, "此产品已经脱离组织");
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BrowseLogBean.Records bean = (BrowseLogBean.Records) adapter.getItem(position);
                if (bean != null) {
                    // Child clicks follow the same is_full split: is_full not 1 opens the order
                    // list, and 1 opens loan results.
                    if (bean.getIs_full() != 1) {
                        Intent intent = new Intent(getActivity(), OrderListActivity.class);
                        intent.putExtra("order_type", 0);
                        intent.putExtra("product_id", bean.getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), LoanResultsActivity.class);
                        intent.putExtra("product_id", bean.getId());
                        startActivity(intent);
                    }
                } else {
                    Utils.showToast(mContext, "此产品已经脱离组织");
                }
            }
        });
    }

    /***展示 弹框*****/
    private void showTipDialog(final String phone) {
        dialog = new AlertDialog(getActivity()).builder();
        dialog.setTitle("温馨提示");
        dialog.setMsg("该产品已下架，若有问题请联系官方客服~");
        dialog.setPositiveButton("联系客服", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置该标志：跳转的Activity位于新任务队列中
                startActivity(call);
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

    private String getUid() {
        return SharedHelper.getString(mContext, "user_id", "");
    }

    protected BaseQuickAdapter createAdapter() {
        adapter = new BrowseLogAdapter(getActivity(), browseRecords);
        return adapter;
    }

    @Override
    public void findBrowsingHistoryByUserIdResult(BrowseLogBean bean) {
        if (bean != null) {
            // For example, with 3 pages, page 2 leaves load-more on and page 3 turns it off.
            if (pageNo < bean.getPages()) {
                isLoadMore = true;
            } else {
                isLoadMore = false;
            }

            if (isRefresh) {
                isRefresh = false;
                browseRecords.clear();
            }

            if (isChange) {
                isChange = false;
                browseRecords.clear();
            }
            // An empty page leaves the existing rows unchanged and only sets the no-data view.
            if (bean.getRecords().size() > 0) {
                browseRecords.addAll(bean.getRecords());
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(R.layout.include_no_data, (ViewGroup) (recyclerView.getParent()));
            }
            // Both indicators are stopped because the result may answer either a refresh or a
            // load-more.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void findBrowsingHistoryByUserIdFail(String error) {
        if (pageNo > 1) {
            --pageNo;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // On failure the list keeps its current rows, and both indicators are stopped.
        adapter.setEmptyView(R.layout.include_no_data, (ViewGroup) (recyclerView.getParent()));
    }

    @Override
    public void findUserBeanFailed(ApiException error) {

    }

    @Override
    public void findUserBeanSuccess(UserInfoBean data) {
        if (data != null) {
            // A status of 2 on either real-name or zmf is enough to continue. Name and ID card are
            // cached for the product info screen.
            if (data.getIs_real_name() == 2 || data.getIs_zmf() == 2) {
//              跳到产品信息
                SharedHelper.put(mContext, "name", data.getReal_name());
                SharedHelper.put(mContext, "IdCard", data.getIdcard());
                Intent intent = new Intent(mContext, ProductInfoActivity.class);
                intent.putExtra("product_id", productId);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
//              跳到实名认证
                Intent in = new Intent(mContext, AuthenticationActivity.class);
                in.putExtra("isZmf", 0);
                in.putExtra("title", "实名认证");
                // Started for a result under request code 33.
                startActivityForResult(in, 33);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached so the presenter stops calling back into a destroyed view.
        presenter.detachView();
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }
}
