/*
 * Hosts a WebViewFragment that loads a URL passed in the intent extras, under a title bar that
 * follows the page title and a menu popup offering refresh or open in the system browser. initData
 * reads the extras and installs the fragment, and onResume takes the fragment's WebView and loads
 * the URL once. The fragment reports titles, intercepted URLs and load progress back here, and at
 * full progress one browsing-history record goes out through the presenter. Back handling walks
 * the WebView history, and pages opened with from "advertising" leave through toNextActivity.
 */
package com.ixdabex.moneygovernor.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.MarketPopupBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.ui.host.adapter.PopupAdapter;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanMainActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanWalletLoginActivity;
import com.ixdabex.moneygovernor.ui.product.contract.WebContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import quickcore.webview.WebViewFragment;
import quickcore.webview.WebViewListener;

/**
 * web页面
 */

public class WebViewActivity extends BaseActivity implements DownloadListener, WebViewListener.InterceptListener,
        WebViewListener.ProgressListener, WebContract.ProductView {
    private WebViewFragment webViewFragment;
    private String webUrl;
    private Bundle bundle;
    /**
     * Null until onResume fetches it from the fragment, and set back to null in onDestroy.
     */
    private WebView webView;
    @BindView(R.id.ll_control_errors)
    LinearLayout ll_control_errors;
    @BindView(R.id.title_backs)
    ImageView title_backs;
    //如果打开外部浏览器，标识
    private boolean isOpen;
    //区别网页和app(0为本地app)
    private int url_on = 0;
    private ListView popuLv;
    PopupAdapter popupAdapter;

    /**
     * Shared with popupAdapter; the item with id 0 means refresh and any other id means open in
     * the browser.
     */
    private List<MarketPopupBean> popData = new ArrayList<>();
    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;
    @BindView(R.id.title_relative_menu)
    RelativeLayout rlMenu;  //菜单按钮容器
    @BindView(R.id.title_img_menu)
    ImageView imMenu;    //菜单按钮
    private PopupWindow popupWindow;
    private Intent intent;
    //判断是否是芝麻信用web页面
    private boolean isZmfAuth = false;
    private boolean isCheck = false;

    //判断是否已经存储记录
    private boolean isWriteRecord = true;

    @BindView(R.id.pb_loading)
    ProgressBar progressBar;

    @Inject
    WebPresenter presenter;
    String userId;
    /**
     * Stays 0 unless the extras give a positive id, and 0 keeps history recording off in
     * onProgressChanged.
     */
    Long productId = 0L;
    private String from;//用于判断是否是广告组件跳转过来

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        // Attached first so presenter callbacks triggered by page progress can reach this view.
        presenter.attachView(this);
        title_backs.setVisibility(View.VISIBLE);
        intent = getIntent();
        // An empty value means no logged-in user, which blocks history recording and picks the
        // login screen in toNextActivity.
        userId = SharedHelper.getString(this, "user_id", "");
        isZmfAuth = intent.getBooleanExtra("isZmAuth", false);
        bundle = intent.getExtras();
        if (bundle != null) {
            webUrl = bundle.getString("webUrl");
            url_on = bundle.getInt("url_on");
            // getLong gives 0 when the extra is missing.
            productId = bundle.getLong("product_id");
            from = getIntent().getStringExtra("from");
            isCheck = bundle.getBoolean("isCheck");
        }
        // Keeps the keyboard hidden on entry and resizes the layout when it opens, so page inputs
        // stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        webViewFragment = WebViewFragment.newInstance();
        /**
         * 监听标题回调
         */
        webViewFragment.setTitleListener(new WebViewListener.TitleListener() {
            @Override
            public void onLoadTitle(String title) {
                // A title containing the Chinese "page cannot be opened" text is treated as a load
                // error: the error panel shows, the WebView hides and the title reads "no data".
                if (title.contains("网页无法打开")) {
                    title_mid_tv.setText("暂无数据");
                    ll_control_errors.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                } else {
                    ll_control_errors.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    // An empty title falls back to a fixed app title.
                    title_mid_tv.setText(TextUtils.isEmpty(title) ? "借款助手" : title);
                }
            }
        });
        webViewFragment.setInterceptListener(this);
        webViewFragment.setProgressListener(this);
        ft.replace(R.id.web_view, webViewFragment);
        // The commit runs later, so the fragment's WebView isn't ready here; onResume fetches it
        // instead.
        ft.commit();
        rlMenu.setVisibility(View.VISIBLE);
        // On the auth page the back arrow hides and the menu icon changes, and a menu tap then
        // just closes the page.
        if (isZmfAuth) {    //如果是芝麻分授权的web页面
            title_backs.setVisibility(View.GONE);
            imMenu.setImageResource(R.mipmap.btn_tz_off);
        } else {
            imMenu.setImageResource(R.mipmap.btn_more);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on each resume, by which time the fragment transaction has run.
        webView = webViewFragment.getWebView();
        // isOpen stays true after the first load, so returning from the external browser or a
        // download doesn't reload the page.
        if (!TextUtils.isEmpty(webUrl) && !isOpen) {
            webView.loadUrl(webUrl);
            isOpen = true;
        }
    }

    /**
     * Splits a cookie string such as "a=1; b=2" into {a=1, b=2}; a piece without exactly one '='
     * (for example "t=x=y" or "flag") is dropped.
     */
    private Map<String, String> onDeserialize(String cookie) {
        String[] temp = cookie.split("; ");
        Map<String, String> map = new HashMap<>();
        for (String s : temp) {
            String[] tt = s.split("=");
            if (tt.length == 2) {
                map.put(tt[0], tt[1]);
            }
        }
        return map;
    }

    @Override
    protected void initView() {
        // initPop creates popupAdapter, which initMenuData then notifies, so this order is
        // required.
        initPop();
        initMenuData();
    }

    /**
     * The ids matter, because the item click treats id 0 as refresh and anything else as open in
     * the browser.
     */
    private void initMenuData() {
        MarketPopupBean popupBean = new MarketPopupBean();
        popupBean.setId(0L);
        popupBean.setScreen_name("刷新");

        MarketPopupBean popupBean2 = new MarketPopupBean();
        popupBean2.setId(1L);
        popupBean2.setScreen_name("用浏览器打开");

        popData.add(popupBean);
        popData.add(popupBean2);

        popupAdapter.notifyDataSetChanged();


    }

    @OnClick({R.id.title_relative_back, R.id.title_backs, R.id.title_relative_menu})
    void webviewOnClickS(View view) {
        switch (view.getId()) {
            case R.id.title_relative_back:
                // For advertising entries the next screen starts, and the history walk or finish
                // below still runs afterward.
                if (from != null && from.equals("advertising")) {
                    toNextActivity();
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            // This arrow skips the WebView history and leaves the page directly.
            case R.id.title_backs:
                if (from != null && from.equals("advertising")) {
                    toNextActivity();
                } else {
                    finish();
                }
                break;
            case R.id.title_relative_menu:
                if (isZmfAuth) {
                    finish();
                } else {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        // Dims the activity to half opacity; the popup's dismiss listener restores
                        // full opacity.
                        Utils.backgroundAlpha(WebViewActivity.this, 0.5f);//0.0-1.0
                        popupWindow.showAsDropDown(rlMenu, 0, -15);
                    }
                }
                break;
        }
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For advertising entries every key, not only back, goes to toNextActivity and is
        // consumed.
        boolean ret = true;
        if (from != null && from.equals("advertising")) {
            toNextActivity();
        } else {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack();
            } else {
                ret = super.onKeyDown(keyCode, event);
            }
        }
        return ret;
    }

    private void toNextActivity() {
        // isCheck comes from the splash (review mode): the exit then goes to the loan wallet.
        if (isCheck == true) {
            // A logged-in user goes to the loan main screen and this page stays open; otherwise
            // the login screen opens and this page finishes.
            if (!TextUtils.isEmpty(userId)) {
                startActivity(new Intent(WebViewActivity.this, LoanMainActivity.class));
            } else {
                final Intent intent = new Intent(WebViewActivity.this, LoanWalletLoginActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            // Overwrites the intent field that initData took from getIntent().
            this.intent = new Intent(WebViewActivity.this, MainActivity.class);
            startActivity(this.intent);
            finish();
        }

    }

    /**
     * 初始化popWindow
     */
    private void initPop() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.popup_listview, null);
        // The adapter shares the popData list, so items added in initMenuData show up after
        // notifyDataSetChanged.
        popupAdapter = new PopupAdapter(this, popData);
        popuLv = (ListView) view.findViewById(R.id.popuLv);
        popuLv.setAdapter(popupAdapter);
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(view, Utils.dip2px(this, 150),
                Utils.dip2px(this, 180), true);
        popupWindow.setContentView(view);
        // A non-null background lets outside touches dismiss the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        popuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // With no URL a "try again later" toast shows and the popup stays open.
                if (TextUtils.isEmpty(webUrl)) {
                    Utils.showToast(WebViewActivity.this, "请稍后再试");
                } else {
                    if (popData.get(position).getId() == 0L) {//刷新页面
                        webView.loadUrl(webUrl);
                    } else if (!webUrl.startsWith("file:///")) {    //用系统浏览器打开
                        Intent action = new Intent();
                        action.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(webUrl);
                        action.setData(content_url);
                        startActivity(action);
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        //恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(WebViewActivity.this, 1f);
            }
        });
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        /**
         * 下载内容
         */
        Uri uri = Uri.parse(url);
        // The download URL goes to whatever app handles ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        // Prevents onResume from reloading the page when the user comes back.
        isOpen = true;

    }

    @Override
    public void onBackPressed() {
        // Walks the WebView history like the title back button, without the advertising check.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Clears the clients and loads a blank page before destroying, so no page callbacks
            // reach the finished activity.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void interceptUrl(String url) {
        /**
         * 拦截url
         */
        String url1 = "http://mg.lender.example/app/catchurl/tobankcard.html";
        // Matching uses contains, so the URL still matches with query strings or fragments
        // appended.
        if (url.contains(url1)) {
            /**
             * url匹配
             */
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // MainActivity reads the "index" extra, here set to 2.
            intent.putExtra("index", 2);
            startActivity(intent);
        } else if (url.contains("http://mg.lender.example/app/catchurl/toproductdetails.html")) {
            // The product details URL returns RESULT_OK to the caller and closes this page.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Example: productId 12, userId "u1" and progress 100 send insertBrowsingHistory("u1", 12,
        // 1) plus an analytics event, and the flag then drops so later loads that reach 100 don't
        // record again.
        if (isWriteRecord
                && productId > 0
                && !TextUtils.isEmpty(userId)
                && newProgress == 100) {
            presenter.insertBrowsingHistory(userId, productId, 1);
            MobclickAgent.onEvent(this, "inLoan");
            isWriteRecord = false;
        }


        // The bar hides at 100 and otherwise shows the current percentage.
        if (newProgress == 100)
            progressBar.setVisibility(View.INVISIBLE);
        else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }
}
