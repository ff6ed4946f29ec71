/*
 * Builds the purchase sheet from stored preferences and a cached goods list, then keeps four
 * values in step: the selected goods, the chosen red-packet amount, the largest server offer and
 * the pay type. Every change to the first two goes through refreshGoodsRows, which recolours the
 * rows, reprices the pay button through payPrice and redraws the red-packet row through
 * showCoupons. The chosen amount arrives as an EventBus event, so the dialog subscribes in
 * onCreate and unsubscribes in dismiss. Pressing pay stores an EnablePlayInfo snapshot before
 * calling the listener.
 */
package com.belnolio.lanxiong.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.android.baselib.ui.dialog.BaseBottomDialog
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.QueryGoodsListInfo
import com.belnolio.lanxiong.ui.activity.home.RedPackeActivity
import com.belnolio.lanxiong.utlils.BusEvents
import com.belnolio.lanxiong.utlils.PriceFormatter.formatPrice
import app.api.AppApiService
import app.net.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.google.gson.reflect.TypeToken
import api.JsonUtil
import toast.ToastUtil
import vip.VipPayListener
import constants.VipType

/**
 * The paywall: lists the cached VIP goods for the stored car type and course, lets the user pick
 * one, a red packet (RedPackeActivity keeps its id as "couponId", which the pay requests read) and
 * a pay type (1 WeChat, 2 Alipay), saves the pending purchase and hands the choice to the
 * listener. Opening VIP itself is left to the server.
 */
