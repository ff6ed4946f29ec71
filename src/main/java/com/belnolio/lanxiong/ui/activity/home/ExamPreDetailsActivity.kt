/*
 * Shows an exam-prep question bank as a ViewPager2 of question pages, with a six-column grid in a
 * bottom sheet that lists every question and its answer state. initView reads settings, the saved
 * position and the right/wrong counters from mmkv, fills backTextList with totalCount placeholder
 * BackTextInfo objects, and asks the view model for the question list. onExerciseListLoaded then
 * merges saved answer states into that list and fetches the 30-question page that holds the
 * current position. Later pages load lazily: when a swipe reaches a slot whose questionId is 0,
 * loadPageForPosition fetches that page and writes its records into their slots. EventBus events
 * from the pages update slots, counters and grid cells, and queued records are uploaded in
 * onPause.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.Logger
import uiutil.StatusBarUtils
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.android.baselib.network.protocol.BaseListInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.ByClassifyTypeDetailsAdapter
import com.belnolio.lanxiong.adapter.ExamPrePagerAdapter
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityQuestionBankExerciseBinding
import com.belnolio.lanxiong.dialog.KnackDialog
import com.belnolio.lanxiong.dialog.LearnClearDialog
import com.belnolio.lanxiong.dialog.TikuSettingDialong
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.ByClassifyTypeInfo
import com.belnolio.lanxiong.model.ClassifytypeInfo
import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Type
import callback.ClearDialogCallback
import callback.SettingsCallback
import api.AppHelper
import api.DataHolders
import api.JsonUtil

/**
 * Three lists share one index space: position i is page i of the pager, slot i of backTextList and
 * cell i of classifyList. initView must run before initListeners, because initListeners
 * dereferences gridAdapter, which initView creates.
 */
