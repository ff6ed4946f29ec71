/*
 * Shows a centred tip with caller-supplied content and confirm, cancel and close controls, where
 * the confirm label depends on the current user's VIP flags. show builds and displays it, and
 * createContentView fills the views and routes clicks to static companion handlers. Confirm and
 * cancel report to the listener through onConfirm and onCancel and then dismiss. The close icon
 * dismisses without notifying the listener, so a caller hears nothing when the user closes that
 * way.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import listener.DialogListener
import app.user.UserManager

class ExamRecordTipDialog(context: Context?, var tipContent: String, var listener: DialogListener?) : BaseCenterDialog(context) {


    companion object{

        fun show(context: Context?, tipContent: String, listener: DialogListener?): ExamRecordTipDialog{
            val dialog = ExamRecordTipDialog(context, tipContent, listener)
            dialog.show()
            return dialog
        }

        @JvmStatic
        fun onCloseClick(dialog: ExamRecordTipDialog, view: View){
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClick(dialog: ExamRecordTipDialog, view: View){
            // Callback before dismiss; a null listener skips the callback but still closes the
            // dialog.
            dialog.listener?.onConfirm()
            dialog.dismiss()
        }

        @JvmStatic
        fun onCancelClick(dialog: ExamRecordTipDialog, view: View){
            dialog.listener?.onCancel()
            dialog.dismiss()
        }
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_exam_record_tip, null)
        val imgClose = view.findViewById<ImageView>(R.id.img_close)
        val tevContent = view.findViewById<TextView>(R.id.tev_content)
        val tevConfirm = view.findViewById<BackgroundTextView>(R.id.tev_confirm)
        val tevCancel = view.findViewById<BackgroundTextView>(R.id.tev_cancel)

        // Either flag selects the first label. The content text is the same in both branches, so
        // only the confirm label varies with the user.
        if (UserManager.currentUser().foreverVipFlag || UserManager.currentUser().k1k4VipFlag){
            tevContent.text = tipContent
            tevConfirm.text = "\u8054\u7CFB\u5BA2\u670D"
        }else{
            tevContent.text = tipContent
            tevConfirm.text = "\u7ACB\u5373\u5F00\u901A"
        }

        val dialog = this@ExamRecordTipDialog
        imgClose.setOnClickListener {onCloseClick(dialog, it)}
        tevConfirm.setOnClickListener{ onConfirmClick(dialog, it)}
        tevCancel.setOnClickListener{ onCancelClick(dialog, it)}
        return view
    }
}
