/*
 * Shows a centered, non-cancelable exam summary with correct, wrong and unanswered counts. The
 * retry button closes the dialog and then calls the listener, and the close button only dismisses.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import listener.ConfirmListener

class WrongNumberDialong(
    context: Context?,
    private val wrongnumber: Int,
    private val truenumber: Int,
    private val total: Int,
    private val listener: ConfirmListener
) : BaseCenterDialog(context) {

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.n2, null)
        // Unanswered is derived as total minus correct minus wrong: total 100, correct 80 and
        // wrong 15 shows 5.
        view.findViewById<TextView>(R.id.Qy).text =
            "当前考试答对${truenumber}题，答错${wrongnumber}题，未答${total - truenumber - wrongnumber}题"

        view.findViewById<BackgroundTextView>(R.id.ny)
            .setOnClickListener { onRetryClick(it) }
        view.findViewById<BackgroundTextView>(R.id.Qx).setOnClickListener { onCloseClick(it) }
        return view
    }

    private fun onRetryClick(view: View) {
        // Dismisses before notifying, so the listener runs with this dialog already closed.
        dismiss()
        listener.onConfirm()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object Factory {
        fun show(
            context: Context,
            wrongnumber: Int,
            truenumber: Int,
            total: Int,
            listener: ConfirmListener
        ): WrongNumberDialong {
            val getpwd_dialog =
                WrongNumberDialong(context, wrongnumber, truenumber, total, listener)
            // Not cancelable, so only the two buttons close the summary.
            getpwd_dialog.setCancelable(false)
            getpwd_dialog.show()
            return getpwd_dialog
        }

    }

    override fun dismiss() {
        super.dismiss()
    }
}
