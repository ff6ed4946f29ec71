/*
 * Shows the first layout of the VIP purchase page: a header with the user's name, phone and
 * current membership, the permanent goods in a card of its own, and the 90-day and 30-day goods as
 * a row of options with selection icons. Only the layout-specific parts live here. The base class
 * loads the goods, calls showGoods once, and then calls showSelection through selectGoods each
 * time a goods is picked; it also handles coupons and payment. Clicks on the three goods go back
 * into selectGoods, and a RefreshHolder bus event runs the base's after-payment step.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import api.DataHolders
import app.user.UserManager
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.databinding.ActivityOpenVipBinding
import com.belnolio.lanxiong.model.QueryGoodsListInfo
import com.belnolio.lanxiong.utlils.PriceFormatter.formatPrice
import constants.VipType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 开通VIP: the user's membership state, the 永久 goods in its own card and 90天 / 30天 in a row
 * below; the rest is [OpenVipPageActivity].
 */
class OpenVipActivity : OpenVipPageActivity<ActivityOpenVipBinding>(R.layout.activity_open_vip) {

    /**
     * A named companion, so start can be reached as OpenVipActivity.start, as
     * OpenVipActivity.Launcher.start, or through the launcher property, which returns this same
     * object.
     */
    companion object Launcher {
        /** The companion under the name some callers use. */
        val launcher: Launcher
            get() = this

        /**
         * @param source 开通入口 (home, true_exam, refund, cdk, user_diss, result, difficulty…),
         * reported with the VIP source after payment
         */
        fun start(activity: Activity, source: String) {
            // The base initView reads the source extra back, and a missing extra becomes an empty
            // string there.
            val intent = Intent(activity, OpenVipActivity::class.java)
            intent.putExtra("source", source)
            activity.startActivity(intent)
        }
    }

    /**
     * Each getter runs on every access and points the base class's shared coupon, price and
     * pay-type views at this layout's views.
     */
    override val selectedCouponText get() = binding.tevSelHb
    override val unselectedCouponText get() = binding.tevUnselHb
    override val noCouponText get() = binding.tevNoHb
    override val submitRealPriceText get() = binding.tevSubmitRealPrice
    override val submitOriginalPriceText get() = binding.tevSubmitOriginalPrice
    override val wxMark get() = binding.imgWx
    override val alipayMark get() = binding.imgZfb

    /** The header: nickname, phone and the membership the user has now. */
    override fun showUser() {
        val user = UserManager.getUserInfo()
        binding.tevName.text = user.nickname
        // A temporary (guest) user has no phone to show, so 未登录 takes its place.
        binding.tevPhone.text = if (user.tempFlag) "未登录" else user.phone
        // The branches are checked in order, so a permanent membership wins over a 科一科四 one: a
        // user with both flags sees 永久会员 and no expiry date.
        binding.tevMonthType.text = when {
            user.foreverVipFlag -> "永久会员"
            user.k1k4VipFlag -> "会员到期时间：${user.k1k4VipExpiredTime}"
            else -> "未开通会员"
        }
    }

    override fun showGoods() {
        // Text is only filled for goods that exist; the visibility lines below hide the view of
        // any missing goods, so no stale text stays visible.
        foreverGoods?.let {
            binding.tevYjType.text = it.goodsName
            binding.tevYjRealPrice.text = formatPrice(it.realPrice)
        }
        binding.rlyYj.visibility = if (foreverGoods == null) View.GONE else View.VISIBLE
        day90Goods?.let { binding.tevDay1.text = "${it.goodsName} ￥${formatPrice(it.realPrice)}" }
        binding.tevDay1.visibility = if (day90Goods == null) View.GONE else View.VISIBLE
        // The selection icon copies its label's visibility, so an option is never shown without
        // its icon, nor an icon without its option.
        binding.imgDay1.visibility = binding.tevDay1.visibility
        day30Goods?.let { binding.tevDay2.text = "${it.goodsName} ￥${formatPrice(it.realPrice)}" }
        binding.tevDay2.visibility = if (day30Goods == null) View.GONE else View.VISIBLE
        binding.imgDay2.visibility = binding.tevDay2.visibility
        // The row container is hidden only when both the 90-day and 30-day goods are missing; a
        // single missing goods just hides its own option.
        binding.llyDay.visibility = if (day90Goods == null && day30Goods == null) View.GONE else View.VISIBLE
    }

    /**
     * At most one option mark is set, since type matches at most one option, and the two
     * containers always take opposite selected states.
     */
    override fun showSelection(type: VipType, goods: QueryGoodsListInfo) {
        binding.imgDay1.setImageResource(if (type == VipType.K1K4_90DAY_VIP) R.mipmap.ic_openvip_sel_b else R.mipmap.ic_openvip_unsel)
        binding.imgDay2.setImageResource(if (type == VipType.K1K4_30DAY_VIP) R.mipmap.ic_openvip_sel_b else R.mipmap.ic_openvip_unsel)
        binding.llyYj.isSelected = type == VipType.FOREVER_VIP
        binding.llyDay.isSelected = type != VipType.FOREVER_VIP
        // showGoods already wrote the permanent card's price, so only a 90-day or 30-day choice
        // updates tevRealPrice. For example, choosing the 30-day goods shows formatPrice of its
        // realPrice there, while choosing 永久 leaves the last shown value.
        if (type != VipType.FOREVER_VIP) {
            binding.tevRealPrice.text = formatPrice(goods.realPrice)
        }
    }

    override fun setListeners() {
        binding.rlyYj.setOnClickListener { selectGoods(VipType.FOREVER_VIP) }
        binding.tevDay1.setOnClickListener { selectGoods(VipType.K1K4_90DAY_VIP) }
        binding.tevDay2.setOnClickListener { selectGoods(VipType.K1K4_30DAY_VIP) }
        // The six views are passed in the order bindCommonListeners expects: back, WeChat, Alipay,
        // red packet, agreement, pay.
        bindCommonListeners(binding.itemBack, binding.llyWx, binding.llyZfb, binding.llyHb, binding.tevVipxy, binding.tevPay)
    }

    /**
     * A RefreshHolder event takes the same path as an Alipay result with status 9000: the user is
     * fetched again and the payment-success dialog is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(p: DataHolders.RefreshHolder) {
        fetchUserInfo()
    }
}
