/*
 * Runs one mock exam from loading the paper to handing it in. initView reads car type, subject,
 * city and settings from MMKV and requests the paper. onPaperLoaded then fills questionList and a
 * parallel classifyList, one sheet cell per question at the same index, and starts the 45-minute
 * CountDownTimer either at once or after the tip dialog. Each question page reports through
 * EventBus: answer events raise correctCount or wrongCount, result events mark the current cell,
 * and record events queue RecordInfo for upload. submitExam is reached from the submit button, the
 * back key or the timer, and it runs at most once per successful save.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import api.DataHolders
import api.JsonUtil
import api.TextUtils2
import callback.SettingsCallback
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.WebActivity
import com.belnolio.lanxiong.adapter.ByClassifyTypeDetailsAdapter
import com.belnolio.lanxiong.adapter.DaoistMonkPagerAdapter
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityDaoistmonkBinding
import com.belnolio.lanxiong.dialog.MockTipDialog
import com.belnolio.lanxiong.dialog.SubmitDialog
import com.belnolio.lanxiong.dialog.TikuSettingDialong
import com.belnolio.lanxiong.model.ClassifytypeInfo
import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.belnolio.lanxiong.model.MockBackInfo
import com.belnolio.lanxiong.model.MockBackTextInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil
import java.util.Locale

/**
 * The timed mock exam: a paper from the server, one DaoistMonkFragment page per question, the
 * answer sheet below, and a submit that scores the paper, saves it as an exam record (source 1)
 * and opens the result in MockRecordActivity.
 */
