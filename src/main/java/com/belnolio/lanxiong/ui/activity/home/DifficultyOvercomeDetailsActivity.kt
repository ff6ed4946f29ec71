/*
 * Runs a paged quiz screen for the "difficulty_overcome" question set, one question per ViewPager2
 * page, with a bottom-sheet catalogue grid that tracks the selected question and each answer
 * result. initView reads saved progress, settings and counters from MMKV, fills mDatas with empty
 * placeholders, then fetches the catalogue and after it the 30-question page that holds the saved
 * index. Paging, catalogue taps and the previous/next buttons all move currentPosition and
 * lastPosition, and onPageSelected fetches missing pages on demand. EventBus handlers take answer
 * results from the question pages, update the catalogue and the true/wrong counters, and queue
 * records that onPause uploads. MMKV keys are suffixed with carID and course, so each car type and
 * course keeps separate progress.
 */
package com.belnolio.lanxiong.ui.activity.home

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
import callback.ClearDialogCallback
import callback.SettingsCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.ByClassifyTypeDetailsAdapter
import com.belnolio.lanxiong.adapter.DifficultyOvercomePagerAdapter
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityQuestionBankExerciseBinding
import com.belnolio.lanxiong.dialog.KnackDialog
import com.belnolio.lanxiong.dialog.LearnClearDialog
import com.belnolio.lanxiong.dialog.TikuSettingDialong
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.ClassifytypeInfo
import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import api.AppHelper
import api.DataHolders.RecordInfoHolder
import api.DataHolders.BooleanStateHolder
import api.DataHolders.BackTextPositionHolder
import api.DataHolders.FragmentFlushedEvent
import api.DataHolders.DifficultyOvercomeDestroyEvent
import api.DataHolders.AnswerResultEvent
import api.DataHolders.TopicStateEvent
import api.DataHolders.TikuSettingHolder
import api.DataHolders.UpMainActivityEvent
import api.JsonUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import listener.SingleClickListener
import com.google.gson.reflect.TypeToken
import uiutil.Logger
import uiutil.StatusBarUtils

