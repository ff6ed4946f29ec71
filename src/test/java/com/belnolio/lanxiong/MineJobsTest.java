/*
 * Drives the Mine screens end to end against the `server` inherited from ServerTest, under
 * Robolectric, with a fresh sign-in at the start of each test. Every test signs in through
 * MineViewModel and saves the answer in TokenStore, then launches real activities, reads their
 * view bindings and taps their views. Network answers arrive asynchronously, so each step that
 * waits on the server goes through await, which keeps draining the main looper until a condition
 * holds. Pages opened from other pages are built from the intent the earlier page started, so
 * their extras carry over.
 */
package com.belnolio.lanxiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.belnolio.lanxiong.databinding.ActivityCoachBinding;
import com.belnolio.lanxiong.databinding.ActivityCoachIncomeBinding;
import com.belnolio.lanxiong.databinding.ActivityCoachQrcodeBinding;
import com.belnolio.lanxiong.databinding.ActivityCoachStudentBinding;
import com.belnolio.lanxiong.databinding.ActivityCoachStudentEaxmRecordBinding;
import com.belnolio.lanxiong.databinding.ActivityExchangeCodeBinding;
import com.belnolio.lanxiong.databinding.ActivityFeedbackBinding;
import com.belnolio.lanxiong.databinding.ActivityMyrefundBinding;
import com.belnolio.lanxiong.ui.activity.mine.AboutUsActivity;
import com.belnolio.lanxiong.ui.activity.mine.AccountActivity;
import com.belnolio.lanxiong.ui.activity.mine.ExchangeCodeActivity;
import com.belnolio.lanxiong.ui.activity.mine.SettingActivity;
import com.belnolio.lanxiong.ui.activity.mine.FeedbackActivity;
import com.belnolio.lanxiong.ui.activity.mine.CoachActivity;
import com.belnolio.lanxiong.ui.activity.mine.CoachIncomeActivity;
import com.belnolio.lanxiong.ui.activity.mine.CoachQrcodeActivity;
import com.belnolio.lanxiong.ui.activity.mine.CoachStudentActivity;
import com.belnolio.lanxiong.ui.activity.mine.CoachStudentExamRecordActivity;
import com.belnolio.lanxiong.databinding.ActivityRefundBinding;
import com.belnolio.lanxiong.databinding.ActivityRefundstartBinding;
import com.belnolio.lanxiong.ui.activity.mine.MyRefundActivity;
import com.belnolio.lanxiong.ui.activity.mine.OpenVipActivity;
import com.belnolio.lanxiong.ui.activity.mine.RefundActivity;
import com.belnolio.lanxiong.ui.activity.mine.RefundStartActivity;
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.os.Looper;
import android.view.View;
import api.TokenStore;
import app.user.UserManager;
import com.belnolio.lanxiong.databinding.ActivityChangenameBinding;
import com.belnolio.lanxiong.databinding.ActivityMyprofileBinding;
import com.belnolio.lanxiong.ui.activity.mine.ChangeNameActivity;
import com.belnolio.lanxiong.ui.activity.mine.ChangePhoneActivity;
import com.belnolio.lanxiong.ui.activity.mine.ChangephonemuberActivity;
import com.belnolio.lanxiong.databinding.ActivityChangephoneBinding;
import com.belnolio.lanxiong.databinding.ActivityChangephonenumberBinding;
import com.belnolio.lanxiong.ui.activity.mine.MyProfileActivity;
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Mine jobs against the server stand-in, entered through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends ServerTest {
    /**
     * The main account of every test; each test signs it in again rather than relying on an
     * earlier test's state.
     */
    private static final String PHONE = "13812345678";

    /**
     * Polls at most 800 times with 25 ms sleeps (about 20 s), idling the main looper each round so
     * posted callbacks run. It returns quietly on timeout, leaving the caller's next assertion to
     * fail; the final idle flushes work posted by the callback that met the condition.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a phone in the way the one-key login page does; the one-key stand-in's token names the phone. */
    private static void signIn(String phone) throws InterruptedException {
        // Stays null until the login callback fires, which is the condition the following await
        // polls for.
        AtomicReference<String> answer = new AtomicReference<>();
        new MineViewModel<Object>().oneKeyLogin("onekey:" + phone, answer::set);
        await(() -> answer.get() != null);
        // Saving the answer makes it the current sign-in for every screen launched afterwards, so
        // calling signIn again switches accounts.
        TokenStore.save(answer.get());
    }

    /**
     * setup() runs create, start and resume, so the binding and first-load requests exist before
     * the caller reads them.
     */
    private static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <B> B binding(Activity activity) {
        // Works only for activities extending NovelBaseActivity; the binding type is taken from
        // the caller's assignment unchecked, so a wrong target type fails with ClassCastException
        // at the use site.
        return (B) ((com.belnolio.lanxiong.base.NovelBaseActivity<?, ?>) activity).getMBinding();
    }

    @Test
    public void theNewNicknameReachesTheServerAndShowsOnTheProfile() throws Exception {
        signIn(PHONE);
        ChangeNameActivity change = launch(ChangeNameActivity.class);
        ActivityChangenameBinding b = binding(change);
        // The name field is filled from the server's current nickname when the page loads.
        assertEquals(server.nickname(PHONE), b.nameInput.getText().toString());
        b.nameInput.setText("老司机");
        b.confirmButton.performClick();
        // The page finishes only after the server answers, so isFinishing marks the end of the
        // request.
        await(change::isFinishing);

        assertTrue(change.isFinishing());
        assertEquals("老司机", server.nickname(PHONE));
        MyProfileActivity profilePage = launch(MyProfileActivity.class);
        ActivityMyprofileBinding profile = binding(profilePage);
        assertEquals("老司机", profile.nameText.getText().toString());
        assertEquals(PHONE, profile.phoneText.getText().toString());

        // the avatar goes to the object store through the signed URL and becomes the account's
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The upload counts as done once the signed-in user's head image URL points under the
        // server's oss/u path.
        pickPicture(profilePage, profile.headLayout, "head.jpg",
                () -> UserManager.getInstance().getUser().headImgUrl.startsWith(server.url() + "oss/u"));
        assertTrue(UserManager.getInstance().getUser().headImgUrl.startsWith(server.url() + "oss/u"));
    }

    /** Lets the clock pass the click guards of the app's buttons and the album. */
    private static void later() {
        // Advances only Robolectric's main-looper clock by one second; wall-clock guards are not
        // affected, which is why pickPicture also sleeps.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The view under root showing this text, or null. */
    private static View withText(View root, String text) {
        // contentEquals compares the shown CharSequence whatever its span type; the search is
        // depth-first and returns the first match in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a picture button, picks 相册, hands the album's answer (one file) back and waits for the upload. */
    private static void pickPicture(Activity activity, View add, String name, BooleanSupplier uploaded) throws Exception {
        // Both clocks must move: later() for looper-based click guards, the sleep for the album's
        // wall-clock check.
        later();
        Thread.sleep(850); // the album refuses an opening within 800 ms of the last (wall clock)
        add.performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        // Throws NullPointerException if the dialog has no view with that text.
        withText(list.getWindow().getDecorView(), "相册").performClick();
        // Taking the recorded for-result intent lets receiveResult below match the request code
        // the activity used.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A few bytes are enough for the upload to have a body; the content is not checked.
        Files.write(file.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        // Path, real path and compressed path all name the same file, so whichever one the page
        // reads finds it.
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Robolectric routes this to the activity's onActivityResult as the album's answer with
        // one selected item.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        await(uploaded);
    }

    @Test
    public void thePhoneIsChangedWithAnSmsCode_andAnEmptyCodeIsRefused() throws Exception {
        String newPhone = "13812340000";
        signIn(PHONE);
        MyProfileActivity profilePage = launch(MyProfileActivity.class);
        ((ActivityMyprofileBinding) binding(profilePage)).phoneLayout.performClick();
        // Built from the intent the profile page started, so any extras it set reach
        // ChangePhoneActivity.
        ChangePhoneActivity current = Robolectric.buildActivity(ChangePhoneActivity.class,
                shadowOf(profilePage).getNextStartedActivity()).setup().get();
        ActivityChangephoneBinding shown = binding(current);
        assertEquals(PHONE, shown.phoneText.getText().toString());
        shown.changeText.performClick();
        ChangephonemuberActivity change = Robolectric.buildActivity(ChangephonemuberActivity.class,
                shadowOf(current).getNextStartedActivity()).setup().get();
        ActivityChangephonenumberBinding b = binding(change);
        b.accountEdit.setText(newPhone);
        b.smsText.performClick();
        // The code is only known once the server has recorded an SMS for the new number.
        await(() -> server.lastSmsCode(newPhone) != null);
        // The code field is still empty here, so the tap must be refused with a toast and no
        // request.
        b.confirmText.performClick();
        assertEquals("请输入的验证码", ShadowToast.getTextOfLatestToast());

        b.codeEdit.setText(server.lastSmsCode(newPhone));
        // Without moving the clock the second tap would fall inside the guard window and be
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));  // past the double-tap guard
        b.confirmText.performClick();
        await(change::isFinishing);
        // The current token now maps to the new number and the old number's account is gone.
        assertEquals(newPhone, server.phoneOfToken(UserManager.getInstance().getUser().token));
        assertTrue(!server.hasAccount(PHONE));
    }

    @Test
    public void aForeverVipAppliesForARefundAndSeesItUnderReview() throws Exception {
        signIn(PHONE);
        server.setVip(PHONE, true, 0);
        // Signing in again after the VIP change saves a fresh login answer fetched after the
        // server-side update.
        signIn(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Opened from the intent the refund entry starts for apply, so the form receives whatever
        // that page passes.
        MyRefundActivity form = Robolectric.buildActivity(MyRefundActivity.class, fromRefundEntry(false)).setup().get();
        ActivityMyrefundBinding b = binding(form);
        b.etName.setText("张三");
        b.etPhone.setText(PHONE);
        b.etCard.setText("110101199001011234");
        b.edtExamdate.performClick();
        // Confirming the date dialog unchanged fills the exam date with its default choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Each upload tile hides once its picture is uploaded, which is the wait condition for
        // each of the four pictures.
        pickPicture(form, b.tevAdd1, "grade.jpg", () -> b.tevAdd1.getVisibility() == View.GONE);
        pickPicture(form, b.tevAdd2, "personal.jpg", () -> b.tevAdd2.getVisibility() == View.GONE);
        pickPicture(form, b.tevAdd3, "order.jpg", () -> b.tevAdd3.getVisibility() == View.GONE);
        pickPicture(form, b.tevAdd12123, "receipt.jpg", () -> b.tevAdd12123.getVisibility() == View.GONE);
        assertTrue(form.getGradeScreenshotUrl().startsWith(server.url() + "oss/"));
        b.tevSubmit.performClick();
        await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // record = true taps the application record, which opens RefundStartActivity showing the
        // state of the submitted application.
        ActivityRefundstartBinding shown = binding(
                Robolectric.buildActivity(RefundStartActivity.class, fromRefundEntry(true)).setup().get());
        assertEquals("审核中", shown.stateText.getText().toString());
    }

    /** Opens the refund entry page and taps apply (or the application record); returns what it starts. */
    private static Intent fromRefundEntry(boolean record) throws InterruptedException {
        // Returns the intent the entry page starts, ready to build the next activity from.
        RefundActivity entry = launch(RefundActivity.class);
        ActivityRefundBinding b = binding(entry);
        // getNextStartedActivity removes one queued intent per call, so this empty loop drains
        // intents left by earlier screens; without it the wrong intent could be returned.
        while (shadowOf(entry).getNextStartedActivity() != null) {
            // drop what earlier screens started (the album)
        }
        (record ? b.applicationRecordingText : b.logoText).performClick();
        // peek does not consume, so the get below still returns the intent just waited for.
        await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void onlyAForeverVipMayApplyOthersSeeThePaywall() throws Exception {
        // This account was never made VIP, so apply must show the paywall dialog instead of
        // opening the form.
        signIn(PHONE);
        RefundActivity entry = launch(RefundActivity.class);
        ((ActivityRefundBinding) binding(entry)).logoText.performClick();
        Dialog paywall = ShadowDialog.getLatestDialog();
        assertNotNull(withText(paywall.getWindow().getDecorView(), "您还未开通永久会员，无法申请退款"));
        // Tapping the dialog's mx view starts OpenVipActivity with "refund" as its source extra.
        paywall.findViewById(R.id.mx).performClick();
        Intent vip = shadowOf(entry).getNextStartedActivity();
        assertEquals(OpenVipActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("refund", vip.getStringExtra("source"));
    }

    @Test
    public void aFormWithAnEmptyFieldIsRefusedWithTheAppsMessage() throws Exception {
        signIn(PHONE);
        server.setVip(PHONE, true, 0);
        // Launched directly rather than through the entry page, so the form's own validation is
        // the only check.
        MyRefundActivity form = launch(MyRefundActivity.class);
        ActivityMyrefundBinding b = binding(form);
        b.etName.setText("张三");
        // Only the name is filled, so the phone check is the first to fail.
        b.tevSubmit.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        b.etPhone.setText(PHONE);
        b.etCard.setText("110101199001011234");
        b.edtExamdate.setText("2026-12-1");
        // Passes the submit button's click guard so the second tap is handled.
        later();
        b.tevSubmit.performClick();
        // Every text field is now filled but no picture was uploaded, so the grade screenshot
        // check refuses and the form stays open.
        assertEquals("请上传成绩不合格截图", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aCoachSeesTheStudentWithExamsTheIncomeAndAsksForTheCashOut() throws Exception {
        String student = "13900001111";
        signIn(student);
        AtomicReference<Boolean> saved = new AtomicReference<>();
        // The student records one exam with a score of 92, which the coach's exam record page
        // shows later.
        new HomeViewModel<Object>().insertExamRecord(1, 1, "12:30", 92, 100, 92, 1, saved::set);
        await(() -> saved.get() != null);
        server.setVip(student, true, 0);
        signIn(PHONE);
        // Links the VIP student to the coach account signed in on the line above.
        server.joinCoach(student, PHONE);

        ActivityCoachIncomeBinding income = binding(launch(CoachIncomeActivity.class));
        // Balance and total income are awaited and compared as shown text, not parsed numbers.
        await(() -> income.tvBalance.getText().toString().equals("26.4"));
        assertEquals("26.4", income.tvTotalIncome.getText().toString());

        CoachStudentActivity students = launch(CoachStudentActivity.class);
        ActivityCoachStudentBinding list = binding(students);
        // Waits for both the one list row and the count in the all-students label.
        await(() -> list.recyclerView.getChildCount() == 1 && list.allCheckBox.getText().toString().equals("全部(1)"));
        assertEquals("全部(1)", list.allCheckBox.getText().toString());
        // The student's number is shown masked, keeping the first three and last four digits.
        assertEquals("139****1111", ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.tev_phone)).getText().toString());
        list.recyclerView.getChildAt(0).findViewById(R.id.tv_look_exam_score).performClick();
        ActivityCoachStudentEaxmRecordBinding exams = binding(Robolectric.buildActivity(
                CoachStudentExamRecordActivity.class, shadowOf(students).getNextStartedActivity()).setup().get());
        await(() -> exams.examCountText.getText().toString().equals("1次"));
        assertEquals("92分", exams.scoreText.getText().toString());

        ActivityCoachQrcodeBinding poster = binding(launch(CoachQrcodeActivity.class));
        // A drawable is present only if the poster's QR image was generated.
        assertNotNull(poster.posterQrcode.getDrawable()); // the QR of the coach's code

        ActivityCoachBinding coach = binding(launch(CoachActivity.class));
        coach.llTixian.performClick();
        // The cash-out dialog opens asynchronously, so the test waits until it exists and is
        // showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_all_put_cash).performClick();
        await(() -> !server.putCash(PHONE).isEmpty());
        // The whole balance is requested, recorded by the server with two decimals.
        assertEquals("[26.40]", server.putCash(PHONE).toString());
    }

    /**
     * Feedback through its screen; logout from the settings screen (DeviceInfoUploader) and
     * deletion from the account screen (AccountLogoutCallback) each end with the device signed in
     * as a guest.
     */
    @Test
    public void feedbackLogoutAndDeletionThroughTheirScreens() throws Exception {
        // Fixes the device id before any screen reads it.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-9");
        signIn(PHONE);
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        ActivityFeedbackBinding b = binding(feedback);
        b.editText.setText("题目解析很清楚");
        b.submitText.performClick();
        await(feedback::isFinishing);
        assertEquals("[题目解析很清楚]", server.feedback().toString());

        SettingActivity settings = launch(SettingActivity.class);
        ((com.belnolio.lanxiong.databinding.ActivitySetingBinding) binding(settings)).tevOut.performClick();
        // The mx view confirms the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.mx).performClick();
        await(settings::isFinishing);
        assertTrue(UserManager.getInstance().getUser().tempFlag);
        // Logout only leaves the sign-in: the user becomes a guest (tempFlag) while the server
        // account remains.
        assertTrue(server.hasAccount(PHONE));

        // Signs in again because the logout above left the device as a guest.
        signIn(PHONE);
        AboutUsActivity about = launch(AboutUsActivity.class);
        ((com.belnolio.lanxiong.databinding.ActivityAboutusBinding) binding(about)).accountLayout.performClick();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        ((com.belnolio.lanxiong.databinding.ActivityAccountBinding) binding(account)).logoText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mx).performClick();
        await(account::isFinishing);
        // Deletion, unlike logout, removes the server account and restarts MainActivity.
        assertTrue(!server.hasAccount(PHONE));
        assertEquals(MainActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserManager.getInstance().getUser().tempFlag);
        // The guest token left afterwards is tied to no phone number.
        assertEquals("", server.phoneOfToken(UserManager.getInstance().getUser().token));
    }

    @Test
    public void anIssuedCodeGrantsOnceAndABadOneIsRefused() throws Exception {
        String vipCode = server.issueCdk(1, 30);
        signIn(PHONE);
        // An unknown code is refused before the valid one is tried, so the valid code's first use
        // is the successful one.
        assertEquals("兑换失败", redeem("ABCDEF123").getText().toString());
        assertEquals("兑换成功", redeem(vipCode).getText().toString());
        AtomicReference<String> refreshed = new AtomicReference<>();
        new MineViewModel<Object>().refreshUserInfo(refreshed::set);
        await(() -> refreshed.get() != null);
        // The refreshed answer is saved, and the user it returns must carry the VIP flag the code
        // granted.
        assertTrue(TokenStore.save(refreshed.get()).k1k4VipFlag);

        // A second account tries the code already redeemed by the first.
        signIn("13900003333"); // the same code again, on another account
        TextView refused = redeem(vipCode);
        assertEquals("兑换失败", refused.getText().toString());
        // The refusal dialog's tip text gives the reason: the code has already been redeemed.
        assertEquals("兑换码已被兑换！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());
    }

    /** Types a code on the exchange page and taps 兑换; returns the title of the dialog that answers. */
    private static TextView redeem(String code) throws InterruptedException {
        ActivityExchangeCodeBinding b = binding(launch(ExchangeCodeActivity.class));
        // Remembering the previous dialog lets the await below wait for a new one by identity,
        // since a dialog from an earlier redeem may still be the latest.
        Dialog before = ShadowDialog.getLatestDialog();
        b.exchangeCodeInput.setText(code);
        b.exchangeButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() != before);
        // Returns the new dialog's title view so callers can check both success and failure.
        return ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
    }
}
