/*
 * Shows the user's collected questions for the stored car type and course as a swipeable
 * ViewPager2, with a six-column index grid in a bottom sheet. initView loads the grid list first,
 * fills the pager list with empty placeholders, and then loads questions 30 per page.
 * onPageSelected fills any still-empty slots lazily as the user reaches them. currentIndex,
 * preIndex, total and the grid highlight are shared state that the grid taps, the previous/next
 * buttons and the page callback keep in step. EventBus events from the pages update answer
 * tallies, results, removals and login, and a tips button meters free uses before offering a VIP
 * purchase paid through Alipay or WeChat.
 */
package com.belnolio.lanxiong.ui.activity.home

import app.user.UserManager
import android.annotation.SuppressLint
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
import callback.ClearDialogCallback
import callback.PaymentCallback
import callback.SettingsCallback
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.ByClassifyTypeDetailsAdapter
import com.belnolio.lanxiong.adapter.CollectPagerAdapter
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
import api.AppHelper
import api.DataHolders
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import pay.WxPayHelper
import uiutil.Logger
import uiutil.StatusBarUtils
import toast.ToastUtil
import vip.VipPayListener
import java.util.ArrayList

/**
 * Lifecycle hooks initView, initListeners, initData and initObservers override NovelBaseActivity,
 * and every network request on this screen goes through viewModel with callbacks.
 */
class CollectDetailsActivity : NovelBaseActivity<HomeViewModel<CollectDetailsActivity>, ActivityQuestionBankExerciseBinding>(R.layout.activity_question_bank_exercise) {

