/*
 * Drives the practice screens in Robolectric against the test server held in the inherited server
 * field, and checks what the server records and what the screens count. Before each test a guest
 * sign-in sets the shared token, which the tests use to query wrong-answer ids and to grant VIP.
 * Each test builds an activity and starts the next one with the intent taken by next. It waits for
 * a question through page, taps an option through answer, and then asserts on the server's
 * wrong-question ids or on the activity's counters. Replies arrive asynchronously, so every wait
 * goes through await, which pumps the main looper.
 */
package com.belnolio.lanxiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import api.TokenStore;
import com.android.baselib.ui.base.BindingFragment;
import com.belnolio.lanxiong.databinding.FragmentBsnkexerclsesdetailsBinding;
import com.belnolio.lanxiong.ui.activity.home.ClassifyLearnDetailsActivity;
import com.belnolio.lanxiong.ui.activity.home.DifficultyOvercomeDetailsActivity;
import com.belnolio.lanxiong.ui.activity.home.ExamPreActivity;
import com.belnolio.lanxiong.ui.activity.home.ExamPreDetailsActivity;
import com.belnolio.lanxiong.ui.activity.home.PreciseActivity;
import com.belnolio.lanxiong.ui.activity.home.SimplifyDetailsActivity;
import com.belnolio.lanxiong.ui.activity.home.TestSitePracticeActivity;
import com.belnolio.lanxiong.ui.activity.home.TestSitePracticeDetailsActivity;
import com.belnolio.lanxiong.ui.activity.home.TestSitePracticeItemActivity;
import com.belnolio.lanxiong.ui.activity.mine.OpenVipActivity;
import com.belnolio.lanxiong.ui.fragment.home.TestSitePracticeFragment;
import com.belnolio.lanxiong.viewmodel.LaunchViewModel;
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel;
import com.tencent.mmkv.MMKV;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Category and knowledge-point practice, and the VIP sets, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")  // the question page's flat layout leaves its option list room only on a tall screen
public class PracticeSetsTest extends ServerTest {
    /**
     * Guest access token, set anew before each test and passed to the server helpers to grant VIP
     * or read back wrong-question ids.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each test's server calls are made with the token of the
        // "sets-device" guest.
        token = signInAsGuest("sets-device").token;
    }

    /**
     * Polls the condition up to 800 times, each time advancing the main looper by 25 ms of fake
     * time and sleeping 10 ms of real time so work off the main thread can finish. That is at most
     * 20 s of looper time and about 8 s of real sleep. A timeout is silent; the caller's own
     * assertion reports it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(10);
        }
        // Runs whatever is already due on the main looper, including work posted by the last pass,
        // so assertions see a settled UI.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The VIP set this test's own call grants on the server, read back the way the app reads it. */
    private void becomeVip() throws Exception {
        // The grant exists only on the server until the app refreshes its token, which is why a
        // refresh and a check of the stored flag follow.
        server.setVip(token, false, 30);
        AtomicReference<String> refreshed = new AtomicReference<>();
        // The callback receives the new token string, so a non-null value marks the refresh as
        // done.
        new LaunchViewModel<Object>().refreshAccessToken(refreshed::set);
        await(() -> refreshed.get() != null);
        // Fails the calling test here if the token the app stores does not carry k1k4VipFlag.
        assertTrue(TokenStore.save(refreshed.get()).k1k4VipFlag);
    }

