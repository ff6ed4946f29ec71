/*
 * Shows a vertical, page-by-page list of videos that arrives as JSON in the launching intent, and
 * plays the selected page inline. Each page selection either starts playback or, for a VIP-only
 * item and a user with neither VIP flag, opens the VIP purchase dialog. Only one VideoPlayer
 * exists at a time: it is built inside the selected page's container and reset when that page is
 * released. A purchase runs through Alipay on a worker thread whose result comes back through
 * payHandler, or through WeChat Pay. Alipay success and VipRefreshEvent both end in
 * refreshUserVip, whose dialog can restart playback, and EventBus delivery is active from onCreate
 * to onDestroy.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.Logger
import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.system.SystemPlayerFactory
import com.google.gson.reflect.TypeToken
import pay.PayResult
import pay.WxPayHelper
import app.user.UserManager
import toast.ToastUtil
import com.alipay.sdk.app.PayTask
import com.android.iplayer.widget.VideoPlayer
import com.google.gson.Gson
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.ItemPagerAdapter
import com.belnolio.lanxiong.base.MyApplication
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityItemVideolistBinding
import com.belnolio.lanxiong.dialog.OpenVipDialog
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.VideoListInfo
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import com.belnolio.lanxiong.widget.ViewPagerLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.android.iplayer.listener.PlayerActionListener
import com.android.iplayer.model.PlayerState
import app.player.BasePlayer
import controller.ControllerBinder
import vip.VipPayListener
import callback.PaymentCallback
import playermanager.PlayerManager
import api.DataHolders
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import listener.OnViewPagerListener

/**
 * 视频列表
 */
