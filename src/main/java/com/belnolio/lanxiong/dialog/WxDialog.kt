/*
 * Shows a bottom sheet with links to the user agreement and privacy policy and an agree button.
 * The two links open WebActivity on a fixed page while the sheet stays open. Agree calls the
 * optional listener and then closes, while the skip label and close icon only close it without
 * notifying anyone.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.WebActivity
import callback.PaymentCallback

class WxDialog(
    context: Context?,
    private val listener: PaymentCallback?
) : BaseBottomDialog(context) {

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.o2, null)
        val lable_wx = view.findViewById<TextView>(R.id.Dx)

        lable_wx.setOnClickListener { onSkipClick(it) }

        view.findViewById<ImageView>(R.id.c9).setOnClickListener { onCloseClick(it) }

        view.findViewById<TextView>(R.id.xA).setOnClickListener { onAgreementClick(it) }

        view.findViewById<TextView>(R.id.LA).setOnClickListener { onPrivacyClick(it) }

        view.findViewById<BackgroundTextView>(R.id.nx)
            .setOnClickListener { onAgreeClick(it) }
        return view
    }

    /**
     * Same as closing: the listener is not called, so skipping never counts as agreement.
     */
    private fun onSkipClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }


    private fun onAgreementClick(view: View) {
        WebActivity.start(
            context,
            "用户协议",
            "https://cdn.app.example/html/yhxy-yszc/agreement.html"
        )
    }

    private fun onPrivacyClick(view: View) {
        WebActivity.start(
            context,
            "隐私政策",
            "https://cdn.app.example/html/yhxy-yszc/privacy.html"
        )
    }

    private fun onAgreeClick(view: View) {
        // The listener is nullable; with null, agreeing just closes the sheet. Otherwise it is
        // notified before dismiss.
        listener?.onConfirm()
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object Factory {
        fun show(
            context: Context?,
            listener: PaymentCallback?
        ): WxDialog {
            val get_free_dialog =
                WxDialog(context, listener)
            // Cancelable, so the back key closes the sheet like skip does, without calling the
            // listener.
            get_free_dialog.setCancelable(true)
            get_free_dialog.show()
            return get_free_dialog
        }

    }
}
