package me.melrenor.quickcore;

import android.app.Application;
import android.os.Looper;

import com.ixdabex.moneygovernor.service.ILoginService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import me.melrenor.quickcore.di.component.DaggerAppComponent;
import me.melrenor.quickcore.di.module.GlobalConfigModule;
import me.melrenor.quickcore.di.module.HttpConfigModule;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.BaseView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A first-commit service called through RepositoryStore, ModelHelper and ModelAndView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelAndViewTest {
    private Server server;
    private ModelHelper modelHelper;
    private final BaseView view = message -> { };

    @Before
    public void setUp() throws Exception {
        server = new Server(0);
        server.start();
        System.setProperty("moneygovernor.server", server.url());
        modelHelper = new ModelHelper(DaggerAppComponent.builder()
                .httpConfigModule(new HttpConfigModule())
                .globalConfigModule(new GlobalConfigModule())
                .build().repositoryStore());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("moneygovernor.server");
    }

    private <T> void await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer reached the view", ref.get());
    }

    @Test
    public void answerReachesViewAndErrorCarriesServerMessage() throws Exception {
        ILoginService service = modelHelper.getService(ILoginService.class);
        AtomicReference<String> sent = new AtomicReference<>();
        ModelAndView.create(view, modelHelper).request(service.sendSmsCodeForJSD("13800000001", 1),
                (v, data) -> sent.set("ok"));
        await(sent);

        AtomicReference<String> wrong = new AtomicReference<>();
        ModelAndView.create(view, modelHelper).request(
                service.loginByVerificationCode("13800000001", "000000x"),
                (v, data) -> wrong.set("unexpected success"), (v, e) -> wrong.set(e.getMessage()));
        await(wrong);
        assertEquals("验证码错误", wrong.get());
    }
}
