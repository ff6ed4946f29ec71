/*
 * Base for tests that talk to AppServer. Before each test it resets the process-wide state the app
 * initialises once, starts a new server, and sets the base-URL property the app reads. After each
 * test it clears the property and stops the server. signInAsGuest runs the guest login the app
 * uses at start and stores the returned session.
 */
package com.belnolio.lanxiong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import api.TokenStore;
import com.android.baselib.service.User;
import com.belnolio.lanxiong.utlils.OaidSdkUtils;
import com.belnolio.lanxiong.viewmodel.LaunchViewModel;
import config.NetConfig;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import server.AppServer;

/** A test against the server stand-in: each test gets a fresh server, and the app is pointed at it. */
public abstract class ServerTest {
    protected AppServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // each test is a fresh start of the app's process, whose OAID helper initialises once
        java.lang.reflect.Field sdkInit = OaidSdkUtils.class.getDeclaredField("isSdkInit");
        sdkInit.setAccessible(true);
        sdkInit.set(null, false);
        // and whose utilcode provider (not started by the host) hands utilcode the new application
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        server = new AppServer().start();
        // Must be set before the test creates any view model or activity that makes requests.
        System.setProperty(NetConfig.BASE_URL_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        // Cleared so that a later test without a server does not inherit this test's URL.
        System.clearProperty(NetConfig.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Signs the device in as a guest, as the start does, and stores the session. */
    protected static User signInAsGuest(String device) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        // Fixed device details; only the device id differs between callers.
        new LaunchViewModel<Object>().tempLogin(device, "1.0.0", "brand", "model", "", "02:00:00:00:00:00", "",
                "Android", "15", "official", "ua", answer::set, e -> answer.set("error: " + e));
        for (int i = 0; i < 800 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return TokenStore.save(answer.get());
    }
}
