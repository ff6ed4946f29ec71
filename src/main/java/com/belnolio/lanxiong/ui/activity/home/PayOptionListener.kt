/*
 * Routes a purchase choice from the VIP pay dialog into one of two payment flows on
 * TestSitePracticeDetailsActivity. When payType is 2, the view model's payment-string response is
 * handed to the activity's Alipay launcher. Any other payType is treated as WeChat Pay, which
 * needs the WeChat client to be installed.
 */
package com.belnolio.lanxiong.ui.activity.home

import util.ActivityNavigator

import pay.WxPayHelper

import toast.ToastUtil

import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel

import vip.VipPayListener

class PayOptionListener(private val activity: TestSitePracticeDetailsActivity) : VipPayListener {

    override fun onPay(payType: Int, position: Int, goodsId: Int, quantity: Int, amount: Long) {
        // The chosen position is stored on the activity before any request, so it is set even when
        // no payment starts.
        activity.pendingSelection = position
        if (payType == 2) {
            (activity.viewModel as HomeViewModel<*>).requestPayment(goodsId, quantity, amount) { payInfo ->
                showMessage(activity, payInfo)
            }
        } else {
            // If WeChat is missing, only a toast appears and no order is requested.
            if (ActivityNavigator.isWeChatInstalled(activity.activity) == false) {
                ToastUtil.show("请安装微信客户端")
            } else {
                (activity.viewModel as HomeViewModel<*>).requestWxPay(goodsId, quantity, amount) { wxInfo ->
                    launchWxPay(activity, wxInfo)
                }
            }
        }
    }

    private fun showMessage(activity: TestSitePracticeDetailsActivity, str: String) {
        activity.startAliPay(str)
    }

    private fun launchWxPay(activity: TestSitePracticeDetailsActivity, wxInfo: WxInfo) {
        WxPayHelper.getInstance(activity.activity).pay(wxInfo)
    }
}
