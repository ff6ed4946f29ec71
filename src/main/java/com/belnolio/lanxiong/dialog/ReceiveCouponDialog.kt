/*
 * Shows a centered coupon-claim dialog with the coupon amount and tells the Listener how it was
 * left: onConfirm for the confirm button, close for the close icon or the back key. Each handler
 * dismisses the dialog before it calls the listener.
 */
package com.belnolio.lanxiong.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.belnolio.lanxiong.R

/**
 * 领取优惠券
 */
class ReceiveCouponDialog (activity: Activity, private val couponMoney:Int, private val listen: Listener) : BaseCenterDialog(activity) {
    /**
     * These view fields stay null until createContentView runs and are filled from the inflated
     * layout there.
     */
    var closeView: ImageView? = null
    var moneyView:TextView? = null
    var confirmView: TextView? = null

    override fun createContentView(): View {
        val contentView = layoutInflater.inflate(R.layout.dialog_receive_coupon, null)
        closeView = contentView.findViewById(R.id.iv_close)
        closeView!!.setOnClickListener(this::onCloseClick)

        moneyView = contentView.findViewById(R.id.tv_content)
        // The amount is shown as a whole number followed by 元; for example, 20 gives 20元.
        moneyView!!.text = "$couponMoney" + "元"

        confirmView = contentView.findViewById(R.id.tv_confirm)
        confirmView!!.setOnClickListener(this::onConfirmClick)
        return contentView
    }

    /**
     * Back runs the base handling first and then reports close, the same outcome as tapping the
     * close icon.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
        listen.close()
    }

    fun onCloseClick(view: View){
        dismiss()
        listen.close()
    }

    fun onConfirmClick(view: View){
        dismiss()
        listen.onConfirm()
    }

    companion object Factory{
        fun show(activity: Activity, couponMoney:Int, listen: Listener): ReceiveCouponDialog {
            val dialog = ReceiveCouponDialog(activity, couponMoney, listen)
            // Outside taps are ignored, but the back key still reaches onBackPressed.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            return dialog
        }
    }

    interface Listener{
        fun onConfirm()
        fun close()
    }
}
