/*
 * Runs a practice screen for one question category: a ViewPager2 shows questions from backTexts,
 * and a six-column grid in a bottom sheet shows their numbers from classifyTypes. The two stay in
 * step through currentIndex and prevIndex. initView reads settings and saved progress from MMKV
 * and fetches the category list. It fills backTexts with blank slots, then loads questions in
 * pages of 30, and onPageSelected loads more pages as the user reaches empty slots. EventBus
 * subscribers take answer results, record entries, login codes and refresh requests, and keep true
 * and wrong counters in MMKV keys built from carType, course and classifyId. A tip dialog is
 * opened for VIP users or within a stored free-use list, and otherwise a VIP purchase is offered
 * and paid through Alipay or WeChat.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import callback.PaymentCallback
import listener.SingleClickListener
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.ByClassifyTypeDetailsAdapter
import com.belnolio.lanxiong.adapter.ClassifyLearnPagerAdapter
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityQuestionBankExerciseBinding
import com.belnolio.lanxiong.dialog.KnackDialog
import com.belnolio.lanxiong.dialog.LearnClearDialog
import com.belnolio.lanxiong.dialog.OpenVipDialog
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.dialog.TikuSettingDialong
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.ClassifytypeInfo
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.belnolio.lanxiong.model.FreeTimesInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import api.DataHolders
import helper.DensityUtil
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import vip.VipPayListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import pay.WxPayHelper
import toast.ToastUtil
import app.user.UserManager
import util.ActivityNavigator
import uiutil.Logger
import uiutil.StatusBarUtils

/**
 * initListener dereferences detailsAdapter, which initView creates, so initView has to run before
 * initListener for the grid click listener to attach.
 */
class ClassifyLearnDetailsActivity : NovelBaseActivity<HomeViewModel<ClassifyLearnDetailsActivity>, ActivityQuestionBankExerciseBinding>(R.layout.activity_question_bank_exercise) {

    companion object ActivityLauncher  {
        /**
         * Of the extras set here, initView reads only "classifyId" and "source". The keys must
         * match those reads exactly, or the screen falls back to classifyId 0 and a null source.
         */
        fun start2(context: Context, numberAll:Int,classifyId: Long,source: String) {
            val intent = Intent(context, ClassifyLearnDetailsActivity::class.java)
            intent.putExtra("Numberall", numberAll)
            intent.putExtra("classifyId",classifyId)
            intent.putExtra("source",source)
            context.startActivity(intent)
        }
    }
    /**
     * The 1-based page of 30 questions that was requested last, or null before the first request.
     * loadPageByIndex sets it before the response arrives, so repeated triggers for the same page
     * send only one request.
     */
    var pageNum:Int?=null
    var pagerAdapter: ClassifyLearnPagerAdapter?=null
    /**
     * These mirror MMKV counters that are also read back in onTrueWrongUpdate before each change,
     * so the stored values are the source of truth and these fields are working copies.
     */
    var trueCount:Int=0
    var wrongCount:Int=0
    var knackDialog: KnackDialog?=null
    /**
     * Handed to each new ClassifyLearnPagerAdapter as checked. The pages only see a change because
     * llyKandan builds a new adapter on every toggle.
     */
    var favorited: Boolean = false
    var tikuSetting: TikuSettingInfo?=null
    /**
     * onPageSelected removes this runnable from handler when it is set, so a queued delayed action
     * stored here cannot fire after the user has already changed page.
     */
    var pendingRunnable: Runnable?=null
    var classifyId: Long = 0L
    var source: String?=null
    /**
     * The index of the visible question. The same index is used for backTexts, classifyTypes and
     * the pager, so all three lists must keep the same order and length.
     */
    var currentIndex: Int = 0
    var bottomSheetBehavior: BottomSheetBehavior<View>?=null
    /**
     * The grid item that currently has isSelected set. Each selection change clears this item and
     * then moves prevIndex to the new position. onPageSelected also compares against it to tell
     * forward moves from backward ones.
     */
    var prevIndex: Int = 0
    /**
     * Set from the category list size. It is the upper bound for next-question navigation and the
     * auto-advance clamp, and it is the denominator of the "n/total" counter.
     */
    var totalCount = 0
    var detailsAdapter: ByClassifyTypeDetailsAdapter?=null
    var carType: Int = 1
    var course: Int = 1
    var category: String = "classify_learn"
    var cityCode: String = "0"
    /**
     * One slot per question, in category-list order. Slots start as empty BackTextInfo objects,
     * and a slot whose questionId is 0 is treated as not yet loaded, which triggers
     * loadPageByIndex.
     */
    var backTexts: MutableList<BackTextInfo> = mutableListOf()
    /**
     * detailsAdapter is built over this list in initView while it is still empty. Items are added
     * later, followed by notifyDataSetChanged, so the grid shows them.
     */
    var classifyTypes: MutableList<ClassifytypeInfo> = mutableListOf()
    /**
     * Saved per-question results read in initView. They are matched to the fetched items by
     * questionId so the grid opens with earlier answers marked.
     */
    var existStates: MutableList<ExistTopicStateInfo> = mutableListOf()
    /**
     * Created during activity construction, so it posts to the main thread. It carries the 500 ms
     * auto-advance to the next question.
     */
    val handler = Handler()

