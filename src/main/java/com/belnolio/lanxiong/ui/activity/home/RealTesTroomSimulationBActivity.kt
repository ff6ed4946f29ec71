/*
 * Shows a simulated exam-room entry page that gives members the exam instructions and non-members
 * a guide video plus a purchase dialog. initData reads course type and mock settings from MMKV and
 * picks a layout from the current user's two VIP flags. It creates the video player only for
 * non-members. Buying runs through showPayDialog, which goes to the Alipay path (startPayment,
 * payHandler) or a WeChat helper. Both a login event and the payHandler branch taken on status
 * "9000" call fetchUserInfo, which reloads the user, shows a purchase dialog, switches to the
 * member layout and destroys the player.
 */
package com.belnolio.lanxiong.ui.activity.home

import api.DataHolders
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import app.player.BasePlayer
import vip.VipPayListener
import listener.SingleClickListener
import com.alipay.sdk.app.PayTask
import com.android.iplayer.widget.VideoPlayer
import com.blankj.utilcode.util.BarUtils
import com.google.gson.Gson
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityRealtestroomsimulationuBBinding
import com.belnolio.lanxiong.dialog.MockSettingDialong
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.MockSettingInfo
import com.belnolio.lanxiong.utlils.AssetUtils
import com.belnolio.lanxiong.utlils.CouponUtils
import api.JsonUtil
import com.belnolio.lanxiong.utlils.PriceFormatter
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.player.system.SystemPlayerFactory
import com.android.iplayer.model.PlayerState
import com.android.iplayer.listener.PlayerActionListener
import pay.PayResult
import pay.WxPayHelper
import com.android.iplayer.controller.PlayerConfig
import listener.DialogListener
import uiutil.Logger
import uiutil.StatusBarUtils
import dialogs.ExamDialogs
import dialogs.PurchaseDialogs
import analytics.AnalyticsEvent
import app.user.UserManager
import toast.ToastUtil

class RealTesTroomSimulationBActivity : NovelBaseActivity<HomeViewModel<RealTesTroomSimulationBActivity>, ActivityRealtestroomsimulationuBBinding>(R.layout.activity_realtestroomsimulationu_b) {
    /**
     * Loaded in initData from the MMKV key "MockSettingInfo", or a default instance when the
     * stored string is empty; the settings click passes it with !!, so initData must have run
     * first.
     */
    var mockSettingInfo: MockSettingInfo? =null
    private var videoPlayer: VideoPlayer? = null
    /**
     * Set only by the completion callback; onResume stops resuming the player once it is true, and
     * replay does not reset it.
     */
    private var videoCompleted = false
    /**
     * Read from the MMKV key "course" with default 1; 1, 4 and 5 each pick a title, and any other
     * value falls back to the same title as 1.
     */
    var courseType = 1
    /**
     * Stays empty until initData fills it for non-members; configVideoPlayer passes it to
     * setDataSource, so it must be set before initVideoPlayer runs.
     */
    private  var guideVideoUrl = ""
    private val realExamRoomVideoUrlConfigKey = "real_exam_room_video_url"
    private var trueExamType = "true_exam"

    /**
     * Recorded in onPay before either payment path starts, then passed to PurchaseDialogs in
     * fetchUserInfo; holds 1 until a pay choice is made.
     */
    private var selectedPayType = 1

