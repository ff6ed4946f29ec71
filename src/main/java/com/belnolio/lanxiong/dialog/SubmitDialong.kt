/*
 * Shows a centered result dialog after an exam is handed in. It turns the correctness percentage
 * into a learner level, two verdict labels, a percentage text and a wave progress fraction.
 * Confirm dismisses the dialog and then calls ConfirmListener.onConfirm, while the close button
 * and the back key only dismiss it.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.widget.CircularWaveHeader
import listener.ConfirmListener

/**
 * 交卷
 */
class SubmitDialong (context: Context?, var correctness: Double, var listener: ConfirmListener) : BaseCenterDialog(context) {
    override fun createContentView(): View {
        val contentView = layoutInflater.inflate(R.layout.dialog_submit, null)
        val tvConfirm = contentView.findViewById<BackgroundTextView>(R.id.bt_submit)
        val tvNum = contentView.findViewById<TextView>(R.id.tv_num)
        val tvStudent = contentView.findViewById<TextView>(R.id.tv_student)
        val tvNo = contentView.findViewById<TextView>(R.id.tv_no)
        val tvProposal = contentView.findViewById<TextView>(R.id.tv_proposal)
        // Each band is chosen from the value truncated toward zero; for example, 89.9 becomes 89
        // and lands in the 70 to 89 band. Anything above 100 or below 50, negative values
        // included, falls to the last branch.
        if(correctness.toInt() >= 90 && correctness.toInt() <= 100){
            tvStudent.text = "优秀学员"
            tvNo.text = "不错"
            tvProposal.text = "建议"
        }else if(correctness.toInt() >= 70 && correctness.toInt() < 90){
            tvStudent.text = "潜力学员"
            tvNo.text = "一般"
            tvProposal.text = "强烈建议"
        }else if(correctness.toInt() >= 50 && correctness.toInt() < 70){
            tvStudent.text = "入门学员"
            tvNo.text = "偏低"
            tvProposal.text = "强烈建议"
        }else{
            tvStudent.text = "新手学员"
            tvNo.text = "太低"
            tvProposal.text = "强烈建议"
        }
        // The percentage text uses the same truncated value; for example, 67.8 shows 67%.
        tvNum.text = "${correctness.toInt()}%"
        val cwh = contentView.findViewById<CircularWaveHeader>(R.id.cwh_layout)
        // The header takes a fraction from 0 to 1 built from the untruncated value; for example,
        // 67.8 gives 0.678.
        cwh.setProgress((correctness / 100).toFloat())
        tvConfirm.setOnClickListener(this::onConfirmClick)
        contentView.findViewById<BackgroundTextView>(R.id.tv_close).setOnClickListener(this::onCloseClick)
        return contentView
    }

    fun onConfirmClick(view: View){
        dismiss()
        listener.onConfirm()
    }

    fun onCloseClick(view: View){
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }
    companion object{
        fun show(context: Context, correctness:Double, listener: ConfirmListener): SubmitDialong{
            val dialong = SubmitDialong(context, correctness, listener)
            dialong.setCancelable(true)
            dialong.show()
            return dialong
        }
    }
}
