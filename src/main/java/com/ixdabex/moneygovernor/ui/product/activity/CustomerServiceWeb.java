/*
 * Hosts a web page in a WebViewFragment, loading the URL passed in the intent extras and copying
 * the page title into the toolbar. The toolbar's menu button opens the phone dialer with a number
 * that also comes from the extras. onCreate runs initView, which reads the phone number, before
 * initData, which reads the URL and adds the fragment. onResume then loads the URL once the
 * fragment's WebView is available. The dial button first goes through a permission request.
 */
package com.ixdabex.moneygovernor.ui.product.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.utils.StatusBarUtil;
import com.ixdabex.moneygovernor.utils.permissions.PermissionSupport;
import com.ixdabex.moneygovernor.utils.permissions.PermissionsContract;

import quickcore.webview.WebViewFragment;
import quickcore.webview.WebViewListener;

public class CustomerServiceWeb extends PermissionSupport {


    @BindView(R.id.title_img_menu)
    ImageView imMenu;
    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;

    @BindView(R.id.title_relative_menu)
    RelativeLayout rlMenu;

    private WebViewFragment webViewFragment;
    private String webUrl;
    private WebView webView;
    /**
     * Set after the first load so later resumes, such as returning from the dialer, do not reload
     * the page.
     */
    private boolean isOpen;
    private Intent intent;
    private Bundle bundle;
    private int url_on =0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        initView();
        initData();
    }

    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            webUrl = bundle.getString("webUrl");
            url_on = bundle.getInt("url_on");
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        webViewFragment = WebViewFragment.newInstance();
        // A null title falls back to a fixed customer-service label. A title containing a specific
        // questionnaire marker is replaced by a fixed feedback label, and any other title is shown
        // as it is.
        webViewFragment.setTitleListener(new WebViewListener.TitleListener() {
            @Override
            public void onLoadTitle(String title) {
                if(title != null){
                    if(title.contains("腾讯问卷")){
                        title_mid_tv.setText("登录问题反馈");
                    }else{
                        title_mid_tv.setText(title);
                    }
                }else {
                    title_mid_tv.setText("咨询客服");
                }
            }
        });
        // The commit runs asynchronously, so the fragment's WebView is looked up later in onResume
        // rather than here.
        ft.replace(R.id.web_view, webViewFragment);
        ft.commit();
    }

    protected void initView() {
        rlMenu.setVisibility(View.VISIBLE);
        imMenu.setImageResource(R.mipmap.ic_call_phone);
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched from the fragment once, then kept in webView.
        if(webView == null){
            webView = webViewFragment.getWebView();
        }
        // Skips loading when no URL was supplied, and after the first load.
        if(!TextUtils.isEmpty(webUrl) && !isOpen){
            webView.loadUrl(webUrl);
            isOpen=true;
        }
    }

    @OnClick({R.id.title_relative_menu, R.id.title_relative_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_relative_menu:
                togetPermission();
                break;
            case R.id.title_relative_back:
                finish();
                break;
        }
    }
    private String phone;
    PermissionsContract.PermissionListener listener =new PermissionsContract.PermissionListener() {
        @Override
        public void onPermissionsGranted(int requestCode) {
            callPhone();
        }

        @Override
        public void onPermissionsDenied(int requestCode) {
            callPhone();
        }
    };
    private void togetPermission() {
        String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        // Request code 1. Grant and denial both lead to callPhone, since dialing needs no permission.
        doRequestPermissions(perms,1,listener);
    }
    private void callPhone(){
        if(!TextUtils.isEmpty(phone)){
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call. An empty or missing number does nothing.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
