/*
 * Offers two choices in a centered dialog and passes each one to a ClearDialogCallback. One
 * tappable row calls onOther, the other calls onClear, and either then dismisses. The close icon
 * dismisses without any callback. With a null listener both rows simply close the dialog. The
 * static show helper creates the dialog as cancelable and shows it.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import callback.ClearDialogCallback
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout
import com.belnolio.lanxiong.R

class KemuTypeDialog(context: Context?,listener: ClearDialogCallback?) : BaseCenterDialog(context) {
    private var listener: ClearDialogCallback? = null
    init {
        this.listener = listener
    }

    override fun createContentView(): View {
        val root = layoutInflater.inflate(R.layout.N1, null)
        root.findViewById<ImageView>(R.id.c9).setOnClickListener {
            onCloseClick(it)
        }
        root.findViewById<BackgroundLinearLayout>(R.id.ip).setOnClickListener {
            onOtherClick(it)
        }
        root.findViewById<BackgroundLinearLayout>(R.id.jp).setOnClickListener {
            onSelectClick(it)
        }

        return root
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The callback fires before dismiss, so it runs while the dialog is still open.
     */
    private fun onOtherClick(view: View) {
        listener?.onOther()
        dismiss()
    }

    private fun onSelectClick(view: View) {
        listener?.onClear()
        dismiss()
    }

    companion object {
        fun show(context: Context?, listener: ClearDialogCallback?): KemuTypeDialog{
            val dialog = KemuTypeDialog(context,listener)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }
}
