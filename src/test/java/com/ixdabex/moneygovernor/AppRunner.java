package com.ixdabex.moneygovernor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixdabex.moneygovernor.welcome.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in and the app from its launcher intent, as a new user would see it, and
 * saves a screenshot of the screen showing to target/screenshot.png. Run with
 * mvn -B test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        // The clock runs as on a device: a second at a time, with the stand-in answering meanwhile.
        for (int i = 0; i < 10 && shadowOf(host.current).peekNextStartedActivity() == null; i++) {
            Thread.sleep(200);
            host.pass(Duration.ofSeconds(1));
        }
        Activity next = host.follow();
        if (next instanceof WelcomeActivity) {
            ((ViewPager) host.view(R.id.view_pager)).setCurrentItem(2);
            host.idle();
            host.tap(R.id.iv3);
            host.follow();
        }
        host.pass(Duration.ofSeconds(3));
        View screen = host.current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen showing: " + host.current.getClass().getSimpleName() + ", saved " + file.getAbsolutePath());
    }
}
