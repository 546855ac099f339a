/*
 * Robolectric tests that drive the app's order screens end to end against a local HTTP server,
 * started once per class through AppHost. Each test signs in its own phone number, seeds orders by
 * posting straight to the server's endpoints with post and order, then opens a list from the main
 * screen's 我的 tab. It taps rows and buttons through the AppHost helpers and ApplyJobsTest's static
 * helpers, and checks both the rendered text and the order state held in the server's store. The
 * server lives for the whole class while setUp builds a fresh AppHost before every test, so
 * distinct phone numbers keep each test's user, cards and orders separate.
 */
package com.ixdabex.moneygovernor.project;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdabex.moneygovernor.AppHost;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.OrderInfoBean;
import com.ixdabex.moneygovernor.bean.OrderProgressBean;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.me.fragment.LoanBrowseFragment;
import com.ixdabex.moneygovernor.ui.project.activity.BankListActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ImmediateRepaymentActivity;
import com.ixdabex.moneygovernor.ui.project.activity.OrderDetailsActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ReorderActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.Store;

import static com.ixdabex.moneygovernor.project.ApplyJobsTest.rowText;
import static com.ixdabex.moneygovernor.project.ApplyJobsTest.signedIn;
import static com.ixdabex.moneygovernor.project.ApplyJobsTest.started;
import static com.ixdabex.moneygovernor.AppHost.user;
import static com.ixdabex.moneygovernor.project.ApplyJobsTest.tab;
import static com.ixdabex.moneygovernor.project.ApplyJobsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Card number used for every binding; the bank-name and detail assertions expect it shown in
     * full after the bank name.
     */
    private static final String CARD = "6214830100112233";
    /**
     * Rebuilt before each test, so the current activity, toasts and dialogs tracked by the host do
     * not leak between tests.
     */
    private AppHost host;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class because the server and its store outlive individual tests;
        // orders created by one test stay in the store for the rest of the run.
        AppHost.startServer();
    }

    @Before
    public void setUp() {
        host = new AppHost();
    }

    /** A call to the stand-in's own endpoints (to set up orders); fails unless it succeeds. */
    static JsonObject post(String path, String... kv) {
        // kv holds alternating keys and values, so it must have an even length; an odd count makes
        // kv[i + 1] throw ArrayIndexOutOfBoundsException on the last key.
        try {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                // Only values are URL-encoded, so keys must already be form-safe. For example,
                // ("a","x y","b","z") becomes a=x+y&b=z.
                b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            // The leading character of path is dropped before it is appended to the server's base
            // URL, so path must start with a slash.
            HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server.url() + path.substring(1)).openConnection();
            // Enabling output makes HttpURLConnection send a POST with the form body.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(b.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject o = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            // The whole response body is the assertion message, so a failed setup call shows what
            // the server answered.
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
            return o;
        } catch (IOException e) {
            // Wrapping IOException in AssertionError lets callers use post without throws clauses
            // and still fail the test on network errors.
            throw new AssertionError(e);
        }
    }

    /** An order applied for on the stand-in; bound to the user's card (a new one the first time) when bind. */
    static String order(String phone, long product, String money, String term, String unit, boolean bind) {
        String uid = user(phone).id;
        // Set straight on the user before applying; shift binds tighter than |, so this is 124 |
        // (127 << 11), which is 260220.
        user(phone).uInfoProgress = 124 | 127 << 11;
        // Reads data.orderNo from the apply response; the returned number is the key for every
        // later call and for stored.
        String no = post("/loan/applyLoanOrderInfo", "user_id", uid, "product_id", String.valueOf(product),
                "loan_money", money, "loan_term", term, "term_unit", unit).getAsJsonObject("data").get("orderNo").getAsString();
        // The first bound order of a user posts full bank details and confirms them with the SMS
        // code the server last issued to that phone. Later bound orders reuse the existing card
        // through the send-SMS and confirm-bound pair. With bind false no card step runs, which
        // leaves the order waiting for a card, as the 立即绑卡 row in the first test expects.
        if (bind && AppHost.server.store().cards(uid).isEmpty()) {
            post("/archives/postBankInfo", "user_id", uid, "order_no", no, "cardholder_name", "张三", "bank_card_no", CARD,
                    "bank_name", "招商银行", "bank_code", "CMB", "bank_phone", phone, "bank_address", "北京市-北京市-东城区");
            post("/archives/confirmBankInfo", "user_id", uid, "order_no", no, "sms_code", AppHost.server.lastCode(phone));
        } else if (bind) {
            post("/archives/sendBindCardSms", "user_id", uid, "order_no", no, "bank_card_no", CARD);
            post("/archives/confirmBoundBankInfo", "user_id", uid, "order_no", no, "bank_card_no", CARD,
                    "sms_code", AppHost.server.lastCode(phone));
        }
        return no;
    }

    static Store.Order stored(String no) {
        // Reads the server's store directly, letting tests check status, money, term and bills
        // without going through the UI.
        return AppHost.server.store().order(no);
    }

    /** From the main screen's 我的 tab, opens the view id (an order list, browse history...). */
    private RecyclerView openFromMy(Activity main, int id) {
        // Finishing the current screen and returning to main lets this be called repeatedly from
        // whatever screen a test ended on.
        host.current.finish();
        host.back(main);
        tab(host, R.id.main_rb_my, "tab3").findViewById(id).performClick();
        host.idle();
        // Follows the activity started by the click, so the returned list belongs to the newly
        // opened screen.
        host.follow();
        return host.view(R.id.recyclerView);
    }

    /** A finger drag up at the end of the list: loads the next page. */
    private void swipeUp(RecyclerView rv) {
        // Touches go to the parent of the list's layout, the view that handles the pull-up-to-load
        // gesture.
        View v = (View) ApplyJobsTest.layout(rv).getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y=1000, move to y=500 after 50 ms, up at y=100 after 100 ms: a 900-pixel upward
        // drag on one x.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        host.idle();
    }

    private int rowOf(RecyclerView rv, String name) {
        // Linear scan by the tv_name text; the first matching row wins when names repeat.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (name.equals(rowText(rv, i, R.id.tv_name))) {
                return i;
            }
        }
        // The missing name becomes the failure message.
        throw new AssertionError(name);
    }

    @Test
    public void ordersAreListedByTypeInPagesWithTheirButtonsDetailsAndPlan() {
        String phone = "13500120008";
        Activity main = signedIn(host, phone);
        String uid = user(phone).id;
        // Eleven bound orders are applied for and repaid, then one bound order and one unbound one
        // are added: 13 orders in all.
        for (int i = 0; i < 11; i++) {
            post("/loan/applyForRepayment", "user_id", uid, "order_no", order(phone, 1005, "1000", "7", "天", true));
        }
        String lent = order(phone, 1006, "6000", "3", "月", true);
        String open = order(phone, 1005, "1000", "14", "天", false);

        RecyclerView rv = openFromMy(main, R.id.my_rl_queryAllOrder);
        // The first page holds 10 of the 13 rows; the pull-up loads the remaining 3.
        host.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        swipeUp(rv);
        host.waitFor(() -> rv.getAdapter().getItemCount() == 13);
        // Row 0 is the newest, unbound order and row 1 is the bound 6000 loan, so the list is
        // expected newest first.
        assertEquals("审核中 立即绑卡 期限：14天", rowText(rv, 0, R.id.tv_progress) + " "
                + rowText(rv, 0, R.id.btn_check_reason) + " " + rowText(rv, 0, R.id.tv_deadline));
        assertEquals("待还款 立即还款 金额：6000.0元", rowText(rv, 1, R.id.tv_progress) + " "
                + rowText(rv, 1, R.id.btn_check_reason) + " " + rowText(rv, 1, R.id.tv_money));
        // Row 12 is the last of the 13 rows, one of the repaid orders.
        assertEquals("已还款 查看详情", rowText(rv, 12, R.id.tv_progress) + " " + rowText(rv, 12, R.id.btn_check_reason));
        tapRow(host, rv, 0, R.id.btn_check_reason);
        Intent bind = started(host);
        assertEquals(BankListActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(open, bind.getStringExtra("order_number"));

        // Pending completion has only the unbound order. Repaid has the eleven settled orders, 10
        // on the first page and 1 after the pull-up.
        RecyclerView pending = openFromMy(main, R.id.my_im_pendingCompletion);
        host.waitFor(() -> pending.getAdapter().getItemCount() == 1);
        RecyclerView repaid = openFromMy(main, R.id.my_im_alreadyRepayment);
        host.waitFor(() -> repaid.getAdapter().getItemCount() == 10);
        swipeUp(repaid);
        host.waitFor(() -> repaid.getAdapter().getItemCount() == 11);

        RecyclerView repaying = openFromMy(main, R.id.my_im_pendingRepayment);
        host.waitFor(() -> repaying.getAdapter().getItemCount() == 1);
        // Column 0 taps the row itself rather than a button inside it, opening the order details.
        tapRow(host, repaying, 0, 0);
        host.follow();
        host.waitFor(() -> "待还款".equals(host.text(R.id.activity_order_detail_tv_status)));
        assertEquals("订单编号:" + lent, host.text(R.id.orderNo));
        ListView progress = host.view(R.id.order_detail_loan_list_view);
        // The progress list has four steps; item 2 is the payout step naming the bank and the
        // card.
        assertEquals(4, progress.getAdapter().getCount());
        assertEquals("放款到账", ((OrderProgressBean) progress.getAdapter().getItem(2)).getProgressName());
        assertEquals("已打款至招商银行(尾号" + CARD + ")", ((OrderProgressBean) progress.getAdapter().getItem(2)).getDetail());
        ListView info = host.view(R.id.order_detail_loan_detail);
        // Item 3 of the info list is the term, given as 3 and unit 月 when the order was made.
        assertEquals("3个月", ((OrderInfoBean) info.getAdapter().getItem(3)).getValue());
        host.tap(R.id.tv_order_detail_control);
        Intent repay = started(host);
        assertEquals(ImmediateRepaymentActivity.class.getName(), repay.getComponent().getClassName());
        assertEquals(lent, repay.getStringExtra("order_no"));
        host.tap(R.id.tv_order_detail_repay_plan);
        host.follow();
        RecyclerView plan = host.view(R.id.recyclerView);
        // One plan row per month of the three-month term: the first is due and unpaid, the third
        // not yet billed.
        host.waitFor(() -> plan.getAdapter().getItemCount() == 3);
        assertEquals("第1/3期 未还款 ￥2060.0", rowText(plan, 0, R.id.repay_plan_time) + " "
                + rowText(plan, 0, R.id.repay_plan_status) + " " + rowText(plan, 0, R.id.repay_plan_RepaymentAmount));
        assertEquals("未出账单", rowText(plan, 2, R.id.repay_plan_status));
    }

    @Test
    public void repayingByDialogByPageAndBySmsCodeSettlesTheBills() {
        String phone = "13500120009";
        Activity main = signedIn(host, phone);
        // Three bound orders on different products, each repaid a different way: dialog, web page
        // and SMS code.
        String direct = order(phone, 1005, "2000", "7", "天", true);
        String sms = order(phone, 1006, "3000", "3", "月", true);
        String page = order(phone, 1011, "1000", "14", "天", true);

        RecyclerView rv = openFromMy(main, R.id.my_im_pendingRepayment);
        host.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // Rows are found by product name because all three orders sit in the same list.
        tapRow(host, rv, rowOf(rv, "随心借"), R.id.btn_check_reason);
        // Kept so the test can return to the list after each bill screen finishes.
        Activity list = host.current;
        Activity bill = host.follow();
        host.waitFor(() -> "第1/1期".equals(host.text(R.id.bill_details_NumberPeriods)));
        assertEquals("招商银行 (" + CARD + ")", host.text(R.id.bill_details_bankName));
        assertEquals("¥2020.0", host.text(R.id.bill_details_Total));
        host.tap(R.id.bill_details_ImmediateRepayment);
        // The repayment result comes back asynchronously, so the test waits for an AlertDialog
        // before pressing its positive button.
        host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.idle();
        assertTrue(bill.isFinishing());
        // The store's status code after this repayment; the list is then expected to shrink from 3
        // to 2.
        assertEquals(8, stored(direct).status);

        host.back(list);
        host.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        tapRow(host, rv, rowOf(rv, "网银还"), R.id.btn_check_reason);
        bill = host.follow();
        host.waitFor(() -> host.text(R.id.bill_details_Total).startsWith("¥"));
        host.tap(R.id.bill_details_ImmediateRepayment);
        // This product's repayment finishes the bill screen and opens a web view instead of paying
        // at once.
        host.waitFor(bill::isFinishing);
        Intent web = shadowOf(bill).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web URL must carry the order number and period 1.
        assertEquals("https://api.example/repay/h5?order_no=" + page + "&period_no=1", web.getStringExtra("webUrl"));

        host.back(list);
        host.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Only the SMS-code order remains, so index 0 is used.
        tapRow(host, rv, 0, R.id.btn_check_reason);
        bill = host.follow();
        host.waitFor(() -> "第1/3期".equals(host.text(R.id.bill_details_NumberPeriods)));
        host.tap(R.id.bill_details_ImmediateRepayment);
        // The first tap only reveals the code field and toasts why; the next taps check an empty
        // code and a short one before any code is requested.
        host.waitFor(() -> host.view(R.id.bill_details_smsCodeView).getVisibility() == View.VISIBLE);
        assertEquals("当前订单需要短信验证码操作！", host.lastToast());
        host.tap(R.id.bill_details_ImmediateRepayment);
        assertEquals("请输入验证码", host.lastToast());
        host.type(R.id.bill_details_smsCode, "12");
        host.tap(R.id.bill_details_ImmediateRepayment);
        assertEquals("请完整输入验证码", host.lastToast());
        host.tap(R.id.bill_details_getSmsCode);
        host.waitFor(() -> "发送成功".equals(host.lastToast()));
        // Chooses a six-digit code that is sure to differ from the one just sent, to force the
        // wrong-code path.
        host.type(R.id.bill_details_smsCode, "000000".equals(AppHost.server.lastCode(phone)) ? "111111" : "000000");
        host.tap(R.id.bill_details_ImmediateRepayment);
        host.waitFor(() -> "验证码错误".equals(host.lastToast()));
        host.type(R.id.bill_details_smsCode, AppHost.server.lastCode(phone));
        host.tap(R.id.bill_details_ImmediateRepayment);
        // Success is read from the store: the first bill's paidTime becomes positive, then the
        // order status is checked.
        host.waitFor(() -> stored(sms).bills.get(0).paidTime > 0);
        assertEquals(6, stored(sms).status);
    }

    @Test
    public void anOrderWithAChangedAmountIsReorderedWithinTheGrantedAmount() {
        String phone = "13500120010";
        Activity main = signedIn(host, phone);
        // Asking for 4000 puts the order in status 10, which lists as 额度变更 with a 修改金额 button.
        String no = order(phone, 1005, "4000", "7", "天", true);
        assertEquals(10, stored(no).status);

        RecyclerView rv = openFromMy(main, R.id.my_im_pendingCompletion);
        host.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("额度变更 修改金额", rowText(rv, 0, R.id.tv_progress) + " " + rowText(rv, 0, R.id.btn_check_reason));
        Activity list = host.current;
        tapRow(host, rv, 0, R.id.btn_check_reason);
        Activity reorder = host.follow();
        assertTrue(reorder instanceof ReorderActivity);
        // The granted maximum is 3000, below the 4000 asked for.
        assertEquals("3000.0", host.text(R.id.reOrder_tv_maxMoney));
        assertEquals("期限范围：7天-30天", ((TextView) host.view(R.id.reOrder_ed_timeRange)).getHint().toString());
        // Each pair is input and expected toast: empty, below the 500 minimum, above the 3000
        // maximum, and a valid amount with no term chosen.
        String[][] checks = {{"", "请填写借款金额"}, {"100", "最低借款金额为500.0"}, {"3500", "最高借款金额为3000.0"},
                {"2000", "请选择借款期限"}};
        for (String[] c : checks) {
            host.type(R.id.reOrder_ed_moneyRange, c[0]);
            host.tap(R.id.reOrder_btn_ok);
            assertEquals(c[1], host.lastToast());
        }
        // An amount over the maximum is clamped when a term is picked: the toast names the limit
        // and the field is rewritten to 3000.0.
        host.type(R.id.reOrder_ed_moneyRange, "5000");
        host.tap(R.id.reOrder_ed_timeRange);
        // Option 1 of the term picker becomes a 14-day term in the store.
        host.pick(1);
        assertEquals("最高借款金额为：3000.0元", host.lastToast());
        assertEquals("3000.0", host.text(R.id.reOrder_ed_moneyRange));
        host.tap(R.id.reOrder_btn_ok);
        host.waitFor(reorder::isFinishing);
        assertEquals("重新下单成功!", host.lastToast());
        assertEquals(6, stored(no).status);
        assertEquals(3000, stored(no).money, 0);
        assertEquals(14, stored(no).term);
        // the order moved on: the 待完成 list comes back empty
        host.back(list);
        // The list is checked by its data rather than the item count, which may still include
        // non-data views when empty.
        host.waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
    }

    @Test
    public void loanResultsShowTheApplicationsProgressOrTheNoLoanPanelAndTheProductsContacts() {
        String phone = "13500120011";
        Activity main = signedIn(host, phone);
        String uid = user(phone).id;
        // Two browse entries are written, product 1002 then product 1001. Only product 1001 gets a
        // loan application, and its status is set to 42 in the store directly.
        post("/product/insertBrowsingHistory", "user_id", uid, "product_id", "1002", "is_arrive", "0");
        post("/product/insertBrowsingHistory", "user_id", uid, "product_id", "1001", "is_arrive", "0");
        post("/product/loansProducts", "userId", uid, "productId", "1001", "loan_amounts", "3000", "loan_term", "3");
        AppHost.server.store().applies(uid).get(0).status = 42;

        openFromMy(main, R.id.my_tv_browse_log);
        Activity browse = host.current;
        // The browse screen hosts several fragments; only LoanBrowseFragment's list holds the loan
        // browse rows.
        Fragment loans = ((FragmentActivity) browse).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoanBrowseFragment).findFirst().get();
        RecyclerView rv = loans.getView().findViewById(R.id.recyclerView);
        host.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("闪电贷", rowText(rv, 0, R.id.item_browse_log_title));
        tapRow(host, rv, 0, R.id.item_queryBrowse_log_goto);
        host.follow();
        // The first row opens the loan result screen for the applied product; 3000 and 3 come from
        // the application.
        host.waitFor(() -> "3000元".equals(host.text(R.id.loan_tv_money)));
        assertEquals("18% 3", host.text(R.id.loan_tv_rate) + " " + host.text(R.id.loan_tv_day));
        int black = host.current.getResources().getColor(R.color.text_black);
        // The current step is drawn in text_black and later steps in another colour.
        assertEquals(black, ((TextView) host.view(R.id.loan_tv_loaning)).getCurrentTextColor());
        assertTrue(black != ((TextView) host.view(R.id.loan_tv_loanOK)).getCurrentTextColor());
        // The site button works once the product's details have arrived.
        host.waitFor(() -> {
            host.tap(R.id.loan_officialWebsite);
            return shadowOf(host.current).peekNextStartedActivity() != null;
        });
        assertTrue(shadowOf(host.current).getNextStartedActivity().getStringExtra("webUrl").endsWith("/h5/product/1001.html"));
        host.tap(R.id.loan_customerService);
        // A denied CALL_PHONE result (-1) makes the screen ask the user to enable the permission
        // in a dialog.
        host.current.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{-1});
        TextView ask = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("联系客服需要打电话的权限，请您手动去开启？", ask.getText().toString());
        // After the permission is granted, tapping customer service starts a dial intent with the
        // product's number at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.tap(R.id.loan_customerService);
        assertEquals("tel:400-000-0000", shadowOf(host.current).getNextStartedActivity().getDataString());

        // Resets the host to the browse screen so tapRow acts on its list rather than on the loan
        // result screen.
        host.current = browse;
        tapRow(host, rv, 1, R.id.item_queryBrowse_log_goto);
        host.follow();
        // The second browse row has no application, so the no-loan panel shows and the application
        // panel is hidden.
        host.waitFor(() -> host.view(R.id.loan_noHave).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, host.view(R.id.loan_have).getVisibility());
    }
}
