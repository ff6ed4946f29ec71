/*
 * Shows a user's stored error questions as a swipeable pager, with a six-column answer-sheet grid
 * inside a bottom sheet for jumping between them. On start it loads the grid entries, fills
 * questionList with one empty BackTextInfo per entry, then fetches question records in pages of 30
 * and writes them into their slots by index. classifyList and questionList are index-aligned, and
 * currentIndex, lastSelected and currentPage are shared by the buttons, the grid click listener
 * and pageChangeCallback. When a selected slot is still a placeholder, pageChangeCallback loads
 * the page that holds it. EventBus events update the right/wrong counters, cell results, removals
 * and buffered records, and onPause uploads those records; VIP purchase flows hand results back
 * through payHandler.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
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
import callback.ClearDialogCallback
import callback.PaymentCallback
import listener.SingleClickListener
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.ByClassifyTypeDetailsAdapter
import com.belnolio.lanxiong.adapter.ErrorPagerAdapter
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
import toast.ToastUtil
import api.AppHelper
import api.DataHolders
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import vip.VipPayListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import pay.WxPayHelper
import app.user.UserManager
import util.ActivityNavigator
import uiutil.Logger
import uiutil.StatusBarUtils

/**
 * Uses HomeViewModel typed to this activity together with the question-bank exercise layout
 * binding; the layout id goes to the base class constructor.
 */
