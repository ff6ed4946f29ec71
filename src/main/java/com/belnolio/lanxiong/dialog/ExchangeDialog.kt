/*
 * Shows a centred dialog with a caller-supplied title, tip, optional description and a single
 * confirm button whose label is also supplied. show turns off back-press and outside-touch
 * cancelling, so the user leaves only through the close icon, which calls listener.onCancel, or
 * the confirm button, which calls onConfirm; both then dismiss. When tipKeywords is non-empty, the
 * tip is passed with it to PriceFormatter.highlight.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import listener.SingleClickListener
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundButton
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.utlils.PriceFormatter
import listener.DialogListener

class ExchangeDialog(context: Context?, var title: String, var tip: String, var tipKeywords: List<String>,
                     var desc: String, var btnText: String, var listener: DialogListener?) : BaseCenterDialog(context) {

    companion object{

        fun show(context: Context?, title: String, tip: String, tipKeywords: List<String>,
                 desc: String, btnText: String, listener: DialogListener?): ExchangeDialog{
            val dialog = ExchangeDialog(context, title, tip, tipKeywords, desc, btnText, listener)
            // Both are set before show so the only user exits are the two controls that notify the
            // listener.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }

        fun onCloseClick(dialog: ExchangeDialog, view: View){
            dialog.listener?.onCancel()
            dialog.dismiss()
        }
    }


    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_exchange, null)

        val imgClose = view.findViewById<ImageView>(R.id.img_close)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        val btnConfirm = view.findViewById<BackgroundButton>(R.id.btn_confirm)

        val dialog = this@ExchangeDialog
        imgClose.setOnClickListener{ onCloseClick(dialog, it)}
        tvTitle.text = title
        // CollectionUtils.isEmpty is true for an empty list, and then the tip is set as plain
        // text; one or more keywords route it through highlight.
        if (CollectionUtils.isEmpty(tipKeywords)){
            tvTip.text = tip
        }else{
            tvTip.text = PriceFormatter.highlight(tip, tipKeywords)
        }

        // INVISIBLE, not GONE, keeps the description's space in the layout. StringUtils.isEmpty
        // counts only null or zero length, so a whitespace-only desc is still shown.
        if (StringUtils.isEmpty(desc)){
            tvDesc.visibility = View.INVISIBLE
        }else{
            tvDesc.visibility = View.VISIBLE
            tvDesc.text = desc
        }

        btnConfirm.text = btnText
        // This confirm handler uses the instance's listener and dismiss directly rather than a
        // companion handler.
        btnConfirm.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(view: View?) {
                listener?.onConfirm()
                dismiss()
            }
        })

        return view
    }
}
