/*
 * Starts a VIP purchase for the channel the user picked. Channel 2 asks HomeViewModel for a
 * payment string and hands it to activity.startPay. Any other channel first checks that WeChat is
 * installed, then pays through WxPayHelper with the order the view model returns.
 */
package com.belnolio.lanxiong.ui.activity.home

import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import pay.WxPayHelper
import toast.ToastUtil
import vip.VipPayListener

class PaymentChoiceListener(private val activity: BankExercisesDetailsActivity) : VipPayListener {
    override fun onPay(payChannel: Int, vipSource: Int, courseType: Int, timeMinutes: Int, payAmount: Long) {
        // This is recorded before the channel branch, so it is set even when WeChat turns out to
        // be missing.
        activity.setVipSource(vipSource)
        if (payChannel == 2) {
            (activity.viewModel as HomeViewModel<*>).requestPayment(courseType, timeMinutes, payAmount) { result ->
                showMessage(activity, result!!)
            }
        } else if (!WXAPIFactory.createWXAPI(activity.context, "YOUR_WECHAT_APP_ID").isWXAppInstalled) {
            ToastUtil.show("请安装微信客户端")
        } else {
            (activity.viewModel as HomeViewModel<*>).requestWxPay(courseType, timeMinutes, payAmount) { wx ->
                WxPayHelper.getInstance(activity).pay(wx!!)
            }
        }
    }

    companion object {
        private fun showMessage(activity: BankExercisesDetailsActivity, result: String) {
            activity.startPay(result)
        }
    }
}
