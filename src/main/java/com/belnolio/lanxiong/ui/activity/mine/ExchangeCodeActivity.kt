/*
 * Redeems a code the user types in. A click checks the text for emptiness and for the pattern of 6
 * to 12 letters or digits, skips the request for users holding either VIP flag, and otherwise
 * calls exchangeCdk. onExchangeResult branches on success and cdkType. Type 1 shows the expiry
 * and, on either button, refreshes user data and closes the screen. Type 2 caches the user's
 * coupon list as JSON and offers a VIP page, choosing between two variants by a stored value. A
 * request error always shows the same fixed failure dialog, whatever the Throwable says.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.baselib.network.protocol.BaseListInfo
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityExchangeCodeBinding
import com.belnolio.lanxiong.dialog.ExchangeDialog
import com.belnolio.lanxiong.model.CdkVO
import com.belnolio.lanxiong.model.UserCouponListDataInfo
import com.belnolio.lanxiong.utlils.AssetUtils
import api.JsonUtil
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.text.DecimalFormat
import java.util.ArrayList
import listener.DialogListener
import util.ActivityNavigator
import uiutil.StatusBarUtils
import toast.ToastUtil
import listener.SingleClickListener
import app.user.UserManager

class ExchangeCodeActivity :
    NovelBaseActivity<MineViewModel<ExchangeCodeActivity>, ActivityExchangeCodeBinding>(
        R.layout.activity_exchange_code
    ) {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ExchangeCodeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isNightMode, true)
    }

    override fun initArguments(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        // 获取状态栏高度
        val statusBarHeight = getStatusBarHeight(getActivity())
        // 将状态栏的高度作为 dividerView 的高度
        getBinding<ActivityExchangeCodeBinding>().dividerView.layoutParams.height = statusBarHeight

    }

    override fun loadData() {

    }

    override fun initListener() {
        getBinding<ActivityExchangeCodeBinding>().exchangeButton.setOnClickListener(object :
            SingleClickListener() {
            override fun onViewClicked(v: View?) {
                val code = getBinding<ActivityExchangeCodeBinding>().exchangeCodeInput.text.toString()
                if (StringUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入兑换码")
                    return
                }
                // With the anchors the whole input must match: "ABC123" passes, "AB12" is too
                // short, and "ABC-123" fails on the hyphen.
                val regex = Regex("^[A-Za-z0-9]{6,12}\$")
                val m = regex.matches(code)
                if (!m) {
                    ToastUtil.showToast("兑换码无效")
                    return
                }
                // The membership check uses locally held user info, so either flag blocks the
                // request without contacting the server.
                if (UserManager.getUserInfo().foreverVipFlag || UserManager.getUserInfo().k1k4VipFlag) {
                    ToastUtil.showToast("您已经是会员了")
                } else {
                    getViewModel<MineViewModel<ExchangeCodeActivity>>().exchangeCdk(
                        code,
                        Consumer { c -> onExchangeResult(c) },
                        Consumer { e -> onExchangeError(e) }
                    )
                }
            }
        })
    }

    private fun onExchangeError(e: Throwable) {
        ExchangeDialog.show(
            getActivity(),
            "兑换失败",
            "兑换码错误或已被兑换！",
            emptyList(),
            "",
            "我知道了",
            object : DialogListener {
                override fun onConfirm() {

                }

                override fun onCancel() {

                }
            }
        )
    }

    private fun onExchangeResult(c: CdkVO) {
        val success = c.success
        val msg = c.msg
        if (success) {
            // The two types are checked separately, so a successful result whose cdkType is
            // neither 1 nor 2 shows no dialog.
            if (c.cdkType == 1) {
                val time = c.expiredTime
                var text2 = ""
                // When the expiry is empty, text2 stays "", so the dialog gets a blank extra line
                // instead of a label with no value.
                if (!StringUtils.isEmpty(time)) {
                    text2 = "有效期至：${time}"
                }
                ExchangeDialog.show(
                    getActivity(),
                    "兑换成功",
                    msg,
                    emptyList(),
                    text2,
                    "我知道了",
                    object : DialogListener {
                        override fun onConfirm() {
                            // The refresh result is only logged. finishActivity runs at once and
                            // does not wait for the refresh to finish.
                            getViewModel<MineViewModel<ExchangeCodeActivity>>().refreshUserData(Consumer { acc ->
                                run {
                                    AssetUtils.logMessage(acc)
                                }
                            })
                            ActivityNavigator.finishActivity(getActivity())
                        }

                        override fun onCancel() {
                            getViewModel<MineViewModel<ExchangeCodeActivity>>().refreshUserData(Consumer { acc ->
                                run {
                                    AssetUtils.logMessage(acc)
                                }
                            })
                            ActivityNavigator.finishActivity(getActivity())
                        }
                    }
                )
            }

            if (c.cdkType == 2) {
                //兑换金额，需要再查询当前有的红包
                getViewModel<MineViewModel<ExchangeCodeActivity>>().getUserCouponList(
                    BiConsumer { _, t2 ->
                        saveUserCoupons(t2)
                    }
                )
                // "#.##" keeps at most two decimals and drops trailing zeros: 5.0 becomes "5元",
                // 12.5 becomes "12.5元", and 3.456 becomes "3.46元".
                val priceFormat = DecimalFormat("#.##")
                val price = priceFormat.format(c.couponMoney).toString() + "元"
                // Unlike type 1, the expiry line is always built, even when expiredTime is empty.
                val time = "有效期至：${c.expiredTime}"

                ExchangeDialog.show(
                    getActivity(),
                    "兑换成功",
                    msg,
                    listOf(price),
                    time,
                    "去使用红包",
                    object : DialogListener {
                        override fun onConfirm() {

                            // Only a stored value of exactly 2 opens OpenVipBActivity. A missing
                            // key (default 0), any other value, or a null store (the safe call
                            // yields null) opens OpenVipActivity.
                            if (getMmkv()?.getInt("openVipPageAbContent", 0) == 2) {
                                OpenVipBActivity.start(getActivity()!!, "cdk")
                            } else {
                                OpenVipActivity.start(getActivity()!!, "cdk")
                            }
                            ActivityNavigator.finishActivity(getActivity())
                        }

                        override fun onCancel() {
                            ActivityNavigator.finishActivity(getActivity())
                        }

                    }
                )
            }
        } else {
            //兑换失败有两种，msg是已使用，有个按钮去购买。
            var des = "我知道了"
            // Only this exact message changes the button text and gives the confirm button an
            // action; for every other failure message, onConfirm does nothing.
            if (msg == "已兑换的红包未使用！") {
                des = "去使用红包"
            }
            ExchangeDialog.show(
                getActivity(),
                "兑换失败",
                msg,
                emptyList(),
                "",
                des,
                object : DialogListener {
                    override fun onConfirm() {
                        if (msg == "已兑换的红包未使用！") {
                            if (getMmkv()?.getInt(
                                    "openVipPageAbContent",
                                    0
                                ) == 2
                            ) {
                                OpenVipBActivity.start(getActivity()!!, "cdk")
                            } else {
                                OpenVipActivity.start(getActivity()!!, "cdk")
                            }
                            ActivityNavigator.finishActivity(getActivity())
                        }
                    }

                    override fun onCancel() {

                    }
                }
            )

        }
    }

    /**
     * The list is written under "userCouponList" in the store from ToastUtil.getKvStore(); if that
     * store is null, the safe call skips the write.
     */
    private fun saveUserCoupons(couponList: BaseListInfo<UserCouponListDataInfo>) {
        // 将红包列表转换为 JSON 字符串保存
        var couponListWhenEmpty = couponList.items
        // When CollectionUtils.isEmpty is true for the items, an empty list is stored in their place, so the saved
        // JSON is always a list.
        if (CollectionUtils.isEmpty(couponListWhenEmpty)) {
            couponListWhenEmpty = ArrayList()
        }
        ToastUtil.getKvStore()?.encode("userCouponList", JsonUtil.toJson(couponListWhenEmpty))
    }

}
