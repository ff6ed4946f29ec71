/*
 * Shows the questions tied to one knackId in a ViewPager2, with a bottom-sheet grid of cells that
 * follows the pager position and each question's saved result. initData reads theme settings and
 * saved progress from MMKV, using keys suffixed with carType, course and knackId. It then fetches
 * the full question list, fills backTextList with empty placeholders and loads the 30-question
 * page that holds the saved index; other pages load as the user pages through. EventBus events
 * posted elsewhere update answer counts, cell results and records, and onPause uploads the
 * records. Opening the knack dialog depends on VIP flags or a locally stored free-use list;
 * otherwise a payment dialog starts an order, and a successful result reloads user info.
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
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.ByClassifyTypeDetailsAdapter
import com.belnolio.lanxiong.adapter.SummaryOfSkillsLearnAdapter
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
import pay.WxPayHelper.WxPayFactory
import app.user.UserManager
import util.ActivityNavigator
import uiutil.Logger
import uiutil.StatusBarUtils
import java.lang.reflect.Type

/**
 * @Description：技巧口诀
 */

class SummaryOfSkillsLearnActivity :
    NovelBaseActivity<HomeViewModel<SummaryOfSkillsLearnActivity>, ActivityQuestionBankExerciseBinding>(R.layout.activity_question_bank_exercise) {
    /**
     * Index of the shown question, used for both the pager and classifyList. Grid taps, the
     * previous and next buttons, onPageSelected and the auto-advance all write it, and
     * onPageSelected saves it under the ..._index key.
     */
    var currentPosition: Int = 0


    companion object {

        /**
         * initData reads the value back from the "knackId" extra and falls back to 0L when the
         * extra is missing.
         */
        fun start(context: Context, knackId: Long) {
            val intent = Intent(context, SummaryOfSkillsLearnActivity::class.java)
            intent.putExtra("knackId", knackId)
            context.startActivity(intent)
        }
    }

    /**
     * Record book type passed to every adapter built here, so records from this screen stay apart
     * from other books.
     */
    private val bookType: String = "knack_book"
    /**
     * Together with carType and course, it forms the suffix of every progress key, so progress is
     * stored per combination. All three must be set before any of those keys is read or written.
     */
    var knackId: Long = 0L
    /**
     * Defaults to 1 and is replaced in initData with the stored "carType"; course works the same
     * way with "course".
     */
    var carType: Int = 1
    var course: Int = 1
    /**
     * Free-use entries, each holding a questionId. It is reparsed from "free_times" on every tap
     * of the bottom mic layout, and checkFreeTimes appends to it.
     */
    var freeTimesList = mutableListOf<FreeTimesInfo>()
    /**
     * Filled by RecordInfoHolder events and emptied only in the upload callback started from
     * onPause.
     */
    var recordList = mutableListOf<RecordInfo>()
    /**
     * 1-based page of 30 that was last requested. requestPage skips the request when the target
     * page equals this value.
     */
    var currentPage: Int = 1
    /**
     * trueNumber and wrongNumber mirror the counters kept in MMKV; onAnswerNumber reloads both
     * before changing them.
     */
    var trueNumber: Int = 0
    var wrongNumber: Int = 0
    /**
     * Grid index of the cell currently marked selected. Every move clears this cell, marks the new
     * one and then updates this value.
     */
    var lastPosition: Int = 0
    /**
     * Question count from queryClassifyTypesByKnack. While it is 0, the next button always returns
     * early, because currentPosition >= -1 holds.
     */
    var total: Int = 0
    /**
     * Taken from the plan chosen in any onPay, and later shown in PaymentSuccessfulDialog.
     */
    var freetimesValue: Int = 1
    var tikuSetting: TikuSettingInfo? = null
    var skillsAdapter: SummaryOfSkillsLearnAdapter? = null
    var classifyAdapter: ByClassifyTypeDetailsAdapter? = null
    var classifyList = mutableListOf<ClassifytypeInfo>()
    /**
     * Has one slot per question, index-aligned with classifyList. Slots start as empty
     * BackTextInfo placeholders and are replaced page by page; onPageSelected treats a questionId
     * of 0L as a slot still to load.
     */
    var backTextList = mutableListOf<BackTextInfo>()
    /**
     * Saved per-question results, parsed once in initData and copied onto classifyList by matching
     * questionId.
     */
    var existTopicStates = mutableListOf<ExistTopicStateInfo>()
    /**
     * Passed as showAnswer to every SummaryOfSkillsLearnAdapter built here; llyKandan flips it.
     */
    var toggled = false
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    var knackDialog: KnackDialog? = null
    /**
     * Created on the main thread with the no-argument constructor, so it uses the main looper.
     * Only the delayed auto-advance in onExistTopicState posts to it.
     */
    val handler = Handler()

    //支付宝支付结果
    private val alipayHandler: Handler = object : Handler() {
        // aliPay's worker thread sends the result map here with what = 1; messages with any other
        // what are ignored.
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                Logger.d("xxxxxxxx msg" + msg.obj)
                val obj: Any = msg.obj
                Logger.d("xxxxxxxx msg" + obj)
                Logger.d("xxxxxxxx msg" + msg)
                // msg.obj holds the Map<String, String> returned by PayTask.payV2.
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val resultInfo: String = payResult.getResult()
                val resultStatus: String = payResult.getResultStatus()
                // A status of "9000" clears the enable-play state and reloads user info, which
                // shows the success dialog. Any other status restores the enable-play info from
                // the JSON saved under "enableplayinfo".
                if (TextUtils.equals(resultStatus, "9000")) {
                    PayHelper.clearEnablePlay(null)
                    loadUserInfo()
                } else {
                    val enablePlayInfo = ToastUtil.getDefaultMMKV().getString("enableplayinfo", "")
                    if (enablePlayInfo != null) {
                        val info = JsonUtil.fromJson(enablePlayInfo, EnablePlayInfo::class.java)
                        PayHelper.restoreEnablePlay(applicationContext, info)
                    }
                }
            }
        }
    }

    override fun initBundle(bundle: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setStatusBar(this, !isNightMode(), true)
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Dereferences classifyAdapter with !!, so initData must already have created it. This method
     * also expects the layout to contain R.id.bottom_sheet.
     */
    override fun initListener() {
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.bottom_sheet))
        // A grid tap moves the selected mark, jumps the pager to that question without animation,
        // and toggles the sheet open or closed.
        classifyAdapter!!.setItemClickListener(object : Adapter.ItemClickListener<ClassifytypeInfo> {
            override fun onItemClick(view: View, data: ClassifytypeInfo, i: Int) {
                Logger.d("列表      " + i)
                // When i equals lastPosition, the block is skipped, so the cell just tapped is not
                // cleared again. For example, tapping cell 4 while 4 is selected leaves it
                // selected.
                if (lastPosition != i && !data.isSelected) {
                    data.isSelected = true
                    classifyAdapter!!.refreshItem(i)
                    classifyList[lastPosition].isSelected = false
                    classifyAdapter!!.refreshItem(lastPosition)
                    lastPosition = i
                }
                currentPosition = i
                binding.viewPager.setCurrentItem(currentPosition, false)
                // The sheet toggles the same way in the grid click, lly, viewBottom and viewTop
                // handlers: expanding shows the two overlay views and collapsing hides them.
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
                // Other components are told to flush before the free-use list is reread and a path
                // is chosen.
                EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())

                val listString: String =
                    getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                // When the parse throws NullPointerException, for example on an empty stored
                // string, freeTimesList keeps its previous contents.
                try {
                    val listType: Type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    freeTimesList = gson.fromJson(listString, listType)
                } catch (e: NullPointerException) {
                }
                when {
                    // 1. 判断是否永久会员
                    UserManager.getUserInfo().foreverVipFlag -> {
                        // Forever-VIP users and k1k4 VIP users open the dialog directly, with no
                        // free-use entry recorded.
                        showKnackDialog()
                    }
                    // 2. 判断是否【科一科四】会员
                    UserManager.getUserInfo().k1k4VipFlag -> {
                        showKnackDialog()
                    }
                    // 3. 判断免费次数是否超过限制
                    freeTimesList.size <= 10 -> {
                        // Reached with 0 to 10 stored entries. For example, 10 entries still come
                        // here, while 11 fall through to the VIP dialog.
                        checkFreeTimes()
                    }
                    // 4. 显示开通会员对话框
                    else -> {
                        // payType 2 requests an order through requestPayment and passes it to
                        // aliPay. Every other type first checks isWeChatInstalled: if that check
                        // fails, a toast is shown and nothing is requested; otherwise the order
                        // goes to WxPayFactory.
                        OpenVipDialog.show(activity, "knack", object : VipPayListener {
                            override fun onPay(payType: Int, freetimes: Int, payprice: Int, actprice: Int, typeid: Long) {
                                freetimesValue = freetimes
                                //支付宝支付
                                if (payType == 2) {
                                    viewModel.requestPayment(payprice, actprice, typeid) {
                                        aliPay(it)
                                    }
                                }
                                //微信支付
                                else {
                                    if (!ActivityNavigator.isWeChatInstalled(activity)) {
                                        ToastUtil.showToast("请安装微信客户端")
                                        return
                                    }
                                    viewModel.requestWxPay(payprice, actprice, typeid) {
                                        WxPayFactory.getInstance(activity).pay(it)
                                    }
                                }
                            }
                        })
                    }
                }
            }
        })

        //上一题
        binding.textPreviousQuestion.setOnClickListener {
            // Stops at the first question. Because the grid and lastPosition are updated before
            // the pager moves, onPageSelected then finds the cell already selected and only saves
            // the index and loads data.
            if (currentPosition <= 0) {
                return@setOnClickListener
            }
            currentPosition = currentPosition - 1
            if (!classifyList[currentPosition].isSelected) {
                classifyList[currentPosition].isSelected = true
                classifyAdapter!!.refreshItem(currentPosition)
                classifyList[lastPosition].isSelected = false
                classifyAdapter!!.refreshItem(lastPosition)
                lastPosition = currentPosition
            }
            binding.viewPager.setCurrentItem(currentPosition)
        }
        //下一题
        binding.textNextQuestion.setOnClickListener {
            // Stops at the last question. For example, with total 35 it returns at index 34.
            if (currentPosition >= total - 1) {
                return@setOnClickListener
            }
            currentPosition = currentPosition + 1
            if (!classifyList[currentPosition].isSelected) {
                classifyList[currentPosition].isSelected = true
                classifyAdapter!!.refreshItem(currentPosition)
                classifyList[lastPosition].isSelected = false
                classifyAdapter!!.refreshItem(lastPosition)
                lastPosition = currentPosition
            }
            binding.viewPager.setCurrentItem(currentPosition)
        }
        // Tapping lly toggles the sheet; viewBottom and viewTop below do the same, so tapping
        // either overlay also closes an open sheet.
        binding.lly.setOnClickListener {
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

        binding.viewBottom.setOnClickListener {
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
        binding.viewTop.setOnClickListener {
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
        // Any state other than collapsed, including dragging and settling, uses the 250 dp size
        // and scrolls the grid so the current cell is visible. Collapsed returns to 110 dp.
        bottomSheetBehavior!!.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, i: Int) {
                Logger.d("底部导航抽屉的实现onStateChanged" + i)
                when (i) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetBehavior!!.peekHeight = DensityUtil().dp2px(
                            activity, 110
                        )
                        binding.bottomLayoutBar.layoutParams.height = DensityUtil().dp2px(
                            activity, 110
                        )
                        binding.viewBottom.visibility = View.GONE
                        binding.viewTop.visibility = View.GONE
                    }
                    else -> {
                        bottomSheetBehavior!!.peekHeight = DensityUtil().dp2px(
                            activity, 250
                        )
                        binding.bottomLayoutBar.layoutParams.height = DensityUtil().dp2px(
                            activity, 250
                        )
                        binding.viewBottom.visibility = View.VISIBLE
                        binding.viewTop.visibility = View.VISIBLE
                        binding.recyclerView.scrollToPosition(currentPosition)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, v: Float) {
                Logger.d("底部导航抽屉的实现onSlide" + v)
            }
        })

        binding.learnClearProgress.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The reset runs only after the dialog is confirmed.
                LearnClearDialog.show(activity, object : ClearDialogCallback { override fun onConfirm() {
                    //清空做题记录 (kept on this device only; the server has no call that clears them)
                    run {
                        // Progress is cleared only on this device: the saved state and both
                        // counters are reset. Only the current cell's questionresults is set to 0
                        // in classifyList; the other cells keep their shown result.
                        existTopicStates =
                            mutableListOf<ExistTopicStateInfo>() //清空保存的题目数据
                        getMMKV()?.putString(
                            "summary_skill_practice_existtopicstate" + carType + "_" + course + "_" + knackId,
                            ""
                        )
                        // The index is rewritten with the current position, so the reader stays on
                        // the same question after the reset.
                        getMMKV()?.putInt(
                            "summary_skill_mmkv_bankexercises_index" + carType + "_" + course + "_" + knackId,
                            currentPosition
                        )
                        getMMKV()?.putInt(
                            "summary_skill_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + knackId,
                            0
                        ) //正确数量
                        getMMKV()?.putInt(
                            "summary_skill_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + knackId,
                            0
                        ) //错误数量
                        trueNumber = 0
                        wrongNumber = 0
                        classifyList[currentPosition].questionresults =
                            0 //清空当前页的题目状态
                        classifyAdapter!!.refreshItem(currentPosition)
                        binding.textWrong.text = 0.toString()
                        binding.textTrue.text = 0.toString()
                    }
                } })
            }
        })

        // Both branches flip the toggle, post the new state, and rebuild the pager adapter with
        // showAnswer set to it. Every page therefore binds again with the flag, and setCurrentItem
        // without animation keeps the reader on the same question.
        binding.llyKandan.setOnClickListener {
            if (toggled) {
                toggled = false
                binding.imgKandan.setImageResource(R.mipmap.ic_toggle_off)
                binding.textKandan.setTextColor(Color.parseColor("#ffffffff"))
                EventBus.getDefault().post(DataHolders.BooleanStateHolder(toggled))
                skillsAdapter = null
                skillsAdapter = SummaryOfSkillsLearnAdapter(this, backTextList, knackId, bookType)
                skillsAdapter!!.showAnswer = toggled
                skillsAdapter!!.tikuSetting = tikuSetting
                binding.viewPager.adapter = skillsAdapter
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                skillsAdapter!!.notifyDataSetChanged()
                binding.viewPager.setCurrentItem(currentPosition, false)
            } else {
                toggled = true
                binding.imgKandan.setImageResource(R.mipmap.ic_toggle_on)
                binding.textKandan.setTextColor(Color.parseColor("#25EC17"))
                EventBus.getDefault().post(DataHolders.BooleanStateHolder(toggled))
                skillsAdapter = null
                skillsAdapter = SummaryOfSkillsLearnAdapter(this, backTextList, knackId, bookType)
                skillsAdapter!!.showAnswer = toggled
                skillsAdapter!!.tikuSetting = tikuSetting
                binding.viewPager.adapter = skillsAdapter
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                skillsAdapter!!.notifyDataSetChanged()
                binding.viewPager.setCurrentItem(currentPosition, false)
            }
        }
        // The settings dialog opens only after initData has set tikuSetting; before that, the tap
        // does nothing.
        binding.llySetting.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (tikuSetting != null) {
                    TikuSettingDialong.createAndShow(
                        activity, tikuSetting!!, FontAndThemeSettingListener(this@SummaryOfSkillsLearnActivity)
                    )
                }
            }
        })


    }

    /**
     * Order matters here: settings and ids come first, because every key and the theme block
     * depend on them. Saved progress is read before the question list is queried, so that the list
     * callback can merge it.
     */
    override fun initData() {
        val json = getMMKV()!!.getString("tikusettinginfo", "")
        // A missing or empty "tikusettinginfo" yields default settings, so tikuSetting is never
        // null after this point; the theme block below relies on that.
        tikuSetting = if (json == "") {
            TikuSettingInfo()
        } else {
            Gson().fromJson(
                json,
                TikuSettingInfo::class.java
            )
        }
        //口诀id
        knackId = intent.getLongExtra("knackId", 0L)
        // llyBixueti is always hidden on this screen.
        binding.llyBixueti.visibility = View.GONE
        //题目执照
        carType = getMMKV()?.getInt("carType", 1)!!
        //课程
        course = getMMKV()?.getInt("course", 1)!!
        //状态栏的高度
        val barHeight: Int = getStatusBarHeight(activity)

        Log.e("高度", "" + barHeight)

        // viewMain is given the status bar's height, which pushes the toolbar below it.
        binding.viewMain.layoutParams.height = barHeight

        // Closes with the same animation as the back key in onKeyDown.
        binding.itemTopBack.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                finish()
                overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
            }
        })

        //拿到存储的index
        currentPosition =
            getMMKV()!!.getInt(
                "summary_skill_mmkv_bankexercises_index" + carType + "_" + course + "_" + knackId,
                0
            )
        //拿到存储的题目的列表
        val list =
            getMMKV()!!.decodeString(
                "summary_skill_practice_existtopicstate_list" + carType + "_" + course + "_" + knackId,
                ""
            )
        val gson = Gson()
        // On NullPointerException, existTopicStates stays empty, and no saved result is shown on
        // the grid.
        try {
            val listType: Type = object : TypeToken<ArrayList<ExistTopicStateInfo?>?>() {}.type
            existTopicStates = gson.fromJson(list, listType)
        } catch (e: NullPointerException) {
        }
        //正确次数
        trueNumber =
            getMMKV()!!.getInt(
                "summary_skill_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + knackId,
                0
            )
        //错误次数
        wrongNumber =
            getMMKV()!!.getInt(
                "summary_skill_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + knackId,
                0
            )

        binding.textTrue.text = trueNumber.toString()
        binding.textWrong.text = wrongNumber.toString()

        // The underline flag is ORed in, so the view's other paint flags are kept.
        binding.learnClearProgress.paintFlags = binding.learnClearProgress.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        classifyAdapter = ByClassifyTypeDetailsAdapter(
            classifyList
        )
        // Six cells per grid row; for example, question 13 sits in the third row.
        val layoutManager =
            GridLayoutManager(this, 6)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = classifyAdapter

        // Once the list arrives, the callback merges saved results, clamps the index, builds
        // placeholders, marks the current cell, and only then requests the page that holds the
        // index.
        viewModel.queryClassifyTypesByKnack(
            carType, course, knackId
        ) { data ->
            for (i in 0 until existTopicStates.size) {
                // The inner loop stops at the first item with a matching questionId. For example,
                // a saved result for id 7 is copied onto the item with id 7 and nothing else.
                for (j in 0 until data.items.size) {
                    //按题目id回显保存的答题状态
                    if (existTopicStates.get(i).questionId == data.items.get(j).questionId) {
                        data.items.get(j).questionresults =
                            existTopicStates.get(i).questionresults
                        break
                    }
                    Logger.d("保存的题目ID" + existTopicStates.get(i).toString() + "     " + data.items.size)
                }
            }

            //总数
            total = data.items.size
            // The saved index can exceed a list that has become shorter. For example, saved 40
            // with total 35 becomes 34. If total is 0, the index becomes 0 and no cell is
            // selected.
            if (currentPosition >= total) {
                currentPosition = maxOf(total - 1, 0)
            }
            //得到当前页码（每页30题）
            currentPage = currentPosition / 30 + 1

            //先用空题目占位，按页加载后替换
            for (i in 0 until total) {
                // One placeholder per question. For example, total 65 gives slots 0 to 64, and
                // later page loads overwrite them in place.
                backTextList.add(i, BackTextInfo())
            }
            // Appended in server order, so each index here points to the same question as in
            // backTextList.
            classifyList.addAll(data.items)
            lastPosition = currentPosition
            // The guard skips selection when the list is empty; in that case currentPosition is
            // already 0.
            if (classifyList.isNotEmpty()) {
                classifyList.get(currentPosition).isSelected = true
            }
            classifyAdapter!!.notifyDataSetChanged()

            // Shown 1-based. For example, index 0 of 35 reads 1/35.
            binding.textTimuNumber.text =
                "${currentPosition + 1}" + "/" + "${total}"

            // Requests the page that holds the clamped index. For example, index 34 gives page 34
            // / 30 + 1 = 2.
            viewModel.queryKnackByCondition(
                currentPage, carType, course, knackId
            ) {
                // Page N fills slots (N - 1) * 30 up to 30 more, stopping when the records run
                // out. For example, page 3 of 65 questions writes only slots 60 to 64.
                if (it.pageNum != 1) {
                    Logger.d(
                        "题目大小      " + (it.pageNum - 1) * 30
                                + "         " + ((it.pageNum - 1) * 30 + 30)
                                + "    " + it.pageNum + "   " + it.records.size
                    )
                    var recordIndex = 0
                    for (i in (it.pageNum - 1) * 30 until (it.pageNum - 1) * 30 + 30) {
                        if (recordIndex <= it.records.size - 1) {
                            backTextList.set(i, it.records.get(recordIndex))
                            Logger.d("题目大小递增" + i + "       " + recordIndex)
                            recordIndex++
                        }
                    }
                } else {
                    // Page 1 writes records from slot 0 onward.
                    for (i in 0 until it.records.size) {
                        backTextList.set(i, it.records.get(i))
                    }
                }
                // The adapter is created only after the first page is in place, so the first bound
                // pages show real data.
                skillsAdapter = SummaryOfSkillsLearnAdapter(this, backTextList, knackId, bookType)
                skillsAdapter!!.showAnswer = toggled
                skillsAdapter!!.tikuSetting = tikuSetting
                binding.viewPager.adapter = skillsAdapter!!
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                skillsAdapter!!.notifyDataSetChanged()
                // Jumping without animation means no intermediate page is selected, and no extra
                // pages are loaded on the way to the saved index.
                binding.viewPager.setCurrentItem(currentPosition, false)
                (binding.viewPager.getChildAt(0) as RecyclerView).itemAnimator = null
            }
        }

        // Theme 1 shows viewBottomLayoutBar and uses the plain icons. Themes 2 and 3 hide it and
        // use the _hy icons. Any other value leaves the layout's own colours and icons.
        when (tikuSetting!!.themetype) {
            1 -> {
                binding.lly.setBackgroundColor(Color.parseColor("#ffffff"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#ffffff"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578ff"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1578ff"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#ffffff"))
                binding.viewBottomLayoutBar.visibility = View.VISIBLE
                var drawableT: Drawable =
                    resources.getDrawable(R.mipmap.ic_shangyiti)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableT,
                    null, null
                )
                var drawableL: Drawable =
                    resources.getDrawable(R.mipmap.ic_xiayiti)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableL,
                    null, null
                )
                var drawable: Drawable =
                    resources.getDrawable(R.mipmap.ic_timu)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawable,
                    null, null
                )
            }
            2 -> {
                binding.lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#cfd8dd"))
                binding.viewBottomLayoutBar.visibility = View.GONE
                var drawableT: Drawable =
                    resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableT,
                    null, null
                )
                var drawableL: Drawable =
                    resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableL,
                    null, null
                )
                var drawable: Drawable =
                    resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawable,
                    null, null
                )
            }
            3 -> {
                binding.lly.setBackgroundColor(Color.parseColor("#1a1819"))
                binding.llyByclassifytype.setBackgroundColor(Color.parseColor("#1a1819"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1a1819"))
                binding.viewMain.setBackgroundColor(Color.parseColor("#1a1819"))
                binding.viewPager.setBackgroundColor(Color.parseColor("#434343"))
                binding.viewBottomLayoutBar.visibility = View.GONE
                var drawableT: Drawable =
                    resources.getDrawable(R.mipmap.ic_shangyiti_hy)
                binding.textPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableT,
                    null, null
                )
                var drawableL: Drawable =
                    resources.getDrawable(R.mipmap.ic_xiayiti_hy)
                binding.textNextQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableL,
                    null, null
                )
                var drawable: Drawable =
                    resources.getDrawable(R.mipmap.ic_timu_hy)
                binding.textTimuNumber.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawable,
                    null, null
                )
            }

        }

    }

    override fun initView() {

    }



    /**
     * Registered on the pager each time an adapter is attached here; it keeps the grid, the saved
     * index, the counter text and page loading in step with the pager.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Posted on every scroll frame, not just once per page change.
            EventBus.getDefault().post(DataHolders.FragmentFlushedEvent())
        }

        override fun onPageSelected(position: Int) {
            // Written first, so event handlers that run after this point see the new index.
            currentPosition = position
            //如果选定的position和底部栏中的不一样则切换
            if (classifyList.size != 0 && !classifyList.get(position).isSelected) {
                classifyList.get(position).isSelected = true
                classifyAdapter!!.refreshItem(position)
                classifyList.get(lastPosition).isSelected = false
                classifyAdapter!!.refreshItem(lastPosition)
            }

            // A forward move preloads the page that holds the next question. For example, moving
            // from 28 to 29 finds slot 30 empty and requests page 2. The last question has no next
            // slot.
            if (lastPosition <= position
                && lastPosition != position
            ) {
                //下一页
                Logger.d("下一道题目   " + position + "    " + backTextList.get(position).questionId)
                if (position != total - 1) {
                    if (backTextList.get(position + 1).questionId == 0L) {
                        requestPage(position + 1)
                    }
                }
            } else {
                //上一页
                Logger.d("上一道题目   " + position + "    " + backTextList.get(position).questionId)
                // A backward move, or a selection at the same index, loads the page that holds the
                // selected question itself if its slot is still empty.
                if (backTextList.get(position).questionId == 0L) {
                    requestPage(position)
                }
            }
            // Updated only after the comparison above, which needs the previous value.
            lastPosition = position

            Logger.d("当前页数index  " + currentPosition)

            //保存当前的题目位置
            getMMKV()?.putInt(
                "summary_skill_mmkv_bankexercises_index" + carType + "_" + course + "_" + knackId,
                position
            )

            // Posted after the index has been saved.
            EventBus.getDefault().post(DataHolders.PageSelectedEvent())

            Logger.d("题目position   " + position + "   ")

            // The counter is built from the selected position, not from currentPosition.
            binding.textTimuNumber.text =
                "${position + 1}" + "/" + "${total}"
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }


    //按位置加载所在页（每页30题）的题目
    private fun requestPage(position: Int) {
        // Page number is position / 30 + 1. For example, 29 maps to page 1, 30 and 59 to page 2,
        // and 60 to page 3.
        val addNumber: Int = position / 30 + 1
        if (addNumber != currentPage) {
            // Set before the request returns, so a second call for the same page while the first
            // is pending does not request it again.
            currentPage = addNumber
            viewModel.queryKnackByCondition(
                addNumber, carType, course, knackId
            ) {

                Logger.d(
                    "题目position大小addNumber   " + "总" + it.total
                            + "         当前" + ((it.pageNum - 1) * 30)
                            + "           下" + ((it.pageNum - 1) * 30 + 30)
                            + " 当前页码  " + it.pageNum
                )
                var recordIndex = 0
                // Fills at most 30 slots starting from the returned pageNum, and refreshes each
                // page it writes. A short last page leaves the rest of its range untouched.
                for (i in (it.pageNum - 1) * 30 until (it.pageNum - 1) * 30 + 30) {
                    if (recordIndex <= it.records.size - 1) {
                        backTextList.set(
                            i,
                            it.records.get(recordIndex)
                        )
                        Logger.d("题目大小递增" + i + "       " + recordIndex)
                        recordIndex++
                        skillsAdapter!!.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * payV2 runs on a new thread. Its result map returns to the main thread through alipayHandler
     * with what = 1, which the handler checks.
     */
    fun aliPay(orderInfo: String) {
        val payRunnable = Runnable {
            val result: Map<String, String> = PayTask(this).payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            alipayHandler.sendMessage(msg)
        }
        Thread(payRunnable).start()
    }

    //使用免费次数查看技巧口诀
    private fun checkFreeTimes() {
        // Returns without doing anything when no question data has loaded yet, because reading
        // backTextList at currentPosition would fail on an empty list.
        if (backTextList.size == 0) {
            return
        }
        var isExist = false
        // A question already in the list opens the dialog without using a new entry; it opens once
        // for each matching entry.
        for (i in 0 until freeTimesList.size) {
            if (freeTimesList.get(i).questionId == backTextList.get(currentPosition).questionId) {
                showKnackDialog()
                isExist = true
            }
        }
        if (!isExist) {
            // The second value is 9 minus the entry count before adding. For example, with 3
            // stored entries the new one gets 6.
            freeTimesList.add(
                FreeTimesInfo(
                    backTextList.get(currentPosition).questionId,
                    9 - freeTimesList.size
                )
            )
            // Saved before the size check, so the new entry is kept whichever dialog follows.
            ToastUtil.getDefaultMMKV()?.encode("free_times", JsonUtil.toJson(freeTimesList))
            // Callers only get here with at most 10 entries, so after adding, the list holds up to
            // 11. An 11th entry leads to the VIP dialog instead of the knack dialog.
            if (freeTimesList.size <= 10) {
                EventBus.getDefault().post(DataHolders.FreeDialogTimesEvent())
                showKnackDialog()
            } else {
                OpenVipDialog.show(activity, "knack", object : VipPayListener {
                    override fun onPay(payType: Int, freetimes: Int, payprice: Int, actprice: Int, typeid: Long) {
                        freetimesValue = freetimes
                        //支付宝支付
                        if (payType == 2) {
                            viewModel.requestPayment(payprice, actprice, typeid) {
                                aliPay(it)
                            }
                        }
                        //微信支付
                        else {
                            if (!ActivityNavigator.isWeChatInstalled(activity)) {
                                ToastUtil.showToast("请安装微信客户端")
                                return
                            }
                            viewModel.requestWxPay(payprice, actprice, typeid) {
                                WxPayFactory.getInstance(activity).pay(it)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Shows the current question and keeps the dialog, so that onPause and onDestroy can stop its
     * audioPlayer. Nothing happens while backTextList is empty.
     */
    private fun showKnackDialog() {
        if (backTextList.size != 0) {
            knackDialog = KnackDialog.show(
                activity,
                tikuSetting,
                backTextList.get(currentPosition)
            )
        }
    }

    /**
     * Called after a "9000" payment status and on RefreshUserInfoEvent. It saves the returned
     * token, reports the "knack" source, and shows the success dialog with freetimesValue and the
     * k1k4 expiry time.
     */
    fun loadUserInfo() {
        viewModel.queryDefaultText {
            TokenStore.save(it)
            Logger.d("解析userInfo  " + UserManager.getUserInfo().token)
            viewModel.reportVipSource("knack") { }
            PaymentSuccessfulDialog.show(
                activity,
                freetimesValue,
                UserManager.getUserInfo().k1k4VipExpiredTime,
                object : PaymentCallback {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecords(addrecords: DataHolders.RecordInfoHolder) {
        // Collected here and sent together in onPause.
        recordList.add(addrecords.recoudsinfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoExercisesRecord(doexercisesrecord: DataHolders.BackTextPositionHolder) {
        // Replaces the slot at the event's position and rebinds every page, not just that one.
        backTextList.set(doexercisesrecord.position, doexercisesrecord.backtextinfo)
        skillsAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginByOneKey(loginbyonekey: DataHolders.TokenHolder) {
        // The token from the one-key login replaces the stored one; onBindWx below does the same
        // with a code.
        viewModel.loginByOneKey(loginbyonekey.token) {
            TokenStore.save(it)
            Logger.d("解析userInfo  一键登录" + UserManager.getUserInfo().token)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWx(bindwx: DataHolders.CodeHolderA) {
        viewModel.loginWxByCode(bindwx.code) {
            TokenStore.save(it)
            Logger.d("解析userInfo  " + UserManager.getUserInfo().token)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimes(freetimes: DataHolders.FreeTimesEvent) {
        // Shows the same payment choice as the mic handler and checkFreeTimes.
        OpenVipDialog.show(activity, "knack", object : VipPayListener {
            override fun onPay(payType: Int, freetimes: Int, payprice: Int, actprice: Int, typeid: Long) {
                freetimesValue = freetimes
                //支付宝支付
                if (payType == 2) {
                    viewModel.requestPayment(payprice, actprice, typeid) {
                        aliPay(it)
                    }
                }
                //微信支付
                else {
                    if (!ActivityNavigator.isWeChatInstalled(activity)) {
                        ToastUtil.showToast("请安装微信客户端")
                        return
                    }
                    viewModel.requestWxPay(payprice, actprice, typeid) {
                        WxPayFactory.getInstance(activity).pay(it)
                    }
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(p: DataHolders.RefreshUserInfoEvent) {
        loadUserInfo()
    }

    override fun onPause() {
        super.onPause()
        // Stops any dialog audio when the screen leaves the foreground.
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.stop()
        }
        // recordList is emptied only inside the upload callback. Until that callback runs, the
        // records stay in the list and are included in the next onPause upload.
        if (recordList.size != 0) {
            viewModel.uploadRecords(recordList) {
                recordList.clear()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.stop()
        }
        // Posted after super.onDestroy, just before this activity stops receiving events.
        EventBus.getDefault().post(DataHolders.ActivityDestroyEvent())
        //注销eventbus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }


    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super has written it means any recreation starts without saved
        // view state.
        outState.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExistTopicState(p: DataHolders.TopicStateEvent) {
        // Reads the single latest state saved under the ..._existtopicstate key and applies it to
        // the current cell.
        val existTopicStateInfo = getMMKV()?.getString(
            "summary_skill_practice_existtopicstate" + carType + "_" + course + "_" + knackId,
            ""
        )
        if (existTopicStateInfo != null) {
            val existTopicState =
                JsonUtil.fromJson(existTopicStateInfo, ExistTopicStateInfo::class.java)
            //重新回显题目（更新一条记录）
            classifyList.get(currentPosition).questionresults = existTopicState.questionresults
            Logger.d("题目状态" + currentPosition + "     " + classifyList.get(currentPosition).questionresults)
            classifyAdapter!!.refreshItem(currentPosition)
            //答对后自动跳转到下一题
            if (tikuSetting!!.isNextquestion && existTopicState.questionresults == 3) {
                // At the last question, the index is put back to total - 1 and there is no move.
                // For example, with total 35, index 34 becomes 35 and is clamped back to 34.
                currentPosition++
                if (currentPosition >= total) {
                    currentPosition = total - 1
                    return
                }
                // The 500 ms delay shows the result before the animated move; the move then runs
                // onPageSelected, which saves the new index.
                handler.postDelayed({
                    binding.viewPager.setCurrentItem(currentPosition, true)
                }, 500L)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerNumber(p: DataHolders.AnswerResultEvent) {
        // The counters are reloaded from MMKV so that each change starts from the stored values.
        trueNumber = getMMKV()!!.getInt(
            "summary_skill_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + knackId,
            0
        )
        wrongNumber = getMMKV()!!.getInt(
            "summary_skill_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + knackId,
            0
        )
        // The counts change only while the current cell still holds its earlier result. If
        // onExistTopicState had already copied the new result onto the cell, it would look like an
        // unchanged re-answer.
        var existTopicState: ExistTopicStateInfo? = null
        val existTopicStateInfo = getMMKV()?.getString(
            "summary_skill_practice_existtopicstate" + carType + "_" + course + "_" + knackId,
            ""
        )
        if (existTopicStateInfo != null) {
            existTopicState = JsonUtil.fromJson(existTopicStateInfo, ExistTopicStateInfo::class.java)
        }
        // A cell at 0 counts as a first answer. A result of 2 adds one to wrong, and any other
        // result adds one to true. For example, 4 true and 1 wrong, then a 2, gives 4 and 2.
        if (classifyList.get(currentPosition).questionresults == 0) {
            //首次作答
            if (existTopicState != null) {
                if (existTopicState.questionresults == 2) {
                    wrongNumber++
                    getMMKV()?.putInt(
                        "summary_skill_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + knackId,
                        wrongNumber
                    )
                } else {
                    trueNumber++
                    getMMKV()?.putInt(
                        "summary_skill_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + knackId,
                        trueNumber
                    )
                }
            }
            binding.textWrong.text = wrongNumber.toString()
            binding.textTrue.text = trueNumber.toString()
        } else {
            //重新作答且结果改变
            if (existTopicState!!.questionresults != classifyList.get(currentPosition).questionresults) {
                if (existTopicState.questionresults == 2) {
                    trueNumber--
                    getMMKV()?.putInt(
                        "summary_skill_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + knackId,
                        trueNumber
                    )
                    wrongNumber++
                    getMMKV()?.putInt(
                        "summary_skill_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + knackId,
                        wrongNumber
                    )
                } else {
                    trueNumber++
                    getMMKV()?.putInt(
                        "summary_skill_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + knackId,
                        trueNumber
                    )
                    wrongNumber--
                    getMMKV()?.putInt(
                        "summary_skill_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + knackId,
                        wrongNumber
                    )
                }
                binding.textWrong.text = wrongNumber.toString()
                binding.textTrue.text = trueNumber.toString()
            }
        }
        Logger.d(
            "正确率的值     wrongnumber   " + wrongNumber + "         truenumber    " + trueNumber
                    + "        classifytypeinfoList" + classifyList.get(currentPosition).questionresults
                    + "    existtopicstate" + existTopicState?.questionresults
        )
    }

    /**
     * Back closes an expanded sheet before it closes the screen. The key is consumed either way,
     * so super never handles back.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                finish()
                overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
            } else {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.viewBottom.visibility = View.GONE
                binding.viewTop.visibility = View.GONE
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
