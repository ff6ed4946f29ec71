/*
 * Turns a server order into JSON, reads the WeChat pay fields from it and sends a payment request
 * through a WeChat API created with the app id. Every factory method builds a new helper.
 */
package pay

import android.app.Activity
import api.JsonUtil
import app.constants.AppConstants
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * Hands a WeChat app-pay order (the server's WxInfo) to the WeChat client. The order is read by
 * its JSON keys (appid, partnerid, prepayid, package, noncestr, timestamp, sign).
 */
class WxPayHelper(activity: Activity?) {
    private val api: IWXAPI = WXAPIFactory.createWXAPI(activity, AppConstants.WX_APP_ID)

    fun pay(info: Any?) = sendPayReq(info)

    fun sendPayReq(info: Any?) {
        if (info == null) return
        // Serializing and re-parsing means any object whose JSON has these keys can serve as the
        // order.
        val order = JSONObject(JsonUtil.toJson(info))
        val req = PayReq()
        // A missing appid falls back to the app's own id and a missing package to "Sign=WXPay".
        // Other missing fields become empty strings.
        req.appId = order.optString("appid", AppConstants.WX_APP_ID)
        req.partnerId = order.optString("partnerid")
        req.prepayId = order.optString("prepayid")
        req.packageValue = order.optString("package", "Sign=WXPay")
        req.nonceStr = order.optString("noncestr")
        req.timeStamp = order.optString("timestamp")
        req.sign = order.optString("sign")
        // Registers the order's app id before sending, so the request goes out under that id.
        api.registerApp(req.appId)
        api.sendReq(req)
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity?): WxPayHelper = WxPayHelper(activity)

        @JvmStatic
        fun create(activity: Activity?): WxPayHelper = WxPayHelper(activity)
    }

    object WxPayFactory {
        @JvmStatic
        fun getInstance(activity: Activity?): WxPayHelper = WxPayHelper(activity)

        @JvmStatic
        fun create(activity: Activity?): WxPayHelper = WxPayHelper(activity)
    }
}
