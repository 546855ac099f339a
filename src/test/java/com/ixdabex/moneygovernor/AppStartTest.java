package com.ixdabex.moneygovernor;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.welcome.SplashActivity;
import com.ixdabex.moneygovernor.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
