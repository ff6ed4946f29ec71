/*
 * Shows a run of previously wrong questions, one per page in a ViewPager2, with a six-column
 * answer-sheet grid inside a bottom sheet, true/wrong counters, a settings dialog and a paid tip
 * dialog. The two question lists arrive through mmkv and are read once in initView, which also
 * builds the adapters that initListeners later dereferences with !!, so initView has to run first.
 * currentPosition, selectedIndex and the isSelected flags in classifytypeinfoList are kept in step
 * by grid taps, prev/next buttons and the page-change callback, so exactly one grid cell stays
 * highlighted. Answers come back as EventBus events that update the counters, the grid marks and
 * an optional auto-advance. The tip button either opens the tip dialog or starts an Alipay or
 * WeChat purchase, and a successful purchase reloads user info and shows a success dialog.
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
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import callback.ClearDialogCallback
import callback.PaymentCallback
import callback.SettingsCallback
import listener.SingleClickListener
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.ByClassifyTypeDetailsAdapter
import com.belnolio.lanxiong.adapter.CheckMistaErrorPagerAdapter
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
import com.belnolio.lanxiong.model.TikuSettingInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import toast.ToastUtil
import api.AppHelper
import api.DataHolders
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import pay.WxPayHelper
import uiutil.Logger
import uiutil.StatusBarUtils
import vip.VipPayListener

/**
 *Description：错题详情页Activity
 */
