/*
 * Shows a centered, cancelable dialog with a confirm and a cancel button, and reports which one
 * was tapped to an optional listener. create builds and shows it in one step. Each button handler
 * in the companion first calls the listener, if there is one, and then dismisses the dialog
 * whether or not a listener was set.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R

class LimitedTimeDiscountDialog(context: Context, var listener: ActionListener?) :
    BaseCenterDialog(context) {

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.Q1, null)
        val confirmView = view.findViewById<BackgroundTextView>(R.id.mx)
        view.findViewById<BackgroundTextView>(R.id.Yw).setOnClickListener { v: View ->
            onCancelClick(this, v)
        }
        confirmView.setOnClickListener { v: View -> onConfirmClick(this, v) }
        return view
    }


    interface ActionListener {
        fun onConfirm()
        fun cancel()
    }

    companion object {
        /**
         * Because the dialog is cancelable, closing it with the back key dismisses it without
         * calling either listener method.
         */
        fun create(context: Context, listener: ActionListener?) =
            LimitedTimeDiscountDialog(context, listener).apply {
                setCancelable(true)
                show()
            }

        private fun onCancelClick(dialog: LimitedTimeDiscountDialog, view: View) {
            dialog.listener?.cancel()
            dialog.dismiss()
        }

        private fun onConfirmClick(dialog: LimitedTimeDiscountDialog, view: View) {
            dialog.listener?.onConfirm()
            dialog.dismiss()
        }

    }
}
