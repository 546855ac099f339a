/*
 * Shows search results and a list of suggested products in two list views, both filled by the
 * injected presenter through the View callbacks. initData sets up the adapters, attaches the
 * presenter, requests results for the "name" argument and suggested products for the stored city
 * code, and search re-queries with a new key. A tap in either list first checks the network and
 * then the login flag, which onResume refreshes. It then opens a web view, opens product details,
 * or starts a user-info lookup through the presenter, whose success callback uses the saved
 * productId. Taps in the results list also store the product name in the local hot-search table.
 */
package com.ixdabex.moneygovernor.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.HotSearchBean;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.presenter.SearchResultPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity;
import com.ixdabex.moneygovernor.ui.product.activity.ProductDetailsActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ProductInfoActivity;
import com.ixdabex.moneygovernor.ui.search.SearchResultContract;
import com.ixdabex.moneygovernor.ui.search.adapter.SearchAdapter;
import com.ixdabex.moneygovernor.utils.GreenDaoHelper;
import com.ixdabex.moneygovernor.utils.NetworkUtils;
import com.ixdabex.moneygovernor.utils.SharedHelper;

import db.HotSearchBeanDao;

import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchResultFragment extends BaseFragment implements SearchResultContract.View, HasDaggerInject<ActivityComponent> {
    @BindView(R.id.lv_search_result)
    ListView resultLv;
    @BindView(R.id.lv_interest)
    ListView interestLv;
    @BindView(R.id.rl_search_no_result)
    RelativeLayout searchFailure;
    @Inject
    SearchResultPresenter presenter;
    /**
     * Both lists use the same adapter class, so the shared click listener tells them apart by
     * comparing parent.getAdapter() with this instance.
     */
    private SearchAdapter searchResultAdapter;
    private SearchAdapter interestAdapter;
    /**
     * Re-read from shared preferences in each onResume, so coming back from LoginActivity updates
     * it before the next tap.
     */
    private boolean isLogin = false;
    /**
     * Id of the last tapped record, kept because the user-info lookup answers asynchronously in
     * onUpdateUserInfoSuccess, which opens ProductInfoActivity for this id.
     */
    private long productId = 0L;
    /**
     * Fetched lazily on the first insert and reused afterwards.
     */
    private HotSearchBeanDao dao;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    /**
     * Both adapters start with no data. The empty view makes searchFailure appear whenever the
     * result adapter reports no items.
     */
    public void initView() {
        searchResultAdapter = new SearchAdapter(getActivity(), null);
        interestAdapter = new SearchAdapter(getActivity(), null);
        resultLv.setEmptyView(searchFailure);
        resultLv.setAdapter(searchResultAdapter);
        interestLv.setAdapter(interestAdapter);
        resultLv.setOnItemClickListener(onItemClickListener);
        interestLv.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        isLogin = SharedHelper.getBoolean(mContext,"is_login",false) ;
    }

    @Override
    public void initData() {
        // Must run before the presenter requests, because the callbacks refresh adapters created
        // here.
        initView();
        presenter.attachView(this);
        // The fragment must be created with an arguments Bundle; a null Bundle throws
        // NullPointerException at getString.
        Bundle bundle = getArguments();
        presenter.getSearchResult(bundle.getString("name"));
        presenter.getInterestProduct(getCityCode());
    }

    public void search(String key) {
        presenter.getSearchResult(key);
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Without a connection the tap only shows a toast, and no record is read or stored.
            if (!NetworkUtils.isNetworkConnected()) {
                Toast.makeText(mContext, R.string.no_network, Toast.LENGTH_SHORT).show();
            } else {
                // Items of both adapters are cast to MarketListBean.RecordsBean.
                MarketListBean.RecordsBean recordsBean = (MarketListBean.RecordsBean) parent.getItemAtPosition(position) ;
                if (null != recordsBean) {
                    // Only taps in the results list are recorded as hot searches, not taps in the
                    // suggested list.
                    if (parent.getAdapter() == searchResultAdapter) {
                        //添加产品名称到数据库
                        HotSearchBean hotSearchBean = new HotSearchBean();
                        hotSearchBean.setProduct_name(recordsBean.getProduct_name());
                        insert(hotSearchBean);
                    }
                    // Saved before the login check, so it is set even when the tap ends at
                    // LoginActivity.
                    productId = recordsBean.getId();
                    // A user who is not logged in always goes to LoginActivity, whatever the
                    // record's flags.
                    if(isLogin){
                        // is_gather 0 stays in the app, 1 opens WebViewActivity with the product
                        // URL and id, and any other value does nothing.
                        if (recordsBean.getIs_gather() == 0) {
                            // Any is_full other than 1 asks the presenter for the user's archive
                            // info; the answer arrives in onUpdateUserInfoSuccess.
                            if(recordsBean.getIs_full() != 1){
                                //认证
                                presenter.findAppUserArchivesInfo(getUid());

                            }else {
                                // 不需认证
                                if (!TextUtils.isEmpty(recordsBean.getCityCode())) {
                                    // The two intents differ only in "scene": 1 when the record
                                    // has a non-empty city code, 0 otherwise.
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
                        }else if (recordsBean.getIs_gather() == 1) {
                            startActivity2WebView(WebViewActivity.class, recordsBean.getProduct_url(), recordsBean.getId());
                        }
                    }else {
                        startActivity(new Intent(
                                mContext,
                                LoginActivity.class
                        ));
                    }

                }
            }
        }
    };

    @Override
    public void showToastMsg(String msg) {

    }

    /**
     * Queries rows with the same product name and inserts only when none exist, so tapping one
     * product twice leaves a single row.
     */
    public void insert(HotSearchBean hotSearchBean) {
        if(dao == null){
            dao = GreenDaoHelper.getHotSearchBeanDao();
        }
        QueryBuilder<HotSearchBean> queryBuilder = dao.queryBuilder();
        List<HotSearchBean> list = queryBuilder.where(HotSearchBeanDao.Properties.Product_name.eq(hotSearchBean.getProduct_name())).list();
        if (list == null || list.size() == 0) {
            dao.insertOrReplace(hotSearchBean);
        }
    }

    @Override
    public String getCityCode() {
        // Falls back to a fixed code when no "city_code" has been stored.
        return SharedHelper.getString(getActivity(),"city_code","110100") ;
    }

    @Override
    public void showSearchResult(List<MarketListBean.RecordsBean> list) {
        searchResultAdapter.refresh(list);
    }

    @Override
    public void showInterestProduct(List<MarketListBean.RecordsBean> list) {
        interestAdapter.refresh(list);
    }

    @Override
    public void searchFailure(String msg) {
        // Clears only the results list, so its empty view appears; the suggested list keeps its
        // data.
        searchResultAdapter.refresh(null);
    }

    @Override
    public void onUpdateUserInfoSuccess(UserInfoBean data) {
        if (data != null) {
            // ProductInfoActivity opens only when is_real_name or is_zmf equals 2. For example,
            // is_real_name 2 with is_zmf 0 goes there, while 1 and 0 open AuthenticationActivity.
            // Null data does nothing.
            if (data.getIs_real_name() != 2 && data.getIs_zmf() != 2) {
                Intent in = new Intent(mContext, AuthenticationActivity.class);
                in.putExtra("isZmf", 0);
                in.putExtra("title", "实名认证");
                startActivity(in);
            } else {
                // Name and id number are saved to shared preferences before ProductInfoActivity
                // starts.
                SharedHelper.put(mContext,"name",data.getReal_name());
                SharedHelper.put(mContext,"IdCard",data.getIdcard());
                Intent intent1 = new Intent(mContext, ProductInfoActivity.class);
                intent1.putExtra("product_id", productId);
                intent1.putExtra("type", 0);
                startActivity(intent1);
            }
        }
    }

    @Override
    public void onUpdateUserInfoFailed() {

    }

    private String getUid() {
        // Returns an empty string when no user id is stored.
        return SharedHelper.getString(mContext,"user_id","");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attachView call in initData.
        presenter.detachView();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }
}
