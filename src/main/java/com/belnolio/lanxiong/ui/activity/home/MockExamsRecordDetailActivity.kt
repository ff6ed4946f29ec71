/*
 * Shows the result of one finished mock exam and lets the user review all its questions, review
 * only the wrong ones, or ask to delete the record. Review and deletion are gated on VIP status.
 * start2 packs the score, time, answer count and a storage key into the intent. initData reads
 * these extras, colours the score and loads the stored exam detail JSON found under that key.
 * Non-VIP users are sent to a VIP dialog whose listener pays through Alipay or WeChat. A
 * successful Alipay result, or any login event, leads to requestPayResult, which reports testType
 * and shows the purchase dialog.
 */
package com.belnolio.lanxiong.ui.activity.home

import api.DataHolders
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.CollectionUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityMockExamsRecordDetailBinding
import com.belnolio.lanxiong.dialog.ExamRecordTipDialog
import com.belnolio.lanxiong.dialog.OpenVipBDialog
import com.belnolio.lanxiong.dialog.OpenVipDialog
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.ExamDetailBO
import com.belnolio.lanxiong.model.MockBackTextInfo
import com.belnolio.lanxiong.model.WxInfo
import uiutil.Logger
import com.belnolio.lanxiong.utlils.CouponUtils
import api.JsonUtil
import com.belnolio.lanxiong.utlils.ServiceUtils
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel

import vip.VipPayListener

import listener.SingleClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import io.reactivex.functions.Consumer

import java.lang.reflect.Type

import pay.PayResult
import pay.WxPayHelper

import listener.DialogListener

import com.google.gson.reflect.TypeToken

import uiutil.StatusBarUtils

import dialogs.PurchaseDialogs

import app.user.UserManager

import toast.ToastUtil

class MockExamsRecordDetailActivity : NovelBaseActivity<HomeViewModel<MockExamsRecordDetailActivity>, ActivityMockExamsRecordDetailBinding>(R.layout.activity_mock_exams_record_detail) {

