package com.ixdabex.moneygovernor.ui.host.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.HomeBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.MainPresenter;
import com.ixdabex.moneygovernor.ui.host.MainContract;
import com.ixdabex.moneygovernor.ui.host.fragment.CreditCardFragment;
import com.ixdabex.moneygovernor.ui.host.fragment.HomeFragment;
import com.ixdabex.moneygovernor.ui.host.fragment.MarketFragment;
import com.ixdabex.moneygovernor.ui.host.fragment.MyFragment;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.melrenor.quickcore.util.ApiException;

/**
 * Host of the four tabs: 0 home, 1 market, 2 credit card, 3 mine. All four are added at start and
 * switched with hide/show, so each keeps its state and gets onHiddenChanged. The tab comes from
 * the "index" extra, and later from the "show_Index" preference that other screens write before
 * coming back here. Once a logged-in user is here, the installed apps are sent to the in-app log.
 */
public class MainActivity extends BaseActivity implements MainContract.View {

    /** Radio button ids in tab order. */
    private static final int[] TAB_IDS = {R.id.main_rb_home, R.id.main_rb_market, R.id.main_rb_card, R.id.main_rb_my};

    @Inject
    MainPresenter presenter;

    private RadioGroup rgMain;
    private Fragment[] fragments = new Fragment[4];
    private int current = -1;
    /** The user whose installed apps this screen has sent. */
    private String appsSentFor;

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        presenter.attachView(this);
        rgMain = (RadioGroup) findViewById(R.id.main_rg);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After a restore the manager already holds the tabs under their tags.
            fragments[i] = fm.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = newTab(i);
                transaction.add(R.id.main_content, fragments[i], "tab" + i);
            }
            transaction.hide(fragments[i]);
        }
        transaction.commit();
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        selectTab(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored tab is used once, then cleared, so later returns keep the tab the user chose.
        int index = SharedHelper.getInt(this, "show_Index", -1);
        if (index >= 0) {
            SharedHelper.setInt(this, "show_Index", -1);
            selectTab(index);
        }
        // Also after a login that returns here, once for each user.
        String userId = SharedHelper.getString(this, "user_id", "");
        if (!userId.equals(appsSentFor) && SharedHelper.getBoolean(this, "is_login", false)) {
            appsSentFor = userId;
            presenter.addlogUserInAppList(userId, installedApps());
        }
    }

    /**
     * The installed apps as JSON, package name to app name.
     */
    private String installedApps() {
        PackageManager pm = getPackageManager();
        Map<String, String> apps = new HashMap<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            apps.put(info.packageName, info.loadLabel(pm).toString());
        }
        return new Gson().toJson(apps);
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new MarketFragment();
            case 2:
                return new CreditCardFragment();
            default:
                return new MyFragment();
        }
    }

    /**
     * Checks the tab's radio button, whose listener shows the tab. Other indexes are ignored.
     */
    private void selectTab(int index) {
        if (index >= 0 && index < TAB_IDS.length) {
            rgMain.check(TAB_IDS[index]);
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        transaction.show(fragments[index]);
        transaction.commit();
        current = index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * The navigation links are not requested here: the credit-card pages load them for themselves,
     * and this screen shows none of them. The in-app log's answer needs nothing shown either.
     */
    @Override
    public void onNoData(int position) {
    }

    @Override
    public void onResult(HomeBean result) {
    }

    @Override
    public void postAppSuccess(String token) {
    }

    @Override
    public void postAppUnSuccess(ApiException e) {
    }

    @Override
    public void showToastMsg(String message) {
        Utils.showToast(this, message);
    }
}
