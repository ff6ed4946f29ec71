/*
 * Shows the payment-success dialog and passes its confirm and cancel clicks on to a
 * DialogListener.
 */
package dialogs

import android.app.Activity
import callback.PaymentCallback
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import listener.DialogListener

/**
 * The purchase-result dialog shown after a VIP payment: the VIP type bought (1 forever, 2 the
 * K1/K4 period) and when it expires. It is PaymentSuccessfulDialog, reached with a DialogListener.
 */
object PurchaseDialogs {

    /**
     * A null expiry becomes an empty string, and a null listener drops both clicks. The result is
     * whatever PaymentSuccessfulDialog.show returns.
     */
    fun showPurchaseDialog(activity: Activity?, type: Int, expiredTime: String?, listener: DialogListener?) =
        PaymentSuccessfulDialog.show(activity, type, expiredTime ?: "", object : PaymentCallback {
            override fun onConfirm() {
                listener?.onConfirm()
            }

            override fun onCancel() {
                listener?.onCancel()
            }
        })

    /**
     * Shows the same dialog under a second name.
     */
    fun showPaymentDialog(activity: Activity?, type: Int, expiredTime: String?, listener: DialogListener?) =
        showPurchaseDialog(activity, type, expiredTime, listener)
}