class OpenVipDialog(
    internal var activity: Activity?,
    val source: String,
    listener: VipPayListener
) : BaseBottomDialog(activity) {
    lateinit var view: View

    /**
     * Read from the "carType" preference in createContentView, and 1 when absent; together with
     * course it filters the goods and is passed to the listener.
     */
    var carType = 1

    var course = 1

    var goodsList = ArrayList<QueryGoodsListInfo>()

    var selectedGoods: QueryGoodsListInfo? = null

    private var payType = 1

    private var listener: VipPayListener? = listener

    private val goodsRows = ArrayList<TextView>()

    /** 所选红包金额 (0: none) */
    private var couponMoney = 0

    /** The largest red packet the server offers for the selected goods (0: none). */
    private var bestCoupon = 0

    override fun createContentView(): View {
        carType = ToastUtil.getMmkv().getInt("carType", 1)
        course = ToastUtil.getMmkv().getInt("course", 1)
        // Resets the stored red-packet id on every opening, so one chosen in an earlier session is
        // not used for this purchase.
        ToastUtil.getMmkv().putString("couponId", "0")

        view = layoutInflater.inflate(R.layout.dialog_open_vip, null)
        view.findViewById<TextView>(R.id.tv_open_vip_title).text =
            if (source == "simple_exam") "开通后可快速提分" else "免费体验次数已用完"
        view.findViewById<TextView>(R.id.tv_open_vip_close).setOnClickListener { dismiss() }

        // Must follow the inflate above, because bindGoods and the refresh it triggers read view,
        // which is lateinit.
        bindGoods()
        view.findViewById<TextView>(R.id.tv_open_vip_hb).setOnClickListener {
            val goods = selectedGoods ?: return@setOnClickListener
            // Lifetime goods open the red-packet picker with group 1 and every other code with
            // group 2, the same split that startPay uses.
            val vipGroup = if (goods.goodsCode == VipType.FOREVER_VIP.code) 1 else 2
            RedPackeActivity.launch(context, vipGroup, goods.id.toLong(), false)
        }

        val tvWx = view.findViewById<TextView>(R.id.tv_open_vip_wx)
        val tvZfb = view.findViewById<TextView>(R.id.tv_open_vip_zfb)
        tvWx.setOnClickListener {
            payType = 1
            selectPayType(tvWx, tvZfb)
        }
        tvZfb.setOnClickListener {
            payType = 2
            selectPayType(tvWx, tvZfb)
        }
        selectPayType(tvWx, tvZfb)

        view.findViewById<TextView>(R.id.tv_open_vip_pay).setOnClickListener { startPay() }
        return view
    }

    /** Reads the goods MainActivity cached under "goodsinfo" and adds one row per goods item. */
    private fun bindGoods() {
        val json = ToastUtil.getMmkv().decodeString("goodsinfo", "")
        val cached: ArrayList<QueryGoodsListInfo>? =
            JsonUtil.fromJsonTypeOrNull(json, object : TypeToken<ArrayList<QueryGoodsListInfo>>() {}.type)
        // A null parse result gives an empty list. Only goods whose carType and course contain the
        // stored values as text are kept.
        goodsList.addAll((cached ?: ArrayList()).filter {
            it.carType.contains(carType.toString()) && it.course.contains(course.toString())
        })
        val llGoods = view.findViewById<LinearLayout>(R.id.ll_open_vip_goods)
        for (goods in goodsList) {
            // The first goods is selected, then any later flagged one replaces it: for [A, B
            // flagged, C flagged] the selection ends on C.
            if (selectedGoods == null || goods.defaultSelectedFlag) {
                selectedGoods = goods
            }
            val row = TextView(context)
            row.setPadding(24, 24, 24, 24)
            row.textSize = 15f
            row.text = goods.goodsName + "  ￥" + formatPrice(goods.realPrice) + "  ￥" +
                    formatPrice(goods.originalPrice) + "\n" + goods.priceDesc
            row.setOnClickListener {
                // The check is by identity, so tapping the row that is already selected keeps the
                // red packet.
                if (selectedGoods !== goods) {
                    // A red packet belongs to one goods: switching goods drops it.
                    ToastUtil.getMmkv().putString("couponId", "0")
                    couponMoney = 0
                }
                selectedGoods = goods
                refreshGoodsRows()
            }
            goodsRows.add(row)
            llGoods.addView(row)
        }
        // Runs once after all rows exist. With no goods, the pay button says none can be bought
        // and the red-packet row is hidden.
        refreshGoodsRows()
    }

    private fun refreshGoodsRows() {
        // goodsRows[i] is the row for goodsList[i], since both are filled in the same loop in
        // bindGoods.
        for (i in goodsRows.indices) {
            val selected = goodsList[i] === selectedGoods
            goodsRows[i].setBackgroundColor(if (selected) Color.parseColor("#FFE7BF") else Color.parseColor("#F0F0F0"))
        }
        val goods = selectedGoods
        view.findViewById<TextView>(R.id.tv_open_vip_pay).text =
            if (goods == null) "暂无可购买的会员" else "立即开通 ￥" + payPrice(goods)
        showCoupons()
    }

    /** The price after the red packet; one that covers it all still leaves 0.01 to pay. */
    private fun payPrice(goods: QueryGoodsListInfo): String {
        // An Int amount is taken from the Double price: 99.0 with a 20 packet gives 79.0, while
        // 25.0 with 30 gives -5.0 and falls to "0.01".
        val price = goods.realPrice - couponMoney
        return if (price <= 0.0) "0.01" else formatPrice(price)
    }

    /** The red-packet row: the chosen amount, else the largest one the server offers, else none. */
    private fun showCoupons() {
        val tvHb = view.findViewById<TextView>(R.id.tv_open_vip_hb)
        val goods = selectedGoods
        tvHb.visibility = if (goods == null) View.GONE else View.VISIBLE
        // A chosen packet is shown as a deduction without asking the server. With no goods, the
        // text is set but the row is hidden.
        if (goods == null || couponMoney != 0) {
            tvHb.text = "红包  - ￥$couponMoney"
            return
        }
        // Shows the last known best offer at once, then refreshes it from the server for this
        // goods id.
        tvHb.text = if (bestCoupon == 0) "红包  暂无可用红包" else "红包  未选红包，最高${bestCoupon}元可用"
        val params = HashMap<String, String>()
        params["goodsId"] = goods.id.toString()
        ApiClient.getInstance().createService<AppApiService>().loadUserCouponList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                if (selectedGoods !== goods || couponMoney != 0) return@subscribe
                // Takes the largest couponMoney among the returned items; null or empty items give
                // 0. A failed request resets the value to 0 but leaves the text unchanged.
                bestCoupon = (info.items ?: emptyList()).maxOfOrNull { it.couponMoney } ?: 0
                tvHb.text = if (bestCoupon == 0) "红包  暂无可用红包" else "红包  未选红包，最高${bestCoupon}元可用"
            }, { bestCoupon = 0 })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun dismiss() {
        super.dismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponApplied(event: BusEvents.CouponAppliedEvent) {
        // The event is delivered on the main thread, so views are updated directly; the new amount
        // reprices the pay button and redraws the red-packet row.
        couponMoney = event.money
        refreshGoodsRows()
    }

    private fun selectPayType(tvWx: TextView, tvZfb: TextView) {
        tvWx.setTextColor(if (payType == 1) Color.parseColor("#FF6A00") else Color.parseColor("#333333"))
        tvZfb.setTextColor(if (payType == 2) Color.parseColor("#FF6A00") else Color.parseColor("#333333"))
        // Sets or clears only the fake-bold bit and keeps the other paint flags.
        tvWx.paintFlags = if (payType == 1) tvWx.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
        else tvWx.paintFlags and Paint.FAKE_BOLD_TEXT_FLAG.inv()
        tvZfb.paintFlags = if (payType == 2) tvZfb.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
        else tvZfb.paintFlags and Paint.FAKE_BOLD_TEXT_FLAG.inv()
    }

    /**
     * Hands over pay type, plan group (1 lifetime, 2 time-limited), car type, course and goods id,
     * as OpenVipBDialog does.
     */
    private fun startPay() {
        val goods = selectedGoods ?: return
        val vipGroup = if (goods.goodsCode == VipType.FOREVER_VIP.code) 1 else 2
        // With no listener, nothing is saved or paid, yet the dialog still closes.
        listener?.let {
            savePlayInfo(goods)
            it.onPay(payType, vipGroup, carType, course, goods.id.toLong())
        }
        dismiss()
    }

    /** Keeps the pending purchase under "enableplayinfo" for the wait-pay page after a failure. */
    private fun savePlayInfo(goods: QueryGoodsListInfo) {
        val info = EnablePlayInfo()
        info.paytype = payType
        info.viptype = goods.goodsName
        info.vipid = goods.id.toString()
        info.yjprice = couponMoney
        info.price = payPrice(goods)
        // money is the raw difference cut to an Int, so 99.9 - 20 gives 79, and unlike price it
        // has no 0.01 floor.
        info.money = (goods.realPrice - couponMoney).toInt()
        info.originalPrice = formatPrice(goods.originalPrice)
        info.source = source
        info.realPrice = goods.realPrice
        info.again = false
        ToastUtil.getMmkv().putString("enableplayinfo", JsonUtil.toJson(info))
    }

    companion object {
        /** The name some callers reach this companion by (`OpenVipDialog.factory.show`). */
        val factory: Companion get() = this

        @JvmStatic
        fun show(context: Activity?, source: String = "", listener: VipPayListener): OpenVipDialog {
            // Back closes the sheet because it is cancelable; the returned dialog is already
            // showing.
            val dialog = OpenVipDialog(context, source, listener)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }
}
