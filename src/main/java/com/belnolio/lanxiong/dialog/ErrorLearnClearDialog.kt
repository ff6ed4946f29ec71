/*
 * A cancelable confirmation dialog for a clear action. Only the clear button reports to the
 * listener, calling onClear() before dismissing. The close icon, the cancel button, a back press
 * and an outside tap all just dismiss.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import callback.ClearDialogCallback

class ErrorLearnClearDialog(context: Context?, private var listener: ClearDialogCallback?) :
    BaseCenterDialog(context) {

    companion object {
        fun show(context: Context?, listener: ClearDialogCallback?): ErrorLearnClearDialog {
            val dialog = ErrorLearnClearDialog(context, listener)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }

    }

    /**
     * With a null listener, the tap only dismisses.
     */
    fun onClearClick(view: View) {
        if(listener != null){
            listener!!.onClear()
        }
        dismiss()
    }

    /**
     * Each handler is bound to a view found by id in this layout. A missing id fails when it is
     * assigned to the non-null local.
     */
    override fun createContentView(): View {
        val dialogView = layoutInflater.inflate(R.layout.dialog_error_learn_clear, null)
        //点击关闭
        val closeIv: ImageView = dialogView.findViewById(R.id.iv_close)
        closeIv.setOnClickListener { view: View -> onCloseClick(view) }
        //点击取消
        val cancelTv: BackgroundTextView = dialogView.findViewById(R.id.tv_cancel)
        cancelTv.setOnClickListener { view: View -> onCancelClick(view) }
        //点击清空
        val clearTv: BackgroundTextView = dialogView.findViewById(R.id.tv_clear)
        clearTv.setOnClickListener { view: View -> onClearClick(view) }
        return dialogView
    }

    fun onCloseClick(view: View?) {
        dismiss()
    }

    fun onCancelClick(view: View?) {
        dismiss()
    }

}
