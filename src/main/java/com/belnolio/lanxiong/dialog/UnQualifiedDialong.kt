/*
 * Shows a non-cancelable exam result dialog. It turns the count of correct answers into a score
 * and titles the result as pass or fail against a threshold of 90, addressing the user by the
 * nickname from UserManager. A 30-second CountDownTimer rewrites a countdown line each second and
 * closes the dialog when it ends. Confirm notifies the ConfirmListener, stops the timer and
 * closes, and it is the only path that reaches the listener.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import app.user.UserManager
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import listener.ConfirmListener

class UnQualifiedDialong constructor(context: Context?, trueNumber: Int, numberAll: Int, listener: ConfirmListener) : BaseCenterDialog(context) {
    companion object {
        fun createAndShow(context: Context, trueNumber: Int, numberAll: Int, listener: ConfirmListener): UnQualifiedDialong {
            val dialong = UnQualifiedDialong(context, trueNumber, numberAll, listener)
            dialong.setCancelable(false)
            dialong.show()
            return dialong
        }
    }

    var correctCount = 0
    var totalCount = 0
    var listener: ConfirmListener? = null

    var timer: CountDownTimer ?= null

    init {
        this.listener = listener
        this.correctCount = trueNumber
        this.totalCount = numberAll
    }

    override fun createContentView(): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_un_qualified, null)
        var tvCountDown = rootView.findViewById<TextView>(R.id.tv_count_down)
        val tvContent = rootView.findViewById<TextView>(R.id.tv_content)
        val tvTitle = rootView.findViewById<TextView>(R.id.tv_title)
        val btnConfirm = rootView.findViewById<BackgroundTextView>(R.id.btn_confirm)
        // Read once when the view is built, so the text uses the nickname held at that moment.
        val nickName = UserManager.getInstance().user.nickname
        // A 100-question exam scores one point per correct answer, so 89 correct fails and 90
        // passes.
        if (totalCount == 100) {
            if (correctCount < 90) {
                tvTitle?.text = "考试不合格"
                tvContent?.text = "${nickName}考生\n\n本次考试得分${correctCount}分，不合格！祝您下次考试成功。"
            } else {
                tvTitle?.text = "考试合格"
                tvContent?.text = "${nickName}考生\n\n本次考试得分${correctCount}分，合格！"
            }
        } else {
            // Other exam sizes score two points per correct answer
            if (correctCount * 2 < 90) {
                // With doubling, 44 correct scores 88 and lands here, while 45 scores exactly 90
                // and passes.
                tvTitle?.text = "考试不合格"
                tvContent?.text = "${nickName}考生\n\n本次考试得分${correctCount * 2}分，不合格！祝您下次考试成功。"
            } else {
                tvTitle?.text = "考试合格"
                tvContent?.text = "${nickName}考生\n\n本次考试得分${correctCount * 2}分，合格！"
            }
        }
        btnConfirm.setOnClickListener { onConfirmClick(it) }
        // The remaining seconds come from integer division of the milliseconds, so partial seconds
        // are dropped from the shown number.
        timer = object : CountDownTimer(30 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                tvCountDown?.text =
                    String.format("页面将在%02d秒后白动关闭，返回考试主界面", (millisUntilFinished/1000).toInt())
            }

            override fun onFinish() {
                // Closing on timeout does not call the listener.
                timer?.cancel()
                dismiss()
            }
        }
        timer?.start()
        return rootView
    }

    fun onConfirmClick(view: View) {
        listener?.onConfirm()
        // Cancelling stops further ticks from writing to the views once the dialog is closed.
        timer?.cancel()
        dismiss()
    }
}
