/*
 * Shows one KnackVO category: a header chosen by its title, a tip count and a numbered list of its
 * children, where VIP-only entries are locked for users without a VIP flag. Tapping an unlocked
 * entry opens SummaryOfSkillsDetalisActivity. Tapping a locked entry opens OpenVipDialog, and the
 * chosen payment runs through Alipay or WeChat. Alipay runs PayTask on a background thread and
 * hands its result to the main-thread handler. A successful payment ends in queryPaymentStatus,
 * which refreshes the token, shows the success dialog and redraws the list. The needRefresh flag
 * is set when a payment starts here and cleared in onResume. It decides whether an EventBus
 * PaySuccessEvent triggers that status query or only a list redraw.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import api.DataHolders
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import pay.PayResult
import pay.WxPayHelper
import toast.ToastUtil
import app.user.UserManager
import com.alipay.sdk.app.PayTask
import com.android.baselib.ui.base.BindingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.databinding.FragmentSummaryofskillsBinding
import com.belnolio.lanxiong.dialog.OpenVipDialog
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.KnackVO
import com.belnolio.lanxiong.ui.activity.home.SummaryOfSkillsDetalisActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vip.VipPayListener
import callback.PaymentCallback

class SummaryOfSkillsFragment:BindingFragment<ExamQuestionsViewModel<SummaryOfSkillsFragment>, FragmentSummaryofskillsBinding>() {

    var knackVO: KnackVO? = null
    /**
     * Captured in onAttach. It is the context for the VIP dialog, PayTask, the WeChat API and the
     * detail activity.
     */
    private var activity: FragmentActivity? = null
    /**
     * Set true once a payment is started from this fragment and reset in onResume. It decides what
     * wxPaySucessRefreshToken does.
     */
    private var needRefresh = false
    companion object{
        fun newInstance(data:KnackVO):SummaryOfSkillsFragment{
            val fragment = SummaryOfSkillsFragment()
            val bundle = Bundle()
            bundle.putSerializable("knack",data)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getLayoutId():Int = R.layout.fragment_summaryofskills
    override fun initView() {
        // Both values are read from mmkv, defaulting to 1 when the key is absent.
        carType = mmkv?.getInt("carType",1)!!
        course = mmkv?.getInt("course",1)!!
        // Each of the four known titles has its own background and icon pair. Any other title,
        // including a null knackVO, falls back to the same pair as "扣分题".
        when(knackVO?.title){
           "题目关键字" ->{
               binding.backgroundLayout.setBackgroundResource(R.mipmap.T2)
               binding.imageView.setImageResource(R.mipmap.S2)
           }
             "图片特征题"->{
                 binding.backgroundLayout.setBackgroundResource(R.mipmap.V2)
                 binding.imageView.setImageResource(R.mipmap.U2)
             }
             "扣分题"->{
                 binding.backgroundLayout.setBackgroundResource(R.mipmap.R2)
                 binding.imageView.setImageResource(R.mipmap.Q2)
             }
            "选项关键字" ->{
                binding.backgroundLayout.setBackgroundResource(R.mipmap.X2)
                binding.imageView.setImageResource(R.mipmap.W2)
            }
           else ->{
               binding.backgroundLayout.setBackgroundResource(R.mipmap.R2)
               binding.imageView.setImageResource(R.mipmap.Q2)
           }
        }

        binding.topTitleText.text = knackVO?.title
        binding.nameText.text = knackVO?.knackText
        // For example, a knackCount of 12 gives "12个独家技巧".
        val qualitiesCount = "${knackVO?.knackCount}个独家技巧"
        binding.numberText.text = qualitiesCount
        // Only an empty list shows the placeholder. A null childrenList makes the size null, which
        // is not 0, so the empty recycler view is shown instead.
        if (knackVO?.childrenList?.size == 0){
            binding.noContentLayout.setVisibility(View.VISIBLE)
            binding.recyclerView.setVisibility(View.GONE)
        }else{
            binding.noContentLayout.setVisibility(View.GONE)
            binding.recyclerView.setVisibility(View.VISIBLE)
        }
        initRvAdapter()
    }
    override fun initListener() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = getActivity() as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check skips registering a second time if onCreate runs again while
        // still registered, because EventBus rejects double registration.
        EventBus.getDefault().let {
            if (!it.isRegistered(this)){
                it.register(this)
            }
        }
        arguments?.let {
            knackVO= it.getSerializable("knack") as KnackVO
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().let {
            if (it.isRegistered(this)){
                EventBus.getDefault().unregister(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Any pending payment flag is cleared whenever the fragment returns to the foreground.
        needRefresh = false
    }

    var payType = 1
    private fun initRvAdapter() {
        val baseQuickAdapter = object :
            BaseQuickAdapter<KnackVO, BaseViewHolder>(R.layout.h3, (knackVO?.childrenList ?: emptyList()).toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: KnackVO) {
                // Numbering is 1-based, so position 0 is shown as "1、" followed by the title.
                val count = holder.bindingAdapterPosition + 1

                holder.setText(
                    R.id.jD, "$count、${item.title}"
                )

                // The lock badge is shown only when the entry is VIP-only and the user has neither
                // k1k4VipFlag nor foreverVipFlag. This is the same test the click handler uses to
                // gate the entry.
                holder.setVisible(R.id.Ux,
                    item.vipFlag &&
                            !UserManager.getInstance().user.k1k4VipFlag &&
                            !UserManager.getInstance().user.foreverVipFlag
                )
                holder.setText(R.id.iD, "${item.questionCount}题")
            }
        }
        baseQuickAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as KnackVO
            if (data.vipFlag) {
                if (!UserManager.getInstance().user.k1k4VipFlag &&
                    !UserManager.getInstance().user.foreverVipFlag) {
                    OpenVipDialog.show(activity,"knack_book",object :VipPayListener{
                        override fun onPay(popUpModei: Int, payType: Int, itemCarType: Int, itemCourse: Int, goodsId: Long) {
                            // Marks this payment as started here, so a later PaySuccessEvent runs
                            // queryPaymentStatus instead of only redrawing.
                            needRefresh = true
                            this@SummaryOfSkillsFragment.payType =payType
                            // A popUpModei of 2 selects Alipay, and every other value selects
                            // WeChat Pay.
                            if (popUpModei == 2) {
                                (viewModel as ExamQuestionsViewModel<SummaryOfSkillsFragment>).getAliPayOrder(itemCarType, itemCourse, goodsId){
                                    startPay(it)
                                }
                            }else{
                                val iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                                // Without the WeChat client, onPay returns after the toast and no
                                // order is requested. needRefresh has already been set to true at
                                // this point.
                                if (!iwxapi.isWXAppInstalled) {
                                    ToastUtil.show("请安装微信客户端")
                                    return
                                }
                                (viewModel as ExamQuestionsViewModel<SummaryOfSkillsFragment>).getWxOrder(itemCarType,itemCourse,goodsId){
                                    val wXPayInfo = it
                                    WxPayHelper.create(activity!!).pay(wXPayInfo)
                                }
                            }
                        }
                    })
                }else{
                    // The detail screen receives the parent category title along with the tapped
                    // child's text, keyword, explanation, id and question count.
                    SummaryOfSkillsDetalisActivity.start(
                        activity!!,
                        knackVO!!.title,
                        data.title
                    , data.knackText, data.knackTextKeyword,data.knackExplain,data.id,data.questionCount
                    )
                }
            } else {
                SummaryOfSkillsDetalisActivity.start(
                    activity!!,
                    knackVO!!.title,
                    data.title
                    , data.knackText, data.knackTextKeyword,data.knackExplain,data.id,data.questionCount
                )
            }

        }
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.adapter =baseQuickAdapter

    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Runs on the main thread. If a payment started here, it confirms the payment through
     * queryPaymentStatus. Otherwise it waits 400 ms and redraws the list, so each row's convert
     * re-reads the user's VIP flags.
     */
    fun wxPaySucessRefreshToken(event: DataHolders.PaySuccessEvent){
        if (needRefresh){
            queryPaymentStatus()
        }else{
          GlobalScope.launch(Dispatchers.Main) {
              delay(400)
              binding.recyclerView.adapter!!.notifyDataSetChanged()
          }
        }
    }

    /*
    刷新练习列表
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Redraws every row, which re-runs convert with the current VIP state.
     */
    fun onRefreshEvent(event: DataHolders.RefreshListEvent) {
        binding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * posted to handler with what = 1.
     */
    fun startPay(orderInfo: String) {
        val payRunable = Runnable {
            val aliPay = PayTask(activity)
            val result = aliPay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            handler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunable)
        payThread.start()
    }
    /**
     * The handler is bound to the looper of the thread that constructs the fragment, so
     * handleMessage runs there instead of on the pay thread.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.myLooper()!!) {
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // msg.obj is the result map returned by payV2, and PayResult reads
                    // resultStatus from it.
                    val result = msg.obj as Map<String?, String?>
                    val resultStatus = PayResult(result).resultStatus
                    if (TextUtils.equals(resultStatus, "9000")) { // 支付宝返回此码代表支付成功
                      queryPaymentStatus()
                    } else {
                        // For any other status, the JSON saved under "enableplayinfo" is parsed
                        // into an EnablePlayInfo and passed to PayHelper.enablePlay.
                        val payInfo  =ToastUtil.storage().getString("enableplayinfo","")
                      payInfo?.let {
                           val enablePlayInfo= JsonUtil.instance.fromJson(it,EnablePlayInfo::class.java)
                            PayHelper.enablePlay(activity,enablePlayInfo)
                      }
                    }
                }
                else -> {}
            }
        }
    }
    /**
     * The steps depend on refreshAccessToken's callback: the new token is saved first, then the
     * VIP source is bound as "knack_book". After that the success dialog shows k1k4VipExpiredTime,
     * and the list is redrawn so the lock badges reflect the user's current flags.
     */
    fun queryPaymentStatus(){
        (viewModel as ExamQuestionsViewModel<SummaryOfSkillsFragment>).refreshAccessToken {
            TokenStore.save(it)
            (viewModel as ExamQuestionsViewModel<SummaryOfSkillsFragment>).bindVipSource("knack_book"){
            }
            //会员支付成功
            PaymentSuccessfulDialog.show(
                activity, payType,
                UserManager.getInstance().user.k1k4VipExpiredTime, object : PaymentCallback {
                    override fun onCancel() { //取消

                    }
                    override fun onConfirm() { //确认

                    }
                })
            binding.recyclerView.adapter!!.notifyDataSetChanged()
        }
    }
    /**
     * Both are overwritten from mmkv in initView.
     */
    var carType = 1
    var course = 1
}
