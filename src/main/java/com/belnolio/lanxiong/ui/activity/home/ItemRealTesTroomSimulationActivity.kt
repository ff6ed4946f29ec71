/*
 * Runs a timed mock exam for a chosen vehicle type and subject. initView reads settings and
 * choices from MMKV, builds an answer-card grid of 50 or 100 cells, loads the question paper
 * through the view model into a ViewPager and starts a 45-minute countdown. Option taps write a
 * bitmask into the current question's youanswer; the next-question button then records that
 * answer, locks the question, fills its card and counts it right or wrong once. currentIndex,
 * previousIndex and currentQuestion are shared by the card grid, the previous/next buttons and the
 * pager listener, and each navigation path moves the card highlight and the pager page together.
 * Submitting, closing, pressing back or reaching the wrong-answer limit leads through confirmation
 * dialogs to insertExamRecord, which on success opens MockExamsActivity and finishes; buffered
 * answer records are uploaded whenever the screen pauses.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import toast.ToastUtil
import com.android.baselib.service.User
import com.google.gson.Gson
import com.belnolio.lanxiong.adapter.ExamQuestionAdapter
import com.belnolio.lanxiong.adapter.LayoutSelectAdapter
import com.belnolio.lanxiong.adapter.LayoutTrueExam1Adapter
import com.belnolio.lanxiong.adapter.LayoutTrueExamAdapter
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityItemrealtestroomsimulationuBinding
import com.belnolio.lanxiong.dialog.CheckPhotoDialog
import com.belnolio.lanxiong.dialog.ExamConfirmationDialong
import com.belnolio.lanxiong.dialog.PracticetestDialog
import com.belnolio.lanxiong.dialog.UnQualifiedDialong
import com.belnolio.lanxiong.dialog.WrongDialong
import com.belnolio.lanxiong.dialog.WrongNumberDialong
import com.belnolio.lanxiong.model.MockBackInfo
import com.belnolio.lanxiong.model.MockBackTextInfo
import com.belnolio.lanxiong.model.MockSettingInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.TrueExamInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import listener.ConfirmListener
import utils.CommonUtils
import api.DataHolders
import uiutil.Logger
import api.TextUtils2
import api.ImageLoader
import org.greenrobot.eventbus.EventBus
import app.user.UserManager
import com.belnolio.lanxiong.R

/**
 * The generic arguments tie this screen to HomeViewModel and the generated binding for
 * activity_itemrealtestroomsimulationu; every view used below is reached through
 * binding.doingTestingBinding.
 */