    /**
     * bottom_sheet must be in the layout, because every toggle below and the back-key handling
     * dereference bottomSheetBehavior without a null check.
     */
    override fun initListener() {

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.bottom_sheet))
        // A grid tap moves the highlight to the tapped number and jumps the pager there without
        // animation. It also flips the sheet, so tapping a number while the sheet is open closes
        // it.
        detailsAdapter!!.setItemClickListener(object : Adapter.ItemClickListener<ClassifytypeInfo> {
            override fun onItemClick(view: View, data: ClassifytypeInfo, position: Int) {
                Logger.d("列表      $position");
                // The highlight moves only when the tap is on a different, unselected item.
                // Example: prevIndex 2 and a tap on 5 marks item 5, clears item 2, refreshes both
                // and sets prevIndex to 5. Because prevIndex already equals the target when
                // onPageSelected runs, that callback only loads the target slot itself if it is
                // empty.
                if (prevIndex != position && !data.isSelected) {
                    data.isSelected = true;
                    detailsAdapter!!.refreshItem(position)
                    classifyTypes[prevIndex].isSelected = false;
                    detailsAdapter!!.refreshItem(prevIndex);
                    prevIndex = position
                }
                currentIndex = position;
                binding.viewPager.setCurrentItem(currentIndex, false);
                // This expanded-or-not toggle also appears in the lly, viewBottom and viewTop
                // listeners. viewBottom and viewTop are shown only while the sheet is expanded, so
                // tapping them closes it.
                if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED;
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                } else {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED;
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                }
            }
        })
        // The tip button. It first posts FragmentFlushedEvent, then reloads the free-use list from
        // MMKV so the check below sees the latest stored entries.
        binding.layoutBottomMic.setOnClickListener(object:SingleClickListener(){
            override fun onSingleClick(v: View?) {
                EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
                var freeTimesString = mmkv?.decodeString("free_times", "")!!
                val gson = Gson()
                try {
                    val type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    // If the parsed value is null, Kotlin's null check on the assignment throws
                    // NullPointerException. The exception is caught, and freeTimes keeps its
                    // previous contents.
                    freeTimes = gson.fromJson(freeTimesString, type)
                } catch (e: NullPointerException) {

                }
                // The checks run in order: a permanent VIP flag, then the k1k4 VIP flag, then a
                // free-use list of at most 10 entries, which goes through checkFreeTimes. Any
                // other case shows the VIP purchase dialog.
                if (UserManager.getUserInfo().foreverVipFlag) {
                    showKnackDialog();
                } else if (UserManager.getUserInfo().k1k4VipFlag) {
                    showKnackDialog();
                } else if (freeTimes.size <=10) {
                    checkFreeTimes();
                } else {
                    OpenVipDialog.show(activity,"knack",PayShareListener(this@ClassifyLearnDetailsActivity));
                }
            }

        })
        // Stops at the first question. The animated setCurrentItem triggers onPageSelected, which
        // logs, persists the index and loads the slot if it is empty.
        binding.textPreviousQuestion.setOnClickListener { view ->
            if (currentIndex <= 0) {
                return@setOnClickListener;
            }
            currentIndex--;
            // prevIndex is moved to the new index here, so onPageSelected sees prevIndex equal to
            // position. It then takes its else branch and checks only the current slot, not the
            // next one.
            if (!classifyTypes[currentIndex].isSelected) {
                classifyTypes[currentIndex].isSelected = true;
                detailsAdapter!!.refreshItem(currentIndex);
                classifyTypes[prevIndex].isSelected = false;
                detailsAdapter!!.refreshItem(prevIndex);
                prevIndex = currentIndex;
            }
            binding.viewPager.setCurrentItem(currentIndex);
        }
        // Stops at totalCount - 1, and this also holds before the list has loaded, when totalCount
        // is 0 and currentIndex is 0.
        binding.textNextQuestion.setOnClickListener { view ->
            if (currentIndex >= (totalCount - 1)) {
                return@setOnClickListener;
            }
            currentIndex++;
            if (!classifyTypes[currentIndex].isSelected) {
                classifyTypes[currentIndex].isSelected = true;
                detailsAdapter!!.refreshItem(currentIndex);
                classifyTypes[prevIndex].isSelected = false;
                detailsAdapter!!.refreshItem(prevIndex);
                prevIndex = currentIndex;
            }
            binding.viewPager.setCurrentItem(currentIndex);
        }

        // The same toggle as for a grid tap. The bottom sheet callback also sets the overlay
        // visibility whenever the state settles, so both paths end in agreement.
        binding.lly.setOnClickListener { view ->
            if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED;
                binding.viewBottom.visibility = View.VISIBLE
                binding.viewTop.visibility = View.VISIBLE
            } else {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED;
                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
        }

        binding.viewBottom.setOnClickListener { view ->
            if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED;
                binding.viewBottom.visibility = View.VISIBLE
                binding.viewTop.visibility = View.VISIBLE
            } else {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED;
                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
        }
        binding.viewTop.setOnClickListener { view ->
            if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED;
                binding.viewBottom.visibility = View.VISIBLE
                binding.viewTop.visibility = View.VISIBLE
            } else {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED;
                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
        }

