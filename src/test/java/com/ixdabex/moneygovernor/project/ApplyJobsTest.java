/*
 * Drives the loan-apply flow under Robolectric against the server that AppHost starts. It covers
 * opening a product from the market tab, the product's step list and fees, where the apply button
 * leads, and the forms for basic information, contacts, ID photos and bank cards. The first group
 * of tests starts at the main screen and uses openProduct; the rules group opens screens straight
 * from an Intent with open and checks each validation toast in turn. No IO scheduler hook is set
 * here, so requests run on RxJava's IO threads, and the tests wait through host.waitFor, which
 * polls adapters, texts or the server store. User state on the server, such as the real-name flags
 * and the uInfoProgress step bits, is set through AppHost.user before a screen reads it.
 */
package com.ixdabex.moneygovernor.project;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.AppHost;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.comment.Params;
import com.ixdabex.moneygovernor.ui.project.activity.BankListActivity;
import com.ixdabex.moneygovernor.ui.project.activity.BindBankCardActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ContactInfoActivity;
import com.ixdabex.moneygovernor.ui.project.activity.IDCardAuthenticationActivity;
import com.ixdabex.moneygovernor.ui.project.activity.LoanBaseInfoActivity;
import com.ixdabex.moneygovernor.ui.project.activity.OrderDetailsActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ProductInfoActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.util.List;
import java.util.Map;

import stubserver.Store;

