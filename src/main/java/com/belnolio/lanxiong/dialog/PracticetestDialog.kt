/*
 * Shows a centered, non-cancelable dialog that states an exam duration in minutes and is closed
 * only by its close icon.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.belnolio.lanxiong.R

//考试时间
class PracticetestDialog(
    context: Context?, var time: Int?) : BaseCenterDialog(context) {
    override fun createContentView(): View {
        val contentView = layoutInflater.inflate(R.layout.dialog_practice_test, null)
        // The value is concatenated as is, so a null time is rendered as the text null; show takes
        // a non-null Int, so only direct construction can pass null.
        contentView.findViewById<TextView>(R.id.tv_time).text = "考试时间："+ time + "分钟"
        contentView .findViewById<ImageView>(R.id.iv_close).setOnClickListener(this::onCloseClick)
        return contentView
    }


    fun onCloseClick(view:View){
        dismiss()
    }

    companion object{
        fun show(context: Context?,time: Int): PracticetestDialog{
            val dialog = PracticetestDialog(context,time)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }
}
