/*
 * Drives the app's product screens under Robolectric through the AppHost helper, against a stub
 * server started once for the class. The screens are product details, the logged-out city
 * application, customer service and the generic web page. Each test logs in with start() or stays
 * logged out, then opens details from the market list or from a simulated push broadcast. It works
 * the views by id and checks both the screen and the server's Store. On screen that means texts,
 * toasts, dialogs and the next intent. In the Store it means applies, browses and user fields.
 * setUp swaps the io scheduler so Rx work has finished by the time host.idle() returns, and
 * tearDown undoes it.
 */
package com.ixdabex.moneygovernor.product;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.ixdabex.moneygovernor.AppHost;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity;
import com.ixdabex.moneygovernor.ui.product.activity.CustomerServiceWeb;
import com.ixdabex.moneygovernor.ui.product.activity.LocationApplyProductActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Store;

import static com.ixdabex.moneygovernor.product.ProductJobsTest.dialog;
import static com.ixdabex.moneygovernor.product.ProductJobsTest.market;
import static com.ixdabex.moneygovernor.product.ProductJobsTest.next;
import static com.ixdabex.moneygovernor.product.ProductJobsTest.phone;
import static com.ixdabex.moneygovernor.product.ProductJobsTest.start;
import static com.ixdabex.moneygovernor.product.ProductJobsTest.tapRow;
import static com.ixdabex.moneygovernor.AppHost.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product details, the city application, customer service, the web page. */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest {
    /**
     * A fresh AppHost per test; the stub server behind it is shared by every test in the class.
     */
    private AppHost host;
    /**
     * Base URL of the stub server, used as the prefix of every page URL the app is expected to
     * open.
     */
    private String server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so the server and its Store are not restarted between tests.
        AppHost.startServer();
    }

    @Before
    public void setUp() {
        // Trampoline runs io-scheduled work on the calling thread, so network replies are handled
        // before the next assertion instead of arriving later on another thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        host = new AppHost();
        server = AppHost.server.url();
    }

    @After
    public void tearDown() {
        // A null handler restores the default io scheduler, so the override does not leak into
        // other test classes.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /** A push notification about the product is opened: its details show. */
    private Activity push(long id) {
        // Simulates an opened push notification with the action the app's receiver listens for.
        // The extra is a JSON object, so id 1001 sends {"product_id":1001}.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"product_id\":" + id + "}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // idle() lets the broadcast be delivered and the details activity start, and follow() then
        // returns that new activity.
        host.idle();
        return host.follow();
    }
    private WebView web() {
        // The WebView is the first child added into the R.id.web_view container, not the container
        // view itself.
        return (WebView) ((ViewGroup) host.view(R.id.web_view)).getChildAt(0);
    }

    /** The page opens a link; unless the app takes it, the page loads it. */
    private void link(WebView wv, String url) {
        // A true result means the app took the URL itself, as the catch URLs below do by starting
        // an intent. Otherwise the page loads it, and the entry is pushed onto the shadow's
        // history so a later back press has a page to return to.
        if (!shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, url)) {
            wv.loadUrl(url);
            shadowOf(wv).pushEntryToHistory(url);
        }
        host.idle();
    }

    /**
     * Fills the amount and term fields and submits. What follows is either a validation toast or
     * the confirm dialog.
     */
    private void apply(String amount, String term) {
        host.type(R.id.edCollectPrice, amount);
        host.type(R.id.edCollectTime, term);
        host.tap(R.id.btnSubmit);
    }

    // ---- product details ----

    @Test
    public void detailsShowTheProductAndApplyGoesThroughThePartnerFormToItsPage() {
        String phone = phone(10);
        MainActivity main = start(host, phone);
        // start() logs phone(10) in and returns the main screen; tapRow opens the market list and
        // taps the row shown with this product name.
        tapRow(host, market(host, main), "闪电贷");
        Activity details = host.follow();
        assertEquals("闪电贷", host.text(R.id.tvDetailsName));
        assertEquals("额度  500-5000元", host.text(R.id.tvDetailsMoney));
        assertEquals("可贷款期限1-6个月", host.text(R.id.tvDetailsTime));
        assertEquals("18%", host.text(R.id.tvDetailsRate));
        assertEquals("年满18周岁\n持有本人二代身份证\n有稳定收入", host.text(R.id.tvDetailsRequirement));
        // The form comes prefilled with the top of the amount range (5000) and the bottom of the
        // term range (1).
        assertEquals("5000", host.text(R.id.edCollectPrice));
        assertEquals("1", host.text(R.id.edCollectTime));
        // Product 1001 has no banner, while 1002 in the next test does.
        assertEquals(View.GONE, host.view(R.id.imBanner).getVisibility());

        apply("3000", "3");
        // dialog() returns the dialog text and presses its positive button; the amount and term in
        // the text come from what apply() typed.
        assertEquals("亲~ 您是否要借3000元,期限为3个月？", dialog(host, R.id.alert_dialog_pos));
        // the confirm closes itself, so the application is sent once
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Activity form = host.follow();
        String uid = user(phone).id;
        // The form URL carries the user id and phone as query parameters, checked against the
        // Store's user for this phone.
        String formUrl = form.getIntent().getStringExtra("webUrl");
        assertTrue(formUrl.startsWith(server + "h5/apply/form.html?"));
        assertTrue(formUrl.contains("zqxquserid=" + uid) && formUrl.contains("zqxqusertel=" + phone));
        // the partner's form, once sent, goes on to the app's catch page
        link(web(), "http://mg.lender.example/app/catchurl/toproductdetails.html");
        host.returnTo(details);
        Intent page = next(details);
        assertEquals(server + "h5/product/1001.html", page.getStringExtra("webUrl"));
        assertEquals(1001L, page.getLongExtra("product_id", 0));

        // The apply is stored with amount and term as the typed strings. The browse has arrive 0,
        // unlike the web-page test, where a page reaching 100% records arrive 1.
        Store.Apply a = AppHost.server.store().applies(uid).get(0);
        assertEquals(1001L, a.productId);
        assertEquals("3000", a.amount);
        assertEquals("3", a.term);
        Store.Browse b = AppHost.server.store().browses(uid).get(0);
        assertEquals(1001L, b.productId);
        assertEquals(0, b.arrive);
    }

    @Test
    public void applyChecksAmountAndTermAndDetailsOpenTheBannerServiceAndZhimaVerification() {
        String phone = phone(11);
        start(host, phone);
        Activity details = push(1001);
        // Each case is amount, term and expected toast. Empty amount; 6000 above and 100 below the
        // 500–5000 range; empty term; 7 above the 1–6 month range.
        String[][] cases = {{"", "1", "请填写借款金额"}, {"6000", "1", "您的借款金额与产品不符合"},
                {"100", "1", "您的借款金额与产品不符合"}, {"3000", "", "请填写借款期限"}, {"3000", "7", "您的借款时间与产品不符合"}};
        for (String[] c : cases) {
            apply(c[0], c[1]);
            assertEquals(c[2], host.lastToast());
        }
        // None of the rejected submits reached the server.
        assertTrue(AppHost.server.store().applies(user(phone).id).isEmpty());
        host.tap(R.id.imService);
        Intent service = next(details);
        assertEquals(CustomerServiceWeb.class.getName(), service.getComponent().getClassName());
        // The service button opens CustomerServiceWeb on the chat URL, independent of the product.
        assertEquals("http://service.example/chat?_type=wpa&qidian=true", service.getStringExtra("webUrl"));

        details = push(1002);
        host.tap(R.id.imBanner);
        Intent banner = next(details);
        // Product 1002 shows a banner, which opens the product's act page with its id.
        assertEquals(server + "h5/product/1002/act.html", banner.getStringExtra("webUrl"));
        assertEquals(1002L, banner.getLongExtra("product_id", 0));
        host.tap(R.id.btnSubmit);
        // This user has not passed the is_zmf verification, so submit shows a dialog instead of
        // the confirm. Its positive button leads to AuthenticationActivity with isZmf 1.
        assertEquals("亲~  您当前还没有芝麻认证", dialog(host, R.id.alert_dialog_pos));
        Intent auth = next(details);
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(1, auth.getIntExtra("isZmf", 0));
        assertEquals("芝麻认证", auth.getStringExtra("title"));
    }

    @Test
    public void realNameAndZhimaGatesSendToVerificationThenOnToTheProduct() {
        String phone = phone(12);
        start(host, phone);
        // Product 2003 requires real-name verification, which a new user lacks, so submit asks for
        // it first.
        Activity details = push(2003);
        host.tap(R.id.btnSubmit);
        assertEquals("亲~  您当前还没实名认证", dialog(host, R.id.alert_dialog_pos));
        assertTrue(host.follow() instanceof AuthenticationActivity);
        assertEquals("实名认证", host.text(R.id.title_mid_tv));
        host.type(R.id.etName, "钱七");
        host.type(R.id.etIdCard, "440304199001011022");
        host.tap(R.id.tvSubmitAuton);
        // Submitting the name and id card asks for confirmation first; only after it is accepted
        // does the success toast appear and the Store record is_real_name 2.
        assertEquals("请确认您的信息，提交后不能更改哦~", dialog(host, R.id.alert_dialog_pos));
        assertEquals("认证成功", host.lastToast());
        assertEquals(2, user(phone).is_real_name);
        host.returnTo(details);
        host.tap(R.id.btnSubmit);
        // With real name done, submit reaches the confirm, here with 2003's prefilled 10000 and 1
        // month.
        assertEquals("亲~ 您是否要借10000元,期限为1个月？", dialog(host, R.id.alert_dialog_pos));
        assertEquals(server + "h5/product/2003.html", next(details).getStringExtra("webUrl"));

        // a Zhima product: the real name is there, the Zhima score is not yet
        details = push(1002);
        host.tap(R.id.btnSubmit);
        assertEquals("亲~  您当前还没有芝麻认证", dialog(host, R.id.alert_dialog_pos));
        // For 1002 the positive button opens a web page flagged isZmAuth on the server's auth URL,
        // and the Store already shows is_zmf 2 while it is open.
        Activity zhima = host.follow();
        assertTrue(zhima.getIntent().getBooleanExtra("isZmAuth", false));
        assertTrue(zhima.getIntent().getStringExtra("webUrl").startsWith(server + "h5/zmxy/auth.html"));
        assertEquals(2, user(phone).is_zmf);
        // The title menu closes the auth page; back on details, the same submit now passes the
        // gate.
        host.tap(R.id.title_relative_menu);
        assertTrue(zhima.isFinishing());
        host.back(details);
        host.tap(R.id.btnSubmit);
        assertEquals("亲~ 您是否要借20000元,期限为3个月？", dialog(host, R.id.alert_dialog_pos));
        assertEquals(server + "h5/product/1002/apply.html?zqxquserphone=" + phone + "&productid=1002",
                next(details).getStringExtra("webUrl"));
        // One apply for 2003 and one for 1002.
        assertEquals(2, AppHost.server.store().applies(user(phone).id).size());
    }

    // ---- the logged-out city application ----

    private void fillApplication(String id, String name) {
        host.type(R.id.etIdCards, id);
        host.type(R.id.etRealName, name);
        // The house picker takes its second option, which reads 有房无贷款 and is stored as H1. The
        // live picker takes three picks in turn: province, city, district.
        host.tap(R.id.llHouseStatus);
        host.pick(1);
        host.tap(R.id.llLiveStatus);
        host.pick(0);
        host.pick(0);
        host.pick(2);
    }

    @Test
    public void loggedOutCityApplicationLogsTheUserInRealNameVerified() {
        String phone = phone(13);
        // A null phone leaves the user logged out.
        start(host, null);
        Activity details = push(1003);
        assertEquals("京城快贷", host.text(R.id.tvDetailsName));
        // Logged out, product 1003 opens the city application form instead of login, with the
        // login fields (llLoginInfo) shown.
        host.tap(R.id.btnSubmit);
        Activity apply = host.follow();
        assertTrue(apply instanceof LocationApplyProductActivity);
        assertEquals("完成申请", host.text(R.id.title_mid_tv));
        assertEquals(View.VISIBLE, host.view(R.id.llLoginInfo).getVisibility());
        fillApplication("440304199001011030", "赵六");
        assertEquals("有房无贷款", host.text(R.id.tvHouseStatus));
        assertEquals("北京市-北京市-朝阳区", host.text(R.id.tvLiveStatus));
        // No car gives car_status N; the social-security box gives is_paid_social_security 1.
        host.tap(R.id.unCheckedCar);
        host.tap(R.id.checkSS);
        host.type(R.id.etPhones, phone);
        host.tap(R.id.tv_sendSms);
        // Sending the code disables the send button. The code typed next is the one the stub
        // server issued for this phone.
        assertFalse(host.view(R.id.tv_sendSms).isClickable());
        host.type(R.id.login_v11_noPwdSmsCode, AppHost.server.lastCode(phone));
        host.tap(R.id.btnApply);
        // One successful apply both closes the form and logs the user in. The login shows in the
        // shared preferences, and the real-name fields, city and application answers show on the
        // server's user.
        assertTrue(apply.isFinishing());

        Store.User u = user(phone);
        assertEquals(u.id, SharedHelper.getString(apply, "user_id", ""));
        assertTrue(SharedHelper.getBoolean(apply, "is_login", false));
        assertEquals(phone, SharedHelper.getString(apply, "phone", ""));
        assertEquals(2, SharedHelper.getInt(apply, "is_real_name", 0));
        assertEquals(2, u.is_real_name);
        assertEquals("赵六", u.real_name);
        assertEquals("440304199001011030", u.idcard);
        assertEquals("北京市-北京市-朝阳区", u.city);
        assertEquals("N", u.application.get("car_status"));
        assertEquals("H1", u.application.get("housing"));
        assertEquals("1", u.application.get("is_paid_social_security"));

        // back on the details, now logged in and verified: applying goes on to the product page
        host.back(details);
        host.tap(R.id.btnSubmit);
        // Now logged in and verified, details for 1003 go straight to the confirm (50000, 3
        // months) and then the product page.
        assertEquals("亲~ 您是否要借50000元,期限为3个月？", dialog(host, R.id.alert_dialog_pos));
        assertEquals(server + "h5/product/1003.html", next(details).getStringExtra("webUrl"));
    }

    @Test
    public void cityApplicationChecksEachFieldInTurnAndOtherProductsNeedLogin() {
        String phone = phone(14);
        start(host, null);
        Activity details = push(1001);
        host.tap(R.id.btnSubmit);
        // Logged out, product 1001 sends the user to LoginActivity; only some products, 1003 and
        // 1004 here, open the city form instead.
        assertEquals(LoginActivity.class.getName(), next(details).getComponent().getClassName());

        push(1004);
        host.tap(R.id.btnSubmit);
        host.follow();
        // Sending a code with no phone is refused before anything is sent.
        host.tap(R.id.tv_sendSms);
        assertEquals("请输入手机号", host.lastToast());
        // The apply button checks one field at a time in this order: id card, name, house,
        // residence, phone, code request, code. Each tap reports only the first missing or wrong
        // field.
        host.tap(R.id.btnApply);
        assertEquals("请输入身份证号码", host.lastToast());
        host.type(R.id.etIdCards, "440304199001011031");
        host.tap(R.id.btnApply);
        // The app's id-card check rejects this number and accepts the one typed after it.
        assertEquals("请输正确的身份证号码", host.lastToast());
        host.type(R.id.etIdCards, "440304199001011049");
        host.tap(R.id.btnApply);
        assertEquals("请输入真实姓名", host.lastToast());
        host.type(R.id.etRealName, "孙八");
        host.tap(R.id.btnApply);
        assertEquals("请选择是否有房产信息", host.lastToast());
        host.tap(R.id.llHouseStatus);
        host.pick(0);
        host.tap(R.id.btnApply);
        assertEquals("请选择现居住地", host.lastToast());
        host.tap(R.id.llLiveStatus);
        host.pick(1);
        host.pick(0);
        host.pick(0);
        host.tap(R.id.btnApply);
        assertEquals("请输入手机号", host.lastToast());
        // A 7-digit number fails the phone format check.
        host.type(R.id.etPhones, "1370010");
        host.tap(R.id.btnApply);
        assertEquals("请输入正确的手机号", host.lastToast());
        host.type(R.id.etPhones, phone);
        host.tap(R.id.btnApply);
        // A valid phone without a requested code is refused before the code itself is checked.
        assertEquals("请获取验证码", host.lastToast());
        host.type(R.id.login_v11_noPwdSmsCode, "000000");
        host.tap(R.id.btnApply);
        assertEquals("验证码错误", host.lastToast());
        // A wrong code keeps the form open and leaves the user logged out.
        assertFalse(host.current.isFinishing());
        assertFalse(SharedHelper.getBoolean(host.current, "is_login", false));
    }

    // ---- customer service ----

    @Test
    public void customerServiceShowsTheChatAndDialsAlsoWithADeniedPermission() {
        start(host, null);
        push(1001);
        host.tap(R.id.imService);
        Activity cs = host.follow();
        WebView wv = web();
        assertEquals("http://service.example/chat?_type=wpa&qidian=true", shadowOf(wv).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(wv).getWebChromeClient();
        // Page titles pass through to the screen title, except that this one title is swapped for
        // a fixed label and a null title falls back to a default label.
        chrome.onReceivedTitle(wv, "在线客服");
        assertEquals("在线客服", host.text(R.id.title_mid_tv));
        chrome.onReceivedTitle(wv, "腾讯问卷");
        assertEquals("登录问题反馈", host.text(R.id.title_mid_tv));
        chrome.onReceivedTitle(wv, null);
        assertEquals("咨询客服", host.text(R.id.title_mid_tv));

        // The title menu dials the service number with ACTION_DIAL.
        host.tap(R.id.title_relative_menu);
        Intent dial = next(cs);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // With READ_PHONE_STATE denied, the menu first requests it. After the denial comes back,
        // the dial intent is still sent with the same number.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        host.tap(R.id.title_relative_menu);
        ShadowActivity.PermissionsRequest asked = shadowOf(cs).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        cs.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("tel:400-000-0000", next(cs).getDataString());
    }

    // ---- the web page ----

    @Test
    public void webPageShowsTitleProgressMenuAndHistoryAndRecordsTheVisit() {
        String phone = phone(15);
        MainActivity main = start(host, phone);
        tapRow(host, market(host, main), "信用钱包");
        Activity page = host.follow();
        // The row for 1007 opens the gather page for that id.
        String url = server + "h5/gather/1007.html";
        WebView wv = web();
        ShadowWebView sw = shadowOf(wv);
        assertEquals(url, sw.getLastLoadedUrl());
        // Pushed so the page's own URL is in the shadow's history before a second page is linked.
        sw.pushEntryToHistory(url);

        WebChromeClient chrome = sw.getWebChromeClient();
        ProgressBar bar = host.view(R.id.pb_loading);
        // Below 100% the progress bar shows the page's progress.
        chrome.onProgressChanged(wv, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        chrome.onReceivedTitle(wv, "信用钱包");
        assertEquals("信用钱包", host.text(R.id.title_mid_tv));
        // An empty title falls back to a default label.
        chrome.onReceivedTitle(wv, "");
        assertEquals("借款助手", host.text(R.id.title_mid_tv));
        String uid = user(phone).id;
        // No browse is recorded while the page is still loading.
        assertTrue(AppHost.server.store().browses(uid).isEmpty());
        // Reaching 100% hides the bar and, once idle, records a browse with arrive 1 for 1007.
        chrome.onProgressChanged(wv, 100);
        host.idle();
        assertEquals(View.INVISIBLE, bar.getVisibility());
        Store.Browse b = AppHost.server.store().browses(uid).get(0);
        assertEquals(1007L, b.productId);
        assertEquals(1, b.arrive);

        link(wv, server + "h5/gather/1007/step2.html");
        // With a second page in history, back goes back inside the web view and leaves the
        // activity open.
        host.tap(R.id.title_relative_back);
        assertEquals(1, sw.getGoBackInvocations());
        assertFalse(page.isFinishing());

        host.tap(R.id.title_relative_menu);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = popup.getContentView().findViewById(R.id.popuLv);
        assertTrue(ProductJobsTest.shows(menu.getAdapter().getView(0, null, menu), "刷新"));
        // Menu item 0 reloads the page's URL; item 1 hands the same URL to a browser with
        // ACTION_VIEW.
        menu.performItemClick(null, 0, 0);
        assertEquals(url, sw.getLastLoadedUrl());
        host.tap(R.id.title_relative_menu);
        assertTrue(ProductJobsTest.shows(menu.getAdapter().getView(1, null, menu), "用浏览器打开"));
        menu.performItemClick(null, 1, 1);
        Intent browser = next(page);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());

        // This catch URL opens MainActivity on tab index 2 instead of loading.
        sw.getWebViewClient().shouldOverrideUrlLoading(wv, "http://mg.lender.example/app/catchurl/tobankcard.html");
        Intent cards = next(page);
        assertEquals(MainActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals(2, cards.getIntExtra("index", 0));

        // A load error swaps the title for the no-data text and shows the error layout. Back then
        // closes the page instead of going back.
        sw.getWebViewClient().onReceivedError(wv, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals("暂无数据", host.text(R.id.title_mid_tv));
        assertEquals(View.VISIBLE, host.view(R.id.ll_control_errors).getVisibility());
        host.tap(R.id.title_relative_back);
        assertTrue(page.isFinishing());
    }
}
