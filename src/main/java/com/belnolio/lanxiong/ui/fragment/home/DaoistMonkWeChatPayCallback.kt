/*
 * Handles a VIP purchase request by first storing the course type on the fragment. It then either
 * fetches an AliPay order string and passes it to fragment.startPay, or, when WeChat is installed,
 * fetches a WeChat order and hands the WxInfo to WxPayHelper.
 */
package com.belnolio.lanxiong.ui.fragment.home

import pay.WxPayHelper
import toast.ToastUtil
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import vip.VipPayListener

class DaoistMonkWeChatPayCallback(private val fragment: DaoistMonkFragment) : VipPayListener {
    override fun onPay(payType: Int, courseType: Int, goodsId: Int, vipType: Int, payPrice: Long) {
        // Set before branching, so the course type is stored even when the WeChat check below
        // stops early.
        fragment.courseType = courseType
        // Pay type 2 hands an order string to the fragment; any other type goes through WeChat
        if (payType == 2) {
            val viewModel = fragment.viewModel as ExamQuestionsViewModel<*>
            viewModel.getAliPayOrder(goodsId, vipType, payPrice) { message: String ->
                showToast(fragment, message)
            }
            return
        }
        val isAppInstalled: Boolean = WXAPIFactory.createWXAPI(fragment.activity, "YOUR_WECHAT_APP_ID").isWXAppInstalled
        if (!isAppInstalled) {
            // Without WeChat installed, only a toast is shown and no order is requested.
            ToastUtil.show("请安装微信客户端")
            return
        }
        val viewModel = fragment.viewModel as ExamQuestionsViewModel<*>
        viewModel.getWxOrder(goodsId, vipType, payPrice) { info: WxInfo ->
            sendWxPay(fragment, info)
        }
    }

    companion object {
        private fun showToast(fragment: DaoistMonkFragment, message: String) {
            // Forwards the order string to fragment.startPay; despite the name, nothing is shown
            // here.
            fragment.startPay(message)
        }

        private fun sendWxPay(fragment: DaoistMonkFragment, info: WxInfo) {
            // activity!! throws if the fragment is detached when the order arrives.
            WxPayHelper.getInstance(fragment.activity!!).pay(info)
        }
    }

}
