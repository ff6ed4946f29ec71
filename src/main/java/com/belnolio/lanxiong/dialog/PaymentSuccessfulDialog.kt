/*
 * Shows a centered payment-success dialog in one of two layouts chosen by type, and reports either
 * button press to the optional PaymentCallback. For type 1 only the tv_known view is shown. For
 * any other type the user and expiry-date views are shown, and the date text is rebuilt from the
 * time string. The companion show builds the dialog, makes it non-cancelable and displays it, so
 * the close icon and the confirm button are the only ways out.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import callback.PaymentCallback
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 支付成功
 */
class PaymentSuccessfulDialog(context: Context?,
                              var type:Int,
                              var time: String,
                              private var listener: PaymentCallback?) : BaseCenterDialog(context) {
    override fun createContentView(): View {
        val contentView = layoutInflater.inflate(R.layout.dialog_payment_successful, null)
        val tvKnown = contentView.findViewById<TextView>(R.id.tv_known)
        val tvUser  = contentView.findViewById<TextView>(R.id.tv_user)
        val tvDate  = contentView.findViewById<TextView>(R.id.tv_date)
        // Only the exact value 1 picks the short layout; 0, 2 or any other number falls to the
        // else branch.
        if (type == 1){
            tvKnown.visibility = View.VISIBLE
            tvUser.visibility = View.GONE
            tvDate.visibility = View.GONE
        } else{
            tvKnown.visibility = View.GONE
            tvUser.visibility = View.VISIBLE
            tvDate.visibility = View.VISIBLE
            // An empty time skips formatting, leaving tv_date with whatever text the layout gives
            // it.
            if(time.isNotEmpty()){
                // The input must match the full pattern including seconds; the output keeps only
                // year, month and day and drops the clock time.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val outputFormat = SimpleDateFormat("yyyy年MM月dd日")
                try {
                    // 解析原始时间字符串
                    val date: Date = inputFormat.parse(time)
                    // 格式化为新的时间字符串
                    val formattedTime: String = outputFormat.format(date)
                    tvDate.text = "到期时间："+formattedTime
                } catch (e: Exception) {
                    // A string in any other shape makes parse throw; the error is only printed and
                    // tv_date is left unchanged.
                    e.printStackTrace()
                }
            }

        }
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this::onCancelClick)
        contentView.findViewById<BackgroundTextView>(R.id.bt_confirm).setOnClickListener(this::onDismissClick)
        return contentView
    }

    override fun dismiss() {
        super.dismiss()
    }

    fun onCancelClick(view:View) {
        listener?.onCancel()
        dismiss()
    }

    /**
     * Both buttons report onCancel to the listener, so the caller receives the same callback for
     * the confirm button and the close icon.
     */
    fun onDismissClick(view:View){
        listener?.onCancel()
        dismiss()
    }

    companion object{
        fun show(context: Context?, type:Int,time: String, listener: PaymentCallback?): PaymentSuccessfulDialog{
            val dialog = PaymentSuccessfulDialog(context,type,time,listener)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }
}
