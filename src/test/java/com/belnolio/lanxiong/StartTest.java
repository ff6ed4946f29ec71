package com.belnolio.lanxiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import app.user.UserManager;
import com.belnolio.lanxiong.ad.MediationSplashActivity;
import com.belnolio.lanxiong.ui.activity.launch.LaunchActivity;
import com.belnolio.lanxiong.ui.fragment.HomeFragment;
import com.belnolio.lanxiong.ui.fragment.MineFragment;
import config.NetConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.AppServer;

/** J1/J2: the first start asks for consent, signs in as a guest, shows the splash (no ad here) and opens Home and Mine. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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

    static Intent nextStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        throw new AssertionError("nothing started from " + from);
    }

    static MainActivity startApp() throws InterruptedException {
        // a device has an ANDROID_ID, which the app signs in with; the host has none until it is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-start");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        Intent splashIntent = nextStarted(launch);
        assertEquals(MediationSplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        MediationSplashActivity splash = Robolectric.buildActivity(MediationSplashActivity.class, splashIntent).setup().get();
        Intent mainIntent = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void firstStartAgreesSignsInAsGuestAndOpensHomeAndMine() throws Exception {
        MainActivity main = startApp();
        assertTrue(UserManager.getInstance().getUser().tempFlag);
        assertFalse(UserManager.getInstance().getUser().token.isEmpty());
        assertTrue(main.getFragments().get(0) instanceof HomeFragment);
        assertNotNull(main.getFragments().get(0).getView());
        main.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.getBinding().viewPager.getCurrentItem());
        assertTrue(main.getFragments().get(1) instanceof MineFragment);
    }
}
