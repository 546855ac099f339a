/*
 * Shows a paged, pull-to-refresh list of market products under a header view, fetched through the
 * injected presenter with the current page, a page size of 10 and a stored city code. Refresh
 * resets the page to 1 and load-more advances it. The presenter answers through onMarketList,
 * which replaces or appends rows, or through onMarketError, which steps the page back. Tapping a
 * row opens a product screen or a web view when logged in, and the login screen otherwise.
 * initView attaches the presenter and onDestroy detaches it.
 */
package com.ixdabex.moneygovernor.ui.areaproduct;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.SpeedLoanPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.host.SpeedContract;
import com.ixdabex.moneygovernor.ui.host.adapter.MarketAdapter;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ProductInfoActivity;
import com.ixdabex.moneygovernor.utils.NetworkUtils;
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

public class SpeedLoanActivity extends BaseActivity
        implements SpeedContract.SpeedLoanView, HasDaggerInject<ActivityComponent>, View.OnClickListener {
    @Inject
    SpeedLoanPresenter marketPresenter;
    private MarketAdapter itemAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    /**
     * Id of the most recently tapped row, set before any network or login check;
     * onUpdateUserInfoSuccess reads it to open the product info screen.
     */
    private long productId = 0;
    /**
     * One-based page number sent to the presenter; it is advanced before a load-more request and
     * stepped back when that request cannot be made or fails.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter when it is created, so the adapter starts with these
     * rows.
     */
    private List<MarketListBean.RecordsBean> marketList = new ArrayList<>();
    /**
     * Re-read from shared preferences on every onResume, so coming back from the login screen
     * updates the tap handling without recreating the activity.
     */
    private boolean isLogin = false;
    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_speed_loan;
    }

    @Override
    protected void initData() {
        getMarketList();
    }

    /**
     * Offline, no request is sent, so a page advanced by load-more is stepped back (3 returns to
     * 2) and the next attempt asks for the same page; the spinners are also stopped so they do not
     * hang.
     */
    public void getMarketList() {
         if (!NetworkUtils.isNetworkConnected()){
             Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
             if (page > 1) page--;
             finishRefreshAndLoadMore();
         } else {
             showProgressDialog();
             // Requests ten rows per page; onMarketList compares the current page with the total
             // page count from the response to decide when load-more ends.
             marketPresenter.findRegionPager(getPageNo(), 10, getCityCode());
         }
    }

    @Override
    protected void initView() {
        marketPresenter.attachView(this);
        // createAdapter also assigns itemAdapter, so this call must come before the header, empty
        // view and listener setup below, which all use that field.
        initCommonRecyclerView(createAdapter(), null);
        // Keeps the header visible together with the empty view when the list has no rows.
        itemAdapter.setHeaderAndEmpty(true);
        itemAdapter.setEmptyView(R.layout.include_no_data, recyclerView);
        initHeader();
        initListener();
        tvTitle.setText(R.string.speed_loan);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLogin = SharedHelper.getBoolean(this,"is_login",false);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Load-more may have been switched off after the last page was reached, so a
                // refresh turns it back on before reloading from page 1.
                mRefreshLayout.setEnableLoadMore(true);
                getMarketList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; getMarketList and onMarketError undo this when the
                // request cannot be sent or fails.
                page++;
                getMarketList();
            }
        });

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketListBean.RecordsBean bean = (MarketListBean.RecordsBean) adapter.getItem(position);
                if (bean != null) {
                    productId = bean.getId();
                    if (NetworkUtils.isNetworkConnected()) {
                        if (isLogin) {
                            // A gather flag of 0 opens the area product screen with the row's id
                            // and name, 1 opens the row's product URL in a web view, and any other
                            // value does nothing.
                            if (bean.getIs_gather() == 0){
                                Intent intent = new Intent(mContext, AreaProductActivity.class);
                                intent.putExtra("product_id", bean.getId());
                                intent.putExtra("product_name", bean.getProduct_name());
                                startActivity(intent);
                            } else if (bean.getIs_gather() == 1){
                                startActivity2WebView(WebViewActivity.class,bean.getProduct_url(),bean.getId());
                            }

                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    } else {
                        Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    private String getUid() {
        return SharedHelper.getString(mContext, "user_id", "");
    }

    public void initHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.include_speed_header, recyclerView, false);
        itemAdapter.addHeaderView(view);
    }

    /**
     * Assigns the field as a side effect of returning the adapter, which initView depends on.
     */
    protected BaseQuickAdapter createAdapter() {
        return itemAdapter = new MarketAdapter(getApplicationContext(), marketList);
    }

    @Override
    @OnClick(R.id.title_relative_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_relative_back:
                finish();
                break;
        }
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public String getCityCode() {
        // Falls back to the fixed code "110100" when no city code has been stored.
        return SharedHelper.getString(this, "city_code", "110100");
    }

    /**
     * Page 1 replaces all rows and later pages append. Once the current page reaches the reported
     * page count, load-more is switched off; with 3 pages this happens after page 3 loads.
     * Spinners stop even when records is null.
     */
    @Override
    public void onMarketList(MarketListBean records) {
        dismissProgress();
        if (records != null) {
            if (page == 1) {
                itemAdapter.replaceData(records.getRecords());
            } else {
                itemAdapter.addData(records.getRecords());
            }
            if (page >= records.getPages()) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
        finishRefreshAndLoadMore();
    }

    @Override
    public void onMarketError(ApiException data) {
        dismissProgress();
        // Steps back a page advanced by load-more so the failed page is asked for again, never
        // going below 1.
        if (page > 1) page--;
        finishRefreshAndLoadMore();
    }

    @Override
    public void onUpdateUserInfoSuccess(UserInfoBean data) {
        // Unless is_real_name or is_zmf equals 2, the user goes to authentication. Otherwise the
        // real name and ID card number are saved and the product info screen opens for productId.
        // A null result does nothing.
        if (data != null) {
            if (data.getIs_real_name() != 2 && data.getIs_zmf() != 2) {
                Intent in = new Intent(mContext, AuthenticationActivity.class);
                in.putExtra("isZmf", 0);
                in.putExtra("title", "实名认证");
                startActivity(in);
            } else {
                SharedHelper.put(mContext, "name", data.getReal_name());
                SharedHelper.put(mContext, "IdCard", data.getIdcard());
                Intent intent1 = new Intent(mContext, ProductInfoActivity.class);
                intent1.putExtra("product_id", productId);
                intent1.putExtra("type", 0);
                startActivity(intent1);
            }
        }
    }


    @Override
    public void onUpdateUserInfoFailed(ApiException data) {
        // Shows the error message as a toast; a null exception is ignored.
        if (data != null) {
            Utils.showToast(this, data.getMessage());
        }
    }

    /**
     * Stops both indicators, since the caller does not track whether a refresh or a load-more was
     * running.
     */
    public void finishRefreshAndLoadMore() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after the base teardown so the presenter stops calling back into the finished
        // activity.
        marketPresenter.detachView();
    }
}
