/*
 * Pages through a list of practice questions read from MMKV, keeping a six-column grid in a bottom
 * sheet in step with a ViewPager and tallying right and wrong answers from EventBus events.
 * questionList and classifyList are built together in initView and stay index-aligned;
 * currentIndex names the shown question in both, and previousIndex names the highlighted grid
 * cell. A tips dialog opens directly for VIP users and otherwise counts against a free-use list
 * saved under "free_times"; past that limit a purchase dialog starts Alipay or WeChat payment. A
 * successful Alipay result goes through payHandler to loadUserInfo, which ends in handleUserInfo
 * showing the success dialog.
 */
package com.belnolio.lanxiong.ui.activity.home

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
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import api.AppHelper
import api.DataHolders
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import callback.ClearDialogCallback
import callback.PaymentCallback
import callback.SettingsCallback
import listener.SingleClickListener
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.ByClassifyTypeDetailsAdapter
import com.belnolio.lanxiong.adapter.ReviewDaoistMonkPagerAdapter
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityReviewDaoistmonkBinding
import com.belnolio.lanxiong.dialog.LearnClearDialog
import com.belnolio.lanxiong.dialog.NewKnackDialog
import com.belnolio.lanxiong.dialog.OpenVipDialog
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.dialog.TikuSettingDialong
import com.belnolio.lanxiong.model.ClassifytypeInfo
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.belnolio.lanxiong.model.FreeTimesInfo
import com.belnolio.lanxiong.model.MockBackTextInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import toast.ToastUtil
import io.reactivex.functions.Consumer
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import pay.WxPayHelper
import app.user.UserManager
import uiutil.Logger
import uiutil.StatusBarUtils

class ReviewDaoistMonkActivity : NovelBaseActivity<HomeViewModel<ReviewDaoistMonkActivity>, ActivityReviewDaoistmonkBinding>(R.layout.activity_review_daoistmonk) {

    /**
     * Copied into pagerAdapter.checked each time a theme is chosen in the settings dialog.
     */
    var isShowAnswer = false
    /**
     * Loaded in initView from the "tikusettinginfo" key, or a default object when that key is
     * empty. The settings dialog changes it in place and writes it back under the same key. Event
     * handlers dereference it with !!, so it must be set before any event arrives.
     */
    var tikuSettingInfo: TikuSettingInfo? = null
    /**
     * Created on the thread that builds the activity and used only to delay the automatic move to
     * the next question by 500 ms.
     */
    val handler = Handler()
    val callbackRunnable: Runnable? = null
    /**
     * Questions for which the tips dialog was opened without VIP. The mic click reloads it from
     * MMKV, and recordFreeTimes appends to it and saves it.
     */
    var freeTimesList: ArrayList<FreeTimesInfo> = ArrayList()
    /**
     * Option type chosen in the purchase dialog, stored before the payment request so that
     * handleUserInfo can pass it to the success dialog later.
     */
    var payType: Int = 1

