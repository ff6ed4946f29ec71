/*
 * Lists the coupons returned for one goods and lets the user choose one or none. initView reads
 * the intent and builds the adapter over couponList. loadData refills that list and picks again
 * the coupon whose id matches the stored value. Selection lives in selectedCoupon and is compared
 * by identity; every change redraws the rows and the footer through showSelected.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import uiutil.StatusBarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityRedpackeBinding
import com.belnolio.lanxiong.databinding.ItemLayoutRedBinding
import com.belnolio.lanxiong.model.UserCouponListDataInfo
import com.belnolio.lanxiong.utlils.BusEvents
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus

/**
 * @name : RedPackeActivity
 * @description : 选择红包: the user's coupons usable for one goods; the chosen one is kept as
 * "couponId" (the pay requests read it) and its amount is posted as a CouponAppliedEvent.
 */
class RedPackeActivity :
    NovelBaseActivity<HomeViewModel<RedPackeActivity>, ActivityRedpackeBinding>(R.layout.activity_redpacke) {

    /** 1 永久会员, 2 时长会员 */
    var userType = 1
    /**
     * Sent to queryCouponsByGoods as text, and 0 when the intent carries no goodsId.
     */
    var goodsId: Long = 0
    var again = false
    /**
     * This is the adapter's own data list. The code only clears and refills it in place, so the
     * adapter keeps seeing its contents.
     */
    var couponList: MutableList<UserCouponListDataInfo> = mutableListOf()
    /**
     * Null means no coupon. Rows compare it with ===, so it must be an element of couponList, and
     * loadData makes sure of that by taking it from the list.
     */
    var selectedCoupon: UserCouponListDataInfo? = null
    private var couponAdapter: BaseQuickAdapter<UserCouponListDataInfo, BaseViewHolder>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isImmersive, true)
    }

    override fun initView() {
        userType = intent.getIntExtra("userType", 1)
        goodsId = intent.getLongExtra("goodsId", 0)
        again = intent.getBooleanExtra("again", false)
        binding.contentView.layoutParams.height = getStatusBarHeight(getActivity())
        binding.topTitleText.text = "选择红包"
        binding.topRightText.visibility = View.GONE
        binding.topRightImage.visibility = View.GONE

        couponAdapter = object : BaseQuickAdapter<UserCouponListDataInfo, BaseViewHolder>(
            R.layout.item_layout_red, couponList
        ) {
            override fun convert(holder: BaseViewHolder, item: UserCouponListDataInfo) {
                // A recycled row keeps the binding it got on its first bind.
                val itemBinding = DataBindingUtil.getBinding<ItemLayoutRedBinding>(holder.itemView)
                    ?: ItemLayoutRedBinding.bind(holder.itemView)
                itemBinding.tevFuhao.text = "￥"
                itemBinding.tevCouponMoney.text = "${item.couponMoney}"
                itemBinding.tevCouponName.text = item.couponName
                // The wording follows userType from the intent: 1 gives 开通永久会员可用, and any other
                // value gives 开通会员可用.
                itemBinding.tevDescription.text = if (userType == 1) "开通永久会员可用" else "开通会员可用"
                itemBinding.tevExpireTime.text = "有效期至${item.expireTime}"
                itemBinding.llyNot.visibility = View.GONE
                // Only the exact object held in selectedCoupon is marked, so after a reload only
                // the element picked again shows as chosen.
                itemBinding.imgSel.setImageResource(
                    if (item === selectedCoupon) R.mipmap.ic_openvip_sel_b else R.mipmap.ic_openvip_unsel
                )
                // A second tap on the chosen coupon leaves the order without one.
                itemBinding.llyItem.setOnClickListener {
                    selectedCoupon = if (item === selectedCoupon) null else item
                    // Every row is redrawn so that the previous mark clears, and then the footer
                    // catches up.
                    notifyDataSetChanged()
                    showSelected()
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = couponAdapter
        showSelected()
    }

    override fun initListener() {
        binding.topBackImage.setOnClickListener { finish() }
        binding.confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                val coupon = selectedCoupon
                // Stores "0" when no coupon is chosen; a coupon with id 57 stores "57". loadData
                // later matches rows against this string, and the amount is posted even with no
                // coupon, carrying 0.
                getMmkv()?.putString("couponId", (coupon?.id ?: 0L).toString())
                EventBus.getDefault().post(BusEvents.CouponAppliedEvent(coupon?.couponMoney ?: 0))
                finish()
            }
        })
    }

    override fun loadData() {
        // Read before the query, so a coupon chosen on an earlier visit comes back selected. "0",
        // or an id that is not in the list, leaves none selected.
        val chosenId = getMmkv()?.getString("couponId", "0")
        viewModel.queryCouponsByGoods(goodsId.toString()) { _, info ->
            couponList.clear()
            couponList.addAll(info.items ?: emptyList())
            // Ids are compared as strings, because the stored value is the id's toString().
            selectedCoupon = couponList.firstOrNull { it.id.toString() == chosenId }
            couponAdapter?.notifyDataSetChanged()
            showSelected()
        }
    }

    /** The footer: how many coupons there are and the amount of the chosen one. */
    fun showSelected() {
        // With 3 coupons and none chosen, for example, the footer shows 共3个红包可用 and 未选红包, and the
        // -￥ amount is hidden.
        binding.numberText.text = "共${couponList.size}个红包可用"
        val coupon = selectedCoupon
        binding.unselectedText.visibility = if (coupon == null) View.VISIBLE else View.GONE
        binding.fuhaoText.visibility = if (coupon == null) View.GONE else View.VISIBLE
        // The amount copies the symbol's visibility, so the two appear and hide together.
        binding.moneyText.visibility = binding.fuhaoText.visibility
        binding.unselectedText.text = "未选红包"
        binding.fuhaoText.text = "-￥"
        binding.moneyText.text = "${coupon?.couponMoney ?: 0}"
        binding.confirmButton.text = "确定"
    }

    companion object {
        /**
         * @param userType 1 永久会员, 2 时长会员
         * @param goodsId the goods the coupon is for
         * @param again true when opened from the wait-pay page
         */
        fun launch(context: Context, userType: Int, goodsId: Long, again: Boolean) {
            val intent = Intent(context, RedPackeActivity::class.java)
            intent.putExtra("userType", userType)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("again", again)
            // A non-Activity context has no task to join, so this flag starts the activity in a
            // new task.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Same as launch, for callers that use the name start.
         */
        fun start(context: Context, userType: Int, goodsId: Long, again: Boolean) =
            launch(context, userType, goodsId, again)
    }
}
