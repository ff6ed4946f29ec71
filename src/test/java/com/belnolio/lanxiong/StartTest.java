/*
 * Runs the app's start against AppServer: consent, guest sign-in, splash, then MainActivity.
 * Further tests check the Home and Mine tabs, the car-type and subject switch, the update offer
 * and download, and where each Home tile and Mine entry leads. startApp chains the screens by
 * taking each started intent from the previous screen's shadow and building that class with it.
 * nextStarted consumes one intent per call, so each check sees only the screen its own tap
 * started.
 */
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
import com.belnolio.lanxiong.model.VideoListInfo;
import com.belnolio.lanxiong.ui.activity.launch.LaunchActivity;
import com.belnolio.lanxiong.ui.fragment.HomeFragment;
import com.belnolio.lanxiong.ui.fragment.MineFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.tencent.mmkv.MMKV;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The first start asks for consent, signs in as a guest, shows the splash (no ad here) and opens Home and Mine. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {

    /**
     * Polls for up to 800 passes of 25 ms, idling the main looper each time.
     * getNextStartedActivity removes the intent it returns, and if nothing is started in time the
     * method throws an AssertionError naming the activity.
     */
    static Intent nextStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 800; i++) {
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
        // The splash must come straight after consent; the main screen is reached only from the
        // splash.
        assertEquals(MediationSplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        MediationSplashActivity splash = Robolectric.buildActivity(MediationSplashActivity.class, splashIntent).setup().get();
        Intent mainIntent = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // Lets the fragments' first requests and callbacks run before the caller inspects them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void firstStartAgreesSignsInAsGuestAndOpensHomeAndMine() throws Exception {
        MainActivity main = startApp();
        // tempFlag marks the guest session, and its token must be non-empty.
        assertTrue(UserManager.getInstance().getUser().tempFlag);
        assertFalse(UserManager.getInstance().getUser().token.isEmpty());
        assertTrue(main.getFragments().get(0) instanceof HomeFragment);
        assertNotNull(main.getFragments().get(0).getView());
        // Switching to tab 1 must move the pager and expose the MineFragment.
        main.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.getBinding().viewPager.getCurrentItem());
        assertTrue(main.getFragments().get(1) instanceof MineFragment);
        // the analytics SDK starts without telling the user of a missing part
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
    }

    @Test
    public void decliningOnceThenAgreeingStillSignsInAndShowsTheSplash() throws Exception {
        // A separate device id from startApp, so that the saved "oaid" check can only match this
        // run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-again");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        // Declining opens a second dialog, and confirming it must lead to the same sign-in and
        // splash as agreeing directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(MediationSplashActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
        assertTrue(UserManager.getInstance().getUser().tempFlag);
        assertEquals("device-again", MMKV.defaultMMKV().getString("oaid", ""));
    }

    /** Waits on the host's looper and the server's threads for a condition. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void switchingCarTypeAndSubjectOnHomeIsSavedAndReloadsItsVideos() throws Exception {
        MainActivity main = startApp();
        HomeFragment home = (HomeFragment) main.getFragments().get(0);
        // Home loads four featured videos for the default choice before the switch.
        await(() -> home.getFeaturedVideos().size() == 4);
        home.binding.switchLayout.performClick();
        // Choosing the third question bank must show 货车 and save carType 3 right away, before the
        // videos reload.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_question_bank3).performClick();
        assertEquals("货车", home.binding.typeNameText.getText().toString());
        assertEquals(3, MMKV.defaultMMKV().getInt("carType", 1));
        await(() -> home.getFeaturedVideos().size() == 4);
        // The first featured title after the reload is the one the server gives for the new car
        // type.
        assertEquals("科目一考试流程", home.getFeaturedVideos().get(0).getTitle());

        home.binding.section4Layout.performClick();
        // Choosing section four saves course 4 and triggers another reload.
        assertEquals(4, MMKV.defaultMMKV().getInt("course", 1));
        await(() -> home.getFeaturedVideos().size() == 4);
        assertEquals("科目四考试流程", home.getFeaturedVideos().get(0).getTitle());
        for (VideoListInfo video : home.getAllVideos()) {
            // Every video in the full list must carry the path segment the server serves for this
            // car type and course.
            assertTrue(video.getVideoUrl().contains("/course_84"));
        }
    }

    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloadedForInstall() throws Exception {
        // The server now offers version 1.3.0, with its package served from the server's static
        // path.
        server.setLatestVersion("1.3.0", true, false, server.url() + "static/lanxiong-1.3.0.apk");
        MainActivity main = startApp();
        android.app.Dialog update = ShadowDialog.getLatestDialog();
        // The update dialog must be the latest dialog once startApp returns.
        assertEquals("发现新版本v1.3.0", ((android.widget.TextView) update.findViewById(R.id.Mz)).getText().toString());
        update.findViewById(R.id.mx).performClick();
        // The download is saved under the app's APK path with the fixed name czxc.apk.
        java.io.File apk = new java.io.File(util.ActivityNavigator.INSTANCE.getApkSavePath(main) + "czxc.apk");
        // 22 bytes is the size of the package the server serves; the dialog must also have closed.
        await(() -> apk.length() == 22 && !ShadowDialog.getLatestDialog().isShowing());
        // The install intent is started from the application context, not from MainActivity, so it
        // is read from the application's shadow.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void everyHomeTileOpensItsScreen() throws Exception {
        MainActivity main = startApp();
        com.belnolio.lanxiong.databinding.FragmentHomeBinding b = ((HomeFragment) main.getFragments().get(0)).binding;
        String home = "com.belnolio.lanxiong.ui.activity.home.";
        // Each row pairs a tile view with the activity class name that tapping it must start.
        Object[][] tiles = {
                {b.bankExercisesLayout, home + "BankExercisesActivity"},
                {b.classifyLearnLayout, home + "ClassifyLearnActivity"},
                {b.newRuleFlagLayout, home + "ClassifyLearnDetailsActivity"},
                {b.simplifyLayout, home + "PreciseActivity"},                    // not a VIP: the set's entry page
                {b.difficultyOvercomeLayout, "com.belnolio.lanxiong.ui.activity.mine.OpenVipActivity"},
                {b.examPreLayout, home + "ExamPreActivity"},
                {b.errorCollectLayout, home + "ErrorCollecActivity"},
                {b.summaryOfSkillsLayout, home + "SummaryOfSkillsActivity"},
                {b.tubiaosujiLayout, home + "SingsItemActivity"},
                {b.mockLayout, home + "MockExamsActivity"},
                {b.takeNowLayout, home + "RealTesTroomSimulationActivity"},
                {b.section2Layout, home + "KumuVideoListActivity"},
                {b.moreText, home + "VideoListActivity"},
                {b.liveLayout, home + "LiveActivity"},
                {b.cityText, home + "CityListSelectActivity"},
        };
        for (Object[] tile : tiles) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));  // past the double-tap guard
            ((android.view.View) tile[0]).performClick();
            // Because nextStarted consumes the intent, each row checks only what its own tap
            // started.
            assertEquals(tile[1], nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void everyMineEntryOpensItsScreen() throws Exception {
        MainActivity main = startApp();
        main.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        com.belnolio.lanxiong.databinding.FragmentMineBinding b = ((MineFragment) main.getFragments().get(1)).binding;
        String mine = "com.belnolio.lanxiong.ui.activity.mine.";
        // With a fresh guest and no wrong or collected questions, both of those entries open the
        // empty-state screen.
        Object[][] entries = {
                {b.openVipLayout, mine + "OpenVipActivity"},
                {b.errorLayout, "com.belnolio.lanxiong.ui.activity.home.NoErrorCollecActivity"},   // no wrong questions yet
                {b.collectLayout, "com.belnolio.lanxiong.ui.activity.home.NoErrorCollecActivity"},
                {b.mockJlLayout, "com.belnolio.lanxiong.ui.activity.home.MockExamsRecordActivity"},
                {b.refundLayout, mine + "RefundActivity"},
                {b.settingLayout, mine + "SettingActivity"},
        };
        for (Object[] entry : entries) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));  // past the double-tap guard
            ((android.view.View) entry[0]).performClick();
            assertEquals(entry[1], nextStarted(main).getComponent().getClassName());
        }
        // 联系客服 copies the service's WeChat id from the server's config
        b.customerText.performClick();
        // The toast must show the id taken from the server's config.
        assertEquals("客服微信号已复制：jiakao_kefu", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clipboard holds the bare id, without the toast's prefix.
        assertEquals("jiakao_kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
