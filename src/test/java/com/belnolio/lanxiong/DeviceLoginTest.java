package com.belnolio.lanxiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import api.TokenStore;
import app.user.UserManager;
import com.android.baselib.service.User;
import com.belnolio.lanxiong.viewmodel.LaunchViewModel;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start's device login: the guest account the start screen signs in with, through the app's network layer. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLoginTest extends ServerTest {

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 800 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return ref.get();
    }

    private static String tempLogin(LaunchViewModel<Object> vm, String androidId) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        vm.tempLogin(androidId, "1.0.0", "brand", "model", "", "02:00:00:00:00:00", "", "Android", "15",
                "official", "ua", answer::set, e -> answer.set("error: " + e));
        return await(answer);
    }

    @Test
    public void guestLoginIsStoredAndItsTokenSignsLaterRequests() throws Exception {
        LaunchViewModel<Object> vm = new LaunchViewModel<>();
        User guest = TokenStore.save(tempLogin(vm, "device-1"));
        assertTrue(guest.tempFlag);
        assertFalse(guest.token.isEmpty());
        assertEquals(guest.userId, UserManager.getInstance().getUser().userId);

        // the same device signs in as the same guest
        assertEquals(guest.userId, userIdOf(tempLogin(vm, "device-1")));

        AtomicReference<String> refreshed = new AtomicReference<>();
        vm.refreshAccessToken(refreshed::set);
        assertEquals(guest.userId, userIdOf(await(refreshed)));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsSignsTheUserOut() throws Exception {
        LaunchViewModel<Object> vm = new LaunchViewModel<>();
        User guest = TokenStore.save(tempLogin(vm, "device-2"));
        guest.token = "expired";
        UserManager.getInstance().setUser(guest);

        AtomicReference<String> refreshed = new AtomicReference<>();
        vm.refreshAccessToken(refreshed::set);
        for (int i = 0; i < 800 && UserManager.getInstance().getUser() != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNull(UserManager.getInstance().getUser());
        assertNull(refreshed.get());
    }

    /** The user id of a login answer, read the way the start screen reads it. */
    private static String userIdOf(String json) {
        User user = new api.AppHelper().parseUserFromToken(json);
        assertNotNull(user);
        return user.userId;
    }
}
