/*
 * Routes a VipPayListener pay request into ClassifyLearnDetailsActivity. It first records index as
 * numberAll; payType 2 then goes through viewModel.requestPayment and the activity's launchPay,
 * and any other payType goes to WeChat, with the returned order handed to WxPayHelper.
 */
package com.belnolio.lanxiong.ui.activity.home

import util.ActivityNavigator

import vip.VipPayListener

import io.reactivex.functions.Consumer

import toast.ToastUtil

import pay.WxPayHelper

class PayShareListener(private val activity: ClassifyLearnDetailsActivity): VipPayListener {

    override fun onPay(payType: Int, index: Int, id: Int, num: Int, disPrice: Long) {
        activity.numberAll = index
        if (payType == 2) {
            activity.viewModel.requestPayment(id, num, disPrice) {
                activity.launchPay(it)
            }
        } else {
            // Stops with a toast before any order is requested when WeChat is not installed, so no
            // WeChat order is created that could not be paid.
            if (!ActivityNavigator.isWeChatInstalled(activity.activity)) {
                ToastUtil.show("请安装微信客户端")
                return
            }
            activity.viewModel.requestWxPay(id, num, disPrice, Consumer { wxInfo ->
                WxPayHelper.getInstance(activity.activity).pay(wxInfo)
            })
        }
    }
}
