/*
 * Drives the app's market, search, category-list, speed-loan and area-product screens under
 * Robolectric, against the server that AppHost starts once for the class. Each test asserts what a
 * screen lists and which screen or URL a tap opens. Each test gets a fresh AppHost, reaches the
 * main screen through start, and moves between screens with host.tap, follow, back and returnTo,
 * while host.current names the screen being driven. The static helpers lay lists out, read adapter
 * data, drag refresh layouts and read the latest dialog. Server-side state, such as a user's
 * real-name flag, is changed between taps through AppHost.user.
 */
package com.ixdabex.moneygovernor.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.AppHost;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.HotSearchBean;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.areaproduct.AreaProductActivity;
import com.ixdabex.moneygovernor.ui.areaproduct.SpeedLoanActivity;
import com.ixdabex.moneygovernor.ui.host.MarketContract;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity;
import com.ixdabex.moneygovernor.ui.product.activity.CustomerServiceWeb;
import com.ixdabex.moneygovernor.ui.product.activity.ProductDetailsActivity;
import com.ixdabex.moneygovernor.ui.product.activity.ProductListActivity;
import com.ixdabex.moneygovernor.ui.product.contract.ProductListContract;
import com.ixdabex.moneygovernor.ui.project.activity.ProductInfoActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;

import com.ixdabex.moneygovernor.widget.GridPageView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Store;