// Set up the bottom sheet callback
        bottomSheetBehavior!!.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Every state other than collapsed, including dragging and settling, is treated as
            // open. The sheet uses a 110 dp peek when collapsed and 250 dp otherwise, and the bar
            // height is kept equal to the peek.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger.d("底部导航抽屉的实现onStateChanged$newState");
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior!!.peekHeight = DensityUtil().dpToPx(activity, 110);
                    binding.bottomLayoutBar.layoutParams.height = DensityUtil().dpToPx(activity, 110);
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                } else {
                    bottomSheetBehavior!!.peekHeight = DensityUtil().dpToPx(activity, 250);
                    binding.bottomLayoutBar.layoutParams.height = DensityUtil().dpToPx(activity, 250);
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                    // When the sheet opens, the grid scrolls so the current question's number is
                    // in view.
                    binding.recyclerView.scrollToPosition(currentIndex)
                }
            }

            // Only logs. No layout work depends on the slide offset.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Logger.d("底部导航抽屉的实现onSlide$slideOffset");
            }
        })

        // The reset prompt is handled entirely by LearnClearDialog and PracticeResetListener, and
        // nothing in this activity changes until that listener acts.
        binding.learnClearProgress.setOnClickListener(object:SingleClickListener(){
            override fun onSingleClick(v: View?) {
                LearnClearDialog.show(activity,PracticeResetListener(this@ClassifyLearnDetailsActivity))
            }

        })
        // The adapter is rebuilt with the new favorited flag so every page picks it up. The page
        // callback is taken off and registered again on each toggle, so it runs once per change.
        binding.llyKandan.setOnClickListener {
            // The two branches differ only in the flag value, icon and text colour.
            // BooleanStateHolder carries the new value and is posted before the adapter is
            // replaced.
            if (favorited) {
                favorited = false
                binding.imgKandan.setImageResource(R.mipmap.ic_kandan)
                binding.textKandan.setTextColor(Color.parseColor("#ffffffff"))
                EventBus.getDefault().post(DataHolders.BooleanStateHolder(favorited));
                pagerAdapter = null
                pagerAdapter = ClassifyLearnPagerAdapter(this, backTexts, classifyId, source)
                pagerAdapter!!.checked = favorited
                pagerAdapter!!.settingInfo = tikuSetting

                // Setting a new adapter resets the pager to its first page, so setCurrentItem
                // afterwards restores the current question without animation.
                binding.viewPager.adapter = pagerAdapter
                binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                pagerAdapter!!.notifyDataSetChanged()
                binding.viewPager.setCurrentItem(currentIndex, false);
            } else {
                favorited = true
                binding.imgKandan.setImageResource(R.mipmap.ic_kandan_selected)
                binding.textKandan.setTextColor(Color.parseColor("#25EC17"))
                EventBus.getDefault().post(DataHolders.BooleanStateHolder(favorited));
                pagerAdapter = null
                pagerAdapter = ClassifyLearnPagerAdapter(this, backTexts, classifyId, source)
                pagerAdapter!!.checked = favorited

                pagerAdapter!!.settingInfo = tikuSetting

                binding.viewPager.adapter = pagerAdapter
                binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                pagerAdapter!!.notifyDataSetChanged()
                binding.viewPager.setCurrentItem(currentIndex, false);
            }

        }
        // The settings dialog opens only when tikuSetting is loaded. initView always assigns it,
        // so in practice this is a guard against the listener firing first.
        binding.llySetting.setOnClickListener(object:SingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (tikuSetting != null) {
                    TikuSettingDialong.createAndShow(activity, tikuSetting!!, ThemeSettingsListener(this@ClassifyLearnDetailsActivity))
                }
            }
        })
    }

    /**
     * A single shared instance, so the unregister-then-register pairs in initView and the
     * favourite toggle never leave two copies attached.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // This fires on every scroll frame, so FragmentFlushedEvent is posted many times
            // during a single swipe.
            EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
        }

        override fun onPageSelected(position: Int) {


            currentIndex = position;
            // The guard skips highlighting while the grid list is still empty. When the page is
            // already selected, the highlight and prevIndex are left alone.
            if (classifyTypes.size != 0 && !classifyTypes[position].isSelected) {

                classifyTypes[position].isSelected = true;
                detailsAdapter!!.refreshItem(position)
                classifyTypes[prevIndex].isSelected = false;
                detailsAdapter!!.refreshItem(prevIndex);

            }

            // A forward move prefetches the next slot, and a backward or same-index move fills the
            // slot itself. Example: going from 28 to 29 finds slot 30 empty and calls
            // loadPageByIndex(30), which requests page 2 and fills slots 30 to 59. Returning from
            // 65 to 59 finds slot 59 empty and also loads page 2.
            if (prevIndex <= position && prevIndex != position) {
                Logger.d("下一道题目   $position    ${backTexts[position].questionId}")
                if (position != totalCount - 1) {
                    if (backTexts[position + 1].questionId == 0L) {
                        loadPageByIndex(position + 1)
                    }
                }

            } else {
                Logger.d("上一道题目   $position    ${backTexts[position].questionId}")
                if (backTexts[position].questionId == 0L) {
                    loadPageByIndex(position)
                }
            }
            // prevIndex is updated only after the direction test above, which needs the old value.
            prevIndex = position;
            Logger.d("当前页数index  $currentIndex")
            // initView reads this same key to reopen the category at the last viewed question.
            if (mmkv != null) {
                mmkv!!.putInt(
                    "category_practice_mmkv_bankexercises_index" + carType + "_" + course + "_" + classifyId,
                    position
                )

            }
            if (pendingRunnable != null) {
                // 取消之前的延迟任务
                handler.removeCallbacks(pendingRunnable!!);
            }
            EventBus.getDefault().post(DataHolders.PageSelectedEvent())
            Logger.d("题目position   $position   ");
            // The index is 0-based, so the counter adds 1. Index 0 of 50 shows "1/50".
            binding.textTimuNumber.setText("${position+1}/${totalCount}")
        }

    }

    /**
     * The latest answer state is read from MMKV rather than from the event. Its questionresults is
     * stored on the current grid item, which changes that number's look after the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntStateEvent(intstate: DataHolders.TopicStateEvent) {
        //判断用户答题是否对错
        val answerStateString = mmkv?.getString(
            "category_practice_existtopicstate" + carType + "_" + course + "_" + classifyId,
            ""
        )
        if (null != answerStateString) {
            val answerState = JsonUtil
                .fromJson(answerStateString, ExistTopicStateInfo::class.java)
            classifyTypes[currentIndex].questionresults = answerState.questionresults!!.toInt()
            Logger.d("题目状态" + currentIndex + "     " + classifyTypes[currentIndex].questionresults)
            detailsAdapter!!.refreshItem(currentIndex)
            // Auto-advance happens only when the setting is on and the stored result is 3.
            // currentIndex is advanced at once, but the pager moves only after the delay.
            if (tikuSetting!!.isNextquestion && answerState.questionresults == 3) {
                currentIndex += 1
                // At the last question the index is put back and nothing is scheduled. Example:
                // with totalCount 50, index 49 becomes 50, is reset to 49, and the method returns.
                if (currentIndex>= totalCount){
                    currentIndex=totalCount-1
                    return
                }
                val runnable = Runnable {
                    // 自动跳转到下一页
                    binding.viewPager.setCurrentItem(currentIndex, true)
                }

                handler.postDelayed(runnable, 500)

            }
        }
    }

    /**
     * The grid item's questionresults is taken as the previous result for this question. For the
     * same answer, this must run before onIntStateEvent stores the new one; otherwise the two
     * values match and neither counter changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrueWrongUpdate(trueorwrong: DataHolders.AnswerResultEvent) {
        trueCount=mmkv!!.getInt("category_practice_mmkv_bankexercises_truenumberadd"+carType+"_"+course+"_"+classifyId,0)
        wrongCount=mmkv!!.getInt("category_practice_mmkv_bankexercises_wrongnumberadd"+carType+"_"+course+"_"+classifyId,0)
        var answerState:ExistTopicStateInfo?=null
        val answerStateString = mmkv?.getString(
            "category_practice_existtopicstate" + carType + "_" + course + "_" + classifyId,
            ""
        )
        if (null != answerStateString) {
            answerState = JsonUtil
                .fromJson(answerStateString, ExistTopicStateInfo::class.java)


        }
        // A value of 0 on the grid item means the question has not been answered before, so
        // exactly one counter grows. A stored result of 2 adds to wrong, and any other result adds
        // to true. Each new value is written back to MMKV at once.
        if (classifyTypes[currentIndex].questionresults == 0) {
            if (answerState != null) {
                if (answerState.questionresults == 2) {
                    //用户答题错误
                    wrongCount += 1;
                    if (mmkv != null) {
                        mmkv!!.putInt("category_practice_mmkv_bankexercises_wrongnumberadd"+carType+"_"+course+"_"+classifyId,wrongCount)
                    }
                } else {
                    //答题正确
                    trueCount += 1;
                    if (mmkv != null) {
                        mmkv!!.putInt("category_practice_mmkv_bankexercises_truenumberadd"+carType+"_"+course+"_"+classifyId,trueCount)
                    }
                }
            }

            binding.textWrong.text="${wrongCount}";
            binding.textTrue.text="${trueCount}";
        } else {

            // For a repeat answer, the counters change only when the result differs. A move to 2
            // shifts one count from true to wrong, and any other change shifts one from wrong to
            // true. Example: counts of 5 true and 3 wrong with a new result of 2 become 4 and 4.
            if (answerState!!.questionresults != classifyTypes[currentIndex].questionresults) {
                if (answerState.questionresults == 2) {
                    //此次答题错误，上次答题正确
                    trueCount -= 1;
                    if (mmkv != null) {
                        mmkv!!.putInt("category_practice_mmkv_bankexercises_truenumberadd"+carType+"_"+course+"_"+classifyId,trueCount)
                    }
                    wrongCount += 1;
                    if (mmkv != null) {
                        mmkv!!.putInt("category_practice_mmkv_bankexercises_wrongnumberadd"+carType+"_"+course+"_"+classifyId,wrongCount)
                    }
                } else {
                    //此次答题正确，上次答题错误
                    trueCount += 1;
                    if (mmkv != null) {
                        mmkv!!.putInt("category_practice_mmkv_bankexercises_truenumberadd"+carType+"_"+course+"_"+classifyId,trueCount)
                    }
                    wrongCount -= 1;
                    if (mmkv != null) {
                        mmkv!!.putInt("category_practice_mmkv_bankexercises_wrongnumberadd"+carType+"_"+course+"_"+classifyId,wrongCount)
                    }
                }
                binding.textWrong.text="${wrongCount}";
                binding.textTrue.text="${trueCount}";
            }

        }
        Logger.d("正确率的值     wrongnumber   "+wrongCount+"         truenumber    "+trueCount+
                "        classifytypeinfoList"+classifyTypes[currentIndex].questionresults+"    existtopicstate"+answerState!!.questionresults)
    }


    /**
     * The parameter hides the currentIndex field, so the page is chosen from the index passed in.
     * Example: index 45 gives 45 / 30 + 1 = 2. A request is sent only when this differs from
     * pageNum.
     */
    private fun loadPageByIndex(currentIndex: Int) {
        val index = currentIndex / 30 + 1;
        if (pageNum == null || index != pageNum) {
            pageNum = index
            var currentPageNum = pageNum
            if (currentPageNum != null) {
                viewModel.queryClassifyTypePage(currentPageNum, carType, course, category, cityCode, classifyId) { testChoiceState ->
                    Logger.d("题目position大小addNumber   总" + testChoiceState.total + "         当前" + (testChoiceState.pageNum - 1) * 30 + "           下" + (((testChoiceState.pageNum - 1) * 30) + (30)) + " 当前页码  " + testChoiceState.pageNum)
                    var addNumber: Int = 0
                    // The loop covers the 30 slots of the returned page, (pageNum - 1) * 30 up to
                    // but not including pageNum * 30, and stops copying when the records run out.
                    // Each filled slot is refreshed on its own with notifyItemChanged.
                    for (i in ((testChoiceState.pageNum - 1) * 30) until (((testChoiceState.pageNum - 1) * 30) + (30))) {
                        if (addNumber <= testChoiceState.records.size - 1) {
                            backTexts[i] = testChoiceState.records[addNumber]
                            Logger.d("题目大小递增${i}       ${addNumber}")
                            addNumber++
                            pagerAdapter!!.notifyItemChanged(i)
                        }
                    }
                }
            }
        }

    }

    /**
     * EventBus throws if the same subscriber registers twice, so the isRegistered check keeps a
     * second onCreate path from failing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarMode(this, !isDarkMode(), true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * The tip dialog's audio player is released before the page-destroyed event is posted and the
     * subscriber is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.release();
        }
        EventBus.getDefault().post(DataHolders.PageDestroyedEvent());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The back key first collapses an open sheet and leaves the activity only when the sheet is
     * not expanded. In both cases it returns true, so the default back handling never runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                finish()
                overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit)
            } else {
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED;
                }

                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Collected answer records are uploaded when the screen loses focus. The list is cleared only
     * inside the upload callback, so records stay queued until that callback runs.
     */
    override fun onPause() {
        super.onPause()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.release();
        }
        if (records.size!=0) {
            viewModel.uploadRecords(records){
                records.clear()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Set from the number chosen in the VIP dialog and passed on to PaymentSuccessfulDialog after
     * a successful payment.
     */
    var numberAll = 1

    /**
     * Clearing the bundle after super drops the saved view and fragment state. On recreation the
     * screen rebuilds from MMKV and fresh queries instead.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // 确保Bundle为空
        outState.clear()
    }

    override fun initBundle(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    /**
     * An empty stored settings string yields default TikuSettingInfo values. Otherwise the JSON is
     * parsed, so tikuSetting is non-null for the theme switch and the dialogs.
     */
    override fun initView() {
        val info = mmkv!!.getString("tikusettinginfo", "")
        if (info == "") {
            tikuSetting = TikuSettingInfo()
        } else {
            tikuSetting = Gson().fromJson(info, TikuSettingInfo::class.java)
        }
        // A missing extra gives classifyId 0, which then forms part of every MMKV key and query
        // for this screen.
        classifyId= intent.getLongExtra("classifyId",0L)
        source= intent.getStringExtra("source")
        binding.llyBixueti.visibility=View.GONE
        // carType, course and cityCode default to 1, 1 and "0". Together with classifyId they form
        // the MMKV keys for the index, counters and answer states.
        carType = mmkv?.getInt("carType", 1)!!
        course = mmkv?.getInt("course", 1)!!
        cityCode = mmkv?.getString("cityCode","0")!!
        val i = getStatusBarHeight(activity)
        Log.e("高度",i.toString())
        //状态栏高度
        binding.viewMain.layoutParams.height = i
        binding.itemTopBack.setOnClickListener(object:SingleClickListener(){
            override fun onSingleClick(v: View?) {
                finish()
                overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit)
            }

        })
        // This is the index saved by onPageSelected. It may exceed the list fetched below, which
        // the clamp in the list callback handles.
        currentIndex = mmkv!!.getInt("category_practice_mmkv_bankexercises_index" + carType + "_" + course + "_" + classifyId,0)

        val existState = mmkv!!.decodeString(
            "category_practice_existtopicstate_list" + carType + "_" + course + "_" + classifyId,
            ""
        )
        val gson = Gson()
        try {
            val type = object : TypeToken<ArrayList<ExistTopicStateInfo?>?>() {}.type
            // The same null handling as the free-use list: a null parse throws
            // NullPointerException, it is caught, and existStates stays empty.
            existStates = gson.fromJson(existState, type)
        } catch (e: NullPointerException) {

        }
        trueCount=mmkv!!.getInt("category_practice_mmkv_bankexercises_truenumberadd"+carType+"_"+course+"_"+classifyId,0)
        wrongCount=mmkv!!.getInt("category_practice_mmkv_bankexercises_wrongnumberadd"+carType+"_"+course+"_"+classifyId,0)
        binding.textTrue.setText(trueCount.toString())
        binding.textWrong.setText(wrongCount.toString())
        binding.learnClearProgress.paintFlags = binding.learnClearProgress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        //分类题目adapter
        detailsAdapter = ByClassifyTypeDetailsAdapter(classifyTypes)
        val layoutManager = GridLayoutManager(this, 6)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = detailsAdapter

        // The saved results are copied onto the fetched items by questionId, taking the first
        // match for each saved entry. The work grows with saved entries times items, and items
        // with no saved entry keep their own questionresults.
        viewModel.queryClassifyTypeList(carType,course,category,cityCode,classifyId){ baseListInfo, byclassifyTypeInfo ->
            for (e in 0 until existStates.size) {
                for (j in 0 until byclassifyTypeInfo.items.size) {
                    if (existStates[e].questionId
                        == byclassifyTypeInfo.items[j].questionId
                    ) {
                        byclassifyTypeInfo.items[j].questionresults =
                            existStates[e].questionresults!!
                        break;
                    }
                    Logger.d("保存的题目ID" + existStates[e].toString() + "     " + byclassifyTypeInfo.items.size)
                }
            }
            totalCount = byclassifyTypeInfo.items.size
            // The saved index may exceed a list that has since shrunk. Clamping keeps it in range.
            // For an empty list it becomes 0 and nothing more is set up.
            if (currentIndex >= totalCount) {
                currentIndex = (totalCount - 1).coerceAtLeast(0)
            }
            if (totalCount == 0) {
                return@queryClassifyTypeList
            }

            // The first page to request is the one that holds the resume index. Example: index 45
            // gives page 2, covering slots 30 to 59.
            pageNum = currentIndex / 30 + 1;

            //设置题目的空集合大小
            for (index in 0 until totalCount) {
                backTexts.

                add(
                    index,
                    BackTextInfo()
                )
            }


            // The grid items are added after the blank slots. The resumed index is highlighted and
            // becomes prevIndex, so the first page change clears the right item.
            classifyTypes.addAll(byclassifyTypeInfo.items)
            //记录上一次题目的position
            prevIndex = currentIndex
            //设置当前显示的题目状态
            classifyTypes[currentIndex].isSelected = true

            detailsAdapter!!.notifyDataSetChanged()
            //设置题目顺号
            binding.textTimuNumber.setText("${currentIndex + 1}/${totalCount}")
            if (pageNum != null) {
                var currentPageNum = pageNum
                // Page 1 copies records into slots from 0 onward. Any other page is offset by
                // (pageNum - 1) * 30. Example: page 3 fills slots 60 to 89.
                viewModel.queryClassifyTypePage(currentPageNum!!, carType, course, category, cityCode, classifyId) { testChoiceState ->
                    if (testChoiceState.pageNum != 1) {
                        Logger.d("题目大小      ${(testChoiceState.pageNum - 1) * 30}         ${((testChoiceState.pageNum - 1) * 30) + (30)}    ${testChoiceState.pageNum}   ${testChoiceState.records.size}")
                        var addNumber: Int = 0
                        for (i in ((testChoiceState.pageNum - 1) * 30) until (((testChoiceState.pageNum - 1) * 30) + (30))) {
                            if (addNumber <= testChoiceState.records.size - 1) {
                                backTexts[i] = testChoiceState.records[addNumber]
                                Logger.d("题目大小递增${i}       ${addNumber}")
                                addNumber++
                            }
                        }

                    } else {
                        for (i in 0 until testChoiceState.records.size) {

                            backTexts[i] = testChoiceState.records[i]

                        }
                    }
                    // The pager adapter is created only when the first page has arrived, so the
                    // pager stays empty until then.
                    pagerAdapter = ClassifyLearnPagerAdapter(
                        this,
                        backTexts,
                        classifyId,
                        source
                    )

                    pagerAdapter!!.checked = favorited
                    pagerAdapter!!.settingInfo = tikuSetting
                    binding.viewPager.adapter = pagerAdapter

                    binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                    binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                    pagerAdapter!!.notifyDataSetChanged()
                    // This puts the pager on the resumed question once the adapter holds its
                    // slots.
                    binding.viewPager.setCurrentItem(this.currentIndex, false);
                    // The first child of ViewPager2 is its internal RecyclerView. Removing its
                    // item animator stops change animations when pages are filled in through
                    // notifyItemChanged.
                    val recyclerView: RecyclerView =
                        binding.viewPager.getChildAt(0) as RecyclerView
                    recyclerView.itemAnimator = null;
                }
            }

        }
        // Theme 1 uses light backgrounds and shows the bottom bar view. Themes 2 and 3 use darker
        // colours, hide that view and switch to the "_hy" icons. Any other value keeps the layout
        // defaults.
        when (tikuSetting!!.themetype) {
            1 -> {
                binding.lly.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
                binding.viewBottomLayoutBar.visibility = View.VISIBLE
                var drawable = resources.getDrawable(R.mipmap.ic_shangyiti)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                drawable = resources.getDrawable(R.mipmap.ic_xiayiti)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                drawable = resources.getDrawable(R.mipmap.ic_timu)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }

            2 -> {
                binding.lly.setBackgroundColor(Color.parseColor("#FFB0BFC6"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#FFB0BFC6"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#FF607D8B"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#FF607D8B"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#FFCFD8DD"))
                binding.viewBottomLayoutBar.visibility = View.GONE
                var drawable = resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawable, null, null
                );
                drawable = resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawable, null, null
                );
                drawable = resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawable, null, null
                );
            }

            3 -> {
                binding.lly.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#FF434343"))
                binding.viewBottomLayoutBar.visibility = View.GONE
                var drawable = resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawable, null, null
                );
                drawable = resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawable, null, null
                );
                drawable = resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawable, null, null
                );
            }
        }

    }




    /**
     * The dialog gets the current slot, which may still be a blank placeholder if its page has not
     * loaded. The returned dialog is kept so onPause and onDestroy can release its audio player.
     */
    private fun showKnackDialog() {
        if (backTexts.size != 0) {
            knackDialog = KnackDialog.show(activity, tikuSetting, backTexts[currentIndex])
        }
    }

    /**
     * Filled one entry at a time by onRecordAdded and uploaded as a batch in onPause.
     */
    var records = mutableListOf<RecordInfo>()

    /**
     * The slot at the event's position is replaced, and the whole pager is refreshed rather than
     * only that page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackTextChanged(doexercisesrecord: DataHolders.BackTextPositionHolder) {
        backTexts[doexercisesrecord.position] = doexercisesrecord.backtextinfo
        pagerAdapter?.notifyDataSetChanged()
    }
    /**
     * A one-key login token from elsewhere is exchanged for user data, which TokenStore.save
     * stores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneKeyLogin(loginbyonekey: DataHolders.TokenHolder) {
        val onekey =loginbyonekey.token
        viewModel.loginByOneKey(onekey){
            TokenStore.save(it)
            Logger.d("解析userInfo  一键登录"+UserManager.getUserInfo().token)
        }

    }
    /**
     * Called after a successful payment or on RefreshUserInfoEvent. It reloads user data, saves it
     * and reports the "knack" source. It then shows the success dialog with numberAll and the k1k4
     * expiry time from the refreshed user info.
     */
    fun refreshUserInfo(){
        viewModel.queryDefaultText{
            TokenStore.save(it)
            Logger.d("解析userInfo  "+UserManager.getUserInfo().token)
            viewModel.reportVipSource ("knack", {
            })
            PaymentSuccessfulDialog.show(activity,numberAll, UserManager.getUserInfo().k1k4VipExpiredTime,object :
                PaymentCallback {
                override fun onCancel() {

                }

                override fun onConfirm() {

                }
            })
        }
    }

    /**
     * Shows the VIP dialog with an inline listener. A payType of 2 requests an order string and
     * pays through launchPay. Any other payType goes to WeChat when it is installed, or shows a
     * toast otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimesEvent(freetimes: DataHolders.FreeTimesEvent) {
        OpenVipDialog.show(activity,"knack",object :VipPayListener{
            override fun onPay(payType: Int, number: Int, payment: Int, productId: Int, id: Long) {
                this@ClassifyLearnDetailsActivity.numberAll=number
                if (payType == 2) {
                    viewModel.requestPayment(payment,productId,id){
                        launchPay(it)
                    }
                } else {
                    if (ActivityNavigator.isWxInstalled(activity)) {
                        viewModel.requestWxPay(payment,productId,id){
                            WxPayHelper.getInstance(activity).pay(it)
                        }
                    } else {
                        ToastUtil.showToast("请安装微信客户端")
                    }

                }

            }

        })
    }




    /**
     * Created during construction, so its messages run on the main thread. Only messages with what
     * == 1, carrying the Alipay result map from launchPay, are handled.
     */
    private val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    Logger.d("xxxxxxxx msg" + msg.obj)
                    Logger.d("xxxxxxxx msg" + msg.obj)
                    Logger.d("xxxxxxxx msg" + msg)
                    val map: Map<String?, String?> =
                        msg.obj as Map<String?, String?>
                    val payResult: PayResult = PayResult(map)
                    val resultInfo: String = payResult.getResult()
                    val resultStatus: String = payResult.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功，更新用户信息
                        PayHelper.onPaySuccess(null);
                        refreshUserInfo();

                    } else {
                        // Any status other than the success code reads the stored "enableplayinfo"
                        // JSON and passes it to PayHelper.onPayFailed.
                        var data=ToastUtil.getMMKV().getString("enableplayinfo", "")
                        if (data != null){
                            val enablePlayInfo= JsonUtil.fromJson(
                                data,
                                EnablePlayInfo::class.java
                            )
                            PayHelper.onPayFailed(applicationContext,enablePlayInfo);
                        }

                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The Alipay PayTask call waits for the payment flow to finish, so it runs on a new thread.
     * The result map reaches payHandler as a message with what == 1.
     */
    fun launchPay(data: String) {
        Thread {

            val alipay: PayTask = PayTask(this)
            val result: Map<String, String> = alipay.payV2(data, true)
            val msg: Message = Message()
            msg.what = 1
            msg.obj = result
            payHandler.sendMessage(msg)

        }.start();
    }
    /**
     * Entries record questions whose tip has already been opened for free. The list is stored as
     * JSON under "free_times" and reloaded on each tap of the tip button.
     */
    var freeTimes = mutableListOf<FreeTimesInfo>()

    /**
     * A question already in the list reopens the tip without adding an entry. Otherwise a new
     * entry is added, holding 9 minus the list size before adding (3 entries give 6), and the list
     * is saved. The tip opens while the list has at most 10 entries. Example: 10 entries plus a
     * new question makes 11, so the VIP dialog appears instead.
     */
    private fun checkFreeTimes() {
        //获取在list里面已经记录的题目，如果不相等就顺序不存在则添加

        if (backTexts.size == 0) {
            return
        }
        var haveShow = false
        if (freeTimes.size > 0) {
            for (index in 0 until freeTimes.size) {
                if (freeTimes[index].questionId == backTexts[currentIndex].questionId) {
                    haveShow = true
                    showKnackDialog()
                }
            }
        }
        if (!haveShow) {
            freeTimes.add(FreeTimesInfo(backTexts[currentIndex].questionId, 9 - freeTimes.size))
            ToastUtil.getMMKV()?.encode("free_times", JsonUtil.toJson(freeTimes))
            if (freeTimes.size <= 10) {
                EventBus.getDefault().post(DataHolders.FreeDialogTimesEvent())
                showKnackDialog()
            } else {
                OpenVipDialog.show(activity,"knack",object :VipPayListener{
                    override fun onPay(payType: Int, number: Int, payment: Int, productId: Int, id: Long) {
                        this@ClassifyLearnDetailsActivity.numberAll=number
                        if (payType == 2) {
                            viewModel.requestPayment(payment,productId,id){
                                launchPay(it)
                            }
                        } else {
                            if (ActivityNavigator.isWxInstalled(activity)) {
                                viewModel.requestWxPay(payment,productId,id){
                                    WxPayHelper.getInstance(activity).pay(it)
                                }
                            } else {
                                ToastUtil.showToast("请安装微信客户端")
                            }

                        }

                    }

                })
            }


        }
    }
    /**
     * Entries gather in memory until the next onPause uploads them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordAdded(addrecords: DataHolders.RecordInfoHolder) {
        records.add(addrecords.recoudsinfo)
    }
    /**
     * A WeChat authorisation code is exchanged for user data, which TokenStore.save stores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindwx: DataHolders.CodeHolderA) {
        val wxcode=bindwx.code
        viewModel.loginByWechat(wxcode){
            TokenStore.save(it)
            Logger.d("解析userInfo  "+UserManager.getUserInfo().token)
        }
    }
    /**
     * This reuses refreshUserInfo, so the payment success dialog is shown here as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refresh: DataHolders.RefreshUserInfoEvent) {
        refreshUserInfo()

    }
}
