/*
 * Shows a centered confirmation dialog for an exam page, with its wording chosen by an integer
 * mode. Mode 1 warns that leaving the page counts as handing in the paper and asks whether to
 * leave; any other mode asks whether to submit. The static show helper builds the dialog, makes it
 * cancelable and shows it. Only the confirm button reaches the listener, while the close button
 * just dismisses.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import listener.ConfirmListener
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R

class ExamConfirmationDialong(context: Context?, type: Int, listener: ConfirmListener) : BaseCenterDialog(context) {

    private var listener: ConfirmListener? = null
    // 1：离开考试页面确认，其他：提交试卷确认
    private var mode: Int = 1

    init {
        this.listener = listener
        this.mode = type
    }

    override fun createContentView(): View {
        val root: View = layoutInflater.inflate(R.layout.E1, null)
        val contentText: TextView = root.findViewById(R.id.px)
        val confirmButton: BackgroundTextView = root.findViewById(R.id.ny)
        // Any mode other than 1, such as 0 or 2, gets the submit wording.
        if (mode == 1) {
            contentText.text = "若您离开考试页面，则视为自动交卷\n\n请确认是否离开?"
            confirmButton.text = "确认离开"
        } else {
            contentText.text = "确认提交吗？"
            confirmButton.text = "确认交卷"
        }

        confirmButton.setOnClickListener { confirmClick(it) }

        root.findViewById<BackgroundTextView>(R.id.Qx).setOnClickListener {
            closeClick(it)
        }
        return root
    }

    /**
     * This dismisses first and then calls onConfirm, so the listener runs while the dialog is
     * already closing.
     */
    private fun confirmClick(view: View) {
        dismiss()
        listener?.onConfirm()
    }

    private fun closeClick(view: View) {
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        fun show(context: Context, type: Int, listener: ConfirmListener): ExamConfirmationDialong {
            val exam = ExamConfirmationDialong(context, type, listener)
            exam.setCancelable(true)
            exam.show()
            return exam
        }
    }
}
