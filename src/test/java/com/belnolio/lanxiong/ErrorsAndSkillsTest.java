/*
 * Robolectric tests that drive the wrong-question, collection and knack screens end to end. They
 * check both what the screens show and what the server records under the guest token taken before
 * each test. Screen classes and view ids are resolved by name at run time, so a renamed class
 * fails with ClassNotFoundException and a renamed id fails where its view is used, not at compile
 * time. Every wait idles the main looper between short sleeps, so work posted to the main thread
 * runs while the test waits. Moves between screens take the intent the previous activity started
 * and build the target activity from it.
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
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.belnolio.lanxiong.dialog.KnackDialog;
import com.belnolio.lanxiong.dialog.OpenVipDialog;
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel;
import com.tencent.mmkv.MMKV;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Wrong questions, collections, knacks, against the server stand-in. The screens are
 * looked up by name.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorsAndSkillsTest extends ServerTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        // A fresh guest sign-in for each test; the server queries below are keyed by this token.
        token = signInAsGuest("device-es").token;
    }

    /**
     * Polls up to 800 times, 25 ms apart (about 20 s of sleeping), and returns null instead of
     * failing if nothing was set; callers assert on the result.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 800 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return ref.get();
    }

    /**
     * Same polling as await, but fails with the given message if the condition is still false
     * after the last try.
     */
    private static void until(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static <V extends View> V view(View root, String id) {
        // Resolves the id by its resource name in the app's package, so tests can name views by
        // their layout ids as strings.
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    private static String text(Activity a, String id) {
        TextView v = view(a.getWindow().getDecorView(), id);
        return v.getText().toString();
    }

    /** The question page on screen: the resumed fragment of the pager. */
    private static View page(FragmentActivity a) {
        // Returns the first resumed fragment that has a view, or null while none is resumed, which
        // callers polling through until tolerate while the pager loads.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static boolean pageShows(FragmentActivity a, String words) {
        View page = page(a);
        // Only the page's tevContent text is searched, as a substring.
        return page != null && ((TextView) view(page, "tevContent")).getText().toString().contains(words);
    }

    private static Class<? extends FragmentActivity> screen(String name) throws ClassNotFoundException {
        // asSubclass throws if the named class is not a FragmentActivity.
        return Class.forName("com.belnolio.lanxiong.ui.activity.home." + name).asSubclass(FragmentActivity.class);
    }

    private static FragmentActivity follow(Activity from, Class<? extends FragmentActivity> to) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        // setup takes the new activity through create, start, resume and visible.
        return Robolectric.buildActivity(to, next).setup().get();
    }

    private static void confirmClear(View clear) {
        clear.performClick();
        // Idling first makes the confirmation dialog exist before its clear button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        view(dialog.getWindow().getDecorView(), "tv_clear").performClick();
    }

    /**
     * Submits answer B for each id, or collects it, one after another; each request waits for its
     * callback to report true before the next is sent.
     */
    private void practise(boolean wrong, long... ids) throws InterruptedException {
        for (long id : ids) {
            AtomicReference<Boolean> done = new AtomicReference<>();
            if (wrong) {
                new ExamQuestionsViewModel<Object>().submitAnswer(1, 1, id, "B", done::set);
            } else {
                new ExamQuestionsViewModel<Object>().collectQuestion(1, 1, id, done::set);
            }
            assertEquals(Boolean.TRUE, await(done));
        }
    }

    @Test
    public void wrongQuestionsShowOneIsRemovedThenAllAreCleared() throws Exception {
        Class<? extends FragmentActivity> details = screen("ErrorDetailsActivity");
        // Built before the server has data but set up only afterwards, so the screen's first load
        // already sees both wrong questions.
        ActivityController<? extends FragmentActivity> entry = Robolectric.buildActivity(screen("ErrorCollecActivity"));
        practise(true, 1001, 1002);
        FragmentActivity home = entry.setup().get();
        until("count", () -> "2题".equals(text(home, "tv_error_count")));

        view(home.getWindow().getDecorView(), "ll_error").performClick();
        FragmentActivity errors = follow(home, details);
        until("first wrong question shown", () -> pageShows(errors, "实习标志"));
        // the answer sheet takes the user to the second question, which is then removed
        RecyclerView sheet = ((com.belnolio.lanxiong.ui.activity.home.ErrorDetailsActivity) errors).getMBinding().recyclerView;
        // A fixed 1080 by 1920 measure and layout makes the answer sheet bind its rows; without it
        // findViewHolderForAdapterPosition returns null.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 1920);
        sheet.findViewHolderForAdapterPosition(1).itemView.performClick();
        until("second wrong question shown", () -> pageShows(errors, "实习期是多"));
        view(page(errors), "llyRemove").performClick();
        // Polled because the removal reaches the server asynchronously; 1001 must be the id left,
        // which shows the second question was the one removed.
        until("removed on the server", () -> server.wrongQuestionIds(token, 1, 1).size() == 1);
        assertEquals(1001L, (long) server.wrongQuestionIds(token, 1, 1).get(0));

        // The test relies on pausing and resuming the entry screen to bring its count in line with
        // the server.
        entry.pause().resume();
        until("count follows", () -> "1题".equals(text(home, "tv_error_count")));
        confirmClear(view(home.getWindow().getDecorView(), "tv_error_clear"));
        until("cleared on the server", () -> server.wrongQuestionIds(token, 1, 1).isEmpty());
        until("count cleared", () -> "0题".equals(text(home, "tv_error_count")));
    }

    @Test
    public void theLastWrongQuestionAloneOnItsPageIsFetchedWhenReached() throws Exception {
        // 31 wrong questions: pages hold 30, so the last stands alone on the second page
        practise(true, java.util.stream.LongStream.rangeClosed(1001, 1032).filter(id -> id != 1025).toArray());
        // rangeClosed yields 32 ids and dropping 1025 leaves 31, so pager index 30 is the only
        // question on the second page.
        FragmentActivity home = Robolectric.buildActivity(screen("ErrorCollecActivity")).setup().get();
        until("count", () -> "31题".equals(text(home, "tv_error_count")));
        view(home.getWindow().getDecorView(), "ll_error").performClick();
        ActivityController<? extends FragmentActivity> screen =
                Robolectric.buildActivity(screen("ErrorDetailsActivity"), shadowOf(home).getNextStartedActivity());
        FragmentActivity errors = screen.setup().get();
        until("first wrong question shown", () -> pageShows(errors, "实习标志"));
        androidx.viewpager2.widget.ViewPager2 pager =
                ((com.belnolio.lanxiong.ui.activity.home.ErrorDetailsActivity) errors).getMBinding().viewPager;
        // The pager is settled on index 29, the last question of the first page, before stepping
        // on to 30.
        pager.setCurrentItem(29, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(30, false);
        until("the 31st wrong question shown", () -> pageShows(errors, "悬挂机动车号牌"));
        screen.pause().stop().destroy();   // it hears the question events of the tests that follow
    }

    @Test
    public void collectionsShowOneIsRemovedThenAllAreCleared() throws Exception {
        Class<? extends FragmentActivity> details = screen("CollectDetailsActivity");
        ActivityController<? extends FragmentActivity> entry = Robolectric.buildActivity(screen("ErrorCollecActivity"));
        // false collects instead of answering, so the ids land in the collection list.
        practise(false, 1001, 1002);
        FragmentActivity home = entry.setup().get();
        until("count", () -> "2题".equals(text(home, "tv_collect_count")));

        view(home.getWindow().getDecorView(), "ll_collect").performClick();
        FragmentActivity collected = follow(home, details);
        until("first collected question shown", () -> pageShows(collected, "实习标志"));
        view(page(collected), "llyRemove").performClick();
        until("removed on the server", () -> server.collectedQuestionIds(token, 1, 1).size() == 1);

        entry.pause().resume();
        until("count follows", () -> "1题".equals(text(home, "tv_collect_count")));
        confirmClear(view(home.getWindow().getDecorView(), "tv_collect_clear"));
        until("cleared on the server", () -> server.collectedQuestionIds(token, 1, 1).isEmpty());
        until("count cleared", () -> "0题".equals(text(home, "tv_collect_count")));
    }

    @Test
    public void aKnackShowsItsHighlightedTextItsExampleAndItsQuestions() throws Exception {
        Class<? extends FragmentActivity> detailsScreen = screen("SummaryOfSkillsDetalisActivity");
        Class<? extends FragmentActivity> learnScreen = screen("SummaryOfSkillsLearnActivity");
        FragmentActivity skills = Robolectric.buildActivity(screen("SummaryOfSkillsActivity")).setup().get();
        // A one-element array lets the lambda hand the found RecyclerView back, since captured
        // locals must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        until("knack groups shown", () -> {
            View page = page(skills);
            list[0] = page == null ? null : view(page, "recycler_view");
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2;
        });
        // measure(0, 0) passes UNSPECIFIED for both sides; the 1000 by 2000 layout then binds both
        // rows.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1000, 2000);
        // the second knack needs VIP: it opens the paywall, not the knack
        list[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenVipDialog);
        // No activity may start for the VIP-only row.
        assertEquals(null, shadowOf(skills).getNextStartedActivity());

        list[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        FragmentActivity knack = follow(skills, detailsScreen);
        assertEquals("实习一年十二月，记满十二去学习；开车手持打电话，一次记上三分。", text(knack, "tv_knack_text"));
        until("example question", () -> text(knack, "tv_question_text").contains("实习期是多长时间"));

        view(knack.getWindow().getDecorView(), "ll_footer").performClick();
        FragmentActivity learn = follow(knack, learnScreen);
        until("the knack's questions", () -> pageShows(learn, "实习期是多长时间"));
    }

    @Test
    public void theKnacksAreTheSavedCoursesOwn() throws Exception {
        // The saved course decides which knack groups the screen loads; with course 4 a single
        // group is expected.
        MMKV.defaultMMKV().putInt("course", 4);
        FragmentActivity skills = Robolectric.buildActivity(screen("SummaryOfSkillsActivity")).setup().get();
        com.google.android.material.tabs.TabLayout tabs = view(skills.getWindow().getDecorView(), "tab_layout");
        until("knack groups shown", () -> tabs.getTabCount() > 0);
        assertEquals("安全驾驶", ((TextView) view(tabs.getTabAt(0).getCustomView(), "tab_text")).getText().toString());
        assertEquals(1, tabs.getTabCount());
    }

    @Test
    public void keywordsAreHighlightedWhereverTheyStand() throws Exception {
        Intent intent = new Intent().putExtra("knackText", "实习一年十二月，记满十二去学习；开车手持打电话，一次记上三分。")
                .putExtra("knackTextKeyword", "十二|三分").putExtra("knackId", 501L);
        FragmentActivity knack =
                Robolectric.buildActivity(screen("SummaryOfSkillsDetalisActivity"), intent).setup().get();
        Spanned shown = (Spanned) ((TextView) view(knack.getWindow().getDecorView(), "tv_knack_text")).getText();
        List<String> red = new ArrayList<>();
        for (ForegroundColorSpan span : shown.getSpans(0, shown.length(), ForegroundColorSpan.class)) {
            red.add(shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)).toString());
        }
        assertEquals(List.of("十二", "十二", "三分"), red);
    }

    @Test
    public void freeKnackUsesRunOutAtTen() throws Exception {
        Class<? extends FragmentActivity> learnScreen = screen("SummaryOfSkillsLearnActivity");
        // nine free uses spent: the tenth opens the knack, the eleventh the paywall
        MMKV.defaultMMKV().encode("free_times", "[" + "{\"questionId\":1,\"times\":9},".repeat(8)
                + "{\"questionId\":1,\"times\":1}]");
        FragmentActivity learn =
                Robolectric.buildActivity(learnScreen, new Intent().putExtra("knackId", 501L)).setup().get();
        until("question page", () -> pageShows(learn, "实习期是多长时间"));
        view(page(learn), "llyOpneVip").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof KnackDialog);
        // After the free use the page's counter reads 0.
        assertEquals("0", ((TextView) view(page(learn), "tevFreenumber")).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-click guard
        // With no free uses left, the same tap must open the paywall.
        view(page(learn), "llyOpneVip").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenVipDialog);
    }
}
