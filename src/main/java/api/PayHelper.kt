/*
 * Two outcomes drive everything. onPaySuccess writes or clears the pending purchase stored under
 * "enableplayinfo". onPayFailed either shows a toast or opens the wait-pay page with the purchase
 * as extras. Every other method is an alias that forwards its arguments unchanged to one of the
 * two, so its name does not change the behaviour.
 */
package api

import android.content.Context
import android.content.Intent
import com.belnolio.lanxiong.model.EnablePlayInfo
import toast.ToastUtil

/**
 * Settles a finished Alipay/WeChat payment. VIP itself is never set here: after a success the
 * callers refresh the user from the server, whose answer carries the VIP flags.
 */
object PayHelper {

    /** The payment went through: the pending purchase kept under "enableplayinfo" is dropped. */
    @JvmStatic
    fun onPaySuccess(info: EnablePlayInfo?) {
        // Null clears the stored entry; a non-null info is serialised to JSON and written under
        // the same key, replacing any earlier value.
        if (info == null) {
            ToastUtil.getMmkv().removeValueForKey("enableplayinfo")
        } else {
            ToastUtil.getMmkv().putString("enableplayinfo", JsonUtil.toJson(info))
        }
    }

    /**
     * The payment failed or was cancelled: a first attempt opens the wait-pay page with the
     * pending purchase; a retry from that page (again) only tells the user.
     */
    @JvmStatic
    fun onPayFailed(context: Context?, info: EnablePlayInfo?) {
        // A missing context or info, or a purchase with again set, stops at the toast, so a
        // failure with again set never opens the wait-pay page.
        if (context == null || info == null || info.again) {
            ToastUtil.show("支付失败")
            return
        }
        // The extras WaitPayActivity.launch puts; the page is named by class so that this helper
        // does not wait for that screen to compile (call WaitPayActivity.launch once it does).
        val intent = Intent().setClassName(context, "com.belnolio.lanxiong.ui.activity.mine.WaitPayActivity")
        // NEW_TASK lets the page start from a context that is not an Activity, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("viptype", info.viptype)
        intent.putExtra("price", info.price)
        intent.putExtra("originalPrice", info.originalPrice)
        intent.putExtra("vipid", info.vipid)
        intent.putExtra("source", info.source)
        intent.putExtra("yjprice", info.yjprice)
        // Always false here, since a true again returned above.
        intent.putExtra("again", info.again)
        intent.putExtra("realPrice", info.realPrice)
        context.startActivity(intent)
    }

    /**
     * Success aliases: each forwards to onPaySuccess, so for example hideLoading(info) stores the
     * purchase and clearPendingOrder(null) removes it.
     */
    @JvmStatic fun handleResult(info: EnablePlayInfo?) = onPaySuccess(info)
    @JvmStatic fun clearPendingOrder(info: EnablePlayInfo?) = onPaySuccess(info)
    @JvmStatic fun clearEnablePlay(info: EnablePlayInfo?) = onPaySuccess(info)
    @JvmStatic fun clear(info: EnablePlayInfo?) = onPaySuccess(info)
    @JvmStatic fun deliverPayOrder(info: EnablePlayInfo?) = onPaySuccess(info)
    @JvmStatic fun hideLoading(info: EnablePlayInfo?) = onPaySuccess(info)
    @JvmStatic fun onPayResult(info: EnablePlayInfo?) = onPaySuccess(info)

    /**
     * Failure aliases: each forwards to onPayFailed with the same context and info, so
     * pay(context, info) opens the wait-pay page like any other failure.
     */
    @JvmStatic fun showPayFailure(context: Context?, info: EnablePlayInfo?) = onPayFailed(context, info)
    @JvmStatic fun showPlayDialog(context: Context?, info: EnablePlayInfo?) = onPayFailed(context, info)
    @JvmStatic fun showPayDialog(context: Context?, info: EnablePlayInfo?) = onPayFailed(context, info)
    @JvmStatic fun showEnablePlayInfo(context: Context?, info: EnablePlayInfo?) = onPayFailed(context, info)
    @JvmStatic fun showEnablePlay(context: Context?, info: EnablePlayInfo?) = onPayFailed(context, info)
    @JvmStatic fun restoreEnablePlay(context: Context?, info: EnablePlayInfo?) = onPayFailed(context, info)
    @JvmStatic fun deliverPay(context: Context?, info: EnablePlayInfo?) = onPayFailed(context, info)
    @JvmStatic fun show(context: Context?, info: EnablePlayInfo?) = onPayFailed(context, info)
    @JvmStatic fun showPayTypes(context: Context?, info: EnablePlayInfo?) = onPayFailed(context, info)
    @JvmStatic fun enablePlay(context: Context?, info: EnablePlayInfo?) = onPayFailed(context, info)
    @JvmStatic fun handlePayFailure(context: Context?, info: EnablePlayInfo?) = onPayFailed(context, info)
    @JvmStatic fun showPayFailed(context: Context?, info: EnablePlayInfo?) = onPayFailed(context, info)
    @JvmStatic fun pay(context: Context?, info: EnablePlayInfo?) = onPayFailed(context, info)
}
