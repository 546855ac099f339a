/*
 * Hosts a child web-view fragment under a title image and loads the article list page into it on
 * every resume. Taps on links inside the page are not followed in place; each one opens in
 * WebViewActivity instead. The child is committed in initData and read back in onResume, which
 * relies on its WebView existing by then.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseFragment;
import com.ixdabex.moneygovernor.ui.WebViewActivity;

import quickcore.webview.WebViewFragment;

public class HotFragment extends BaseFragment {
    @BindView(R.id.im_hot_title)
    ImageView im_hot_title;
    WebView webView;
    private WebViewFragment webViewFragment;

    /**
     * Empty because nothing in this fragment is injected.
     */
    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.hot_fragment, container, false);
    }

    @Override
    protected void initData() {
        im_hot_title.setImageResource(R.mipmap.icon_hot_title);
        initWebView();

    }

    private void initWebView() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        webViewFragment = WebViewFragment.newInstance();
        // replace rather than add, so the container holds only this one child.
        ft.replace(R.id.web_view, webViewFragment);
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read from the child fragment on each resume, since the child creates its WebView after
        // this transaction runs and the view may have been recreated.
        webView=webViewFragment.getWebView();
        webView.loadUrl("http://mg.loanwallet.example/portal/article/list.html?pageNumber=10&pageSize=10");
        // The client is attached again on every resume, together with the fresh load.
        setWebViewClient();
    }

    private void setWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                startActivity2WebView(WebViewActivity.class, url, 0);
                // Returning true stops the WebView from loading the url itself, so the list page
                // stays put while the link opens in a separate activity.
                return true;
            }
        });
    }
}
