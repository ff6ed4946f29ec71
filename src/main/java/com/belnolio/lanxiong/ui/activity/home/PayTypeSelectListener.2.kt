/*
 * Starts a membership payment after the user picks a channel. Channel 2 asks the HomeViewModel for
 * an order string and hands it to the activity. Any other channel first checks that WeChat is
 * installed, then requests WxInfo and passes it to WxPayHelper.
 */
package com.belnolio.lanxiong.ui.activity.home

import appcheck.InstallChecker
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import io.reactivex.functions.Consumer
import vip.VipPayListener
import toast.ToastUtil
import pay.WxPayHelper

class PayTypeSelectListener(private val activity: SummaryOfSkillsLearnActivity) :
        VipPayListener {

    override fun onPay(channel: Int, payType: Int, payPrice: Int, memberId: Int, memberType: Long) {
        // Stored before either request, so the activity already knows the chosen type when the
        // payment result comes back.
        activity.payType = payType

        // Channel 2 pays with an order string, any other channel through WeChat
        if (channel == 2) {
            (activity.viewModel as HomeViewModel<*>).requestPayment(
                    payPrice,
                    memberId,
                    memberType,
                    Consumer { s -> showHint(activity, s) }
            )
        } else {
            // Without WeChat the method shows a toast and returns, and no payment request is made.
            if (!InstallChecker.isWeixinInstalled(activity.mHostActivity)) {
                ToastUtil.show("\u8bf7\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef")
                return
            }
            (activity.viewModel as HomeViewModel<*>).requestWxPay(
                    payPrice,
                    memberId,
                    memberType,
                    Consumer { info -> launchWxPay(activity, info) }
            )
        }
    }

    /**
     * Forwards the order string from requestPayment to activity.startAlipayPay.
     */
    private fun showHint(activity: SummaryOfSkillsLearnActivity, s: String) {
        activity.startAlipayPay(s)
    }

    /**
     * Builds the helper from the host activity and starts payment with the returned WxInfo.
     */
    private fun launchWxPay(activity: SummaryOfSkillsLearnActivity, info: WxInfo) {
        val payHelper = WxPayHelper.getInstance(activity.mHostActivity)
        payHelper.pay(info)
    }

}
