/*
 * Sends the user to one of two payment flows for CollectDetailsActivity. Channel 2 asks
 * HomeViewModel for an order string and hands it to the activity's startAlipayPay. Any other
 * channel first checks that WeChat is installed, then asks for a WxInfo and passes it to
 * WxPayHelper.
 */
package com.belnolio.lanxiong.ui.activity.home

import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import vip.VipPayListener
import toast.ToastUtil
import pay.WxPayHelper

class PayTypeSelectListener(
    private val activity: CollectDetailsActivity
) : VipPayListener {
    override fun onPay(channel: Int, payType: Int, productId: Int, packageId: Int, couponId: Long) {
        // paytype is stored before branching, so it stays set even when the WeChat check below
        // returns early.
        activity.paytype = payType
        if (channel == 2) {
            (activity.viewModel as HomeViewModel<*>).requestPayment(productId, packageId, couponId) { orderInfo ->
                showMessage(activity, orderInfo)
            }
        } else {
            val wxApi = WXAPIFactory.createWXAPI(activity.activity, "YOUR_WECHAT_APP_ID")
            // Without the WeChat client the user gets a toast and no order is requested.
            if (!wxApi.isWXAppInstalled) {
                ToastUtil.show("请安装微信客户端")
                return
            }
            (activity.viewModel as HomeViewModel<*>).requestWxPay(productId, packageId, couponId) { info ->
                launchWxPay(activity, info)
            }
        }
    }

    companion object {
        fun launchWxPay(activity: CollectDetailsActivity, info: WxInfo) {
            WxPayHelper.create(activity.activity).pay(info)
        }

        fun showMessage(activity: CollectDetailsActivity, s: String) {
            activity.startAlipayPay(s)
        }
    }
}
