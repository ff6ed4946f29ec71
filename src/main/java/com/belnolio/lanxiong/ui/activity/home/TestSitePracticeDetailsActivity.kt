/*
 * Runs a paged practice session over one question category. initView reads settings, saved
 * progress and counters from MMKV, then asks the view model for the category's question list.
 * onQuestionListLoaded fills questionList with blank BackTextInfo entries and loads the
 * 30-question page holding the saved position; later pages load as the user swipes. A six-column
 * grid in a bottom sheet mirrors the pager, and EventBus events update the right and wrong
 * counters. The knack dialog is opened directly for VIP users and otherwise gated by a free-view
 * list, with Alipay or WeChat payment behind it. classifyTypeList and questionList are parallel by
 * index and are shared with currentIndex and lastIndex by every handler.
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
import api.AppHelper
import api.DataHolders
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import vip.VipPayListener
import listener.SingleClickListener
import com.alipay.sdk.app.PayTask
import com.android.baselib.network.protocol.BaseListInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.ByClassifyTypeDetailsAdapter
import com.belnolio.lanxiong.adapter.TestSitePracticePagerAdapter
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityQuestionBankExerciseBinding
import com.belnolio.lanxiong.dialog.KnackDialog
import com.belnolio.lanxiong.dialog.LearnClearDialog
import com.belnolio.lanxiong.dialog.OpenVipDialog
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.dialog.TikuSettingDialong
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.ByClassifyTypeInfo
import com.belnolio.lanxiong.model.ClassifytypeInfo
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.belnolio.lanxiong.model.FreeTimesInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import toast.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import callback.PaymentCallback
import pay.PayResult
import pay.WxPayHelper
import app.user.UserManager
import util.ActivityNavigator
import uiutil.Logger
import uiutil.StatusBarUtils
import java.lang.reflect.Type

class TestSitePracticeDetailsActivity : NovelBaseActivity<HomeViewModel<TestSitePracticeDetailsActivity>, ActivityQuestionBankExerciseBinding>(R.layout.activity_question_bank_exercise) {
    override fun onViewCreated(savedInstanceState: Bundle?) {
    }

    /**
     * Wires the click handlers and the bottom-sheet callback. classifyAdapter is dereferenced with
     * !! here, so initView must already have assigned it when this runs.
     */
    override fun initListener3() {
        // Every other use of bottomSheetBehavior, including onKeyDown and toggleSheet,
        // dereferences this value, so those paths depend on this assignment.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(findViewById(R.id.bottom_sheet))

        classifyAdapter!!.setItemClickListener(object : Adapter.ItemClickListener<ClassifytypeInfo> {
            override fun onItemClick(itemView: View, item: ClassifytypeInfo, position: Int) {
                Logger.debug("列表      $position")
                // Moves the grid highlight only when a different, unselected cell is tapped. For
                // example, with lastIndex 3, tapping cell 7 selects 7, clears 3 and sets lastIndex
                // to 7.
                if (lastIndex != position && !item.isSelected) {
                    item.isSelected = true
                    classifyAdapter!!.refreshItem(position)
                    classifyTypeList.get(lastIndex).isSelected = false
                    classifyAdapter!!.refreshItem(lastIndex)
                    lastIndex = position
                }


                // Jumps without animation. The pager then calls onPageSelected, which sets
                // currentIndex again and loads the page if that question is still a placeholder.
                currentIndex = position
                binding.viewPager.setCurrentItem(currentIndex, false)


                // Uses the same toggle rule as toggleSheet, so tapping a grid cell while the sheet
                // is expanded also collapses it.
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
            override fun onSingleClick(v: View?) {
                // Posted before the knack dialog opens, the same event that onPageScrolled sends
                // during every swipe.
                EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
                // Reads the persisted list of questions already opened for free. It is stored as
                // JSON under "free_times" and written back by checkFreeTimes.
                val jsonString = getMMKV()?.decodeString("free_times", "")!!

                val gson = Gson()
                val listType: Type = object :
                    TypeToken<ArrayList<FreeTimesInfo?>?>() {
                }.type

                // If the stored string is empty the parse gives no list, and the catch keeps
                // freeTimesList as it was instead of failing the click.
                try {
                    freeTimesList = gson.fromJson(jsonString, listType)
                } catch (e: NullPointerException) {
                }

                // Either VIP flag skips the free-view accounting and opens the dialog directly.
                if (UserManager.getInstance().user.foreverVipFlag) {
                    /**
                     * 判断是否是终身会员
                     */
                    onVipKnackClick(this@TestSitePracticeDetailsActivity)
                } else if (UserManager.getInstance().user.k1k4VipFlag) {
                    /**
                     * 判断是否是普通会员
                     */
                    onVipKnackClick(this@TestSitePracticeDetailsActivity)
                } else {
                    // Non-VIP users go through checkFreeTimes while at most 10 entries are
                    // recorded. With 11 or more entries, the VIP purchase dialog opens instead.
                    if (freeTimesList.size <= 10) {

                        /**
                         * 1.判断是否浏览过该题目
                         * 2.如果已经浏览过属于冗余不记录新的次数
                         * 3.如果没浏览过就记录新的次数
                         */
                        checkFreeTimesForActivity(this@TestSitePracticeDetailsActivity)

                    } else {
                        // PayOptionListener handles the purchase choice made in this dialog.
                        OpenVipDialog.show(this@TestSitePracticeDetailsActivity.activity, "knack",
                            PayOptionListener(this@TestSitePracticeDetailsActivity))
                    }

                }
            }
        })

        // Previous and next move one question and keep the grid selection in step; the bounds are
        // checked inside each handler.
        binding.textPreviousQuestion.setOnClickListener { onPreviousClick(this, it) }

        binding.textNextQuestion.setOnClickListener { onNextClick(this, it) }

        // All three views toggle the bottom sheet in the same way.
        binding.lly.setOnClickListener { onSheetTogglePanel(this, it) }

        binding.viewBottom.setOnClickListener { onSheetToggleDrawer(this, it) }

        binding.viewTop.setOnClickListener { onSheetToggleButton(this, it) }


        // Resizes the sheet to match its state. Collapsed gives a 110dp peek and hides the two
        // dimming views. Any other state, including dragging and settling, gives 250dp and scrolls
        // the grid so the current question's cell is visible.
        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger.debug("底部导航抽屉的实现onStateChanged" + newState)
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {

                    bottomSheetBehavior!!.peekHeight = AppHelper().dpToPx(this@TestSitePracticeDetailsActivity.activity, 110)
                    binding.bottomLayoutBar.layoutParams.height = AppHelper().dpToPx(this@TestSitePracticeDetailsActivity.activity, 110)
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE

                } else {

                    bottomSheetBehavior!!.peekHeight = AppHelper().dpToPx(this@TestSitePracticeDetailsActivity.activity, 250)
                    binding.bottomLayoutBar.layoutParams.height = AppHelper().dpToPx(this@TestSitePracticeDetailsActivity.activity, 250)
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                    binding.recyclerView.scrollToPosition(currentIndex)
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Logger.debug("底部导航抽屉的实现onSlide" + slideOffset)
            }
        })

        // Opens the clear-progress confirmation, and PracticeActionListener handles its result.
        binding.learnClearProgress.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                LearnClearDialog.show(this@TestSitePracticeDetailsActivity.activity, PracticeActionListener(this@TestSitePracticeDetailsActivity))

            }
        })


        binding.llyKandan.setOnClickListener { onPracticeModeClick(this, it) }

        // The settings dialog opens only after initView has parsed or created settingInfo.
        // SettingsOptionListener receives the changes.
        binding.llySetting.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (settingInfo != null) {
                    TikuSettingDialong.createAndShow(this@TestSitePracticeDetailsActivity.activity, settingInfo!!, SettingsOptionListener(this@TestSitePracticeDetailsActivity))


                }
            }

        })

    }


    /**
     * Alipay's payV2 blocks until payment finishes, so it runs on a new thread and the result
     * comes back through payHandler on the main thread.
     */
    fun startAliPay(orderInfo: String) {
        Thread { payInBackground(this@TestSitePracticeDetailsActivity, orderInfo) }.start()
    }


    /**
     * Stores the token returned after payment, reports "knack" as the VIP source, and then shows
     * the success dialog. That dialog gets the plan chosen earlier (pendingSelection) and the new
     * k1k4 expiry time read from UserManager.
     */
    private fun onPaymentSuccess(activity: TestSitePracticeDetailsActivity, s: String) {

        TokenStore.save(s)
        Logger.debug("解析userInfo  " + UserManager.getInstance().user.token)

        activity.viewModel.reportVipSource("knack") { b1 ->
            onKnackUpdated(
                b1
            )
        }


        PaymentSuccessfulDialog.show(
            activity.activity,
            activity.pendingSelection,
            UserManager.getInstance().user.k1k4VipExpiredTime,
            object : PaymentCallback {
                override fun onConfirm() {}

                override fun onCancel() {}
            })
    }

    /**
     * Receives the result of reportVipSource; nothing is done with it.
     */
    private fun onKnackUpdated(b1: Boolean?) {}

    private fun isWeChatInstalled(): Boolean {
        return ActivityNavigator.isWeChatInstalled(activity)
    }

    /**
     * Stores the token returned by one-key login (onekeyloginEvent).
     */
    private fun onToken(s: String) {


        TokenStore.save(s)
        Logger.debug("解析userInfo  一键登录" + UserManager.getInstance().user.token)
    }

    /**
     * Stores the token returned after binding WeChat (bindWxEvent).
     */
    private fun onBindToken(s: String) {

        TokenStore.save(s)

        Logger.debug("解析userInfo  " + UserManager.getInstance().user.token)
    }

    /**
     * Decides whether a non-VIP user may open the knack dialog for the current question. A
     * question already in freeTimesList opens the dialog without recording anything. A new
     * question is appended and persisted, then the dialog opens if the list still has at most 10
     * entries, or the VIP dialog opens otherwise.
     */
    private fun checkFreeTimes() {
        if (questionList.size != 0) {

            var existlist = 0
            if (freeTimesList.size > 0) {
                for (i2 in freeTimesList.indices) {

                    // A match shows the dialog and sets existlist, so the same question is never
                    // counted twice.
                    if (freeTimesList.get(i2).questionId == questionList.get(currentIndex).questionId) {
                        /**
                         * 之前已经浏览过这道题目直接显示知识点
                         */
                        showKnackDialog()
                        existlist = 1

                    }
                }
            }


            if (existlist == 0) {

                // The second value is 9 minus the list size before adding, so the first entry gets
                // 9, the tenth 0 and an eleventh -1. For example, with 10 stored entries a new
                // question makes 11, which fails the size check below and opens the VIP dialog.
                freeTimesList.add(FreeTimesInfo(questionList.get(currentIndex).questionId, 9 - freeTimesList.size))
                val mmkv = ToastUtil.getMmkv()

                // Written back at once so the count survives restarts. The button handler reads it
                // again on its next click.
                mmkv?.encode("free_times", JsonUtil.instance.toJson(freeTimesList))


                if (freeTimesList.size <= 10) {
                    // FreeDialogTimesEvent is posted only when a free view is actually used.
                    EventBus.getDefault().post(DataHolders.FreeDialogTimesEvent())
                    showKnackDialog()
                } else {
                    OpenVipDialog.show(activity, "knack", object : VipPayListener {


                        // payType 2 asks the server for an Alipay order string and pays through
                        // startAliPay. Any other value pays through WeChat, which needs the WeChat
                        // app installed. pendingSelection is saved first because onPaymentSuccess
                        // shows it later.
                        override fun onPay(payType: Int, courceTyep: Int, duihuancode: Int, type: Int, couponCurrent: Long) {
                            pendingSelection = courceTyep
                            if (payType == 2) {
                                viewModel.requestPayment(duihuancode, type, couponCurrent) { s ->
                                    handlePaymentOrder(this@TestSitePracticeDetailsActivity, s)
                                }
                            } else {
                                if (!isWeChatInstalled()) {
                                    ToastUtil.show("请安装微信客户端")
                                    return
                                }

                                viewModel.requestWxPay(duihuancode, type, couponCurrent) { wxInfo ->
                                    launchWxPay(this@TestSitePracticeDetailsActivity, wxInfo)
                                }


                            }
                        }

                    })

                }


            }
        }


    }

    /**
     * Created with no Looper argument, so it binds to the thread that constructs the activity,
     * which is the main thread. It receives only what 1 from payInBackground.
     */
    private val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {


                    Logger.debug("xxxxxxxx msg" + msg.obj)

                    val msgObj = msg.obj
                    Logger.debug("xxxxxxxx msg" + msgObj)
                    Logger.debug("xxxxxxxx msg" + msg)

                    // msg.obj is the result map that payInBackground got from payV2.
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)

                    val resultInfo = payResult.result

                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the user record is refreshed, which leads to
                        // onPaymentSuccess.
                        PayHelper.handleResult(null)
                        refreshUserAfterPay()

                    } else {
                        // On failure or cancel, the play-info JSON stored under "enableplayinfo"
                        // is parsed and handed to PayHelper.showPlayDialog.
                        val string = ToastUtil.getMmkv().getString("enableplayinfo", "")
                        string?.let {
                            val info = JsonUtil.instance.fromJson(
                                string,

                                EnablePlayInfo::class.java
                            )
                            PayHelper.showPlayDialog(
                                applicationContext,

                                info
                            )
                        }

                    }
                }

                else -> {}
            }
        }
    }

    private fun launchWxPay(activity: TestSitePracticeDetailsActivity, wxInfo: WxInfo) {
        WxPayHelper.create(activity.activity).pay(wxInfo)
    }

    /**
     * Fetches the refreshed token and passes it to onPaymentSuccess. Both the Alipay success
     * branch and paySuccessEvent call this.
     */
    fun refreshUserAfterPay() {
        viewModel.queryDefaultText { s ->
            onPaymentSuccess(this@TestSitePracticeDetailsActivity, s)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isDarkMode(), true)
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated onCreate path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initListener() {

    }

    /**
     * Releases the knack dialog's audio player, announces teardown with PlaceholderModelA, and
     * then stops receiving events.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.release()

        }
        EventBus.getDefault().post(DataHolders.PlaceholderModelA())
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }


    }

    /**
     * Back first collapses an expanded sheet. Otherwise it sends UpdateExamPoints, if any answer
     * was recorded this session, and finishes after 200ms with the custom exit animation. It
     * always returns true, so the default back handling never runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                if (answered) {
                    EventBus.getDefault().post(DataHolders.UpdateExamPoints(wrongCount, trueCount, totalCount, classifyId, bankId, type))
                }

                Handler().postDelayed({
                    finish()
                    overridePendingTransition(R.anim.finish_enter, R.anim.finish_exit)
                }, 200)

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
     * Stops knack audio and uploads buffered answer records. The list is cleared only in the
     * upload callback, so records stay buffered until that callback runs.
     */
    override fun onPause() {
        super.onPause()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.release()

        }
        if (recordList.size != 0) {
            viewModel.uploadRecords(recordList) { recordList.clear() }
        }

    }


    /**
     * Clearing the bundle after super discards what the framework just saved, so a recreated
     * activity restores no view or fragment state from it.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)
        outState.clear()


    }


    /**
     * Loads settings and saved progress, sets up the grid, starts the question-list request and
     * applies the colour theme. Most MMKV keys end with carType_course_classifyId, so progress is
     * kept separately for each combination.
     */
    override fun initView() {
        /**
         * 初始化设置
         */
        val tikusetting = getMMKV()!!.getString("tikusettinginfo", "")
        // Without saved settings, a default TikuSettingInfo is used, so settingInfo is non-null
        // after this block.
        if (tikusetting == "") {
            settingInfo = TikuSettingInfo()
        } else {

            settingInfo = Gson().fromJson(tikusetting, TikuSettingInfo::class.java)

        }


        type = intent.getIntExtra("type", 0)

        classifyId = intent.getIntExtra("classifyId", 0)

        // The extra named "Id" becomes bankId, which is only sent back in UpdateExamPoints.
        bankId = intent.getIntExtra("Id", 0)

        binding.llyBixueti.visibility = View.GONE
        // Both default to 1 when nothing is stored. They are part of every progress key below.
        carType = getMMKV()?.getInt("carType", 1)!!
        course = getMMKV()?.getInt("course", 1)!!

        val statusBarHeight = getStatusBarHeight(activity)
        Log.e("高度", "" + statusBarHeight)
        // Sizes the spacer view to the status bar height.
        binding.viewMain.layoutParams.height = statusBarHeight

        binding.itemTopBack.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {

                // Mirrors the back-key path but skips the sheet check, so it always leaves.
                if (answered) {
                    EventBus.getDefault().post(DataHolders.UpdateExamPoints(wrongCount, trueCount, totalCount, classifyId, bankId, type))
                }

                Handler().postDelayed({
                    finish()
                    overridePendingTransition(R.anim.finish_enter, R.anim.finish_exit)
                }, 200)

            }
        })

        // Restores the last viewed position. For carType 1, course 1 and classifyId 5 the key is
        // "test_site_practice_mmkv_bankexercises_index1_1_5". onQuestionListLoaded clamps it to
        // the list size.
        currentIndex = getMMKV()!!.getInt("test_site_practice_mmkv_bankexercises_index" + carType + "_" + course + "_" + classifyId, 0)

        // Saved per-question results, merged into the grid items by questionId in
        // onQuestionListLoaded.
        val string = getMMKV()!!.decodeString("test_site_practice_existtopicstate_list" + carType + "_" + course + "_" + classifyId, "")

        val gson = Gson()
        val listType: Type = object :
            TypeToken<ArrayList<ExistTopicStateInfo?>?>() {
        }.type

        try {
            existTopicStates = gson.fromJson(string, listType)
        } catch (e: NullPointerException) {
        }
        trueCount = getMMKV()!!.getInt("test_site_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + classifyId, 0)

        wrongCount = getMMKV()!!.getInt("test_site_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + classifyId, 0)
        binding.textTrue.text = trueCount.toString()

        binding.textWrong.text = wrongCount.toString()


        binding.learnClearProgress.paintFlags = binding.learnClearProgress.paintFlags or Paint.UNDERLINE_TEXT_FLAG


        // classifyTypeList is still empty at this point. onQuestionListLoaded fills it and calls
        // notifyDataSetChanged.
        classifyAdapter = ByClassifyTypeDetailsAdapter(classifyTypeList)

        var manager: GridLayoutManager? = null
        manager = GridLayoutManager(this, 6)

        binding.recyclerView.setLayoutManager(manager)
        binding.recyclerView.setAdapter(classifyAdapter)


        // The list response goes to onQuestionListLoaded, which then requests the first page to
        // display.
        viewModel.querySiteList(
            carType, course,
            classifyId
        ) { activity2, records -> onQuestionListLoaded(this, activity2, records) }

        // Themes 2 and 3 hide the bottom bar and use the _hy icon set, theme 1 uses the default
        // icons and shows the bar, and any other value keeps the layout's own colours.
        when (settingInfo!!.themetype) {
            2 -> {
                binding.lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
                binding.viewBottomLayoutBar.visibility = View.GONE

                val drawable: Drawable = getResources().getDrawable(R.mipmap.ic_shangyiti_hy)

                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

                val drawable1: Drawable = getResources().getDrawable(R.mipmap.ic_xiayiti_hy)

                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)

                val drawable3: Drawable = getResources().getDrawable(R.mipmap.ic_timu_hy)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null)

            }
            3 -> {
                binding.lly.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
                binding.viewBottomLayoutBar.visibility = View.GONE
                val drawable: Drawable = getResources().getDrawable(R.mipmap.ic_shangyiti_hy)

                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

                val drawable1: Drawable = getResources().getDrawable(R.mipmap.ic_xiayiti_hy)

                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)

                val drawable2: Drawable = getResources().getDrawable(R.mipmap.ic_timu_hy)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)

            }
            1 -> {
                binding.lly.setBackgroundColor(Color.WHITE)
                binding.llyByclassifytype.setBackgroundColor(Color.WHITE)
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewPager.setBackgroundColor(Color.WHITE)
                binding.viewBottomLayoutBar.visibility = View.VISIBLE

                val drawable: Drawable = getResources().getDrawable(R.mipmap.ic_shangyiti)

                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

                val drawable1: Drawable = getResources().getDrawable(R.mipmap.ic_xiayiti)

                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null)

                val drawable2: Drawable = getResources().getDrawable(R.mipmap.ic_timu)

                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)


            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Keeps the grid, lazy page loading, the saved index and the counter text in step with the
     * pager. It is registered when a pager adapter is set.
     */
    val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {


        override fun onPageSelected(position: Int) {

            currentIndex = position

            // Moves the grid highlight to the new page. lastIndex still holds the previous page
            // here and is updated further down.
            if (classifyTypeList.size != 0) {
                if (!classifyTypeList.get(position).isSelected) {
                    classifyTypeList.get(position).isSelected = true
                    classifyAdapter!!.refreshItem(position)
                    classifyTypeList.get(lastIndex).isSelected = false
                    classifyAdapter!!.refreshItem(lastIndex)
                }
            }
            // A forward move loads the current page if needed and also prefetches the next
            // question's page. For example, moving from 28 to 29 with index 30 still blank calls
            // loadClassifyPage(30), which requests page 2. A questionId of 0 is taken to mean the
            // entry is still a placeholder.
            if (lastIndex <= position && lastIndex != position) {
                Logger.debug("下一道题目   " + position + "    " + questionList.get(position).questionId)
                if (questionList.get(position).questionId == 0L) {
                    loadPageForIndex(this@TestSitePracticeDetailsActivity, position)
                }
                // No prefetch on the last question, where position + 1 would be out of range.
                if (position != totalCount - 1) {
                    if (questionList.get(position + 1).questionId == 0L) {
                        loadPageForIndex(this@TestSitePracticeDetailsActivity, position + 1)

                    }
                }

            } else {
                // Backward moves, and moves where lastIndex already equals position, load only the
                // current question's page.
                Logger.debug("上一道题目   " + position + "    " + questionList.get(position).questionId)
                if (questionList.get(position).questionId == 0L) {
                    loadPageForIndex(this@TestSitePracticeDetailsActivity, position)
                }
            }



            lastIndex = position

            Logger.debug("当前页数index  " + currentIndex)


            // Saved on every page change, so reopening the category resumes here.
            getMMKV()?.putInt("test_site_practice_mmkv_bankexercises_index" + carType + "_" + course + "_" + classifyId, position)

            if (delayedRunnable != null) {
                handler.removeCallbacks(delayedRunnable)

            }


            EventBus.getDefault().post(DataHolders.PlaceholderModelN())

            Logger.debug("题目position   " + position + "   ")
            // For example, position 6 of 120 shows "7/120".
            binding.textTimuNumber.text = (position + 1).toString() + "/" + totalCount
        }


        override fun onPageScrollStateChanged(state: Int) {

        }


        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Sent for every scroll frame, not once per page.
            EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
        }
    }

    /**
     * Keeps the dialog reference so onPause and onDestroy can release its audio player.
     */
    private fun showKnackDialog() {
        if (questionList.size != 0) {
            knackDialog = KnackDialog.show(activity, settingInfo, questionList.get(currentIndex))

        }

    }

    /**
     * Maps a position to its 30-question page: positions 0 to 29 are page 1, and 30 to 59 are page
     * 2. A request is made only when the page differs from currentPage, which is set before the
     * response arrives. Results go to onPageRecordsLoaded.
     */
    private fun loadClassifyPage(position: Int) {
        // 根据当前位置计算页码，每页30题
        val pageNumber = position / 30 + 1
        if (currentPage == null || pageNumber != currentPage) {
            currentPage = pageNumber
            currentPage?.let { page ->
                viewModel.querySitePracticePage(page, carType, course, classifyId) { info ->
                    onPageRecordsLoaded(this, info)
                }
            }
        }

    }


    /**
     * Passed to each new pager adapter as showAnswer and toggled by onPracticeModeClick.
     */
    var practiceMode: Boolean = false


    /**
     * Mirrors of the MMKV counters, shown in textTrue and textWrong.
     */
    var trueCount: Int = 0
    var wrongCount: Int = 0
    var knackDialog: KnackDialog? = null

    /**
     * Set by the first answer event. It makes both exit paths post UpdateExamPoints.
     */
    var answered = false


    var settingInfo: TikuSettingInfo? = null

    /**
     * Runs the 500ms auto-advance in existTopicStateEvent.
     */
    val handler: Handler = Handler()
    val delayedRunnable: Runnable? = null


    /**
     * Recounts after an answer. It reads the latest result that other code stored under the
     * test_site_practice_existtopicstate key and compares it with the current grid cell's
     * questionresults. This needs the cell to still hold the previous result, because
     * existTopicStateEvent overwrites it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAnswersEvent(p: DataHolders.AnswerResultEvent) {

        /**
         * 正确答案
         */
        trueCount = getMMKV()!!.getInt("test_site_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + classifyId, 0)

        /**
         * 错误答案
         */
        wrongCount = getMMKV()!!.getInt("test_site_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + classifyId, 0)


        val string =
            getMMKV()?.getString("test_site_practice_existtopicstate" + carType + "_" + course + "_" + classifyId, "")
        var existtopicstate: ExistTopicStateInfo? = null

        if (string != null) {
            existtopicstate = JsonUtil.instance.fromJson(
                string,
                ExistTopicStateInfo::class.java
            )
        }


        // A cell result of 0 means no earlier answer for this question, so one counter goes up:
        // wrong for 2, right for any other value.
        if (classifyTypeList.get(currentIndex).questionresults == 0) {
            if (existtopicstate != null) {

                // 2 代表答错
                if (existtopicstate.questionresults == 2) {

                    wrongCount++
                    getMMKV()?.putInt("test_site_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + classifyId, wrongCount)

                } else {
                    trueCount++
                    getMMKV()?.putInt("test_site_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + classifyId, trueCount)

                }
            }


            binding.textWrong.text = wrongCount.toString()
            binding.textTrue.text = trueCount.toString()
        } else {

            // A changed answer moves one point between the counters. For example, right 5 and
            // wrong 2 with a new result of 2 become right 4 and wrong 3. The same result changes
            // nothing.
            if (existtopicstate!!.questionresults != classifyTypeList.get(currentIndex).questionresults) {
                if (existtopicstate.questionresults == 2) {
                    trueCount--
                    getMMKV()?.putInt("test_site_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + classifyId, trueCount)

                    wrongCount++
                    getMMKV()?.putInt("test_site_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + classifyId, wrongCount)


                } else {
                    trueCount++
                    getMMKV()?.putInt("test_site_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + classifyId, trueCount)

                    wrongCount--
                    getMMKV()?.putInt("test_site_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + classifyId, wrongCount)

                }

                binding.textWrong.text = wrongCount.toString()
                binding.textTrue.text = trueCount.toString()
            }


        }


        answered = true
        Logger.debug("正确率的值     wrongnumber   " + wrongCount + "         truenumber    " + trueCount + "        classifytypeinfoList" + classifyTypeList.get(currentIndex).questionresults + "    existtopicstate" + existtopicstate!!.questionresults)

    }


    var pagerAdapter: TestSitePracticePagerAdapter? = null


    /**
     * Replaces one question entry and refreshes the whole pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRecordsEvent(doexercisesrecord: DataHolders.BackTextPositionHolder) {

        questionList.set(doexercisesrecord.position, doexercisesrecord.backtextinfo)
        pagerAdapter?.notifyDataSetChanged()


    }


    var type: Int = 0

    /**
     * Answer records buffered between pauses and uploaded in onPause.
     */
    var recordList: MutableList<RecordInfo> = ArrayList<RecordInfo>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addRecordsEvent(addrecords: DataHolders.RecordInfoHolder) {

        recordList.add(addrecords.recoudsinfo)

    }

    var carType: Int = 1
    var course: Int = 1


    var classifyId: Int = 0
    var bankId: Int = 0


    /**
     * Parallel to classifyTypeList. It holds a blank BackTextInfo until the question's page loads.
     */
    var questionList: MutableList<BackTextInfo> = ArrayList<BackTextInfo>()

    /**
     * 分类类型列表
     */
    var classifyTypeList: MutableList<ClassifytypeInfo> = ArrayList<ClassifytypeInfo>()


    /**
     * Index of the question shown. The pager, grid, buttons and auto-advance all update it.
     */
    var currentIndex: Int = 0

    /**
     * The previously selected grid cell, used to clear its highlight.
     */
    var lastIndex = 0


    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Size of the loaded question list, set in onQuestionListLoaded.
     */
    var totalCount: Int = 0


    var classifyAdapter: ByClassifyTypeDetailsAdapter? = null

    var existTopicStates: MutableList<ExistTopicStateInfo> = ArrayList<ExistTopicStateInfo>()


    /**
     * The last page requested. It is null until the question list arrives.
     */
    var currentPage: Int? = null


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindWxEvent(bindwx: DataHolders.CodeHolderA) {


        // Exchanges the WeChat code for a token, which onBindToken stores.
        viewModel.loginByWechat(bindwx.code) { s ->
            onBindToken(
                s
            )
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(p: DataHolders.PaySuccessEvent) {

        // Takes the same path as a successful Alipay result.
        refreshUserAfterPay()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onekeyloginEvent(loginbyonekey: DataHolders.TokenHolder) {

        viewModel.loginByOneKey(loginbyonekey.token) { s -> onToken(s) }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun freetimesEvent(freetimes: DataHolders.FreeTimesEvent) {

        // Shows the VIP purchase dialog when another screen signals that free views have run out.
        // The payment branching matches the listener in checkFreeTimes.
        OpenVipDialog.show(activity, "knack", object : VipPayListener {


            override fun onPay(payType: Int, courceTyep: Int, duihuancode: Int, type: Int, couponCurrent: Long) {
                pendingSelection = courceTyep
                if (payType == 2) {
                    viewModel.requestPayment(duihuancode, type, couponCurrent) { s ->
                        handlePaymentOrder(this@TestSitePracticeDetailsActivity, s)
                    }
                } else {


                    if (!isWeChatInstalled()) {
                        ToastUtil.show("请安装微信客户端")
                        return
                    }

                    viewModel.requestWxPay(duihuancode, type, couponCurrent) { wxInfo ->
                        launchWxPay(this@TestSitePracticeDetailsActivity, wxInfo)
                    }


                }
            }
        })
    }

    /**
     * Runs on the worker thread from startAliPay. It hands the result map to payHandler as what 1.
     */
    private fun payInBackground(activity: TestSitePracticeDetailsActivity, orderInfo: String) {
        val alipay = PayTask(activity)
        val result: Map<String?, String?> = alipay.payV2(orderInfo, true)

        val msg = Message()
        msg.what = 1
        msg.obj = result
        activity.payHandler.sendMessage(msg)
    }


    private fun handlePaymentOrder(activity: TestSitePracticeDetailsActivity, s: String) {
        activity.startAliPay(s)
    }

    private fun onVipKnackClick(activity: TestSitePracticeDetailsActivity) {
        activity.showKnackDialog()
    }


    var freeTimesList: MutableList<FreeTimesInfo> = ArrayList<FreeTimesInfo>()

    var pendingSelection: Int = 1

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun existTopicStateEvent(p: DataHolders.TopicStateEvent) {

        val string = getMMKV()?.getString("test_site_practice_existtopicstate" + carType + "_" + course + "_" + classifyId, "")
        if (string != null) {
            val existtopicstate = JsonUtil.instance.fromJson(
                string,
                ExistTopicStateInfo::class.java
            )
            classifyTypeList.get(currentIndex).questionresults = existtopicstate.questionresults

            Logger.debug("题目状态" + currentIndex + "     " + classifyTypeList.get(currentIndex).questionresults)
            classifyAdapter!!.refreshItem(currentIndex)


            /**
             * 自动下一题
             */

            if (settingInfo!!.isNextquestion && existtopicstate.questionresults == 3) {


                currentIndex++

                if (currentIndex >= totalCount) {
                    currentIndex = totalCount - 1
                    return
                }
                handler.postDelayed({ binding.viewPager.setCurrentItem(currentIndex, true) }, 500)


            }
        }


    }


    companion object {
        /**
         * Numberall, classifyId, type and Id are put as extras. initView reads classifyId, type
         * and Id (as bankId).
         */
        fun launch(context: Context, Numberall: Int, classifyId: Int, type: Int, Id: Int) {
            val intent = Intent(context, TestSitePracticeDetailsActivity::class.java)
            intent.putExtra("Numberall", Numberall)
            intent.putExtra("classifyId", classifyId)
            intent.putExtra("type", type)
            intent.putExtra("Id", Id)
            context.startActivity(intent)
        }

        private fun loadPageForIndex(activity: TestSitePracticeDetailsActivity, position: Int) {
            activity.loadClassifyPage(position)
        }

        private fun checkFreeTimesForActivity(activity: TestSitePracticeDetailsActivity) {
            activity.checkFreeTimes()
        }

        /**
         * Marks the saved result on each item, sizes the session, clamps the saved index, creates
         * the placeholders and then requests the page that holds currentIndex.
         */
        private fun onQuestionListLoaded(
            activity: TestSitePracticeDetailsActivity,
            activity2: TestSitePracticeDetailsActivity,
            info: BaseListInfo<ClassifytypeInfo>,
        ) {
            // Matches saved states to items by questionId and copies the result.
            if (activity.existTopicStates.size > 0) {

                for (i2 in activity.existTopicStates.indices) {

                    for (i1 in info.items.indices) {
                        if (activity.existTopicStates.get(i2).questionId == (info.items.get(i1) as ClassifytypeInfo).questionId) {
                            (info.items.get(i1) as ClassifytypeInfo).questionresults = activity.existTopicStates.get(i2).questionresults

                            break
                        }
                        Logger.debug("保存的题目ID" + activity.existTopicStates.get(i2).toString() + "     " + info.items.size)
                    }
                }
            }
            activity.totalCount = info.items.size
            // Clamps the saved index. For example, a saved 80 with 60 questions becomes 59, which
            // gives currentPage 59 / 30 + 1 = 2. An empty list gives -1, which is raised to 0.
            if (activity.currentIndex >= activity.totalCount) {
                activity.currentIndex = activity.totalCount - 1
            }
            if (activity.currentIndex == -1) {
                activity.currentIndex = 0
            }
            activity.currentPage = activity.currentIndex / 30 + 1

            if (activity.totalCount > 0) {
                // One blank entry per question, so questionList lines up with classifyTypeList and
                // pages can fill any index.
                for (index in 0 until activity.totalCount) {
                    activity.questionList.add(index, BackTextInfo())
                }
            }
            @Suppress("UNCHECKED_CAST")
            activity.classifyTypeList.addAll(info.items as List<ClassifytypeInfo>)



            // Aligns lastIndex with the restored position, so the first onPageSelected does not
            // clear some other cell.
            activity.lastIndex = activity.currentIndex
            activity.classifyTypeList.get(activity.currentIndex).isSelected = true
            activity.classifyAdapter!!.notifyDataSetChanged()
            activity.binding.textTimuNumber.text = (activity.currentIndex + 1).toString() + "/" + activity.totalCount
            activity.currentPage?.let { pageNumber ->
                // 使用ViewModel加载分类数据
                activity.viewModel.querySitePracticePage(pageNumber,
                    activity.carType,
                    activity.course, activity.classifyId)
                { info -> onClassifyPageLoaded(activity, info) }
            }


        }

        /**
         * Fills questionList from the first page and creates the pager. Page 1 writes records to
         * indices 0 onward. Page n writes up to 30 records starting at (n - 1) * 30, so page 3
         * with 12 records fills indices 60 to 71.
         */
        private fun onClassifyPageLoaded(activity: TestSitePracticeDetailsActivity, info: ByClassifyTypeInfo) {


            if (info.pageNum != 1) {
                Logger.debug("题目大小      " + (info.pageNum - 1) * 30 + "         " + ((info.pageNum - 1) * 30 + 30) + "    " + info.pageNum + "   " + info.records.size)
                if ((info.pageNum - 1) * 30 < (info.pageNum - 1) * 30 + 30) {
                    var pagec = 0
                    for (i1 in (info.pageNum - 1) * 30 until (info.pageNum - 1) * 30 + 30) {

                        if (pagec <= info.records.size - 1) {

                            activity.questionList.set(i1, info.records.get(pagec))

                            Logger.debug("题目大小递增" + i1 + "       " + pagec)
                            pagec++

                        }

                    }
                }
            } else {
                for (i1 in info.records.indices) {
                    activity.questionList.set(i1, info.records.get(i1))
                }
            }

            // A new adapter is built each time, taking the current practice mode and settings.
            activity.pagerAdapter =
                TestSitePracticePagerAdapter(
                    activity,
                    activity.questionList,
                    activity.classifyId,
                )

            activity.pagerAdapter!!.showAnswer = activity.practiceMode
            activity.pagerAdapter!!.tikuSetting = activity.settingInfo

            activity.binding.viewPager.setAdapter(activity.pagerAdapter!!)
            activity.binding.viewPager.registerOnPageChangeCallback(activity.pageChangeCallback)
            activity.pagerAdapter!!.notifyDataSetChanged()
            // Jumps to the restored question without animation. Registering the callback first
            // means onPageSelected runs for this move.
            activity.binding.viewPager.setCurrentItem(activity.currentIndex, false)
            val recyclerView = activity.binding.viewPager.getChildAt(0) as RecyclerView
            // ViewPager2's first child is its internal RecyclerView. Removing the item animator
            // keeps the notifyItemChanged calls in onPageRecordsLoaded from animating.
            recyclerView.itemAnimator = null


        }

        /**
         * Places a lazily loaded page into questionList with the same (pageNum - 1) * 30 offset
         * and notifies each changed item. It uses pagerAdapter!!, so onClassifyPageLoaded must
         * have created the adapter first.
         */
        private fun onPageRecordsLoaded(activity: TestSitePracticeDetailsActivity, info: ByClassifyTypeInfo) {
            Logger.debug("题目position大小addNumber   总" + info.total + "         当前" + (info.pageNum - 1) * 30 + "           下" + ((info.pageNum - 1) * 30 + 30) + " 当前页码  " + (info.pageNum))
            if ((info.pageNum - 1) * 30 < (info.pageNum - 1) * 30 + 30) {
                var pagec = 0
                for (i1 in (info.pageNum - 1) * 30 until (info.pageNum - 1) * 30 + 30) {

                    if (pagec <= info.records.size - 1) {

                        activity.questionList.set(i1, info.records.get(pagec))

                        Logger.debug("题目大小递增" + i1 + "       " + pagec)
                        pagec++

                        activity.pagerAdapter!!.notifyItemChanged(i1)

                    }
                }
            }


        }
    }

    /**
     * Updates the highlight and lastIndex before moving the pager. onPageSelected then sees
     * lastIndex equal to the new position and takes its backward branch, which loads only that
     * question's page.
     */
    private fun onPreviousClick(activity: TestSitePracticeDetailsActivity, view: View) {
        if (currentIndex <= 0) return
        currentIndex = currentIndex - 1

        if (!classifyTypeList.get(currentIndex).isSelected) {
            classifyTypeList.get(currentIndex).isSelected = true
            classifyAdapter!!.refreshItem(currentIndex)
            classifyTypeList.get(lastIndex).isSelected = false
            classifyAdapter!!.refreshItem(lastIndex)
            lastIndex = currentIndex
        }
        binding.viewPager.setCurrentItem(currentIndex)
    }

    private fun onNextClick(activity: TestSitePracticeDetailsActivity, view: View) {
        // Stops at the last question. When the cell was not yet selected, lastIndex is set to the
        // new index before the pager moves, so onPageSelected skips the prefetch of the following
        // page.
        if (currentIndex >= totalCount - 1) return
        currentIndex = currentIndex + 1

        if (!classifyTypeList.get(currentIndex).isSelected) {
            classifyTypeList.get(currentIndex).isSelected = true
            classifyAdapter!!.refreshItem(currentIndex)
            classifyTypeList.get(lastIndex).isSelected = false
            classifyAdapter!!.refreshItem(lastIndex)
            lastIndex = currentIndex
        }
        binding.viewPager.setCurrentItem(currentIndex)
    }

    private fun onSheetTogglePanel(activity: TestSitePracticeDetailsActivity, view: View) {
        toggleSheet(activity)
    }

    private fun onSheetToggleDrawer(activity: TestSitePracticeDetailsActivity, view: View) {
        toggleSheet(activity)
    }

    private fun onSheetToggleButton(activity: TestSitePracticeDetailsActivity, view: View) {
        toggleSheet(activity)
    }

    /**
     * Expanding shows both dimming views and collapsing hides them. The sheet callback also
     * adjusts the peek height.
     */
    private fun toggleSheet(activity: TestSitePracticeDetailsActivity) {
        if (activity.bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            activity.binding.viewBottom.visibility = View.VISIBLE
            activity.binding.viewTop.visibility = View.VISIBLE
        } else {
            activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.binding.viewBottom.visibility = View.GONE
            activity.binding.viewTop.visibility = View.GONE
        }
    }

    /**
     * Flips the mode, updates the icon and label colour, and broadcasts the new state. It then
     * rebuilds the pager adapter with the new showAnswer value and returns to currentIndex without
     * animation. Both branches differ only in the mode value and visuals.
     */
    private fun onPracticeModeClick(activity: TestSitePracticeDetailsActivity, view: View) {
        if (activity.practiceMode) {
            activity.practiceMode = false
            activity.binding.imgKandan.setImageResource(R.mipmap.ic_practice_mode_off)
            activity.binding.textKandan.setTextColor(Color.parseColor("#ffffffff"))

            EventBus.getDefault().post(DataHolders.BooleanStateHolder(activity.practiceMode))
            activity.pagerAdapter = null
            activity.pagerAdapter =
                TestSitePracticePagerAdapter(
                    activity,
                    activity.questionList,
                    activity.classifyId,
                )
            activity.pagerAdapter!!.showAnswer = activity.practiceMode
            activity.pagerAdapter!!.tikuSetting = activity.settingInfo

            activity.binding.viewPager.setAdapter(activity.pagerAdapter)
            activity.binding.viewPager.registerOnPageChangeCallback(activity.pageChangeCallback)
            activity.pagerAdapter!!.notifyDataSetChanged()
            activity.binding.viewPager.setCurrentItem(activity.currentIndex, false)
        } else {
            activity.practiceMode = true
            activity.binding.imgKandan.setImageResource(R.mipmap.ic_practice_mode_on)
            activity.binding.textKandan.setTextColor(Color.parseColor("#25EC17"))
            EventBus.getDefault().post(DataHolders.BooleanStateHolder(activity.practiceMode))
            activity.pagerAdapter = null
            activity.pagerAdapter =
                TestSitePracticePagerAdapter(
                    activity,
                    activity.questionList,
                    activity.classifyId,
                )
            activity.pagerAdapter!!.showAnswer = activity.practiceMode
            activity.pagerAdapter!!.tikuSetting = activity.settingInfo

            activity.binding.viewPager.setAdapter(activity.pagerAdapter)
            activity.binding.viewPager.registerOnPageChangeCallback(activity.pageChangeCallback)
            activity.pagerAdapter!!.notifyDataSetChanged()
            activity.binding.viewPager.setCurrentItem(activity.currentIndex, false)
        }
    }
}
