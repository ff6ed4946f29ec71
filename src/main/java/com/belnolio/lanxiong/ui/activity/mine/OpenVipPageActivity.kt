/*
 * Runs the VIP purchase page that two layouts share. initView reads the car type and subject from
 * MMKV, clears any chosen coupon and shows the user; loadData then fetches the goods list, keeps
 * the goods matching that car type and subject in three slots, and hands the default one to
 * selectGoods. selectGoods marks the choice, writes the prices and calls showCoupons, which either
 * applies the red packet set through a bus event or asks the server for the best usable one.
 * startPay saves the purchase to MMKV, gets an order from the server and passes it to the WeChat
 * or Alipay SDK. An Alipay result returns through payHandler to fetchUserInfo or to the
 * pending-payment page.
 */
package com.belnolio.lanxiong.ui.activity.mine

import uiutil.StatusBarUtils
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import api.JsonUtil
import api.TokenStore
import app.user.UserManager
import callback.PaymentCallback
import com.alipay.sdk.app.PayTask
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.WebActivity
import com.belnolio.lanxiong.base.NovelBaseActivity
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
import uiutil.Logger

/**
 * What the two 开通VIP pages share (OpenVipActivity, and OpenVipBActivity, which replaces it when
 * "openVipPageAbContent" is 2): the VIP goods of the chosen car type and subject (永久, 90天, 30天),
 * the red packet, WeChat or Alipay, and 立即开通, which creates the order on the server and hands
 * it to the pay SDK. VIP comes only from the server once the order is paid; an unfinished payment
 * leads to the pending-payment page. Each page lays out the goods and the chosen one itself.
 */