import static com.ixdabex.moneygovernor.AppHost.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Market tab, search, category list, speed loans and area products. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    /**
     * Rebuilt before every test, after the IO scheduler hook has been set.
     */
    private AppHost host;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server and its store live for the whole class, so each test signs in with its own
        // phone number.
        AppHost.startServer();
    }

    @Before
    public void setUp() {
        // Requests run at once on the caller's thread; their answers still come through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        host = new AppHost();
    }

    @After
    public void tearDown() {
        // Passing null resets the hook, so RxJava goes back to its default IO scheduler after the
        // test.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    // ---- helpers (also used by DetailsJobsTest) ----

    static String phone(int n) {
        // The suffix is zero-padded to two digits: phone(1) gives "13700100001" and phone(12)
        // gives "13700100012".
        return String.format("137001000%02d", n);
    }
    /** Launcher -> splash -> guide -> main; then signs the phone in, when given. */
    static MainActivity start(AppHost host, String phone) {
        host.toMain();
        MainActivity main = (MainActivity) host.current;
        // With a null phone the app stays signed out, and the market test relies on this to reach
        // LoginActivity.
        if (phone != null) {
            host.signIn(phone);
            // After the sign-in flow, back(main) puts the main screen in front again.
            host.back(main);
        }
        return main;
    }

    static View tab(MainActivity main, String tag) {
        // The fragment must already exist under this tag, or f.getView() throws.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f.getView();
    }

    static void layout(View v) {
        // An exact 1080 by 30000 size makes the list lay out a view for every row of these short
        // lists, because findViewHolderForAdapterPosition returns null for a row that was not laid
        // out.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 30000);
    }

    @SuppressWarnings("unchecked")
    static List<String> names(RecyclerView rv) {
        // This reads only the adapter's data items, without header rows, so an index here is
        // smaller than the adapter position by getHeaderLayoutCount.
        List<MarketListBean.RecordsBean> l = ((BaseQuickAdapter<MarketListBean.RecordsBean, ?>) rv.getAdapter()).getData();
        return l.stream().map(MarketListBean.RecordsBean::getProduct_name).collect(Collectors.toList());
    }

    /** The row view at this adapter position, after laying the list out. */
    static View row(RecyclerView rv, int pos) {
        layout(rv);
        // This throws when pos has no laid-out holder, for example a position past the end.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void tapRow(AppHost host, RecyclerView rv, String name) {
        // Adapter positions count header views first, so a data index of 1 in an adapter with one
        // header becomes position 2.
        row(rv, names(rv).indexOf(name) + ((BaseQuickAdapter) rv.getAdapter()).getHeaderLayoutCount()).performClick();
        // idle lets the click and any activity start settle before the caller reads next(main).
        host.idle();
    }

    /** A finger drag on the refresh layout around the list: down at its top refreshes, up at its end loads more. */
    static void drag(AppHost host, RecyclerView rv, boolean down) {
        layout(rv);
        // The list's parent is the layout that handles the pull gestures.
        View refresh = (View) rv.getParent();
        // With down true, the finger goes from y 100 to y 900, a pull at the top that refreshes.
        // Otherwise it goes from y 900 to y 100, a push at the end that loads more. x stays 10 and
        // the two events are 50 ms apart.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, down ? 100 : 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, down ? 900 : 100, 0));
        host.idle();
    }

    /** Whether a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        // A view that is not visible hides its whole subtree, so the walk stops at it.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Only an exact match of the whole text counts; a TextView that merely contains the text
        // does not.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
    /** Message of the app's dialog showing last; taps its button (alert_dialog_pos/neg) when not 0. */
    static String dialog(AppHost host, int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The test fails if the latest dialog has already been dismissed.
        assertTrue(d.isShowing());
        // The message is read before any button is tapped, while the dialog still shows it.
        String msg = ((TextView) d.findViewById(R.id.alert_dialog_msg)).getText().toString();
        if (button != 0) {
            d.findViewById(button).performClick();
            host.idle();
        }
        return msg;
    }

    /** Home tab: the city at that position of the city list. */
    static void pickCity(AppHost host, MainActivity main, int city) {
        // The city row is tapped on main, so main is made current first.
        host.current = main;
        tab(main, "tab0").findViewById(R.id.rlCity).performClick();
        host.idle();
        // follow moves to the city screen the tap started, pick chooses entry number city there,
        // and returnTo brings main back; in the market test, city 3 stores city_code 440300.
        host.follow();
        host.pick(city);
        host.returnTo(main);
    }

    /** Header i of the home list (0 categories, 2 speed loans). */
    static View homeHeader(MainActivity main, int i) {
        ListView lv = tab(main, "tab0").findViewById(R.id.home_lv);
        // For a header position, HeaderViewListAdapter returns the header view that the list
        // holds.
        return ((HeaderViewListAdapter) lv.getAdapter()).getView(i, null, lv);
    }

    static RecyclerView market(AppHost host, MainActivity main) {
        host.current = main;
        // Tapping the market radio button shows tab1, so its list can only be read after the tap.
        host.tap(R.id.main_rb_market);
        return tab(main, "tab1").findViewById(R.id.recyclerView);
    }

    static Intent next(Activity from) {
        // getNextStartedActivity also takes the intent off the shadow's queue, so each call reads
        // the next start, and null once none is left.
        return shadowOf(from).getNextStartedActivity();
    }

    // ---- market tab ----

    @Test
    public void marketListsTheStoredCityWithTagsSortPickersAndPages() {
        // The user is signed out, so the row tap at the end leads to login.
        MainActivity main = start(host, null);
        pickCity(host, main, 3);
        assertEquals("440300", SharedHelper.getString(main, "city_code", ""));
        RecyclerView rv = market(host, main);
        Fragment market = main.getSupportFragmentManager().findFragmentByTag("tab1");
        // The first page holds 10 rows, and three products come before the city's own "鹏城" rows.
        assertEquals(10, names(rv).size());
        assertEquals(Arrays.asList("闪电贷", "信用钱包", "随心借", "鹏城01"), names(rv).subList(0, 4));

        // Loading more gives 10 + 5 = 15 rows, so the second page is the last one.
        drag(host, rv, false);
        assertEquals(15, names(rv).size());
        assertEquals("鹏城12", names(rv).get(14));
        // A further load-more adds nothing, and the page number stays at 2.
        drag(host, rv, false);
        assertEquals(2, ((MarketContract.View) market).getPageNo());
        assertEquals(15, names(rv).size());
        // A refresh goes back to the first page of 10 rows.
        drag(host, rv, true);
        assertEquals(10, names(rv).size());

        // Position 0 is the filter header that holds the tag chips; data rows follow it.
        ViewGroup tags = row(rv, 0).findViewById(R.id.customLv);
        List<String> tagNames = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            tagNames.add(((TextView) tags.getChildAt(i).findViewById(R.id.tvTag)).getText().toString());
        }
        assertEquals(Arrays.asList("全部", "上班族", "企业主", "个体户", "自由职业"), tagNames);
        // Tag 2 narrows the list to 3 products, which all fit on one page.
        tags.getChildAt(2).performClick();
        host.idle();
        assertEquals(Arrays.asList("信用钱包", "随心借", "鹏城01"), names(rv));
        // a one-page list turned load-more off; the next list pages again
        tags.getChildAt(0).performClick();
        host.idle();
        drag(host, rv, false);
        assertEquals(15, names(rv).size());
        // The list goes back to tag 2, so the sort and pickers below act on its 3 products.
        tags.getChildAt(2).performClick();
        host.idle();

        tab(main, "tab1").findViewById(R.id.title_relative_menu).performClick();
        // The sort button opens a PopupWindow whose ListView has 4 choices; choices 0 and 2 are
        // checked by their text.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView sorts = popup.getContentView().findViewById(R.id.popuLv);
        assertEquals(4, sorts.getAdapter().getCount());
        assertTrue(shows(sorts.getAdapter().getView(0, null, sorts), "不限"));
        assertTrue(shows(sorts.getAdapter().getView(2, null, sorts), "利率最低"));
        // Choosing sort 2 closes the popup and puts "鹏城01" first among the 3 products.
        sorts.performItemClick(null, 2, 2);
        host.idle();
        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList("鹏城01", "信用钱包", "随心借"), names(rv));

        // Amount item 6 writes "20000元" into the header and keeps only the 2 products that match.
        row(rv, 0).findViewById(R.id.llAmount).performClick();
        host.pick(6);
        assertEquals("20000元", ((TextView) row(rv, 0).findViewById(R.id.tvMarketAmount)).getText().toString());
        assertEquals(Arrays.asList("鹏城01", "信用钱包"), names(rv));
        row(rv, 0).findViewById(R.id.llTime).performClick();
        // Term item 4 leaves no products, so position 1, after the header, shows the empty-data
        // text.
        host.pick(4);
        assertTrue(names(rv).isEmpty());
        assertTrue(shows(row(rv, 1), "暂无数据"));
        row(rv, 0).findViewById(R.id.llTime).performClick();
        // Term item 0 brings the products back for the row tap below.
        host.pick(0);

        tapRow(host, rv, "信用钱包");
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** Market rows open by login, product kind and the user's real-name state (search and lists route alike). */
    @Test
    public void productTapsRouteByLoginRealNameAndProductKind() {
        String phone = phone(1);
        MainActivity main = start(host, phone);
        RecyclerView rv = market(host, main);

        // Product 1001 opens the details screen with its id under "id".
        tapRow(host, rv, "闪电贷");
        Intent in = next(main);
        assertEquals(ProductDetailsActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(1001L, in.getLongExtra("id", 0));
        // Product 1007 opens an h5/gather page on the server and passes product_id.
        tapRow(host, rv, "信用钱包");
        in = next(main);
        assertEquals(WebViewActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(AppHost.server.url() + "h5/gather/1007.html", in.getStringExtra("webUrl"));
        assertEquals(1007L, in.getLongExtra("product_id", 0));
        // The freshly signed-in user is not yet real-name verified, so this product asks for
        // verification first.
        tapRow(host, rv, "随心借");
        in = next(main);
        assertEquals(AuthenticationActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("实名认证", in.getStringExtra("title"));

        // The server's record of the user is edited in place, and the next tap reads the new
        // state.
        Store.User u = user(phone);
        u.is_real_name = 2;
        u.real_name = "王五";
        u.idcard = "110101199003071234";
        tapRow(host, rv, "随心借");
        in = next(main);
        assertEquals(ProductInfoActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(1005L, in.getLongExtra("product_id", 0));
        // Along this route, the ID number from the server is saved locally under IdCard.
        assertEquals("110101199003071234", SharedHelper.getString(main, "IdCard", ""));
    }

    // ---- search ----

    @SuppressWarnings("unchecked")
    private List<String> grid(RecyclerView rv, int row) {
        // The hot-search and history grids are nested RecyclerViews inside rows of the search
        // screen's list.
        RecyclerView g = row(rv, row).findViewById(R.id.item_search_none_table);
        List<HotSearchBean> l = ((BaseQuickAdapter<HotSearchBean, ?>) g.getAdapter()).getData();
        return l.stream().map(HotSearchBean::getProduct_name).collect(Collectors.toList());
    }

    private void search(String text) {
        EditText edit = host.view(R.id.search_edit);
        edit.setText(text);
        // This fires the IME search action, as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.idle();
    }

    @Test
    public void searchShowsHotAndKeptHistoryFindsByKeywordOrShowsTheEmptyView() {
        MainActivity main = start(host, phone(2));
        // here the answers come after the screen's first frame, as over a network
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(r -> new Handler(Looper.getMainLooper()).postDelayed(r, 20)));
        tab(main, "tab0").findViewById(R.id.search_label).performClick();
        host.idle();
        Activity search = host.follow();
        // This lets the answers, delayed by 20 ms, run. After that, requests go back to running at
        // once.
        host.pass(Duration.ofMillis(100));
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RecyclerView rv = host.view(R.id.default_rv);
        // Row 0 is the hot-search title and row 1 is its grid of 8 names.
        assertTrue(shows(row(rv, 0), "热门搜索"));
        List<String> hot = grid(rv, 1);
        assertEquals(8, hot.size());
        assertEquals("闪电贷", hot.get(0));
        RecyclerView hotGrid = row(rv, 1).findViewById(R.id.item_search_none_table);
        // Tapping a hot name fills the search box with it and runs the search.
        row(hotGrid, hot.indexOf("容易借")).performClick();
        host.idle();

        ListView results = host.view(R.id.lv_search_result);
        ListView interest = host.view(R.id.lv_interest);
        assertEquals("容易借", ((EditText) host.view(R.id.search_edit)).getText().toString());
        assertEquals(1, results.getCount());
        assertEquals(3, interest.getCount());
        assertEquals("白领贷", ((MarketListBean.RecordsBean) interest.getItemAtPosition(1)).getProduct_name());
        // The result routes like a market row: 容易借 is id 1002 and opens the details screen.
        results.performItemClick(null, 0, 0);
        host.idle();
        Intent in = next(search);
        assertEquals(ProductDetailsActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(1002L, in.getLongExtra("id", 0));

        // Search matches part of a name: 4 products contain "贷", and the no-result view stays
        // gone.
        search("贷");
        assertEquals(4, results.getCount());
        assertEquals(View.GONE, host.view(R.id.rl_search_no_result).getVisibility());
        search("没有这个产品");
        assertEquals(0, results.getCount());
        assertEquals(View.VISIBLE, host.view(R.id.rl_search_no_result).getVisibility());

        // Empty text brings back the default list. Row 2 is the history title with its clear
        // button. Row 3 is the history grid, which has kept the tapped word.
        search("");
        assertTrue(grid(rv, 3).contains("容易借"));
        row(rv, 2).findViewById(R.id.item_search_none_clear).performClick();
        host.idle();
        assertTrue(grid(rv, 3).isEmpty());
    }

    // ---- category list ----

    private RecyclerView category(MainActivity main, int position) {
        host.current = main;
        ((GridPageView) homeHeader(main, 0)).onItemClick(null, null, position, position);
        host.idle();
        assertTrue(host.follow() instanceof ProductListActivity);
        return host.view(R.id.recyclerView);
    }

    @Test
    public void categoryListShowsItsTitlePagesToTheEndAndShowsTheEmptyView() {
        // No city has been picked yet, so category 4 lists nothing.
        MainActivity main = start(host, phone(3));
        RecyclerView rv = category(main, 4);
        assertEquals("深圳专区  Top", host.text(R.id.title_mid_tv));
        assertTrue(names(rv).isEmpty());
        assertTrue(shows(row(rv, 0), "暂无数据"));
        // The list screen is finished and main is brought back before the city is picked.
        host.current.finish();
        host.back(main);

        pickCity(host, main, 3);
        rv = category(main, 4);
        Activity list = host.current;
        // With city 3 the first page has 20 rows. One load-more adds 1 row, giving 21. A second
        // adds nothing and the page number stays at 2.
        assertEquals(20, names(rv).size());
        drag(host, rv, false);
        assertEquals(21, names(rv).size());
        assertEquals("鹏城21", names(rv).get(20));
        drag(host, rv, false);
        assertEquals(2, ((ProductListContract.View) list).getPageNo());
        assertEquals(21, names(rv).size());
        drag(host, rv, true);
        assertEquals(20, names(rv).size());
        tapRow(host, rv, "鹏城05");
        assertEquals(2005L, next(list).getLongExtra("id", 0));
    }

    // ---- speed loans and area products ----

    @Test
    public void speedLoansPageTheCityAndAnAreaProductAppliesOnce() {
        String phone = phone(5);
        MainActivity main = start(host, phone);
        pickCity(host, main, 3);
        // Header 2's llSpeed entry opens the speed-loan list for the picked city.
        homeHeader(main, 2).findViewById(R.id.llSpeed).performClick();
        host.idle();
        assertTrue(host.follow() instanceof SpeedLoanActivity);
        assertEquals("极速下款区", host.text(R.id.title_mid_tv));
        RecyclerView rv = host.view(R.id.recyclerView);
        // Rows go from 10 to 21 after two load-mores, and a third load-more adds nothing.
        assertEquals(10, names(rv).size());
        drag(host, rv, false);
        drag(host, rv, false);
        assertEquals(21, names(rv).size());
        drag(host, rv, false);
        assertEquals(21, names(rv).size());
        Activity speed = host.current;
        tapRow(host, rv, "鹏城02");

        Activity area = host.follow();
        assertTrue(area instanceof AreaProductActivity);
        RecyclerView info = host.view(R.id.recyclerView);
        layout(info);
        // The area screen shows the product's range of 1000-10000 yuan and 1-12 months; the checks
        // below test against these limits.
        assertEquals("鹏城02", host.text(R.id.tvDetailsName));
        assertEquals("额度  1000-10000元", host.text(R.id.tvDetailsMoney));
        assertEquals("可贷款期限1-12个月", host.text(R.id.tvDetailsTime));
        assertEquals("8%", host.text(R.id.tvDetailsRate));
        assertTrue(shows(info, "适用地区"));
        assertTrue(shows(info, "城市:深圳市"));

        // 20000 is above the 10000 top, so submitting stops at the amount toast.
        host.type(R.id.edCollectPrice, "20000");
        host.tap(R.id.btnAreaSubmit);
        assertEquals("您的借款金额与产品不符合", host.lastToast());
        host.type(R.id.edCollectPrice, "8000");
        // The empty term is checked once the amount passes.
        host.type(R.id.edCollectTime, "");
        host.tap(R.id.btnAreaSubmit);
        assertEquals("请填写借款期限", host.lastToast());
        // 13 months is past the 12-month top.
        host.type(R.id.edCollectTime, "13");
        host.tap(R.id.btnAreaSubmit);
        assertEquals("您的借款时间与产品不符合", host.lastToast());
        host.type(R.id.edCollectTime, "6");
        // 8000 and 6 both pass. The confirm dialog repeats them, and its positive button starts
        // the apply form.
        host.tap(R.id.btnAreaSubmit);
        assertEquals("亲~ 您是否要借8000元,期限为6个月？", dialog(host, R.id.alert_dialog_pos));
        Intent form = next(area);
        String uid = user(phone).id;
        // The form URL carries the user's server id, and the server records one apply that stores
        // amount and term as strings.
        assertTrue(form.getStringExtra("webUrl").startsWith(AppHost.server.url() + "h5/apply/form.html?"));
        assertTrue(form.getStringExtra("webUrl").contains("zqxquserid=" + uid));
        assertEquals(2002L, form.getLongExtra("product_id", 0));
        Store.Apply a = AppHost.server.store().applies(uid).get(0);
        assertEquals(2002L, a.productId);
        assertEquals("8000", a.amount);
        assertEquals("6", a.term);

        // A second submit for the same product only gives the already-submitted toast.
        host.tap(R.id.btnAreaSubmit);
        assertEquals("您的订单已经提交，请耐心等待", host.lastToast());
        // The service button opens CustomerServiceWeb and passes the service phone.
        host.tap(R.id.imAreaService);
        Intent service = next(area);
        assertEquals(CustomerServiceWeb.class.getName(), service.getComponent().getClassName());
        assertEquals("400-000-0000", service.getStringExtra("phone"));

        // once real-name verified, the partner's order page follows at once
        user(phone).is_real_name = 2;
        // The area screen is finished and the speed list becomes current again for the next tap.
        host.current.finish();
        host.back(speed);
        rv = host.view(R.id.recyclerView);
        tapRow(host, rv, "鹏城04");
        area = host.follow();
        host.tap(R.id.btnAreaSubmit);
        dialog(host, R.id.alert_dialog_pos);
        String order = next(area).getStringExtra("webUrl");
        // Product 2004 opens its own order.html page, with the product id in the query.
        assertTrue(order.startsWith(AppHost.server.url() + "h5/region/2004/order.html?"));
        assertTrue(order.contains("zqxqproductid=2004"));
        host.current.finish();
        host.back(speed);
        // Product 2006 ends at fast.html, whose full URL carries the user's phone and productid.
        tapRow(host, host.view(R.id.recyclerView), "鹏城06");
        area = host.follow();
        host.tap(R.id.btnAreaSubmit);
        dialog(host, R.id.alert_dialog_pos);
        assertEquals(AppHost.server.url() + "h5/region/2006/fast.html?zqxquserphone=" + phone + "&productid=2006",
                next(area).getStringExtra("webUrl"));
    }
}
