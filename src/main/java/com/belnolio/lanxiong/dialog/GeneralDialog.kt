/*
 * Displays a centered dialog whose title, body and confirm label all come from the caller, with
 * three ways out: a close icon, a cancel button and a confirm button. Close and cancel only
 * dismiss. Confirm notifies the optional listener and then dismisses. The static show helper
 * constructs the dialog, marks it cancelable and shows it, then returns the instance so callers
 * keep a handle.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import listener.ConfirmListener
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R

class GeneralDialog(context: Context?, title: String, content: String, confirm: String, listener: ConfirmListener?) : BaseCenterDialog(context) {

    /**
     * These public strings are read in createContentView, where they fill the title, body and
     * confirm label views.
     */
    var title: String = ""
    var content: String = ""
    var confirm: String = ""
    private var listener: ConfirmListener? = null

    init {
        this.title = title
        this.content = content
        this.confirm = confirm
        this.listener = listener
    }

    override fun createContentView(): View {
        val root: View = layoutInflater.inflate(R.layout.I1, null)
        val confirmBtn = root.findViewById<BackgroundTextView>(R.id.mx)
        val titleText = root.findViewById<TextView>(R.id.Mz)
        val contentText = root.findViewById<TextView>(R.id.ox)
        confirmBtn.text = confirm
        titleText.text = title
        contentText.text = content
        root.findViewById<ImageView>(R.id.c9).setOnClickListener {
            onCloseClick(it)
        }
        root.findViewById<BackgroundTextView>(R.id.Yw).setOnClickListener {
            onCancelClick(it)
        }
        confirmBtn.setOnClickListener {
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
     * The listener is called before dismiss, which is the reverse of the order in the exam dialog.
     * With a null listener the click only closes the dialog.
     */
    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    companion object {
        fun show(context: Context?, title: String, content: String, confirm: String, listener: ConfirmListener?): GeneralDialog {
            val dialog = GeneralDialog(context, title, content, confirm, listener)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }

}
