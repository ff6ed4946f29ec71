/*
 * Shows a centred, close-only information dialog with two alternative content sections. showType 1
 * shows the ll_reward_regular section under one title, and any other value shows the ly_tuijian
 * section under another. show creates and displays the dialog, and the close icon dismisses it
 * through the static companion handler.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.belnolio.lanxiong.R

class CoachUseDescDialog(context: Context?, var showType: Int) : BaseCenterDialog(context) {


    companion object{

        fun show(context: Context?, showType: Int): CoachUseDescDialog {
            val dialog = CoachUseDescDialog(context, showType)
            dialog.show()
            return dialog
        }

        @JvmStatic
        fun onCloseClick(dialog: CoachUseDescDialog, view: View){
            dialog.dismiss()
        }
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_coach_use_desc, null)
        val imgClose = view.findViewById<ImageView>(R.id.img_close)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val llRewardRegular = view.findViewById<LinearLayout>(R.id.ll_reward_regular)
        val lyTuijian = view.findViewById<LinearLayout>(R.id.ly_tuijian)

        // The else branch catches every value but 1, including 0 and negatives, so exactly one of
        // the two sections is visible.
        when (showType){
            1 -> {
                tvTitle.text = "\u5956\u52B1\u89C4\u5219"
                llRewardRegular.visibility = View.VISIBLE
                lyTuijian.visibility = View.GONE
            }
            else -> {
                tvTitle.text = "\u63A8\u8350\u65B9\u6CD5"
                llRewardRegular.visibility = View.GONE
                lyTuijian.visibility = View.VISIBLE
            }
        }

        val dialog = this@CoachUseDescDialog
        imgClose.setOnClickListener {onCloseClick(dialog, it)}
        return view
    }
}
