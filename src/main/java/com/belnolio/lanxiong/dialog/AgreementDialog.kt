/*
 * Shows a non-cancelable centered consent dialog whose text embeds two tappable links, one for the
 * user agreement and one for the privacy policy. show() creates and displays it, and
 * createContentView() inflates the layout, builds the linked text and wires the agree and disagree
 * buttons to the listener. Link taps only report to the listener and leave the dialog open.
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
import listener.AgreementListener

/**
 * <pre>
 *     desc   : 协议的dialog
 * </pre>
 */
class AgreementDialog(context: Context?, private var listener: AgreementListener?) :
    BaseCenterDialog(context) {
    fun onConfirmClick(view: View?) {
        if (listener != null) {
            listener!!.onAgree()
            dismiss()
        }
    }

    fun onCancelClick(view: View?) {
        if (listener != null) {
            listener!!.onCancel()
            dismiss()
        }
    }

    override fun createContentView(): View {
        val dialogView = layoutInflater.inflate(R.layout.dialog_agreement, null)
        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
        setAgreementText(tvContent)
        dialogView.findViewById<TextView>(R.id.tv_agree)
            .setOnClickListener { onConfirmClick(it) }
        dialogView.findViewById<TextView>(R.id.tv_disagree)
            .setOnClickListener { onCancelClick(it) }
        return dialogView
    }

    /**
     * Span offsets are counted in characters of the joined string. The opening sentence is 21
     * characters, so the first bracketed title runs from 21 to 27, the joining character sits at
     * 27, and the second title runs from 28 to 34. Changing any piece of text shifts these
     * offsets.
     */
    fun setAgreementText(tvContent: TextView){
        val contentText = StringBuffer("感谢您信任并使用橙子学车App！我们将通过")
            .append("《用户协议》").append("和")
            .append("《隐私政策》")
            .append("，帮助您了解我们提供的服务，以及我们对您的个人信息的处理方式。").toString()

        val sspContent = SpannableStringBuilder(contentText)
        sspContent.setSpan(object :ThrottledClickSpan(){
            override fun onValidClick(widget: View) {
                if (listener != null) {
                    listener!!.onUserAgreementClick()
                }
            }
        },21,27,0)

        sspContent.setSpan(object :ThrottledClickSpan(){
            override fun onValidClick(widget: View) {
                if (listener != null) {
                    listener!!.onPrivacyPolicyClick()
                }
            }
        },28,34,0)


        // The colour spans reuse the click-span ranges, so only the two linked titles are
        // coloured.
        sspContent.setSpan(ForegroundColorSpan(Color.parseColor("#1578FF")), 21, 27, 0)
        sspContent.setSpan(ForegroundColorSpan(Color.parseColor("#1578FF")), 28, 34, 0)
        // Without LinkMovementMethod the click spans would never receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance())
        tvContent.setText(sspContent)
    }


    companion object {
        fun show(context: Context?, listener: AgreementListener?): AgreementDialog {
            val dialog = AgreementDialog(context, listener)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }
}