    /**
     * Setup order matters: read the questions, load the settings, apply the theme, build one grid
     * item per question, attach the pager, and only then mark the current cell as selected.
     */
    override fun initView() {
        // The !! throws NullPointerException if getMMKV returns null.
        cityCode = getMMKV()?.getString("cityCode", "0")!!

        intent.getStringExtra("backtextinfotlist")

        // The caller stores the question list as JSON under this key before launching; see start
        // in the companion object.
        val backtextinfo = getMMKV()!!.decodeString("ReviewDaoistMonk", "")
        val gson = Gson()
        // On malformed JSON the exception is logged and questionList keeps its empty initial
        // ArrayList, so the screen opens with no pages.
        try {
            val listType: Type = object : TypeToken<ArrayList<MockBackTextInfo>>() {}.type
            questionList = gson.fromJson(backtextinfo, listType)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        // Overwrites the key right after reading, so a later launch reads this new value and not
        // the list just parsed.
        getMMKV()?.encode("ReviewDaoistMonk", JsonUtil.toJson(""))

        val tikusettinginfo = getMMKV()!!.getString("tikusettinginfo", "")
        // An empty stored string means no settings were ever saved, so a default TikuSettingInfo
        // is used.
        tikuSettingInfo = if (tikusettinginfo == "") TikuSettingInfo() else Gson().fromJson(tikusettinginfo, TikuSettingInfo::class.java)

        // Only theme values 1, 2 and 3 restyle the layout; any other value leaves the layout's own
        // colours. Theme 3 passes the inverted dark-theme flag to the status bar.
        when (tikuSettingInfo!!.themetype) {
            1 -> {
                StatusBarUtils.setStatusBarMode(this, isDarkTheme(), true)
                binding.contentLayout.setBackgroundColor(Color.WHITE)
                binding.classifyTypeLayout.setBackgroundColor(Color.WHITE)
                binding.toolbarLayout.setBackgroundColor(Color.WHITE)
                binding.contentView.setBackgroundColor(Color.WHITE)
                binding.viewPager.setBackgroundColor(Color.WHITE)
                binding.bottomLayoutBarView.visibility = View.VISIBLE
                val drawable = resources.getDrawable(R.mipmap.ic_timu)
                binding.questionNumberText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }
            2 -> {
                StatusBarUtils.setStatusBarMode(this, isDarkTheme(), true)
                binding.contentLayout.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.classifyTypeLayout.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.toolbarLayout.setBackgroundColor(Color.WHITE)
                binding.contentView.setBackgroundColor(Color.WHITE)
                binding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
                binding.bottomLayoutBarView.visibility = View.GONE
                val drawable = resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.questionNumberText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }
            3 -> {
                StatusBarUtils.setStatusBarMode(this, !isDarkTheme(), true)
                binding.contentLayout.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.classifyTypeLayout.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.toolbarLayout.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.contentView.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
                binding.bottomLayoutBarView.visibility = View.GONE
                val drawable = resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.questionNumberText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }
        }
        binding.bixuetiLayout.visibility = View.GONE

        carType = getMMKV()?.getInt("carType", 1)!!
        course = getMMKV()?.getInt("course", 1)!!

        // contentView becomes a spacer exactly as tall as the status bar, so the themed colour
        // fills the area behind it.
        val statusBarHeight: Int = getStatusBarHeight(activity)
        Log.e("高度", "$statusBarHeight")

        binding.contentView.layoutParams.height = statusBarHeight

        // SingleClickListener is used for the back button, which closes the screen with the
        // reverse slide animation.
        binding.topBackImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
                overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
            }
        })

        // Both counts are still 0 here, because field initialisers run in the constructor before
        // initView.
        binding.trueText.setText(correctCount.toString())
        binding.wrongText.setText(wrongCount.toString())
        // 创建适配器对象
        classifyAdapter = ByClassifyTypeDetailsAdapter(classifyList)
        // 创建一个包含6列的GridLayoutManager
        val layoutManager = GridLayoutManager(this, 6)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = classifyAdapter
        // ORs the underline flag onto the existing paint flags so the other flags are kept.
        binding.learnClearProgressText.paintFlags = binding.learnClearProgressText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // One grid item per question at the same index. questionresults starts at 0, which
        // onQuestionStateUpdated treats as an answer not yet counted.
        var i = 0
        while (i < questionList.size) {
            val classifytypeInfo = ClassifytypeInfo(questionList[i].questionId, 0, questionList[i].newRuleFlag, false)
            classifyList.add(i, classifytypeInfo)
            i++
        }

        // Settings are handed to the adapter before it is attached, so the first pages are built
        // with the current font and theme.
        pagerAdapter = ReviewDaoistMonkPagerAdapter(supportFragmentManager, questionList)
        pagerAdapter!!.settingInfo = tikuSettingInfo

        binding.viewPager.adapter = pagerAdapter
        // pageChangeListener is declared further down, but it is initialised in the constructor,
        // so it is not null by this point.
        binding.viewPager.setOnPageChangeListener(pageChangeListener)
        pagerAdapter!!.notifyDataSetChanged()

        // Jumps without animation. On first open currentIndex is 0.
        binding.viewPager.setCurrentItem(currentIndex, false)

        // Shows the position as "current/total", for example "1/20" for the first of 20 questions.
        binding.questionNumberText.text = (currentIndex + 1).toString() + "/" + questionList.size

        classifyAdapter?.notifyDataSetChanged()
        // Guards against an empty list before indexing. Since currentIndex and previousIndex are
        // both 0 here, the first later move deselects this same cell.
        if (classifyList.size != 0) {
            classifyList[currentIndex].isSelected = true
            classifyAdapter!!.refreshItem(currentIndex)
        }
    }

    /**
     * 题目状态
     * @param stateHolder
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionStateUpdated(stateHolder: DataHolders.AnswerResultEvent) {
        // Updates the tallies from an answer event. A result of 2 counts as wrong and any other
        // value counts as correct. The cell's stored result (set by onQuestionResultUpdated)
        // decides between a first count and a correction. Example: the first answer gives 2, so
        // wrong goes 0→1. A later result of 1 for the same question, whose cell holds 2, moves one
        // from wrong to correct. If the cell already holds the same result, nothing changes, so
        // the order in which the two state events arrive matters.
        val stateJson = stateHolder.state
        val existTopicStateInfo = JsonUtil.fromJson(stateJson, ExistTopicStateInfo::class.java)
        if (classifyList[currentIndex].questionresults == 0) {
            if (existTopicStateInfo != null) {
                if (existTopicStateInfo.questionresults == 2) {
                    wrongCount += 1
                } else {
                    correctCount += 1
                }
            }
            binding.wrongText.setText(wrongCount.toString())
            binding.trueText.setText(correctCount.toString())
        } else {
            // The !! throws if the state JSON does not parse.
            if (existTopicStateInfo!!.questionresults != classifyList[currentIndex].questionresults) {
                if (existTopicStateInfo.questionresults == 2) {
                    correctCount -= 1
                    wrongCount += 1
                } else {
                    correctCount += 1
                    wrongCount -= 1
                }
                binding.wrongText.setText(wrongCount.toString())
                binding.trueText.setText(correctCount.toString())
            }
        }

        binding.wrongText.setText(wrongCount.toString())
        binding.trueText.setText(correctCount.toString())
    }

    /**
     * 答题记录
     * @param doExercisesRecord
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoExercisesRecord(doExercisesRecord: DataHolders.MockBackTextPositionHolder) {
        // Replaces the stored question at the event's position, which must be inside questionList,
        // then asks the pager to rebuild.
        questionList[doExercisesRecord.position] = doExercisesRecord.backtextinfo
        pagerAdapter?.notifyDataSetChanged()
    }

    var tabIndex = 1

    /**
     * 题目适配器
     */
    var pagerAdapter: ReviewDaoistMonkPagerAdapter? = null

    /**
     * 题目状态
     * @param stateHolder
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionResultUpdated(stateHolder: DataHolders.TopicStateEvent) {
        // Records the result on the current grid cell. With auto-next on and a result of 3, it
        // moves to the next question after 500 ms. Example: with 10 questions and currentIndex 9,
        // the index becomes 10 and is clamped back to 9, and no scroll is posted. currentIndex
        // changes at once, and the pager catches up when scrollToCurrentPage runs; onPageSelected
        // then moves the grid highlight.
        val stateJson = stateHolder.state
        val existTopicStateInfo = JsonUtil.fromJson(stateJson, ExistTopicStateInfo::class.java)
        classifyList[currentIndex].questionresults = existTopicStateInfo!!.questionresults
        Logger.log("题目状态" + currentIndex + "     " + classifyList[currentIndex].questionresults)
        classifyAdapter!!.refreshItem(currentIndex)
        //自动切入下一题
        if (tikuSettingInfo!!.isNextquestion) {
            if (existTopicStateInfo.questionresults == 3) {
                currentIndex += 1
                if (currentIndex >= questionList.size) {
                    currentIndex = questionList.size - 1
                } else {
                    handler.postDelayed({ scrollToCurrentPage() }, 500)
                }
            }
        }
    }

    /**
     * 刷新用户信息
     * @param p
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedRefreshUser(p: DataHolders.RefreshUserInfoEvent) {
        // Goes through loadUserInfo, so this event also ends in handleUserInfo and its
        // payment-success dialog.
        loadUserInfo()
    }

    /**
     * 微信登录
     * @param bindWx
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindWx: DataHolders.CodeHolderA) {
        // Exchanges the WeChat authorisation code for a user string, which refreshUserInfo saves
        // to TokenStore.
        viewModel.loginByWechat(bindWx.code, Consumer { e ->
            refreshUserInfo(e)
        })
    }

    /**
     * 一键登录
     * @param loginByOneKey
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneKeyLoginEvent(loginByOneKey: DataHolders.TokenHolder) {
        // Exchanges the one-key login token for a user string, which is saved to TokenStore.
        viewModel.loginByOneKey(loginByOneKey.token, Consumer { e ->
            refreshUserInfoAfterOneKeyLogin(e)
        })
    }

    /**
     * 知识点免费次数
     * @param freeTimes
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimesEvent(freeTimes: DataHolders.FreeTimesEvent) {
        // Opens the purchase dialog, the same flow used in recordFreeTimes and the mic click.
        // Source 2 requests an Alipay order string and pays through startAlipayPay. Any other
        // source requests WeChat order data for payWithWx, after checking that the WeChat app is
        // installed.
        OpenVipDialog.show(activity, "knack") { source: Int, ty: Int, dur: Int, discnt: Int, pic: Long ->
            payType = ty
            if (source == 2) {
                viewModel.requestPayment(dur, discnt, pic, Consumer { e ->
                    startAlipayPay(e)
                })
            } else {
                val msgApi: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
                if (!msgApi.isWXAppInstalled) {
                    ToastUtil.show("请安装微信客户端")
                    // Leaves only the dialog lambda, so no WeChat order is requested.
                    return@show
                }
                viewModel.requestWxPay(dur, discnt, pic, Consumer { e ->
                    payWithWx(e)
                })
            }
        }
    }

    /**
     * 知识点免费使用次数
     */
    fun recordFreeTimes() {
        // Needs a non-empty questionList, since it indexes questionList[currentIndex]. If the
        // current question is already in the list, the dialog is shown once for each matching
        // entry. Otherwise a new entry is appended with 9 minus the old size and saved. Example:
        // with 3 entries the new one stores 6, the size becomes 4, and the dialog opens. With 10
        // entries it stores -1, the size becomes 11, and the purchase dialog opens.
        var hasFreeTimes = false
        if (freeTimesList.size > 0) {
            for (i in freeTimesList.indices) {
                if (freeTimesList[i].questionId == questionList[currentIndex].questionId) {
                    showKnackDialog()
                    hasFreeTimes = true
                }
            }
        }

        if (!hasFreeTimes) {
            freeTimesList.add(FreeTimesInfo(questionList[currentIndex].questionId, 9 - freeTimesList.size))
            // Saved under "free_times", the key the mic click reloads before each check.
            ToastUtil.getMMKV()?.encode("free_times", JsonUtil.toJson(freeTimesList))

            if (freeTimesList.size <= 10) {
                showKnackDialog()
            } else {
                OpenVipDialog.show(activity, "knack") { source: Int, ty: Int, dur: Int, discnt: Int, pic: Long ->
                    payType = ty
                    if (source == 2) {
                        viewModel.requestPayment(dur, discnt, pic, Consumer { e ->
                            startAlipayPay(e)
                        })
                    } else {
                        val msgApi: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
                        if (!msgApi.isWXAppInstalled) {
                            ToastUtil.show("请安装微信客户端")
                            return@show
                        }
                        viewModel.requestWxPay(dur, discnt, pic, Consumer { e ->
                            payWithWx(e)
                        })
                    }
                }
            }
        }
    }

    /**
     * Shown in trueText and wrongText. They change only through the answer-state events and are
     * reset by the clear-progress dialog.
     */
    var correctCount: Int = 0
    var wrongCount: Int = 0
    /**
     * Last tips dialog shown. Its player is stopped in onPause and onDestroy.
     */
    var knackDialog: NewKnackDialog? = null

    /**
     * 显示知识点
     */
    fun showKnackDialog() {
        // Without the empty check, questionList[currentIndex] would throw on an empty list.
        if (questionList.size != 0) {
            knackDialog = NewKnackDialog.show(activity, tikuSettingInfo, questionList[currentIndex])
        }
    }

    /**
     * 页面切换监听
     */
    val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            //发送事件
            val closeKnackDialog: DataHolders.CloseKnackHolder = DataHolders.CloseKnackHolder()
            // Posted on every onPageScrolled callback, which fires repeatedly during a drag, so an
            // open tips dialog is asked to close as soon as paging starts.
            EventBus.getDefault().post(closeKnackDialog)
        }

        override fun onPageSelected(i: Int) {

            if (callbackRunnable != null) {
                handler.removeCallbacks(callbackRunnable!!)
            }

            //发送事件
            val pageSelected: DataHolders.PageSelectedHolder = DataHolders.PageSelectedHolder()
            EventBus.getDefault().post(pageSelected)

            Logger.log("题目position   " + i + "   ")

            // If the previous or next button or a grid tap has already selected cell i, this block
            // is skipped. Otherwise the highlight moves from previousIndex to i.
            if (classifyList.size != 0) {
                if (!classifyList[i].isSelected) {
                    classifyList[i].isSelected = true
                    classifyAdapter!!.refreshItem(i)
                    classifyList[previousIndex].isSelected = false
                    classifyAdapter!!.refreshItem(previousIndex)
                    previousIndex = i
                }
            }

            currentIndex = i

            Logger.log("当前页数index  " + currentIndex)
            binding.questionNumberText.text = (currentIndex + 1).toString() + "/" + questionList.size
        }
    }

    /**
     * Animated scroll used by the delayed auto-advance. It reads currentIndex when it runs, not
     * when it was posted.
     */
    private fun scrollToCurrentPage() {
        binding.viewPager.setCurrentItem(currentIndex, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (knackDialog != null) {
            // Stops the tips dialog's player so audio does not outlive the screen.
            knackDialog!!.player.stop()
        }
        //发送事件
        val reviewExit: DataHolders.ReviewExitHolder = DataHolders.ReviewExitHolder()
        // Tells other subscribers the review screen is closing, before this activity unregisters.
        EventBus.getDefault().post(reviewExit)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (knackDialog != null) {
            knackDialog!!.player.stop()
        }
    }

    override
    fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops everything super just wrote, including view and fragment state, so a recreated
        // activity starts fresh from initView.
        outState.clear()
    }

    var carType: Int = 1
    var course: Int = 1
    var cityCode: String = "0"

    /**
     * Wires every click and sheet handler. It dereferences classifyAdapter with !!, so initView
     * must run first.
     */
    override fun bindListeners() {
        binding.bottomMicLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {

                //发送事件
                val closeKnackDialog: DataHolders.CloseKnackHolder = DataHolders.CloseKnackHolder()
                EventBus.getDefault().post(closeKnackDialog)

                // The free-use list is re-read from MMKV on each tap, so the count survives
                // restarts of the screen.
                val freetimes = getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                // Only NullPointerException is caught; a JsonSyntaxException from malformed stored
                // JSON propagates out of the click handler.
                try {
                    val listType: Type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    freeTimesList = gson.fromJson(freetimes, listType)
                } catch (e: NullPointerException) {

                }

                //判断是否vip
                if (UserManager.getUserInfo().foreverVipFlag) {
                    //显示知识点
                    callShowKnackDialog(this@ReviewDaoistMonkActivity)
                } else if (UserManager.getUserInfo().k1k4VipFlag) {
                    callShowKnackDialog(this@ReviewDaoistMonkActivity)
                } else {
                    // Non-VIP users reach recordFreeTimes while the list holds at most 10 entries;
                    // with 11 or more, only the purchase dialog opens.
                    if (freeTimesList.size <= 10) {
                        //调用方法记录知识点使用次数
                        callRecordFreeTimes(this@ReviewDaoistMonkActivity)
                    } else {
                        OpenVipDialog.show(activity, "knack") { source: Int, ty: Int, dur: Int, discnt: Int, pic: Long ->
                            payType = ty
                            if (source == 2) {
                                viewModel.requestPayment(dur, discnt, pic, Consumer { e ->
                                    startAlipayPay(e)
                                })
                            } else {
                                val msgApi: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
                                if (!msgApi.isWXAppInstalled) {
                                    ToastUtil.show("请安装微信客户端")
                                    return@show
                                }
                                viewModel.requestWxPay(dur, discnt, pic, Consumer { e ->
                                    payWithWx(e)
                                })
                            }
                        }
                    }
                }
            }
        })

        // Stops at the first question. The highlight is moved before paging, so onPageSelected
        // finds the cell already selected and leaves it.
        binding.previousQuestionText.setOnClickListener { v ->
            if (currentIndex <= 0) {
                return@setOnClickListener
            }
            currentIndex -= 1
            if (!classifyList[currentIndex].isSelected) {
                classifyList[currentIndex].isSelected = true
                classifyAdapter!!.refreshItem(currentIndex)
                classifyList[previousIndex].isSelected = false
                classifyAdapter!!.refreshItem(previousIndex)
                previousIndex = currentIndex
            }
            binding.viewPager.setCurrentItem(currentIndex)
        }
        // The bound is taken from classifyList. With an empty list it is -1, so the tap returns
        // without paging.
        binding.nextQuestionText.setOnClickListener { v ->
            if (currentIndex >= (classifyList.size - 1)) {
                return@setOnClickListener
            }
            currentIndex += 1
            if (!classifyList[currentIndex].isSelected) {
                classifyList[currentIndex].isSelected = true
                classifyAdapter!!.refreshItem(currentIndex)
                classifyList[previousIndex].isSelected = false
                classifyAdapter!!.refreshItem(previousIndex)
                previousIndex = currentIndex
            }
            binding.viewPager.setCurrentItem(currentIndex)
        }

        // A single behaviour instance is captured by all the sheet listeners below, so they share
        // one state.
        var bottomSheetBehavior = BottomSheetBehavior.from<View>(findViewById(R.id.bottom_layout))

        // Grid tap: moves the highlight, jumps the pager without animation, and then toggles the
        // sheet, so tapping a cell in the expanded sheet also collapses it.
        classifyAdapter!!.setItemClickListener(object : Adapter.ItemClickListener<ClassifytypeInfo> {
            override fun onItemClick(view: View, data: ClassifytypeInfo, position: Int) {
                Logger.log("列表      $position")
                if (previousIndex != position && !data.isSelected) {
                    data.isSelected = true
                    classifyAdapter!!.refreshItem(position)
                    classifyList[previousIndex].isSelected = false
                    classifyAdapter!!.refreshItem(previousIndex)
                    previousIndex = position
                }
                currentIndex = position
                binding.viewPager.setCurrentItem(currentIndex, false)

                if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    // 当前状态不是展开状态，则展开底部导航抽屉
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    binding.bottomView.visibility = View.VISIBLE
                    binding.topView.visibility = View.VISIBLE
                } else {
                    // 当前状态是展开状态，则隐藏底部导航抽屉
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.bottomView.visibility = View.GONE
                    binding.topView.visibility = View.GONE
                }
            }
        })

        // contentLayout, bottomView and topView all toggle the sheet the same way. The two overlay
        // views are visible only while it is expanded.
        binding.contentLayout.setOnClickListener { v ->
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                // 当前状态不是展开状态，则展开底部导航抽屉
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                binding.bottomView.visibility = View.VISIBLE
                binding.topView.visibility = View.VISIBLE
            } else {
                // 当前状态是展开状态，则隐藏底部导航抽屉
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                binding.bottomView.visibility = View.GONE
                binding.topView.visibility = View.GONE
            }
        }
        binding.bottomView.setOnClickListener { v ->
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                // 当前状态不是展开状态，则展开底部导航抽屉
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                binding.bottomView.visibility = View.VISIBLE
                binding.topView.visibility = View.VISIBLE
            } else {
                // 当前状态是展开状态，则隐藏底部导航抽屉
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                binding.bottomView.visibility = View.GONE
                binding.topView.visibility = View.GONE
            }
        }
        binding.topView.setOnClickListener { v ->
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                // 当前状态不是展开状态，则展开底部导航抽屉
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                binding.bottomView.visibility = View.VISIBLE
                binding.topView.visibility = View.VISIBLE
            } else {
                // 当前状态是展开状态，则隐藏底部导航抽屉
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.bottomView.visibility = View.GONE
                binding.topView.visibility = View.GONE
            }
        }

        // 设置底部导航抽屉状态改变监听器
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Any state other than collapsed, including dragging and settling, uses the 250 dp
            // height and scrolls the grid to the current question. Collapsed returns to 110 dp and
            // hides the overlays.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 状态改变时的回调
                // newState 可以是 BottomSheetBehavior.STATE_HIDDEN、STATE_EXPANDED、STATE_COLLAPSED 等
                Logger.log("底部导航抽屉的实现onStateChanged$newState")
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.peekHeight = AppHelper().dpToPx(activity, 110)
                    binding.bottomLayoutBar.layoutParams.height = AppHelper().dpToPx(activity, 110)
                    binding.bottomView.visibility = View.GONE
                    binding.topView.visibility = View.GONE
                } else {
                    bottomSheetBehavior.peekHeight = AppHelper().dpToPx(activity, 250)
                    binding.bottomLayoutBar.layoutParams.height = AppHelper().dpToPx(activity, 250)
                    binding.bottomView.visibility = View.VISIBLE
                    binding.topView.visibility = View.VISIBLE

                    binding.recyclerView.scrollToPosition(currentIndex)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // 拖动过程中的回调
                // slideOffset 取值范围为 -1 到 1，-1 表示拖动到最下面，1 表示拖动到最上面，0 表示停留在最初位置
                Logger.log("底部导航抽屉的实现onSlide$slideOffset")
            }
        })

        // Opens a confirmation dialog; only onConfirm acts. It resets the position, the counts and
        // every grid cell, re-highlights question 1, toggles the sheet, and posts
        // LearnClearProgressEvent so other subscribers can reset too.
        binding.learnClearProgressText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                LearnClearDialog.show(activity, object : ClearDialogCallback {
                    override fun onConfirm() {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        currentIndex = 0
                        previousIndex = currentIndex
                        binding.questionNumberText.text = "1/" + questionList.size

                        correctCount = 0
                        wrongCount = 0
                        tabIndex = 1
                        binding.trueText.text = correctCount.toString()
                        binding.wrongText.text = wrongCount.toString()
                        if (classifyList.size != 0) {
                            var i: Int
                            i = 0
                            // Clears each cell's selection and result, so every question counts as
                            // unanswered again in onQuestionStateUpdated.
                            while (i < classifyList.size) {
                                classifyList[i].isSelected = false
                                classifyList[i].questionresults = 0
                                classifyAdapter!!.refreshItem(i)
                                i++
                            }
                            classifyList[currentIndex].isSelected = true
                            classifyAdapter!!.refreshItem(currentIndex)
                        }
                        binding.viewPager.setCurrentItem(currentIndex, false)
                        binding.recyclerView.scrollToPosition(currentIndex)

                        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                            // 当前状态不是展开状态，则展开底部导航抽屉
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            binding.bottomView.visibility = View.VISIBLE
                            binding.topView.visibility = View.VISIBLE
                        } else {
                            // 当前状态是展开状态，则隐藏底部导航抽屉
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                            binding.bottomView.visibility = View.GONE
                            binding.topView.visibility = View.GONE
                        }

                        //发送事件
                        val learnClear: DataHolders.LearnClearProgressEvent = DataHolders.LearnClearProgressEvent()
                        EventBus.getDefault().post(learnClear)
                    }

                    override fun onCancel() {

                    }

                    override fun onClose() {
                    }

                    override fun onDismiss() {
                    }
                })
            }
        })

        binding.settingLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (tikuSettingInfo != null) {
                    // Each callback changes the shared settings object in place, saves it under
                    // "tikusettinginfo", and posts it in a TikuSettingHolder. Pages that hold the
                    // same object see the change at once.
                    TikuSettingDialong.createAndShow(activity, tikuSettingInfo!!, object : SettingsCallback {
                        override fun onNextQuestion() {
                            // onQuestionResultUpdated reads this flag on each event, so the toggle
                            // takes effect for the next answer.
                            tikuSettingInfo!!.isNextquestion = !tikuSettingInfo!!.isNextquestion
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))

                            val tikuSettingHolder: DataHolders.TikuSettingHolder =
                                DataHolders.TikuSettingHolder(tikuSettingInfo)
                            EventBus.getDefault().post(tikuSettingHolder)
                        }

                        override fun onFontSize1() {
                            tikuSettingInfo!!.fontsize = 1
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))

                            val tikuSettingHolder: DataHolders.TikuSettingHolder =
                                DataHolders.TikuSettingHolder(tikuSettingInfo)
                            EventBus.getDefault().post(tikuSettingHolder)
                        }

                        override fun onFontSize2() {
                            tikuSettingInfo!!.fontsize = 2
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))

                            val tikuSettingHolder: DataHolders.TikuSettingHolder =
                                DataHolders.TikuSettingHolder(tikuSettingInfo)
                            EventBus.getDefault().post(tikuSettingHolder)
                        }

                        override fun onFontSize3() {
                            tikuSettingInfo!!.fontsize = 3
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))

                            val tikuSettingHolder: DataHolders.TikuSettingHolder =
                                DataHolders.TikuSettingHolder(tikuSettingInfo)
                            EventBus.getDefault().post(tikuSettingHolder)
                        }

                        override fun onFontSize4() {
                            tikuSettingInfo!!.fontsize = 4
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))

                            val tikuSettingHolder: DataHolders.TikuSettingHolder =
                                DataHolders.TikuSettingHolder(tikuSettingInfo)
                            EventBus.getDefault().post(tikuSettingHolder)
                        }

                        override fun onTheme1() {
                            tikuSettingInfo!!.themetype = 1
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))

                            binding.contentLayout.setBackgroundColor(Color.WHITE)
                            binding.classifyTypeLayout.setBackgroundColor(Color.WHITE)
                            binding.toolbarLayout.setBackgroundColor(Color.parseColor("#1578FF"))
                            binding.contentView.setBackgroundColor(Color.parseColor("#1578FF"))
                            binding.viewPager.setBackgroundColor(Color.WHITE)
                            binding.bottomLayoutBarView.visibility = View.VISIBLE
                            val drawable = resources.getDrawable(R.mipmap.ic_timu)
                            binding.questionNumberText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null) // 作为顶部图标

                            // The theme callbacks also push the settings into the adapter and
                            // rebuild the pages, which the font and toggle callbacks leave to the
                            // posted event.
                            pagerAdapter!!.checked = isShowAnswer
                            pagerAdapter!!.settingInfo = tikuSettingInfo
                            val tikuSettingHolder: DataHolders.TikuSettingHolder =
                                DataHolders.TikuSettingHolder(tikuSettingInfo)
                            EventBus.getDefault().post(tikuSettingHolder)

                            pagerAdapter!!.notifyDataSetChanged()
                        }

                        override fun onEject() {
                            // Toggled and broadcast like the other flags; nothing in this class
                            // reads it.
                            tikuSettingInfo!!.isEject = !tikuSettingInfo!!.isEject
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))

                            val tikuSettingHolder: DataHolders.TikuSettingHolder =
                                DataHolders.TikuSettingHolder(tikuSettingInfo)
                            EventBus.getDefault().post(tikuSettingHolder)
                        }

                        override fun onTheme2() {
                            tikuSettingInfo!!.themetype = 2
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))

                            binding.contentLayout.setBackgroundColor(Color.parseColor("#B0BFC6"))
                            binding.classifyTypeLayout.setBackgroundColor(Color.parseColor("#B0BFC6"))
                            binding.toolbarLayout.setBackgroundColor(Color.parseColor("#607D8B"))
                            binding.contentView.setBackgroundColor(Color.parseColor("#607D8B"))
                            binding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
                            binding.bottomLayoutBarView.visibility = View.GONE
                            val drawable = resources.getDrawable(R.mipmap.ic_timu_hy)
                            binding.questionNumberText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null) // 作为顶部图标

                            pagerAdapter!!.checked = isShowAnswer
                            pagerAdapter!!.settingInfo = tikuSettingInfo
                            val tikuSettingHolder: DataHolders.TikuSettingHolder =
                                DataHolders.TikuSettingHolder(tikuSettingInfo)
                            EventBus.getDefault().post(tikuSettingHolder)

                            pagerAdapter!!.notifyDataSetChanged()
                        }

                        override fun onPlay() {
                            // Toggled and broadcast like the other flags; nothing in this class
                            // reads it.
                            tikuSettingInfo!!.isPlay = !tikuSettingInfo!!.isPlay
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))

                            val tikuSettingHolder: DataHolders.TikuSettingHolder =
                                DataHolders.TikuSettingHolder(tikuSettingInfo)
                            EventBus.getDefault().post(tikuSettingHolder)
                        }

                        override fun onTheme3() {
                            tikuSettingInfo!!.themetype = 3
                            getMMKV()?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))

                            binding.contentLayout.setBackgroundColor(Color.parseColor("#1A1819"))
                            binding.classifyTypeLayout.setBackgroundColor(Color.parseColor("#1A1819"))
                            binding.toolbarLayout.setBackgroundColor(Color.parseColor("#1A1819"))
                            binding.contentView.setBackgroundColor(Color.parseColor("#1A1819"))
                            binding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
                            binding.bottomLayoutBarView.visibility = View.GONE
                            val drawable = resources.getDrawable(R.mipmap.ic_timu_hy)
                            binding.questionNumberText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null) // 作为顶部图标

                            pagerAdapter!!.checked = isShowAnswer
                            pagerAdapter!!.settingInfo = tikuSettingInfo
                            val tikuSettingHolder: DataHolders.TikuSettingHolder =
                                DataHolders.TikuSettingHolder(tikuSettingInfo)
                            EventBus.getDefault().post(tikuSettingHolder)

                            pagerAdapter!!.notifyDataSetChanged()
                        }
                    })
                }
            }
        })
    }

    private fun callRecordFreeTimes(activity: ReviewDaoistMonkActivity) {
        activity.recordFreeTimes()
    }

    private fun callShowKnackDialog(activity: ReviewDaoistMonkActivity) {
        activity.showKnackDialog()
    }

    /**
     * Index of the shown question, into both questionList and classifyList. Handlers may move it
     * before the pager follows.
     */
    var currentIndex = 0
    /**
     * Grid cell that currently holds the highlight, cleared on the next move.
     */
    var previousIndex = 0

    var questionList: MutableList<MockBackTextInfo> = ArrayList()
    /**
     * One cell state per question, built in initView from questionList and index-aligned with it.
     */
    var classifyList = ArrayList<ClassifytypeInfo>()
    var classifyAdapter: ByClassifyTypeDetailsAdapter? = null

    /**
     * 处理支付宝支付
     */
    @SuppressLint("CheckResult")
    private val payHandler: Handler = @SuppressLint("HandlerLeak")
    /**
     * Created on the thread that builds the activity, so the Alipay result posted from the worker
     * thread is handled there. Only messages with what == 1 are processed.
     */
    object : Handler() {

        override fun handleMessage(msg: Message) {
            //处理支付结果
            if (msg.what == 1) {
                Logger.log("xxxxxxxx msg" + msg.obj)
                val obj: Any = msg.obj
                Logger.log("xxxxxxxx msg$obj")
                Logger.log("xxxxxxxx msg$msg")
                // The obj is the map returned by payV2 in startAlipayPay.
                val resultInfo = msg.obj as Map<String?, String?>
                val payResult = PayResult(resultInfo)
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                val result: String = payResult.result
                @SuppressLint("HandlerLeak") val resultStatus: String = payResult.resultStatus
                // Only the status string compared here counts as success. Success reports to
                // PayHelper and reloads user info, which leads to the success dialog. Any other
                // status passes the stored "enableplayinfo" object to onPayFailed.
                if (TextUtils.equals(resultStatus, "9000")) {
                    //调用支付成功回调
                    PayHelper.onPaySuccess(null)
                    //刷新用户信息
                    loadUserInfo()
                } else {
                    val enablePlayStr = ToastUtil.getMMKV().getString("enableplayinfo", "")
                    if (enablePlayStr != null) {
                        var enablePlayInfo = JsonUtil.fromJson(enablePlayStr, EnablePlayInfo::class.java)
                        PayHelper.onPayFailed(this@ReviewDaoistMonkActivity.applicationContext, enablePlayInfo)
                    }
                }
            }
        }
    }

    fun startAlipayPay(orderInfo: String) {
        // payV2 blocks, so it runs on a new thread, and its result is sent back through payHandler
        // before any UI is touched.
        val alipayPayRunnable = Runnable {

            val alipay = PayTask(this@ReviewDaoistMonkActivity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            payHandler.sendMessage(msg)
        }
        val thread = Thread(alipayPayRunnable)
        thread.start()
    }

    /**
     * Saves the WeChat login result to TokenStore.
     */
    private fun refreshUserInfo(e: String) {
        TokenStore.save(e)
        Logger.log("解析userInfo  ")
    }

    fun loadUserInfo() {
        // Queries the user data and passes the result to handleUserInfo, which also shows the
        // payment-success dialog.
        viewModel.queryDefaultText(Consumer { e ->
            handleUserInfo(this@ReviewDaoistMonkActivity, e)
        })
    }

    @SuppressLint("CheckResult")
    private fun refreshUserInfoAfterOneKeyLogin(e: String) {
        // Saves the one-key login result to TokenStore.
        TokenStore.save(e)
        Logger.log("解析userInfo  一键登录")
    }

    @SuppressLint("CheckResult")
    private fun payWithWx(e: WxInfo) {
        //调用微信支付
        WxPayHelper.getInstance(activity).pay(e)
    }

    companion object {

        /**
         * Starts the screen with no extras. initView reads the questions from MMKV under
         * "ReviewDaoistMonk", so the caller must store them there first.
         */
        fun start(context: Context) {
            val intent = Intent(context, ReviewDaoistMonkActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * 处理用户信息
         */
        @SuppressLint("CheckResult")
        private fun handleUserInfo(activity: ReviewDaoistMonkActivity, e: String) {
            TokenStore.save(e)
            Logger.log("解析userInfo  ")
            activity.viewModel.reportVipSource("knack", Consumer { ignoreBoolean(it) })
            PaymentSuccessfulDialog.show(
                activity.activity,
                activity.payType, UserManager.getUserInfo().k1k4VipExpiredTime, object : PaymentCallback {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                    }
                })
        }

        @SuppressLint("CheckResult")
        private fun ignoreBoolean(success: Boolean) {
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {
    }

    override fun onResume() {
        super.onResume()
    }
}
