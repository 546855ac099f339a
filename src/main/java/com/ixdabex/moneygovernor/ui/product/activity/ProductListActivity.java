/*
 * Shows one category's products as a paged list and sends a tapped product on to the next screen.
 * initData asks the injected presenter for the current page, 20 items at a time, for the category
 * id from the intent and the stored city code. The outcome comes back through onListResult or
 * onFail, which append to or replace mData and adjust the page counter. Pull-to-refresh and
 * load-more share this request path and differ only in the isRefresh flag and the page value set
 * before it. A tap either opens a detail or web screen directly, or first requests the user's
 * profile, which is answered in onUpdateUserInfoSuccess.
 */
package com.ixdabex.moneygovernor.ui.product.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixdabex.moneygovernor.presenter.ProductListPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.host.adapter.MarketAdapter;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity;
import com.ixdabex.moneygovernor.ui.product.contract.ProductListContract;
import com.ixdabex.moneygovernor.ui.project.activity.ProductInfoActivity;
import com.ixdabex.moneygovernor.utils.NetworkUtils;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.util.ApiException;

public class ProductListActivity extends BaseActivity implements ProductListContract.View,
        HasDaggerInject<ActivityComponent> {
    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Inject
    ProductListPresenter listPresenter;
    MarketAdapter itemAdapter;
    /**
     * Set only by the refresh listener. It tells the next result to replace mData rather than
     * append to it, and tells onFail to restore the earlier page.
     */
    private boolean isRefresh = false;
    /**
     * True while more pages remain, taken from the last result. For example, page 2 of 5 gives
     * true and page 5 of 5 gives false, after which load-more only stops its spinner.
     */
    private boolean isLoadMore = false;
    /**
     * Backing list shared with the adapter, so it is changed in place and never reassigned.
     */
    private List<MarketListBean.RecordsBean> mData = new ArrayList<>();
    /**
     * 1-based page number sent to the presenter through getPageNo.
     */
    private int page = 1;
    // Page shown before a refresh started, restored when that refresh fails.
    private int pageBeforeRefresh = 1;
    /**
     * Saved from the last tapped product, so onUpdateUserInfoSuccess, which runs later, knows
     * which product to open.
     */
    private long productId = 0;
    /**
     * Reread on every resume, so returning from LoginActivity picks up the new state.
     */
    private boolean isLogin = false;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initData() {
        // The page size is fixed at 20; the page number comes from the page field through
        // getPageNo.
        listPresenter.getProuctCategpryPage(getId(), getPageNo(),20, getCityCode());
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("name"));
        // Attached before any request is made, since initData calls the presenter; it is detached
        // in onDestroy.
        listPresenter.attachView(this);
        // createAdapter assigns itemAdapter here, and initListener dereferences it, so the
        // listener setup depends on this having run.
        initCommonRecyclerView(createAdapter(), null);
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLogin = SharedHelper.getBoolean(mContext, "is_login", false);
    }

    protected BaseQuickAdapter createAdapter() {
        itemAdapter = new MarketAdapter(ProductListActivity.this, mData);
        return itemAdapter;
    }

    @Override
    protected void initListener() {
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isNetworkConnected()) {
                    Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
                } else {
                    // position indexes mData directly, so mData must stay in step with what the
                    // adapter shows.
                    MarketListBean.RecordsBean recordsBean = mData.get(position);
                    productId = recordsBean.getId();
                    if (isLogin) {
                        // An is_gather of 0 stays inside the app, 1 opens product_url in a web
                        // view, and any other value does nothing.
                        if (recordsBean.getIs_gather() == 0) {
                            // Unless is_full is 1, the profile is fetched first and the next
                            // screen is chosen in onUpdateUserInfoSuccess.
                            if (recordsBean.getIs_full() != 1) {
                                listPresenter.findAppUserArchivesInfo(getUid());
                            } else {
                                // Both branches open the detail screen with type 0; scene is 1
                                // when the product has a city code and 0 when that code is empty
                                // or null.
                                if (!TextUtils.isEmpty(recordsBean.getCityCode())) {
                                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                                    intent.putExtra("id", recordsBean.getId());
                                    intent.putExtra("type", 0);
                                    intent.putExtra("scene", 1);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                                    intent.putExtra("id", recordsBean.getId());
                                    intent.putExtra("type", 0);
                                    intent.putExtra("scene", 0);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            if (recordsBean.getIs_gather() == 1) {
                                startActivity2WebView(WebViewActivity.class, recordsBean.getProduct_url(), recordsBean.getId());
                            }
                        }

                    } else {
                        // A logged-out user is sent to log in and must tap the product again
                        // afterwards.
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }

            }
        });

        //刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                // Saved so a failed refresh can go back to it: at page 3, a refresh sets page to
                // 1, and onFail puts back 3.
                pageBeforeRefresh = page;
                page = 1;
                initData();

            }
        });
        //加载监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A false isLoadMore means the last result was the final page, so no request is
                // sent.
                if (isLoadMore) {
                    // Incremented before the request is sent; onFail undoes this if the request
                    // fails.
                    page++;
                    initData();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });


    }


    @OnClick({R.id.title_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }

    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }


    @Override
    public String getCityCode() {
        // A fixed default city code is used when none has been stored.
        return SharedHelper.getString(this, "city_code", "110100");
    }

    @Override
    public long getId() {
        // Category id from the launching intent, or 0 if absent.
        return getIntent().getLongExtra("id", 0);
    }

    private String getUid(){
        // Empty string when no user id has been stored.
        return SharedHelper.getString(mContext,"user_id","");
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public void onListResult(MarketListBean records) {
        if (records != null) {
            // Sets the next load-more: more pages exist only while the page just loaded is below
            // the total page count.
            if (page < records.getPages()) {
                isLoadMore = true;
            } else {
                isLoadMore = false;
            }
            // Clearing happens only on the first result after a refresh, so a refresh replaces the
            // list instead of appending page 1 again.
            if (isRefresh) {
                isRefresh = false;
                mData.clear();
                itemAdapter.notifyDataSetChanged();
            }
            if (records.getRecords().size() > 0) {
                mData.addAll(records.getRecords());
                itemAdapter.notifyDataSetChanged();
            } else {
                // An empty page installs the no-data layout instead of adding rows.
                itemAdapter.setEmptyView(R.layout.include_no_data, (ViewGroup) recyclerView.getParent());
            }
            stopRefreshAndLoad();

        }
    }

    /**
     * Finishes both indicators, since the callers do not track which one started the request.
     */
    public void stopRefreshAndLoad() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onFail(ApiException exception) {
        stopRefreshAndLoad();
        // Undoes the page change made before the failed request. A refresh restores the saved
        // page, and a load-more steps back one, never below 1.
        if (isRefresh) {
            isRefresh = false;
            page = pageBeforeRefresh;
        } else if (page > 1) {
            page--;
        }
        // The no-data layout is installed on every failure.
        itemAdapter.setEmptyView(R.layout.include_no_data, (ViewGroup) recyclerView.getParent());
    }

    @Override
    public void onUpdateUserInfoSuccess(UserInfoBean data) {
        if (data!=null){
            // Either status being 2 is enough to go on. The real name and id number are cached in
            // SharedHelper, and the product saved at tap time is opened.
            if (data.getIs_real_name()==2||data.getIs_zmf()==2){
                SharedHelper.put(mContext,"name",data.getReal_name());
                SharedHelper.put(mContext,"IdCard",data.getIdcard());
                Intent intent1 = new Intent(mContext, ProductInfoActivity.class);
                intent1.putExtra("product_id", productId);
                intent1.putExtra("type", 0);
                startActivity(intent1);
            }else {
                //实名认证和芝麻未完善
                Intent in = new Intent(mContext, AuthenticationActivity.class);
                // isZmf 0 and the title are the only extras the authentication screen receives
                // here.
                in.putExtra("isZmf",0);
                in.putExtra("title","实名认证");
                startActivity(in);
            }
        }
    }

    @Override
    public void onUpdateUserInfoFailed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy, so the presenter stops holding this activity.
        listPresenter.detachView();
    }
}