class CheckMistakesErrorDetailsActivity :
    NovelBaseActivity<HomeViewModel<CheckMistakesErrorDetailsActivity>, ActivityQuestionBankExerciseBinding>(R.layout.activity_question_bank_exercise) {
    /**
     * Index of the page on screen. The pager, the grid and both lists all use it, and both lists
     * are read at the same index.
     */
    var currentPosition: Int = 0//当前位置
    /**
     * Handler created during construction on the main thread. It posts the delayed auto-advance to
     * the next question.
     */
    val handler = Handler()
    var pendingRunnable: Runnable? = null
        private set
    /**
     * Index of the grid cell whose isSelected flag is set. Every highlight move clears this cell
     * before updating the index, so it must always point at the highlighted cell.
     */
    var selectedIndex: Int = 0
    var classifyAdapter: ByClassifyTypeDetailsAdapter? = null
    var pagerAdapter: CheckMistaErrorPagerAdapter? = null
    /**
     * Counters shown in textTrue and textWrong. They start at 0 for each opening, are adjusted per
     * answer in onQuestionResultEvent and are never decremented below 0.
     */
    var truenumber = 0
    var wrongnumber = 0
    var knackDialog: KnackDialog? = null
    /**
     * Loaded from mmkv in initView and rewritten by every settings callback. Handlers below
     * dereference it with !!, so it must be set before they run.
     */
    var tikuSettingInfo: TikuSettingInfo? = null
    /**
     * Parallel lists. Entry i of backtextinfolist is the question on page i, and entry i of
     * classifytypeinfoList is its grid cell, holding the highlight flag and the stored result.
     */
    var backtextinfolist: MutableList<BackTextInfo> = ArrayList()
    var classifytypeinfoList: MutableList<ClassifytypeInfo> = ArrayList()

    var selectedTab: Int = 1
    val gson = Gson()
    /**
     * Free tip entries, matched by questionId. It is re-read from the mmkv key free_times on every
     * tip-button tap.
     */
    var freetimelist: MutableList<FreeTimesInfo> = ArrayList()
    /**
     * Holds the defaultIndex chosen in the purchase dialog, which is later handed to
     * PaymentSuccessfulDialog.
     */
    var fontzise = 1

    companion object {
        /**
         * The Intent carries no extras. initView takes the question lists from mmkv, so the caller
         * must store them there before calling this.
         */
        fun start(context: Context) {
            val intent = Intent(context, CheckMistakesErrorDetailsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initListeners() {
        // The sheet is looked up once here and captured by every click handler and by the state
        // callback below.
        val bottomSheetBehavior =
            BottomSheetBehavior.from(findViewById<View>(R.id.bottom_layout))
        // A grid tap moves the highlight, jumps the pager without animation and toggles the sheet,
        // so a tap inside the open sheet collapses it.
        classifyAdapter!!.setItemClickListener(object : Adapter.ItemClickListener<ClassifytypeInfo> {
            override fun onItemClick(view: View, data: ClassifytypeInfo, position: Int) {
                Logger.debug("列表      $position")
                // The old cell is cleared before selectedIndex changes, which keeps a single
                // highlighted cell. Tapping the cell that is already current only re-jumps and
                // toggles.
                if (selectedIndex != position) {
                    if (!data.isSelected) {
                        data.isSelected = true
                        classifyAdapter!!.refreshItem(position)
                        classifytypeinfoList[selectedIndex].isSelected = false
                        classifyAdapter!!.refreshItem(selectedIndex)
                        selectedIndex = position
                    }
                }
                currentPosition = position
                // Because the jump uses no animation, onPageSelected runs once for the target page
                // and finds its cell already highlighted.
                binding.viewPager.setCurrentItem(currentPosition, false)
                if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                } else {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                }
            }
        })
        // 点击底部按钮，显示技巧弹窗或开通会员弹窗
        binding.layoutBottomMic.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // No path shown ever makes currentPosition negative, so this guard passes whenever
                // the tip button is tapped.
                if (currentPosition >= 0) {
                    // Posted before any dialog opens, in the same way as on every pager scroll,
                    // for listeners of FragmentFlushedEvent.
                    EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
                    val s = mmkv?.decodeString("free_times", "")!!
                    // Only NullPointerException is caught here. When it is thrown, freetimelist
                    // keeps the contents from the previous tap.
                    try {
                        val type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                        //  解析字符串
                        val ids: ArrayList<FreeTimesInfo?> = Gson().fromJson(s, type)
                        //  赋值给原有的数据
                        freetimelist = ids as MutableList<FreeTimesInfo>
                    } catch (npe: NullPointerException) {
                    }
                    //  判断当前用户是否是k套包会员
                    if (UserManager.currentUser().foreverVipFlag) {
                        // Either membership flag opens the tip for any question. Other users see
                        // it only for questions whose id appears in freetimelist.
                        knackDialog = KnackDialog.show(
                            activity,
                            tikuSettingInfo,
                            backtextinfolist[currentPosition]
                        )
                    } else if (UserManager.currentUser().k1k4VipFlag) {
                        knackDialog = KnackDialog.show(
                            activity,
                            tikuSettingInfo,
                            backtextinfolist[currentPosition]
                        )
                    } else {
                        // isflag records whether any free entry matched the current question's id.
                        // With no match, the purchase dialog opens instead.
                        var isflag = false
                        for (i in freetimelist) {
                            if (i.questionId == backtextinfolist[currentPosition].questionId) {
                                knackDialog = KnackDialog.show(
                                    activity,
                                    tikuSettingInfo,
                                    backtextinfolist[currentPosition]
                                )
                                isflag = true
                            }
                        }
                        if (!isflag) {
                            // The purchase dialog is opened with the source tag "knack", the same
                            // tag that onKnackPaySuccess reports after payment.
                            OpenVipDialog.show(
                                activity,
                                "knack",
                                object : VipPayListener {
                                    override fun onPay(
                                        payWay: Int,
                                        defaultIndex: Int,
                                        amount: Int,
                                        bizType: Int,
                                        planId: Long,
                                    ) {
                                        // Kept so that the success dialog shown after payment
                                        // receives the option picked here.
                                        fontzise = defaultIndex
                                        // payWay 2 goes to Alipay with an order string from
                                        // requestPayment. Any other value goes to WeChat Pay.
                                        if (payWay == 2) {
                                            //  跳转到支付宝
                                            viewModel.requestPayment(amount, bizType, planId) {
                                                // The order string is paid on a background thread,
                                                // and the outcome returns through payHandler.
                                                startPayment(it)
                                            }
                                        } else {
                                            //  判断是否安装微信应用
                                            //第二个参数是你申请的appID
                                            val msgApi =
                                                WXAPIFactory.createWXAPI(
                                                    activity,
                                                    "YOUR_WX_APP_ID"
                                                )
                                            // If the WeChat client is not installed, the purchase
                                            // stops here with a toast, before any order is
                                            // requested.
                                            if (!msgApi.isWXAppInstalled) {
                                                ToastUtil.showToast("请安装微信客户端")
                                                return
                                            }
                                            //  跳转到微信
                                            viewModel.requestWxPay(amount, bizType, planId) {
                                                //  微信支付
                                                WxPayHelper.create(activity).pay(it)
                                            }
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        })
        // The lambdas pass the activity itself. The helper methods read state both through that
        // argument and directly, and both refer to the same object.
        binding.textPreviousQuestion.setOnClickListener { onPrevClick(this, it) }
        binding.textNextQuestion.setOnClickListener { onNextClick(this, it) }
        // lly, viewBottom and viewTop all run the same expand/collapse toggle, so tapping the
        // overlays or the bar closes an open sheet.
        binding.lly.setOnClickListener { toggleBottomSheetFirst(bottomSheetBehavior, this, it) }
        binding.viewBottom.setOnClickListener { toggleBottomSheetSecond(bottomSheetBehavior, this, it) }
        binding.viewTop.setOnClickListener { toggleBottomSheetThird(bottomSheetBehavior, this, it) }
        bottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger.debug("底部导航抽屉的实现onStateChanged$newState")
                // 4 is BottomSheetBehavior.STATE_COLLAPSED. The collapsed state sets the peek
                // height and bar to 110dp and hides the overlays. Every other state, including
                // dragging and settling, uses 250dp, shows the overlays and scrolls the grid so
                // the current cell is visible.
                if (newState == 4) {
                    bottomSheetBehavior.peekHeight =
                        AppHelper().dpToPx(getActivity(), 110)
                    binding.bottomLayoutBar.layoutParams.height =
                        AppHelper().dpToPx(getActivity(), 110)
                    binding.viewBottom.visibility = View.GONE
                    binding.viewTop.visibility = View.GONE
                } else {
                    bottomSheetBehavior.peekHeight =
                        AppHelper().dpToPx(getActivity(), 250)
                    binding.bottomLayoutBar.layoutParams.height =
                        AppHelper().dpToPx(getActivity(), 250)
                    binding.viewBottom.visibility = View.VISIBLE
                    binding.viewTop.visibility = View.VISIBLE
                    binding.recyclerView.scrollToPosition(currentPosition)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Logger.debug("底部导航抽屉的实现onSlide$slideOffset")
            }
        })
        //  点击清除进度
        binding.learnClearProgress.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Confirming resets the run to question 1. Both counters go to 0, every cell's
                // result and highlight are cleared, and then cell 0 is highlighted. Indexing cell
                // 0 needs at least one question in the list.
                LearnClearDialog.show(getActivity(), object : ClearDialogCallback {
                    override fun onConfirm() {
                        currentPosition = 0
                        selectedIndex = currentPosition
                        // Example: with 12 questions the counter reads 1/12.
                        binding.textTimuNumber.text = "1/${backtextinfolist.size}"
                        truenumber = 0
                        wrongnumber = 0
                        binding.textTrue.text = truenumber.toString()
                        binding.textWrong.text = wrongnumber.toString()
                        // Every cell is redrawn, not just the changed ones, because all stored
                        // results are wiped.
                        val smallSize = classifytypeinfoList.size
                        for (i in 0 until smallSize) {
                            classifytypeinfoList[i].isSelected = false
                            classifytypeinfoList[i].questionresults = 0
                            classifyAdapter!!.refreshItem(i)
                        }
                        classifytypeinfoList[currentPosition].isSelected = true
                        classifyAdapter!!.refreshItem(currentPosition)
                        binding.viewPager.setCurrentItem(currentPosition, false)
                        binding.recyclerView.scrollToPosition(currentPosition)

                        // This is the same toggle as the grid tap, so the sheet holding the clear
                        // button usually collapses.
                        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            binding.viewBottom.visibility = View.VISIBLE
                            binding.viewTop.visibility = View.VISIBLE
                        } else {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            binding.viewBottom.visibility = View.GONE
                            binding.viewTop.visibility = View.GONE
                        }
                        // Posted last so that listeners, such as the question pages, reset after
                        // this screen's state is already back at question 1.
                        EventBus.getDefault().post(DataHolders.LearnClearProgressEvent())
                    }

                    override fun onClose() {

                    }

                    override fun onCancel() {

                    }

                    override fun onDismiss() {

                    }
                })
            }
        })
        binding.llySetting.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The dialog opens only once the settings have been loaded.
                if (tikuSettingInfo != null) {
                    TikuSettingDialong.createAndShow(
                        activity,
                        tikuSettingInfo!!,
                        object : SettingsCallback {
                            // Each callback changes one field, saves the whole object as JSON
                            // under tikusettinginfo (the key initView reads) and posts
                            // TikuSettingHolder so listeners pick up the change. Boolean options
                            // flip their current value.
                            override fun onNextQuestion() {
                                tikuSettingInfo!!.isNextquestion = !tikuSettingInfo!!.isNextquestion
                                mmkv?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                                EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                            }

                            override fun onFontSize1() {
                                // The font size values 1 to 4 are stored as given. This activity
                                // does not read them, and only the posted event carries them
                                // onward.
                                tikuSettingInfo!!.fontsize = 1
                                mmkv?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                                EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                            }

                            override fun onFontSize2() {
                                tikuSettingInfo!!.fontsize = 2
                                mmkv?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                                EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                            }

                            override fun onFontSize3() {
                                tikuSettingInfo!!.fontsize = 3
                                mmkv?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                                EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                            }

                            override fun onFontSize4() {
                                tikuSettingInfo!!.fontsize = 4
                                mmkv?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                                EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                            }

                            // Theme callbacks also restyle this activity's own views with the
                            // colors and icons used by the matching branch in initView. They then
                            // give the object to the pager adapter and refresh it so existing
                            // pages redraw.
                            override fun onTheme1() {
                                tikuSettingInfo!!.themetype = 1
                                mmkv?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                                binding.lly.setBackgroundColor(Color.WHITE)
                                binding.llyByclassifytype.setBackgroundColor(Color.WHITE)
                                binding.textBottomMic.setBackgroundColor(Color.parseColor("#1578FF"))
                                binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
                                binding.viewPager.setBackgroundColor(Color.WHITE)
                                binding.viewBottomLayoutBar.visibility = View.VISIBLE
                                val drawableLeft1 =
                                    resources.getDrawable(R.mipmap.ic_shangyiti)
                                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                                    null, drawableLeft1, null, null
                                )
                                val drawableLeft3 =
                                    resources.getDrawable(R.mipmap.ic_xiayiti)
                                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                                    null, drawableLeft3, null, null
                                )
                                val drawableLeft5 =
                                    resources.getDrawable(R.mipmap.ic_timu)
                                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                                    null, drawableLeft5, null, null
                                )
                                // The adapter's settingInfo is assigned before
                                // notifyDataSetChanged, so the rebound pages see the new theme.
                                pagerAdapter!!.settingInfo = tikuSettingInfo
                                EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                                pagerAdapter!!.notifyDataSetChanged()
                            }

                            override fun onEject() {
                                tikuSettingInfo!!.isEject = !tikuSettingInfo!!.isEject
                                mmkv?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                                EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                            }

                            override fun onTheme2() {
                                tikuSettingInfo!!.themetype = 2
                                mmkv?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                                binding.lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
                                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
                                binding.textBottomMic.setBackgroundColor(Color.parseColor("#607D8B"))
                                binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
                                binding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
                                binding.viewBottomLayoutBar.visibility = View.GONE
                                val drawableLeft1 =
                                    resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                                    null, drawableLeft1, null, null
                                )
                                val drawableLeft3 =
                                    resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                                    null, drawableLeft3, null, null
                                )
                                val drawableLeft5 =
                                    resources.getDrawable(R.mipmap.ic_timu_hy)
                                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                                    null, drawableLeft5, null, null
                                )
                                pagerAdapter!!.settingInfo = tikuSettingInfo
                                EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                                pagerAdapter!!.notifyDataSetChanged()
                            }

                            override fun onPlay() {
                                tikuSettingInfo!!.isPlay = !tikuSettingInfo!!.isPlay
                                mmkv?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                                EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                            }

                            override fun onTheme3() {
                                tikuSettingInfo!!.themetype = 3
                                mmkv?.putString("tikusettinginfo", JsonUtil.toJson(tikuSettingInfo!!))
                                binding.lly.setBackgroundColor(Color.parseColor("#1A1819"))
                                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
                                binding.textBottomMic.setBackgroundColor(Color.parseColor("#1A1819"))
                                binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
                                binding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
                                binding.viewBottomLayoutBar.visibility = View.GONE
                                val drawableLeft1 =
                                    resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                                    null, drawableLeft1, null, null
                                )
                                val drawableLeft3 =
                                    resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                                    null, drawableLeft3, null, null
                                )
                                val drawableLeft5 =
                                    resources.getDrawable(R.mipmap.ic_timu_hy)
                                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                                    null, drawableLeft5, null, null
                                )
                                pagerAdapter!!.settingInfo = tikuSettingInfo
                                EventBus.getDefault().post(DataHolders.TikuSettingHolder(tikuSettingInfo))
                                pagerAdapter!!.notifyDataSetChanged()
                            }
                        }
                    )
                }
            }
        })
    }

    /**
     * Updates the true/wrong counters for the current question from the answer-result JSON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionResultEvent(noti: DataHolders.AnswerResultEvent) {
        val existtopicstate: ExistTopicStateInfo? =
            JsonUtil.fromJson(noti.state, ExistTopicStateInfo::class.java)
        // The comparison uses the result stored in classifytypeinfoList, which
        // onQuestionStateEvent overwrites. The counts shift correctly only while that entry still
        // holds the earlier value. Stored 0 means no result yet, so one counter grows: a result of
        // 2 adds to wrong, and any other value adds to true.
        if (classifytypeinfoList[currentPosition].questionresults == 0) {
            existtopicstate?.let {
                if (it.questionresults == 2) {
                    wrongnumber += 1
                } else {
                    truenumber += 1
                }
            }
            binding.textWrong.text = wrongnumber.toString()
            binding.textTrue.text = truenumber.toString()
        } else {
            // A changed result moves one count from one side to the other. Example: stored 2, new
            // 3, with true 4 and wrong 6, gives true 5 and wrong 5. Decrements stop at 0.
            if (existtopicstate!!.questionresults != classifytypeinfoList[currentPosition].questionresults) {
                if (existtopicstate.questionresults == 2) {
                    if (truenumber != 0) {
                        truenumber -= 1
                    }
                    wrongnumber += 1
                } else {
                    truenumber += 1
                    if (wrongnumber != 0) {
                        wrongnumber -= 1
                    }
                }
                binding.textWrong.text = wrongnumber.toString()
                binding.textTrue.text = truenumber.toString()
            }
        }
        Logger.debug("正确率的值     wrongnumber   ${wrongnumber}         truenumber    ${truenumber}        classifytypeinfoList" + classifytypeinfoList[currentPosition].questionresults + "    existtopicstate" + existtopicstate!!.questionresults)
    }

    /**
     * PayTask.payV2 blocks until the payment flow finishes, so it runs on a new thread and reports
     * back through payHandler.
     */
    fun startPayment(orderInfo: String) {
        // 在子线程中启动支付
        Thread {
            runAlipayPayment(orderInfo)
        }.start()
    }

    private fun runAlipayPayment(orderInfo: String) {
        val alipay =
            PayTask(this@CheckMistakesErrorDetailsActivity)
        // The second argument asks the Alipay SDK to show its loading indicator while the payment
        // runs.
        val result = alipay.payV2(orderInfo, true)
        val msg = Message()
        // what = 1 is the only code that payHandler acts on.
        msg.what = 1
        msg.obj = result
        payHandler.sendMessage(msg)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("HandlerLeak")
    private val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                Logger.debug("xxxxxxxx msg" + msg.obj)
                val payResult: Any = msg.obj
                Logger.debug("xxxxxxxx msg$payResult")
                Logger.debug("xxxxxxxx msg$msg")
                @Suppress("UNCHECKED_CAST")
                val map = msg.obj as Map<String?, String?>
                val result = PayResult(map)
                val resultInfo: String = result.result
                val resultStatus: String = result.resultStatus
                // 判断  支付成功的状态是  9000
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success, user info is reloaded, which leads to onKnackPaySuccess and the
                    // success dialog.
                    PayHelper.onPaySuccess(null)
                    loadUserInfo()
                } else { //支付失败
                    // On failure, the string stored under enableplayinfo is parsed as
                    // EnablePlayInfo and passed to onPayFailed.
                    ToastUtil.sharedPrefs().getString("enableplayinfo", "")?.let {
                        PayHelper.onPayFailed(
                            applicationContext,
                            JsonUtil.fromJson(it, EnablePlayInfo::class.java)
                        )
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoExercisesRecordEvent(doexercisesrecord: DataHolders.BackTextPositionHolder) {
        // Replaces the question at the given page index with the updated copy, then refreshes the
        // pager. The index must lie within backtextinfolist.
        val position = doexercisesrecord.position
        val backsetting = doexercisesrecord.backtextinfo
        backtextinfolist[position] = backsetting
        pagerAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionStateEvent(event: DataHolders.TopicStateEvent) {
        // Records the new result on the current grid cell, so the answer sheet shows it.
        val state = event.state
        val info = JsonUtil.fromJson(state, ExistTopicStateInfo::class.java)
        classifytypeinfoList[currentPosition].questionresults = info.questionresults
        Logger.debug("题目状态" + currentPosition + "     " + classifytypeinfoList[currentPosition].questionresults)
        classifyAdapter!!.refreshItem(currentPosition)
        // With auto-advance on and a result of 3, the screen moves to the next question after 500
        // ms. Example: with 5 questions at index 4, the position becomes 5, is clamped back to 4
        // and nothing is posted. At index 2 it becomes 3 and the pager animates there.
        if (tikuSettingInfo!!.isNextquestion && info.questionresults == 3) {
            currentPosition++
            if (currentPosition > backtextinfolist.size - 1) {
                currentPosition = backtextinfolist.size - 1
            } else {
                val runnable = Runnable {
                    jumpToCurrentItem()
                }
                // The delay keeps the answered question visible briefly. currentPosition already
                // points at the next page while the delay runs.
                handler.postDelayed(runnable, 500L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setup(this, !isImmersive, true)
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the tip dialog's audio here and in onPause keeps playback from continuing after
        // the screen is gone.
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.stop()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.stop()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Emptying the bundle after the superclass has filled it means no saved view or fragment
        // state reaches a recreated instance.
        outState.clear()
    }

    override fun initView() {
        // Each list is parsed from JSON. On a null or syntax failure, the list keeps its empty
        // initial value.
        val backTextInfo = mmkv!!.decodeString("check_mistakes_backtextinfotlist", "")
        try {
            val type = object : TypeToken<ArrayList<BackTextInfo?>?>() {}.type
            //  解析字符串
            val ids: ArrayList<BackTextInfo?> = Gson().fromJson(backTextInfo, type)
            //  赋值给原有的数据
            backtextinfolist = ids as MutableList<BackTextInfo>
        } catch (npe: NullPointerException) {
        } catch (e: JsonSyntaxException) {
        }
        val classifytypeInfo = mmkv!!.decodeString("check_mistakes_classifytypeinfoList", "")
        try {
            val type = object : TypeToken<ArrayList<ClassifytypeInfo?>?>() {}.type
            //  解析字符串
            val ids: ArrayList<ClassifytypeInfo?> = Gson().fromJson(classifytypeInfo, type)
            //  赋值给原有的数据
            classifytypeinfoList = ids as MutableList<ClassifytypeInfo>
        } catch (npe: NullPointerException) {
        } catch (e: JsonSyntaxException) {
        }
        Logger.debug("本次错题数据      ${backtextinfolist.size}         ${classifytypeinfoList.size}")
        // Both keys are overwritten right after reading, so the stored lists are consumed by this
        // screen.
        mmkv?.encode("check_mistakes_backtextinfotlist", JsonUtil.toJson(""))
        mmkv?.encode("check_mistakes_classifytypeinfoList", JsonUtil.toJson(""))
        binding.llyBixueti.visibility = View.GONE
        binding.llyKandan.visibility = View.GONE
        val tikusettings = mmkv!!.getString("tikusettinginfo", "")
        // A saved settings string is parsed. When the stored value equals "", a fresh
        // TikuSettingInfo with its defaults is used instead.
        tikuSettingInfo = if (tikusettings == "") {
            TikuSettingInfo()
        } else {
            Gson().fromJson(tikusettings, TikuSettingInfo::class.java)
        }
        // Applies the saved theme. A themetype outside 1 to 3 leaves the layout's own colors.
        when (tikuSettingInfo!!.themetype) {
            1 -> { //白色
                binding.lly.setBackgroundColor(Color.WHITE)
                binding.llyByclassifytype.setBackgroundColor(Color.WHITE)
                binding.textBottomMic.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.viewPager.setBackgroundColor(Color.WHITE)
                binding.viewBottomLayoutBar.visibility = View.VISIBLE
                val drawableLeft1 =
                    resources.getDrawable(R.mipmap.ic_shangyiti)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableLeft1, null, null
                )
                val drawableLeft3 =
                    resources.getDrawable(R.mipmap.ic_xiayiti)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableLeft3, null, null
                )
                val drawableLeft5 =
                    resources.getDrawable(R.mipmap.ic_timu)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableLeft5, null, null
                )
            }

            2 -> { //灰色
                binding.lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.textBottomMic.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
                binding.viewBottomLayoutBar.visibility = View.GONE
                val drawableLeft1 =
                    resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableLeft1, null, null
                )
                val drawableLeft3 =
                    resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableLeft3, null, null
                )
                val drawableLeft5 =
                    resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableLeft5, null, null
                )
            }

            3 -> { //黑色
                binding.lly.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.textBottomMic.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
                binding.viewBottomLayoutBar.visibility = View.GONE
                val drawableLeft1 =
                    resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableLeft1, null, null
                )
                val drawableLeft3 =
                    resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableLeft3, null, null
                )
                val drawableLeft5 =
                    resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableLeft5, null, null
                )
            }
        }
        // viewMain is sized to the status bar height, so it works as the colored strip behind the
        // status bar.
        getStatusBarHeight(getActivity()).let {
            Log.e("高度", "" + it)
            binding.viewMain.layoutParams.height = it
        }
        binding.itemTopBack.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
                overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
            }
        })
        binding.textTrue.text = truenumber.toString()
        binding.textWrong.text = wrongnumber.toString()
        // Example: with 8 questions at the start, the counter shows 1/8.
        binding.textTimuNumber.text = "${currentPosition + 1}/${backtextinfolist.size}"
        classifyAdapter = ByClassifyTypeDetailsAdapter(classifytypeinfoList)
        // Answer sheet with six cells per row. Cell i belongs to question i.
        val gridLayoutManager = GridLayoutManager(this, 6)
        binding.recyclerView.setLayoutManager(gridLayoutManager)
        binding.recyclerView.setAdapter(classifyAdapter)
        binding.learnClearProgress.paintFlags =
            binding.learnClearProgress.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        pagerAdapter = CheckMistaErrorPagerAdapter(this, backtextinfolist)
        pagerAdapter!!.settingInfo = tikuSettingInfo
        binding.viewPager.adapter = pagerAdapter
        // The page callback is registered before the first setCurrentItem, so the grid and counter
        // follow every page change from here on.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        pagerAdapter!!.notifyDataSetChanged()
        binding.viewPager.setCurrentItem(this.currentPosition, false)
    }

    private fun jumpToCurrentItem() {
        // Animated jump to currentPosition, which the caller has already advanced.
        binding.viewPager.setCurrentItem(currentPosition, true)
    }

    private fun onKnackRefreshDone(done: Boolean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxBindEvent(bindwx: DataHolders.CodeHolderA) {
        // Logs in with the WeChat code and stores the returned user JSON through TokenStore.
        viewModel.loginByWechat(bindwx.code) { handleUserInfoResponse(it) }
    }

    private fun handleUserInfoResponse(jsonStr: String) {
        TokenStore.save(jsonStr)
        Logger.debug("解析userInfo  ")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneKeyLoginEvent(loginbyonekey: DataHolders.TokenHolder) {
        // One-key login with the token from the event. The returned JSON is saved by
        // handleOneKeyLoginInfo.
        viewModel.loginByOneKey(loginbyonekey.token) { handleOneKeyLoginInfo(it) }
    }

    /**
     * Keeps the grid highlight, currentPosition and the counter text in step with the page,
     * whatever caused the page change.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Drops any delayed task held in pendingRunnable before handling the new page.
            if (pendingRunnable != null) {
                handler.removeCallbacks(pendingRunnable!!)
            }
            Logger.debug("题目position   $position   ")
            // Guarded because classifytypeinfoList stays empty when parsing it in initView fails.
            if (classifytypeinfoList.size != 0) {
                if (!classifytypeinfoList[position].isSelected) {
                    classifytypeinfoList[position].isSelected = true
                    classifyAdapter!!.refreshItem(position)
                    classifytypeinfoList[selectedIndex].isSelected = false
                    classifyAdapter!!.refreshItem(selectedIndex)
                    selectedIndex = position
                }
            }
            currentPosition = position
            Logger.debug("当前页数index  $currentPosition")
            // Example: moving to position 2 of 7 shows 3/7.
            binding.textTimuNumber.text =
                ("" + (position + 1).toString() + "/" + backtextinfolist.size)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Fires on every scroll frame, so FragmentFlushedEvent is posted many times during a
            // single swipe.
            EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun initListener() {
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimesEvent(freetimes: DataHolders.FreeTimesEvent) {
        // Opens the same purchase dialog as the tip button, and onPay follows the same
        // Alipay/WeChat split.
        OpenVipDialog.show(
            getActivity(), "knack", object : VipPayListener {
                override fun onPay(
                    payWay: Int,
                    defaultIndex: Int,
                    amount: Int,
                    bizType: Int,
                    planId: Long
                ) {
                    fontzise = defaultIndex
                    if (payWay == 2) {
                        //  跳转到支付宝
                        viewModel.requestPayment(amount, bizType, planId) {
                            startPayment(it)
                        }

                    } else {
                        //  判断是否安装微信应用
                        //第二个参数是你申请的appID
                        val msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
                        if (!msgApi.isWXAppInstalled) {
                            ToastUtil.showToast("请安装微信客户端")
                            return
                        }
                        //  跳转到微信
                        viewModel.requestWxPay(amount, bizType, planId) {
                            //  微信支付
                            WxPayHelper.create(activity).pay(it)
                        }

                    }
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: DataHolders.LoginHolder) {
        // Login reuses loadUserInfo, so it also goes through onKnackPaySuccess and shows the
        // payment success dialog.
        loadUserInfo()
    }

    fun loadUserInfo() {
        //  查询当前的用户信息
        viewModel.queryDefaultText {
            // The returned user JSON is handled by onKnackPaySuccess.
            onKnackPaySuccess(this, it)
        }
    }

    private fun onKnackPaySuccess(activity: CheckMistakesErrorDetailsActivity, jsonStr: String) {
        // Saves the user JSON, reports the purchase source "knack", and shows the success dialog
        // with the option kept in fontzise and the k1k4 expiry time of the current user.
        TokenStore.save(jsonStr)
        Logger.debug("解析userInfo  ")
        activity.viewModel.reportVipSource("knack") {
            onKnackRefreshDone(it)
        }
        //  弹出通用的支付成功弹窗
        PaymentSuccessfulDialog.show(
            activity.getActivity(),
            activity.fontzise,
            UserManager.currentUser().k1k4VipExpiredTime,
            object : PaymentCallback {
                override fun onConfirm() {

                }

                override fun onCancel() {

                }
            })
    }

    private fun handleOneKeyLoginInfo(jsonStr: String) {
        TokenStore.save(jsonStr)
        Logger.debug("解析userInfo  一键登录")
    }

    override fun onInitExtras(extras: Bundle?) {

    }

    /**
     * 上一题
     */
    private fun onPrevClick(activity: CheckMistakesErrorDetailsActivity, view: View) {
        // Stops at the first question. Otherwise it steps back and moves the highlight.
        // setCurrentItem animates, and onPageSelected then finds the cell already highlighted.
        if (activity.currentPosition <= 0) {
            return
        }
        currentPosition--
        if (!activity.classifytypeinfoList[currentPosition].isSelected) {
            activity.classifytypeinfoList[currentPosition].isSelected = true
            activity.classifyAdapter!!.refreshItem(currentPosition)
            activity.classifytypeinfoList[selectedIndex].isSelected = false
            activity.classifyAdapter!!.refreshItem(selectedIndex)
            selectedIndex = currentPosition
        }
        binding.viewPager.setCurrentItem(currentPosition)
    }

    /**
     * 下一题
     *
     * @param view
     */
    private fun onNextClick(activity: CheckMistakesErrorDetailsActivity, view: View) {
        // Example: with 10 questions, index 9 is the last one, so pressing next there does
        // nothing.
        if (currentPosition >= activity.backtextinfolist.size - 1) {
            return
        }
        currentPosition++
        if (!activity.classifytypeinfoList[currentPosition].isSelected) {
            activity.classifytypeinfoList[currentPosition].isSelected = true
            activity.classifyAdapter!!.refreshItem(currentPosition)
            activity.classifytypeinfoList[selectedIndex].isSelected = false
            activity.classifyAdapter!!.refreshItem(selectedIndex)
            selectedIndex = currentPosition
        }
        binding.viewPager.setCurrentItem(currentPosition)
    }

    /**
     * Expands the sheet and shows the overlays, or collapses it and hides them. onStateChanged
     * then adjusts the heights.
     */
    private fun toggleBottomSheetFirst(
        bottomSheetBehavior: BottomSheetBehavior<View>,
        activity: CheckMistakesErrorDetailsActivity,
        it: View,
    ) {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            activity.binding.viewBottom.visibility = View.VISIBLE
            activity.binding.viewTop.visibility = View.VISIBLE
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.binding.viewBottom.visibility = View.GONE
            activity.binding.viewTop.visibility = View.GONE
        }
    }

    /**
     * Same toggle as toggleBottomSheetFirst, wired to viewBottom.
     */
    private fun toggleBottomSheetSecond(
        bottomSheetBehavior: BottomSheetBehavior<View>,
        activity: CheckMistakesErrorDetailsActivity,
        it: View,
    ) {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            activity.binding.viewBottom.visibility = View.VISIBLE
            activity.binding.viewTop.visibility = View.VISIBLE
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.binding.viewBottom.visibility = View.GONE
            activity.binding.viewTop.visibility = View.GONE
        }
    }

    /**
     * Same toggle as toggleBottomSheetFirst, wired to viewTop.
     */
    private fun toggleBottomSheetThird(
        bottomSheetBehavior: BottomSheetBehavior<View>,
        activity: CheckMistakesErrorDetailsActivity,
        it: View,
    ) {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            activity.binding.viewBottom.visibility = View.VISIBLE
            activity.binding.viewTop.visibility = View.VISIBLE
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.binding.viewBottom.visibility = View.GONE
            activity.binding.viewTop.visibility = View.GONE
        }
    }
}