class ItemRealTesTroomSimulationActivity :
    NovelBaseActivity<HomeViewModel<ItemRealTesTroomSimulationActivity>, ActivityItemrealtestroomsimulationuBinding>(R.layout.activity_itemrealtestroomsimulationu) {
    /**
     * Index of the card whose isSel is true. Each highlight move clears this card and lights the
     * new one, so it has to stay in step with answerCards or two cards would stay lit at once.
     */
    var previousIndex = 0   // 记录上一次选中的索引
    /**
     * Type of the question on screen (0 judgment, 1 single choice, 2 multiple choice), copied from
     * currentQuestion on each page load so the option handlers can branch on it directly.
     */
    var questionType = 0
    /**
     * Created and started at the end of initView and cancelled in onDestroy.
     */
    var timer: CountDownTimer? = null
    /**
     * Milliseconds; both branches of initView set 45 * 60 * 1000 = 2,700,000. It is the timer
     * length and the base from which elapsed time is derived.
     */
    var examDuration = 0 // 总时长
    /**
     * The same duration in minutes; it is only passed to PracticetestDialog.
     */
    var examMinutes = 0
    /**
     * Incremented in the next-question handler, at most once per question because isShow guards
     * the scoring; wrong + correct is the answered count sent with the record.
     */
    var wrongCount = 0  // 错误题目数量
    var correctCount = 0  // 正确题目数量
    /**
     * Set only when a submit listener confirms, from correctCount and the paper size.
     */
    var score = 0
    /**
     * Parsed from MMKV in initView; themetype picks the colour set and the object is handed to
     * WrongDialong.
     */
    var settingInfo: MockSettingInfo? = null
    /**
     * Elapsed time as text, written by the timer on every tick and unwrapped with !! when a record
     * is saved, so it stays null until the first tick.
     */
    var countdownText: String? = null
    var userInfo: User? = null
    /**
     * Adapter for the answer-card grid. It is created in initView, and setListeners wires card
     * taps only if it already exists.
     */
    var selectAdapter: LayoutSelectAdapter? = null
    /**
     * Zero-based index of the shown question; kept equal to the pager page and used to index both
     * questionList and answerCards.
     */
    var currentIndex = 0
    /**
     * Recreated each time the paper loads, over questionList.
     */
    var pagerAdapter: ExamQuestionAdapter? = null
    /**
     * Its span count equals the number of answer columns, 5 or 10, so the cards wrap into the same
     * rows the row header shows.
     */
    var gridLayoutManager: GridLayoutManager? = null
    var currentQuestion: MockBackTextInfo? = null
    /**
     * The first entry "题目" is the header corner, so the card count uses size - 1 columns.
     */
    var columnTitles = arrayListOf<String>() // 顶部列标题
    /**
     * Ten rows are added, so the grid is 5 × 10 = 50 or 10 × 10 = 100 cards.
     */
    var rowLabels = arrayListOf<String>() // 左侧行标题
    /**
     * One TrueExamInfo per grid cell. isSel marks the highlighted card; answer, youanswer and
     * questionType are copied in once the question is committed. Its size decides both the scoring
     * rule and the wrong-answer limit.
     */
    var answerCards = arrayListOf<TrueExamInfo>()
    /**
     * Filled in server order when the paper loads; pager pages, cards and currentIndex all index
     * into it.
     */
    var questionList: MutableList<MockBackTextInfo> = ArrayList()
    var carType = 1 // 小车
    var course = 1 // 科目一
    /**
     * Together with carType and course, read from MMKV in initView and sent with the question
     * query.
     */
    var cityCode = "0"
    /**
     * Taken from the loaded paper and passed back unchanged to insertExamRecord.
     */
    var regularType = 1
    /**
     * Answer records appended by the next-question handler and uploaded, then cleared, in onPause.
     */
    var records = ArrayList<RecordInfo>()

    /**
     * No extras are read; the launcher sends none and all settings come from MMKV.
     */
    override fun onInitExtras(arguments: Bundle?) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen flag hides the status bar while the exam runs.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        StatusBarUtils.setStatusBar(this, false, true)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells EventBus subscribers that the exam screen closed, then stops the countdown so
        // onTick and onFinish no longer touch this activity's views.
        EventBus.getDefault().post(DataHolders.ExamClosedEvent())
        timer!!.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back does not leave directly: it opens confirmation type 1, and only its confirm
            // saves the record and finishes through SubmitSimulationOnFinish. Returning true keeps
            // the default back handling from also closing the screen.
            ExamConfirmationDialong.show(activity, 1, SubmitSimulationOnFinish(this))
            return true // 表示已处理该事件
        }
        return super.onKeyDown(keyCode, event)

    }

    /**
     * Confirm listener for the close icon and the back key. It scores and saves straight away
     * without showing the result dialog, using the outer activity's counters as they stand at that
     * moment.
     */
    class SubmitSimulationOnFinish(private val outer: ItemRealTesTroomSimulationActivity) :
        ConfirmListener {
        override fun onConfirm() {
            // With 100 cards each right answer is worth one point, otherwise two, so both paper
            // sizes top out at 100: 88 right of 100 scores 88, and 45 right of 50 scores 90.
            if (outer.answerCards.size == 100) { // 满分100
                outer.score = outer.correctCount
            } else {
                outer.score = outer.correctCount * 2
            }
            // Arguments in order: vehicle, subject, elapsed time text, score, regularType,
            // answered count (wrong + correct, so skipped questions are not in it), the constant
            // 2, and a callback with the save result.
            outer.viewModel.insertExamRecord(
                outer.carType,
                outer.course,
                outer.countdownText!!,
                outer.score,
                outer.regularType,
                outer.wrongCount + outer.correctCount,
                2,
                Consumer { b ->
                    run {
                        // Only a true result leaves the screen; on false nothing happens and the
                        // exam stays open with the timer still running.
                        if (b) {
                            // Opens the exam list screen before finishing;
                            // overridePendingTransition right after finish applies the two custom
                            // animations to this exit.
                            MockExamsActivity.start(outer.activity)
                            outer.finish()
                            outer.overridePendingTransition(
                                R.anim.Y0,
                                R.anim.b1
                            )

                        }
                    }
                }
            )

        }
    }

    class SubmitSimulationOnTimeout(private val outer: ItemRealTesTroomSimulationActivity) :
        ConfirmListener {
        override fun onConfirm() {

        }
    }

    /**
     * Confirm listener for the submit button. Instead of saving, it shows the result dialog with
     * correctCount out of answerCards.size, and that dialog's confirm saves through
     * SubmitSimulationOnExit.
     */
    class ShowUnqualifiedDialog(private val outer: ItemRealTesTroomSimulationActivity) :
        ConfirmListener {
        override fun onConfirm() {
            UnQualifiedDialong.createAndShow(
                outer.activity,
                outer.correctCount,
                outer.answerCards.size,
                SubmitSimulationOnExit(outer)
            )
        }
    }

    /**
     * Saves the record after the result dialog or the wrong-answer limit, with the same arguments
     * and exit as the close path.
     */
    class SubmitSimulationOnExit(private val outer: ItemRealTesTroomSimulationActivity) :
        ConfirmListener {
        override fun onConfirm() {
            // The rule here checks questionList.size, the number of loaded questions, not the card
            // count: exactly 100 loaded gives correctCount, and any other count doubles it.
            if (outer.questionList.size == 100) { // 满分100
                outer.score = outer.correctCount
            } else {
                outer.score = outer.correctCount * 2
            }
            outer.viewModel.insertExamRecord(
                outer.carType,
                outer.course,
                outer.countdownText!!,
                outer.score,
                outer.regularType,
                outer.wrongCount + outer.correctCount,
                2,
                Consumer { b ->
                    run {
                        // Same exit as SubmitSimulationOnFinish once the record is stored; on
                        // false the exam continues.
                        if (b) {
                            MockExamsActivity.start(outer.activity)
                            outer.finish()
                            outer.overridePendingTransition(
                                R.anim.Y0,
                                R.anim.b1
                            )

                        }
                    }
                }
            )

        }
    }

    override fun onPause() {
        super.onPause()
        // Uploads the buffered answers whenever the screen pauses, which includes finishing. The
        // live list is passed in and cleared only inside the upload callback, so records stay
        // buffered until that callback runs.
        if (records.size != 0) {
            Logger.debug("记录大小" + records.size)
            viewModel.uploadRecords(records, Consumer {
                records.clear()
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super drops everything the framework saved, fragment state
        // included, so nothing from this instance is restored if the activity is recreated.
        outState.clear()
    }

    /**
     * Sets the screen up in a fixed order: settings and theme, vehicle and subject labels, grid
     * size and duration, answer cards and the three lists, the asynchronous paper load, and
     * finally the timer. The timer starts without waiting for the questions to arrive.
     */
    override fun initView() {
        // Settings are stored as JSON under "MockSettingInfo"; when the key is missing, the ""
        // default makes the code fall back to a new MockSettingInfo().
        val settingStr = getMMKV()!!.getString("MockSettingInfo", "")
        if (settingStr == "") {
            settingInfo = MockSettingInfo() // 默认值
        } else {
            settingInfo = Gson().fromJson<MockSettingInfo>(
                settingStr,
                MockSettingInfo::class.java
            )
        }
        // themetype 1 and 2 are light colour sets that differ only in their backgrounds, and 3 is
        // dark with white text; any other value keeps the layout's own colours.
        when (settingInfo!!.themetype) {
            1 -> {
                binding.doingTestingBinding.layout1.setBackgroundColor(Color.parseColor("#DFE4EC"))
                binding.doingTestingBinding.layout2.setBackgroundColor(Color.parseColor("#F1F5FB"))
                binding.doingTestingBinding.layout3.setBackgroundColor(Color.parseColor("#F1F5FB"))
                binding.doingTestingBinding.ktText.setTextColor(Color.parseColor("#ff1578ff"))
                binding.doingTestingBinding.jkText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.xxText.setTextColor(Color.parseColor("#ff1578ff"))
                binding.doingTestingBinding.nameText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.xbText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.carTypeText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.subjectTypeText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.sysjText.setTextColor(Color.parseColor("#ff1578ff"))
                binding.doingTestingBinding.timeText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.tmText.setTextColor(Color.parseColor("#ff1578ff"))
                binding.doingTestingBinding.ndaText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.youAnswerText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.trueContextText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.answerText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.xzText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.questionTypeContextText.setTextColor(Color.parseColor("#ff333333"))
            }

            2 -> {
                binding.doingTestingBinding.layout1.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.doingTestingBinding.layout2.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.doingTestingBinding.layout3.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.doingTestingBinding.ktText.setTextColor(Color.parseColor("#ff1578ff"))
                binding.doingTestingBinding.jkText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.xxText.setTextColor(Color.parseColor("#ff1578ff"))
                binding.doingTestingBinding.nameText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.xbText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.carTypeText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.subjectTypeText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.sysjText.setTextColor(Color.parseColor("#ff1578ff"))
                binding.doingTestingBinding.timeText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.tmText.setTextColor(Color.parseColor("#ff1578ff"))
                binding.doingTestingBinding.ndaText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.youAnswerText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.trueContextText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.answerText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.xzText.setTextColor(Color.parseColor("#ff333333"))
                binding.doingTestingBinding.questionTypeContextText.setTextColor(Color.parseColor("#ff333333"))
            }

            3 -> {
                binding.doingTestingBinding.layout1.setBackgroundColor(Color.parseColor("#343434"))
                binding.doingTestingBinding.layout2.setBackgroundColor(Color.parseColor("#343434"))
                binding.doingTestingBinding.layout3.setBackgroundColor(Color.parseColor("#343434"))
                binding.doingTestingBinding.ktText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.jkText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.xxText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.nameText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.xbText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.carTypeText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.sysjText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.subjectTypeText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.timeText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.tmText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.ndaText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.youAnswerText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.trueContextText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.answerText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.xzText.setTextColor(Color.WHITE)
                binding.doingTestingBinding.questionTypeContextText.setTextColor(Color.WHITE)
            }
        }
        userInfo = UserManager.getInstance().user
        // Vehicle, subject and city default to 1, 1 and "0" when MMKV has no value stored for
        // them.
        carType = getMMKV()?.getInt("carType", 1)!!
        course = getMMKV()?.getInt("course", 1)!!
        cityCode = getMMKV()?.getString("cityCode", "0")!!
        // Codes 1 to 4 label car, bus, truck and motorcycle; any other code leaves the layout's
        // text as it is.
        when (carType) {
            1 -> {
                binding.doingTestingBinding.carTypeText.text = "类型：小车"
            }

            2 -> {
                binding.doingTestingBinding.carTypeText.text = "类型：客车"
            }

            3 -> {
                binding.doingTestingBinding.carTypeText.text = "类型：货车"
            }

            4 -> {
                binding.doingTestingBinding.carTypeText.text = "类型：摩托车"
            }
        }
        // Only subjects 1 and 4 get a label.
        when (course) {
            1 -> {
                binding.doingTestingBinding.subjectTypeText.text = "科目：科目一"
            }

            4 -> {
                binding.doingTestingBinding.subjectTypeText.text = "科目：科目四"
            }
        }
        // 初始化数据
        if (carType == 4) {
            // Motorcycle papers get 5 answer columns, that is 50 cards, whatever the subject.
            columnTitles.add("题目")
            columnTitles.add("1列")
            columnTitles.add("2列")
            columnTitles.add("3列")
            columnTitles.add("4列")
            columnTitles.add("5列")
            gridLayoutManager = GridLayoutManager(this, 5)
            examDuration = 45 * 60 * 1000 // 总时长
            examMinutes = 45
        } else {
            // For the other vehicles, subject 4 gets 5 columns (50 cards) and any other subject 10
            // columns (100 cards); the duration is 45 minutes either way.
            examDuration = 45 * 60 * 1000 // 总时长
            examMinutes = 45
            if (course == 4) {
                columnTitles.add("题目")
                columnTitles.add("1列")
                columnTitles.add("2列")
                columnTitles.add("3列")
                columnTitles.add("4列")
                columnTitles.add("5列")
                gridLayoutManager = GridLayoutManager(this, 5)
            } else {
                columnTitles.add("题目")
                columnTitles.add("1列")
                columnTitles.add("2列")
                columnTitles.add("3列")
                columnTitles.add("4列")
                columnTitles.add("5列")
                columnTitles.add("6列")
                columnTitles.add("7列")
                columnTitles.add("8列")
                columnTitles.add("9列")
                columnTitles.add("10列")
                gridLayoutManager = GridLayoutManager(this, 10)
            }
        }
        rowLabels.add("1行")
        rowLabels.add("2行")
        rowLabels.add("3行")
        rowLabels.add("4行")
        rowLabels.add("5行")
        rowLabels.add("6行")
        rowLabels.add("7行")
        rowLabels.add("8行")
        rowLabels.add("9行")
        rowLabels.add("10行")
        // The intro dialog shows the exam length before the cards and lists are built.
        PracticetestDialog.show(activity, examMinutes)
        // Builds (columns - 1) × rows cards, e.g. 11 titles and 10 rows give 10 × 10 = 100. Only
        // card 0 starts highlighted, matching the initial previousIndex = 0 and currentIndex = 0.
        for (i in 0 until (columnTitles.size - 1) * rowLabels.size) {
            val answerInfo = TrueExamInfo()
            if (i == 0) {
                answerInfo.isSel = true
                answerCards.add(answerInfo)
            } else {
                answerInfo.isSel = false
                answerCards.add(answerInfo)
            }
        }
        // recyclerView0 is the horizontal column header, recyclerView1 the vertical row header and
        // recyclerView2 the card grid; all three are fed from the same lists, so the headers line
        // up with the grid.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.doingTestingBinding.recyclerView0.layoutManager = layoutManager
        val adapter = LayoutTrueExamAdapter(columnTitles)
        binding.doingTestingBinding.recyclerView0.adapter = adapter
        val layoutManager1 = LinearLayoutManager(this)
        layoutManager1.orientation = LinearLayoutManager.VERTICAL
        binding.doingTestingBinding.recyclerView1.layoutManager = layoutManager1
        val adapter1 = LayoutTrueExam1Adapter(rowLabels)
        binding.doingTestingBinding.recyclerView1.adapter = adapter1
        binding.doingTestingBinding.recyclerView2.layoutManager = gridLayoutManager
        selectAdapter = LayoutSelectAdapter(answerCards)
        binding.doingTestingBinding.recyclerView2.adapter = selectAdapter
        // Asynchronous paper load for this vehicle, subject and city. Everything that needs the
        // questions runs in the callback, and until it returns questionList is empty, which the
        // card tap handler checks for.
        viewModel.queryMockExamQuestions(
            carType,
            course,
            cityCode,
            Consumer<MockBackInfo> { t ->
                run {
                    // 1. 保存 regularType
                    regularType = t.regularType
                    // Inserting at i into a list that starts empty appends the questions in server
                    // order.
                    for (i in 0 until t.questionList.size) {
                        questionList.add(i, t.questionList[i])
                    }
                    // 2. 重新创建 Adapter
                    pagerAdapter = ExamQuestionAdapter(
                        supportFragmentManager,
                        questionList
                    )
                    // The adapter and page listener are attached only once the data exists;
                    // notifyDataSetChanged then refreshes the new adapter.
                    binding.doingTestingBinding.examViewPager.adapter = pagerAdapter
                    binding.doingTestingBinding.examViewPager.setOnPageChangeListener(pageChangeListener)
                    pagerAdapter!!.notifyDataSetChanged()
                    // 3. 重新挂到当前页
                    binding.doingTestingBinding.examViewPager.setCurrentItem(currentIndex, false)
                    // The first page is set up by hand here, with the same media and option-layout
                    // code as onPageSelected, rather than through the pager listener. mediaType 0
                    // hides the picture, 1 loads a plain image and any other value loads it with
                    // rounded corners.
                    if (questionList[currentIndex].mediaType == 0) {
                        binding.doingTestingBinding.img0.visibility = View.GONE
                    } else {
                        binding.doingTestingBinding.img0.visibility = View.VISIBLE
                        if (questionList[currentIndex].mediaType == 1) { //图片
                            ImageLoader.loadUrlWithSize(
                                binding.doingTestingBinding.img0,
                                questionList[currentIndex].questionImgUrl
                            )
                        } else {
                            ImageLoader.loadUrlWithSizeAndRadius(
                                binding.doingTestingBinding.img0,
                                questionList[currentIndex].questionImgUrl
                            )
                        }
                    }
                    // 2. 直接读取当前页数据
                    currentQuestion = questionList[currentIndex]
                    // 3. 更新界面（题干、按钮状态…）
                    questionType = currentQuestion!!.questionType
                    // Judgment questions use the two large option layouts and hide the lettered
                    // options; choice questions do the opposite. Every option background is reset
                    // to white, which the multiple-choice toggles read as "not chosen".
                    if (currentQuestion!!.questionType == 0) { // 判断题
                        binding.doingTestingBinding.questionTypeText.text = "判断题"
                        binding.doingTestingBinding.questionTypeContextText.text = "本题是判断题，请判断对错"
                        binding.doingTestingBinding.optionA1Text.visibility = View.GONE
                        binding.doingTestingBinding.optionA2Text.visibility = View.GONE
                        binding.doingTestingBinding.optionA3Text.visibility = View.GONE
                        binding.doingTestingBinding.optionA4Text.visibility = View.GONE
                        binding.doingTestingBinding.optionLayoutA1.visibility = View.VISIBLE
                        binding.doingTestingBinding.optionLayoutA2.visibility = View.VISIBLE
                        binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.WHITE)
                        binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.WHITE)
                        binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.WHITE)
                        binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.WHITE)
                        binding.doingTestingBinding.optionLayoutA1.setBackgroundColor(Color.WHITE)
                        binding.doingTestingBinding.optionLayoutA2.setBackgroundColor(Color.WHITE)
                    } else {                    //选择题-单选-多选
                        // Type 1 is single choice; any other non-zero type, 2 included, gets the
                        // multiple-choice header with the same four lettered options.
                        if (currentQuestion!!.questionType == 1) {
                            binding.doingTestingBinding.questionTypeText.text = "单选题"
                            binding.doingTestingBinding.questionTypeContextText.text = "本题是单选题，请选择答案"
                            binding.doingTestingBinding.optionA1Text.visibility = View.VISIBLE
                            binding.doingTestingBinding.optionA2Text.visibility = View.VISIBLE
                            binding.doingTestingBinding.optionA3Text.visibility = View.VISIBLE
                            binding.doingTestingBinding.optionA4Text.visibility = View.VISIBLE
                            binding.doingTestingBinding.optionLayoutA1.visibility = View.GONE
                            binding.doingTestingBinding.optionLayoutA2.visibility = View.GONE
                            binding.doingTestingBinding.optionA1Text.text = "A"
                            binding.doingTestingBinding.optionA2Text.text = "B"
                            binding.doingTestingBinding.optionA3Text.text = "C"
                            binding.doingTestingBinding.optionA4Text.text = "D"
                            binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.WHITE)
                            binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.WHITE)
                            binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.WHITE)
                            binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.WHITE)
                            binding.doingTestingBinding.optionLayoutA1.setBackgroundColor(Color.WHITE)
                            binding.doingTestingBinding.optionLayoutA2.setBackgroundColor(Color.WHITE)

                        } else {
                            binding.doingTestingBinding.questionTypeText.text = "多选题"
                            binding.doingTestingBinding.questionTypeContextText.text = "本题是多选题，请选择多个答案"
                            binding.doingTestingBinding.optionA1Text.visibility = View.VISIBLE
                            binding.doingTestingBinding.optionA2Text.visibility = View.VISIBLE
                            binding.doingTestingBinding.optionA3Text.visibility = View.VISIBLE
                            binding.doingTestingBinding.optionA4Text.visibility = View.VISIBLE
                            binding.doingTestingBinding.optionLayoutA1.visibility = View.GONE
                            binding.doingTestingBinding.optionLayoutA2.visibility = View.GONE
                            binding.doingTestingBinding.optionA1Text.text = "A"
                            binding.doingTestingBinding.optionA2Text.text = "B"
                            binding.doingTestingBinding.optionA3Text.text = "C"
                            binding.doingTestingBinding.optionA4Text.text = "D"
                            binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.WHITE)
                            binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.WHITE)
                            binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.WHITE)
                            binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.WHITE)
                            binding.doingTestingBinding.optionLayoutA1.setBackgroundColor(Color.WHITE)
                            binding.doingTestingBinding.optionLayoutA2.setBackgroundColor(Color.WHITE)
                        }
                    }
                }
            })
        // Ticks once a second over examDuration. Example: with 2,575,000 ms left it shows 42:55,
        // and countdownText is formatted from the 125,000 ms already used.
        timer = object : CountDownTimer(examDuration.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = (millisUntilFinished / (1000 * 60))
                val seconds = (millisUntilFinished % (1000 * 60)) / 1000
                // 已用时间
                countdownText =
                    TextUtils2.formatUtcMillis(examDuration - millisUntilFinished, "mm分ss秒")
                binding.doingTestingBinding.timeText.text =
                    String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
            }

            // At zero the result dialog opens with the current counts; its confirm saves the paper
            // (the package's SubmitSimulationOnTimeout; the nested one of that name does nothing).
            override fun onFinish() {
                binding.doingTestingBinding.timeText.text = "00:00"
                // The result dialog gets correctCount and the card count; the timer does not run
                // again after this.
                UnQualifiedDialong.createAndShow(
                    activity,
                    correctCount,
                    answerCards.size,
                    com.belnolio.lanxiong.ui.activity.home.SubmitSimulationOnTimeout(this@ItemRealTesTroomSimulationActivity)
                )
            }
        }
        // Started once at the end of setup and cancelled only in onDestroy.
        timer!!.start()
    }

    override fun initListener() {

    }


    /**
     * Wires every control. Card taps are wired only if selectAdapter already exists, so this
     * relies on initView having run first.
     */
    override fun setListeners() {
        binding.doingTestingBinding.submitText.setOnClickListener(object :
            SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Submit asks for confirmation type 2; its confirm shows the result dialog, and
                // saving happens from there.
                ExamConfirmationDialong.show(
                    activity,
                    2, ShowUnqualifiedDialog(this@ItemRealTesTroomSimulationActivity)
                )
            }
        })
        binding.doingTestingBinding.imgClose.setOnClickListener(object :
            SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The close icon follows the back-key path: confirmation type 1 saves and leaves
                // at once.
                ExamConfirmationDialong.show(
                    activity,
                    1, SubmitSimulationOnFinish(this@ItemRealTesTroomSimulationActivity)
                )
            }
        })
        if (selectAdapter != null) {
            selectAdapter!!.setItemClickListener(object :
                Adapter.ItemClickListener<TrueExamInfo> {
                override fun onItemClick(
                    view: View,
                    data: TrueExamInfo,
                    position: Int
                ) {
                    // The cards exist before the paper arrives, so a tap before that is ignored.
                    if (questionList.size == 0) {
                        return
                    }
                    currentIndex = position
                    // The highlight moves only when the tapped card is not the lit one, clearing
                    // previousIndex's card first; tapping the lit card changes nothing.
                    if (!answerCards[position].isSel) { // 当前原来没有状态
                        answerCards[position].isSel = true
                        selectAdapter!!.notifyItemChanged(position)
                        answerCards[previousIndex].isSel = false
                        selectAdapter!!.notifyItemChanged(previousIndex)
                        previousIndex = position
                    }
                    // Committed questions (isSelected) show the answer panel, as icons for
                    // judgment questions and as letter text for choice questions; uncommitted ones
                    // hide the whole panel.
                    if (questionList[position].isSelected) { //展示答案
                        binding.doingTestingBinding.trueContextText.visibility = View.VISIBLE
                        if (questionList[currentIndex].questionType == 0) { //判断
                            binding.doingTestingBinding.imgAnswer.visibility = View.VISIBLE
                            binding.doingTestingBinding.imgYouAnswer.visibility = View.VISIBLE
                            binding.doingTestingBinding.answerText.visibility = View.GONE
                            binding.doingTestingBinding.youAnswerText.visibility = View.GONE
                            // For judgment questions the correct answer and the user's answer each
                            // pick an icon: s1 when convertToLetters gives "A", o1 otherwise, the
                            // same two icons the judgment option layouts set when tapped.
                            if (CommonUtils().convertToLetters(questionList[currentIndex].answer) == "A") { //正确
                                binding.doingTestingBinding.imgAnswer.setImageResource(R.mipmap.s1)

                            } else {
                                binding.doingTestingBinding.imgAnswer.setImageResource(R.mipmap.o1)
                            }
                            if (CommonUtils().convertToLetters(questionList[currentIndex].youanswer) == "A") {
                                binding.doingTestingBinding.imgYouAnswer.setImageResource(R.mipmap.s1)
                            } else {
                                binding.doingTestingBinding.imgYouAnswer.setImageResource(R.mipmap.o1)
                            }
                        } else {
                            binding.doingTestingBinding.imgAnswer.visibility = View.GONE
                            binding.doingTestingBinding.imgYouAnswer.visibility = View.GONE
                            binding.doingTestingBinding.answerText.visibility = View.VISIBLE
                            binding.doingTestingBinding.youAnswerText.visibility = View.VISIBLE
                            binding.doingTestingBinding.answerText.text =
                                CommonUtils().convertToLetters(questionList[position].answer)
                            binding.doingTestingBinding.youAnswerText.text =
                                CommonUtils().convertToLetters(questionList[position].youanswer)
                        }
                    } else {
                        binding.doingTestingBinding.trueContextText.visibility = View.GONE
                        binding.doingTestingBinding.imgAnswer.visibility = View.GONE
                        binding.doingTestingBinding.imgYouAnswer.visibility = View.GONE
                        binding.doingTestingBinding.answerText.visibility = View.GONE
                        binding.doingTestingBinding.youAnswerText.visibility = View.GONE
                    }
                    // Jumps without animation; when the page changes, onPageSelected reloads
                    // currentQuestion, the media view and the option layout.
                    binding.doingTestingBinding.examViewPager.setCurrentItem(
                        position,
                        false
                    )

                }
            })
        }
        binding.doingTestingBinding.lastQuestion.setOnClickListener {
            // Stops at the first question with a toast. Unlike next, going back neither needs nor
            // records an answer.
            if (currentIndex == 0) {
                ToastUtil.show("已是第一题")
                return@setOnClickListener
            }
            currentIndex--
            if (!answerCards[currentIndex].isSel) { // 当前原来没有状态
                answerCards[currentIndex].isSel = true
                selectAdapter!!.notifyItemChanged(currentIndex)
                answerCards[previousIndex].isSel = false
                selectAdapter!!.notifyItemChanged(previousIndex)
                previousIndex = currentIndex
            }
            // Going back to a committed question shows the stored correct answer and the user's
            // answer; its options stay locked by isSelected.
            if (questionList[currentIndex].isSelected) { //展示答案
                binding.doingTestingBinding.trueContextText.visibility = View.VISIBLE
                if (questionList[currentIndex].questionType == 0) { //判断
                    binding.doingTestingBinding.imgAnswer.visibility = View.VISIBLE
                    binding.doingTestingBinding.imgYouAnswer.visibility = View.VISIBLE
                    binding.doingTestingBinding.answerText.visibility = View.GONE
                    binding.doingTestingBinding.youAnswerText.visibility = View.GONE
                    if (CommonUtils().convertToLetters(questionList[currentIndex].answer) == "A") { //正确
                        binding.doingTestingBinding.imgAnswer.setImageResource(R.mipmap.s1)

                    } else {
                        binding.doingTestingBinding.imgAnswer.setImageResource(R.mipmap.o1)
                    }
                    if (CommonUtils().convertToLetters(questionList[currentIndex].youanswer) == "A") {
                        binding.doingTestingBinding.imgYouAnswer.setImageResource(R.mipmap.s1)
                    } else {
                        binding.doingTestingBinding.imgYouAnswer.setImageResource(R.mipmap.o1)
                    }
                } else {
                    binding.doingTestingBinding.imgAnswer.visibility = View.GONE
                    binding.doingTestingBinding.imgYouAnswer.visibility = View.GONE
                    binding.doingTestingBinding.answerText.visibility = View.VISIBLE
                    binding.doingTestingBinding.youAnswerText.visibility = View.VISIBLE
                    binding.doingTestingBinding.answerText.text =
                        CommonUtils().convertToLetters(questionList[currentIndex].answer)
                    binding.doingTestingBinding.youAnswerText.text =
                        CommonUtils().convertToLetters(questionList[currentIndex].youanswer)
                }
            } else {
                binding.doingTestingBinding.trueContextText.visibility = View.GONE
                binding.doingTestingBinding.imgAnswer.visibility = View.GONE
                binding.doingTestingBinding.imgYouAnswer.visibility = View.GONE
                binding.doingTestingBinding.answerText.visibility = View.GONE
                binding.doingTestingBinding.youAnswerText.visibility = View.GONE
            }
            binding.doingTestingBinding.examViewPager.setCurrentItem(
                currentIndex,
                false
            )
        }
        // Commits the answer on screen, then moves one question forward. Moving on with no answer
        // (youanswer 0) is allowed; it records and scores nothing.
        binding.doingTestingBinding.nextQuestion.setOnClickListener {
            if (currentQuestion != null) {
                // A multiple-choice answer equal to a single option bit (16, 32, 64 or 128) is
                // rejected with a toast, so at least two options are needed; 16 + 64 = 80 passes.
                if (currentQuestion!!.questionType == 2) { //多选题
                    if (currentQuestion!!.youanswer == 16) {
                        ToastUtil.show("本题是多选题，请选择多个答案")
                        return@setOnClickListener
                    } else if (currentQuestion!!.youanswer == 32) {
                        ToastUtil.show("本题是多选题，请选择多个答案")
                        return@setOnClickListener
                    } else if (currentQuestion!!.youanswer == 64) {
                        ToastUtil.show("本题是多选题，请选择多个答案")
                        return@setOnClickListener
                    } else if (currentQuestion!!.youanswer == 128) {
                        ToastUtil.show("本题是多选题，请选择多个答案")
                        return@setOnClickListener
                    }
                }
                // Each commit appends a record stamped with the local time; it stays in records
                // until onPause uploads it.
                if (currentQuestion!!.youanswer != 0) { //用户选了答案
                    val currentTime = System.currentTimeMillis()
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val date = Date(currentTime)
                    val formattedDate = sdf.format(date)
                    records.add(
                        RecordInfo(
                            currentQuestion!!.questionId,
                            CommonUtils().convertToLetters(questionList[currentIndex].youanswer),
                            CommonUtils().convertToLetters(questionList[currentIndex].answer),
                            "true_exam",
                            carType,
                            course,
                            formattedDate
                        )
                    )
                    // 同步到 UI & 判分
                    currentQuestion!!.isSelected = true
                    // 更新答题卡
                    answerCards[currentIndex].answer =
                        currentQuestion!!.answer
                    answerCards[currentIndex].youanswer =
                        currentQuestion!!.youanswer
                    answerCards[currentIndex].questionType =
                        currentQuestion!!.questionType
                    // Redraws the card after answer, youanswer and questionType were copied into
                    // it, so the grid shows this question's result.
                    selectAdapter!!.notifyItemChanged(
                        currentIndex
                    )
                    // isShow makes scoring happen once per question, so pressing next again on a
                    // committed question does not count it twice.
                    if (!currentQuestion!!.isShow) {
                        currentQuestion!!.isShow = true
                        // Right means the whole bitmask matches: for multiple choice, 80 (A + C)
                        // against 112 (A + B + C) counts as wrong.
                        if (currentQuestion!!.answer != currentQuestion!!.youanswer) { //做错
                            // The limit depends on paper size: the 10th wrong answer on a 100-card
                            // paper, or the 5th on a smaller one, opens WrongNumberDialong, whose
                            // confirm shows the result dialog and then saves through
                            // SubmitSimulationOnExit.
                            wrongCount++
                            if (answerCards.size == 100) { //100题
                                if (wrongCount == 10) {//错误10道
                                    WrongNumberDialong.show(
                                        activity,
                                        wrongCount, correctCount, answerCards.size, object :
                                            ConfirmListener {
                                            override fun onConfirm() {
                                                UnQualifiedDialong.createAndShow(
                                                    activity,
                                                    correctCount,
                                                    answerCards.size,
                                                    SubmitSimulationOnExit(this@ItemRealTesTroomSimulationActivity)
                                                )
                                            }
                                        }
                                    )
                                } else {
                                    // Below the limit the wrong-answer dialog gets the index,
                                    // question and settings; its confirm adds no action, so the
                                    // exam carries on.
                                    WrongDialong.show(
                                        activity,
                                        currentIndex,
                                        currentQuestion!!,
                                        settingInfo!!,
                                        object : ConfirmListener {
                                            override fun onConfirm() {

                                            }
                                        }
                                    )
                                }
                            } else { //错误5道
                                if (wrongCount == 5) { //错误5道
                                    WrongNumberDialong.show(
                                        activity,
                                        wrongCount, correctCount, answerCards.size, object :
                                            ConfirmListener {
                                            override fun onConfirm() {
                                                UnQualifiedDialong.createAndShow(
                                                    activity,
                                                    correctCount,
                                                    answerCards.size,
                                                    SubmitSimulationOnExit(this@ItemRealTesTroomSimulationActivity)
                                                )
                                            }
                                        }
                                    )
                                } else {
                                    WrongDialong.show(
                                        activity,
                                        currentIndex,
                                        currentQuestion!!,
                                        settingInfo!!,
                                        object : ConfirmListener {
                                            override fun onConfirm() {

                                            }
                                        }
                                    )
                                }
                            }
                        } else { //做对
                            // Correct answers only add to correctCount, which is all the score is
                            // built from.
                            correctCount++
                        }
                    }
                }
            } else {
                return@setOnClickListener
            }
            // The advance comes after scoring, so a rejected multiple-choice answer never moves
            // the page.
            currentIndex++
            // 防越界：若已到最后一页，直接返回
            if (currentIndex >= answerCards.size) {
                // Past the last card the index is pulled back to the last one; the answer just
                // committed stays scored.
                currentIndex = answerCards.size - 1
                ToastUtil.show("已是最后一题")
                return@setOnClickListener
            }
            // Same answer-panel rule as the card tap, applied to the new index.
            if (questionList[currentIndex].isSelected) { //展示答案
                binding.doingTestingBinding.trueContextText.visibility = View.VISIBLE
                if (questionList[currentIndex].questionType == 0) { //判断
                    binding.doingTestingBinding.imgAnswer.visibility = View.VISIBLE
                    binding.doingTestingBinding.imgYouAnswer.visibility = View.VISIBLE
                    binding.doingTestingBinding.answerText.visibility = View.GONE
                    binding.doingTestingBinding.youAnswerText.visibility = View.GONE
                    if (CommonUtils().convertToLetters(questionList[currentIndex].answer) == "A") { //正确
                        binding.doingTestingBinding.imgAnswer.setImageResource(R.mipmap.s1)

                    } else {
                        binding.doingTestingBinding.imgAnswer.setImageResource(R.mipmap.o1)
                    }
                    if (CommonUtils().convertToLetters(questionList[currentIndex].youanswer) == "A") {
                        binding.doingTestingBinding.imgYouAnswer.setImageResource(R.mipmap.s1)
                    } else {
                        binding.doingTestingBinding.imgYouAnswer.setImageResource(R.mipmap.o1)
                    }
                } else {
                    binding.doingTestingBinding.imgAnswer.visibility = View.GONE
                    binding.doingTestingBinding.imgYouAnswer.visibility = View.GONE
                    binding.doingTestingBinding.answerText.visibility = View.VISIBLE
                    binding.doingTestingBinding.youAnswerText.visibility = View.VISIBLE
                    binding.doingTestingBinding.answerText.text =
                        CommonUtils().convertToLetters(questionList[currentIndex].answer)
                    binding.doingTestingBinding.youAnswerText.text =
                        CommonUtils().convertToLetters(questionList[currentIndex].youanswer)
                }
            } else {
                binding.doingTestingBinding.trueContextText.visibility = View.GONE
                binding.doingTestingBinding.imgAnswer.visibility = View.GONE
                binding.doingTestingBinding.imgYouAnswer.visibility = View.GONE
                binding.doingTestingBinding.answerText.visibility = View.GONE
                binding.doingTestingBinding.youAnswerText.visibility = View.GONE
            }
            // 卡片高亮
            if (!answerCards[currentIndex].isSel) { // 当前原来没有状态
                answerCards[currentIndex].isSel = true
                selectAdapter!!.notifyItemChanged(currentIndex)
                answerCards[previousIndex].isSel = false
                selectAdapter!!.notifyItemChanged(previousIndex)
                previousIndex = currentIndex
            }
            binding.doingTestingBinding.examViewPager.setCurrentItem(
                currentIndex,
                false
            )
        }
        binding.doingTestingBinding.img0.setOnClickListener(object :
            SingleClickListener() {
            override fun onSingleClick(p0: View?) {
                // Enlarges the current question's media, passing the same mediaType that decided
                // how img0 was loaded.
                CheckPhotoDialog.show(
                    activity,
                    questionList[currentIndex]
                        .questionImgUrl,
                    questionList[currentIndex].mediaType
                )
            }

        })
        binding.doingTestingBinding.optionLayoutA1.setOnClickListener {
            // Judgment option one stores 16 and shows icon s1 as the user's answer. Taps are
            // refused once the question has been committed.
            if (currentQuestion!!.isSelected) {
                ToastUtil.show("已答过当前题目")
                return@setOnClickListener
            }
            binding.doingTestingBinding.imgYouAnswer.visibility = View.VISIBLE
            binding.doingTestingBinding.youAnswerText.visibility = View.GONE
            currentQuestion!!.youanswer = 16
            binding.doingTestingBinding.imgYouAnswer.setImageResource(R.mipmap.s1)
            binding.doingTestingBinding.optionLayoutA1.setBackgroundColor(Color.parseColor("#1578FF"))
            binding.doingTestingBinding.optionLayoutA2.setBackgroundColor(Color.WHITE)
            binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.WHITE)
            binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.WHITE)
            binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.WHITE)
            binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.WHITE)
        }
        // Judgment option two stores 32 with icon o1. The value replaces youanswer rather than
        // adding to it, so only the last tap counts.
        binding.doingTestingBinding.optionLayoutA2.setOnClickListener {
            if (currentQuestion!!.isSelected) {
                ToastUtil.show("已答过当前题目")
                return@setOnClickListener
            }
            binding.doingTestingBinding.imgYouAnswer.visibility = View.VISIBLE
            binding.doingTestingBinding.youAnswerText.visibility = View.GONE
            currentQuestion!!.youanswer = 32
            binding.doingTestingBinding.imgYouAnswer.setImageResource(R.mipmap.o1)
            binding.doingTestingBinding.optionLayoutA1.setBackgroundColor(Color.WHITE)
            binding.doingTestingBinding.optionLayoutA2.setBackgroundColor(Color.parseColor("#1578FF"))
            binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.WHITE)
            binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.WHITE)
            binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.WHITE)
            binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.WHITE)
        }
        // Option A: single choice replaces youanswer with 16 and lights only A; multiple choice
        // toggles bit 16, using a white background as the "not chosen" state.
        binding.doingTestingBinding.optionA1Text.setOnClickListener {
            if (currentQuestion!!.isSelected) {
                ToastUtil.show("已答过当前题目")
                return@setOnClickListener
            }
            binding.doingTestingBinding.imgYouAnswer.visibility = View.GONE
            binding.doingTestingBinding.youAnswerText.visibility = View.VISIBLE
            if (questionType == 1) { //单选
                currentQuestion!!.youanswer = 16

                binding.doingTestingBinding.youAnswerText.text = "A"
                binding.doingTestingBinding.optionLayoutA1.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionLayoutA2.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.WHITE)
            } else if (questionType == 2) { // 多选
                // The toggle reads the plain colour background; with any other drawable type the
                // tap has no effect.
                if (binding.doingTestingBinding.optionA1Text.background is ColorDrawable) {
                    val colorDrawable =
                        binding.doingTestingBinding.optionA1Text.background as ColorDrawable
                    if (colorDrawable.color == Color.WHITE) {
                        // Setting and clearing the bit keeps the value a valid mask even when
                        // the background was reset, e.g. A then C gives 16 + 64 = 80, and
                        // untapping A gives 64.
                        currentQuestion!!.youanswer = currentQuestion!!.youanswer or 16
                        binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.parseColor("#1578FF"))
                        binding.doingTestingBinding.youAnswerText.text =
                            CommonUtils().convertToLetters(currentQuestion!!.youanswer)
                    } else {
                        // (x or 16) - 16 clears bit 16: 80 becomes 64, and 64 stays 64.
                        currentQuestion!!.youanswer = (currentQuestion!!.youanswer or 16) - 16
                        binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.WHITE)
                        binding.doingTestingBinding.youAnswerText.text =
                            CommonUtils().convertToLetters(currentQuestion!!.youanswer)
                    }
                }
            }
        }
        // Option B follows the same rules with value 32.
        binding.doingTestingBinding.optionA2Text.setOnClickListener {
            if (currentQuestion!!.isSelected) {
                ToastUtil.show("已答过当前题目")
                return@setOnClickListener
            }
            binding.doingTestingBinding.imgYouAnswer.visibility = View.GONE
            binding.doingTestingBinding.youAnswerText.visibility = View.VISIBLE
            if (questionType == 1) { //单选
                currentQuestion!!.youanswer = 32
                binding.doingTestingBinding.youAnswerText.text = "B"
                binding.doingTestingBinding.optionLayoutA1.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionLayoutA2.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.WHITE)
            } else if (questionType == 2) { // 多选
                if (binding.doingTestingBinding.optionA2Text.background is ColorDrawable) {
                    val colorDrawable =
                        binding.doingTestingBinding.optionA2Text.background as ColorDrawable
                    if (colorDrawable.color == Color.WHITE) {
                        currentQuestion!!.youanswer = currentQuestion!!.youanswer or 32
                        binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.parseColor("#1578FF"))
                        binding.doingTestingBinding.youAnswerText.text =
                            CommonUtils().convertToLetters(currentQuestion!!.youanswer)
                    } else {
                        // Clears bit 32: 96 (B + C) becomes 64.
                        currentQuestion!!.youanswer = (currentQuestion!!.youanswer or 32) - 32
                        binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.WHITE)
                        binding.doingTestingBinding.youAnswerText.text =
                            CommonUtils().convertToLetters(currentQuestion!!.youanswer)
                    }
                }
            }
        }
        // Option C follows the same rules with value 64.
        binding.doingTestingBinding.optionA3Text.setOnClickListener {
            if (currentQuestion!!.isSelected) {
                ToastUtil.show("已答过当前题目")
                return@setOnClickListener
            }
            binding.doingTestingBinding.imgYouAnswer.visibility = View.GONE
            binding.doingTestingBinding.youAnswerText.visibility = View.VISIBLE
            if (questionType == 1) { //单选
                currentQuestion!!.youanswer = 64
                binding.doingTestingBinding.youAnswerText.text = "C"
                binding.doingTestingBinding.optionLayoutA1.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionLayoutA2.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.WHITE)
            } else if (questionType == 2) { // 多选
                if (binding.doingTestingBinding.optionA3Text.background is ColorDrawable) {
                    val colorDrawable =
                        binding.doingTestingBinding.optionA3Text.background as ColorDrawable
                    if (colorDrawable.color == Color.WHITE) {
                        currentQuestion!!.youanswer = currentQuestion!!.youanswer or 64
                        binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.parseColor("#1578FF"))
                        binding.doingTestingBinding.youAnswerText.text =
                            CommonUtils().convertToLetters(currentQuestion!!.youanswer)
                    } else {
                        // Clears bit 64: 112 (A + B + C) becomes 48.
                        currentQuestion!!.youanswer = (currentQuestion!!.youanswer or 64) - 64
                        binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.WHITE)
                        binding.doingTestingBinding.youAnswerText.text =
                            CommonUtils().convertToLetters(currentQuestion!!.youanswer)
                    }
                }
            }
        }
        // Option D follows the same rules with value 128; with all four chosen the mask is 16 + 32
        // + 64 + 128 = 240.
        binding.doingTestingBinding.optionA4Text.setOnClickListener {
            if (currentQuestion!!.isSelected) {
                ToastUtil.show("已答过当前题目")
                return@setOnClickListener
            }
            binding.doingTestingBinding.imgYouAnswer.visibility = View.GONE
            binding.doingTestingBinding.youAnswerText.visibility = View.VISIBLE
            if (questionType == 1) { //单选
                currentQuestion!!.youanswer = 128
                binding.doingTestingBinding.youAnswerText.text = "D"
                binding.doingTestingBinding.optionLayoutA1.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionLayoutA2.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.WHITE)
            } else if (questionType == 2) { // 多选
                if (binding.doingTestingBinding.optionA4Text.background is ColorDrawable) {
                    val colorDrawable =
                        binding.doingTestingBinding.optionA4Text.background as ColorDrawable
                    if (colorDrawable.color == Color.WHITE) {
                        currentQuestion!!.youanswer = currentQuestion!!.youanswer or 128
                        binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.parseColor("#1578FF"))
                        binding.doingTestingBinding.youAnswerText.text =
                            CommonUtils().convertToLetters(currentQuestion!!.youanswer)
                    } else {
                        // Clears bit 128: 240 becomes 112.
                        currentQuestion!!.youanswer = (currentQuestion!!.youanswer or 128) - 128
                        binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.WHITE)
                        binding.doingTestingBinding.youAnswerText.text =
                            CommonUtils().convertToLetters(currentQuestion!!.youanswer)
                    }
                }
            }
        }
    }

    /**
     * Attached once the paper loads; every page change, whether from a swipe or from
     * setCurrentItem, refreshes the shared state for the new page.
     */
    val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

        override fun onPageSelected(i: Int) {
            // currentIndex, currentQuestion and questionType follow the page, so the next-question
            // and option handlers act on it; the answer panel and card highlight are left to the
            // navigation handlers.
            currentIndex = i
            Logger.debug("模拟考试下标$currentIndex")
            currentQuestion = questionList[i]
            // Same media rule as the first load: 0 hides img0, 1 loads a plain image, and other
            // types load with a corner radius.
            if (currentQuestion!!.mediaType == 0) {
                binding.doingTestingBinding.img0.visibility = View.GONE
            } else {
                binding.doingTestingBinding.img0.visibility = View.VISIBLE
                if (currentQuestion!!.mediaType == 1) { //图片
                    ImageLoader.loadUrlWithSize(
                        binding.doingTestingBinding.img0,
                        currentQuestion!!.questionImgUrl
                    )
                } else {
                    ImageLoader.loadUrlWithSizeAndRadius(
                        binding.doingTestingBinding.img0,
                        currentQuestion!!.questionImgUrl
                    )
                }
            }
            // 3. 更新界面（题干、按钮状态…）
            questionType = currentQuestion!!.questionType
            // Option backgrounds go back to white here, so a multiple-choice page whose youanswer
            // is already set shows no chosen option, and the next toggle tap adds its bit to the
            // stored mask.
            if (currentQuestion!!.questionType == 0) { // 判断题
                binding.doingTestingBinding.questionTypeText.text = "判断题"
                binding.doingTestingBinding.questionTypeContextText.text = "本题是判断题，请判断对错"
                binding.doingTestingBinding.optionA1Text.visibility = View.GONE
                binding.doingTestingBinding.optionA2Text.visibility = View.GONE
                binding.doingTestingBinding.optionA3Text.visibility = View.GONE
                binding.doingTestingBinding.optionA4Text.visibility = View.GONE
                binding.doingTestingBinding.optionLayoutA1.visibility = View.VISIBLE
                binding.doingTestingBinding.optionLayoutA2.visibility = View.VISIBLE
                binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionLayoutA1.setBackgroundColor(Color.WHITE)
                binding.doingTestingBinding.optionLayoutA2.setBackgroundColor(Color.WHITE)
            } else {                    //选择题-单选-多选
                if (currentQuestion!!.questionType == 1) {
                    binding.doingTestingBinding.questionTypeText.text = "单选题"
                    binding.doingTestingBinding.questionTypeContextText.text = "本题是单选题，请选择答案"
                    binding.doingTestingBinding.optionA1Text.visibility = View.VISIBLE
                    binding.doingTestingBinding.optionA2Text.visibility = View.VISIBLE
                    binding.doingTestingBinding.optionA3Text.visibility = View.VISIBLE
                    binding.doingTestingBinding.optionA4Text.visibility = View.VISIBLE
                    binding.doingTestingBinding.optionLayoutA1.visibility = View.GONE
                    binding.doingTestingBinding.optionLayoutA2.visibility = View.GONE
                    binding.doingTestingBinding.optionA1Text.text = "A"
                    binding.doingTestingBinding.optionA2Text.text = "B"
                    binding.doingTestingBinding.optionA3Text.text = "C"
                    binding.doingTestingBinding.optionA4Text.text = "D"
                    binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.WHITE)
                    binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.WHITE)
                    binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.WHITE)
                    binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.WHITE)
                    binding.doingTestingBinding.optionLayoutA1.setBackgroundColor(Color.WHITE)
                    binding.doingTestingBinding.optionLayoutA2.setBackgroundColor(Color.WHITE)

                } else {
                    binding.doingTestingBinding.questionTypeText.text = "多选题"
                    binding.doingTestingBinding.questionTypeContextText.text = "本题是多选题，请选择多个答案"
                    binding.doingTestingBinding.optionA1Text.visibility = View.VISIBLE
                    binding.doingTestingBinding.optionA2Text.visibility = View.VISIBLE
                    binding.doingTestingBinding.optionA3Text.visibility = View.VISIBLE
                    binding.doingTestingBinding.optionA4Text.visibility = View.VISIBLE
                    binding.doingTestingBinding.optionLayoutA1.visibility = View.GONE
                    binding.doingTestingBinding.optionLayoutA2.visibility = View.GONE
                    binding.doingTestingBinding.optionA1Text.text = "A"
                    binding.doingTestingBinding.optionA2Text.text = "B"
                    binding.doingTestingBinding.optionA3Text.text = "C"
                    binding.doingTestingBinding.optionA4Text.text = "D"
                    binding.doingTestingBinding.optionA1Text.setBackgroundColor(Color.WHITE)
                    binding.doingTestingBinding.optionA2Text.setBackgroundColor(Color.WHITE)
                    binding.doingTestingBinding.optionA3Text.setBackgroundColor(Color.WHITE)
                    binding.doingTestingBinding.optionA4Text.setBackgroundColor(Color.WHITE)
                    binding.doingTestingBinding.optionLayoutA1.setBackgroundColor(Color.WHITE)
                    binding.doingTestingBinding.optionLayoutA2.setBackgroundColor(Color.WHITE)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    companion object Launcher {
        /**
         * Starts the screen with a bare intent. Vehicle, subject and city come from MMKV in
         * initView, so without saved values the defaults 1, 1 and "0" apply.
         */
        fun start(context: Context) {
            val intent = Intent(context, ItemRealTesTroomSimulationActivity::class.java)
            context.startActivity(intent)
        }
    }
}