import static com.ixdabex.moneygovernor.AppHost.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyJobsTest {
    /**
     * Rebuilt for every test; unlike ProductJobsTest, no scheduler hook is installed.
     */
    private AppHost host;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void setUp() {
        host = new AppHost();
    }

    /** Launcher, splash, guide, main; then the phone signs in (a real-name verified user). */
    static Activity signedIn(AppHost host, String phone) {
        host.toMain();
        Activity main = host.current;
        host.signIn(phone);
        host.back(main);
        // These are set on the server after sign-in, so screens opened later see a real-name
        // verified user.
        user(phone).is_real_name = 2;
        user(phone).real_name = "张三";
        // The ID number ends with the phone's last four digits: "13500120001" gives
        // "110101199003070001".
        user(phone).idcard = "11010119900307" + phone.substring(7);
        return main;
    }

    /** Taps a main tab; returns its fragment's view. */
    static View tab(AppHost host, int radio, String tag) {
        host.tap(radio);
        // host.current must be the main FragmentActivity after the tap, and "tab1" is the market
        // tab.
        return ((FragmentActivity) host.current).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Lays the whole list out, every row shown. */
    static RecyclerView layout(RecyclerView rv) {
        // This uses the same tall exact size as ProductJobsTest, so every row gets a holder; the
        // list is returned for chaining.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv;
    }

    /** Taps row pos, or the view childId in it. */
    static void tapRow(AppHost host, RecyclerView rv, int pos, int childId) {
        View row = layout(rv).findViewHolderForAdapterPosition(pos).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        host.idle();
    }

    /** The row's text, or null while the row isn't there yet. */
    static String rowText(RecyclerView rv, int pos, int id) {
        RecyclerView.ViewHolder row = layout(rv).findViewHolderForAdapterPosition(pos);
        // It returns null instead of throwing, so waitFor can keep polling until the list has
        // loaded.
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
    /** Message of the app's own dialog showing last; taps its button, if given. */
    static String appDialog(AppHost host, Integer button) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Unlike dialog in ProductJobsTest, the button is tapped first and the message is then
        // read from the same Dialog object; a null button only reads the message.
        if (button != null) {
            d.findViewById(button).performClick();
            host.idle();
        }
        return ((TextView) d.findViewById(R.id.alert_dialog_msg)).getText().toString();
    }

    /** Waits for the current screen to start another one; returns (and takes) its intent. */
    static Intent started(AppHost host) {
        // peek leaves the intent queued; getNextStartedActivity then removes it, so a later read
        // sees the following start.
        host.waitFor(() -> shadowOf(host.current).peekNextStartedActivity() != null);
        return shadowOf(host.current).getNextStartedActivity();
    }


    /** Taps the product in the market tab (after picking the term filter item months, if >= 0). */
    static Activity openProduct(AppHost host, Activity main, long id, int months) {
        host.current = main;
        RecyclerView rv = tab(host, R.id.main_rb_market, "tab1").findViewById(R.id.recyclerView);
        BaseQuickAdapter a = (BaseQuickAdapter) rv.getAdapter();
        // A negative months value leaves the list unfiltered. Otherwise the test waits until the
        // adapter counts more than one item before it opens the term picker in row 0.
        if (months >= 0) {
            host.waitFor(() -> a.getItemCount() > 1);
            tapRow(host, rv, 0, R.id.llTime);
            host.pick(months);
        }
        List<?> data = a.getData();
        // The test polls the adapter's data until the product with this id appears; the loop then
        // finds its index, and adding the header count turns that into an adapter position.
        host.waitFor(() -> data.stream().anyMatch(r -> ((MarketListBean.RecordsBean) r).getId() == id));
        int pos = 0;
        while (((MarketListBean.RecordsBean) data.get(pos)).getId() != id) {
            pos++;
        }
        tapRow(host, rv, pos + a.getHeaderLayoutCount(), 0);
        // The start is awaited on main, then follow moves to ProductInfoActivity, whose step list
        // is awaited before returning.
        host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity info = host.follow();
        assertTrue(info instanceof ProductInfoActivity);
        host.waitFor(() -> ((RecyclerView) host.view(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        return info;
    }

    static void amountAndTerm(AppHost host, String amount, int term) {
        // The amount is typed before the term is picked; the fees test shows the clamping to the
        // range and its toast happen when the term is picked.
        host.type(R.id.etProductInfoMoney, amount);
        host.tap(R.id.ll_product_time);
        host.pick(term);
    }

    private void waitStep(int row, String state) {
        // This polls the status text of one step row until it equals state, such as "已认证" once the
        // server bit is set.
        host.waitFor(() -> state.equals(rowText(host.view(R.id.recyclerView), row, R.id.imAuthFlowStatus)));
    }

    // ---- jobs ----

    @Test
    public void productInfoShowsItsRangeTermsAndStepsWhichOpenInOrder() {
        Activity main = signedIn(host, "13500120001");
        // -1 means no term filter, and 1005 is found without one.
        Activity info = openProduct(host, main, 1005, -1);
        assertEquals("随心借 500-5000 期限范围：7天-30天", host.text(R.id.title_mid_tv) + " "
                + ((TextView) host.view(R.id.etProductInfoMoney)).getHint() + " " + ((TextView) host.view(R.id.etProductInfoDate)).getHint());
        RecyclerView steps = host.view(R.id.recyclerView);
        // Product 1005 has 3 steps: basic info, the ID check and contacts.
        assertEquals(3, steps.getAdapter().getItemCount());
        assertEquals("基本信息 去认证", rowText(steps, 0, R.id.imAuthFlowName) + " " + rowText(steps, 0, R.id.imAuthFlowStatus));
        assertEquals("联系人", rowText(steps, 2, R.id.imAuthFlowName));
        // The contacts step stays locked until basic info is done.
        tapRow(host, steps, 2, 0);
        assertEquals("请先完成基本信息的认证", host.lastToast());
        tapRow(host, steps, 0, 0);
        assertEquals(LoanBaseInfoActivity.class.getName(), started(host).getComponent().getClassName());
        // Bit 3 on the server marks basic info as done, and after back, row 0 turns to done.
        user("13500120001").uInfoProgress |= 1 << 3;
        host.back(info);
        waitStep(0, "已认证");
        // A finished step only answers with a toast.
        tapRow(host, steps, 0, 0);
        assertEquals("亲~ 资料认证已经通过了", host.lastToast());
        // Step 1 opens now that step 0 is done.
        tapRow(host, steps, 1, 0);
        assertEquals(IDCardAuthenticationActivity.class.getName(), started(host).getComponent().getClassName());

        // 分期宝: basic information (done), the Zhima page, the carrier import, then the account-data imports (MoXie)
        info = openProduct(host, main, 1006, 1);
        assertEquals("芝麻信用", rowText(host.view(R.id.recyclerView), 1, R.id.imAuthFlowName));
        // This step opens a web page under the server's zmxy path; back then marks row 1 as done.
        tapRow(host, host.view(R.id.recyclerView), 1, 0);
        assertTrue(started(host).getStringExtra("webUrl").contains("/h5/zmxy/auth.html"));
        host.back(info);
        waitStep(1, "已认证");
        // The carrier step submits without opening a screen. The test waits for bit 2 in the local
        // app_infoprogress. The server then holds bits 2, 3 and 4, and 28 = 4 + 8 + 16 masks
        // exactly those.
        tapRow(host, host.view(R.id.recyclerView), 2, 0);
        host.waitFor(() -> (SharedHelper.getInt(host.current, "app_infoprogress", 0) & 1 << 2) != 0);
        assertEquals("认证提交成功", host.lastToast());
        assertEquals(1 << 2 | 1 << 3 | 1 << 4, user("13500120001").uInfoProgress & 28);
        // A second tap while the step runs gives the in-progress toast.
        tapRow(host, host.view(R.id.recyclerView), 2, 0);
        assertEquals("认证正在进行中", host.lastToast());
        host.back(info);
        waitStep(2, "已认证");
        assertEquals("支付宝", rowText(host.view(R.id.recyclerView), 3, R.id.imAuthFlowName));
        tapRow(host, host.view(R.id.recyclerView), 3, 0);
        // Row 3 opens the first account import, and the test waits for the server to set bit 11.
        host.waitFor(() -> (user("13500120001").uInfoProgress & 1 << 11) != 0);
    }

    @Test
    public void feesFollowTheAmountClampedToTheRangeAndTheTermPicked() {
        openProduct(host, signedIn(host, "13500120002"), 1005, -1);
        // 100 is below the 500 floor. Term item 2 reads 30天, and picking item 1 clamps the amount
        // to 500 with the minimum toast.
        host.type(R.id.etProductInfoMoney, "100");
        host.tap(R.id.ll_product_time);
        assertEquals("30天", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(2));
        host.pick(1);
        assertEquals("最低借款金额为：500元", host.lastToast());
        assertEquals("500", host.text(R.id.etProductInfoMoney));
        // For 500 and term item 1, the user receives 470.00 and pays 40.00 in service. For 9000,
        // clamped to 5000, the figures are 4880.00 and 220.00.
        host.waitFor(() -> "470.00".equals(host.text(R.id.activity_product_info_tv_real_money)));
        assertEquals("40.00", host.text(R.id.activity_product_info_tv_service_money));
        amountAndTerm(host, "9000", 1);
        assertEquals("最高借款金额为：5000元", host.lastToast());
        host.waitFor(() -> "4880.00".equals(host.text(R.id.activity_product_info_tv_real_money)));
        assertEquals("220.00", host.text(R.id.activity_product_info_tv_service_money));

        // The fee detail splits the 220.00 into 120.00 of service fee and 100.00 of interest,
        // shown in total as "220.0元".
        host.tap(R.id.iv_rate_detail);
        host.follow();
        RecyclerView fees = host.view(R.id.recyclerView);
        assertEquals("服务费 120.00", rowText(fees, 0, R.id.tvRateName) + " " + rowText(fees, 0, R.id.tvRateMoney));
        assertEquals("利息 100.00", rowText(fees, 1, R.id.tvRateName) + " " + rowText(fees, 1, R.id.tvRateMoney));
        assertEquals("220.0元", host.text(R.id.tvRateTotalMoney));
    }

    @Test
    public void applyingOpensCardBindingForANewOrderAndTheOrderWhenOneIsOpen() {
        Activity main = signedIn(host, "13500120003");
        // 104 = 8 + 32 + 64 sets bits 3, 5 and 6: basic info, face check and contacts, which are
        // the three steps of product 1005.
        user("13500120003").uInfoProgress = 104;
        openProduct(host, main, 1005, -1);
        amountAndTerm(host, "2000", 0);
        // With every step done, applying stores an order, finishes the info screen and starts card
        // binding.
        host.tap(R.id.btnApplyLoan);
        Intent bind = started(host);
        assertTrue(host.current.isFinishing());
        Store.Order o = AppHost.server.store().orders(user("13500120003").id).get(0);
        // The new order has status 1, money 2000.0 and, from term item 0, term 7 with unit D.
        assertEquals("1 2000.0 7D", o.status + " " + o.money + " " + o.term + o.unit);
        assertEquals(BindBankCardActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(o.no, bind.getStringExtra("order_number"));

        // A second apply for the same product while that order is open starts a screen with
        // order_no set to the first order's number, and no second order is stored.
        openProduct(host, main, 1005, -1);
        amountAndTerm(host, "1000", 2);
        host.tap(R.id.btnApplyLoan);
        assertEquals(o.no, started(host).getStringExtra("order_no"));
        assertEquals(1, AppHost.server.store().orders(o.userId).size());
    }

    @Test
    public void basicInformationIsPickedAndSavedOnTheStandIn() {
        Activity info = openProduct(host, signedIn(host, "13500120004"), 1005, -1);
        tapRow(host, host.view(R.id.recyclerView), 0, 0);
        Activity form = host.follow();
        assertEquals("张三", host.text(R.id.tvRealName));
        // The location screen's llCity picker takes wheel indexes 0, 0, 2, and the menu button
        // saves and finishes that screen.
        host.tap(R.id.locationCity);
        host.follow();
        host.tap(R.id.llCity);
        host.pick(0, 0, 2);
        host.type(R.id.tvAddress, "建国路1号");
        host.tap(R.id.title_txt_menu);
        host.waitFor(host.current::isFinishing);
        host.returnTo(form);
        assertEquals("北京市-北京市-朝阳区", host.text(R.id.locationCity));
        // Each pair is a view to tap and the picker item to choose there.
        int[][] picks = {{R.id.educationDegree, 3}, {R.id.marriageStatus, 1}, {R.id.socialIdentity, 0},
                {R.id.llWorkYear, 2}, {R.id.vocationInfo, 1}, {R.id.socialSecurity, 0}, {R.id.carStatus, 1},
                {R.id.houseStatus, 0}};
        for (int[] p : picks) {
            host.tap(p[0]);
            host.pick(p[1]);
        }
        assertEquals("1-3年", host.text(R.id.workYear));
        host.type(R.id.etInCome, "8000");
        host.tap(R.id.llCompany);
        host.follow();
        // The '%' in the typed company name does not appear in the shown name, as the assert below
        // checks.
        host.type(R.id.tvCompanyName, "某某%科技");
        host.tap(R.id.llCompanyCity);
        host.pick(0, 0, 3);
        host.type(R.id.etCAddress, "中关村1号");
        host.tap(R.id.title_txt_menu);
        host.returnTo(form);
        assertEquals("某某科技", host.text(R.id.locationCompany));
        // btnNext sends the form to the server and finishes it; the server's basic map then holds
        // the codes asserted below.
        host.tap(R.id.btnNext);
        host.waitFor(form::isFinishing);

        Map<String, String> b = user("13500120004").basic;
        assertEquals("张三 北京市-北京市-朝阳区建国路1号 110105", b.get("real_name") + " " + b.get("city_address") + " " + b.get("city_code"));
        assertEquals("E04 M02 SI02 Y03 8000 V02 1 N H0", String.join(" ", b.get("edu_level"), b.get("marital_status"),
                b.get("social_identity"), b.get("life"), b.get("flow"), b.get("career"), b.get("is_paid_social_security"),
                b.get("car_status"), b.get("housing")));
        assertEquals("某某科技 北京市北京市海淀区中关村1号 110108", b.get("corporate_name") + " " + b.get("corporate_address")
                + " " + b.get("corporate_code"));
        // After going back to the info screen, step 0 shows done.
        host.back(info);
        waitStep(0, "已认证");
    }

    /** The phone's contacts: id, name, number. */
    public static class Contacts extends ContentProvider {
        /**
         * The contact id n selects PEOPLE[n - 1].
         */
        static final String[][] PEOPLE = {{"1", "李四", "138 0013 8001"}, {"2", "王五", "+86 139-0013-9002"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Phone-number queries use a path starting with "/data" and pass the contact id as
            // args[0]; other queries name the contact by the URI's last segment.
            boolean phones = uri.getPath().startsWith("/data");
            String[] p = PEOPLE[Integer.parseInt(phones ? args[0] : uri.getLastPathSegment()) - 1];
            // The columns follow the branch: name and number for a phone row, or id and
            // HAS_PHONE_NUMBER (always 1) for a contact row.
            MatrixCursor c = new MatrixCursor(phones ? new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            c.addRow(phones ? new Object[]{p[1], p[2]} : new Object[]{p[0], 1});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps a row of a contact slot and picks person n in the phone's contacts. */
    private void pickContact(int row, int n) {
        host.tap(row);
        // The tap starts the picker. Its result comes back with a contact URI ending in n, which
        // Contacts then resolves.
        shadowOf(host.current).receiveResult(shadowOf(host.current).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(n))));
        host.idle();
    }

    @Test
    public void twoContactsArePickedFromThePhoneAndSaved() {
        // Contacts is registered under the contacts authority, and READ_CONTACTS is granted before
        // the form reads from it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity main = signedIn(host, "13500120005");
        // Bits 3 and 5, basic info and face, unlock step 2, the contacts form.
        user("13500120005").uInfoProgress = 1 << 3 | 1 << 5;
        openProduct(host, main, 1005, -1);
        tapRow(host, host.view(R.id.recyclerView), 2, 0);
        Activity form = host.follow();
        pickContact(R.id.llFirstName, 1);
        // "138 0013 8001" is shown without its spaces.
        assertEquals("李四 13800138001", host.text(R.id.firstName) + " " + host.text(R.id.firstPhone));
        // Picking the same person for the second slot is refused.
        pickContact(R.id.llSecondName, 1);
        assertEquals("两个联系人不能是同一个", host.lastToast());
        // llSecondRelationPhone picks the second contact too, and "+86 139-0013-9002" is shown as
        // 13900139002.
        pickContact(R.id.llSecondRelationPhone, 2);
        assertEquals("王五 13900139002", host.text(R.id.secondName) + " " + host.text(R.id.secondPhone));
        host.tap(R.id.llFirstRelation);
        host.pick(0);
        host.tap(R.id.llSecondRelation);
        // Relation items 0 and 4 are saved as R01 and R05.
        host.pick(4);
        assertEquals("朋友", host.text(R.id.secondRelation));
        host.tap(R.id.btnContactSave);
        host.waitFor(form::isFinishing);
        Map<String, String> c = user("13500120005").contacts;
        assertEquals("李四 13800138001 R01", c.get("name_a") + " " + c.get("mobile_a") + " " + c.get("relation_a"));
        assertEquals("王五 13900139002 R05", c.get("name_b") + " " + c.get("mobile_b") + " " + c.get("relation_b"));
    }

    /**
     * The Megvii licence is always refused: the face check ends at the retry toast and the card
     * captures hand back nothing. Behind the check (the face step set on the server stand-in) only
     * the hand-held photo can be taken, and submitting asks for the card's front.
     */
    @Test
    public void refusedLicenceEndsTheFaceCheckAndCardCapturesAtTheAppsAnswers() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = signedIn(host, "13500120006");
        // Only basic info is done, so step 1, the ID check, opens.
        user("13500120006").uInfoProgress = 1 << 3;
        Activity info = openProduct(host, main, 1005, -1);
        tapRow(host, host.view(R.id.recyclerView), 1, 0);
        host.follow();
        // The test waits for the face status to load as not done.
        host.waitFor(() -> "去认证".equals(host.text(R.id.id_card_isFace)));
        host.tap(R.id.id_card_goToAuthentication);
        assertEquals("当前网络不稳定，请重试", host.lastToast());
        // The photo buttons refuse until the face check has passed.
        host.tap(R.id.id_card_positive);
        assertEquals("请先完成人脸识别", host.lastToast());

        // a new visit, so that no face query of the first one (each tap sends one) is still answering
        user("13500120006").faceFlag = 1;
        host.back(info);
        tapRow(host, host.view(R.id.recyclerView), 1, 0);
        Activity id = host.follow();
        host.waitFor(() -> "已认证".equals(host.text(R.id.id_card_isFace)));
        host.tap(R.id.id_card_positive);
        host.tap(R.id.id_card_otherSide);
        host.tap(R.id.id_card_hold);
        host.follow();
        Activity picker = host.current;
        // A camera result with an 80x60 bitmap under "data" is sent to the picker screen, then
        // returnTo goes back to the ID screen.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)));
        host.returnTo(id);
        // The test waits until the latest dialog has closed before it submits.
        host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        host.tap(R.id.id_card_submitAuthentication);
        assertEquals("请照身份证正面", host.lastToast());
        // Nothing is stored: the server's idPhotos stays 0.
        assertEquals(0, user("13500120006").idPhotos);
    }

    @Test
    public void aNewCardIsBoundWithItsSmsCodeAndABoundCardIsPickedForTheNextOrder() {
        Activity main = signedIn(host, "13500120007");
        // 124 sets bits 2 to 6 and 127 << 11 sets bits 11 to 17, so every step of both products is
        // done.
        user("13500120007").uInfoProgress = 124 | 127 << 11;
        openProduct(host, main, 1005, -1);
        amountAndTerm(host, "2000", 0);
        host.tap(R.id.btnApplyLoan);
        host.waitFor(host.current::isFinishing);
        Activity bind = host.follow();
        host.type(R.id.bandBank_ed_cardholderName, "张三");
        host.type(R.id.bandBank_ed_bankNumber, "6214830100112233");
        host.tap(R.id.llBankCard);
        // Bank item 2 and location 0, 0, 0 are picked. The first confirm sends an SMS and shows
        // the code row.
        host.pick(2);
        host.tap(R.id.bandBank_tv_openAccountLocation);
        host.pick(0, 0, 0);
        host.type(R.id.bandBank_ed_reservePhone, "13800138000");
        host.tap(R.id.bandBank_btn_confirmBinding);
        host.waitFor(() -> host.view(R.id.bandBank_ll_showPostSms).getVisibility() == View.VISIBLE);
        // The code is read back from the server for the reserve phone it was sent to.
        host.type(R.id.bandBank_ed_smsCode, AppHost.server.lastCode("13800138000"));
        host.tap(R.id.bandBank_btn_confirmBinding);
        assertEquals(OrderDetailsActivity.class.getName(), started(host).getComponent().getClassName());
        assertEquals("绑卡成功", host.lastToast());
        Store.Order o = AppHost.server.store().orders(user("13500120007").id).get(0);
        // The order becomes status 6 and carries the card number; the stored card names its bank.
        assertEquals("6 6214830100112233 中国农业银行", o.status + " " + o.cardNo + " "
                + AppHost.server.store().cards(o.userId).get(0).bankName);

        // The second order, on 1006, has a bound card to use, so applying leads to
        // BankListActivity, whose row 0 shows that bank with its icon.
        openProduct(host, main, 1006, 1);
        amountAndTerm(host, "5000", 0);
        host.tap(R.id.btnApplyLoan);
        host.waitFor(host.current::isFinishing);
        Activity list = host.follow();
        assertTrue(list instanceof BankListActivity);
        host.waitFor(() -> "中国农业银行".equals(rowText(host.view(R.id.recyclerView), 0, R.id.tv_bank_name)));
        assertEquals(View.VISIBLE, layout(host.view(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_bank_icon).getVisibility());
        host.tap(R.id.tvGetSmsCode);
        host.waitFor(() -> AppHost.server.lastCode("13800138000") != null);
        // The wrong code is whichever of "000000" and "111111" differs from the code that was
        // sent, so the error toast is certain.
        host.type(R.id.etSmsCode, "000000".equals(AppHost.server.lastCode("13800138000")) ? "111111" : "000000");
        host.tap(R.id.btnConfirm);
        host.waitFor(() -> "验证码错误".equals(host.lastToast()));
        host.type(R.id.etSmsCode, AppHost.server.lastCode("13800138000"));
        host.tap(R.id.btnConfirm);
        host.waitFor(list::isFinishing);
        // The second order takes the bound card and status 6.
        Store.Order o2 = AppHost.server.store().orders(o.userId).get(1);
        assertEquals("6 6214830100112233", o2.status + " " + o2.cardNo);
    }

    // ---- rules and error paths ----

    /** Signs in (a real-name verified user), then opens the screen as the app does. */
    private Activity open(String phone, Intent in) {
        // The test signs in only when the server has no user for this phone, so a second open call
        // reuses the account.
        if (user(phone) == null) {
            host.signIn(phone);
        }
        user(phone).is_real_name = 2;
        user(phone).real_name = "张三";
        // host.open starts the Intent directly, without going through main or the market.
        return host.open(in);
    }

    private Intent screen(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void applyChecksAmountTermAndEachStepInOrderAndFeesFallBackToTheLocalEstimate() {
        Activity info = open("13500120012", screen(ProductInfoActivity.class).putExtra("product_id", 1005L));
        host.waitFor(() -> "随心借".equals(host.text(R.id.title_mid_tv)));
        // Each pair is a typed amount and its toast. The term is picked just before "9000", so
        // "600" still gets the term toast.
        String[][] checks = {{"", "请填写借款金额"}, {"600", "请选择借款期限"}, {"9000", "最高借款金额为5000.0"},
                {"100", "最低借款金额为500.0"}, {".", "请填写正确的借款金额"}};
        for (String[] c : checks) {
            if (c[0].equals("9000")) {
                host.tap(R.id.ll_product_time);
                host.pick(1);
            }
            host.type(R.id.etProductInfoMoney, c[0]);
            host.tap(R.id.btnApplyLoan);
            assertEquals(c[1], host.lastToast());
        }
        host.type(R.id.etProductInfoMoney, "600");
        // a product asking for every step: the first one not done is named
        int[] steps = {3, 4, 2, 5, 6, 11, 12, 14, 13, 17, 15, 16};
        String[] toasts = {"请认证基本信息", "请认证芝麻信用", "请认证手机运营商", "请进行人脸识别", "请进行联系人认证",
                "请进行支付宝认证", "请进行淘宝认证", "请认证信用卡账单", "请进行京东认证", "请进行公积金认证", "请进行网银认证",
                "请进行社保认证"};
        int done = 0;
        // 0x3f87c sets bits 2 to 6 and 11 to 17, which are the twelve steps listed above.
        SharedHelper.put(info, "productInfoProgress", 0x3f87c);
        for (int i = 0; i < steps.length; i++) {
            // Each turn marks the earlier steps as done locally, so the toast names the next step
            // in the product's check order: with done = 1 << 3, it asks for bit 4.
            SharedHelper.put(info, "productUInfoProgress", done);
            host.tap(R.id.btnApplyLoan);
            assertEquals(toasts[i], host.lastToast());
            done |= 1 << steps[i];
        }
        SharedHelper.put(info, "productUInfoProgress", done);
        host.tap(R.id.btnApplyLoan);
        // With all bits set, the local checks pass and the answer comes back later, hence the
        // wait.
        host.waitFor(() -> "请先完成资料认证".equals(host.lastToast()));

        // With user_id "0", the fees shown for 600 and term item 1 are 600 received and 168 in
        // service; the detail screen shows a total of 168.0 and a fixed note.
        SharedHelper.put(info, "user_id", "0");
        host.tap(R.id.ll_product_time);
        host.pick(1);
        host.waitFor(() -> "600".equals(host.text(R.id.activity_product_info_tv_real_money)));
        assertEquals("168", host.text(R.id.activity_product_info_tv_service_money));
        host.tap(R.id.iv_rate_detail);
        host.follow();
        assertEquals("168.0元", host.text(R.id.tvRateTotalMoney));
        assertEquals("服务费用说明：以具体账单为准", host.text(R.id.tvDesc));
    }

    @Test
    public void basicInformationChecksEachFieldInTurnAndTheCompanyFormItsOwn() {
        // A name and a 10-digit IdCard are stored before the form opens; the short ID is what
        // fails at the end.
        SharedHelper.put(RuntimeEnvironment.getApplication(), "name", "张三");
        SharedHelper.put(RuntimeEnvironment.getApplication(), "IdCard", "1101011990");
        Activity form = open("13500120013", screen(LoanBaseInfoActivity.class));
        host.tap(R.id.locationCity);
        // The city result is returned straight away with address, adCode and addressDetails
        // extras.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("address", "北京市-北京市-朝阳区").putExtra("adCode", "110105").putExtra("addressDetails", "建国路1号"));
        // {view to pick in (or 0), item, toast of 下一步 then}
        Object[][] turns = {{0, 0, "请选择教育程度"}, {R.id.educationDegree, 1, "请选择婚姻状况"},
                {R.id.marriageStatus, 0, "是否缴纳社保"}, {R.id.socialSecurity, 0, "请选择车辆情况"},
                {R.id.carStatus, 0, "请选择社会身份"}, {R.id.socialIdentity, 1, "请确认经营/现单位工作的年限"},
                {R.id.llWorkYear, 0, "请输入经营流水/月收入"}, {R.id.socialIdentity, 3, "请输入经营流水/月收入"},
                {R.id.socialIdentity, 4, "请选择职业信息"}, {R.id.vocationInfo, 0, "请选择住房信息"},
                {R.id.houseStatus, 0, "请输入公司名称"}};
        for (Object[] t : turns) {
            // Each turn picks an item when the view is not 0, taps next, and expects the toast for
            // the first field still missing. socialIdentity items 1, 3 and 4 change which fields
            // come next.
            if ((int) t[0] != 0) {
                host.tap((int) t[0]);
                host.pick((int) t[1]);
            }
            host.tap(R.id.btnNext);
            assertEquals(t[2], host.lastToast());
        }
        host.tap(R.id.llCompany);
        host.follow();
        String[] company = {"公司名字不能为空", "所在城市不能为空", "详细地址不能为空"};
        for (int i = 0; i < 3; i++) {
            // In the company form, each save names the first empty field, which is filled in the
            // same turn.
            host.tap(R.id.title_txt_menu);
            assertEquals(company[i], host.lastToast());
            if (i == 0) {
                host.type(R.id.tvCompanyName, "某某科技");
            } else if (i == 1) {
                host.tap(R.id.llCompanyCity);
                host.pick(1, 0, 0);
            }
        }
        host.type(R.id.etCAddress, "南京东路1号");
        host.tap(R.id.title_txt_menu);
        host.returnTo(form);
        // Clearing the name gives its toast. Once it is restored, the ID format check fails and
        // the server's progress stays 0.
        host.type(R.id.tvRealName, "");
        host.tap(R.id.btnNext);
        assertEquals("名字不能为空", host.lastToast());
        host.type(R.id.tvRealName, "张三");
        host.tap(R.id.btnNext);
        host.waitFor(() -> "身份证号码格式有误".equals(host.lastToast()));
        assertEquals(0, user("13500120013").uInfoProgress);
    }

    @Test
    public void refusedPermissionsOfferSettingsAndTheIdScreenNamesTheMissingStep() {
        Activity form = open("13500120014", screen(ContactInfoActivity.class));
        host.tap(R.id.llSecondName);
        // The first request is kept so the repeat below can be compared with it.
        Object refused = shadowOf(form).getLastRequestedPermission();
        // A denial arrives for request code 2, where -1 is PERMISSION_DENIED; the positive button
        // opens the app-details settings.
        form.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{-1});
        assertEquals("请允许读取通讯录列表", appDialog(host, R.id.alert_dialog_pos));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(form).getNextStartedActivity().getAction());
        // asked again: the dialog asks for the permission again, for the same contact
        shadowOf(form.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        host.tap(R.id.llSecondName);
        appDialog(host, R.id.alert_dialog_pos);
        // The dialog's positive button made a new request with code 2.
        assertTrue(refused != shadowOf(form).getLastRequestedPermission());
        assertEquals(2, shadowOf(form).getLastRequestedPermission().requestCode);

        Activity id = host.open(screen(IDCardAuthenticationActivity.class));
        host.waitFor(() -> "去认证".equals(host.text(R.id.id_card_isFace)));
        for (int v : new int[]{R.id.id_card_positive, R.id.id_card_otherSide, R.id.id_card_hold, R.id.id_card_submitAuthentication}) {
            // Toasts are reset so each assert sees the toast from its own tap.
            ShadowToast.reset();
            host.tap(v);
            assertEquals("请先完成人脸识别", host.lastToast());
        }
        host.tap(R.id.id_card_goToAuthentication);
        // A camera denial for request code 1 shows the app's dialog, which is only read here.
        id.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertTrue(appDialog(host, null).startsWith("为了更好的服务于您"));
    }

    @Test
    public void cardBindingChecksEachFieldAndTheStandInsAnswers() {
        host.signIn("13500120015");
        // The order is for product 1005, 1000 over 7 天, and its number goes to the binding screen.
        String no = OrderJobsTest.order("13500120015", 1005, "1000", "7", "天", false);
        Activity bind = open("13500120015", screen(BindBankCardActivity.class).putExtra("order_number", no));
        String[] tips = {"请输入持卡人姓名", "请输入银行卡号", "请选择开户银行", "请选择开户行所在地", "请输入银行预留手机号"};
        int[] fields = {R.id.bandBank_ed_cardholderName, R.id.bandBank_ed_bankNumber, R.id.llBankCard,
                R.id.bandBank_tv_openAccountLocation, R.id.bandBank_ed_reservePhone};
        String[] values = {"李四", "6214830100445566", null, null, "13500120015"};
        // Each confirm names the first empty field, which is then filled. The bank picker takes
        // one wheel index, and the location picker takes three.
        for (int i = 0; i < tips.length; i++) {
            host.tap(R.id.bandBank_btn_confirmBinding);
            assertEquals(tips[i], host.lastToast());
            if (values[i] != null) {
                host.type(fields[i], values[i]);
            } else {
                host.tap(fields[i]);
                host.pick(i == 2 ? new int[]{0} : new int[]{0, 0, 0});
            }
        }
        host.tap(R.id.bandBank_btn_confirmBinding);
        // The holder "李四" differs from the real name "张三" that open set, so the binding is
        // refused.
        host.waitFor(() -> "持卡人须与实名认证姓名一致".equals(host.lastToast()));
        host.type(R.id.bandBank_ed_cardholderName, "张三");
        host.tap(R.id.bandBank_btn_confirmBinding);
        host.waitFor(() -> host.view(R.id.bandBank_ll_showPostSms).getVisibility() == View.VISIBLE);
        // The code row is shown now, and confirming with it empty gives the code toast.
        host.tap(R.id.bandBank_btn_confirmBinding);
        assertEquals("请输入验证码", host.lastToast());
        host.type(R.id.bandBank_ed_smsCode, "000000".equals(AppHost.server.lastCode("13500120015")) ? "111111" : "000000");
        host.tap(R.id.bandBank_btn_confirmBinding);
        host.waitFor(() -> "验证码错误".equals(host.lastToast()));
        // After a wrong code, the order's bindStatus stays 0.
        assertEquals(0, AppHost.server.store().order(no).bindStatus);

        String no2 = OrderJobsTest.order("13500120015", 1006, "1000", "3", "月", false);
        // A second order, on 1006, opens BankListActivity with BIND_STATUS "true". Confirm needs a
        // card, the SMS needs a card number, and add-bank starts BindBankCardActivity.
        Activity list = host.open(new Intent(bind, BankListActivity.class).putExtra("order_number", no2)
                .putExtra(Params.BIND_STATUS, "true"));
        host.tap(R.id.btnConfirm);
        assertEquals("请选择银行卡", host.lastToast());
        host.tap(R.id.tvGetSmsCode);
        assertEquals("请填写银行卡号", host.lastToast());
        host.tap(R.id.tvAddBank);
        assertEquals(BindBankCardActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
