/*
 * Shows the second layout of the VIP purchase page, with the permanent, 90-day and 30-day goods as
 * three cards side by side. Each card has its name, real price, struck-through original price and
 * price note. Picking a card recolours the cards and fills a benefits area with the chosen goods'
 * name and benefit text. The base class drives the order: showUser in initView, showGoods once the
 * goods list arrives, then showSelection from every selectGoods call; coupons and payment stay in
 * the base.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.user.UserManager
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.databinding.ActivityOpenVipBBinding
import com.belnolio.lanxiong.model.QueryGoodsListInfo
import com.belnolio.lanxiong.utlils.PriceFormatter.formatPrice
import constants.VipType

/**
 * 开通VIP (B): the page OpenVipActivity is swapped for when "openVipPageAbContent" is 2. The
 * three goods side by side (永久 / 90天 / 30天) with the chosen one's benefits; the rest is
 * [OpenVipPageActivity].
 */
class OpenVipBActivity : OpenVipPageActivity<ActivityOpenVipBBinding>(R.layout.activity_open_vip_b) {

    companion object {
        /**
         * Uses the same extra name as OpenVipActivity, since the shared initView reads source from
         * it.
         */
        fun start(activity: Activity, source: String) {
            val intent = Intent(activity, OpenVipBActivity::class.java)
            intent.putExtra("source", source)
            activity.startActivity(intent)
        }
    }

    override val selectedCouponText get() = binding.tevSelHb
    override val unselectedCouponText get() = binding.tevUnselHb
    override val noCouponText get() = binding.tevNoHb
    override val submitRealPriceText get() = binding.tevSubmitRealPrice
    override val submitOriginalPriceText get() = binding.tevSubmitOriginalPrice
    override val wxMark get() = binding.imgWx
    override val alipayMark get() = binding.imgZfb

    /**
     * This layout has no membership line, so only name and phone are shown; a guest user sees 未登录
     * instead of a phone.
     */
    override fun showUser() {
        val user = UserManager.getUserInfo()
        binding.tevName.text = user.nickname
        binding.tevPhone.text = if (user.tempFlag) "未登录" else user.phone
    }

    override fun showGoods() {
        // Each card is only filled when its goods exist; the visibility line after each block
        // hides the card of a missing goods.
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
        // For the 30-day goods, the view hidden is llDay30 itself, the same view that takes its
        // clicks and is recoloured by markCard.
        binding.llDay30.visibility = if (day30Goods == null) View.GONE else View.VISIBLE
        // Assigning flags replaces all paint flags with strike-through plus anti-aliasing, so the
        // three original prices are always struck through; repeating this on each call gives the
        // same result.
        for (price in listOf(binding.tvYjOriginalPrice, binding.tvDay90OriginalPrice, binding.tvDay30OriginalPrice)) {
            price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * Each card is compared with its own type, so one card is highlighted and the other two are
     * reset to the plain colours.
     */
    override fun showSelection(type: VipType, goods: QueryGoodsListInfo) {
        markCard(binding.llYj, type == VipType.FOREVER_VIP)
        markCard(binding.llDay90, type == VipType.K1K4_90DAY_VIP)
        markCard(binding.llDay30, type == VipType.K1K4_30DAY_VIP)
        // The benefits area always describes the goods just picked, because selectGoods passes the
        // goods of the same type.
        binding.tvBenefitsTitle.text = goods.goodsName
        binding.tvBenefitsDesc.text = goods.benefitsDesc
    }

    /**
     * A selected card gets a warm fill and stroke, and the others get a white fill with a light
     * grey stroke. Both colours are set on backgroundView first, then applied to the card with
     * applyTo.
     */
    private fun markCard(card: BackgroundLinearLayout, selected: Boolean) {
        card.backgroundView.backgroundColor = if (selected) Color.parseColor("#FFE7BF") else Color.WHITE
        card.backgroundView.strokeColor = if (selected) Color.parseColor("#FFDEA6") else Color.parseColor("#F0F0F0")
        card.backgroundView.applyTo(card)
    }

    /**
     * The whole cards take the clicks, and each goes through selectGoods, which ignores a type
     * with no goods and keeps the red packet when the same card is tapped again.
     */
    override fun initListener() {
        binding.llYj.setOnClickListener { selectGoods(VipType.FOREVER_VIP) }
        binding.llDay90.setOnClickListener { selectGoods(VipType.K1K4_90DAY_VIP) }
        binding.llDay30.setOnClickListener { selectGoods(VipType.K1K4_30DAY_VIP) }
        // llHb is this layout's red-packet row, passed in the place bindCommonListeners reserves
        // for it.
        bindCommonListeners(binding.itemBack, binding.llyWx, binding.llyZfb, binding.llHb, binding.tevVipxy, binding.tevPay)
    }
}
