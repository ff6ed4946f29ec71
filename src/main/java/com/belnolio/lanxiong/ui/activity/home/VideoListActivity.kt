/*
 * Shows a two-column grid of videos for a car type and course read from stored preferences, and
 * locks items from the fifth on behind a VIP check. Tapping a locked item without VIP opens a
 * purchase dialog, and PayChoiceListener starts an Alipay or WeChat payment from it. The Alipay
 * result comes back from a worker thread to payHandler on the main thread, which can reload user
 * info and show a success dialog. EventBus login and refresh events are received between onCreate
 * and onDestroy.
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
import androidx.recyclerview.widget.GridLayoutManager
import callback.PaymentCallback
import com.alipay.sdk.app.PayTask
import com.android.baselib.network.protocol.BaseListInfo
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityVideoListBinding
import com.belnolio.lanxiong.dialog.OpenVipDialog
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.VideoListInfo
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import toast.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import api.DataHolders
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import vip.VipPayListener
import pay.PayResult
import pay.WxPayHelper
import app.user.UserManager
import uiutil.Logger
import uiutil.StatusBarUtils

class VideoListActivity : NovelBaseActivity<HomeViewModel<VideoListActivity>, ActivityVideoListBinding>(
    R.layout.activity_video_list
) {
    /**
     * Read from mmkv in initView and sent, with course, to queryVideoListByCourse in loadData.
     */
    var carType = 1
    var course = 1

    var adapter = Adapter<VideoListInfo>(1, R.layout.item_video)

    /**
     * Set by PayChoiceListener.onPay before each payment and later passed to
     * PaymentSuccessfulDialog, so the dialog shows the channel of the latest attempt.
     */
    var payChannel = 1

    /**
     * Items are only appended here, never cleared, and the whole list goes to the adapter after
     * each load.
     */
    var videoList = ArrayList<VideoListInfo>()

    /**
     * Built together with the activity on the main thread, so the no-argument Handler uses the
     * main looper and UI work in the result handling is allowed.
     */
    private val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    Logger.log("xxxxxxxx msg" + msg.obj)
                    val value = msg.obj
                    Logger.log("xxxxxxxx msg$value")
                    Logger.log("xxxxxxxx msg$msg")
                    @Suppress("UNCHECKED_CAST")
                    val map = msg.obj as Map<String?, String?>
                    val payResult = PayResult(map)
                    val resultInfo = payResult.getResult()
                    val resultStatus = payResult.getResultStatus()
                    // Status "9000" delivers the pending order and reloads user info. Any other
                    // status reloads the play info cached as JSON under "enableplayinfo" and hands
                    // it to PayHelper.deliverPay.
                    if(TextUtils.equals(resultStatus, "9000")){
                        PayHelper.deliverPayOrder(null)
                        fetchUserInfo()
                    } else {
                        val enablePlayInfo = ToastUtil.getStorage().getString("enableplayinfo", "")
                        enablePlayInfo?.let {
                            val parseObject = JsonUtil.instance.fromJson(it, EnablePlayInfo::class.java)
                            PayHelper.deliverPay(applicationContext, parseObject)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isImmersive, true)
        // EventBus throws when an already registered subscriber registers again, so the call is
        // guarded. The matching unregister is in onDestroy.
        if(!EventBus.getDefault().isRegistered(this@VideoListActivity)){
            EventBus.getDefault().register(this@VideoListActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this@VideoListActivity)){
            EventBus.getDefault().unregister(this@VideoListActivity)
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, VideoListActivity::class.java)
            context.startActivity(intent)
        }

        private fun parseUserInfo(userInfo: String) {
            // 保存用户登录信息
            TokenStore.save(userInfo)

            Logger.log("解析userInfo  " + UserManager.getUserInfo().token)
        }

        private fun parseOneKeyLoginInfo(userInfo: String) {
            // 保存用户登录信息
            TokenStore.save(userInfo)

            Logger.log("解析userInfo  一键登录" + UserManager.getUserInfo().token)
        }

        /**
         * Runs on the thread from startAlipayPay because payV2 blocks while the payment is in
         * progress. The result goes out as message 1 for payHandler.
         */
        private fun runAlipayPay(activity: VideoListActivity, orderInfo: String) {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            activity.payHandler.sendMessage(msg)
        }

        private fun onKnackResult(it: Boolean) {

        }

        /**
         * Flags every item at index 4 or above as VIP. For 6 items, indices 4 and 5 are flagged
         * and 0 to 3 stay free, which matches the position > 3 check in the click listener. With
         * no items the loop is skipped, but the adapter still gets the current list.
         */
        private fun onVideoListLoaded(activity: VideoListActivity, it: BaseListInfo<VideoListInfo>) {
            val count: Int = it.items.size
            if (count > 0) {
                var i = 0
                while (true) {
                    val temp = i + 1
                    val item: VideoListInfo = it.items[i] as VideoListInfo
                    if (i > 3) {
                        item.isVip = true
                    }
                    activity.videoList.add(item)

                    // Breaking once temp reaches count visits indices 0 to count - 1 once each.
                    if (temp >= count) {
                        break
                    }
                    i = temp
                }
            }
            activity.adapter.setData(activity.videoList)
        }

        /**
         * Saves the returned user info, reports the VIP source "knack_video" and shows the success
         * dialog. The dialog gets payChannel and the VIP expiry that UserManager now holds.
         */
        private fun onUserInfoLoaded(activity: VideoListActivity, it: String) {
            TokenStore.save(it)
            Logger.log("解析userInfo  " + UserManager.getUserInfo().token)
            activity.viewModel.reportVipSource("knack_video") { onKnackResult(it) }
            PaymentSuccessfulDialog.show(
                activity.activity,
                activity.payChannel,
                UserManager.getUserInfo().k1k4VipExpiredTime,
                object : PaymentCallback {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                    }
                },
            )
        }
    }

    override fun initView() {
        val screenHeight = getScreenHeight(activity)
        Log.e("高度","$screenHeight") //屏幕高度

        binding.contentView.layoutParams.height = screenHeight

        // The !! throws if mmkv is null; a stored value replaces the default 1.
        carType = mmkv?.getInt("carType", 1)!!
        course = mmkv?.getInt("course", 1)!!

        // 推荐视频列表
        val layoutManager = GridLayoutManager(activity, 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxBindEvent(bindwx: DataHolders.CodeHolderA) {
        viewModel.loginByWechat(bindwx.code) {
            parseUserInfo(
                it
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneKeyLoginEvent(loginbyonekey: DataHolders.TokenHolder) {
        viewModel.loginByOneKey(loginbyonekey.token) {
            parseOneKeyLoginInfo(
                it
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSimpleEvent(p: DataHolders.PositionHolder) {
    }

    /**
     * Called by payHandler after a payment and by onRefreshEvent. Each call ends in
     * onUserInfoLoaded, which shows the payment success dialog.
     */
    fun fetchUserInfo() {
        viewModel.queryDefaultText {
            onUserInfoLoaded(this, it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(p: DataHolders.RefreshHolder) {
       fetchUserInfo()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The stored carType and course are used only if initView has already run; otherwise both
        // are still 1.
        viewModel.queryVideoListByCourse(carType, course) { _, info ->
            onVideoListLoaded(this, info)
        }
    }

    override fun initListener() {

    }

    override fun setupListeners() {

        adapter.setItemClickListener(object : Adapter.ItemClickListener<VideoListInfo> {
            override fun onItemClick(view: View, data: VideoListInfo, position: Int) {
                // Positions 0 to 3 open directly. From position 4 on, the user needs the forever
                // or the k1k4 VIP flag; without either, the purchase dialog opens.
                if(position > 3){
                    if(!UserManager.getUserInfo().foreverVipFlag && !UserManager.getUserInfo().k1k4VipFlag){
                        OpenVipDialog.show(activity, "knack_video", PayChoiceListener(this@VideoListActivity))
                    } else {
                        ItemVideoListActivity.start(

                            activity,
                            position,
                            adapter.items
                        )
                    }
                } else {
                    ItemVideoListActivity.start(
                        activity,
                        position,
                        adapter.items
                    )
                }
            }
        })
    }

    /**
     * Links the VIP dialog to payment. Type 2 requests an Alipay order and every other type a
     * WeChat order.
     */
    class PayChoiceListener(
        private val activity: VideoListActivity
    ) : VipPayListener {
        override fun onPay(type: Int, channel: Int, vipId: Int, couponId: Int, activityConfigId: Long) {
            activity.payChannel = channel
            when (type) {
                2 -> {
                    // 支付宝
                    activity.viewModel.requestPayment(vipId, couponId, activityConfigId) {
                        activity.startAlipayPay(it)
                    }
                }
                else -> {
                    // 微信
                    if (WXAPIFactory.createWXAPI(
                            activity.activity,
                            "YOUR_WECHAT_APP_ID"
                        ).isWXAppInstalled()
                    ) {
                        activity.viewModel.requestWxPay(
                            vipId,
                            couponId,
                            activityConfigId
                        ) { startWxPay(it) }
                    } else {
                        ToastUtil.show("请安装微信客户端")
                    }
                }
            }
        }

        /**
         * Unlike the Alipay path, no result comes back through payHandler here.
         */
        private fun startWxPay(wxInfo: WxInfo) {
            val helper = WxPayHelper.WxPayFactory.getInstance(activity.activity)
            helper.pay(wxInfo)
        }

    }

    fun startAlipayPay(orderInfo: String) {
        // Each call starts a new plain thread, since payV2 must stay off the main thread.
        Thread {
            runAlipayPay(this, orderInfo)
        }.start()
    }
}
