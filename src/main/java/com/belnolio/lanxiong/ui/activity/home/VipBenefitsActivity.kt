/*
 * Sells VIP membership from a screen with benefit tabs, two goods buttons, a coupon row, a payment
 * method toggle and a pay button. initData reads the car type and course from the key-value store,
 * builds the tabs, filters the goods list to match and then fills the coupon row. The goods
 * handlers and the coupon event keep selectedGoods, couponMoney and the pay button text in step.
 * Pay either sends a temporary user to login, or saves pending pay info and asks the view model
 * for a WeChat or Alipay order; the Alipay result comes back to the main thread through
 * payHandler. A successful payment, or a login event from the event bus, leads to requestPayData,
 * which shows the payment dialog and can move on to the details screen.
 */
package com.belnolio.lanxiong.ui.activity.home

import api.DataHolders
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.LoginActivity
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.WebActivity
import com.belnolio.lanxiong.adapter.PagerAdapter
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityVipBenefitsBinding
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.QueryGoodsListInfo
import com.belnolio.lanxiong.model.UserCouponListDataInfo
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.ui.activity.mine.WaitPayActivity
import com.belnolio.lanxiong.ui.fragment.home.VipBenefitsFragment
import com.belnolio.lanxiong.utlils.AssetUtils
import com.belnolio.lanxiong.utlils.AuthHelper
import com.belnolio.lanxiong.utlils.BusEvents
import com.belnolio.lanxiong.utlils.CouponUtils
import com.belnolio.lanxiong.utlils.DateUtils
import api.JsonUtil
import com.belnolio.lanxiong.utlils.PriceFormatter
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import io.reactivex.functions.Consumer

import pay.PayResult
import pay.WxPayHelper

import listener.DialogListener

import util.ActivityNavigator
import uiutil.StatusBarUtils

import dialogs.PurchaseDialogs

import app.user.UserManager

import analytics.AnalyticsEvent
import constants.VipType

import toast.ToastUtil

import listener.SingleClickListener

/**
 * Click handlers, the MAIN-mode event bus subscribers and payHandler all run on the main thread.
 * The Alipay worker thread reads no field here except payHandler and payMessageWhat.
 */
