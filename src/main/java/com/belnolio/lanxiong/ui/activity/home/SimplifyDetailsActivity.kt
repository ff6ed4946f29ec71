/*
 * Runs a paged question-practice screen: a ViewPager2 shows one question per page from
 * backTextList, and a six-column grid inside a bottom sheet lists every question with its saved
 * result. The pager and the grid are kept on the same index. initView first reads settings, the
 * saved index, saved per-question results and the true/wrong counts from MMKV. It then fetches the
 * grid list through HomeViewModel, and after that the 30-question page holding the saved index,
 * whose records replace placeholder slots. Page swipes, grid clicks and the previous/next buttons
 * move currentPosition and the one selected grid item together, and loadPage fetches further pages
 * when a swipe reaches an empty slot. EventBus events from the pages update results, counters and
 * buffered records, and onPause uploads those records.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.Logger
import uiutil.StatusBarUtils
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.ByClassifyTypeDetailsAdapter
import com.belnolio.lanxiong.adapter.SimplifyPagerAdapter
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
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.lang.reflect.Type
import callback.ClearDialogCallback
import callback.SettingsCallback
import api.AppHelper
import api.DataHolders
import api.JsonUtil

class SimplifyDetailsActivity : NovelBaseActivity<HomeViewModel<SimplifyDetailsActivity>, ActivityQuestionBankExerciseBinding>(R.layout.activity_question_bank_exercise) {

    /**
     * Running counts of answers, mirrored in MMKV under keys ending in carType_course;
     * onAnswerResultEvent keeps these fields, the stored values and the two text views in step.
     */
    var trueNumber:Int = 0
    var wrongNumber:Int = 0

    /**
     * Kept so its audio player can be released in onPause and onDestroy.
     */
    var knackDialog: KnackDialog?=null
    var isLoaded = false

    var isAnswerVisible = false //答案是否显示
    /**
     * Read in initView from the MMKV key "tikusettinginfo" and written back to that key by every
     * settings-dialog callback, so the choices survive the next launch.
     */
    var tikuSettingInfo: TikuSettingInfo? = null

    val pendingRunnable: Runnable? = null

    /**
     * Bound in initListeners; the grid-click, clear-progress, toggle and back-key code all
     * dereference it with !!, so they rely on initListeners having run.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    var currentPosition: Int = 0  //  当前的position
    /**
     * Also marks the one grid item whose isSelected is true, so that when the selection moves,
     * that item can be cleared without scanning the list.
     */
    var previousPosition: Int = 0  //  上一次的position

    var totalCount = 0 // 题目总数量

    var classifyAdapter: ByClassifyTypeDetailsAdapter? = null
    /**
     * One-based page of 30 questions that was requested last; loadPage compares against it so it
     * does not request the same page twice.
     */
    var pageNumber: Int?=null
    var pagerAdapter: SimplifyPagerAdapter? = null

    /**
     * carType and course are part of every MMKV key this screen uses, which keeps each
     * combination's progress separate; type and cityCode are only passed through to the queries.
     */
    var carType = 1
    var course = 1
    var type = "simplify"
    var cityCode = "0"

    /**
     * Holds one slot per question (totalCount in all), filled with empty BackTextInfo placeholders
     * and overwritten as pages arrive; a slot whose questionId is 0 counts as not loaded yet.
     */
    var backTextList: MutableList<BackTextInfo> = ArrayList()

    /**
     * Filled once from queryClassifyTypesByCondition and indexed by the same position as
     * backTextList, so grid index i and pager page i refer to the same question.
     */
    var classifyTypeList: MutableList<ClassifytypeInfo> = ArrayList()

    /**
     * Saved per-question results; initView copies them onto the matching grid items by questionId.
     */
    var existTopicStateList: MutableList<ExistTopicStateInfo> = ArrayList()

    /**
     * Builds the whole screen from saved state; the order matters because the MMKV keys need
     * carType and course, and pageNumber needs the clamped index.
     */
    override fun initView() {
        val intent = intent
        totalCount = intent.getIntExtra("Numberall", 0)
        // Placeholders have to exist before any page arrives, because the page callbacks assign by
        // index (backTextList[i] = ...) instead of appending.
        if (totalCount > 0){
            for (i in 0 until totalCount) {
                backTextList.add(i, BackTextInfo())
            }
        }


        // With no stored settings the default "" is returned and a fresh TikuSettingInfo is used;
        // otherwise the JSON saved by the settings callbacks is parsed.
        var tikusettinginfoString = getMMKV()!!.getString("tikusettinginfo", "")
        if (tikusettinginfoString ==""){
            tikuSettingInfo = TikuSettingInfo()
        }else {
            tikuSettingInfo =Gson().fromJson(tikusettinginfoString,
                TikuSettingInfo::class.java
            )
        }


        // The same three branches are repeated in onTheme1/2/3. Theme 1 shows the bottom bar and
        // themes 2 and 3 hide it; any other value leaves the views as the layout defines them.
        when(tikuSettingInfo!!.getThemetype()){
            1->{
                binding.llyBixueti.setBackgroundColor(Color.WHITE)
                binding.llyByclassifytype.setBackgroundColor(Color.WHITE)
                binding.textBixueti.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewPager.setBackgroundColor(Color.WHITE)
                binding.viewBottomLayoutBar.visibility=View.VISIBLE

                var drawable = resources.getDrawable(R.mipmap.F2)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

                var drawable1 = resources.getDrawable(R.mipmap.P3)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)

                var drawable2 = resources.getDrawable(R.mipmap.g3)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)

            }
            2->{
                binding.llyBixueti.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.textBixueti.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
                binding.viewBottomLayoutBar.visibility=View.GONE

                var drawable = resources.getDrawable(R.mipmap.G2)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

                var drawable1 = resources.getDrawable(R.mipmap.Q3)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)

                var drawable2 = resources.getDrawable(R.mipmap.h3)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)
            }
            3->{
                binding.llyBixueti.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.textBixueti.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
                binding.viewBottomLayoutBar.visibility=View.GONE

                var drawable = resources.getDrawable(R.mipmap.G2)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

                var drawable1 = resources.getDrawable(R.mipmap.Q3)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)

                var drawable2 = resources.getDrawable(R.mipmap.h3)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)
            }
        }


        binding.lly.visibility = View.GONE

        // Read before any index, result or counter key below is built, since those keys embed
        // these values, e.g. carType 1 and course 1 give "simplify_mmkv_bankexercises_index1_1".
        carType = getMMKV()?.getInt("carType",1)!!
        course = getMMKV()?.getInt("course",1)!!
        cityCode = getMMKV()?.getString("cityCode","0")!!
        // The spacer view is sized to the status bar height so that the content below it starts
        // under the status bar.
        val height = getStatusBarHeight(activity)
        Log.e("高度", "" + height)
        binding.viewMain.layoutParams.height = height
        // Closes the screen with the same exit animation as the back key in onKeyDown.
        binding.btnBottomMic.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                finish()
                overridePendingTransition(R.anim.Y0, R.anim.b1)
            }
        })

        // Saved index from the last visit; a value past the end is pulled back to the last
        // question, e.g. stored 120 with totalCount 100 gives 99.
        currentPosition = getMMKV()!!.getInt("simplify_mmkv_bankexercises_index$carType"+"_$course", 0)
        if (currentPosition >= totalCount){
            currentPosition = totalCount - 1
        }
        // Pages hold 30 questions, so index 65 gives page 65/30+1 = 3, which covers indices
        // 60..89.
        pageNumber = currentPosition /30 + 1  // 当前页码


        // The saved result list is JSON under its own key; "" is returned when nothing was stored
        // yet.
        var decodeString = getMMKV()!!.decodeString("simplify_existtopicstate_list$carType"+"_$course","")
        var gson = Gson()
        // An empty or absent string makes Gson return null, and the non-null assignment then
        // throws NullPointerException; catching it keeps the empty list created at declaration.
        try {
            var listType: Type = object :
                TypeToken<java.util.ArrayList<ExistTopicStateInfo?>?>() {}.type
            existTopicStateList = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
        }


        // Restores the counters shown in textTrue and textWrong.
        trueNumber = getMMKV()!!.getInt("simplify_mmkv_bankexercises_truenumberadd$carType"+"_$course",0)
        wrongNumber = getMMKV()!!.getInt("simplify_mmkv_bankexercises_wrongnumberadd$carType"+"_$course",0)

        binding.textTrue.setText(trueNumber.toString())
        binding.textWrong.setText(wrongNumber.toString())
        binding.learnClearProgress.paintFlags =
            binding.learnClearProgress.paintFlags or Paint.UNDERLINE_TEXT_FLAG // 设置下划线
        // The grid adapter wraps classifyTypeList itself, so filling that list and notifying is
        // enough to show new items.
        classifyAdapter  = ByClassifyTypeDetailsAdapter(classifyTypeList)
        var manager = GridLayoutManager(this, 6)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.setAdapter(classifyAdapter)
        binding.textTimuNumber.setText((currentPosition + 1).toString() + "/" + totalCount)

        // The pager adapter shares backTextList by reference; later slot replacements only need a
        // notify call.
        pagerAdapter = SimplifyPagerAdapter(this, backTextList)

        pagerAdapter!!.showAnswer = isAnswerVisible
        pagerAdapter!!.tikuSetting = tikuSettingInfo
        binding.viewPager.setAdapter(pagerAdapter)
        // ViewPager2's first child is its internal RecyclerView. Removing its item animator stops
        // notify calls from animating the page that is being replaced.
        val innerRecyclerView: RecyclerView = binding.viewPager.getChildAt(0)
            as RecyclerView
        //关闭动画
        innerRecyclerView.itemAnimator = null

        // The grid list is fetched first. The page query and the page-change callback are set up
        // only inside its result, so code that indexes classifyTypeList does not run on an empty
        // list.
        viewModel.queryClassifyTypesByCondition(
            carType,
            course,
            type,
            cityCode,
            BiConsumer { _, data ->
                if (data.items != null) {

                    // For each saved state, the matching grid item (same questionId) takes its
                    // questionresults, and the inner loop stops at the first match.
                    if (existTopicStateList.size > 0){
                        for (j in 0 until existTopicStateList.size) {
                            for (i in 0 until data.items.size){
                                if (existTopicStateList[j].questionId == (data.items[i] as ClassifytypeInfo).questionId){
                                    (data.items[i] as ClassifytypeInfo).setQuestionresults(existTopicStateList[j].questionresults)
                                    break
                                }
                                Logger.log("保存的题目ID"+ existTopicStateList[j].toString()+"     "+data.items.size)
                            }
                        }
                    }
                    // The cast assumes that every item in data.items is a ClassifytypeInfo.
                    classifyTypeList.addAll(data.items as MutableList<ClassifytypeInfo>)
                    classifyAdapter!!.notifyDataSetChanged()

                    // Selects the grid item at the restored index and records it as
                    // previousPosition, so exactly one item starts selected.
                    previousPosition = currentPosition
                    classifyTypeList[currentPosition].isSelected =true
                    classifyAdapter!!.refreshItem(currentPosition)
                }
                // Loads only the page that holds the restored index; other pages come through
                // loadPage as the user swipes.
                if (pageNumber != null){
                    viewModel.queryPagedConditionInfo(
                        pageNumber!!,
                        carType,
                        course,
                        type,
                        cityCode,
                        Consumer {
                            // For pages after the first, records go to slots from (pageNum-1)*30
                            // onward, e.g. pageNum 3 fills 60..89. addNumber stops at
                            // records.size, so a short last page leaves the remaining placeholders
                            // as they are.
                            if (it.pageNum != 1) {
                                Logger.log("题目大小      " + (it.pageNum - 1) * 30 + "         " + ((it.pageNum - 1) * 30 + 30) + "    " + it.pageNum)
                                var addNumber = 0
                                for (i in (it.pageNum - 1) * 30 until (it.pageNum - 1) * 30 + 30) {
                                    if (addNumber <= it.records.size - 1) {
                                        backTextList[i] = it.records.get(addNumber)
                                        Logger.log("题目大小递增" + i + "       " + addNumber)
                                        addNumber++
                                    }
                                }
                            } else {
                                // Page 1 starts at slot 0, so record i goes straight to slot i.
                                for (i in 0 until it.records.size) {
                                    backTextList[i] = it.records.get(i)
                                }
                            }
                            pagerAdapter!!.notifyDataSetChanged()
                            // The jump to the restored index happens before the callback is
                            // registered, so pageChangeCallback does not receive it.
                            binding.viewPager.setCurrentItem(currentPosition, false)
                            Logger.log("当前页数index  "+  currentPosition)
                            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                        })
                }


            })
    }

    /**
     * Lets super save its state and then empties the bundle, so a recreated activity receives none
     * of it and the screen is rebuilt from MMKV in initView instead.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    override fun initListener() {

    }

    /**
     * Wires every control. It dereferences classifyAdapter, which is created in initView, so it
     * relies on initView having run first.
     */
    override fun initListeners() {

        // Every callback changes the shared tikuSettingInfo, stores it again as JSON under
        // "tikusettinginfo" and posts a TikuSettingHolder so the pages can apply the change.
        binding.llySetting.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {

                if (tikuSettingInfo != null){
                    TikuSettingDialong.createAndShow(activity, tikuSettingInfo!!,object:
                        SettingsCallback {

                        // Flips the auto-advance flag that onExistTopicStateEvent checks before
                        // moving to the next question.
                        override fun onNextQuestion() {
                            tikuSettingInfo!!.setNextquestion(!tikuSettingInfo!!.isNextquestion())
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                            EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                        }

                        // The four font callbacks differ only in the size value written.
                        override fun onFontSize1() {
                            tikuSettingInfo!!.setFontsize(1)
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                            EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                        }

                        override fun onFontSize2() {
                            tikuSettingInfo!!.setFontsize(2)
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                            EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                        }

                        override fun onFontSize3() {
                            tikuSettingInfo!!.setFontsize(3)
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                            EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                        }

                        override fun onFontSize4() {
                            tikuSettingInfo!!.setFontsize(4)
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                            EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                        }

                        // Repaints with the same values as initView's theme 1 branch, then gives
                        // the adapter the new settings and redraws the pages.
                        override fun onTheme1() {
                            tikuSettingInfo!!.setThemetype(1)
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                            binding.llyBixueti.setBackgroundColor(Color.WHITE)
                            binding.llyByclassifytype.setBackgroundColor(Color.WHITE)
                            binding.textBixueti.setBackgroundColor(Color.parseColor("#1578FF"))
                            binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
                            binding.viewPager.setBackgroundColor(Color.WHITE)
                            binding.viewBottomLayoutBar.visibility=View.VISIBLE

                            var drawable = resources.getDrawable(R.mipmap.F2)
                            binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

                            var drawable1 = resources.getDrawable(R.mipmap.P3)
                            binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)

                            var drawable2 = resources.getDrawable(R.mipmap.g3)
                            binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)

                            pagerAdapter!!.showAnswer = isAnswerVisible
                            pagerAdapter!!.tikuSetting = tikuSettingInfo
                            EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                            pagerAdapter!!.notifyDataSetChanged()
                        }

                        // onEject and onPlay flip their flag, store it and post the change, and do
                        // not touch this screen's views.
                        override fun onEject() {
                            tikuSettingInfo!!.setEject(!tikuSettingInfo!!.isEject())
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                            EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                        }

                        override fun onTheme2() {
                            tikuSettingInfo!!.setThemetype(2)
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                            binding.llyBixueti.setBackgroundColor(Color.parseColor("#B0BFC6"))
                            binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
                            binding.textBixueti.setBackgroundColor(Color.parseColor("#607D8B"))
                            binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
                            binding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
                            binding.viewBottomLayoutBar.visibility=View.GONE

                            var drawable = resources.getDrawable(R.mipmap.G2)
                            binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

                            var drawable1 = resources.getDrawable(R.mipmap.Q3)
                            binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)

                            var drawable2 = resources.getDrawable(R.mipmap.h3)
                            binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)

                            pagerAdapter!!.showAnswer = isAnswerVisible
                            pagerAdapter!!.tikuSetting = tikuSettingInfo
                            EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                            pagerAdapter!!.notifyDataSetChanged()
                        }

                        override fun onPlay() {
                            tikuSettingInfo!!.setPlay(!tikuSettingInfo!!.isPlay())
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                            EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                        }

                        override fun onTheme3() {
                            tikuSettingInfo!!.setThemetype(3)
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                            binding.llyBixueti.setBackgroundColor(Color.parseColor("#1A1819"))
                            binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
                            binding.textBixueti.setBackgroundColor(Color.parseColor("#1A1819"))
                            binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
                            binding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
                            binding.viewBottomLayoutBar.visibility=View.GONE

                            var drawable = resources.getDrawable(R.mipmap.G2)
                            binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

                            var drawable1 = resources.getDrawable(R.mipmap.Q3)
                            binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)

                            var drawable2 = resources.getDrawable(R.mipmap.h3)
                            binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)

                            pagerAdapter!!.showAnswer = isAnswerVisible
                            pagerAdapter!!.tikuSetting = tikuSettingInfo
                            EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                            pagerAdapter!!.notifyDataSetChanged()
                        }

                    })
                }
            }
        })

        // Toggles whether answers are shown. Each branch updates the icon and text colour, posts
        // the new state and rebuilds the pager adapter.
        binding.llyKandan.setOnClickListener {
            if (isAnswerVisible) {
                isAnswerVisible = false
                binding.imgKandan.setImageResource(R.mipmap.y3)
                binding.textKandan.setTextColor(Color.parseColor("#ffffffff"))
                EventBus.getDefault().post(DataHolders.BooleanStateHolder(isAnswerVisible))
                // A new adapter is set so that every page is created again with the new showAnswer
                // value; the pager then returns to currentPosition without animation.
                pagerAdapter = null
                pagerAdapter = SimplifyPagerAdapter(
                    this,
                    backTextList
                )
                pagerAdapter!!.showAnswer = isAnswerVisible
                pagerAdapter!!.tikuSetting = tikuSettingInfo
                binding.viewPager.setAdapter(pagerAdapter)
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                pagerAdapter!!.notifyDataSetChanged()
                binding.viewPager.setCurrentItem(currentPosition, false)
            } else {
                isAnswerVisible = true
                binding.imgKandan.setImageResource(R.mipmap.e0)
                binding.textKandan.setTextColor(Color.parseColor("#25EC17"))
                EventBus.getDefault().post(DataHolders.BooleanStateHolder(isAnswerVisible))
                pagerAdapter = null
                pagerAdapter = SimplifyPagerAdapter(
                    this,
                    backTextList
                )
                pagerAdapter!!.showAnswer = isAnswerVisible
                pagerAdapter!!.tikuSetting = tikuSettingInfo
                binding.viewPager.setAdapter(pagerAdapter)
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                pagerAdapter!!.notifyDataSetChanged()
                binding.viewPager.setCurrentItem(currentPosition, false)
            }
        }

        // Must be bound before the listeners below run, since they all read its state.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.H2))

        // A grid click moves the selection, jumps the pager to that question and toggles the sheet
        // between expanded and collapsed.
        classifyAdapter!!.setItemClickListener(object :
            Adapter.ItemClickListener<ClassifytypeInfo> {
            override fun onItemClick(view: View, data: ClassifytypeInfo, position: Int) {
                Logger.log("列表      "+position  )
                // Clicking the item that is already selected skips the swap and still jumps and
                // toggles. Otherwise the new item is marked and the old one cleared, so only one
                // stays selected.
                if (previousPosition != position && !data.isSelected){
                    data.isSelected = true
                    classifyAdapter!!.refreshItem(position)

                classifyTypeList[previousPosition].isSelected =false
                classifyAdapter!!.refreshItem(previousPosition)
                previousPosition = position
                }
                currentPosition = position
                binding.viewPager.setCurrentItem(currentPosition, false)

                // The same expand/collapse toggle as toggleSheetByMenu; the two overlay views
                // follow the sheet state.
                if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                } else {
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                }
            }
        })


        // Posts FragmentFlushedEvent first, then opens the dialog for the question at
        // currentPosition, which must already be a slot in backTextList.
        binding.layoutBottomMic.setOnClickListener(object:SingleClickListener(){
            override fun onSingleClick(view: View?) {
                EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
                knackDialog = KnackDialog.show(activity,tikuSettingInfo,backTextList[currentPosition])
            }
        })


        binding.textPreviousQuestion.setOnClickListener {
            onPrevClick(it)
        }

        binding.textNextQuestion.setOnClickListener {
            onNextClick(it)
        }

        binding.llyBixueti.setOnClickListener {
            toggleSheetByMenu(it)
        }
        binding.viewBottom.setOnClickListener {
            toggleSheetByTitle(it)
        }
        binding.viewTop.setOnClickListener {
            toggleSheetByBar(it)
        }

        // Sets the sheet height by state: collapsed gives a 110dp peek and bar, and every other
        // state, including dragging and settling, gives 250dp.
        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger.log("底部导航抽屉的实现onStateChanged" + newState)
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior!!.peekHeight = AppHelper().dpToPx(activity, 110)
                    binding.bottomLayoutBar.layoutParams.height = AppHelper().dpToPx(activity, 110)
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                } else {
                    // Scrolling the grid to currentPosition puts the current question in view when
                    // the sheet opens.
                    bottomSheetBehavior!!.peekHeight = AppHelper().dpToPx(activity, 250)
                    binding.bottomLayoutBar.layoutParams.height = AppHelper().dpToPx(activity, 250)
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                    binding.recyclerView.scrollToPosition(currentPosition)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Logger.log("底部导航抽屉的实现onSlide" + slideOffset)
            }
        })

        // After the dialog is confirmed, progress for this carType and course is reset in MMKV, in
        // the counters, in the grid and in the pager.
        binding.learnClearProgress.setOnClickListener(object:SingleClickListener(){
            override fun onSingleClick(view: View?) {

                LearnClearDialog.show(activity,object :
                    ClearDialogCallback {
                    override fun onConfirm() {
                        // Clears the stored index, the saved results and both counters, so
                        // initView will start from zero on the next launch too.
                        currentPosition = 0
                        previousPosition = currentPosition
                        getMMKV()?.putInt("simplify_mmkv_bankexercises_index$carType"+"_$course", 0)
                        binding.textTimuNumber.text = "1/" + totalCount

                        existTopicStateList.clear()
                        getMMKV()?.encode("simplify_existtopicstate_list$carType"+"_$course",
                            JsonUtil.toJson(existTopicStateList))
                        trueNumber = 0
                        getMMKV()!!.putInt("simplify_mmkv_bankexercises_truenumberadd$carType"+"_$course", 0)
                        wrongNumber = 0
                        getMMKV()!!.putInt("simplify_mmkv_bankexercises_wrongnumberadd$carType"+"_$course", 0)
                        binding.textTrue.setText(trueNumber.toString())
                        binding.textWrong.setText(wrongNumber.toString())
                        // Clears every result and selection in the grid, then selects item 0 again
                        // so that one item stays selected.
                        if (classifyTypeList.size>0){
                            for (i in 0..classifyTypeList.size-1){
                                classifyTypeList[i].isSelected=false
                                classifyTypeList[i].questionresults=0
                                classifyAdapter!!.refreshItem(i)
                            }
                            classifyTypeList[currentPosition].isSelected = true
                            classifyAdapter!!.refreshItem(currentPosition)
                        }

                        binding.recyclerView.scrollToPosition(currentPosition)



                        // Rebuilds the placeholders and reloads page 1. The pager is given a new
                        // adapter only when that page arrives, with pagerAdapter left null in
                        // between.
                        pageNumber = 1
                        pagerAdapter = null
                        backTextList.clear()
                        if (totalCount > 0) {

                            for (i in 0 until totalCount) {
                                backTextList.add(i, BackTextInfo())
                            }
                        }
                        if (pageNumber != null){
                            viewModel.queryPagedConditionInfo(
                                pageNumber!!,
                                carType,
                                course,
                                type,
                                cityCode,
                                Consumer {
                                    for (i in 0 until it.records.size) {
                                        backTextList[i] = it.records.get(i)
                                    }
                                    // A new adapter is set instead of a notify because
                                    // pagerAdapter was set to null above.
                                    pagerAdapter = SimplifyPagerAdapter(this@SimplifyDetailsActivity, backTextList)
                                    pagerAdapter!!.showAnswer = isAnswerVisible
                                    pagerAdapter!!.tikuSetting = tikuSettingInfo
                                    binding.viewPager.setAdapter(pagerAdapter)
                                    binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                                    pagerAdapter!!.notifyDataSetChanged()
                                })
                        }
                        // Toggles the sheet in the same way as toggleSheetByMenu.
                        if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                            binding.viewBottom.visibility = View.VISIBLE
                            binding.viewTop.visibility = View.VISIBLE
                        } else {
                            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                            binding.viewBottom.visibility = View.GONE
                            binding.viewTop.visibility = View.GONE
                        }
                        // Tells other subscribers that progress was cleared.
                        EventBus.getDefault().post(DataHolders.LearnClearProgressEvent())
                    }

                    override fun onCancel() {

                    }

                    override fun onShow() {

                    }

                    override fun onDismiss() {

                    }
                })

            }
        })


    }

    /**
     * Used to delay the auto-advance in onExistTopicStateEvent; created while the activity is
     * constructed, so posted work runs on that thread.
     */
    val handler: Handler = Handler()

    /**
     * Moves one question back and keeps the grid selection in step with it.
     */
    private fun onPrevClick(view: View) {
        // The index does not move below the first question. It also waits until the grid list has
        // loaded, because the selection code indexes that list.
        if (currentPosition <= 0) return
        if (classifyTypeList.size == 0) return
        currentPosition--
        if (!classifyTypeList[currentPosition].isSelected){
            classifyTypeList[currentPosition].isSelected = true
            classifyAdapter!!.refreshItem(currentPosition)

        classifyTypeList[previousPosition].isSelected =false
        classifyAdapter!!.refreshItem(previousPosition)
        previousPosition = currentPosition
        }
        // Smooth-scrolls the pager, so pageChangeCallback will also see the move, store the index
        // and load the page if the slot is empty.
        binding.viewPager.setCurrentItem(currentPosition)
    }



    /**
     * Records collected from RecordInfoHolder events; onPause uploads them and empties the list
     * when the upload callback runs.
     */
    var recordList : ArrayList<RecordInfo> = ArrayList()

    /**
     * Moves one question forward, stopping at index totalCount-1; it does nothing until the grid
     * list has loaded, because the selection code indexes it.
     */
    private fun onNextClick(view: View) {
        if (currentPosition >= totalCount - 1) return
        if (classifyTypeList.size == 0) return


        currentPosition++
        if (!classifyTypeList[currentPosition].isSelected){
            classifyTypeList[currentPosition].isSelected = true
            classifyAdapter!!.refreshItem(currentPosition)

            classifyTypeList[previousPosition].isSelected =false
            classifyAdapter!!.refreshItem(previousPosition)
            previousPosition = currentPosition
        }
        binding.viewPager.setCurrentItem(currentPosition)


    }

    /**
     * 在底部菜单上显示/隐藏弹出页面
     *
     * @param view
     */
    private fun toggleSheetByMenu(view: View) {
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
     * Behaves the same as toggleSheetByMenu and toggleSheetByBar; only the view that triggers it
     * differs.
     */
    private fun toggleSheetByTitle(view: View) {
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

    private fun toggleSheetByBar(view: View) {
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
     * Fetches the 30-question page holding position, e.g. position 30 gives page 30/30+1 = 2.
     */
    private fun loadPage(position: Int) { // 加载具体分页数据
        val index = position / 30 + 1
        // pageNumber is updated before the request is sent, so repeated swipes into a page that is
        // still loading do not request it again.
        if (pageNumber == null || index != pageNumber) {
            pageNumber = index
            if (pageNumber != null)  viewModel.queryPagedConditionInfo(
                pageNumber!!,
                carType,
                course,
                type,
                cityCode,
                Consumer {
                    Logger.log("题目position大小addNumber   总" + it.total + "         当前" + (it.pageNum - 1) * 30 + "           下" + ((it.pageNum - 1) * 30 + 30) + " 当前页码  " + it.pageNum)
                    var addNumber = 0
                    // Fills slots (pageNum-1)*30 onward and notifies each changed item alone, so
                    // the page on screen is not rebuilt.
                    for (i in (it.pageNum - 1) * 30 until (it.pageNum - 1) * 30 + 30) {
                        if (addNumber <= it.records.size - 1) {
                            backTextList[i] = it.records.get(addNumber)
                            Logger.log("题目大小递增" + i + "       " + addNumber)
                            addNumber++
                            pagerAdapter!!.notifyItemChanged(i)
                        }
                    }
                })

        }
    }

    /**
     * Swipes and programmatic moves both arrive here once it is registered, so currentPosition,
     * the grid selection, the stored index and the counter text all follow the pager.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {

        }

        // Marks the grid item for this page and clears the one at previousPosition when the new
        // item was not already selected. With the grid empty, only the pager-side work runs.
        override fun onPageSelected(position: Int) { // 当前的position
            currentPosition = position
            if (classifyTypeList.size !=0){
                if (!classifyTypeList[position].isSelected){
                    classifyTypeList[position].isSelected = true
                    classifyAdapter!!.refreshItem(position)

                    classifyTypeList[previousPosition].isSelected =false
                    classifyAdapter!!.refreshItem(previousPosition)
                }
            }

            // Moving forward checks the next slot and loads its page early, e.g. going from 28 to
            // 29 finds slot 30 empty and calls loadPage(30) for page 2. Moving back, or staying on
            // the same index, checks the current slot.
            if(previousPosition <=position && previousPosition !=position) {
                Logger.log("下一道题目   "+position+"    "+backTextList[position].questionId)
                if (position != totalCount-1 && backTextList[position+1].questionId == 0L) {
                    loadPage(position + 1)
                }
            }else {
                Logger.log("上一道题目   "+position+"    "+backTextList[position].questionId)
                if (backTextList[position].questionId == 0L) {
                    loadPage(position)
                }
            }
            previousPosition = position
            Logger.log("当前页数index  滑动  "+  currentPosition)
            // Saves the index on each selection, so the screen reopens on the last question seen.
            getMMKV()?.putInt("simplify_mmkv_bankexercises_index$carType"+"_$course", position)

            if (pendingRunnable != null) {
                handler.removeCallbacks(pendingRunnable!!)
            }

            Logger.log("题目position   "+position+"   ")

            // The counter is one-based, e.g. index 0 of 100 shows "1/100".
            binding.textTimuNumber.text = (position + 1).toString() + "/" + totalCount

        }

        // Posts FragmentFlushedEvent on every scroll callback, which fires many times during one
        // swipe.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
        }
    }

    /**
     * Reads the single latest state saved under "simplify_existtopicstate" plus carType_course and
     * copies its result onto the grid item at currentPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExistTopicStateEvent (p: DataHolders.TopicStateEvent) {
        var existTopicState = getMMKV()?.getString("simplify_existtopicstate$carType"+"_$course", "")
        if (existTopicState != null){
            val  existtopicstate = JsonUtil.fromJson(existTopicState, ExistTopicStateInfo::class.java)
            classifyTypeList[currentPosition].setQuestionresults(existtopicstate.questionresults)
            Logger.log("题目状态"+ currentPosition +"     "+classifyTypeList [currentPosition]
                .questionresults)
            classifyAdapter!!.refreshItem(currentPosition)


            // When auto-advance is on and the result is 3, the next question is scrolled to after
            // 500 ms. At the last question currentPosition is clamped and nothing is posted.
            tikuSettingInfo!!.apply {
                if (this.isNextquestion() && existtopicstate.questionresults == 3){
                    currentPosition++
                    if (currentPosition >= totalCount){
                        currentPosition = totalCount - 1
                    }else {
                        val runnable = Runnable {
                            binding.viewPager.setCurrentItem(currentPosition, true) }
                        handler.postDelayed(runnable, 500)
                    }
               }
            }
        }
    }

    /**
     * Adjusts the counters after an answer. The grid item's result is taken as the previous
     * answer, so this relies on that item not yet holding the new result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerResultEvent (p: DataHolders.AnswerResultEvent) {

        trueNumber = getMMKV()!!.getInt("simplify_mmkv_bankexercises_truenumberadd$carType"+"_$course",0)
        wrongNumber = getMMKV()!!.getInt("simplify_mmkv_bankexercises_wrongnumberadd$carType"+"_$course",0)
        var existTopicState = getMMKV()?.getString("simplify_existtopicstate$carType"+"_$course", "")
        val  existtopicstate = existTopicState?.let {
            JsonUtil.fromJson(
                it,
                ExistTopicStateInfo::class.java
            )
        }
        // First answer to this question: a result of 2 adds one to wrongNumber and any other
        // result adds one to trueNumber, e.g. 5 and 2 with a new result of 2 become 5 and 3.
        if (classifyTypeList[currentPosition]
                .questionresults == 0) {
            if (existtopicstate != null) {
                if (existtopicstate.questionresults == 2){
                    wrongNumber++
                    getMMKV()?.putInt("simplify_mmkv_bankexercises_wrongnumberadd$carType"+"_$course",wrongNumber)
                }else {
                    trueNumber++
                    getMMKV()?.putInt("simplify_mmkv_bankexercises_truenumberadd$carType"+"_$course",trueNumber)
                }
            }
            binding.textWrong.setText(wrongNumber.toString())
            binding.textTrue.setText(trueNumber.toString())
        } else {
            // Changed answer: one count moves between the counters, e.g. true 5 and wrong 2, going
            // from a result of 3 to 2, becomes true 4 and wrong 3. The same result twice changes
            // nothing.
            if (existtopicstate!!.questionresults
                != classifyTypeList[currentPosition]
                    .questionresults
            ) {
                if (existtopicstate.questionresults == 2) {
                    trueNumber--
                    getMMKV()?.putInt("simplify_mmkv_bankexercises_truenumberadd$carType"+"_$course",trueNumber)
                    wrongNumber++
                    getMMKV()?.putInt("simplify_mmkv_bankexercises_wrongnumberadd$carType"+"_$course",wrongNumber)
                } else {
                    trueNumber++
                    getMMKV()?.putInt("simplify_mmkv_bankexercises_truenumberadd$carType"+"_$course",trueNumber)
                    wrongNumber--
                    getMMKV()?.putInt("simplify_mmkv_bankexercises_wrongnumberadd$carType"+"_$course",wrongNumber)
                }
                binding.textWrong.setText(wrongNumber.toString())
                binding.textTrue.setText(trueNumber.toString())
            }
        }

        Logger.log("正确率的值     wrongnumber   "+wrongNumber+"         truenumber    "+trueNumber+"        classifytypeinfoList"+classifyTypeList [currentPosition].questionresults+"    existtopicstate"+ existtopicstate!!.questionresults)
    }

    /**
     * Puts an updated BackTextInfo into its slot and redraws all pages; the position must already
     * be a slot in backTextList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoExerciseRecord (doexercisesrecord: DataHolders.BackTextPositionHolder) {
        backTextList[doexercisesrecord.position] = doexercisesrecord.backtextinfo
        pagerAdapter?.notifyDataSetChanged()

    }

    /**
     * Only buffers the record; nothing is sent until onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecordsEvent (addrecords: DataHolders.RecordInfoHolder) {
        recordList.add(addrecords.record)

    }



    /**
     * The "Numberall" extra is read in initView as totalCount, which fixes the number of
     * placeholder slots and the last index.
     */
    companion object {
        fun start(context: Context, Numberall: Int) {
            val intent = Intent(context, SimplifyDetailsActivity::class.java)
            intent.putExtra("Numberall", Numberall)
            context.startActivity(intent)
        }
    }

    /**
     * The isRegistered check keeps the subscriber from being registered twice, which EventBus
     * would reject.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this, !isDarkMode(), true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Releases dialog audio, posts ExerciseExitEvent to other subscribers and then unregisters, so
     * no more events reach this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.release()
        }
        EventBus.getDefault().post(DataHolders.ExerciseExitEvent())
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Back closes an expanded sheet first and finishes the screen only when the sheet is not
     * expanded; the key is consumed in both cases.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED){
                finish()
                overridePendingTransition(R.anim.Y0, R.anim.b1)
            }else {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Releases dialog audio on each pause and starts uploading any buffered records; the list is
     * emptied in the upload callback.
     */
    override fun onPause() {
        super.onPause()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.release()
        }
        if (recordList.size != 0){
            viewModel.uploadRecords(recordList, Consumer {
                recordList.clear()
            })
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRestoreData(savedInstanceState: Bundle?) {

    }

}
