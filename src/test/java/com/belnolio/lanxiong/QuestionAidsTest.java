/*
 * Checks the check-mistakes page's question aids against a live AppServer: collecting and
 * uncollecting a question, the knowledge-tag popup, the font-size setting, and the question
 * report, plus the tag and knack tip on the order-practice page. Each test first signs in through
 * one-key login, which runs after ServerTest has started the server and pointed the app at it.
 * openMistakes fetches a question from the server, writes it into MMKV the way the practice page
 * hands over its wrong questions, and builds the activity. question then finds that question's
 * page fragment. Tests check both the on-screen text and what the server recorded.
 */
package com.belnolio.lanxiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.JsonUtil;
import api.TokenStore;
import com.belnolio.lanxiong.adapter.ChapterReferenceAdapter;
import com.belnolio.lanxiong.databinding.ActivityQuestionBankExerciseBinding;
import com.belnolio.lanxiong.databinding.ActivityRoastBinding;
import com.belnolio.lanxiong.model.BackTextInfo;
import com.belnolio.lanxiong.model.ByClassifyTypeInfo;
import com.belnolio.lanxiong.model.ClassifytypeInfo;
import com.belnolio.lanxiong.dialog.KnackDialog;
import com.belnolio.lanxiong.ui.activity.home.BankExercisesDetailsActivity;
import com.belnolio.lanxiong.ui.activity.home.CheckMistakesErrorDetailsActivity;
import com.belnolio.lanxiong.ui.activity.home.KnowledgeActivity;
import com.belnolio.lanxiong.ui.fragment.home.BsnkExerclsesDetailsFragment;
import com.belnolio.lanxiong.ui.activity.home.RoastActivity;
import com.belnolio.lanxiong.ui.fragment.home.CheckMistaErrorPreDetailsFragment;
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel;
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The aids on a question, the practice settings and the question report, on the check-mistakes page. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAidsTest extends ServerTest {
    /**
     * The signed-in user's number, which is also the key server.collectedQuestionIds uses to find
     * that user's collected questions.
     */
    private static final String PHONE = "13812345670";

    @Before
    public void signIn() throws Exception {
        // The callback fills the reference with the session token; TokenStore.save stores it so
        // that later view-model calls go out as this user.
        AtomicReference<String> answer = new AtomicReference<>();
        new MineViewModel<Object>().oneKeyLogin("onekey:" + PHONE, answer::set);
        await(() -> answer.get() != null);
        TokenStore.save(answer.get());
    }

    /**
     * Polls for up to 800 passes of 25 ms, about 20 seconds, idling the main looper on each pass
     * so that posted network callbacks run. It never fails on timeout; the caller's own assert
     * reports that. The last idle drains work posted after the condition became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bank's first question with a knowledge tag, handed to the check-mistakes page as the practice page hands its wrong ones. */
    private CheckMistakesErrorDetailsActivity openMistakes() throws Exception {
        AtomicReference<ByClassifyTypeInfo> page = new AtomicReference<>();
        // Asks for one page of questions and waits for the callback, which the server answers.
        new HomeViewModel<Object>().queryPagedConditionInfo(1, 1, 1, "knack_learn", "0", page::set);
        await(() -> page.get() != null);
        List<BackTextInfo> wrong = new ArrayList<>();
        // Keeps only the first record whose knowledge list is non-empty. If no record has one,
        // wrong stays empty and wrong.get(0) throws.
        for (BackTextInfo q : page.get().getRecords()) {
            if (wrong.isEmpty() && q.getKnowledges() != null && !q.getKnowledges().isEmpty()) {
                wrong.add(q);
            }
        }
        List<ClassifytypeInfo> items = new ArrayList<>();
        // One ClassifytypeInfo per handed question, keyed by the same question id.
        items.add(new ClassifytypeInfo(wrong.get(0).getQuestionId(), 0, false, true));
        // Both lists go into MMKV as JSON under the keys the activity reads when it is created, so
        // they must be written before buildActivity.
        MMKV.defaultMMKV().encode("check_mistakes_backtextinfotlist", JsonUtil.INSTANCE.toJson(wrong));
        MMKV.defaultMMKV().encode("check_mistakes_classifytypeinfoList", JsonUtil.INSTANCE.toJson(items));
        CheckMistakesErrorDetailsActivity activity =
                Robolectric.buildActivity(CheckMistakesErrorDetailsActivity.class).setup().get();
        await(() -> question(activity) != null);
        return activity;
    }

    /**
     * Looks up the page by tag "f" plus the first handed question's id; returns null until that
     * page is attached, which is what openMistakes waits on.
     */
    private static CheckMistaErrorPreDetailsFragment question(CheckMistakesErrorDetailsActivity activity) {
        return (CheckMistaErrorPreDetailsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("f" + activity.getBacktextinfolist().get(0).getQuestionId());
    }

    @Test
    public void collectAndTheKnowledgePointReachTheServer() throws Exception {
        CheckMistakesErrorDetailsActivity activity = openMistakes();
        CheckMistaErrorPreDetailsFragment page = question(activity);
        long id = page.getQuestionInfo().getQuestionId();

        // The assert needs both the server record and the label, so the wait covers the request
        // and its callback updating the view.
        page.binding.collectLayout.performClick();
        await(() -> server.collectedQuestionIds(PHONE, 1, 1).contains(id)
                && "已收藏".equals(page.binding.collectText.getText().toString()));
        assertEquals("已收藏", page.binding.collectText.getText().toString());

        // The first knowledge tag's text view; on this page a tap opens a popup list rather than a
        // new screen.
        TextView tag = page.binding.flexTags.getChildAt(0).findViewById(R.id.fD);
        tag.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        // The list fills asynchronously; its first entry must name the same knowledge point as the
        // tapped tag.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(tag.getText().toString(),
                ((ChapterReferenceAdapter) list.getAdapter()).getItem(0).getKnowledgeName());

        // reopened, the page shows the question collected, and a tap takes it back
        CheckMistaErrorPreDetailsFragment again = question(openMistakes());
        assertEquals("已收藏", again.binding.collectText.getText().toString());
        again.binding.collectLayout.performClick();
        await(() -> !server.collectedQuestionIds(PHONE, 1, 1).contains(id)
                && "收藏".equals(again.binding.collectText.getText().toString()));
        assertEquals("收藏", again.binding.collectText.getText().toString());
    }

    @Test
    public void aRecreatedPageOpensWithoutTheListsItHasTaken() throws Exception {
        openMistakes();   // the page took the lists the practice page handed it and left them spent
        // setup().recreate() runs the activity through destroy and re-creation; the re-created
        // instance must come up with an empty question list rather than fail.
        CheckMistakesErrorDetailsActivity recreated =
                Robolectric.buildActivity(CheckMistakesErrorDetailsActivity.class).setup().recreate().get();
        assertTrue(recreated.getBacktextinfolist().isEmpty());
    }

    @Test
    public void aFontSizeIsSavedAndTheReopenedPageReadsItBack() throws Exception {
        CheckMistakesErrorDetailsActivity activity = openMistakes();
        // Text sizes are in pixels, so the later comparisons check the rendered size, not the
        // setting's number.
        float before = question(activity).binding.contentText.getTextSize();
        ((ActivityQuestionBankExerciseBinding) activity.getMBinding()).llySetting.performClick();
        // The fourth font-size option; the reopened page must report fontsize 4.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_font_size4).performClick();
        await(() -> question(activity).binding.contentText.getTextSize() != before);
        float chosen = question(activity).binding.contentText.getTextSize();
        // A delta of 0 means the sizes must differ exactly, which holds once the wait above has
        // passed.
        assertNotEquals(before, chosen, 0f);

        CheckMistakesErrorDetailsActivity reopened = openMistakes();
        assertEquals(4, reopened.getTikuSettingInfo().getFontsize());
        // The reopened page must read the saved setting back and render the same pixel size.
        assertEquals(chosen, question(reopened).binding.contentText.getTextSize(), 0f);
    }

    @Test
    public void aReportOnTheQuestionReachesTheServer() throws Exception {
        CheckMistakesErrorDetailsActivity activity = openMistakes();
        long id = question(activity).getQuestionInfo().getQuestionId();
        question(activity).binding.tucaoText.performClick();
        // Tapping the report text starts RoastActivity, and that same intent is used to build it
        // so that it receives the question's extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        RoastActivity roast = Robolectric.buildActivity(RoastActivity.class, started).setup().get();
        ActivityRoastBinding b = (ActivityRoastBinding) roast.getMBinding();
        // Choosing lly2 should put its label, tev2's text, into the report body along with the
        // typed text.
        b.lly2.performClick();
        ((EditText) b.edit).setText("答案有误");
        b.tevSubmit.performClick();
        await(() -> !server.questionReports().isEmpty());
        String report = server.questionReports().get(0);
        // The server keeps each report as raw JSON text, so the question id is matched as a JSON
        // field.
        assertTrue(report, report.contains("\"questionId\":" + id));
        assertTrue(report, report.contains("答案有误"));
        assertTrue(report, report.contains(b.tev2.getText().toString()));
        // Submitting closes the report screen once the server has answered.
        await(roast::isFinishing);
        assertTrue(roast.isFinishing());
    }

    @Test
    public void onTheOrderPracticePageTheKnowledgeTagOpensItsPointAndTheKnackTipOpensTheKnack() throws Exception {
        // Numberall 106 is passed in as an extra; the server's data gives the first page one tag
        // with knowledge id 101.
        BankExercisesDetailsActivity a = Robolectric.buildActivity(BankExercisesDetailsActivity.class,
                new Intent().putExtra("Numberall", 106)).setup().get();
        await(() -> PracticeTest.page(a, 0) != null);
        BsnkExerclsesDetailsFragment first = PracticeTest.page(a, 0);
        assertEquals(1, first.getViewBinding().flexTags.getChildCount());
        TextView tag = first.getViewBinding().flexTags.getChildAt(0).findViewById(R.id.fD);
        assertEquals("驾驶证申领与实习期", tag.getText().toString());
        tag.performClick();
        // Unlike the check-mistakes popup, the tag here starts KnowledgeActivity with the point's
        // id as a string extra.
        Intent point = shadowOf(a).getNextStartedActivity();
        assertEquals(KnowledgeActivity.class.getName(), point.getComponent().getClassName());
        assertEquals("101", point.getStringExtra("knowledgeId"));

        // question 1002 has a knack, read out from the server's audio
        BsnkExerclsesDetailsFragment second = PracticeTest.next(a, 1);
        // The knack audio must come from the test server's URL, so no outside host is reached.
        assertTrue(second.getBackTextInfo().getKnackAudioUrl().startsWith(server.url()));
        second.getViewBinding().tipLayout.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof KnackDialog);
    }
}
