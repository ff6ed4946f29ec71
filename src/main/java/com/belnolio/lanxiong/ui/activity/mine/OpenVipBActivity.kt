package com.belnolio.lanxiong.ui.activity.mine

import a3.StatusBarUtils
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import api.JsonUtil
import api.TokenStore
import app.user.UserManager
import callback.PaymentCallback
import com.alipay.sdk.app.PayTask
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.WebActivity
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityOpenVipBBinding
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.QueryGoodsListInfo
import com.belnolio.lanxiong.ui.activity.home.RedPackeActivity
import com.belnolio.lanxiong.utlils.BusEvents
import com.belnolio.lanxiong.utlils.PriceFormatter.formatPrice
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import constants.VipType
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import pay.WxPayHelper
import toast.ToastUtil

/**
 * 开通VIP (B): the page OpenVipActivity is swapped for when "openVipPageAbContent" is 2. The
 * three goods side by side (永久 / 90天 / 30天) with the chosen one's benefits, a red packet,
 * WeChat or Alipay, and 立即开通. VIP comes only from the server once the order is paid; an
 * unfinished payment leads to the pending-payment page.
 */
class OpenVipBActivity :
    NovelBaseActivity<HomeViewModel<OpenVipBActivity>, ActivityOpenVipBBinding>(R.layout.activity_open_vip_b) {

    companion object {
        fun start(activity: Activity, source: String) {
            val intent = Intent(activity, OpenVipBActivity::class.java)
            intent.putExtra("source", source)
            activity.startActivity(intent)
        }
    }

    var source: String = ""
    var carType = 1
    var course = 1
    var foreverGoods: QueryGoodsListInfo? = null
    var day90Goods: QueryGoodsListInfo? = null
    var day30Goods: QueryGoodsListInfo? = null
    var selectedVipType: VipType = VipType.FOREVER_VIP

    /** 1 微信 2 支付宝 */
    var payType = 1

    /** 所选红包金额 (0: none), from RedPackeActivity */
    var couponMoney = 0

    private val payHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                // Only "9000" is a paid order; anything else leaves the order waiting for payment.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    fetchUserInfo()
                } else {
                    openWaitPay()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this, !isImmersive, true)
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

    override fun initView() {
        source = intent.getStringExtra("source") ?: ""
        carType = mmkv?.getInt("carType", 1)!!
        course = mmkv?.getInt("course", 1)!!
        mmkv?.putString("couponId", "0")
        binding.tevSubmitOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        val user = UserManager.getUserInfo()
        binding.tevName.text = user.nickname
        binding.tevPhone.text = if (user.tempFlag) "未登录" else user.phone
        selectPayType(1)
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.queryGoodsList { _, info ->
            for (goods in info.items) {
                if (!goods.carType.contains(carType.toString()) || !goods.course.contains(course.toString())) {
                    continue
                }
                when (goods.goodsCode) {
                    VipType.FOREVER_VIP.code -> foreverGoods = goods
                    VipType.K1K4_90DAY_VIP.code -> day90Goods = goods
                    VipType.K1K4_30DAY_VIP.code -> day30Goods = goods
                }
                if (goods.defaultSelectedFlag) {
                    selectedVipType = VipType.fromCode(goods.goodsCode) ?: VipType.FOREVER_VIP
                }
            }
            showGoods()
        }
    }

    fun showGoods() {
        foreverGoods?.let {
            binding.tvYjTitle.text = it.goodsName
            binding.tvYjRealPrice.text = formatPrice(it.realPrice)
            binding.tvYjOriginalPrice.text = "￥${formatPrice(it.originalPrice)}"
            binding.tvYjPriceDesc.text = it.priceDesc
        }
        binding.rlYj.visibility = if (foreverGoods == null) View.GONE else View.VISIBLE
        day90Goods?.let {
            binding.tvDay90Title.text = it.goodsName
            binding.tvDay90RealPrice.text = formatPrice(it.realPrice)
            binding.tvDay90OriginalPrice.text = "￥${formatPrice(it.originalPrice)}"
            binding.tvDay90PriceDesc.text = it.priceDesc
        }
        binding.rlDay90.visibility = if (day90Goods == null) View.GONE else View.VISIBLE
        day30Goods?.let {
            binding.tvDay30Title.text = it.goodsName
            binding.tvDay30RealPrice.text = formatPrice(it.realPrice)
            binding.tvDay30OriginalPrice.text = "￥${formatPrice(it.originalPrice)}"
            binding.tvDay30PriceDesc.text = it.priceDesc
        }
        binding.llDay30.visibility = if (day30Goods == null) View.GONE else View.VISIBLE
        for (price in listOf(binding.tvYjOriginalPrice, binding.tvDay90OriginalPrice, binding.tvDay30OriginalPrice)) {
            price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        selectGoods(selectedVipType)
    }

    fun goodsOf(type: VipType): QueryGoodsListInfo? = when (type) {
        VipType.FOREVER_VIP -> foreverGoods
        VipType.K1K4_90DAY_VIP -> day90Goods
        VipType.K1K4_30DAY_VIP -> day30Goods
    }

    fun selectGoods(type: VipType) {
        val goods = goodsOf(type) ?: return
        if (type != selectedVipType) {
            // A red packet belongs to one goods: switching goods drops it.
            mmkv?.putString("couponId", "0")
            couponMoney = 0
        }
        selectedVipType = type
        markCard(binding.llYj, type == VipType.FOREVER_VIP)
        markCard(binding.llDay90, type == VipType.K1K4_90DAY_VIP)
        markCard(binding.llDay30, type == VipType.K1K4_30DAY_VIP)
        binding.tvBenefitsTitle.text = goods.goodsName
        binding.tvBenefitsDesc.text = goods.benefitsDesc
        binding.tevSubmitRealPrice.text = formatPrice(goods.realPrice)
        binding.tevSubmitOriginalPrice.text = "￥" + formatPrice(goods.originalPrice)
        showCoupons(goods)
    }

    private fun markCard(card: BackgroundLinearLayout, selected: Boolean) {
        card.backgroundView.backgroundColor = if (selected) Color.parseColor("#FFE7BF") else Color.WHITE
        card.backgroundView.strokeColor = if (selected) Color.parseColor("#FFDEA6") else Color.parseColor("#F0F0F0")
        card.backgroundView.applyTo(card)
    }

    /** The red-packet row: the chosen amount, else the largest usable one, else none. */
    fun showCoupons(goods: QueryGoodsListInfo) {
        if (couponMoney != 0) {
            binding.tevSelHb.text = "- ￥$couponMoney"
            binding.tevSelHb.visibility = View.VISIBLE
            binding.tevUnselHb.visibility = View.GONE
            binding.tevNoHb.visibility = View.GONE
            // A red packet as large as the price still leaves the least payable amount.
            val price = goods.realPrice - couponMoney
            binding.tevSubmitRealPrice.text = if (price <= 0.0) "0.01" else formatPrice(price)
            return
        }
        viewModel.queryCouponsByGoods(goods.id.toString()) { _, info ->
            if (goodsOf(selectedVipType) !== goods || couponMoney != 0) return@queryCouponsByGoods
            val best = (info.items ?: emptyList()).maxOfOrNull { it.couponMoney }
            binding.tevSelHb.visibility = View.GONE
            binding.tevUnselHb.visibility = if (best == null) View.GONE else View.VISIBLE
            binding.tevNoHb.visibility = if (best == null) View.VISIBLE else View.GONE
            binding.tevUnselHb.text = "未选红包，最高${best}元可用"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponApplied(event: BusEvents.CouponAppliedEvent) {
        couponMoney = event.money
        goodsOf(selectedVipType)?.let { showCoupons(it) }
    }

    fun selectPayType(type: Int) {
        payType = type
        binding.imgWx.setImageResource(if (type == 1) R.mipmap.ic_openvip_sel_b else R.mipmap.ic_openvip_unsel)
        binding.imgZfb.setImageResource(if (type == 2) R.mipmap.ic_openvip_sel_b else R.mipmap.ic_openvip_unsel)
    }

    override fun initListener() {
        binding.itemBack.setOnClickListener { finish() }
        binding.llYj.setOnClickListener { selectGoods(VipType.FOREVER_VIP) }
        binding.llDay90.setOnClickListener { selectGoods(VipType.K1K4_90DAY_VIP) }
        binding.llDay30.setOnClickListener { selectGoods(VipType.K1K4_30DAY_VIP) }
        binding.llyWx.setOnClickListener { selectPayType(1) }
        binding.llyZfb.setOnClickListener { selectPayType(2) }
        binding.llHb.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                val goods = goodsOf(selectedVipType) ?: return
                RedPackeActivity.launch(
                    getActivity(), if (selectedVipType == VipType.FOREVER_VIP) 1 else 2, goods.id.toLong(), false
                )
            }
        })
        binding.tevVipxy.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                WebActivity.start(
                    getActivity(),
                    "示例驾考会员协议",
                    "https://static.company.example/html/yhxy-yszc/vip-service.html"
                )
            }
        })
        binding.tevPay.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                startPay()
            }
        })
    }

    fun startPay() {
        val goods = goodsOf(selectedVipType)
        if (goods == null) {
            ToastUtil.show("暂无可开通的会员")
            return
        }
        savePlayInfo(goods)
        if (payType == 2) {
            viewModel.requestPayment(carType, course, goods.id.toLong()) {
                startAlipayPay(it)
            }
        } else {
            if (WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID").isWXAppInstalled()) {
                viewModel.requestWxPay(carType, course, goods.id.toLong()) {
                    WxPayHelper.WxPayFactory.getInstance(getActivity()).pay(it)
                }
            } else {
                ToastUtil.show("请安装微信客户端")
            }
        }
    }

    /** The purchase under way, kept for the pending-payment page. */
    private fun savePlayInfo(goods: QueryGoodsListInfo) {
        val info = EnablePlayInfo()
        info.paytype = payType
        info.viptype = goods.goodsName
        info.vipid = goods.id.toString()
        info.yjprice = couponMoney
        info.price = formatPrice(goods.realPrice - couponMoney)
        info.money = (goods.realPrice - couponMoney).toInt()
        info.originalPrice = formatPrice(goods.originalPrice)
        info.source = source
        info.realPrice = goods.realPrice
        info.again = false
        mmkv?.putString("enableplayinfo", JsonUtil.toJson(info))
    }

    /** PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread. */
    fun startAlipayPay(orderInfo: String) {
        Thread {
            val result = PayTask(this).payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            payHandler.sendMessage(msg)
        }.start()
    }

    private fun openWaitPay() {
        val info = JsonUtil.fromJson(mmkv?.getString("enableplayinfo", "{}") ?: "{}", EnablePlayInfo::class.java)
        WaitPayActivity.launch(
            getActivity(), info.viptype, info.price, info.originalPrice, info.vipid,
            info.source, info.yjprice, info.again, info.realPrice
        )
    }

    /** After a paid order: the user is read again from the server, which now holds the VIP. */
    fun fetchUserInfo() {
        viewModel.queryDefaultText {
            TokenStore.save(it)
            viewModel.reportVipSource(source) {}
            PaymentSuccessfulDialog.show(
                getActivity(),
                if (selectedVipType == VipType.FOREVER_VIP) 1 else 2,
                UserManager.getUserInfo().k1k4VipExpiredTime ?: "",
                object : PaymentCallback {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        finish()
                    }
                },
            )
        }
    }
}
