/*
 * Starts a purchase from the error-review screen. Type 2 requests a payment string and hands it to
 * the activity's Alipay routine; any other type goes through WeChat, which needs the WeChat app
 * installed and passes the returned WxInfo to WxPayHelper.
 */
package com.belnolio.lanxiong.ui.activity.home

import pay.WxPayHelper
import toast.ToastUtil
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.model.WxInfo
import io.reactivex.functions.Consumer
import vip.VipPayListener

class WxPayCallback(private val activity: ErrorDetailsActivity) : VipPayListener {

    override fun onPay(type: Int, examNumber: Int, productId: Int, channelId: Int, amount: Long) {
        // examNumber is stored before any check, so it changes even when the WeChat path returns
        // early.
        activity.examNumber = examNumber
        if (type == 2) {
            activity.viewModel.requestPayment(productId, channelId, amount, Consumer {
                showMessage(activity, it)
            })
        } else { // 微信支付
            val iwxapi = WXAPIFactory.createWXAPI(
                activity.activity, "YOUR_WECHAT_APP_ID"
            )
            // Without WeChat installed, only a toast is shown and no payment request is sent.
            val isPaySupported = iwxapi.isWXAppInstalled
            if (!isPaySupported) {
                ToastUtil.show("请安装微信客户端")
                return
            }
            activity.viewModel.requestWxPay(productId, channelId, amount, Consumer {
                launchWxPay(activity, it)
            })
        }
    }

    private companion object {
        private fun showMessage(activity: ErrorDetailsActivity, msg: String) {
            activity.startAlipayPay(msg)
        }

        private fun launchWxPay(activity: ErrorDetailsActivity, wxInfo: WxInfo) {
            WxPayHelper.create(activity.activity).pay(wxInfo)
        }
    }


}