class DaoistMonkActivity :
    NovelBaseActivity<HomeViewModel<DaoistMonkActivity>, ActivityDaoistmonkBinding>(R.layout.activity_daoistmonk) {

    /**
     * Defaults only; initView replaces all three with the stored values before the paper is
     * requested.
     */
    var carType = 1
    var course = 1
    var cityCode = "0"
    /**
     * Taken from the paper and sent back unchanged with the exam record.
     */
    var regularType = 1
    var tikuSettingInfo: TikuSettingInfo? = null
    /**
     * questionList and classifyList must stay the same length and order, because submitExam picks
     * the wrong questions by cell index.
     */
    var questionList: MutableList<MockBackTextInfo> = ArrayList()
    var classifyList = ArrayList<ClassifytypeInfo>()
    var classifyAdapter: ByClassifyTypeDetailsAdapter? = null
    var pagerAdapter: DaoistMonkPagerAdapter? = null
    /**
     * currentIndex is the page that events are applied to. previousIndex is the cell whose
     * highlight selectCell must clear; it starts at 0 to match the first cell, which is selected
     * on load.
     */
    var currentIndex = 0
    var previousIndex = 0
    /**
     * Each question adds to at most one of these counters, and only once, because answered cells
     * are skipped.
     */
    var correctCount = 0
    var wrongCount = 0
    /**
     * Answer records waiting for upload; a record is removed only when it was in the copy that the
     * server call acknowledges.
     */
    var records = ArrayList<RecordInfo>()
    /**
     * Stays null until startTimer runs, which is how startTimer tells a second call from the
     * first.
     */
    var timer: CountDownTimer? = null

    /** 45 minutes for every car type and subject, as MockExamsActivity tells the user. */
    val examDuration = 45 * 60 * 1000L

    /** Time used so far as "mm分ss秒", the form MockRecordActivity reads back. */
    var costTime = "00分00秒"
    /**
     * Set before the save request is sent, so a timer finish or a second tap during the request is
     * ignored; cleared again when the save fails.
     */
    var submitted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isImmersive, true)
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise write to the binding of a destroyed screen.
        timer?.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /** Answer records are sent whenever the page pauses, and cleared once the server has them. */
    override fun onPause() {
        super.onPause()
        uploadRecords()
    }

    /** The pages are rebuilt from the paper, so no fragment state is handed back. */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    override fun initView() {
        carType = getMMKV()?.getInt("carType", 1)!!
        course = getMMKV()?.getInt("course", 1)!!
        cityCode = getMMKV()?.getString("cityCode", "0")!!
        val settingStr = getMMKV()!!.getString("tikusettinginfo", "")
        // No stored string means a default TikuSettingInfo: font 2, light theme, all switches off.
        tikuSettingInfo = if (settingStr.isNullOrEmpty()) TikuSettingInfo()
        else Gson().fromJson(settingStr, TikuSettingInfo::class.java)

        // An exam shows no answers and keeps its progress, so these switches are not offered.
        binding.llyBixuetiLayout.visibility = View.GONE
        binding.llyKandanLayout.visibility = View.GONE
        binding.learnClearProgress.visibility = View.GONE
        // Shows the full 45:00 before the clock starts: 2,700,000 ms divided by 60000 gives 45,
        // with a remainder of 0.
        binding.itemTopTitle.text = formatRemaining(examDuration)
        binding.tevTrueText.text = "0"
        binding.tevWrongText.text = "0"
        binding.tevCorrectnessText.text = "0%"

        // The adapter is made empty here because bindListeners dereferences classifyAdapter with
        // !!; the cells arrive later in onPaperLoaded.
        classifyAdapter = ByClassifyTypeDetailsAdapter(classifyList)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 6)
        binding.recyclerView.adapter = classifyAdapter

        // The request is asynchronous. Until the paper arrives questionList is empty, so back
        // finishes the screen and submit does nothing.
        viewModel.queryMockExamQuestions(carType, course, cityCode, Consumer { paper -> onPaperLoaded(paper) })
    }

    private fun onPaperLoaded(paper: MockBackInfo) {
        regularType = paper.regularType
        questionList.clear()
        questionList.addAll(paper.questionList)
        classifyList.clear()
        for (question in questionList) {
            // Every cell starts unanswered (0) and unselected, with the question's new-rule flag
            // copied.
            classifyList.add(ClassifytypeInfo(question.questionId, 0, question.newRuleFlag, false))
        }
        if (classifyList.isNotEmpty()) {
            classifyList[0].isSelected = true
        }
        classifyAdapter!!.notifyDataSetChanged()

        pagerAdapter = DaoistMonkPagerAdapter(supportFragmentManager, questionList)
        pagerAdapter!!.checked = false
        pagerAdapter!!.settingInfo = tikuSettingInfo
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        binding.viewPager.setCurrentItem(0, false)
        // The counter for the first page is set here; onPageSelected updates it on later moves.
        binding.tevTimuNumberText.text = "1/" + questionList.size

        // The clock starts once the paper is there; where the city has pass rates the tip comes
        // first and the clock starts when it is closed.
        val tipVO = MockTipDialog.loadTipVO(activity)
        if (tipVO == null) {
            startTimer()
        } else {
            MockTipDialog.show(activity, tipVO, object : MockTipDialog.MockTipListener {
                override fun onStartExam() {
                    startTimer()
                }

                // Opening the course page does not start the clock; only onStartExam or close
                // does.
                override fun onViewCourse(url: String) {
                    WebActivity.start(activity, "驾校培训质量", url)
                }

                override fun close() {
                    // If both this and onStartExam fire, the guard in startTimer keeps it to one
                    // timer.
                    startTimer()
                }
            })
        }
    }

    fun startTimer() {
        // One timer per exam, and none once the paper has been handed in.
        if (timer != null || submitted) {
            return
        }
        timer = object : CountDownTimer(examDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // costTime is the time used, not the time left. With 600,000 ms left, 2,100,000 ms
                // have passed, which formats as 35分00秒.
                costTime = TextUtils2.formatUtcMillis(examDuration - millisUntilFinished, "mm分ss秒")
                binding.itemTopTitle.text = formatRemaining(millisUntilFinished)
            }

            // Time is up: the paper is handed in as it stands.
            override fun onFinish() {
                // At the end the whole duration counts as used, which is 45分00秒.
                costTime = TextUtils2.formatUtcMillis(examDuration, "mm分ss秒")
                binding.itemTopTitle.text = formatRemaining(0)
                ToastUtil.show("考试时间到，已自动交卷")
                submitExam()
            }
        }
        timer!!.start()
    }

    /**
     * Minutes and seconds come from integer division, so parts of a second are dropped. For
     * example, 61,500 ms gives 1 minute and 1,500 / 1000 = 1 second, shown as 01:01.
     */
    private fun formatRemaining(millis: Long): String =
        String.format(Locale.getDefault(), "%02d:%02d", millis / 60000, millis % 60000 / 1000)

    /**
     * Every question weighs the same and the paper is worth 100: a 100-question paper gives 1
     * point a question and a 50-question paper 2, so each wrong or unanswered one costs that much.
     */
    fun examScore(): Int = if (questionList.isEmpty()) 0 else correctCount * 100 / questionList.size

    /** Share of the answered questions that were right, in percent. */
    fun correctness(): Double =
        if (correctCount + wrongCount == 0) 0.0 else correctCount * 100.0 / (correctCount + wrongCount)

    /**
     * The percentage is cut, not rounded: 2 right and 1 wrong give 66.66, which shows as 66%.
     */
    private fun refreshCounts() {
        binding.tevTrueText.text = correctCount.toString()
        binding.tevWrongText.text = wrongCount.toString()
        binding.tevCorrectnessText.text = "${correctness().toInt()}%"
    }

    private fun showSubmitDialog(exitFlag: Boolean) {
        // Answered questions are those counted right or wrong; for a 100-question paper with 30
        // answered, the dialog shows 70 left.
        val done = correctCount + wrongCount
        // exitFlag is true when this is opened from the back key or the back arrow, and false when
        // it is opened from the submit text.
        SubmitDialog.show(activity, examScore(), questionList.size - done, done, wrongCount, exitFlag,
            object : SubmitDialog.SubmitListener {
                override fun onSubmit() {
                    submitExam()
                }

                // Leaving early hands the paper in as it stands, as in the exam-room simulation.
                override fun onExit() {
                    submitExam()
                }
            })
    }

    /**
     * Scores the paper, saves the record and opens the result with the whole paper and its wrong
     * questions. A failed save leaves the exam open so it can be handed in again.
     */
    fun submitExam() {
        // A second call after a submission has started, or a call before the paper loads, does
        // nothing.
        if (submitted || questionList.isEmpty()) {
            return
        }
        submitted = true
        // Stopping the clock first keeps onFinish from submitting again while the save is pending.
        timer?.cancel()
        uploadRecords()
        val score = examScore()
        val wrongList = ArrayList<MockBackTextInfo>()
        // Only cells marked 2 count as wrong. Unanswered cells (0) are left out of the wrong list
        // even though they cost points in examScore.
        for (i in classifyList.indices) {
            if (classifyList[i].questionresults == 2) {
                wrongList.add(questionList[i])
            }
        }
        // Sends the answered count correctCount + wrongCount, not the paper size, along with
        // source 1 for this exam.
        viewModel.insertExamRecord(carType, course, costTime, score, regularType, correctCount + wrongCount, 1,
            Consumer { saved ->
                if (saved) {
                    // The result screen gets costTime as it stood at submission, plus the full
                    // paper and its wrong subset.
                    MockRecordActivity.start(activity, costTime, correctness(), score, correctCount, wrongCount,
                        questionList, wrongList)
                    finish()
                    overridePendingTransition(R.anim.Y0, R.anim.b1)
                } else {
                    submitted = false
                }
            })
    }

    private fun uploadRecords() {
        // The copy fixes which records this call covers. The callback removes only those, so
        // records added while the request runs stay for the next upload.
        if (records.size != 0) {
            val sent = ArrayList(records)
            viewModel.uploadRecords(sent, Consumer { records.removeAll(sent) })
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Before the paper loads the back key behaves normally; once it has loaded, the back key
        // always goes through the submit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && questionList.isNotEmpty()) {
            showSubmitDialog(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /** Counts an answer once; a mock exam answer cannot be changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionStateUpdated(stateHolder: DataHolders.AnswerResultEvent) {
        val state = JsonUtil.fromJson(stateHolder.state, ExistTopicStateInfo::class.java)
        // A cell that already has a result has been counted, so a later answer to the same
        // question changes nothing. This relies on the answer event arriving before the result
        // event for that answer, since the result event is what fills the cell.
        if (classifyList.isEmpty() || classifyList[currentIndex].questionresults != 0) {
            return
        }
        // Any state but 2 counts as right.
        if (state.questionresults == 2) {
            wrongCount += 1
        } else {
            correctCount += 1
        }
        refreshCounts()
    }

    /** Marks the sheet and, where the setting asks for it, moves on after a right answer. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionResultUpdated(stateHolder: DataHolders.TopicStateEvent) {
        val state = JsonUtil.fromJson(stateHolder.state, ExistTopicStateInfo::class.java)
        if (classifyList.isEmpty()) {
            return
        }
        // The result is written to the current cell, so the event must come from the page now
        // shown.
        classifyList[currentIndex].questionresults = state.questionresults
        classifyAdapter!!.refreshItem(currentIndex)
        // Moves on only for a right answer (3), only when the setting is on, and never past the
        // last question.
        if (tikuSettingInfo!!.isNextquestion && state.questionresults == 3 && currentIndex < questionList.size - 1) {
            binding.viewPager.postDelayed({ binding.viewPager.setCurrentItem(currentIndex + 1, true) }, 500)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordAdded(holder: DataHolders.RecordInfoHolder) {
        // Queued until the next onPause or submission uploads it.
        records.add(holder.record)
    }

    val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(i: Int) {
            selectCell(i)
            binding.tevTimuNumberText.text = (i + 1).toString() + "/" + questionList.size
        }
    }

    /** Moves the sheet's highlight to [i] and makes it the current question. */
    private fun selectCell(i: Int) {
        // Moving from 3 to 7 highlights cell 7 and clears cell 3; selecting the same index only
        // updates currentIndex.
        if (previousIndex != i) {
            classifyList[i].isSelected = true
            classifyAdapter!!.refreshItem(i)
            classifyList[previousIndex].isSelected = false
            classifyAdapter!!.refreshItem(previousIndex)
            previousIndex = i
        }
        currentIndex = i
    }

    override fun bindListeners() {
        binding.itemTopBack.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (questionList.isEmpty()) {
                    finish()
                } else {
                    showSubmitDialog(true)
                }
            }
        })
        binding.tevSubmitText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (questionList.isNotEmpty()) {
                    showSubmitDialog(false)
                }
            }
        })
        classifyAdapter!!.setItemClickListener(object : Adapter.ItemClickListener<ClassifytypeInfo> {
            override fun onItemClick(view: View, data: ClassifytypeInfo, position: Int) {
                // When the page changes, setting it also fires onPageSelected, which calls
                // selectCell again with the same index; that second call only reassigns
                // currentIndex.
                selectCell(position)
                binding.viewPager.setCurrentItem(position, false)
            }
        })
        binding.llySettingLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                val setting = tikuSettingInfo ?: return
                TikuSettingDialong.createAndShow(activity, setting, object : SettingsCallback {
                    override fun onNextQuestion() = saveSetting { it.isNextquestion = !it.isNextquestion }
                    override fun onFontSize1() = saveSetting { it.fontsize = 1 }
                    override fun onFontSize2() = saveSetting { it.fontsize = 2 }
                    override fun onFontSize3() = saveSetting { it.fontsize = 3 }
                    override fun onFontSize4() = saveSetting { it.fontsize = 4 }
                    override fun onTheme1() = saveSetting { it.themetype = 1 }
                    override fun onTheme2() = saveSetting { it.themetype = 2 }
                    override fun onTheme3() = saveSetting { it.themetype = 3 }
                    override fun onEject() = saveSetting { it.isEject = !it.isEject }
                    override fun onPlay() = saveSetting { it.isPlay = !it.isPlay }
                })
            }
        })
    }

    /** Stores a changed setting under the key the question screens read and tells the open pages. */
    private fun saveSetting(change: (TikuSettingInfo) -> Unit) {
        // Changes the shared object in place, stores it as JSON, hands it to the pager adapter for
        // pages made later, and posts it so that open pages update.
        val setting = tikuSettingInfo ?: return
        change(setting)
        getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(setting))
        pagerAdapter?.settingInfo = setting
        EventBus.getDefault().post(DataHolders.TikuSettingHolder(setting))
    }

    companion object {
        /** Takes no extras: car type, subject and city come from the stored settings. */
        fun start(context: Context) {
            context.startActivity(Intent(context, DaoistMonkActivity::class.java))
        }
    }
}