    var recordId: Long = 0
    var examKey: String = ""
    /**
     * Filled in initData from the stored ExamDetailBO; until then it is empty, and the review
     * button only shows a toast.
     */
    var examQuestions: List<MockBackTextInfo> = emptyList()
    var errorQuestions: List<MockBackTextInfo> = emptyList()
    /**
     * Overwritten with the plan chosen in onPay, so the purchase dialog in requestPayResult shows
     * the plan actually paid for; it stays 1 if onPay never runs.
     */
    var vipType = 1
    /**
     * Set to "review_test" or "delete_test" just before showVipDialog, then passed both to the VIP
     * dialog and to reportVipSource after payment.
     */
    var testType: String = "review_test"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isDarkTheme(), true)
        // The guard keeps registration to one, since EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initListener() {
        binding.backButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        })

        binding.startButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Either VIP flag is enough to unlock review; the remove button checks the same
                // two flags in the other order.
                val userFlag: Boolean = UserManager.getUserInfo().k1k4VipFlag
                        || UserManager.getUserInfo().foreverVipFlag
                if (!userFlag) {
                    val text = "开通会员后，可回顾本次试卷考题"
                    ExamRecordTipDialog.show(
                        activity!!,
                        text,
                        object : DialogListener {
                            override fun onConfirm() {
                                testType = "review_test"
                                showVipDialog()
                            }

                            override fun onCancel() {}
                        }
                    )
                    return
                }
                if (CollectionUtils.isEmpty(examQuestions)) {
                    ToastUtil.showToast("暂无考题")
                    return
                }
                // The full exam question list goes to the review screen, while the wrong-answer
                // button below passes only the wrong ones.
                getMMKV()?.encode("ReviewDaoistMonk", JsonUtil.toJson(examQuestions))
                ReviewDaoistMonkActivity.start(activity)

            }
        })

        binding.endButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (CollectionUtils.isEmpty(errorQuestions)) {
                    ToastUtil.showToast("暂无错题")
                    return
                }
                // Both review buttons write to the same "ReviewDaoistMonk" key, so the review
                // screen reads whichever list was written last.
                getMMKV()?.encode("ReviewDaoistMonk", JsonUtil.toJson(errorQuestions))
                ReviewDaoistMonkActivity.start(activity)
            }
        })

        binding.removeButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                val userFlag: Boolean = UserManager.getUserInfo().foreverVipFlag
                        || UserManager.getUserInfo().k1k4VipFlag
                // userFlag is captured by the dialog listener below, so confirm contacts customer
                // service for VIPs and opens the VIP purchase dialog for everyone else.
                val text = if (userFlag) "请联系客服删除记录" else "开通会员后，即可删除考试记录"
                ExamRecordTipDialog.show(
                    activity!!,
                    text,
                    object : DialogListener {
                        override fun onConfirm() {
                            if (userFlag) {
                                ServiceUtils.contactCustomerService()
                            } else {
                                testType = "delete_test"
                                showVipDialog()
                            }
                        }

                        override fun onCancel() {}
                    }
                )



            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        val navigationBarHeight = getNavigationBarHeight(activity)
        // The divider is sized to the navigation bar height so content ends above the system bar.
        binding.dividerView.layoutParams.height = navigationBarHeight

        // Missing extras fall back to 0, and to an empty key, so a bare launch still renders a
        // score of 0 with the fail styling.
        recordId = getIntent().getLongExtra("id", 0)
        val key = getIntent().getStringExtra("key")
        examKey = key ?: ""
        val costTime = getIntent().getStringExtra("costTime")
        val examScore = getIntent().getIntExtra("examScore", 0)
        val answerCount = getIntent().getIntExtra("answerCount", 0)
        // 90 is the pass line: a score of 89 gets the red colour and the fail title, and 90 gets
        // green.
        if (examScore >= 90) {
            binding.examScoreText.setTextColor(Color.parseColor("#4DB73D"))
            binding.scoreText.setTextColor(Color.parseColor("#4DB73D"))
            binding.titleText.setText("恭喜，本次考试及格了！")
            binding.examScoreText.setTextColor(Color.parseColor("#4DB73D"))
        } else {
            binding.examScoreText.setTextColor(Color.parseColor("#FF4750"))
            binding.scoreText.setTextColor(Color.parseColor("#FF4750"))
            binding.titleText.setText("抱歉，本次考试不及格！")
            binding.examScoreText.setTextColor(Color.parseColor("#FF4750"))
        }
        binding.examScoreText.setText(examScore.toString() + "")
        binding.answerCountText.setText("" + answerCount + "题")
        binding.costTimeText.setText(costTime)

        val type: Type = object : TypeToken<ExamDetailBO>() {}.type
        // The store lookup defaults to "", and when parsing gives null an empty ExamDetailBO is
        // used, so both question lists end up as that object's defaults rather than null.
        val detailInfo = ToastUtil.getKvStore().getString(examKey, "")!!
        val examDetailInfo =
            JsonUtil.parse<ExamDetailBO?>(detailInfo, type) ?: ExamDetailBO()

        examQuestions = examDetailInfo.examQuestionList
        errorQuestions = examDetailInfo.errorQuestionList

        // The wrong-answer count comes from the stored list, not from an intent extra, so it can
        // differ from answerCount.
        binding.errorCountText.setText("" + errorQuestions.size + "题")
        // Tiers are checked from the top down and the first match wins: 92 fails the 95 check and
        // gets the 90 message, while 49 falls through to the last one.
        if (examScore >= 95) {
            // "完美！你的分数超越了95%的人，继续保持这样的势头，你的未来无可限量！"
            binding.tipText.setText("“完美！你的分数超越了95%的人，继续保持这样的势头，你的未来无可限量！”")
        } else if (examScore >= 90) {
            // "太棒了！你的努力得到了应有的回报，这个分数是你坚持不懈的证明，继续保持！"
            binding.tipText.setText("“太棒了！你的努力得到了应有的回报，这个分数是你坚持不懈的证明，继续保持！”")

        } else if (examScore >= 80) {
            // "很好！你已经接近目标了，继续努力，每一次的进步都是在为下一个成功打基础！"
            binding.tipText.setText("“很好！你已经接近目标了，继续努力，每一次的进步都是在为下一个成功打基础！”")
        } else if (examScore >= 50) {
            // "相信自己！找到问题的所在，调整学习策略，未来一定会更光明，勇敢面对挑战！"
            binding.tipText.setText("“相信自己！找到问题的所在，调整学习策略，未来一定会更光明，勇敢面对挑战！”")

        } else {
            // "别气馁！每一次失败都是成长的机会，认真反思和总结经验，下一次你一定会做得更好！"
            binding.tipText.setText("“别气馁！每一次失败都是成长的机会，认真反思和总结经验，下一次你一定会做得更好！”")

        }
    }

    /**
     * Builds the pay listener and chooses which VIP dialog variant to show; every VIP prompt on
     * this screen goes through here after testType is set.
     */
    private fun showVipDialog() {
        val vipDialogListener = object : VipPayListener {
            override fun onPay(
                payType: Int,
                selectedVipType: Int,
                goodsId: Int,
                couponId: Int,
                price: Long
            ) {
                // Stored before either payment path starts, so it is already set when the success
                // flow reads it.
                vipType = selectedVipType
                // payType 2 selects Alipay; any other value takes the WeChat branch.
                if (payType == 2) {
                    /** 支付宝支付的判断 */
                    viewModel.requestPayment(
                        goodsId,
                        couponId,
                        price,
                        Consumer<String> {
                            this@MockExamsRecordDetailActivity.startPayment(
                                it
                            )
                        })

                } else {
                    /** 微信支付的判断 */
                    val api: IWXAPI = WXAPIFactory.createWXAPI(
                        activity, "YOUR_WECHAT_APP_ID"
                    )
                    // Without the WeChat client the order is never requested, so no WeChat order
                    // is created.
                    val installStatus = api.isWXAppInstalled
                    if (!installStatus) {
                        ToastUtil.showToast("请安装微信客户端")
                        return
                    }

                    viewModel.requestWxPay(
                        goodsId,
                        couponId,
                        price,
                        Consumer<WxInfo> {
                            WxPayHelper.getInstance(activity)
                                .pay(it)
                        })

                }

            }
        }
        val mmkv = getMmkv()!!
        // Only the value 2 shows the B variant; any other value, including the default 0 when the
        // key is absent, shows the standard dialog.
        val payVipIsBModel = mmkv.getInt("openVipPageAbContent", 0)

        if (payVipIsBModel == 2) {
            OpenVipBDialog.show(activity, testType, vipDialogListener)
        } else {
            OpenVipDialog.show(activity, testType, vipDialogListener)
        }
    }

    /**
     * PayTask.payV2 blocks while the Alipay flow runs, so it is called on a new thread instead of
     * the UI thread.
     */
    fun startPayment(orderInfo: String) {
        val runnable = Runnable { runPayTask(orderInfo) }
        val thread = Thread(runnable)
        thread.start()
    }

    private fun runPayTask(orderInfo: String) {
        val alipay = PayTask(activity)
        // The result map is handed back to the main thread through payHandler, tagged with what =
        // 1, which is the only value the handler acts on.
        val result = alipay.payV2(orderInfo, true)
        val msg = Message()
        msg.what = 1
        msg.obj = result
        payHandler.sendMessage(msg)
    }

    override fun initObserver() {
    }

    @SuppressLint("HandlerLeak")
    private val payHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val result = msg.obj as Map<String?, String?>
                    val alipayResult = PayResult(result)
                    val resultStatus: String = alipayResult.resultStatus

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        requestPayResult()

                    } else {
                        // Any status other than 9000 opens the coupon flow from the stored
                        // "enableplayinfo" JSON; only null is checked, so an empty string still
                        // reaches fromJson.
                        val enablePlayInfoStr = ToastUtil.getKvStore().getString("enableplayinfo", "")
                        if (enablePlayInfoStr != null) {
                            CouponUtils.startActivity(
                                activity,
                                JsonUtil.fromJson(enablePlayInfoStr, EnablePlayInfo::class.java)
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: DataHolders.LoginHolder) {
        requestPayResult()
    }

    /**
     * Runs after a payment succeeds: it fetches default text and logs it, reports the purchase
     * source as the current testType, then shows the purchase dialog with vipType and the user's
     * k1k4 expiry time. Both dialog callbacks are empty.
     */
    fun requestPayResult() {
        viewModel.queryDefaultText(Consumer { s ->
            Logger.log(s)

            viewModel.reportVipSource(
                testType, Consumer { })
            PurchaseDialogs.showPurchaseDialog(
                activity, vipType,
                UserManager.getUserInfo()
                    .k1k4VipExpiredTime,
                object : DialogListener {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                    }
                })
        })
    }

    companion object {
        /**
         * The extra keys written here must match those read in initData; any extra left out falls
         * back to 0 or empty there.
         */
        fun start2(
            context: Context,
            id: Long,
            key: String,
            examScore: Int,
            costTime: String,
            answerCount: Int
        ) {
            val intent = Intent(context, MockExamsRecordDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("key", key)
            intent.putExtra("costTime", costTime)
            intent.putExtra("examScore", examScore)
            intent.putExtra("answerCount", answerCount)
            context.startActivity(intent)
        }
    }
}
