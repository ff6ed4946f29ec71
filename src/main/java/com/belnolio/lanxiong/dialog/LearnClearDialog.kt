/*
 * Asks the user to confirm a clear action in a centered dialog. The confirm button calls onClear
 * on the optional ClearDialogCallback and then dismisses. The close icon and the cancel button
 * only dismiss. The static show helper builds the dialog as cancelable and shows it.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import callback.ClearDialogCallback
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R

class LearnClearDialog(context: Context?,listener: ClearDialogCallback?) : BaseCenterDialog(context) {
    private var listener: ClearDialogCallback? = null
    init {
        this.listener = listener
    }

    override fun createContentView(): View {
        val root = layoutInflater.inflate(R.layout.P1, null)
        root.findViewById<ImageView>(R.id.c9).setOnClickListener {
            onCloseClick(it)
        }
        root.findViewById<BackgroundTextView>(R.id.ip).setOnClickListener {
            onCancelClick(it)
        }
        root.findViewById<BackgroundTextView>(R.id.jp).setOnClickListener {
            onConfirmClick(it)
        }
        return root
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * This is the only path that reaches the callback, and onOther on the same callback type is
     * never called here. A null listener makes this button a plain close.
     */
    private fun onConfirmClick(view: View) {
        listener?.onClear()
        dismiss()
    }

    companion object {
        fun show(context: Context?, listener: ClearDialogCallback?): LearnClearDialog{
            val dialog = LearnClearDialog(context,listener)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }
}