    /** The question count of a set, as the home screen asks for it before opening the set. */
    private int countOf(String set) throws Exception {
        AtomicReference<Long> count = new AtomicReference<>();
        // The count comes back through the callback as a Long, so a null value means the reply has
        // not arrived yet.
        new HomeViewModel<Object>().queryConditionId(1, 1, set, "0", count::set);
        await(() -> count.get() != null);
        return count.get().intValue();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one started
     * activity. The returned intent is used to build the expected activity in the next step.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The question page on screen, once its question has come from the server. */
    private static FragmentBsnkexerclsesdetailsBinding page(FragmentActivity activity, String text) throws Exception {
        // Searches every fragment for a resumed BindingFragment with a question-page binding whose
        // content text holds the given text. Both the question and its text load asynchronously,
        // and an activity can hold several such pages, so the first page showing the text is
        // returned.
        AtomicReference<FragmentBsnkexerclsesdetailsBinding> found = new AtomicReference<>();
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.isResumed() && f.getView() != null && f instanceof BindingFragment
                        && ((BindingFragment<?, ?>) f).binding instanceof FragmentBsnkexerclsesdetailsBinding) {
                    FragmentBsnkexerclsesdetailsBinding b = (FragmentBsnkexerclsesdetailsBinding) ((BindingFragment<?, ?>) f).binding;
                    if (b.contentText.getText().toString().contains(text)) {
                        found.set(b);
                        return true;
                    }
                }
            }
            return false;
        });
        assertNotNull("no page shows " + text, found.get());
        return found.get();
    }

    /** Taps option n of a page and waits for the answer to be judged. */
    private static void answer(FragmentBsnkexerclsesdetailsBinding page, int n) throws Exception {
        RecyclerView options = page.recyclerView;
        // Options are RecyclerView children, so n is zero-based and option 1 needs at least two
        // rows laid out before it can be tapped.
        await(() -> options.getChildCount() > n);
        options.getChildAt(n).performClick();
        // The chosen-answer text is filled in only once the tap has been judged, so it is the
        // signal that the answer went through.
        await(() -> page.chosenAnswerText.getText().length() > 0);
    }

    @Test
    public void knowledgePointPractice() throws Exception {
        TestSitePracticeActivity list = Robolectric.buildActivity(TestSitePracticeActivity.class).setup().get();
        // The first of the four fragments must have its view before its list can be read.
        await(() -> list.fragments.size() == 4 && list.fragments.get(0).getView() != null);
        ExpandableListView tree = ((TestSitePracticeFragment) list.fragments.get(0)).binding.listView;
        assertEquals("驾驶证", ((com.belnolio.lanxiong.model.QueryKnowledgeInfo) tree.getExpandableListAdapter().getGroup(0)).getKnowledgeName());
        tree.expandGroup(0);
        // After expanding, group 0 sits at flat position 0, so its first child is at flat position
        // 1.
        int child = tree.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        tree.performItemClick(new View(list), child, 0);
        // Peeks without consuming, so next can still take the intent afterwards.
        await(() -> shadowOf(list).peekNextStartedActivity() != null);

        TestSitePracticeItemActivity item = Robolectric.buildActivity(TestSitePracticeItemActivity.class,
                next(list, TestSitePracticeItemActivity.class)).setup().get();
        item.binding.goButton.performClick();
        TestSitePracticeDetailsActivity details = Robolectric.buildActivity(TestSitePracticeDetailsActivity.class,
                next(item, TestSitePracticeDetailsActivity.class)).setup().get();
        // 驾驶证申领与实习期 holds 1001 (true/false, answer A) first
        FragmentBsnkexerclsesdetailsBinding page = page(details, "实习标志");
        // Option 1 is the second choice, so for a true/false question whose answer is A this is a
        // wrong answer.
        answer(page, 1);
        await(() -> server.wrongQuestionIds(token, 1, 1).contains(1001L));
        // The comparison is of the whole list, so it also proves that no other question was
        // recorded as wrong.
        assertEquals("[1001]", server.wrongQuestionIds(token, 1, 1).toString());
    }

    @Test
    public void eachCourseKeepsItsOwnPointsProgress() throws Exception {
        TestSitePracticeActivity first = Robolectric.buildActivity(TestSitePracticeActivity.class).setup().get();
        await(() -> first.fragments.size() == 4);
        // 科目一's 驾驶证 points are left not yet mastered, as the point page saves them
        first.saveKnowledgeList("unproficiency", first.getKnowledgeList("all").subList(0, 1));
        // Switching the course and opening another practice list must not overwrite course one's
        // saved unmastered points.
        MMKV.defaultMMKV().putInt("course", 4);
        TestSitePracticeActivity fourth = Robolectric.buildActivity(TestSitePracticeActivity.class).setup().get();
        await(() -> fourth.fragments.size() == 4);
        MMKV.defaultMMKV().putInt("course", 1);
        TestSitePracticeActivity back = Robolectric.buildActivity(TestSitePracticeActivity.class).setup().get();
        await(() -> back.fragments.size() == 4 && back.fragments.get(1).getView() != null);
        // Fragment index 1 is the list that is expected to show the unmastered points.
        ExpandableListView unmastered = ((TestSitePracticeFragment) back.fragments.get(1)).binding.listView;
        // Only one point was saved (subList 0 to 1), so exactly one group must show.
        assertEquals(1, unmastered.getExpandableListAdapter().getGroupCount());
        assertEquals("驾驶证", ((com.belnolio.lanxiong.model.QueryKnowledgeInfo) unmastered.getExpandableListAdapter().getGroup(0)).getKnowledgeName());
    }

    @Test
    public void categoryPractice() throws Exception {
        // Home's 新规题 opens the category with the count the classify list gives (31: 1013, 1017, 1018)
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity is enough as the caller because only the intent it starts is
        // used.
        ClassifyLearnDetailsActivity.ActivityLauncher.start2(home, 3, 31L, "home_new_rule");
        ClassifyLearnDetailsActivity category = Robolectric.buildActivity(ClassifyLearnDetailsActivity.class,
                next(home, ClassifyLearnDetailsActivity.class)).setup().get();
        FragmentBsnkexerclsesdetailsBinding page = page(category, "未造成人身伤亡");
        // Two option rows means the page shows a true/false question.
        assertEquals(2, page.recyclerView.getAdapter().getItemCount());
        answer(page, 1);   // 1013's answer is A
        await(() -> server.wrongQuestionIds(token, 1, 1).contains(1013L));
        // The wrong counter changes only after the answer is judged, so the test waits for it
        // before asserting.
        await(() -> category.binding.textWrong.getText().toString().equals("1"));
        assertEquals("1", category.binding.textWrong.getText().toString());
        // The page shows position 1 of the 3 questions the category count gives.
        assertEquals("1/3", category.binding.textTimuNumber.getText().toString());
    }

    @Test
    public void aCategoryWithoutQuestionsOpensEmpty() throws Exception {
        // a place saved in a category the bank now holds no question of
        MMKV.defaultMMKV().putInt("category_practice_mmkv_bankexercises_index1_1_999", 5);
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClassifyLearnDetailsActivity.ActivityLauncher.start2(home, 0, 999L, "home_new_rule");
        ClassifyLearnDetailsActivity category = Robolectric.buildActivity(ClassifyLearnDetailsActivity.class,
                next(home, ClassifyLearnDetailsActivity.class)).setup().get();
        // The screen must drop the saved 5 back to 0 once it learns the category is empty.
        await(() -> category.getCurrentIndex() == 0);
        assertEquals(0, category.getCurrentIndex());
        assertEquals(0, category.getTotalCount());
    }

    @Test
    public void nonVipSeesTheSimplifyEntryAndItsWayToThePaywall() throws Exception {
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PreciseActivity.Companion.start(home, "simplify");
        PreciseActivity entry = Robolectric.buildActivity(PreciseActivity.class, next(home, PreciseActivity.class)).setup().get();
        entry.binding.tevOpen.performClick();
        Intent pay = next(entry, OpenVipActivity.class);
        // The paywall is told which entry sent the user, which here matches the argument passed to
        // start.
        assertEquals("simplify", pay.getStringExtra("source"));
    }

    @Test
    public void vipPractisesTheSimplifySet() throws Exception {
        becomeVip();
        int count = countOf("simplify");
        // The server's simplify set holds 7 questions, so the counter later reads "1/7".
        assertEquals(7, count);
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SimplifyDetailsActivity.Companion.start(home, count);
        SimplifyDetailsActivity set = Robolectric.buildActivity(SimplifyDetailsActivity.class, next(home, SimplifyDetailsActivity.class)).setup().get();
        FragmentBsnkexerclsesdetailsBinding page = page(set, "实习期是多");
        // Option 0 is wrong for 1002, which the server check in the next step confirms.
        answer(page, 0);
        await(() -> server.wrongQuestionIds(token, 1, 1).contains(1002L));
        assertEquals("1/" + count, set.binding.textTimuNumber.getText().toString());
    }

    @Test
    public void vipPractisesTheDifficultSet() throws Exception {
        becomeVip();
        int count = countOf("difficulty_overcome");
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DifficultyOvercomeDetailsActivity.Companion.start(home, count);
        DifficultyOvercomeDetailsActivity set = Robolectric.buildActivity(DifficultyOvercomeDetailsActivity.class,
                next(home, DifficultyOvercomeDetailsActivity.class)).setup().get();
        FragmentBsnkexerclsesdetailsBinding page = page(set, "违反道路交通安全法");
        answer(page, 1);   // 1003's answer is B
        await(() -> set.binding.textTrue.getText().toString().equals("1"));
        // The answer was right, so the wrong counter must stay at 0 while the right counter rises
        // to 1.
        assertEquals("0", set.binding.textWrong.getText().toString());
    }

    @Test
    public void nonVipSeesTheExamPreEntryAndItsWayToThePaywall() throws Exception {
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExamPreActivity.Companion.start(home);
        ExamPreActivity entry = Robolectric.buildActivity(ExamPreActivity.class, next(home, ExamPreActivity.class)).setup().get();
        entry.binding.tevOpen.performClick();
        // start takes no source argument, so the "exam_pre" tag is supplied by the entry screen
        // itself.
        assertEquals("exam_pre", next(entry, OpenVipActivity.class).getStringExtra("source"));
    }

    @Test
    public void vipPractisesTheExamPreSet() throws Exception {
        becomeVip();
        int count = countOf("exam_pre");
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExamPreDetailsActivity.Companion.start(home, count);
        ExamPreDetailsActivity set = Robolectric.buildActivity(ExamPreDetailsActivity.class, next(home, ExamPreDetailsActivity.class)).setup().get();
        FragmentBsnkexerclsesdetailsBinding page = page(set, "饮酒后驾驶机动车");
        answer(page, 0);   // 1004's answer is A
        await(() -> set.binding.textTrue.getText().toString().equals("1"));
        assertEquals("1", set.binding.textTrue.getText().toString());
        // The set opens at its first question, so the counter reads 1 of the count the server
        // returned.
        assertEquals("1/" + count, set.binding.textTimuNumber.getText().toString());
    }
}
