/*
 * Hosts a child WebViewFragment and shows a web page whose address is fetched through the injected
 * StrategyPresenter. initData installs the child and the pull-to-refresh listener, lazyLoad
 * attaches the fragment to the presenter, and onVisible fetches unless a page has loaded since the
 * last onResume. The presenter answers through onResult or onError. onResult sets cookies, loads
 * the URL and installs a WebViewClient that keeps clicked links out of this WebView.
 */
package com.ixdabex.moneygovernor.ui.creditcard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.HomeBean;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.presenter.StrategyPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.host.StrategyContract;
import com.ixdabex.moneygovernor.ui.host.fragment.CreditCardFragment;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

import quickcore.webview.WebViewFragment;

/**
 * 还款
 */
public class RePayFragment extends BaseFragment implements StrategyContract.View {

    /**
     * Filled by RePayFragment_MembersInjector through inject(ActivityComponent), and must be set
     * before initData, lazyLoad or onVisible dereference it.
     */
    @Inject
    StrategyPresenter presenter;

    /**
     * Assigned by RePayFragment_ViewBinding from the inflated layout and nulled again on unbind.
     */
    @BindView(R.id.refreshLayouts)
    RefreshLayout mRefreshLayout;
    private WebViewFragment webViewFragment;
    /**
     * Taken once from webViewFragment in onResume and null until then, while onResult dereferences
     * it.
     */
    WebView webView;
    private String userId = null;
    /**
     * Gate for onVisible: true once a non-empty URL has gone to loadUrl, reset by every onResume.
     */
    private boolean isPageLoaded = false;
    /**
     * Last value of getHome_url, stored even when it is empty or null.
     */
    String webUrl = null;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_strategy, container, false);
    }

    @Override
    protected void initData() {
        initWebView();
        userId = SharedHelper.getString(getActivity(), "user_id", "");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh fetches unconditionally, and both onResult and onError stop the
                // indicator.
                presenter.findHomeAvigation();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        presenter.attachView(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (!isPageLoaded) {
            // Closed again by dismissProgress in onResult or onError.
            showProgressDialog();
            presenter.findHomeAvigation();
        }

    }

    private void initWebView() {
        // commit is asynchronous, and the child's WebView is only read later, in onResume.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        webViewFragment = WebViewFragment.newInstance();
        ft.replace(R.id.web_view, webViewFragment);
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView == null) {
            webView = webViewFragment.getWebView();
        }
        // Cleared on every resume, so the next onVisible shows progress and fetches again.
        isPageLoaded = false;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in lazyLoad.
        presenter.detachView();
    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    public void onResult(HomeBean data) {
        dismissProgress();
        finishRefreshAndLoadMore();
        // With null data or an empty home_url, nothing loads and isPageLoaded stays false, so the next
        // onVisible fetches again. Progress and refresh are ended either way.
        if (data != null) {
            webUrl = data.getHome_url();
            if (!TextUtils.isEmpty(webUrl)) {
                // Gets the URL plus the stored user_id and phone, each defaulting to an empty
                // string, and runs ahead of loadUrl.
                Utils.onLoginSetCookie(webUrl, SharedHelper.getString(getActivity(), "user_id", ""), SharedHelper.getString(getActivity(), "phone", ""));
                webView.loadUrl(webUrl);
                // A new client replaces the previous one on every successful result.
                setWebViewClient();
                isPageLoaded = true;
            }
        }

    }

    @Override
    public void onError() {
        dismissProgress();
        finishRefreshAndLoadMore();
    }

    private void setWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links are handled by the app instead of loading inside this WebView
                if (url.contains("http://mg.host.example/catchurl/tobankcard.html")) {
                    // contains matches the fixed link anywhere in url, so a query string appended
                    // to it still matches. The parent must be a CreditCardFragment or this cast
                    // throws ClassCastException.
                    CreditCardFragment parentFragment = (CreditCardFragment) RePayFragment.this.getParentFragment();
                    parentFragment.switchFragment(CreditCardFragment.FRAGMENT_TYPE_ONE);
                } else {
                    // Any other URL is passed to WebViewActivity under the extra key webUrl.
                    Intent intent = new Intent(RePayFragment.this.getActivity(), WebViewActivity.class);
                    Bundle bundle = new Bundle();//该类用于保存数据
                    bundle.putString("webUrl", url);
                    intent.putExtras(bundle);
                    RePayFragment.this.startActivity(intent);
                }
                // true in both branches, so this WebView never loads the clicked URL itself.
                return true;
            }
        });
    }

    /**
     * Ends both the refresh and load-more states, on success and failure alike.
     */
    public void finishRefreshAndLoadMore(){
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
