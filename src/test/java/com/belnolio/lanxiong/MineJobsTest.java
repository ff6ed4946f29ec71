package com.belnolio.lanxiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import api.TokenStore;
import app.user.UserManager;
import com.belnolio.lanxiong.databinding.ActivityChangenameBinding;
import com.belnolio.lanxiong.databinding.ActivityMyprofileBinding;
import com.belnolio.lanxiong.ui.activity.mine.ChangeNameActivity;
import com.belnolio.lanxiong.ui.activity.mine.MyProfileActivity;
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel;
import config.NetConfig;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.AppServer;

/** The Mine jobs J25-J29 against the server stand-in, entered through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private static final String PHONE = "13812345678";
    private AppServer server;

    @Before
    public void startServer() {
        server = new AppServer().start();
        System.setProperty(NetConfig.BASE_URL_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty(NetConfig.BASE_URL_PROPERTY);
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a phone in the way the one-key login page does; the one-key stand-in's token names the phone. */
    private static void signIn(String phone) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        new MineViewModel<Object>().oneKeyLogin("onekey:" + phone, answer::set);
        await(() -> answer.get() != null);
        TokenStore.save(answer.get());
    }

    private static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <B> B binding(Activity activity) {
        return (B) ((com.belnolio.lanxiong.base.NovelBaseActivity<?, ?>) activity).getMBinding();
    }

    @Test
    public void j25_theNewNicknameReachesTheServerAndShowsOnTheProfile() throws Exception {
        signIn(PHONE);
        ChangeNameActivity change = launch(ChangeNameActivity.class);
        ActivityChangenameBinding b = binding(change);
        assertEquals(server.nickname(PHONE), b.nameInput.getText().toString());
        b.nameInput.setText("老司机");
        b.confirmButton.performClick();
        await(change::isFinishing);

        assertTrue(change.isFinishing());
        assertEquals("老司机", server.nickname(PHONE));
        ActivityMyprofileBinding profile = binding(launch(MyProfileActivity.class));
        assertEquals("老司机", profile.nameText.getText().toString());
        assertEquals(PHONE, profile.phoneText.getText().toString());
    }
}
