/*
 * Shows a cancelable bottom sheet with two options, built and shown in one step by create. The
 * first option reports index 1 to the listener and closes the sheet. The second option closes it
 * without telling the listener anything.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.belnolio.lanxiong.R
import callback.SelectionListener

class LiveMoreDialog(context: Context?, listener: SelectionListener) :
    BaseBottomDialog(context) {
    /**
     * Nullable and public, so it can be replaced or cleared after construction even though the
     * constructor requires a non-null listener.
     */
    var listener: SelectionListener? = listener

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.R1, null)
        view.findViewById<TextView>(R.id.VA).setOnClickListener { v: View ->
            onFirstOptionClick(
                this,
                v
            )
        }
        view.findViewById<TextView>(R.id.WA).setOnClickListener { v: View ->
            onSecondOptionClick(
                this,
                v
            )
        }
        return view
    }

    companion object {
        fun create(context: Context?, listener: SelectionListener) =
            LiveMoreDialog(context, listener).apply {
                setCancelable(true)
                show()
            }

        // Only closes the dialog when a listener is present to receive the selection.
        private fun onFirstOptionClick(dialog: LiveMoreDialog, view: View) {
            dialog.listener?.run {
                onSelected(1)
                dialog.dismiss()
            }
        }

        /**
         * Closing here never calls the listener, so the caller sees no selection for this option.
         */
        private fun onSecondOptionClick(dialog: LiveMoreDialog, view: View) {
            dialog.dismiss()
        }

    }
}