class VipBenefitsActivity :
    NovelBaseActivity<HomeViewModel<VipBenefitsActivity>, ActivityVipBenefitsBinding>(R.layout.activity_vip_benefits) {

    /**
     * Stays null until initTabs creates it.
     */
    private var pagerAdapter: PagerAdapter? = null

    /**
     * carType and course default to 1 and are replaced in initData. They filter goodsList and are
     * sent with every order and condition request.
     */
    private var carType = 1
    private var course = 1

    /**
     * Set by initGoods, and only when a goods entry with the matching code passes the filter.
     */
    private var foreverGoods: QueryGoodsListInfo? = null
    private var ninetyDayGoods: QueryGoodsListInfo? = null
    /**
     * Points at foreverGoods or ninetyDayGoods and is dereferenced with !! by the pay, coupon,
     * red-packet and result paths, so those throw while it is still null.
     */
    private var selectedGoods: QueryGoodsListInfo? = null
    /**
     * Read only by the branch of initGoods that honours defaultSelectedFlag.
     */
    var selectedVipType: VipType = VipType.FOREVER_VIP
    /**
     * 1 means WeChat and 2 means Alipay, matching the two toggle handlers and the branch in
     * startPurchase.
     */
    private var payMethod: Int = 1
    /**
     * Amount from the latest CouponAppliedEvent, where 0 means no coupon. It is subtracted from
     * realPrice in savePendingPayInfo and in the WaitPayActivity launch.
     */
    private var couponMoney: Int = 0
    /**
     * Written by the preLogin callback in initData. While it is false, startAuthFlow goes straight
     * to LoginActivity instead of one-key login.
     */
    var loggedIn: Boolean = false
    /**
     * Tags the Alipay result Message so that payHandler ignores any other message.
     */
    private val payMessageWhat = 1

    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Code of the tab to open first. If no tab code matches it, the first tab stays selected.
     */
    private var showTab: String = ""
    private val pageSource = "vip_benefits"

    /**
     * Filled once by initGoods with the goods for this car type and course. refreshCouponSection
     * walks it to group coupons.
     */
    private var goodsList: ArrayList<QueryGoodsListInfo> = arrayListOf()
    /**
     * Keyed by goodsCode, which may be null. selectedGoods with a null code therefore looks up the
     * null key.
     */
    private var couponsByGoodsCode: MutableMap<String?, MutableList<UserCouponListDataInfo>> =
        LinkedHashMap()
    /**
     * Loaded lazily from the key-value store by refreshCouponSection while it is empty. It is
     * handed to CouponUtils.saveCoupons after a successful Alipay payment.
     */
    private var userCoupons: List<UserCouponListDataInfo> = mutableListOf()

    companion object {

        // initData reads the showTab extra with !!, so any other Intent that starts this activity
        // must also carry it.
        fun launch(context: Context, showTab: String) {
            val intent = Intent(context, VipBenefitsActivity::class.java).apply {
                putExtra("showTab", showTab)
            }
            context.startActivity(intent)
        }

    }

    // Receives the Alipay result posted from the payment thread
    private val payHandler = object : Handler(Looper.getMainLooper()) {
        // A success status saves the coupons and moves on to requestPayData. Every other status,
        // cancellation included, opens WaitPayActivity with the price after the coupon; for
        // example, realPrice 98 and couponMoney 10 pass the formatted 88.
        override fun handleMessage(msg: Message) {
            if (msg.what != payMessageWhat) {
                return
            }
            // msg.obj is the map that PayTask.payV2 returned in runAlipayPay.
            val result = PayResult(msg.obj as Map<String?, String?>)
            val resultInfo: String = result.result
            val resultStatus: String = result.resultStatus
            // "9000" means the payment succeeded
            if (TextUtils.equals(resultStatus, "9000")) {
                CouponUtils.saveCoupons(userCoupons)
                requestPayData()
                return
            }
            WaitPayActivity.launch(
                this@VipBenefitsActivity.getActivity(),
                selectedGoods!!.goodsName,
                PriceFormatter.formatPrice(selectedGoods!!.realPrice - couponMoney),
                PriceFormatter.formatPrice(selectedGoods!!.originalPrice),
                selectedGoods!!.id.toString(),
                pageSource,
                couponMoney,
                false,
                selectedGoods!!.realPrice
            )
        }
    }

    /**
     * Empty: the screen is built in initData and wired in initListener.
     */
    override fun loadData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Wires the coupon row, the payment method toggle, the pay button and the agreement link,
     * after bindGoodsSelectors has wired the two goods buttons.
     */
    override fun initListener() {
        bindGoodsSelectors()

        binding.hbLayout.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Passes 1 for the forever goods and 2 for any other goods, the same mapping that
                // requestPayData gives the payment dialog.
                RedPackeActivity.launch(
                    this@VipBenefitsActivity.getActivity(),
                    if (selectedGoods?.goodsCode == VipType.FOREVER_VIP.code) 1 else 2,
                    selectedGoods!!.id.toLong(),
                    false
                )
            }
        })

        // Only the chosen method's icon gets the selected image; payMethod is read when pay is
        // tapped.
        binding.wxLayout.setOnClickListener {
            payMethod = 1
            binding.wxImage.setImageResource(R.mipmap.ic_openvip_sel_b)
            binding.zfbImage.setImageResource(R.mipmap.ic_openvip_unsel)
        }

        binding.zfbLayout.setOnClickListener {
            payMethod = 2
            binding.wxImage.setImageResource(R.mipmap.ic_openvip_unsel)
            binding.zfbImage.setImageResource(R.mipmap.ic_openvip_sel_b)
        }

        binding.goPayText.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The report below runs even when startPurchase stops early for login, and it
                // throws if selectedGoods is null.
                startPurchase()
                viewModel.reportEvent(
                    AnalyticsEvent.VIP_BENEFITS_CLICK_PAY,
                    "支付方式：" + payMethod + "，商品ID：" + selectedGoods!!.id,
                    Consumer<Boolean> { })
            }
        })

        binding.vipxyText.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Opens the membership agreement page in WebActivity.
                WebActivity.start(
                    this@VipBenefitsActivity,
                    "青松驾考会员协议",
                    "https://cdn.app.example/jk/html/yhxy-yszc/vip-service.html"
                )
            }
        })


    }

    /**
     * Both handlers mirror each other. The chosen button gets selectedBackgroundColor with white
     * text; the other gets a white background with unselectedBackgroundColor as its text colour,
     * the same pairs that initGoods applies.
     */
    private fun bindGoodsSelectors() {
        val selectedBackgroundColor = Color.parseColor("#211C1B")
        val unselectedBackgroundColor = Color.parseColor("#800D00")
        val selectedTextColor = ContextCompat.getColor(getActivity(), R.color.white)

        binding.yjLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Clicking the already selected goods does nothing. If selectedGoods and
                // foreverGoods are both null, their codes compare equal and the click is also
                // ignored.
                if (selectedGoods?.goodsCode == foreverGoods?.goodsCode) {
                    return
                }
                selectedGoods = foreverGoods
                binding.yjText.backgroundView.backgroundColor = selectedBackgroundColor
                binding.yjText.setTextColor(selectedTextColor)
                binding.yjText.backgroundView.applyTo(binding.yjText)
                binding.yjSelectedText.visibility = View.VISIBLE

                // Shows the full realPrice; couponMoney is not read here.
                binding.goPayText.setText("￥${PriceFormatter.formatPrice(selectedGoods!!.realPrice)}元 立即开通")

                binding.monthText.backgroundView.backgroundColor = selectedTextColor
                binding.monthText.setTextColor(unselectedBackgroundColor)
                binding.monthText.backgroundView.applyTo(binding.monthText)
                binding.monthSelectedText.visibility = View.GONE

                // Rebuilds the coupon row for the newly selected goods.
                refreshCouponSection()
            }
        })

        binding.monthText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Same guard as the forever button, checked against ninetyDayGoods.
                if (selectedGoods?.goodsCode == ninetyDayGoods?.goodsCode) {
                    return
                }
                selectedGoods = ninetyDayGoods
                binding.yjText.backgroundView.backgroundColor = selectedTextColor
                binding.yjText.setTextColor(unselectedBackgroundColor)
                binding.yjText.backgroundView.applyTo(binding.yjText)
                binding.yjSelectedText.visibility = View.GONE

                binding.monthText.backgroundView.backgroundColor = selectedBackgroundColor
                binding.monthText.setTextColor(selectedTextColor)
                binding.monthText.backgroundView.applyTo(binding.monthText)

                binding.goPayText.setText("￥${PriceFormatter.formatPrice(selectedGoods!!.realPrice)}元 立即开通")

                binding.monthSelectedText.visibility = View.VISIBLE

                // Rebuilds the coupon row for the newly selected goods.
                refreshCouponSection()
            }
        })

    }

    /**
     * Delivered on the main thread. A zero amount restores the full price and the coupon row. Any
     * other amount shows the discount and the reduced price, with 0.01 shown when the coupon
     * covers the price: realPrice 30 with coupon 50 gives -20, which is ≤ 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponApplied(event: BusEvents.CouponAppliedEvent) {
        couponMoney = event.couponMoney
        val discountedPrice: Double

        if (couponMoney == 0) {
            binding.goPayText.setText("￥${PriceFormatter.formatPrice(selectedGoods!!.realPrice)}元 立即开通")
            refreshCouponSection()
        } else {
            binding.unselHbText.visibility = View.GONE
            binding.selHbText.visibility = View.VISIBLE
            binding.noHbText.visibility = View.GONE
            binding.backImage.visibility = View.VISIBLE
            binding.selHbText.text = "- ￥${event.couponMoney}"

            // Used for display only; savePendingPayInfo computes its own price from couponMoney.
            discountedPrice = selectedGoods!!.realPrice - event.couponMoney

            if (discountedPrice <= 0) {
                binding.goPayText.setText("￥0.01元 立即开通")
            } else {
                binding.goPayText.setText("￥${PriceFormatter.formatPrice(discountedPrice)}元 立即开通")
            }
        }

        // Runs for every event, so the stored pending info always carries the latest coupon
        // amount.
        savePendingPayInfo()
    }

    /**
     * Does nothing for users whose tempFlag is false. Without a successful preLogin it opens
     * LoginActivity; otherwise it tries one-key login, passing 5000 as the timeout argument. An
     * empty auth code or a failure falls back to LoginActivity.
     */
    private fun startAuthFlow() {
        if (!UserManager.getUserInfo().tempFlag) {
            return
        }
        if (!loggedIn) {
            LoginActivity.start(getActivity())
            return
        }
        AuthHelper.oneKeyLogin(getActivity(), "openvip", 5000, object : AuthHelper.AuthCallback() {
            override fun onSuccess(authCode: String?) {
                if (StringUtils.isEmpty(authCode)) {
                    LoginActivity.start(getActivity())
                    return
                }

                // The login result is only logged here. requestPayData is reached through
                // onLoginEvent when a LoginHolder event arrives.
                viewModel.loginByOneKey(authCode!!, Consumer {
                    AssetUtils.logMessage(it)
                })
            }

            override fun onFailure(appendInfo: String?) {
                LoginActivity.start(getActivity())
            }
        })
    }

    /**
     * Groups valid coupons by goods code and sets the coupon row to one of three states: hidden
     * when the user has no coupons at all; "none" when the selected goods has none; or the largest
     * usable amount.
     */
    private fun refreshCouponSection() {
        if (CollectionUtils.isEmpty(userCoupons)) {
            // Reads the "userCouponList" JSON. A null or unparsable result becomes an empty list.
            val couponJson = ToastUtil.getKvStore()?.decodeString("userCouponList", "")
            userCoupons = (JsonUtil.fromJson(
                couponJson!!,
                CouponListTypeToken().type
            ) as ArrayList<UserCouponListDataInfo>?) ?: ArrayList()
        }

        if (CollectionUtils.isEmpty(userCoupons)) {
            binding.hbLayout.visibility = View.GONE
            return
        }

        binding.hbLayout.visibility = View.VISIBLE

        // A coupon counts for a goods if that goods id is in its allowGoods, its expireTime has
        // not passed and it has no useTime. When a goods code already has an entry, the new
        // matches are appended to it rather than replacing it.
        goodsList.forEach {
            val goodsId = it.id.toLong()
            val couponsForGoods = userCoupons
                .filter { userCoupon ->
                    userCoupon.allowGoods.contains(goodsId) &&
                            !DateUtils.isExpired(userCoupon.expireTime) &&
                            userCoupon.useTime == null
                }
                .toMutableList()
            couponsByGoodsCode[it.goodsCode]?.let { existingCoupons ->
                existingCoupons.addAll(couponsForGoods)
            } ?: run {
                couponsByGoodsCode[it.goodsCode] = couponsForGoods
            }
        }
        val selectedCoupons = couponsByGoodsCode[selectedGoods?.goodsCode]
        if (CollectionUtils.isEmpty(selectedCoupons)) {
            binding.unselHbText.visibility = View.GONE
            binding.selHbText.visibility = View.GONE
            binding.noHbText.visibility = View.VISIBLE
            binding.backImage.visibility = View.VISIBLE
            return
        }

        // Sorted largest first, so element 0 holds the top amount. For example, coupons 5, 20 and
        // 10 become 20, 10 and 5, and the text shows 20.
        val sortedCoupons = selectedCoupons?.sortedWith(CouponMoneyComparator())
        binding.unselHbText.visibility = View.VISIBLE
        binding.selHbText.visibility = View.GONE
        binding.noHbText.visibility = View.GONE
        binding.backImage.visibility = View.GONE
        if (CollectionUtils.isNotEmpty(sortedCoupons)) {
            binding.unselHbText.text = "未选红包，最高${sortedCoupons!![0].couponMoney}元可用"
        }
    }

    /**
     * The order matters. carType and course must be read before initGoods filters by them, and
     * refreshCouponSection needs goodsList and selectedGoods from initGoods.
     */
    override fun initData() {
        // Sizes the divider to the status bar height, since onCreate sets up the status bar
        // through StatusBarUtils.
        binding.divider.layoutParams.height = getStatusBarHeight(
            getActivity()
        )

        // The !! throws if the mmkv store is null.
        carType = mmkv?.getInt("carType", 1)!!

        course = mmkv?.getInt("course", 1)!!

        showTab = intent.getStringExtra("showTab")!!

        initTabs()

        initGoods()

        refreshCouponSection()
        // Only records whether pre-login succeeded; startAuthFlow reads the result later.
        AuthHelper.preLogin(getActivity(), object : AuthHelper.AuthCallback() {
            override fun onSuccess(authCode: String?) {
                loggedIn = true
            }

            override fun onFailure(appendInfo: String?) {
                loggedIn = false
            }
        })
    }



    /**
     * Builds six fixed tabs, each described by a title, a mipmap icon name and a code. Each tab
     * gets a custom view and a VipBenefitsFragment for its code, in the same order, so tab
     * position equals pager position.
     */
    private fun initTabs() {
        val data = ArrayList<Map<String, String>>()
        val commonTools = LinkedHashMap<String, String>()
        commonTools["title"] = "精简500题"
        commonTools["iconName"] = "ic_simplify_500"
        commonTools["code"] = "simplify_500"
        val reverseParking = LinkedHashMap<String, String>()
        reverseParking["title"] = "真实考场模拟"
        reverseParking["iconName"] = "ic_simplify_zskcmn"
        reverseParking["code"] = "zskcmn"
        val hillStart = LinkedHashMap<String, String>()
        hillStart["title"] = "考前密卷"
        hillStart["iconName"] = "ic_simplify_kqmj"
        hillStart["code"] = "kqmj"
        val linePress = LinkedHashMap<String, String>()
        linePress["title"] = "不过包退"
        linePress["iconName"] = "ic_simplify_bgbt"
        linePress["code"] = "bgbt"
        val steeringWheelControl = LinkedHashMap<String, String>()
        steeringWheelControl["title"] = "速记口诀"
        steeringWheelControl["iconName"] = "ic_simplify_sjsc"
        steeringWheelControl["code"] = "sjsc"
        val handbrake = LinkedHashMap<String, String>()
        handbrake["title"] = "难题攻克"
        handbrake["iconName"] = "ic_simplify_ntgk"
        handbrake["code"] = "ntgk"

        data.add(commonTools)
        data.add(reverseParking)
        data.add(hillStart)
        data.add(linePress)
        data.add(steeringWheelControl)
        data.add(handbrake)

        // Stays 0 when showTab matches no code.
        var index = 0

        for (i in data.indices) {
            val tab = binding.tabLayout.newTab().apply {
                setCustomView(R.layout.tablayout_vip_benefits)
            }
            binding.tabLayout.addTab(tab)

            // getIdentifier returns 0 when no mipmap has that name.
            tab.customView!!.findViewById<ImageView>(R.id.iv_icon).setImageResource(
                getActivity().getResources().getIdentifier(
                    data[i]["iconName"],
                    "mipmap",
                    getActivity().getPackageName()
                )
            )

            val textView = tab.customView!!.findViewById<TextView>(R.id.tv_title)
            textView.text = data[i]["title"]
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#FECDAF"))
            } else {
                textView.setTextColor(Color.parseColor("#FFFFFF"))
            }

            fragments.add(VipBenefitsFragment.newInstance(data[i]["code"]!!))

            if (showTab == data[i]["code"]) {
                index = i
            }

        }

        // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT.
        binding.viewPager.setOffscreenPageLimit(-1)
        pagerAdapter = PagerAdapter(
            this,
            fragments
        )
        binding.viewPager.setAdapter(pagerAdapter)

        // The pager and the tabs drive each other. The loop stops because selecting an already
        // selected tab only fires onTabReselected, and setCurrentItem to the current item does
        // nothing.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.getTabAt(position)?.select()
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.setCurrentItem(tab.position, true)

                tab.customView!!.findViewById<TextView>(R.id.tv_title)
                    .setTextColor(Color.parseColor("#FECDAF"))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

                tab.customView!!.findViewById<TextView>(R.id.tv_title)
                    .setTextColor(Color.parseColor("#FFFFFF"))

            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Deferred until the current work finishes. When index is 0, the first tab that TabLayout
        // selected on addTab is reselected, which is a no-op.
        binding.tabLayout.post {
            binding.tabLayout.getTabAt(index)?.select()
        }

    }

    /**
     * Both branches keep the goods whose carType and course contain the current numbers as
     * strings. When "openVipPageAbContent" is 2, defaultSelectedFlag picks the start button;
     * otherwise the forever goods is chosen whenever it is present.
     */
    private fun initGoods() {
        if (mmkv?.getInt("openVipPageAbContent", 0) == 2) {
            val goodsListV2 = PriceFormatter.getGoodsListv2()
            goodsList.addAll(goodsListV2.filter {
                it.carType.contains(carType.toString()) &&
                        it.course.contains(course.toString())
            })

            goodsList.forEach {

                // If several goods are flagged, the last one wins. A code that VipType does not
                // know falls back to FOREVER_VIP.
                if (it.defaultSelectedFlag) {
                    selectedVipType = VipType.fromCode(it.goodsCode) ?: VipType.FOREVER_VIP
                }

                if (it.goodsCode == VipType.FOREVER_VIP.code) {
                    foreverGoods = it
                    binding.yjText.setText("${it.goodsName}${PriceFormatter.formatPrice(it.realPrice)}元")
                } else if (it.goodsCode == VipType.K1K4_90DAY_VIP.code) {
                    ninetyDayGoods = it
                    binding.monthText.setText("${it.goodsName}${PriceFormatter.formatPrice(it.realPrice)}元")
                }
            }

            // Neither button here shows the 30-day goods, so that choice is moved to the forever
            // button.
            if (selectedVipType == VipType.K1K4_30DAY_VIP) {
                selectedVipType = VipType.FOREVER_VIP
            }

            // Any other type leaves selectedGoods null.
            when (selectedVipType) {
                VipType.FOREVER_VIP -> {
                    selectedGoods = foreverGoods
                    binding.yjText.backgroundView.backgroundColor = Color.parseColor("#211C1B")
                    binding.yjText.setTextColor(
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.white
                        )
                    )
                    binding.yjText.backgroundView.applyTo(binding.yjText)
                    binding.yjSelectedText.visibility = View.VISIBLE

                    binding.monthText.backgroundView.backgroundColor =
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.white
                        )
                    binding.monthText.setTextColor(Color.parseColor("#800D00"))
                    binding.monthText.backgroundView.applyTo(binding.monthText)
                    binding.monthSelectedText.visibility = View.GONE

                    binding.goPayText.setText("￥${PriceFormatter.formatPrice(selectedGoods!!.realPrice)}元 立即开通")
                }

                VipType.K1K4_90DAY_VIP -> {
                    selectedGoods = ninetyDayGoods
                    binding.yjText.backgroundView.backgroundColor =
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.white
                        )
                    binding.yjText.setTextColor(Color.parseColor("#800D00"))
                    binding.yjText.backgroundView.applyTo(binding.yjText)
                    binding.yjSelectedText.visibility = View.GONE

                    binding.monthText.backgroundView.backgroundColor = Color.parseColor("#211C1B")
                    binding.monthText.setTextColor(
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.white
                        )
                    )
                    binding.monthText.backgroundView.applyTo(binding.monthText)

                    binding.goPayText.setText("￥${PriceFormatter.formatPrice(selectedGoods!!.realPrice)}元 立即开通")

                    binding.monthSelectedText.visibility = View.VISIBLE
                }

                else -> {}
            }

        } else {

            // Any goods whose code is not the forever code fills the second button; with several
            // such goods, the last one wins. selectedGoods is set only when forever goods exist.
            val goodsListV = PriceFormatter.getGoodsListv2()
            goodsList.addAll(goodsListV.filter {
                it.carType.contains(carType.toString()) &&
                        it.course.contains(course.toString())
            })

            goodsList.forEach {
                if (it.goodsCode == VipType.FOREVER_VIP.code) {
                    foreverGoods = it
                    binding.yjText.setText("${it.goodsName}${PriceFormatter.formatPrice(it.realPrice)}元")
                    binding.goPayText.setText("￥${PriceFormatter.formatPrice(it.realPrice)}元 立即开通")
                    selectedGoods = foreverGoods
                } else {
                    ninetyDayGoods = it
                    binding.monthText.setText("${it.goodsName}${PriceFormatter.formatPrice(it.realPrice)}元")
                }
            }
        }

    }


    /**
     * EventBus throws if the same subscriber registers twice, hence the isRegistered check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * Unregisters so that the bus keeps no reference to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Stores the current purchase as JSON under "enableplayinfo". money is the price after the
     * coupon truncated by toInt: 98.5 - 10 gives 88.
     */
    private fun savePendingPayInfo() {
        val pendingInfo = EnablePlayInfo().apply {
            paytype = 1
            viptype = selectedGoods!!.goodsName
            vipid = selectedGoods!!.id.toString()
            yjprice = couponMoney
            price = PriceFormatter.formatPrice(selectedGoods!!.realPrice - couponMoney)
            money = (selectedGoods!!.realPrice - couponMoney).toInt()
            originalPrice = PriceFormatter.formatPrice(selectedGoods!!.originalPrice)
            source = pageSource
            realPrice = selectedGoods!!.realPrice
            again = false
        }
        ToastUtil.getKvStore()?.putString("enableplayinfo", JsonUtil.toJson(pendingInfo))
    }

    /**
     * Temporary users go through startAuthFlow unless the "pay_no_login" feature is on. Otherwise
     * the pending info is saved first, and then a WeChat or Alipay order is requested for the
     * selected goods.
     */
    private fun startPurchase() {
        if (!PriceFormatter.isFeatureEnabled("pay_no_login") && UserManager.getUserInfo().tempFlag) {
            startAuthFlow()
            return
        }

        savePendingPayInfo()

        if (payMethod == 1) {
            val wxInfo = WXAPIFactory.createWXAPI(getActivity(),
                    "YOUR_WECHAT_APP_ID")
            // Stops with a toast when the WeChat client is not installed, before any order is
            // requested.
            if (!wxInfo.isWXAppInstalled()) {
                ToastUtil.showToast("请安装微信客户端")
                return
            }

            viewModel.requestWxPay(
                carType,
                course,
                selectedGoods!!.id.toLong(),
                object : Consumer<WxInfo> {
                    override fun accept(t: WxInfo) {
                        // Hands the returned order data to WxPayHelper to start the WeChat
                        // payment.
                        val wxPayHelper = WxPayHelper.getInstance(
                            this@VipBenefitsActivity
                        )
                        wxPayHelper.pay(t)
                    }
                })
        } else {
            viewModel.requestPayment(carType, course, selectedGoods!!.id.toLong(),
                object : Consumer<String> {
                    override fun accept(t: String?) {
                        // The Alipay order string goes to runAlipayPay to be paid off the main
                        // thread.
                        runAlipayPay(this@VipBenefitsActivity, t)
                    }
                })
        }

    }

    /**
     * PayTask.payV2 blocks until the user finishes, so it runs on a new thread. Its result map
     * returns to the main thread through payHandler.
     */
    private fun runAlipayPay(activity: Activity, orderInfo: String?) {
        val runnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = payMessageWhat
            msg.obj = result
            payHandler.sendMessage(msg)
        }

        val alipayThread = Thread(runnable)
        alipayThread.start()
    }

    /**
     * The queried text is only logged. The dialog gets 1 for the forever goods and 2 otherwise,
     * plus the user's VIP expiry. Confirm does nothing; cancel looks up a condition with cityCode,
     * defaulting to "0".
     */
    private fun requestPayData() {
        viewModel.queryDefaultText(object : Consumer<String> {
            override fun accept(t: String?) {
                AssetUtils.logMessage(t)
                viewModel.reportVipSource(pageSource, Consumer<Boolean> { })
                PurchaseDialogs.showPaymentDialog(
                    this@VipBenefitsActivity.getActivity(),
                    if (selectedGoods!!.goodsCode == VipType.FOREVER_VIP.code) 1 else 2,
                    UserManager.getUserInfo().k1k4VipExpiredTime,
                    object : DialogListener {
                        override fun onConfirm() {

                        }

                        override fun onCancel() {
                            val kv = mmkv!!
                            val cityCode = kv.getString("cityCode", "0")!!
                            viewModel.queryConditionId(
                                carType, course, "simplify",
                                cityCode,
                                object : Consumer<Long> {
                                    override fun accept(expiredTime: Long) {
                                        // The returned Long is cast with toInt before it is passed
                                        // on. This activity is then finished, and so is
                                        // PreciseBActivity if an instance exists.
                                        SimplifyDetailsActivity.start(
                                            this@VipBenefitsActivity.getActivity(),
                                            expiredTime.toInt()
                                        )
                                        ActivityNavigator.finishActivity(this@VipBenefitsActivity.getActivity())
                                        PreciseBActivity.instance?.let { activity ->
                                            ActivityNavigator.finishActivity(activity)
                                        }
                                    }
                                })
                        }
                    }
                )
            }
        })
    }

    /**
     * Any LoginHolder event, null included, shows the payment flow again through requestPayData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: DataHolders.LoginHolder?) {
        requestPayData()
    }

    // Orders coupons by amount, largest first
    private class CouponMoneyComparator : Comparator<UserCouponListDataInfo> {
        /**
         * The arguments are swapped to get descending order: amounts 20 and 5 give
         * compareValues(5, 20) < 0, so 20 sorts first.
         */
        override fun compare(o1: UserCouponListDataInfo, o2: UserCouponListDataInfo): Int {
            return compareValues(o2.couponMoney, o1.couponMoney)
        }

    }

    /**
     * An anonymous subclass keeps the generic list type at runtime for JsonUtil.fromJson.
     */
    private class CouponListTypeToken : TypeToken<ArrayList<UserCouponListDataInfo>>(){}

}
