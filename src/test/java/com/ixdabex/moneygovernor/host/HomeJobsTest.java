/*
 * Robolectric tests that drive the home tab of MainActivity through AppHost and check where each
 * tap leads. Each test calls start(), which walks to the main screen and, given a phone, signs it
 * in and reopens the app, so that main points at the newest MainActivity. Taps reach views inside
 * the fragment tagged "tab0", either by id or by searching a freshly built list header for a view
 * class or a shown text. The result is read from the next started intent, which started()
 * consumes, or from the last toast, shared preferences or the server's store. setUp swaps the
 * RxJava IO scheduler for the trampoline and tearDown restores it, while the server is started
 * once for the whole class.
 */
package com.ixdabex.moneygovernor.host;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdabex.moneygovernor.AppHost;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.areaproduct.AreaProductActivity;
import com.ixdabex.moneygovernor.ui.areaproduct.SpeedLoanActivity;
import com.ixdabex.moneygovernor.ui.city.CityPickerActivity;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity;
import com.ixdabex.moneygovernor.ui.message.MsgActivity;
import com.ixdabex.moneygovernor.ui.product.activity.ProductDetailsActivity;
import com.ixdabex.moneygovernor.ui.product.activity.ProductListActivity;
import com.ixdabex.moneygovernor.ui.project.activity.ProductInfoActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;

