/*
 * Robolectric tests of the SplashActivity path: the READ_PHONE_STATE ask, the network check, the
 * located city and the "open" record sent to the server, the review check answer, the ad with its
 * countdown and skip, and whether skip leads to the guide or the main screen. Most launches go
 * through AppHost, whose pass() moves the clock forward. Tests that pause, resume or destroy the
 * splash build it with Robolectric directly and keep its ActivityController. tearDown puts the
 * server's review entry back to "review-channel" and "9.9.9", because the first test puts this
 * app's channel and version under review.
 */
package com.ixdabex.moneygovernor.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdabex.moneygovernor.AppHost;
import com.ixdabex.moneygovernor.MyApp;
import com.ixdabex.moneygovernor.R;
import stubdevice.ShadowAMapLocationClient;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.welcome.SplashActivity;
import com.ixdabex.moneygovernor.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash (permission and network gates, located city and app-open
 * record, check answer and ad), and what AppStartTest leaves out of the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {
    /**
     * A fresh host per test, made in setUp.
     */
    private AppHost host;
    /**
     * The application context, used for permissions, the connectivity manager, the package manager
     * and preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void setUp() {
        // As in the home tests, requests run at once on the caller's thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        host = new AppHost();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.setIoSchedulerHandler(null);
        // Undoes the review entry that a test may have set for this app, so later tests see it
        // outside review.
        AppHost.server.store().review("review-channel", "9.9.9");
    }

    /** App-open records the stand-in got after the first `from` logs. */
    private static List<Map<String, String>> opens(int from) {
        // Only records after index `from` count, so records from earlier launches are ignored;
        // with 40 logs before a launch, opens(40) looks at entries 40 onward.
        List<Map<String, String>> logs = AppHost.server.store().logs();
        return logs.subList(from, logs.size()).stream().filter(l -> "open".equals(l.get("kind"))).collect(Collectors.toList());
    }

    private Activity launchAndWaitForAd() {
        Activity splash = host.launch();
        // "null" is the read default, so the wait ends as soon as the splash has written any
        // "adUrl", including an empty one.
        host.waitFor(() -> !"null".equals(SharedHelper.getString(splash, "adUrl", "null")));
        return splash;
    }

    /** Launches the splash from the launcher intent, keeping its controller. */
    private ActivityController<SplashActivity> launchSplash() {
        // Starts from the launcher intent as the system would, and setup() takes the activity
        // through create, start and resume.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Pointing the host at it lets host.view, tap and follow act on this splash.
        host.current = c.get();
        return c;
    }

    /** Launches the splash with the user's answer to the permission ask. */
    private ActivityController<SplashActivity> launchAnswering(boolean grant) {
        ActivityController<SplashActivity> c = launchSplash();
        // The splash must already have asked; the first permission asked must be READ_PHONE_STATE.
        String[] asked = shadowOf(c.get()).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        // Hands back the same permission array with a single grant or deny result, as the system's
        // answer would.
        c.get().onRequestPermissionsResult(0x01, asked, new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        host.idle();
        return c;
    }

    @Test
    public void splashStoresTheLocatedCityRecordsTheOpenAndShowsTheAdThenItsPage() {
        // The log count before launch, so opens() sees only this launch's record.
        int logs = AppHost.server.store().logs().size();
        // the check answers "under review" for this channel and version
        AppHost.server.store().review(MyApp.getInstance().getPutaway(), MyApp.getInstance().getVersion());
        // The location client's shadow will report this province, city, district, code and
        // coordinates.
        ShadowAMapLocationClient.setPosition("四川省", "成都市", "锦江区", "510104", 30.657, 104.081);
        Activity splash = host.launch();
        host.waitFor(() -> !"null".equals(SharedHelper.getString(splash, "adUrl", "null")));
        // Right after the ad URL arrives, the skip button is still hidden.
        assertEquals(View.INVISIBLE, host.view(R.id.llSkip).getVisibility());
        host.pass(Duration.ofSeconds(2));
        // The stored city drops the trailing 市 of the reported city, and the stored code is the
        // district code.
        assertEquals("成都", SharedHelper.getString(splash, "city", ""));
        assertEquals("510104", SharedHelper.getString(splash, "city_code", ""));
        // The record's location joins province, city and district with "-".
        assertEquals("四川省-成都市-锦江区", opens(logs).get(0).get("location"));
        assertEquals(View.VISIBLE, host.view(R.id.iv_advertising).getVisibility());
        assertEquals(View.VISIBLE, host.view(R.id.llSkip).getVisibility());
        // After the 2 seconds passed above, the countdown label reads "4S".
        assertEquals("4S", ((TextView) host.view(R.id.tv_second)).getText().toString());
        ImageView ad = host.view(R.id.iv_advertising);
        host.waitFor(() -> ad.getDrawable() != null);

        host.tap(R.id.iv_advertising);
        // Tapping the ad finishes the splash and opens the ad page with the three extras checked
        // below.
        assertTrue(splash.isFinishing());
        Activity web = host.follow();
        assertTrue(web instanceof WebViewActivity);
        assertEquals(AppHost.server.url() + "h5/ad/welcome.html", web.getIntent().getStringExtra("webUrl"));
        assertEquals("advertising", web.getIntent().getStringExtra("from"));
        assertTrue(web.getIntent().getBooleanExtra("isCheck", false));
        // Six more seconds pass, and the countdown still starts nothing else, since the splash has
        // already left.
        host.pass(Duration.ofSeconds(6));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * A failed fix (the device has no position: no cell or WiFi, error 13) still sends the record,
     * without a location. Skip leaves for the guide until its last button was pressed, then for the
     * main screen.
     */
    @Test
    public void aFailedFixSendsTheRecordWithoutLocationAndSkipLeavesForGuideUntilItIsDone() {
        // No position is set here, so the fix fails.
        int logs = AppHost.server.store().logs().size();
        Activity splash = launchAndWaitForAd();
        host.pass(Duration.ofSeconds(2));
        // The record is still sent, with an empty location, and no city is stored.
        assertEquals("", opens(logs).get(0).get("location"));
        assertEquals("none", SharedHelper.getString(splash, "city", "none"));
        host.tap(R.id.llSkip);
        assertTrue(host.follow() instanceof WelcomeActivity);

        // Skipping later in the countdown (after 5 s) still leads to the guide, because the guide
        // has not been finished.
        Activity late = launchAndWaitForAd();
        host.pass(Duration.ofSeconds(5));
        host.tap(R.id.llSkip);
        assertTrue(host.follow() instanceof WelcomeActivity);
        // the tick queued before the skip opens nothing more
        host.pass(Duration.ofSeconds(2));
        assertNull(shadowOf(late).getNextStartedActivity());
        ((ViewPager) host.view(R.id.view_pager)).setCurrentItem(2);
        host.idle();
        host.tap(R.id.iv3);

        // With the guide done, skip on the third launch opens the main screen.
        launchAndWaitForAd();
        host.pass(Duration.ofSeconds(2));
        host.tap(R.id.llSkip);
        assertTrue(host.follow() instanceof MainActivity);
    }

    @Test
    public void deniedPermissionsOfferSettingsOrExitAndNoNetworkToastsAndMovesOn() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored after the offline launch.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> offline = launchSplash();
        // Offline, the splash toasts at once and still leaves for the guide after 2 seconds.
        assertEquals("请检查您的网络", host.lastToast());
        host.pass(Duration.ofSeconds(2));
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(offline.get()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(cm).setActiveNetworkInfo(network);
        // the user leaves it (it never bound the location service, so no fix may reach it later)
        offline.destroy();

        // Denied up front, so the launch asks and the answer below is a refusal, which brings up
        // the dialog.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<SplashActivity> exit = launchAnswering(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's negative button finishes the splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.idle();
        assertTrue(exit.get().isFinishing());
        exit.destroy();

        ActivityController<SplashActivity> settings = launchAnswering(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        Intent open = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
        assertEquals("package:" + app.getPackageName(), open.getDataString());
        // granted on the settings page; back on the splash it asks again and goes on
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Pausing and resuming is the return from settings; the splash asks again, now granted,
        // and goes on.
        settings.pause().resume();
        // Read through the application context, since the preferences are the same whichever
        // context reads them.
        host.waitFor(() -> !"null".equals(SharedHelper.getString(app, "adUrl", "null")));
        host.pass(Duration.ofSeconds(6));
        // After six seconds the countdown has run out and the guide opens.
        assertTrue(host.follow() instanceof WelcomeActivity);
    }
}
