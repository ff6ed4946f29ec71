/*
 * Shows a bottom input dialog for posting a message, raising the soft keyboard and focusing the
 * field as the content view is built. A TextWatcher swaps the send button's background between
 * enabled and disabled drawables as the field becomes empty or filled. Pressing send hands the
 * text to SayListener.onSend and then dismisses the dialog.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
import android.widget.TextView
import keyboard.KeyboardUtils
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.android.baselib.ui.widget.conner.BackgroundEditText
import com.belnolio.lanxiong.R
import listener.SingleClickListener
import listener.SayListener

/**
 * 发言输入
 */
class SayDialog (context: Context?, var listener:SayListener) : BaseBottomDialog(context) {

    override fun createContentView(): View {
        val contentView = layoutInflater.inflate(R.layout.dialog_say, null)
        val etContent  = contentView.findViewById<BackgroundEditText>(R.id.et_content)
        val tvSend  = contentView.findViewById<TextView>(R.id.tv_send)
        etContent.addTextChangedListener(EmptyTextWatcher(tvSend))
        KeyboardUtils.showSoftInput(context)
        KeyboardUtils.focusEditText(etContent)
        tvSend.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The text is sent exactly as typed, with no trim or empty check here.
                listener.onSend(etContent.text.toString())
                dismiss()
            }
        })
        return contentView
    }

    private class EmptyTextWatcher(private val sendView: TextView) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            // TextUtils.isEmpty treats both null and zero-length text as empty.
            if (TextUtils.isEmpty(editable)) {
                sendView.setBackgroundResource(R.drawable.bg_send_disabled)
                // Only focusability and the background change here; the click listener stays
                // attached in both states.
                sendView.isFocusable = false
            } else {
                sendView.setBackgroundResource(R.drawable.bg_send_enabled)
                sendView.isFocusable = true
            }

        }
    }


    companion object Factory{
        fun show(context: Context?,listener:SayListener): SayDialog {
            val dialog = SayDialog(context,listener)
            dialog.setCancelable(true)
            var window: Window? = dialog.getWindow()
            // Setting the soft-input mode before show asks Android to display the keyboard when
            // the dialog window takes focus.
            window?.setSoftInputMode(SOFT_INPUT_STATE_VISIBLE);//显示软键盘
            dialog.show()
            return dialog
        }
    }
}