class DifficultyOvercomeDetailsActivity :
    NovelBaseActivity<HomeViewModel<DifficultyOvercomeDetailsActivity>, ActivityQuestionBankExerciseBinding>(R.layout.activity_question_bank_exercise) {
    /**
     * Running totals of correct and wrong answers, loaded from and written back to the per-car,
     * per-course MMKV counter keys, and shown in textTrue and textWrong.
     */
    var trueNumber: Int = 0
    var wrongNumber: Int = 0
    var knackDialog: KnackDialog? = null
    var isFrozen: Boolean = false
    var isanswerModeChecked: Boolean = false
    var settings: TikuSettingInfo? = null
    /**
     * Main-thread handler used to delay the auto-advance to the next question by 500 ms in
     * existTopicStateEvent.
     */
    val handler = Handler()
    var pendingRunnable: Runnable? = null
        private set
    var sheetBa: BottomSheetBehavior<View>? = null
    /**
     * Index of the question on screen, from 0 to total - 1, except after clamping with total 0,
     * when it is -1. It is shared by the pager, the catalogue, the answer handlers and the knack
     * dialog.
     */
    var currentPosition = 0
    /**
     * Catalogue index that currently carries isSelected, so the next selection change knows which
     * entry to clear.
     */
    var lastPosition = 0
    var total = 0
    var classifyTypeDetailsAdapter: ByClassifyTypeDetailsAdapter? = null
    /**
     * Page number of the most recent page query, counted from 1, with 30 questions per page.
     * loadPage compares against it so it does not request the same page twice in a row.
     */
    var currentPage: Int? = null
    var pagerAdapter: DifficultyOvercomePagerAdapter? = null
    /**
     * carID and course come from MMKV in initView and are appended to every progress key.
     * moduleType and cityCode go only to the view-model queries.
     */
    var carID = 1
    var course = 1
    var moduleType = "difficulty_overcome"
    var cityCode = "0"
    /**
     * One entry per question, pre-sized to total with empty BackTextInfo placeholders. Pages
     * overwrite the slots for their index range as each response arrives. The pager adapter is
     * built on this same list, so the slots must be replaced in place and the list must never be
     * swapped for another.
     */
    var mDatas: MutableList<BackTextInfo> = mutableListOf()
    /**
     * Catalogue entries, filled once by queryClassifyTypesByCondition. It is indexed by question
     * position, the same as mDatas.
     */
    var classifyTypes: ArrayList<ClassifytypeInfo> = arrayListOf()
    /**
     * Saved answer results from a previous visit. In initView they are merged into the catalogue
     * by questionId.
     */
    var existTopicStates: ArrayList<ExistTopicStateInfo> = arrayListOf()
    /**
     * Answer records collected from RecordInfoHolder events since the last successful upload in
     * onPause.
     */
    var pendingRecords: ArrayList<RecordInfo> = arrayListOf()
    override fun initView() {
        // Question count passed in by start(). It sizes the placeholder list and the position
        // bounds, and gives the "n/total" label.
        total = intent.getIntExtra("Numberall", 0)

        // 设置背景颜色
        val tikuSettingStr = getMMKV()!!.getString("tikusettinginfo", "")
        // An empty stored string gives default settings. Otherwise the JSON written by
        // SettingsCallbackImpl under the same key is parsed.
        settings = (
                if(tikuSettingStr == ""){
                    TikuSettingInfo()
                }else{
                    Gson().fromJson(tikuSettingStr, TikuSettingInfo::class.java)
                }
                )
        // Only theme types 1, 2 and 3 are styled here. Any other value leaves the layout colours
        // and icons as they are, and SettingsCallbackImpl repeats these same three blocks when the
        // theme changes.
        when (settings!!.themetype) {
            // 调整背景颜色
            1 -> {
                binding.llyBixueti.setBackgroundColor(Color.WHITE)
                binding.llyByclassifytype.setBackgroundColor(Color.WHITE)
                binding.textBixueti.setBackgroundColor(
                    Color.parseColor(
                        "#1578FF"
                    )
                )
                binding.viewMain.setBackgroundColor(
                    Color.parseColor(
                        "#1578FF"
                    )
                )
                binding.viewPager.setBackgroundColor(Color.WHITE)
                binding.viewBottomLayoutBar.visibility = View.VISIBLE
                val drawable1 = resources.getDrawable(R.mipmap.ic_shangyiti)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)
                val drawable2 = resources.getDrawable(R.mipmap.ic_xiayiti)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)
                val drawable3 = resources.getDrawable(R.mipmap.ic_timu)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    drawable3,
                    null,
                    null
                )

            }
            2 -> {
                binding.llyBixueti.setBackgroundColor(
                    Color.parseColor(
                        "#B0BFC6"
                    )
                )
                binding.llyByclassifytype.setBackgroundColor(
                    Color.parseColor(
                        "#B0BFC6"
                    )
                )
                binding.textBixueti.setBackgroundColor(
                    Color.parseColor(
                        "#607D8B"
                    )
                )
                binding.viewMain.setBackgroundColor(
                    Color.parseColor(
                        "#607D8B"
                    )
                )
                binding.viewPager.setBackgroundColor(
                    Color.parseColor(
                        "#CFD8DD"
                    )
                )
                binding.viewBottomLayoutBar.visibility = View.GONE

                val drawable4 = resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null)
                val drawable5 = resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable5, null, null)
                val drawable6 = resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    drawable6,
                    null,
                    null
                )

            }
            3 -> {
                binding.llyBixueti.setBackgroundColor(
                    Color.parseColor(
                        "#1A1819"
                    )
                )
                binding.llyByclassifytype.setBackgroundColor(
                    Color.parseColor(
                        "#1A1819"
                    )
                )
                binding.textBixueti.setBackgroundColor(
                    Color.parseColor(
                        "#1A1819"
                    )
                )
                binding.viewMain.setBackgroundColor(
                    Color.parseColor(
                        "#1A1819"
                    )
                )
                binding.viewPager.setBackgroundColor(
                    Color.parseColor(
                        "#434343"
                    )
                )
                binding.viewBottomLayoutBar.visibility = View.GONE

                val dra4 = resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, dra4, null, null)
                val dra5 = resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, dra5, null, null)
                val dra6 = resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    dra6,
                    null,
                    null
                )
            }
        }
        binding.lly.visibility = View.GONE

        carID = getMMKV()?.getInt("carType",1)!!
        course = getMMKV()?.getInt("course", 1)!!
        cityCode = getMMKV()?.getString("cityCode", "0")!!
        // The status bar height is applied as the height of viewMain, so that view takes up the
        // space behind the status bar.
        val height = getStatusBarHeight(activity)
        Log.e("高度","$height")
        binding.viewMain.layoutParams.height = height
        // 退出页面
        binding.itemTopBack.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
            }
        })

        // 读取的进度超过题目总数时取最后一题
        currentPosition = getMMKV()!!.getInt("difficulty_overcome_mmkv_bankexercises_index${carID}_${course}",0)
        val questionTotal = total
        if (currentPosition >= questionTotal) {
            // Clamps a saved index that runs past the current total, e.g. saved 120 with total 100
            // gives 99. When total is 0 this gives -1, and the later catalogue lookup skips
            // marking any item.
            currentPosition = questionTotal - 1
        }
        // 设置当前的页数
        currentPage = currentPosition / 30 + 1
        // 从本地存储中读取退出做题页面后的 exist_topicstate 列表
        var questionSaveString:String?
        questionSaveString = getMMKV()!!.decodeString("difficulty_overcome_existtopicstate_list${carID}_${course}", "")
        val gson = Gson()
        // If parsing ends in a NullPointerException, the exception is swallowed and
        // existTopicStates keeps its empty initial list.
        try {
            val existtopicstateListType = object:TypeToken<ArrayList<ExistTopicStateInfo>>(){}.type
            existTopicStates = gson.fromJson(questionSaveString, existtopicstateListType)
        }catch (npe:NullPointerException){

        }
        trueNumber = getMMKV()!!.getInt("difficulty_overcome_mmkv_bankexercises_truenumberadd${carID}_${course}",0)
        wrongNumber = getMMKV()!!.getInt("difficulty_overcome_mmkv_bankexercises_wrongnumberadd${carID}_${course}",0)
        binding.textTrue.text = trueNumber.toString()
        binding.textWrong.text =wrongNumber.toString()
        // 预先填充空题目占位
        if(total > 0){
            // One placeholder is added per question so any index up to total - 1 can be assigned
            // before its page arrives. For example, total 100 gives slots 0..99.
            for(item in 0..total - 1){
                mDatas.add(item, BackTextInfo())
            }
        }
        // 设置下滑线
        binding.learnClearProgress.paintFlags =binding.learnClearProgress.paintFlags or (Paint.UNDERLINE_TEXT_FLAG)
        // 目录列表
        classifyTypeDetailsAdapter = ByClassifyTypeDetailsAdapter(classifyTypes)
        // The catalogue grid shows six questions per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 6)
        binding.recyclerView.adapter = classifyTypeDetailsAdapter
        // 题目列表
        pagerAdapter = DifficultyOvercomePagerAdapter(this, mDatas)
        pagerAdapter!!.checked = isanswerModeChecked
        pagerAdapter!!.settingInfo = settings
        binding.viewPager.adapter = pagerAdapter

        // ViewPager2's first child is its internal RecyclerView. Removing its item animator keeps
        // notifyItemChanged from playing a change animation when a page's questions arrive.
        val recyclerView1 = binding.viewPager.getChildAt(0) as RecyclerView
        recyclerView1.itemAnimator = null

        binding.textTimuNumber.text = "${currentPosition + 1}/$total"

        // The catalogue is loaded first. The question page is requested only inside this callback,
        // so catalogue selection and the pager start from the same currentPosition.
        viewModel.queryClassifyTypesByCondition(carID, course, moduleType, cityCode){ activity, baseListInfo ->

            for(i in 0..existTopicStates.size - 1){
                // Nested scan: each saved state is matched by questionId against every catalogue
                // item and copied to the first match. With s saved states and n items this costs
                // up to s × n comparisons.
                if (baseListInfo.items.size > 0) {
                    for (indexexist in 0..baseListInfo.items.size - 1) {
                        // 题目ID相同时同步保存的作答结果
                        if(existTopicStates[i].questionId == baseListInfo.items[indexexist].questionId){
                            baseListInfo.items[indexexist].questionresults = existTopicStates[i].questionresults
                            break
                        }
                        Logger.log("保存的题目ID${existTopicStates[i]}     ${baseListInfo.items.size}")
                    }
                }
            }

            // classifyTypes is the adapter's backing list, so it is appended to in place and then
            // notified.
            classifyTypes.addAll(baseListInfo.items)
            classifyTypeDetailsAdapter!!.notifyDataSetChanged()
            lastPosition = currentPosition
            // The saved position is marked only when the catalogue holds it, so an empty result
            // or a clamped index of -1 leaves the catalogue unmarked.
            if (currentPosition in classifyTypes.indices) {
                classifyTypes[currentPosition].isSelected = true
                classifyTypeDetailsAdapter!!.refreshItem(currentPosition)
            }

            // The first page fetched is the one that holds the restored index. For example, index
            // 65 gives page 65 / 30 + 1 = 3, which fills slots 60..89.
            currentPage?.let {
                viewModel.queryPagedConditionInfo(
                    it,
                    carID,
                    course,
                    moduleType,
                    cityCode
                ) { byClassifyTypeInfo ->
                    if (byClassifyTypeInfo.pageNum != 1) {
                        Logger.log("题目大小      ${(byClassifyTypeInfo.pageNum - 1) * 30}         ${(byClassifyTypeInfo.pageNum - 1) * 30 + 30}    ${byClassifyTypeInfo.pageNum}")
                        var addNumber = 0
                        // Records fill slots starting at (pageNum - 1) * 30, one per record, up to
                        // 30. A short last page of 10 records fills only the first 10 slots of its
                        // range.
                        for (index in (byClassifyTypeInfo.pageNum - 1) * 30 until (byClassifyTypeInfo.pageNum - 1) * 30 + 30) {
                            if (addNumber <= byClassifyTypeInfo.records.size - 1) {
                                mDatas[index] = byClassifyTypeInfo.records[addNumber]
                                Logger.log("题目大小递增${index}       ${addNumber}")
                                addNumber++
                            }
                        }
                    } else {
                        if (byClassifyTypeInfo.records.size > 0) {
                            for (index in 0..byClassifyTypeInfo.records.size - 1) {
                                mDatas[index] = byClassifyTypeInfo.records[index]
                            }
                        }
                    }
                    // The whole pager is refreshed once, after all the page's slots are written.
                    pagerAdapter!!.notifyDataSetChanged()
                    // 设置答题进度，保存页面
                    binding.viewPager.setCurrentItem(
                        currentPosition,
                        false
                    )
                    // 设置题目滑动监听回调
                    binding.viewPager.unregisterOnPageChangeCallback(pagerChangeCallBack)
                    // The callback is unregistered before it is registered, so this path and the
                    // other registration paths never leave it attached twice.
                    binding.viewPager.registerOnPageChangeCallback(
                        pagerChangeCallBack
                    )
                }
            }
        }
    }

    /**
     * Shared page-change callback. It keeps the catalogue selection in step with the pager,
     * prefetches missing pages, and saves the index to MMKV on every selection.
     */
    val pagerChangeCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            // 目录列表刷新
            if (classifyTypes.size != 0) {
                // The catalogue is touched only when the new entry is not yet selected. Callers
                // that already marked it, such as the previous/next buttons and catalogue taps,
                // therefore skip the double update.
                if (!classifyTypes[position].isSelected) {
                    classifyTypes[position].isSelected = true
                    classifyTypeDetailsAdapter!!.refreshItem(position)
                    classifyTypes[lastPosition].isSelected = false
                    classifyTypeDetailsAdapter!!.refreshItem(lastPosition)
                }
            }
            // 方向判断：向后翻为下一道题，否则为上一道题
            if (lastPosition <= position && lastPosition != position) {
                Logger.log("下一道题目   ${position}    ${mDatas[position].questionId}"
                )
                // On a forward move, the page holding the following question is requested while
                // the user reads this one. A questionId of 0L is treated as a slot that no page
                // has filled yet. The last question has no following slot to check.
                if (position != total - 1) {
                    if (mDatas[position + 1].questionId == 0L) {
                        loadPage(position + 1)
                    }
                }
            } else {
                Logger.log("上一道题目   ${position}    ${mDatas[position].questionId}"
                )
                // On a backward move, or when lastPosition already equals position, only the
                // question now shown is checked and loaded.
                if (mDatas[position].questionId == 0L) {
                    loadPage(position)
                }
            }
            lastPosition = position
            if (pendingRunnable != null) {
                handler.removeCallbacks(pendingRunnable!!)
            }
            Logger.log("题目position   ${position}   ")
            Logger.log("当前页数index  ${currentPosition}")
            // 保存当前作答进度
            getMMKV()?.putInt("difficulty_overcome_mmkv_bankexercises_index${carID}_${course}", position)
            // The saved index is 0-based, while the label is 1-based. For example, position 0 of
            // 100 shows "1/100".
            binding.textTimuNumber.text = "${position + 1}/${total}"
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Posted on every scroll frame, not only once per page change.
            EventBus.getDefault().post(FragmentFlushedEvent())

        }
    }

    /**
     * Takes a question index, not a page number, and converts it to a 30-question page. For
     * example, index 30 gives page 2 and index 29 gives page 1.
     */
    fun loadPage(page: Int) {
        val nextPage = page / 30 + 1
        // The request is skipped when the page equals currentPage. Only the most recent page is
        // remembered, so going back to an earlier page fetches it again.
        if (currentPage == null || nextPage != currentPage) {
            currentPage = nextPage
            currentPage?.let {
                viewModel.queryPagedConditionInfo(
                    it,
                    carID,
                    course,
                    moduleType,
                    cityCode
                ) { byClassifyTypeInfo ->
                    Logger.log("题目position大小addNumber   总${byClassifyTypeInfo.total}         当前${(byClassifyTypeInfo.pageNum - 1) * 30}           下${(byClassifyTypeInfo.pageNum - 1) * 30 + 30} 当前页码  ${byClassifyTypeInfo.pageNum}")
                    // 题目显示，并且放到POSITION的位置
                    var addNumber = 0
                    // Same offset fill as initView, but each slot is notified on its own as it is
                    // written, so the page shown updates without rebinding the whole pager.
                    for (index in (byClassifyTypeInfo.pageNum - 1) * 30 until (byClassifyTypeInfo.pageNum - 1) * 30 + 30) {
                        if (addNumber <= byClassifyTypeInfo.records.size - 1) {
                            mDatas[index] = byClassifyTypeInfo.records[addNumber]
                            Logger.log("题目大小递增${index}       ${addNumber}")
                            addNumber++
                            pagerAdapter!!.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    override fun bindListeners() {
        // Answer-mode toggling rebuilds the pager adapter. See onAnswerModeClick.
        binding.llyKandan.setOnClickListener { view -> onAnswerModeClick() }
        binding.llySetting.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if(settings != null) {
                    TikuSettingDialong.createAndShow(activity, settings!!, SettingsCallbackImpl())
                }
            }
        })

        // The bottom sheet holds the catalogue grid. bindListeners dereferences sheetBa and
        // classifyTypeDetailsAdapter with !!, so it must run after initView has created the
        // adapter.
        sheetBa = BottomSheetBehavior.from<View>(findViewById(R.id.bottom_sheet))

        classifyTypeDetailsAdapter!!.setItemClickListener(object : Adapter.ItemClickListener<ClassifytypeInfo> {
            override fun onItemClick(view: View, data: ClassifytypeInfo, position: Int) {
                Logger.log("列表      ${position}")
                // The old entry is cleared only when the tapped entry changes from unselected to
                // selected. lastPosition moves only in that case, so tapping an already-selected
                // entry leaves the marks as they were.
                if (lastPosition != position) {
                    if (!data.isSelected) {
                        data.isSelected = true
                        classifyTypeDetailsAdapter!!.refreshItem(position)
                        classifyTypes[lastPosition].isSelected = false
                        classifyTypeDetailsAdapter!!.refreshItem(lastPosition)
                        lastPosition = position
                    }
                }
                currentPosition = position
                binding.viewPager.setCurrentItem(
                    currentPosition,
                    false
                )
                // A catalogue tap jumps to the question and then flips the sheet, so tapping from
                // the expanded sheet collapses it.
                if (sheetBa!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBa!!.state = BottomSheetBehavior.STATE_EXPANDED
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                } else {
                    sheetBa!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                }

            }

        })
        binding.layoutBottomMic.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                EventBus.getDefault().post(FragmentFlushedEvent())
                // The knack dialog gets the question currently shown. The reference is kept so its
                // audio player can be stopped in onPause and onDestroy.
                knackDialog = KnackDialog.show(activity, settings, mDatas[currentPosition])
            }
        })


        // Both buttons pass this activity explicitly. The handlers read and write the same fields
        // through that argument.
        binding.textPreviousQuestion.setOnClickListener { view -> onPreviousClick(this) }
        binding.textNextQuestion.setOnClickListener { view -> onNextClick(this) }
        binding.llyBixueti.setOnClickListener { view -> clickTheBottomSheet(view) }
        binding.viewBottom.setOnClickListener { view -> clickTheBottomSheet(view) }
        binding.viewTop.setOnClickListener { view -> clickTheBottomSheet(view) }

        // The peek height and the bar height follow the sheet state: 110 dp when collapsed and 250
        // dp otherwise. The side overlays are shown only while the sheet is open.
        sheetBa!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger.log("底部导航抽屉的实现onStateChanged$newState")
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetBa!!.peekHeight = AppHelper().dpToPx(this@DifficultyOvercomeDetailsActivity.activity, 110)
                    binding.bottomLayoutBar.layoutParams.height = AppHelper().dpToPx(this@DifficultyOvercomeDetailsActivity.activity, 110)
                    // 移除左右图标
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                } else {
                    sheetBa!!.peekHeight = AppHelper().dpToPx(this@DifficultyOvercomeDetailsActivity.activity, 250)
                    binding.bottomLayoutBar.layoutParams.height = AppHelper().dpToPx(this@DifficultyOvercomeDetailsActivity.activity, 250)
                    // 显示左右图标
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                    // The catalogue scrolls to the current question each time the sheet leaves the
                    // collapsed state.
                    binding.recyclerView.scrollToPosition(currentPosition)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Logger.log("底部导航抽屉的实现onSlide$slideOffset")
            }
        })

        binding.learnClearProgress.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                LearnClearDialog.show(activity, ProgressResetListener())
            }
        })
    }

    /**
     * 切换答题模式并重建题目列表
     */
    private fun onAnswerModeClick() {
        // The icon and label colour show the mode, and the new value is broadcast to the question
        // pages as a BooleanStateHolder.
        if (isanswerModeChecked) {
            isanswerModeChecked = false
            binding.imgKandan.setImageResource(R.mipmap.ic_answer_mode_off)
            binding.textKandan.setTextColor(Color.parseColor("#ffffffff"))
        } else {
            isanswerModeChecked = true
            binding.imgKandan.setImageResource(R.mipmap.ic_answer_mode_on)
            binding.textKandan.setTextColor(Color.parseColor("#25EC17"))
        }
        EventBus.getDefault().post(BooleanStateHolder(isanswerModeChecked))
        // A new adapter is built so every page rebinds with the new answer mode. The same callback
        // is taken off and registered again on each toggle, so it stays registered once.
        pagerAdapter = null
        pagerAdapter = DifficultyOvercomePagerAdapter(this, mDatas)
        pagerAdapter!!.checked = isanswerModeChecked
        pagerAdapter!!.settingInfo = settings
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.unregisterOnPageChangeCallback(pagerChangeCallBack)
        binding.viewPager.registerOnPageChangeCallback(pagerChangeCallBack)
        pagerAdapter!!.notifyDataSetChanged()
        binding.viewPager.setCurrentItem(currentPosition, false)
    }

    private fun onPreviousClick(activity: DifficultyOvercomeDetailsActivity) {
        // Stops at the first question. For example, with currentPosition 0 nothing happens.
        if (activity.currentPosition <= 0) return
        activity.currentPosition--
        updateClassifySelection()
        // The catalogue is updated before the pager moves, and that sets lastPosition to the new
        // index. When onPageSelected then runs with lastPosition equal to position, it takes its
        // backward branch and loads only the current slot if it is still a placeholder.
        activity.binding.viewPager.setCurrentItem(activity.currentPosition)
    }

    private fun onNextClick(activity: DifficultyOvercomeDetailsActivity) {
        // Stops at the last question. For example, with total 50 the largest index reached is 49.
        if (activity.currentPosition >= activity.total - 1) return
        activity.currentPosition++
        updateClassifySelection()
        activity.binding.viewPager.setCurrentItem(activity.currentPosition)
    }

    /**
     * 只在选中项发生变化时才更新目录
     */
    private fun updateClassifySelection() {
        // Selection moves only when the target is not already marked, and lastPosition then
        // follows the new index.
        if (!classifyTypes[currentPosition].isSelected) {
            classifyTypes[currentPosition].isSelected = true
            classifyTypeDetailsAdapter!!.refreshItem(currentPosition)

            classifyTypes[lastPosition].isSelected = false
            classifyTypeDetailsAdapter!!.refreshItem(lastPosition)

            lastPosition = currentPosition
        }
    }

    private fun clickTheBottomSheet(view: View?) {
        // Toggles the catalogue sheet and its two overlay views together. The catalogue header and
        // both overlays share this handler.
        if (sheetBa!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBa!!.state = BottomSheetBehavior.STATE_EXPANDED
            binding.viewBottom.visibility = View.VISIBLE
            binding.viewTop.visibility = View.VISIBLE
        } else {
            sheetBa!!.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.viewBottom.visibility = View.GONE
            binding.viewTop.visibility = View.GONE
        }
    }

    /**
     * Confirm action of the learn-clear dialog. It wipes the saved progress for this car and
     * course and reloads from page 1.
     */
    private inner class ProgressResetListener : ClearDialogCallback {
        /**
         * 再来一次回调
         */
        override fun onConfirm() {
            // 作答进度重置为0
            currentPosition = 0
            lastPosition = currentPosition
            // The saved index, the saved state list and both counters are written back to their
            // MMKV keys, so a later initView starts fresh too.
            getMMKV()?.putInt("difficulty_overcome_mmkv_bankexercises_index${carID}_${course}", 0)
            binding.textTimuNumber.text = "1/${total}"
            // existTopicStatelist 置空
            existTopicStates.clear()
            getMMKV()?.encode("difficulty_overcome_existtopicstate_list${carID}_${course}", JsonUtil.toJson(existTopicStates))
            trueNumber = 0
            getMMKV()!!.putInt("difficulty_overcome_mmkv_bankexercises_truenumberadd${carID}_${course}", trueNumber)
            wrongNumber = 0
            getMMKV()!!.putInt("difficulty_overcome_mmkv_bankexercises_wrongnumberadd${carID}_${course}", wrongNumber)
            binding.textTrue.text = trueNumber.toString()
            binding.textWrong.text = wrongNumber.toString()
            // 目录列表全部置为未选中、未作答
            if (classifyTypes.size > 0) {
                for (i in 0..classifyTypes.size - 1) {
                    classifyTypes[i].isSelected = false
                    classifyTypes[i].questionresults = 0
                    classifyTypeDetailsAdapter!!.refreshItem(i)
                }
            }
            // After the reset, the first question is marked selected. This indexes entry 0, so it
            // expects a non-empty catalogue.
            classifyTypes[currentPosition].isSelected = true
            classifyTypeDetailsAdapter!!.refreshItem(currentPosition)
            // 目录滚动到当前题目
            binding.recyclerView.scrollToPosition(currentPosition)
            currentPage = 1
            // mDatas is refilled with placeholders, and a new adapter is built only when page 1
            // returns. Until then pagerAdapter is null.
            pagerAdapter = null
            mDatas.clear()
            if(total > 0){
                for(item in 0..total - 1){
                    mDatas.add(item, BackTextInfo())
                }
            }
            currentPage?.let {
                // Page 1 fills slots 0..records.size - 1. The remaining slots stay placeholders
                // until onPageSelected or loadPage requests their pages.
                viewModel.queryPagedConditionInfo(
                    it,
                    carID,
                    course,
                    moduleType,
                    cityCode
                ) { byClassifyTypeInfo ->
                    if (byClassifyTypeInfo.records.size > 0) {
                        for (index in 0..byClassifyTypeInfo.records.size - 1) {
                            mDatas[index] = byClassifyTypeInfo.records[index]
                        }
                    }
                    pagerAdapter = DifficultyOvercomePagerAdapter(this@DifficultyOvercomeDetailsActivity, mDatas)
                    pagerAdapter!!.checked = isanswerModeChecked
                    pagerAdapter!!.settingInfo = settings
                    binding.viewPager.adapter = pagerAdapter
                    // 设置题目滑动监听回调
                    binding.viewPager.unregisterOnPageChangeCallback(pagerChangeCallBack)
                    binding.viewPager.registerOnPageChangeCallback(
                        pagerChangeCallBack
                    )
                    pagerAdapter!!.notifyDataSetChanged()
                }
            }

            // 底部导航栏展开和隐藏
            if (sheetBa!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                // The sheet is toggled in the same way as a header tap.
                sheetBa!!.state = BottomSheetBehavior.STATE_EXPANDED
                binding.viewBottom.visibility = View.VISIBLE
                binding.viewTop.visibility = View.VISIBLE
            } else {
                sheetBa!!.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
            // Tells the main activity that progress changed.
            EventBus.getDefault().post(UpMainActivityEvent())
        }

        override fun onCancel() {

        }

        override fun onDismiss() {

        }

        override fun onClose() {

        }
    }

    /**
     * 题目设置点击监听
     */
    private inner class SettingsCallbackImpl: SettingsCallback {
        /**
         * 下一题点击回调
         */
        override fun onNextQuestion() {
            // Each settings callback changes one field, saves the whole settings object as JSON
            // under the key initView reads, and broadcasts TikuSettingHolder so open question
            // pages can apply it.
            settings!!.isNextquestion = !settings!!.isNextquestion
            getMMKV()?.let { mmkv ->
                mmkv.putString("tikusettinginfo", JsonUtil.toJson(settings!!))
            }
            EventBus.getDefault().post(TikuSettingHolder(settings))
        }

        /**
         * 小号字体点击回调
         */
        override fun onFontSize1() {
            settings!!.fontsize = 1
            getMMKV()?.let { mmkv ->
                mmkv.putString("tikusettinginfo", JsonUtil.toJson(settings!!))
            }
            EventBus.getDefault().post(TikuSettingHolder(settings))
        }

        /**
         * 中号字体点击回调
         */
        override fun onFontSize2() {
            settings!!.fontsize = 2
            getMMKV()?.let { mmkv ->
                mmkv.putString("tikusettinginfo", JsonUtil.toJson(settings!!))
            }
            EventBus.getDefault().post(TikuSettingHolder(settings))
        }

        /**
         * 大号字体点击回调
         */
        override fun onFontSize3() {
            settings!!.fontsize = 3
            getMMKV()?.let { mmkv ->
                mmkv.putString("tikusettinginfo", JsonUtil.toJson(settings!!))
            }
            EventBus.getDefault().post(TikuSettingHolder(settings))
        }

        /**
         * 巨大字体点击回调
         */
        override fun onFontSize4() {
            settings!!.fontsize = 4
            getMMKV()?.let { mmkv ->
                mmkv.putString("tikusettinginfo", JsonUtil.toJson(settings!!))
            }
            EventBus.getDefault().post(TikuSettingHolder(settings))
        }

        /**
         * 翻转弹出答案点击回调
         */
        override fun onEject() {
            settings!!.isEject = ! settings!!.isEject
            getMMKV()?.let { mmkv ->
                mmkv.putString("tikusettinginfo", JsonUtil.toJson(settings!!))
            }
            EventBus.getDefault().post(TikuSettingHolder(settings))
        }

        /**
         * 自动播放点击回调
         */
        override fun onPlay() {
            settings!!.isPlay = ! settings!!.isPlay
            getMMKV()?.let { mmkv ->
                mmkv.putString("tikusettinginfo", JsonUtil.toJson(settings!!))
            }
            EventBus.getDefault().post(TikuSettingHolder(settings))
        }

        /**
         * 使用默认系统主题样式回调
         */
        override fun onTheme1() {
            // Applies the same styling as theme type 1 in initView. It also passes the changed
            // settings to the existing adapter and rebinds every page, which needs pagerAdapter to
            // be non-null.
            settings!!.themetype = 1
            getMMKV()?.let { mmkv ->
                mmkv.putString("tikusettinginfo", JsonUtil.toJson(settings!!))
            }
            // 调整背景颜色
            binding.llyBixueti.setBackgroundColor(Color.WHITE)
            binding.llyByclassifytype.setBackgroundColor(Color.WHITE)
            binding.textBixueti.setBackgroundColor(Color.parseColor("#1578FF"))
            binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
            binding.viewPager.setBackgroundColor(Color.WHITE)
            binding.viewBottomLayoutBar.visibility = View.VISIBLE
            val drawable1 = resources.getDrawable(R.mipmap.ic_shangyiti)
            binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)
            val drawable2 = resources.getDrawable(R.mipmap.ic_xiayiti)
            binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)
            val drawable3 = resources.getDrawable(R.mipmap.ic_timu)
            binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null)
            pagerAdapter!!.checked = isanswerModeChecked
            pagerAdapter!!.settingInfo = settings
            EventBus.getDefault().post(TikuSettingHolder(settings))
            pagerAdapter!!.notifyDataSetChanged()
        }

        /**
         * 使用灰色主题样式回调
         */
        override fun onTheme2() {
            settings!!.themetype = 2
            getMMKV()?.let { mmkv ->
                mmkv.putString("tikusettinginfo", JsonUtil.toJson(settings!!))
            }
            // 调整背景颜色
            binding.llyBixueti.setBackgroundColor(Color.parseColor("#B0BFC6"))
            binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
            binding.textBixueti.setBackgroundColor(Color.parseColor("#607D8B"))
            binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
            binding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
            binding.viewBottomLayoutBar.visibility = View.GONE

            val dra4 = resources.getDrawable(R.mipmap.ic_shangyiti_hy)
            binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, dra4, null, null)
            val dra5 = resources.getDrawable(R.mipmap.ic_xiayiti_hy)
            binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, dra5, null, null)
            val dra6 = resources.getDrawable(R.mipmap.ic_timu_hy)
            binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, dra6, null, null)
            pagerAdapter!!.checked = isanswerModeChecked
            pagerAdapter!!.settingInfo = settings
            EventBus.getDefault().post(TikuSettingHolder(settings))
            pagerAdapter!!.notifyDataSetChanged()
        }

        /**
         * 使用黑色主题样式回调
         */
        override fun onTheme3() {
            settings!!.themetype = 3
            getMMKV()?.let { mmkv ->
                mmkv.putString("tikusettinginfo", JsonUtil.toJson(settings!!))
            }
            // 调整背景颜色
            binding.llyBixueti.setBackgroundColor(Color.parseColor("#1A1819"))
            binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
            binding.textBixueti.setBackgroundColor(Color.parseColor("#1A1819"))
            binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
            binding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
            binding.viewBottomLayoutBar.visibility = View.GONE

            val dra4 = resources.getDrawable(R.mipmap.ic_shangyiti_hy)
            binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, dra4, null, null)
            val dra5 = resources.getDrawable(R.mipmap.ic_xiayiti_hy)
            binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, dra5, null, null)
            val dra6 = resources.getDrawable(R.mipmap.ic_timu_hy)
            binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, dra6, null, null)
            pagerAdapter!!.checked = isanswerModeChecked
            pagerAdapter!!.settingInfo = settings
            EventBus.getDefault().post(TikuSettingHolder(settings))
            pagerAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 答题界面的信息接收 EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doexercisesrecord(doexercisesrecord: BackTextPositionHolder) {
        // A question page sends back its updated item. It replaces the slot at that position, and
        // the whole pager is rebound.
        mDatas[doexercisesrecord.position] = doexercisesrecord.backtextinfo
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * 答题界面的信息接收 EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun existTopicStateEvent(doexercisesrecord: TopicStateEvent) {
        // The latest answer result is read from MMKV rather than from the event. The result is
        // written into the catalogue at currentPosition, so it is treated as the answer to the
        // question on screen.
        val existtopicstateinfostring = getMMKV()?.let { mmkv ->
            mmkv.getString("difficulty_overcome_existtopicstate${carID}_${course}", "")
        }
        // 题目作答后目录状态颜色改变
        val topicState:ExistTopicStateInfo?
        if (existtopicstateinfostring != null) {
            topicState = JsonUtil.fromJson(existtopicstateinfostring, ExistTopicStateInfo::class.java)
            classifyTypes[currentPosition].questionresults = topicState.questionresults
            Logger.log("题目状态${currentPosition}     ${classifyTypes[currentPosition].questionresults}")
            classifyTypeDetailsAdapter!!.refreshItem(currentPosition)

            // 开启自动下一题时跳转到下一道题
            val answerModeSetting = settings!!.isNextquestion
            // With auto-next on and a result of 3, the index is advanced. On the last question it
            // is clamped back and the method returns without moving. For example, total 50 and
            // position 49 give 50, which is reset to 49.
            if (answerModeSetting && topicState.questionresults == 3) {
                currentPosition++
                if (currentPosition >= total) {
                    currentPosition = total - 1
                    return
                }
                // The page moves after 500 ms with smooth scrolling, and onPageSelected then
                // fetches any missing page.
                handler.postDelayed({ binding.viewPager.setCurrentItem(currentPosition,true)},500)
            }
        }
    }

    /**
     * question 正确和错误题目数目信息
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun existTopicStateAdd(doNoAddExistTopicState: AnswerResultEvent) {
        // 获取答题记录
        trueNumber = getMMKV()!!.getInt("difficulty_overcome_mmkv_bankexercises_truenumberadd${carID}_${course}",0)
        // The counters are reloaded from MMKV before they change, so this handler and the reset
        // path work from the same stored totals.
        wrongNumber = getMMKV()!!.getInt("difficulty_overcome_mmkv_bankexercises_wrongnumberadd${carID}_${course}",0)
        val existstate:ExistTopicStateInfo?
        val existtopicstateinfostring = getMMKV()?.getString("difficulty_overcome_existtopicstate${carID}_${course}", "")
        existstate = if (existtopicstateinfostring != null) {
            JsonUtil.fromJson(existtopicstateinfostring, ExistTopicStateInfo::class.java)
        }else {
            null
        }
        // A catalogue result of 0 is treated as unanswered. A new result of 2 adds one wrong, and
        // any other result adds one true.
        if(classifyTypes[currentPosition].questionresults == 0){
            if (existstate != null) {
                if (existstate.questionresults == 2){
                    wrongNumber++
                    getMMKV()?.putInt("difficulty_overcome_mmkv_bankexercises_wrongnumberadd${carID}_${course}", wrongNumber)
                }else {
                    trueNumber++
                    getMMKV()?.putInt(
                        "difficulty_overcome_mmkv_bankexercises_truenumberadd${carID}_${course}",
                        trueNumber
                    )
                }
            }
            binding.textWrong.text = "${wrongNumber}"
            binding.textTrue.text = "${trueNumber}"
        } else {
            // 新的作答结果与目录中记录的结果不同时，调整正确和错误数目
            if(existstate!!.questionresults != classifyTypes[currentPosition].questionresults){
                // For a re-answer, the catalogue value is taken as the previous result. For
                // example, a catalogue value of 1 and a new result of 2 move one count from true
                // to wrong, so 5/3 becomes 4/4. The counts come out right only if this runs before
                // existTopicStateEvent writes the new result into the catalogue.
                if (existstate.questionresults == 2){
                    trueNumber--
                    getMMKV()?.putInt("difficulty_overcome_mmkv_bankexercises_truenumberadd${carID}_${course}", trueNumber)
                    wrongNumber++
                    getMMKV()?.putInt("difficulty_overcome_mmkv_bankexercises_wrongnumberadd${carID}_${course}", wrongNumber)
                } else {
                    trueNumber++
                    getMMKV()?.putInt("difficulty_overcome_mmkv_bankexercises_truenumberadd${carID}_${course}", trueNumber)
                    wrongNumber--
                    getMMKV()?.putInt("difficulty_overcome_mmkv_bankexercises_wrongnumberadd${carID}_${course}", wrongNumber)
                }
                binding.textWrong.text = "${wrongNumber}"
                binding.textTrue.text = "${trueNumber}"
            }
        }
        Logger.log("正确率的值     wrongnumber   ${wrongNumber}         truenumber    ${trueNumber}        classifytypeinfoList${classifyTypes[currentPosition].questionresults}    existtopicstate${existstate!!.questionresults}")
    }

    /**
     * 答题记录保存 DifficultyOvercome
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addrecords(addrecords: RecordInfoHolder) {
        // Records are only queued here. They are sent in a batch by onPause.
        pendingRecords.add(addrecords.record)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status-bar style follows the current dark mode. The EventBus registration check
        // keeps the activity from registering twice.
        StatusBarUtils.setStatusBar(this, !isDarkMode(),true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (knackDialog != null){
            // Stops any audio from the knack dialog when the screen goes away.
            knackDialog!!.audioPlayer.stop()
        }
        // The destroy event is posted while this activity is still registered, and unregistering
        // follows.
        EventBus.getDefault().post(DifficultyOvercomeDestroyEvent())
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回键：目录展开时收起目录，否则关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back collapses an expanded catalogue first. It finishes the activity only when the
            // sheet is not expanded.
            if (sheetBa!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                finish()
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
            } else {
                sheetBa?.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        if (knackDialog != null){
            knackDialog!!.audioPlayer.stop()
        }
        // 提交尚未保存的答题记录
        if (pendingRecords.size != 0){
            // The queue is cleared only in the upload callback, so records added before that
            // callback runs are also cleared.
            viewModel.uploadRecords(pendingRecords){
                pendingRecords.clear()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved state is emptied, so a recreated activity restores its progress only from the
        // MMKV keys read in initView.
        outState.clear()
    }

    override fun initParams(bundle: Bundle?) {

    }

    override fun initData() {

    }

    companion object {
        /**
         * The number passed here becomes total through the "Numberall" extra. A missing extra
         * reads as 0, and the pager then starts with no placeholders.
         */
        fun start(context: Context, number: Int) {
            val i = Intent(context, DifficultyOvercomeDetailsActivity::class.java)
            i.putExtra("Numberall", number)
            context.startActivity(i)
        }
    }
}
