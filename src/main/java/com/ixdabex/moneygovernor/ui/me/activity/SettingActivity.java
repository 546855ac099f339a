/*
 * Settings screen whose clicks all go through settingClicks: back closes it, and change password
 * and product introduction start other activities. Upgrade asks Bugly's Beta to check for a new
 * version, and sign-out resets stored preferences and cookies before closing. The screen needs
 * nothing injected, so inject is empty.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.tencent.bugly.beta.Beta;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle();
    }

    private void setTitle() {
        title_mid_tv.setText(R.string.setting);
    }

    @OnClick({R.id.setting_updatePassword, R.id.setting_btn_update, R.id.setting_product_introduction, R.id.title_relative_back, R.id.setting_btn_outSignIn})
    void settingClicks(View v) {
        switch (v.getId()) {
            case R.id.title_relative_back://返回
                finish();
                break;
            case R.id.setting_updatePassword://修改密码
                startActivity(new Intent(this,UpdatePasswordActivity.class));
                break;
            case R.id.setting_btn_update://版本升级
                // The check and any upgrade prompt are handled by the Bugly library.
                Beta.checkUpgrade();
                break;
            // Sign-out wipes all stored preferences and then writes back the three flags. The order
            // matters, because clear() after them would erase them too.
            case R.id.setting_btn_outSignIn://清空
                SharedHelper.clear(this);
                SharedHelper.setInt(this,"show_Index",2);
                SharedHelper.setBoolean(this, "IS_FIRST_INSTALL", true);
                SharedHelper.setBoolean(this, "isV3", true);
                // WebView cookies are removed as well, so pages opened later in a WebView start
                // without the cookies stored before sign-out.
                CookieManager.getInstance().removeAllCookie();
                finish();
                break;
            case R.id.setting_product_introduction://产品介绍
                Intent introduction = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", "http://app.example/dkw/help/index.html");
                // The bundle carries the page address under webUrl and the flag url_on set to 2,
                // both read by WebViewActivity.
                bundle.putInt("url_on", 2);
                introduction.putExtras(bundle);
                startActivity(introduction);
                break;
        }
    }

    /**
     * No fields are injected, so the component goes unused.
     */
    @Override
    public void inject(ActivityComponent activityComponent) {

    }
}
