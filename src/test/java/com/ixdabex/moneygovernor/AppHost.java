package com.ixdabex.moneygovernor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixdabex.moneygovernor.service.LocationService;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.ui.login.activity.LoginActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.welcome.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Server;
import stubserver.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the Android host's part for the job tests: starts the server stand-in, points the app at it,
 * launches the app from its launcher intent and opens each activity the app starts.
 */
public class AppHost {
    /** One stand-in for the whole run: the app reads its address when the application starts. */
    public static Server server;
    public Activity current;

    /** Call from @BeforeClass, before Robolectric creates the application. */
    public static void startServer() throws Exception {
        if (server == null) {
            server = new Server(0);
            server.start();
            System.setProperty("moneygovernor.server", server.url());
        }
    }

    /** The stand-in's user with that phone, or null. */
    public static Store.User user(String phone) {
        return server.store().userByPhone(phone);
    }

    public AppHost() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO);
        // Binding a service: the host creates it and hands its binder to the client.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), LocationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, bind.getComponent(), Robolectric.buildService(LocationService.class, bind).create().get().onBind(bind));
    }

    /** Starts the app as the launcher does. */
    public Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launcher);
    }

    /** Launcher, splash, then on a new install the guide to its last button: the main screen. */
    public MainActivity toMain() {
        Activity splash = launch();
        waitFor(() -> !"null".equals(SharedHelper.getString(splash, "adUrl", "null")));
        pass(Duration.ofSeconds(6));
        if (follow() instanceof WelcomeActivity) {
            ((ViewPager) view(R.id.view_pager)).setCurrentItem(2);
            idle();
            tap(R.id.iv3);
            follow();
        }
        return (MainActivity) current;
    }

    /** Opens the activity an intent names, as the host would. */
    public Activity open(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            current = controller.get();
            idle();
            return current;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the next activity that the current one started. */
    public Activity follow() {
        Intent next = shadowOf(current).getNextStartedActivity();
        assertTrue("no activity was started from " + current, next != null);
        return open(next);
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (timers, countdowns). */
    public void pass(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Waits for answers from the stand-in, running the main looper meanwhile. */
    public void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !holds(condition); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A condition on views that aren't there yet doesn't hold yet. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        return (T) current.findViewById(id);
    }

    public void tap(int id) {
        View v = view(id);
        assertTrue("view not shown", v != null);
        v.performClick();
        idle();
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Picks an item in each list dialog in turn (confirming it where the dialog asks to). */
    public void pick(int... items) {
        for (int i : items) {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(d).clickOnItem(i);
            idle();
            if (d.isShowing()) {
                d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                idle();
            }
        }
    }

    /** The screen below comes to the front again (paused, then resumed), as after a finish. */
    @SuppressWarnings("rawtypes")
    public void back(Activity to) {
        try {
            Constructor<ActivityController> c = ActivityController.class.getDeclaredConstructor(Activity.class, Intent.class);
            c.setAccessible(true);
            c.newInstance(to, to.getIntent()).pause().resume();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        current = to;
        idle();
    }

    /** The current screen has finished: its result goes to the one below, which comes back. */
    public void returnTo(Activity to) {
        Activity done = current;
        assertTrue(done.isFinishing());
        shadowOf(to).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        back(to);
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /**
     * Logs the phone in (a new phone is registered) through LoginActivity's captcha + SMS code
     * round, then makes the activity that was current before current again.
     */
    public void signIn(String phone) {
        Activity before = current;
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(R.id.login_v11_noPwdPhone, phone);
        tap(R.id.login_v11_tv_sendSms);
        View send = view(R.id.login_v11_tv_sendSms);
        waitFor(() -> !send.isClickable());
        type(R.id.login_v11_noPwdSmsCode, server.lastCode(phone));
        tap(R.id.login_v11_noPwdGoTo);
        // the screen closes once the user id, phone and is_login are stored
        waitFor(login::isFinishing);
        assertTrue(SharedHelper.getBoolean(login, "is_login", false));
        current = before;
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