abstract class OpenVipPageActivity<B : ViewDataBinding>(layout: Int) :
    NovelBaseActivity<HomeViewModel<OpenVipPageActivity<B>>, B>(layout) {

    /**
     * The entry point given by the starter; it is saved with the purchase and reported after
     * payment, and is empty when the intent carried none.
     */
    var source: String = ""

    /** 车型 */
    var carType = 1

    /** 科目 */
    var course = 1

    /**
     * Filled by loadData from the goods list and read through goodsOf; a slot stays null when no
     * goods with that code matches the car type and subject.
     */
    var foreverGoods: QueryGoodsListInfo? = null
    var day90Goods: QueryGoodsListInfo? = null
    var day30Goods: QueryGoodsListInfo? = null

    /**
     * The type whose goods is on show and would be bought; selectGoods compares a new type with it
     * to decide whether the red packet is dropped.
     */
    var selectedVipType: VipType = VipType.FOREVER_VIP

    /** 1 微信 2 支付宝 */
    var payType = 1

    /** 所选红包金额 (0: none), from RedPackeActivity */
    var couponMoney = 0

    // The views both layouts have under the same names.
    abstract val selectedCouponText: TextView
    abstract val unselectedCouponText: TextView
    abstract val noCouponText: TextView
    abstract val submitRealPriceText: TextView
    abstract val submitOriginalPriceText: TextView
    abstract val wxMark: ImageView
    abstract val alipayMark: ImageView

    /** The header: the user as the page shows them. */
    abstract fun showUser()

    /** The goods this car type and subject have, before the chosen one is marked. */
    abstract fun showGoods()

    /** Marks [type] as chosen and shows what its [goods] give. */
    abstract fun showSelection(type: VipType, goods: QueryGoodsListInfo)

    /** Alipay results come back here from the thread that ran PayTask.payV2. */
    private val payHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Only what 1 is handled, the value startAlipayPay sends; other messages are ignored.
            if (msg.what == 1) {
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                Logger.log("支付结果 " + payResult.getResult())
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
        // The check avoids registering twice, which EventBus rejects with an exception; the
        // subscriber methods here and in subclasses only receive events while registered.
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
        // Both values default to 1 when nothing was stored; the !! throws if mmkv is null, so mmkv
        // must be available by initView.
        carType = mmkv?.getInt("carType", 1)!!
        course = mmkv?.getInt("course", 1)!!
        // No red packet is chosen yet: the order is made without a coupon until one is picked.
        mmkv?.putString("couponId", "0")
        // The original price on the pay bar is struck through once here; later selectGoods calls
        // only change its text.
        submitOriginalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        showUser()
        // WeChat is the default pay type.
        selectPayType(1)
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // A goods is kept only if both its car type and course fields contain the current values
        // as text. For each code the last matching goods wins, and likewise the last one carrying
        // defaultSelectedFlag wins.
        viewModel.queryGoodsList { _, info ->
            for (goods in info.items) {
                // Goods list the car types and subjects they are sold for.
                if (!goods.carType.contains(carType.toString()) || !goods.course.contains(course.toString())) {
                    continue
                }
                when (goods.goodsCode) {
                    VipType.FOREVER_VIP.code -> foreverGoods = goods
                    VipType.K1K4_90DAY_VIP.code -> day90Goods = goods
                    VipType.K1K4_30DAY_VIP.code -> day30Goods = goods
                }
                if (goods.defaultSelectedFlag) {
                    // A default goods whose code VipType does not know falls back to the permanent
                    // type.
                    selectedVipType = VipType.fromCode(goods.goodsCode) ?: VipType.FOREVER_VIP
                }
            }
            // showGoods runs before selectGoods, so the goods are on screen before one is marked;
            // if the chosen type has no goods, selectGoods returns and nothing is marked.
            showGoods()
            selectGoods(selectedVipType)
        }
    }

    /** The goods of [type] if this car type and subject have them. */
    fun goodsOf(type: VipType): QueryGoodsListInfo? = when (type) {
        VipType.FOREVER_VIP -> foreverGoods
        VipType.K1K4_90DAY_VIP -> day90Goods
        VipType.K1K4_30DAY_VIP -> day30Goods
    }

    fun selectGoods(type: VipType) {
        // Picking a type with no goods changes nothing, not even selectedVipType.
        val goods = goodsOf(type) ?: return
        if (type != selectedVipType) {
            // A red packet belongs to one goods: switching goods drops it.
            mmkv?.putString("couponId", "0")
            couponMoney = 0
        }
        // selectedVipType is set before showSelection and showCoupons, because the server callback
        // in showCoupons checks it to spot stale answers.
        selectedVipType = type
        showSelection(type, goods)
        // The full price is written first because showCoupons may replace it with the discounted
        // price, so this order matters.
        submitRealPriceText.text = formatPrice(goods.realPrice)
        submitOriginalPriceText.text = "￥" + formatPrice(goods.originalPrice)
        showCoupons(goods)
    }

    /** The red-packet row: the chosen amount, else the largest usable one, else none. */
    fun showCoupons(goods: QueryGoodsListInfo) {
        // A chosen red packet wins over the server's suggestion, and no coupon request is made.
        if (couponMoney != 0) {
            selectedCouponText.text = "- ￥$couponMoney"
            selectedCouponText.visibility = View.VISIBLE
            unselectedCouponText.visibility = View.GONE
            noCouponText.visibility = View.GONE
            // A red packet as large as the price still leaves the least payable amount.
            val price = goods.realPrice - couponMoney
            // For example, a 68.0 goods with a 10 red packet gives 58.0 through formatPrice, while
            // a 100 red packet on the same goods gives -32.0, shown as 0.01.
            submitRealPriceText.text = if (price <= 0.0) "0.01" else formatPrice(price)
            return
        }
        // The full price is shown while the coupon list is requested, so a previous discount does
        // not linger.
        submitRealPriceText.text = formatPrice(goods.realPrice)
        viewModel.queryCouponsByGoods(goods.id.toString()) { _, info ->
            if (goodsOf(selectedVipType) !== goods || couponMoney != 0) return@queryCouponsByGoods
            // The answer is ignored if the user picked other goods or applied a red packet before
            // it arrived. best is the largest couponMoney among the returned coupons; a null or
            // empty list gives null, which shows the no-coupon text instead of the offer.
            val best = (info.items ?: emptyList()).maxOfOrNull { it.couponMoney }
            selectedCouponText.visibility = View.GONE
            unselectedCouponText.visibility = if (best == null) View.GONE else View.VISIBLE
            noCouponText.visibility = if (best == null) View.VISIBLE else View.GONE
            unselectedCouponText.text = "未选红包，最高${best}元可用"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponApplied(event: BusEvents.CouponAppliedEvent) {
        // The red-packet page reports the chosen amount here, and the row and price are redrawn
        // for the goods now selected; an amount of 0 goes back to asking the server.
        couponMoney = event.money
        goodsOf(selectedVipType)?.let { showCoupons(it) }
    }

    fun selectPayType(type: Int) {
        // A value other than 1 or 2 is stored but marks neither option.
        payType = type
        wxMark.setImageResource(if (type == 1) R.mipmap.ic_openvip_sel_b else R.mipmap.ic_openvip_unsel)
        alipayMark.setImageResource(if (type == 2) R.mipmap.ic_openvip_sel_b else R.mipmap.ic_openvip_unsel)
    }

    /** Back, the two pay types, the red packet, the VIP agreement and 立即开通. */
    fun bindCommonListeners(back: View, wx: View, alipay: View, redPacket: View, agreement: View, pay: View) {
        back.setOnClickListener { finish() }
        wx.setOnClickListener { selectPayType(1) }
        alipay.setOnClickListener { selectPayType(2) }
        redPacket.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                val goods = goodsOf(selectedVipType) ?: return
                // The red-packet page gets 1 for the permanent goods and 2 for the others, along
                // with the goods id; nothing opens until goods are loaded.
                RedPackeActivity.launch(
                    getActivity(), if (selectedVipType == VipType.FOREVER_VIP) 1 else 2, goods.id.toLong(), false
                )
            }
        })
        agreement.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                WebActivity.start(
                    getActivity(),
                    "示例驾考会员协议",
                    "https://static.company.example/html/yhxy-yszc/vip-service.html"
                )
            }
        })
        pay.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                startPay()
            }
        })
    }

    override fun initListener() {
    }

    fun startPay() {
        // The purchase is saved before any order is requested, so the pending-payment page can
        // show it whatever the payment outcome.
        val goods = goodsOf(selectedVipType)
        if (goods == null) {
            ToastUtil.show("暂无可开通的会员")
            return
        }
        savePlayInfo(goods)
        // Only 2 means Alipay; every other payType goes the WeChat way.
        if (payType == 2) {
            // 支付宝
            viewModel.requestPayment(carType, course, goods.id.toLong()) {
                startAlipayPay(it)
            }
        } else {
            // 微信
            if (WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID").isWXAppInstalled()) {
                // This runs only when the WeChat client is installed, so no order is created on a
                // device that cannot pay it; the WeChat result never passes through payHandler.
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
        // For example, with a 68.5 goods and a 10 red packet: price is formatPrice of 58.5, money
        // is 58 because toInt drops the fraction, yjprice is 10, and realPrice keeps the
        // undiscounted 68.5.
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
        // This is overwritten on every startPay, and openWaitPay reads it back.
        mmkv?.putString("enableplayinfo", JsonUtil.toJson(info))
    }

    /** PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread. */
    fun startAlipayPay(orderInfo: String) {
        // The background thread hands its result to the main-looper handler as message what 1, the
        // only code payHandler acts on.
        Thread {
            val result = PayTask(this).payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            payHandler.sendMessage(msg)
        }.start()
    }

    /** An order that was not paid: the pending-payment page offers to pay it again. */
    private fun openWaitPay() {
        // When nothing was saved, the fallback JSON {} yields an EnablePlayInfo with its default
        // fields.
        val info = JsonUtil.fromJson(mmkv?.getString("enableplayinfo", "{}") ?: "{}", EnablePlayInfo::class.java)
        WaitPayActivity.launch(
            getActivity(), info.viptype, info.price, info.originalPrice, info.vipid,
            info.source, info.yjprice, info.again, info.realPrice
        )
    }

    /** After a paid order: the user is read again from the server, which now holds the VIP. */
    fun fetchUserInfo() {
        // queryDefaultText answers with the user JSON, and TokenStore.save stores it before
        // showUser so the header reads the new membership.
        viewModel.queryDefaultText {
            TokenStore.save(it)
            showUser()
            // The VIP source is reported with an empty callback, so its outcome does not affect
            // the dialog.
            viewModel.reportVipSource(source) {}
            // Type 1 (永久) shows no expiry; the others show the new expiry date.
            PaymentSuccessfulDialog.show(
                getActivity(),
                if (selectedVipType == VipType.FOREVER_VIP) 1 else 2,
                UserManager.getUserInfo().k1k4VipExpiredTime ?: "",
                object : PaymentCallback {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        // Confirming closes the page; cancelling keeps it open.
                        finish()
                    }
                },
            )
        }
    }
}
