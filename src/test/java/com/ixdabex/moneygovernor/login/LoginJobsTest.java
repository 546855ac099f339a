/*
 * Robolectric tests that drive the app's login, password reset, social sign-in binding and
 * settings screens through an AppHost helper, against a local stub server started once for the
 * class. Most tests go from launch to the main screen and then to login through toMain and
 * toLogin. They tap and type by view id, wait on asynchronous conditions, and then check toasts,
 * the server's Store, and the SharedHelper keys is_login, user_id and phone. The server is static,
 * so users it stores stay between tests, and each test uses its own phone numbers.
 */
package com.ixdabex.moneygovernor.login;

import android.app.Activity;
import android.app.Application;

import android.webkit.WebView;

import com.ixdabex.moneygovernor.AppHost;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.ui.login.activity.ForgetActivity1;
import com.ixdabex.moneygovernor.ui.login.activity.ForgetActivity2;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity;
import com.ixdabex.moneygovernor.ui.message.MsgActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * A fresh helper per test; its current field is the screen that taps and typing act on, and
     * tests set it by hand to go back to an earlier screen.
     */
    private AppHost host;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class; the static AppHost.server is read by the tests for issued
        // codes and stored users.
        AppHost.startServer();
    }

    @Before
    public void setUp() {
        host = new AppHost();
        app = RuntimeEnvironment.getApplication();
    }

    /** Launcher, splash, then the guide on a new install, then the main screen. */
    private Activity toMain() {
        host.toMain();
        assertTrue(host.current instanceof MainActivity);
        return host.current;
    }

    /** From the main screen, logged out, the home message icon opens the login screen. */
    private Activity toLogin() {
        toMain();
        host.tap(R.id.rlHomeMsg);
        // follow returns the activity the tap started, and the later taps in each test act on that
        // screen.
        Activity login = host.follow();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** The page a WebViewActivity loaded. */
    private String loadedUrl() {
        // The page sits in the fragment with id web_view; the Robolectric shadow reports the last
        // URL passed to the WebView instead of rendering it.
        return shadowOf((WebView) ((WebViewActivity) host.current).getSupportFragmentManager()
                .findFragmentById(R.id.web_view).getView()).getLastLoadedUrl();
    }
    private void toast(int tap, String expected) {
        // Clearing toasts first means lastToast can only report a toast raised by this tap. The
        // helper suits checks that toast at once; answers from the server are awaited with waitFor
        // instead.
        ShadowToast.reset();
        host.tap(tap);
        assertEquals(expected, host.lastToast());
    }

    @Test
    public void smsCodeLogin() {
        String phone = "13900090011";
        Activity login = toLogin();
        host.type(R.id.login_v11_noPwdPhone, phone);
        host.tap(R.id.login_v11_tv_sendSms);
        // The countdown label shows up only after the send request is handled, so it is polled
        // rather than read straight away.
        host.waitFor(() -> host.text(R.id.login_v11_tv_sendSms).endsWith("秒后重发"));
        // Sixty-one seconds of clock time run the resend countdown out, so the button returns to
        // its first label.
        host.pass(Duration.ofSeconds(61));
        assertEquals("获取验证码", host.text(R.id.login_v11_tv_sendSms));
        // The stub server keeps the last code it issued for each phone, so the test types the real
        // code.
        host.type(R.id.login_v11_noPwdSmsCode, AppHost.server.lastCode(phone));
        host.tap(R.id.login_v11_noPwdGoTo);
        host.waitFor(login::isFinishing);
        // The test never creates this user, yet after the code login the server has one with this
        // phone, and its id is the one stored locally.
        Store.User u = AppHost.server.store().userByPhone(phone);
        assertTrue(SharedHelper.getBoolean(app, "is_login", false));
        assertEquals(u.id, SharedHelper.getString(app, "user_id", ""));
        assertEquals(phone, SharedHelper.getString(app, "phone", ""));
    }

    @Test
    public void loginChecksShowTheirToasts() {
        // Every client-side check is hit in turn before any server rejection, each one by filling
        // in just enough to pass the previous check.
        toLogin();
        toast(R.id.login_v11_tv_sendSms, "请输入手机号");
        // Seven digits fail the phone format check, both for sending a code and for logging in.
        host.type(R.id.login_v11_noPwdPhone, "1390009");
        toast(R.id.login_v11_tv_sendSms, "请输入正确的手机号");
        toast(R.id.login_v11_noPwdGoTo, "请输入正确的手机号");
        host.type(R.id.login_v11_noPwdPhone, "13900090012");
        toast(R.id.login_v11_noPwdGoTo, "请输入验证码");
        // Five digits fail the six-digit rule; "000000" below passes it but was never issued.
        host.type(R.id.login_v11_noPwdSmsCode, "12345");
        toast(R.id.login_v11_noPwdGoTo, "请输入6位验证码");
        host.type(R.id.login_v11_noPwdSmsCode, "000000");
        host.tap(R.id.login_v11_noPwdGoTo);
        // The server's rejection arrives asynchronously, so the toast is awaited rather than
        // checked straight after the tap.
        host.waitFor(() -> "验证码错误".equals(host.lastToast()));

        // Switches to the password panel of the same login screen.
        host.tap(R.id.rlPawdLogin);
        assertTrue(host.view(R.id.login_v11_ll_pwdLogin).isShown());
        toast(R.id.imRequest, "请输入手机号");
        host.type(R.id.login_v11_phone, "13900090012");
        toast(R.id.imRequest, "请输入密码");
        // Five characters is below the 6 to 16 length.
        host.type(R.id.login_v11_pwd, "abc12");
        toast(R.id.imRequest, "密码由6-16位字母,数字组成.");
        host.type(R.id.login_v11_pwd, "abc123");
        host.tap(R.id.imRequest);
        // 13900090012 was never created, so the server refuses, and the app stays logged out.
        host.waitFor(() -> "该手机号未注册".equals(host.lastToast()));
        assertFalse(SharedHelper.getBoolean(app, "is_login", false));
    }

    @Test
    public void passwordLogin() {
        // Created directly in the store, without going through the app.
        Store.User u = AppHost.server.store().createUser("13900090021", "pass123");
        Activity login = toLogin();
        host.tap(R.id.rlPawdLogin);
        host.type(R.id.login_v11_phone, u.phone);
        // A wrong password first, then the right one on the same screen, so both outcomes are
        // checked in one session.
        host.type(R.id.login_v11_pwd, "pass124");
        host.tap(R.id.imRequest);
        host.waitFor(() -> "密码错误".equals(host.lastToast()));
        host.type(R.id.login_v11_pwd, "pass123");
        host.tap(R.id.imRequest);
        host.waitFor(login::isFinishing);
        assertEquals(u.id, SharedHelper.getString(app, "user_id", ""));
        assertTrue(SharedHelper.getBoolean(app, "is_login", false));
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() {
        Store.User u = AppHost.server.store().createUser("13900090031", "old123");
        Activity login = toLogin();
        host.tap(R.id.login_v11_forgetPwd);
        host.follow();
        toast(R.id.forget_next, "请输入手机号");
        // Ten digits starting with 2 fail the phone format check.
        host.type(R.id.forget_ed_phone, "2390009003");
        toast(R.id.forget_next, "请输入正确的手机号");
        host.type(R.id.forget_ed_phone, u.phone);
        host.tap(R.id.forget_next);
        Activity forget2 = host.follow();
        assertTrue(forget2 instanceof ForgetActivity2);
        // The second reset screen sends a code as it opens, with no tap.
        host.waitFor(() -> host.text(R.id.forget_tv_sendSms).endsWith("秒后重发"));
        toast(R.id.forget_goto, "请输入验证码");
        host.type(R.id.froget_sms, "12345");
        toast(R.id.forget_goto, "验证码必须是6位");
        // The issued code passes the length check, so the next check reached is the empty new
        // password.
        host.type(R.id.froget_sms, AppHost.server.lastCode(u.phone));
        toast(R.id.forget_goto, "请输入新密码");
        host.type(R.id.forget_pwd, "new12");
        toast(R.id.forget_goto, "密码由6-16位字母,数字组成.");
        host.type(R.id.forget_pwd, "new123");
        host.tap(R.id.forget_goto);
        host.waitFor(forget2::isFinishing);
        assertEquals("修改成功", host.lastToast());
        // A finished reset also closes the login screen beneath it and leaves the app logged in.
        assertTrue(login.isFinishing());
        // Reads the Store.User returned by createUser, whose password is expected to now be the
        // new one.
        assertEquals("new123", u.pwd);
        assertEquals(u.id, SharedHelper.getString(app, "user_id", ""));
        assertTrue(SharedHelper.getBoolean(app, "is_login", false));
    }

    @Test
    public void forgottenPasswordOfUnknownPhoneSendsNoCode() {
        toLogin();
        host.tap(R.id.login_v11_forgetPwd);
        host.follow();
        host.type(R.id.forget_ed_phone, "13900090032");
        host.tap(R.id.forget_next);
        host.follow();
        host.waitFor(() -> "该手机号未注册".equals(host.lastToast()));
        // No code goes to an unregistered phone, so no countdown starts and the button keeps its
        // first label.
        assertEquals("获取验证码", host.text(R.id.forget_tv_sendSms));
    }

    /** A sign-in button whose account is not bound yet: bind the phone on ForgetActivity1 and 2. */
    private void signInAndBind(int button, String phone, String pwd) {
        Activity login = toLogin();
        host.tap(button);
        // The sign-in answers asynchronously, so the test waits until the login screen has started
        // the binding screen before following it.
        host.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(host.follow() instanceof ForgetActivity1);
        host.type(R.id.forget_ed_phone, phone);
        host.tap(R.id.forget_next);
        host.waitFor(() -> shadowOf(host.current).peekNextStartedActivity() != null);
        Activity forget2 = host.follow();
        // Waits for the code at the server instead of for the countdown label.
        host.waitFor(() -> AppHost.server.lastCode(phone) != null);
        host.type(R.id.froget_sms, AppHost.server.lastCode(phone));
        host.type(R.id.forget_pwd, pwd);
        host.tap(R.id.forget_goto);
        host.waitFor(forget2::isFinishing);
        assertTrue(login.isFinishing());
    }

    @Test
    public void socialSignInBindsAPhoneThenLogsInDirectly() {
        String phone = "13900090041";
        // Binding through the wx button creates a user with this phone and password.
        signInAndBind(R.id.login_wx, phone, "bind123");
        Store.User u = AppHost.server.store().userByPhone(phone);
        assertEquals("bind123", u.pwd);
        assertEquals(u.id, SharedHelper.getString(app, "user_id", ""));
        assertTrue(SharedHelper.getBoolean(app, "is_login", false));

        SharedHelper.clear(app);
        // The qq button then binds to the same phone, resets its password, and leaves both open
        // ids on one user.
        signInAndBind(R.id.login_qq, phone, "bind456");
        assertEquals("bind456", u.pwd);
        assertTrue(u.openIds.containsAll(Arrays.asList("wx_app_id_openid", "qq_app_id_openid")));
        assertEquals(u.id, SharedHelper.getString(app, "user_id", ""));

        SharedHelper.clear(app);
        // Once bound, the wx button logs in at once with no binding screens, which is why login is
        // awaited to finish here.
        Activity login = toLogin();
        host.tap(R.id.login_wx);
        host.waitFor(login::isFinishing);
        assertEquals(u.id, SharedHelper.getString(app, "user_id", ""));
        assertEquals(phone, SharedHelper.getString(app, "phone", ""));
        assertTrue(SharedHelper.getBoolean(app, "is_login", false));
    }

    @Test
    public void passwordChangedInSettingsLogsInAfterLogout() {
        String phone = "13900090051";
        toMain();
        host.signIn(phone);
        host.tap(R.id.main_rb_my);
        host.tap(R.id.my_tv_setting);
        Activity settings = host.follow();
        host.tap(R.id.setting_updatePassword);
        Activity update = host.follow();
        // Each check fails in turn before any code is requested: code missing, code length,
        // password missing, password rule.
        toast(R.id.setting_update, "请输入验证码");
        host.type(R.id.update_sms, "12345");
        toast(R.id.setting_update, "验证码必须是6位");
        host.type(R.id.update_sms, "123456");
        toast(R.id.setting_update, "请输入密码");
        host.type(R.id.update_pwd, "abc12");
        toast(R.id.setting_update, "密码由6-16位字母,数字组成.");
        // The code is requested only after the local checks, and the real issued code is typed
        // next.
        host.tap(R.id.update_tv_sendSms);
        host.waitFor(() -> host.text(R.id.update_tv_sendSms).endsWith("秒后重发"));
        host.type(R.id.update_sms, AppHost.server.lastCode(phone));
        host.type(R.id.update_pwd, "set123");
        host.tap(R.id.setting_update);
        host.waitFor(update::isFinishing);
        assertEquals("设置密码成功", host.lastToast());
        assertEquals("set123", AppHost.server.store().userByPhone(phone).pwd);

        // follow moved the host to the update screen, so it is pointed back at settings to log out
        // there.
        host.current = settings;
        host.tap(R.id.setting_btn_outSignIn);
        Activity login = toLogin();
        host.tap(R.id.rlPawdLogin);
        host.type(R.id.login_v11_phone, phone);
        host.type(R.id.login_v11_pwd, "set123");
        host.tap(R.id.imRequest);
        host.waitFor(login::isFinishing);
        assertEquals(AppHost.server.store().userByPhone(phone).id, SharedHelper.getString(app, "user_id", ""));
    }

    @Test
    public void settingsLogOutIntroductionAndUpgradeCheck() {
        // every connection the JVM opens asks the proxy selector first: none may leave the machine
        List<URI> reached = Collections.synchronizedList(new ArrayList<>());
        // Kept so the JVM default can be restored once the test is done.
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Each URI the JVM asks about is recorded; NO_PROXY lets the connection go ahead
                // directly.
                reached.add(uri);
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        toMain();
        host.signIn("13900090061");
        host.tap(R.id.main_rb_my);
        assertEquals("13900090061", host.text(R.id.my_tv_phone));
        host.tap(R.id.my_tv_setting);
        Activity settings = host.follow();

        host.tap(R.id.setting_product_introduction);
        host.follow();
        assertEquals("http://app.example/dkw/help/index.html", loadedUrl());

        host.current = settings;
        host.tap(R.id.setting_btn_update);
        // Five seconds for the upgrade check to run; the settings screen must still be open
        // afterwards.
        host.pass(Duration.ofSeconds(5));
        assertFalse(settings.isFinishing());

        host.tap(R.id.setting_btn_outSignIn);
        // Logging out closes settings and clears is_login and user_id.
        assertTrue(settings.isFinishing());
        assertFalse(SharedHelper.getBoolean(app, "is_login", false));
        assertEquals("", SharedHelper.getString(app, "user_id", ""));
        // a login after the sign-out holds at the next start
        host.signIn("13900090062");
        toMain();
        host.tap(R.id.rlHomeMsg);
        // Logged in again, the message icon opens messages instead of login.
        assertTrue(host.follow() instanceof MsgActivity);
        // Restored before the assertions, so the checks below use the recorded list only.
        ProxySelector.setDefault(before);
        // Every connection must have gone to the loopback stub server; on failure the message
        // lists every URI reached.
        assertTrue(reached.toString(), reached.stream().allMatch(u -> "127.0.0.1".equals(u.getHost())));
        // Without this, an empty list would pass allMatch even if nothing was checked.
        assertFalse(reached.isEmpty());
    }

    @Test
    public void aboutUsShowsTheAppVersion() throws Exception {
        toMain();
        host.tap(R.id.main_rb_my);
        host.tap(R.id.my_tv_about_us);
        host.follow();
        // The label must equal the versionName the package manager reports for the app.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                host.text(R.id.au_tv_edition));
    }

    @Test
    public void agreementOpensFromLoginAndReset() {
        Activity login = toLogin();
        host.tap(R.id.login_v11_tv_agreement);
        host.follow();
        assertEquals("http://app.example/registrationAgreement/index.html", loadedUrl());
        // Back to the login screen so the reset flow can be opened from it.
        host.current = login;
        host.tap(R.id.login_v11_forgetPwd);
        host.follow();
        host.type(R.id.forget_ed_phone, "13900090081");
        host.tap(R.id.forget_next);
        host.follow();
        host.tap(R.id.forget_tv_agreement);
        host.follow();
        // The reset screen's agreement comes from a different host and path than the one opened
        // from login.
        assertEquals("http://web.example/dljt/registrationAgreement/index.html", loadedUrl());
    }
}
