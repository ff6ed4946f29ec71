/*
 * Runs a VIP checkout page with a 15-minute countdown, an optional coupon discount and a choice
 * between WeChat Pay and Alipay. initView reads the plan from intent extras and a cached coupon
 * list from MMKV. refreshCouponUi then writes the payable amount into sjjText, and the
 * EnablePlayInfo snapshot is built from that text. Coupon events, both back paths and the pay
 * button rewrite that snapshot as JSON under "enableplayinfo", and startCountdown reads its
 * countdown_time back so a reopened page resumes the remaining time. The Alipay result returns
 * through handler on the main thread, and a success there calls loadCoupons, which shows the
 * success dialog.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import callback.PaymentCallback
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityWaitpayBinding
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.UserCouponListDataInfo
import com.belnolio.lanxiong.ui.activity.home.RedPackeActivity
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import toast.ToastUtil
import api.DataHolders
import com.belnolio.lanxiong.utlils.BusEvents
import com.belnolio.lanxiong.utlils.DateUtils
import api.JsonUtil
import api.TextUtils2
import api.TokenStore
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import pay.WxPayHelper
import app.user.UserManager
import util.ActivityNavigator
import uiutil.Logger
import uiutil.StatusBarUtils
import java.text.DecimalFormat
import java.util.Locale

/**
 * @name : WaitPayActivity
 * @description : 支付页面
 */