    // Runs the Alipay SDK call off the main thread and hands the result to payHandler
    fun startPayment(orderInfo: String) {
        val payRunnable = Runnable {
            val alipay = PayTask(this)
            // The returned map is wrapped in a Message with what = 1, the only code payHandler
            // acts on.
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            payHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    // Receives the Alipay result on the main thread
    private val payHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val rawResult = msg.obj as Map<String?, String?>
                val payResult = PayResult(rawResult)
                val resultInfo: String = payResult.result
                val resultStatus: String = payResult.resultStatus
                // On "9000" the coupon is cleared and the user is reloaded, which switches the
                // page to the member layout. Any other status reads the "enableplayinfo" JSON from
                // the kv store and passes the decoded EnablePlayInfo to CouponUtils.startActivity.
                if (TextUtils.equals(resultStatus, "9000")) {

                    CouponUtils.clearCoupon(null)
                    fetchUserInfo()
                } else {
                    val json = ToastUtil.getKvStore().getString("enableplayinfo","")
                    if (json != null) {
                        val enablePlayInfo =  JsonUtil.fromJson(json,EnablePlayInfo::class.java)
                        CouponUtils.startActivity(applicationContext, enablePlayInfo)
                    }
                }
            }
        }
    }

    fun initVideoPlayer() {
        // The player is added to playerContainer before its controller is set up.
        // configVideoPlayer then attaches the listener and starts loading guideVideoUrl.
        videoPlayer = ActivityVideoPlayer(this)
        mBinding.realTestingBinding.playerContainer.addView(videoPlayer)
        val controller = videoPlayer?.createController()
        val config = PlayerConfig(this@RealTesTroomSimulationBActivity)
        config.setAutoPlay(true)
        controller?.setPlayerConfig(config)
        controller?.setGestureEnabled(false)
        controller?.setDoubleTapTogglePlayEnabled(true)
        controller?.setLockScreen(false)
        videoPlayer?.setMobileNetwork(true)
        configVideoPlayer()
    }

    private fun configVideoPlayer() {
        // The only state handled is STATE_COMPLETION, which shows the replay layout, sets
        // videoCompleted and sends the completion analytics event. createPlayer supplies a player
        // from SystemPlayerFactory.
        videoPlayer?.setOnPlayerActionListener(object : PlayerActionListener {
            override fun onPlayerState(state: PlayerState, message: String) {
                if (videoPlayer != null) {
                    if (PlayerState.STATE_COMPLETION == state) {
                        mBinding.realTestingBinding.replayLayout.visibility = View.VISIBLE
                        videoCompleted = true
                        mViewModel.trackEvent(AnalyticsEvent.REAL_EAXM_ROOM_B_VIDEO_COMPLETE) { }
                    }
                }
            }

            override fun createPlayer(): BasePlayer {
                return SystemPlayerFactory.create().createPlayer(this@RealTesTroomSimulationBActivity)
            }
        })
        // Zoom mode, initPlayer, setDataSource and prepareAsync run in that order, all after the
        // listener is attached, so the listener is already in place when playback starts.
        videoPlayer?.setZoomModel(0)
        videoPlayer?.initPlayer()
        videoPlayer?.setDataSource(guideVideoUrl)
        videoPlayer?.prepareAsync()
    }
    /**
     * The dialog's onPay drives payment: channel 2 requests an Alipay order and hands it to
     * startPayment. Any other channel uses WeChat, showing a toast when the app is not installed
     * and otherwise requesting WeChat pay data for WxPayHelper.
     */
    private fun showPayDialog() {
        ExamDialogs.show(
            activity,
            trueExamType,
            "真实考试模拟",
            "还原电脑正式考试界面",
            object : VipPayListener {
                override fun onPay(channel: Int,paytype:Int,chargeMode:Int,productId:Int,couponId:Long) {
                    selectedPayType = paytype
                    if (channel == 2) {
                        mViewModel.requestPayment( chargeMode,productId, couponId) { orderInfo ->
                            startPayment(orderInfo)
                        }
                    } else {
                        val wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                        if (!wxApi.isWXAppInstalled) {
                            ToastUtil.showToast("请安装微信客户端")
                        } else {
                            mViewModel.requestWxPay(chargeMode,productId, couponId) { wxInfo ->
                                WxPayHelper.create(activity).pay(wxInfo)
                            }
                        }
                    }
                }
            }
        )
    }

    override fun initData() {
        courseType = getMmkv()?.getInt("course",1)!!
        val mockSettingInfoString = getMmkv()!!.getString("MockSettingInfo","")
        mockSettingInfo = if (mockSettingInfoString == "") {
            MockSettingInfo()
        } else {
            Gson().fromJson(
                mockSettingInfoString,
                MockSettingInfo::class.java
            )
        }
        // A user with tempFlag set gets a fixed placeholder name instead of the nickname.
        val user = UserManager.currentUser()
        if (user.tempFlag) {
            mBinding.realTestingBinding.nameText.text = "未登录"
        } else {
            mBinding.realTestingBinding.nameText.text = user.nickname
        }
        when (courseType) {
            1 -> mBinding.realTestingBinding.titleText.text = "驾驶人科目一考试系统"

            4 -> mBinding.realTestingBinding.titleText.text = "驾驶人科目四考试系统"

            5 -> mBinding.realTestingBinding.titleText.text = "驾驶人满分教育考试系统"

            else -> mBinding.realTestingBinding.titleText.text = "驾驶人科目一考试系统"
        }
        // Users with neither k1k4VipFlag nor foreverVipFlag get the guide layout and a player.
        // Members get the instructions layout and no player, so videoPlayer stays null and the ?.
        // calls in the lifecycle methods do nothing.
        if (!UserManager.currentUser().k1k4VipFlag && !UserManager.currentUser().foreverVipFlag) {
            mBinding.realTestingBinding.videoGuideLayout.visibility = View.VISIBLE
            mBinding.realTestingBinding.confirmedLayout.visibility = View.GONE
            mBinding.realTestingBinding.mainTitleText.text = "考试系统介绍"
            guideVideoUrl = PriceFormatter.getGuideVideoUrl(realExamRoomVideoUrlConfigKey)
            initVideoPlayer()
        } else {
            mBinding.realTestingBinding.videoGuideLayout.visibility = View.GONE
            mBinding.realTestingBinding.confirmedLayout.visibility = View.VISIBLE
            mBinding.realTestingBinding.mainTitleText.text = "考试须知"
        }
    }

    override fun bindClickListeners() {
        mBinding.realTestingBinding.backText.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(v: View?) {
                finish()
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right)
            }
        })
        // Shares its logic with startExamText: members open ItemRealTesTroomSimulationActivity and
        // others get the pay dialog, with the analytics event sent in both cases.
        mBinding.realTestingBinding.confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(v: View?) {
                val user = UserManager.currentUser()
                if (user.k1k4VipFlag || user.foreverVipFlag) {
                    ItemRealTesTroomSimulationActivity.start(activity)
                } else {
                    showPayDialog()
                }
                mViewModel.trackEvent(AnalyticsEvent.REAL_EAXM_ROOM_B_CONFIRM) { }
            }
        })

        mBinding.realTestingBinding.stringText.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(v: View?) {
                // The dialog edits the loaded settings; its callback stores the returned info as
                // JSON under the same key that initData reads.
                MockSettingDialong.show(
                    activity,
                    mockSettingInfo!!
                ) { info ->
                    getMmkv()?.putString("MockSettingInfo", JsonUtil.toJson(info!!))
                }
            }
        })

        mBinding.realTestingBinding.replayLayout.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(v: View?) {
                // Hides the replay overlay before replaying; videoCompleted stays true, so
                // onResume still will not resume the player after a pause.
                mBinding.realTestingBinding.replayLayout.visibility = View.GONE
                videoPlayer?.replay()
                mViewModel.trackEvent(AnalyticsEvent.REAL_EAXM_ROOM_B_VIDEO_REPLAY) { }
            }
        })

        mBinding.realTestingBinding.startExamText.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(v: View?) {
                val user = UserManager.currentUser()
                if (user.k1k4VipFlag || user.foreverVipFlag) {
                    ItemRealTesTroomSimulationActivity.start(activity)
                } else {
                    showPayDialog()
                }
                mViewModel.trackEvent(AnalyticsEvent.REAL_EAXM_ROOM_B_START_EXAM) { }
            }
        })
    }


    /**
     * Declared as an inner class so restoreWindow can reach the activity's window.
     */
    inner class ActivityVideoPlayer(context: Context) :
        VideoPlayer(context) {
        override fun restoreWindow() {
            super.restoreWindow()
            // Repeats the call from onCreate with the activity window after the player's own restoreWindow()
            // runs, so the window setting the page chose is restored.
            BarUtils.setStatusBarLightMode(this@RealTesTroomSimulationBActivity.window, false)
        }
    }

    override fun onInitExtra(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes false for the activity window before the status bar style is set;
        // ActivityVideoPlayer.restoreWindow() applies the same call again later.
        BarUtils.setStatusBarLightMode(window, false)
        StatusBarUtils.setStatusBarCharacter(this, false, true)
        // The isRegistered check stops a second register call for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onReleaseExtra() {
    }

    /**
     * Releases the player, unregisters from EventBus (guarded the same way as registration) and
     * sends the leave analytics event.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayer?.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mViewModel.trackEvent(AnalyticsEvent.REAL_EAXM_ROOM_B_LEAVE) { }
    }

    /**
     * Back is handled like backText, finishing with the same slide animation, and returning true
     * consumes the key; other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only while the guide video has not finished, so a completed video is not started
        // again on return.
        if (videoPlayer != null && !videoCompleted) {
            videoPlayer!!.onResume()
        }
    }
    /**
     * Delivered on the main thread, so fetchUserInfo and its view updates run there after a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: DataHolders.LoginHolder) {
        fetchUserInfo()
    }

    // Reloads the user after login or payment and switches the page to the member layout
    fun fetchUserInfo() {
        // Inside the callback the code logs the result and reports the VIP source as trueExamType.
        // It then shows the purchase dialog with selectedPayType and the k1k4 expiry time, and
        // swaps in the instructions layout. The same steps run for both login and payment
        // triggers.
        mViewModel.queryDefaultText { userInfo ->
            AssetUtils.logMessage(userInfo)
            Logger.log("解析userInfo")
            mViewModel.reportVipSource(trueExamType) { }
            PurchaseDialogs.showPurchaseDialog(
                activity,
                selectedPayType,
                UserManager.currentUser().k1k4VipExpiredTime,

                object : DialogListener {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                    }
                })

            mBinding.realTestingBinding.videoGuideLayout.visibility = View.GONE
            mBinding.realTestingBinding.confirmedLayout.visibility = View.VISIBLE
            mBinding.realTestingBinding.mainTitleText.text = "考试须知"
            if (videoPlayer !== null) {
                // Destroys the guide player because the guide layout is now hidden; the field
                // keeps its reference, so the lifecycle methods still call into it.
                videoPlayer?.onDestroy()
            }
        }
    }

    companion object {
        /**
         * Launches with no extras; every setting the page needs comes from MMKV and UserManager in
         * initData.
         */
        fun start4(context: Context) {
            val intent = Intent(context, RealTesTroomSimulationBActivity::class.java)
            context.startActivity(intent)
        }

    }

}
