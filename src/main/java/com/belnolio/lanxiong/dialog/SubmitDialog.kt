/*
 * Shows an exam result summary with the score, a pass or fail state and the undone, done and error
 * counts. Below them it offers either a submit row or an exit row. show builds the dialog from the
 * caller's numbers and displays it. createContentView fills the views and routes each button to a
 * private handler. The submit and exit handlers dismiss the dialog and then call the matching
 * SubmitListener method, while both continue buttons only dismiss, so the caller is told nothing
 * when the user keeps going.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R

class SubmitDialog(
    private val context: Context,
    private val examScore: Int,
    private val undoCount: Int,
    private val doneCount: Int,
    private val errorCount: Int,
    private val exitFlag: Boolean,
    private val listener: SubmitListener
) : BaseCenterDialog(context) {

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_submit, null)

        val tvExamScore = view.findViewById<TextView>(R.id.tv_exam_score)
        val tvExamScoreTxt = view.findViewById<TextView>(R.id.tv_exam_score_txt)
        val tvResultDesc = view.findViewById<TextView>(R.id.tv_result_desc)
        val ivResultImg = view.findViewById<ImageView>(R.id.iv_result_img)
        val tvUndoCount = view.findViewById<TextView>(R.id.tv_undo_count)
        val tvDoneCount = view.findViewById<TextView>(R.id.tv_done_count)
        val tvErrorCount = view.findViewById<TextView>(R.id.tv_error_count)

        val llSubmit = view.findViewById<LinearLayout>(R.id.ll_submit)
        val btvContinue = view.findViewById<BackgroundTextView>(R.id.btv_continue)
        val btvSubmit = view.findViewById<BackgroundTextView>(R.id.btv_submit)

        val llExit = view.findViewById<LinearLayout>(R.id.ll_exit)
        val btvExit = view.findViewById<BackgroundTextView>(R.id.btv_exit)
        val btvExitContinue = view.findViewById<BackgroundTextView>(R.id.btv_exit_continue)

        // exitFlag shows exactly one of the two button rows. The other row is set to GONE, so it
        // takes no layout space.
        if (exitFlag) {
            llExit.visibility = View.VISIBLE
            llSubmit.visibility = View.GONE
        } else {
            llExit.visibility = View.GONE
            llSubmit.visibility = View.VISIBLE
        }
        tvExamScore.text = examScore.toString()
        // 90 is the pass mark: a score of 90 gets the pass color, text and image, while 89 gets
        // the fail ones. The score and its label always share one color.
        if (examScore >= 90) {
            tvExamScore.setTextColor(Color.parseColor("#4DB73D"))
            tvExamScoreTxt.setTextColor(Color.parseColor("#4DB73D"))
            tvResultDesc.text = "考试及格"
            ivResultImg.setImageResource(R.mipmap.ic_pass_exam_yes)
        } else {
            tvExamScore.setTextColor(Color.parseColor("#FF4750"))
            tvExamScoreTxt.setTextColor(Color.parseColor("#FF4750"))
            tvResultDesc.text = "考试不及格"
            ivResultImg.setImageResource(R.mipmap.ic_pass_exam_no)
        }
        tvUndoCount.text = undoCount.toString()
        tvDoneCount.text = doneCount.toString()
        tvErrorCount.text = errorCount.toString()
        // Each lambda passes the clicked view to its handler, and no handler uses it.
        btvSubmit.setOnClickListener { onSubmitClick(it) }
        btvContinue.setOnClickListener { onContinueClick(it) }
        btvExit.setOnClickListener { onExitClick(it) }
        btvExitContinue.setOnClickListener { onExitContinueClick(it) }
        return view
    }

    /**
     * Dismiss runs before the callback, so the listener acts while the dialog is already closing.
     */
    private fun onSubmitClick(view: View) {
        dismiss()
        listener.onSubmit()
    }

    /**
     * The continue buttons in both rows only close the dialog, because the listener has no method
     * for them.
     */
    private fun onContinueClick(view: View) {
        dismiss()
    }
    private fun onExitClick(view: View) {
        dismiss()
        listener.onExit()
    }

    private fun onExitContinueClick(view: View) {
        dismiss()
    }
    interface SubmitListener {
        fun onSubmit()
        fun onExit()
    }
    companion object {
        fun show(
            context: Context,
            examScore: Int,
            undoCount: Int,
            doneCount: Int,
            errorCount: Int,
            exitFlag: Boolean,
            listener: SubmitListener
        ): SubmitDialog {
            val dialog = SubmitDialog(
                context, examScore, undoCount, doneCount, errorCount, exitFlag, listener
            )
            // Cancelable, so the back key closes the dialog without calling onSubmit or onExit.
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }
}
