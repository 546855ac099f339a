package com.ixdabex.moneygovernor;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.welcome.SplashActivity;
import com.ixdabex.moneygovernor.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AppHost host;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void setUp() {
        host = new AppHost();
    }

    private Activity splashToNext() {
        Activity splash = host.launch();
        assertTrue(splash instanceof SplashActivity);
        host.waitFor(() -> !"null".equals(SharedHelper.getString(splash, "adUrl", "null")));
        host.pass(Duration.ofSeconds(6));
        return host.follow();
    }

    @Test
    public void newInstallShowsGuideThenMainAndLaterStartsGoStraightToMain() {
        assertTrue(splashToNext() instanceof WelcomeActivity);
        ViewPager pager = host.view(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        host.idle();
        host.tap(R.id.iv3);

        Activity main = host.follow();
        assertTrue(main instanceof MainActivity);
        assertEquals(4, ((RadioGroup) host.view(R.id.main_rg)).getChildCount());
        assertEquals(R.id.main_rb_home, ((RadioGroup) host.view(R.id.main_rg)).getCheckedRadioButtonId());
        host.tap(R.id.main_rb_my);
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("tab3").isVisible());

        assertTrue(splashToNext() instanceof MainActivity);
    }

    @Test
    public void aLoggedInUsersMainScreenSendsTheInstalledAppsOncePerUser() {
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "便签";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(notes);
        int sent = AppHost.server.hits("/account/addlogUserInAppList");
        host.toMain();
        host.signIn("13100170001");
        assertEquals(sent, AppHost.server.hits("/account/addlogUserInAppList"));

        MainActivity main = host.toMain();
        String userId = AppHost.user("13100170001").id;
        host.waitFor(() -> appLists(userId).size() == 1);
        host.back(main);
        host.pass(Duration.ofSeconds(1));
        assertEquals(1, appLists(userId).size());
        Map<?, ?> apps = new Gson().fromJson(appLists(userId).get(0).get("pramMap"), Map.class);
        assertEquals("便签", apps.get("com.example.notes"));

        // signed out and another user logged in on the same screen: sent for that user too
        host.tap(R.id.main_rb_my);
        host.tap(R.id.my_tv_setting);
        host.follow();
        host.tap(R.id.setting_btn_outSignIn);
        host.signIn("13100170002");
        host.back(main);
        String next = AppHost.user("13100170002").id;
        host.waitFor(() -> appLists(next).size() == 1);
    }

    private static List<Map<String, String>> appLists(String userId) {
        return AppHost.server.store().logs("apps").stream()
                .filter(l -> userId.equals(l.get("userId"))).collect(Collectors.toList());
    }
}
