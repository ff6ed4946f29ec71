/*
 * Shows a centered dialog with four option rows and a close icon. Each row reports its position to
 * the optional ClearDialogCallback and then closes the dialog, while the close icon only closes
 * it. createAndShow builds, shows and returns the dialog, and the base dialog takes its view from
 * createContentView, which wires each tap to its handler.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout
import com.belnolio.lanxiong.R
import callback.ClearDialogCallback

/**
 * listener may be null, in which case option taps just dismiss without reporting anything.
 */
class SwitchQuestionBanksDialog constructor(context: Context?, var listener: ClearDialogCallback?) : BaseCenterDialog(context) {

    companion object {
        fun createAndShow(context: Context?, listener: ClearDialogCallback?): SwitchQuestionBanksDialog {
            val dialog = SwitchQuestionBanksDialog(context, listener)
            // Cancelable, so the user can also back out; like the close icon, that calls no
            // listener method.
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }

    override fun createContentView(): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_switch_question_banks, null)
        val btnClose = rootView.findViewById<ImageView>(R.id.iv_close)
        val btnQuestionBank1 = rootView.findViewById<BackgroundLinearLayout>(R.id.ll_question_bank1)
        val btnQuestionBank2 = rootView.findViewById<BackgroundLinearLayout>(R.id.ll_question_bank2)
        val btnQuestionBank3 = rootView.findViewById<BackgroundLinearLayout>(R.id.ll_question_bank3)
        val btnQuestionBank4 = rootView.findViewById<BackgroundLinearLayout>(R.id.ll_question_bank4)

        btnClose.setOnClickListener { onCloseClick(it) }
        btnQuestionBank1.setOnClickListener { onFirstOptionClick(it) }
        btnQuestionBank2.setOnClickListener { onSecondOptionClick(it) }
        btnQuestionBank3.setOnClickListener { onThirdOptionClick(it) }
        btnQuestionBank4.setOnClickListener { onFourthOptionClick(it) }
        return rootView
    }

    /**
     * The callback runs before dismiss, so the listener is told of the choice while the dialog is
     * still showing.
     */
    fun onFirstOptionClick(view: View) {
        listener?.onFirstOption()
        dismiss()
    }

    fun onSecondOptionClick(view: View) {
        listener?.onSecondOption()
        dismiss()
    }

    fun onThirdOptionClick(view: View) {
        listener?.onThirdOption()
        dismiss()
    }

    fun onFourthOptionClick(view: View) {
        listener?.onFourthOption()
        dismiss()
    }

    /**
     * Closing reports nothing to the listener.
     */
    fun onCloseClick(view: View) {
        dismiss()
    }
}