import com.ixdabex.moneygovernor.widget.HomeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's feed, categories, city, activity pop-up and unread messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * A fresh AppHost per test, made in setUp; it tracks the current activity and runs the main
     * looper through idle().
     */
    private AppHost host;
    /**
     * Set by start(); every helper below reads the home fragment and the started intents from this
     * activity, so start() must run first.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test of the class, so all tests share one server and its store;
        // each test here signs in its own phone number.
        AppHost.startServer();
    }

    @Before
    public void setUp() {
        // Requests run at once on the caller's thread; their answers still come through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // A new host per test, so no activity or toast state carries over from the previous test.
        host = new AppHost();
    }

    @After
    public void tearDown() {
        // Passing null restores RxJava's default IO scheduler, so the trampoline swap does not
        // leak into other test classes.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    // ---- helpers ----

    /** Launcher -> splash -> (guide) -> main. With a phone: signs it in, then opens the app again. */
    private void start(String phone) {
        // Goes from the launcher intent to the main screen and takes whatever activity the host
        // ended on as main.
        host.toMain();
        main = (MainActivity) host.current;
        // With a phone, signing in happens after the first start, and the recursive start(null)
        // reopens the app so the home tab loads again as a signed-in user.
        if (phone != null) {
            host.signIn(phone);
            start(null);
        }
    }

    private View home(int id) {
        // Returns null for an id that is not in the home fragment's view tree, so a wrong id fails
        // at the caller with a NullPointerException.
        return main.getSupportFragmentManager().findFragmentByTag("tab0").getView().findViewById(id);
    }

    private void tap(int id) {
        home(id).performClick();
        // Running the looper after the click lets the posted answers arrive before the caller
        // asserts.
        host.idle();
    }

    /** The activity the last tap started (and forgets it), or null. */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent opened(Class<?> screen) {
        Intent i = started();
        // Compares class names and consumes the intent, so a second call reads the next one.
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    private String webUrl() {
        // Peeking leaves the intent in place for started() below; the class check and the URL read
        // therefore concern the same intent.
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        // Strips the server's base URL to "/", so AppHost.server.url() + "h5/gather/1009.html"
        // compares as "/h5/gather/1009.html".
        return started().getStringExtra("webUrl").replace(AppHost.server.url(), "/");
    }

    private static void layout(View v) {
        // An exact 1080 by 30000 layout is large enough for the list, recycler and pager children
        // used here to be bound and placed; without it findViewHolderForAdapterPosition finds
        // nothing.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 30000);
    }

    private void tapItem(int recyclerId, int pos) {
        RecyclerView rv = (RecyclerView) home(recyclerId);
        layout(rv);
        // The position must be one that the layout above bound, or
        // findViewHolderForAdapterPosition returns null.
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        host.idle();
    }

    private ListView list() {
        return (ListView) home(R.id.home_lv);
    }

    /** Product names of the list below the six headers. */
    private List<String> products() {
        List<String> names = new ArrayList<>();
        // Adapter items 0 to 5 are headers (the category grid at 0, the tab bar at 4); from 6 on
        // each item is a RecordsBean.
        for (int i = 6; i < list().getAdapter().getCount(); i++) {
            names.add(((MarketListBean.RecordsBean) list().getAdapter().getItem(i)).getProduct_name());
        }
        return names;
    }

    private void tapProduct(String name) {
        // The name must be in the list: for a missing one indexOf gives -1 and pos becomes 5, a
        // header row.
        int pos = 6 + products().indexOf(name);
        // getView with a null convertView builds a fresh row, so the click does not depend on the
        // list having scrolled to it; position and id are both passed as pos.
        list().performItemClick(list().getAdapter().getView(pos, null, list()), pos, pos);
        host.idle();
    }

    private void tapCategory(String name) {
        // Header 0 is built anew and laid out so that the grid inside it has child views to find
        // and click.
        View grid = list().getAdapter().getView(0, null, list());
        layout(grid);
        GridView g = find(grid, GridView.class);
        View item = shown(g, name);
        // getPositionForView accepts any view inside a grid cell, so the label found by shown()
        // maps to its cell's position.
        int pos = g.getPositionForView(item);
        g.performItemClick(item, pos, pos);
        host.idle();
    }

    private static <T> T find(View root, Class<T> cls) {
        // Depth-first and pre-order: the root itself is checked first, and the first match in
        // child order wins; null when none matches.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        // The instanceof test sits in the loop condition, so a leaf view simply skips the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T t = find(((ViewGroup) root).getChildAt(i), cls);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private void tapBanner(int page) {
        ViewPager pager = find(home(R.id.adBanner), ViewPager.class);
        // Jumping without smooth scrolling, then laying out, places each page at left = index ×
        // width; for page 2 at width 1080 the clicked child has left 2160.
        pager.setCurrentItem(page, false);
        layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Children are matched by their left edge rather than by child index, since the
            // pager's child order need not follow the page order.
            if (pager.getChildAt(i).getLeft() == page * pager.getWidth()) {
                pager.getChildAt(i).performClick();
            }
        }
        host.idle();
    }

    /** Taps the tab of this name on the tab bar inside the list. */
    private void tapTab(String name) {
        // Header 4 holds the tab bar; the click is sent to the label's parent view, not to the
        // label itself.
        View bar = list().getAdapter().getView(4, null, list());
        ((View) shown(bar, name).getParent()).performClick();
        host.idle();
    }

    /** The TextView under root showing exactly this text, or null. */
    private static TextView shown(View root, String text) {
        // Matches the whole text exactly, not a substring, in the same depth-first order as
        // find().
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = shown(((ViewGroup) root).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** A finger drag on the refresh layout around the list: down refreshes, up loads more. */
    private void drag(boolean down) {
        // The list is laid out first so that the refresh layout around it can tell whether it can
        // scroll.
        layout(list());
        View refresh = home(R.id.refreshLayout);
        // Down runs from y = 100 to y = 900 (a pull down, refresh); up runs from 900 to 100 (a
        // pull up, load more); the two events are 50 ms apart at x = 10.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, down ? 100 : 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, down ? 900 : 100, 0));
        host.idle();
    }

    private int icon() {
        // Reads the resource id the message icon's drawable was built from, which tests compare
        // with the mipmap ids for read and unread.
        return shadowOf(((ImageView) home(R.id.imMessage)).getDrawable()).getCreatedFromResId();
    }

    private String uid() {
        // Empty when nobody is signed in; expected URLs append it after "zqxquserid=".
        return SharedHelper.getString(main, "user_id", "");
    }

    // ---- the feed ----

    @Test
    public void feedOpensBannersStripsTabsAndProducts() {
        // Signed in, the first banner's link carries the user id.
        start("13800080001");
        tapBanner(0);
        assertEquals("/h5/banner/newcomer.html?zqxquserid=" + uid(), webUrl());

        assertEquals("极速下款区", ((TextView) home(R.id.tvSpeedTitle)).getText().toString());
        tap(R.id.llSpeed);
        opened(SpeedLoanActivity.class);
        tapItem(R.id.rvSpeedLoan, 0);
        Intent area = opened(AreaProductActivity.class);
        // Speed-strip item 0 opens AreaProductActivity with its id and name, while item 1 (product
        // 1009) opens a web page; the id is peeked before webUrl() consumes the intent.
        assertEquals(1003, area.getLongExtra("product_id", 0));
        assertEquals("京城快贷", area.getStringExtra("product_name"));
        tapItem(R.id.rvSpeedLoan, 1);
        assertEquals(1009, shadowOf(main).peekNextStartedActivity().getLongExtra("product_id", 0));
        assertEquals("/h5/gather/1009.html", webUrl());

        assertEquals("帮你借", ((TextView) home(R.id.tvFindSystem)).getText().toString());
        tapItem(R.id.rvFindSystem, 0);
        // A regular expression is used because the user id is generated: "ML" followed by digits.
        assertTrue(webUrl().matches("/h5/partner/index\\.html\\?from=mg&user_id=ML\\d+&phone=13800080001"));
        tapItem(R.id.rvFindSystem, 1);
        assertEquals("/h5/guide/index.html", webUrl());

        // In the default tab the same tap leads to three places: details for 闪电贷, a web page for
        // 信用钱包, and the authentication screen for 随心借 while the user is not real-named.
        assertEquals(Arrays.asList("闪电贷", "容易借", "随心借", "信用钱包"), products());
        tapProduct("闪电贷");
        Intent details = opened(ProductDetailsActivity.class);
        assertEquals(1001, details.getLongExtra("id", 0));
        tapProduct("信用钱包");
        assertEquals("/h5/gather/1007.html", webUrl());
        tapProduct("随心借");
        assertEquals("实名认证", opened(AuthenticationActivity.class).getStringExtra("title"));

        tapTab("精选推荐");
        // Switching the tab bar's tab reloads the list below the headers.
        assertEquals(Arrays.asList("京城快贷", "闪电贷", "分期宝"), products());
    }

    /** Logged out, products, strips and the banner ask to log in; empty links and no network toast. */
    @Test
    public void loggedOutTapsAskToLogInAndEmptyLinksOrNoNetworkToast() {
        // Logged out, products and both strips open LoginActivity, while the banner still opens
        // its page with an empty user id.
        start(null);
        tapProduct("闪电贷");
        opened(LoginActivity.class);
        tapItem(R.id.rvSpeedLoan, 0);
        opened(LoginActivity.class);
        tapItem(R.id.rvFindSystem, 0);
        opened(LoginActivity.class);
        tapBanner(0);
        assertEquals("/h5/banner/newcomer.html?zqxquserid=", webUrl());
        // Banner 2's link is empty, so nothing starts and the no_url toast shows.
        tapBanner(2);
        assertNull(started());
        assertEquals(main.getString(R.string.no_url), host.lastToast());

        // With no active network none of the four taps starts anything; only the last toast is
        // checked.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapBanner(1);
        tapProduct("容易借");
        tapItem(R.id.rvSpeedLoan, 0);
        tapCategory("新品上线");
        assertNull(started());
        assertEquals(main.getString(R.string.no_network), host.lastToast());
    }

    /** A real-named user's whole-process product opens its info page with the name and ID card kept. */
    @Test
    public void wholeProcessProductOpensItsInfoOnceRealNamed() {
        start("13800080002");
        // The user is changed in the server's store after sign-in, so the product tap's request
        // reads the new real-name state.
        Store.User u = AppHost.server.store().userByPhone("13800080002");
        u.is_real_name = 2;
        u.real_name = "张三";
        u.idcard = "110101199001011234";
        tapProduct("随心借");
        Intent info = opened(ProductInfoActivity.class);
        assertEquals(1005, info.getLongExtra("product_id", 0));
        // The app copies the name and ID card from the server answer into preferences under "name"
        // and "IdCard".
        assertEquals("张三", SharedHelper.getString(main, "name", ""));
        assertEquals("110101199001011234", SharedHelper.getString(main, "IdCard", ""));
    }

    // ---- categories ----

    @Test
    public void categoriesOpenTheListOrImportTheAccountDataFirst() {
        start(null);
        tapCategory("新品上线");
        Intent list = opened(ProductListActivity.class);
        // Logged out, 新品上线 opens its list titled with two spaces before "Top", with category id 1,
        // while 运营商贷 asks to log in.
        assertEquals("新品上线  Top", list.getStringExtra("name"));
        assertEquals(1, list.getLongExtra("id", 0));
        tapCategory("运营商贷");
        opened(LoginActivity.class);

        start("13800080003");
        tapCategory("运营商贷");
        assertEquals("运营商贷  Top", opened(ProductListActivity.class).getStringExtra("name"));
        // Signed in without the progress bit, the list still opens and "productUInfoProgress"
        // stays unset (-1 is the read default).
        assertEquals(-1, SharedHelper.getInt(main, "productUInfoProgress", -1));

        // 1 << 2 is 4; after setting it on the server, the category opens with id 4 and the app
        // stores 4.
        AppHost.server.store().userByPhone("13800080003").uInfoProgress |= 1 << 2;
        tapCategory("运营商贷");
        assertEquals(4, opened(ProductListActivity.class).getLongExtra("id", 0));
        assertEquals(1 << 2, SharedHelper.getInt(main, "productUInfoProgress", -1));

        // An id the server does not know makes it answer with an error that is shown as a toast,
        // and nothing is started.
        SharedHelper.put(main, "user_id", "404404");
        tapCategory("运营商贷");
        assertNull(started());
        assertEquals("用户不存在", host.lastToast());
    }

    // ---- city; with the list's paging ----

    @Test
    public void pickedCityReloadsTheStripAndTheListWhichPagesAndRefreshes() {
        start(null);
        tap(R.id.rlCity);
        // follow() moves the host to the activity the tap started.
        Activity picker = host.follow();
        assertTrue(picker instanceof CityPickerActivity);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("北京", "上海", "广州", "深圳", "杭州", "成都"), Arrays.asList(shadowOf(d).getItems()));
        // Item 3 of the six cities is 深圳.
        shadowOf(d).clickOnItem(3);
        host.idle();
        assertTrue(picker.isFinishing());
        // The picker's result is handed to main by hand, since the finished picker does not return
        // it by itself in this test.
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        host.idle();

        assertEquals("深圳", ((TextView) home(R.id.tvHomeCity)).getText().toString());
        assertEquals("深圳", SharedHelper.getString(main, "city", ""));
        // Both the name and its code are kept in preferences, and the speed strip and the list
        // reload for the new city.
        assertEquals("440300", SharedHelper.getString(main, "city_code", ""));
        assertEquals(10, ((RecyclerView) home(R.id.rvSpeedLoan)).getAdapter().getItemCount());
        assertEquals(20, products().size());
        assertEquals("鹏城01", products().get(0));

        // Loading more adds a second page of 5, giving 25, and a second pull up adds nothing; a
        // pull down goes back to the first 20.
        drag(false);
        assertEquals(25, products().size());
        assertEquals(Arrays.asList("鹏城21", "闪电贷"), products().subList(20, 22));
        drag(false);
        assertEquals(25, products().size());
        drag(true);
        assertEquals(20, products().size());

        tapTab("精选推荐");
        // This tab shows two products, and a refresh keeps the same two.
        assertEquals(Arrays.asList("闪电贷", "分期宝"), products());
        drag(true);
        assertEquals(Arrays.asList("闪电贷", "分期宝"), products());
    }

    // ---- the activity pop-up ----

    @Test
    public void activityPopUpOpensItsLinkOrCloses() {
        // Signing in shows the HomeDialog pop-up on the reopened main screen.
        start("13800080004");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof HomeDialog && popup.isShowing());
        ImageView image = popup.findViewById(R.id.images);
        // The pop-up's image loads asynchronously, so the test waits for its drawable before
        // clicking it.
        host.waitFor(() -> image.getDrawable() != null);
        image.performClick();
        host.idle();
        assertFalse(popup.isShowing());
        assertEquals("/h5/activity/spring.html?zqxquserid=" + uid(), webUrl());
        // The stored "link" is the pop-up's full URL ending at "zqxquserid", without the id value.
        assertEquals(AppHost.server.url() + "h5/activity/spring.html?zqxquserid", SharedHelper.getString(main, "link", ""));

        start(null);
        popup = ShadowDialog.getLatestDialog();
        // The close button dismisses the pop-up and starts nothing.
        popup.findViewById(R.id.new_call_cacel).performClick();
        host.idle();
        assertFalse(popup.isShowing());
        assertNull(started());
    }

    // ---- unread messages ----

    @Test
    public void messageIconShowsUnreadAndOpensMessagesOrLogin() {
        start(null);
        // Logged out, the icon shows icon_home_messg and its tap opens the login.
        assertEquals(R.mipmap.icon_home_messg, icon());
        tap(R.id.rlHomeMsg);
        opened(LoginActivity.class);

        start("13800080005");
        // With unread messages on the server the signed-in icon is icon_msg_no_read, and the tap
        // opens MsgActivity.
        assertEquals(R.mipmap.icon_msg_no_read, icon());
        tap(R.id.rlHomeMsg);
        assertTrue(host.follow() instanceof MsgActivity);
        // The title menu marks every message read: all of this user's messages have msg_status 2
        // on the server.
        host.tap(R.id.title_txt_menu);
        assertTrue(AppHost.server.store().messages(uid()).stream().allMatch(m -> m.msg_status == 2));
        // Reopening the app reloads the count, and the plain icon is back.
        start(null);
        assertEquals(R.mipmap.icon_home_messg, icon());
    }
}
