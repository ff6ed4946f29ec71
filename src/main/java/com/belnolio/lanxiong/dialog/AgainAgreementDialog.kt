/*
 * Shows a non-cancelable centered prompt asking the user to accept a personal-information notice
 * before continuing, with one tappable link in its text. Each exit, whether confirm, exit or the
 * link, reports to the optional listener first and then dismisses.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.belnolio.lanxiong.R
import app.ui.list.ThrottledClickSpan
import listener.AgainAgreementListener

class AgainAgreementDialog(context: Context?, private var listener: AgainAgreementListener?) :
    BaseCenterDialog(context) {
    /**
     * Calls onAgree when a listener is set, then closes either way.
     */
    fun onConfirmClick(view: View?) {
        if (listener != null) {
            listener!!.onAgree()
        }
        dismiss()
    }

    fun onCancelClick(view: View?) {
        if (listener != null) {
            listener!!.onCancel()
        }
        dismiss()
    }

    override fun createContentView(): View {
        val dialogView = layoutInflater.inflate(R.layout.dialog_again_agreement, null)
        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
        setAgreementText(tvContent)
        dialogView.findViewById<TextView>(R.id.tv_confirm)
            .setOnClickListener { onConfirmClick(it) }
        dialogView.findViewById<TextView>(R.id.tv_exit)
            .setOnClickListener { onCancelClick(it) }
        return dialogView
    }

    fun setAgreementText(tvContent: TextView) {

        val firstContent = StringBuffer("您需要同意")
            .append("《个人信息保护指引》")
            .append("我们才能继续为您提供服务。").toString()
        val sspContent = SpannableStringBuilder(firstContent)
        // The range 5 to 15 covers the bracketed title: the leading phrase has 5 characters and
        // the bracketed title has 10, so the span ends at 5 + 10 = 15. Editing any of the three
        // strings means recomputing both spans.
        sspContent.setSpan(object : ThrottledClickSpan() {
            override fun onValidClick(widget: View) {
                if (listener != null) {
                    listener!!.onPrivacyClick()
                }
                // Tapping the link also closes this dialog after onPrivacyClick.
                dismiss()
            }
        }, 5, 15, 0)
        sspContent.setSpan(ForegroundColorSpan(Color.parseColor("#1578FF")), 5, 15, 0)

        // Without LinkMovementMethod, the TextView would not pass taps on to click spans in its
        // text.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = sspContent
    }

    companion object {
        fun show(context: Context?, listener: AgainAgreementListener?): AgainAgreementDialog {
            val dialog = AgainAgreementDialog(context, listener)
            // Not cancelable, so back press and outside taps do not close it.
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }
}
