package com.ixdabex.moneygovernor.creditcard;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdabex.moneygovernor.AppHost;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.ui.host.fragment.CreditCardFragment;
import com.ixdabex.moneygovernor.ui.product.activity.ProductDetailsActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import quickcore.webview.WebViewFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditCardJobsTest {
    /**
     * Every host a connection was asked for (the app's HTTP asks it); any other
     * host than the stand-in's is sent to a closed local port, so nothing leaves the machine.
     */
    private static final List<String> hosts = Collections.synchronizedList(new ArrayList<String>());
    private static ProxySelector system;
    private AppHost host;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
        system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                hosts.add(uri.getHost());
                return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    @AfterClass
    public static void restoreProxySelector() {
        ProxySelector.setDefault(system);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        host = new AppHost();
    }

    @After
    public void onlyTheStandInWasReached() {
        synchronized (hosts) {
            for (String h : hosts) {
                assertEquals("127.0.0.1", h);
            }
        }
    }

    /** Launcher, splash, then the guide on a new install, then the main screen. */
    private Activity toMain() {
        host.toMain();
        assertTrue(host.current instanceof MainActivity);
        return host.current;
    }

    private static Fragment tab(Activity main, int index) {
        return ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    private static WebView webOf(Fragment page) {
        return ((WebViewFragment) page.getChildFragmentManager().findFragmentById(R.id.web_view)).getWebView();
    }

    private static String loaded(Fragment page) {
        return shadowOf(webOf(page)).getLastLoadedUrl();
    }

    /** The "加载中..." progress dialog is up. */
    private static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    /** A finger drags the page down by 300 px: pull to refresh. */
    private void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 250, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400, 0));
        host.idle();
    }

    /** The user taps a link in the page (the WebView hands it to its client first). */
    private static boolean tapLink(Fragment page, String url) {
        WebView web = webOf(page);
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void creditCardTabSwitchesStrategyAndRepayPagesWithTheLoginCookie() {
        int asked = AppHost.server.hits("/system/findHomeAvigation");
        Activity main = toMain();
        host.signIn("13200140001");
        String userId = SharedHelper.getString(app, "user_id", "");
        host.tap(R.id.main_rb_card);
        CreditCardFragment card = (CreditCardFragment) tab(main, 2);
        Fragment strategy = card.getChildFragmentManager().findFragmentByTag("creditCard");
        Fragment repay = card.getChildFragmentManager().findFragmentByTag("repay");
        String strategyUrl = AppHost.server.url() + "h5/strategy/index.html";
        String repayUrl = AppHost.server.url() + "h5/repay/index.html";
        String cookie = "user_id=" + userId + "; phone=13200140001";

        // the page is asked for once, as the logged-in user opens the tab (not before, hidden)
        host.waitFor(() -> strategyUrl.equals(loaded(strategy)) && !loading());
        assertEquals(asked + 1, AppHost.server.hits("/system/findHomeAvigation"));
        assertEquals(cookie, CookieManager.getInstance().getCookie(strategyUrl));
        assertTrue(strategy.isVisible() && repay.isHidden());

        host.tap(R.id.btn_serviceLayout);
        host.waitFor(() -> repayUrl.equals(loaded(repay)) && !loading());
        assertEquals(cookie, CookieManager.getInstance().getCookie(repayUrl));
        assertTrue(repay.isVisible() && strategy.isHidden());
        assertEquals(View.VISIBLE, ((View) host.view(R.id.view_service_layout)).getVisibility());

        // the repay page's bank-card link goes back to the strategy page, which asks again
        int asked2 = AppHost.server.hits("/system/findHomeAvigation");
        assertTrue(tapLink(repay, "http://mg.host.example/catchurl/tobankcard.html"));
        host.idle();
        assertTrue(strategy.isVisible() && repay.isHidden());
        assertEquals(View.VISIBLE, ((View) host.view(R.id.view_shop_layout)).getVisibility());
        assertEquals(View.INVISIBLE, ((View) host.view(R.id.view_service_layout)).getVisibility());
        host.waitFor(() -> AppHost.server.hits("/system/findHomeAvigation") == asked2 + 1);

        // pulling the page down asks the stand-in for the links again
        pull(strategy.getView().findViewById(R.id.refreshLayouts));
        host.waitFor(() -> AppHost.server.hits("/system/findHomeAvigation") == asked2 + 2);

        // a link in the page opens the web page screen
        String article = AppHost.server.url() + "h5/strategy/card-1.html";
        assertTrue(tapLink(strategy, article));
        assertTrue(host.follow() instanceof WebViewActivity);
        Fragment web = ((WebViewActivity) host.current).getSupportFragmentManager().getFragments().get(0);
        assertEquals(article, shadowOf(((WebViewFragment) web).getWebView()).getLastLoadedUrl());

        // one pair of pages after all this (resumes and switches add none)
        assertEquals(2, card.getChildFragmentManager().getFragments().size());
    }

    private static JsonObject firstProduct() {
        try (InputStreamReader r = new InputStreamReader(CreditCardJobsTest.class.getClassLoader()
                .getResourceAsStream("stubserver/catalog.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject().getAsJsonArray("products").get(0).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void openedPushShowsItsProductElseTheMainScreenOnTheStoredTab() {
        Activity main = toMain();
        host.tap(R.id.main_rb_card);
        JsonObject product = firstProduct();

        JPushInterface.openNotification(app, 7, "{\"product_id\":" + product.get("id").getAsLong() + "}");
        host.idle();
        assertTrue(host.follow() instanceof ProductDetailsActivity);
        TextView name = host.view(R.id.tvDetailsName);
        host.waitFor(() -> product.get("product_name").getAsString().equals(name.getText().toString()));

        JPushInterface.openNotification(app, 8, null);
        host.idle();
        Activity next = host.follow();
        assertTrue(next instanceof MainActivity && next != main);
        assertEquals(R.id.main_rb_home, ((RadioGroup) host.view(R.id.main_rg)).getCheckedRadioButtonId());
        assertTrue(tab(next, 0).isVisible());
        assertEquals(-1, SharedHelper.getInt(app, "show_Index", -1));
    }

    @Test
    public void pushRoutingByExtrasAndAction() {
        // extras that are not JSON open nothing, and neither do the other JPush broadcasts
        JPushInterface.openNotification(app, 2, "product_id=5");
        Intent received = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", "{\"product_id\":5}");
        app.sendBroadcast(received);
        host.idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