    /**
     * Index of the grid entry currently highlighted. Each path that moves the highlight clears
     * this index before storing the new one. onPageSelected also overwrites it with each shown
     * position, so it tells the callback which direction the user moved.
     */
    var preIndex: Int = 0
    /**
     * Position shown in the pager, and the index the event handlers use into both
     * classifytypeInfoList and onQuestionlist, so those two lists must stay index-aligned.
     */
    var currentIndex: Int = 0
    /**
     * Number of collected questions, taken from the grid list once it loads and lowered by one on
     * each removal. It bounds the next button and the auto-advance.
     */
    var total: Int = 0
    /**
     * Answer tallies shown in textTrue and textWrong; answeristure keeps them in step with the
     * results stored on the grid entries.
     */
    var truenumber: Int = 0
    var wrongnumber: Int = 0
    var knackDialog: KnackDialog? = null
    var cartype = 1
    var course = 1
    /**
     * RecordInfo items received over EventBus, batched until onPause uploads them and emptied once
     * that upload's callback runs.
     */
    var recordinfolist = ArrayList<RecordInfo>()
    /**
     * One BackTextInfo per collected question. Each slot starts as an empty placeholder and is
     * replaced when its page loads; a questionId of 0 marks a slot still to be filled.
     */
    var onQuestionlist= mutableListOf<BackTextInfo>()
    /**
     * Grid entries in the bottom sheet, one per question, carrying isSelected for the highlight
     * and questionresults for the answer state.
     */
    var classifytypeInfoList = mutableListOf<ClassifytypeInfo>()
    /**
     * Last page number requested. Questions are paged 30 at a time, so index i belongs to page i /
     * 30 + 1; for example, index 65 belongs to page 3.
     */
    var page = 1
    /**
     * Question ids that have used a free tips view, persisted as JSON under free_times; its size
     * decides whether another free use is granted.
     */
    var freeTimesList: ArrayList<FreeTimesInfo> = ArrayList()
    /**
     * Package type chosen in the VIP dialog, kept so loadUserInfo can pass it to
     * PaymentSuccessfulDialog after a successful Alipay payment.
     */
    var paytype = 1
    /**
     * Value given to the pager adapter's checked property; llyKandan flips it and rebuilds the
     * adapter so the pages pick it up.
     */
    var iscollect=false
    var isreset=false
    /**
     * Display settings read in initView; themetype picks the colours and isNextquestion turns on
     * auto-advance in answerisfinished.
     */
    var tikuSettinginfo:TikuSettingInfo?=null
    /**
     * Handler created with the activity, used to delay the auto-advance to the next question by
     * 500 ms.
     */
    val handler = Handler()
    val pendingRunnable: Runnable? = null
    var adapter: ByClassifyTypeDetailsAdapter? = null
    var adapterPageBook: CollectPagerAdapter? = null
    /**
     * Behaviour of the bottom sheet holding the grid, set in initListeners and used by every
     * expand/collapse toggle and by onKeyDown.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    companion object {
        /**
         * Starts this screen with the given count stored as the Numberall extra.
         */
        fun start3(context: Context, Numberall: Int) {
            Intent(context, CollectDetailsActivity::class.java).apply {
                putExtra("Numberall", Numberall)
            }.also(context::startActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isImmersive, true)
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any audio the tips dialog left playing, then lets other subscribers know this
        // screen is gone before unregistering.
        knackDialog?.audioPlayer?.stop()
        EventBus.getDefault().post(DataHolders.ActivityDestroyedEvent())
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initView() {

        // A default of 1 applies when nothing is stored. Both values go into every question query
        // and into the removal request below.
        cartype = getMMKV()?.getInt("carType", 1)!!
        course = getMMKV()?.getInt("course", 1)!!

        // Sizes the viewMain spacer to the status bar height so the toolbar sits below the status
        // bar.
        var statusBarHeight1 = getStatusBarHeight(activity)
        Log.e("高度", "" + statusBarHeight1)
        binding.viewMain.layoutParams.height = statusBarHeight1

        binding.itemTopBack.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(view: View?) {
                finish()
                overridePendingTransition(R.anim.Y0,R.anim.b1)
            }
        })
        // An empty stored string means no settings were saved yet, so a default TikuSettingInfo is
        // used instead of parsing.
        val setting = getMMKV()!!.getString("tikusettinginfo", "")
        tikuSettinginfo = if (setting == ""){
            TikuSettingInfo()
        }else{
            Gson().fromJson(setting, TikuSettingInfo::class.java)
        }
        // Three themes are handled. Theme 1 shows the bottom layout bar, while themes 2 and 3 hide
        // it and use the alternate button icons. Any other value leaves the colours from the
        // layout.
        when(tikuSettinginfo!!.themetype){
            1->{
                binding.lly.setBackgroundColor(Color.WHITE)
                binding.llyByclassifytype.setBackgroundColor(Color.WHITE)
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewPager.setBackgroundColor(Color.WHITE)
                binding.viewBottomLayoutBar.visibility=View.VISIBLE
                var du1 = resources.getDrawable(R.mipmap.F2)

                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, du1, null, null)
                du1 = resources.getDrawable(R.mipmap.P3)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, du1, null, null)
                du1 = resources.getDrawable(R.mipmap.g3)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, du1, null, null)

            }
            2->{
                binding.lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
                binding.viewBottomLayoutBar.visibility=View.GONE
                var du1 = resources.getDrawable(R.mipmap.G2)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, du1, null, null)
                du1 = resources.getDrawable(R.mipmap.Q3)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, du1, null, null)
                du1 = resources.getDrawable(R.mipmap.h3)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, du1, null, null)
            }
            3->{
                binding.lly.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
                binding.viewBottomLayoutBar.visibility=View.GONE
                var du1 = resources.getDrawable(R.mipmap.G2)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, du1, null, null)
                du1 = resources.getDrawable(R.mipmap.Q3)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, du1, null, null)
                du1 = resources.getDrawable(R.mipmap.h3)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, du1, null, null)
            }
        }

        // Hidden on this screen. The tallies start at zero, and only answeristure changes them.
        binding.llyBixueti.visibility=View.GONE
        binding.textTrue.text = "${truenumber}"
        binding.textWrong.text = "${wrongnumber}"
        // Six entries per row in the question index grid.
        val layoutManager = GridLayoutManager(this, 6)
        adapter= ByClassifyTypeDetailsAdapter(classifytypeInfoList)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.learnClearProgress.paintFlags = binding.learnClearProgress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The pager adapter is given onQuestionlist itself, so replacing slots in that list and
        // notifying the adapter is how loaded questions reach the pages.
        adapterPageBook = CollectPagerAdapter(this,onQuestionlist,binding.viewPager)
        adapterPageBook!!.checked = iscollect
        adapterPageBook!!.settingInfo = tikuSettinginfo
        binding.viewPager.adapter = adapterPageBook
        // ViewPager2's first child is its internal RecyclerView; removing its item animator stops
        // the frequent notify calls from animating the pages.
        val childAt = binding.viewPager.getChildAt(0)
        (childAt as RecyclerView).itemAnimator = null

        // Loads the grid first. Placeholders are created, page 1 is requested and the page
        // callback is registered only when the grid list is non-empty, so an empty collection
        // leaves an empty pager with no callback.
        viewModel.queryCollectList(cartype,course){ _, bean ->

            if (bean.items.size != 0){
                if (classifytypeInfoList != null){
                    classifytypeInfoList.addAll(bean.items)
                    adapter!!.notifyDataSetChanged()
                    // currentIndex is 0 on first load, so the first entry is highlighted, matching
                    // the initial preIndex of 0.
                    classifytypeInfoList[currentIndex].isSelected=true
                    adapter!!.refreshItem(currentIndex)
                }
                binding.textTimuNumber.text = "" + (currentIndex + 1) + "/" + classifytypeInfoList.size
                //总题目数
                total = classifytypeInfoList.size
                // 先用空题目占位，再按页加载
                if (total > 0) {
                    // Creates one placeholder per grid entry so the pager has its full length
                    // before any question text arrives; pages then overwrite the slots by index.
                    for (i in 0..total - 1) {
                        onQuestionlist.add(i, BackTextInfo())
                    }
                }
                viewModel.queryPagedErrorQuestions(page,cartype,course){item ->
                    Logger.log("题目大小      " + ((item.pageNum - 1) * 30) + "         " + ((item.pageNum - 1) * 30 + 30) +"    "+item.pageNum)

                    // A later page fills slots from (pageNum - 1) * 30 for up to 30 slots,
                    // stopping when the records run out. For example, pageNum 3 with 12 records
                    // fills slots 60 to 71.
                    if (item.pageNum != 1) {
                        var addNumber = 0
                        for (i in (item.pageNum - 1) * 30 until (item.pageNum - 1) * 30 + 30) {
                            if (addNumber <= item.records.size - 1) {
                                onQuestionlist[i] = item.records.get(addNumber)
                                Logger.log("题目大小递增" + i+"       "+addNumber)
                                addNumber++
                            }
                        }
                    } else {
                        // Page 1 fills from slot 0 for as many records as came back.
                        for (i in 0 until item.records.size) {
                            onQuestionlist[i] = item.records.get(i)
                        }
                    }
                    Logger.log("题目大小递增        " + onQuestionlist[0].questionId)
                    adapterPageBook!!.notifyDataSetChanged()
                    binding.viewPager.setCurrentItem(currentIndex,false)

                    // The callback is registered only here, after page 1 has filled its slots, so
                    // onPageSelected starts out working with loaded data.
                    binding.viewPager.registerOnPageChangeCallback(callback)
                }

            }
        }
    }

    /**
     * Only called while freeTimesList has at most 10 entries. If the current question already used
     * a free view, the tips are shown again. Otherwise a new entry is recorded and persisted, and
     * either the tips or the VIP dialog opens.
     */
    private fun useFreeTimes() {
        var mark: Boolean = false
        // Entries are added only when no match exists, so each question id appears once in a list
        // built here.
        for (i in 0..freeTimesList.size - 1) {
            if (freeTimesList[i].questionId == onQuestionlist[currentIndex].questionId) {
                showKnackDialog()
                mark = true
            }
        }
        if (!mark) {
            // The second value counts down as entries grow: it is 9 with no entries stored and 6
            // with 3 stored.
            freeTimesList.add(
                FreeTimesInfo(
                    onQuestionlist[currentIndex].questionId,
                    9 - freeTimesList.size
                )
            )
            ToastUtil.mmkv()?.encode("free_times", JsonUtil.instance.toJson(freeTimesList))
            // The size is checked after the add, so when 10 entries were stored before this call,
            // the 11th goes to the VIP dialog even though it was already saved.
            if (freeTimesList.size <= 10) {
                EventBus.getDefault().post(DataHolders.FreeDialogTimesEvent())
                showKnackDialog()
            } else {
                // payType 2 takes the Alipay path through requestPayment and startAlipayPay. Any
                // other value takes the WeChat path, which stops with a toast when the WeChat app
                // is not installed.
                OpenVipDialog.show(activity, "knack", object : VipPayListener {
                    override fun onPay(
                        payType: Int,
                        type: Int,
                        classId: Int,
                        selectPackageId: Int,
                        selectPrice: Long
                    ) {
                        paytype = type
                        if (payType == 2) {
                            viewModel.requestPayment(classId, selectPackageId, selectPrice.toLong()) {
                                startAlipayPay(it)
                            }
                        } else {
                            val msgApi =
                                WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                            if (!msgApi.isWXAppInstalled) {
                                ToastUtil.show("请安装微信客户端")
                                return
                            }
                            viewModel.requestWxPay(classId, selectPackageId, selectPrice.toLong()) {
                                WxPayHelper.getInstance(activity).pay(it)
                            }
                        }
                    }

                })
            }
        }
    }

    /**
     * Needs at least one slot in the list. The returned dialog is kept so its audio can be stopped
     * in onPause and onDestroy.
     */
    private fun showKnackDialog() {
        if (onQuestionlist.size!=0){
            knackDialog = KnackDialog.show(activity,tikuSettinginfo,onQuestionlist[currentIndex])
        }
    }

    /**
     * Requests the page containing position and always updates page, unlike loadPageIfNeeded.
     * Records map to slots by their order within the page, and addNumber still advances over
     * skipped slots, so alignment holds. For position 65, page 3 is requested: slots 60 to 63 are
     * left alone and record 4 lands in slot 64. The whole pager is then refreshed.
     */
    private fun loadPage(position: Int) {
        page = position / 30 + 1
        viewModel.queryPagedErrorQuestions(page,cartype,course) {
            // 每页 30 题，把本页记录填入 position - 1 及之后的位置
            var addNumber = 0
            for (i in (it.pageNum - 1) * 30 until (it.pageNum - 1) * 30 + 30) {
                if (addNumber <= it.records.size - 1) {
                    if (position - 1 <= i) {
                        onQuestionlist[i] = it.records.get(addNumber)
                    }
                    addNumber++
                }
            }

            adapterPageBook!!.notifyDataSetChanged()
        }
    }

    /**
     * Requests a page only when it differs from the stored page. The new number is stored before
     * the request, so a second call for the same page does nothing. Unlike loadPage, it fills the
     * whole page and notifies only the slots it changed.
     */
    private fun loadPageIfNeeded(position: Int) {
        val newPage = position / 30 + 1
        if (newPage != page) {
            page = newPage
            viewModel.queryPagedErrorQuestions(newPage, cartype, course) {
                Logger.log("题目position大小addNumber   总" + it.total + "         当前" + (it.pageNum - 1) * 30 + "           下" + ((it.pageNum - 1) * 30 + 30) + " 当前页码  " + it.pageNum)
                var addNumber = 0
                for (i in (it.pageNum - 1) * 30 until (it.pageNum - 1) * 30 + 30) {
                    if (addNumber <= it.records.size - 1) {
                        onQuestionlist[i] = it.records.get(addNumber)
                        Logger.log("题目大小递增" + i + "       " + addNumber)
                        addNumber++
                        adapterPageBook!!.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun initListeners() {
        // BottomSheetBehavior.from throws unless the found view carries that behaviour in its
        // layout params. The later !! uses depend on this assignment having run.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.H2))
        // A grid tap moves the highlight, jumps the pager without animation and toggles the sheet,
        // so tapping while the sheet is expanded also collapses it.
        adapter?.setItemClickListener(object : Adapter.ItemClickListener<ClassifytypeInfo> {
            override fun onItemClick(view: View, info: ClassifytypeInfo, position: Int) {
                Logger.log("列表      " + position)
                // Skipped when the tapped entry is already highlighted, so the entry at preIndex
                // is not cleared by mistake.
                if (preIndex != position&&!info.isSelected){
                    info.isSelected=true
                    adapter!!.refreshItem(position)
                    classifytypeInfoList[preIndex].isSelected=false
                    adapter!!.refreshItem(preIndex)
                    preIndex=position
                }
                currentIndex = position
                binding.viewPager.setCurrentItem(currentIndex,false)
                // Same toggle as lly, viewBottom and viewTop: the viewBottom and viewTop overlays
                // are visible only while the sheet is expanded.
                if (bottomSheetBehavior!!.getState() !== BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility=View.VISIBLE

                } else {
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility=View.GONE
                }
            }
        })
        // Reloads the free-use list from storage, then decides who sees the tips. Either VIP flag
        // shows them directly. Otherwise, up to 10 stored free uses go through useFreeTimes, and
        // more than that open the VIP purchase dialog.
        binding.layoutBottomMic.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(view: View?) {
                EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())

                var json: String = getMMKV()?.decodeString("free_times", "")!!
                var gson: Gson = Gson()
                // A NullPointerException while parsing or casting is swallowed, leaving
                // freeTimesList as it was before this tap.
                try {
                    val freeTimesListType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    freeTimesList = gson.fromJson<Any>(json, freeTimesListType) as ArrayList<FreeTimesInfo>;
                } catch (npe: NullPointerException) {

                }
                // foreverVipFlag and k1k4VipFlag each skip the free-use count entirely.
                if (UserManager.getInstance().user.foreverVipFlag) {
                    showKnackDialog()
                } else {
                    if (UserManager.getInstance().user.k1k4VipFlag) {
                        showKnackDialog()
                    } else {
                        if (freeTimesList.size <= 10) {
                            useFreeTimes()
                        } else {
                            OpenVipDialog.show(
                                activity, "knack",
                                object : VipPayListener {
                                    override fun onPay(
                                        payType: Int,
                                        type: Int,
                                        classId: Int,
                                        selectPackageId: Int,
                                        selectPrice: Long
                                    ) {
                                        paytype = type
                                        if (payType == 2) {
                                            viewModel.requestPayment(classId, selectPackageId, selectPrice.toLong()) {
                                                startAlipayPay(it)
                                            }
                                        } else {
                                            val msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                                            if (!msgApi.isWXAppInstalled) {
                                                ToastUtil.show("请安装微信客户端")
                                                return
                                            }
                                            viewModel.requestWxPay(classId, selectPackageId, selectPrice.toLong()) {
                                                WxPayHelper.getInstance(activity).pay(it)
                                            }
                                        }
                                    }
                                }
                            )
                        }

                    }
                }
            }
        })
        // Steps back one question. The highlight moves only if the new entry was not already
        // highlighted. The animated scroll also fires onPageSelected, which updates the counter
        // and loads the slot if empty.
        binding.textPreviousQuestion.setOnClickListener {
            if (currentIndex>0){
                currentIndex--
                if (!classifytypeInfoList[currentIndex].isSelected){
                    classifytypeInfoList[currentIndex].isSelected=true
                    adapter!!.refreshItem(currentIndex)
                    classifytypeInfoList[preIndex].isSelected=false
                    adapter!!.refreshItem(preIndex)
                    preIndex=currentIndex
                }

                binding.viewPager.setCurrentItem(currentIndex)
            }
        }
            // Stops at total - 1, the last question; the highlight is handled the same way as in
            // the previous button.
            binding.textNextQuestion.setOnClickListener {
                if (currentIndex<total - 1){
                    currentIndex++
                    if (!classifytypeInfoList[currentIndex].isSelected){
                        classifytypeInfoList[currentIndex].isSelected=true
                        adapter!!.refreshItem(currentIndex)
                        classifytypeInfoList[preIndex].isSelected=false
                        adapter!!.refreshItem(preIndex)
                        preIndex=currentIndex
                    }

                    binding.viewPager.setCurrentItem(currentIndex)
                }
            }
            // Tapping the main area toggles the sheet the same way as a grid tap, viewBottom or
            // viewTop.
            binding.lly.setOnClickListener {
                if (bottomSheetBehavior!!.getState() !== BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility=View.VISIBLE
                } else {
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility=View.GONE
                }
            }
        binding.viewBottom.setOnClickListener {
            if (bottomSheetBehavior!!.getState() !== BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                binding.viewBottom.visibility = View.VISIBLE
                binding.viewTop.visibility=View.VISIBLE
            } else {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility=View.GONE
            }
        }
        binding.viewTop.setOnClickListener {
            if (bottomSheetBehavior!!.getState() !== BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                binding.viewBottom.visibility = View.VISIBLE
                binding.viewTop.visibility=View.VISIBLE
            } else {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility=View.GONE
            }
        }
        // Keeps sizes and overlays in step with the sheet's real state, including drags that
        // bypass the tap toggles.
        bottomSheetBehavior!!.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger.log("底部导航抽屉的实现onStateChanged"+newState)
                // Collapsed uses 110 dp for both the peek height and the bar. Any other state uses
                // 250 dp and scrolls the grid so the current question's entry is visible.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior!!.peekHeight=AppHelper().dpToPx(activity, 110)
                    binding.bottomLayoutBar.layoutParams.height=AppHelper().dpToPx(activity, 110)
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility=View.GONE
                } else {
                    bottomSheetBehavior!!.peekHeight=AppHelper().dpToPx(activity, 250)
                    binding.bottomLayoutBar.layoutParams.height=AppHelper().dpToPx(activity, 250)
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility=View.VISIBLE
                    //滚动到当前题目
                    binding.recyclerView.scrollToPosition(currentIndex)

                }


            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Logger.log("底部导航抽屉的实现onSlide"+slideOffset)
            }
        })

        // After the dialog confirms, the current question id is sent to removeCollectQuestion. On
        // success, loadPage refetches the page around currentIndex so the pager shows fresh data.
        binding.learnClearProgress.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(view: View?) {
                LearnClearDialog.show(activity,object : ClearDialogCallback {
                    override fun onClear() {
                        EventBus.getDefault().post(DataHolders.LearnClearProgressEvent())
                        val param = mutableMapOf<String, Any?>()
                        param["zhiJiaIds"] = onQuestionlist[currentIndex].questionId
                        // The id is carried through the map and read back with a cast to Long, so
                        // questionId must hold a Long here.
                        viewModel.removeCollectQuestion(cartype, course, 1, param["zhiJiaIds"] as Long){it->
                            if (it){
                                ToastUtil.show("重置成功")
                                loadPage(currentIndex)
                            }

                        }
                    }
                })
            }
        })
        // Flips iscollect and rebuilds the pager adapter so the new checked value reaches every
        // page. The two branches differ only in the icon, the text colour and the flag value they
        // post.
        binding.llyKandan.setOnClickListener{
            if(iscollect){
                iscollect=false
                binding.imgKandan.setImageResource(R.mipmap.y3)
                binding.textKandan.setTextColor(Color.parseColor("#ffffffff"))
                EventBus.getDefault().post(DataHolders.BooleanStateHolder(iscollect))
                adapterPageBook = null
                adapterPageBook= CollectPagerAdapter(this,onQuestionlist,binding.viewPager)
                adapterPageBook!!.checked = iscollect
                adapterPageBook!!.settingInfo = tikuSettinginfo
                binding.viewPager.adapter=adapterPageBook
                // The callback is taken off and registered again on each rebuild, so it runs once
                // per page change.
                binding.viewPager.unregisterOnPageChangeCallback(callback)
                binding.viewPager.registerOnPageChangeCallback(callback)

                adapterPageBook!!.notifyDataSetChanged()
                // The current question is restored without animation after the adapter swap.
                binding.viewPager.setCurrentItem(currentIndex,false)


            }else{
                iscollect=true
                binding.imgKandan.setImageResource(R.mipmap.e0)
                binding.textKandan.setTextColor(Color.parseColor("#25EC17"))
                EventBus.getDefault().post(DataHolders.BooleanStateHolder(iscollect))
                adapterPageBook = null
                adapterPageBook= CollectPagerAdapter(this,onQuestionlist,binding.viewPager)
                adapterPageBook!!.checked = iscollect
                adapterPageBook!!.settingInfo = tikuSettinginfo
                binding.viewPager.adapter=adapterPageBook
                binding.viewPager.unregisterOnPageChangeCallback(callback)
                binding.viewPager.registerOnPageChangeCallback(callback)
                adapterPageBook!!.notifyDataSetChanged()

                binding.viewPager.setCurrentItem(currentIndex,false)
            }
        }

        // Opens the settings dialog only when settings were loaded; changes come back through
        // SettingsChangeListener.
        binding.llySetting.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(view: View?) {
                if (tikuSettinginfo!=null){
                    TikuSettingDialong.createAndShow(activity, tikuSettinginfo!!, SettingsChangeListener(this@CollectDetailsActivity))
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initObservers() {
    }

    /**
     * A page asks for its surroundings to be reloaded; loadPage refetches that page from position
     * - 1 onward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPosition(holder: DataHolders.RefreshPositionHolder) {
        Logger.log("刷新     +"+holder.position)
        loadPage(holder.position)
    }
    /**
     * Counts each question's first answer once. When a re-answer changes the result, one is moved
     * between the tallies: with a stored 2 and a new 3, correct rises and wrong falls. Any result
     * other than 2 counts as correct.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun answeristure(holder: DataHolders.AnswerResultEvent) {
        val infoo = JsonUtil.instance.fromJson(holder.state, ExistTopicStateInfo::class.java)

        // The stored result is overwritten by answerisfinished, so this handler sees the previous
        // answer only when it runs before the matching TopicStateEvent.
        if (classifytypeInfoList[currentIndex].questionresults == 0){//首次作答
            if (infoo != null) {
                if(infoo.questionresults==2){
                    wrongnumber += 1
                }else{
                    truenumber += 1
                }
            }
            binding.textWrong.text = "${wrongnumber}"
            binding.textTrue.text = "${truenumber}"
        }else{
            if (infoo!!.questionresults!=classifytypeInfoList[currentIndex].questionresults){//重新作答且结果改变
                if(infoo.questionresults==2){
                    wrongnumber += 1
                    truenumber -= 1
                }else{
                    truenumber += 1
                    wrongnumber -= 1
                }
                binding.textWrong.text = "${wrongnumber}"
                binding.textTrue.text = "${truenumber}"
            }
        }
        Logger.log("正确率的值     wrongnumber   " + wrongnumber + "         truenumber    " + truenumber + "        classifytypeinfoList" + classifytypeInfoList[currentIndex].questionresults + "    existtopicstate" + infoo!!.questionresults)
    }
    /**
     * Replaces one slot with the record a page sends back and redraws the whole pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDoExercisesRecord(holder: DataHolders.BackTextPositionHolder) {
        onQuestionlist[holder.position]=holder.backtextinfo
        adapterPageBook?.notifyDataSetChanged()
    }

    /**
     * Stores the result on the current grid entry and refreshes its cell. With auto-advance on,
     * only a result of 3 moves on: currentIndex is raised and, if still inside the list, the pager
     * scrolls there 500 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun answerisfinished(holder: DataHolders.TopicStateEvent) {

        val infoo = JsonUtil.instance.fromJson(holder.state, ExistTopicStateInfo::class.java)
        classifytypeInfoList[currentIndex].questionresults = infoo.questionresults
        Logger.log("题目状态"+currentIndex+"     "+classifytypeInfoList[currentIndex].questionresults)
        adapter!!.refreshItem(currentIndex)
        //开启自动下一题时，延时切换到下一题
        if (tikuSettinginfo!!.isNextquestion){
            if (infoo.questionresults==3){
                // At the last question the index is clamped back, so nothing moves. For example,
                // with total 5 and currentIndex 4, it becomes 5 and then 4 again.
                currentIndex++
                if (currentIndex>=total){
                    currentIndex=total-1
                }else{
                    val nextRunnable = Runnable {
                        binding.viewPager.setCurrentItem(currentIndex,true)
                    }
                    handler.postDelayed(nextRunnable,500)
                }
            }
        }
    }

    /**
     * Removes the current question: its grid entry is removed by value and total drops by one.
     * When position - 1 equals the new total (for example, position 5 with 5 questions before),
     * the adapter drops its current item and the pager returns to the first question, or the
     * screen closes if none remain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionlist(holder: DataHolders.RemovePositionHolder) {
        Logger.log("移除下标     +"+holder.position)
        classifytypeInfoList.remove(classifytypeInfoList[currentIndex])
        adapter!!.notifyDataSetChanged()
        total--
        if (holder.position-1==total){
            if (total==0){
                finish()
            }else{
                adapterPageBook!!.removeCurrentItem()
                preIndex=total-1
                binding.textTimuNumber.text = "1/"+total
                binding.viewPager.setCurrentItem(0,false)
            }

        }else{
            // Otherwise the pager list loses the same index and the adapter is rebuilt, keeping
            // currentIndex, which now points at the following question.
            adapterPageBook=null
            onQuestionlist.removeAt(currentIndex)
            adapterPageBook = CollectPagerAdapter(this,onQuestionlist,binding.viewPager)
            adapterPageBook!!.settingInfo = tikuSettinginfo
            binding.viewPager.adapter=adapterPageBook
            binding.viewPager.unregisterOnPageChangeCallback(callback)
            binding.viewPager.registerOnPageChangeCallback(callback)
            binding.viewPager.setCurrentItem(currentIndex,false)
            binding.textTimuNumber.text = "" + (currentIndex + 1) + "/" + total
        }

    }

    /**
     * Exchanges a WeChat login code for a value that is stored through TokenStore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxlogin(holder: DataHolders.CodeHolderA) {
        viewModel.loginByWechat(holder.code){
            TokenStore.save(it)
            Logger.log("解析userInfo  ")
        }
    }

    /**
     * Same as wxlogin, but for a one-key login token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPayOneKey(holder: DataHolders.TokenHolder) {
        viewModel.loginByOneKey(holder.token){
            TokenStore.save(it)
            Logger.log("解析userInfo  一键登录")
        }
    }

    /**
     * Runs after a successful Alipay result and on RefreshUserInfoEvent. It saves the returned
     * value through TokenStore, reports the knack source, and shows the success dialog with
     * paytype and k1k4VipExpiredTime.
     */
    @SuppressLint("CheckResult")
    fun loadUserInfo() {
        viewModel.queryDefaultText {
            TokenStore.save(it)
            Logger.log("解析userInfo  ")
            viewModel.reportVipSource("knack"){
            }
            PaymentSuccessfulDialog.show(
                activity,
                paytype,
                UserManager.getInstance().user.k1k4VipExpiredTime,
                object : PaymentCallback {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                    }
                })
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(holder: DataHolders.RefreshUserInfoEvent) {
        loadUserInfo()
    }

    /**
     * Opens the VIP purchase dialog when another screen reports that the free uses are used up;
     * the payment paths match those in useFreeTimes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun usevipForfree(holder: DataHolders.FreeTimesEvent) {
        OpenVipDialog.show(activity,"knack",object :VipPayListener{
            override fun onPay(
                payType: Int,
                type: Int,
                classId: Int,
                selectPackageId: Int,
                selectPrice: Long
            ) {
                paytype = type
                if (payType == 2) {
                    viewModel.requestPayment(classId, selectPackageId, selectPrice.toLong()
                    ) {
                        startAlipayPay(it)
                    }
                } else {
                    val msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                    if (!msgApi.isWXAppInstalled) {
                        ToastUtil.show("请安装微信客户端")
                        return
                    }
                    viewModel.requestWxPay(classId, selectPackageId, selectPrice.toLong()
                    ) {
                        WxPayHelper.getInstance(activity).pay(it)
                    }
                }

            }


        })
    }

    /**
     * Adds one record to the batch that onPause uploads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderince(holder: DataHolders.RecordInfoHolder) {
        var infoobject = holder.recordInfo
        recordinfolist.add(infoobject)
    }

    /**
     * Keeps the grid highlight, the counter label and lazy loading in step with the pager. The
     * same object is passed to every unregister and register call, so each adapter rebuild
     * detaches and reattaches exactly this callback.
     */
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentIndex=position
            // The size checks stop a position outside the grid list from indexing it.
            if (classifytypeInfoList.size!=0) {
                if (position < classifytypeInfoList.size) {
                    if (!classifytypeInfoList[position].isSelected) {
                        classifytypeInfoList[position].isSelected = true
                        adapter!!.refreshItem(position)
                        classifytypeInfoList[preIndex].isSelected = false
                        adapter!!.refreshItem(preIndex)
                    }
                }
            }
            // questionId 为 0 表示该题尚未加载
            if (onQuestionlist[position].questionId==0.toLong()){
                // When the slot's page differs from the stored one, direction decides. Moving
                // forward (preIndex below position) loads this page and also the next slot's page
                // if that slot is empty. Moving back loads only this page.
                if ((position/30) + 1!=page){
                    if (preIndex<=position&&preIndex!=position){

                        Logger.log("下一道题目   "+position+"    "+onQuestionlist[position].questionId)
                        // Moving forward loads this slot's page, then looks one slot ahead. The
                        // last index has no successor, so it is excluded to keep position+1 inside
                        // the list.
                        loadPageIfNeeded(position)
                        if (position!=total-1) {
                            if (onQuestionlist[position + 1].questionId == 0.toLong()) {
                                // With page 2 stored and position 89, page 3 is requested and
                                // stored. Slot 90 is still empty, so page 4 is requested and
                                // stored too.
                                loadPageIfNeeded(position + 1)
                            }
                        }
                    }else{
                        Logger.log("上一道题目   "+position+"    "+onQuestionlist[position].questionId)
                        if (onQuestionlist[position].questionId == 0.toLong())
                            loadPageIfNeeded(position)

                    }
                }else{
                    // The stored page matches but the slot is still empty, so the page is fetched
                    // again rather than skipped, as loadPageIfNeeded would skip it.
                    loadPage(position)
                }
            }
            // Set only after the direction test above, which needs the previous value.
            preIndex = position
            Logger.log("当前页数index  " + currentIndex)
            // The counter is 1-based: position 0 of 12 questions reads 1/12.
            binding.textTimuNumber.text = "" + (position + 1) + "/" + total
            if (pendingRunnable != null) {
                handler.removeCallbacks(pendingRunnable!!)
            }
            // Lets other subscribers react to the newly selected page.
            EventBus.getDefault().post(DataHolders.PageSelectedEvent())
            Logger.log("题目position   " + position + "   ")
        }

        // Called on every scroll frame, so FragmentFlushedEvent is posted many times during one
        // swipe.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
        }

        override fun onPageScrollStateChanged(i: Int) {
        }
    }

    /**
     * PayTask.payV2 runs on a new thread, and its result map comes back to payHandler as what = 1,
     * so handleMessage can touch the views on the handler's thread.
     */
    fun startAlipayPay(orderInfo: String) {
        val alipayRunnable = Runnable {
            val alipay = PayTask(this@CollectDetailsActivity)
            val rs: Map<String, String> = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = rs
            payHandler.sendMessage(msg)
        }
        // 在子线程中发起支付
        val payThread = Thread(alipayRunnable)
        payThread.start()
    }

    /**
     * Handler() with no Looper argument binds to the thread that creates it, here the thread
     * constructing the activity.
     */
    private val payHandler = @SuppressLint("HandlerLeak")
    object : Handler() {

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    Logger.log("xxxxxxxx msg" + msg.obj)
                    Logger.log("xxxxxxxx msg" + msg.obj)
                    Logger.log("xxxxxxxx msg" + msg)
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    // Only a status equal to the string 9000 takes the path that calls
                    // PayHelper.handleResult and reloads user info. Every other status shows the
                    // failure info stored under enableplayinfo.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayHelper.handleResult(null)

                        loadUserInfo()
                    } else {
                        val enablePlayJson = ToastUtil.mmkv().getString("enableplayinfo", "")
                        if (enablePlayJson != null) {
                            PayHelper.showPayFailure(
                                applicationContext,
                                JsonUtil.instance.fromJson(enablePlayJson, EnablePlayInfo::class.java)
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * Back closes the screen only when the sheet is not expanded; otherwise it collapses the sheet
     * and hides the overlays. The key event is consumed in both cases.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (bottomSheetBehavior!!.getState() !== BottomSheetBehavior.STATE_EXPANDED) {
            finish()
            overridePendingTransition(R.anim.Y0,R.anim.b1)
        } else {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            binding.viewBottom.visibility = View.GONE
            binding.viewTop.visibility=View.GONE
        }
            return true
        }else{
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Stops the tips audio and uploads any batched records; the list is emptied only when the
     * upload callback runs.
     */
    override fun onPause() {
        super.onPause()
        knackDialog?.audioPlayer?.stop()
        if (recordinfolist.size!=0){
            viewModel.uploadRecords(recordinfolist){
                //清空集合
                recordinfolist.clear()
            }
        }

    }

    /**
     * Clearing after super discards everything super wrote, so a recreated activity gets an empty
     * bundle and rebuilds its state from scratch.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    override fun onResume() {
        super.onResume()

    }

}
