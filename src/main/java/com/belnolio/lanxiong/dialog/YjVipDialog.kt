/*
 * Shows a centered dialog summarizing the current user's membership: open date, membership type
 * and expiry date, all read from UserManager's user info. createContentView inflates the layout
 * and rewrites each stored "yyyy-MM-dd HH:mm:ss" timestamp into a year-month-day form with Chinese
 * unit characters. It then picks the lifetime or 30-day wording from foreverVipFlag. The close
 * button calls dismiss.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.user.UserManager
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import callback.PaymentCallback
import java.text.SimpleDateFormat

class YjVipDialog(context: Context?) : BaseCenterDialog(context) {
    companion object{
        /**
         * Builds and shows the dialog; it cannot be cancelled by back press or outside touch, so
         * it closes only through the button wired in createContentView().
         */
        fun showDialog(context: Context?): YjVipDialog {
            val dialog = YjVipDialog(context)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }
    override fun createContentView(): View {
        val contentView: View = layoutInflater.inflate(R.layout.l2, null)
        val tvKtTime = contentView.findViewById<TextView>(R.id.Jz)
        val tvEndTime = contentView.findViewById<TextView>(R.id.Jx)
        val tvVipType = contentView.findViewById<TextView>(R.id.Vz)
        var inputFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var outputFormatter = SimpleDateFormat("yyyy年MM月dd日")
        try {
            // If the time is missing or malformed, the exception is caught and the open-time row
            // keeps its layout text.
            val date = inputFormatter.parse(UserManager.getUserInfo()!!.openVipTime)
            val formattedDate = outputFormatter.format(date)
            tvKtTime.text="开通时间      "+formattedDate
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Lifetime members get the lifetime label in both the type and expiry rows. Everyone else
        // gets the 30-day label and an expiry date parsed from k1k4VipExpiredTime.
        if(UserManager.getUserInfo().foreverVipFlag){
            tvVipType.text="会员类型      永久会员"
            tvEndTime.text="到期时间      永久会员"
        }else{
            tvVipType.text="会员类型      30天会员"

            var inputFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var outputFormatter = SimpleDateFormat("yyyy年MM月dd日")
            try {
                // Same parse-and-reformat as above; if it fails, the expiry row keeps its layout
                // text.
                val date = inputFormatter.parse(UserManager.getUserInfo()!!.k1k4VipExpiredTime)
                val formattedDate = outputFormatter.format(date)
                tvEndTime.text="到期时间      "+formattedDate
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        contentView.findViewById<BackgroundTextView>(R.id.cx).setOnClickListener {
            dismiss()
        }
        return contentView
    }

    var binding: PaymentCallback? = null

    init {
        binding
    }
    override fun dismiss() {
        super.dismiss()
    }

}
