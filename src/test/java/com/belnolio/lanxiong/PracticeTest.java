/*
 * Walks through sequential practice of the question bank: the entry screen's count and start
 * button, the details screen's pages, answers of each question type, saved progress, the result
 * page and the free knack limit. Every screen built goes into opened so that the After step
 * destroys it, unless a test takes it out to end it itself. waitFor idles the main looper while
 * server replies arrive, and settle also moves the looper's clock past the screens' delays. page
 * accepts a question page only once its question id is set, which marks it as loaded. The helpers
 * are static and package-visible, so other classes in the package can call them.
 */
package com.belnolio.lanxiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.android.baselib.service.User;
import com.belnolio.lanxiong.databinding.ActivityBankExercisesDetailsBinding;
import com.belnolio.lanxiong.databinding.FragmentBsnkexerclsesdetailsBinding;
import com.belnolio.lanxiong.dialog.KnackDialog;
import com.belnolio.lanxiong.dialog.OpenVipDialog;
import com.belnolio.lanxiong.ui.activity.home.BankExercisesActivity;
import com.belnolio.lanxiong.ui.activity.home.BankExercisesDetailsActivity;
import com.belnolio.lanxiong.ui.fragment.home.BsnkExerclsesDetailsFragment;
import com.tencent.mmkv.MMKV;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sequential practice of the bank, from its entry screen to the result page. The screen's layout stand-in
 * stacks every view of both modes in one column, so a tall screen leaves the pager room to show its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PracticeTest extends ServerTest {
    /**
     * The signed-in guest; its token reads the server's wrong-question and learn-record lists.
     */
    private User guest;

    @Before
    public void signIn() throws Exception {
        guest = signInAsGuest("device-j6");
    }

    /** Screens still open at the end of a test; closing them unregisters them from the event bus. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Takes each remaining screen through the end of its lifecycle; a screen a test has
            // already destroyed must be removed from opened first.
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, 200);
    }

    static void waitFor(BooleanSupplier done, int rounds) throws InterruptedException {
        // Up to rounds turns of idling plus a 25 ms sleep; it never fails, so callers assert the
        // condition themselves, and a last idle runs anything still queued.
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent BankExercisesActivity's start button opens, once the bank's size has loaded. */
    static Intent startFromEntry() throws InterruptedException {
        ActivityController<BankExercisesActivity> ec = Robolectric.buildActivity(BankExercisesActivity.class).setup();
        opened.add(ec);
        BankExercisesActivity entry = ec.get();
        // The bank's size loads after setup, so the count text and start button are used only once
        // it is known.
        waitFor(() -> entry.getTopicCount() > 0);
        // 科目一 for car type 1, nationwide: every question of data.json's course 1 but the local and the motorcycle one
        assertEquals("共106题", entry.getBinding().topicNumberText.getText().toString());
        entry.getBinding().startButton.performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(BankExercisesDetailsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static ActivityController<BankExercisesDetailsActivity> open(Intent intent, int index) throws InterruptedException {
        ActivityController<BankExercisesDetailsActivity> c =
                Robolectric.buildActivity(BankExercisesDetailsActivity.class, intent).setup();
        opened.add(c);
        // Waits until the pager's page at index shows its loaded question.
        waitFor(() -> page(c.get(), index) != null);
        return c;
    }

    /** The question page at the pager index, once it shows its question. */
    static BsnkExerclsesDetailsFragment page(BankExercisesDetailsActivity a, int index) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Positions count from 1, and a question id of 0 means the page's question has not
            // come yet.
            if (f instanceof BsnkExerclsesDetailsFragment && ((BsnkExerclsesDetailsFragment) f).getPosition() == index + 1
                    && f.getView() != null && ((BsnkExerclsesDetailsFragment) f).getBackTextInfo().getQuestionId() != 0) {
                return (BsnkExerclsesDetailsFragment) f;
            }
        }
        return null;
    }

    /** Taps option i (0 = A) of the page. */
    static void choose(BsnkExerclsesDetailsFragment page, int i) throws InterruptedException {
        RecyclerView options = page.getViewBinding().recyclerView;
        // Lays the option list out 480 px wide and 2000 px high so the holder for option i exists
        // before it is clicked.
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 480, 2000);
        options.findViewHolderForAdapterPosition(i).itemView.performClick();
        settle();
    }

    /** Lets the server answer and the screens' short delays (500 ms) run. */
    static void settle() throws InterruptedException {
        // About half a second of real time with idling for the server's reply, then 600 ms on the
        // looper's clock, then another short round for what those delays posted.
        waitFor(() -> false, 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> false, 10);
    }

    static BsnkExerclsesDetailsFragment next(BankExercisesDetailsActivity a, int index) throws InterruptedException {
        // The next-question button moves the pager, and the new page is waited for and returned.
        a.getBinding().tevNextQuestion.performClick();
        waitFor(() -> page(a, index) != null);
        return page(a, index);
    }

    /**
     * Answers 1001 right and 1002 wrong, then checks the counters, the wrong prompt, the result
     * page and the learn records sent on leaving.
     */
    @Test
    public void practisingInOrderCountsAnswersRecordsMistakesAndShowsTheResult() throws Exception {
        ActivityController<BankExercisesDetailsActivity> c = open(startFromEntry(), 0);
        BankExercisesDetailsActivity a = c.get();
        ActivityBankExercisesDetailsBinding b = a.getBinding();
        assertEquals("1/106", b.tevTimuNumber.getText().toString());

        // question 1001 is true/false, answer A: right
        BsnkExerclsesDetailsFragment first = page(a, 0);
        assertEquals(1001L, first.getBackTextInfo().getQuestionId());
        choose(first, 0);
        assertEquals("1", b.tevTrue.getText().toString());

        // next: 1002, single choice, answer B; choosing A is wrong and shows the explanation
        BsnkExerclsesDetailsFragment second = next(a, 1);
        assertEquals(1002L, second.getBackTextInfo().getQuestionId());
        choose(second, 0);
        waitFor(() -> "1".equals(b.tevWrong.getText().toString()));
        assertEquals("1", b.tevWrong.getText().toString());
        FragmentBsnkexerclsesdetailsBinding fb = second.getViewBinding();
        assertEquals(View.VISIBLE, fb.wrongPromptLayout.getVisibility());
        assertEquals("B", fb.answerText.getText().toString());
        assertEquals("A", fb.chosenAnswerText.getText().toString());
        assertTrue(fb.officialExplText.getText().length() > 0);
        assertEquals(Arrays.asList(1002L), server.wrongQuestionIds(guest.token, 1, 1));

        // the result page
        b.itemCircumstance.performClick();
        settle();
        assertEquals(View.VISIBLE, b.rlCircumstance.getVisibility());
        // Two questions answered, one right and one wrong, which gives 50%.
        assertEquals("2题", b.tevAllNumber.getText().toString());
        assertEquals("1题", b.tevCtsu.getText().toString());
        assertEquals("50%", b.tevCorrectness.getText().toString());

        // leaving the screen uploads both answers as learn records
        opened.remove(c);
        // Pausing is enough to send the records; the wait then polls the server until both are
        // there.
        c.pause();
        waitFor(() -> server.learnRecordCount(guest.token) == 2);
        assertEquals(2, server.learnRecordCount(guest.token));
        c.stop().destroy();
    }

    /**
     * Course 4's bank holds true/false 4001, single-choice 4002, and multiple-choice 4003 and
     * 4006, each judged against its own answer.
     */
    @Test
    public void answersAreCheckedForTrueFalseSingleAndMultipleChoice() throws Exception {
        MMKV.defaultMMKV().putInt("course", 4);
        // Numberall gives the bank size to the screen directly instead of going through the entry
        // screen.
        BankExercisesDetailsActivity a = open(new Intent().putExtra("Numberall", 53), 0).get();
        ActivityBankExercisesDetailsBinding b = a.getBinding();
        choose(page(a, 0), 1);                 // 4001 true/false, A: B is wrong
        choose(next(a, 1), 1);                 // 4002 single, B: right
        BsnkExerclsesDetailsFragment multi = next(a, 2); // 4003 multiple, ABD
        choose(multi, 0);
        // Confirming with A alone is not judged, so the right count stays at 1.
        multi.getViewBinding().confirmButton.performClick();
        settle();
        assertEquals("one option is no answer to a multiple-choice question", "1", b.tevTrue.getText().toString());
        // B and D are added to A, making ABD, which matches 4003.
        choose(multi, 1);
        choose(multi, 3);
        multi.getViewBinding().confirmButton.performClick();
        settle();
        assertEquals("ABD", multi.getViewBinding().chosenAnswerText.getText().toString());
        // 4004 and 4005 are passed over unanswered.
        next(a, 3);
        next(a, 4);
        BsnkExerclsesDetailsFragment partial = next(a, 5); // 4006 multiple, ABD: AB is wrong
        choose(partial, 0);
        choose(partial, 1);
        partial.getViewBinding().confirmButton.performClick();
        settle();
        // Right: 4002 and 4003. Wrong: 4001 and 4006, which the server lists under course 4 in
        // that order.
        assertEquals("2", b.tevTrue.getText().toString());
        assertEquals("2", b.tevWrong.getText().toString());
        assertEquals(Arrays.asList(4001L, 4006L), server.wrongQuestionIds(guest.token, 1, 4));
    }

    @Test
    public void progressIsKeptWhenTheScreenReopensAndClearedOnRequest() throws Exception {
        // The same intent opens the screen twice, so both openings use the same bank size.
        Intent intent = new Intent().putExtra("Numberall", 106);
        ActivityController<BankExercisesDetailsActivity> c = open(intent, 0);
        choose(page(c.get(), 0), 0);
        next(c.get(), 1);
        opened.remove(c);
        // Destroying the screen after moving to question 2 must keep that place for the next
        // opening.
        c.pause().stop().destroy();

        BankExercisesDetailsActivity a = open(intent, 1).get();
        ActivityBankExercisesDetailsBinding b = a.getBinding();
        assertEquals("2/106", b.tevTimuNumber.getText().toString());
        assertEquals("1", b.tevTrue.getText().toString());
        // The first item's stored result survives reopening and is cleared together with the rest
        // of the progress below.
        assertEquals(3, a.getClassifyItems().get(0).getQuestionresults());

        b.learnClearProgress.performClick();
        settle();
        // R.id.jp confirms the clear in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.jp).performClick();
        settle();
        assertEquals("1/106", b.tevTimuNumber.getText().toString());
        assertEquals("0", b.tevTrue.getText().toString());
        assertEquals(0, a.getClassifyItems().get(0).getQuestionresults());
    }

    /**
     * Nine questions have already used the knack; opening it on a tenth still works, and an
     * eleventh question asks for VIP.
     */
    @Test
    public void theKnackExplanationIsFreeTenTimesThenAsksForVip() throws Exception {
        StringBuilder used = new StringBuilder("[");
        for (int i = 0; i < 9; i++) {
            // Builds a JSON array of nine entries with questionIds 9000 to 9008; i = 0 gives
            // {"questionId":9000,"times":9}, and times fall to 1.
            used.append(i == 0 ? "" : ",").append("{\"questionId\":").append(9000 + i).append(",\"times\":").append(9 - i).append('}');
        }
        MMKV.defaultMMKV().encode("free_times", used.append(']').toString());
        BankExercisesDetailsActivity a = open(new Intent().putExtra("Numberall", 106), 0).get();

        a.getBinding().layoutBottomMic.performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof KnackDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // The first question's use was added as the tenth entry.
        assertEquals(10, a.getFreeTimes().size());

        next(a, 1);
        a.getBinding().layoutBottomMic.performClick();
        settle();
        // On a question not yet in the list, the limit of ten has been reached, so the VIP dialog
        // opens instead.
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenVipDialog);
    }
}