@SuppressLint("SetTextI18n")
class ExamPreDetailsActivity :
    NovelBaseActivity<HomeViewModel<ExamPreDetailsActivity>, ActivityQuestionBankExerciseBinding>(
        R.layout.activity_question_bank_exercise
    ) {
    /**
     * carType and course are overwritten from mmkv in initView and appended to every per-user key.
     * For example, carType 1 and course 4 give the key "exam_pre_mmkv_bankexercises_index1_4", so
     * each car type and course pair keeps its own position and counters.
     */
    var carType = 1
    var course = 1
    /**
     * Sent unchanged with every list and page query made here.
     */
    var category = "exam_pre"
    /**
     * Replaced in initView by the "cityCode" mmkv entry, with "0" as the default, and passed to
     * every query.
     */
    var cityCode = "0"

    /**
     * Holds one slot per question, totalCount in all. Each slot stays a placeholder until its page
     * arrives, and the paging code treats questionId 0 as not yet loaded. Every
     * ExamPrePagerAdapter built here is given this list.
     */
    var backTextList = mutableListOf<BackTextInfo>()
    /**
     * Grid items in question order. isSelected marks the highlighted cell and questionresults
     * holds the answer state. The list is empty until onExerciseListLoaded runs, which is why the
     * navigation paths check its size first.
     */
    var classifyList = ArrayList<ClassifytypeInfo>()
    /**
     * Saved answer states parsed in initView. They are matched to classifyList items by
     * questionId, and onConfirm clears them.
     */
    var existTopicStates = ArrayList<ExistTopicStateInfo>()

    /**
     * Posts the delayed auto-advance scroll from onTopicStateEvent.
     */
    val handler = Handler()
    /**
     * onRecordAdded appends to this list; onPause uploads it and clearRecordList empties it.
     */
    var recordsToSave = ArrayList<RecordInfo>()

    /**
     * Zero-based index of the shown question. onPageSelected saves it to mmkv and initView reads
     * it back.
     */
    var currentPosition = 0
    /**
     * Index of the grid cell currently highlighted. onPageSelected also compares it with the new
     * position to tell a forward move from any other move.
     */
    var previousPosition: Int = 0
    /**
     * Comes from the "Numberall" extra. It sets the size of backTextList and is the upper bound
     * for navigation and auto-advance.
     */
    var totalCount: Int = 0
    var gridAdapter: ByClassifyTypeDetailsAdapter? = null
    /**
     * One-based page of 30 that was last requested, with page = index / 30 + 1.
     * loadPageForPosition skips a request when the page matches.
     */
    var pageNumber: Int? = null
    var pagerAdapter: ExamPrePagerAdapter? = null
    /**
     * trueCount and wrongCount mirror the mmkv counters under the truenumberadd and wrongnumberadd
     * keys and are shown in textTrue and textWrong.
     */
    var trueCount: Int = 0
    var wrongCount: Int = 0
    /**
     * Kept so that onPause and onDestroy can stop its audioPlayer.
     */
    var knackDialog: KnackDialog? = null
    var isResultShown = false

    /**
     * Flipped by onModeToggleClick and copied into the adapter's checked flag each time an adapter
     * is built.
     */
    var isErrorMode = false
    /**
     * Loaded in initView from the "tikusettinginfo" JSON, or defaulted. TikuSettingsListener
     * changes it and writes it back as JSON.
     */
    var tikuSettings: TikuSettingInfo? = null

    val pendingRunnable: Runnable? = null

    /**
     * Assigned in initListeners. Every later use dereferences it with !!, so no handler can run
     * before initListeners.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onPostInit(savedInstanceState: Bundle?) {}

    /**
     * Wires every click handler and the bottom sheet. It uses gridAdapter, so initView must have
     * built it first.
     */
    override fun initListeners() {
        binding.llyKandan.setOnClickListener { onModeToggleClick(it) }
        binding.llySetting.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The settings dialog opens only once tikuSettings exists; initView always assigns
                // it.
                if (tikuSettings != null) {
                    TikuSettingDialong.createAndShow(
                        currentActivity(),
                        tikuSettings!!,
                        TikuSettingsListener(this@ExamPreDetailsActivity)
                    )
                }
            }
        })

        // The bottom sheet behaviour is attached to the view with id H2, and the grid-click,
        // back-key and toggle handlers all read its state.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.H2))

        // A grid click moves the highlight, jumps the pager there without animation, then toggles
        // the sheet. For example, with cell 3 highlighted, a tap on cell 7 selects 7, clears 3,
        // sets previousPosition to 7 and shows page 7.
        gridAdapter!!.setItemClickListener(object : Adapter.ItemClickListener<ClassifytypeInfo> {
            override fun onItemClick(view: View, data: ClassifytypeInfo, position: Int) {
                Logger.log("列表      $position")

                // A tap on the cell that is already highlighted skips the swap, so
                // previousPosition keeps its value.
                if (previousPosition != position && !data.isSelected) {
                    data.isSelected = true
                    gridAdapter!!.refreshItem(position)
                    classifyList[previousPosition].isSelected = false
                    gridAdapter!!.refreshItem(previousPosition)
                    previousPosition = position
                }
                currentPosition = position
                // previousPosition already equals position at this point, so onPageSelected takes
                // its else branch and loads this position's own page if the slot is still a
                // placeholder.
                binding.viewPager.setCurrentItem(currentPosition, false)

                // After the jump, a sheet that is not expanded opens and an expanded one closes;
                // the two overlay views follow the sheet.
                if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                } else {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                }
            }
        })

        binding.layoutBottomMic.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Pages are told to flush first. The dialog then receives the current slot, which
                // may still be a placeholder if its page has not arrived.
                EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
                knackDialog = KnackDialog.show(currentActivity(), tikuSettings, backTextList[currentPosition])
            }
        })
        binding.textPreviousQuestion.setOnClickListener { onPrevClick(it) }
        binding.textNextQuestion.setOnClickListener { onNextClick(it) }
        binding.llyByclassifytype.setOnClickListener { onSheetToggleClick(it) }
        binding.viewBottom.setOnClickListener { onSheetExpandClick(it) }
        binding.viewTop.setOnClickListener { onSheetOpenClick(it) }

        // On the collapsed state, the peek height and the bar height drop to 110 dp and the
        // overlays hide. Every other state, including dragging and settling, sets 250 dp and shows
        // the overlays.
        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger.log("底部导航抽屉的实现onStateChanged$newState")
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior!!.peekHeight = AppHelper().dpToPx(currentActivity(), 110)
                    //用于控制显示高度
                    binding.bottomLayoutBar.layoutParams.height =
                        AppHelper().dpToPx(currentActivity(), 110)
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                } else {
                    bottomSheetBehavior!!.peekHeight = AppHelper().dpToPx(currentActivity(), 250)
                    //用于控制显示高度
                    binding.bottomLayoutBar.layoutParams.height =
                        AppHelper().dpToPx(currentActivity(), 250)
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                    // Brings the current question's cell into view each time the sheet leaves the
                    // collapsed state.
                    binding.recyclerView.scrollToPosition(currentPosition)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Logger.log("底部导航抽屉的实现onSlide$slideOffset")
            }
        })

        // Confirming the dialog runs ClearProgressListener.onConfirm, which resets all progress
        // for this carType and course.
        binding.learnClearProgress.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(p0: View?) {
                LearnClearDialog.show(
                    currentActivity(), ClearProgressListener(this@ExamPreDetailsActivity)
                )
            }

        })
    }

    /**
     * Runs once the question list arrives. For each saved state it scans the items and copies
     * questionresults into the first item with the same questionId, then stops the inner scan. The
     * cost is saved states times items.
     */
    private fun onExerciseListLoaded(info: BaseListInfo<ClassifytypeInfo>) {
        val existCount = existTopicStates.size
        if (existCount > 0) {
            var i = 0
            val iLength: Int = existCount
            while (i < iLength) {
                var j = 0
                val jLength: Int = info.getItems().size
                while (j < jLength) {
                    // Worked case: a saved state with questionId 5012 and questionresults 2 marks
                    // the item with questionId 5012 as answered wrong in the grid.
                    if (existTopicStates[i].questionId == (info.getItems()[j] as ClassifytypeInfo).questionId) {
                        (info.getItems()[j] as ClassifytypeInfo).questionresults =
                            existTopicStates[i].questionresults
                        break
                    } else {
                        Logger.log("保存的题目ID" + existTopicStates[i].toString() + "     " + info.getItems().size)
                    }
                    j++
                }
                i++
            }
        }

        // Items are appended rather than replacing the list, after the merge so the grid draws the
        // merged states.
        classifyList.addAll(info.getItems())
        gridAdapter!!.notifyDataSetChanged()
        previousPosition = currentPosition
        // The list must hold more than currentPosition items, because the restored index selects
        // its cell directly.
        classifyList[currentPosition].isSelected = true
        gridAdapter!!.refreshItem(currentPosition)
        // pageNumber was set in initView from the restored index, so the first page fetched is the
        // one the reader returns to.
        pageNumber?.let {
            viewModel.queryPagedConditionInfo(
                it,
                carType,
                course,
                category,
                cityCode
            ) { applyPageRecords(it) }
        }
    }

    /**
     * Places the first fetched page. For a page p above 1 it walks slots (p-1)*30 up to
     * (p-1)*30+29 and fills only as many as there are records; page 3 with 12 records fills slots
     * 60 to 71. Page 1 copies records from slot 0. Every target slot must be below totalCount.
     */
    private fun applyPageRecords(info: ByClassifyTypeInfo) {
        if (info.pageNum != 1) {
            Logger.log("题目大小      " + (info.pageNum - 1) * 30 + "         " + ((info.pageNum - 1) * 30 + 30) + "    " + info.pageNum)
            var i = (info.pageNum - 1) * 30
            val iLength = (info.pageNum - 1) * 30 + 30
            var j = 0
            while (i < iLength) {
                if (j <= info.records.size - 1) {
                    backTextList[i] = info.records[j]
                    Logger.log("题目大小递增" + i + "       " + j)
                    j++
                }
                i++
            }
        } else {
            var index = 0
            val length = info.records.size
            while (index < length) {
                backTextList[index] = info.records[index]
                index++
            }
        }
        // The page-change callback is registered only after the first page has been placed. That
        // way onPageSelected does not fire during setup, before backTextList has real data. Each
        // later call takes the same callback object off first, so it stays registered once.
        pagerAdapter!!.notifyDataSetChanged()
        // The callback is not yet attached on the first call, so the counter text for this jump is
        // the one initView wrote.
        binding.viewPager.setCurrentItem(currentPosition, false)
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Used by lazy loading. It uses the same slot range as applyPageRecords but refreshes each
     * filled page one by one instead of the whole adapter. For example, page 3 writes slots 60 to
     * 89 and notifies each one.
     */
    private fun applyPageItems(info: ByClassifyTypeInfo) {
        Logger.log("题目position大小addNumber   总" + info.total + "         当前" + (info.pageNum - 1) * 30 + "           下" + ((info.pageNum - 1) * 30 + 30) + " 当前页码  " + info.pageNum)
        var i = (info.pageNum - 1) * 30
        val iLength = (info.pageNum - 1) * 30 + 30
        var j = 0
        while (i < iLength) {
            if (j <= info.records.size - 1) {
                backTextList[i] = info.records[j]
                Logger.log("题目大小递增" + i + "       " + j)
                j++
                pagerAdapter!!.notifyItemChanged(i)
            }
            i++
        }
    }

    // 加载指定题目所在的页
    fun loadPageForPosition(position: Int) {
        val size = 30
        val newPageNum = position / size + 1
        if (pageNumber == null || newPageNum != pageNumber) {
            // pageNumber is stored before the reply arrives, so more swipes inside the same page
            // do not send duplicate requests.
            pageNumber = newPageNum
            viewModel.queryPagedConditionInfo(
                newPageNum,
                carType,
                course,
                category,
                cityCode
            ) { applyPageItems(it) }
        }
    }

    // ViewPager页面切换监听器
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            if (classifyList.size != 0) {
                // The highlight moves only if the new cell is not already selected;
                // previousPosition itself is updated further down for every selection.
                if (!classifyList[position].isSelected) {
                    classifyList[position].isSelected = true
                    gridAdapter!!.refreshItem(position)
                    classifyList[previousPosition].isSelected = false
                    gridAdapter!!.refreshItem(previousPosition)
                }
            }
            // A forward move looks one slot ahead. For example, on reaching 29 with slot 30 still
            // at questionId 0, page 2 is requested before the reader gets there. The last position
            // skips the look-ahead so position + 1 stays in range.
            if (previousPosition <= position && previousPosition != position) {
                Logger.log("下一道题目   " + position + "    " + backTextList[position].questionId)
                if (position != totalCount - 1) {
                    if (backTextList[position + 1].questionId == 0L) {
                        loadPageForPosition(position + 1)
                    }
                }
            } else {
                // A backward move, or a jump where previousPosition was already set to the target,
                // loads the page of the position itself. A grid jump from 80 to 10 with slot 10
                // unloaded therefore fetches page 1.
                Logger.log("上一道题目   " + position + "    " + backTextList[position].questionId)
                if (backTextList[position].questionId == 0L) {
                    loadPageForPosition(position)
                }
            }
            previousPosition = position

            if (pendingRunnable != null) {
                handler.removeCallbacks(pendingRunnable)
            }

            Logger.log("题目position   " + position + "   ")
            Logger.log("当前页数index  " + currentPosition)
            // The key is scoped by carType and course and is read back in initView to restore the
            // place.
            mmkv?.putInt("exam_pre_mmkv_bankexercises_index" + carType + "_" + course, position)
            // The display is one-based: position 0 of 500 questions shows "1/500".
            binding.textTimuNumber.text = "" + (position + 1) + "/" + totalCount
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Posted on every scroll frame, so pages receive a flush event while a swipe is in
            // progress.
            EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    // 滚动到当前位置
    fun scrollToCurrent() {
        // Smooth-scrolls to currentPosition. onTopicStateEvent posts this 500 ms after it advances
        // the index.
        binding.viewPager.setCurrentItem(currentPosition, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isDarkMode, true)
        /**注册 event bus*/
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The dialog audio is stopped, ExitExerciseEvent is posted, and only then is the subscriber
     * unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.stop()
        }
        EventBus.getDefault().post(DataHolders.ExitExerciseEvent())

        /**注销 event bus*/
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //返回键：抽屉展开时先收起，否则关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the sheet is expanded, the first Back press only collapses it and hides the
            // overlays. Otherwise the screen closes with the same transition as the top back
            // button.
            if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                this.finish()
                overridePendingTransition(R.anim.Y0, R.anim.b1)
            } else {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Audio is stopped and queued records are sent when the screen leaves the foreground, and an
     * empty queue sends nothing.
     */
    override fun onPause() {
        super.onPause()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.stop()
        }

        if (recordsToSave.size != 0) {
            viewModel.uploadRecords(recordsToSave) { clearRecordList(it) }
        }
    }

    /**
     * The upload result is not checked; the queue is emptied whatever b is.
     */
    private fun clearRecordList(b: Boolean?) {
        recordsToSave.clear()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The order matters here: totalCount sizes backTextList before the pager is built, settings
     * are read before theming, and carType and course are read before any per-course key is built.
     */
    override fun initView() {
        cityCode = mmkv?.getString("cityCode", "0")!!
        totalCount = intent.getIntExtra("Numberall", 0)
        if (totalCount > 0) {
            // Creates totalCount placeholders, and a count of 0 leaves the list empty.
            for (i in 0..<totalCount) {
                backTextList.add(i, BackTextInfo())
            }
        }
        // An empty saved string means no settings were stored yet, so defaults are used; otherwise
        // the JSON is parsed with Gson.
        val tikuString = mmkv!!.getString("tikusettinginfo", "")
        if (tikuString == "") {
            tikuSettings = TikuSettingInfo()
        } else {
            tikuSettings = Gson().fromJson(tikuString, TikuSettingInfo::class.java)
        }
        // Applies theme 1, 2 or 3 to the chrome and the navigation icons, and any other value
        // leaves the layout defaults. onTheme1, onTheme2 and onTheme3 repeat these blocks, so a
        // change must be made in both places.
        when (tikuSettings!!.themetype) {
            1 -> {
                binding.llyByclassifytype.setBackgroundColor(Color.WHITE)
                binding.lly.setBackgroundColor(Color.WHITE)
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewPager.setBackgroundColor(Color.WHITE)
                binding.viewBottomLayoutBar.visibility = View.VISIBLE
                var drawable = resources.getDrawable(R.mipmap.F2)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    drawable,
                    null,
                    null
                )
                drawable = resources.getDrawable(R.mipmap.P3)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    drawable,
                    null,
                    null
                )
                drawable = resources.getDrawable(R.mipmap.g3)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    drawable,
                    null,
                    null
                )
            }

            2 -> {
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
                binding.viewBottomLayoutBar.visibility = View.GONE
                var drawable = resources.getDrawable(R.mipmap.G2)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    drawable,
                    null,
                    null
                )
                drawable = resources.getDrawable(R.mipmap.Q3)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    drawable,
                    null,
                    null
                )
                drawable = resources.getDrawable(R.mipmap.h3)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    drawable,
                    null,
                    null
                )
            }

            3 -> {
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.lly.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
                binding.viewBottomLayoutBar.visibility = View.GONE
                var drawable = resources.getDrawable(R.mipmap.G2)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    drawable,
                    null,
                    null
                )
                drawable = resources.getDrawable(R.mipmap.Q3)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    drawable,
                    null,
                    null
                )
                drawable = resources.getDrawable(R.mipmap.h3)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    drawable,
                    null,
                    null
                )
            }
        }
        binding.llyBixueti.visibility = View.GONE

        carType = mmkv?.getInt("carType", 1)!!
        course = mmkv?.getInt("course", 1)!!

        // The top spacer view takes the status bar height measured at runtime.
        val height = getStatusBarHeight(currentActivity())
        Log.e("高度", height.toString() + "")
        //根据手机显示高度去调整布局高度
        binding.viewMain.layoutParams.height = height
        binding.itemTopBack.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                this@ExamPreDetailsActivity.finish()
                overridePendingTransition(R.anim.Y0, R.anim.b1)
            }
        })

        // The saved index is clamped to the last question, so a shorter bank does not leave it
        // past the end.
        currentPosition =
            mmkv!!.getInt("exam_pre_mmkv_bankexercises_index" + carType + "_" + course, 0)
        if (currentPosition >= totalCount) {
            currentPosition = totalCount - 1
        }
        //计算当前页数
        pageNumber = currentPosition / 30 + 1

        // The saved list of answer states lives under the "_list" key. The single latest state
        // that onAccuracyUpdate and onTopicStateEvent read uses a separate key.
        val existTopicStatesString = mmkv!!.decodeString(
            "exam_pre_existtopicstate_list" + carType + "_" + course, ""
        )

        val gson = Gson()
        //Json的解析类对象
        try {
            // The TypeToken subclass carries the full generic list type that Gson needs to build
            // ArrayList<ExistTopicStateInfo>.
            val listType: Type = ExistTopicStateTypeToken().type
            existTopicStates =
                gson.fromJson<ArrayList<ExistTopicStateInfo>>(
                    existTopicStatesString,
                    listType
                )
        } catch (e: NullPointerException) {
        }

        trueCount = mmkv!!.getInt(
            "exam_pre_mmkv_bankexercises_truenumberadd" + carType + "_" + course,
            0
        )
        wrongCount = mmkv!!.getInt(
            "exam_pre_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course,
            0
        )

        binding.textTrue.text = trueCount.toString()
        binding.textWrong.text = wrongCount.toString()
        // The clear-progress label is underlined by adding the flag to the existing paint flags.
        binding.learnClearProgress.paintFlags =
            binding.learnClearProgress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        gridAdapter = ByClassifyTypeDetailsAdapter(classifyList)
        // The grid lays out six question cells per row.
        val manager = GridLayoutManager(this, 6)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = gridAdapter

        pagerAdapter = ExamPrePagerAdapter(this@ExamPreDetailsActivity, backTextList)
        pagerAdapter!!.checked = isErrorMode
        pagerAdapter!!.settingInfo = tikuSettings
        binding.viewPager.adapter = pagerAdapter
        // ViewPager2's first child is its internal RecyclerView. Removing its item animator stops
        // change animations when notifyItemChanged rebinds pages.
        val view = binding.viewPager.getChildAt(0)
        (view as RecyclerView).itemAnimator = null

        binding.textTimuNumber.text = "" + (currentPosition + 1) + "/" + totalCount

        // Requests the full question list, and the reply continues in onExerciseListLoaded, which
        // then fetches the current page.
        viewModel.queryClassifyTypesByCondition(
            carType,
            course,
            category,
            cityCode
        ) { _, info -> onExerciseListLoaded(info) }
    }

    /**
     * A page reports an updated record for its position, and that slot is replaced and the whole
     * pager refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExerciseRecordSaved(doexercisesrecord: DataHolders.BackTextPositionHolder) {
        backTextList[doexercisesrecord.position] = doexercisesrecord.backtextinfo
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Re-reads the counters, then compares the latest saved state with the grid item's code. A
     * grid code of 0 counts a first answer; a different nonzero code moves one count between right
     * and wrong. If onTopicStateEvent has already copied the new code into the grid item, the
     * codes match and nothing changes, so the event order matters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccuracyUpdate(event: DataHolders.AnswerResultEvent) {
        trueCount = mmkv!!.getInt(
            "exam_pre_mmkv_bankexercises_truenumberadd" + carType + "_" + course,
            0
        )
        wrongCount = mmkv!!.getInt(
            "exam_pre_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course,
            0
        )

        val existTopicString = mmkv?.getString(
            "exam_pre_existtopicstate" + carType + "_" + course, ""
        )
        var existtopicstate: ExistTopicStateInfo? = null
        if (existTopicString != null) {
            existtopicstate =
                JsonUtil.fromJson<ExistTopicStateInfo>(
                    existTopicString,
                    ExistTopicStateInfo::class.java
                )
        }

        //当前状态码为0 表示当前状态没有标记是否做过   2 错误    3正确
        if (classifyList[currentPosition].questionresults == 0) {
            // With no saved state, no counter changes, but the labels are still rewritten from the
            // re-read values.
            if (existtopicstate != null) {
                //若存储的标记码为2    说明该题目曾选中错误答案,wrongnumber加一
                if (existtopicstate.questionresults == 2) {
                    wrongCount++
                    mmkv?.putInt(
                        "exam_pre_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course,
                        wrongCount
                    )
                } else {
                    // Any saved code other than 2 counts as right here.
                    trueCount++
                    mmkv?.putInt(
                        "exam_pre_mmkv_bankexercises_truenumberadd" + carType + "_" + course,
                        trueCount
                    )
                }
            }
            binding.textWrong.text = wrongCount.toString()
            binding.textTrue.text = trueCount.toString()
        } else {
            //若缓存状态码   与控件ID  状态吗不同     需要对truenumber和wrongnumber变量进行更改
            if (existtopicstate!!.questionresults != classifyList[currentPosition].questionresults) {
                //若存储的标记码为2    说明本次选中错误答案  truenumber减一wrongnumber加一
                if (existtopicstate.questionresults == 2) {
                    // Worked case: the grid holds 3 and the saved state holds 2, so trueCount goes
                    // 5 to 4 and wrongCount goes 2 to 3, and both are saved.
                    trueCount--
                    mmkv?.putInt(
                        "exam_pre_mmkv_bankexercises_truenumberadd" + carType + "_" + course,
                        trueCount
                    )
                    wrongCount++
                    mmkv?.putInt(
                        "exam_pre_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course,
                        wrongCount
                    )
                } else {
                    // The reverse change: a previous wrong answer now counts as right, so one
                    // count moves from wrong to right.
                    trueCount++
                    mmkv?.putInt(
                        "exam_pre_mmkv_bankexercises_truenumberadd" + carType + "_" + course,
                        trueCount
                    )
                    wrongCount--
                    mmkv?.putInt(
                        "exam_pre_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course,
                        wrongCount
                    )
                }
                binding.textWrong.text = wrongCount.toString()
                binding.textTrue.text = trueCount.toString()
            }
        }
        Logger.log("正确率的值     wrongnumber   " + wrongCount + "         truenumber    " + trueCount + "        classifytypeinfoList" + classifyList[currentPosition].questionresults + "    existtopicstate" + existtopicstate!!.questionresults)
    }

    /**
     * Copies the latest saved answer state onto the current grid cell and redraws it. With
     * auto-next on and a code of 3, it advances one question after 500 ms. On the last question it
     * clamps the index and does not scroll.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicStateEvent(event: DataHolders.TopicStateEvent) {
        val existTopicString = mmkv?.getString(
            "exam_pre_existtopicstate" + carType + "_" + course, ""
        )

        if (existTopicString != null) {
            val existtopicstate =
                JsonUtil.fromJson<ExistTopicStateInfo>(
                    existTopicString,
                    ExistTopicStateInfo::class.java
                )
            //把选中的状态码赋给数据集
            classifyList[currentPosition].questionresults = existtopicstate.questionresults
            Logger.log("题目状态" + currentPosition + "     " + classifyList[currentPosition].questionresults)
            gridAdapter!!.refreshItem(currentPosition)
            if (tikuSettings!!.isNextquestion && existtopicstate.questionresults == 3) {
                // currentPosition is raised now while previousPosition is left unchanged, so the
                // later onPageSelected sees a forward move and looks one slot ahead.
                currentPosition++
                if (currentPosition >= totalCount) {
                    currentPosition = totalCount - 1
                    return
                }
                val scrollRunnable = Runnable { this.scrollToCurrent() }
                handler.postDelayed(scrollRunnable, 500)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordAdded(addrecords: DataHolders.RecordInfoHolder) {
        // The record is queued for the next onPause upload.
        recordsToSave.add(addrecords.record)
    }

    override fun initLoadData() {
    }

    //只看错题点击事件
    private fun onModeToggleClick(view: View) {
        // Both branches flip the mode, update the icon and text colour, tell the pages through
        // BooleanStateHolder, and rebuild the adapter with the new checked value.
        if (isErrorMode) {
            isErrorMode = false
            binding.imgKandan.setImageResource(R.mipmap.y3)
            binding.textKandan.setTextColor(Color.parseColor("#ffffffff"))
            EventBus.getDefault().post(DataHolders.BooleanStateHolder(isErrorMode))
            // The adapter is rebuilt instead of being flagged, so every page is created again with
            // the new errorMode. The callback is taken off and registered again on each toggle.
            pagerAdapter = null
            pagerAdapter = ExamPrePagerAdapter(this@ExamPreDetailsActivity, backTextList)
            pagerAdapter!!.checked = isErrorMode
            pagerAdapter!!.settingInfo = tikuSettings
            binding.viewPager.adapter = pagerAdapter
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
            pagerAdapter!!.notifyDataSetChanged()
            // Returns the newly attached adapter to the question being read without animation.
            binding.viewPager.setCurrentItem(currentPosition, false)
        } else {
            isErrorMode = true
            binding.imgKandan.setImageResource(R.mipmap.e0)
            binding.textKandan.setTextColor(Color.parseColor("#25EC17"))

            EventBus.getDefault().post(DataHolders.BooleanStateHolder(isErrorMode))
            pagerAdapter = null
            pagerAdapter = ExamPrePagerAdapter(this@ExamPreDetailsActivity, backTextList)
            pagerAdapter!!.checked = isErrorMode
            pagerAdapter!!.settingInfo = tikuSettings
            binding.viewPager.adapter = pagerAdapter
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
            pagerAdapter!!.notifyDataSetChanged()
            binding.viewPager.setCurrentItem(currentPosition, false)
        }
    }

    //上一题按钮点击事件
    private fun onPrevClick(v: View) {
        // The first question has no previous one, so the tap is ignored.
        if (currentPosition <= 0) {
            return
        }
        currentPosition--
        if (classifyList.size != 0 && !classifyList[currentPosition].isSelected) {
            classifyList[currentPosition].isSelected = true
            gridAdapter!!.refreshItem(currentPosition)
            classifyList[previousPosition].isSelected = false
            gridAdapter!!.refreshItem(previousPosition)
            previousPosition = currentPosition
        }
        // A smooth scroll; onPageSelected then saves the index and updates the counter.
        binding.viewPager.setCurrentItem(currentPosition)
    }

    //下一题按钮点击事件
    private fun onNextClick(v: View) {
        // The last valid index is totalCount - 1, so a tap there is ignored.
        if (currentPosition >= totalCount - 1) {
            return
        }
        Logger.log("下标  " + currentPosition + "       " + totalCount)
        currentPosition++
        if (classifyList.size != 0 && !classifyList[currentPosition].isSelected) {
            classifyList[currentPosition].isSelected = true
            gridAdapter!!.refreshItem(currentPosition)
            classifyList[previousPosition].isSelected = false
            gridAdapter!!.refreshItem(previousPosition)
            previousPosition = currentPosition
        }
        binding.viewPager.setCurrentItem(currentPosition)
    }

    //上一题下一题中间按钮点击事件
    private fun onSheetToggleClick(view: View) {
        // The sheet button, bottomSheetView and viewTop share this toggle: an expanded sheet
        // collapses and any other state expands, with both overlays following.
        if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            binding.viewBottom.visibility = View.VISIBLE
            binding.viewTop.visibility = View.VISIBLE
        } else {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.viewBottom.visibility = View.GONE
            binding.viewTop.visibility = View.GONE
        }
    }

    //打开抽屉底部下拉点击事件
    private fun onSheetExpandClick(view: View) {
        if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            binding.viewBottom.visibility = View.VISIBLE
            binding.viewTop.visibility = View.VISIBLE
        } else {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.viewBottom.visibility = View.GONE
            binding.viewTop.visibility = View.GONE
        }
    }

    //打开抽屉底部下拉点击事件
    private fun onSheetOpenClick(view: View) {
        if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            binding.viewBottom.visibility = View.VISIBLE
            binding.viewTop.visibility = View.VISIBLE
        } else {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.viewBottom.visibility = View.GONE
            binding.viewTop.visibility = View.GONE
        }
    }

    /**
     * Gson reads the generic list type from this subclass for existTopicStates.
     */
    class ExistTopicStateTypeToken : TypeToken<ArrayList<ExistTopicStateInfo?>?>()

    /**
     * Runs when the clear dialog is confirmed. It resets the index, saved states, counters, grid
     * cells and placeholders for this carType and course, reloads page 1, toggles the sheet and
     * posts LearnClearProgressEvent.
     */
    class ClearProgressListener(private val activity: ExamPreDetailsActivity) :
        ClearDialogCallback {
        override fun onConfirm() {
            activity.currentPosition = 0
            activity.previousPosition = activity.currentPosition

            activity.mmkv?.putInt(
                "exam_pre_mmkv_bankexercises_index" + activity.carType + "_" + activity.course,
                0
            )
            activity.binding.textTimuNumber.text = "1/" + activity.totalCount

            // The emptied list is written back under the "_list" key, so the next initView
            // restores no answer states.
            activity.existTopicStates.clear()
            if (activity.mmkv != null) {
                activity.mmkv!!.encode(
                    "exam_pre_existtopicstate_list" + activity.carType + "_" + activity.course,
                    JsonUtil.toJson(activity.existTopicStates)
                )
            }

            activity.trueCount = 0
            activity.mmkv!!.putInt(
                "exam_pre_mmkv_bankexercises_truenumberadd" + activity.carType + "_" + activity.course,
                0
            )
            activity.wrongCount = 0
            activity.mmkv!!.putInt(
                "exam_pre_mmkv_bankexercises_wrongnumberadd" + activity.carType + "_" + activity.course,
                0
            )
            activity.binding.textTrue.text = activity.trueCount.toString()
            activity.binding.textWrong.text = activity.wrongCount.toString()

            // Every cell loses its highlight and its answer code and is redrawn; cell 0 is then
            // selected again.
            for (i in 0..<activity.classifyList.size) {
                activity.classifyList[i].isSelected = false
                activity.classifyList[i].questionresults = 0
                activity.gridAdapter!!.refreshItem(i)
            }
            // Cell 0 is indexed directly, so this needs a loaded, non-empty classifyList.
            activity.classifyList[activity.currentPosition].isSelected = true
            activity.gridAdapter!!.refreshItem(activity.currentPosition)
            activity.binding.recyclerView.scrollToPosition(activity.currentPosition)

            activity.pagerAdapter = null
            activity.backTextList.clear()
            // The slots are rebuilt as totalCount fresh placeholders, so every page reloads lazily
            // afterwards.
            if (activity.totalCount > 0) {
                for (i in 0..<activity.totalCount) {
                    activity.backTextList.add(i, BackTextInfo())
                }
            }
            // Marks page 1 as requested, so loadPageForPosition skips positions 0 to 29 while this
            // fetch is in flight.
            activity.pageNumber = 1
            activity.pageNumber?.let {
                activity.viewModel.queryPagedConditionInfo(
                    it,
                    activity.carType,
                    activity.course,
                    activity.category,
                    activity.cityCode
                ) { applyRefreshedRecords(it) }
            }

            if (activity.bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                activity.bottomSheetBehavior!!.state =
                    BottomSheetBehavior.STATE_EXPANDED
                activity.binding.viewBottom.visibility = View.VISIBLE
                activity.binding.viewTop.visibility = View.VISIBLE
            } else {
                activity.bottomSheetBehavior!!.state =
                    BottomSheetBehavior.STATE_COLLAPSED
                activity.binding.viewBottom.visibility = View.GONE
                activity.binding.viewTop.visibility = View.GONE
            }
            EventBus.getDefault().post(DataHolders.LearnClearProgressEvent())
        }

        /**
         * Fills slots from 0 with page 1's records, then attaches a new adapter with the current
         * mode and settings and registers the page callback once.
         */
        private fun applyRefreshedRecords(info: ByClassifyTypeInfo) {
            var i = 0
            val iLength = info.records.size
            while (i < iLength) {
                activity.backTextList[i] = info.records[i]
                i++
            }
            activity.pagerAdapter = ExamPrePagerAdapter(activity, activity.backTextList)
            activity.pagerAdapter!!.checked = activity.isErrorMode
            activity.pagerAdapter!!.settingInfo = activity.tikuSettings
            activity.binding.viewPager.adapter = activity.pagerAdapter
            activity.binding.viewPager.unregisterOnPageChangeCallback(activity.pageChangeCallback)
            activity.binding.viewPager.registerOnPageChangeCallback(activity.pageChangeCallback)
            activity.pagerAdapter!!.notifyDataSetChanged()
        }

        override fun onCancel() {
        }

        override fun onShow() {
        }

        override fun onDismiss() {
        }
    }

    /**
     * Each handler changes tikuSettings, saves it as JSON under "tikusettinginfo" when mmkv
     * exists, and posts TikuSettingHolder so pages can react. The theme handlers also repaint this
     * screen and refresh the pager.
     */
    class TikuSettingsListener(private val activity: ExamPreDetailsActivity) :
        SettingsCallback {
        override fun onNextQuestion() {
            //答对后自动下一题
            activity.tikuSettings!!.isNextquestion = !activity.tikuSettings!!.isNextquestion
            if (activity.mmkv != null) {
                activity.mmkv!!.putString(
                    "tikusettinginfo",
                    JsonUtil.toJson(activity.tikuSettings!!)
                )
            }
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettings))
        }

        override fun onFontSize1() {
            //小字体
            activity.tikuSettings!!.fontsize = 1
            if (activity.mmkv != null) {
                activity.mmkv!!.putString(
                    "tikusettinginfo",
                    JsonUtil.toJson(activity.tikuSettings!!)
                )
            }
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettings))
        }

        override fun onFontSize2() {
            //中字体
            activity.tikuSettings!!.fontsize = 2
            if (activity.mmkv != null) {
                activity.mmkv!!.putString(
                    "tikusettinginfo",
                    JsonUtil.toJson(activity.tikuSettings!!)
                )
            }
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettings))
        }

        override fun onFontSize3() {
            //大字体
            activity.tikuSettings!!.fontsize = 3
            if (activity.mmkv != null) {
                activity.mmkv!!.putString(
                    "tikusettinginfo",
                    JsonUtil.toJson(activity.tikuSettings!!)
                )
            }
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettings))
        }

        override fun onFontSize4() {
            //超大字体
            activity.tikuSettings!!.fontsize = 4
            if (activity.mmkv != null) {
                activity.mmkv!!.putString(
                    "tikusettinginfo",
                    JsonUtil.toJson(activity.tikuSettings!!)
                )
            }
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettings))
        }

        /**
         * Repaints with initView's theme 1 colours and icons, then gives the current adapter the
         * new settings and redraws every page.
         */
        override fun onTheme1() {
            //浅色模式
            activity.tikuSettings!!.themetype = 1
            if (activity.mmkv != null) {
                activity.mmkv!!.putString(
                    "tikusettinginfo",
                    JsonUtil.toJson(activity.tikuSettings!!)
                )
            }
            activity.binding.llyByclassifytype.setBackgroundColor(Color.WHITE)
            activity.binding.lly.setBackgroundColor(Color.WHITE)
            activity.binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
            activity.binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
            activity.binding.viewPager.setBackgroundColor(Color.WHITE)
            activity.binding.viewBottomLayoutBar.visibility = View.VISIBLE
            var drawable = activity.resources.getDrawable(R.mipmap.F2)
            activity.binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                null, drawable, null, null
            )
            drawable = activity.resources.getDrawable(R.mipmap.P3)
            activity.binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                null, drawable, null, null
            )
            drawable = activity.resources.getDrawable(R.mipmap.g3)
            activity.binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                null, drawable, null, null
            )
            // The adapter must already exist, because its fields are set directly here.
            activity.pagerAdapter!!.checked = activity.isErrorMode
            activity.pagerAdapter!!.settingInfo = activity.tikuSettings
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettings))
            activity.pagerAdapter!!.notifyDataSetChanged()
        }

        override fun onEject() {
            //点击选项是否弹出答案
            activity.tikuSettings!!.isEject = !activity.tikuSettings!!.isEject
            if (activity.mmkv != null) {
                activity.mmkv!!.putString(
                    "tikusettinginfo",
                    JsonUtil.toJson(activity.tikuSettings!!)
                )
            }
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettings))
        }

        /**
         * Repaints using the same values as initView's theme 2 branch, hides the bottom layout
         * bar, then refreshes the pager with the new settings.
         */
        override fun onTheme2() {
            //护眼模式
            activity.tikuSettings!!.themetype = 2
            if (activity.mmkv != null) {
                activity.mmkv!!.putString(
                    "tikusettinginfo",
                    JsonUtil.toJson(activity.tikuSettings!!)
                )
            }
            activity.binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
            activity.binding.lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
            activity.binding.toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
            activity.binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
            activity.binding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
            activity.binding.viewBottomLayoutBar.visibility = View.GONE
            var drawable = activity.resources.getDrawable(R.mipmap.G2)
            activity.binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                null, drawable, null, null
            )
            drawable = activity.resources.getDrawable(R.mipmap.Q3)
            activity.binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                null, drawable, null, null
            )
            drawable = activity.resources.getDrawable(R.mipmap.h3)
            activity.binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                null, drawable, null, null
            )
            activity.pagerAdapter!!.checked = activity.isErrorMode
            activity.pagerAdapter!!.settingInfo = activity.tikuSettings
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettings))
            activity.pagerAdapter!!.notifyDataSetChanged()
        }

        override fun onPlay() {
            //是否自动播放语音
            activity.tikuSettings!!.isPlay = !activity.tikuSettings!!.isPlay
            if (activity.mmkv != null) {
                activity.mmkv!!.putString(
                    "tikusettinginfo",
                    JsonUtil.toJson(activity.tikuSettings!!)
                )
            }
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettings))
        }

        /**
         * Repaints using the same values as initView's theme 3 branch, then refreshes the pager
         * with the new settings.
         */
        override fun onTheme3() {
            //夜间模式
            activity.tikuSettings!!.themetype = 3
            if (activity.mmkv != null) {
                activity.mmkv!!.putString(
                    "tikusettinginfo",
                    JsonUtil.toJson(activity.tikuSettings!!)
                )
            }
            activity.binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.lly.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
            activity.binding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
            activity.binding.viewBottomLayoutBar.visibility = View.GONE
            var drawable = activity.resources.getDrawable(R.mipmap.G2)
            activity.binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                null, drawable, null, null
            )
            drawable = activity.resources.getDrawable(R.mipmap.Q3)
            activity.binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                null, drawable, null, null
            )
            drawable = activity.resources.getDrawable(R.mipmap.h3)
            activity.binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                null, drawable, null, null
            )
            activity.pagerAdapter!!.checked = activity.isErrorMode
            activity.pagerAdapter!!.settingInfo = activity.tikuSettings
            EventBus.getDefault().post(DataHolders.TikuSettingHolder(activity.tikuSettings))
            activity.pagerAdapter!!.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Stores the question count under "Numberall", which initView reads as totalCount. A count
         * of 0 builds no placeholders.
         */
        fun start(context: Context, numbermail: Int) {
            val intent =
                Intent(context, ExamPreDetailsActivity::class.java)
            intent.putExtra("Numberall", numbermail)
            context.startActivity(intent)
        }
    }
}
