/*
 * Robolectric tests that take the mock exam, the exam-room simulation and the records list through
 * their screens and dialogs. They then compare what is shown with the scores and wrong questions
 * the server stored for the guest token. Helpers turn pager pages, lay out option lists so rows
 * exist, and tap the right or a wrong option, which is worked out from the question's answer bit
 * mask. Waiting pairs main-looper idling with short sleeps, and simulated time through idleFor
 * drives the exam timers and double-tap guards. Tests that change the MMKV keys carType or course
 * set them back to 1 at the end.
 */
package com.belnolio.lanxiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.belnolio.lanxiong.databinding.ActivityDoingTestingBinding;
import com.belnolio.lanxiong.dialog.SubmitDialog;
import com.belnolio.lanxiong.dialog.WrongDialong;
import com.belnolio.lanxiong.dialog.WrongNumberDialong;
import com.belnolio.lanxiong.model.MockBackTextInfo;
import com.belnolio.lanxiong.ui.activity.home.DaoistMonkActivity;
import com.belnolio.lanxiong.ui.activity.home.ItemRealTesTroomSimulationActivity;
import com.belnolio.lanxiong.ui.activity.home.MockExamsActivity;
import com.belnolio.lanxiong.ui.activity.home.MockExamsRecordActivity;
import com.belnolio.lanxiong.ui.activity.home.MockRecordActivity;
import com.belnolio.lanxiong.ui.activity.home.ReviewDaoistMonkActivity;
import com.belnolio.lanxiong.ui.fragment.home.DaoistMonkFragment;
import com.tencent.mmkv.MMKV;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The mock exam, the exam-room simulation and the exam records, through their screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest extends ServerTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        // Each test signs in a new guest on this device id; its token keys the server's score and
        // wrong-question queries.
        token = signInAsGuest("exam-device").token;
    }

    /**
     * Up to 800 polls 25 ms apart, idling the main looper each time, then fails with "timed out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Intent awaitStarted(Activity from) throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        await(() -> {
            // getNextStartedActivity consumes the intent, so compareAndSet keeps the first one
            // seen instead of overwriting it with a later null.
            next.compareAndSet(null, shadowOf(from).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    /**
     * Idles after the click so any dialog or activity start it triggers has happened before the
     * caller checks.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<DaoistMonkActivity> startMockExam() throws InterruptedException {
        ActivityController<DaoistMonkActivity> controller = Robolectric.buildActivity(DaoistMonkActivity.class).setup();
        // The paper loads asynchronously, so the activity is returned only once its question list
        // is filled.
        await(() -> !controller.get().getQuestionList().isEmpty());
        return controller;
    }

    /** Turns to question [index] and taps its right option, or another one. */
    private void answer(DaoistMonkActivity exam, int index, boolean right) throws InterruptedException {
        // Turning without animation and then idling lets the pager create the page's fragment.
        exam.getBinding().viewPager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        DaoistMonkFragment page = null;
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            // Fragment positions are 1-based, one above the pager index; if two fragments match,
            // the last one listed wins.
            if (f instanceof DaoistMonkFragment && ((DaoistMonkFragment) f).getPosition() == index + 1) {
                page = (DaoistMonkFragment) f;
            }
        }
        assertNotNull(page);
        RecyclerView options = page.getBinding().recyclerView;
        // Measured at a fixed width and at most 1920 high, then laid out to the measured height,
        // so every option row gets a view holder.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, options.getMeasuredHeight());
        MockBackTextInfo question = exam.getQuestionList().get(index);
        // The answer is a bit mask with option A at bit 4 (16), so the index is the trailing-zero
        // count minus 4: 16 gives 0 (A), 64 gives 2 (C).
        int rightOption = Integer.numberOfTrailingZeros(question.getAnswer()) - 4;
        // A wrong pick is the next option, wrapping round: right index 3 of 4 gives 0, and right
        // index 1 of a two-option question gives 0.
        int pick = right ? rightOption : (rightOption + 1) % options.getAdapter().getItemCount();
        // The count is taken before the tap, so the wait below ends only once this answer has been
        // scored.
        int answered = exam.getCorrectCount() + exam.getWrongCount();
        options.findViewHolderForAdapterPosition(pick).itemView.performClick();
        await(() -> exam.getCorrectCount() + exam.getWrongCount() > answered);
    }

    /** Hands the paper in through the submit dialog and returns the result screen's intent. */
    private Intent submit(DaoistMonkActivity exam) throws InterruptedException {
        // The latest dialog must be the submit dialog; its submit button hands the paper in, and
        // the result screen's start is awaited.
        exam.getBinding().tevSubmitText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SubmitDialog);
        click(dialog, R.id.btv_submit);
        return awaitStarted(exam);
    }

    @Test
    public void mockExamIsScoredSavedAndShownWithItsWrongQuestion() throws Exception {
        DaoistMonkActivity exam = startMockExam().get();
        int size = exam.getQuestionList().size();
        assertEquals("the paper follows 科目一's exam rule: 40 true/false and 60 single choice", 100, size);
        int tagged = 0;   // the paper is drawn at random: take its first question with knowledge points
        while (exam.getQuestionList().get(tagged).getKnowledges().isEmpty()) {
            tagged++;
        }
        answer(exam, tagged, true);
        // the answered question's knowledge points show as tags
        DaoistMonkFragment first = null;
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof DaoistMonkFragment && ((DaoistMonkFragment) f).getPosition() == tagged + 1) {
                first = (DaoistMonkFragment) f;
            }
        }
        DaoistMonkFragment page = first;
        // Knowledge points are |-separated, so "a|b|c" expects three tag views; the pipe is
        // escaped because split takes a regex.
        int tags = exam.getQuestionList().get(tagged).getKnowledges().split("\\|").length;
        await(() -> page.getBinding().flexTags.getChildCount() == tags);   // the tags are built on the page's queue
        // Index 1 is used when the tagged question is the first, so the wrong answer always goes
        // to another question.
        int wrong = tagged == 0 ? 1 : 0;
        answer(exam, wrong, false);
        assertEquals("1", exam.getBinding().tevTrueText.getText().toString());
        assertEquals("1", exam.getBinding().tevWrongText.getText().toString());

        Intent result = submit(exam);
        assertEquals(MockRecordActivity.class.getName(), result.getComponent().getClassName());
        // Integer division: with 100 questions one right answer scores 1.
        int score = 100 / size;
        assertEquals(score, result.getIntExtra("examScore", -1));
        assertEquals(Collections.singletonList(score), server.examScores(token, 1, 1));
        long wrongId = exam.getQuestionList().get(wrong).getQuestionId();
        assertTrue(server.wrongQuestionIds(token, 1, 1).contains(wrongId));

        MockRecordActivity record = Robolectric.buildActivity(MockRecordActivity.class, result).setup().get();
        assertEquals(String.valueOf(score), record.getBinding().examScoreText.getText().toString());
        // One right and one wrong answer leave 98 of the 100 questions unanswered.
        assertEquals("unanswered", "98", record.getBinding().numberText.getText().toString());
        // "this time's wrong questions" opens the review with the one wrong question
        record.getBinding().thisTimeButton.performClick();
        Intent review = shadowOf(record).getNextStartedActivity();
        assertEquals(ReviewDaoistMonkActivity.class.getName(), review.getComponent().getClassName());
        ReviewDaoistMonkActivity reviewed = Robolectric.buildActivity(ReviewDaoistMonkActivity.class, review).setup().get();
        // The single id is wrapped in a list to compare with the one wrong id.
        assertEquals(Collections.singletonList(wrongId), Arrays.asList(reviewed.getQuestionList().get(0).getQuestionId()));
    }

    @Test
    public void scoringPassMarkLeavingEarlyAndTimer() throws Exception {
        // every question weighs the same: all but one right scores 100 * (n - 1) / n, at or above 90 passes
        DaoistMonkActivity exam = startMockExam().get();
        int size = exam.getQuestionList().size();
        for (int i = 0; i < size; i++) {
            answer(exam, i, i < size - 1);
        }
        // For 100 questions this is 100 * 99 / 100 = 99, which passes.
        int score = 100 * (size - 1) / size;
        // leaving early shows the result so far and hands the paper in
        exam.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(score), ((TextView) dialog.findViewById(R.id.tv_exam_score)).getText().toString());
        assertEquals(score >= 90 ? "考试及格" : "考试不及格",
                ((TextView) dialog.findViewById(R.id.tv_result_desc)).getText().toString());
        click(dialog, R.id.btv_exit);
        Intent early = awaitStarted(exam);
        assertEquals(score, early.getIntExtra("examScore", -1));
        // the whole paper in 40 minutes is 2.5 answers a minute, above 科目一's 2.2
        MockRecordActivity record = Robolectric.buildActivity(MockRecordActivity.class,
                early.putExtra("dateConvert", "40分00秒")).setup().get();
        assertEquals("快", record.getBinding().speedText.getText().toString());

        // one wrong and nothing else falls under the pass mark
        DaoistMonkActivity second = startMockExam().get();
        // One wrong answer and nothing else scores 0, so the submit dialog already shows a fail.
        answer(second, 0, false);
        second.getBinding().tevSubmitText.performClick();
        assertEquals("考试不及格", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_result_desc))
                .getText().toString());
        // Dismissing without submitting keeps the exam open so its timer can run out.
        ShadowDialog.getLatestDialog().dismiss();

        // when the 45 minutes run out the paper is handed in as it stands
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(45));
        Intent result = awaitStarted(second);
        assertEquals(0, result.getIntExtra("examScore", -1));
        assertEquals("45分00秒", result.getStringExtra("dateConvert"));
        // The server now holds both papers, in the order they were handed in.
        assertEquals(Arrays.asList(score, 0), server.examScores(token, 1, 1));
    }

    /** Picks the right option of the room's current question, or another one, and commits it with Next. */
    private static void answerRoom(ItemRealTesTroomSimulationActivity room, boolean right) {
        ActivityDoingTestingBinding ui = room.getBinding().doingTestingBinding;
        MockBackTextInfo question = room.getCurrentQuestion();
        // Same bit-mask decoding as in answer.
        int rightOption = Integer.numberOfTrailingZeros(question.getAnswer()) - 4;
        // Type 0 has two options: a right answer taps A when A is correct and B otherwise, and a
        // wrong answer taps the other one.
        if (question.getQuestionType() == 0) {
            ((right == (rightOption == 0)) ? ui.optionLayoutA1 : ui.optionLayoutA2).performClick();
        } else {
            View[] boxes = {ui.optionA1Text, ui.optionA2Text, ui.optionA3Text, ui.optionA4Text};
            // Any other type uses the four option boxes, where wrong means the next box round from
            // the right index.
            boxes[right ? rightOption : (rightOption + 1) % 4].performClick();
        }
        // The choice is committed only by tapping Next, and idling lets the room move on to the
        // next question.
        ui.nextQuestion.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void examRoomSimulationPaperReachesTheServer() throws Exception {
        // a car's paper has 100 questions of a point each; a motorcycle's 50 of two points
        int[][] cases = {{1, 100, 3}, {4, 50, 6}};
        for (int[] c : cases) {
            MMKV.defaultMMKV().putInt("carType", c[0]);
            ItemRealTesTroomSimulationActivity room =
                    Robolectric.buildActivity(ItemRealTesTroomSimulationActivity.class).setup().get();
            await(() -> !room.getQuestionList().isEmpty());
            assertEquals(c[1], room.getQuestionList().size());
            answerRoom(room, true);
            answerRoom(room, true);
            answerRoom(room, false);
            answerRoom(room, true);
            assertEquals(3, room.getCorrectCount());

            room.getBinding().doingTestingBinding.submitText.performClick();
            click(ShadowDialog.getLatestDialog(), R.id.ny);   // 确认交卷
            Dialog result = ShadowDialog.getLatestDialog();
            // The result text is read before the confirm tap closes the dialog.
            String shown = ((TextView) result.findViewById(R.id.tv_content)).getText().toString();
            click(result, R.id.btn_confirm);
            Intent back = awaitStarted(room);
            assertEquals(MockExamsActivity.class.getName(), back.getComponent().getClassName());
            // the dialog shows the score the server saved
            assertEquals(Collections.singletonList(c[2]), server.examScores(token, c[0], 1));
            assertTrue(shown, shown.contains("本次考试得分" + c[2] + "分"));
        }
        // carType goes back to 1 so later tests load the default paper.
        MMKV.defaultMMKV().putInt("carType", 1);
    }

    @Test
    public void aMultipleChoiceOptionTappedAgainAfterTurningBackStaysThatOption() throws Exception {
        // Course 4's paper is used so that the search below finds a type-2 question.
        MMKV.defaultMMKV().putInt("course", 4);
        ItemRealTesTroomSimulationActivity room =
                Robolectric.buildActivity(ItemRealTesTroomSimulationActivity.class).setup().get();
        await(() -> !room.getQuestionList().isEmpty());
        int multi = 0;
        while (room.getQuestionList().get(multi).getQuestionType() != 2) {
            multi++;
        }
        ActivityDoingTestingBinding ui = room.getBinding().doingTestingBinding;
        ui.examViewPager.setCurrentItem(multi, false);
        ui.optionA1Text.performClick();
        // turning away and back shows the boxes blank again, and A is tapped once more
        ui.examViewPager.setCurrentItem(multi - 1, false);
        ui.examViewPager.setCurrentItem(multi, false);
        ui.optionA1Text.performClick();
        // 16 is A's bit alone, so the second tap left A selected rather than clearing it.
        assertEquals(16, room.getQuestionList().get(multi).getYouanswer());
        MMKV.defaultMMKV().putInt("course", 1);
    }

    @Test
    public void whenTheTimeRunsOutTheResultSavesThePaper() throws Exception {
        ItemRealTesTroomSimulationActivity room =
                Robolectric.buildActivity(ItemRealTesTroomSimulationActivity.class).setup().get();
        await(() -> !room.getQuestionList().isEmpty());
        answerRoom(room, true);
        // 46 simulated minutes take the timer past its end, after which the result dialog waits
        // for confirmation.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(46));
        assertEquals("00:00", room.getBinding().doingTestingBinding.timeText.getText().toString());
        click(ShadowDialog.getLatestDialog(), R.id.btn_confirm);   // the result dialog
        assertEquals(MockExamsActivity.class.getName(), awaitStarted(room).getComponent().getClassName());
        // this path scores by the answer grid, 100 cards for 科目一, so a right answer counts 1
        assertEquals(Collections.singletonList(1), server.examScores(token, 1, 1));
    }

    @Test
    public void tenWrongAnswersEndTheExam() throws Exception {
        ItemRealTesTroomSimulationActivity room =
                Robolectric.buildActivity(ItemRealTesTroomSimulationActivity.class).setup().get();
        await(() -> !room.getQuestionList().isEmpty());
        // Each of the first nine wrong answers shows the wrong-answer dialog; the tenth, below,
        // shows the limit dialog instead.
        for (int i = 0; i < 9; i++) {
            MockBackTextInfo question = room.getCurrentQuestion();
            answerRoom(room, false);
            assertTrue(ShadowDialog.getLatestDialog() instanceof WrongDialong);
            if (i == 0) {   // the wrong answer's knack shows that question's knack text
                // Only the first round opens the knack dialog, which is dismissed so the exam can
                // go on.
                click(ShadowDialog.getLatestDialog(), R.id.Zx);
                Dialog knack = ShadowDialog.getLatestDialog();
                assertEquals(question.getKnackText(), ((TextView) knack.findViewById(R.id.fy)).getText().toString());
                knack.dismiss();
            }
        }
        answerRoom(room, false);
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit instanceof WrongNumberDialong);
        click(limit, R.id.ny);
        // The dialog now on top is the result, titled with a fail.
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("考试不合格", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        click(result, R.id.btn_confirm);
        awaitStarted(room);
        // Ten wrong answers and no right one score 0.
        assertEquals(Collections.singletonList(0), server.examScores(token, 1, 1));
    }

    @Test
    public void recordsListShowsTheSavedExams() throws Exception {
        DaoistMonkActivity exam = startMockExam().get();
        answer(exam, 0, true);
        submit(exam);
        // The score is read back from the server so the row can be compared with it; one right
        // answer out of 100 fails.
        int score = server.examScores(token, 1, 1).get(0);

        MockExamsRecordActivity records = Robolectric.buildActivity(MockExamsRecordActivity.class).setup().get();
        // the layout shows 0次 until the page's count comes
        await(() -> records.getRecords().size() == 1 && records.getBinding().timesText.getText().toString().equals("1次"));
        RecyclerView list = records.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(score + "分", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("不及格", ((TextView) row.findViewById(R.id.tv_result)).getText().toString());

        // the 及格 filter hides the failed paper; switched off, the list shows it again
        records.getBinding().selectImage.performClick();
        // The filter only changes what the adapter shows; getRecords still holds the one record.
        assertEquals(0, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the double-tap guard
        records.getBinding().selectImage.performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, records.getRecords().size());
    }
}
