/*
 * Robolectric tests of the loan wallet, which the splash ad's back arrow opens while the server
 * reports this app's channel and version under review. Helpers follow the user's steps: fromAd()
 * reaches the wallet, register() reads the SMS code the server sent, logIn() waits for the login
 * screen to finish, and addRecord() fills one of three fragment pages of the add screen. Screens
 * opened for a result return it through forResult(), which hands it back by hand. Other records
 * are made straight through HTTP form posts to the server, and results are checked in its store.
 * The IO scheduler is not swapped here, so answers arrive asynchronously and steps use
 * host.waitFor.
 */
package com.ixdabex.moneygovernor.loanwallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdabex.moneygovernor.AppHost;
import com.ixdabex.moneygovernor.MyApp;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.InviteActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanChangePasswordActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanDetailsActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanMainActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanRegisterActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.activity.LoanWalletLoginActivity;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment1;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment2;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AddLoanFragment3;
import com.ixdabex.moneygovernor.ui.loanwallet.fragment.AnalyzeFragment;
import com.ixdabex.moneygovernor.utils.SharedHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan wallet, reached from the splash ad while the app's version is under review. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Six characters, within the 6 to 16 length the register check asks for; every test registers
     * and logs in with it.
     */
    private static final String PWD = "abc123";
    /**
     * Taken once per test instance; every expected due date, day count and chart month below
     * derives from it.
     */
    private final LocalDate today = LocalDate.now();
    private AppHost host;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    /** The server puts this app's channel and version under review, so the splash check says so. */
    @Before
    public void setUp() {
        // No trampoline is installed here, unlike the home and splash tests, so each step that
        // depends on a request waits for its effect.
        host = new AppHost();
        // Without this entry the ad's back arrow would lead to MainActivity, as
        // outsideReviewTheAdExitGoesToTheMainScreen shows.
        AppHost.server.store().review(MyApp.getInstance().getPutaway(), MyApp.getInstance().getVersion());
    }

    /** Back to the catalogue's review entry. */
    @After
    public void tearDown() {
        // Also called directly by a test to leave review before launching.
        AppHost.server.store().review("review-channel", "9.9.9");
    }

    // ---- the user's steps ----

    /** Splash, tap the ad, leave the ad page by its back arrow: the screen that opens next. */
    private Activity fromAd() {
        host.launch();
        // the ad image shows once the check and the ad list have come back
        ImageView ad = host.view(R.id.iv_advertising);
        // The ad image is the signal that both requests have answered.
        host.waitFor(() -> ad.getDrawable() != null);
        // Two seconds in, the ad is shown and can be tapped, as the splash test checks at the same
        // point.
        host.pass(Duration.ofSeconds(2));
        host.tap(R.id.iv_advertising);
        assertTrue(host.follow() instanceof WebViewActivity);
        host.tap(R.id.title_backs);
        // The screen after the back arrow depends on review state and on whether a wallet user is
        // logged in.
        return host.follow();
    }

    /** From the wallet login: registers the phone (SMS code) and comes back to the login screen. */
    private void register(String phone) {
        // Kept because the register screen finishes back to it, and the host must point there
        // again.
        Activity login = host.current;
        host.tap(R.id.btnLoan2Register);
        assertTrue(host.follow() instanceof LoanRegisterActivity);
        host.type(R.id.tvLoanRegisterPhone, phone);
        host.tap(R.id.btn4code);
        // The countdown label appears only once the code request has been sent, so lastCode(phone)
        // is ready afterwards.
        host.waitFor(() -> host.text(R.id.btn4code).endsWith("秒后重发"));
        host.type(R.id.etLoanRegisterCode, AppHost.server.lastCode(phone));
        host.type(R.id.etLoanRegisterPwd, PWD);
        host.tap(R.id.btnLoanRegister);
        // Finishing the register screen is the sign that the server accepted the registration.
        host.waitFor(() -> host.current.isFinishing());
        assertEquals("注册成功", host.lastToast());
        // host.follow() cannot be used here, since finishing starts no new activity.
        host.current = login;
    }

    private Activity logIn(String phone, String pwd) {
        host.type(R.id.tvLoanPhone, phone);
        host.type(R.id.etLoanPawd, pwd);
        host.tap(R.id.btnLoanLogin);
        // The login screen finishes only on success; a refused login leaves it open, and this wait
        // would not end.
        host.waitFor(() -> host.current.isFinishing());
        // The screen the login started: LoanMainActivity for a wallet user.
        return host.follow();
    }

    /** A new user registered and logged in: the wallet with its bills tab. */
    private Activity newUser(String phone) {
        assertTrue(fromAd() instanceof LoanWalletLoginActivity);
        register(phone);
        Activity main = logIn(phone, PWD);
        // The bills tab is the one shown first.
        assertTrue(main instanceof LoanMainActivity);
        return main;
    }

    /** Follows the screen the current one opened for a result, acts there, hands the result back. */
    private void forResult(Runnable act) {
        Activity opener = host.current;
        // The opened screen becomes current so that act can tap and type there.
        Activity opened = host.follow();
        act.run();
        // act must make the opened screen finish, or there is no result to hand back.
        assertTrue(opened.isFinishing());
        ShadowActivity shadow = shadowOf(opened);
        // Delivers the opened screen's result code and intent to the opener's onActivityResult,
        // since the finished screen does not return it by itself here.
        shadowOf(opener).receiveResult(opened.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        host.current = opener;
        // Idle so that the opener's reaction to the result (filled fields, a reloaded list) is
        // done before the next step.
        host.idle();
    }

    /** In the platform or bank list (titled so): taps that name. */
    private void pickName(String title, String name) {
        forResult(() -> {
            assertEquals(title, host.text(R.id.title_mid_tv));
            RecyclerView rv = host.view(R.id.recyclerView);
            // Walks the rows until the click finishes the list; the name must be present, since
            // past the end row() returns null and text() fails.
            for (int i = 0; !host.current.isFinishing(); i++) {
                View v = row(rv, i);
                if (name.equals(text(v, R.id.tvLoanListName))) {
                    v.performClick();
                }
            }
        });
    }

    /** Marks the item at that index in the open choice dialog and confirms. */
    private void choose(int index) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Indexes are 0-based: choose(14) marks the fifteenth item.
        shadowOf(d).clickOnItem(index);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
    }

    private void pickDate(LocalDate day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run 0 to 11 while LocalDate's run 1 to 12, so March is passed as 2.
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
    }

    /** A view on one page of the add-record screen (the pages share ids). */
    @SuppressWarnings("unchecked")
    private <T extends View> T on(Class<? extends Fragment> page, int id) {
        // Searches by fragment class, since the same ids appear on several pages and a plain
        // findViewById could pick the wrong one.
        for (Fragment f : ((FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (T) f.getView().findViewById(id);
            }
        }
        // Fails the test when no fragment of that class is attached.
        throw new AssertionError(page + " not shown");
    }

    private void tapOn(Class<? extends Fragment> page, int id) {
        this.<View>on(page, id).performClick();
        host.idle();
    }

    /** Taps the plus on the bills tab, fills one page of the add-record screen and submits it. */
    private void addRecord(int tab, Runnable fill) {
        host.tap(R.id.iv_home_menu);
        forResult(() -> {
            // The tab chooses which fragment page is shown.
            host.tap(tab);
            fill.run();
            // The add screen finishes only when the server accepted the record; forResult then
            // hands its result to the wallet.
            host.waitFor(() -> host.current.isFinishing());
        });
    }

    /** The list row at that adapter position, laid out on screen. */
    private View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Fifty milliseconds of clock let the scroll and layout run before the holder is looked
        // up.
        host.pass(Duration.ofMillis(50));
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        // Null when that position is not bound, for example past the last item.
        return h == null ? null : h.itemView;
    }

    /** Scrolls the list to its top and drags it down. */
    private void pull(RecyclerView rv) {
        // A pull refreshes only from the top of the list.
        rv.scrollToPosition(0);
        host.pass(Duration.ofMillis(50));
        long t = SystemClock.uptimeMillis();
        // The refresh layout is the list's direct parent; the touch events go to it.
        View layout = (View) rv.getParent();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // A 380-pixel drag down over 300 ms, from y = 20 to y = 400.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 20, 400, 0));
        host.idle();
    }
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private String[] texts(View v, int... ids) {
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A null view reads from the current activity's whole window.
            out[i] = text(v == null ? host.current.getWindow().getDecorView() : v, ids[i]);
        }
        return out;
    }

    private String[] billRow(RecyclerView rv, int position) {
        // Name, amount, time text and state tip, in that order.
        return texts(row(rv, position), R.id.tvLoanItemName, R.id.tvLoanItemMoney, R.id.tvLoanItemTime, R.id.tvLoanItemTip);
    }

    private String loadedUrl() {
        // The web view is the first child of the web_view container.
        WebView web = (WebView) ((ViewGroup) host.view(R.id.web_view)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    // ---- records made elsewhere (the user's other device), through the stand-in's API ----

    private static String uid(String phone) {
        // The server-side id of the user with that phone; the user must be registered first.
        return AppHost.server.store().userByPhone(phone).id;
    }

    /** Posts a form to the stand-in (k, v, k, v...) and checks it succeeded. */
    private static void post(String path, String... kv) {
        try {
            StringBuilder b = new StringBuilder();
            // Pairs must come in key, value order; an odd count fails at kv[i + 1]. ("id", "7")
            // becomes "id=7", and later pairs are joined by '&'.
            for (int i = 0; i < kv.length; i += 2) {
                b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server.url() + path).openConnection();
            // Writing a body makes HttpURLConnection send a POST.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(b.toString().getBytes(StandardCharsets.UTF_8));
            }
            String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Any answer without a code of 200 fails, with the whole answer as the message.
            assertTrue(answer, answer.contains("\"code\":200"));
        } catch (IOException e) {
            // Network errors become assertion failures, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** A record of the user (fields k, v...); returns its id. */
    private static long record(String phone, String... kv) {
        String[] all = new String[kv.length + 2];
        // userId always comes first, ahead of the caller's fields.
        all[0] = "userId";
        all[1] = uid(phone);
        System.arraycopy(kv, 0, all, 2, kv.length);
        post("waistcoat/insertWaiLoan", all);
        List<Store.WalletLoan> l = AppHost.server.store().loans(uid(phone));
        // The id of the last loan in the user's list, that is the one just inserted, provided the
        // store appends new records at the end.
        return l.get(l.size() - 1).id;
    }

    /** A credit card bill of that amount due on that day. */
    private static long card(String phone, String bank, String money, LocalDate due) {
        // loans_type 1 is a card, with the spend and statement dates both 20 days before the due
        // day.
        return record(phone, "loans_type", "1", "bank_name", bank, "loans_name", "白金卡", "loans_money", money,
                "loans_time", due.minusDays(20).toString(), "statement_date", due.minusDays(20).toString(),
                "due_date", due.toString());
    }

    private static void repaid(long id) {
        // Each post marks one bill of that record as repaid.
        post("waistcoat/updateLoansBillLoansStateById", "id", String.valueOf(id));
    }

    // ---- one test a job ----

    @Test
    public void reviewModeAdExitGoesToTheWalletLoginAndWhenLoggedInToTheWallet() {
        assertTrue(fromAd() instanceof LoanWalletLoginActivity);
        register("13300130001");
        assertTrue(logIn("13300130001", PWD) instanceof LoanMainActivity);
        // After a login the same back arrow opens the wallet itself, without asking again.
        assertTrue(fromAd() instanceof LoanMainActivity);
    }

    @Test
    public void registerLogInAndChangePassword() {
        newUser("13300130002");
        host.tap(R.id.rb_mine);
        host.tap(R.id.tvLoanUpdatePwd);
        assertTrue(host.follow() instanceof LoanChangePasswordActivity);
        host.tap(R.id.tvPwdGetCode);
        host.waitFor(() -> host.text(R.id.tvPwdGetCode).endsWith("秒后重发"));
        host.type(R.id.etLoanPwdCode, AppHost.server.lastCode("13300130002"));
        host.type(R.id.etLoanPwd, "newpass1");
        host.tap(R.id.btnChangePwd);
        host.waitFor(() -> host.current.isFinishing());
        assertEquals("修改密码成功", host.lastToast());
        // The change is checked in the server's store as well as through the toast.
        assertEquals("newpass1", AppHost.server.store().userByPhone("13300130002").pwd);
    }

    @Test
    public void billsShowAmountNameImageAndStateAndPageOnScroll() {
        String phone = "13300130003";
        assertTrue(fromAd() instanceof LoanWalletLoginActivity);
        // Registered first, so the records below have a user id to attach to.
        register(phone);
        card(phone, "中国银行", "100", today.minusDays(3));
        card(phone, "招商银行", "200", today);
        record(phone, "loans_type", "0", "loans_name", "微粒贷", "loans_money", "1000", "loans_time", today.toString(),
                "loans_rate", "0.01", "loans_deadline", "1", "loans_payment_method", "0");
        // Seventeen more cards, due two months on and one day apart, so there are 20 records.
        for (int i = 0; i < 17; i++) {
            card(phone, "浦发银行", "50", today.plusMonths(2).plusDays(i));
        }
        logIn(phone, PWD);
        RecyclerView rv = host.view(R.id.recyclerView);
        // Rows start at position 1, so 20 records give an item count of 21.
        host.waitFor(() -> rv.getAdapter().getItemCount() == 21);
        // Due 3 days ago reads "3天" and 已逾期; due today reads 今天扣款.
        assertArrayEquals(new String[]{"中国银行", "本期应还：100.00元", "3天", "已逾期"}, billRow(rv, 1));
        assertArrayEquals(new String[]{"招商银行", "本期应还：200.00元", "今天扣款", "未还款"}, billRow(rv, 2));
        // A loan of 1000 at 0.01 over one term, paid by method 0, is due as 1010.00 (1000 + 1000 ×
        // 0.01) one month on; ChronoUnit counts the days, since months differ in length.
        assertArrayEquals(new String[]{"微粒贷", "本期应还：1010.00元",
                ChronoUnit.DAYS.between(today, today.plusMonths(1)) + "天", "距离还款日"}, billRow(rv, 3));
        ImageView logo = row(rv, 3).findViewById(R.id.imHomeLogo);
        host.waitFor(() -> logo.getDrawable() != null);

        // two more bills made elsewhere: pulling shows the new one, scrolling to the end the next page
        card(phone, "交通银行", "300", today.plusDays(5));
        repaid(card(phone, "兴业银行", "400", today.plusDays(9)));
        pull(rv);
        // After the pull, 交通银行 (due in five days) takes row 3, ahead of the one-month loan.
        host.waitFor(() -> "交通银行".equals(billRow(rv, 3)[0]));
        // Scrolling past the end loads the next page, where the repaid 兴业银行 card comes in at
        // position 22.
        rv.scrollBy(0, 100000);
        host.waitFor(() -> rv.getAdapter().getItemCount() == 23);
        assertArrayEquals(new String[]{"兴业银行", "本期应还：400.00元", "今天", "已还款"}, billRow(rv, 22));
    }

    @Test
    public void addAPlatformLoanACreditCardAndAHouseLoan() {
        String phone = "13300130004";
        newUser(phone);
        // One date ten days back, used as the loan date, spend date and statement date below.
        LocalDate day = today.minusDays(10);
        addRecord(R.id.rb_loan1, () -> {
            tapOn(AddLoanFragment1.class, R.id.llLoanNames);
            pickName("贷款平台", "微粒贷");
            this.<TextView>on(AddLoanFragment1.class, R.id.etLoanMoney1).setText("3000");
            tapOn(AddLoanFragment1.class, R.id.llNormalTime);
            pickDate(day);
            // Entered as the percent 1.5, stored as 0.015, as the assertion on saved.get(0) shows.
            this.<TextView>on(AddLoanFragment1.class, R.id.etLoansRate).setText("1.5");
            this.<TextView>on(AddLoanFragment1.class, R.id.etLoansDeadline).setText("3");
            tapOn(AddLoanFragment1.class, R.id.llRepayWay);
            // Item 1 of the repayment choices is saved as method 1.
            choose(1);
            tapOn(AddLoanFragment1.class, R.id.btnSubmit1);
        });
        addRecord(R.id.rb_loan2, () -> {
            tapOn(AddLoanFragment2.class, R.id.llAddRecorBankName);
            pickName("贷款银行", "招商银行");
            this.<TextView>on(AddLoanFragment2.class, R.id.etAddRecordCredit).setText("白金卡");
            this.<TextView>on(AddLoanFragment2.class, R.id.etAddRecordMoney).setText("800");
            tapOn(AddLoanFragment2.class, R.id.llConsumeDate);
            pickDate(day);
            tapOn(AddLoanFragment2.class, R.id.llBillingDate);
            pickDate(day);
            tapOn(AddLoanFragment2.class, R.id.llDueDate);
            // The due day is two days ahead, which puts this card first in the bills list.
            pickDate(today.plusDays(2));
            tapOn(AddLoanFragment2.class, R.id.btnSubmit2);
        });
        addRecord(R.id.rb_loan3, () -> {
            tapOn(AddLoanFragment3.class, R.id.car_house_loans);
            // Item 1 of the loan kinds is saved as carHouse "1".
            choose(1);
            tapOn(AddLoanFragment3.class, R.id.llBank);
            pickName("贷款银行", "中国建设银行");
            this.<TextView>on(AddLoanFragment3.class, R.id.etAddRecordMoney).setText("500000");
            tapOn(AddLoanFragment3.class, R.id.llLoanDate);
            pickDate(day);
            this.<TextView>on(AddLoanFragment3.class, R.id.etLoansRate).setText("4.9");
            this.<TextView>on(AddLoanFragment3.class, R.id.etLoansDeadline).setText("360");
            tapOn(AddLoanFragment3.class, R.id.llRepayWay);
            choose(2);
            tapOn(AddLoanFragment3.class, R.id.llDueTime);
            // Item 14 is the fifteenth day, saved as "15日".
            choose(14);
            tapOn(AddLoanFragment3.class, R.id.btnSubmit3);
        });
        List<Store.WalletLoan> saved = AppHost.server.store().loans(uid(phone));
        // All three submitted pages reached the server, in the order submitted.
        assertEquals(3, saved.size());
        Store.WalletLoan a = saved.get(0);
        assertArrayEquals(new Object[]{0, "微粒贷", "3000", day.toString(), 0.015, 3, 1},
                new Object[]{a.type, a.name, a.money, a.time, a.rate, a.deadline, a.method});
        Store.WalletLoan b = saved.get(1);
        assertArrayEquals(new Object[]{1, "招商银行", "白金卡", "800", day.toString(), today.plusDays(2).toString()},
                new Object[]{b.type, b.bank, b.name, b.money, b.statement, b.due});
        Store.WalletLoan c = saved.get(2);
        assertArrayEquals(new Object[]{2, "中国建设银行", "1", "500000", 0.049, 360, 2, "15日"},
                new Object[]{c.type, c.bank, c.carHouse, c.money, c.rate, c.deadline, c.method, c.due});
        // the bills list came back refreshed: the card due first, then the two loans
        RecyclerView rv = host.view(R.id.recyclerView);
        // Three records plus position 0.
        host.waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("招商银行", billRow(rv, 1)[0]);
    }

    @Test
    public void billDetailsThenMarkedRepaidShowsRepaidInTheList() {
        String phone = "13300130005";
        assertTrue(fromAd() instanceof LoanWalletLoginActivity);
        register(phone);
        record(phone, "loans_type", "0", "loans_name", "微粒贷", "loans_money", "3000", "loans_time", today.toString(),
                "loans_rate", "0.015", "loans_deadline", "3", "loans_payment_method", "0");
        logIn(phone, PWD);
        RecyclerView rv = host.view(R.id.recyclerView);
        // Waits until the loan's row has been loaded before clicking it.
        host.waitFor(() -> "微粒贷".equals(billRow(rv, 1)[0]));
        row(rv, 1).performClick();
        forResult(() -> {
            host.waitFor(() -> !host.text(R.id.tvDeLoanCompany).isEmpty());
            // Repayment by method 0 (到期本息) on 3000 at 0.015 for 3 months: interest 3000 × 0.015 ×
            // 3 = 135.00, due three months on, shown as the first term.
            assertArrayEquals(new String[]{today.plusMonths(3).toString(), "3000.00元", "135.00元", "第1期", "到期本息",
                            today.toString(), "3000", "1.5%月", "微粒贷", "3月", "本月未还款"},
                    texts(null, R.id.tvDeRepayTime, R.id.tvDeRepayMoney, R.id.tvDeRepayInterest, R.id.tvDeRepayInProgress,
                            R.id.tvDePayWay, R.id.tvDeLoanTime, R.id.tvDeLoanTotal, R.id.tvDeLoanInterest,
                            R.id.tvDeLoanCompany, R.id.tvDeLoanDeadline, R.id.btnPost));
            host.tap(R.id.btnPost);
            Dialog confirm = ShadowDialog.getLatestDialog();
            // The confirm dialog is the app's own layout, so its message is read by id from the
            // dialog's window.
            assertEquals("本期账单是否已还清？", text(confirm.getWindow().getDecorView(), R.id.alert_dialog_msg));
            confirm.findViewById(R.id.alert_dialog_pos).performClick();
            // Confirming finishes the details screen, and forResult hands the result back to the
            // list.
            host.waitFor(() -> host.current.isFinishing());
        });
        host.waitFor(() -> "已还款".equals(billRow(rv, 1)[3]));
        // The record's paid count on the server is now 1.
        assertEquals(1, AppHost.server.store().loans(uid(phone)).get(0).paid);
    }

    @Test
    public void analysisShowsTotalsSharesAndTheYearChartAndRefreshesOnPull() {
        String phone = "13300130006";
        assertTrue(fromAd() instanceof LoanWalletLoginActivity);
        register(phone);
        // 等额本金 over two months: 500 + 10 interest, then 500 + 5
        long loan = record(phone, "loans_type", "0", "loans_name", "微粒贷", "loans_money", "1000", "loans_time", today.toString(),
                "loans_rate", "0.01", "loans_deadline", "2", "loans_payment_method", "2");
        long cmb = card(phone, "招商银行", "600", today.plusDays(10));
        logIn(phone, PWD);
        host.tap(R.id.rb_find);
        // The total is 1015 for the loan plus 600 for the card, 1615.0; of it 1600 is principal
        // and 15 is interest.
        host.waitFor(() -> "1615.0".equals(host.text(R.id.tvAnalyzeLoanMoney)));
        assertEquals("贷款本金：1600.0元", host.text(R.id.tvAnalyzeCapital));
        assertEquals("应付利息：15.0元", host.text(R.id.tvAnalyzeRate));
        RecyclerView rv = on(AnalyzeFragment.class, R.id.recyclerView);
        // Each share is the record's amount over the total: 1015 / 1615 = 62.85% and 600 / 1615 =
        // 37.15%.
        assertArrayEquals(new String[]{"微粒贷", "1015.00元", "62.85%"},
                texts(row(rv, 1), R.id.tvAnalyzeName, R.id.tvAnalyzeMoney, R.id.tvAnalyzeProgress));
        assertArrayEquals(new String[]{"招商银行", "600.00元", "37.15%"},
                texts(row(rv, 2), R.id.tvAnalyzeName, R.id.tvAnalyzeMoney, R.id.tvAnalyzeProgress));
        // The chart has one point per calendar month of this year; a due day in another year (for
        // example two months on, from November) adds nothing.
        double[] months = new double[12];
        LocalDate[] dues = {today.plusMonths(1), today.plusMonths(2), today.plusDays(10)};
        double[] sums = {510, 505, 600};
        for (int i = 0; i < dues.length; i++) {
            if (dues[i].getYear() == today.getYear()) {
                // Month values run 1 to 12 and array indexes 0 to 11, hence the minus 1.
                months[dues[i].getMonthValue() - 1] += sums[i];
            }
        }
        List<PointValue> points = ((LineChartView) host.view(R.id.chart)).getLineChartData().getLines().get(0).getValues();
        assertEquals(12, points.size());
        for (int m = 0; m < 12; m++) {
            assertEquals(months[m], points.get(m).getY(), 0.001);
        }

        long boc = card(phone, "中国银行", "385", today.plusDays(20));
        pull(rv);
        // Adding the 385 card raises the total to 2000.0 after a pull.
        host.waitFor(() -> "2000.0".equals(host.text(R.id.tvAnalyzeLoanMoney)));

        // The loan is repaid twice, once for each of its two monthly bills, then each card once.
        for (long id : new long[]{loan, loan, cmb, boc}) {
            repaid(id);
        }
        pull(rv);
        host.waitFor(() -> "0.0".equals(host.text(R.id.tvAnalyzeLoanMoney)));
        // With every bill repaid the total is 0.0, but the loan still keeps its row in the list.
        assertEquals("微粒贷", text(row(rv, 1), R.id.tvAnalyzeName));
    }

    @Test
    public void inviteShowsTheCodeImageAndArticlesOpenInTheWebScreen() {
        Activity main = newUser("13300130007");
        host.tap(R.id.rb_mine);
        host.tap(R.id.tvLoanInvite);
        assertTrue(host.follow() instanceof InviteActivity);
        assertEquals("邀请好友", host.text(R.id.title_mid_tv));
        ImageView code = host.view(R.id.imInviteCode);
        // The invite code image loads asynchronously.
        host.waitFor(() -> code.getDrawable() != null);

        // The host goes back to the wallet's main screen, which the invite screen did not finish.
        host.current = main;
        host.tap(R.id.rb_hot);
        assertEquals("http://mg.loanwallet.example/portal/article/list.html?pageNumber=10&pageSize=10", loadedUrl());
        WebView web = (WebView) ((ViewGroup) host.view(R.id.web_view)).getChildAt(0);
        // The page's WebViewClient takes over an article link, returns true, and opens
        // WebViewActivity for that address instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://mg.loanwallet.example/portal/article/7.html"));
        assertTrue(host.follow() instanceof WebViewActivity);
        assertEquals("http://mg.loanwallet.example/portal/article/7.html", loadedUrl());
    }

    @Test
    public void mineShowsThePhoneOpensHelpAndAboutAndLogsOutToTheWalletLogin() {
        Activity main = newUser("13300130008");
        host.tap(R.id.rb_mine);
        assertEquals("13300130008", host.text(R.id.tvLoanAboutPhone));
        host.tap(R.id.tvLoanHelp);
        assertTrue(host.follow() instanceof WebViewActivity);
        assertEquals("http://mg.loanwallet.example/portal/help/index.html", loadedUrl());
        host.current = main;
        // The about entry opens a web screen too, which follow() makes current.
        host.tap(R.id.tvLoanAboutMe);
        host.follow();
        assertEquals("http://mg.loanwallet.example/portal/help/about.html", loadedUrl());
        host.current = main;
        host.tap(R.id.tvLoanSinout);
        assertTrue(host.follow() instanceof LoanWalletLoginActivity);
        // Logging out finishes the wallet, opens its login, and clears user_id and is_login in
        // preferences.
        assertTrue(main.isFinishing());
        assertEquals("", SharedHelper.getString(main, "user_id", ""));
        assertFalse(SharedHelper.getBoolean(main, "is_login", false));
    }

    // ---- rules and error paths ----

    @Test
    public void outsideReviewTheAdExitGoesToTheMainScreen() {
        // Clears the review entry before launching; the @After call runs again after the test.
        tearDown(); // the app's version is no longer under review
        assertTrue(fromAd() instanceof MainActivity);
    }

    @Test
    public void loginAndRegisterChecksAndServerErrors() {
        String phone = "13300130010";
        assertTrue(fromAd() instanceof LoanWalletLoginActivity);
        Activity login = host.current;
        host.tap(R.id.btnLoanLogin);
        // With both fields empty, the phone check comes first.
        assertEquals("请输入手机号码", host.lastToast());
        host.type(R.id.tvLoanPhone, phone);
        host.tap(R.id.btnLoanLogin);
        assertEquals("请输入密码", host.lastToast());
        host.type(R.id.etLoanPawd, PWD);
        host.tap(R.id.btnLoanLogin);
        // A well-formed login for a phone the server does not know is refused by the server.
        host.waitFor(() -> "该手机号未注册".equals(host.lastToast()));

        host.tap(R.id.btnLoan2Register);
        host.follow();
        host.tap(R.id.btn4code);
        assertEquals("请填写电话号码", host.lastToast());
        host.type(R.id.tvLoanRegisterPhone, "1330013");
        host.tap(R.id.btn4code);
        assertEquals("手机号有误", host.lastToast());
        // Each row is phone, code, password and the expected toast, in the order the register
        // button checks them: the code needs six digits and the password 6 to 16 characters, so 5
        // and 17 are refused.
        String[][] steps = {{"", "", "", "请填写电话号码"}, {"1330013", "", "", "手机号有误"},
                {phone, "", "", "验证码不能为空"}, {phone, "12345", "", "验证码有误"}, {phone, "123456", "", "密码不能为空"},
                {phone, "123456", "abc12", "密码(6-16位字母、数字、符号混合)"},
                {phone, "123456", "abcdefgh123456789", "密码(6-16位字母、数字、符号混合)"}};
        for (String[] s : steps) {
            host.type(R.id.tvLoanRegisterPhone, s[0]);
            host.type(R.id.etLoanRegisterCode, s[1]);
            host.type(R.id.etLoanRegisterPwd, s[2]);
            host.tap(R.id.btnLoanRegister);
            assertEquals(s[3], host.lastToast());
        }
        // the code button counts down for a minute, then can be used again
        host.tap(R.id.btn4code);
        host.waitFor(() -> "60秒后重发".equals(host.text(R.id.btn4code)));
        // During the countdown the button cannot be tapped, and after 61 seconds it shows its
        // normal label again.
        assertFalse(host.view(R.id.btn4code).isClickable());
        host.pass(Duration.ofSeconds(61));
        assertEquals(host.current.getString(R.string.login_v11_sendSms), host.text(R.id.btn4code));
        assertTrue(host.view(R.id.btn4code).isClickable());
        // a wrong code is refused by the server
        String sent = AppHost.server.lastCode(phone);
        // A six-digit code sure to differ from the one sent passes the local check and is refused
        // by the server.
        host.type(R.id.etLoanRegisterCode, sent.equals("111111") ? "222222" : "111111");
        host.type(R.id.etLoanRegisterPwd, PWD);
        host.tap(R.id.btnLoanRegister);
        host.waitFor(() -> "验证码错误".equals(host.lastToast()));
        assertEquals(null, AppHost.server.store().userByPhone(phone));
        // a phone already registered gets no new code
        host.current = login;
        register(phone);
        host.tap(R.id.btnLoan2Register);
        host.follow();
        host.type(R.id.tvLoanRegisterPhone, phone);
        host.tap(R.id.btn4code);
        // The server refuses a code for a registered phone.
        host.waitFor(() -> "该手机号已注册，请直接登录".equals(host.lastToast()));

        host.current = login;
        // The phone typed earlier is still in its field, so only the password changes.
        host.type(R.id.etLoanPawd, "wrong1");
        host.tap(R.id.btnLoanLogin);
        host.waitFor(() -> "密码错误".equals(host.lastToast()));
        // A refused login leaves the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void changePasswordChecksAndWrongCode() {
        String phone = "13300130011";
        newUser(phone);
        host.tap(R.id.rb_mine);
        host.tap(R.id.tvLoanUpdatePwd);
        host.follow();
        // Each row is code, new password and the expected toast, checked in the same way as on the
        // register screen.
        String[][] steps = {{"", "", "验证码不能为空"}, {"12345", "", "验证码有误"}, {"123456", "", "新密码不能为空"},
                {"123456", "abc12", "新密码(6-16位字母、数字、符号混合)"},
                {"123456", "abcdefgh123456789", "新密码(6-16位字母、数字、符号混合)"}};
        for (String[] s : steps) {
            host.type(R.id.etLoanPwdCode, s[0]);
            host.type(R.id.etLoanPwd, s[1]);
            host.tap(R.id.btnChangePwd);
            assertEquals(s[2], host.lastToast());
        }
        host.tap(R.id.tvPwdGetCode);
        // The request is asynchronous, so the test waits until the server has a code for this
        // phone.
        host.waitFor(() -> AppHost.server.lastCode(phone) != null);
        host.type(R.id.etLoanPwdCode, AppHost.server.lastCode(phone).equals("111111") ? "222222" : "111111");
        host.type(R.id.etLoanPwd, "newpass1");
        host.tap(R.id.btnChangePwd);
        host.waitFor(() -> "验证码错误".equals(host.lastToast()));
        // The old password is kept on the server.
        assertEquals(PWD, AppHost.server.store().userByPhone(phone).pwd);
    }

    @Test
    public void eachAddRecordPageChecksItsFieldsInOrder() {
        String phone = "13300130012";
        newUser(phone);
        // The add screen is opened once and stays current for all three pages.
        host.tap(R.id.iv_home_menu);
        host.follow();
        // Messages and fixes alternate: each message must be the toast of a submit made before the
        // step after it runs.
        Object[] page1 = {"请选择贷款平台", (Runnable) () -> {
            tapOn(AddLoanFragment1.class, R.id.llLoanNames);
            pickName("贷款平台", "京东金条");
        }, "请填写借款金额", (Runnable) () -> this.<TextView>on(AddLoanFragment1.class, R.id.etLoanMoney1).setText("100"),
                "请选择借款日期", (Runnable) () -> {
            tapOn(AddLoanFragment1.class, R.id.llNormalTime);
            pickDate(today);
        }, "请填写借款利率", (Runnable) () -> this.<TextView>on(AddLoanFragment1.class, R.id.etLoansRate).setText("0"),
                "请填写正确的借款利率", (Runnable) () -> this.<TextView>on(AddLoanFragment1.class, R.id.etLoansRate).setText("."),
                "请填写正确的借款利率", (Runnable) () -> this.<TextView>on(AddLoanFragment1.class, R.id.etLoansRate).setText("1"),
                "请填写借款期限", (Runnable) () -> this.<TextView>on(AddLoanFragment1.class, R.id.etLoansDeadline).setText("0"),
                "请填写正确的借款期限", (Runnable) () -> this.<TextView>on(AddLoanFragment1.class, R.id.etLoansDeadline).setText("2"),
                "请选择还款方式"};
        checks(R.id.rb_loan1, AddLoanFragment1.class, R.id.btnSubmit1, page1);
        Object[] page2 = {"请选择贷款银行", (Runnable) () -> {
            tapOn(AddLoanFragment2.class, R.id.llAddRecorBankName);
            pickName("贷款银行", "中国银行");
        }, "请填写信用卡名称", (Runnable) () -> this.<TextView>on(AddLoanFragment2.class, R.id.etAddRecordCredit).setText("卡"),
                "请填写消费金额", (Runnable) () -> this.<TextView>on(AddLoanFragment2.class, R.id.etAddRecordMoney).setText("100"),
                "请选择消费日期", (Runnable) () -> {
            tapOn(AddLoanFragment2.class, R.id.llConsumeDate);
            pickDate(today);
        }, "请选择消费日", (Runnable) () -> {
            tapOn(AddLoanFragment2.class, R.id.llBillingDate);
            pickDate(today);
        }, "请选择还款日"};
        checks(R.id.rb_loan2, AddLoanFragment2.class, R.id.btnSubmit2, page2);
        Object[] page3 = {"请选择贷款类别", (Runnable) () -> {
            tapOn(AddLoanFragment3.class, R.id.car_house_loans);
            choose(0);
        }, "请选择贷款银行", (Runnable) () -> {
            tapOn(AddLoanFragment3.class, R.id.llBank);
            pickName("贷款银行", "中国银行");
        }, "请填写借款金额", (Runnable) () -> this.<TextView>on(AddLoanFragment3.class, R.id.etAddRecordMoney).setText("100"),
                "请选择下款日期", (Runnable) () -> {
            tapOn(AddLoanFragment3.class, R.id.llLoanDate);
            pickDate(today);
        }, "请填写贷款利率", (Runnable) () -> this.<TextView>on(AddLoanFragment3.class, R.id.etLoansRate).setText("0"),
                "请填写贷正确的款利率", (Runnable) () -> this.<TextView>on(AddLoanFragment3.class, R.id.etLoansRate).setText("."),
                "请填写贷正确的款利率", (Runnable) () -> this.<TextView>on(AddLoanFragment3.class, R.id.etLoansRate).setText("5"),
                "请填写贷款期限", (Runnable) () -> this.<TextView>on(AddLoanFragment3.class, R.id.etLoansDeadline).setText("0"),
                "请填写正确的借款期限", (Runnable) () -> this.<TextView>on(AddLoanFragment3.class, R.id.etLoansDeadline).setText("12"),
                "请选择还款方式", (Runnable) () -> {
            tapOn(AddLoanFragment3.class, R.id.llRepayWay);
            choose(0);
        }, "请选择还款日"};
        checks(R.id.rb_loan3, AddLoanFragment3.class, R.id.btnSubmit3, page3);
        // No submit got through, so the server holds no record for this user.
        assertTrue(AppHost.server.store().loans(uid(phone)).isEmpty());
    }

    /** On that page: submit shows each message in turn; after each, the step that fixes it. */
    private void checks(int tab, Class<? extends Fragment> page, int submit, Object[] steps) {
        // The page is selected once; every later step acts on it.
        host.tap(tab);
        for (Object step : steps) {
            if (step instanceof Runnable) {
                ((Runnable) step).run();
            } else {
                // Each string is checked against the toast of a fresh submit; a Runnable only
                // changes the form.
                tapOn(page, submit);
                assertEquals(step, host.lastToast());
            }
        }
    }

    @Test
    public void detailsReadByKindAndRepayMethodAndARepaidBillOnlyCloses() {
        String phone = "13300130013";
        assertTrue(fromAd() instanceof LoanWalletLoginActivity);
        register(phone);
        // Method 1 (等额本息) over 6 months at a monthly rate of 0.015.
        record(phone, "loans_type", "0", "loans_name", "微粒贷", "loans_money", "6000", "loans_time", today.toString(),
                "loans_rate", "0.015", "loans_deadline", "6", "loans_payment_method", "1");
        // The card is repaid before login, so its details show it as repaid this month.
        repaid(card(phone, "招商银行", "800", today.plusDays(3)));
        // A house loan (loans_type 2) at a yearly 0.048, paid by method 3 (每月付息), due on the
        // fifteenth.
        record(phone, "loans_type", "2", "bank_name", "中国建设银行", "car_house_loans", "0", "loans_money", "100000",
                "loans_time", today.toString(), "loans_rate", "0.048", "loans_deadline", "12",
                "loans_payment_method", "3", "due_date", "15日");
        // Keyed by the company name, since the rows are matched by name rather than by position.
        Map<String, String[]> expected = new HashMap<>();
        expected.put("微粒贷", new String[]{"1.5%月", "6月", "等额本息", "本月未还款"});
        expected.put("招商银行", new String[]{"参照平台逾期利率", "无", "到期本息", "本月已还款"});
        expected.put("中国建设银行", new String[]{"4.8%年", "12月", "每月付息", "本月未还款"});
        Activity main = logIn(phone, PWD);
        RecyclerView rv = host.view(R.id.recyclerView);
        // Three records plus position 0.
        host.waitFor(() -> rv.getAdapter().getItemCount() == 4);
        for (int i = 1; i <= 3; i++) {
            row(rv, i).performClick();
            host.follow();
            host.waitFor(() -> !host.text(R.id.tvDeLoanCompany).isEmpty());
            // remove() returns null for an unknown or repeated name, so each record must be opened
            // exactly once.
            assertArrayEquals(expected.remove(host.text(R.id.tvDeLoanCompany)), texts(null, R.id.tvDeLoanInterest,
                    R.id.tvDeLoanDeadline, R.id.tvDePayWay, R.id.btnPost));
            // For the repaid card the button only closes the screen, with no confirm dialog.
            if ("本月已还款".equals(host.text(R.id.btnPost))) {
                host.tap(R.id.btnPost);
                assertTrue(host.current.isFinishing());
            }
            // Back to the wallet list for the next row.
            host.current = main;
        }
        // Index 1 is the card, the second record made.
        assertEquals(1, AppHost.server.store().loans(uid(phone)).get(1).paid);
    }
}
