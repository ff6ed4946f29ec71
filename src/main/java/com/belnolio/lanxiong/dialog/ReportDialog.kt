/*
 * Shows a bottom dialog where the user types a report, with a live character counter, and passes
 * the text to the ReportListener on submit. The submit handler gets the EditText through the click
 * lambda instead of from a field.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import toast.ToastUtil
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import listener.ReportListener

/**
 * 举报
 */
class ReportDialog (context: Context?, var listener: ReportListener) : BaseBottomDialog(context) {
    override fun createContentView(): View {
        val contentView = layoutInflater.inflate(R.layout.dialog_report, null)
        val etReport  = contentView.findViewById<EditText>(R.id.et_report)
        val tvCount  = contentView.findViewById<TextView>(R.id.tv_report_num)
        etReport.addTextChangedListener(CountTextWatcher(tvCount))
        contentView.findViewById<BackgroundTextView>(R.id.bt_submit).setOnClickListener { v-> onSubmitClick(etReport,v) }
        return contentView
    }

    fun onSubmitClick(edit: EditText,view:View){
        if(listener!=null){
        // The emptiness check uses the untrimmed text, so input made only of spaces passes the
        // check and reaches onReport as an empty string after trim.
        if(edit.text.toString().isEmpty()){
            ToastUtil.show("请输入您的问题或意见")
        }else{
                // Submitting does not dismiss the dialog; it stays open until the caller closes it
                // or the user presses back, since show makes it cancelable.
                listener.let {
                    it?.onReport(edit.text.toString().trim())
                }

            }
        }
    }

    private class CountTextWatcher(private val countView: TextView?) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        /**
         * Every character counts, spaces included; for example, typing abc shows 3, and a null
         * editable writes the text null.
         */
        override fun afterTextChanged(editable: Editable?) {
            countView?.text = editable?.length.toString()
        }
    }

    companion object Factory{
        fun show(context: Context?,listener:ReportListener): ReportDialog {
            val dialog = ReportDialog(context,listener)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }
}