class ItemVideoListActivity : NovelBaseActivity<HomeViewModel<ItemVideoListActivity?>, ActivityItemVideolistBinding>(R.layout.activity_item_videolist) {
    var adapter: ItemPagerAdapter? = null
    var savedPosition = 0
    /**
     * Index of the most recently selected page, set in onPageSelected; payment-dialog cancel and
     * PlayVideoEvent restart playback here.
     */
    var currentPosition = 0
    var layoutManager: ViewPagerLayoutManager? = null
    /**
     * Null until the first playback; startPlayback destroys any previous instance before assigning
     * a new one, so at most one player is attached.
     */
    var videoPlayer: VideoPlayer? = null
    /**
     * Read from the "index" extra (default 0); initView scrolls to this page first and onResume
     * looks its view up again.
     */
    var startIndex = 0
    var videoList: MutableList<VideoListInfo> = mutableListOf()
    /**
     * Holds the position reported by the VIP dialog's onPay and is later handed to
     * PaymentSuccessfulDialog.
     */
    var pageNum = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBar(this, !isImmersive, true)
        // The guard matters because greenrobot EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the current player's resources before the EventBus subscription is dropped.
        videoPlayer?.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.onPause()

    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.let {
            videoPlayer!!.onResume()
            findViewAtPosition(startIndex)
        }
    }

    override fun setupListeners() {

    }


    override fun initView() {
        // Written by start() as JSON; the !! makes a launch without this extra fail here with a
        // NullPointerException.
        val videoListStrJson = intent.getStringExtra("videoList")
        startIndex = intent.getIntExtra("index",0)
        videoList= parseVideoList(videoListStrJson!!)
        val height = getStatusBarHeight(activity)
        Log.e("高度", "$height")
        // The contentView spacer takes the status bar's height so the content starts below it.
        binding.contentView.layoutParams.height = height
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setHasFixedSize(true)
        layoutManager = ViewPagerLayoutManager(activity, RecyclerView.VERTICAL)
        layoutManager!!.setOnPageListener(object : OnViewPagerListener {
            // The VIP flags take precedence over the item's isVip flag; for example, a user
            // without either flag who lands on an item with isVip true gets the dialog and no
            // playback, while an item with isVip false plays for every user.
            override fun onPageSelected(view: View?, position: Int, isNext: Boolean) {
                //选中
                currentPosition=position
                Logger.log("视频   下标   " + position)
                val userInfo = UserManager.getUserInfo()
                if (userInfo.foreverVipFlag || userInfo.k1k4VipFlag) {
                    startPlayback(position)
                } else if (videoList!![position].isVip) {
                    OpenVipDialog.show(activity,"knack_video", ShareChannelListener(this@ItemVideoListActivity))
                } else {
                    startPlayback(position)
                }
            }
            override fun onPageRelease(view: View?, isNext: Boolean, position: Int) {
                // The position argument is not used; the shared player is reset whichever page
                // leaves.
                resetPlayer(position)
            }
        })
        binding.recyclerView.layoutManager = layoutManager
        adapter = ItemPagerAdapter(videoList)
        binding.recyclerView.adapter = adapter
        adapter!!.notifyDataSetChanged()
        // A zero offset places the tapped item at the top, so the pager opens on it rather than on
        // item 0.
        layoutManager!!.scrollToPositionWithOffset(startIndex,0)
    }


    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so results
     * posted from the Alipay worker thread are handled on the main thread.
     */
    private val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                //支付宝平台支付
                Logger.log("xxxxxxxx msg" + msg.obj)
                val result = msg.obj
                Logger.log("xxxxxxxx msg$result")
                Logger.log("xxxxxxxx msg$msg")
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                // Only an exact "9000" status clears PayHelper and refreshes VIP; any other status
                // shows PayHelper again with the EnablePlayInfo saved under "enableplayinfo".
                if (TextUtils.equals(resultStatus, "9000")) {
                    PayHelper.clear(null)
                    refreshUserVip()
                } else {
                    val enablejson = ToastUtil.mmkv().getString("enableplayinfo", "")
                    if (enablejson!=null) {
                        var info = JsonUtil.fromJson<EnablePlayInfo>(enablejson, EnablePlayInfo::class.java)
                        PayHelper.show(applicationContext, info)
                    }
                }
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }


    /** 解析json成为实体类  */
    fun parseVideoList(jsonList: String): MutableList<VideoListInfo> {
        val gson = Gson()
        // The TypeToken keeps the element type, so Gson builds VideoListInfo objects instead of
        // generic maps.
        return gson.fromJson(jsonList, object : TypeToken<MutableList<VideoListInfo>>() {}.type)

    }

    //支付宝
    fun startAlipayPay(orderInfo: String) {
        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread and the result
        // is posted as message what=1.
        val alipayRunnable = Runnable {
            val alipay = PayTask(this)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            payHandler.sendMessage(msg)
        }

        val payThread = Thread(alipayRunnable)
        payThread.start()
    }
    fun findViewAtPosition(position: Int): View? {
        // findViewByPosition returns null for a position that is not laid out; any exception is
        // printed and also yields null.
        try {
            return layoutManager?.findViewByPosition(position)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Synchronized on the activity instance.
     */
    @Synchronized
    fun resetPlayer(position: Int) {
        videoPlayer?.let {
            // The reset player stays referenced after release, and the next startPlayback destroys
            // and detaches it.
            videoPlayer!!.onReset()
            PlayerManager.getInstance().release(videoPlayer)
        }
    }
    private class PlayerProvider : PlayerActionListener {
        /**
         * Each player gets its engine from SystemPlayerFactory, built with the application context
         * rather than the activity.
         */
        override fun createPlayer(): BasePlayer {
            return SystemPlayerFactory.create().createPlayer(MyApplication.getInstance())
        }

        override fun onPlayerState(state: PlayerState, message: String) {


        }

    }

    fun startPlayback(position: Int) {
        // If the page view is not laid out yet, nothing is created and nothing plays.
        val view = findViewAtPosition(position)
        view?.let {
            val flContainer = it.findViewById<View>(R.id.fl_container) as FrameLayout

            // Destroying and detaching the old player first keeps a single player alive.
            videoPlayer?.let { old ->
                old.onDestroy()
                (old.parent as? ViewGroup)?.removeView(old)
            }
            videoPlayer = VideoPlayer(this)
            flContainer.addView(videoPlayer, FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    MATCH_PARENT,
                    Gravity.CENTER
            ))
            val playerController = videoPlayer!!.createController()
            ControllerBinder.bind(playerController)
            videoPlayer!!.setOnPlayerActionListener(PlayerProvider())
            // Zoom model 0, no looping, and a progress callback every 300 ms.
            videoPlayer!!.setZoomModel(0)
            videoPlayer!!.setLoop(false)
            videoPlayer!!.setProgressCallBackSpaceMilliss(300)
            playerController.setTitle("测试播放地址")
            // The source is the URL of the item at the same index the pager selected.
            videoPlayer!!.setDataSource(videoList!![position].videoUrl)
            videoPlayer!!.setContinuityPlay(true)
            videoPlayer!!.prepareAsync()
        }
    }

    override fun initListener() {
    }


    fun refreshUserVip() {
        // On a response it saves the token, reports "knack_video" as the VIP source, and shows the
        // success dialog; cancelling that dialog restarts the current page's video.
        viewModel.queryDefaultText { response: String ->
            TokenStore.save(response)
            Logger.log("解析userInfo  " + UserManager.getUserInfo().token)
            viewModel.reportVipSource("knack_video") { result: Boolean? -> }
            PaymentSuccessfulDialog.show(activity, pageNum, UserManager.getUserInfo().k1k4VipExpiredTime, object : PaymentCallback {
                override fun onConfirm() {
                }

                override fun onCancel() {
                    startPlayback(currentPosition)
                }
            })
        }
    }

    private class ShareChannelListener internal constructor(private val activity: ItemVideoListActivity) : VipPayListener {
        /**
         * pageNum is stored before branching; i == 2 requests an Alipay order, and any other value
         * takes the WeChat path.
         */
        override fun onPay(i: Int, position: Int, productId: Int, invoiceNo: Int, foreverVip: Long) {
            activity.pageNum=position
            if (2 == i) {
                activity.viewModel.requestPayment( productId, invoiceNo, foreverVip) { info: String -> activity.startAlipayPay(info) }
            } else {
                val api = WXAPIFactory.createWXAPI(activity.activity, "YOUR_WECHAT_APP_ID")
                // Without WeChat installed, a toast is shown and no WeChat order is requested.
                if (!api.isWXAppInstalled) {
                    ToastUtil.show("请安装微信客户端")
                    return
                }
                activity.viewModel.requestWxPay(productId, invoiceNo, foreverVip) { info: WxInfo ->
                    WxPayHelper.create(activity.activity).pay(info)
                }
            }
        }


    }

    companion object {
        fun start(context: Context, startIndex: Int, videoList: List<VideoListInfo>) {
            val intent = Intent(context, ItemVideoListActivity::class.java)
            // The list crosses the activity boundary as a JSON string that initView parses back.
            intent.putExtra("videoList", JsonUtil.toJson(videoList))
            intent.putExtra("index", startIndex)
            context.startActivity(intent)
        }
    }

    /**
     * 微信获取code 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxBindEvent(bindwx: DataHolders.CodeHolderA) {
        // The login response is stored through TokenStore, which updates what UserManager reports.
        viewModel.loginByWechat(bindwx.code){ response: String ->
            //登录、解析
            TokenStore.save(response)
            Logger.log("解析userInfo  " + UserManager.getUserInfo().token)
        }

    }

    /**
     * 一键登录 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneKeyLoginEvent(loginbyonekey: DataHolders.TokenHolder) {
        viewModel.loginByOneKey (loginbyonekey.token){ response: String ->
            //登录、解析
            TokenStore.save(response)
            Logger.log("解析userInfo  一键登录" + UserManager.getUserInfo().token)
        }
            }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(p: DataHolders.CommonEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipRefreshEvent(p: DataHolders.VipRefreshEvent) {
        // Follows the same refresh-and-dialog path as a successful Alipay payment.
        refreshUserVip()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayEvent(p: DataHolders.PlayVideoEvent) {
        // Restarts playback on the page that was last selected.
        startPlayback(currentPosition)
    }
}
