/*
 * Shows a bottom VIP purchase dialog offering up to three goods tiers, filtered by the stored car
 * type and course. The user also picks a payment method and an optional coupon, and the purchase
 * is handed to a VipPayListener. createContentView binds the views, fills the tiles, refreshes the
 * coupon hints and wires the clicks in that order, because later steps read tiles and goods fields
 * set by earlier ones. selectedVipType holds the chosen tier, and each tile click restyles the
 * tiles and refreshes the coupon hint. Coupon choices arrive as CouponAppliedEvent over EventBus,
 * registered in onCreate and removed in dismiss. Closing without paying opens a discount dialog
 * whose confirm re-enters startPay.
 */
package com.belnolio.lanxiong.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.baselib.ui.dialog.BaseBottomDialog
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.belnolio.lanxiong.LoginActivity
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.WebActivity
import com.belnolio.lanxiong.base.MyApplication
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.QueryGoodsListInfo
import com.belnolio.lanxiong.model.UserCouponListDataInfo
import com.belnolio.lanxiong.ui.activity.home.RedPackeActivity
import com.belnolio.lanxiong.utlils.BusEvents
import com.belnolio.lanxiong.utlils.DateUtils
import api.JsonUtil
import com.belnolio.lanxiong.utlils.AuthHelper
import com.belnolio.lanxiong.utlils.PriceFormatter
import uiutil.Logger

import listener.SingleClickListener

import vip.VipPayListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.api.AppApiService
import app.net.ApiClient
import app.user.UserManager
import toast.ToastUtil
import analytics.AnalyticsEvent
import constants.VipType

/**
 * activity is nullable, but the style, login and dismiss paths dereference it with !!, so the
 * dialog must be built with a non-null Activity.
 */
