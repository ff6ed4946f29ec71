/*
 * Shows the result of a finished mock exam and offers the next steps. start() packs the score,
 * counts, duration text and two question lists into intent extras, and initView() reads them back
 * to fill the views. The speed label compares questions per minute with a threshold that depends
 * on the paper. Buttons open wrong-question reviews, a retake, the record list, knack exercises
 * (shown only to VIP users in onResume) or the VIP purchase dialog. A paid order, reported either
 * by an Alipay result on resultHandler or by a PaySuccessEvent from EventBus, leads to
 * fetchUserInfo(), onPayResultConfirm() and a success dialog that closes the screen.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import api.DataHolders
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import callback.PaymentCallback
import listener.SingleClickListener
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityMockRecordBinding
import com.belnolio.lanxiong.dialog.OpenVipDialog
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.MockBackTextInfo
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import toast.ToastUtil
import io.reactivex.functions.Consumer
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.util.Locale
import java.text.SimpleDateFormat
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import pay.WxPayHelper
import app.user.UserManager
import uiutil.Logger
import uiutil.StatusBarUtils
import vip.VipPayListener

class MockRecordActivity : NovelBaseActivity<HomeViewModel<MockRecordActivity>, ActivityMockRecordBinding>(R.layout.activity_mock_record) {


    /**
     * Raw "mm分ss秒" duration text from the extras. It is shown as-is and also parsed into
     * durationMinutes.
     */
    var dateText: String? = null
    /**
     * Truncated from the Double extra, so 87.9 is shown as 87.
     */
    var correctness = 0
    var examScore = 0
    var trueCount = 0
    var wrongCount = 0
    /**
     * Number of questions on the paper, 50 or 100, not a score. Unanswered questions are this
     * minus trueCount and wrongCount.
     */
    var totalScore = 0
    /**
     * Stays 0 if parsing fails and is then clamped to 1 before any division.
     */
    var durationMinutes = 0
    /**
     * Read from MMKV in initView. A value of 4 forces the 50-question paper whatever the course
     * is.
     */
    var carType = 1
    var course = 1
    val knackLearnType = "knack_learn"
    var cityCode = "0"
    var dialogType = 1
    var wrongQuestionList: List<MockBackTextInfo> = ArrayList()
    /**
     * Filled by parseQuestionList from the JSON extras that start() writes.
     */
    var thisTimeQuestionList: List<MockBackTextInfo> = ArrayList()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isImmersive, true)
        // EventBus throws when the same subscriber is registered twice, so registration is
        // guarded. It is paired with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    public override fun onResume() {
        super.onResume()
        // Checked on every resume, not only once, so a purchase made while the screen was open
        // switches the knack button in when the user comes back.
        if (UserManager.getUserInfo().foreverVipFlag || UserManager.getUserInfo().k1k4VipFlag) {
            binding.goLayout.visibility = View.VISIBLE
            binding.openVipLayout.visibility = View.GONE
        } else {
            binding.goLayout.visibility = View.GONE
            binding.openVipLayout.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        // The extra keys must match the ones written in start(). Missing int extras default to 0.
        trueCount = intent.getIntExtra("truenumber", 0)
        wrongCount = intent.getIntExtra("wrongnumber", 0)
        examScore = intent.getIntExtra("examScore", 0)
        correctness = intent.getDoubleExtra("correctness", 0.0).toInt()
        dateText = intent.getStringExtra("dateConvert")
        val bankExercisesInfoListJson = intent.getStringExtra("backtextinfotlist")
        val bankExercisesInfoListJson2 = intent.getStringExtra("thistimebacktextinfotlistJson")
        // Both list extras are required; the !! throws if the activity was started without going
        // through start().
        wrongQuestionList = parseQuestionList(bankExercisesInfoListJson!!)
        thisTimeQuestionList = parseQuestionList(bankExercisesInfoListJson2!!)
        val height = statusBarHeight(activity)
        Log.e("高度", "" + height)
        val layoutParams = binding.extraView.layoutParams
        // The params object is changed in place, so the spacer view takes the status bar height.
        layoutParams.height = height
        val sdf = SimpleDateFormat("mm分ss秒")
        try {
            // Example: "12分30秒" parses to minute 12 and second 30, which gives 750 / 60 = 12.5.
            // That formats to "12.5" and becomes 12 minutes. "0分40秒" gives 0.67, formats to "0.7"
            // and becomes 0, which the clamp below raises to 1.
            val date = sdf.parse(dateText)
            // Exam duration in minutes, rounded to one decimal place before truncation
            val seconds =
                ((date!!.minutes.toLong() * 60 + date.seconds).toDouble() / 60.toDouble()).toDouble()
            val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
            durationMinutes = decimalFormat.format(seconds).toDouble().toInt()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The !! throws if getMMKV() returns null. The stored defaults are car type 1, course 1
        // and city "0".
        carType = getMMKV()?.getInt("carType", 1) !!.toInt()
        course = getMMKV()?.getInt("course", 1) !!.toInt()
        cityCode = getMMKV()?.getString("cityCode", "0") !!
        // Answering speed: questions answered per minute compared with a per-subject threshold
        if (carType == 4) {
            totalScore = 50
            // Clamping to 1 avoids dividing by zero when the exam took under a minute or its time
            // failed to parse.
            if (durationMinutes < 1) {
                durationMinutes = 1
            }
            // The per-minute rate keeps its fraction: 50 questions in 30 minutes is 1.67, "fast".
            if ((trueCount + wrongCount).toDouble() / durationMinutes <  1.1) {
                binding.speedText.text = "慢"
            } else if ((trueCount + wrongCount).toDouble() / durationMinutes >=  1.1) {
                binding.speedText.text = "快"
            }
        } else {
            if (durationMinutes < 1) {
                durationMinutes = 1
            }
            // Example: 100 questions answered in 40 minutes gives 2.5, which is at least 2.2, so
            // the label is "快".
            if (course == 1) {
                totalScore = 100
                // The threshold is 2.2 here, against the 1.1 used for the 50-question paper.
                if ((trueCount + wrongCount).toDouble() / durationMinutes <  2.2) {
                    binding.speedText.text = "慢"
                } else if ((trueCount + wrongCount).toDouble() / durationMinutes >=  2.2) {
                    binding.speedText.text = "快"
                }
            } else {
                totalScore = 50
                if ((trueCount + wrongCount).toDouble() / durationMinutes <  1.1) {
                    binding.speedText.text = "慢"
                } else if ((trueCount + wrongCount).toDouble() / durationMinutes >=  1.1) {
                    binding.speedText.text = "快"
                }
            }
        }
        // The subject title depends only on course, while the paper size above also depends on
        // carType.
        if (course == 1) {
            binding.subjectText.text = "科目一全真模拟考试"
        } else {
            binding.subjectText.text = "科目四全真模拟考试"
        }
        binding.progressBar.progress = examScore
        binding.examScoreText.text = "$examScore"
        // The result image switches at 90. Any score from 90 up gets one image and anything lower
        // gets the other.
        if (examScore >= 90) {
            binding.resultImage.setImageResource(R.mipmap.g4)
        } else {
            binding.resultImage.setImageResource(R.mipmap.o2)
        }
        binding.timeText.text = "考试时间：" + dateText
        binding.correctnessText.text = "$correctness"
        // Example: a 100-question paper with 80 right and 10 wrong shows 10 unanswered.
        binding.numberText.text = (totalScore - trueCount - wrongCount).toString() + ""
    }

    /**
     * Subclassing TypeToken keeps the generic List<MockBackTextInfo> type at runtime, so Gson
     * builds MockBackTextInfo elements instead of generic maps.
     */
    class MockBackTextInfoListType : TypeToken<List<MockBackTextInfo>>()

    /**
     * Turns the JSON written by JsonUtil.toJson in start() back into a list. Invalid JSON makes
     * Gson throw.
     */
    fun parseQuestionList(jsonList: String): List<MockBackTextInfo> {
        val gson = Gson()
        val type: Type = MockBackTextInfoListType().type
        return gson.fromJson(jsonList, type)
    }

    override fun bindClickListeners() {
        binding.reviewButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The list travels to the review screen as JSON under this MMKV key. It is written
                // before the screen is started.
                getMMKV()?.encode("ReviewDaoistMonk", JsonUtil.toJson(wrongQuestionList))
                ReviewDaoistMonkActivity.start(activity)
            }
        })
        binding.thisTimeButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // With no wrong answers in this attempt, only a toast is shown and nothing is
                // written or opened.
                if (wrongCount == 0) {
                    ToastUtil.showToast("本次暂无错题！")
                    return
                }
                // Uses the same MMKV key as the review button, so this overwrites whatever list
                // was stored there before.
                getMMKV()?.encode("ReviewDaoistMonk", JsonUtil.toJson(thisTimeQuestionList))
                ReviewDaoistMonkActivity.start(activity)
            }
        })
        binding.anewText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                DaoistMonkActivity.start(activity)
                finish()
                overridePendingTransition(R.anim.Y0, R.anim.b1)
            }
        })
        binding.goButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The condition id arrives asynchronously through the Consumer. Navigation then
                // happens in openBankExercises.
                viewModel.queryConditionId(carType, course, knackLearnType, cityCode,
                    Consumer<Long> { id ->
                        openBankExercises(this@MockRecordActivity, id)
                    }
                )
            }
        })
        binding.openVipButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The "simple_exam" tag is also reported as the VIP source after a successful
                // payment.
                OpenVipDialog.show(activity, "simple_exam", object : VipPayListener {
                    override fun onPay(
                        payMethod: Int,
                        dialogType: Int,
                        type: Int,
                        termType: Int,
                        productId: Long
                    ) {
                        // Kept on the activity so the success dialog shown later in
                        // onPayResultConfirm uses the plan type chosen here.
                        this@MockRecordActivity.dialogType = dialogType
                        // Pay method 2 takes the Alipay path. Any other value falls through to
                        // WeChat Pay.
                        if (payMethod == 2) {
                            viewModel.requestPayment(type, termType, productId,
                                Consumer<String> { inputData ->
                                    launchAlipayOrder(this@MockRecordActivity, inputData)
                                }
                            )
                            return
                        }
                        val api: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                        // The WeChat path stops with a toast when the client is not installed,
                        // before any order is requested.
                        if (!api.isWXAppInstalled) {
                            ToastUtil.showToast("请安装微信客户端")
                            return
                        }
                        // The server returns a WxInfo, which launchWechatPay hands to WxPayHelper.
                        viewModel.requestWxPay(type, termType, productId,
                            Consumer<WxInfo> {
                                launchWechatPay(this@MockRecordActivity, it)
                            }
                        )
                    }

                    private fun launchWechatPay(
                        mockRecordActivity: MockRecordActivity,
                        it: WxInfo
                    ) {
                       val wxPay = WxPayHelper.create(mockRecordActivity)
                        wxPay.pay(it)
                    }

                    private fun launchAlipayOrder(mockRecordActivity: MockRecordActivity, inputData: String) {
                        mockRecordActivity.launchAlipay(inputData)
                    }
                })
            }
        })
        binding.recordingText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                MockExamsRecordActivity.startActivity(activity)
                finish()
                overridePendingTransition(R.anim.Y0, R.anim.b1)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initListener() {}

    /**
     * PayTask.payV2 blocks until the user finishes, so it runs on a new thread. Its result comes
     * back to the main thread through resultHandler.
     */
    fun launchAlipay(orderInfo: String) {
        Thread(Runnable { runAlipayPayment(this@MockRecordActivity, orderInfo) }).start()
    }

    // Receives the Alipay result posted from the payment thread
    private val resultHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Only messages with what = 1 are handled, which is the code runAlipayPayment sends.
            if (msg.what == 1) {
                Logger.debug("xxxxxxxx msg" + msg.obj)
                Logger.debug("xxxxxxxx msg" + msg.obj)
                Logger.debug("xxxxxxxx msg" + msg)
                val status = PayResult(msg.obj as Map<String?, String?>)
                val resultInfo: String = status.getResult()
                // Only resultStatus "9000" is treated as paid. It clears the pending order and
                // refreshes the user.
                if (TextUtils.equals(status.getResultStatus(), "9000")) {
                    PayHelper.clearPendingOrder(null)
                    fetchUserInfo()
                } else {
                    // For any other status, the info saved under "enableplayinfo" is parsed and
                    // handed to PayHelper.showEnablePlayInfo.
                    val enablePlayInfoJson =
                        ToastUtil.preferences().getString("enableplayinfo", "")
                    if (enablePlayInfoJson != null) {
                        val enablePlayInfo = JsonUtil.fromJson(enablePlayInfoJson,
                            EnablePlayInfo::class.java
                        )
                        PayHelper.showEnablePlayInfo(applicationContext, enablePlayInfo)
                    }
                }
            }
        }
    }

    /**
     * Shared by the Alipay success branch and onPayEvent, so both payment routes end in
     * onPayResultConfirm.
     */
    fun fetchUserInfo() {
        viewModel.queryDefaultText(
            Consumer<String> { token ->
                onPayResultConfirm(token)
            }
        )
    }

    private fun onPayResultConfirm(token: String) {
        // The token from queryDefaultText is saved before the VIP source is reported and the
        // dialog is built.
        TokenStore.save(token)
        Logger.debug("解析userInfo  ")
        // The report's Boolean result goes to onVipSourceReported, which does nothing with it.
        viewModel.reportVipSource("simple_exam", Consumer<Boolean> { result ->
            onVipSourceReported(result)
        })
        // Confirm and cancel both close this screen with the same transition, so the result page
        // is never shown again after a purchase.
        PaymentSuccessfulDialog.show(activity, dialogType, UserManager.getUserInfo().k1k4VipExpiredTime
              ,object : PaymentCallback {
                 override fun onConfirm() {
                    finish()
                    overridePendingTransition(R.anim.Y0, R.anim.b1)
                }

                 override fun onCancel() {
                    finish()
                    overridePendingTransition(R.anim.Y0, R.anim.b1)
                }
            })
    }

    /**
     * Delivered on the main thread, so UI work in the refresh chain is allowed. Unlike the Alipay
     * branch, it does not clear the pending order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: DataHolders.PaySuccessEvent) {
        fetchUserInfo()
    }

    companion object {
        /**
         * The only writer of the extras initView reads. The second list's key ends in "Json" while
         * the first's does not, and both must stay in step with initView.
         */
        fun start(
            context: Context,
            dateConvert: String,
            correctness: Double,
            examScore: Int,
            truenumber: Int,
            wrongnumber: Int,
            backtextinfotlist: List<MockBackTextInfo>,
            thistimebacktextinfotlist: List<MockBackTextInfo>
        ) {
            val intent = Intent(context, MockRecordActivity::class.java)
            val backtextinfotlistJson =
                JsonUtil.toJson(backtextinfotlist)
            val thistimebacktextinfotlistJson =
                JsonUtil.toJson(thistimebacktextinfotlist)
            intent.putExtra("dateConvert", dateConvert)
            intent.putExtra("correctness", correctness)
            intent.putExtra("examScore", examScore)
            intent.putExtra("truenumber", truenumber)
            intent.putExtra("wrongnumber", wrongnumber)
            intent.putExtra("backtextinfotlist", backtextinfotlistJson)
            intent.putExtra("thistimebacktextinfotlistJson", thistimebacktextinfotlistJson)
            context.startActivity(intent)
        }

        /**
         * Runs on the worker thread started by launchAlipay. The message is the only channel back
         * to the UI.
         */
        private fun runAlipayPayment(activity: MockRecordActivity, orderInfo: String) {
            val alipay = PayTask(activity)
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            val msg = Message()
                msg.what = 1
                msg.obj = result
                activity.resultHandler.sendMessage(msg)
        }

        private fun onVipSourceReported(result: Boolean?) {

        }

        /**
         * An id of 0 leaves the user on this screen. Any other id is narrowed to Int, the details
         * screen opens, and this one finishes.
         */
        private fun openBankExercises(mockRecordActivity: MockRecordActivity, it: Long) {
            if (it.toInt() != 0) {
                BankExercisesDetailsActivity.start(mockRecordActivity.activity, it.toInt())
                mockRecordActivity.finish()
                mockRecordActivity.overridePendingTransition(R.anim.Y0, R.anim.b1)
            }
        }

    }



}