class WaitPayActivity
    : NovelBaseActivity<HomeViewModel<WaitPayActivity>, ActivityWaitpayBinding>(R.layout.activity_waitpay) {
    // Set true once a timer is started and false on finish or cancel; cancelCountdown and
    // startCountdownIfIdle rely on it to avoid double starts and to skip cancelling a null timer.
    var timerRunning = false  //控制计时器启动以及结束
    var again = false
    var elapsed: Long = 0
    // Base amount before any coupon; refreshCouponUi subtracts yjPrice from its integer part only.
    var realPrice = 0.0
    // Coupon discount in whole units; 0 means no coupon is applied and selects the no-coupon
    // branch of refreshCouponUi.
    var yjPrice: Int = 0
    var countDownTimer: CountDownTimer? = null
    var timeText: String? = null
    var carType = 1
    var course = 1
    // 1 selects WeChat Pay and 2 selects Alipay; wxLayout and zfbLayout switch it, and WeChat is
    // the default.
    var payType = 1
    // 1 for the permanent plan and 2 for any other plan; it is passed to RedPackeActivity and to
    // the success dialog.
    var userType = 1
    // Starts at 900,000 ms but is overwritten on every tick with the time left, so persisting it
    // saves the remainder, not the full 15 minutes.
    var countdownMillis: Long = 1000 * 60 * 15// 倒计时总时间（15分钟）
    var viptype: String? = "永久会员"
    var price: String? = "0"
    var originalPrice: String? = "0"
    var vipId: String? = "0"
    var source: String? = ""
    val decimalFormat = DecimalFormat("0.##")
    var couponList: MutableList<UserCouponListDataInfo> = mutableListOf()
    // Stays null until the end of initView, and both back handlers fall through without saving
    // while it is null.
    var enablePlayInfo: EnablePlayInfo? = null
    // Created on the activity's thread, so Alipay results posted from the worker thread are
    // handled where views may be touched.
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    Logger.d("xxxxxxxx msg" + msg.obj)
                    // The cast is unchecked; startAlipayPay always sends the map returned by payV2
                    // with what = 1.
                    val result: Map<String?, String?> = msg.obj as Map<String?, String?>
                    Logger.d("xxxxxxxx msg$result")
                    Logger.d("xxxxxxxx msg$msg")
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    val payResult = PayResult(result)
                    // 同步返回需要验证的信息
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 判断resultStatus 为9000则代表支付成功,具体状态码代表含义可参考接口文档
                        EventBus.getDefault().post(DataHolders.PaySuccessEvent())
                        // On success the page does not restart the countdown; loadCoupons leads to
                        // the success dialog instead.
                        loadCoupons()
                        EventBus.getDefault().post(DataHolders.RefreshUserInfoEvent())
                    } else {
                        // Any other status, such as a cancelled payment, restarts the countdown
                        // that the pay button stopped. The new timer resumes from the time saved
                        // in the snapshot.
                        startCountdownIfIdle()
                    }
                }
            }
        }
    }

    override fun initListener() {}
    override fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun initView() {
        // The back arrow marks the snapshot as paytype 1 with again = true and saves it before
        // leaving, so the next visit can restore the price and remaining time.
        binding.itemTopBack.setOnClickListener(
            object : SingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (enablePlayInfo == null) {
                        return
                    }
                    enablePlayInfo!!.paytype = 1
                    enablePlayInfo!!.viptype = viptype!!
                    enablePlayInfo!!.vipid = vipId.toString()
                    enablePlayInfo!!.price = price!!
                    enablePlayInfo!!.yjprice = yjPrice
                    enablePlayInfo!!.originalPrice = originalPrice!!
                    enablePlayInfo!!.source = source!!
                    // The displayed amount is parsed as a double and truncated, so "29.9" becomes
                    // 29 and "0.01" becomes 0; non-numeric text would throw.
                    enablePlayInfo!!.money = binding.sjjText.text.toString().toDouble().toInt()
                    enablePlayInfo!!.again = true
                    enablePlayInfo!!.realPrice = realPrice
                    Logger.d("money  2       " + enablePlayInfo!!.money + price)
                    ToastUtil.getMmkv()?.putString("enableplayinfo", JsonUtil.toJson(enablePlayInfo!!))

                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()
                    }
                    // Finishing is delayed 200 ms, then the close animation is applied.
                    Handler().postDelayed({
                        finish()
                        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
                    }, 200)
                }
            }
        )
        // Both values default to 1 and are sent with every payment request.
        carType = getMmkv()!!.getInt("carType", 1)
        course = getMmkv()!!.getInt("course", 1)
        viptype = intent.getStringExtra("viptype")
        vipId = intent.getStringExtra("vipid")
        price = intent.getStringExtra("price")
        source = intent.getStringExtra("source")
        originalPrice = intent.getStringExtra("originalPrice")
        yjPrice = intent.getIntExtra("yjprice", 0)
        realPrice = intent.getDoubleExtra("realPrice", 0.0)
        again = intent.getBooleanExtra("again", false)
        Logger.d("会员来源记录   " + source + "     " + yjPrice)

        // contentView is sized to the status bar height so that content starts below the bar.
        val height = getStatusBarHeight(getActivity())
        Log.e("高度", "" + height)
        binding.contentView.layoutParams.height = height
        // Only the exact permanent-plan text selects userType 1; any other value, including null,
        // selects the 30-day texts.
        if ("永久会员" == viptype) {
            binding.vipMessageText.text = "永久VIP会员"
            binding.vipMessageText1.text = "永久使用，考不过包退！"
            userType = 1
        } else {
            binding.vipMessageText.text = "30天VIP会员"
            binding.vipMessageText1.text = "所有功能免费使用30天！"
            userType = 2
        }

        // If the cached coupon JSON cannot be parsed, fromJsonTypeOrNull yields null and the page
        // falls back to an empty list.
        val result = ToastUtil.getMmkv()?.decodeString("userCouponList", "")!!
        val type = object : TypeToken<ArrayList<UserCouponListDataInfo>>() {}.type
        val list: ArrayList<UserCouponListDataInfo>? = JsonUtil.fromJsonTypeOrNull(result, type)
        couponList = list ?: mutableListOf()
        // This must run before the snapshot below, because the snapshot reads its money back from
        // the sjjText that this call writes.
        refreshCouponUi()
        startCountdown()
        // The initial snapshot uses paytype 2, and both back paths switch it to 1.
        enablePlayInfo = EnablePlayInfo()
        enablePlayInfo!!.paytype = 2
        enablePlayInfo!!.viptype = viptype!!
        enablePlayInfo!!.vipid = vipId.toString()
        enablePlayInfo!!.price = price!!
        enablePlayInfo!!.originalPrice = originalPrice!!
        enablePlayInfo!!.source = source!!
        enablePlayInfo!!.money = binding.sjjText.text.toString().toDouble().toInt()
        enablePlayInfo!!.yjprice = yjPrice
        enablePlayInfo!!.realPrice = realPrice
    }

    override fun bindListeners() {
        binding.hbLayout.setOnClickListener(
            object : SingleClickListener() {
                override fun onSingleClick(view: View?) {
                    // vipId is parsed as a Long here, so a null or non-numeric id throws.
                    RedPackeActivity.launch(getActivity(), userType, vipId!!.toLong(), true)
                }
            }
        )
        binding.wxLayout.setOnClickListener {
            payType = 1
            binding.imgWx.visibility = View.VISIBLE
            binding.imgZfb.visibility = View.GONE
        }
        binding.zfbLayout.setOnClickListener {
            payType = 2
            binding.imgWx.visibility = View.GONE
            binding.imgZfb.visibility = View.VISIBLE
        }

        // Saves the remaining time and stops the timer before ordering, so the page cannot close
        // itself while the payment app is open.
        binding.payButton.setOnClickListener(
            object : SingleClickListener() {
                override fun onSingleClick(view: View?) {
                    enablePlayInfo!!.countdown_time = countdownMillis
                    enablePlayInfo!!.again = true
                    ToastUtil.getMmkv()?.putString("enableplayinfo", JsonUtil.toJson(enablePlayInfo!!))
                    cancelCountdown()
                    if (payType == 2) {
                        // The server-created order string from the callback is handed to the
                        // Alipay SDK.
                        viewModel.requestPayment(carType, course, vipId!!.toLong()){
                            startAlipayPay(it)
                        }
                    } else {
                        val iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID")
                        // Without the WeChat client the click ends here, and no order is
                        // requested.
                        if (!iwxapi.isWXAppInstalled) {
                            ToastUtil.showToast("请安装微信客户端")
                            return
                        }
                        viewModel.requestWxPay(carType, course, vipId!!.toLong()){
                            WxPayHelper.create(this@WaitPayActivity).pay(it)
                        }
                    }
                }
            }
        )
    }

    // payV2 blocks until the user finishes or cancels, so it runs on a new thread and posts its
    // result map to handler as what = 1.
    fun startAlipayPay(orderInfo: String) {
        val payRunnable = Runnable {
            val alipay = PayTask(this@WaitPayActivity)
            val result: MutableMap<String, String> =alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            handler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    // 开始倒计时
    fun startCountdown() {
        // A saved positive countdown_time replaces countdownMillis; a zero or negative value keeps
        // the current remainder.
        val enablePlayInfo = ToastUtil.getMmkv().getString("enableplayinfo", "")
        if (enablePlayInfo != null) {
            val enablePlayInfo1 = JsonUtil.fromJson(enablePlayInfo, EnablePlayInfo::class.java)
            if (enablePlayInfo1.countdown_time > 0) {
                countdownMillis = enablePlayInfo1.countdown_time
            }
        }
        // The 1 ms interval makes onTick fire as often as the framework allows. It shows minutes,
        // seconds and tenths: for 754,321 ms that is 12, 34 and 3, shown as "12:34:3".
        countDownTimer = object : CountDownTimer(countdownMillis, 1) {
            override fun onTick(millisUntilFinished: Long) {
                countdownMillis = millisUntilFinished
                val minutes = millisUntilFinished / (1000 * 60)
                val seconds = (millisUntilFinished % (1000 * 60)) / 1000
                val milliseconds = (millisUntilFinished % 1000) / 100  // 十分之一秒位
                timeText = TextUtils2.formatUtcMillis(countdownMillis - millisUntilFinished, "mm分ss秒")
                binding.timeText.text =
                    String.format(Locale.getDefault(), "%02d:%02d:%01d", minutes, seconds, milliseconds)
            }

            // When time runs out, the page closes without saving the snapshot.
            override fun onFinish() {
                timerRunning = false
                binding.timeText.text = "00:00"
                finish()
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
            }
        }.start()
        // The flag is set only after start(), so cancelCountdown sees a non-null timer whenever
        // the flag is true.
        timerRunning = true
    }

    // 计时器未运行时重新开始倒计时
    private fun startCountdownIfIdle() {
        if (!timerRunning) {
            startCountdown()
        }
    }

    // 取消倒计时
    private fun cancelCountdown() {
        // Cancelling clears the flag, so a later startCountdownIfIdle builds a new timer rather
        // than reusing this one.
        if (timerRunning) {
            countDownTimer!!.cancel()
            timerRunning = false
        }
    }

    /**
     * 订阅优惠券变更事件，更新价格和红包标签。
     *
     * @param p 包含优惠券金额的事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPriceEvent(p: BusEvents.CouponAppliedEvent) {
        // refreshCouponUi runs first so that sjjText holds the discounted amount before it is
        // copied into the snapshot's price and money and saved.
        yjPrice = p.money
        refreshCouponUi()
        //应付金额
        val money = binding.sjjText.text.toString()
        enablePlayInfo!!.yjprice = p.money
        enablePlayInfo!!.price = money
        enablePlayInfo!!.money = money.toDouble().toInt()
        ToastUtil.getMmkv()?.putString("enableplayinfo", JsonUtil.toJson(enablePlayInfo!!))
    }

    /**
     * 收到结束事件时关闭当前页面。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(p: DataHolders.FinishPageEvent) {
        // Another part of the app can close this page by posting FinishPageEvent.
        ActivityNavigator.finishActivity(getActivity())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isImmersive, true)
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops events from reaching a destroyed activity and its binding.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key follows the same save, cancel and delayed-finish path as the back arrow. It
        // returns true so that the default back handling does not also finish the page.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (enablePlayInfo == null) {
                return super.onKeyDown(keyCode, event)
            }
            enablePlayInfo!!.paytype = 1
            enablePlayInfo!!.viptype = viptype!!
            enablePlayInfo!!.vipid = vipId.toString()
            enablePlayInfo!!.price = price!!
            enablePlayInfo!!.yjprice = yjPrice
            enablePlayInfo!!.originalPrice = originalPrice!!
            enablePlayInfo!!.source = source!!
            enablePlayInfo!!.money = binding.sjjText.text.toString().toDouble().toInt()
            enablePlayInfo!!.again = true
            enablePlayInfo!!.realPrice = realPrice
            Logger.d("money  2           " + enablePlayInfo!!.money + price)
            ToastUtil.getMmkv()?.putString("enableplayinfo", JsonUtil.toJson(enablePlayInfo!!))

            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            Handler().postDelayed({
                finish()
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
            }, 200)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 收到刷新事件时重新拉取用户信息。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfoEvent(p: DataHolders.RefreshUserInfoEvent) {
        // Runs the same flow as a successful payment, so the success dialog shows whenever this
        // event arrives.
        loadCoupons()
    }

    // After queryDefaultText returns, its value is stored through TokenStore, the source is
    // reported with a "_try" suffix and the success dialog is shown. A null source throws on the
    // !! here.
    fun loadCoupons() {
        viewModel.queryDefaultText {
            TokenStore.save(it)
            Logger.d("解析userInfo  " + if (UserManager.getUserInfo().token.isNullOrEmpty()) "no token" else "token ok")
            viewModel.reportVipSource(source!! + "_try") {}
            PaymentSuccessfulDialog.show(getActivity(), userType, UserManager.getUserInfo().k1k4VipExpiredTime, object :
                PaymentCallback {
                override fun onConfirm() {
                }

                // Closing the dialog finishes this page and tells other subscribers through
                // PayDialogClosedEvent.
                override fun onCancel() {
                    ActivityNavigator.finishActivity(getActivity())
                    EventBus.getDefault().post(DataHolders.PayDialogClosedEvent())
                }
            })
        }
    }

    fun refreshCouponUi() {
        // The coupon row is shown whenever any coupon is cached, even if none of them fits this
        // plan.
        if (CollectionUtils.isEmpty(couponList)) {
            binding.hbLayout.visibility = View.GONE
        } else{
            binding.hbLayout.visibility = View.VISIBLE
        }

        // A coupon is usable only if it allows this vipId, has not expired and has no useTime.
        val coupons: List<UserCouponListDataInfo> = couponList.filter {
            val exp = it.expireTime
            (it.allowGoods.contains(vipId!!.toLong()) && !DateUtils.isPast(exp) && it.useTime == null)
        }
        // With no coupon applied, the full realPrice is shown, along with the largest usable
        // coupon as a hint if one exists.
        if (yjPrice == 0) {
            if (CollectionUtils.isEmpty(coupons)) {
                binding.unselectedHbButton.visibility = View.GONE
                binding.selectedHbText.visibility = View.GONE
                binding.noHbText.visibility = View.VISIBLE
                binding.imgBack.visibility = View.VISIBLE
            } else {
                // Sorting by couponMoney in descending order puts the largest coupon first, so
                // index 0 is the best one.
                val sortedByDescending = coupons.sortedByDescending { it.couponMoney }
                binding.unselectedHbButton.visibility = View.VISIBLE
                binding.selectedHbText.visibility = View.GONE
                binding.noHbText.visibility = View.GONE
                binding.imgBack.visibility = View.GONE
                binding.unselectedHbButton.text = "未选红包，最高${sortedByDescending[0].couponMoney}元可用"
            }
            // A Double renders with a decimal point, so 39.0 appears as "39.0".
            binding.sjjText.text = "${realPrice}"
            binding.payButton.text = "立即支付￥$realPrice"
        } else {
            binding.selectedHbText.text = "- ￥$yjPrice"
            // Only the integer part of realPrice is used. With 39.9 and a coupon of 10, the price
            // is 29; with 5.0 and a coupon of 10, the result is -5 and the price is clamped to
            // 0.01.
            if (realPrice.toInt() - yjPrice <= 0) {
                // 更新支付价格为最低金额
                binding.sjjText.text = "0.01"
                binding.payButton.text = "立即支付￥0.01"
                // price is updated together with the display so that the back paths save the
                // discounted amount.
                price = "0.01"
            } else {
                // 计算并更新支付价格
                val money = (realPrice.toInt() - yjPrice)
                binding.sjjText.text = "$money"
                binding.payButton.text = "立即支付￥$money"
                price = "$money"
            }
            binding.unselectedHbButton.visibility = View.GONE
            binding.selectedHbText.visibility = View.VISIBLE
            binding.noHbText.visibility = View.GONE
            binding.imgBack.visibility = View.VISIBLE
        }
    }



    companion object {
        fun launch(
            context: Context, viptype: String,
            price: String, originalPrice: String,
            vipId: String, source: String,
            yjprice: Int, again: Boolean,
            realPrice: Double,
        ) {
            // FLAG_ACTIVITY_NEW_TASK lets callers start the page from a non-activity context. The
            // extra keys here must match the ones initView reads.
            val intent = Intent(context, WaitPayActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("viptype", viptype)
            intent.putExtra("price", price)
            intent.putExtra("originalPrice", originalPrice)
            intent.putExtra("vipid", vipId)
            intent.putExtra("source", source)
            intent.putExtra("yjprice", yjprice)
            intent.putExtra("again", again)
            intent.putExtra("realPrice", realPrice)
            context.startActivity(intent)
        }
    }
}