class OpenVipBDialog(
    internal var activity: Activity?,
    val source: String,
    listener: VipPayListener
) : BaseBottomDialog(activity) {
    /**
     * Inflated in createContentView, and every other method looks up its views through it, so they
     * depend on createContentView having run first.
     */
    lateinit var view: View

    /**
     * Read from the key-value store with a default of 1; goods are kept only if their carType
     * contains this value as a string, and this.carType is also passed to onPay.
     */
    var carType = 1

    var course = 1

    /**
     * Goods that survive the carType and course filter, in the order PriceFormatter returns them;
     * this order sets the tile order in the row and the order in which coupons are grouped.
     */
    var goodsList = ArrayList<QueryGoodsListInfo>()

    /**
     * One slot per tier, set by bindGoods from goodsCode; the style methods, getCurrentGoods and
     * the tile clicks dereference these with !!, so the selected tier's goods must be in
     * goodsList.
     */
    var foreverGoods: QueryGoodsListInfo? = null
    var day90Goods: QueryGoodsListInfo? = null
    var day30Goods: QueryGoodsListInfo? = null

    /**
     * The tier whose tile is highlighted and whose goods are paid for; getCurrentGoods and
     * refreshCoupons key off it.
     */
    var selectedVipType: VipType = VipType.FOREVER_VIP

    private lateinit var rlYj: RelativeLayout
    private lateinit var llYj: BackgroundLinearLayout
    private lateinit var rlDay90: RelativeLayout
    private lateinit var llDay90: BackgroundLinearLayout
    private lateinit var llDay30: BackgroundLinearLayout

    private lateinit var tvBenefitsTitle: BackgroundTextView
    private lateinit var tvBenefitsDesc: BackgroundTextView
    private lateinit var tevSubmitRealPrice: TextView
    private lateinit var tevSubmitOriginalPrice: TextView

    /**
     * A cache of the stored coupons; refreshCoupons reads storage only while this list is empty.
     */
    private var couponList: List<UserCouponListDataInfo> = ArrayList()

    /**
     * Usable coupons keyed by goodsCode, built by refreshCoupons and read back with
     * selectedVipType.code.
     */
    private var couponsByGoodsCode: MutableMap<String, MutableList<UserCouponListDataInfo>> =
        mutableMapOf<String, MutableList<UserCouponListDataInfo>>()

    /**
     * Either 1 or 2, toggled by the two payment rows and passed as the first argument to onPay.
     */
    private var payType = 1

    /**
     * The amount of the coupon last applied through onCouponSelected, or 0 when none is applied;
     * savePlayInfo subtracts it from realPrice.
     */
    private var couponMoney = 0

    /**
     * Cleared by startPay, so that its own dismiss call does not open the limited-time discount
     * dialog.
     */
    private var showDiscountOnDismiss = true

    /**
     * The fill for whichever tile is selected, paired with day30StrokeColor as its outline;
     * unselected tiles get a white fill with unselectedBgColor as their stroke.
     */
    private val day30SelectedBgColor = Color.parseColor("#FFE7BF")
    private val whiteColor = ContextCompat.getColor(MyApplication.getInstance(), R.color.white)
    private val day30StrokeColor = Color.parseColor("#FFDEA6")
    private val unselectedBgColor = Color.parseColor("#F0F0F0")

    /**
     * A nullable copy of the constructor listener; when it is null, startPay skips onPay but still
     * dismisses.
     */
    private var listener: VipPayListener? = listener

    override fun createContentView(): View {
        // The ?. followed by !! turns a missing key-value store into a NullPointerException, so
        // the store must be available here.
        carType = ToastUtil.getKvStore()?.getInt("carType", 1)!!
        course = ToastUtil.getKvStore()?.getInt("course", 1)!!
        // Resets the stored coupon id to "0" each time the dialog is built, before any coupon is
        // applied.
        ToastUtil.getKvStore()!!.putString("couponId", "0")

        view = layoutInflater.inflate(R.layout.dialog_openvip_b, null)

        view.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dismiss()
        }

        // These tile and price views are bound before bindGoods, because the select*Style call at
        // the end of bindGoods writes to them.
        rlYj = view.findViewById(R.id.rl_yj)
        llYj = view.findViewById(R.id.ll_yj)
        rlDay90 = view.findViewById(R.id.rl_day90)
        llDay90 = view.findViewById(R.id.ll_day90)
        llDay30 = view.findViewById(R.id.ll_day30)
        tvBenefitsTitle = view.findViewById(R.id.tv_benefits_title)
        tvBenefitsDesc = view.findViewById(R.id.tv_benefits_desc)
        tevSubmitRealPrice = view.findViewById(R.id.tev_submit_realPrice)
        tevSubmitOriginalPrice = view.findViewById(R.id.tev_submit_originalPrice)

        // The order matters: bindGoods fills goodsList and the tier fields that refreshCoupons
        // groups by and that the click handlers dereference.
        bindTitleByScene()
        bindGoods()
        refreshCoupons()
        bindClickListeners()

        return view
    }

    /**
     * Picks the headline from source; any unlisted source, including the empty default from show,
     * gets the fallback text.
     */
    private fun bindTitleByScene() {
        val tvTitle = view.findViewById<BackgroundTextView>(R.id.tv_title)
        when (source) {
            "redo" -> tvTitle.setText("开通后可无限次重做")
            "delete_test" -> tvTitle.setText("开通后可删除考试记录")
            "review_test" -> tvTitle.setText("开通后可回顾试卷")
            "simplify" -> tvTitle.setText("开通后只需练500题")
            "simple_exam" -> tvTitle.setText("开通后可快速提分")
            "start500" -> tvTitle.setText("开通后只需练500题")
            "knack_book" -> tvTitle.setText("开通后查看所有技巧")
            "exam_pre" -> tvTitle.setText("开通后查看高频考题")
            "live_room" -> tvTitle.setText("开通后观看所有直播")
            else -> tvTitle.setText("免费体验次数已用完")
        }
    }

    private fun bindGoods() {
        val viewList = mutableListOf<View>()
        // Keeps goods whose carType and course fields contain the stored values rendered as
        // strings, and appends them to goodsList.
        goodsList.addAll(PriceFormatter.getGoodsListv2().filter {
                x -> x.carType.contains(carType.toString())
                    && x.course.contains(course.toString())
        })
        val ll_vip_goods = view.findViewById<LinearLayout>(R.id.ll_vip_goods)
        val tev_submit_originalPrice = view.findViewById<TextView>(R.id.tev_submit_originalPrice)

        // Each recognised goodsCode fills its own tile and records its goods field; goods with any
        // other code stay in goodsList but get no tile.
        for (goods in goodsList) {
            // If several goods set defaultSelectedFlag, the last one in list order wins; a code
            // that VipType does not recognise falls back to FOREVER_VIP.
            if (goods.defaultSelectedFlag) {
                selectedVipType = VipType.fromCode(goods.goodsCode) ?: VipType.FOREVER_VIP
            }
            when (goods.goodsCode) {
                VipType.FOREVER_VIP.code -> {
                    foreverGoods = goods
                    view.findViewById<TextView>(R.id.tv_yj_title).text = goods.goodsName
                    view.findViewById<TextView>(R.id.tv_yj_real_price).text =
                        PriceFormatter.formatPrice(goods.realPrice).toString()
                    view.findViewById<TextView>(R.id.tv_yj_original_price).apply {
                        // Only the permanent tile puts the currency sign before its struck-through
                        // original price; the 90-day and 30-day tiles show the bare number.
                        text = "￥${PriceFormatter.formatPrice(goods.originalPrice)}"
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    }
                    view.findViewById<TextView>(R.id.tv_yj_price_desc).text = goods.priceDesc

                    // Tiles are collected in goods order so the row below can be rebuilt to match
                    // it.
                    viewList.add(view.findViewById<RelativeLayout>(R.id.rl_yj))
                }

                VipType.K1K4_90DAY_VIP.code -> {
                    day90Goods = goods
                    view.findViewById<TextView>(R.id.tv_day90_title).text = goods.goodsName
                    view.findViewById<TextView>(R.id.tv_day90_real_price).text =
                        PriceFormatter.formatPrice(goods.realPrice).toString()
                    view.findViewById<TextView>(R.id.tv_day90_original_price).apply {
                        text = PriceFormatter.formatPrice(goods.originalPrice).toString()
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    }
                    view.findViewById<TextView>(R.id.tv_day90_price_desc).text = goods.priceDesc

                    viewList.add(view.findViewById<RelativeLayout>(R.id.rl_day90))

                }

                VipType.K1K4_30DAY_VIP.code -> {
                    day30Goods = goods
                    view.findViewById<TextView>(R.id.tv_day30_title).text = goods.goodsName
                    view.findViewById<TextView>(R.id.tv_day30_real_price).text =
                        PriceFormatter.formatPrice(goods.realPrice).toString()
                    view.findViewById<TextView>(R.id.tv_day30_original_price).apply {
                        text = PriceFormatter.formatPrice(goods.originalPrice).toString()
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    }
                    view.findViewById<TextView>(R.id.tv_day30_price_desc).text = goods.priceDesc

                    viewList.add(view.findViewById<LinearLayout>(R.id.ll_day30))

                }
            }
        }

        // Applies the highlight and submit prices for the chosen tier; each style method
        // dereferences its goods with !!, so that goods must have been set in the loop above.
        when (selectedVipType) {
            VipType.FOREVER_VIP -> selectForeverStyle()
            VipType.K1K4_90DAY_VIP -> selectDay90Style()
            VipType.K1K4_30DAY_VIP -> selectDay30Style()
        }

        // Rebuild the goods row in list order, with spacers after the first and second item
        val view1 = view.findViewById<View>(R.id.view_space1)
        val view2 = view.findViewById<View>(R.id.view_space2)
        ll_vip_goods.removeAllViews()
        // The loop variable view shadows the dialog's root view field inside this loop.
        for (view in viewList) {
            ll_vip_goods.addView(view)
        }
        // With three goods the row becomes goods, spacer1, goods, spacer2, goods: spacer1 is
        // inserted at index 1, then spacer2 at index 3 of the now four-child list.
        ll_vip_goods.addView(view1, 1)
        ll_vip_goods.addView(view2, 3)

        // The submit original price is struck through once here, and the style methods set its
        // text.
        tev_submit_originalPrice.apply {
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }


    private fun bindTabClicks() {
        llYj.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Tapping the tile that is already selected returns early, so no restyle, coupon
                // refresh or analytics event is repeated.
                if (selectedVipType == VipType.FOREVER_VIP) return
                selectedVipType = VipType.FOREVER_VIP
                selectForeverStyle()
                // Switches the coupon hint to the coupons grouped for the newly selected tier.
                refreshCoupons()
                logGoodsClick(foreverGoods!!.goodsName)
            }
        })

        llDay90.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (selectedVipType == VipType.K1K4_90DAY_VIP) return
                selectedVipType = VipType.K1K4_90DAY_VIP
                selectDay90Style()
                refreshCoupons()
                logGoodsClick(day90Goods!!.goodsName)
            }
        })

        llDay30.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (selectedVipType == VipType.K1K4_30DAY_VIP) return
                selectedVipType = VipType.K1K4_30DAY_VIP
                selectDay30Style()
                refreshCoupons()
                logGoodsClick(day30Goods!!.goodsName)
            }
        })
    }

    /**
     * Highlights the permanent tile and widens it to dp_125, while the 90-day and 30-day tiles get
     * the white fill, the unselected stroke and dp_108.
     */
    private fun selectForeverStyle() {
        llYj.backgroundView.backgroundColor = day30SelectedBgColor
        llYj.backgroundView.strokeColor = day30StrokeColor
        llYj.backgroundView.applyTo(llYj)
        rlYj.layoutParams.width = activity!!.resources.getDimension(R.dimen.dp_125).toInt()
        rlYj.requestLayout()

        llDay90.backgroundView.backgroundColor = whiteColor
        llDay90.backgroundView.strokeColor = unselectedBgColor
        llDay90.backgroundView.applyTo(llDay90)
        rlDay90.layoutParams.width = activity!!.resources.getDimension(R.dimen.dp_108).toInt()

        llDay30.backgroundView.backgroundColor = whiteColor
        llDay30.backgroundView.strokeColor = unselectedBgColor
        llDay30.backgroundView.applyTo(llDay30)
        llDay30.layoutParams.width = activity!!.resources.getDimension(R.dimen.dp_108).toInt()

        tvBenefitsTitle.setText(foreverGoods?.goodsName)
        // Only this tier highlights keywords in the benefits text and gives it a tinted
        // background; the other two tiers set plain text on white.
        tvBenefitsDesc.text = PriceFormatter.highlightKeywords(
            foreverGoods?.benefitsDesc,
            mutableListOf<String?>("无广告", "全额退款"), Color.parseColor("#FD2E3A")
        )
        tvBenefitsDesc.backgroundView.backgroundColor = Color.parseColor("#FFFDF7")
        tvBenefitsDesc.backgroundView.applyTo(tvBenefitsDesc)
        // Shows the goods' real price with no coupon applied; onCouponSelected overwrites this
        // when a coupon arrives.
        tevSubmitRealPrice.setText(PriceFormatter.formatPrice(foreverGoods!!.realPrice).toString())
        tevSubmitOriginalPrice.setText("￥" + PriceFormatter.formatPrice(foreverGoods!!.originalPrice))
    }

    /**
     * Same pattern as selectForeverStyle, with the 90-day tile highlighted and widened and its
     * goods' benefits and prices shown.
     */
    private fun selectDay90Style() {
        llYj.backgroundView.backgroundColor = whiteColor
        llYj.backgroundView.strokeColor = unselectedBgColor
        llYj.backgroundView.applyTo(llYj)
        rlYj.layoutParams.width = activity!!.resources.getDimension(R.dimen.dp_108).toInt()

        llDay90.backgroundView.backgroundColor = day30SelectedBgColor
        llDay90.backgroundView.strokeColor = day30StrokeColor
        llDay90.backgroundView.applyTo(llDay90)
        rlDay90.layoutParams.width = activity!!.resources.getDimension(R.dimen.dp_125).toInt()
        rlDay90.requestLayout()

        llDay30.backgroundView.backgroundColor = whiteColor
        llDay30.backgroundView.strokeColor = unselectedBgColor
        llDay30.backgroundView.applyTo(llDay30)
        llDay30.layoutParams.width = activity!!.resources.getDimension(R.dimen.dp_108).toInt()

        tvBenefitsTitle.setText(day90Goods?.goodsName)
        tvBenefitsDesc.setText(day90Goods?.benefitsDesc)
        tvBenefitsDesc.backgroundView.backgroundColor = whiteColor
        tvBenefitsDesc.backgroundView.applyTo(tvBenefitsDesc)
        tevSubmitRealPrice.setText(PriceFormatter.formatPrice(day90Goods!!.realPrice).toString())
        tevSubmitOriginalPrice.setText("￥" + PriceFormatter.formatPrice(day90Goods!!.originalPrice))
    }

    /**
     * Same pattern as selectForeverStyle, with the 30-day tile highlighted and widened and its
     * goods' benefits and prices shown.
     */
    private fun selectDay30Style() {
        llYj.backgroundView.backgroundColor = whiteColor
        llYj.backgroundView.strokeColor = unselectedBgColor
        llYj.backgroundView.applyTo(llYj)
        rlYj.layoutParams.width = activity!!.resources.getDimension(R.dimen.dp_108).toInt()

        llDay90.backgroundView.backgroundColor = whiteColor
        llDay90.backgroundView.strokeColor = unselectedBgColor
        llDay90.backgroundView.applyTo(llDay90)
        rlDay90.layoutParams.width = activity!!.resources.getDimension(R.dimen.dp_108).toInt()

        llDay30.backgroundView.backgroundColor = day30SelectedBgColor
        llDay30.backgroundView.strokeColor = day30StrokeColor
        llDay30.backgroundView.applyTo(llDay30)
        llDay30.layoutParams.width = activity!!.resources.getDimension(R.dimen.dp_125).toInt()
        llDay30.requestLayout()

        tvBenefitsTitle.setText(day30Goods?.goodsName)
        tvBenefitsDesc.setText(day30Goods?.benefitsDesc)
        tvBenefitsDesc.backgroundView.backgroundColor = whiteColor
        tvBenefitsDesc.backgroundView.applyTo(tvBenefitsDesc)
        tevSubmitRealPrice.setText(PriceFormatter.formatPrice(day30Goods!!.realPrice).toString())
        tevSubmitOriginalPrice.setText("￥" + PriceFormatter.formatPrice(day30Goods!!.originalPrice))
    }

    private fun bindClickListeners() {
        bindTabClicks()
        view.findViewById<LinearLayout>(R.id.ll_hb)
            .setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // Maps the permanent tier to 1 and both day tiers to 2; startPay repeats the
                    // same mapping.
                    val carType = if (selectedVipType == VipType.FOREVER_VIP) 1 else 2
                    // The coupon page gets the current goods id; the dialog learns of a chosen
                    // coupon only through the CouponAppliedEvent handled in onCouponSelected.
                    RedPackeActivity.launch(
                        context, carType,
                        getCurrentGoods().id.toLong(), false
                    )
                }

            })

        view.findViewById<LinearLayout>(R.id.lly_wx).setOnClickListener {
            // Selects payType 1, marks its icon selected and clears the other one; the second row
            // mirrors this with payType 2.
            payType = 1
            view.findViewById<ImageView>(R.id.img_wx)
                .setImageResource(R.mipmap.ic_openvip_sel_b)
            view.findViewById<ImageView>(R.id.img_zfb)
                .setImageResource(R.mipmap.ic_openvip_unsel)
        }

        view.findViewById<LinearLayout>(R.id.lly_zfb).setOnClickListener {
            payType = 2
            view.findViewById<ImageView>(R.id.img_wx)
                .setImageResource(R.mipmap.ic_openvip_unsel)
            view.findViewById<ImageView>(R.id.img_zfb)
                .setImageResource(R.mipmap.ic_openvip_sel_b)
        }

        view.findViewById<BackgroundTextView>(R.id.tev_pay)
            .setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    startPay()
                }

            })
        view.findViewById<TextView>(R.id.tev_vipxy)
            .setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // Opens the membership agreement page in WebActivity with a fixed title.
                    WebActivity.start(
                        context,
                        "示例驾考会员协议",
                        "https://static.company.example/html/yhxy-yszc/vip-service.html"
                    )
                }
            })
    }

    /**
     * Runs only for temporary users (tempFlag). It calls pre-login first, falls back to
     * LoginActivity on failure and otherwise starts one-key login, whose outcome PayLoginCallback
     * handles.
     */
    private fun actionLogin() {
        if (!UserManager.getUserInfo().tempFlag) return
        AuthHelper.preLogin(activity!!, object : AuthHelper.AuthCallback() {
            override fun onFailure(token: String?) {
                LoginActivity.start(activity!!)
            }

            override fun onSuccess(json: String?) {
                AuthHelper.oneKeyLogin(activity!!, "openvip", 15000, PayLoginCallback(this@OpenVipBDialog))
            }

        })
    }

    /**
     * Maps selectedVipType to its goods, and throws a NullPointerException if that tier had no
     * goods in goodsList.
     */
    private fun getCurrentGoods(): QueryGoodsListInfo = when (selectedVipType) {
        VipType.FOREVER_VIP -> foreverGoods!!
        VipType.K1K4_90DAY_VIP -> day90Goods!!
        VipType.K1K4_30DAY_VIP -> day30Goods!!
    }

    private fun startPay() {
        // Cleared first, so the dismiss below and any later dismiss skip the discount dialog; this
        // also stops the discount dialog's confirm from reopening it.
        showDiscountOnDismiss = false
        // This local carType shadows the field: it is 1 for the permanent tier and 2 otherwise,
        // while this.carType is the stored car type.
        val carType = if (selectedVipType == VipType.FOREVER_VIP) 1 else 2
        // Temporary users must log in unless the pay_no_login feature is on; this path returns
        // without dismissing, so the dialog stays open.
        if (!PriceFormatter.isFeatureEnabled("pay_no_login") && UserManager.getUserInfo().tempFlag) {
            actionLogin()
            return
        }
        listener?.let {
            // Play info is written before onPay, so the stored record matches the goods being paid
            // for.
            savePlayInfo()
            it.onPay(payType, carType, this.carType, course, getCurrentGoods().id.toLong())
        }
        dismiss()
    }

    /**
     * Stores the pending purchase as JSON under "enableplayinfo", with the coupon amount taken off
     * the real price. For example, realPrice 98.0 and couponMoney 10 give price formatPrice(88.0)
     * and money 88; toInt truncates, so 88.9 would be stored as 88.
     */
    private fun savePlayInfo() {
        val info = EnablePlayInfo()
        info.paytype = 1
        val goods = getCurrentGoods()
        info.viptype = goods.goodsName
        info.vipid = goods.id.toString()
        info.yjprice = couponMoney
        val discountPrice = goods.realPrice - couponMoney
        info.price = PriceFormatter.formatPrice(discountPrice)
        info.money = discountPrice.toInt()
        info.originalPrice = PriceFormatter.formatPrice(goods.originalPrice)
        info.source = source
        info.realPrice = goods.realPrice
        info.again = false
        ToastUtil.getKvStore()?.putString("enableplayinfo", JsonUtil.toJson(info))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered guard stops a repeated onCreate from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Unregisters so that coupon events stop reaching a closed dialog.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // True unless startPay has run; confirming the discount dialog calls startPay, which
        // clears the flag before its own dismiss, so the second dismiss does not reopen the
        // dialog.
        if (showDiscountOnDismiss) {
            LimitedTimeDiscountDialog.create(activity!!, object :
                LimitedTimeDiscountDialog.ActionListener {
                override fun onConfirm() {
                    startPay()
                }

                override fun cancel() {
                }
            })
        }
    }

    private fun refreshCoupons() {
        // Storage is read only while the cached list is empty, and a null parse result becomes an
        // empty list.
        if (CollectionUtils.isEmpty(couponList)) {
            val couponListJson = ToastUtil.getKvStore()?.decodeString("userCouponList", "")
            couponList = JsonUtil.fromJson<ArrayList<UserCouponListDataInfo>>(couponListJson!!, CouponListType().type)
                ?: ArrayList()
        }
        val llHb = view.findViewById<LinearLayout>(R.id.ll_hb)
        // When there are no coupons at all, the coupon row is hidden and grouping is skipped.
        if (CollectionUtils.isEmpty(couponList)) {
            llHb.setVisibility(View.GONE)
            return
        } else {
            llHb.setVisibility(View.VISIBLE)
        }
        // Group the usable coupons (allowed, not expired, unused) by goods code
        for (goods in goodsList) {
            val goodsId = goods.id.toLong()
            val filteredList = ArrayList<UserCouponListDataInfo>()
            for (coupon in couponList) {
                // A coupon qualifies for a goods when its allowGoods holds the goods id as a Long,
                // DateUtils reports it as not expired, and its useTime is null.
                if (coupon.allowGoods.contains(goodsId) && !DateUtils.isExpired(coupon.expireTime) && coupon.useTime == null) {
                    filteredList.add(coupon)
                }
            }
            // goodsCode is the key, so selectedVipType.code later picks the list for the chosen
            // tier.
            val key = goods.goodsCode
            if (couponsByGoodsCode.containsKey(key)) {
                couponsByGoodsCode.get(key)?.addAll(filteredList)
            } else {
                couponsByGoodsCode.put(key, filteredList.toMutableList())
            }
        }

        val tevUnselHb = view.findViewById<BackgroundTextView>(R.id.tev_unsel_hb)
        val tevSelHb = view.findViewById<TextView>(R.id.tev_sel_hb)
        val tevNoHb = view.findViewById<TextView>(R.id.tev_no_hb)
        val imgBack = view.findViewById<ImageView>(R.id.img_back)
        // The hint reflects only the selected tier's coupons: with none it shows the no-coupon
        // text and the back arrow, otherwise the unselected hint with the largest amount.
        val coupons = couponsByGoodsCode.get(selectedVipType.code)
        if (CollectionUtils.isEmpty(coupons)) {
            tevUnselHb.setVisibility(View.GONE)
            tevSelHb.setVisibility(View.GONE)
            tevNoHb.setVisibility(View.VISIBLE)
            imgBack.setVisibility(View.VISIBLE)
        } else {
            // Sorted highest first, so element 0 holds the top amount; for example, amounts 5, 20,
            // 10 sort to 20, 10, 5 and the hint offers 20.
            val sortedCoupons = coupons?.sortedWith(CouponMoneyComparator())
            tevUnselHb.visibility = View.VISIBLE
            tevSelHb.visibility = View.GONE
            tevNoHb.visibility = View.GONE
            imgBack.visibility = View.GONE
            if (CollectionUtils.isNotEmpty(sortedCoupons)) {
                val money = sortedCoupons!![0].couponMoney
                tevUnselHb.setText("未选红包，最高" + money + "元可用")
            }
        }
    }

    /**
     * Reports the goods click only for users whose account createTime is today, and logs a skip
     * message for everyone else.
     */
    private fun logGoodsClick(goodsName: String) {
        if (!TimeUtils.isToday(UserManager.getUserInfo().createTime)) {
            Logger.log("非当日激活用户，跳过访问日志记录")
            return
        }
        val map = HashMap<String, Any>()
        map.put("atPage", AnalyticsEvent.OPEN_VIP_DIALOG_B_CLICK_GOODS.atPage)
        map.put("eventName", AnalyticsEvent.OPEN_VIP_DIALOG_B_CLICK_GOODS.eventName)
        map.put("remark", goodsName)
        // Fire-and-forget: subscribed on io and observed on main, with no success or error
        // handlers.
        ApiClient.getInstance().createService<AppApiService>().reportEvent(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    /**
     * Runs on the main thread because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponSelected(event: BusEvents.CouponAppliedEvent) {
        // Stored before the branches, so savePlayInfo at the end uses the new amount.
        couponMoney = event.money
        // A zero amount means the coupon was cleared.
        if (couponMoney != 0) {
            view.findViewById<BackgroundTextView>(R.id.tev_unsel_hb)
                .setVisibility(View.GONE)
            view.findViewById<TextView>(R.id.tev_no_hb)
                .setVisibility(View.GONE)
            view.findViewById<ImageView>(R.id.img_back)
                .setVisibility(View.VISIBLE)
            val tevSelHb = view.findViewById<TextView>(R.id.tev_sel_hb)
            tevSelHb.visibility = View.VISIBLE
            tevSelHb.text = "- ￥" + event.money

            // For example, realPrice 68.0 and money 20 show formatPrice(48.0), while realPrice 5.0
            // and money 10 give -5.0, which shows "0.01" instead.
            val realPrice = getCurrentGoods().realPrice
            val finalPrice = realPrice - event.money
            if (finalPrice <= 0.0) {
                view.findViewById<TextView>(R.id.tev_submit_realPrice).text = "0.01"
            } else {
                view.findViewById<TextView>(R.id.tev_submit_realPrice).text =
                    PriceFormatter.formatPrice(finalPrice).toString()
            }
        } else {
            // With no coupon, the unformatted realPrice is shown and refreshCoupons restores the
            // unselected or no-coupon hint.
            view.findViewById<TextView>(R.id.tev_submit_realPrice).text =
                getCurrentGoods().realPrice.toString()
            refreshCoupons()
        }
        // Persists the play info on every event, whether or not a coupon is applied.
        savePlayInfo()
    }

    companion object {
        /**
         * Builds a cancelable dialog, shows it and returns it; source defaults to empty, which
         * gives the fallback headline.
         */
        fun show(context: Activity?, source: String = "", listener: VipPayListener): OpenVipBDialog {
            val dialog = OpenVipBDialog(context, source, listener)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }
}