class ErrorDetailsActivity : NovelBaseActivity<HomeViewModel<ErrorDetailsActivity>, ActivityQuestionBankExerciseBinding>(
    R.layout.activity_question_bank_exercise
) {


    /**
     * Correct and wrong answer counters shown in textTrue and textWrong. They are changed only by
     * onExistTopicState and reset to 0 by the clear-progress dialog.
     */
    var correctCount = 0//正确数
    var wrongCount = 0//错误数
    /**
     * Set to classifyList.size once the list loads and decremented on each removal; it bounds the
     * next button and auto-advance.
     */
    var totalCount = 0//总数
    /**
     * 1-based number of the last page of 30 records requested; a slot's page is index / 30 + 1, so
     * index 65 is on page 3.
     */
    var currentPage = 1
    /**
     * Copied from the VIP dialog's onPay and later passed to PaymentSuccessfulDialog by
     * loadUserInfo.
     */
    var examNumber = 1
    /**
     * Passed as the pager adapter's checked flag every time the adapter is rebuilt, so answer
     * visibility survives rebuilds.
     */
    var showAnswer = false

    /**
     * One grid cell per question, at the same index as its questionList slot; isSelected marks the
     * highlighted cell and questionresults holds the stored answer state.
     */
    var classifyList: ArrayList<ClassifytypeInfo> = ArrayList()
    var classifyAdapter: ByClassifyTypeDetailsAdapter? = null
    /**
     * Replaced by a new instance in several places. Each replacement must be set on viewPager and
     * must have pageChangeCallback unregistered and registered again.
     */
    var pagerAdapter: ErrorPagerAdapter? = null
    /**
     * Index of the grid cell currently marked selected; it is cleared when another cell is marked.
     * onPageSelected also reads it as the previous position to tell a forward move from a backward
     * one.
     */
    var lastSelected = 0
    /**
     * Current pager position; it also picks the grid cell and question that the events and dialogs
     * act on.
     */
    var currentIndex = 0

    /**
     * Read from mmkv in initData with a default of 1. Every records query is passed carType and
     * courseId.
     */
    var carType = 1
    var courseId = 1
    var knackDialog: KnackDialog? = null

    //获取题目数组
    var questionList: MutableList<BackTextInfo> = ArrayList()
    /**
     * The no-argument Handler is bound to the looper of the thread that creates the activity; it
     * runs the delayed auto-advance in onTopicStateUpdated.
     */
    val uiHandler = Handler()
    /**
     * Parsed from the "free_times" JSON in mmkv. Each entry records a question whose knack dialog
     * was opened without VIP, so its size acts as the free-use count.
     */
    var freeTimesList = ArrayList<FreeTimesInfo>()

    val pendingRunnable: Runnable? = null
    /**
     * Theme and behaviour settings, parsed from mmkv in initData and handed to every pager adapter
     * and to the settings dialog.
     */
    var tikuSetting: TikuSettingInfo? = null
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Records from RecordInfoHolder events, buffered here until onPause uploads them.
     */
    var recordList: ArrayList<RecordInfo> = ArrayList()


    /**
     * Reads stored settings, applies the theme, builds both adapters, and then starts the two-step
     * load: first the grid list, then page 1 of the records.
     */
    override fun initData() {
        // The `!!` turns a missing mmkv into a NullPointerException instead of keeping the field
        // default.
        carType = mmkv?.getInt("carType", 1)!!
        courseId = mmkv?.getInt("course", 1)!!

        // When nothing is stored under this key, getString returns the supplied default, and a
        // fresh TikuSettingInfo is used instead of parsing.
        val tikucontent = mmkv!!.getString("tikusettinginfo", "")

        if (tikucontent == "") {
            tikuSetting = TikuSettingInfo()
        } else {
            tikuSetting = Gson().fromJson(tikucontent, TikuSettingInfo::class.java)
        }

        // themetype picks one of three colour sets; any other value keeps the layout's own
        // colours. Types 2 and 3 share the same arrow and counter icons and hide the bottom layout
        // bar.
        when (tikuSetting!!.themetype) {
            1 -> {
                mBinding.lly.setBackgroundColor(Color.WHITE)
                mBinding.llyByclassifytype.setBackgroundColor(Color.WHITE)
                mBinding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
                mBinding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
                mBinding.viewPager.setBackgroundColor(Color.WHITE)
                mBinding.viewBottomLayoutBar.visibility = View.VISIBLE
                val upDrawable: Drawable = resources.getDrawable(R.mipmap.F2)
                mBinding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, upDrawable, null, null)
                val upDrawable1: Drawable = resources.getDrawable(R.mipmap.P3)
                mBinding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, upDrawable1, null, null)
                val upDrawable2: Drawable = resources.getDrawable(R.mipmap.g3)
                mBinding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, upDrawable2, null, null)
            }
            2 -> {
                mBinding.lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
                mBinding.llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
                mBinding.toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
                mBinding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
                mBinding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
                mBinding.viewBottomLayoutBar.visibility = View.GONE
                val upDrawable: Drawable = resources.getDrawable(R.mipmap.G2)
                mBinding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, upDrawable, null, null)
                val upDrawable1: Drawable = resources.getDrawable(R.mipmap.Q3)
                mBinding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, upDrawable1, null, null)
                val upDrawable2: Drawable = resources.getDrawable(R.mipmap.h3)
                mBinding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, upDrawable2, null, null)
            }
            3 -> {

                mBinding.lly.setBackgroundColor(Color.parseColor("#1A1819"))
                mBinding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
                mBinding.toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
                mBinding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
                mBinding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
                mBinding.viewBottomLayoutBar.visibility = View.GONE
                val upDrawable: Drawable = resources.getDrawable(R.mipmap.G2)
                mBinding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, upDrawable, null, null)
                val upDrawable1: Drawable = resources.getDrawable(R.mipmap.Q3)
                mBinding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, upDrawable1, null, null)
                val upDrawable2: Drawable = resources.getDrawable(R.mipmap.h3)
                mBinding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, upDrawable2, null, null)
            }
        }

        mBinding.llyBixueti.visibility = View.GONE
        // viewMain is sized to the status bar height so the toolbar starts below the status bar,
        // which onCreate makes see-through.
        val mmad = getStatusBarHeight(getActivity())
        Log.e("高度", "" + mmad)
        mBinding.viewMain.layoutParams.height = mmad
        // SingleClickListener wraps the back arrow. overridePendingTransition is called right
        // after finish so the custom exit animation applies to this close.
        mBinding.itemTopBack.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                finish()
                overridePendingTransition(R.anim.Y0, R.anim.b1)
            }
        })

        // Both counters start at 0 here; only onExistTopicState and the clear dialog change them
        // later.
        mBinding.textTrue.text = correctCount.toString()
        mBinding.textWrong.text = wrongCount.toString()


        // The adapter holds classifyList itself, so items added to the list show after
        // notifyDataSetChanged without building a new adapter.
        classifyAdapter = ByClassifyTypeDetailsAdapter(classifyList)

        val layoutManager = GridLayoutManager(this, 6)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = classifyAdapter

        // OR-ing keeps the text's existing paint flags and adds an underline.
        mBinding.learnClearProgress.paintFlags = mBinding.learnClearProgress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The pager adapter gets the same questionList object, so writes to its slots show after a
        // notify.
        pagerAdapter = ErrorPagerAdapter(this, questionList, mBinding.viewPager)
        pagerAdapter!!.settingInfo = tikuSetting
        mBinding.viewPager.adapter = pagerAdapter
        // ViewPager2 keeps an internal RecyclerView as its first child. Removing its item animator
        // stops change animations when slots are replaced and notified.
        val recyclerView: RecyclerView = mBinding.viewPager.getChildAt(0) as RecyclerView
        recyclerView.itemAnimator = null

        // Nothing is set up when the list is empty: totalCount stays 0, and no placeholders are
        // made or pages fetched.
        viewModel.queryErrorCollectList(carType, courseId, BiConsumer { _, info ->
            if (info.items.size != 0) {
                if (classifyList != null) {
                    classifyList.addAll(info.items)
                    classifyAdapter!!.notifyDataSetChanged()
                    // currentIndex is 0 on first load, the same as lastSelected, so the first cell
                    // starts highlighted with no other cell to clear.
                    classifyList[currentIndex].isSelected = true
                    classifyAdapter!!.refreshItem(currentIndex)
                }
                totalCount = classifyList.size
                mBinding.textTimuNumber.text = (currentIndex + 1).toString() + "/" + classifyList.size
                // Fills questionList to the same length as classifyList with empty slots, so any
                // page's records can later be written by absolute index.
                for (i in 0 until totalCount) {
                    questionList.add(i, BackTextInfo())
                }
                // Fetches page 1 only; later pages are loaded on demand by pageChangeCallback.
                viewModel.queryPagedErrorRecords(
                    currentPage,
                    carType,
                    courseId,
                    Consumer {
                        Logger.log(
                            "题目大小      " + (it.pageNum - 1) * 30 + "         " + ((it.pageNum - 1) * 30 + 30) +
                                    "    " + it.pageNum
                        )
                        // For page n the records go into slots (n-1)*30 to (n-1)*30+29, and
                        // addNumber stops writing when the page has fewer than 30. For example,
                        // page 3 with 12 records fills slots 60 to 71. For page 1 the records go
                        // straight into slots 0 up to their count.
                        if (it.pageNum != 1) {
                            var addNumber = 0
                            var i = (it.pageNum - 1) * 30
                            while (i < (it.pageNum - 1) * 30 + 30) {
                                if (addNumber <= it.records.size - 1) {
                                    questionList[i] = it.records.get(addNumber)
                                    Logger.log("题目大小递增" + i + "       " + addNumber)
                                    addNumber++
                                }
                                i++
                            }
                        } else {
                            for (i in 0 until it.records.size) {
                                val record: BackTextInfo = it.records.get(i)
                                questionList[i] = record
                            }
                        }
                        // The callback is unregistered and registered only after the jump to
                        // currentIndex, so that jump does not run its page-loading logic, and
                        // repeated calls never register it twice.
                        pagerAdapter!!.notifyDataSetChanged()
                        mBinding.viewPager.setCurrentItem(currentIndex, false)
                        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                    })
            }
        })
    }

    /**
     * Wires the buttons, the bottom-sheet toggles and the knack, clear, answer and settings
     * actions.
     */
    override fun initView() {
        // The bottom sheet is the view with id H2; every toggle below goes through this behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.H2))
        // Opens the knack dialog for the current question. Forever VIP or k1k4 VIP users get it
        // directly; other users go through the free-use count and then the VIP purchase dialog.
        mBinding.layoutBottomMic.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
                // If nothing is stored, parsing the default yields null, and assigning that to the
                // non-null list throws the NullPointerException caught below, so freeTimesList
                // keeps its earlier contents.
                val freetimeslist: String = mmkv?.decodeString("free_times", "")!!
                val gson = Gson()
                try {

                    val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    freeTimesList = gson.fromJson(freetimeslist, listType)
                } catch (e: NullPointerException) {
                }

                if (UserManager.getUserInfo().foreverVipFlag) {

                    showKnackDialog()

                } else {

                    if (UserManager.getUserInfo().k1k4VipFlag) {
                        showKnackDialog()
                    } else {
                        // With 10 or fewer entries the request goes to collectFreeTimes, which can
                        // add an 11th entry and then show the purchase dialog itself.
                        if (freeTimesList.size <= 10) {
                            collectFreeTimes()
                        } else {
                            OpenVipDialog.show(
                                getActivity(),
                                "knack",
                                object : VipPayListener {
                                    // payMethod 2 asks the view model for an order string and pays
                                    // it through PayTask in startAlipayPay. Any other value uses
                                    // the WX route, which first checks that the client is
                                    // installed and returns with a toast if it is not.
                                    override fun onPay(
                                        payMethod: Int,
                                        examNumber: Int,
                                        carType: Int,
                                        courseId: Int,
                                        totalAmount: Long
                                    ) {
                                        this@ErrorDetailsActivity.examNumber = examNumber
                                        if (payMethod == 2) {
                                            viewModel.requestPayment(
                                                carType,
                                                courseId,
                                                totalAmount,
                                                Consumer { message -> startAlipayPay(message) })
                                        } else {
                                            val api = WXAPIFactory.createWXAPI(
                                                getActivity(),
                                                "YOUR_WX_APP_ID"
                                            )
                                            val isInstalled = api.isWXAppInstalled
                                            if (!isInstalled) {//判断wx是否安装
                                                ToastUtil.showToast("请安装微信客户端")
                                                return
                                            } else {
                                                viewModel.requestWxPay(carType, courseId, totalAmount,
                                                    Consumer {
                                                        WxPayHelper.getInstance(getActivity()).pay(it)
                                                    })
                                            }
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        })

        // Moves the grid highlight before paging. The pager change then runs onPageSelected, which
        // sets lastSelected again.
        mBinding.textPreviousQuestion.setOnClickListener {
            if (currentIndex <= 0) return@setOnClickListener
            currentIndex--

            if (!classifyList[currentIndex].isSelected) {

                classifyList[currentIndex].isSelected = true
                classifyAdapter!!.refreshItem(currentIndex)
                classifyList[lastSelected].isSelected = false
                classifyAdapter!!.refreshItem(lastSelected)
                lastSelected = currentIndex
            }
            mBinding.viewPager.setCurrentItem(currentIndex)
        }

        mBinding.textNextQuestion.setOnClickListener {
            // Stops at the last index, so with 5 questions the button does nothing at index 4.
            if (currentIndex >= totalCount - 1) return@setOnClickListener
            currentIndex++

            if (!classifyList[currentIndex].isSelected) {

                classifyList[currentIndex].isSelected = true
                classifyAdapter!!.refreshItem(currentIndex)
                classifyList[lastSelected].isSelected = false
                classifyAdapter!!.refreshItem(lastSelected)
                lastSelected = currentIndex
            }
            mBinding.viewPager.setCurrentItem(currentIndex)
        }

        // Toggles the bottom sheet. viewBottom and viewTop are shown only while it is expanded,
        // and tapping either of them toggles it too, so the same branch is repeated for all three
        // views.
        mBinding.lly.setOnClickListener {
            if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {

                //这里是弹起
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                mBinding.viewBottom.visibility = View.VISIBLE
                mBinding.viewTop.visibility = View.VISIBLE

            } else {
                //这里是折叠
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                mBinding.viewBottom.visibility = View.GONE
                mBinding.viewTop.visibility = View.GONE
            }

        }


        mBinding.viewBottom.setOnClickListener {
            if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {

                //这里是弹起
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                mBinding.viewBottom.visibility = View.VISIBLE
                mBinding.viewTop.visibility = View.VISIBLE

            } else {
                //这里是折叠
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                mBinding.viewBottom.visibility = View.GONE
                mBinding.viewTop.visibility = View.GONE
            }

        }
        mBinding.viewTop.setOnClickListener {
            if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {

                //这里是弹起
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                mBinding.viewBottom.visibility = View.VISIBLE
                mBinding.viewTop.visibility = View.VISIBLE

            } else {
                //这里是折叠
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                mBinding.viewBottom.visibility = View.GONE
                mBinding.viewTop.visibility = View.GONE
            }

        }


        // The sheet's height follows its state: 110dp when collapsed and 250dp in every other
        // state. Any non-collapsed state also scrolls the grid so the current question's cell is
        // in view.
        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    Logger.log("底部导航抽屉的实现onSlide" + slideOffset)

                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    Logger.log("底部导航抽屉的实现onStateChanged" + newState)
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        // peekHeight and bottomLayoutBar's height are set to the same dp value so
                        // the bar matches the visible part of the sheet.
                        bottomSheetBehavior!!.peekHeight = AppHelper().dpToPx(getActivity(), 110)
                        mBinding.bottomLayoutBar.layoutParams.height = AppHelper().dpToPx(getActivity(), 110)
                        mBinding.viewBottom.visibility = View.GONE
                        mBinding.viewTop.visibility = View.GONE
                    } else {
                        bottomSheetBehavior!!.peekHeight = AppHelper().dpToPx(getActivity(), 250)
                        mBinding.bottomLayoutBar.layoutParams.height = AppHelper().dpToPx(getActivity(), 250)
                        mBinding.viewBottom.visibility = View.VISIBLE
                        mBinding.viewTop.visibility = View.VISIBLE
                        mBinding.recyclerView.scrollToPosition(currentIndex)
                    }
                }
            })

        // After confirmation, every cell's result is reset to 0 and both counters to 0. The pager
        // adapter is rebuilt so pages redraw without earlier answers, with showAnswer and the
        // settings kept and the position restored.
        mBinding.learnClearProgress.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {

                LearnClearDialog.show(getActivity(), object : ClearDialogCallback {
                    override fun onConfirm() {
                        classifyList.forEach {
                            it.questionresults = 0
                        }

                        classifyAdapter?.notifyDataSetChanged()

                        correctCount = 0
                        wrongCount = 0
                        mBinding.textTrue.text = correctCount.toString()
                        mBinding.textWrong.text = wrongCount.toString()
                        pagerAdapter = ErrorPagerAdapter(this@ErrorDetailsActivity, questionList, mBinding.viewPager)
                        pagerAdapter!!.checked = showAnswer
                        pagerAdapter!!.settingInfo = tikuSetting
                        mBinding.viewPager.adapter = pagerAdapter
                        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                        mBinding.viewPager.setCurrentItem(currentIndex, false)
                    }

                })

            }
        })


        // ================= 显示/隐藏答案按钮 =================
        mBinding.llyKandan.setOnClickListener {
            // Flips showAnswer and rebuilds the pager adapter with the new checked flag, because
            // pages already created would not pick up the change. It then restores the position,
            // updates the icon and text colour, and posts BooleanStateHolder with the new value
            // for listeners elsewhere.
            if (showAnswer) {
                showAnswer = false
                pagerAdapter = null
                pagerAdapter = ErrorPagerAdapter(this, questionList, mBinding.viewPager)
                pagerAdapter!!.checked = showAnswer
                pagerAdapter!!.settingInfo = tikuSetting
                mBinding.viewPager.adapter = pagerAdapter
                mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                pagerAdapter!!.notifyDataSetChanged()
                mBinding.viewPager.setCurrentItem(currentIndex, false)
                mBinding.imgKandan.setImageResource(R.mipmap.y3)
                mBinding.textKandan.setTextColor(Color.parseColor("#ffffffff"))
                EventBus.getDefault().post(DataHolders.BooleanStateHolder(showAnswer))
            } else {
                showAnswer = true
                pagerAdapter = null
                pagerAdapter = ErrorPagerAdapter(this, questionList, mBinding.viewPager)
                pagerAdapter!!.checked = showAnswer
                pagerAdapter!!.settingInfo = tikuSetting
                mBinding.viewPager.adapter = pagerAdapter
                mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                pagerAdapter!!.notifyDataSetChanged()
                mBinding.viewPager.setCurrentItem(currentIndex, false)
                mBinding.imgKandan.setImageResource(R.mipmap.e0)
                mBinding.textKandan.setTextColor(Color.parseColor("#25EC17"))
                EventBus.getDefault().post(DataHolders.BooleanStateHolder(showAnswer))
            }
        }

        // The settings dialog opens only when settings exist. Changes come back through a
        // ReaderSettingsListener given this activity.
        mBinding.llySetting.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (tikuSetting != null) {
                    TikuSettingDialong.createAndShow(getActivity(), tikuSetting!!,
                        ReaderSettingsListener(this@ErrorDetailsActivity))
                }
            }

        })
    }

    // The answer sheet's adapter is made in initData, which runs after initView.
    override fun initListener() {
        // Tapping a grid cell moves the highlight, jumps the pager without animation, and toggles
        // the sheet, so a tap in the expanded sheet also collapses it.
        classifyAdapter?.setItemClickListener(object : Adapter.ItemClickListener<ClassifytypeInfo> {
            override fun onItemClick(view: View, data: ClassifytypeInfo, position: Int) {
                Logger.log("列表      " + position)
                // Tapping the cell that is already selected skips the highlight change but still
                // jumps and toggles.
                if (lastSelected != position) {
                    if (!data.isSelected) {
                        data.isSelected = true
                        classifyAdapter!!.refreshItem(position)
                        classifyList[lastSelected].isSelected = false
                        classifyAdapter!!.refreshItem(lastSelected)
                        lastSelected = position

                    }
                }

                // currentIndex is set before the jump; onPageSelected will then set it to the same
                // value.
                currentIndex = position

                mBinding.viewPager.setCurrentItem(currentIndex, false)


                if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {

                    //这里是弹起
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    mBinding.viewBottom.visibility = View.VISIBLE
                    mBinding.viewTop.visibility = View.VISIBLE

                } else {
                    //这里是折叠
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    mBinding.viewBottom.visibility = View.GONE
                    mBinding.viewTop.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Sets status bar styling from the current dark-mode state. EventBus registration is guarded
     * so a repeated onCreate does not register twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isDarkMode(), true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
    }

    /**
     * Counts a free knack use for the current question. A question already in freeTimesList opens
     * the dialog without being counted again.
     */
    private fun collectFreeTimes() {
        var top = false
        if (freeTimesList.size > 0) {
            for (ii in 0 until freeTimesList.size) {
                if (freeTimesList.get(ii).questionId
                    == questionList[currentIndex].questionId
                ) {
                    top = true
                    showKnackDialog()
                }
            }
        }

        if (!top) {


            // The second argument is 9 minus the entry count before adding, so with 3 entries the
            // new entry gets 6.
            freeTimesList.add(
                FreeTimesInfo(
                    questionList[currentIndex].questionId,
                    9 - freeTimesList.size
                )
            )

            // Saves the whole list as JSON under "free_times", which the mic click handler reads
            // back.
            ToastUtil.getMmkv()?.encode(
                "free_times",
                JsonUtil.toJson(freeTimesList)
            )
            // Going from 10 to 11 entries still saves the new entry but opens the purchase dialog
            // instead of the knack dialog.
            if (freeTimesList.size <= 10) {
                EventBus.getDefault().post(DataHolders.FreeDialogTimesEvent())
                showKnackDialog()
            } else {
                // Same purchase handling as in the mic click handler: payMethod 2 goes through
                // PayTask, and otherwise the WX client must be installed.
                OpenVipDialog.show(getActivity(), "knack", object : VipPayListener {
                    override fun onPay(
                        payMethod: Int,
                        examNumber: Int,
                        carType: Int,
                        courseId: Int,
                        totalAmount: Long
                    ) {
                        this@ErrorDetailsActivity.examNumber = examNumber
                        if (payMethod == 2) {
                            viewModel.requestPayment(
                                carType,
                                courseId,
                                totalAmount,
                                Consumer { message -> startAlipayPay(message) })
                        } else {
                            val api = WXAPIFactory.createWXAPI(
                                getActivity(),
                                "YOUR_WX_APP_ID"
                            )
                            val isInstalled = api.isWXAppInstalled
                            if (!isInstalled) {//判断wx是否安装
                                ToastUtil.showToast("请安装微信客户端")
                                return
                            } else {

                                viewModel.requestWxPay(carType, courseId, totalAmount,
                                    Consumer {
                                        WxPayHelper.getInstance(getActivity()).pay(it)
                                    })
                            }
                        }
                    }
                })
            }
        }


    }

    /**
     * Fetches the page holding position again and overwrites only slots at or after position - 1.
     * For position 65 this is page 3, covering slots 60 to 89, of which only 64 onward are
     * replaced.
     */
    private fun reloadPage(position: Int) {
        currentPage = position / 30 + 1
        viewModel.queryPagedErrorRecords(
            currentPage, carType, courseId, Consumer {
                var addNumber = 0
                var i = (it.pageNum - 1) * 30
                while (i < (it.pageNum - 1) * 30 + 30) {
                    if (addNumber <= it.records.size - 1) {
                        // Slots before position - 1 on that page keep their current contents.
                        if (position - 1 <= i) {
                            questionList[i] = it.records.get(addNumber)
                        }
                        addNumber++
                    }
                    i++
                }
                // Unlike loadPage, the existing adapter is only notified, not rebuilt.
                pagerAdapter!!.notifyDataSetChanged()
            })
    }

    /**
     * Fetches the page for position only when it differs from currentPage, so position 31 loads
     * page 2 once. currentPage changes before the request returns, so a second call for the same
     * page is skipped.
     */
    private fun loadPage(position: Int) {
        val page = position / 30 + 1
        if (page != currentPage) {
            currentPage = page
            viewModel.queryPagedErrorRecords(page, carType, courseId, Consumer {
                Logger.log(
                    "题目position大小addNumber   总" + it.total + "         当前" + (it.pageNum - 1) * 30 +
                            "           下" + ((it.pageNum - 1) * 30 + 30) + " 当前页码  " + it.pageNum
                )

                var addNumber = 0
                var i = (it.pageNum - 1) * 30
                while (i < (it.pageNum - 1) * 30 + 30) {
                    if (addNumber <= it.records.size - 1) {
                        questionList[i] = it.records.get(addNumber)
                        Logger.log("题目大小递增" + i + "       " + addNumber)
                        addNumber++
                    }
                    i++
                }
                // Rebuilds the adapter instead of notifying it, then sets the same flags as the
                // other rebuilds and restores currentIndex.
                pagerAdapter = ErrorPagerAdapter(this, questionList, mBinding.viewPager)
                pagerAdapter!!.checked = showAnswer
                pagerAdapter!!.settingInfo = tikuSetting
                mBinding.viewPager.adapter = pagerAdapter
                mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                pagerAdapter!!.notifyDataSetChanged()
                // 跳转到之前保存的页
                mBinding.viewPager.setCurrentItem(currentIndex, false)
            })
        }
    }

    /**
     * Keeps the grid highlight, counter text and loaded pages in line with the pager position.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Runs on every scroll frame, so FragmentFlushedEvent is posted many times during one
            // swipe.
            EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
        }

        override fun onPageSelected(position: Int) {
            currentIndex = position
            // The bounds check covers the list shrinking after a removal while the pager still
            // reports an old position.
            if (classifyList.size != 0 && position < classifyList.size) {
                if (!classifyList[position].isSelected) {

                    classifyList[position].isSelected = true
                    classifyAdapter!!.refreshItem(position)
                    classifyList[lastSelected].isSelected = false
                    classifyAdapter!!.refreshItem(lastSelected)

                }
            }
            // Only a slot still holding an empty placeholder leads to a load. If its page is not
            // currentPage, loadPage is used; if it is, reloadPage fetches that page again.
            if (questionList[position].questionId == 0L) {
                if ((position) / 30 + 1 != currentPage) {
                    // Moving forward (to a higher index than the last selection) loads the page of
                    // the next slot when the next slot is also a placeholder, or this slot's page
                    // when it is the last. Any other move loads the page of this slot.
                    if (lastSelected <= position && lastSelected != position) {
                        Logger.log("下一道题目   " + position + "    " + questionList[position].questionId)

                        // For example, moving from 44 to 45 while currentPage is 1: slot 45 is on
                        // page 2, so if slot 46 is still a placeholder, loadPage(46) fetches page
                        // 2.
                        if (position != (totalCount - 1) && questionList[position + 1].questionId == 0L) {
                            loadPage(position + 1)
                        } else if (position == totalCount - 1) {
                            loadPage(position)
                        }
                    } else {
                        Logger.log("上一道题目   " + position + "    " + questionList[position].questionId)
                        if (questionList[position].questionId == 0L) {
                            loadPage(position)
                        }

                    }

                } else {
                    reloadPage(position)
                }
            }

            // Updated only after the forward or backward test above, which needs the previous
            // value.
            lastSelected = position
            Logger.log("当前页数index  " + currentIndex)
            // The counter shows position + 1, so index 0 of 12 reads "1/12".
            mBinding.textTimuNumber.text = (position + 1).toString() + "/" + totalCount
            if (pendingRunnable != null) {
                uiHandler.removeCallbacks(pendingRunnable!!)
            }

            // Tells question pages that the selection changed.
            EventBus.getDefault().post(DataHolders.PageSelectedEvent())
            Logger.log("题目position   " + position + "   ")

        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }


    /**
     * Records are only buffered here; onPause uploads them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecord(addrecords: DataHolders.RecordInfoHolder) {


        recordList.add(addrecords.record)
    }

    /**
     * Fetches the page for the event's position again, through reloadPage's partial overwrite.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(position: DataHolders.RefreshEvent) {
        Logger.log("刷新     +" + position.position)
        reloadPage(position.position)

    }

    /**
     * Removes the current question from the grid and the count. If the event's position minus one
     * equals the new count, it was the last question: the activity closes when nothing is left, or
     * else the adapter drops the current item and the pager returns to the first question.
     * Otherwise the slot at currentIndex is removed from questionList and the adapter is rebuilt
     * there. For example, with 5 questions an event position of 5 takes the first branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionRemoved(position: DataHolders.RemoveEvent) {
        Logger.log("移除下标     +" + position.position)
        classifyList.remove(classifyList[currentIndex])
        classifyAdapter!!.notifyDataSetChanged()
        totalCount--
        if (position.position - 1 == totalCount) {
            if (totalCount == 0) {
                finish()
            } else {
                pagerAdapter!!.removeCurrentItem()
                lastSelected = totalCount - 1
                mBinding.textTimuNumber.text = 1.toString() + "/" + totalCount
                mBinding.viewPager.setCurrentItem(0, false)
            }

        } else {
            pagerAdapter = null
            // Removing the slot moves the next question into currentIndex, so the rebuilt pager
            // shows it at the same position.
            questionList.removeAt(currentIndex)
            pagerAdapter = ErrorPagerAdapter(this, questionList, mBinding.viewPager)
            pagerAdapter!!.settingInfo = tikuSetting
            mBinding.viewPager.adapter = pagerAdapter

            mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
            mBinding.viewPager.setCurrentItem(currentIndex, false)
            mBinding.textTimuNumber.text = (currentIndex + 1).toString() + "/" + totalCount
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExerciseRecordUpdated(doexercisesrecord: DataHolders.BackTextPositionHolder) {

        // Replaces the slot at the event's position with the updated info and redraws the pager.
        questionList[doexercisesrecord.position] = doexercisesrecord.backtextinfo

        pagerAdapter?.notifyDataSetChanged()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicStateUpdated(q: DataHolders.TopicStateEvent) {
        // Stores the parsed result on the current grid cell.
        val existtopicstateinfo = JsonUtil.fromJson(q.state, ExistTopicStateInfo::class.java)
        classifyList[currentIndex].questionresults = existtopicstateinfo.questionresults

        Logger.log("题目状态" + currentIndex + "     " + classifyList[currentIndex].questionresults)
        classifyAdapter!!.refreshItem(currentIndex)


        // When isNextquestion is set and the result is 3, the pager advances one question after
        // 500ms. At the last question, currentIndex is put back and nothing moves.
        if (tikuSetting!!.isNextquestion && existtopicstateinfo.questionresults == 3) {
            currentIndex++

            if (currentIndex >= totalCount) {
                currentIndex = totalCount - 1
                return
            }

            uiHandler.postDelayed({

                mBinding.viewPager.setCurrentItem(currentIndex, true)

            }, 500)
        }


    }

    /**
     * Adjusts the counters from a new answer result. On a cell whose stored result is 0, a result
     * of 2 counts as wrong and anything else as right. On a cell that already has a different
     * result, one count moves between the counters; for example, stored 1 and new 2 gives correct
     * - 1 and wrong + 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExistTopicState(r: DataHolders.AnswerResultEvent) {
        val existtopicstateinfo: ExistTopicStateInfo? = JsonUtil.fromJson(r.state, ExistTopicStateInfo::class.java)

        // The comparison reads the cell's stored result, so it sees the previous answer only if
        // this event is handled before onTopicStateUpdated writes the new result to the same cell.
        if (classifyList[currentIndex].questionresults == 0) {

            if (existtopicstateinfo != null) {

                if (existtopicstateinfo.questionresults == 2) {
                    wrongCount++
                } else {
                    correctCount++
                }
            }

            mBinding.textWrong.text = wrongCount.toString()
            mBinding.textTrue.text = correctCount.toString()
        } else {
            if (existtopicstateinfo!!.questionresults != classifyList[currentIndex].questionresults) {
                if (existtopicstateinfo.questionresults == 2) {
                    correctCount--
                    wrongCount++
                } else {
                    correctCount++
                    wrongCount--
                }

                mBinding.textWrong.text = wrongCount.toString()
                mBinding.textTrue.text = correctCount.toString()
            }
        }

        Logger.log(
            "正确率的值     wrongnumber   " + wrongCount + "         truenumber    " + correctCount +
                    "        classifytypeinfoList" + classifyList[currentIndex].questionresults + "    existtopicstate" + existtopicstateinfo!!.questionresults
        )

    }

    /**
     * Exchanges the one-key login token through the view model and saves the returned data with
     * TokenStore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginByOneKey(loginbyonekey: DataHolders.TokenHolder) {

        viewModel.loginByOneKey(loginbyonekey.token, Consumer {
            TokenStore.save(it)
            Logger.log("解析userInfo  一键登录" + UserManager.getUserInfo().token)
        })
    }

    /**
     * Opens the purchase dialog right away, with the same payment routing as the other purchase
     * paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimesEvent(freetimes: DataHolders.FreeTimesEvent) {

        OpenVipDialog.show(getActivity(), "knack", object : VipPayListener {
            override fun onPay(
                payMethod: Int,
                examNumber: Int,
                carType: Int,
                courseId: Int,
                totalAmount: Long
            ) {
                this@ErrorDetailsActivity.examNumber = examNumber
                if (payMethod == 2) {
                    viewModel.requestPayment(
                        carType,
                        courseId,
                        totalAmount,
                        Consumer { message -> startAlipayPay(message) })
                } else {
                    val api = WXAPIFactory.createWXAPI(
                        getActivity(),
                        "YOUR_WX_APP_ID"
                    )
                    val isInstalled = api.isWXAppInstalled
                    if (!isInstalled) {//判断wx是否安装
                        ToastUtil.showToast("请安装微信客户端")
                        return
                    } else {
                        viewModel.requestWxPay(carType, courseId, totalAmount,
                            Consumer {
                                WxPayHelper.getInstance(getActivity()).pay(it)
                            })
                    }
                }
            }
        }
        )


    }

    /**
     * Runs on the looper of the thread that created the activity and receives what == 1 messages
     * from startAlipayPay's worker thread. The message object is the result map. Status "9000"
     * reports success and reloads user data; any other status reads "enableplayinfo" from mmkv and
     * passes it to PayHelper.onPayFailed.
     */
    private val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                Logger.log("xxxxxxxx msg" + msg.obj)
                Logger.log("xxxxxxxx msg" + msg.obj)
                Logger.log("xxxxxxxx msg" + msg)
                val map = msg.obj as Map<String?, String?>
                val payResult = PayResult(map)
                val resultInfo: String = payResult.result
                val resultStatus: String = payResult.resultStatus
                if (TextUtils.equals(resultStatus, "9000")) {
                    PayHelper.onPaySuccess(null)
                    loadUserInfo()
                } else {
                    val enablearraynial = ToastUtil.getMmkv().getString("enableplayinfo", "")
                    if (enablearraynial != null) {
                        val enablePlayInfo = JsonUtil.fromJson(
                            enablearraynial,
                            EnablePlayInfo::class.java
                        )
                        PayHelper.onPayFailed(applicationContext, enablePlayInfo)
                    }
                }
            }
        }
    }

    /**
     * payV2 blocks until the payment finishes, so it runs on a new thread. Its result map is sent
     * to payHandler to be handled on the handler's looper.
     */
    fun startAlipayPay(orderInfo: String) {
        Thread {
            val payTask = PayTask(this@ErrorDetailsActivity)
            val result = payTask.payV2(orderInfo, true)
            val message = Message()
            message.what = 1
            message.obj = result
            payHandler.sendMessage(message)
        }.start()
    }

    /**
     * Reloads user data and saves it, reports "knack" as the VIP source, and then shows the
     * success dialog with examNumber and the new k1k4 expiry time.
     */
    fun loadUserInfo() {
        viewModel.queryDefaultText(Consumer {
            TokenStore.save(it)
            Logger.log("解析userInfo  " + UserManager.getUserInfo().token)
            viewModel.reportVipSource("knack", Consumer {
            })
            PaymentSuccessfulDialog.show(getActivity(), examNumber, UserManager.getUserInfo().k1k4VipExpiredTime, object : PaymentCallback {
                override fun onConfirm() {

                }

                override fun onCancel() {

                }

            })
        })
    }

    /**
     * Lets other screens ask this one to reload user data and show the success dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadUserInfo(m0: DataHolders.RefreshUserInfoEvent) {
        loadUserInfo()
    }

    /**
     * Exchanges a WX code through the view model and saves the returned data with TokenStore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWx(bindwx: DataHolders.CodeHolderA) {

        viewModel.loginWxByCode(bindwx.code, Consumer {
            TokenStore.save(it)
            Logger.log("解析userInfo  " + UserManager.getUserInfo().token)
        })
    }

    /**
     * Does nothing while no questions are present. The dialog is kept so onPause and onDestroy can
     * stop its audio.
     */
    private fun showKnackDialog() {
        if (questionList.size != 0) {
            knackDialog = KnackDialog.show(getActivity(), tikuSetting, questionList[currentIndex])
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Clearing the bundle after super removes all saved state, including view and fragment state,
     * so a recreated activity starts from scratch.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * Stops knack audio when leaving the screen. Buffered records are cleared only in the upload
     * callback, so they stay for the next pause if that callback does not run.
     */
    override fun onPause() {
        super.onPause()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.stop()
        }


        if (recordList.size != 0) {

            viewModel.uploadRecords(recordList, Consumer {
                recordList.clear()

            })
        }

    }

    /**
     * Posts ExitEvent before unregistering from EventBus, guarded in case it was never registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.stop()
        }

        EventBus.getDefault().post(DataHolders.ExitEvent())
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)


    }

    /**
     * Back collapses an expanded sheet and hides its overlays; otherwise it closes the activity
     * with ActivityNavigator's animation. It returns true in both cases, so the default back
     * handling never runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 定义返回键被按下后的动作

            if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                ActivityNavigator.finishWithAnim(getActivity())
            } else {
                //这里是折叠
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                mBinding.viewBottom.visibility = View.GONE
                mBinding.viewTop.visibility = View.GONE
            }
            return true // 返回true表示已处理该事件
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Starts the activity with numberAll stored under the extra key "Numberall".
         */
        fun start(context: Context, numberAll: Int) {
            val intent = Intent(context, ErrorDetailsActivity::class.java)
            intent.putExtra("Numberall", numberAll)
            context.startActivity(intent)
        }
    }
}
