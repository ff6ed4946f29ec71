/*
 * Shows a centered new-version dialog: the title carries the version string, and the body puts
 * each '|'-separated part of the content on its own line. The init block copies the cancelable
 * flag into a field. That flag hides the cancel button and keeps confirm from closing the dialog,
 * and Factory.show inverts it to block system cancelling.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import callback.PaymentCallback

class UpdateDialog(
    context: Context?,
    var title: String,
    var content: String,
    cancelable: Boolean,
    private val listener: PaymentCallback?
) : BaseCenterDialog(context) {
    var contentText: String? = null
    /**
     * Declared before the init block, so its false default runs first and init then overwrites it
     * with the constructor value. Moving init above this line would leave it false.
     */
    private var cancelable: Boolean? = false
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.k2, null)
        val ordertitle = view.findViewById<TextView>(R.id.Mz)
        val ordercontent = view.findViewById<TextView>(R.id.ox)
        val ordersure = view.findViewById<BackgroundTextView>(R.id.mx)
        val ordercancel = view.findViewById<BackgroundTextView>(R.id.Yw)
        ordertitle.text = "发现新版本v$title"
        // Each '|'-separated part of the content goes on its own line
        var parts = content.split("|")
        // split always yields at least one part, so the loop runs at least once: "fix A|fix B"
        // becomes "fix A\nfix B", and empty content gives an empty body.
        if (parts.size > 0) {
            var index = 0
            val size = parts.size
            do {
                if (index == 0) {
                    contentText = parts[index]
                } else {
                    contentText = "${contentText}\n${parts[index]}"
                }
                index += 1
            } while (index < size)
        }
        ordercontent.text = contentText
        if (this.cancelable == true) {
            ordercancel.visibility = View.GONE
        } else {
            ordercancel.visibility = View.VISIBLE
        }
        ordersure.setOnClickListener { onConfirmClick(it) }
        ordercancel.setOnClickListener { onCancelClick(it) }
        return view
    }



    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        // With cancelable true the dialog stays open after confirm and has no cancel button, so
        // what follows is left to the listener.
        if (cancelable == false) dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    companion object Factory {
        fun show(
            context: Context?,
            title: String,
            content: String,
            cancelable: Boolean,
            listener: PaymentCallback?
        ): UpdateDialog {
            val updateDialog =
                UpdateDialog(context, title, content, cancelable, listener)
            // Inverted: cancelable true turns off system cancelling, matching the hidden cancel
            // button.
            updateDialog.setCancelable(!cancelable)
            updateDialog.show()
            return updateDialog
        }

    }

    init {
        this.cancelable = cancelable
    }
}
