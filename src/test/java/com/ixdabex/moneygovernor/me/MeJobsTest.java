package com.ixdabex.moneygovernor.me;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ixdabex.moneygovernor.AppHost;
import com.ixdabex.moneygovernor.R;
import stubdevice.ShadowAMapLocationClient;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AboutUsActivity;
import com.ixdabex.moneygovernor.ui.me.activity.AuthenticationActivity;
import com.ixdabex.moneygovernor.ui.me.activity.BrowseActivity;
import com.ixdabex.moneygovernor.ui.me.activity.FeedBackActivity;
import com.ixdabex.moneygovernor.ui.me.activity.PersonalCenterActivity;
import com.ixdabex.moneygovernor.ui.me.activity.SettingActivity;
import com.ixdabex.moneygovernor.ui.me.fragment.CreditBrowseFragment;
import com.ixdabex.moneygovernor.ui.me.fragment.LoanBrowseFragment;
import com.ixdabex.moneygovernor.ui.message.MsgActivity;
import com.ixdabex.moneygovernor.ui.message.fragment.HotFragment;
import com.ixdabex.moneygovernor.ui.message.fragment.SystemFragment;
import com.ixdabex.moneygovernor.ui.product.activity.ProductDetailsActivity;
import com.ixdabex.moneygovernor.ui.project.activity.LoanResultsActivity;
import com.ixdabex.moneygovernor.ui.project.activity.OrderDetailsActivity;
import com.ixdabex.moneygovernor.ui.project.activity.OrderListActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The My tab and the screens it opens (personal centre, feedback, browse history,
 * message centre), driven from the launcher against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * Holds the current screen and does the taps, waits and text reads; a fresh one is made for
     * every test.
     */
    private AppHost host;
    private Application app;
    private Store store;
    /** The screens as the host keeps them: the top one is resumed, the others paused. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Request codes of the screens, kept parallel to `screens` so both deques always have the same
     * size; -1 marks a screen opened without asking for a result, such as the splash from the
     * launcher.
     */
    private final Deque<Integer> requestCodes = new ArrayDeque<>();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void setUp() {
        host = new AppHost();
        app = RuntimeEnvironment.getApplication();
        // Taken from the running server, so tests can seed data directly and read back what the
        // app sent.
        store = AppHost.server.store();
    }

    // ---- the host's part: open, follow and leave screens with their lifecycle and results ----

    private Activity open(Intent intent, int requestCode) {
        // The screen being covered is paused first, as the system does before a new screen comes
        // up.
        if (!screens.isEmpty()) {
            screens.peek().pause();
        }
        try {
            // The class comes from the intent's explicit component, so every intent opened here
            // must name its target class; an implicit intent fails before this point.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // `setup()` takes the new screen through create, start and resume and makes it visible
            // before it is pushed.
            screens.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test rather than being skipped.
            throw new AssertionError(e);
        }
        // Pushed in step with the controller, so the two deques line up entry by entry.
        requestCodes.push(requestCode);
        host.current = screens.peek().get();
        // Lets the new screen's posted work and requests run before the caller inspects it.
        host.idle();
        return host.current;
    }

    /** Opens the screen the current one started. */
    private Activity follow() {
        // Taking the next started intent removes it from the queue, so each start is followed or
        // checked only once, and several starts are handled in order.
        ShadowActivity.IntentForResult next = shadowOf(host.current).getNextStartedActivityForResult();
        // Fails with the current screen's name when it started nothing, instead of a bare null
        // error later.
        assertTrue("nothing started from " + host.current, next != null);
        return open(next.intent, next.requestCode);
    }

    /** The screen the current one started last, left unopened. */
    private Intent started() {
        // Consumes the start just like `follow`, but only returns the intent; tests use this for
        // screens they check by target and extras without running them.
        ShadowActivity.IntentForResult next = shadowOf(host.current).getNextStartedActivityForResult();
        assertTrue("nothing started from " + host.current, next != null);
        return next.intent;
    }

    /** Leaves the current screen (back, or it finished): its result goes to the one below, which resumes. */
    private Activity back() {
        // The child's controller and request code come off together, keeping the two deques
        // aligned.
        Activity child = screens.pop().get();
        int requestCode = requestCodes.pop();
        // A screen that already finished itself, such as after a save, is not finished a second
        // time.
        if (!child.isFinishing()) {
            child.finish();
        }
        // Screens below that finished while covered are dropped without receiving a result, so the
        // result and the resume go to the first live screen underneath.
        while (screens.peek().get().isFinishing()) {
            screens.pop();
            requestCodes.pop();
        }
        ActivityController<? extends Activity> parent = screens.peek();
        // Only a screen opened for a result (request code 0 or above) hands its result code and
        // data back; -1 skips delivery.
        if (requestCode >= 0) {
            ShadowActivity result = shadowOf(child);
            // The child's own intent is passed as the one it was started with, so the parent gets
            // the request matching that start.
            shadowOf(parent.get()).receiveResult(child.getIntent(), result.getResultCode(), result.getResultIntent());
        }
        // The parent resumes after it has received the result, the same order the system uses, so
        // its resume code already sees the result.
        parent.resume();
        host.current = parent.get();
        return host.current;
    }

    /** Launcher, splash, guide (first start), main. */
    private void launch() {
        // The splash comes from the launch intent of the app's own package and is opened with -1,
        // since nothing waits for its result.
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        // Waits until the splash has stored an `adUrl` in shared preferences; the literal "null"
        // is the default returned while the key is still missing.
        host.waitFor(() -> !"null".equals(SharedHelper.getString(splash, "adUrl", "null")));
        // Moves the host clock six seconds so the splash's delay runs out and it starts the next
        // screen.
        host.pass(Duration.ofSeconds(6));
        // Opens the guide, then turns its pager to index 2 and taps `iv3` there to go on to main.
        follow();
        ((ViewPager) host.view(R.id.view_pager)).setCurrentItem(2);
        host.idle();
        host.tap(R.id.iv3);
        follow();
    }

    /** Launches the app and signs the phone in (the My tab is then a tap away). */
    private String toMain(String phone) {
        launch();
        // Main is paused during sign-in and resumed afterwards, as if the sign-in had happened on
        // a screen above it, so main's resume path runs with the user signed in.
        screens.peek().pause();
        host.signIn(phone);
        screens.peek().resume();
        // Returns the id the store gave the phone's user, which tests use to seed and check that
        // user's data.
        return store.userByPhone(phone).id;
    }
    private static int drawableRes(ImageView v) {
        // The resource id the shown drawable was inflated from, so icons are compared by resource
        // and not by pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** True once the view shows a loaded image (Glide fades it in over the placeholder). */
    private static boolean showsImage(ImageView v) {
        Drawable d = v.getDrawable();
        // During a crossfade the drawable is a `TransitionDrawable` with the placeholder at layer
        // 0 and the incoming image at layer 1, so layer 1 is checked; otherwise the drawable
        // itself must be Glide's.
        return (d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d) instanceof GlideDrawable;
    }

    /** Posts a form to the stand-in as its other clients do (the H5 pages, other devices). */
    private static void post(String path, String form) throws IOException {
        // The path is appended to the server's base URL, so it is given without a leading slash.
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server.url() + path).openConnection();
        // Enabling output makes the connection send a body, which turns the request into a POST.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Asking for the response code sends the request and waits for it; any status other than
        // 200 fails the test.
        assertEquals(200, c.getResponseCode());
    }

    /** The first view in the tree under root that matches. */
    private static View find(View root, Predicate<View> match) {
        // Depth-first, parent before children and children in index order, so the first match in
        // that order is returned.
        if (match.test(root)) {
            return root;
        }
        // A leaf view has no children and falls straight through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), match);
            if (v != null) {
                return v;
            }
        }
        // Null when nothing matches; callers use the result directly, so a missing view stops the
        // test with a null error.
        return null;
    }

    /** Taps the button whose text starts so on the current screen (the picker's screens have no ids). */
    private void tapButton(String prefix) {
        // Searches the whole window from the decor view and clicks the first `Button` whose text
        // starts with the prefix.
        find(host.current.getWindow().getDecorView(),
                v -> v instanceof Button && ((Button) v).getText().toString().startsWith(prefix)).performClick();
        host.idle();
    }

    /** Taps a row of the dialog showing (a SelectDialog or a list AlertDialog). */
    private void pickInDialog(int position) {
        // Finds the first `ListView` in the most recently created dialog's window, whatever kind
        // of dialog it is.
        ListView list = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        // The row is clicked by position with no row view, and the position also serves as the
        // item id.
        list.performItemClick(null, position, position);
        host.idle();
    }

    /** Taps a button of the app's own AlertDialog showing. */
    private void tapInDialog(int id) {
        // Looks the button up by id in the latest dialog's own layout, so it only suits dialogs
        // that use the app's ids such as `alert_dialog_pos`.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        host.idle();
    }

    /** An ID card number with its check character (GB 11643) for the 17 digits given. */
    private static String idNo(String body) {
        // The 17 weights, one for each digit of the body.
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Adds up each digit times its weight; for the body 33010619851120011 the sum is 193.
            sum += (body.charAt(i) - '0') * w[i];
        }
        // The sum modulo 11 picks the check character from this string: 193 % 11 = 6, and index 6
        // is '6', so that body becomes 330106198511200116.
        return body + "10X98765432".charAt(sum % 11);
    }

    /** The camera app: answers the capture request of the current screen with a photo. */
    private void takePhoto() {
        // Takes the capture request the screen just made; if the screen started anything else, the
        // action check below fails.
        ShadowActivity.IntentForResult capture = shadowOf(host.current).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Answers with a 64×64 bitmap in the `data` extra, where a camera app puts its thumbnail.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        // Delivers the photo straight to the requesting screen as a successful result, with no
        // camera screen on the stack.
        shadowOf(host.current).receiveResult(capture.intent, Activity.RESULT_OK, photo);
        host.idle();
    }

    /** The device's media store, holding the photos the test puts on the device. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Static, so the paths written by `photosOnDevice` are seen by the provider instance
         * Robolectric creates; it is cleared before every fill.
         */
        static final List<String> PHOTOS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets one `DATA` column with one row per stored path, in the order the
            // paths were added; uri, projection, selection and sort order are all ignored.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : PHOTOS) {
                c.addRow(new Object[]{path});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert gives null, and delete and update below change 0
            // rows.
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

    /** Puts n photos on the device (JPEG files listed by the media store). */
    private void photosOnDevice(int n) throws IOException {
        // Clearing first means only this call's n photos are listed, whatever an earlier test put
        // here.
        DeviceMedia.PHOTOS.clear();
        for (int i = 0; i < n; i++) {
            // Files go in the app's external files directory and are named DCIM_0.jpg, DCIM_1.jpg
            // and so on, so their order matches the album's positions.
            File f = new File(app.getExternalFilesDir(null), "DCIM_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Writes an 80×60 bitmap as a JPEG at quality 90, so each file is a real decodable
                // image.
                Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            DeviceMedia.PHOTOS.add(f.getAbsolutePath());
        }
        // Registers the provider under the media store authority, so the app's media store queries
        // reach `DeviceMedia`.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** Taps the tile at that position of the feedback image grid. */
    private void tapTile(int position) {
        RecyclerView grid = host.view(R.id.recyclerView);
        // Gives the grid 50 ms to lay out; before layout `findViewHolderForAdapterPosition`
        // returns null and the click below fails.
        host.pass(Duration.ofMillis(50));
        // The click goes to the tile's `iv_img` view, not to the whole item view.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_img).performClick();
        host.idle();
    }

    /** In the album grid: ticks the photos at these positions and taps 完成. */
    private void pickPhotos(int... positions) {
        GridView grid = (GridView) find(host.current.getWindow().getDecorView(), v -> v instanceof GridView);
        for (int p : positions) {
            // Each position is ticked with an item click, with a null view and the position as id.
            grid.performItemClick(null, p, p);
        }
        // Confirms the selection with the button whose text starts with 完成.
        tapButton("完成");
    }

    /** The user leaves the screen for a while and comes back to it. */
    private void leaveAndReturn() {
        // Pausing and resuming the top screen runs its resume code again, which the tests rely on
        // to refresh counts and badges after the store has changed.
        screens.peek().pause();
        screens.peek().resume();
    }

    /** The row of the list that shows this text, once the list has been laid out. */
    private View row(RecyclerView list, int textId, String text) {
        // The 50 ms lets the list lay out first, since only attached children are searched.
        host.pass(Duration.ofMillis(50));
        // Only rows currently on screen are checked, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            // Rows that don't have the text view are skipped.
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Swipes the list up to its end (the refresh layout around it loads the next page). */
    private void swipeToEnd(RecyclerView list) {
        host.pass(Duration.ofMillis(50));
        // A scroll this large reaches the end of any list used here, which is what makes the next
        // page load.
        list.scrollBy(0, 100000);
        host.idle();
    }

    /** The list of the screen's fragment of that class. */
    private RecyclerView listOf(Class<? extends Fragment> cls) {
        // Assumes the current screen is a `FragmentActivity`, and takes the first of its fragments
        // that is an instance of the class.
        for (Fragment f : ((FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                // The fragment's list is found by the shared `recyclerView` id inside its own
                // view.
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private int colorOf(View row, int textId) {
        // The text color currently shown, which tests use to tell read rows (grey) from unread
        // ones.
        return ((TextView) row.findViewById(textId)).getCurrentTextColor();
    }

    // ---- the My tab ----

    @Test
    public void myTabShowsProfileBadgesUnreadStateAndOpensItsPages() throws Exception {
        // Each test uses its own phone number, so the store holds no orders or messages from other
        // tests for this user.
        String phone = "13600110001";
        String uid = toMain(phone);
        // Set in the store after sign-in, so the My tab loads the avatar when it first fetches the
        // profile.
        store.user(uid).head_url = AppHost.server.url() + "static/avatar.png";
        host.tap(R.id.main_rb_my);
        host.waitFor(() -> phone.equals(host.text(R.id.my_tv_phone)));
        host.waitFor(() -> showsImage(host.view(R.id.imAvatars)));
        // a new user: no orders, the welcome message and the activity messages unread
        host.waitFor(() -> drawableRes(host.view(R.id.imMyMsg)) == R.mipmap.icon_msg_no_read);
        assertEquals(View.GONE, host.view(R.id.my_tv_pendingCompletion).getVisibility());
        // With no orders yet, both order badges are hidden.
        assertEquals(View.GONE, host.view(R.id.my_tv_pendingRepayment).getVisibility());

        // two orders waiting, eleven being repaid; everything read but one new system message
        store.addOrder(uid, 1005, 1);
        store.addOrder(uid, 1006, 2);
        // Eleven orders under the same status; the assertion below expects that badge to show
        // "10+", which is how it shows a count above ten.
        for (int i = 0; i < 11; i++) {
            store.addOrder(uid, 1006, 6);
        }
        // Marks every message read through the same endpoint the app's other clients use, then
        // adds one unread system message, so the icon must stay on its unread state.
        post("account/onekeyReadMsg", "userId=" + uid);
        store.addMsg(uid, 2, "", 0, "到账提醒", "您的借款已到账。");
        // The My tab only shows the new counts after it resumes.
        leaveAndReturn();
        host.waitFor(() -> "2".equals(host.text(R.id.my_tv_pendingCompletion)));
        assertEquals(View.VISIBLE, host.view(R.id.my_tv_pendingCompletion).getVisibility());
        assertEquals("10+", host.text(R.id.my_tv_pendingRepayment));
        assertEquals(R.mipmap.icon_msg_no_read, drawableRes(host.view(R.id.imMyMsg)));

        host.tap(R.id.imMyMsg);
        assertEquals(MsgActivity.class.getName(), started().getComponent().getClassName());
        int[] orders = {R.id.my_rl_queryAllOrder, R.id.my_im_pendingCompletion, R.id.my_im_pendingRepayment, R.id.my_im_alreadyRepayment};
        // The four order entries open the order list with `order_type` 0 to 3, in this array's
        // order.
        for (int i = 0; i < orders.length; i++) {
            host.tap(orders[i]);
            Intent list = started();
            assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(i, list.getIntExtra("order_type", -1));
        }
        int[] links = {R.id.my_tv_browse_log, R.id.my_tv_personal_center, R.id.my_tv_feed_back, R.id.my_tv_about_us, R.id.my_tv_setting};
        Class<?>[] pages = {BrowseActivity.class, PersonalCenterActivity.class, FeedBackActivity.class, AboutUsActivity.class, SettingActivity.class};
        // `links` and `pages` are paired by index: each tap must start the page at the same
        // position.
        for (int i = 0; i < links.length; i++) {
            host.tap(links[i]);
            assertEquals(pages[i].getName(), started().getComponent().getClassName());
        }
        host.tap(R.id.my_tv_help_center);
        assertEquals("http://help.example/dkw/help/index.html", started().getStringExtra("webUrl"));
        // This entry opens `WebViewActivity` with the address carried in `webUrl`.
        host.tap(R.id.tvShits);
        Intent faq = started();
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("http://support.qq.com/product/YOUR_PRODUCT_ID", faq.getStringExtra("webUrl"));

        // all read: the plain icon
        post("account/onekeyReadMsg", "userId=" + uid);
        leaveAndReturn();
        host.waitFor(() -> drawableRes(host.view(R.id.imMyMsg)) == R.mipmap.icon_home_messg);
    }

    // ---- the personal centre ----

    @Test
    public void personalCenterShowsAndChangesTheStoredProfile() {
        String phone = "13600110002";
        String uid = toMain(phone);
        host.tap(R.id.main_rb_my);
        host.tap(R.id.my_tv_personal_center);
        follow();
        // The default nickname is the phone number with its middle four digits masked.
        host.waitFor(() -> "136****0002".equals(host.text(R.id.tvNickName)));
        assertEquals("保密", host.text(R.id.tvGender));
        assertEquals("未实名", host.text(R.id.tvAuth));
        assertEquals("", host.text(R.id.tvMyAddress));
        ImageView avatar = host.view(R.id.imAvatar);
        assertEquals(R.mipmap.im_avator, drawableRes(avatar));

        // avatar: camera, compress, upload
        host.tap(R.id.personalCenter_head);
        // Row 0 of the avatar dialog starts a screen, which is followed, and then the camera is
        // asked for a photo.
        pickInDialog(0);
        follow();
        takePhoto();
        // Leaving the screen that took the photo sends its result back to the personal centre,
        // which then compresses and uploads it.
        back();
        // The upload is done once the store has a `head_url` and the latest dialog has been
        // dismissed.
        host.waitFor(() -> store.user(uid).head_url != null && !ShadowDialog.getLatestDialog().isShowing());

        // gender
        host.tap(R.id.personalCenter_sex);
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the gender list is chosen and then confirmed, and the screen shows it as 女.
        shadowOf(picker).clickOnItem(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        assertEquals("女", host.text(R.id.tvGender));
        host.waitFor(() -> store.user(uid).gender == 2);

        // nickname: the screen filters symbols, asks, saves
        host.tap(R.id.personalCenter_name);
        follow();
        assertEquals("136****0002", host.text(R.id.etNickName));
        // The # is filtered out as it is typed, as the following assertion checks.
        host.type(R.id.etNickName, "小明#");
        assertEquals("小明", host.text(R.id.etNickName));
        host.tap(R.id.title_txt_menu);
        // The save asks for confirmation first; the screen finishes only after the positive button
        // is tapped.
        tapInDialog(R.id.alert_dialog_pos);
        host.waitFor(() -> host.current.isFinishing());
        // The nickname screen finished itself, so `back` finds it finishing and does not finish it
        // again before resuming the personal centre.
        back();
        assertEquals("小明", host.text(R.id.tvNickName));
        assertEquals("小明", store.user(uid).user_name);
        // back on the screen, the profile reload shows the uploaded avatar
        host.waitFor(() -> showsImage(avatar));

        // address: pick province, city and district, and a detail
        host.tap(R.id.personalCenter_where);
        follow();
        host.tap(R.id.llCity);
        // Each pick opens the next list: these indices choose the province, then the city, then
        // the district named in the assertion below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("广东省-深圳市-南山区", host.text(R.id.tvCity));
        host.type(R.id.tvAddress, "科技园1号");
        host.tap(R.id.title_txt_menu);
        host.waitFor(() -> host.current.isFinishing());
        back();
        assertEquals("广东省-深圳市-南山区", host.text(R.id.tvMyAddress));
        assertEquals("科技园1号", store.user(uid).address);
        // The store keeps a city code along with the detail address.
        assertEquals("440305", store.user(uid).cityCode);

        // real name: confirmed and sent; back here the address stays, the reload shows it, the form is locked
        host.tap(R.id.personalCenter_authentication);
        follow();
        host.type(R.id.etName, "张三");
        // With the check character added the number is 330106198511200116 (see `idNo`).
        String id = idNo("33010619851120011");
        host.type(R.id.etIdCard, id);
        host.tap(R.id.tvSubmitAuton);
        // Submitting asks for confirmation; only the positive button sends the name and number.
        tapInDialog(R.id.alert_dialog_pos);
        host.waitFor(() -> host.current.isFinishing());
        assertEquals("认证成功", host.lastToast());
        back();
        // the result is not taken for an address one, and the reload shows the new state
        assertEquals("广东省-深圳市-南山区", host.text(R.id.tvMyAddress));
        host.waitFor(() -> "已实名".equals(host.text(R.id.tvAuth)));
        assertEquals(2, store.user(uid).is_real_name);
        // Opening the screen again shows the verified data and locks it: the ID field is disabled
        // and the submit button is hidden.
        host.tap(R.id.personalCenter_authentication);
        follow();
        assertEquals("张三", host.text(R.id.etName));
        assertEquals(id, host.text(R.id.etIdCard));
        assertTrue(!host.view(R.id.etIdCard).isEnabled());
        assertEquals(View.GONE, host.view(R.id.tvSubmitAuton).getVisibility());
    }

    // ---- feedback ----

    @Test
    public void feedbackWithTextAndImagesIsUploaded() throws Exception {
        // Two photos are put on the device before launch, so the album lists them when the picker
        // opens.
        photosOnDevice(2);
        String uid = toMain("13600110003");
        host.tap(R.id.main_rb_my);
        host.tap(R.id.my_tv_feed_back);
        follow();
        host.type(R.id.feedback_edt_center, "页面加载慢，希望优化");
        // The counter shows typed/maximum: the text is 10 characters, punctuation included.
        assertEquals("10/200", host.text(R.id.feedback_edt_toast));
        // pick both photos of the album, preview the first and delete it
        tapTile(0);
        // The first tile is the add tile; row 1 of its dialog opens the album.
        pickInDialog(1);
        follow();
        pickPhotos(0, 1);
        back();
        // Two photos plus the add tile make three items.
        assertEquals(3, ((RecyclerView) host.view(R.id.recyclerView)).getAdapter().getItemCount());
        tapTile(0);
        follow();
        // Delete in the preview removes the first photo; back on the form one photo and the add
        // tile remain.
        tapButton("删除");
        tapButton("返回");
        back();
        assertEquals(2, ((RecyclerView) host.view(R.id.recyclerView)).getAdapter().getItemCount());

        host.tap(R.id.feedback_btn_submit);
        host.waitFor(() -> host.current.isFinishing());
        assertEquals("上传成功", host.lastToast());
        // The newest feedback in the store is the one just sent.
        Map<String, String> sent = store.feedbacks().get(store.feedbacks().size() - 1);
        assertEquals(uid, sent.get("user_id"));
        assertEquals("页面加载慢，希望优化", sent.get("feedback_content"));
        // `files` counts the images sent, here the single photo that remained.
        assertEquals("1", sent.get("files"));
    }

    // ---- browse history ----

    @Test
    public void browseHistoryListsLoansAndCardsAndRoutesTheirRows() throws Exception {
        String uid = toMain("13600110004");
        // Fourteen product ids are posted as browsed; the assertions below expect three rows in
        // the loan tab and eleven in the card tab, the cards arriving ten on the first page and
        // one on the next.
        for (long id : new long[]{1005, 1001, 1010, 903, 904, 905, 906, 907, 908, 909, 910, 911, 902, 901}) {
            post("product/insertBrowsingHistory", "user_id=" + uid + "&product_id=" + id + "&is_arrive=1");
        }
        host.tap(R.id.main_rb_my);
        host.tap(R.id.my_tv_browse_log);
        BrowseActivity browse = (BrowseActivity) follow();
        RecyclerView loans = listOf(LoanBrowseFragment.class);
        host.waitFor(() -> loans.getAdapter().getItemCount() == 3);

        // a delisted product: the dialog and its call button
        row(loans, R.id.item_browse_log_title, "车主贷").performClick();
        tapInDialog(R.id.alert_dialog_pos);
        Intent call = started();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
        // a full product opens its details, a self-run one asks an unverified user for the real name
        row(loans, R.id.item_browse_log_title, "闪电贷").performClick();
        Intent details = started();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1001, details.getLongExtra("id", 0));
        row(loans, R.id.item_browse_log_title, "随心借").performClick();
        // The self-run product first has to check the user's state, so the test waits until a
        // start shows up; the peek leaves it queued for `started` to take.
        host.waitFor(() -> shadowOf(browse).peekNextStartedActivityForResult() != null);
        Intent auth = started();
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("实名认证", auth.getStringExtra("title"));
        // the row buttons: the product's orders, or the loan results
        row(loans, R.id.item_browse_log_title, "随心借").findViewById(R.id.item_queryBrowse_log_goto).performClick();
        Intent orders = started();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1005, orders.getLongExtra("product_id", 0));
        row(loans, R.id.item_browse_log_title, "闪电贷").findViewById(R.id.item_queryBrowse_log_goto).performClick();
        assertEquals(LoanResultsActivity.class.getName(), started().getComponent().getClassName());

        // the card tab: rows, then the next page
        ((TabLayout) host.view(R.id.mf_tabLayout)).getTabAt(1).select();
        // Selecting tab 1 brings up the card fragment, whose list is taken from the fragment found
        // below.
        host.idle();
        RecyclerView cards = listOf(CreditBrowseFragment.class);
        host.waitFor(() -> cards.getAdapter().getItemCount() == 10);
        row(cards, R.id.item_browse_log_title, "招商银行").performClick();
        assertEquals(AppHost.server.url() + "h5/card/901.html", started().getStringExtra("webUrl"));
        row(cards, R.id.item_browse_log_title, "招商银行").findViewById(R.id.item_queryBrowse_log_goto).performClick();
        assertEquals(AppHost.server.url() + "h5/card/901/progress.html", started().getStringExtra("webUrl"));
        // This card shows the same dial dialog as the delisted loan, with its own number.
        row(cards, R.id.item_browse_log_title, "浦发银行").performClick();
        tapInDialog(R.id.alert_dialog_pos);
        assertEquals("tel:400-000-0902", started().getDataString());
        // Ten rows fill the first page; going to the end loads the eleventh.
        swipeToEnd(cards);
        host.waitFor(() -> cards.getAdapter().getItemCount() == 11);
    }

    // ---- the message centre ----

    @Test
    public void messageCentreCountsListsOpensAndMarksMessagesRead() throws Exception {
        String uid = toMain("13600110005");
        // 22 system messages and then one order message are added after the user's welcome
        // message.
        for (int i = 1; i <= 22; i++) {
            store.addMsg(uid, 2, "", 0, "系统通知" + i, "第" + i + "条通知内容。");
        }
        String orderNo = store.addOrder(uid, 1006, 6).no;
        store.addMsg(uid, 1, orderNo, 6, "放款成功", "您的借款已放款。");
        // read elsewhere: all but the three newest
        List<Store.Msg> all = store.messages(uid);
        // Every message but the last three added is marked read elsewhere, leaving 系统通知21, 系统通知22
        // and 放款成功 unread, which is the 3 checked below.
        for (Store.Msg m : all.subList(0, all.size() - 3)) {
            post("account/findwaitToReadMsgByid", "id=" + m.id);
        }
        host.tap(R.id.main_rb_my);
        host.tap(R.id.imMyMsg);
        follow();
        host.waitFor(() -> "3".equals(host.text(R.id.tvSystemNum)));
        // The activity messages, still all unread, are more than ten, so their badge reads "10+".
        assertEquals("10+", host.text(R.id.tvHotNum));

        // system messages: an order message opens the order, another its details; both are read then
        RecyclerView system = listOf(SystemFragment.class);
        // The first page holds 20 rows.
        host.waitFor(() -> system.getAdapter().getItemCount() == 20);
        int grey = app.getResources().getColor(R.color.colorTextGary);
        row(system, R.id.tvMsgTitle, "放款成功").performClick();
        Intent order = started();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(orderNo, order.getStringExtra("order_no"));
        // After the tap the row turns grey, meaning it is now read.
        assertEquals(grey, colorOf(row(system, R.id.tvMsgTitle, "放款成功"), R.id.tvMsgTitle));
        row(system, R.id.tvMsgTitle, "系统通知22").performClick();
        follow();
        assertEquals("系统通知22", host.text(R.id.tvMsgDetailTitle));
        assertEquals("第22条通知内容。", host.text(R.id.tvMsgDetailContent));
        back();
        // Two of the three unread messages have been opened, so the count drops from 3 to 1.
        host.waitFor(() -> "1".equals(host.text(R.id.tvSystemNum)));
        swipeToEnd(system);
        // The next page brings the list to 24: the 22 notices, the order message and the welcome
        // message.
        host.waitFor(() -> system.getAdapter().getItemCount() == 24);

        // activity messages: page two, a tap opens the page and greys the row, back reloads page one
        host.tap(R.id.tab_bar_hot);
        // The mark-all button is hidden on the activity tab.
        assertEquals(View.GONE, host.view(R.id.title_txt_menu).getVisibility());
        RecyclerView hot = listOf(HotFragment.class);
        host.waitFor(() -> hot.getAdapter().getItemCount() == 20);
        swipeToEnd(hot);
        host.waitFor(() -> hot.getAdapter().getItemCount() == 21);
        swipeToEnd(hot);
        row(hot, R.id.tvAcTitle, "新用户借款享免息").performClick();
        assertEquals(grey, colorOf(row(hot, R.id.tvAcTitle, "新用户借款享免息"), R.id.tvAcTitle));
        assertEquals(AppHost.server.url() + "h5/activity/free.html", follow().getIntent().getStringExtra("webUrl"));
        back();
        // Coming back reloads the first page, so the list drops from 21 rows to 20.
        host.waitFor(() -> hot.getAdapter().getItemCount() == 20);

        // mark all read
        host.tap(R.id.tab_bar_system);
        // The title menu on the system tab marks every message read; both badges disappear
        // afterwards.
        host.tap(R.id.title_txt_menu);
        host.waitFor(() -> host.view(R.id.tvSystemNum).getVisibility() == View.GONE);
        assertEquals(View.GONE, host.view(R.id.tvHotNum).getVisibility());
        // The list is scrolled back to the top so the 系统通知21 row is laid out for `row` to find.
        system.scrollToPosition(0);
        assertEquals(grey, colorOf(row(system, R.id.tvMsgTitle, "系统通知21"), R.id.tvMsgTitle));
        // Every stored message must be at status 2 after mark-all.
        assertTrue(store.messages(uid).stream().allMatch(m -> m.msg_status == 2));
    }

    // ---- rules and error paths ----

    @Test
    public void profileEditsCheckTheirInputAndTheAddressCanBeLocated() {
        String uid = toMain("13600110006");
        host.tap(R.id.main_rb_my);
        host.tap(R.id.my_tv_personal_center);
        follow();
        // address: none yet; location refused, then granted when the screen asks again; locating
        // ignores a failed fix and fills in a good one
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Location is denied first; the -1 results below are the platform's denied value, and 0
        // further on is granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        host.tap(R.id.personalCenter_where);
        follow();
        // Request code 101 is handed back as the result the screen receives after asking for
        // location permission.
        host.current.onRequestPermissionsResult(101, location, new int[]{-1, -1});
        // The stub location client is set up with a fix in advance; while permission is denied the
        // screen does not use it.
        ShadowAMapLocationClient.setPosition("四川省", "成都市", "锦江区", "510104", 30.657, 104.081);
        host.tap(R.id.llPosition);
        host.pass(Duration.ofSeconds(2));
        // With no fix the region stays empty and the spinner keeps running, so saving is refused
        // with the 请选择地区 toast.
        assertEquals("", host.text(R.id.tvCity));
        assertEquals(View.VISIBLE, host.view(R.id.progressBar).getVisibility());
        host.tap(R.id.title_txt_menu);
        assertEquals("请选择地区", host.lastToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        host.current.onRequestPermissionsResult(101, location, new int[]{0, 0});
        host.tap(R.id.llPosition);
        host.pass(Duration.ofSeconds(2));
        assertEquals("四川省-成都市-锦江区", host.text(R.id.tvCity));
        assertEquals(View.GONE, host.view(R.id.progressBar).getVisibility());
        host.type(R.id.tvAddress, "春熙路\"8号\"");
        // Double quotes are stripped as the address is typed.
        assertEquals("春熙路8号", host.text(R.id.tvAddress));
        host.tap(R.id.title_txt_menu);
        host.waitFor(() -> host.current.isFinishing());
        back();
        assertEquals("四川省-成都市-锦江区", host.text(R.id.tvMyAddress));
        assertEquals("510104", store.user(uid).cityCode);
        assertEquals("春熙路8号", store.user(uid).address);

        host.tap(R.id.personalCenter_name);
        follow();
        // A nickname of only spaces is refused with a toast and nothing is saved.
        host.type(R.id.etNickName, "  ");
        host.tap(R.id.title_txt_menu);
        assertEquals("亲~ 一个好的昵称可以让人更好的记住您", host.lastToast());
        // The surrogate pair is an emoji; it is dropped, leaving "ab", and the toast explains why.
        host.type(R.id.etNickName, "ab\uD83D\uDE00");
        assertEquals("ab", host.text(R.id.etNickName));
        assertEquals("不支持输入表情符号", host.lastToast());
        // Seventeen characters are typed and only the first sixteen are kept.
        host.type(R.id.etNickName, "一二三四五六七八九十一二三四五六七");
        assertEquals("一二三四五六七八九十一二三四五六", host.text(R.id.etNickName));
        // 再想想 sends nothing
        host.tap(R.id.title_txt_menu);
        // The negative button closes the dialog, the screen stays open and the store keeps no
        // nickname.
        tapInDialog(R.id.alert_dialog_neg);
        assertTrue(!host.current.isFinishing() && store.user(uid).user_name == null);
        back();

        host.tap(R.id.personalCenter_authentication);
        follow();
        // The form checks in order: name, then ID number present, then 18 characters, then the
        // check character, each with its own toast.
        host.tap(R.id.tvSubmitAuton);
        assertEquals("请填写名字", host.lastToast());
        host.type(R.id.etName, "李四");
        host.tap(R.id.tvSubmitAuton);
        assertEquals("请填写身份证号码", host.lastToast());
        // Sixteen digits fail the length check before any validity check.
        host.type(R.id.etIdCard, "3301061985112001");
        host.tap(R.id.tvSubmitAuton);
        assertEquals("身份证号码长度应该为18位", host.lastToast());
        String id = idNo("33010619851120012");
        // `idNo` on this body ends in '4'; swapping in '0' (or '1' if it were '0') always gives a
        // wrong check character.
        host.type(R.id.etIdCard, id.substring(0, 17) + (id.charAt(17) == '0' ? '1' : '0'));
        host.tap(R.id.tvSubmitAuton);
        assertEquals("身份证号码无效，不是合法的身份证号码", host.lastToast());
        // a number another account has verified
        Store.User other = store.createUser("13600110096", "");
        other.idcard = id;
        other.is_real_name = 2;
        host.type(R.id.etIdCard, id);
        host.tap(R.id.tvSubmitAuton);
        tapInDialog(R.id.alert_dialog_pos);
        host.waitFor(() -> "该身份证已被其他账号认证".equals(host.lastToast()));
        // After the refusal the submit button stays visible and the user remains unverified in the
        // store.
        assertEquals(View.VISIBLE, host.view(R.id.tvSubmitAuton).getVisibility());
        assertEquals(0, store.user(uid).is_real_name);
    }

    /**
     * Four photos are on the device, so the picker can fill every image slot.
     */
    @Test
    public void feedbackNeedsTextKeepsTwoHundredCharactersAndFourImages() throws Exception {
        photosOnDevice(4);
        String uid = toMain("13600110007");
        host.tap(R.id.main_rb_my);
        host.tap(R.id.my_tv_feed_back);
        follow();
        host.tap(R.id.feedback_btn_submit);
        assertEquals("反馈内容不能为空！", host.lastToast());
        StringBuilder longText = new StringBuilder();
        // 250 characters are typed; only 200 are kept and the counter reads 200/200.
        for (int i = 0; i < 250; i++) {
            longText.append('好');
        }
        host.type(R.id.feedback_edt_center, longText.toString());
        assertEquals(200, host.text(R.id.feedback_edt_center).length());
        assertEquals("200/200", host.text(R.id.feedback_edt_toast));
        // four picked: no add tile is left
        tapTile(0);
        pickInDialog(1);
        follow();
        // With all four picked the add tile is gone, so the grid holds exactly four photo tiles.
        pickPhotos(0, 1, 2, 3);
        back();
        RecyclerView grid = host.view(R.id.recyclerView);
        assertEquals(4, grid.getAdapter().getItemCount());
        // The last tile is a photo, so tapping it opens the preview screen rather than the picker.
        tapTile(3);
        assertEquals(ImagePreviewDelActivity.class.getName(), started().getComponent().getClassName());
        // a percent sign is sent spelled out
        host.type(R.id.feedback_edt_center, "利率5%太高");
        host.tap(R.id.feedback_btn_submit);
        host.waitFor(() -> host.current.isFinishing());
        Map<String, String> sent = store.feedbacks().get(store.feedbacks().size() - 1);
        assertEquals(uid, sent.get("user_id"));
        // The percent sign in the text arrives in the store written out as 百分号.
        assertEquals("利率5百分号太高", sent.get("feedback_content"));
        // All four images are counted in `files`.
        assertEquals("4", sent.get("files"));
    }

    /**
     * Without `toMain` no user is signed in, so the tab masks the phone fully and the message
     * centre has no user id to ask with.
     */
    @Test
    public void loggedOutMyTabShowsNoPhoneAndTheMessageCentreAsksForAUser() {
        launch();
        host.tap(R.id.main_rb_my);
        assertEquals("***-****-****", host.text(R.id.my_tv_phone));
        host.tap(R.id.imMyMsg);
        follow();
        assertEquals("用户id不能为空", host.lastToast());
        assertEquals(View.GONE, host.view(R.id.tvSystemNum).getVisibility());
    }
}
